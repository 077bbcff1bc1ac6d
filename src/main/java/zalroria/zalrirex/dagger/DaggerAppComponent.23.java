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
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.chatroom.ChatRoomPresenter;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_ChooseBeatToChatRoomFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_GiftRoomFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_SearchSongFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_UserRoomFragment;
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomFragment;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomFragment;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomProvider_ChooseBeatToPKRoomFragment;
import zalroria.zalrirex.app.view.pkroom.PKRoomProvider_GiftRoomFragment;
import zalroria.zalrirex.app.view.pkroom.PKRoomProvider_UserRoomFragment;
import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomFragment;
import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomPresenter;
import zalroria.zalrirex.app.view.pkroom.gift.GiftPKRoomFragment;
import zalroria.zalrirex.app.view.pkroom.gift.GiftPKRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.pkroom.gift.GiftPKRoomPresenter;
import zalroria.zalrirex.app.view.search.song.SearchSongFragment;
import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetFriendsStatusUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SearchAsk4DuetRecordingsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsByKeywordYokaraUseCase;
import zalroria.zalrirex.domain.session.SearchSongsFromChannelsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsUseCase;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;
import zalroria.zalrirex.domain.session.SendGiftInPKRoomUseCase;
import zalroria.zalrirex.domain.session.TopAskDuetUseCase;
import zalroria.zalrirex.domain.session.TopSongsUseCase;
import zalroria.zalrirex.domain.session.TopUsersInLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Application-level component. Each use case has one provider field here, and every activity and
 * fragment subcomponent below is an inner class that reads these fields through
 * DaggerAppComponent.this. A provider must therefore be assigned before any subcomponent asks it
 * for a value.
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

  private Provider<UnblockNickUseCase> unblockNickUseCaseProvider;

  private Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider;

  private Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider;

  private Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider;

  private Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider;

  private Provider<GetLyricUseCase> getLyricUseCaseProvider;

  private Provider<RemoveFriendUseCase> removeFriendUseCaseProvider;

  private Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private Provider<SendGiftInPKRoomUseCase> sendGiftInPKRoomUseCaseProvider;

  private Provider<TopSongsUseCase> topSongsUseCaseProvider;

  private Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider;

  private Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider;

  private Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider;

  private Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider;

  private Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider;

  private Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider;

  private Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

  private Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

  private Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

  private Provider<TopAskDuetUseCase> topAskDuetUseCaseProvider;

  private Provider<SearchSongsUseCase> searchSongsUseCaseProvider;

  /**
   * Subcomponent for PKRoomActivity. The builder passed in is not read, so the seeded activity
   * never reaches any binding made here.
   */
  private final class PKRoomActivitySubcomponentImpl implements ActivityBuilderModule_PkRoomActivity.PKRoomActivitySubcomponent {
    private PKRoomActivitySubcomponentImpl(PKRoomActivitySubcomponentBuilder builder) {
    }

    /**
     * UserRoomFragment gets its own subcomponent in this PK room scope, and a second, separate one
     * under the chat room activity. Which presenter wiring a UserRoomFragment receives depends on
     * which activity's injector handles it.
     */
    private final class PKRP_URF_UserRoomFragmentSubcomponentImpl implements PKRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent {
      private PKRP_URF_UserRoomFragmentSubcomponentImpl(
          PKRP_URF_UserRoomFragmentSubcomponentBuilder builder) {
      }

      /**
       * Members injection only: the fragment instance is filled in place and is not replaced.
       */
      @Override
      public void inject(UserRoomFragment fragment) {
        injectUserRoomFragment(fragment);
      }

      private UserRoomFragment injectUserRoomFragment(UserRoomFragment instance) {
        UserRoomFragment_MembersInjector.injectUserRoomPresenter(instance, getUserRoomPresenter());
        return instance;
      }
    }

    private final class PKRP_URF_UserRoomFragmentSubcomponentBuilder extends PKRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent.Builder {
      private UserRoomFragment seedInstance;

      @Override
      public PKRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent build() {
        // Enforces call order. seedInstance must run before build, and Dagger's
        // AndroidInjector.Builder.create does exactly that. Calling build directly without seeding
        // fails here with IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(UserRoomFragment.class.getCanonicalName() + " must be set");
        }
        return new PKRP_URF_UserRoomFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserRoomFragment fragment) {
        // A null fragment is rejected at seeding time with NullPointerException, so build never
        // sees a null that was passed in.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class GiftPKRoomFragmentSubcomponentImpl implements PKRoomProvider_GiftRoomFragment.GiftPKRoomFragmentSubcomponent {
      private GiftPKRoomFragmentSubcomponentImpl(GiftPKRoomFragmentSubcomponentBuilder builder) {
      }

      /**
       * A new presenter is built on every call, so each injected fragment gets its own
       * GiftPKRoomPresenter. Only the use cases behind the two providers can be shared, depending
       * on how those providers are scoped.
       */
      private GiftPKRoomPresenter getGiftPKRoomPresenter() {
        return new GiftPKRoomPresenter(DaggerAppComponent.this.allGiftUseCaseProvider.get(), DaggerAppComponent.this.sendGiftInPKRoomUseCaseProvider.get());
      }

      @Override
      public void inject(GiftPKRoomFragment fragment) {
        injectGiftPKRoomFragment(fragment);
      }

      private GiftPKRoomFragment injectGiftPKRoomFragment(GiftPKRoomFragment instance) {
        GiftPKRoomFragment_MembersInjector.injectGiftPKRoomPresenter(instance, getGiftPKRoomPresenter());
        return instance;
      }
    }

    private final class GiftPKRoomFragmentSubcomponentBuilder extends PKRoomProvider_GiftRoomFragment.GiftPKRoomFragmentSubcomponent.Builder {
      private GiftPKRoomFragment seedInstance;

      @Override
      public PKRoomProvider_GiftRoomFragment.GiftPKRoomFragmentSubcomponent build() {
        // Same rule as the other builders: build without a prior seedInstance throws
        // IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(GiftPKRoomFragment.class.getCanonicalName() + " must be set");
        }
        return new GiftPKRoomFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GiftPKRoomFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class ChooseBeatToPKRoomFragmentSubcomponentImpl implements PKRoomProvider_ChooseBeatToPKRoomFragment.ChooseBeatToPKRoomFragmentSubcomponent {
      private ChooseBeatToPKRoomFragmentSubcomponentImpl(
          ChooseBeatToPKRoomFragmentSubcomponentBuilder builder) {
      }

      private ChooseBeatToPKRoomPresenter getChooseBeatToPKRoomPresenter() {
        // The thirteen arguments are positional and must follow the parameter order of the
        // ChooseBeatToPKRoomPresenter constructor. Adding or reordering a use case there means
        // changing this call in step. Several parameters share the UseCase shape, so a swap may
        // still compile.
        return new ChooseBeatToPKRoomPresenter(DaggerAppComponent.this.topSongsUseCaseProvider.get(), DaggerAppComponent.this.searchSuggestUseCaseProvider.get(), DaggerAppComponent.this.searchSongsFromChannelsUseCaseProvider.get(), DaggerAppComponent.this.searchSongsByKeywordYokaraUseCaseProvider.get(), DaggerAppComponent.this.addStatisticYoutubeUseCaseProvider.get(), DaggerAppComponent.this.getUrlSongUseCaseProvider.get(), DaggerAppComponent.this.searchAsk4DuetRecordingsUseCaseProvider.get(), DaggerAppComponent.this.youtubePatternUseCaseProvider.get(), DaggerAppComponent.this.getFinalUrlUseCaseProvider.get(), DaggerAppComponent.this.getUrlYoutubeUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.topAskDuetUseCaseProvider.get(), DaggerAppComponent.this.searchSongsUseCaseProvider.get());
      }

      @Override
      public void inject(ChooseBeatToPKRoomFragment fragment) {
        injectChooseBeatToPKRoomFragment(fragment);
      }

      private ChooseBeatToPKRoomFragment injectChooseBeatToPKRoomFragment(
          ChooseBeatToPKRoomFragment instance) {
        // The setter keeps its ChatRoom name but receives the ChooseBeatToPKRoomPresenter built
        // just above.
        ChooseBeatToPKRoomFragment_MembersInjector.injectChooseBeatToChatRoomPresenter(instance, getChooseBeatToPKRoomPresenter());
        return instance;
      }
    }

    private final class ChooseBeatToPKRoomFragmentSubcomponentBuilder extends PKRoomProvider_ChooseBeatToPKRoomFragment.ChooseBeatToPKRoomFragmentSubcomponent.Builder {
      private ChooseBeatToPKRoomFragment seedInstance;

      @Override
      public PKRoomProvider_ChooseBeatToPKRoomFragment.ChooseBeatToPKRoomFragmentSubcomponent build(
          ) {
        // build throws IllegalStateException unless seedInstance was called first with a non-null
        // fragment.
        if (seedInstance == null) {
          throw new IllegalStateException(ChooseBeatToPKRoomFragment.class.getCanonicalName() + " must be set");
        }
        return new ChooseBeatToPKRoomFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChooseBeatToPKRoomFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for the PK room activity subcomponent. It holds the seeded activity only so build can
   * check that one was supplied.
   */
  private final class PKRoomActivitySubcomponentBuilder extends ActivityBuilderModule_PkRoomActivity.PKRoomActivitySubcomponent.Builder {
    private PKRoomActivity seedInstance;

    @Override
    public ActivityBuilderModule_PkRoomActivity.PKRoomActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PKRoomActivity.class.getCanonicalName() + " must be set");
      }
      return new PKRoomActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PKRoomActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Chat room activity scope. It owns one builder provider per fragment type it can inject:
   * GiftRoomFragment, UserRoomFragment, ChooseBeatToChatRoomFragment and SearchSongFragment.
   */
  private final class ChatRoomActivitySubcomponentImpl implements ActivityBuilderModule_ChatRoomActivity.ChatRoomActivitySubcomponent {
    private Provider<ChatRoomProvider_GiftRoomFragment.GiftRoomFragmentSubcomponent.Builder> giftRoomFragmentSubcomponentBuilderProvider;

    private Provider<ChatRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent.Builder> userRoomFragmentSubcomponentBuilderProvider;

    private Provider<ChatRoomProvider_ChooseBeatToChatRoomFragment.ChooseBeatToChatRoomFragmentSubcomponent.Builder> chooseBeatToChatRoomFragmentSubcomponentBuilderProvider;

    private Provider<ChatRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder> searchSongFragmentSubcomponentBuilderProvider;

    /**
     * initialize must run before anything reads the four provider fields.
     * getMapOfClassOfAndProviderOfFactoryOf would otherwise put null values into the map.
     */
    private ChatRoomActivitySubcomponentImpl(ChatRoomActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private BasePresenter getBasePresenter() {
      // Fifteen positional arguments that must match the BasePresenter constructor order. A new
      // BasePresenter is created on every call.
      return new BasePresenter(DaggerAppComponent.this.googleSigninUseCaseProvider.get(), DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(), DaggerAppComponent.this.facebookSigninUseCaseProvider.get(), DaggerAppComponent.this.zaloSigninUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getRecordingUseCaseProvider.get(), DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(), DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(), DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(), DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(), DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(), DaggerAppComponent.this.updateContactsUseCaseProvider.get(), DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(), DaggerAppComponent.this.reportIssueUseCaseProvider.get(), DaggerAppComponent.this.createVideoUseCaseProvider.get());
    }

    /**
     * Maps each fragment class to the provider of its subcomponent builder. The initial capacity
     * of 4 matches the four puts. The raw (Provider) casts are needed because Java generics are
     * invariant: a Provider of a specific Builder type is not a Provider<AndroidInjector.Factory<?
     * extends Fragment>>, even though each Builder is such a factory. Each key must appear once; a
     * second put for the same class would replace the first.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4).put(GiftRoomFragment.class, (Provider) giftRoomFragmentSubcomponentBuilderProvider).put(UserRoomFragment.class, (Provider) userRoomFragmentSubcomponentBuilderProvider).put(ChooseBeatToChatRoomFragment.class, (Provider) chooseBeatToChatRoomFragmentSubcomponentBuilderProvider).put(SearchSongFragment.class, (Provider) searchSongFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is empty, so only the four classes above can be injected through this
      // injector. Dagger's DispatchingAndroidInjector throws IllegalArgumentException for any
      // other fragment class.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    /**
     * Injector for framework android.app.Fragment. Both maps are empty, so no framework fragment
     * can be injected through it.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
    }

    private ChatRoomPresenter getChatRoomPresenter() {
      // Eight positional use cases in the ChatRoomPresenter constructor order. A fresh presenter
      // is made on each call.
      return new ChatRoomPresenter(DaggerAppComponent.this.removeFriendUseCaseProvider.get(), DaggerAppComponent.this.addFriendUseCaseProvider.get(), DaggerAppComponent.this.unblockNickUseCaseProvider.get(), DaggerAppComponent.this.renewLiveRoomUseCaseProvider.get(), DaggerAppComponent.this.getFriendsStatusUseCaseProvider.get(), DaggerAppComponent.this.getRecordingsUseCaseProvider.get(), DaggerAppComponent.this.topUsersInLiveRoomsUseCaseProvider.get(), DaggerAppComponent.this.getLyricUseCaseProvider.get());
    }

    /**
     * Each provider is an anonymous class whose get() returns a new builder every time, never a
     * cached one. Each fragment injection therefore gets its own builder and its own subcomponent,
     * so seeded state is not carried over between fragments. The builder argument is not read
     * here.
     */
    private void initialize(final ChatRoomActivitySubcomponentBuilder builder) {
      this.giftRoomFragmentSubcomponentBuilderProvider = new Provider<ChatRoomProvider_GiftRoomFragment.GiftRoomFragmentSubcomponent.Builder>() {
        @Override
        public ChatRoomProvider_GiftRoomFragment.GiftRoomFragmentSubcomponent.Builder get() {
          return new GiftRoomFragmentSubcomponentBuilder();
        }
      };
      this.userRoomFragmentSubcomponentBuilderProvider = new Provider<ChatRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent.Builder>() {
        @Override
        public ChatRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent.Builder get() {
          return new CRP_URF_UserRoomFragmentSubcomponentBuilder();
        }
      };
      this.chooseBeatToChatRoomFragmentSubcomponentBuilderProvider = new Provider<ChatRoomProvider_ChooseBeatToChatRoomFragment.ChooseBeatToChatRoomFragmentSubcomponent.Builder>() {
        @Override
        public ChatRoomProvider_ChooseBeatToChatRoomFragment.ChooseBeatToChatRoomFragmentSubcomponent.Builder get() {
          return new ChooseBeatToChatRoomFragmentSubcomponentBuilder();
        }
      };
      this.searchSongFragmentSubcomponentBuilderProvider = new Provider<ChatRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder>() {
        @Override
        public ChatRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder get() {
          return new CRP_SSF_SearchSongFragmentSubcomponentBuilder();
        }
      };
    }

  }
}
