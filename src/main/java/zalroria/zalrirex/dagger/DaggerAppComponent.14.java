package zalroria.zalrirex.dagger;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.gift.GiftsAcitivty;
import zalroria.zalrirex.app.view.gift.GiftsAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.gift.GiftsPresenter;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPPresenter;
import zalroria.zalrirex.app.view.historyicoin.HistoryCoinPayAcitivty;
import zalroria.zalrirex.app.view.historyicoin.HistoryCoinPayAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.historyicoin.HistoryCoinPayPresenter;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendAcitivty;
import zalroria.zalrirex.app.view.notification.GiftNotificationActivity;
import zalroria.zalrirex.app.view.notification.GiftNotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.notification.NotificationPresenter;
import zalroria.zalrirex.domain.session.AllUserGiftUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetNotificationUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IcoinHistoryUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SellGiftUseCase;
import zalroria.zalrirex.domain.session.SubcribeIAPVipUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Every subcomponent below reads these provider fields when it injects, not when it is built. All
 * of them must be assigned before the first inject call, since a null field fails with a
 * NullPointerException at get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private Provider<SubcribeIAPVipUseCase> subcribeIAPVipUseCaseProvider;

  private Provider<SellGiftUseCase> sellGiftUseCaseProvider;

  private Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  private Provider<AllUserGiftUseCase> allUserGiftUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase>
      updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  /**
   * Builder for the InviteFriendAcitivty subcomponent. It holds the activity until build() and
   * enforces the same seed-before-build rule as the other builders.
   */
  private final class InviteFriendAcitivtySubcomponentBuilder
      extends ActivityBuilderModule_InviteFriendAcitivty.InviteFriendAcitivtySubcomponent.Builder {
    private InviteFriendAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_InviteFriendAcitivty.InviteFriendAcitivtySubcomponent build() {
      // build() is usable only after seedInstance. Calling it first throws IllegalStateException
      // naming the activity class, so a subcomponent never exists without a seed.
      if (seedInstance == null) {
        throw new IllegalStateException(InviteFriendAcitivty.class.getCanonicalName() + " must be set");
      }
      return new InviteFriendAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InviteFriendAcitivty instance) {
      // A null activity is rejected here with a NullPointerException rather than later in build().
      // A second call replaces the earlier seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the HistoryCoinPayAcitivty subcomponent. seedInstance must be called with a
   * non-null activity before build().
   */
  private final class HistoryCoinPayAcitivtySubcomponentBuilder
      extends ActivityBuilderModule_HistoryCoinPayAcitivty.HistoryCoinPayAcitivtySubcomponent.Builder {
    private HistoryCoinPayAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_HistoryCoinPayAcitivty.HistoryCoinPayAcitivtySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HistoryCoinPayAcitivty.class.getCanonicalName() + " must be set");
      }
      return new HistoryCoinPayAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryCoinPayAcitivty instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects HistoryCoinPayAcitivty with a BasePresenter and a HistoryCoinPayPresenter built from
   * the shared component providers.
   */
  private final class HistoryCoinPayAcitivtySubcomponentImpl
      implements ActivityBuilderModule_HistoryCoinPayAcitivty.HistoryCoinPayAcitivtySubcomponent {
    /**
     * The builder, and the seed instance it checked, is ignored after construction. Injection acts
     * only on the instance later passed to inject, which need not be the seeded one.
     */
    private HistoryCoinPayAcitivtySubcomponentImpl(HistoryCoinPayAcitivtySubcomponentBuilder builder) {}

    @Override
    public void inject(HistoryCoinPayAcitivty instance) {
      injectHistoryCoinPayAcitivty(instance);
    }

    /**
     * A new presenter on every call, wrapping whatever icoinHistoryUseCaseProvider returns at that
     * moment.
     */
    private HistoryCoinPayPresenter getHistoryCoinPayPresenter() {
      return new HistoryCoinPayPresenter(icoinHistoryUseCaseProvider.get());
    }

    /**
     * Each call builds a new BasePresenter and calls get() on fifteen providers. Whether those use
     * cases are fresh or shared depends on each provider's binding, not on this method. The
     * arguments follow the BasePresenter constructor's parameter order.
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
     * Returns the same instance it was given, after both presenter fields are filled.
     */
    private HistoryCoinPayAcitivty injectHistoryCoinPayAcitivty(HistoryCoinPayAcitivty instance) {
      // The base presenter is set before the activity-specific one. If building the second
      // presenter throws, the activity keeps a base presenter but no HistoryCoinPayPresenter.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HistoryCoinPayAcitivty_MembersInjector.injectHistoryCoinPayPresenter(
          instance, getHistoryCoinPayPresenter());
      return instance;
    }
  }

  private final class GooglePayVIPAcitivtySubcomponentBuilder
      extends ActivityBuilderModule_GooglePayVIPAcitivty.GooglePayVIPAcitivtySubcomponent.Builder {
    private GooglePayVIPAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_GooglePayVIPAcitivty.GooglePayVIPAcitivtySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GooglePayVIPAcitivty.class.getCanonicalName() + " must be set");
      }
      return new GooglePayVIPAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GooglePayVIPAcitivty instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects GooglePayVIPAcitivty with a BasePresenter and a GooglePayVIPPresenter. The VIP
   * presenter takes only the subscription use case.
   */
  private final class GooglePayVIPAcitivtySubcomponentImpl
      implements ActivityBuilderModule_GooglePayVIPAcitivty.GooglePayVIPAcitivtySubcomponent {
    private GooglePayVIPAcitivtySubcomponentImpl(GooglePayVIPAcitivtySubcomponentBuilder builder) {}

    @Override
    public void inject(GooglePayVIPAcitivty instance) {
      injectGooglePayVIPAcitivty(instance);
    }

    private GooglePayVIPPresenter getGooglePayVIPPresenter() {
      return new GooglePayVIPPresenter(subcribeIAPVipUseCaseProvider.get());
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

    private GooglePayVIPAcitivty injectGooglePayVIPAcitivty(GooglePayVIPAcitivty instance) {
      // Base presenter first, then the VIP presenter. A failure in the second leaves only the base
      // field set.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      GooglePayVIPAcitivty_MembersInjector.injectGooglePayVIPPresenter(
          instance, getGooglePayVIPPresenter());
      return instance;
    }
  }

  private final class GiftsAcitivtySubcomponentBuilder
      extends ActivityBuilderModule_GiftsAcitivty.GiftsAcitivtySubcomponent.Builder {
    private GiftsAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_GiftsAcitivty.GiftsAcitivtySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GiftsAcitivty.class.getCanonicalName() + " must be set");
      }
      return new GiftsAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GiftsAcitivty instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects GiftsAcitivty with a BasePresenter and a GiftsPresenter that needs both the gift-list
   * and gift-selling use cases.
   */
  private final class GiftsAcitivtySubcomponentImpl
      implements ActivityBuilderModule_GiftsAcitivty.GiftsAcitivtySubcomponent {
    private GiftsAcitivtySubcomponentImpl(GiftsAcitivtySubcomponentBuilder builder) {}

    @Override
    public void inject(GiftsAcitivty instance) {
      injectGiftsAcitivty(instance);
    }

    private GiftsPresenter getGiftsPresenter() {
      // Argument order matches the GiftsPresenter constructor: the gift-list use case first, then
      // the selling use case.
      return new GiftsPresenter(allUserGiftUseCaseProvider.get(), sellGiftUseCaseProvider.get());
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

    private GiftsAcitivty injectGiftsAcitivty(GiftsAcitivty instance) {
      // Same order as the other activities: base presenter first, then the gifts presenter.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      GiftsAcitivty_MembersInjector.injectGiftsPresenter(instance, getGiftsPresenter());
      return instance;
    }
  }

  private final class GiftNotificationActivitySubcomponentBuilder
      extends ActivityBuilderModule_GiftNotificationActivity.GiftNotificationActivitySubcomponent.Builder {
    private GiftNotificationActivity seedInstance;

    @Override
    public ActivityBuilderModule_GiftNotificationActivity.GiftNotificationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GiftNotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new GiftNotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GiftNotificationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects GiftNotificationActivity with a BasePresenter and a NotificationPresenter.
   */
  private final class GiftNotificationActivitySubcomponentImpl
      implements ActivityBuilderModule_GiftNotificationActivity.GiftNotificationActivitySubcomponent {
    private GiftNotificationActivitySubcomponentImpl(GiftNotificationActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(GiftNotificationActivity instance) {
      injectGiftNotificationActivity(instance);
    }

    /**
     * GetRecordingUseCase is fetched here and again in getBasePresenter through separate get()
     * calls. Whether both presenters share one instance depends on how that provider is bound.
     */
    private NotificationPresenter getNotificationPresenter() {
      return new NotificationPresenter(
          getNotificationUseCaseProvider.get(), getRecordingUseCaseProvider.get());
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

    private GiftNotificationActivity injectGiftNotificationActivity(
        GiftNotificationActivity instance) {
      // Base presenter first, then the notification presenter. Both are fresh objects for each
      // inject call.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      GiftNotificationActivity_MembersInjector.injectNotificationPresenter(
          instance, getNotificationPresenter());
      return instance;
    }
  }

  private final class GetMyAsk4DuetRecordingsActivitySubcomponentImpl
      implements ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity.GetMyAsk4DuetRecordingsActivitySubcomponent {
    private GetMyAsk4DuetRecordingsActivitySubcomponentImpl(GetMyAsk4DuetRecordingsActivitySubcomponentBuilder builder) {}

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
