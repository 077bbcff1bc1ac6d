package zalroria.zalrirex.dagger;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import zalroria.zalrirex.dagger.module.NetworkModule_RepositoryHolderFactory;
import zalroria.zalrirex.dagger.module.NetworkModule_UploadFileHolderFactory;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_MixClientService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UpdateAudioService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UpdateVideoService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadAudioForVipService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadAudioService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadVideoForVipService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadVideoService;
import zalroria.zalrirex.data.session.SessionRepositoryImp_Factory;
import zalroria.zalrirex.domain.session.AcademyUseCase;
import zalroria.zalrirex.domain.session.AcademyUseCase_Factory;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase_Factory;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase_Factory;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase_Factory;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase_Factory;
import zalroria.zalrirex.domain.session.GetAndroidLatencyUseCase;
import zalroria.zalrirex.domain.session.GetAndroidLatencyUseCase_Factory;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase_Factory;
import zalroria.zalrirex.domain.session.GetRecordingUseCase_Factory;
import zalroria.zalrirex.domain.session.GetRickestUsersUseCase_Factory;
import zalroria.zalrirex.domain.session.GetSongUseCase_Factory;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase_Factory;
import zalroria.zalrirex.domain.session.ZalrirexStoreUseCase_Factory;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase_Factory;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase_Factory;
import zalroria.zalrirex.domain.session.NewFeedUseCase_Factory;
import zalroria.zalrirex.domain.session.ReportIssueUseCase_Factory;
import zalroria.zalrirex.domain.session.StoreGcmUseCase_Factory;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase_Factory;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase_Factory;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase_Factory;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase_Factory;
import zalroria.zalrirex.executor.JobExecutor_Factory;
import zalroria.zalrirex.executor.UIThread_Factory;

/**
 * Root component. Each instance owns its own provider fields, so the one-instance behaviour set up
 * in initialize holds per component object. Two components would each build their own job
 * executor, UI thread and session repository.
 */
public final class DaggerAppComponent implements AppComponent{

    /**
     * Assigned in initialize through DoubleCheck, so every get() on this field returns the same
     * AcademyUseCase for the life of this component.
     */
    private Provider<AcademyUseCase> academyUseCaseProvider;

    /**
     * Subcomponent builder providers like this one are not memoized. Each get() hands back a new
     * builder, so values set on one builder never reach another injection.
     */
    private Provider<ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent.Builder> adminAndSpecialActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_ImageUserActivity.AlbumActivitySubcomponent.Builder> albumActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent.Builder> askDuetActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent.Builder>avatarChangeAcitivtySubcomponentBuilderProvider ;

    private Provider<ActivityBuilderModule_BlockUsersActivity.BlockUsersActivitySubcomponent.Builder> blockUsersActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent.Builder>chatPrivateAcitivitySubcomponentBuilderProvider ;

    private Provider<ActivityBuilderModule_ChatRoomActivity.ChatRoomActivitySubcomponent.Builder>chatRoomActivitySubcomponentBuilderProvider ;

    private Provider<ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex.ChooseTypeRecordingActivityOfZalrirexSubcomponent.Builder> chooseTypeRecordingActivityOfZalrirexSubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent.Builder> chooseTypeRecordingActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent.Builder> cleanUpAcitivtySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_CoinPayAcitivty.CoinPayAcitivtySubcomponent.Builder> coinPayAcitivtySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_CommentNotificationActivity.CommentNotificationActivitySubcomponent.Builder> commentNotificationActivitySubcomponentBuilderProvider;

    /**
     * Like every use-case provider here, this one shares the single session repository, job
     * executor and UI thread held by this component.
     */
    private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

    private Provider<ActivityBuilderModule_ContestActivity.ContestActivitySubcomponent.Builder> contestActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent.Builder> contestDetailsActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_CreateRoomsActivity.CreateRoomsActivitySubcomponent.Builder> createRoomsActivitySubcomponentBuilderProvider;

    /**
     * Memoized in initialize. Any state kept inside the CreateVideoUseCase instance is visible to
     * every activity or service injected from this component.
     */
    private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

    private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

