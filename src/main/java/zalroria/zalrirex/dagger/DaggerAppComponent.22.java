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
import zalroria.zalrirex.app.view.blockuser.BlockUsersActivity;
import zalroria.zalrirex.app.view.blockuser.BlockUsersActivity_MembersInjector;
import zalroria.zalrirex.app.view.blockuser.BlockUsersPresenter;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomPresenter;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity_MembersInjector;
import zalroria.zalrirex.app.view.pkroom.PKRoomPresenter;
import zalroria.zalrirex.app.view.pkroom.PKRoomProvider_ChooseBeatToPKRoomFragment;
import zalroria.zalrirex.app.view.pkroom.PKRoomProvider_GiftRoomFragment;
import zalroria.zalrirex.app.view.pkroom.PKRoomProvider_SearchSongFragment;
import zalroria.zalrirex.app.view.pkroom.PKRoomProvider_UserRoomFragment;
import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomFragment;
import zalroria.zalrirex.app.view.pkroom.gift.GiftPKRoomFragment;
import zalroria.zalrirex.app.view.search.song.SearchSongFragment;
import zalroria.zalrirex.app.view.search.song.SearchSongFragment_MembersInjector;
import zalroria.zalrirex.app.view.search.song.SearchSongPresenter;
import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetFriendsStatusUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.JoinLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SearchAsk4DuetRecordingsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsByKeywordYokaraUseCase;
import zalroria.zalrirex.domain.session.SearchSongsFromChannelsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsUseCase;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase;
import zalroria.zalrirex.domain.session.TopUsersInLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;
import zalroria.zalrirex.domain.session.UnjoinLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * App-wide holder of use-case providers. Activity and fragment subcomponents read these fields
 * through DaggerAppComponent.this on every injection, so each one must be assigned before any
 * activity is injected. An unassigned field surfaces as a NullPointerException on get() deep
 * inside an injection.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<AddFriendUseCase> addFriendUseCaseProvider;

  private Provider<RemoveFriendUseCase> removeFriendUseCaseProvider;

  private Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider;

  private Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider;

  private Provider<SearchSongsUseCase> searchSongsUseCaseProvider;

  private Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider;

  private Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider;

  private Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider;

  private Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider;

  private Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider;

  private Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider;

  private Provider<UnblockNickUseCase> unblockNickUseCaseProvider;

  private Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider;

  private Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider;

  private Provider<JoinLiveRoomContestUseCase> joinLiveRoomContestUseCaseProvider;

  private Provider<UnjoinLiveRoomContestUseCase> unjoinLiveRoomContestUseCaseProvider;

  private Provider<DeleteLiveRoomContestUseCase> deleteLiveRoomContestUseCaseProvider;

  private Provider<GetLyricUseCase> getLyricUseCaseProvider;

  private final class ChooseTypeRecordingActivitySubcomponentBuilder
      extends ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent.Builder {
    private ChooseTypeRecordingActivity seedInstance;

    @Override
    public void seedInstance(ChooseTypeRecordingActivity instance) {
      // A null activity is rejected here with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

  }

  private final class BlockUsersActivitySubcomponentBuilder
      extends ActivityBuilderModule_BlockUsersActivity.BlockUsersActivitySubcomponent.Builder {
    private BlockUsersActivity seedInstance;

    @Override
    public ActivityBuilderModule_BlockUsersActivity.BlockUsersActivitySubcomponent build() {
      // build fails fast when seedInstance was never called, naming the missing class in the
      // message.
      if (seedInstance == null) {
        throw new IllegalStateException(BlockUsersActivity.class.getCanonicalName() + " must be set");
      }
      return new BlockUsersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlockUsersActivity instance) {
      // checkNotNull rejects a null activity at seeding time with a NullPointerException, so build
      // never sees a null seed from this path.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for BlockUsersActivity. Nothing from the builder is kept, so every injection
   * draws straight from the app component's providers.
   */
  private final class BlockUsersActivitySubcomponentImpl
      implements ActivityBuilderModule_BlockUsersActivity.BlockUsersActivitySubcomponent {
    private BlockUsersActivitySubcomponentImpl(BlockUsersActivitySubcomponentBuilder builder) {
    }

    /**
     * Builds a fresh BasePresenter per call. Arguments are passed by position and must follow the
     * constructor's parameter order: fifteen use cases from sign-in through video creation. The
     * same list is repeated in PKRoomActivitySubcomponentImpl, so a constructor change needs both
     * places updated.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(
          DaggerAppComponent.this.googleSigninUseCaseProvider.get(),
          DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(),
          DaggerAppComponent.this.facebookSigninUseCaseProvider.get(),
          DaggerAppComponent.this.zaloSigninUseCaseProvider.get(),
          DaggerAppComponent.this.getSongUseCaseProvider.get(),
          DaggerAppComponent.this.getRecordingUseCaseProvider.get(),
          DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(),
          DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(),
          DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(),
          DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(),
          DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(),
          DaggerAppComponent.this.updateContactsUseCaseProvider.get(),
          DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(),
          DaggerAppComponent.this.reportIssueUseCaseProvider.get(),
          DaggerAppComponent.this.createVideoUseCaseProvider.get());
    }

    private BlockUsersPresenter getBlockUsersPresenter() {
      return new BlockUsersPresenter(DaggerAppComponent.this.unblockNickUseCaseProvider.get());
    }

    @Override
    public void inject(BlockUsersActivity activity) {
      injectBlockUsersActivity(activity);
    }

    /**
     * Base presenter first, then the BlockUsers presenter, matching supertype-before-subtype
     * injection order.
     */
    private BlockUsersActivity injectBlockUsersActivity(BlockUsersActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      BlockUsersActivity_MembersInjector.injectBlockUsersPresenter(instance, getBlockUsersPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for PKRoomActivity. It owns the builders for its four child fragments and
   * supplies both the support and the framework fragment injectors.
   */
  private final class PKRoomActivitySubcomponentImpl
      implements ActivityBuilderModule_PkRoomActivity.PKRoomActivitySubcomponent {
    private Provider<PKRoomProvider_ChooseBeatToPKRoomFragment.ChooseBeatToPKRoomFragmentSubcomponent.Builder>
        chooseBeatToPKRoomFragmentSubcomponentBuilderProvider;

    private Provider<PKRoomProvider_GiftRoomFragment.GiftPKRoomFragmentSubcomponent.Builder>
        giftPKRoomFragmentSubcomponentBuilderProvider;

    private Provider<PKRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent.Builder>
        userRoomFragmentSubcomponentBuilderProvider;

    private Provider<PKRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder>
        searchSongFragmentSubcomponentBuilderProvider;

    private PKRoomActivitySubcomponentImpl(PKRoomActivitySubcomponentBuilder builder) {

      // initialize must run here, before any getter. The fragment map reads the four
      // builder-provider fields when it is built, and a later call would put null providers into
      // it.
      initialize(builder);
    }

    /**
     * Same fifteen-argument list as the BlockUsers subcomponent; keep both in the constructor's
     * order.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(
          DaggerAppComponent.this.googleSigninUseCaseProvider.get(),
          DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(),
          DaggerAppComponent.this.facebookSigninUseCaseProvider.get(),
          DaggerAppComponent.this.zaloSigninUseCaseProvider.get(),
          DaggerAppComponent.this.getSongUseCaseProvider.get(),
          DaggerAppComponent.this.getRecordingUseCaseProvider.get(),
          DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(),
          DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(),
          DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(),
          DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(),
          DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(),
          DaggerAppComponent.this.updateContactsUseCaseProvider.get(),
          DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(),
          DaggerAppComponent.this.reportIssueUseCaseProvider.get(),
          DaggerAppComponent.this.createVideoUseCaseProvider.get());
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The initial size of 4 matches the four put calls; keep them in step when a fragment is
      // added or removed. The raw (Provider) casts are unchecked, so each key must be paired with
      // the provider for that same fragment's builder. Dispatch looks up the factory by the
      // fragment's runtime class.
      return MapBuilder.<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4)
          .put(ChooseBeatToPKRoomFragment.class, (Provider) chooseBeatToPKRoomFragmentSubcomponentBuilderProvider)
          .put(GiftPKRoomFragment.class, (Provider) giftPKRoomFragmentSubcomponentBuilderProvider)
          .put(UserRoomFragment.class, (Provider) userRoomFragmentSubcomponentBuilderProvider)
          .put(SearchSongFragment.class, (Provider) searchSongFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is empty, so only the four fragment classes keyed above can be injected
      // through this activity. Any other support fragment asking for injection gets an
      // IllegalArgumentException from the dispatcher.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so this framework-fragment injector can inject no
      // android.app.Fragment. It exists because the activity's members injector needs the field
      // filled.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<Class<? extends android.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(),
          Collections.<Class<? extends android.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
    }

    /**
     * Eleven positional use-case arguments, in the PKRoomPresenter constructor's order. The
     * unblock-nick provider is also the one BlockUsersPresenter draws from.
     */
    private PKRoomPresenter getPKRoomPresenter() {
      return new PKRoomPresenter(
          DaggerAppComponent.this.removeFriendUseCaseProvider.get(),
          DaggerAppComponent.this.addFriendUseCaseProvider.get(),
          DaggerAppComponent.this.unblockNickUseCaseProvider.get(),
          DaggerAppComponent.this.renewLiveRoomUseCaseProvider.get(),
          DaggerAppComponent.this.getFriendsStatusUseCaseProvider.get(),
          DaggerAppComponent.this.getRecordingsUseCaseProvider.get(),
          DaggerAppComponent.this.topUsersInLiveRoomsUseCaseProvider.get(),
          DaggerAppComponent.this.joinLiveRoomContestUseCaseProvider.get(),
          DaggerAppComponent.this.unjoinLiveRoomContestUseCaseProvider.get(),
          DaggerAppComponent.this.deleteLiveRoomContestUseCaseProvider.get(),
          DaggerAppComponent.this.getLyricUseCaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PKRoomActivitySubcomponentBuilder builder) {
      // Every get() returns a new builder, so each fragment instance is seeded and built on its
      // own. Sharing one builder would carry the previous fragment's seed into the next build.
      this.chooseBeatToPKRoomFragmentSubcomponentBuilderProvider =
          new Provider<PKRoomProvider_ChooseBeatToPKRoomFragment.ChooseBeatToPKRoomFragmentSubcomponent.Builder>() {
            @Override
            public PKRoomProvider_ChooseBeatToPKRoomFragment.ChooseBeatToPKRoomFragmentSubcomponent.Builder get() {
              return new ChooseBeatToPKRoomFragmentSubcomponentBuilder();
            }
          };
      this.giftPKRoomFragmentSubcomponentBuilderProvider =
          new Provider<PKRoomProvider_GiftRoomFragment.GiftPKRoomFragmentSubcomponent.Builder>() {
            @Override
            public PKRoomProvider_GiftRoomFragment.GiftPKRoomFragmentSubcomponent.Builder get() {
              return new GiftPKRoomFragmentSubcomponentBuilder();
            }
          };
      this.userRoomFragmentSubcomponentBuilderProvider =
          new Provider<PKRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent.Builder>() {
            @Override
            public PKRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent.Builder get() {
              return new PKRP_URF_UserRoomFragmentSubcomponentBuilder();
            }
          };
      this.searchSongFragmentSubcomponentBuilderProvider =
          new Provider<PKRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder>() {
            @Override
            public PKRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder get() {
              return new PKRP_SSF_SearchSongFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(PKRoomActivity activity) {
      injectPKRoomActivity(activity);
    }

    /**
     * Base-class members go in first, then the subclass's, following the JSR-330 order of
     * supertype before subtype. A new presenter and new dispatchers are created on each call, so
     * re-injecting an activity replaces them rather than reusing them.
     */
    private PKRoomActivity injectPKRoomActivity(PKRoomActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      PKRoomActivity_MembersInjector.injectPkRoomPresenter(instance, getPKRoomPresenter());
      return instance;
    }

    /**
     * Fragment subcomponent nested in the PK room subcomponent. Its presenter's use cases still
     * come from the app-wide providers.
     */
    private final class PKRP_SSF_SearchSongFragmentSubcomponentImpl
        implements PKRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent {
      private PKRP_SSF_SearchSongFragmentSubcomponentImpl(PKRP_SSF_SearchSongFragmentSubcomponentBuilder builder) {
      }

      private SearchSongPresenter getSearchSongPresenter() {
        // Six positional arguments in SearchSongPresenter's constructor order: channel search,
        // keyword search, duet-request search, plain song search, duet lookup, then the statistics
        // use case.
        return new SearchSongPresenter(DaggerAppComponent.this.searchSongsFromChannelsUseCaseProvider.get(), DaggerAppComponent.this.searchSongsByKeywordYokaraUseCaseProvider.get(), DaggerAppComponent.this.searchAsk4DuetRecordingsUseCaseProvider.get(), DaggerAppComponent.this.searchSongsUseCaseProvider.get(), DaggerAppComponent.this.getAsk4DuetUseCaseProvider.get(), DaggerAppComponent.this.addStatisticYoutubeUseCaseProvider.get());
      }

      @Override
      public void inject(SearchSongFragment fragment) {
        injectSearchSongFragment(fragment);
      }

      /**
       * Only the presenter is injected, and a new one is built on each injection.
       */
      private SearchSongFragment injectSearchSongFragment(SearchSongFragment instance) {
        SearchSongFragment_MembersInjector.injectSearchSongPresenter(instance, getSearchSongPresenter());
        return instance;
      }
    }

    private final class PKRP_SSF_SearchSongFragmentSubcomponentBuilder
        extends PKRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder {
      private SearchSongFragment seedInstance;

      @Override
      public PKRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent build() {
        // Refuses to build a SearchSong subcomponent that was never seeded with its fragment.
        if (seedInstance == null) {
          throw new IllegalStateException(SearchSongFragment.class.getCanonicalName() + " must be set");
        }
        return new PKRP_SSF_SearchSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SearchSongFragment instance) {
        // Null fragments are rejected at seeding time.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Fragment subcomponent for the user room inside the PK room. Its presenter draws both gift
     * use cases from the app-wide providers.
     */
    private final class PKRP_URF_UserRoomFragmentSubcomponentImpl
        implements PKRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent {
      private PKRP_URF_UserRoomFragmentSubcomponentImpl(PKRP_URF_UserRoomFragmentSubcomponentBuilder builder) {
      }

      private UserRoomPresenter getUserRoomPresenter() {
        // Arguments in UserRoomPresenter's constructor order: the all-gifts use case, then the
        // send-gift one.
        return new UserRoomPresenter(DaggerAppComponent.this.allGiftUseCaseProvider.get(), DaggerAppComponent.this.sendGiftInRecordingUseCaseProvider.get());
      }
    }
  }
}
