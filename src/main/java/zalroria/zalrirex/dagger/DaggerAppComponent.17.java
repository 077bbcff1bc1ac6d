package zalroria.zalrirex.dagger;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.editrecording.EditDelayFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex_MembersInjector;
import zalroria.zalrirex.app.view.editrecording.EditRecordingPresenter;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_CheckDelayStreamFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectAutotuneFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectBoleroFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectKaraokeFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectLiveFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectRemixFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectStudioFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectSuperbassFragment;
import zalroria.zalrirex.app.view.editrecording.EffectAutotuneFragment;
import zalroria.zalrirex.app.view.editrecording.EffectBoleroFragment;
import zalroria.zalrirex.app.view.editrecording.EffectKaraokeFragment;
import zalroria.zalrirex.app.view.editrecording.EffectLiveFragment;
import zalroria.zalrirex.app.view.editrecording.EffectRemixFragment;
import zalroria.zalrirex.app.view.editrecording.EffectStudioFragment;
import zalroria.zalrirex.app.view.editrecording.EffectSuperbassFragment;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.FileUploadForVipAudioUseCase;
import zalroria.zalrirex.domain.session.GetBpmAndKeyUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Root component. The use-case providers below live here so that every nested subcomponent reads
 * the same provider instances when it builds a presenter.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;
  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;
  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;
  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;
  private Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider;
  private Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider;
  private Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;
  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;
  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;
  private Provider<GetSongUseCase> getSongUseCaseProvider;
  private Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;
  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;
  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;
  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;
  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;
  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;
  private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;
  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;
  private Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;
  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  /**
   * Subcomponent for one EditRecordingActivityOfZalrirex. The builder passed in is not kept, so the
   * seeded activity is reached only through the inject call.
   */
  private final class EditRecordingActivityOfZalrirexSubcomponentImpl
      implements ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent {
    private EditRecordingActivityOfZalrirexSubcomponentImpl(EditRecordingActivityOfZalrirexSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EditRecordingActivityOfZalrirex activity) {
      // The returned instance is dropped; injection works by setting members on the object passed
      // in.
      injectEditRecordingActivityOfZalrirex(activity);
    }

    private EditRecordingActivityOfZalrirex injectEditRecordingActivityOfZalrirex(EditRecordingActivityOfZalrirex instance) {
      // Base-class members are set first and the activity's own presenter last. Each getter here
      // builds a new object per call, so injecting the same activity twice replaces all four
      // values.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // The support injector dispatches on androidx fragment classes through the eight-entry map.
      // The framework injector on the next line is built from empty maps, so it holds no factory
      // for any android.app.Fragment.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      EditRecordingActivityOfZalrirex_MembersInjector.injectEditRecordingPresenter(instance, getEditRecordingPresenter());
      return instance;
    }

    /**
     * Injects nothing: inject leaves the autotune fragment unchanged, and the builder's seed is
     * checked but not carried into this object.
     */
    private final class EffectAutotuneFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent {
      private EffectAutotuneFragmentSubcomponentImpl(EffectAutotuneFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectAutotuneFragment fragment) {
      }
    }

    /**
     * Builder seeded with the fragment being injected; build refuses to run until a seed is set.
     */
    private final class EffectAutotuneFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.Builder {
      private EffectAutotuneFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent build() {
        // A missing seed fails here as IllegalStateException naming the fragment class, rather
        // than later as a null.
        if (seedInstance == null) {
          throw new IllegalStateException(EffectAutotuneFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectAutotuneFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectAutotuneFragment instance) {
        // A null seed is rejected here, so the null check in build only catches the case where
        // seedInstance was never called.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: inject leaves the fragment unchanged and the builder
     * ignores its seed.
     */
    private final class EffectSuperbassFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent {
      private EffectSuperbassFragmentSubcomponentImpl(EffectSuperbassFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectSuperbassFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder: non-null, and set before build.
     */
    private final class EffectSuperbassFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent.Builder {
      private EffectSuperbassFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectSuperbassFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectSuperbassFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectSuperbassFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: empty injection, seed not kept.
     */
    private final class EffectRemixFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent {
      private EffectRemixFragmentSubcomponentImpl(EffectRemixFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectRemixFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder.
     */
    private final class EffectRemixFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder {
      private EffectRemixFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectRemixFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectRemixFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectRemixFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: empty injection, seed not kept.
     */
    private final class EffectLiveFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent {
      private EffectLiveFragmentSubcomponentImpl(EffectLiveFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectLiveFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder.
     */
    private final class EffectLiveFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder {
      private EffectLiveFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectLiveFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectLiveFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectLiveFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: empty injection, seed not kept.
     */
    private final class EffectKaraokeFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent {
      private EffectKaraokeFragmentSubcomponentImpl(EffectKaraokeFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectKaraokeFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder.
     */
    private final class EffectKaraokeFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder {
      private EffectKaraokeFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectKaraokeFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectKaraokeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectKaraokeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: empty injection, seed not kept.
     */
    private final class EffectBoleroFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent {
      private EffectBoleroFragmentSubcomponentImpl(EffectBoleroFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectBoleroFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder.
     */
    private final class EffectBoleroFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder {
      private EffectBoleroFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectBoleroFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectBoleroFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectBoleroFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: empty injection, seed not kept.
     */
    private final class EffectStudioFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent {
      private EffectStudioFragmentSubcomponentImpl(EffectStudioFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectStudioFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder.
     */
    private final class EffectStudioFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder {
      private EffectStudioFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectStudioFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectStudioFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectStudioFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Declared under the CheckDelayStreamFragment name but seeded with and injecting
     * EditDelayFragment. The fragment map keys its builder provider by EditDelayFragment.class.
     */
    private final class EditDelayFragmentSubcomponentImpl
        implements EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent {
      private EditDelayFragmentSubcomponentImpl(EditDelayFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EditDelayFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder, for EditDelayFragment.
     */
    private final class EditDelayFragmentSubcomponentBuilder
        extends EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder {
      private EditDelayFragment seedInstance;

      @Override
      public EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EditDelayFragment.class.getCanonicalName() + " must be set");
        }
        return new EditDelayFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditDelayFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Builder for the activity subcomponent. It follows the same rules as the fragment builders: the
   * seed must be non-null and set before build.
   */
  private final class EditRecordingActivityOfZalrirexSubcomponentBuilder
      extends ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent.Builder {
    private EditRecordingActivityOfZalrirex seedInstance;

    @Override
    public ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditRecordingActivityOfZalrirex.class.getCanonicalName() + " must be set");
      }
      return new EditRecordingActivityOfZalrirexSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditRecordingActivityOfZalrirex instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for EditRecordingActivity. It holds one builder provider per fragment type, and
   * these feed the fragment injector map.
   */
  private final class EditRecordingActivitySubcomponentImpl
      implements ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent {
    private Provider<EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder> editDelayFragmentSubcomponentBuilderProvider;
    private Provider<EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.Builder> effectAutotuneFragmentSubcomponentBuilderProvider;
    private Provider<EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder> effectBoleroFragmentSubcomponentBuilderProvider;
    private Provider<EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder> effectKaraokeFragmentSubcomponentBuilderProvider;
    private Provider<EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder> effectLiveFragmentSubcomponentBuilderProvider;
    private Provider<EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder> effectRemixFragmentSubcomponentBuilderProvider;
    private Provider<EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder> effectStudioFragmentSubcomponentBuilderProvider;
    private Provider<EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent.Builder> effectSuperbassFragmentSubcomponentBuilderProvider;

    private EditRecordingActivitySubcomponentImpl(EditRecordingActivitySubcomponentBuilder builder) {
      // Must run before any getter below. The map getter reads the eight provider fields, and a
      // field still null at that point would be stored as a null factory.
      initialize(builder);
    }

    private BasePresenter getBasePresenter() {
      // A new BasePresenter on every call. The fifteen use cases are fetched from the root
      // component's providers at that moment, in the constructor's parameter order.
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The expected size of 8 matches the eight put calls. Adding a fragment type needs both a
      // put here and its builder provider field. Each call builds a new map.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(8).put(EditDelayFragment.class, editDelayFragmentSubcomponentBuilderProvider).put(EffectStudioFragment.class, effectStudioFragmentSubcomponentBuilderProvider).put(EffectBoleroFragment.class, effectBoleroFragmentSubcomponentBuilderProvider).put(EffectKaraokeFragment.class, effectKaraokeFragmentSubcomponentBuilderProvider).put(EffectLiveFragment.class, effectLiveFragmentSubcomponentBuilderProvider).put(EffectRemixFragment.class, effectRemixFragmentSubcomponentBuilderProvider).put(EffectSuperbassFragment.class, effectSuperbassFragmentSubcomponentBuilderProvider).put(EffectAutotuneFragment.class, effectAutotuneFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is empty, so lookup goes by fragment class alone.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so this injector holds no factory for any framework fragment.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    private EditRecordingPresenter getEditRecordingPresenter() {
      // A new presenter per call, built from five use cases taken from the root component's
      // providers.
      return new EditRecordingPresenter(getBpmAndKeyUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), getFinalUrlUseCaseProvider.get(), getUrlYoutubeUseCaseProvider.get(), youtubePatternUseCaseProvider.get());
    }
  }
}
