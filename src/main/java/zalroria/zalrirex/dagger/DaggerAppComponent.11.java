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
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_ContestRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_HotRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_MyRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_TopRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsPresenter;
import zalroria.zalrirex.app.view.chatroom.list.contest.ContestRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.hot.HotRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomFragment;
import zalroria.zalrirex.app.view.nearby.NearByUserActivity;
import zalroria.zalrirex.app.view.nearby.NearByUserActivity_MembersInjector;
import zalroria.zalrirex.app.view.nearby.NearByUserPresenter;
import zalroria.zalrirex.app.view.notification.NotificationActivity;
import zalroria.zalrirex.app.view.notification.NotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.notification.NotificationPresenter;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.player.PlayerActivity_MembersInjector;
import zalroria.zalrirex.app.view.player.PlayerProvider_GiftShopFragment;
import zalroria.zalrirex.app.view.player.gift.GiftShopFragment;
import zalroria.zalrirex.app.view.player.gift.GiftShopFragment_MembersInjector;
import zalroria.zalrirex.app.view.player.gift.GiftShopPresenter;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetNotificationUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.NearByUserUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Raw Provider casts are needed where the fragment map is built, so unchecked and rawtypes
 * warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // These use-case providers are shared by every subcomponent below. Each presenter built here
  // calls get() on them once, when the presenter is made.
  private Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private Provider<ConfirmConnectUsingFaceBookUseCase>
      confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase>
      increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<NearByUserUseCase> nearByUserUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase>
      updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  // Injects a NotificationActivity. Every inject call builds new presenters, so two activities
  // never share a presenter object.
  private final class NotificationActivitySubcomponentImpl
      implements ActivityBuilderModule_NotificationActivity.NotificationActivitySubcomponent {
    private NotificationActivitySubcomponentImpl(NotificationActivitySubcomponentBuilder builder) {
    }

    /**
     * The argument order must follow the BasePresenter constructor's parameter order. Several
     * parameters are different use-case types, so a swap here shows up as a compile error rather
     * than silently.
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

    private NotificationPresenter getNotificationPresenter() {
      return new NotificationPresenter(
          getNotificationUseCaseProvider.get(),
          getRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(NotificationActivity activity) {
      injectNotificationActivity(activity);
    }

    /**
     * BaseActivity members are set before the NotificationActivity-specific presenter. The
     * returned instance is the same object that was passed in.
     */
    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      NotificationActivity_MembersInjector.injectNotificationPresenter(instance, getNotificationPresenter());
      return instance;
    }
  }

  // The activity must be seeded before build(). Calling build() without seedInstance throws
  // IllegalStateException.
  private final class NotificationActivitySubcomponentBuilder
      extends ActivityBuilderModule_NotificationActivity.NotificationActivitySubcomponent.Builder {
    private NotificationActivity seedInstance;

    @Override
    public ActivityBuilderModule_NotificationActivity.NotificationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new NotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationActivity seedInstance) {
      // A null activity is rejected here with a NullPointerException, so build() only ever sees a
      // non-null seed or none at all.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  // Injects a NearByUserActivity. Its own presenter needs only the nearby-user use case; the base
  // presenter gets the same fifteen use cases as the other activities.
  private final class NearByUserActivitySubcomponentImpl
      implements ActivityBuilderModule_NearByUserActivity.NearByUserActivitySubcomponent {
    private NearByUserActivitySubcomponentImpl(NearByUserActivitySubcomponentBuilder builder) {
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

    private NearByUserPresenter getNearByUserPresenter() {
      return new NearByUserPresenter(nearByUserUseCaseProvider.get());
    }

    @Override
    public void inject(NearByUserActivity activity) {
      injectNearByUserActivity(activity);
    }

    /**
     * The base presenter is set first, then the activity's own presenter. Each call creates both
     * fresh.
     */
    private NearByUserActivity injectNearByUserActivity(NearByUserActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      NearByUserActivity_MembersInjector.injectNearByUserPresenter(instance, getNearByUserPresenter());
      return instance;
    }
  }

  // Same seeding rule as the other builders: build() throws IllegalStateException if no activity
  // was seeded.
  private final class NearByUserActivitySubcomponentBuilder
      extends ActivityBuilderModule_NearByUserActivity.NearByUserActivitySubcomponent.Builder {
    private NearByUserActivity seedInstance;

    @Override
    public ActivityBuilderModule_NearByUserActivity.NearByUserActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NearByUserActivity.class.getCanonicalName() + " must be set");
      }
      return new NearByUserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NearByUserActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class PlayerActivitySubcomponentImpl
      implements ActivityBuilderModule_OnlineRecordingActivity.PlayerActivitySubcomponent {
    /**
     * Hands out GiftShopFragment builders to the fragment injector of this activity's scope.
     */
    private Provider<PlayerProvider_GiftShopFragment.GiftShopFragmentSubcomponent.Builder> giftShopFragmentSubcomponentBuilderProvider;

    private PlayerActivitySubcomponentImpl(PlayerActivitySubcomponentBuilder builder) {

      // initialize must run in the constructor, before any inject call reads the builder provider.
      initialize(builder);
    }

    private void initialize(final PlayerActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder, so every GiftShopFragment gets its own subcomponent and
      // its own presenter.
      this.giftShopFragmentSubcomponentBuilderProvider = new Provider<PlayerProvider_GiftShopFragment.GiftShopFragmentSubcomponent.Builder>() {
        @Override
        public PlayerProvider_GiftShopFragment.GiftShopFragmentSubcomponent.Builder get() {
          return new GiftShopFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      PlayerActivity_MembersInjector.injectPlayerPresenter(instance, getPlayerPresenter());
      return instance;
    }

    /**
     * Nested inside the player subcomponent so the fragment scope can reach this activity's scope
     * and the outer use-case providers.
     */
    private final class GiftShopFragmentSubcomponentBuilder
        extends PlayerProvider_GiftShopFragment.GiftShopFragmentSubcomponent.Builder {
      private GiftShopFragment seedInstance;

      @Override
      public PlayerProvider_GiftShopFragment.GiftShopFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GiftShopFragment.class.getCanonicalName() + " must be set");
        }
        return new GiftShopFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GiftShopFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class GiftShopFragmentSubcomponentImpl implements PlayerProvider_GiftShopFragment.GiftShopFragmentSubcomponent {
      private GiftShopFragmentSubcomponentImpl(GiftShopFragmentSubcomponentBuilder builder) {
      }

      private GiftShopPresenter getGiftShopPresenter() {
        // Builds a new GiftShopPresenter per injected fragment from the gift-list and send-gift
        // use cases.
        return new GiftShopPresenter(
            allGiftUseCaseProvider.get(),
            sendGiftInRecordingUseCaseProvider.get());
      }

      @Override
      public void inject(GiftShopFragment fragment) {
        injectGiftShopFragment(fragment);
      }

      private GiftShopFragment injectGiftShopFragment(GiftShopFragment instance) {
        GiftShopFragment_MembersInjector.injectGiftShopPresenter(instance, getGiftShopPresenter());
        return instance;
      }
    }
  }

  private final class PlayerActivitySubcomponentBuilder
      extends ActivityBuilderModule_OnlineRecordingActivity.PlayerActivitySubcomponent.Builder {
    private PlayerActivity seedInstance;

    @Override
    public ActivityBuilderModule_OnlineRecordingActivity.PlayerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayerActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  // Injects ListChatRoomsActivity and provides builders for its four room-list fragments.
  private final class ListChatRoomsActivitySubcomponentImpl
      implements ActivityBuilderModule_ListChatRoomsActivity.ListChatRoomsActivitySubcomponent {
    private Provider<ListChatRoomProvider_ContestRoomFragment.ContestRoomFragmentSubcomponent.Builder> contestRoomFragmentSubcomponentBuilderProvider;

    private Provider<ListChatRoomProvider_HotRoomFragment.HotRoomFragmentSubcomponent.Builder> hotRoomFragmentSubcomponentBuilderProvider;

    private Provider<ListChatRoomProvider_MyRoomFragment.MyRoomFragmentSubcomponent.Builder> myRoomFragmentSubcomponentBuilderProvider;

    private Provider<ListChatRoomProvider_TopRoomFragment.TopRoomFragmentSubcomponent.Builder> topRoomFragmentSubcomponentBuilderProvider;

    private ListChatRoomsActivitySubcomponentImpl(ListChatRoomsActivitySubcomponentBuilder builder) {
      // The fragment map reads the four builder-provider fields, so they must be assigned here
      // before the first inject. Otherwise the map would hold nulls.
      initialize(builder);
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
     * Keys are exact fragment classes. A support fragment whose class is not one of these four has
     * no factory in the dispatcher, so it cannot be injected through it. The map is rebuilt on
     * every call.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The capacity of 4 matches the four put calls. The raw Provider casts are needed because a
      // Provider of a specific subcomponent builder is not, by generics, a Provider of
      // AndroidInjector.Factory<? extends Fragment>.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4)
          .put(HotRoomFragment.class, (Provider) hotRoomFragmentSubcomponentBuilderProvider)
          .put(MyRoomFragment.class, (Provider) myRoomFragmentSubcomponentBuilderProvider)
          .put(TopRoomFragment.class, (Provider) topRoomFragmentSubcomponentBuilderProvider)
          .put(ContestRoomFragment.class, (Provider) contestRoomFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Only the class-keyed map has entries; the string-keyed map is empty.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * This is for framework android.app.Fragment, not the androidx one. Both maps are empty, so no
     * framework fragment can be injected through it.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(),
          Collections.emptyMap());
    }

    private void initialize(final ListChatRoomsActivitySubcomponentBuilder builder) {
      // Each provider returns a fresh builder on every get(), giving each fragment instance its
      // own subcomponent.
      this.hotRoomFragmentSubcomponentBuilderProvider = new Provider<ListChatRoomProvider_HotRoomFragment.HotRoomFragmentSubcomponent.Builder>() {
        @Override
        public ListChatRoomProvider_HotRoomFragment.HotRoomFragmentSubcomponent.Builder get() {
          return new HotRoomFragmentSubcomponentBuilder();
        }
      };
      this.myRoomFragmentSubcomponentBuilderProvider = new Provider<ListChatRoomProvider_MyRoomFragment.MyRoomFragmentSubcomponent.Builder>() {
        @Override
        public ListChatRoomProvider_MyRoomFragment.MyRoomFragmentSubcomponent.Builder get() {
          return new MyRoomFragmentSubcomponentBuilder();
        }
      };
      this.topRoomFragmentSubcomponentBuilderProvider = new Provider<ListChatRoomProvider_TopRoomFragment.TopRoomFragmentSubcomponent.Builder>() {
        @Override
        public ListChatRoomProvider_TopRoomFragment.TopRoomFragmentSubcomponent.Builder get() {
          return new TopRoomFragmentSubcomponentBuilder();
        }
      };
      this.contestRoomFragmentSubcomponentBuilderProvider = new Provider<ListChatRoomProvider_ContestRoomFragment.ContestRoomFragmentSubcomponent.Builder>() {
        @Override
        public ListChatRoomProvider_ContestRoomFragment.ContestRoomFragmentSubcomponent.Builder get() {
          return new ContestRoomFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(ListChatRoomsActivity activity) {
      injectListChatRoomsActivity(activity);
    }

    /**
     * The base presenter, both fragment injectors and the list presenter are each created anew per
     * call. Fragments attached later resolve their factories through the support injector set
     * here.
     */
    private ListChatRoomsActivity injectListChatRoomsActivity(ListChatRoomsActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      // ListChatRoomsPresenter is built directly with no dependencies, unlike the other presenters
      // here.
      ListChatRoomsActivity_MembersInjector.injectListChatRoomsPresenter(instance, new ListChatRoomsPresenter());
      return instance;
    }
  }
}
