package zalroria.zalrirex.dagger;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_ChooseBeatToChatRoomFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_GiftRoomFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_SearchSongFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_UserRoomFragment;
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomFragment;
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomPresenter;
import zalroria.zalrirex.app.view.chatroom.creatroom.CreateRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.creatroom.CreateRoomsActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.creatroom.CreateRoomsPresenter;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomFragment;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomPresenter;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomPresenter;
import zalroria.zalrirex.app.view.search.song.SearchSongFragment;
import zalroria.zalrirex.app.view.search.song.SearchSongFragment_MembersInjector;
import zalroria.zalrirex.app.view.search.song.SearchSongPresenter;
import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateLiveRoomUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SearchAsk4DuetRecordingsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsByKeywordYokaraUseCase;
import zalroria.zalrirex.domain.session.SearchSongsFromChannelsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsUseCase;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;
import zalroria.zalrirex.domain.session.SendGiftInLiveRoomUseCase;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase;
import zalroria.zalrirex.domain.session.TopAskDuetUseCase;
import zalroria.zalrirex.domain.session.TopSongsUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Root component: holds one provider per use case and builds the activity and fragment
 * subcomponents that hand those use cases to presenters.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Each provider field must be assigned before any subcomponent calls get() on it; a field left
     * null makes the first injection that reads it throw NullPointerException.
     */
    private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

    private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

    private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

    private Provider<GetSongUseCase> getSongUseCaseProvider;

    private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

    private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

    private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

    private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;

    private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

    private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

    private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

    private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

    private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

    private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

    private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

    private Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider;

    private Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider;

    private Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider;

    private Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider;

    private Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider;

    private Provider<SearchSongsUseCase> searchSongsUseCaseProvider;

    private Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider;

    private Provider<CreateLiveRoomUseCase> createLiveRoomUseCaseProvider;

    private Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider;

    private Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

    private Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

    private Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

    private Provider<TopAskDuetUseCase> topAskDuetUseCaseProvider;

    private Provider<TopSongsUseCase> topSongsUseCaseProvider;

    private Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider;

    private Provider<AllGiftUseCase> allGiftUseCaseProvider;

    private Provider<SendGiftInLiveRoomUseCase> sendGiftInLiveRoomUseCaseProvider;

    /**
     * Inner, non-static class, so it and its nested fragment subcomponents can read the root
     * component's provider fields directly.
     */
    private final class ChatRoomActivitySubcomponentImpl implements ActivityBuilderModule_ChatRoomActivity.ChatRoomActivitySubcomponent {
        /**
         * The builder is accepted but none of its state is kept; the seeded activity only has to
         * be present for build() to succeed.
         */
        private ChatRoomActivitySubcomponentImpl(ChatRoomActivitySubcomponentBuilder builder) {
        }

        /**
         * Fragment subcomponent nested in the chat room activity subcomponent, so search-song
         * fragments shown in the chat room are injected through it.
         */
        private final class CRP_SSF_SearchSongFragmentSubcomponentImpl implements ChatRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent {
            private CRP_SSF_SearchSongFragmentSubcomponentImpl(CRP_SSF_SearchSongFragmentSubcomponentBuilder builder) {
            }

            /**
             * A new presenter is built on every call, so each injected fragment gets its own
             * presenter. The six use cases are passed by position and must stay in the order the
             * SearchSongPresenter constructor declares them.
             */
            private SearchSongPresenter getSearchSongPresenter() {
                return new SearchSongPresenter(
                        searchSongsFromChannelsUseCaseProvider.get(),
                        searchSongsByKeywordYokaraUseCaseProvider.get(), searchAsk4DuetRecordingsUseCaseProvider.get(), searchSongsUseCaseProvider.get(), getAsk4DuetUseCaseProvider.get(), addStatisticYoutubeUseCaseProvider.get());
            }

            @Override
            public void inject(SearchSongFragment fragment) {
                injectSearchSongFragment(fragment);
            }

            /**
             * Calling this again on the same fragment replaces its presenter with a freshly built
             * one rather than reusing the first.
             */
            private SearchSongFragment injectSearchSongFragment(SearchSongFragment instance) {
                SearchSongFragment_MembersInjector.injectSearchSongPresenter(instance, getSearchSongPresenter());
                return instance;
            }
        }

        private final class CRP_SSF_SearchSongFragmentSubcomponentBuilder extends ChatRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder {
            private SearchSongFragment seedInstance;

            @Override
            public ChatRoomProvider_SearchSongFragment.SearchSongFragmentSubcomponent build() {
                // build() fails with IllegalStateException unless seedInstance was called first;
                // the message names the fragment class.
                if (seedInstance == null) {
                    throw new IllegalStateException(SearchSongFragment.class.getCanonicalName() + " must be set");
                }
                return new CRP_SSF_SearchSongFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SearchSongFragment fragment) {
                // A null fragment is rejected here with NullPointerException, so a non-null seed
                // is the only way past the check in build().
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class ChooseBeatToChatRoomFragmentSubcomponentImpl implements ChatRoomProvider_ChooseBeatToChatRoomFragment.ChooseBeatToChatRoomFragmentSubcomponent {
            private ChooseBeatToChatRoomFragmentSubcomponentImpl(ChooseBeatToChatRoomFragmentSubcomponentBuilder builder) {
            }

            /**
             * Fourteen positional arguments; several types look alike, so reordering them here or
             * in the ChooseBeatToChatRoomPresenter constructor must be done in both places
             * together.
             */
            private ChooseBeatToChatRoomPresenter getChooseBeatToChatRoomPresenter() {
                return new ChooseBeatToChatRoomPresenter(
                        topSongsUseCaseProvider.get(),
                        searchSuggestUseCaseProvider.get(), searchSongsFromChannelsUseCaseProvider.get(), searchSongsByKeywordYokaraUseCaseProvider.get(), addStatisticYoutubeUseCaseProvider.get(), getUrlSongUseCaseProvider.get(), searchAsk4DuetRecordingsUseCaseProvider.get(), youtubePatternUseCaseProvider.get(), getUrlYoutubeUseCaseProvider.get(), getSongUseCaseProvider.get(), getFinalUrlUseCaseProvider.get(), getAsk4DuetUseCaseProvider.get(), topAskDuetUseCaseProvider.get(), searchSongsUseCaseProvider.get());
            }

            @Override
            public void inject(ChooseBeatToChatRoomFragment fragment) {
                injectChooseBeatToChatRoomFragment(fragment);
            }

            private ChooseBeatToChatRoomFragment injectChooseBeatToChatRoomFragment(ChooseBeatToChatRoomFragment instance) {
                ChooseBeatToChatRoomFragment_MembersInjector.injectChooseBeatToChatRoomPresenter(instance, getChooseBeatToChatRoomPresenter());
                return instance;
            }
        }

        private final class ChooseBeatToChatRoomFragmentSubcomponentBuilder extends ChatRoomProvider_ChooseBeatToChatRoomFragment.ChooseBeatToChatRoomFragmentSubcomponent.Builder {
            private ChooseBeatToChatRoomFragment seedInstance;

            @Override
            public ChatRoomProvider_ChooseBeatToChatRoomFragment.ChooseBeatToChatRoomFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(ChooseBeatToChatRoomFragment.class.getCanonicalName() + " must be set");
                }
                return new ChooseBeatToChatRoomFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ChooseBeatToChatRoomFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class CRP_URF_UserRoomFragmentSubcomponentImpl implements ChatRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent {
            private CRP_URF_UserRoomFragmentSubcomponentImpl(CRP_URF_UserRoomFragmentSubcomponentBuilder builder) {
            }

            /**
             * Same gift list use case as the gift room, but gifts go through the recording
             * variant, while GiftRoomPresenter uses the live room variant.
             */
            private UserRoomPresenter getUserRoomPresenter() {
                return new UserRoomPresenter(allGiftUseCaseProvider.get(), sendGiftInRecordingUseCaseProvider.get());
            }

            @Override
            public void inject(UserRoomFragment fragment) {
                injectUserRoomFragment(fragment);
            }

            private UserRoomFragment injectUserRoomFragment(UserRoomFragment instance) {
                UserRoomFragment_MembersInjector.injectUserRoomPresenter(instance, getUserRoomPresenter());
                return instance;
            }
        }

        private final class CRP_URF_UserRoomFragmentSubcomponentBuilder extends ChatRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent.Builder {
            private UserRoomFragment seedInstance;

            @Override
            public ChatRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(UserRoomFragment.class.getCanonicalName() + " must be set");
                }
                return new CRP_URF_UserRoomFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(UserRoomFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class GiftRoomFragmentSubcomponentImpl implements ChatRoomProvider_GiftRoomFragment.GiftRoomFragmentSubcomponent {
            private GiftRoomFragmentSubcomponentImpl(GiftRoomFragmentSubcomponentBuilder builder) {
            }

            /**
             * Pairs the shared gift list use case with sending gifts in a live room.
             */
            private GiftRoomPresenter getGiftRoomPresenter() {
                return new GiftRoomPresenter(allGiftUseCaseProvider.get(), sendGiftInLiveRoomUseCaseProvider.get());
            }

            @Override
            public void inject(GiftRoomFragment fragment) {
                injectGiftRoomFragment(fragment);
            }

            private GiftRoomFragment injectGiftRoomFragment(GiftRoomFragment instance) {
                // The member injector method keeps the name injectGiftShopPresenter although it
                // receives a GiftRoomPresenter.
                GiftRoomFragment_MembersInjector.injectGiftShopPresenter(instance, getGiftRoomPresenter());
                return instance;
            }
        }

        private final class GiftRoomFragmentSubcomponentBuilder extends ChatRoomProvider_GiftRoomFragment.GiftRoomFragmentSubcomponent.Builder {
            private GiftRoomFragment seedInstance;

            @Override
            public ChatRoomProvider_GiftRoomFragment.GiftRoomFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(GiftRoomFragment.class.getCanonicalName() + " must be set");
                }
                return new GiftRoomFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(GiftRoomFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        @Override
        public void inject(ChatRoomActivity activity) {
            injectChatRoomActivity(activity);
        }

        /**
         * Base presenter first, then both fragment injectors, then the chat room presenter. The
         * fragment injectors have to be in place before the activity attaches any fragment, or
         * those fragments cannot be injected.
         */
        private ChatRoomActivity injectChatRoomActivity(ChatRoomActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            // Support library fragments and framework fragments use separate dispatching
            // injectors, so both are set.
            HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            ChatRoomActivity_MembersInjector.injectChatRoomPresenter(instance, getChatRoomPresenter());
            return instance;
        }
    }

    private final class ChatRoomActivitySubcomponentBuilder extends ActivityBuilderModule_ChatRoomActivity.ChatRoomActivitySubcomponent.Builder {
        private ChatRoomActivity seedInstance;

        @Override
        public ActivityBuilderModule_ChatRoomActivity.ChatRoomActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ChatRoomActivity.class.getCanonicalName() + " must be set");
            }
            return new ChatRoomActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ChatRoomActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects CreateRoomsActivity with the shared base presenter plus a presenter for creating
     * live rooms.
     */
    private final class CreateRoomsActivitySubcomponentImpl implements ActivityBuilderModule_CreateRoomsActivity.CreateRoomsActivitySubcomponent {
        private CreateRoomsActivitySubcomponentImpl(CreateRoomsActivitySubcomponentBuilder builder) {
        }

        /**
         * Fifteen use cases passed by position; the order must match the BasePresenter
         * constructor, and each injected activity gets a new instance.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter(
                    googleSigninUseCaseProvider.get(),
                    deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
        }

        private CreateRoomsPresenter getCreateRoomsPresenter() {
            return new CreateRoomsPresenter(createLiveRoomUseCaseProvider.get());
        }

        @Override
        public void inject(CreateRoomsActivity activity) {
            injectCreateRoomsActivity(activity);
        }

        /**
         * The base presenter is injected before the screen-specific presenter, so both fields are
         * set before injection returns.
         */
        private CreateRoomsActivity injectCreateRoomsActivity(CreateRoomsActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            CreateRoomsActivity_MembersInjector.injectCreateRoomsPresenter(instance, getCreateRoomsPresenter());
            return instance;
        }
    }

    private final class CreateRoomsActivitySubcomponentBuilder extends ActivityBuilderModule_CreateRoomsActivity.CreateRoomsActivitySubcomponent.Builder {
        private CreateRoomsActivity seedInstance;

        @Override
        public ActivityBuilderModule_CreateRoomsActivity.CreateRoomsActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CreateRoomsActivity.class.getCanonicalName() + " must be set");
            }
            return new CreateRoomsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CreateRoomsActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    private final class ChatPrivateAcitivitySubcomponentImpl implements ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent {
        private ChatPrivateAcitivitySubcomponentImpl(ChatPrivateAcitivitySubcomponentBuilder builder) {
        }
    }

}
