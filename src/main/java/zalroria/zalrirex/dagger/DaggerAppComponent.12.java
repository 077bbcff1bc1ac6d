package zalroria.zalrirex.dagger;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.accountkit.InformationAccounkitPresenter;
import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_ContestRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_HotRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_MyRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_TopRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.list.contest.ContestRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.contest.ContestRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.list.contest.ContestRoomsPresenter;
import zalroria.zalrirex.app.view.chatroom.list.hot.HotRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.hot.HotRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.list.hot.HotRoomsPresenter;
import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomsPresenter;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomsPresenter;
import zalroria.zalrirex.app.view.notification.LikeNotificationActivity;
import zalroria.zalrirex.app.view.notification.LikeNotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.notification.NotificationPresenter;
import zalroria.zalrirex.domain.session.AccountKitSigninUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetAllLiveRoomContestsUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetHotLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.GetMyAndRecentLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.GetNotificationUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetTopLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.RestoreLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.UpdateAccountKitSigninUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Every presenter getter reads these fields when it is called, so all of them must be assigned
     * before any subcomponent injects. An unassigned field fails with a NullPointerException on
     * get().
     */
    private Provider<AccountKitSigninUseCase> accountKitSigninUseCaseProvider;
    private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;
    private Provider<CreateVideoUseCase> createVideoUseCaseProvider;
    private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;
    private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;
    private Provider<GetAllLiveRoomContestsUseCase> getAllLiveRoomContestsUseCaseProvider;
    private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;
    private Provider<GetHotLiveRoomsUseCase> getHotLiveRoomsUseCaseProvider;
    private Provider<GetMyAndRecentLiveRoomsUseCase> getMyAndRecentLiveRoomsUseCaseProvider;
    private Provider<GetNotificationUseCase> getNotificationUseCaseProvider;
    private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;
    private Provider<GetSongUseCase> getSongUseCaseProvider;
    private Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider;
    private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;
    private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;
    private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;
    private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;
    private Provider<RestoreLiveRoomContestUseCase> restoreLiveRoomContestUseCaseProvider;
    private Provider<UpdateAccountKitSigninUseCase> updateAccountKitSigninUseCaseProvider;
    private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;
    private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;
    private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;
    private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

    private final class InformationAccounkitActivitySubcomponentImpl implements ActivityBuilderModule_InformationAccounkitActivity.InformationAccounkitActivitySubcomponent {
        private InformationAccounkitActivitySubcomponentImpl(InformationAccounkitActivitySubcomponentBuilder builderInstance) {
        }

        private BasePresenter getBasePresenter() {
            return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
        }

        private InformationAccounkitPresenter getInformationAccounkitPresenter() {
            return new InformationAccounkitPresenter(accountKitSigninUseCaseProvider.get(), updateAccountKitSigninUseCaseProvider.get());
        }
    }

    /**
     * Builder for the LevelAcitivty subcomponent. seedInstance must be called with a non-null
     * activity before build().
     */
    private final class LevelAcitivtySubcomponentBuilder extends ActivityBuilderModule_LevelAcitivty.LevelAcitivtySubcomponent.Builder {
        private LevelAcitivty seedInstance;

        @Override
        public void seedInstance(LevelAcitivty builderInstance) {
            // A null seed is rejected here with a NullPointerException. The check in build()
            // therefore only fires when seedInstance was never called.
            this.seedInstance = Preconditions.checkNotNull(builderInstance);
        }

        @Override
        public ActivityBuilderModule_LevelAcitivty.LevelAcitivtySubcomponent build() {
            // Building without a seed fails with an IllegalStateException naming the class, for
            // example "zalroria.zalrirex.app.view.activity.LevelAcitivty must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(LevelAcitivty.class.getCanonicalName() + " must be set");
            }
            return new LevelAcitivtySubcomponentImpl(this);
        }
    }

    /**
     * Injects a LevelAcitivty with a freshly built BasePresenter and nothing else.
     */
    private final class LevelAcitivtySubcomponentImpl implements ActivityBuilderModule_LevelAcitivty.LevelAcitivtySubcomponent {
        private LevelAcitivtySubcomponentImpl(LevelAcitivtySubcomponentBuilder builderInstance) {
        }

        private BasePresenter getBasePresenter() {
            // Builds a new BasePresenter on every call, so each injected activity gets its own
            // presenter rather than a shared one. The fifteen arguments are positional and must
            // follow the constructor's parameter order.
            return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
        }

        @Override
        public void inject(LevelAcitivty arg0) {
            // The interface method returns nothing. The private helper returns the same instance
            // it received.
            injectLevelAcitivty(arg0);
        }

        private LevelAcitivty injectLevelAcitivty(LevelAcitivty instance) {
            // This is the only member set on LevelAcitivty. Unlike LikeNotificationActivity, it
            // gets no second presenter.
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            return instance;
        }
    }

    /**
     * Builder for the LikeNotificationActivity subcomponent, with the same seed rules as the
     * LevelAcitivty builder.
     */
    private final class LikeNotificationActivitySubcomponentBuilder extends ActivityBuilderModule_LikeNotificationActivity.LikeNotificationActivitySubcomponent.Builder {
        private LikeNotificationActivity seedInstance;

        @Override
        public void seedInstance(LikeNotificationActivity builderInstance) {
            this.seedInstance = Preconditions.checkNotNull(builderInstance);
        }

        @Override
        public ActivityBuilderModule_LikeNotificationActivity.LikeNotificationActivitySubcomponent build() {
            // This is reached only when seedInstance was skipped, because a null seed already
            // failed earlier.
            if (seedInstance == null) {
                throw new IllegalStateException(LikeNotificationActivity.class.getCanonicalName() + " must be set");
            }
            return new LikeNotificationActivitySubcomponentImpl(this);
        }
    }

    /**
     * Injects a LikeNotificationActivity with two presenters: the shared-shape BasePresenter and a
     * NotificationPresenter.
     */
    private final class LikeNotificationActivitySubcomponentImpl implements ActivityBuilderModule_LikeNotificationActivity.LikeNotificationActivitySubcomponent {
        private LikeNotificationActivitySubcomponentImpl(LikeNotificationActivitySubcomponentBuilder builderInstance) {
        }

        private BasePresenter getBasePresenter() {
            // This is a new BasePresenter per call, wired with the same fifteen use cases, in the
            // same order, as the LevelAcitivty one.
            return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
        }

        private NotificationPresenter getNotificationPresenter() {
            // GetRecordingUseCase is requested here and again in getBasePresenter during the same
            // injection. Whether both presenters receive one instance or two depends on how that
            // provider is bound.
            return new NotificationPresenter(getNotificationUseCaseProvider.get(), getRecordingUseCaseProvider.get());
        }

        @Override
        public void inject(LikeNotificationActivity arg0) {
            injectLikeNotificationActivity(arg0);
        }

        private LikeNotificationActivity injectLikeNotificationActivity(LikeNotificationActivity instance) {
            // The two presenters are built by separate calls, so the second injection does not
            // reuse anything from the first.
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            LikeNotificationActivity_MembersInjector.injectNotificationPresenter(instance, getNotificationPresenter());
            return instance;
        }
    }

    /**
     * Builder for the ListChatRoomsActivity subcomponent. A non-null activity must be seeded
     * before build().
     */
    private final class ListChatRoomsActivitySubcomponentBuilder extends ActivityBuilderModule_ListChatRoomsActivity.ListChatRoomsActivitySubcomponent.Builder {
        private ListChatRoomsActivity seedInstance;

        @Override
        public void seedInstance(ListChatRoomsActivity builderInstance) {
            this.seedInstance = Preconditions.checkNotNull(builderInstance);
        }

        @Override
        public ActivityBuilderModule_ListChatRoomsActivity.ListChatRoomsActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ListChatRoomsActivity.class.getCanonicalName() + " must be set");
            }
            return new ListChatRoomsActivitySubcomponentImpl(this);
        }
    }

    /**
     * The four fragment subcomponents are inner classes of this one. They reach the top-level
     * providers through their enclosing instances, so a fragment builder can only be created from
     * a live ListChatRoomsActivitySubcomponentImpl.
     */
    private final class ListChatRoomsActivitySubcomponentImpl implements ActivityBuilderModule_ListChatRoomsActivity.ListChatRoomsActivitySubcomponent {
        private ListChatRoomsActivitySubcomponentImpl(ListChatRoomsActivitySubcomponentBuilder builderInstance) {
        }

        /**
         * Builder for the contest-room fragment. It is an inner class, so it needs an enclosing
         * ListChatRoomsActivitySubcomponentImpl.
         */
        private final class ContestRoomFragmentSubcomponentBuilder extends ListChatRoomProvider_ContestRoomFragment.ContestRoomFragmentSubcomponent.Builder {
            private ContestRoomFragment seedInstance;

            @Override
            public void seedInstance(ContestRoomFragment builderInstance) {
                this.seedInstance = Preconditions.checkNotNull(builderInstance);
            }

            @Override
            public ListChatRoomProvider_ContestRoomFragment.ContestRoomFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(ContestRoomFragment.class.getCanonicalName() + " must be set");
                }
                return new ContestRoomFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Injects a ContestRoomFragment with its room presenter only. Fragments here get no
         * BasePresenter.
         */
        private final class ContestRoomFragmentSubcomponentImpl implements ListChatRoomProvider_ContestRoomFragment.ContestRoomFragmentSubcomponent {
            private ContestRoomFragmentSubcomponentImpl(ContestRoomFragmentSubcomponentBuilder builderInstance) {
            }

            private ContestRoomsPresenter getContestRoomsPresenter() {
                // A new presenter is built on each call, holding only the contest-list use case.
                return new ContestRoomsPresenter(getAllLiveRoomContestsUseCaseProvider.get());
            }

            @Override
            public void inject(ContestRoomFragment arg0) {
                injectContestRoomFragment(arg0);
            }

            private ContestRoomFragment injectContestRoomFragment(ContestRoomFragment instance) {
                ContestRoomFragment_MembersInjector.injectContestRoomsPresenter(instance, getContestRoomsPresenter());
                return instance;
            }
        }

        /**
         * Builder for the top-room fragment, with the same seed rules as the other fragment
         * builders.
         */
        private final class TopRoomFragmentSubcomponentBuilder extends ListChatRoomProvider_TopRoomFragment.TopRoomFragmentSubcomponent.Builder {
            private TopRoomFragment seedInstance;

            @Override
            public void seedInstance(TopRoomFragment builderInstance) {
                this.seedInstance = Preconditions.checkNotNull(builderInstance);
            }

            @Override
            public ListChatRoomProvider_TopRoomFragment.TopRoomFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(TopRoomFragment.class.getCanonicalName() + " must be set");
                }
                return new TopRoomFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Injects a TopRoomFragment with a TopRoomsPresenter only.
         */
        private final class TopRoomFragmentSubcomponentImpl implements ListChatRoomProvider_TopRoomFragment.TopRoomFragmentSubcomponent {
            private TopRoomFragmentSubcomponentImpl(TopRoomFragmentSubcomponentBuilder builderInstance) {
            }

            private TopRoomsPresenter getTopRoomsPresenter() {
                // A new presenter is built on each call, holding only the top-room use case.
                return new TopRoomsPresenter(getTopLiveRoomsUseCaseProvider.get());
            }

            @Override
            public void inject(TopRoomFragment arg0) {
                injectTopRoomFragment(arg0);
            }

            private TopRoomFragment injectTopRoomFragment(TopRoomFragment instance) {
                TopRoomFragment_MembersInjector.injectTopRoomsPresenter(instance, getTopRoomsPresenter());
                return instance;
            }
        }

        /**
         * Builder for the my-room fragment, with the same seed rules as the other fragment
         * builders.
         */
        private final class MyRoomFragmentSubcomponentBuilder extends ListChatRoomProvider_MyRoomFragment.MyRoomFragmentSubcomponent.Builder {
            private MyRoomFragment seedInstance;

            @Override
            public void seedInstance(MyRoomFragment builderInstance) {
                this.seedInstance = Preconditions.checkNotNull(builderInstance);
            }

            @Override
            public ListChatRoomProvider_MyRoomFragment.MyRoomFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(MyRoomFragment.class.getCanonicalName() + " must be set");
                }
                return new MyRoomFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Injects a MyRoomFragment with a MyRoomsPresenter only.
         */
        private final class MyRoomFragmentSubcomponentImpl implements ListChatRoomProvider_MyRoomFragment.MyRoomFragmentSubcomponent {
            private MyRoomFragmentSubcomponentImpl(MyRoomFragmentSubcomponentBuilder builderInstance) {
            }

            private MyRoomsPresenter getMyRoomsPresenter() {
                // This is the only list presenter with two use cases. The argument order is
                // positional: the my-and-recent rooms use case comes first, then the contest
                // restore use case.
                return new MyRoomsPresenter(getMyAndRecentLiveRoomsUseCaseProvider.get(), restoreLiveRoomContestUseCaseProvider.get());
            }

            @Override
            public void inject(MyRoomFragment arg0) {
                injectMyRoomFragment(arg0);
            }

            private MyRoomFragment injectMyRoomFragment(MyRoomFragment instance) {
                MyRoomFragment_MembersInjector.injectMyRoomsPresenter(instance, getMyRoomsPresenter());
                return instance;
            }
        }

        /**
         * Builder for the hot-room fragment, with the same seed rules as the other fragment
         * builders.
         */
        private final class HotRoomFragmentSubcomponentBuilder extends ListChatRoomProvider_HotRoomFragment.HotRoomFragmentSubcomponent.Builder {
            private HotRoomFragment seedInstance;

            @Override
            public void seedInstance(HotRoomFragment builderInstance) {
                this.seedInstance = Preconditions.checkNotNull(builderInstance);
            }

            @Override
            public ListChatRoomProvider_HotRoomFragment.HotRoomFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(HotRoomFragment.class.getCanonicalName() + " must be set");
                }
                return new HotRoomFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Injects a HotRoomFragment with a HotRoomsPresenter only.
         */
        private final class HotRoomFragmentSubcomponentImpl implements ListChatRoomProvider_HotRoomFragment.HotRoomFragmentSubcomponent {
            private HotRoomFragmentSubcomponentImpl(HotRoomFragmentSubcomponentBuilder builderInstance) {
            }

            private HotRoomsPresenter getHotRoomsPresenter() {
                // A new presenter is built on each call, holding only the hot-room use case.
                return new HotRoomsPresenter(getHotLiveRoomsUseCaseProvider.get());
            }

            @Override
            public void inject(HotRoomFragment arg0) {
                injectHotRoomFragment(arg0);
            }

            private HotRoomFragment injectHotRoomFragment(HotRoomFragment instance) {
                // The fragment is injected in place. The helper returns the same instance so the
                // caller's reference stays valid.
                HotRoomFragment_MembersInjector.injectHotRoomsPresenter(instance, getHotRoomsPresenter());
                return instance;
            }
        }
    }
}
