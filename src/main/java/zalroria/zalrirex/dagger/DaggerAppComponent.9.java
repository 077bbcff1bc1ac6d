package zalroria.zalrirex.dagger;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.activity.SettingActivity;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.record.RecordActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex_MembersInjector;
import zalroria.zalrirex.app.view.record.RecordActivity_MembersInjector;
import zalroria.zalrirex.app.view.record.RecordPresenter;
import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestActivity;
import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestActivity_MembersInjector;
import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestPresenter;
import zalroria.zalrirex.domain.session.AddRecordingToContestUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetBpmAndKeyUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.MyRecordingsForContestUseCase;
import zalroria.zalrirex.domain.session.RemoveRecordingFromContestUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Root component for the activity subcomponents below. Each subcomponent is an inner class, so it
 * reads these provider fields directly rather than holding copies of them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider feeds one use case into a presenter. The subcomponents call get() every time
   * they build a presenter, so whether use case instances are shared depends on how each provider
   * is bound, not on this class.
   */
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

  private Provider<MyRecordingsForContestUseCase> myRecordingsForContestUseCaseProvider;

  private Provider<RemoveRecordingFromContestUseCase> removeRecordingFromContestUseCaseProvider;

  private Provider<AddRecordingToContestUseCase> addRecordingToContestUseCaseProvider;

  private Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider;

  private Provider<GetLyricUseCase> getLyricUseCaseProvider;

  private Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

  private Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

  private Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

  /**
   * Subcomponent for SettingActivity; it injects only the base presenter.
   */
  private final class SettingActivitySubcomponentImpl
      implements ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent {
    /**
     * The builder is taken only after its seed check has passed; nothing from it is kept,
     * including the seeded activity.
     */
    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * Builds a new BasePresenter on every call, so each injected activity gets its own presenter.
     * The fifteen arguments are positional and follow the BasePresenter constructor order.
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
     * Fills the activity in place and returns the same instance it received.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      return instance;
    }
  }

  /**
   * Builder for the SettingActivity subcomponent; seedInstance must be called with the activity
   * before build.
   */
  private final class SettingActivitySubcomponentBuilder
      extends ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
    public void seedInstance(SettingActivity activity) {
      // A null activity fails here with NullPointerException, so the failure points at the caller
      // rather than at build.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent build() {
      // Rejects build when seedInstance was never called; the message names the activity class so
      // the missing call can be traced.
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for the contest recordings screen; it injects the base presenter plus a contest
   * presenter.
   */
  private final class MyRecordingsForContestActivitySubcomponentImpl
      implements ActivityBuilderModule_RecordingsForContestActivity
          .MyRecordingsForContestActivitySubcomponent {
    private MyRecordingsForContestActivitySubcomponentImpl(
        MyRecordingsForContestActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MyRecordingsForContestActivity activity) {
      injectMyRecordingsForContestActivity(activity);
    }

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
     * New presenter per injection. The arguments follow the MyRecordingsForContestPresenter
     * constructor order: list, remove, then add.
     */
    private MyRecordingsForContestPresenter getMyRecordingsForContestPresenter() {
      return new MyRecordingsForContestPresenter(
          myRecordingsForContestUseCaseProvider.get(),
          removeRecordingFromContestUseCaseProvider.get(),
          addRecordingToContestUseCaseProvider.get());
    }

    private MyRecordingsForContestActivity injectMyRecordingsForContestActivity(
        MyRecordingsForContestActivity instance) {
      // The base presenter is set first and the screen presenter second; both are in place before
      // inject returns.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      MyRecordingsForContestActivity_MembersInjector.injectMyRecordingsForContestPresenter(
          instance, getMyRecordingsForContestPresenter());
      return instance;
    }
  }

  private final class MyRecordingsForContestActivitySubcomponentBuilder
      extends ActivityBuilderModule_RecordingsForContestActivity
          .MyRecordingsForContestActivitySubcomponent.Builder {
    private MyRecordingsForContestActivity seedInstance;

    @Override
    public void seedInstance(MyRecordingsForContestActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityBuilderModule_RecordingsForContestActivity.MyRecordingsForContestActivitySubcomponent
        build() {
      // Same seed rule as the other builders: build without a prior seedInstance call throws
      // IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MyRecordingsForContestActivity.class.getCanonicalName() + " must be set");
      }
      return new MyRecordingsForContestActivitySubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for RecordActivityOfZalrirex; it builds the same presenter pair as RecordActivity
   * but writes through this class's own members injector.
   */
  private final class RecordActivityOfZalrirexSubcomponentImpl
      implements ActivityBuilderModule_RecordActivityOfZalrirex.RecordActivityOfZalrirexSubcomponent {
    private RecordActivityOfZalrirexSubcomponentImpl(
        RecordActivityOfZalrirexSubcomponentBuilder builder) {}

    @Override
    public void inject(RecordActivityOfZalrirex zalrirex) {
      injectRecordActivityOfZalrirex(zalrirex);
    }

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
     * getSongUseCaseProvider also feeds BasePresenter, so one injection calls it twice. The two
     * presenters share one GetSongUseCase only if that provider returns the same instance each
     * time.
     */
    private RecordPresenter getRecordPresenter() {
      // The arguments are positional and follow the RecordPresenter constructor order; the song
      // use case is third here but fifth in BasePresenter.
      return new RecordPresenter(
          getBpmAndKeyUseCaseProvider.get(),
          getLyricUseCaseProvider.get(),
          getSongUseCaseProvider.get(),
          getFinalUrlUseCaseProvider.get(),
          getUrlYoutubeUseCaseProvider.get(),
          youtubePatternUseCaseProvider.get());
    }

    private RecordActivityOfZalrirex injectRecordActivityOfZalrirex(RecordActivityOfZalrirex instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // RecordActivityOfZalrirex has its own members injector, separate from the one used for
      // RecordActivity.
      RecordActivityOfZalrirex_MembersInjector.injectRecordPresenter(instance, getRecordPresenter());
      return instance;
    }
  }

  private final class RecordActivityOfZalrirexSubcomponentBuilder
      extends ActivityBuilderModule_RecordActivityOfZalrirex.RecordActivityOfZalrirexSubcomponent
          .Builder {
    private RecordActivityOfZalrirex seedInstance;

    @Override
    public void seedInstance(RecordActivityOfZalrirex zalrirex) {
      this.seedInstance = Preconditions.checkNotNull(zalrirex);
    }

    @Override
    public ActivityBuilderModule_RecordActivityOfZalrirex.RecordActivityOfZalrirexSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RecordActivityOfZalrirex.class.getCanonicalName() + " must be set");
      }
      return new RecordActivityOfZalrirexSubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for RecordActivity; it mirrors RecordActivityOfZalrirexSubcomponentImpl apart from
   * the members injector it calls.
   */
  private final class RecordActivitySubcomponentImpl
      implements ActivityBuilderModule_RecordActivity.RecordActivitySubcomponent {
    private RecordActivitySubcomponentImpl(RecordActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RecordActivity activity) {
      injectRecordActivity(activity);
    }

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

    private RecordPresenter getRecordPresenter() {
      return new RecordPresenter(
          getBpmAndKeyUseCaseProvider.get(),
          getLyricUseCaseProvider.get(),
          getSongUseCaseProvider.get(),
          getFinalUrlUseCaseProvider.get(),
          getUrlYoutubeUseCaseProvider.get(),
          youtubePatternUseCaseProvider.get());
    }

    /**
     * Both presenters are built fresh on each call, so injecting the same activity twice replaces
     * both with new instances.
     */
    private RecordActivity injectRecordActivity(RecordActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      RecordActivity_MembersInjector.injectRecordPresenter(instance, getRecordPresenter());
      return instance;
    }
  }

  private final class RecordActivitySubcomponentBuilder
      extends ActivityBuilderModule_RecordActivity.RecordActivitySubcomponent.Builder {
    private RecordActivity seedInstance;

    @Override
    public void seedInstance(RecordActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityBuilderModule_RecordActivity.RecordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RecordActivity.class.getCanonicalName() + " must be set");
      }
      return new RecordActivitySubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for PreparePlayerActivityOfZalrirex; it builds the same BasePresenter as the other
   * subcomponents, from the same outer providers.
   */
  private final class PreparePlayerActivityOfZalrirexSubcomponentImpl
      implements ActivityBuilderModule_PreparePlayerActivityOfZalrirex
          .PreparePlayerActivityOfZalrirexSubcomponent {
    private PreparePlayerActivityOfZalrirexSubcomponentImpl(
        PreparePlayerActivityOfZalrirexSubcomponentBuilder builder) {}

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

}
