package zalroria.zalrirex.dagger;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.activity.OptionOfVIPAcitivty;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.otherapp.OtherAppsActivity;
import zalroria.zalrirex.app.view.otherapp.OtherAppsActivity_MembersInjector;
import zalroria.zalrirex.app.view.otherapp.OtherAppsPresenter;
import zalroria.zalrirex.app.view.player.PlayerPresenter;
import zalroria.zalrirex.app.view.player.PlayerProvider_GiftShopFragment;
import zalroria.zalrirex.app.view.player.gift.GiftShopFragment;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex_MembersInjector;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivity_MembersInjector;
import zalroria.zalrirex.app.view.prepare.PreparePlayerPresenter;
import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.BlockNickUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeOldUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.OtherAppUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SendCommentUseCase;
import zalroria.zalrirex.domain.session.SendLikeUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * The nested subcomponent classes are non-static, so they read these use case provider fields
 * directly from the enclosing component instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<BlockNickUseCase> blockNickUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

  private Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

  private Provider<GetUrlYoutubeOldUseCase> getUrlYoutubeOldUseCaseProvider;

  private Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

  private Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider;

  private Provider<OtherAppUseCase> otherAppUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<SendCommentUseCase> sendCommentUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<AddFriendUseCase> addFriendUseCaseProvider;

  private Provider<SendLikeUseCase> sendLikeUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  /**
   * This subcomponent supplies fragment injectors for the player screen as well as its presenters.
   */
  private final class PlayerActivitySubcomponentImpl implements ActivityBuilderModule_OnlineRecordingActivity.PlayerActivitySubcomponent {

    private Provider<PlayerProvider_GiftShopFragment.GiftShopFragmentSubcomponent.Builder> giftShopFragmentSubcomponentBuilderProvider;
    /**
     * The constructor runs initialize before returning, so the getters below are only reached on a
     * fully constructed subcomponent.
     */
    private PlayerActivitySubcomponentImpl(PlayerActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private BasePresenter getBasePresenter() {
      // Each call builds a new BasePresenter, which this subcomponent does not cache. The fifteen
      // use cases are passed by position and must stay in the order of the BasePresenter
      // constructor's parameters.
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

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Only GiftShopFragment has an injector factory here, and the singleton map is immutable, so
      // supporting another fragment means building a different map. The raw Provider cast is
      // needed because Java generics are invariant: a Provider of the builder type is not a
      // Provider of the factory type.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(GiftShopFragment.class, (Provider) giftShopFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The first map comes from the single GiftShopFragment entry and the second is empty, so
      // this injector finds a factory for no other support fragment class.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so no framework android.app.Fragment can be injected through this
      // injector.
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
    }

    private PlayerPresenter getPlayerPresenter() {
      // Each call builds a new PlayerPresenter from five use cases passed by position.
      return new PlayerPresenter(
          sendCommentUseCaseProvider.get(),
          sendLikeUseCaseProvider.get(),
          addFriendUseCaseProvider.get(),
          blockNickUseCaseProvider.get(),
          getRecordingUseCaseProvider.get());
    }
  }

  private final class OptionOfVIPAcitivtySubcomponentImpl implements ActivityBuilderModule_OptionOfVIPAcitivty.OptionOfVIPAcitivtySubcomponent {
    private OptionOfVIPAcitivtySubcomponentImpl(OptionOfVIPAcitivtySubcomponentBuilder builder) {

    }

    private BasePresenter getBasePresenter() {
      // This is the same fifteen-argument construction as in the other activity subcomponents, so
      // a change to the BasePresenter constructor must be repeated here.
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

    private OptionOfVIPAcitivty injectOptionOfVIPAcitivty(OptionOfVIPAcitivty instance) {
      // The activity is changed in place, and the returned reference is the same object that was
      // passed in.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      return instance;

    }

    @Override
    public void inject(OptionOfVIPAcitivty acitivty) {
      injectOptionOfVIPAcitivty(acitivty);
    }
  }

  private final class OptionOfVIPAcitivtySubcomponentBuilder extends ActivityBuilderModule_OptionOfVIPAcitivty.OptionOfVIPAcitivtySubcomponent.Builder {

    private OptionOfVIPAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_OptionOfVIPAcitivty.OptionOfVIPAcitivtySubcomponent build() {
      // build fails with an IllegalStateException naming the activity's canonical class name if
      // seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(OptionOfVIPAcitivty.class.getCanonicalName() + " must be set");
      }
      return new OptionOfVIPAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OptionOfVIPAcitivty acitivty) {
      // Preconditions.checkNotNull throws a NullPointerException on a null activity, so
      // seedInstance can only leave the field null when it is never called.
      seedInstance = Preconditions.checkNotNull(acitivty);
    }
  }

  private final class OtherAppsActivitySubcomponentImpl implements ActivityBuilderModule_OtherAppsActivity.OtherAppsActivitySubcomponent {
    private OtherAppsActivitySubcomponentImpl(OtherAppsActivitySubcomponentBuilder builder) {

    }

    private BasePresenter getBasePresenter() {
      // This is the same BasePresenter construction as in the other subcomponents; each call to
      // inject gets a fresh presenter.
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

    private OtherAppsPresenter getOtherAppsPresenter() {
      return new OtherAppsPresenter(
          otherAppUseCaseProvider.get());
    }

    private OtherAppsActivity injectOtherAppsActivity(OtherAppsActivity instance) {
      // The base presenter is injected first, then the screen's own presenter, each as a new
      // instance.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      OtherAppsActivity_MembersInjector.injectOtherAppsPresenter(instance, getOtherAppsPresenter());
      return instance;

    }

    @Override
    public void inject(OtherAppsActivity activity) {
      injectOtherAppsActivity(activity);
    }
  }

  private final class OtherAppsActivitySubcomponentBuilder extends ActivityBuilderModule_OtherAppsActivity.OtherAppsActivitySubcomponent.Builder {
    private OtherAppsActivity seedInstance;

    @Override
    public ActivityBuilderModule_OtherAppsActivity.OtherAppsActivitySubcomponent build() {
      // build is rejected until an activity has been seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(OtherAppsActivity.class.getCanonicalName() + " must be set");
      }
      return new OtherAppsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OtherAppsActivity activity) {
      // A null activity is rejected here rather than at build time.
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class PreparePlayerActivitySubcomponentImpl implements ActivityBuilderModule_PreparePlayerActivity.PreparePlayerActivitySubcomponent {
    private PreparePlayerActivitySubcomponentImpl(PreparePlayerActivitySubcomponentBuilder builder) {

    }

    private BasePresenter getBasePresenter() {
      // This is the same BasePresenter construction as elsewhere; the argument order must match
      // the constructor.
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

    private PreparePlayerPresenter getPreparePlayerPresenter() {
      // The five URL and pattern use cases are passed by position and must follow the
      // PreparePlayerPresenter constructor's parameter order.
      return new PreparePlayerPresenter(
          getUrlSongUseCaseProvider.get(),
          getUrlYoutubeUseCaseProvider.get(),
          getUrlYoutubeOldUseCaseProvider.get(),
          getFinalUrlUseCaseProvider.get(),
          youtubePatternUseCaseProvider.get());
    }

    private PreparePlayerActivity injectPreparePlayerActivity(PreparePlayerActivity instance) {
      // As in the other activities, the base presenter is set before the screen-specific
      // presenter.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      PreparePlayerActivity_MembersInjector.injectPreparePlayerPresenter(instance, getPreparePlayerPresenter());
      return instance;

    }

    @Override
    public void inject(PreparePlayerActivity activity) {
      injectPreparePlayerActivity(activity);
    }
  }

  private final class PreparePlayerActivitySubcomponentBuilder extends ActivityBuilderModule_PreparePlayerActivity.PreparePlayerActivitySubcomponent.Builder {

    private PreparePlayerActivity seedInstance;

    @Override
    public ActivityBuilderModule_PreparePlayerActivity.PreparePlayerActivitySubcomponent build() {
      // build throws if no PreparePlayerActivity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(PreparePlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new PreparePlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreparePlayerActivity activity) {
      // checkNotNull rejects a null activity, so a second call can only replace the field with
      // another non-null instance.
      seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class PreparePlayerActivityOfZalrirexSubcomponentImpl implements ActivityBuilderModule_PreparePlayerActivityOfZalrirex.PreparePlayerActivityOfZalrirexSubcomponent {
    private PreparePlayerActivityOfZalrirexSubcomponentImpl(PreparePlayerActivityOfZalrirexSubcomponentBuilder builder) {

    }

    private PreparePlayerPresenter getPreparePlayerPresenter() {
      // This duplicates the PreparePlayerPresenter construction in the PreparePlayerActivity
      // subcomponent, so the two must change together.
      return new PreparePlayerPresenter(
              getUrlSongUseCaseProvider.get(),
              getUrlYoutubeUseCaseProvider.get(),
              getUrlYoutubeOldUseCaseProvider.get(),
              getFinalUrlUseCaseProvider.get(),
              youtubePatternUseCaseProvider.get());
    }

    // The base presenter comes from the enclosing component.
    private PreparePlayerActivityOfZalrirex injectPreparePlayerActivityOfZalrirex(PreparePlayerActivityOfZalrirex instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // The PreparePlayerPresenter is injected through the injector for
      // PreparePlayerActivityOfZalrirex, not the one for PreparePlayerActivity.
      PreparePlayerActivityOfZalrirex_MembersInjector.injectPreparePlayerPresenter(instance, getPreparePlayerPresenter());
      return instance;
    }

    @Override
    public void inject(PreparePlayerActivityOfZalrirex zalrirex) {
      injectPreparePlayerActivityOfZalrirex(zalrirex);
    }
  }

  private final class PreparePlayerActivityOfZalrirexSubcomponentBuilder extends ActivityBuilderModule_PreparePlayerActivityOfZalrirex.PreparePlayerActivityOfZalrirexSubcomponent.Builder {

    private PreparePlayerActivityOfZalrirex seedInstance;

    @Override
    public ActivityBuilderModule_PreparePlayerActivityOfZalrirex.PreparePlayerActivityOfZalrirexSubcomponent build() {
      // build throws if no PreparePlayerActivityOfZalrirex was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(PreparePlayerActivityOfZalrirex.class.getCanonicalName() + " must be set");
      }
      return new PreparePlayerActivityOfZalrirexSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreparePlayerActivityOfZalrirex zalrirex) {
      // Passing null throws at once, before build is reached.
      seedInstance = Preconditions.checkNotNull(zalrirex);
    }
  }
}
