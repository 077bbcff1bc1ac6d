package zalroria.zalrirex.dagger;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivity;
import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivity_MembersInjector;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.album.AlbumActivity;
import zalroria.zalrirex.app.view.album.AlbumActivity_MembersInjector;
import zalroria.zalrirex.app.view.album.AlbumPresenter;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.entercode.EnterCodeAcitivty;
import zalroria.zalrirex.app.view.entercode.EnterCodeAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.entercode.EnterCodePresenter;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationPresenter;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendAcitivty;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendPresenter;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetContestUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IcoinHistoryUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SetReferralCodeUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Each Provider field supplies one use case; every get() below asks its provider again, so whether
 * two activities share a use case instance depends on that provider, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<GetContestUseCase> getContestUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<SetReferralCodeUseCase> setReferralCodeUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase>
      updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  /**
   * Injects an InformationAccounkitActivity: the base presenter field first, then the screen's own
   * presenter.
   */
  private final class InformationAccounkitActivitySubcomponentImpl
      implements ActivityBuilderModule_InformationAccounkitActivity
          .InformationAccounkitActivitySubcomponent {
    private InformationAccounkitActivitySubcomponentImpl(
        InformationAccounkitActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(InformationAccounkitActivity activity) {
      injectInformationAccounkitActivity(activity);
    }

    /**
     * Returns the same instance it was given, so callers can chain; nothing is created when the
     * instance is already injected twice, it is simply overwritten.
     */
    private InformationAccounkitActivity injectInformationAccounkitActivity(
        InformationAccounkitActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      InformationAccounkitActivity_MembersInjector.injectInformationAccounkitPresenter(
          instance, getInformationAccounkitPresenter());
      return instance;
    }
  }

  /**
   * Holds the activity only to prove one was supplied; build() refuses to proceed without it.
   */
  private final class InformationAccounkitActivitySubcomponentBuilder
      extends ActivityBuilderModule_InformationAccounkitActivity
          .InformationAccounkitActivitySubcomponent.Builder {
    private InformationAccounkitActivity seedInstance;

    @Override
    public ActivityBuilderModule_InformationAccounkitActivity.InformationAccounkitActivitySubcomponent
        build() {
      // Building before seedInstance() was called fails here with IllegalStateException rather
      // than producing a subcomponent with no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(
            InformationAccounkitActivity.class.getCanonicalName() + " must be set");
      }
      return new InformationAccounkitActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InformationAccounkitActivity instance) {
      // A null activity is rejected at seeding time, so build() never sees a null from a bad seed,
      // only from a missing one.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AlbumActivity; it keeps no state of its own, so every inject() call builds
   * fresh presenters.
   */
  private final class AlbumActivitySubcomponentImpl
      implements ActivityBuilderModule_ImageUserActivity.AlbumActivitySubcomponent {
    /**
     * The builder is passed only to tie construction to a checked build(); none of its fields are
     * read.
     */
    private AlbumActivitySubcomponentImpl(AlbumActivitySubcomponentBuilder builder) {}

    /**
     * Builds a new BasePresenter on every call. The fifteen arguments are positional and must stay
     * in the order of the BasePresenter constructor; several share a type family, so a swap here
     * may still compile.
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

    @Override
    public void inject(AlbumActivity activity) {
      injectAlbumActivity(activity);
    }

    /**
     * The base field is set before the subclass field; both are set before inject() returns, so
     * neither is usable earlier.
     */
    private AlbumActivity injectAlbumActivity(AlbumActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // AlbumPresenter takes no dependencies, so it is constructed directly instead of through a
      // provider.
      AlbumActivity_MembersInjector.injectAlbumPresenter(instance, new AlbumPresenter());
      return instance;
    }
  }

  /**
   * Same seeding rule as the other builders: a non-null AlbumActivity must be set before build().
   */
  private final class AlbumActivitySubcomponentBuilder
      extends ActivityBuilderModule_ImageUserActivity.AlbumActivitySubcomponent.Builder {
    private AlbumActivity seedInstance;

    @Override
    public ActivityBuilderModule_ImageUserActivity.AlbumActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlbumActivity.class.getCanonicalName() + " must be set");
      }
      return new AlbumActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlbumActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ZalrirexWebActivity; this screen receives only the shared base presenter and no
   * screen-specific one.
   */
  private final class ZalrirexWebActivitySubcomponentImpl
      implements ActivityBuilderModule_ZalrirexWebActivity.ZalrirexWebActivitySubcomponent {
    private ZalrirexWebActivitySubcomponentImpl(ZalrirexWebActivitySubcomponentBuilder builder) {}

    /**
     * Same argument list and order as every other getBasePresenter() in this class; a change to
     * the BasePresenter constructor must be repeated in each copy.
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

    @Override
    public void inject(ZalrirexWebActivity activity) {
      injectZalrirexWebActivity(activity);
    }

    /**
     * Only the base presenter is injected; any other field of ZalrirexWebActivity stays as the
     * activity left it.
     */
    private ZalrirexWebActivity injectZalrirexWebActivity(ZalrirexWebActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      return instance;
    }
  }

  /**
   * Requires a non-null ZalrirexWebActivity before build().
   */
  private final class ZalrirexWebActivitySubcomponentBuilder
      extends ActivityBuilderModule_ZalrirexWebActivity.ZalrirexWebActivitySubcomponent.Builder {
    private ZalrirexWebActivity seedInstance;

    @Override
    public ActivityBuilderModule_ZalrirexWebActivity.ZalrirexWebActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ZalrirexWebActivity.class.getCanonicalName() + " must be set");
      }
      return new ZalrirexWebActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ZalrirexWebActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for HandleClickNotificationActivity, which additionally gets a presenter backed
   * by the contest use case.
   */
  private final class HandleClickNotificationActivitySubcomponentImpl
      implements ActivityBuilderModule_HandleClickNotificationActivity
          .HandleClickNotificationActivitySubcomponent {
    private HandleClickNotificationActivitySubcomponentImpl(
        HandleClickNotificationActivitySubcomponentBuilder builder) {}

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
     * One GetContestUseCase is requested per presenter built, that is, once per inject() call.
     */
    private HandleClickNotificationPresenter getHandleClickNotificationPresenter() {
      return new HandleClickNotificationPresenter(getContestUseCaseProvider.get());
    }

    @Override
    public void inject(HandleClickNotificationActivity activity) {
      injectHandleClickNotificationActivity(activity);
    }

    /**
     * Base presenter first, then the notification presenter; each call produces two new presenter
     * objects for this activity.
     */
    private HandleClickNotificationActivity injectHandleClickNotificationActivity(
        HandleClickNotificationActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HandleClickNotificationActivity_MembersInjector
          .injectHandleClickNotificationPresenter(instance, getHandleClickNotificationPresenter());
      return instance;
    }
  }

  /**
   * Requires a non-null HandleClickNotificationActivity before build().
   */
  private final class HandleClickNotificationActivitySubcomponentBuilder
      extends ActivityBuilderModule_HandleClickNotificationActivity
          .HandleClickNotificationActivitySubcomponent.Builder {
    private HandleClickNotificationActivity seedInstance;

    @Override
    public ActivityBuilderModule_HandleClickNotificationActivity
        .HandleClickNotificationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HandleClickNotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new HandleClickNotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HandleClickNotificationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for EnterCodeAcitivty; its extra presenter depends only on the referral code use
   * case.
   */
  private final class EnterCodeAcitivtySubcomponentImpl
      implements ActivityBuilderModule_EnterCodeAcitivty.EnterCodeAcitivtySubcomponent {
    private EnterCodeAcitivtySubcomponentImpl(EnterCodeAcitivtySubcomponentBuilder builder) {}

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
     * A new EnterCodePresenter per call, so two injected activities never share referral state
     * through this presenter.
     */
    private EnterCodePresenter getEnterCodePresenter() {
      return new EnterCodePresenter(setReferralCodeUseCaseProvider.get());
    }

    @Override
    public void inject(EnterCodeAcitivty acitivty) {
      injectEnterCodeAcitivty(acitivty);
    }

    /**
     * The injected activity is returned unchanged apart from the two presenter fields.
     */
    private EnterCodeAcitivty injectEnterCodeAcitivty(EnterCodeAcitivty instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      EnterCodeAcitivty_MembersInjector.injectEnterCodePresenter(
          instance, getEnterCodePresenter());
      return instance;
    }
  }

  private final class EnterCodeAcitivtySubcomponentBuilder
      extends ActivityBuilderModule_EnterCodeAcitivty.EnterCodeAcitivtySubcomponent.Builder {
    private EnterCodeAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_EnterCodeAcitivty.EnterCodeAcitivtySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EnterCodeAcitivty.class.getCanonicalName() + " must be set");
      }
      return new EnterCodeAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterCodeAcitivty instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for InviteFriendAcitivty; its extra presenter depends only on the coin history
   * use case.
   */
  private final class InviteFriendAcitivtySubcomponentImpl
      implements ActivityBuilderModule_InviteFriendAcitivty.InviteFriendAcitivtySubcomponent {
    private InviteFriendAcitivtySubcomponentImpl(
        InviteFriendAcitivtySubcomponentBuilder builder) {}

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
     * A new InviteFriendPresenter per call, built from one IcoinHistoryUseCase obtained from its
     * provider at that moment.
     */
    private InviteFriendPresenter getInviteFriendPresenter() {
      return new InviteFriendPresenter(icoinHistoryUseCaseProvider.get());
    }

    @Override
    public void inject(InviteFriendAcitivty acitivty) {
      injectInviteFriendAcitivty(acitivty);
    }

    /**
     * Base presenter first, then the invite presenter; both fields are assigned before this
     * returns.
     */
    private InviteFriendAcitivty injectInviteFriendAcitivty(InviteFriendAcitivty instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      InviteFriendAcitivty_MembersInjector.injectInviteFriendPresenter(
          instance, getInviteFriendPresenter());
      return instance;
    }
  }

  /**
   * Requires a non-null InviteFriendAcitivty before build().
   */
  private final class InviteFriendAcitivtySubcomponentBuilder
      extends ActivityBuilderModule_InviteFriendAcitivty.InviteFriendAcitivtySubcomponent.Builder {
    private InviteFriendAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_InviteFriendAcitivty.InviteFriendAcitivtySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            InviteFriendAcitivty.class.getCanonicalName() + " must be set");
      }
      return new InviteFriendAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InviteFriendAcitivty instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
