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
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityProvider_RecordingOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingPresenter;
import zalroria.zalrirex.app.view.choosetype.ask4duet.Ask4DuetRecordingsOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.recordingofsong.RecordingOfSongFragment;
import zalroria.zalrirex.app.view.coinpay.CoinPayAcitivty;
import zalroria.zalrirex.app.view.coinpay.CoinPayAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.coinpay.CoinPayPresenter;
import zalroria.zalrirex.app.view.contest.ContestActivity;
import zalroria.zalrirex.app.view.contest.ContestActivity_MembersInjector;
import zalroria.zalrirex.app.view.contest.ContestPresenter;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailProvider_ContestDetailsFragment;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;
import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsFragment;
import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsFragment_MembersInjector;
import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsPresenter;
import zalroria.zalrirex.app.view.notification.CommentNotificationActivity;
import zalroria.zalrirex.app.view.notification.CommentNotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.notification.NotificationPresenter;
import zalroria.zalrirex.domain.session.BuyVipUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetContestsUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetNotificationUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.JoinContestUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * This is the application-level component. It holds one Provider per use case, and every activity
 * and fragment subcomponent nested below reads these fields directly. No subcomponent keeps its
 * own copy of a use case; each one calls get() at injection time.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<GetContestsUseCase> getContestsUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<JoinContestUseCase> joinContestUseCaseProvider;

  private Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<BuyVipUseCase> buyVipUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  /**
   * This is the subcomponent for ContestDetailsActivity. It also hosts the builder and
   * implementation of the ContestDetailsFragment subcomponent.
   */
  private final class ContestDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent {
    /**
     * This builder lives inside the activity subcomponent, so the fragment subcomponent is created
     * per ContestDetailsActivity and sees the enclosing component's providers.
     */
    private final class ContestDetailsFragmentSubcomponentBuilder extends ContestDetailProvider_ContestDetailsFragment.ContestDetailsFragmentSubcomponent.Builder {
      private ContestDetailsFragment seedInstance;

      @Override
      public ContestDetailProvider_ContestDetailsFragment.ContestDetailsFragmentSubcomponent build() {
        // Calling build() before seedInstance() fails fast with IllegalStateException naming the
        // fragment class.
        if (this.seedInstance == null) throw new IllegalStateException(ContestDetailsFragment.class.getCanonicalName() + " must be set");
        return new ContestDetailsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ContestDetailsFragment instance) {
        // A null fragment is rejected here with a NullPointerException, so build() can only fail
        // when seedInstance() was never called.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ContestDetailsFragmentSubcomponentImpl implements ContestDetailProvider_ContestDetailsFragment.ContestDetailsFragmentSubcomponent {
      /**
       * The builder is accepted but nothing is read from it; the seed instance only gates build().
       */
      private ContestDetailsFragmentSubcomponentImpl(ContestDetailsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ContestDetailsFragment fragment) {
        injectContestDetailsFragment(fragment);
      }

      private ContestDetailsPresenter getContestDetailsPresenter() {
        // A new ContestDetailsPresenter is created for each fragment injection. It reaches the
        // outer component's joinContest provider because this class is nested inside the
        // component.
        return new ContestDetailsPresenter(joinContestUseCaseProvider.get());
      }

      private ContestDetailsFragment injectContestDetailsFragment(ContestDetailsFragment instance) {
        ContestDetailsFragment_MembersInjector.injectContestDetailsPresenter(instance, getContestDetailsPresenter());
        return instance;
      }
    }
  }

  private final class ContestDetailsActivitySubcomponentBuilder extends ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent.Builder {
    private ContestDetailsActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent build() {
      // Calling build() with no activity set throws IllegalStateException naming
      // ContestDetailsActivity.
      if (this.seedInstance == null) throw new IllegalStateException(ContestDetailsActivity.class.getCanonicalName() + " must be set");
      return new ContestDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContestDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This is the subcomponent for ContestActivity. It injects a fresh BasePresenter and
   * ContestPresenter on each inject() call.
   */
  private final class ContestActivitySubcomponentImpl implements ActivityBuilderModule_ContestActivity.ContestActivitySubcomponent {
    private ContestActivitySubcomponentImpl(ContestActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ContestActivity activity) {
      injectContestActivity(activity);
    }

    private BasePresenter getBasePresenter() {
      // A new BasePresenter is built on every injection, calling get() on all fifteen providers
      // each time. Whether the use cases are shared between activities depends on how each
      // provider is scoped, not on this method. The arguments follow the constructor's positional
      // order, so deleteRecording comes second.
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private ContestPresenter getContestPresenter() {
      return new ContestPresenter(getContestsUseCaseProvider.get());
    }

    private ContestActivity injectContestActivity(ContestActivity instance) {
      // The BaseActivity field is written before the subclass's own presenter field, so base-class
      // members are always set first.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      ContestActivity_MembersInjector.injectContestPresenter(instance, getContestPresenter());
      return instance;
    }
  }

  private final class ContestActivitySubcomponentBuilder extends ActivityBuilderModule_ContestActivity.ContestActivitySubcomponent.Builder {
    private ContestActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContestActivity.ContestActivitySubcomponent build() {
      if (this.seedInstance == null) throw new IllegalStateException(ContestActivity.class.getCanonicalName() + " must be set");
      return new ContestActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContestActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This is the subcomponent for CommentNotificationActivity. Each inject() call gives the
   * activity a fresh BasePresenter and NotificationPresenter.
   */
  private final class CommentNotificationActivitySubcomponentImpl implements ActivityBuilderModule_CommentNotificationActivity.CommentNotificationActivitySubcomponent {
    private CommentNotificationActivitySubcomponentImpl(CommentNotificationActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(CommentNotificationActivity activity) {
      injectCommentNotificationActivity(activity);
    }

    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private NotificationPresenter getNotificationPresenter() {
      // The recording use case comes from the same provider that BasePresenter uses. Whether the
      // two presenters share one instance depends on that provider's scope.
      return new NotificationPresenter(getNotificationUseCaseProvider.get(), getRecordingUseCaseProvider.get());
    }

    private CommentNotificationActivity injectCommentNotificationActivity(CommentNotificationActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      CommentNotificationActivity_MembersInjector.injectNotificationPresenter(instance, getNotificationPresenter());
      return instance;
    }
  }

  private final class CommentNotificationActivitySubcomponentBuilder extends ActivityBuilderModule_CommentNotificationActivity.CommentNotificationActivitySubcomponent.Builder {
    private CommentNotificationActivity seedInstance;

    @Override
    public ActivityBuilderModule_CommentNotificationActivity.CommentNotificationActivitySubcomponent build() {
      if (this.seedInstance == null) throw new IllegalStateException(CommentNotificationActivity.class.getCanonicalName() + " must be set");
      return new CommentNotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommentNotificationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This is the subcomponent for CoinPayAcitivty. The CoinPayPresenter it injects depends only on
   * the buy-VIP use case.
   */
  private final class CoinPayAcitivtySubcomponentImpl implements ActivityBuilderModule_CoinPayAcitivty.CoinPayAcitivtySubcomponent {
    private CoinPayAcitivtySubcomponentImpl(CoinPayAcitivtySubcomponentBuilder builder) {
    }

    @Override
    public void inject(CoinPayAcitivty acitivty) {
      injectCoinPayAcitivty(acitivty);
    }

    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private CoinPayPresenter getCoinPayPresenter() {
      return new CoinPayPresenter(buyVipUseCaseProvider.get());
    }

    private CoinPayAcitivty injectCoinPayAcitivty(CoinPayAcitivty instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      CoinPayAcitivty_MembersInjector.injectCoinPayPresenter(instance, getCoinPayPresenter());
      return instance;
    }
  }

  private final class CoinPayAcitivtySubcomponentBuilder extends ActivityBuilderModule_CoinPayAcitivty.CoinPayAcitivtySubcomponent.Builder {
    private CoinPayAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_CoinPayAcitivty.CoinPayAcitivtySubcomponent build() {
      if (this.seedInstance == null) throw new IllegalStateException(CoinPayAcitivty.class.getCanonicalName() + " must be set");
      return new CoinPayAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CoinPayAcitivty instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This subcomponent keeps Provider fields for two fragment subcomponent builders. They back the
   * class-keyed fragment map below, so they must be assigned before that map is built.
   */
  private final class ChooseTypeRecordingActivityOfZalrirexSubcomponentImpl implements ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex.ChooseTypeRecordingActivityOfZalrirexSubcomponent {
    private Provider<ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment.Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder> ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider;

    private Provider<ChooseTypeRecordingActivityProvider_RecordingOfSongFragment.RecordingOfSongFragmentSubcomponent.Builder> recordingOfSongFragmentSubcomponentBuilderProvider;

    private ChooseTypeRecordingActivityOfZalrirexSubcomponentImpl(ChooseTypeRecordingActivityOfZalrirexSubcomponentBuilder builder) {
      // The builder provider fields are assigned here, before any map or injector that reads them
      // is requested.
      initialize(builder);
    }

    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Each call builds a new two-entry map keyed by the exact fragment class. The raw Provider
      // casts are needed because a Provider of a subcomponent Builder is not a Provider of
      // AndroidInjector.Factory under Java's invariant generics. The capacity of 2 matches the two
      // put calls, so adding a fragment means raising it.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2).put(Ask4DuetRecordingsOfSongFragment.class, (Provider) ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider).put(RecordingOfSongFragment.class, (Provider) recordingOfSongFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Only Ask4DuetRecordingsOfSongFragment and RecordingOfSongFragment can be resolved here.
      // The second map is empty, so no other entries can match, and any other fragment class has
      // no factory through this injector.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so this injector resolves no framework android.app.Fragment at all.
      // Only androidx fragments are routed through this subcomponent.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    private ChooseTypeRecordingPresenter getChooseTypeRecordingPresenter() {
      // A new ChooseTypeRecordingPresenter is created per call, sharing the getSong provider with
      // BasePresenter.
      return new ChooseTypeRecordingPresenter(getSongUseCaseProvider.get());
    }
  }
}