    private Provider<ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent.Builder> displayImageActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent.Builder> editInfoUserActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent.Builder> editLyricForDuetActivityOfZalrirexSubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent.Builder> editLyricForDuetActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent.Builder> editRecordingActivityOfZalrirexSubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent.Builder> editRecordingActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_EnterCodeAcitivty.EnterCodeAcitivtySubcomponent.Builder> enterCodeAcitivtySubcomponentBuilderProvider;

    private Provider<ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent.Builder> enterMessageRecordingActivitySubcomponentBuilderProvider;

    private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

    /**
     * Memoized like the other use cases, so the GetAndroidLatencyUseCase instance is created once,
     * on the first get(), and reused after that.
     */
    private Provider<GetAndroidLatencyUseCase> getAndroidLatencyUseCaseProvider;

    /**
     * Wires every provider field from the builder's modules. It must finish before any field is
     * read. Until then the fields are null, and calling get() on one throws NullPointerException.
     */
    private void initialize(final Builder builder){

        // The subcomponent builder providers come first because they read no other field of this
        // component, so their order among themselves can change freely. Assigning them builds
        // nothing; a builder exists only once get() is called.
        this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Builder get() {
                // Returns a new builder on every call. A caller that needs the same builder twice
                // must keep its own reference.
                return new DaggerAppComponent.MainActivitySubcomponentBuilder();

            }
        };
        this.askDuetActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.AskDuetActivitySubcomponentBuilder();

            }
        };
        this.cleanUpAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.CleanUpAcitivtySubcomponentBuilder();

            }
        };
        this.rankActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_RankActivity.RankActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_RankActivity.RankActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.RankActivitySubcomponentBuilder();

            }
        };
        this.searchRoomActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_SearchRoomActivity.SearchRoomActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_SearchRoomActivity.SearchRoomActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.SearchRoomActivitySubcomponentBuilder();

            }
        };
        this.roomInfoActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.RoomInfoActivitySubcomponentBuilder();

            }
        };
        this.roomEditInfoActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_RoomEditInfoActivity.RoomEditInfoActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_RoomEditInfoActivity.RoomEditInfoActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.RoomEditInfoActivitySubcomponentBuilder();

            }
        };
        this.adminAndSpecialActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.AdminAndSpecialActivitySubcomponentBuilder();

            }
        };
        this.avatarChangeAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.AvatarChangeAcitivtySubcomponentBuilder();

            }
        };
        this.searchAcitivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_SearchAcitivity.SearchAcitivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_SearchAcitivity.SearchAcitivitySubcomponent.Builder get() {
                return new DaggerAppComponent.SearchAcitivitySubcomponentBuilder();

            }
        };
        this.chatPrivateAcitivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent.Builder get() {
                return new DaggerAppComponent.ChatPrivateAcitivitySubcomponentBuilder();

            }
        };
        this.createRoomsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_CreateRoomsActivity.CreateRoomsActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_CreateRoomsActivity.CreateRoomsActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.CreateRoomsActivitySubcomponentBuilder();

            }
        };
        this.chatRoomActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ChatRoomActivity.ChatRoomActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_ChatRoomActivity.ChatRoomActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.ChatRoomActivitySubcomponentBuilder();

            }
        };
        // The module spells it PkRoomActivity while the subcomponent and builder use
        // PKRoomActivity. Match the exact case when tracing this binding.
        this.pKRoomActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_PkRoomActivity.PKRoomActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_PkRoomActivity.PKRoomActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.PKRoomActivitySubcomponentBuilder();

            }
        };
        this.blockUsersActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_BlockUsersActivity.BlockUsersActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_BlockUsersActivity.BlockUsersActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.BlockUsersActivitySubcomponentBuilder();

            }
        };
        this.chooseTypeRecordingActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.ChooseTypeRecordingActivitySubcomponentBuilder();

            }
        };
        // The OfZalrirex variant has its own builder provider and builder class, separate from the
        // plain ChooseTypeRecordingActivity one above. Changing one binding leaves the other as it
        // is.
        this.chooseTypeRecordingActivityOfZalrirexSubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex.ChooseTypeRecordingActivityOfZalrirexSubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex.ChooseTypeRecordingActivityOfZalrirexSubcomponent.Builder get() {
                return new DaggerAppComponent.ChooseTypeRecordingActivityOfZalrirexSubcomponentBuilder();

            }
        };
        this.coinPayAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_CoinPayAcitivty.CoinPayAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_CoinPayAcitivty.CoinPayAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.CoinPayAcitivtySubcomponentBuilder();

            }
        };
        this.commentNotificationActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_CommentNotificationActivity.CommentNotificationActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_CommentNotificationActivity.CommentNotificationActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.CommentNotificationActivitySubcomponentBuilder();

            }
        };
        this.contestActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContestActivity.ContestActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_ContestActivity.ContestActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.ContestActivitySubcomponentBuilder();

            }
        };
        this.contestDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.ContestDetailsActivitySubcomponentBuilder();

            }
        };
        this.displayImageActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.DisplayImageActivitySubcomponentBuilder();

            }
        };
        this.editLyricForDuetActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.EditLyricForDuetActivitySubcomponentBuilder();

            }
        };
        this.editLyricForDuetActivityOfZalrirexSubcomponentBuilderProvider = new Provider<ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent.Builder get() {
                return new DaggerAppComponent.EditLyricForDuetActivityOfZalrirexSubcomponentBuilder();

            }
        };
        this.editRecordingActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.EditRecordingActivitySubcomponentBuilder();

            }
        };
        this.editRecordingActivityOfZalrirexSubcomponentBuilderProvider = new Provider<ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent.Builder get() {
                return new DaggerAppComponent.EditRecordingActivityOfZalrirexSubcomponentBuilder();

            }
        };
        this.enterMessageRecordingActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.EnterMessageRecordingActivitySubcomponentBuilder();

            }
        };
        this.lyricsEditorActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.LyricsEditorActivitySubcomponentBuilder();

            }
        };
        this.followerActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.FollowerActivitySubcomponentBuilder();

            }
        };
        this.followingActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.FollowingActivitySubcomponentBuilder();

            }
        };
        this.friendsListActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.FriendsListActivitySubcomponentBuilder();

            }
        };
        this.getAsk4DuetRecordingsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_GetAsk4DuetRecordingsActivity.GetAsk4DuetRecordingsActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_GetAsk4DuetRecordingsActivity.GetAsk4DuetRecordingsActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.GetAsk4DuetRecordingsActivitySubcomponentBuilder();

            }
        };
        this.getMyAsk4DuetRecordingsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity.GetMyAsk4DuetRecordingsActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity.GetMyAsk4DuetRecordingsActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.GetMyAsk4DuetRecordingsActivitySubcomponentBuilder();

            }
        };
        this.giftNotificationActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_GiftNotificationActivity.GiftNotificationActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_GiftNotificationActivity.GiftNotificationActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.GiftNotificationActivitySubcomponentBuilder();

            }
        };
        this.giftsAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_GiftsAcitivty.GiftsAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_GiftsAcitivty.GiftsAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.GiftsAcitivtySubcomponentBuilder();

            }
        };
        this.googlePayVIPAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_GooglePayVIPAcitivty.GooglePayVIPAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_GooglePayVIPAcitivty.GooglePayVIPAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.GooglePayVIPAcitivtySubcomponentBuilder();

            }
        };
        this.historyCoinPayAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_HistoryCoinPayAcitivty.HistoryCoinPayAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_HistoryCoinPayAcitivty.HistoryCoinPayAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.HistoryCoinPayAcitivtySubcomponentBuilder();

            }
        };
        this.inviteFriendAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_InviteFriendAcitivty.InviteFriendAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_InviteFriendAcitivty.InviteFriendAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.InviteFriendAcitivtySubcomponentBuilder();

            }
        };
        this.enterCodeAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_EnterCodeAcitivty.EnterCodeAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_EnterCodeAcitivty.EnterCodeAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.EnterCodeAcitivtySubcomponentBuilder();

            }
        };
        this.handleClickNotificationActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_HandleClickNotificationActivity.HandleClickNotificationActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_HandleClickNotificationActivity.HandleClickNotificationActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.HandleClickNotificationActivitySubcomponentBuilder();

            }
        };
        this.zalrirexWebActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ZalrirexWebActivity.ZalrirexWebActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_ZalrirexWebActivity.ZalrirexWebActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.ZalrirexWebActivitySubcomponentBuilder();

            }
        };
        // The module is named ImageUserActivity, but the subcomponent, builder and field use
        // AlbumActivity. Search by the subcomponent name when tracing this binding.
        this.albumActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ImageUserActivity.AlbumActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_ImageUserActivity.AlbumActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.AlbumActivitySubcomponentBuilder();

            }
        };
        this.informationAccounkitActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_InformationAccounkitActivity.InformationAccounkitActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_InformationAccounkitActivity.InformationAccounkitActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.InformationAccounkitActivitySubcomponentBuilder();

            }
        };
        this.levelAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_LevelAcitivty.LevelAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_LevelAcitivty.LevelAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.LevelAcitivtySubcomponentBuilder();

            }
        };
        this.likeNotificationActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_LikeNotificationActivity.LikeNotificationActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_LikeNotificationActivity.LikeNotificationActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.LikeNotificationActivitySubcomponentBuilder();

            }
        };
        this.listChatRoomsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ListChatRoomsActivity.ListChatRoomsActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_ListChatRoomsActivity.ListChatRoomsActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.ListChatRoomsActivitySubcomponentBuilder();

            }
        };
        this.nearByUserActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_NearByUserActivity.NearByUserActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_NearByUserActivity.NearByUserActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.NearByUserActivitySubcomponentBuilder();

            }
        };
        this.notificationActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_NotificationActivity.NotificationActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_NotificationActivity.NotificationActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.NotificationActivitySubcomponentBuilder();

            }
        };
        // Same kind of split as the album binding: the module is OnlineRecordingActivity, while
        // the subcomponent, builder and field say PlayerActivity.
        this.playerActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_OnlineRecordingActivity.PlayerActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_OnlineRecordingActivity.PlayerActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.PlayerActivitySubcomponentBuilder();

            }
        };
        this.optionOfVIPAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_OptionOfVIPAcitivty.OptionOfVIPAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_OptionOfVIPAcitivty.OptionOfVIPAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.OptionOfVIPAcitivtySubcomponentBuilder();

            }
        };
        this.otherAppsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_OtherAppsActivity.OtherAppsActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_OtherAppsActivity.OtherAppsActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.OtherAppsActivitySubcomponentBuilder();

            }
        };
        this.preparePlayerActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_PreparePlayerActivity.PreparePlayerActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_PreparePlayerActivity.PreparePlayerActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.PreparePlayerActivitySubcomponentBuilder();

            }
        };
        this.preparePlayerActivityOfZalrirexSubcomponentBuilderProvider = new Provider<ActivityBuilderModule_PreparePlayerActivityOfZalrirex.PreparePlayerActivityOfZalrirexSubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_PreparePlayerActivityOfZalrirex.PreparePlayerActivityOfZalrirexSubcomponent.Builder get() {
                return new DaggerAppComponent.PreparePlayerActivityOfZalrirexSubcomponentBuilder();

            }
        };
        this.recordActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_RecordActivity.RecordActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_RecordActivity.RecordActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.RecordActivitySubcomponentBuilder();

            }
        };
        this.recordActivityOfZalrirexSubcomponentBuilderProvider = new Provider<ActivityBuilderModule_RecordActivityOfZalrirex.RecordActivityOfZalrirexSubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_RecordActivityOfZalrirex.RecordActivityOfZalrirexSubcomponent.Builder get() {
                return new DaggerAppComponent.RecordActivityOfZalrirexSubcomponentBuilder();

            }
        };
        // The module is RecordingsForContestActivity, but the subcomponent, builder and field
        // carry the longer MyRecordingsForContestActivity name.
        this.myRecordingsForContestActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_RecordingsForContestActivity.MyRecordingsForContestActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_RecordingsForContestActivity.MyRecordingsForContestActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.MyRecordingsForContestActivitySubcomponentBuilder();

            }
        };
        this.settingActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.SettingActivitySubcomponentBuilder();

            }
        };
        this.topDuetActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_TopDuetActivity.TopDuetActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_TopDuetActivity.TopDuetActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.TopDuetActivitySubcomponentBuilder();

            }
        };
        this.topGiftsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_TopGiftsActivity.TopGiftsActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_TopGiftsActivity.TopGiftsActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.TopGiftsActivitySubcomponentBuilder();

            }
        };
        this.topUsersActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_TopUsersActivity.TopUsersActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_TopUsersActivity.TopUsersActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.TopUsersActivitySubcomponentBuilder();

            }
        };
        this.topRecordingsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_TopRecordingsActivity.TopRecordingsActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_TopRecordingsActivity.TopRecordingsActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.TopRecordingsActivitySubcomponentBuilder();

            }
        };
        this.uploadRecordingAudioActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_UploadRecordingAudioActivity.UploadRecordingAudioActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_UploadRecordingAudioActivity.UploadRecordingAudioActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.UploadRecordingAudioActivitySubcomponentBuilder();

            }
        };
        this.uploadRecordingVideoActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_UploadRecordingVideoActivity.UploadRecordingVideoActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_UploadRecordingVideoActivity.UploadRecordingVideoActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.UploadRecordingVideoActivitySubcomponentBuilder();

            }
        };
        this.userActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_UserActivity.UserActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_UserActivity.UserActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.UserActivitySubcomponentBuilder();

            }
        };
        this.viewNotificationActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_ViewNotificationActivity.ViewNotificationActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_ViewNotificationActivity.ViewNotificationActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.ViewNotificationActivitySubcomponentBuilder();

            }
        };
        this.walletAcitivtySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_WalletAcitivty.WalletAcitivtySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_WalletAcitivty.WalletAcitivtySubcomponent.Builder get() {
                return new DaggerAppComponent.WalletAcitivtySubcomponentBuilder();

            }
        };
        this.editInfoUserActivitySubcomponentBuilderProvider = new Provider<ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent.Builder>() {
            @Override
            public ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent.Builder get() {
                return new DaggerAppComponent.EditInfoUserActivitySubcomponentBuilder();

            }
        };
        // Service bindings follow the activity pattern: each get() returns a new builder, and
        // nothing is built until a builder is requested.
        this.mixClientServiceSubcomponentBuilderProvider = new Provider<ServiceBindingModule_MixClientService.MixClientServiceSubcomponent.Builder>() {
            @Override
            public ServiceBindingModule_MixClientService.MixClientServiceSubcomponent.Builder get() {
                return new DaggerAppComponent.MixClientServiceSubcomponentBuilder();

            }
        };
        this.uploadAudioServiceSubcomponentBuilderProvider = new Provider<ServiceBindingModule_UploadAudioService.UploadAudioServiceSubcomponent.Builder>() {
            @Override
            public ServiceBindingModule_UploadAudioService.UploadAudioServiceSubcomponent.Builder get() {
                return new DaggerAppComponent.UploadAudioServiceSubcomponentBuilder();

            }
        };
        this.uploadVideoServiceSubcomponentBuilderProvider = new Provider<ServiceBindingModule_UploadVideoService.UploadVideoServiceSubcomponent.Builder>() {
            @Override
            public ServiceBindingModule_UploadVideoService.UploadVideoServiceSubcomponent.Builder get() {
                return new DaggerAppComponent.UploadVideoServiceSubcomponentBuilder();

            }
        };
        this.updateAudioServiceSubcomponentBuilderProvider = new Provider<ServiceBindingModule_UpdateAudioService.UpdateAudioServiceSubcomponent.Builder>() {
            @Override
            public ServiceBindingModule_UpdateAudioService.UpdateAudioServiceSubcomponent.Builder get() {
                return new DaggerAppComponent.UpdateAudioServiceSubcomponentBuilder();

            }
        };
        this.updateVideoServiceSubcomponentBuilderProvider = new Provider<ServiceBindingModule_UpdateVideoService.UpdateVideoServiceSubcomponent.Builder>() {
            @Override
            public ServiceBindingModule_UpdateVideoService.UpdateVideoServiceSubcomponent.Builder get() {
                return new DaggerAppComponent.UpdateVideoServiceSubcomponentBuilder();

            }
        };
        // The VIP upload services have builders separate from the plain upload services above, so
        // each pair can be bound differently.
        this.uploadVideoForVipServiceSubcomponentBuilderProvider = new Provider<ServiceBindingModule_UploadVideoForVipService.UploadVideoForVipServiceSubcomponent.Builder>() {
            @Override
            public ServiceBindingModule_UploadVideoForVipService.UploadVideoForVipServiceSubcomponent.Builder get() {
                return new DaggerAppComponent.UploadVideoForVipServiceSubcomponentBuilder();

            }
        };
        this.uploadAudioForVipServiceSubcomponentBuilderProvider = new Provider<ServiceBindingModule_UploadAudioForVipService.UploadAudioForVipServiceSubcomponent.Builder>() {
            @Override
            public ServiceBindingModule_UploadAudioForVipService.UploadAudioForVipServiceSubcomponent.Builder get() {
                return new DaggerAppComponent.UploadAudioForVipServiceSubcomponentBuilder();

            }
        };
        // From here on, order matters. Each create() call receives the provider objects held in
        // the fields at that moment. A field must therefore be assigned before any line that
        // passes it; otherwise the factory is handed null and fails only on its first get().
        // DoubleCheck.provider wraps a factory so it runs on the first get(), and later calls
        // return that same object. So the JobExecutor is built on first use, not here.
        this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
        // Memoized like the job executor. Every use case below gets this one UI thread object.
        this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
        // Both holders are built from the same builder.networkModule instance, so the builder must
        // carry that module before initialize runs. Each holder is memoized separately: one
        // repository holder and one upload file holder per component.
        this.repositoryHolderProvider = DoubleCheck.provider(NetworkModule_RepositoryHolderFactory.create(builder.networkModule));
        // Must be assigned before the session repository line, which passes this field to its
        // factory.
        this.uploadFileHolderProvider = DoubleCheck.provider(NetworkModule_UploadFileHolderFactory.create(builder.networkModule));
        // Needs both holders to be assigned first. Memoized, so every use case below shares one
        // SessionRepositoryImp, and any state it keeps is shared across them.
        this.sessionRepositoryImpProvider = DoubleCheck.provider(SessionRepositoryImp_Factory.create(repositoryHolderProvider, (Provider) uploadFileHolderProvider));
        // Every use case takes the same three inputs in the same order: job executor, UI thread,
        // then session repository. All three fields are set above, so the use-case lines can be
        // reordered among themselves or appended to without breaking the wiring.
        this.googleSigninUseCaseProvider = DoubleCheck.provider(GoogleSigninUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        // Memoized like the rest. An activity and a service injected from this component receive
        // the same DeleteRecordingUseCase object.
        this.deleteRecordingUseCaseProvider = DoubleCheck.provider(DeleteRecordingUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.facebookSigninUseCaseProvider = DoubleCheck.provider(FacebookSigninUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.zaloSigninUseCaseProvider = DoubleCheck.provider(ZaloSigninUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.getSongUseCaseProvider = DoubleCheck.provider(GetSongUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.getRecordingUseCaseProvider = DoubleCheck.provider(GetRecordingUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.updateRecordingConfigureUseCaseProvider = DoubleCheck.provider(UpdateRecordingConfigureUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.updateFacebookFriendRelationshipUseCaseProvider = DoubleCheck.provider(UpdateFacebookFriendRelationshipUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.increaseSampleViewCounterUseCaseProvider = DoubleCheck.provider(IncreaseSampleViewCounterUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.increaseViewCounterUseCaseProvider = DoubleCheck.provider(IncreaseViewCounterUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.getFirebaseTokenUseCaseProvider = DoubleCheck.provider(GetFirebaseTokenUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.updateContactsUseCaseProvider = DoubleCheck.provider(UpdateContactsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        // The field type says ConfirmConnectUsingFaceBookUseCase with a capital B. Match that
        // spelling when adding a binding for it.
        this.confirmConnectUsingFaceBookUseCaseProvider = DoubleCheck.provider(ConfirmConnectUsingFaceBookUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.reportIssueUseCaseProvider = DoubleCheck.provider(ReportIssueUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.createVideoUseCaseProvider = DoubleCheck.provider(CreateVideoUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        // The latency value is fetched through the same session repository as every other call.
        // Replacing that repository changes what this use case reports as well.
        this.getAndroidLatencyUseCaseProvider = DoubleCheck.provider(GetAndroidLatencyUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.academyUseCaseProvider = DoubleCheck.provider(AcademyUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.zalrirexStoreUseCaseProvider = DoubleCheck.provider(ZalrirexStoreUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        this.newFeedUseCaseProvider = DoubleCheck.provider(NewFeedUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        // The factory and field carry the name GetRickestUsersUseCase as it stands. Search with
        // that spelling to find the matching class.
        this.getRickestUsersUseCaseProvider = DoubleCheck.provider(GetRickestUsersUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
        // Last step of initialize. No line above reads this field, so new use cases can be
        // appended here, as long as they come after the three shared providers they receive.
        this.storeGcmUseCaseProvider = DoubleCheck.provider(StoreGcmUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    }
}
