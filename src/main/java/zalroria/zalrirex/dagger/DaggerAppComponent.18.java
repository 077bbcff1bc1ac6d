package zalroria.zalrirex.dagger;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.editrecording.EditDelayFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity_MembersInjector;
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
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Root component that holds one Provider per use case; each activity subcomponent below reads
 * these fields when it builds its presenter.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase>
      updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  /**
   * Subcomponent for the duet lyric editing activity; its constructor takes the builder but keeps
   * nothing from it.
   */
  private final class EditLyricForDuetActivityOfZalrirexSubcomponentImpl
      implements ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex
          .EditLyricForDuetActivityOfZalrirexSubcomponent {
    private EditLyricForDuetActivityOfZalrirexSubcomponentImpl(
        EditLyricForDuetActivityOfZalrirexSubcomponentBuilder builder) {}

    /**
     * Builds a new BasePresenter on every call, asking each of the fifteen providers for a value.
     * The arguments are positional, so their order must match the BasePresenter constructor;
     * reordering two arguments of the same type would still compile but wire the wrong use case.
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
  }

  /**
   * Subcomponent for one EditRecordingActivity. It owns one builder provider for each fragment
   * that can be injected inside that activity.
   */
  private final class EditRecordingActivitySubcomponentImpl
      implements ActivityBuilderModule_EditRecordingActivity
          .EditRecordingActivitySubcomponent {
    private Provider<
            EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder>
        editDelayFragmentSubcomponentBuilderProvider;

    private Provider<
            EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder>
        effectStudioFragmentSubcomponentBuilderProvider;

    private Provider<
            EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder>
        effectBoleroFragmentSubcomponentBuilderProvider;

    private Provider<
            EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder>
        effectKaraokeFragmentSubcomponentBuilderProvider;

    private Provider<
            EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder>
        effectLiveFragmentSubcomponentBuilderProvider;

    private Provider<
            EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder>
        effectRemixFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectSuperbassFragment
            .EffectSuperbassFragmentSubcomponent.Builder>
        effectSuperbassFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectAutotuneFragment
            .EffectAutotuneFragmentSubcomponent.Builder>
        effectAutotuneFragmentSubcomponentBuilderProvider;

    /**
     * All provider fields are assigned here, before any inject call can reach them.
     */
    private EditRecordingActivitySubcomponentImpl(
        EditRecordingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each of the eight providers returns a new builder on every get(). A builder holds its seed
     * fragment, so sharing one builder would let a second fragment overwrite the first one's seed
     * before build().
     */
    private void initialize(final EditRecordingActivitySubcomponentBuilder builder) {
      this.editDelayFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent
                    .Builder
                get() {
              return new EditDelayFragmentSubcomponentBuilder();
            }
          };
      this.effectStudioFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent
                    .Builder
                get() {
              return new EffectStudioFragmentSubcomponentBuilder();
            }
          };
      this.effectBoleroFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent
                    .Builder
                get() {
              return new EffectBoleroFragmentSubcomponentBuilder();
            }
          };
      this.effectKaraokeFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent
                    .Builder
                get() {
              return new EffectKaraokeFragmentSubcomponentBuilder();
            }
          };
      this.effectLiveFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder
                get() {
              return new EffectLiveFragmentSubcomponentBuilder();
            }
          };
      this.effectRemixFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent
                    .Builder
                get() {
              return new EffectRemixFragmentSubcomponentBuilder();
            }
          };
      this.effectSuperbassFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectSuperbassFragment
              .EffectSuperbassFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent
                    .Builder
                get() {
              return new EffectSuperbassFragmentSubcomponentBuilder();
            }
          };
      this.effectAutotuneFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectAutotuneFragment
              .EffectAutotuneFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent
                    .Builder
                get() {
              return new EffectAutotuneFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Entry point used when the activity is injected; it delegates so that the same routine can
     * return the instance.
     */
    @Override
    public void inject(EditRecordingActivity activity) {
      injectEditRecordingActivity(activity);
    }

    /**
     * Sets the activity's fields in a fixed order: base presenter first, then the support and
     * framework fragment injectors, then the edit recording presenter. Each call creates its value
     * fresh, so injecting the same activity twice replaces every field with a new object.
     */
    private EditRecordingActivity injectEditRecordingActivity(EditRecordingActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // The support and framework fragment injectors are separate objects, one for each fragment
      // API, and each is set by its own call.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      EditRecordingActivity_MembersInjector.injectEditRecordingPresenter(
          instance, getEditRecordingPresenter());
      // The caller gets back the same object it passed in, not a copy.
      return instance;
    }

    /**
     * Builder for the delay check fragment's subcomponent. seedInstance must be called before
     * build(); the stored fragment is used only for that check.
     */
    private final class EditDelayFragmentSubcomponentBuilder
        extends EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent
            .Builder {
      private EditDelayFragment seedInstance;

      @Override
      public EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent build() {
        // build() without a prior seedInstance fails at once with IllegalStateException instead of
        // returning a subcomponent that has no fragment.
        if (seedInstance == null) {
          throw new IllegalStateException(EditDelayFragment.class.getCanonicalName() + " must be set");
        }
        return new EditDelayFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditDelayFragment fragment) {
        // A null fragment is rejected here with NullPointerException, so the null check in build()
        // only catches a missing seedInstance call, never a null one.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same contract as the delay builder: seed first, then build; null seeds are rejected when
     * set.
     */
    private final class EffectStudioFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent
            .Builder {
      private EffectStudioFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectStudioFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectStudioFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectStudioFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
     */
    private final class EffectBoleroFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent
            .Builder {
      private EffectBoleroFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectBoleroFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectBoleroFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectBoleroFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
     */
    private final class EffectKaraokeFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent
            .Builder {
      private EffectKaraokeFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectKaraokeFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectKaraokeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectKaraokeFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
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
      public void seedInstance(EffectLiveFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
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
      public void seedInstance(EffectRemixFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
     */
    private final class EffectSuperbassFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent
            .Builder {
      private EffectSuperbassFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectSuperbassFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectSuperbassFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectSuperbassFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
     */
    private final class EffectAutotuneFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent
            .Builder {
      private EffectAutotuneFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectAutotuneFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectAutotuneFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectAutotuneFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for the delay fragment. The builder is accepted but not read, so the seed
     * fragment is not kept after build().
     */
    private final class EditDelayFragmentSubcomponentImpl
        implements EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent {
      private EditDelayFragmentSubcomponentImpl(EditDelayFragmentSubcomponentBuilder builder) {}

      /**
       * Sets no fields on the fragment; a call only completes the injection request.
       */
      @Override
      public void inject(EditDelayFragment fragment) {}
    }

    /**
     * Like the delay subcomponent, this keeps nothing from its builder and its inject sets no
     * fields.
     */
    private final class EffectStudioFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent {
      private EffectStudioFragmentSubcomponentImpl(EffectStudioFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectStudioFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectBoleroFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent {
      private EffectBoleroFragmentSubcomponentImpl(
          EffectBoleroFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectBoleroFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectKaraokeFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent {
      private EffectKaraokeFragmentSubcomponentImpl(
          EffectKaraokeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectKaraokeFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectLiveFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent {
      private EffectLiveFragmentSubcomponentImpl(EffectLiveFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectLiveFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectRemixFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent {
      private EffectRemixFragmentSubcomponentImpl(EffectRemixFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectRemixFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectSuperbassFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent {
      private EffectSuperbassFragmentSubcomponentImpl(
          EffectSuperbassFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectSuperbassFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectAutotuneFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent {
      private EffectAutotuneFragmentSubcomponentImpl(
          EffectAutotuneFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectAutotuneFragment fragment) {}
    }
  }

  /**
   * Builder for the activity subcomponent. One builder creates one subcomponent for one activity
   * instance, and every build() call returns a new subcomponent with fresh fragment builder
   * providers.
   */
  private final class EditRecordingActivitySubcomponentBuilder
      extends ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent
          .Builder {
    private EditRecordingActivity seedInstance;

    @Override
    public ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent build() {
      // Missing seed means seedInstance was never called, because a null seed is already rejected
      // when it is set.
      if (seedInstance == null) {
        throw new IllegalStateException(EditRecordingActivity.class.getCanonicalName() + " must be set");
      }
      return new EditRecordingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditRecordingActivity activity) {
      // Passing null throws NullPointerException and leaves any earlier seed unchanged.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

}
