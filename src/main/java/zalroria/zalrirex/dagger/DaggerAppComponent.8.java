package zalroria.zalrirex.dagger;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.topRecording.TopRecordingPresenter;
import zalroria.zalrirex.app.view.topRecording.TopRecordingsActivity;
import zalroria.zalrirex.app.view.topRecording.TopRecordingsActivity_MembersInjector;
import zalroria.zalrirex.app.view.topduet.TopDuetActivity;
import zalroria.zalrirex.app.view.topduet.TopDuetActivity_MembersInjector;
import zalroria.zalrirex.app.view.topduet.TopDuetPresenter;
import zalroria.zalrirex.app.view.topgift.TopGiftsActivity;
import zalroria.zalrirex.app.view.topuser.TopUsersActivity;
import zalroria.zalrirex.app.view.topuser.TopUsersActivity_MembersInjector;
import zalroria.zalrirex.app.view.topuser.TopUsersPresenter;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingAudioActivity;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingAudioActivity_MembersInjector;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingPresenter;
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
import zalroria.zalrirex.domain.session.TopUserUseCase;
import zalroria.zalrirex.domain.session.TrendRecordingUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

// Wires the app's activities to their presenters and use cases.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is read through get() every time a presenter is built, so all of them must
   * be assigned before any subcomponent calls inject; a field still null at that point fails with
   * a NullPointerException.
   */
  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<TrendRecordingUseCase> trendRecordingUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<TopUserUseCase> topUserUseCaseProvider;

  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  /**
   * Injects an UploadRecordingAudioActivity with the shared BasePresenter and an
   * UploadRecordingPresenter. Both presenters are built again on every inject call.
   */
  private final class UploadRecordingAudioActivitySubcomponentImpl implements ActivityBuilderModule_UploadRecordingAudioActivity.UploadRecordingAudioActivitySubcomponent {
    /**
     * The builder is taken only to create this instance. None of its state, including the seed
     * activity, is read here.
     */
    private UploadRecordingAudioActivitySubcomponentImpl(UploadRecordingAudioActivitySubcomponentBuilder builder) {

    }


    /**
     * Builds a new BasePresenter per call. The fifteen use cases are passed positionally, so this
     * order must match the BasePresenter constructor exactly. The same list appears in every
     * subcomponent, so a change to the constructor has to be made in each copy.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    /**
     * The presenter's only dependency is GetRecordingUseCase, which BasePresenter also receives;
     * each presenter gets its own get() call on the provider.
     */
    private UploadRecordingPresenter getUploadRecordingPresenter() {
      return new UploadRecordingPresenter(getRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadRecordingAudioActivity activity) {
      injectUploadRecordingAudioActivity(activity);
    }

    /**
     * Sets the base presenter first and then the activity-specific one. Calling inject twice on
     * the same activity replaces both with new presenters. The instance is returned unchanged.
     */
    private UploadRecordingAudioActivity injectUploadRecordingAudioActivity(UploadRecordingAudioActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      UploadRecordingAudioActivity_MembersInjector.injectUploadRecordingPresenter(instance, getUploadRecordingPresenter());
      return instance;
    }
  }

  /**
   * Collects the activity for the subcomponent; seedInstance must be called before build.
   */
  private final class UploadRecordingAudioActivitySubcomponentBuilder extends ActivityBuilderModule_UploadRecordingAudioActivity.UploadRecordingAudioActivitySubcomponent.Builder {
    private UploadRecordingAudioActivity seedInstance;

    @Override
    public ActivityBuilderModule_UploadRecordingAudioActivity.UploadRecordingAudioActivitySubcomponent build() {
      // Rejects build() when no activity was seeded, naming the missing type in the message.
      if (seedInstance == null) {
        throw new IllegalStateException(UploadRecordingAudioActivity.class.getCanonicalName() + " must be set");
      }
      return new UploadRecordingAudioActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadRecordingAudioActivity instance) {
      // Null is refused here, so build() can only see null when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a TopRecordingsActivity with the BasePresenter and a TopRecordingPresenter backed by
   * TrendRecordingUseCase.
   */
  private final class TopRecordingsActivitySubcomponentImpl implements ActivityBuilderModule_TopRecordingsActivity.TopRecordingsActivitySubcomponent {
    private TopRecordingsActivitySubcomponentImpl(TopRecordingsActivitySubcomponentBuilder builder) {

    }


    /**
     * Same fifteen-argument order as every other getBasePresenter; keep it aligned with the
     * BasePresenter constructor.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private TopRecordingPresenter getTopRecordingPresenter() {
      return new TopRecordingPresenter(trendRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(TopRecordingsActivity activity) {
      injectTopRecordingsActivity(activity);
    }

    /**
     * BasePresenter is set first, then the activity's own presenter, each one new per call.
     */
    private TopRecordingsActivity injectTopRecordingsActivity(TopRecordingsActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      TopRecordingsActivity_MembersInjector.injectTopRecordingPresenter(instance, getTopRecordingPresenter());
      return instance;
    }
  }

  /**
   * Builder for the TopRecordingsActivity subcomponent; a seed activity is required before build.
   */
  private final class TopRecordingsActivitySubcomponentBuilder extends ActivityBuilderModule_TopRecordingsActivity.TopRecordingsActivitySubcomponent.Builder {
    private TopRecordingsActivity seedInstance;

    @Override
    public ActivityBuilderModule_TopRecordingsActivity.TopRecordingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopRecordingsActivity.class.getCanonicalName() + " must be set");
      }
      return new TopRecordingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopRecordingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a TopUsersActivity with the BasePresenter and a TopUsersPresenter backed by
   * TopUserUseCase.
   */
  private final class TopUsersActivitySubcomponentImpl implements ActivityBuilderModule_TopUsersActivity.TopUsersActivitySubcomponent {
    private TopUsersActivitySubcomponentImpl(TopUsersActivitySubcomponentBuilder builder) {

    }


    /**
     * Same fifteen-argument order as every other getBasePresenter; keep it aligned with the
     * BasePresenter constructor.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private TopUsersPresenter getTopUsersPresenter() {
      return new TopUsersPresenter(topUserUseCaseProvider.get());
    }

    @Override
    public void inject(TopUsersActivity activity) {
      injectTopUsersActivity(activity);
    }

    /**
     * BasePresenter is set first, then the TopUsersPresenter; both are new on every call.
     */
    private TopUsersActivity injectTopUsersActivity(TopUsersActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      TopUsersActivity_MembersInjector.injectTopUserPresenter(instance, getTopUsersPresenter());
      return instance;
    }
  }

  /**
   * Builder for the TopUsersActivity subcomponent; a seed activity is required before build.
   */
  private final class TopUsersActivitySubcomponentBuilder extends ActivityBuilderModule_TopUsersActivity.TopUsersActivitySubcomponent.Builder {
    private TopUsersActivity seedInstance;

    @Override
    public ActivityBuilderModule_TopUsersActivity.TopUsersActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopUsersActivity.class.getCanonicalName() + " must be set");
      }
      return new TopUsersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopUsersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SettingActivitySubcomponentImpl implements ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent {
    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {

    }
  }

  /**
   * TopGiftsActivity receives only the BasePresenter; no activity-specific presenter is injected.
   */
  private final class TopGiftsActivitySubcomponentImpl implements ActivityBuilderModule_TopGiftsActivity.TopGiftsActivitySubcomponent {
    private TopGiftsActivitySubcomponentImpl(TopGiftsActivitySubcomponentBuilder builder) {

    }


    /**
     * Same fifteen-argument order as every other getBasePresenter; keep it aligned with the
     * BasePresenter constructor.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    @Override
    public void inject(TopGiftsActivity activity) {
      injectTopGiftsActivity(activity);
    }

    private TopGiftsActivity injectTopGiftsActivity(TopGiftsActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      return instance;
    }
  }

  /**
   * Builder for the TopGiftsActivity subcomponent; a seed activity is required before build.
   */
  private final class TopGiftsActivitySubcomponentBuilder extends ActivityBuilderModule_TopGiftsActivity.TopGiftsActivitySubcomponent.Builder {
    private TopGiftsActivity seedInstance;

    @Override
    public ActivityBuilderModule_TopGiftsActivity.TopGiftsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopGiftsActivity.class.getCanonicalName() + " must be set");
      }
      return new TopGiftsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopGiftsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a TopDuetActivity with the BasePresenter and a TopDuetPresenter.
   */
  private final class TopDuetActivitySubcomponentImpl implements ActivityBuilderModule_TopDuetActivity.TopDuetActivitySubcomponent {
    private TopDuetActivitySubcomponentImpl(TopDuetActivitySubcomponentBuilder builder) {

    }


    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    /**
     * Reads the same trendRecordingUseCaseProvider as TopRecordingPresenter, so both screens
     * depend on TrendRecordingUseCase.
     */
    private TopDuetPresenter getTopDuetPresenter() {
      return new TopDuetPresenter(trendRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(TopDuetActivity activity) {
      injectTopDuetActivity(activity);
    }

    /**
     * BasePresenter is set first, then the TopDuetPresenter; both are new on every call.
     */
    private TopDuetActivity injectTopDuetActivity(TopDuetActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      TopDuetActivity_MembersInjector.injectTopDuetPresenter(instance, getTopDuetPresenter());
      return instance;
    }
  }

  /**
   * Builder for the TopDuetActivity subcomponent; a seed activity is required before build.
   */
  private final class TopDuetActivitySubcomponentBuilder extends ActivityBuilderModule_TopDuetActivity.TopDuetActivitySubcomponent.Builder {
    private TopDuetActivity seedInstance;

    @Override
    public ActivityBuilderModule_TopDuetActivity.TopDuetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopDuetActivity.class.getCanonicalName() + " must be set");
      }
      return new TopDuetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopDuetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
