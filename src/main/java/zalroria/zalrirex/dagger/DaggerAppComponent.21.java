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
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex_MembersInjector;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityProvider_RecordingOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.ask4duet.Ask4DuetRecordingsOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.ask4duet.Ask4DuetRecordingsOfSongFragment_MembersInjector;
import zalroria.zalrirex.app.view.choosetype.ask4duet.Ask4DuetRecordingsOfSongPresenter;
import zalroria.zalrirex.app.view.choosetype.recordingofsong.RecordingOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.recordingofsong.RecordingOfSongFragment_MembersInjector;
import zalroria.zalrirex.app.view.choosetype.recordingofsong.RecordingOfSongPresenter;
import zalroria.zalrirex.domain.session.Ask4DuetRecordingOfSongUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.RecordingOfSongUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Unchecked warnings come from the raw Class and Provider casts used to put fragment builders into
 * a map keyed by Fragment subclasses.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Use case providers shared by every activity and fragment subcomponent below. Each presenter
   * pulls its use cases from these at injection time.
   */
  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase>
      updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<RecordingOfSongUseCase> recordingOfSongUseCaseProvider;

  private Provider<Ask4DuetRecordingOfSongUseCase> ask4DuetRecordingOfSongUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  /**
   * The seed must be set before build(). seedInstance rejects null through
   * Preconditions.checkNotNull, and build() throws IllegalStateException if seedInstance was never
   * called.
   */
  private final class ChooseTypeRecordingActivitySubcomponentBuilder
      extends ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent
          .Builder {
    private ChooseTypeRecordingActivity seedInstance;

    @Override
    public ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChooseTypeRecordingActivity.class.getCanonicalName() + " must be set");
      }
      return new ChooseTypeRecordingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseTypeRecordingActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Non-static inner class. It reaches the use case providers through the enclosing
   * DaggerAppComponent, so it cannot outlive that component's fields being set.
   */
  private final class ChooseTypeRecordingActivitySubcomponentImpl
      implements ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent {
    /**
     * Each get() returns a new builder. Every fragment therefore gets its own subcomponent and
     * never shares seed state with another fragment.
     */
    private Provider<
            ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder>
        ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider;

    private Provider<
            ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                .RecordingOfSongFragmentSubcomponent.Builder>
        recordingOfSongFragmentSubcomponentBuilderProvider;

    /**
     * The builder is only passed through to initialize. Fragment builder providers are set there
     * before any inject call can use them.
     */
    private ChooseTypeRecordingActivitySubcomponentImpl(
        ChooseTypeRecordingActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChooseTypeRecordingActivitySubcomponentBuilder builder) {
      this.ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider =
          new Provider<
              ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                  .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder>() {
            @Override
            public ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                    .Ask4DuetRecordingsOfSongFragmentSubcomponent
                    .Builder
                get() {
              return new Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder();
            }
          };
      this.recordingOfSongFragmentSubcomponentBuilderProvider =
          new Provider<
              ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                  .RecordingOfSongFragmentSubcomponent.Builder>() {
            @Override
            public ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                    .RecordingOfSongFragmentSubcomponent
                    .Builder
                get() {
              return new RecordingOfSongFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(ChooseTypeRecordingActivity activity) {
      injectChooseTypeRecordingActivity(activity);
    }

    /**
     * Order: BasePresenter first, then the support fragment injector, then the framework one. All
     * three are new objects per call, so each activity instance gets its own presenter and
     * injectors.
     */
    private ChooseTypeRecordingActivity injectChooseTypeRecordingActivity(
        ChooseTypeRecordingActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }

    /**
     * Holds exactly two entries, so the capacity passed to newMapBuilder is 2. Adding a fragment
     * means adding a put and raising that count. Each key must be the fragment's own class; a
     * fragment of any other class finds no factory in this injector.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The double casts through raw Class and Provider are needed because a Provider of a
      // specific Builder is not assignable to Provider<AndroidInjector.Factory<? extends
      // Fragment>> under Java generics.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
          .put(
              (Class<Ask4DuetRecordingsOfSongFragment>)
                  (Class) Ask4DuetRecordingsOfSongFragment.class,
              (Provider)
                  ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider)
          .put(
              (Class<RecordingOfSongFragment>) (Class) RecordingOfSongFragment.class,
              (Provider) recordingOfSongFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new injector is built on every activity injection, with a fresh map each time. The
      // string-keyed map is empty, so lookup relies only on the class-keyed entries above.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Both maps are empty, so this injector holds no factory for any android.app.Fragment. It is
     * still set on the activity so that its framework-fragment injector field is filled.
     */
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    /**
     * Arguments follow BasePresenter's constructor parameter order, fifteen use cases in all. A
     * new presenter is created on each activity injection; nothing is cached here.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(
          googleSigninUseCaseProvider.get(),
          deleteRecordingUseCaseProvider.get(),
          facebookSigninUseCaseProvider.get(),
          zaloSigninUseCaseProvider.get(),
          getSongUseCaseProvider.get(),
          getRecordingUseCaseProvider.get(),
          updateRecordingConfigureUseCaseProvider.get(),
          updateFacebookFriendRelationshipUseCaseProvider.get(),
          increaseSampleViewCounterUseCaseProvider.get(),
          increaseViewCounterUseCaseProvider.get(),
          getFirebaseTokenUseCaseProvider.get(),
          updateContactsUseCaseProvider.get(),
          confirmConnectUsingFaceBookUseCaseProvider.get(),
          reportIssueUseCaseProvider.get(),
          createVideoUseCaseProvider.get());
    }

    /**
     * The fragment builders and subcomponents are nested per activity subcomponent. A fragment
     * built from this activity's map is served by these classes, not the ones under the Zalrirex
     * activity.
     */
    private final class RecordingOfSongFragmentSubcomponentBuilder
        extends ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
            .RecordingOfSongFragmentSubcomponent.Builder {
      private RecordingOfSongFragment seedInstance;

      @Override
      public ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
              .RecordingOfSongFragmentSubcomponent
          build() {
        // Same rule as the activity builder: a fragment must be seeded first, or build() throws
        // IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(
              RecordingOfSongFragment.class.getCanonicalName() + " must be set");
        }
        return new RecordingOfSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RecordingOfSongFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Carries no state of its own; the fragment to fill arrives through inject.
     */
    private final class RecordingOfSongFragmentSubcomponentImpl
        implements ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                .RecordingOfSongFragmentSubcomponent {

      private RecordingOfSongFragmentSubcomponentImpl(
          RecordingOfSongFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(RecordingOfSongFragment fragment) {
        injectRecordingOfSongFragment(fragment);
      }

      private RecordingOfSongFragment injectRecordingOfSongFragment(
          RecordingOfSongFragment instance) {
        // Only the presenter field is injected into this fragment, and a new presenter is built on
        // each call.
        RecordingOfSongFragment_MembersInjector.injectRecordingOfSongPresenter(
            instance, getRecordingOfSongPresenter());
        return instance;
      }

      private RecordingOfSongPresenter getRecordingOfSongPresenter() {
        // Each presenter gets its use case from the shared top-level provider.
        return new RecordingOfSongPresenter(recordingOfSongUseCaseProvider.get());
      }
    }

    /**
     * Mirrors the RecordingOfSongFragment builder. Seeding with null throws at once, and building
     * unseeded throws IllegalStateException.
     */
    private final class Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder
        extends ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
            .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder {
      private Ask4DuetRecordingsOfSongFragment seedInstance;

      @Override
      public ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
              .Ask4DuetRecordingsOfSongFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              Ask4DuetRecordingsOfSongFragment.class.getCanonicalName() + " must be set");
        }
        return new Ask4DuetRecordingsOfSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(Ask4DuetRecordingsOfSongFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class Ask4DuetRecordingsOfSongFragmentSubcomponentImpl
        implements ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                .Ask4DuetRecordingsOfSongFragmentSubcomponent {

      private Ask4DuetRecordingsOfSongFragmentSubcomponentImpl(
          Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(Ask4DuetRecordingsOfSongFragment fragment) {
        injectAsk4DuetRecordingsOfSongFragment(fragment);
      }

      private Ask4DuetRecordingsOfSongFragment injectAsk4DuetRecordingsOfSongFragment(
          Ask4DuetRecordingsOfSongFragment instance) {
        // Only the presenter field is set, with a new presenter per injection.
        Ask4DuetRecordingsOfSongFragment_MembersInjector
            .injectAsk4DuetRecordingsOfSongPresenter(instance, getAsk4DuetRecordingsOfSongPresenter());
        return instance;
      }

      private Ask4DuetRecordingsOfSongPresenter getAsk4DuetRecordingsOfSongPresenter() {
        return new Ask4DuetRecordingsOfSongPresenter(ask4DuetRecordingOfSongUseCaseProvider.get());
      }
    }
  }

  /**
   * Same seeding contract as the plain activity builder: a non-null activity must be given before
   * build().
   */
  private final class ChooseTypeRecordingActivityOfZalrirexSubcomponentBuilder
      extends ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex
          .ChooseTypeRecordingActivityOfZalrirexSubcomponent.Builder {
    private ChooseTypeRecordingActivityOfZalrirex seedInstance;

    @Override
    public ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex
            .ChooseTypeRecordingActivityOfZalrirexSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChooseTypeRecordingActivityOfZalrirex.class.getCanonicalName() + " must be set");
      }
      return new ChooseTypeRecordingActivityOfZalrirexSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseTypeRecordingActivityOfZalrirex activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Duplicates the plain activity subcomponent, with one extra presenter injected. The two
   * fragment types are registered here as well, through this class's own nested builders.
   */
  private final class ChooseTypeRecordingActivityOfZalrirexSubcomponentImpl
      implements ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex
              .ChooseTypeRecordingActivityOfZalrirexSubcomponent {
    private Provider<
            ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder>
        ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider;

    private Provider<
            ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                .RecordingOfSongFragmentSubcomponent.Builder>
        recordingOfSongFragmentSubcomponentBuilderProvider;

    private ChooseTypeRecordingActivityOfZalrirexSubcomponentImpl(
        ChooseTypeRecordingActivityOfZalrirexSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChooseTypeRecordingActivityOfZalrirexSubcomponentBuilder builder) {
      // Each get() yields a new builder, so fragments under this activity each get a separate
      // subcomponent.
      this.ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider =
          new Provider<
              ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                  .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder>() {
            @Override
            public ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                    .Ask4DuetRecordingsOfSongFragmentSubcomponent
                    .Builder
                get() {
              return new Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder();
            }
          };
      this.recordingOfSongFragmentSubcomponentBuilderProvider =
          new Provider<
              ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                  .RecordingOfSongFragmentSubcomponent.Builder>() {
            @Override
            public ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                    .RecordingOfSongFragmentSubcomponent
                    .Builder
                get() {
              return new RecordingOfSongFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(ChooseTypeRecordingActivityOfZalrirex activity) {
      injectChooseTypeRecordingActivityOfZalrirex(activity);
    }

    private ChooseTypeRecordingActivityOfZalrirex injectChooseTypeRecordingActivityOfZalrirex(
        ChooseTypeRecordingActivityOfZalrirex instance) {
      // The base members and both fragment injectors are set in the same order as for the plain
      // activity.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      // The Zalrirex-specific presenter is injected last, after the base presenter and fragment
      // injectors are already in place.
      ChooseTypeRecordingActivityOfZalrirex_MembersInjector.injectChooseTypeRecordingPresenter(
          instance, getChooseTypeRecordingPresenter());
      return instance;
    }

    /**
     * These nested classes repeat those of the plain activity subcomponent. A change to fragment
     * injection must be made in both places to keep the two activities consistent.
     */
    private final class RecordingOfSongFragmentSubcomponentBuilder
        extends ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
            .RecordingOfSongFragmentSubcomponent.Builder {
      private RecordingOfSongFragment seedInstance;

      @Override
      public ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
              .RecordingOfSongFragmentSubcomponent
          build() {
        // Building without a seeded fragment throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(
              RecordingOfSongFragment.class.getCanonicalName() + " must be set");
        }
        return new RecordingOfSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RecordingOfSongFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class RecordingOfSongFragmentSubcomponentImpl
        implements ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                .RecordingOfSongFragmentSubcomponent {

      private RecordingOfSongFragmentSubcomponentImpl(
          RecordingOfSongFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(RecordingOfSongFragment fragment) {
        injectRecordingOfSongFragment(fragment);
      }

      private RecordingOfSongFragment injectRecordingOfSongFragment(
          RecordingOfSongFragment instance) {
        RecordingOfSongFragment_MembersInjector.injectRecordingOfSongPresenter(
            instance, getRecordingOfSongPresenter());
        return instance;
      }

      private RecordingOfSongPresenter getRecordingOfSongPresenter() {
        // A new presenter per fragment injection, fed from the shared top-level use case provider.
        return new RecordingOfSongPresenter(recordingOfSongUseCaseProvider.get());
      }
    }

    private final class Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder
        extends ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
            .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder {
      private Ask4DuetRecordingsOfSongFragment seedInstance;

      @Override
      public ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
              .Ask4DuetRecordingsOfSongFragmentSubcomponent
          build() {
        // Building without a seeded fragment throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(
              Ask4DuetRecordingsOfSongFragment.class.getCanonicalName() + " must be set");
        }
        return new Ask4DuetRecordingsOfSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(Ask4DuetRecordingsOfSongFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class Ask4DuetRecordingsOfSongFragmentSubcomponentImpl
        implements ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                .Ask4DuetRecordingsOfSongFragmentSubcomponent {

      private Ask4DuetRecordingsOfSongFragmentSubcomponentImpl(
          Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(Ask4DuetRecordingsOfSongFragment fragment) {
        injectAsk4DuetRecordingsOfSongFragment(fragment);
      }

      private Ask4DuetRecordingsOfSongFragment injectAsk4DuetRecordingsOfSongFragment(
          Ask4DuetRecordingsOfSongFragment instance) {
        Ask4DuetRecordingsOfSongFragment_MembersInjector
            .injectAsk4DuetRecordingsOfSongPresenter(instance, getAsk4DuetRecordingsOfSongPresenter());
        return instance;
      }

      private Ask4DuetRecordingsOfSongPresenter getAsk4DuetRecordingsOfSongPresenter() {
        // A new presenter per fragment injection, fed from the shared top-level use case provider.
        return new Ask4DuetRecordingsOfSongPresenter(ask4DuetRecordingOfSongUseCaseProvider.get());
      }
    }
  }
}
