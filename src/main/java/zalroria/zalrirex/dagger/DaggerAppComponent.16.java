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
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity_MembersInjector;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingPresenter;
import zalroria.zalrirex.app.view.lyriceditor.LyricsEditorActivity;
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
import zalroria.zalrirex.domain.session.UpdateRecordingInformationUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

// This part of the DaggerAppComponent class holds the use-case provider fields and the subcomponent
// implementations and builders for the lyrics editor, enter-message recording and edit-recording
// activities, together with their fragment injector wiring.
// Members used here but declared elsewhere in the class:
//   private final class EffectAutotuneFragmentSubcomponentBuilder extends EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.Builder
//   private final class EffectRemixFragmentSubcomponentBuilder extends EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder
//   private final class EffectLiveFragmentSubcomponentBuilder extends EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder
//   private final class EffectKaraokeFragmentSubcomponentBuilder extends EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder
//   private final class EffectBoleroFragmentSubcomponentBuilder extends EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder
//   private final class EditDelayFragmentSubcomponentBuilder extends EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder
//   private final class EditRecordingActivityOfZalrirexSubcomponentBuilder extends ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent.Builder
//   private final class EffectStudioFragmentSubcomponentBuilder
//   private final class EffectSuperbassFragmentSubcomponentBuilder
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are read by the subcomponents below whenever they build a presenter, so they
   * must all be assigned before any activity is injected. A null one fails with a
   * NullPointerException at injection time.
   */
  private Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider;

  private Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

  private Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<UpdateRecordingInformationUseCase> updateRecordingInformationUseCaseProvider;

  /**
   * Injects LyricsEditorActivity with a base presenter and two fragment injectors. It has no
   * fragment bindings of its own.
   */
  private final class LyricsEditorActivitySubcomponentImpl implements ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent {
    /**
     * The builder is accepted but nothing is read from it, so the seeded activity plays no part in
     * what gets injected.
     */
    private LyricsEditorActivitySubcomponentImpl(LyricsEditorActivitySubcomponentBuilder builder) {

    }

    /**
     * Builds a new BasePresenter on every call, so each injected activity gets its own instance.
     * The fifteen arguments are positional and must stay in the order the BasePresenter
     * constructor declares them.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    /**
     * Both maps are empty, so no framework android.app.Fragment can be injected through this
     * injector. Any attempt fails because no factory is found.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(LyricsEditorActivity activity) {
      injectLyricsEditorActivity(activity);
    }

    private LyricsEditorActivity injectLyricsEditorActivity(LyricsEditorActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // The support fragment injector comes from the outer component, not from this subcomponent.
      // This activity's support fragments therefore resolve against the application-level
      // bindings.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The framework fragment injector is this subcomponent's empty one.
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Collects the activity before build(). Calling build() without seedInstance() throws
   * IllegalStateException.
   */
  private final class LyricsEditorActivitySubcomponentBuilder extends ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent.Builder {
    private LyricsEditorActivity seedInstance;

    @Override
    public ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LyricsEditorActivity.class.getCanonicalName() + " must be set");
      }
      return new LyricsEditorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LyricsEditorActivity instance) {
      // A null instance is rejected here, so build() cannot be reached with a null seed through
      // this path.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects EnterMessageRecordingActivity with the shared base presenter plus its own presenter.
   * Unlike the other two activities, it receives no fragment injectors.
   */
  private final class EnterMessageRecordingActivitySubcomponentImpl implements ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent {
    private EnterMessageRecordingActivitySubcomponentImpl(EnterMessageRecordingActivitySubcomponentBuilder builder) {

    }

    /**
     * Same construction and argument order as the other base presenters. A change to the
     * BasePresenter constructor must be made in all three copies.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private EnterMessageRecordingPresenter getEnterMessageRecordingPresenter() {
      // A new presenter is created per injection, and it is backed only by the
      // recording-information use case.
      return new EnterMessageRecordingPresenter(updateRecordingInformationUseCaseProvider.get());
    }

    @Override
    public void inject(EnterMessageRecordingActivity activity) {
      injectEnterMessageRecordingActivity(activity);
    }

    /**
     * The base presenter is set first and the screen-specific presenter second. Each one comes
     * from a fresh call, so two injections never share presenters.
     */
    private EnterMessageRecordingActivity injectEnterMessageRecordingActivity(EnterMessageRecordingActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      EnterMessageRecordingActivity_MembersInjector.injectEnterMessageRecordingPresenter(instance, getEnterMessageRecordingPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the lyrics editor builder. The activity must be seeded, and must not be null,
   * before build().
   */
  private final class EnterMessageRecordingActivitySubcomponentBuilder extends ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent.Builder {
    private EnterMessageRecordingActivity seedInstance;

    @Override
    public ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EnterMessageRecordingActivity.class.getCanonicalName() + " must be set");
      }
      return new EnterMessageRecordingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterMessageRecordingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the edit-recording activity and owns one builder provider for each effect or delay
   * fragment it hosts. Those fragments are injected through this subcomponent's support fragment
   * injector.
   */
  private final class EditRecordingActivityOfZalrirexSubcomponentImpl implements ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent {
    /**
     * These eight fields start out null and are filled by initialize(). The fragment map must not
     * be built before that runs.
     */
    private Provider<EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder> editDelayFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder> effectStudioFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder> effectBoleroFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder> effectKaraokeFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder> effectLiveFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder> effectRemixFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent.Builder> effectSuperbassFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.Builder> effectAutotuneFragmentSubcomponentBuilderProvider;

    /**
     * initialize() runs in the constructor so every builder provider exists before
     * getMapOfClassOfAndProviderOfFactoryOf() reads them.
     */
    private EditRecordingActivityOfZalrirexSubcomponentImpl(EditRecordingActivityOfZalrirexSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same construction and argument order as the other base presenters.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    /**
     * Maps each support fragment class to the provider of its subcomponent builder. The capacity
     * of 8 matches the eight put() calls. Adding a fragment means adding a field, a provider in
     * initialize() and an entry here, and raising the count.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because Provider<X.Builder> is not assignable to
      // Provider<AndroidInjector.Factory<? extends Fragment>> under Java generics, even when the
      // builder is such a factory. Only these eight exact classes are registered, so any other
      // support fragment cannot be injected through this map.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(8).put(EditDelayFragment.class, (Provider) editDelayFragmentSubcomponentBuilderProvider).put(EffectStudioFragment.class, (Provider) effectStudioFragmentSubcomponentBuilderProvider).put(EffectBoleroFragment.class, (Provider) effectBoleroFragmentSubcomponentBuilderProvider).put(EffectKaraokeFragment.class, (Provider) effectKaraokeFragmentSubcomponentBuilderProvider).put(EffectLiveFragment.class, (Provider) effectLiveFragmentSubcomponentBuilderProvider).put(EffectRemixFragment.class, (Provider) effectRemixFragmentSubcomponentBuilderProvider).put(EffectSuperbassFragment.class, (Provider) effectSuperbassFragmentSubcomponentBuilderProvider).put(EffectAutotuneFragment.class, (Provider) effectAutotuneFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A new dispatching injector and a new map are built on each call. The second map is empty, so
     * only the class-keyed entries above are used.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Framework fragments get an injector with empty maps, just as in the lyrics editor.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    private EditRecordingPresenter getEditRecordingPresenter() {
      // Builds a new presenter per call. The five use cases are passed by position, so their order
      // must follow the EditRecordingPresenter constructor.
      return new EditRecordingPresenter(getBpmAndKeyUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), getFinalUrlUseCaseProvider.get(), getUrlYoutubeUseCaseProvider.get(), youtubePatternUseCaseProvider.get());
    }

    /**
     * Each provider below returns a fresh builder on every get(). Every fragment injection
     * therefore starts from its own builder rather than a shared one.
     */
    private void initialize(final EditRecordingActivityOfZalrirexSubcomponentBuilder builder) {
      // The delay fragment's builder comes from the CheckDelayStreamFragment module but is keyed
      // in the map as EditDelayFragment.
      this.editDelayFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder get() {
          return new EditDelayFragmentSubcomponentBuilder();
        }
      };
      this.effectStudioFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder get() {
          return new EffectStudioFragmentSubcomponentBuilder();
        }
      };
      this.effectBoleroFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder get() {
          return new EffectBoleroFragmentSubcomponentBuilder();
        }
      };
      this.effectKaraokeFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder get() {
          return new EffectKaraokeFragmentSubcomponentBuilder();
        }
      };
      this.effectLiveFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder get() {
          return new EffectLiveFragmentSubcomponentBuilder();
        }
      };
      this.effectRemixFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder get() {
          return new EffectRemixFragmentSubcomponentBuilder();
        }
      };
      this.effectSuperbassFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent.Builder get() {
          return new EffectSuperbassFragmentSubcomponentBuilder();
        }
      };
      this.effectAutotuneFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.Builder get() {
          return new EffectAutotuneFragmentSubcomponentBuilder();
        }
      };
    }
  }

}
