package zalroria.zalrirex.dagger;

import javax.inject.Provider;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UpdateAudioService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UpdateVideoService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadAudioForVipService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadAudioService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadVideoForVipService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadVideoService;
import zalroria.zalrirex.data.auth.RepositoryHolder;
import zalroria.zalrirex.data.auth.UploadFileHolder;
import zalroria.zalrirex.data.session.SessionRepositoryImp;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase;
import zalroria.zalrirex.domain.session.RemoveRecordingFromContestUseCase;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.RestoreLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.SearchAsk4DuetRecordingsUseCase;
import zalroria.zalrirex.domain.session.SearchLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsByKeywordYokaraUseCase;
import zalroria.zalrirex.domain.session.SearchSongsFromChannelsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsUseCase;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;
import zalroria.zalrirex.domain.session.SearchUserUseCase;
import zalroria.zalrirex.domain.session.SellGiftUseCase;
import zalroria.zalrirex.domain.session.SendCommentUseCase;
import zalroria.zalrirex.domain.session.SendGiftInLiveRoomUseCase;
import zalroria.zalrirex.domain.session.SendGiftInPKRoomUseCase;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase;
import zalroria.zalrirex.domain.session.SendLikeUseCase;
import zalroria.zalrirex.domain.session.SetAvatarFrameUseCase;
import zalroria.zalrirex.domain.session.SetReferralCodeUseCase;
import zalroria.zalrirex.domain.session.StoreGcmUseCase;
import zalroria.zalrirex.domain.session.SubcribeIAPVipUseCase;
import zalroria.zalrirex.domain.session.TopAskDuetUseCase;
import zalroria.zalrirex.domain.session.TopRecordingUseCase;
import zalroria.zalrirex.domain.session.TopSongsUseCase;
import zalroria.zalrirex.domain.session.TopUserUseCase;
import zalroria.zalrirex.domain.session.TopUsersInLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.TrendRecordingUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;
import zalroria.zalrirex.domain.session.UnjoinLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.UpdateAccountInfoUseCase;
import zalroria.zalrirex.domain.session.UpdateAccountKitSigninUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateLiveRoomPropertyUseCase;
import zalroria.zalrirex.domain.session.UpdateLocationUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingInformationUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingUseCase;
import zalroria.zalrirex.domain.session.UploadRecordingUseCase;
import zalroria.zalrirex.domain.session.VisaUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;
import zalroria.zalrirex.executor.UIThread;
import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivity;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.activity.OptionOfVIPAcitivty;
import zalroria.zalrirex.app.view.activity.SettingActivity;
import zalroria.zalrirex.app.view.album.AlbumActivity;
import zalroria.zalrirex.app.view.album.DisplayImageActivity;
import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.avatar.AvatarChangeAcitivty;
import zalroria.zalrirex.app.view.blockuser.BlockUsersActivity;
import zalroria.zalrirex.app.view.bxh.RankActivity;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialActivity;
import zalroria.zalrirex.app.view.chatroom.creatroom.CreateRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.editinfo.RoomEditInfoActivity;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.chatroom.search.SearchRoomActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.cleanup.CleanUpAcitivty;
import zalroria.zalrirex.app.view.coinpay.CoinPayAcitivty;
import zalroria.zalrirex.app.view.contest.ContestActivity;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;
import zalroria.zalrirex.app.view.editinforuser.EditInfoUserActivity;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivity;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivityOfZalrirex;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.entercode.EnterCodeAcitivty;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.followeruser.FollowerActivity;
import zalroria.zalrirex.app.view.followinguser.FollowingActivity;
import zalroria.zalrirex.app.view.friendlist.FriendsListActivity;
import zalroria.zalrirex.app.view.getaskduet.GetAsk4DuetRecordingsActivity;
import zalroria.zalrirex.app.view.getmyaskduet.GetMyAsk4DuetRecordingsActivity;
import zalroria.zalrirex.app.view.gift.GiftsAcitivty;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.historyicoin.HistoryCoinPayAcitivty;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendAcitivty;
import zalroria.zalrirex.app.view.lyriceditor.LyricsEditorActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.nearby.NearByUserActivity;
import zalroria.zalrirex.app.view.notification.CommentNotificationActivity;
import zalroria.zalrirex.app.view.notification.GiftNotificationActivity;
import zalroria.zalrirex.app.view.notification.LikeNotificationActivity;
import zalroria.zalrirex.app.view.notification.NotificationActivity;
import zalroria.zalrirex.app.view.notification.ViewNotificationActivity;
import zalroria.zalrirex.app.view.otherapp.OtherAppsActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivity;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex;
import zalroria.zalrirex.app.view.record.RecordActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex;
import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestActivity;
import zalroria.zalrirex.app.view.search.SearchAcitivity;
import zalroria.zalrirex.app.view.service.MixClientService;
import zalroria.zalrirex.app.view.service.UpdateAudioService;
import zalroria.zalrirex.app.view.service.UpdateVideoService;
import zalroria.zalrirex.app.view.service.UploadAudioForVipService;
import zalroria.zalrirex.app.view.service.UploadAudioService;
import zalroria.zalrirex.app.view.service.UploadVideoForVipService;
import zalroria.zalrirex.app.view.service.UploadVideoService;
import zalroria.zalrirex.app.view.topRecording.TopRecordingsActivity;
import zalroria.zalrirex.app.view.topduet.TopDuetActivity;
import zalroria.zalrirex.app.view.topgift.TopGiftsActivity;
import zalroria.zalrirex.app.view.topuser.TopUsersActivity;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingAudioActivity;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingVideoActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import dagger.internal.DoubleCheck;
import zalroria.zalrirex.dagger.module.NetworkModule_RepositoryHolderFactory;
import zalroria.zalrirex.dagger.module.NetworkModule_UploadFileHolderFactory;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_MixClientService;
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
import zalroria.zalrirex.domain.session.AccountKitSigninUseCase;
import zalroria.zalrirex.domain.session.AccountKitSigninUseCase_Factory;
import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.AddFriendUseCase_Factory;
import zalroria.zalrirex.domain.session.AddRecordingToContestUseCase;
import zalroria.zalrirex.domain.session.AddRecordingToContestUseCase_Factory;
import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase_Factory;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.AllGiftUseCase_Factory;
import zalroria.zalrirex.domain.session.AllUserGiftUseCase;
import zalroria.zalrirex.domain.session.AllUserGiftUseCase_Factory;
import zalroria.zalrirex.domain.session.Ask4DuetRecordingOfSongUseCase;
import zalroria.zalrirex.domain.session.Ask4DuetRecordingOfSongUseCase_Factory;
import zalroria.zalrirex.domain.session.AvatarFrameUseCase;
import zalroria.zalrirex.domain.session.AvatarFrameUseCase_Factory;
import zalroria.zalrirex.domain.session.BankUseCase;
import zalroria.zalrirex.domain.session.BankUseCase_Factory;
import zalroria.zalrirex.domain.session.BlockNickUseCase;
import zalroria.zalrirex.domain.session.BlockNickUseCase_Factory;
import zalroria.zalrirex.domain.session.BuyIAPUseCase;
import zalroria.zalrirex.domain.session.BuyIAPUseCase_Factory;
import zalroria.zalrirex.domain.session.BuyVipUseCase;
import zalroria.zalrirex.domain.session.BuyVipUseCase_Factory;
import zalroria.zalrirex.domain.session.CardPaymentStatusUseCase;
import zalroria.zalrirex.domain.session.CardPaymentStatusUseCase_Factory;
import zalroria.zalrirex.domain.session.CardPaymentUseCase;
import zalroria.zalrirex.domain.session.CardPaymentUseCase_Factory;
import zalroria.zalrirex.domain.session.ContestRecordingUseCase;
import zalroria.zalrirex.domain.session.ContestRecordingUseCase_Factory;
import zalroria.zalrirex.domain.session.CreateLiveRoomUseCase;
import zalroria.zalrirex.domain.session.CreateLiveRoomUseCase_Factory;
import zalroria.zalrirex.domain.session.DeleteLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.DeleteLiveRoomContestUseCase_Factory;
import zalroria.zalrirex.domain.session.DeleteLiveRoomUseCase;
import zalroria.zalrirex.domain.session.DeleteLiveRoomUseCase_Factory;
import zalroria.zalrirex.domain.session.DisconnectFacebookAccountUseCase;
import zalroria.zalrirex.domain.session.DisconnectFacebookAccountUseCase_Factory;
import zalroria.zalrirex.domain.session.FileUploadAudioMixClientUseCase;
import zalroria.zalrirex.domain.session.FileUploadAudioMixClientUseCase_Factory;
import zalroria.zalrirex.domain.session.FileUploadAudioUseCase;
import zalroria.zalrirex.domain.session.FileUploadAudioUseCase_Factory;
import zalroria.zalrirex.domain.session.FileUploadForVipAudioUseCase;
import zalroria.zalrirex.domain.session.FileUploadForVipAudioUseCase_Factory;
import zalroria.zalrirex.domain.session.FileUploadForVipVideoUseCase;
import zalroria.zalrirex.domain.session.FileUploadForVipVideoUseCase_Factory;
import zalroria.zalrirex.domain.session.FileUploadVideoUseCase;
import zalroria.zalrirex.domain.session.FileUploadVideoUseCase_Factory;
import zalroria.zalrirex.domain.session.FollowerUserUseCase;
import zalroria.zalrirex.domain.session.FollowerUserUseCase_Factory;
import zalroria.zalrirex.domain.session.FollowingUserUseCase;
import zalroria.zalrirex.domain.session.FollowingUserUseCase_Factory;
import zalroria.zalrirex.domain.session.GetAccountInfoUseCase;
import zalroria.zalrirex.domain.session.GetAccountInfoUseCase_Factory;
import zalroria.zalrirex.domain.session.GetAllFollowingUsersUseCase;
import zalroria.zalrirex.domain.session.GetAllFollowingUsersUseCase_Factory;
import zalroria.zalrirex.domain.session.GetAllLiveRoomContestsUseCase;
import zalroria.zalrirex.domain.session.GetAllLiveRoomContestsUseCase_Factory;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase_Factory;
import zalroria.zalrirex.domain.session.GetBackgroundUrlsUseCase;
import zalroria.zalrirex.domain.session.GetBackgroundUrlsUseCase_Factory;
import zalroria.zalrirex.domain.session.GetBpmAndKeyUseCase;
import zalroria.zalrirex.domain.session.GetBpmAndKeyUseCase_Factory;
import zalroria.zalrirex.domain.session.GetContestUseCase;
import zalroria.zalrirex.domain.session.GetContestUseCase_Factory;
import zalroria.zalrirex.domain.session.GetContestsUseCase;
import zalroria.zalrirex.domain.session.GetContestsUseCase_Factory;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase_Factory;
import zalroria.zalrirex.domain.session.GetFriendsStatusUseCase;
import zalroria.zalrirex.domain.session.GetFriendsStatusUseCase_Factory;
import zalroria.zalrirex.domain.session.GetHotDuetUseCase;
import zalroria.zalrirex.domain.session.GetHotDuetUseCase_Factory;
import zalroria.zalrirex.domain.session.GetHotLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.GetHotLiveRoomsUseCase_Factory;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase_Factory;
import zalroria.zalrirex.domain.session.GetMyAndRecentLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.GetMyAndRecentLiveRoomsUseCase_Factory;
import zalroria.zalrirex.domain.session.GetMyAsk4DuetUseCase;
import zalroria.zalrirex.domain.session.GetMyAsk4DuetUseCase_Factory;
import zalroria.zalrirex.domain.session.GetNewDuetUseCase;
import zalroria.zalrirex.domain.session.GetNewDuetUseCase_Factory;
import zalroria.zalrirex.domain.session.GetNotificationUseCase;
import zalroria.zalrirex.domain.session.GetNotificationUseCase_Factory;
import zalroria.zalrirex.domain.session.GetPairingCodeUseCase;
import zalroria.zalrirex.domain.session.GetPairingCodeUseCase_Factory;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase_Factory;
import zalroria.zalrirex.domain.session.GetSuggestedSongUseCase;
import zalroria.zalrirex.domain.session.GetSuggestedSongUseCase_Factory;
import zalroria.zalrirex.domain.session.GetTopLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.GetTopLiveRoomsUseCase_Factory;
import zalroria.zalrirex.domain.session.GetUrlSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlSongUseCase_Factory;
import zalroria.zalrirex.domain.session.GetUrlYoutubeOldUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeOldUseCase_Factory;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase_Factory;
import zalroria.zalrirex.domain.session.HotAppUseCase;
import zalroria.zalrirex.domain.session.HotAppUseCase_Factory;
import zalroria.zalrirex.domain.session.IcoinHistoryUseCase;
import zalroria.zalrirex.domain.session.IcoinHistoryUseCase_Factory;
import zalroria.zalrirex.domain.session.JoinContestUseCase;
import zalroria.zalrirex.domain.session.JoinContestUseCase_Factory;
import zalroria.zalrirex.domain.session.JoinLiveRoomContestUseCase_Factory;
import zalroria.zalrirex.domain.session.LastestVersionUseCase_Factory;
import zalroria.zalrirex.domain.session.MyRecordingUseCase_Factory;
import zalroria.zalrirex.domain.session.MyRecordingsForContestUseCase_Factory;
import zalroria.zalrirex.domain.session.NearByUserUseCase_Factory;
import zalroria.zalrirex.domain.session.OtherAppUseCase_Factory;
import zalroria.zalrirex.domain.session.PushNotiUseCase_Factory;
import zalroria.zalrirex.domain.session.RateLyricUseCase_Factory;
import zalroria.zalrirex.domain.session.RecordingOfSongUseCase_Factory;
import zalroria.zalrirex.domain.session.RelateVideoUseCase_Factory;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase_Factory;
import zalroria.zalrirex.domain.session.RemoveRecordingFromContestUseCase_Factory;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase_Factory;
import zalroria.zalrirex.domain.session.RestoreLiveRoomContestUseCase_Factory;
import zalroria.zalrirex.domain.session.SearchAsk4DuetRecordingsUseCase_Factory;
import zalroria.zalrirex.domain.session.SearchLiveRoomsUseCase_Factory;
import zalroria.zalrirex.domain.session.SearchSongsByKeywordYokaraUseCase_Factory;
import zalroria.zalrirex.domain.session.SearchSongsFromChannelsUseCase_Factory;
import zalroria.zalrirex.domain.session.SearchSongsUseCase_Factory;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase_Factory;
import zalroria.zalrirex.domain.session.SearchUserUseCase_Factory;
import zalroria.zalrirex.domain.session.SellGiftUseCase_Factory;
import zalroria.zalrirex.domain.session.SendCommentUseCase_Factory;
import zalroria.zalrirex.domain.session.SendGiftInLiveRoomUseCase_Factory;
import zalroria.zalrirex.domain.session.SendGiftInPKRoomUseCase_Factory;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase_Factory;
import zalroria.zalrirex.domain.session.SendLikeUseCase_Factory;
import zalroria.zalrirex.domain.session.SetAvatarFrameUseCase_Factory;
import zalroria.zalrirex.domain.session.SetReferralCodeUseCase_Factory;
import zalroria.zalrirex.domain.session.SubcribeIAPVipUseCase_Factory;
import zalroria.zalrirex.domain.session.TopAskDuetUseCase_Factory;
import zalroria.zalrirex.domain.session.TopRecordingUseCase_Factory;
import zalroria.zalrirex.domain.session.TopSongsUseCase_Factory;
import zalroria.zalrirex.domain.session.TopUserUseCase_Factory;
import zalroria.zalrirex.domain.session.TopUsersInLiveRoomsUseCase_Factory;
import zalroria.zalrirex.domain.session.TrendRecordingUseCase_Factory;
import zalroria.zalrirex.domain.session.UnblockNickUseCase_Factory;
import zalroria.zalrirex.domain.session.UnjoinLiveRoomContestUseCase_Factory;
import zalroria.zalrirex.domain.session.UpdateAccountInfoUseCase_Factory;
import zalroria.zalrirex.domain.session.UpdateAccountKitSigninUseCase_Factory;
import zalroria.zalrirex.domain.session.UpdateLiveRoomPropertyUseCase_Factory;
import zalroria.zalrirex.domain.session.UpdateLocationUseCase_Factory;
import zalroria.zalrirex.domain.session.UpdateRecordingInformationUseCase_Factory;
import zalroria.zalrirex.domain.session.UpdateRecordingUseCase_Factory;
import zalroria.zalrirex.domain.session.UploadRecordingUseCase_Factory;
import zalroria.zalrirex.domain.session.VisaUseCase_Factory;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase_Factory;
import zalroria.zalrirex.executor.JobExecutor;
import dagger.internal.Preconditions;
import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.app.main.MyApplication_MembersInjector;
import zalroria.zalrirex.app.view.service.BaseService_MembersInjector;
import zalroria.zalrirex.app.view.service.ServicePresenter;
import zalroria.zalrirex.app.view.service.UpdateAudioService_MembersInjector;
import zalroria.zalrirex.app.view.service.UpdateVideoService_MembersInjector;
import zalroria.zalrirex.app.view.service.UploadAudioForVipService_MembersInjector;
import zalroria.zalrirex.app.view.service.UploadAudioService_MembersInjector;
import zalroria.zalrirex.app.view.service.UploadVideoForVipService_MembersInjector;
import zalroria.zalrirex.app.view.service.UploadVideoService_MembersInjector;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.editinforuser.EditInfoUserActivity_MembersInjector;
import zalroria.zalrirex.app.view.editinforuser.EditInfoUserPresenter;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider_BankFragment;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider_GooglePayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider_MobileCardFragment;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider_MomoPayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider_VietcombankFragment;
import zalroria.zalrirex.app.view.wallet.WalletPresenter;
import zalroria.zalrirex.app.view.wallet.bank.BankFragment;
import zalroria.zalrirex.app.view.wallet.bank.BankFragment_MembersInjector;
import zalroria.zalrirex.app.view.wallet.bank.BankPresenter;
import zalroria.zalrirex.app.view.wallet.googlepay.GooglePayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.mobilecard.MobileCardFragment;
import zalroria.zalrirex.app.view.wallet.mobilecard.MobileCardFragment_MembersInjector;
import zalroria.zalrirex.app.view.wallet.mobilecard.MobileCardPresenter;
import zalroria.zalrirex.app.view.wallet.momo.MomoPayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.vietcombank.VietcombankFragment;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.app.view.notification.NotificationPresenter;
import zalroria.zalrirex.app.view.notification.ViewNotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingPresenter;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingVideoActivity_MembersInjector;
import zalroria.zalrirex.app.view.user.UserActivity_MembersInjector;
import zalroria.zalrirex.app.view.user.UserPresenter;
import zalroria.zalrirex.app.view.user.UserProvider_UserAlbumFragment;
import zalroria.zalrirex.app.view.user.UserProvider_UserRecordingFragment;
import zalroria.zalrirex.app.view.user.UserRecordingFragment;
import zalroria.zalrirex.app.view.user.album.UserAlbumFragment;
import zalroria.zalrirex.app.view.topRecording.TopRecordingPresenter;
import zalroria.zalrirex.app.view.topRecording.TopRecordingsActivity_MembersInjector;
import zalroria.zalrirex.app.view.topduet.TopDuetActivity_MembersInjector;
import zalroria.zalrirex.app.view.topduet.TopDuetPresenter;
import zalroria.zalrirex.app.view.topuser.TopUsersActivity_MembersInjector;
import zalroria.zalrirex.app.view.topuser.TopUsersPresenter;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingAudioActivity_MembersInjector;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex_MembersInjector;
import zalroria.zalrirex.app.view.record.RecordActivity_MembersInjector;
import zalroria.zalrirex.app.view.record.RecordPresenter;
import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestActivity_MembersInjector;
import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestPresenter;
import zalroria.zalrirex.domain.session.MyRecordingsForContestUseCase;
import zalroria.zalrirex.app.view.otherapp.OtherAppsActivity_MembersInjector;
import zalroria.zalrirex.app.view.otherapp.OtherAppsPresenter;
import zalroria.zalrirex.app.view.player.PlayerPresenter;
import zalroria.zalrirex.app.view.player.PlayerProvider_GiftShopFragment;
import zalroria.zalrirex.app.view.player.gift.GiftShopFragment;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivityOfZalrirex_MembersInjector;
import zalroria.zalrirex.app.view.prepare.PreparePlayerActivity_MembersInjector;
import zalroria.zalrirex.app.view.prepare.PreparePlayerPresenter;
import zalroria.zalrirex.domain.session.OtherAppUseCase;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_ContestRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_HotRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_MyRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomProvider_TopRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsPresenter;
import zalroria.zalrirex.app.view.chatroom.list.contest.ContestRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.hot.HotRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomFragment;
import zalroria.zalrirex.app.view.nearby.NearByUserActivity_MembersInjector;
import zalroria.zalrirex.app.view.nearby.NearByUserPresenter;
import zalroria.zalrirex.app.view.notification.NotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.player.PlayerActivity_MembersInjector;
import zalroria.zalrirex.app.view.player.gift.GiftShopFragment_MembersInjector;
import zalroria.zalrirex.app.view.player.gift.GiftShopPresenter;
import zalroria.zalrirex.domain.session.NearByUserUseCase;
import zalroria.zalrirex.app.view.accountkit.InformationAccounkitPresenter;
import zalroria.zalrirex.app.view.chatroom.list.contest.ContestRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.list.contest.ContestRoomsPresenter;
import zalroria.zalrirex.app.view.chatroom.list.hot.HotRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.list.hot.HotRoomsPresenter;
import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomsPresenter;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomsPresenter;
import zalroria.zalrirex.app.view.notification.LikeNotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivity_MembersInjector;
import zalroria.zalrirex.app.view.album.AlbumActivity_MembersInjector;
import zalroria.zalrirex.app.view.album.AlbumPresenter;
import zalroria.zalrirex.app.view.entercode.EnterCodeAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.entercode.EnterCodePresenter;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationPresenter;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendPresenter;
import zalroria.zalrirex.app.view.gift.GiftsAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.gift.GiftsPresenter;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPPresenter;
import zalroria.zalrirex.app.view.historyicoin.HistoryCoinPayAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.historyicoin.HistoryCoinPayPresenter;
import zalroria.zalrirex.app.view.notification.GiftNotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.followeruser.FollowerActivity_MembersInjector;
import zalroria.zalrirex.app.view.followeruser.FollowerPresenter;
import zalroria.zalrirex.app.view.followinguser.FollowingActivity_MembersInjector;
import zalroria.zalrirex.app.view.followinguser.FollowingPresenter;
import zalroria.zalrirex.app.view.friendlist.FriendsListActivity_MembersInjector;
import zalroria.zalrirex.app.view.friendlist.FriendsListPresenter;
import zalroria.zalrirex.app.view.getaskduet.GetAsk4DuetRecordingsActivity_MembersInjector;
import zalroria.zalrirex.app.view.getaskduet.GetAsk4DuetRecordingsPresenter;
import zalroria.zalrirex.app.view.getmyaskduet.GetMyAsk4DuetRecordingsActivity_MembersInjector;
import zalroria.zalrirex.app.view.getmyaskduet.GetMyAsk4DuetRecordingsPresenter;
import zalroria.zalrirex.app.view.editrecording.EditDelayFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingPresenter;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_CheckDelayStreamFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectAutotuneFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectBoleroFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectKaraokeFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectLiveFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectRemixFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectStudioFragment;
import zalroria.zalrirex.app.view.editrecording.EditRecordingProvider_EffectSuperbassFragment;
import zalroria.zalrirex.app.view.editrecording.EffectAutotuneFragment;
import zalroria.zalrirex.app.view.editrecording.EffectBoleroFragment;
import zalroria.zalrirex.app.view.editrecording.EffectKaraokeFragment;
import zalroria.zalrirex.app.view.editrecording.EffectLiveFragment;
import zalroria.zalrirex.app.view.editrecording.EffectRemixFragment;
import zalroria.zalrirex.app.view.editrecording.EffectStudioFragment;
import zalroria.zalrirex.app.view.editrecording.EffectSuperbassFragment;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity_MembersInjector;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingPresenter;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex_MembersInjector;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity_MembersInjector;
import zalroria.zalrirex.app.view.album.DisplayImageActivity_MembersInjector;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailProvider_ContestDetailsFragment;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailProvider_ContestRecordingsFragment;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsAPresenter;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity_MembersInjector;
import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsFragment;
import zalroria.zalrirex.app.view.contestdetail.recording.ContestRecordingsFragment;
import zalroria.zalrirex.app.view.contestdetail.recording.ContestRecordingsFragment_MembersInjector;
import zalroria.zalrirex.app.view.contestdetail.recording.ContestRecordingsPresenter;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivityOfZalrirex_MembersInjector;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivity_MembersInjector;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetPresenter;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityProvider_RecordingOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingPresenter;
import zalroria.zalrirex.app.view.choosetype.ask4duet.Ask4DuetRecordingsOfSongFragment;
import zalroria.zalrirex.app.view.choosetype.recordingofsong.RecordingOfSongFragment;
import zalroria.zalrirex.app.view.coinpay.CoinPayAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.coinpay.CoinPayPresenter;
import zalroria.zalrirex.app.view.contest.ContestActivity_MembersInjector;
import zalroria.zalrirex.app.view.contest.ContestPresenter;
import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsFragment_MembersInjector;
import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsPresenter;
import zalroria.zalrirex.app.view.notification.CommentNotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex_MembersInjector;
import zalroria.zalrirex.app.view.choosetype.ask4duet.Ask4DuetRecordingsOfSongFragment_MembersInjector;
import zalroria.zalrirex.app.view.choosetype.ask4duet.Ask4DuetRecordingsOfSongPresenter;
import zalroria.zalrirex.app.view.choosetype.recordingofsong.RecordingOfSongFragment_MembersInjector;
import zalroria.zalrirex.app.view.choosetype.recordingofsong.RecordingOfSongPresenter;
import zalroria.zalrirex.domain.session.RecordingOfSongUseCase;
import zalroria.zalrirex.app.view.blockuser.BlockUsersActivity_MembersInjector;
import zalroria.zalrirex.app.view.blockuser.BlockUsersPresenter;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomPresenter;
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
import zalroria.zalrirex.domain.session.JoinLiveRoomContestUseCase;
import zalroria.zalrirex.app.view.chatroom.ChatRoomPresenter;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_ChooseBeatToChatRoomFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_GiftRoomFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_SearchSongFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomProvider_UserRoomFragment;
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomFragment;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomFragment;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomPresenter;
import zalroria.zalrirex.app.view.pkroom.gift.GiftPKRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.pkroom.gift.GiftPKRoomPresenter;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomPresenter;
import zalroria.zalrirex.app.view.chatroom.creatroom.CreateRoomsActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.creatroom.CreateRoomsPresenter;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomFragment_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomPresenter;
import zalroria.zalrirex.app.view.avatar.AvatarChangePresenter;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity_MembersInjector;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivatePresenter;
import zalroria.zalrirex.app.view.search.SearchAcitivity_MembersInjector;
import zalroria.zalrirex.app.view.search.SearchPresenter;
import zalroria.zalrirex.app.view.search.SearchProvider_SearchSongFragment;
import zalroria.zalrirex.app.view.search.SearchProvider_SearchUserFragment;
import zalroria.zalrirex.app.view.search.user.SearchUserFragment;
import zalroria.zalrirex.app.view.search.user.SearchUserFragment_MembersInjector;
import zalroria.zalrirex.app.view.search.user.SearchUserPresenter;
import zalroria.zalrirex.domain.session.PushNotiUseCase;
import zalroria.zalrirex.app.view.avatar.AvatarChangeAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.bxh.RankActivityProvider_GiftRealTimeFragment;
import zalroria.zalrirex.app.view.bxh.RankActivityProvider_RankPassFragment;
import zalroria.zalrirex.app.view.bxh.RankActivityProvider_RankRealtimeFragment;
import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialPresenter;
import zalroria.zalrirex.app.view.chatroom.editinfo.RoomEditInfoActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.editinfo.RoomEditInfoPresenter;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoPresenter;
import zalroria.zalrirex.app.view.chatroom.search.SearchRoomActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.search.SearchRoomPresenter;
import zalroria.zalrirex.app.view.askduet.AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.hotduet.GetHotDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.newduet.GetNewDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.bxh.gift.GiftRealTimeFragment;
import zalroria.zalrirex.app.view.bxh.gift.GiftRealTimeFragment_MembersInjector;
import zalroria.zalrirex.app.view.bxh.gift.GiftRealTimePresenter;
import zalroria.zalrirex.app.view.bxh.pass.RankPassFragment;
import zalroria.zalrirex.app.view.bxh.pass.RankPassFragment_MembersInjector;
import zalroria.zalrirex.app.view.bxh.pass.RankPassPresenter;
import zalroria.zalrirex.app.view.bxh.realtime.RankRealTimePresenter;
import zalroria.zalrirex.app.view.bxh.realtime.RankRealtimeFragment;
import zalroria.zalrirex.app.view.bxh.realtime.RankRealtimeFragment_MembersInjector;
import zalroria.zalrirex.app.view.askduet.hotduet.GetHotDuetRecordingsOfRecordingFragment_MembersInjector;
import zalroria.zalrirex.app.view.askduet.hotduet.GetHotDuetRecordingsOfRecordingPresenter;
import zalroria.zalrirex.app.view.askduet.newduet.GetNewDuetRecordingsOfRecordingFragment_MembersInjector;
import zalroria.zalrirex.app.view.askduet.newduet.GetNewDuetRecordingsOfRecordingPresenter;
import zalroria.zalrirex.app.view.main.MainProvider_ChatFragment;
import zalroria.zalrirex.app.view.main.MainProvider_ChatHeaderFragment;
import zalroria.zalrirex.app.view.main.MainProvider_FavoriteFragment;
import zalroria.zalrirex.app.view.main.MainProvider_MyAlbumFragment;
import zalroria.zalrirex.app.view.main.MainProvider_MyInfomationFragment;
import zalroria.zalrirex.app.view.main.MainProvider_MyRecordingFragment;
import zalroria.zalrirex.app.view.main.MainProvider_NewFeedFragment;
import zalroria.zalrirex.app.view.main.MainProvider_NewFeedHeaderFragment;
import zalroria.zalrirex.app.view.main.MainProvider_PlaylistFragment;
import zalroria.zalrirex.app.view.main.MainProvider_SearchFragment;
import zalroria.zalrirex.app.view.main.MainProvider_SongFragment;
import zalroria.zalrirex.app.view.main.MainProvider_TopAsk4DuetRecordingsFragment;
import zalroria.zalrirex.app.view.main.MainProvider_TrendHeaderFragment;
import zalroria.zalrirex.app.view.main.MainProvider_TrendRecordingsFragment;
import zalroria.zalrirex.app.view.main.PlaylistFragment;
import zalroria.zalrirex.app.view.main.chat.ChatFragment;
import zalroria.zalrirex.app.view.main.chat.ChatHeaderFragment;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedFragment;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderFragment;
import zalroria.zalrirex.app.view.main.song.SongFragment;
import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;
import zalroria.zalrirex.app.view.main.song.topaskduet.TopAsk4DuetRecordingsFragment;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;
import zalroria.zalrirex.app.view.main.trend.TrendHeaderFragment;
import zalroria.zalrirex.app.view.main.trend.TrendRecordingsFragment;
import zalroria.zalrirex.app.view.main.user.MyInfomationFragment;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.main.user.album.MyAlbumFragment;
import zalroria.zalrirex.app.view.main.MainActivity_MembersInjector;
import zalroria.zalrirex.app.view.main.MainPresenter;
import zalroria.zalrirex.app.view.main.trend.TrendRecordingsFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.trend.TrendRecordingsPresenter;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.user.MyRecordingPresenter;
import zalroria.zalrirex.app.view.main.user.album.MyAlbumFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.user.album.MyAlbumPresenter;
import zalroria.zalrirex.domain.session.GetRickestUsersUseCase;
import zalroria.zalrirex.domain.session.ZalrirexStoreUseCase;
import zalroria.zalrirex.domain.session.MyRecordingUseCase;
import zalroria.zalrirex.domain.session.NewFeedUseCase;
import zalroria.zalrirex.domain.session.RateLyricUseCase;
import zalroria.zalrirex.domain.session.RelateVideoUseCase;
import android.app.Application;
import zalroria.zalrirex.app.view.main.chat.ChatHeaderFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderPresenter;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedPresenter;
import zalroria.zalrirex.app.view.main.song.topaskduet.TopAsk4DuetRecordingsFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.song.topaskduet.TopAskDuetRecordingsPresenter;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongPresenter;
import zalroria.zalrirex.dagger.module.NetworkModule;
import zalroria.zalrirex.domain.session.LastestVersionUseCase;


/**
 * Root object graph behind AppComponent. It is final and its constructor is private, so the static
 * builder() is the only way to get an instance. Every member is a javax.inject.Provider, so
 * callers obtain objects through get() rather than holding them directly.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * None of these provider fields is final or set where it is declared. Each stays null until the
   * constructor's initialize steps assign it, so nothing may read them before construction
   * finishes.
   */
  private Provider<UIThread> uIThreadProvider;

  private Provider<SessionRepositoryImp> sessionRepositoryImpProvider;

  private Provider<UpdateAccountKitSigninUseCase> updateAccountKitSigninUseCaseProvider;

  private Provider<UpdateAccountInfoUseCase> updateAccountInfoUseCaseProvider;

  private Provider<RepositoryHolder> repositoryHolderProvider;

  private Provider<UpdateLocationUseCase> updateLocationUseCaseProvider;

  private Provider<TopUserUseCase> topUserUseCaseProvider;

  private Provider<TopRecordingUseCase> topRecordingUseCaseProvider;

  private Provider<TopAskDuetUseCase> topAskDuetUseCaseProvider;

  private Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider;

  private Provider<SearchUserUseCase> searchUserUseCaseProvider;

  private Provider<SearchSongsUseCase> searchSongsUseCaseProvider;

  private Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider;

  private Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider;

  private Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider;

  private Provider<TrendRecordingUseCase> trendRecordingUseCaseProvider;

  private Provider<VisaUseCase> visaUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

  /**
   * Providers typed as ActivityBuilderModule_*Subcomponent.Builder hand out a builder for a
   * per-activity subcomponent. The screen-level graph comes from that builder, while the use-case
   * providers above remain at this level.
   */
  private Provider<ActivityBuilderModule_SearchRoomActivity.SearchRoomActivitySubcomponent.Builder>
      searchRoomActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_SearchAcitivity.SearchAcitivitySubcomponent.Builder>
      searchAcitivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_UserActivity.UserActivitySubcomponent.Builder>
      userActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_TopUsersActivity.TopUsersActivitySubcomponent.Builder>
      topUsersActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_TopRecordingsActivity.TopRecordingsActivitySubcomponent.Builder>
      topRecordingsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_TopDuetActivity.TopDuetActivitySubcomponent.Builder>
      topDuetActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_TopGiftsActivity.TopGiftsActivitySubcomponent.Builder>
      topGiftsActivitySubcomponentBuilderProvider;

  private Provider<UpdateLiveRoomPropertyUseCase> updateLiveRoomPropertyUseCaseProvider;

  private Provider<ActivityBuilderModule_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder>
      roomInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_RoomEditInfoActivity.RoomEditInfoActivitySubcomponent.Builder>
      roomEditInfoActivitySubcomponentBuilderProvider;

  private Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider;

  private Provider<SearchLiveRoomsUseCase> searchLiveRoomsUseCaseProvider;

  private Provider<ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent.Builder>
      settingActivitySubcomponentBuilderProvider;

  private Provider<UnblockNickUseCase> unblockNickUseCaseProvider;

  private Provider<UploadFileHolder> uploadFileHolderProvider;

  /**
   * The service counterparts of the activity builder providers. Each upload and update service,
   * including the VIP variants, has its own subcomponent builder, so adding a service means adding
   * a matching provider field here.
   */
  private Provider<ServiceBindingModule_UploadVideoService.UploadVideoServiceSubcomponent.Builder>
      uploadVideoServiceSubcomponentBuilderProvider;

  private Provider<ServiceBindingModule_UploadAudioService.UploadAudioServiceSubcomponent.Builder>
      uploadAudioServiceSubcomponentBuilderProvider;

  private Provider<ServiceBindingModule_UploadVideoForVipService.UploadVideoForVipServiceSubcomponent.Builder>
      uploadVideoForVipServiceSubcomponentBuilderProvider;

  private Provider<ServiceBindingModule_UploadAudioForVipService.UploadAudioForVipServiceSubcomponent.Builder>
      uploadAudioForVipServiceSubcomponentBuilderProvider;

  private Provider<ServiceBindingModule_UpdateVideoService.UpdateVideoServiceSubcomponent.Builder>
      updateVideoServiceSubcomponentBuilderProvider;

  private Provider<ServiceBindingModule_UpdateAudioService.UpdateAudioServiceSubcomponent.Builder>
      updateAudioServiceSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_UploadRecordingAudioActivity.UploadRecordingAudioActivitySubcomponent.Builder>
      uploadRecordingAudioActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_WalletAcitivty.WalletAcitivtySubcomponent.Builder>
      walletAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_UploadRecordingVideoActivity.UploadRecordingVideoActivitySubcomponent.Builder>
      uploadRecordingVideoActivitySubcomponentBuilderProvider;

  private Provider<SellGiftUseCase> sellGiftUseCaseProvider;

  private Provider<ActivityBuilderModule_ViewNotificationActivity.ViewNotificationActivitySubcomponent.Builder>
      viewNotificationActivitySubcomponentBuilderProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<SubcribeIAPVipUseCase> subcribeIAPVipUseCaseProvider;

  private Provider<UploadRecordingUseCase> uploadRecordingUseCaseProvider;

  private Provider<StoreGcmUseCase> storeGcmUseCaseProvider;

  private Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<SetAvatarFrameUseCase> setAvatarFrameUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase>
      updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<SendLikeUseCase> sendLikeUseCaseProvider;

  private Provider<TopSongsUseCase> topSongsUseCaseProvider;

  private Provider<UpdateRecordingInformationUseCase> updateRecordingInformationUseCaseProvider;

  private Provider<SetReferralCodeUseCase> setReferralCodeUseCaseProvider;

  private Provider<SendCommentUseCase> sendCommentUseCaseProvider;

  private Provider<RemoveRecordingFromContestUseCase> removeRecordingFromContestUseCaseProvider;

  private Provider<RemoveFriendUseCase> removeFriendUseCaseProvider;

  private Provider<SendGiftInLiveRoomUseCase> sendGiftInLiveRoomUseCaseProvider;

  private Provider<SendGiftInPKRoomUseCase> sendGiftInPKRoomUseCaseProvider;

  private Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider;

  private Provider<UnjoinLiveRoomContestUseCase> unjoinLiveRoomContestUseCaseProvider;

  private Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider;

  private Provider<RestoreLiveRoomContestUseCase> restoreLiveRoomContestUseCaseProvider;

  /**
   * The only constructor. All providers are wired from the one builder passed in, and the
   * component is usable only once both steps below return.
   */
  private DaggerAppComponent(DaggerAppComponent.Builder builder) {
    // The order of these two calls is kept as shown. If a provider assigned in initialize2 is
    // built from a field that initialize sets, it only finds that field assigned because
    // initialize runs first; swapping the calls would leave it reading null.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Each call returns a new, independent Builder, so two calls lead to two separate component
   * graphs. The return type is AppComponent.Builder, which keeps callers from depending on
   * DaggerAppComponent.Builder directly.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Each of these fields is read, not copied, when a dispatching map is built. Reassigning a field
   * after a map has been built does not affect that map.
   */
  private Provider<ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent.Builder> adminAndSpecialActivitySubcomponentBuilderProvider;

  /**
   * The module nested type is named ImageUserActivity, but the subcomponent it holds targets
   * AlbumActivity. The map below keys this provider under AlbumActivity.class, so renaming the
   * module type does not change which activity it injects.
   */
  private Provider<ActivityBuilderModule_ImageUserActivity.AlbumActivitySubcomponent.Builder> albumActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent.Builder> askDuetActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent.Builder> avatarChangeAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_BlockUsersActivity.BlockUsersActivitySubcomponent.Builder> blockUsersActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent.Builder> chatPrivateAcitivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ChatRoomActivity.ChatRoomActivitySubcomponent.Builder> chatRoomActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex.ChooseTypeRecordingActivityOfZalrirexSubcomponent.Builder> chooseTypeRecordingActivityOfZalrirexSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent.Builder> chooseTypeRecordingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent.Builder> cleanUpAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_CoinPayAcitivty.CoinPayAcitivtySubcomponent.Builder> coinPayAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_CommentNotificationActivity.CommentNotificationActivitySubcomponent.Builder> commentNotificationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContestActivity.ContestActivitySubcomponent.Builder> contestActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent.Builder> contestDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_CreateRoomsActivity.CreateRoomsActivitySubcomponent.Builder> createRoomsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent.Builder> displayImageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent.Builder> editInfoUserActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent.Builder> editLyricForDuetActivityOfZalrirexSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent.Builder> editLyricForDuetActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent.Builder> editRecordingActivityOfZalrirexSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent.Builder> editRecordingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EnterCodeAcitivty.EnterCodeAcitivtySubcomponent.Builder> enterCodeAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent.Builder> enterMessageRecordingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent.Builder> followerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent.Builder> followingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent.Builder> friendsListActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_GetAsk4DuetRecordingsActivity.GetAsk4DuetRecordingsActivitySubcomponent.Builder> getAsk4DuetRecordingsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity.GetMyAsk4DuetRecordingsActivitySubcomponent.Builder> getMyAsk4DuetRecordingsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_GiftNotificationActivity.GiftNotificationActivitySubcomponent.Builder> giftNotificationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_GiftsAcitivty.GiftsAcitivtySubcomponent.Builder> giftsAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_GooglePayVIPAcitivty.GooglePayVIPAcitivtySubcomponent.Builder> googlePayVIPAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_HandleClickNotificationActivity.HandleClickNotificationActivitySubcomponent.Builder> handleClickNotificationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_HistoryCoinPayAcitivty.HistoryCoinPayAcitivtySubcomponent.Builder> historyCoinPayAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_InformationAccounkitActivity.InformationAccounkitActivitySubcomponent.Builder> informationAccounkitActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_InviteFriendAcitivty.InviteFriendAcitivtySubcomponent.Builder> inviteFriendAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_LevelAcitivty.LevelAcitivtySubcomponent.Builder> levelAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_LikeNotificationActivity.LikeNotificationActivitySubcomponent.Builder> likeNotificationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ListChatRoomsActivity.ListChatRoomsActivitySubcomponent.Builder> listChatRoomsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent.Builder> lyricsEditorActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ServiceBindingModule_MixClientService.MixClientServiceSubcomponent.Builder> mixClientServiceSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_RecordingsForContestActivity.MyRecordingsForContestActivitySubcomponent.Builder> myRecordingsForContestActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_NearByUserActivity.NearByUserActivitySubcomponent.Builder> nearByUserActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_NotificationActivity.NotificationActivitySubcomponent.Builder> notificationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_OptionOfVIPAcitivty.OptionOfVIPAcitivtySubcomponent.Builder> optionOfVIPAcitivtySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_OtherAppsActivity.OtherAppsActivitySubcomponent.Builder> otherAppsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_PkRoomActivity.PKRoomActivitySubcomponent.Builder> pKRoomActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_OnlineRecordingActivity.PlayerActivitySubcomponent.Builder> playerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_PreparePlayerActivityOfZalrirex.PreparePlayerActivityOfZalrirexSubcomponent.Builder> preparePlayerActivityOfZalrirexSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_PreparePlayerActivity.PreparePlayerActivitySubcomponent.Builder> preparePlayerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_RankActivity.RankActivitySubcomponent.Builder> rankActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_RecordActivityOfZalrirex.RecordActivityOfZalrirexSubcomponent.Builder> recordActivityOfZalrirexSubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_RecordActivity.RecordActivitySubcomponent.Builder> recordActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_ZalrirexWebActivity.ZalrirexWebActivitySubcomponent.Builder> zalrirexWebActivitySubcomponentBuilderProvider;

  /**
   * This builds a new map on every call from the current values of the provider fields. It must
   * only be called after those fields have been assigned; otherwise the map would carry null
   * providers. Building the map does not invoke any provider, so no subcomponent is created until
   * an activity is actually injected.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Each builder is passed in through a raw Provider cast because a Provider of a specific
    // subcomponent Builder is not a Provider<AndroidInjector.Factory<? extends Activity>> under
    // Java's generics. The builders serve directly as the injector factories. The 67 passed to
    // newMapBuilder matches the number of put calls below and only presizes the map. Keep it equal
    // to the entry count when activities are added or removed. Each activity class must appear
    // exactly once as a key. An activity that is not listed here cannot be injected through the
    // activity injector.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(67).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(AskDuetActivity.class, (Provider) askDuetActivitySubcomponentBuilderProvider).put(CleanUpAcitivty.class, (Provider) cleanUpAcitivtySubcomponentBuilderProvider).put(RankActivity.class, (Provider) rankActivitySubcomponentBuilderProvider).put(SearchRoomActivity.class, (Provider) searchRoomActivitySubcomponentBuilderProvider).put(RoomInfoActivity.class, (Provider) roomInfoActivitySubcomponentBuilderProvider).put(RoomEditInfoActivity.class, (Provider) roomEditInfoActivitySubcomponentBuilderProvider).put(AdminAndSpecialActivity.class, (Provider) adminAndSpecialActivitySubcomponentBuilderProvider).put(AvatarChangeAcitivty.class, (Provider) avatarChangeAcitivtySubcomponentBuilderProvider).put(SearchAcitivity.class, (Provider) searchAcitivitySubcomponentBuilderProvider).put(ChatPrivateAcitivity.class, (Provider) chatPrivateAcitivitySubcomponentBuilderProvider).put(CreateRoomsActivity.class, (Provider) createRoomsActivitySubcomponentBuilderProvider).put(ChatRoomActivity.class, (Provider) chatRoomActivitySubcomponentBuilderProvider).put(PKRoomActivity.class, (Provider) pKRoomActivitySubcomponentBuilderProvider).put(BlockUsersActivity.class, (Provider) blockUsersActivitySubcomponentBuilderProvider).put(ChooseTypeRecordingActivity.class, (Provider) chooseTypeRecordingActivitySubcomponentBuilderProvider).put(ChooseTypeRecordingActivityOfZalrirex.class, (Provider) chooseTypeRecordingActivityOfZalrirexSubcomponentBuilderProvider).put(CoinPayAcitivty.class, (Provider) coinPayAcitivtySubcomponentBuilderProvider).put(CommentNotificationActivity.class, (Provider) commentNotificationActivitySubcomponentBuilderProvider).put(ContestActivity.class, (Provider) contestActivitySubcomponentBuilderProvider).put(ContestDetailsActivity.class, (Provider) contestDetailsActivitySubcomponentBuilderProvider).put(DisplayImageActivity.class, (Provider) displayImageActivitySubcomponentBuilderProvider).put(EditLyricForDuetActivity.class, (Provider) editLyricForDuetActivitySubcomponentBuilderProvider).put(EditLyricForDuetActivityOfZalrirex.class, (Provider) editLyricForDuetActivityOfZalrirexSubcomponentBuilderProvider).put(EditRecordingActivity.class, (Provider) editRecordingActivitySubcomponentBuilderProvider).put(EditRecordingActivityOfZalrirex.class, (Provider) editRecordingActivityOfZalrirexSubcomponentBuilderProvider).put(EnterMessageRecordingActivity.class, (Provider) enterMessageRecordingActivitySubcomponentBuilderProvider).put(LyricsEditorActivity.class, (Provider) lyricsEditorActivitySubcomponentBuilderProvider).put(FollowerActivity.class, (Provider) followerActivitySubcomponentBuilderProvider).put(FollowingActivity.class, (Provider) followingActivitySubcomponentBuilderProvider).put(FriendsListActivity.class, (Provider) friendsListActivitySubcomponentBuilderProvider).put(GetAsk4DuetRecordingsActivity.class, (Provider) getAsk4DuetRecordingsActivitySubcomponentBuilderProvider).put(GetMyAsk4DuetRecordingsActivity.class, (Provider) getMyAsk4DuetRecordingsActivitySubcomponentBuilderProvider).put(GiftNotificationActivity.class, (Provider) giftNotificationActivitySubcomponentBuilderProvider).put(GiftsAcitivty.class, (Provider) giftsAcitivtySubcomponentBuilderProvider).put(GooglePayVIPAcitivty.class, (Provider) googlePayVIPAcitivtySubcomponentBuilderProvider).put(HistoryCoinPayAcitivty.class, (Provider) historyCoinPayAcitivtySubcomponentBuilderProvider).put(InviteFriendAcitivty.class, (Provider) inviteFriendAcitivtySubcomponentBuilderProvider).put(EnterCodeAcitivty.class, (Provider) enterCodeAcitivtySubcomponentBuilderProvider).put(HandleClickNotificationActivity.class, (Provider) handleClickNotificationActivitySubcomponentBuilderProvider).put(ZalrirexWebActivity.class, (Provider) zalrirexWebActivitySubcomponentBuilderProvider).put(AlbumActivity.class, (Provider) albumActivitySubcomponentBuilderProvider).put(InformationAccounkitActivity.class, (Provider) informationAccounkitActivitySubcomponentBuilderProvider).put(LevelAcitivty.class, (Provider) levelAcitivtySubcomponentBuilderProvider).put(LikeNotificationActivity.class, (Provider) likeNotificationActivitySubcomponentBuilderProvider).put(ListChatRoomsActivity.class, (Provider) listChatRoomsActivitySubcomponentBuilderProvider).put(NearByUserActivity.class, (Provider) nearByUserActivitySubcomponentBuilderProvider).put(NotificationActivity.class, (Provider) notificationActivitySubcomponentBuilderProvider).put(PlayerActivity.class, (Provider) playerActivitySubcomponentBuilderProvider).put(OptionOfVIPAcitivty.class, (Provider) optionOfVIPAcitivtySubcomponentBuilderProvider).put(OtherAppsActivity.class, (Provider) otherAppsActivitySubcomponentBuilderProvider).put(PreparePlayerActivity.class, (Provider) preparePlayerActivitySubcomponentBuilderProvider).put(PreparePlayerActivityOfZalrirex.class, (Provider) preparePlayerActivityOfZalrirexSubcomponentBuilderProvider).put(RecordActivity.class, (Provider) recordActivitySubcomponentBuilderProvider).put(RecordActivityOfZalrirex.class, (Provider) recordActivityOfZalrirexSubcomponentBuilderProvider).put(MyRecordingsForContestActivity.class, (Provider) myRecordingsForContestActivitySubcomponentBuilderProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider).put(TopDuetActivity.class, (Provider) topDuetActivitySubcomponentBuilderProvider).put(TopGiftsActivity.class, (Provider) topGiftsActivitySubcomponentBuilderProvider).put(TopUsersActivity.class, (Provider) topUsersActivitySubcomponentBuilderProvider).put(TopRecordingsActivity.class, (Provider) topRecordingsActivitySubcomponentBuilderProvider).put(UploadRecordingAudioActivity.class, (Provider) uploadRecordingAudioActivitySubcomponentBuilderProvider).put(UploadRecordingVideoActivity.class, (Provider) uploadRecordingVideoActivitySubcomponentBuilderProvider).put(UserActivity.class, (Provider) userActivitySubcomponentBuilderProvider).put(ViewNotificationActivity.class, (Provider) viewNotificationActivitySubcomponentBuilderProvider).put(WalletAcitivty.class, (Provider) walletAcitivtySubcomponentBuilderProvider).put(EditInfoUserActivity.class, (Provider) editInfoUserActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Each call returns a new dispatching injector over a freshly built map, so callers that keep a
   * reference do not see later changes to the provider fields.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The second, empty map means no factories are bound by class name. Lookup goes only through
    // the Class keys built above, and it matches the exact runtime class of the instance being
    // injected. So a subclass of a listed activity needs its own entry.
    return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // Both maps are empty, so no Fragment type is bound. Any attempt to inject a Fragment through
    // this injector fails rather than silently doing nothing.
    return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
  }

  /**
   * This is the Service counterpart of the activity map. It is named with a 2 suffix only to avoid
   * clashing with the activity map getter of the same generated name.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    // The 7 here matches the seven service entries, just as 67 does for activities. The same raw
    // Provider cast is needed, and the same exact-class lookup applies. A service that is missing
    // from this list cannot be injected.
    return MapBuilder.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>newMapBuilder(7).put(MixClientService.class, (Provider) mixClientServiceSubcomponentBuilderProvider).put(UploadAudioService.class, (Provider) uploadAudioServiceSubcomponentBuilderProvider).put(UploadVideoService.class, (Provider) uploadVideoServiceSubcomponentBuilderProvider).put(UpdateAudioService.class, (Provider) updateAudioServiceSubcomponentBuilderProvider).put(UpdateVideoService.class, (Provider) updateVideoServiceSubcomponentBuilderProvider).put(UploadVideoForVipService.class, (Provider) uploadVideoForVipServiceSubcomponentBuilderProvider).put(UploadAudioForVipService.class, (Provider) uploadAudioForVipServiceSubcomponentBuilderProvider).build();
  }

  /**
   * This works like the activity injector: lookup is by exact Service class only, and there are no
   * class-name keyed factories.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap());
  }

    /**
     * Assigned in initialize through DoubleCheck, so every get() on this field returns the same
     * AcademyUseCase for the life of this component.
     */
    private Provider<AcademyUseCase> academyUseCaseProvider;

    /**
     * Like every use-case provider here, this one shares the single session repository, job
     * executor and UI thread held by this component.
     */
    private Provider<ConfirmConnectUsingFaceBookUseCase>
      confirmConnectUsingFaceBookUseCaseProvider;

    /**
     * Memoized in initialize. Any state kept inside the CreateVideoUseCase instance is visible to
     * every activity or service injected from this component.
     */
    private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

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

  /**
   * These fields are not final because they are assigned after construction, inside initialize2,
   * and not in their declarations. Each field shown is named after its type with a lowercase first
   * letter plus "Provider".
   */
  private Provider<AccountKitSigninUseCase> accountKitSigninUseCaseProvider;

  private Provider<AddFriendUseCase> addFriendUseCaseProvider;

  private Provider<AddRecordingToContestUseCase> addRecordingToContestUseCaseProvider;

  /**
   * Every use case provider field below must be assigned before any subcomponent injects. The
   * presenter getters call get() on these fields with no null check, so an unassigned field throws
   * NullPointerException at injection time.
   */
  private Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider;

  // These use-case providers are shared by every subcomponent below. Each presenter built here
  // calls get() on them once, when the presenter is made.
  private Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private Provider<AllUserGiftUseCase> allUserGiftUseCaseProvider;

  private Provider<Ask4DuetRecordingOfSongUseCase> ask4DuetRecordingOfSongUseCaseProvider;

  private Provider<AvatarFrameUseCase> avatarFrameUseCaseProvider;

  /**
   * One provider per use case, shared by every subcomponent; a single field here serves both
   * activities and the wallet fragments.
   */
  private Provider<BankUseCase> bankUseCaseProvider;

  private Provider<BlockNickUseCase> blockNickUseCaseProvider;

  private Provider<BuyIAPUseCase> buyIAPUseCaseProvider;

  private Provider<BuyVipUseCase> buyVipUseCaseProvider;

  private Provider<CardPaymentStatusUseCase> cardPaymentStatusUseCaseProvider;

  private Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

  private Provider<ContestRecordingUseCase> contestRecordingUseCaseProvider;

  private Provider<CreateLiveRoomUseCase> createLiveRoomUseCaseProvider;

  private Provider<DeleteLiveRoomContestUseCase> deleteLiveRoomContestUseCaseProvider;

  private Provider<DeleteLiveRoomUseCase> deleteLiveRoomUseCaseProvider;

  private Provider<DisconnectFacebookAccountUseCase> disconnectFacebookAccountUseCaseProvider;

  private Provider<FileUploadAudioMixClientUseCase> fileUploadAudioMixClientUseCaseProvider;

  private Provider<FileUploadAudioUseCase> fileUploadAudioUseCaseProvider;

  private Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider;

  private Provider<FileUploadForVipVideoUseCase> fileUploadForVipVideoUseCaseProvider;

  /**
   * These providers are read every time a service is injected, not when the component is created.
   * They must be assigned before any inject call, or the presenter creation throws a
   * NullPointerException.
   */
  private Provider<FileUploadVideoUseCase> fileUploadVideoUseCaseProvider;

  private Provider<FollowerUserUseCase> followerUserUseCaseProvider;

  private Provider<FollowingUserUseCase> followingUserUseCaseProvider;

  private Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider;

  private Provider<GetAllFollowingUsersUseCase> getAllFollowingUsersUseCaseProvider;

  private Provider<GetAllLiveRoomContestsUseCase> getAllLiveRoomContestsUseCaseProvider;

  private Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider;

  private Provider<GetBackgroundUrlsUseCase> getBackgroundUrlsUseCaseProvider;

  private Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider;

  private Provider<GetContestUseCase> getContestUseCaseProvider;

  private Provider<GetContestsUseCase> getContestsUseCaseProvider;

  private Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

  private Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider;

  private Provider<GetHotDuetUseCase> getHotDuetUseCaseProvider;

  private Provider<GetHotLiveRoomsUseCase> getHotLiveRoomsUseCaseProvider;

  private Provider<GetLyricUseCase> getLyricUseCaseProvider;

  private Provider<GetMyAndRecentLiveRoomsUseCase> getMyAndRecentLiveRoomsUseCaseProvider;

  private Provider<GetMyAsk4DuetUseCase> getMyAsk4DuetUseCaseProvider;

  private Provider<GetNewDuetUseCase> getNewDuetUseCaseProvider;

    /**
     * Read with get() by the fragment subcomponents each time a presenter is built. A new fragment
     * injection asks these providers again and does not reuse values from earlier injections.
     */
    private Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  private Provider<GetPairingCodeUseCase> getPairingCodeUseCaseProvider;

  private Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider;

  private Provider<GetSuggestedSongUseCase> getSuggestedSongUseCaseProvider;

  private Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider;

  private Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider;

  private Provider<GetUrlYoutubeOldUseCase> getUrlYoutubeOldUseCaseProvider;

  /**
   * These providers are read by the subcomponents below whenever they build a presenter, so they
   * must all be assigned before any activity is injected. A null one fails with a
   * NullPointerException at injection time.
   */
  private Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

  private Provider<HotAppUseCase> hotAppUseCaseProvider;

  private Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider;

  /**
   * Declared with the concrete JobExecutor type. Every factory in initialize2 takes it as its
   * first argument, so it must already be assigned when initialize2 runs.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<JoinContestUseCase> joinContestUseCaseProvider;

  // Every use case here is a scoped provider built on the job executor, the UI thread and the session repository.
  private void initialize2(DaggerAppComponent.Builder builder) {
    // DoubleCheck.provider wraps the factory so that the first get() builds the use case and every
    // later get() returns that same instance. Concurrent first calls still produce only one
    // instance. Nothing is built in this method; each use case is constructed on its first get().
    this.relateVideoUseCaseProvider = DoubleCheck.provider(RelateVideoUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // The raw (Provider) casts turn off generic type checks for these arguments. Only the argument
    // order (job executor, UI thread, session repository) ties each provider to the matching
    // parameter. Swapping two of them would still compile, and the mismatch would show up only
    // when the use case runs.
    this.updateLocationUseCaseProvider = DoubleCheck.provider(UpdateLocationUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // jobExecutorProvider, uIThreadProvider and sessionRepositoryImpProvider are read by value at
    // this point. If one of those fields is reassigned after this method, the factories created
    // here keep the old reference.
    this.getTopLiveRoomsUseCaseProvider = DoubleCheck.provider(GetTopLiveRoomsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.disconnectFacebookAccountUseCaseProvider = DoubleCheck.provider(DisconnectFacebookAccountUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // None of these lines reads another use-case field; each reads only the three shared
    // providers. They can therefore be reordered, or new lines inserted anywhere, provided the
    // shared providers are set before this method runs.
    this.getAllFollowingUsersUseCaseProvider = DoubleCheck.provider(GetAllFollowingUsersUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getPairingCodeUseCaseProvider = DoubleCheck.provider(GetPairingCodeUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.updateRecordingUseCaseProvider = DoubleCheck.provider(UpdateRecordingUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getLyricUseCaseProvider = DoubleCheck.provider(GetLyricUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getBackgroundUrlsUseCaseProvider = DoubleCheck.provider(GetBackgroundUrlsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getAccountInfoUseCaseProvider = DoubleCheck.provider(GetAccountInfoUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.rateLyricUseCaseProvider = DoubleCheck.provider(RateLyricUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.lastestVersionUseCaseProvider = DoubleCheck.provider(LastestVersionUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getSuggestedSongUseCaseProvider = DoubleCheck.provider(GetSuggestedSongUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.hotAppUseCaseProvider = DoubleCheck.provider(HotAppUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.topSongsUseCaseProvider = DoubleCheck.provider(TopSongsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.topAskDuetUseCaseProvider = DoubleCheck.provider(TopAskDuetUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // The add and remove friend use cases get separate providers, so each has its own cached
    // instance. Nothing is shared between the two apart from the three common providers.
    this.addFriendUseCaseProvider = DoubleCheck.provider(AddFriendUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getNotificationUseCaseProvider = DoubleCheck.provider(GetNotificationUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.myRecordingUseCaseProvider = DoubleCheck.provider(MyRecordingUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.topRecordingUseCaseProvider = DoubleCheck.provider(TopRecordingUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getHotDuetUseCaseProvider = DoubleCheck.provider(GetHotDuetUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getNewDuetUseCaseProvider = DoubleCheck.provider(GetNewDuetUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.allGiftUseCaseProvider = DoubleCheck.provider(AllGiftUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // Each gift-sending use case (recording, live room, PK room) is cached separately. Any change
    // to one wiring line does not carry over to the others.
    this.sendGiftInRecordingUseCaseProvider = DoubleCheck.provider(SendGiftInRecordingUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.searchLiveRoomsUseCaseProvider = DoubleCheck.provider(SearchLiveRoomsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.searchSuggestUseCaseProvider = DoubleCheck.provider(SearchSuggestUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.deleteLiveRoomUseCaseProvider = DoubleCheck.provider(DeleteLiveRoomUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.renewLiveRoomUseCaseProvider = DoubleCheck.provider(RenewLiveRoomUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.updateLiveRoomPropertyUseCaseProvider = DoubleCheck.provider(UpdateLiveRoomPropertyUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.avatarFrameUseCaseProvider = DoubleCheck.provider(AvatarFrameUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.setAvatarFrameUseCaseProvider = DoubleCheck.provider(SetAvatarFrameUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.searchSongsFromChannelsUseCaseProvider = DoubleCheck.provider(SearchSongsFromChannelsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.searchSongsByKeywordYokaraUseCaseProvider = DoubleCheck.provider(SearchSongsByKeywordYokaraUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.searchAsk4DuetRecordingsUseCaseProvider = DoubleCheck.provider(SearchAsk4DuetRecordingsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.searchSongsUseCaseProvider = DoubleCheck.provider(SearchSongsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getAsk4DuetUseCaseProvider = DoubleCheck.provider(GetAsk4DuetUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.addStatisticYoutubeUseCaseProvider = DoubleCheck.provider(AddStatisticYoutubeUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.searchUserUseCaseProvider = DoubleCheck.provider(SearchUserUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.pushNotiUseCaseProvider = DoubleCheck.provider(PushNotiUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // Block and unblock are separate single instances, each built on the same repository provider.
    this.unblockNickUseCaseProvider = DoubleCheck.provider(UnblockNickUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.blockNickUseCaseProvider = DoubleCheck.provider(BlockNickUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.createLiveRoomUseCaseProvider = DoubleCheck.provider(CreateLiveRoomUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.removeFriendUseCaseProvider = DoubleCheck.provider(RemoveFriendUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getFriendsStatusUseCaseProvider = DoubleCheck.provider(GetFriendsStatusUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getRecordingsUseCaseProvider = DoubleCheck.provider(GetRecordingsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.topUsersInLiveRoomsUseCaseProvider = DoubleCheck.provider(TopUsersInLiveRoomsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.sendGiftInLiveRoomUseCaseProvider = DoubleCheck.provider(SendGiftInLiveRoomUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getUrlSongUseCaseProvider = DoubleCheck.provider(GetUrlSongUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.youtubePatternUseCaseProvider = DoubleCheck.provider(YoutubePatternUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // GetUrlYoutubeUseCase and GetUrlYoutubeOldUseCase are wired the same way but cached as
    // different objects. A caller moved from one to the other gets a different instance.
    this.getUrlYoutubeUseCaseProvider = DoubleCheck.provider(GetUrlYoutubeUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getFinalUrlUseCaseProvider = DoubleCheck.provider(GetFinalUrlUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.joinLiveRoomContestUseCaseProvider = DoubleCheck.provider(JoinLiveRoomContestUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.unjoinLiveRoomContestUseCaseProvider = DoubleCheck.provider(UnjoinLiveRoomContestUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.deleteLiveRoomContestUseCaseProvider = DoubleCheck.provider(DeleteLiveRoomContestUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.sendGiftInPKRoomUseCaseProvider = DoubleCheck.provider(SendGiftInPKRoomUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.ask4DuetRecordingOfSongUseCaseProvider = DoubleCheck.provider(Ask4DuetRecordingOfSongUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.recordingOfSongUseCaseProvider = DoubleCheck.provider(RecordingOfSongUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // Payment-related use cases here, and those below, are single instances that live as long as
    // this component. If one of them keeps per-call state on itself, every caller sees that state.
    this.buyVipUseCaseProvider = DoubleCheck.provider(BuyVipUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getContestsUseCaseProvider = DoubleCheck.provider(GetContestsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getContestUseCaseProvider = DoubleCheck.provider(GetContestUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.joinContestUseCaseProvider = DoubleCheck.provider(JoinContestUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.contestRecordingUseCaseProvider = DoubleCheck.provider(ContestRecordingUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.removeRecordingFromContestUseCaseProvider = DoubleCheck.provider(RemoveRecordingFromContestUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getBpmAndKeyUseCaseProvider = DoubleCheck.provider(GetBpmAndKeyUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // Upload use cases are one instance per component, so concurrent uploads through the same use
    // case go through the same object.
    this.fileUploadForVipAudioUseCaseProvider = DoubleCheck.provider(FileUploadForVipAudioUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.updateRecordingInformationUseCaseProvider = DoubleCheck.provider(UpdateRecordingInformationUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.followerUserUseCaseProvider = DoubleCheck.provider(FollowerUserUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.followingUserUseCaseProvider = DoubleCheck.provider(FollowingUserUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getMyAsk4DuetUseCaseProvider = DoubleCheck.provider(GetMyAsk4DuetUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.allUserGiftUseCaseProvider = DoubleCheck.provider(AllUserGiftUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.sellGiftUseCaseProvider = DoubleCheck.provider(SellGiftUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.subcribeIAPVipUseCaseProvider = DoubleCheck.provider(SubcribeIAPVipUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.icoinHistoryUseCaseProvider = DoubleCheck.provider(IcoinHistoryUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.setReferralCodeUseCaseProvider = DoubleCheck.provider(SetReferralCodeUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // The sign-in and update-sign-in use cases are cached separately. Replacing the shared
    // repository provider affects both of them.
    this.accountKitSigninUseCaseProvider = DoubleCheck.provider(AccountKitSigninUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.updateAccountKitSigninUseCaseProvider = DoubleCheck.provider(UpdateAccountKitSigninUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getHotLiveRoomsUseCaseProvider = DoubleCheck.provider(GetHotLiveRoomsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getMyAndRecentLiveRoomsUseCaseProvider = DoubleCheck.provider(GetMyAndRecentLiveRoomsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.restoreLiveRoomContestUseCaseProvider = DoubleCheck.provider(RestoreLiveRoomContestUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getAllLiveRoomContestsUseCaseProvider = DoubleCheck.provider(GetAllLiveRoomContestsUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.nearByUserUseCaseProvider = DoubleCheck.provider(NearByUserUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.sendCommentUseCaseProvider = DoubleCheck.provider(SendCommentUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.sendLikeUseCaseProvider = DoubleCheck.provider(SendLikeUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.otherAppUseCaseProvider = DoubleCheck.provider(OtherAppUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.getUrlYoutubeOldUseCaseProvider = DoubleCheck.provider(GetUrlYoutubeOldUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.myRecordingsForContestUseCaseProvider = DoubleCheck.provider(MyRecordingsForContestUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.addRecordingToContestUseCaseProvider = DoubleCheck.provider(AddRecordingToContestUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.trendRecordingUseCaseProvider = DoubleCheck.provider(TrendRecordingUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.topUserUseCaseProvider = DoubleCheck.provider(TopUserUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // BuyIAP, Bank, Visa, CardPayment and CardPaymentStatus each get their own cached instance.
    // All of them are wired to the same executor and UI thread providers.
    this.buyIAPUseCaseProvider = DoubleCheck.provider(BuyIAPUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.bankUseCaseProvider = DoubleCheck.provider(BankUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.visaUseCaseProvider = DoubleCheck.provider(VisaUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.cardPaymentUseCaseProvider = DoubleCheck.provider(CardPaymentUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.cardPaymentStatusUseCaseProvider = DoubleCheck.provider(CardPaymentStatusUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.updateAccountInfoUseCaseProvider = DoubleCheck.provider(UpdateAccountInfoUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // The audio and video upload variants, including the VIP ones, are separate providers. Each is
    // built lazily on its first get(), not at startup.
    this.fileUploadAudioUseCaseProvider = DoubleCheck.provider(FileUploadAudioUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.fileUploadVideoUseCaseProvider = DoubleCheck.provider(FileUploadVideoUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.fileUploadForVipVideoUseCaseProvider = DoubleCheck.provider(FileUploadForVipVideoUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    this.fileUploadAudioMixClientUseCaseProvider = DoubleCheck.provider(FileUploadAudioMixClientUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
    // When adding a use case, declare its Provider field and add a line here with the same three
    // providers in the same order. Keep the DoubleCheck.provider wrapper: without it, every get()
    // would build a new use case instead of returning the cached one.
    this.uploadRecordingUseCaseProvider = DoubleCheck.provider(UploadRecordingUseCase_Factory.create((Provider) jobExecutorProvider, (Provider) uIThreadProvider, (Provider) sessionRepositoryImpProvider));
  }

  /**
   * Builder for one UploadVideoService injection. The other six service builders below follow the
   * same rules: seed exactly one non-null service, then call build.
   */
  private final class UploadVideoServiceSubcomponentBuilder
      extends ServiceBindingModule_UploadVideoService.UploadVideoServiceSubcomponent.Builder {

    private UploadVideoService seedInstance;

    @Override
    public ServiceBindingModule_UploadVideoService.UploadVideoServiceSubcomponent build() {
      // Calling build before seedInstance fails here with an IllegalStateException naming the
      // service type, rather than producing a subcomponent with nothing to inject.
      if (seedInstance == null) {
        throw new IllegalStateException(UploadVideoService.class.getCanonicalName() + " must be set");
      }
      return new UploadVideoServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadVideoService service) {
      // A null service is rejected at seeding time, so the check in build only catches a missing
      // call, never a null one. A second seedInstance call replaces the first service.
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class MixClientServiceSubcomponentBuilder
      extends ServiceBindingModule_MixClientService.MixClientServiceSubcomponent.Builder {

    private MixClientService seedInstance;

    @Override
    public ServiceBindingModule_MixClientService.MixClientServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MixClientService.class.getCanonicalName() + " must be set");
      }
      return new MixClientServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MixClientService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UploadVideoForVipServiceSubcomponentBuilder
      extends ServiceBindingModule_UploadVideoForVipService.UploadVideoForVipServiceSubcomponent.Builder {

    private UploadVideoForVipService seedInstance;

    @Override
    public ServiceBindingModule_UploadVideoForVipService.UploadVideoForVipServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UploadVideoForVipService.class.getCanonicalName() + " must be set");
      }
      return new UploadVideoForVipServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadVideoForVipService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UpdateVideoServiceSubcomponentBuilder
      extends ServiceBindingModule_UpdateVideoService.UpdateVideoServiceSubcomponent.Builder {

    private UpdateVideoService seedInstance;

    @Override
    public ServiceBindingModule_UpdateVideoService.UpdateVideoServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UpdateVideoService.class.getCanonicalName() + " must be set");
      }
      return new UpdateVideoServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateVideoService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UpdateAudioServiceSubcomponentBuilder
      extends ServiceBindingModule_UpdateAudioService.UpdateAudioServiceSubcomponent.Builder {

    private UpdateAudioService seedInstance;

    @Override
    public ServiceBindingModule_UpdateAudioService.UpdateAudioServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UpdateAudioService.class.getCanonicalName() + " must be set");
      }
      return new UpdateAudioServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAudioService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UploadAudioForVipServiceSubcomponentBuilder
      extends ServiceBindingModule_UploadAudioForVipService.UploadAudioForVipServiceSubcomponent.Builder {

    private UploadAudioForVipService seedInstance;

    @Override
    public ServiceBindingModule_UploadAudioForVipService.UploadAudioForVipServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UploadAudioForVipService.class.getCanonicalName() + " must be set");
      }
      return new UploadAudioForVipServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadAudioForVipService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UploadAudioServiceSubcomponentBuilder
      extends ServiceBindingModule_UploadAudioService.UploadAudioServiceSubcomponent.Builder {

    private UploadAudioService seedInstance;

    @Override
    public ServiceBindingModule_UploadAudioService.UploadAudioServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UploadAudioService.class.getCanonicalName() + " must be set");
      }
      return new UploadAudioServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadAudioService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  /**
   * The builder is accepted but not read, and no members are injected by the code in this class.
   */
  private final class EditInfoUserActivitySubcomponentImpl
      implements ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent {

    private EditInfoUserActivitySubcomponentImpl(EditInfoUserActivitySubcomponentBuilder builder) {

    }

    private BasePresenter getBasePresenter() {
      // Arguments are passed by position, so this order must match the BasePresenter constructor
      // parameter order exactly (15 use cases). Swapping two arguments of the same type would
      // still compile. A new presenter is built on every injection.
      return new BasePresenter(googleSigninUseCaseProvider.get(),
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
     * A fresh presenter is built per injection, so each activity instance gets its own
     * EditInfoUserPresenter.
     */
    private EditInfoUserPresenter getEditInfoUserPresenter() {
      return new EditInfoUserPresenter(updateAccountInfoUseCaseProvider.get());
    }

    @Override
    public void inject(EditInfoUserActivity activity) {
      injectEditInfoUserActivity(activity);
    }

    private EditInfoUserActivity injectEditInfoUserActivity(EditInfoUserActivity activity) {
      // The base-class field is set before the subclass field, following the class hierarchy.
      BaseActivity_MembersInjector.injectBasePresenter(activity, getBasePresenter());
      EditInfoUserActivity_MembersInjector.injectEditInfoUserPresenter(activity, getEditInfoUserPresenter());
      return activity;
    }
  }

  private final class UploadVideoServiceSubcomponentImpl
      implements ServiceBindingModule_UploadVideoService.UploadVideoServiceSubcomponent {

    /**
     * The builder is not kept. The seeded service is only used to satisfy build, and the service
     * to inject is passed again to inject.
     */
    private UploadVideoServiceSubcomponentImpl(UploadVideoServiceSubcomponentBuilder builder) {

    }

    /**
     * Every call creates a new ServicePresenter and calls get on all seven providers. The argument
     * order is audio, VIP audio, video, VIP video, mix client, upload recording and update
     * recording. It must match the ServicePresenter constructor, not the order the fields are
     * declared in.
     */
    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadVideoService service) {
      injectUploadVideoService(service);
    }

    private UploadVideoService injectUploadVideoService(UploadVideoService instance) {
      // The base class field and the subclass field are filled by two separate getServicePresenter
      // calls, so they hold two different presenter objects. Code that expects both fields to
      // share state will not see it. A shared presenter would need one call reused for both
      // fields.
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      // This runs after the base class field is set, so the subclass field is assigned last. Both
      // fields are set before the service instance is returned.
      UploadVideoService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class MixClientServiceSubcomponentImpl
      implements ServiceBindingModule_MixClientService.MixClientServiceSubcomponent {

    private MixClientServiceSubcomponentImpl(MixClientServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(MixClientService service) {
      injectMixClientService(service);
    }

    /**
     * Unlike the other services, the mix client service only has its base class presenter field
     * filled. It gets exactly one ServicePresenter per inject call.
     */
    private MixClientService injectMixClientService(MixClientService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class UploadVideoForVipServiceSubcomponentImpl
      implements ServiceBindingModule_UploadVideoForVipService.UploadVideoForVipServiceSubcomponent {

    private UploadVideoForVipServiceSubcomponentImpl(UploadVideoForVipServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadVideoForVipService service) {
      injectUploadVideoForVipService(service);
    }

    /**
     * Same two-presenter pattern as the video upload service: one presenter for the base class
     * field and another for the VIP video subclass field.
     */
    private UploadVideoForVipService injectUploadVideoForVipService(
        UploadVideoForVipService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      UploadVideoForVipService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class UpdateVideoServiceSubcomponentImpl
      implements ServiceBindingModule_UpdateVideoService.UpdateVideoServiceSubcomponent {

    private UpdateVideoServiceSubcomponentImpl(UpdateVideoServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UpdateVideoService service) {
      injectUpdateVideoService(service);
    }

    private UpdateVideoService injectUpdateVideoService(UpdateVideoService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      UpdateVideoService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class UpdateAudioServiceSubcomponentImpl
      implements ServiceBindingModule_UpdateAudioService.UpdateAudioServiceSubcomponent {

    private UpdateAudioServiceSubcomponentImpl(UpdateAudioServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UpdateAudioService service) {
      injectUpdateAudioService(service);
    }

    /**
     * Audio update services follow the same rule. Each inject call builds two presenters and pulls
     * all seven use cases twice.
     */
    private UpdateAudioService injectUpdateAudioService(UpdateAudioService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      UpdateAudioService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class UploadAudioForVipServiceSubcomponentImpl
      implements ServiceBindingModule_UploadAudioForVipService.UploadAudioForVipServiceSubcomponent {

    private UploadAudioForVipServiceSubcomponentImpl(UploadAudioForVipServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadAudioForVipService service) {
      injectUploadAudioForVipService(service);
    }

    private UploadAudioForVipService injectUploadAudioForVipService(
        UploadAudioForVipService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      UploadAudioForVipService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class UploadAudioServiceSubcomponentImpl
      implements ServiceBindingModule_UploadAudioService.UploadAudioServiceSubcomponent {

    private UploadAudioServiceSubcomponentImpl(UploadAudioServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadAudioService service) {
      injectUploadAudioService(service);
    }

    /**
     * Each inject call on an audio upload service creates fresh presenters. Injecting the same
     * instance twice replaces both fields with new objects.
     */
    private UploadAudioService injectUploadAudioService(UploadAudioService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      UploadAudioService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  /**
   * Entry point for the application object. It must run before the application hands out activity,
   * fragment or service injection, because the dispatching injectors are only set here.
   */
  @Override
  public void inject(MyApplication application) {
    injectMyApplication(application);
  }

  private MyApplication injectMyApplication(MyApplication instance) {
    // Sets the activity, fragment and service dispatching injectors in that order. They are fields
    // on the same instance and do not depend on one another, so the order only matters if the
    // setters themselves are changed.
    MyApplication_MembersInjector.injectActivityDispatchingInjector(instance, getDispatchingAndroidInjectorOfActivity());
    MyApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
    MyApplication_MembersInjector.injectServiceDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfService());
    return instance;
  }

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  /**
   * Each provider field is read through get() every time a presenter is built, so all of them must
   * be assigned before any subcomponent calls inject; a field still null at that point fails with
   * a NullPointerException.
   */
  private Provider<GetSongUseCase> getSongUseCaseProvider;

  /**
   * Each provider feeds one use case into a presenter. The subcomponents call get() every time
   * they build a presenter, so whether use case instances are shared depends on how each provider
   * is bound, not on this class.
   */
  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase>
      increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private final class EditInfoUserActivitySubcomponentBuilder extends ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent.Builder {

    private EditInfoUserActivity seedInstance;

    @Override
    public ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent build() {
      // build() requires seedInstance() to have been called first; building without a seed fails
      // fast with IllegalStateException instead of producing a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(EditInfoUserActivity.class.getCanonicalName() + " must be set");
      }
      return new EditInfoUserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditInfoUserActivity activity) {
      // A null activity is rejected here by checkNotNull, so the null check in build() only
      // catches the case where seedInstance() was never called.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Scope for one WalletAcitivty injection; it also owns the fragment injectors, so wallet
   * fragments resolve their presenters through this activity.
   */
  private final class WalletAcitivtySubcomponentImpl implements ActivityBuilderModule_WalletAcitivty.WalletAcitivtySubcomponent {

    private Provider<WalletActivityProvider_BankFragment.BankFragmentSubcomponent.Builder> bankFragmentSubcomponentBuilderProvider;

    private Provider<WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent.Builder> mobileCardFragmentSubcomponentBuilderProvider;

    private Provider<WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent.Builder> googlePayIcoinFragmentSubcomponentBuilderProvider;

    private Provider<WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent.Builder> momoPayIcoinFragmentSubcomponentBuilderProvider;

    private Provider<WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent.Builder> vietcombankFragmentSubcomponentBuilderProvider;

    private WalletAcitivtySubcomponentImpl(WalletAcitivtySubcomponentBuilder builder) {
      // The builder providers must exist before any injector map is built from them, so
      // initialization runs in the constructor.
      initialize(builder);
    }

    private BasePresenter getBasePresenter() {
      // Same positional contract as the EditInfoUserActivity copy; a change to the BasePresenter
      // constructor must be applied to both.
      return new BasePresenter(googleSigninUseCaseProvider.get(),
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

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Exactly five fragment classes are bound, matching the size given to newMapBuilder. Adding
      // a fragment means adding a put() and raising the size. The raw Provider casts are needed
      // because Provider<Builder> is not a subtype of Provider<AndroidInjector.Factory<? extends
      // Fragment>> under Java generics.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5).put(BankFragment.class, (Provider) bankFragmentSubcomponentBuilderProvider).put(MobileCardFragment.class, (Provider) mobileCardFragmentSubcomponentBuilderProvider).put(GooglePayIcoinFragment.class, (Provider) googlePayIcoinFragmentSubcomponentBuilderProvider).put(MomoPayIcoinFragment.class, (Provider) momoPayIcoinFragmentSubcomponentBuilderProvider).put(VietcombankFragment.class, (Provider) vietcombankFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A support fragment whose class is not a key in this map gets no factory, and Dagger's
      // DispatchingAndroidInjector throws when asked to inject it. The empty second map means no
      // string-keyed bindings.
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2(
        ) {
      // Both maps are empty, so no framework (android.app) fragment can be injected through this
      // activity.
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    private WalletPresenter getWalletPresenter() {
      // The wallet presenter gets only the in-app purchase use case; payment-method use cases are
      // supplied to the fragment presenters instead.
      return new WalletPresenter(buyIAPUseCaseProvider.get());
    }

    private void initialize(final WalletAcitivtySubcomponentBuilder builder) {
      // Each get() returns a new builder, so every fragment injection seeds and builds its own
      // subcomponent and no seed state is shared between fragments.
      this.bankFragmentSubcomponentBuilderProvider = new Provider<WalletActivityProvider_BankFragment.BankFragmentSubcomponent.Builder>() {
        @Override
        public WalletActivityProvider_BankFragment.BankFragmentSubcomponent.Builder get() {
          return new BankFragmentSubcomponentBuilder();
        }
      };
      this.mobileCardFragmentSubcomponentBuilderProvider = new Provider<WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent.Builder>() {
        @Override
        public WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent.Builder get(
            ) {
          return new MobileCardFragmentSubcomponentBuilder();
        }
      };
      this.googlePayIcoinFragmentSubcomponentBuilderProvider = new Provider<WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent.Builder>() {
        @Override
        public WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent.Builder get(
            ) {
          return new GooglePayIcoinFragmentSubcomponentBuilder();
        }
      };
      this.momoPayIcoinFragmentSubcomponentBuilderProvider = new Provider<WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent.Builder>() {
        @Override
        public WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent.Builder get(
            ) {
          return new MomoPayIcoinFragmentSubcomponentBuilder();
        }
      };
      this.vietcombankFragmentSubcomponentBuilderProvider = new Provider<WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent.Builder>() {
        @Override
        public WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent.Builder get(
            ) {
          return new VietcombankFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(WalletAcitivty acitivty) {
      injectWalletAcitivty(acitivty);
    }

    private WalletAcitivty injectWalletAcitivty(WalletAcitivty acitivty) {
      // Base-class members are injected first, then the fragment injectors, then the wallet
      // presenter.
      BaseActivity_MembersInjector.injectBasePresenter(acitivty, getBasePresenter());
      // The fragment injectors are set during the activity's own injection, so fragments that
      // request injection after this call can look up their factory.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(acitivty, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(acitivty, getDispatchingAndroidInjectorOfFragment2());
      WalletAcitivty_MembersInjector.injectWalletPresenter(acitivty, getWalletPresenter());
      return acitivty;
    }

    private final class BankFragmentSubcomponentBuilder extends WalletActivityProvider_BankFragment.BankFragmentSubcomponent.Builder {

      private BankFragment seedInstance;

      @Override
      public WalletActivityProvider_BankFragment.BankFragmentSubcomponent build() {
        // Same contract as the activity builder: seedInstance() must come before build().
        if (seedInstance == null) {
          throw new IllegalStateException(BankFragment.class.getCanonicalName() + " must be set");
        }
        return new BankFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BankFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Inner class of the wallet subcomponent, so it reads the root component's bank and visa
     * use-case providers.
     */
    private final class BankFragmentSubcomponentImpl implements WalletActivityProvider_BankFragment.BankFragmentSubcomponent {

      private BankFragmentSubcomponentImpl(BankFragmentSubcomponentBuilder builder) {
      }

      private BankPresenter getBankPresenter() {
        // Argument order is bank use case, then visa use case, and must follow the BankPresenter
        // constructor.
        return new BankPresenter(bankUseCaseProvider.get(), visaUseCaseProvider.get());
      }

      @Override
      public void inject(BankFragment fragment) {
        injectBankFragment(fragment);
      }

      private BankFragment injectBankFragment(BankFragment fragment) {
        BankFragment_MembersInjector.injectBankPresenter(fragment, getBankPresenter());
        return fragment;
      }
    }

    private final class MobileCardFragmentSubcomponentBuilder extends WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent.Builder {

      private MobileCardFragment seedInstance;

      @Override
      public WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MobileCardFragment.class.getCanonicalName() + " must be set");
        }
        return new MobileCardFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MobileCardFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class MobileCardFragmentSubcomponentImpl implements WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent {

      private MobileCardFragmentSubcomponentImpl(MobileCardFragmentSubcomponentBuilder builder) {
      }

      private MobileCardPresenter getMobileCardPresenter() {
        // Payment first, then payment status; the order must follow the MobileCardPresenter
        // constructor.
        return new MobileCardPresenter(cardPaymentUseCaseProvider.get(), cardPaymentStatusUseCaseProvider.get());
      }

      @Override
      public void inject(MobileCardFragment fragment) {
        injectMobileCardFragment(fragment);
      }

      private MobileCardFragment injectMobileCardFragment(MobileCardFragment fragment) {
        MobileCardFragment_MembersInjector.injectMobileCardPresenter(fragment, getMobileCardPresenter());
        return fragment;
      }
    }

    private final class GooglePayIcoinFragmentSubcomponentBuilder extends WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent.Builder {

      private GooglePayIcoinFragment seedInstance;

      @Override
      public WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent build(
          ) {
        if (seedInstance == null) {
          throw new IllegalStateException(GooglePayIcoinFragment.class.getCanonicalName() + " must be set");
        }
        return new GooglePayIcoinFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GooglePayIcoinFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * The fragment declares nothing to inject, but it still needs a bound factory. Without the map
     * entry, calling inject for this fragment would throw instead of doing nothing.
     */
    private final class GooglePayIcoinFragmentSubcomponentImpl implements WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent {

      private GooglePayIcoinFragmentSubcomponentImpl(GooglePayIcoinFragmentSubcomponentBuilder builder) {
      }

      /**
       * Nothing is injected. The call only has to succeed so the fragment's lifecycle can proceed.
       */
      @Override
      public void inject(GooglePayIcoinFragment fragment) {
      }
    }

    private final class MomoPayIcoinFragmentSubcomponentBuilder extends WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent.Builder {

      private MomoPayIcoinFragment seedInstance;

      @Override
      public WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MomoPayIcoinFragment.class.getCanonicalName() + " must be set");
        }
        return new MomoPayIcoinFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MomoPayIcoinFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same as the Google Pay fragment: the factory exists only so dispatching finds an entry for
     * this class.
     */
    private final class MomoPayIcoinFragmentSubcomponentImpl implements WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent {

      private MomoPayIcoinFragmentSubcomponentImpl(MomoPayIcoinFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MomoPayIcoinFragment fragment) {
      }
    }

    private final class VietcombankFragmentSubcomponentBuilder extends WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent.Builder {

      private VietcombankFragment seedInstance;

      @Override
      public WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VietcombankFragment.class.getCanonicalName() + " must be set");
        }
        return new VietcombankFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VietcombankFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * No members are injected; the binding keeps the dispatching injector from rejecting this
     * fragment.
     */
    private final class VietcombankFragmentSubcomponentImpl implements WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent {

      private VietcombankFragmentSubcomponentImpl(VietcombankFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(VietcombankFragment fragment) {
      }
    }
  }

  private final class WalletAcitivtySubcomponentBuilder
      extends ActivityBuilderModule_WalletAcitivty.WalletAcitivtySubcomponent.Builder {

    private WalletAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_WalletAcitivty.WalletAcitivtySubcomponent build() {
      // build() requires seedInstance() to have been called first. The seed is only checked here
      // and is not passed into the subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(WalletAcitivty.class.getCanonicalName() + " must be set");
      }
      return new WalletAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WalletAcitivty instance) {
      // checkNotNull rejects a null activity at seeding time, so build() can only fail when
      // seedInstance() was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ViewNotificationActivitySubcomponentImpl
      implements ActivityBuilderModule_ViewNotificationActivity.
      ViewNotificationActivitySubcomponent {

    private ViewNotificationActivitySubcomponentImpl(
        ViewNotificationActivitySubcomponentBuilder builder) {}

    /**
     * Builds a new BasePresenter on each call. The arguments follow the constructor's parameter
     * order, which is not alphabetical or grouped by provider field. Whether the use cases inside
     * are shared depends on each provider's get(), not on this method.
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
     * getRecordingUseCaseProvider is read here and again in getBasePresenter. The two presenters
     * share one GetRecordingUseCase only if that provider hands back the same instance.
     */
    private NotificationPresenter getNotificationPresenter() {
      return new NotificationPresenter(
          getNotificationUseCaseProvider.get(), getRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(ViewNotificationActivity viewNotificationActivity) {
      injectViewNotificationActivity(viewNotificationActivity);
    }

    /**
     * The base presenter is set before the notification presenter. Each call builds both anew, so
     * one activity instance never receives another's presenters.
     */
    private ViewNotificationActivity injectViewNotificationActivity(
        ViewNotificationActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      ViewNotificationActivity_MembersInjector.injectNotificationPresenter(
          instance, getNotificationPresenter());
      return instance;
    }
  }

  private final class ViewNotificationActivitySubcomponentBuilder
      extends ActivityBuilderModule_ViewNotificationActivity.
      ViewNotificationActivitySubcomponent.Builder {

    private ViewNotificationActivity seedInstance;

    @Override
    public ActivityBuilderModule_ViewNotificationActivity.ViewNotificationActivitySubcomponent
        build() {
      // Calling build() without a prior seedInstance() fails with IllegalStateException naming the
      // activity class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ViewNotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new ViewNotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ViewNotificationActivity instance) {
      // A null instance is rejected here. Calling this a second time replaces the earlier seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class UserActivitySubcomponentImpl
      implements ActivityBuilderModule_UserActivity.UserActivitySubcomponent {

    private Provider<UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent.Builder>
        userAlbumFragmentSubcomponentBuilderProvider;

    private Provider<UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent.Builder>
        userRecordingFragmentSubcomponentBuilderProvider;

    /**
     * The fragment builder providers must exist before any injection, since the fragment injector
     * map reads them.
     */
    private UserActivitySubcomponentImpl(UserActivitySubcomponentBuilder builder) {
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
     * The unchecked warning comes from the raw Provider casts used to fit the builder providers
     * into the factory map.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(2)
          .put(UserRecordingFragment.class, (Provider) userRecordingFragmentSubcomponentBuilderProvider)
          .put(UserAlbumFragment.class, (Provider) userAlbumFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is keyed by class name and is left empty, so only the two class-keyed
      // fragments are known to this injector. A new map and injector are built on every call.
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so this injector has no factory for any android.app.Fragment.
      // Injecting one through it is rejected rather than silently skipped.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Each call creates a new UserPresenter from five use cases, in constructor order.
     */
    private UserPresenter getUserPresenter() {
      return new UserPresenter(
          removeFriendUseCaseProvider.get(),
          addFriendUseCaseProvider.get(),
          unblockNickUseCaseProvider.get(),
          blockNickUseCaseProvider.get(),
          getRecordingsUseCaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserActivitySubcomponentBuilder builder) {
      // Each of these providers is created once per activity subcomponent, but get() returns a
      // fresh builder every time. Every fragment therefore gets its own builder and seed. The
      // anonymous classes capture this subcomponent instance.
      this.userRecordingFragmentSubcomponentBuilderProvider =
          new Provider<UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent.Builder>() {
            @Override
            public UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent.Builder get() {
              return new UserRecordingFragmentSubcomponentBuilder();
            }
          };
      this.userAlbumFragmentSubcomponentBuilderProvider =
          new Provider<UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent.Builder>() {
            @Override
            public UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent.Builder get() {
              return new UserAlbumFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(UserActivity userActivity) {
      injectUserActivity(userActivity);
    }

    /**
     * Each injection builds its own BasePresenter, fragment injectors and UserPresenter, so two
     * UserActivity instances never share these objects through this path. The return value is not
     * used by inject().
     */
    private UserActivity injectUserActivity(UserActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      UserActivity_MembersInjector.injectUserPresenter(instance, getUserPresenter());
      return instance;
    }

    private final class UserRecordingFragmentSubcomponentBuilder
        extends UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent.Builder {

      private UserRecordingFragment seedInstance;

      @Override
      public UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent build() {
        // A fragment builder must be seeded before build(), matching the activity builders.
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserRecordingFragment.class.getCanonicalName() + " must be set");
        }
        return new UserRecordingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserRecordingFragment instance) {
        // Null fragments are rejected when seeding, not when building.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class UserAlbumFragmentSubcomponentBuilder
        extends UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent.Builder {

      private UserAlbumFragment seedInstance;

      @Override
      public UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent build() {
        // The album fragment builder follows the same seed-before-build rule.
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserAlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new UserAlbumFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserAlbumFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class UserRecordingFragmentSubcomponentImpl
        implements UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent {

      private UserRecordingFragmentSubcomponentImpl(
          UserRecordingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UserRecordingFragment userRecordingFragment) {}
    }

    private final class UserAlbumFragmentSubcomponentImpl
        implements UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent {

      private UserAlbumFragmentSubcomponentImpl(UserAlbumFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UserAlbumFragment userAlbumFragment) {}
    }
  }

  private final class UserActivitySubcomponentBuilder
      extends ActivityBuilderModule_UserActivity.UserActivitySubcomponent.Builder {

    private UserActivity seedInstance;

    @Override
    public ActivityBuilderModule_UserActivity.UserActivitySubcomponent build() {
      // Without a seeded UserActivity, build() fails before any fragment providers are set up.
      if (seedInstance == null) {
        throw new IllegalStateException(UserActivity.class.getCanonicalName() + " must be set");
      }
      return new UserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class UploadRecordingVideoActivitySubcomponentImpl
      implements ActivityBuilderModule_UploadRecordingVideoActivity.
      UploadRecordingVideoActivitySubcomponent {

    private UploadRecordingVideoActivitySubcomponentImpl(
        UploadRecordingVideoActivitySubcomponentBuilder builder) {}

    /**
     * This is the same BasePresenter wiring used by the other activities, so a change to the
     * BasePresenter constructor must be mirrored in every copy.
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
     * A new UploadRecordingPresenter is created per injection. Its GetRecordingUseCase is shared
     * with the base presenter only if the provider returns one instance.
     */
    private UploadRecordingPresenter getUploadRecordingPresenter() {
      return new UploadRecordingPresenter(getRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadRecordingVideoActivity instance) {
      injectUploadRecordingVideoActivity(instance);
    }

    /**
     * The base presenter is set before the upload presenter, and both are built fresh for this
     * instance.
     */
    private UploadRecordingVideoActivity injectUploadRecordingVideoActivity(
        UploadRecordingVideoActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      UploadRecordingVideoActivity_MembersInjector.injectUploadRecordingPresenter(
          instance, getUploadRecordingPresenter());
      return instance;
    }
  }

  private final class UploadRecordingVideoActivitySubcomponentBuilder
      extends ActivityBuilderModule_UploadRecordingVideoActivity.
      UploadRecordingVideoActivitySubcomponent.Builder {

    private UploadRecordingVideoActivity seedInstance;

    @Override
    public ActivityBuilderModule_UploadRecordingVideoActivity.
        UploadRecordingVideoActivitySubcomponent
        build() {
      // Calling build() without a seeded UploadRecordingVideoActivity fails with
      // IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(
            UploadRecordingVideoActivity.class.getCanonicalName() + " must be set");
      }
      return new UploadRecordingVideoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadRecordingVideoActivity instance) {
      // A null activity is rejected here, so a failure in build() only means this method was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects an UploadRecordingAudioActivity with the shared BasePresenter and an
   * UploadRecordingPresenter. Both presenters are built again on every inject call.
   */
  private final class UploadRecordingAudioActivitySubcomponentImpl
      implements ActivityBuilderModule_UploadRecordingAudioActivity.
      UploadRecordingAudioActivitySubcomponent {

    /**
     * The builder is taken only to create this instance. None of its state, including the seed
     * activity, is read here.
     */
    private UploadRecordingAudioActivitySubcomponentImpl(
        UploadRecordingAudioActivitySubcomponentBuilder builder) {}

    /**
     * Builds a new BasePresenter per call. The fifteen use cases are passed positionally, so this
     * order must match the BasePresenter constructor exactly. The same list appears in every
     * subcomponent, so a change to the constructor has to be made in each copy.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    /**
     * The presenter's only dependency is GetRecordingUseCase, which BasePresenter also receives;
     * each presenter gets its own get() call on the provider.
     */
    private UploadRecordingPresenter getUploadRecordingPresenter() {
      return new UploadRecordingPresenter(getRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadRecordingAudioActivity activity) {
      injectUploadRecordingAudioActivity(activity);
    }

    /**
     * Sets the base presenter first and then the activity-specific one. Calling inject twice on
     * the same activity replaces both with new presenters. The instance is returned unchanged.
     */
    private UploadRecordingAudioActivity injectUploadRecordingAudioActivity(UploadRecordingAudioActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      UploadRecordingAudioActivity_MembersInjector.injectUploadRecordingPresenter(instance, getUploadRecordingPresenter());
      return instance;
    }
  }

  /**
   * Collects the activity for the subcomponent; seedInstance must be called before build.
   */
  private final class UploadRecordingAudioActivitySubcomponentBuilder extends ActivityBuilderModule_UploadRecordingAudioActivity.UploadRecordingAudioActivitySubcomponent.Builder {

    private UploadRecordingAudioActivity seedInstance;

    @Override
    public ActivityBuilderModule_UploadRecordingAudioActivity.UploadRecordingAudioActivitySubcomponent build() {
      // Rejects build() when no activity was seeded, naming the missing type in the message.
      if (seedInstance == null) {
        throw new IllegalStateException(UploadRecordingAudioActivity.class.getCanonicalName() + " must be set");
      }
      return new UploadRecordingAudioActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadRecordingAudioActivity instance) {
      // Null is refused here, so build() can only see null when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a TopRecordingsActivity with the BasePresenter and a TopRecordingPresenter backed by
   * TrendRecordingUseCase.
   */
  private final class TopRecordingsActivitySubcomponentImpl implements ActivityBuilderModule_TopRecordingsActivity.TopRecordingsActivitySubcomponent {

    private TopRecordingsActivitySubcomponentImpl(TopRecordingsActivitySubcomponentBuilder builder) {

    }

    /**
     * Same fifteen-argument order as every other getBasePresenter; keep it aligned with the
     * BasePresenter constructor.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private TopRecordingPresenter getTopRecordingPresenter() {
      return new TopRecordingPresenter(trendRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(TopRecordingsActivity activity) {
      injectTopRecordingsActivity(activity);
    }

    /**
     * BasePresenter is set first, then the activity's own presenter, each one new per call.
     */
    private TopRecordingsActivity injectTopRecordingsActivity(TopRecordingsActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      TopRecordingsActivity_MembersInjector.injectTopRecordingPresenter(instance, getTopRecordingPresenter());
      return instance;
    }
  }

  /**
   * Builder for the TopRecordingsActivity subcomponent; a seed activity is required before build.
   */
  private final class TopRecordingsActivitySubcomponentBuilder extends ActivityBuilderModule_TopRecordingsActivity.TopRecordingsActivitySubcomponent.Builder {

    private TopRecordingsActivity seedInstance;

    @Override
    public ActivityBuilderModule_TopRecordingsActivity.TopRecordingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopRecordingsActivity.class.getCanonicalName() + " must be set");
      }
      return new TopRecordingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopRecordingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a TopUsersActivity with the BasePresenter and a TopUsersPresenter backed by
   * TopUserUseCase.
   */
  private final class TopUsersActivitySubcomponentImpl implements ActivityBuilderModule_TopUsersActivity.TopUsersActivitySubcomponent {

    private TopUsersActivitySubcomponentImpl(TopUsersActivitySubcomponentBuilder builder) {

    }

    /**
     * Same fifteen-argument order as every other getBasePresenter; keep it aligned with the
     * BasePresenter constructor.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private TopUsersPresenter getTopUsersPresenter() {
      return new TopUsersPresenter(topUserUseCaseProvider.get());
    }

    @Override
    public void inject(TopUsersActivity activity) {
      injectTopUsersActivity(activity);
    }

    /**
     * BasePresenter is set first, then the TopUsersPresenter; both are new on every call.
     */
    private TopUsersActivity injectTopUsersActivity(TopUsersActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      TopUsersActivity_MembersInjector.injectTopUserPresenter(instance, getTopUsersPresenter());
      return instance;
    }
  }

  /**
   * Builder for the TopUsersActivity subcomponent; a seed activity is required before build.
   */
  private final class TopUsersActivitySubcomponentBuilder extends ActivityBuilderModule_TopUsersActivity.TopUsersActivitySubcomponent.Builder {

    private TopUsersActivity seedInstance;

    @Override
    public ActivityBuilderModule_TopUsersActivity.TopUsersActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopUsersActivity.class.getCanonicalName() + " must be set");
      }
      return new TopUsersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopUsersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SettingActivity; it injects only the base presenter.
   */
  private final class SettingActivitySubcomponentImpl implements ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent {

    /**
     * The builder is taken only after its seed check has passed; nothing from it is kept,
     * including the seeded activity.
     */
    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * Builds a new BasePresenter on every call, so each injected activity gets its own presenter.
     * The fifteen arguments are positional and follow the BasePresenter constructor order.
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
     * Fills the activity in place and returns the same instance it received.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      return instance;
    }
  }

  /**
   * TopGiftsActivity receives only the BasePresenter; no activity-specific presenter is injected.
   */
  private final class TopGiftsActivitySubcomponentImpl implements ActivityBuilderModule_TopGiftsActivity.TopGiftsActivitySubcomponent {

    private TopGiftsActivitySubcomponentImpl(TopGiftsActivitySubcomponentBuilder builder) {

    }

    /**
     * Same fifteen-argument order as every other getBasePresenter; keep it aligned with the
     * BasePresenter constructor.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    @Override
    public void inject(TopGiftsActivity activity) {
      injectTopGiftsActivity(activity);
    }

    private TopGiftsActivity injectTopGiftsActivity(TopGiftsActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      return instance;
    }
  }

  /**
   * Builder for the TopGiftsActivity subcomponent; a seed activity is required before build.
   */
  private final class TopGiftsActivitySubcomponentBuilder extends ActivityBuilderModule_TopGiftsActivity.TopGiftsActivitySubcomponent.Builder {

    private TopGiftsActivity seedInstance;

    @Override
    public ActivityBuilderModule_TopGiftsActivity.TopGiftsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopGiftsActivity.class.getCanonicalName() + " must be set");
      }
      return new TopGiftsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopGiftsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a TopDuetActivity with the BasePresenter and a TopDuetPresenter.
   */
  private final class TopDuetActivitySubcomponentImpl implements ActivityBuilderModule_TopDuetActivity.TopDuetActivitySubcomponent {

    private TopDuetActivitySubcomponentImpl(TopDuetActivitySubcomponentBuilder builder) {

    }

    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    /**
     * Reads the same trendRecordingUseCaseProvider as TopRecordingPresenter, so both screens
     * depend on TrendRecordingUseCase.
     */
    private TopDuetPresenter getTopDuetPresenter() {
      return new TopDuetPresenter(trendRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(TopDuetActivity activity) {
      injectTopDuetActivity(activity);
    }

    /**
     * BasePresenter is set first, then the TopDuetPresenter; both are new on every call.
     */
    private TopDuetActivity injectTopDuetActivity(TopDuetActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      TopDuetActivity_MembersInjector.injectTopDuetPresenter(instance, getTopDuetPresenter());
      return instance;
    }
  }

  /**
   * Builder for the TopDuetActivity subcomponent; a seed activity is required before build.
   */
  private final class TopDuetActivitySubcomponentBuilder extends ActivityBuilderModule_TopDuetActivity.TopDuetActivitySubcomponent.Builder {

    private TopDuetActivity seedInstance;

    @Override
    public ActivityBuilderModule_TopDuetActivity.TopDuetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopDuetActivity.class.getCanonicalName() + " must be set");
      }
      return new TopDuetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopDuetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private Provider<MyRecordingsForContestUseCase> myRecordingsForContestUseCaseProvider;

  /**
   * Builder for the SettingActivity subcomponent; seedInstance must be called with the activity
   * before build.
   */
  private final class SettingActivitySubcomponentBuilder
      extends ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent.Builder {

    private SettingActivity seedInstance;

    @Override
    public void seedInstance(SettingActivity activity) {
      // A null activity fails here with NullPointerException, so the failure points at the caller
      // rather than at build.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityBuilderModule_SettingActivity.SettingActivitySubcomponent build() {
      // Rejects build when seedInstance was never called; the message names the activity class so
      // the missing call can be traced.
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for the contest recordings screen; it injects the base presenter plus a contest
   * presenter.
   */
  private final class MyRecordingsForContestActivitySubcomponentImpl
      implements ActivityBuilderModule_RecordingsForContestActivity
          .MyRecordingsForContestActivitySubcomponent {

    private MyRecordingsForContestActivitySubcomponentImpl(
        MyRecordingsForContestActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MyRecordingsForContestActivity activity) {
      injectMyRecordingsForContestActivity(activity);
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
     * New presenter per injection. The arguments follow the MyRecordingsForContestPresenter
     * constructor order: list, remove, then add.
     */
    private MyRecordingsForContestPresenter getMyRecordingsForContestPresenter() {
      return new MyRecordingsForContestPresenter(
          myRecordingsForContestUseCaseProvider.get(),
          removeRecordingFromContestUseCaseProvider.get(),
          addRecordingToContestUseCaseProvider.get());
    }

    private MyRecordingsForContestActivity injectMyRecordingsForContestActivity(
        MyRecordingsForContestActivity instance) {
      // The base presenter is set first and the screen presenter second; both are in place before
      // inject returns.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      MyRecordingsForContestActivity_MembersInjector.injectMyRecordingsForContestPresenter(
          instance, getMyRecordingsForContestPresenter());
      return instance;
    }
  }

  private final class MyRecordingsForContestActivitySubcomponentBuilder
      extends ActivityBuilderModule_RecordingsForContestActivity
          .MyRecordingsForContestActivitySubcomponent.Builder {

    private MyRecordingsForContestActivity seedInstance;

    @Override
    public void seedInstance(MyRecordingsForContestActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityBuilderModule_RecordingsForContestActivity.MyRecordingsForContestActivitySubcomponent
        build() {
      // Same seed rule as the other builders: build without a prior seedInstance call throws
      // IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MyRecordingsForContestActivity.class.getCanonicalName() + " must be set");
      }
      return new MyRecordingsForContestActivitySubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for RecordActivityOfZalrirex; it builds the same presenter pair as RecordActivity
   * but writes through this class's own members injector.
   */
  private final class RecordActivityOfZalrirexSubcomponentImpl
      implements ActivityBuilderModule_RecordActivityOfZalrirex.RecordActivityOfZalrirexSubcomponent {

    private RecordActivityOfZalrirexSubcomponentImpl(
        RecordActivityOfZalrirexSubcomponentBuilder builder) {}

    @Override
    public void inject(RecordActivityOfZalrirex zalrirex) {
      injectRecordActivityOfZalrirex(zalrirex);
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
     * getSongUseCaseProvider also feeds BasePresenter, so one injection calls it twice. The two
     * presenters share one GetSongUseCase only if that provider returns the same instance each
     * time.
     */
    private RecordPresenter getRecordPresenter() {
      // The arguments are positional and follow the RecordPresenter constructor order; the song
      // use case is third here but fifth in BasePresenter.
      return new RecordPresenter(
          getBpmAndKeyUseCaseProvider.get(),
          getLyricUseCaseProvider.get(),
          getSongUseCaseProvider.get(),
          getFinalUrlUseCaseProvider.get(),
          getUrlYoutubeUseCaseProvider.get(),
          youtubePatternUseCaseProvider.get());
    }

    private RecordActivityOfZalrirex injectRecordActivityOfZalrirex(RecordActivityOfZalrirex instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // RecordActivityOfZalrirex has its own members injector, separate from the one used for
      // RecordActivity.
      RecordActivityOfZalrirex_MembersInjector.injectRecordPresenter(instance, getRecordPresenter());
      return instance;
    }
  }

  private final class RecordActivityOfZalrirexSubcomponentBuilder
      extends ActivityBuilderModule_RecordActivityOfZalrirex.RecordActivityOfZalrirexSubcomponent
          .Builder {

    private RecordActivityOfZalrirex seedInstance;

    @Override
    public void seedInstance(RecordActivityOfZalrirex zalrirex) {
      this.seedInstance = Preconditions.checkNotNull(zalrirex);
    }

    @Override
    public ActivityBuilderModule_RecordActivityOfZalrirex.RecordActivityOfZalrirexSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RecordActivityOfZalrirex.class.getCanonicalName() + " must be set");
      }
      return new RecordActivityOfZalrirexSubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for RecordActivity; it mirrors RecordActivityOfZalrirexSubcomponentImpl apart from
   * the members injector it calls.
   */
  private final class RecordActivitySubcomponentImpl
      implements ActivityBuilderModule_RecordActivity.RecordActivitySubcomponent {

    private RecordActivitySubcomponentImpl(RecordActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RecordActivity activity) {
      injectRecordActivity(activity);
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

    private RecordPresenter getRecordPresenter() {
      return new RecordPresenter(
          getBpmAndKeyUseCaseProvider.get(),
          getLyricUseCaseProvider.get(),
          getSongUseCaseProvider.get(),
          getFinalUrlUseCaseProvider.get(),
          getUrlYoutubeUseCaseProvider.get(),
          youtubePatternUseCaseProvider.get());
    }

    /**
     * Both presenters are built fresh on each call, so injecting the same activity twice replaces
     * both with new instances.
     */
    private RecordActivity injectRecordActivity(RecordActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      RecordActivity_MembersInjector.injectRecordPresenter(instance, getRecordPresenter());
      return instance;
    }
  }

  private final class RecordActivitySubcomponentBuilder
      extends ActivityBuilderModule_RecordActivity.RecordActivitySubcomponent.Builder {

    private RecordActivity seedInstance;

    @Override
    public void seedInstance(RecordActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityBuilderModule_RecordActivity.RecordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RecordActivity.class.getCanonicalName() + " must be set");
      }
      return new RecordActivitySubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for PreparePlayerActivityOfZalrirex; it builds the same BasePresenter as the other
   * subcomponents, from the same outer providers.
   */
  private final class PreparePlayerActivityOfZalrirexSubcomponentImpl
      implements ActivityBuilderModule_PreparePlayerActivityOfZalrirex
          .PreparePlayerActivityOfZalrirexSubcomponent {

    private PreparePlayerActivityOfZalrirexSubcomponentImpl(
        PreparePlayerActivityOfZalrirexSubcomponentBuilder builder) {}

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

  private Provider<OtherAppUseCase> otherAppUseCaseProvider;

  /**
   * This subcomponent supplies fragment injectors for the player screen as well as its presenters.
   */
  private final class PlayerActivitySubcomponentImpl implements ActivityBuilderModule_OnlineRecordingActivity.PlayerActivitySubcomponent {

    /**
     * Hands out GiftShopFragment builders to the fragment injector of this activity's scope.
     */
    private Provider<PlayerProvider_GiftShopFragment.GiftShopFragmentSubcomponent.Builder> giftShopFragmentSubcomponentBuilderProvider;

    /**
     * The constructor runs initialize before returning, so the getters below are only reached on a
     * fully constructed subcomponent.
     */
    private PlayerActivitySubcomponentImpl(PlayerActivitySubcomponentBuilder builder) {

      // initialize must run in the constructor, before any inject call reads the builder provider.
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
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), (Map) Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so no framework android.app.Fragment can be injected through this
      // injector.
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newInstance((Map) Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), (Map) Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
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

  private Provider<NearByUserUseCase> nearByUserUseCaseProvider;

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
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * This is for framework android.app.Fragment, not the androidx one. Both maps are empty, so no
     * framework fragment can be injected through it.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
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

  /**
   * Injects an InformationAccounkitActivity: the base presenter field first, then the screen's own
   * presenter.
   */
  private final class InformationAccounkitActivitySubcomponentImpl implements ActivityBuilderModule_InformationAccounkitActivity.InformationAccounkitActivitySubcomponent {

    private InformationAccounkitActivitySubcomponentImpl(InformationAccounkitActivitySubcomponentBuilder builderInstance) {
        }

    private BasePresenter getBasePresenter() {
            return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
        }

    private InformationAccounkitPresenter getInformationAccounkitPresenter() {
            return new InformationAccounkitPresenter(accountKitSigninUseCaseProvider.get(), updateAccountKitSigninUseCaseProvider.get());
        }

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

        /**
         * The builder is not read here.
         */
        private GetMyAsk4DuetRecordingsActivitySubcomponentImpl(
                GetMyAsk4DuetRecordingsActivitySubcomponentBuilder builder) {}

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
         * Only the use case for the user's own ask-for-duet list is passed, unlike the general
         * ask-for-duet presenter.
         */
        private GetMyAsk4DuetRecordingsPresenter getGetMyAsk4DuetRecordingsPresenter() {
            return new GetMyAsk4DuetRecordingsPresenter(getMyAsk4DuetUseCaseProvider.get());
        }

    @Override
        public void inject(GetMyAsk4DuetRecordingsActivity instance) {
            injectGetMyAsk4DuetRecordingsActivity(instance);
        }

        /**
         * Injects the base presenter before the screen's own presenter, matching the other
         * subcomponents.
         */
        private GetMyAsk4DuetRecordingsActivity injectGetMyAsk4DuetRecordingsActivity(
                GetMyAsk4DuetRecordingsActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            GetMyAsk4DuetRecordingsActivity_MembersInjector
                    .injectGetMyAsk4DuetRecordingsPresenter(
                            instance, getGetMyAsk4DuetRecordingsPresenter());
            return instance;
        }
  }

  /**
   * Injects LyricsEditorActivity with a base presenter and two fragment injectors. It has no
   * fragment bindings of its own.
   */
  private final class LyricsEditorActivitySubcomponentImpl implements ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent {

    /**
     * The builder is accepted but nothing is read from it, so the seeded activity plays no part in
     * what gets injected.
     */
    private LyricsEditorActivitySubcomponentImpl(
                LyricsEditorActivitySubcomponentBuilder builder) {}

    /**
     * Builds a new BasePresenter on every call, so each injected activity gets its own instance.
     * The fifteen arguments are positional and must stay in the order the BasePresenter
     * constructor declares them.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    /**
     * Both maps are empty, so no framework android.app.Fragment can be injected through this
     * injector. Any attempt fails because no factory is found.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public void inject(LyricsEditorActivity activity) {
      injectLyricsEditorActivity(activity);
    }

    private LyricsEditorActivity injectLyricsEditorActivity(LyricsEditorActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // The support fragment injector comes from the outer component, not from this subcomponent.
      // This activity's support fragments therefore resolve against the application-level
      // bindings.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The framework fragment injector is this subcomponent's empty one.
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class FollowerActivitySubcomponentImpl implements ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent {

        /**
         * The builder is accepted but never read. The seed activity only serves the null check in
         * build, and injection works on the instance passed to inject.
         */
        private FollowerActivitySubcomponentImpl(
                FollowerActivitySubcomponentBuilder builder) {}

        /**
         * Builds a new BasePresenter on every call, asking each provider for a use case at that
         * moment. Arguments are matched to the constructor by position and evaluated left to
         * right. Reordering them therefore changes the order in which providers run, and must
         * follow any change to the BasePresenter constructor.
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
         * A new FollowerPresenter is built per injection, so two injected activities never share
         * one.
         */
        private FollowerPresenter getFollowerPresenter() {
            return new FollowerPresenter(followerUserUseCaseProvider.get());
        }

    @Override
        public void inject(FollowerActivity instance) {
            // The returned instance is dropped, because inject works by mutating the activity in
            // place.
            injectFollowerActivity(instance);
        }

        /**
         * Fills the inherited base presenter first, then the activity's own presenter, so the
         * superclass field is set before the subclass one. Calling inject again replaces both with
         * new presenter instances rather than reusing earlier ones.
         */
        private FollowerActivity injectFollowerActivity(FollowerActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            FollowerActivity_MembersInjector
                    .injectFollowerPresenter(instance, getFollowerPresenter());
            return instance;
        }
  }

    /**
     * Builder for the follower subcomponent. The activity must be handed over through seedInstance
     * before build, or build fails.
     */
    private final class FollowerActivitySubcomponentBuilder
            extends ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent.Builder {

    private FollowerActivity seedInstance;

    @Override
        public ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent build() {
            // An unset seed fails here with IllegalStateException. A null passed to seedInstance
            // already fails earlier, with NullPointerException from checkNotNull.
            if (seedInstance == null) {
                throw new IllegalStateException(FollowerActivity.class.getCanonicalName() + " must be set");
            }
            return new FollowerActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(FollowerActivity instance) {
            // Stores the activity only after rejecting null, so a later build sees either a real
            // instance or no call at all.
            seedInstance = Preconditions.checkNotNull(instance);
        }
  }

  private final class FollowingActivitySubcomponentImpl implements ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent {

        /**
         * The builder is ignored here too; nothing from the seed is carried into the subcomponent.
         */
        private FollowingActivitySubcomponentImpl(
                FollowingActivitySubcomponentBuilder builder) {}

        /**
         * Same wiring as the follower subcomponent: a fresh BasePresenter per call, with the
         * fifteen use cases in constructor order.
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

    private FollowingPresenter getFollowingPresenter() {
            return new FollowingPresenter(followingUserUseCaseProvider.get());
        }

    @Override
        public void inject(FollowingActivity instance) {
            injectFollowingActivity(instance);
        }

        /**
         * Base presenter first, then FollowingPresenter, both newly created for this injection.
         */
        private FollowingActivity injectFollowingActivity(FollowingActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            FollowingActivity_MembersInjector
                    .injectFollowingPresenter(instance, getFollowingPresenter());
            return instance;
        }
  }

  private final class FollowingActivitySubcomponentBuilder
            extends ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent.Builder {

    private FollowingActivity seedInstance;

    @Override
        public ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent build() {
            // Fails with IllegalStateException when seedInstance was never called, naming the
            // activity class in the message.
            if (seedInstance == null) {
                throw new IllegalStateException(FollowingActivity.class.getCanonicalName() + " must be set");
            }
            return new FollowingActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(FollowingActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }
  }

  private final class FriendsListActivitySubcomponentImpl implements ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent {

        /**
         * The builder is not read; only its null check on the seed matters.
         */
        private FriendsListActivitySubcomponentImpl(
                FriendsListActivitySubcomponentBuilder builder) {}

        /**
         * A fresh BasePresenter per injection, built from the shared outer providers in
         * constructor order.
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
         * The friends list needs two use cases, following and search, passed in that order.
         */
        private FriendsListPresenter getFriendsListPresenter() {
            return new FriendsListPresenter(
                    followingUserUseCaseProvider.get(), searchUserUseCaseProvider.get());
        }

    @Override
        public void inject(FriendsListActivity instance) {
            injectFriendsListActivity(instance);
        }

        /**
         * Base presenter before the friends list presenter; each inject call creates both anew.
         */
        private FriendsListActivity injectFriendsListActivity(FriendsListActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            FriendsListActivity_MembersInjector
                    .injectFriendsListPresenter(instance, getFriendsListPresenter());
            return instance;
        }
  }

  private final class FriendsListActivitySubcomponentBuilder
            extends ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent.Builder {

    private FriendsListActivity seedInstance;

    @Override
        public ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent build() {
            // Build is refused until a non-null activity has been seeded.
            if (seedInstance == null) {
                throw new IllegalStateException(FriendsListActivity.class.getCanonicalName() + " must be set");
            }
            return new FriendsListActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(FriendsListActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }
  }

  private final class GetAsk4DuetRecordingsActivitySubcomponentImpl implements ActivityBuilderModule_GetAsk4DuetRecordingsActivity.GetAsk4DuetRecordingsActivitySubcomponent {

        /**
         * The builder is ignored after the seed check in build.
         */
        private GetAsk4DuetRecordingsActivitySubcomponentImpl(
                GetAsk4DuetRecordingsActivitySubcomponentBuilder builder) {}

        /**
         * A fresh BasePresenter per injection, in the same argument order as the other
         * subcomponents.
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

    private GetAsk4DuetRecordingsPresenter getGetAsk4DuetRecordingsPresenter() {
            return new GetAsk4DuetRecordingsPresenter(getAsk4DuetUseCaseProvider.get());
        }

    @Override
        public void inject(GetAsk4DuetRecordingsActivity instance) {
            injectGetAsk4DuetRecordingsActivity(instance);
        }

        /**
         * Sets the inherited presenter first, then the ask-for-duet presenter, both new per call.
         */
        private GetAsk4DuetRecordingsActivity injectGetAsk4DuetRecordingsActivity(
                GetAsk4DuetRecordingsActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            GetAsk4DuetRecordingsActivity_MembersInjector
                    .injectGetAsk4DuetRecordingsPresenter(instance, getGetAsk4DuetRecordingsPresenter());
            return instance;
        }
  }

  private final class GetAsk4DuetRecordingsActivitySubcomponentBuilder
            extends ActivityBuilderModule_GetAsk4DuetRecordingsActivity.GetAsk4DuetRecordingsActivitySubcomponent.Builder {

    private GetAsk4DuetRecordingsActivity seedInstance;

    @Override
        public ActivityBuilderModule_GetAsk4DuetRecordingsActivity.GetAsk4DuetRecordingsActivitySubcomponent build() {
            // An unset seed makes build throw IllegalStateException instead of returning a
            // subcomponent.
            if (seedInstance == null) {
                throw new IllegalStateException(GetAsk4DuetRecordingsActivity.class.getCanonicalName() + " must be set");
            }
            return new GetAsk4DuetRecordingsActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(GetAsk4DuetRecordingsActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }
  }

  private final class GetMyAsk4DuetRecordingsActivitySubcomponentBuilder
            extends ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity.GetMyAsk4DuetRecordingsActivitySubcomponent.Builder {

    private GetMyAsk4DuetRecordingsActivity seedInstance;

    @Override
        public ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity.GetMyAsk4DuetRecordingsActivitySubcomponent build() {
            // Build is refused until seedInstance has stored a non-null activity.
            if (seedInstance == null) {
                throw new IllegalStateException(GetMyAsk4DuetRecordingsActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new GetMyAsk4DuetRecordingsActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(GetMyAsk4DuetRecordingsActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }
  }

  /**
   * Collects the activity before build(). Calling build() without seedInstance() throws
   * IllegalStateException.
   */
  private final class LyricsEditorActivitySubcomponentBuilder extends ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent.Builder {

    private LyricsEditorActivity seedInstance;

    @Override
    public ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LyricsEditorActivity.class.getCanonicalName() + " must be set");
      }
      return new LyricsEditorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LyricsEditorActivity instance) {
      // A null instance is rejected here, so build() cannot be reached with a null seed through
      // this path.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects EnterMessageRecordingActivity with the shared base presenter plus its own presenter.
   * Unlike the other two activities, it receives no fragment injectors.
   */
  private final class EnterMessageRecordingActivitySubcomponentImpl implements ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent {

    private EnterMessageRecordingActivitySubcomponentImpl(EnterMessageRecordingActivitySubcomponentBuilder builder) {

    }

    /**
     * Same construction and argument order as the other base presenters. A change to the
     * BasePresenter constructor must be made in all three copies.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private EnterMessageRecordingPresenter getEnterMessageRecordingPresenter() {
      // A new presenter is created per injection, and it is backed only by the
      // recording-information use case.
      return new EnterMessageRecordingPresenter(updateRecordingInformationUseCaseProvider.get());
    }

    @Override
    public void inject(EnterMessageRecordingActivity activity) {
      injectEnterMessageRecordingActivity(activity);
    }

    /**
     * The base presenter is set first and the screen-specific presenter second. Each one comes
     * from a fresh call, so two injections never share presenters.
     */
    private EnterMessageRecordingActivity injectEnterMessageRecordingActivity(EnterMessageRecordingActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      EnterMessageRecordingActivity_MembersInjector.injectEnterMessageRecordingPresenter(instance, getEnterMessageRecordingPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the lyrics editor builder. The activity must be seeded, and must not be null,
   * before build().
   */
  private final class EnterMessageRecordingActivitySubcomponentBuilder extends ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent.Builder {

    private EnterMessageRecordingActivity seedInstance;

    @Override
    public ActivityBuilderModule_EnterMessageRecordingActivity.EnterMessageRecordingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EnterMessageRecordingActivity.class.getCanonicalName() + " must be set");
      }
      return new EnterMessageRecordingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterMessageRecordingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the edit-recording activity and owns one builder provider for each effect or delay
   * fragment it hosts. Those fragments are injected through this subcomponent's support fragment
   * injector.
   */
  private final class EditRecordingActivityOfZalrirexSubcomponentImpl implements ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent {

    /**
     * These eight fields start out null and are filled by initialize(). The fragment map must not
     * be built before that runs.
     */
    private Provider<EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder> editDelayFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder> effectStudioFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder> effectBoleroFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder> effectKaraokeFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder> effectLiveFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder> effectRemixFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent.Builder> effectSuperbassFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.Builder> effectAutotuneFragmentSubcomponentBuilderProvider;

    /**
     * initialize() runs in the constructor so every builder provider exists before
     * getMapOfClassOfAndProviderOfFactoryOf() reads them.
     */
    private EditRecordingActivityOfZalrirexSubcomponentImpl(EditRecordingActivityOfZalrirexSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same construction and argument order as the other base presenters.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    /**
     * Maps each support fragment class to the provider of its subcomponent builder. The capacity
     * of 8 matches the eight put() calls. Adding a fragment means adding a field, a provider in
     * initialize() and an entry here, and raising the count.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because Provider<X.Builder> is not assignable to
      // Provider<AndroidInjector.Factory<? extends Fragment>> under Java generics, even when the
      // builder is such a factory. Only these eight exact classes are registered, so any other
      // support fragment cannot be injected through this map.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(8).put(EditDelayFragment.class, (Provider) editDelayFragmentSubcomponentBuilderProvider).put(EffectStudioFragment.class, (Provider) effectStudioFragmentSubcomponentBuilderProvider).put(EffectBoleroFragment.class, (Provider) effectBoleroFragmentSubcomponentBuilderProvider).put(EffectKaraokeFragment.class, (Provider) effectKaraokeFragmentSubcomponentBuilderProvider).put(EffectLiveFragment.class, (Provider) effectLiveFragmentSubcomponentBuilderProvider).put(EffectRemixFragment.class, (Provider) effectRemixFragmentSubcomponentBuilderProvider).put(EffectSuperbassFragment.class, (Provider) effectSuperbassFragmentSubcomponentBuilderProvider).put(EffectAutotuneFragment.class, (Provider) effectAutotuneFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A new dispatching injector and a new map are built on each call. The second map is empty, so
     * only the class-keyed entries above are used.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Framework fragments get an injector with empty maps, just as in the lyrics editor.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    private EditRecordingPresenter getEditRecordingPresenter() {
      // Builds a new presenter per call. The five use cases are passed by position, so their order
      // must follow the EditRecordingPresenter constructor.
      return new EditRecordingPresenter(getBpmAndKeyUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), getFinalUrlUseCaseProvider.get(), getUrlYoutubeUseCaseProvider.get(), youtubePatternUseCaseProvider.get());
    }

    /**
     * Each provider below returns a fresh builder on every get(). Every fragment injection
     * therefore starts from its own builder rather than a shared one.
     */
    private void initialize(final EditRecordingActivityOfZalrirexSubcomponentBuilder builder) {
      // The delay fragment's builder comes from the CheckDelayStreamFragment module but is keyed
      // in the map as EditDelayFragment.
      this.editDelayFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder get() {
          return new EditDelayFragmentSubcomponentBuilder();
        }
      };
      this.effectStudioFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder get() {
          return new EffectStudioFragmentSubcomponentBuilder();
        }
      };
      this.effectBoleroFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder get() {
          return new EffectBoleroFragmentSubcomponentBuilder();
        }
      };
      this.effectKaraokeFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder get() {
          return new EffectKaraokeFragmentSubcomponentBuilder();
        }
      };
      this.effectLiveFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder get() {
          return new EffectLiveFragmentSubcomponentBuilder();
        }
      };
      this.effectRemixFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder get() {
          return new EffectRemixFragmentSubcomponentBuilder();
        }
      };
      this.effectSuperbassFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent.Builder get() {
          return new EffectSuperbassFragmentSubcomponentBuilder();
        }
      };
      this.effectAutotuneFragmentSubcomponentBuilderProvider = new Provider<EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.Builder>() {
        @Override
        public EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.Builder get() {
          return new EffectAutotuneFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(EditRecordingActivityOfZalrirex activity) {
      // The returned instance is dropped; injection works by setting members on the object passed
      // in.
      injectEditRecordingActivityOfZalrirex(activity);
    }

    private EditRecordingActivityOfZalrirex injectEditRecordingActivityOfZalrirex(EditRecordingActivityOfZalrirex instance) {
      // Base-class members are set first and the activity's own presenter last. Each getter here
      // builds a new object per call, so injecting the same activity twice replaces all four
      // values.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // The support injector dispatches on androidx fragment classes through the eight-entry map.
      // The framework injector on the next line is built from empty maps, so it holds no factory
      // for any android.app.Fragment.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      EditRecordingActivityOfZalrirex_MembersInjector.injectEditRecordingPresenter(instance, getEditRecordingPresenter());
      return instance;
    }

    /**
     * Injects nothing: inject leaves the autotune fragment unchanged, and the builder's seed is
     * checked but not carried into this object.
     */
    private final class EffectAutotuneFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent {

      private EffectAutotuneFragmentSubcomponentImpl(EffectAutotuneFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectAutotuneFragment fragment) {
      }
    }

    /**
     * Builder seeded with the fragment being injected; build refuses to run until a seed is set.
     */
    private final class EffectAutotuneFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent.Builder {

      private EffectAutotuneFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent build() {
        // A missing seed fails here as IllegalStateException naming the fragment class, rather
        // than later as a null.
        if (seedInstance == null) {
          throw new IllegalStateException(EffectAutotuneFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectAutotuneFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectAutotuneFragment instance) {
        // A null seed is rejected here, so the null check in build only catches the case where
        // seedInstance was never called.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: inject leaves the fragment unchanged and the builder
     * ignores its seed.
     */
    private final class EffectSuperbassFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent {

      private EffectSuperbassFragmentSubcomponentImpl(EffectSuperbassFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectSuperbassFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder: non-null, and set before build.
     */
    private final class EffectSuperbassFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent.Builder {

      private EffectSuperbassFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectSuperbassFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectSuperbassFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectSuperbassFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: empty injection, seed not kept.
     */
    private final class EffectRemixFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent {

      private EffectRemixFragmentSubcomponentImpl(EffectRemixFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectRemixFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder.
     */
    private final class EffectRemixFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder {

      private EffectRemixFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectRemixFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectRemixFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectRemixFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: empty injection, seed not kept.
     */
    private final class EffectLiveFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent {

      private EffectLiveFragmentSubcomponentImpl(EffectLiveFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectLiveFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder.
     */
    private final class EffectLiveFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder {

      private EffectLiveFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectLiveFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectLiveFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectLiveFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: empty injection, seed not kept.
     */
    private final class EffectKaraokeFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent {

      private EffectKaraokeFragmentSubcomponentImpl(EffectKaraokeFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectKaraokeFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder.
     */
    private final class EffectKaraokeFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder {

      private EffectKaraokeFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectKaraokeFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectKaraokeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectKaraokeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: empty injection, seed not kept.
     */
    private final class EffectBoleroFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent {

      private EffectBoleroFragmentSubcomponentImpl(EffectBoleroFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectBoleroFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder.
     */
    private final class EffectBoleroFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder {

      private EffectBoleroFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectBoleroFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectBoleroFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectBoleroFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same shape as the autotune pair: empty injection, seed not kept.
     */
    private final class EffectStudioFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent {

      private EffectStudioFragmentSubcomponentImpl(EffectStudioFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EffectStudioFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder.
     */
    private final class EffectStudioFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder {

      private EffectStudioFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectStudioFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectStudioFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectStudioFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Declared under the CheckDelayStreamFragment name but seeded with and injecting
     * EditDelayFragment. The fragment map keys its builder provider by EditDelayFragment.class.
     */
    private final class EditDelayFragmentSubcomponentImpl
        implements EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent {

      private EditDelayFragmentSubcomponentImpl(EditDelayFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(EditDelayFragment fragment) {
      }
    }

    /**
     * Same seed rules as the autotune builder, for EditDelayFragment.
     */
    private final class EditDelayFragmentSubcomponentBuilder
        extends EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder {

      private EditDelayFragment seedInstance;

      @Override
      public EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EditDelayFragment.class.getCanonicalName() + " must be set");
        }
        return new EditDelayFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditDelayFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Builder for the activity subcomponent. It follows the same rules as the fragment builders: the
   * seed must be non-null and set before build.
   */
  private final class EditRecordingActivityOfZalrirexSubcomponentBuilder
      extends ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent.Builder {

    private EditRecordingActivityOfZalrirex seedInstance;

    @Override
    public ActivityBuilderModule_EditRecordingActivityOfZalrirex.EditRecordingActivityOfZalrirexSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditRecordingActivityOfZalrirex.class.getCanonicalName() + " must be set");
      }
      return new EditRecordingActivityOfZalrirexSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditRecordingActivityOfZalrirex instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for EditRecordingActivity. It holds one builder provider per fragment type, and
   * these feed the fragment injector map.
   */
  private final class EditRecordingActivitySubcomponentImpl
      implements ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent {

    private Provider<
            EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent.Builder>
        editDelayFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectAutotuneFragment
            .EffectAutotuneFragmentSubcomponent.Builder>
        effectAutotuneFragmentSubcomponentBuilderProvider;

    private Provider<
            EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent.Builder>
        effectBoleroFragmentSubcomponentBuilderProvider;

    private Provider<
            EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent.Builder>
        effectKaraokeFragmentSubcomponentBuilderProvider;

    private Provider<
            EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder>
        effectLiveFragmentSubcomponentBuilderProvider;

    private Provider<
            EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder>
        effectRemixFragmentSubcomponentBuilderProvider;

    private Provider<
            EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent.Builder>
        effectStudioFragmentSubcomponentBuilderProvider;

    private Provider<EditRecordingProvider_EffectSuperbassFragment
            .EffectSuperbassFragmentSubcomponent.Builder>
        effectSuperbassFragmentSubcomponentBuilderProvider;

    /**
     * All provider fields are assigned here, before any inject call can reach them.
     */
    private EditRecordingActivitySubcomponentImpl(EditRecordingActivitySubcomponentBuilder builder) {
      // Must run before any getter below. The map getter reads the eight provider fields, and a
      // field still null at that point would be stored as a null factory.
      initialize(builder);
    }

    private BasePresenter getBasePresenter() {
      // A new BasePresenter on every call. The fifteen use cases are fetched from the root
      // component's providers at that moment, in the constructor's parameter order.
      return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The expected size of 8 matches the eight put calls. Adding a fragment type needs both a
      // put here and its builder provider field. Each call builds a new map.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(8).put(EditDelayFragment.class, (Provider) editDelayFragmentSubcomponentBuilderProvider).put(EffectStudioFragment.class, (Provider) effectStudioFragmentSubcomponentBuilderProvider).put(EffectBoleroFragment.class, (Provider) effectBoleroFragmentSubcomponentBuilderProvider).put(EffectKaraokeFragment.class, (Provider) effectKaraokeFragmentSubcomponentBuilderProvider).put(EffectLiveFragment.class, (Provider) effectLiveFragmentSubcomponentBuilderProvider).put(EffectRemixFragment.class, (Provider) effectRemixFragmentSubcomponentBuilderProvider).put(EffectSuperbassFragment.class, (Provider) effectSuperbassFragmentSubcomponentBuilderProvider).put(EffectAutotuneFragment.class, (Provider) effectAutotuneFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is empty, so lookup goes by fragment class alone.
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so this injector holds no factory for any framework fragment.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    private EditRecordingPresenter getEditRecordingPresenter() {
      // A new presenter per call, built from five use cases taken from the root component's
      // providers.
      return new EditRecordingPresenter(getBpmAndKeyUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), getFinalUrlUseCaseProvider.get(), getUrlYoutubeUseCaseProvider.get(), youtubePatternUseCaseProvider.get());
    }

    /**
     * Each of the eight providers returns a new builder on every get(). A builder holds its seed
     * fragment, so sharing one builder would let a second fragment overwrite the first one's seed
     * before build().
     */
    private void initialize(final EditRecordingActivitySubcomponentBuilder builder) {
      this.editDelayFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent
                    .Builder
                get() {
              return new EditDelayFragmentSubcomponentBuilder();
            }
          };
      this.effectStudioFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent
                    .Builder
                get() {
              return new EffectStudioFragmentSubcomponentBuilder();
            }
          };
      this.effectBoleroFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent
                    .Builder
                get() {
              return new EffectBoleroFragmentSubcomponentBuilder();
            }
          };
      this.effectKaraokeFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent
                    .Builder
                get() {
              return new EffectKaraokeFragmentSubcomponentBuilder();
            }
          };
      this.effectLiveFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder
                get() {
              return new EffectLiveFragmentSubcomponentBuilder();
            }
          };
      this.effectRemixFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent
                    .Builder
                get() {
              return new EffectRemixFragmentSubcomponentBuilder();
            }
          };
      this.effectSuperbassFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectSuperbassFragment
              .EffectSuperbassFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent
                    .Builder
                get() {
              return new EffectSuperbassFragmentSubcomponentBuilder();
            }
          };
      this.effectAutotuneFragmentSubcomponentBuilderProvider =
          new Provider<EditRecordingProvider_EffectAutotuneFragment
              .EffectAutotuneFragmentSubcomponent
              .Builder>() {
            @Override
            public EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent
                    .Builder
                get() {
              return new EffectAutotuneFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Entry point used when the activity is injected; it delegates so that the same routine can
     * return the instance.
     */
    @Override
    public void inject(EditRecordingActivity activity) {
      injectEditRecordingActivity(activity);
    }

    /**
     * Sets the activity's fields in a fixed order: base presenter first, then the support and
     * framework fragment injectors, then the edit recording presenter. Each call creates its value
     * fresh, so injecting the same activity twice replaces every field with a new object.
     */
    private EditRecordingActivity injectEditRecordingActivity(EditRecordingActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // The support and framework fragment injectors are separate objects, one for each fragment
      // API, and each is set by its own call.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      EditRecordingActivity_MembersInjector.injectEditRecordingPresenter(
          instance, getEditRecordingPresenter());
      // The caller gets back the same object it passed in, not a copy.
      return instance;
    }

    /**
     * Builder for the delay check fragment's subcomponent. seedInstance must be called before
     * build(); the stored fragment is used only for that check.
     */
    private final class EditDelayFragmentSubcomponentBuilder
        extends EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent
            .Builder {

      private EditDelayFragment seedInstance;

      @Override
      public EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent build() {
        // build() without a prior seedInstance fails at once with IllegalStateException instead of
        // returning a subcomponent that has no fragment.
        if (seedInstance == null) {
          throw new IllegalStateException(EditDelayFragment.class.getCanonicalName() + " must be set");
        }
        return new EditDelayFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditDelayFragment fragment) {
        // A null fragment is rejected here with NullPointerException, so the null check in build()
        // only catches a missing seedInstance call, never a null one.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same contract as the delay builder: seed first, then build; null seeds are rejected when
     * set.
     */
    private final class EffectStudioFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent
            .Builder {

      private EffectStudioFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectStudioFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectStudioFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectStudioFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
     */
    private final class EffectBoleroFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent
            .Builder {

      private EffectBoleroFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectBoleroFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectBoleroFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectBoleroFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
     */
    private final class EffectKaraokeFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent
            .Builder {

      private EffectKaraokeFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectKaraokeFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectKaraokeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectKaraokeFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
     */
    private final class EffectLiveFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent.Builder {

      private EffectLiveFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectLiveFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectLiveFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectLiveFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
     */
    private final class EffectRemixFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent.Builder {

      private EffectRemixFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectRemixFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectRemixFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectRemixFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
     */
    private final class EffectSuperbassFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent
            .Builder {

      private EffectSuperbassFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectSuperbassFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectSuperbassFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectSuperbassFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same seed-then-build contract as the other fragment builders.
     */
    private final class EffectAutotuneFragmentSubcomponentBuilder
        extends EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent
            .Builder {

      private EffectAutotuneFragment seedInstance;

      @Override
      public EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EffectAutotuneFragment.class.getCanonicalName() + " must be set");
        }
        return new EffectAutotuneFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EffectAutotuneFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for the delay fragment. The builder is accepted but not read, so the seed
     * fragment is not kept after build().
     */
    private final class EditDelayFragmentSubcomponentImpl
        implements EditRecordingProvider_CheckDelayStreamFragment.EditDelayFragmentSubcomponent {

      private EditDelayFragmentSubcomponentImpl(EditDelayFragmentSubcomponentBuilder builder) {}

      /**
       * Sets no fields on the fragment; a call only completes the injection request.
       */
      @Override
      public void inject(EditDelayFragment fragment) {}
    }

    /**
     * Like the delay subcomponent, this keeps nothing from its builder and its inject sets no
     * fields.
     */
    private final class EffectStudioFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectStudioFragment.EffectStudioFragmentSubcomponent {

      private EffectStudioFragmentSubcomponentImpl(EffectStudioFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectStudioFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectBoleroFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectBoleroFragment.EffectBoleroFragmentSubcomponent {

      private EffectBoleroFragmentSubcomponentImpl(
          EffectBoleroFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectBoleroFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectKaraokeFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectKaraokeFragment.EffectKaraokeFragmentSubcomponent {

      private EffectKaraokeFragmentSubcomponentImpl(
          EffectKaraokeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectKaraokeFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectLiveFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectLiveFragment.EffectLiveFragmentSubcomponent {

      private EffectLiveFragmentSubcomponentImpl(EffectLiveFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectLiveFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectRemixFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectRemixFragment.EffectRemixFragmentSubcomponent {

      private EffectRemixFragmentSubcomponentImpl(EffectRemixFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectRemixFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectSuperbassFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectSuperbassFragment.EffectSuperbassFragmentSubcomponent {

      private EffectSuperbassFragmentSubcomponentImpl(
          EffectSuperbassFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectSuperbassFragment fragment) {}
    }

    /**
     * Keeps nothing from its builder; inject sets no fields.
     */
    private final class EffectAutotuneFragmentSubcomponentImpl
        implements EditRecordingProvider_EffectAutotuneFragment.EffectAutotuneFragmentSubcomponent {

      private EffectAutotuneFragmentSubcomponentImpl(
          EffectAutotuneFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EffectAutotuneFragment fragment) {}
    }
  }

  /**
   * Subcomponent for the duet lyric editing activity; its constructor takes the builder but keeps
   * nothing from it.
   */
  private final class EditLyricForDuetActivityOfZalrirexSubcomponentImpl
      implements ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex
          .EditLyricForDuetActivityOfZalrirexSubcomponent {

    private EditLyricForDuetActivityOfZalrirexSubcomponentImpl(EditLyricForDuetActivityOfZalrirexSubcomponentBuilder builder) {
            
        }

    /**
     * Builds a new BasePresenter on every call, asking each of the fifteen providers for a value.
     * The arguments are positional, so their order must match the BasePresenter constructor;
     * reordering two arguments of the same type would still compile but wire the wrong use case.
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

    private EditLyricForDuetPresenter getEditLyricForDuetPresenter() {
            // A new presenter is built on every call, so each injected activity gets its own.
            // Whether the use cases inside it are shared depends on how the outer providers are
            // bound.
            return new EditLyricForDuetPresenter(DaggerAppComponent.this.getLyricUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getUrlYoutubeUseCaseProvider.get(), DaggerAppComponent.this.getFinalUrlUseCaseProvider.get(), DaggerAppComponent.this.youtubePatternUseCaseProvider.get());
        }

    @Override
        public void inject(EditLyricForDuetActivityOfZalrirex activity) {
            injectEditLyricForDuetActivityOfZalrirex(activity);
        }

    private EditLyricForDuetActivityOfZalrirex injectEditLyricForDuetActivityOfZalrirex(EditLyricForDuetActivityOfZalrirex instance) {
            // The base class member goes in before this class's own presenter, so the base
            // presenter is already set when the subclass field is filled.
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            EditLyricForDuetActivityOfZalrirex_MembersInjector.injectEditLyricForDuetPresenter(instance, getEditLyricForDuetPresenter());
            return instance;
        }
  }

  /**
   * Builder for the activity subcomponent. One builder creates one subcomponent for one activity
   * instance, and every build() call returns a new subcomponent with fresh fragment builder
   * providers.
   */
  private final class EditRecordingActivitySubcomponentBuilder
      extends ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent
          .Builder {

    private EditRecordingActivity seedInstance;

    @Override
    public ActivityBuilderModule_EditRecordingActivity.EditRecordingActivitySubcomponent build() {
      // Missing seed means seedInstance was never called, because a null seed is already rejected
      // when it is set.
      if (seedInstance == null) {
        throw new IllegalStateException(EditRecordingActivity.class.getCanonicalName() + " must be set");
      }
      return new EditRecordingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditRecordingActivity activity) {
      // Passing null throws NullPointerException and leaves any earlier seed unchanged.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class EditLyricForDuetActivityOfZalrirexSubcomponentBuilder extends ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent.Builder {

    private EditLyricForDuetActivityOfZalrirex seedInstance;

    @Override
        public ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent build() {
            // build() fails until seedInstance has been called, which keeps a subcomponent from
            // being created without its activity.
            if(seedInstance == null) {
                throw new IllegalStateException(EditLyricForDuetActivityOfZalrirex.class.getCanonicalName() + " must be set");
            }
            // The subcomponent constructor does not read the builder, so the seeded activity is
            // only checked and is not kept.
            return new EditLyricForDuetActivityOfZalrirexSubcomponentImpl(this);
        }

    @Override
        public void seedInstance(EditLyricForDuetActivityOfZalrirex activity) {
            // A null activity is rejected here, so seedInstance is never set to null.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
  }

  private final class EditLyricForDuetActivitySubcomponentImpl implements ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent {

    private EditLyricForDuetActivitySubcomponentImpl(EditLyricForDuetActivitySubcomponentBuilder builder) {
            
        }

    private BasePresenter getBasePresenter() {
            // The base presenter takes fifteen use cases in this fixed order. Changing its
            // constructor means changing all three copies of this method.
            return new BasePresenter(DaggerAppComponent.this.googleSigninUseCaseProvider.get(), DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(), DaggerAppComponent.this.facebookSigninUseCaseProvider.get(), DaggerAppComponent.this.zaloSigninUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getRecordingUseCaseProvider.get(), DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(), DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(), DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(), DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(), DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(), DaggerAppComponent.this.updateContactsUseCaseProvider.get(), DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(), DaggerAppComponent.this.reportIssueUseCaseProvider.get(), DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }

    private EditLyricForDuetPresenter getEditLyricForDuetPresenter() {
            return new EditLyricForDuetPresenter(DaggerAppComponent.this.getLyricUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getUrlYoutubeUseCaseProvider.get(), DaggerAppComponent.this.getFinalUrlUseCaseProvider.get(), DaggerAppComponent.this.youtubePatternUseCaseProvider.get());
        }

    @Override
        public void inject(EditLyricForDuetActivity activity) {
            injectEditLyricForDuetActivity(activity);
        }

    private EditLyricForDuetActivity injectEditLyricForDuetActivity(EditLyricForDuetActivity instance) {
            // The base class member goes in first, then the subclass presenter.
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            EditLyricForDuetActivity_MembersInjector.injectEditLyricForDuetPresenter(instance, getEditLyricForDuetPresenter());
            return instance;
        }
  }

  private final class EditLyricForDuetActivitySubcomponentBuilder extends ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent.Builder {

    private EditLyricForDuetActivity seedInstance;

    @Override
        public ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(EditLyricForDuetActivity.class.getCanonicalName() + " must be set");
            }
            return new EditLyricForDuetActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(EditLyricForDuetActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
  }

  private final class DisplayImageActivitySubcomponentImpl implements ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent {

    private DisplayImageActivitySubcomponentImpl(DisplayImageActivitySubcomponentBuilder builder) {
            
        }

    private BasePresenter getBasePresenter() {
            // This is the same fifteen-argument base presenter as in the other activity
            // subcomponents. Keep the argument order in step with them.
            return new BasePresenter(DaggerAppComponent.this.googleSigninUseCaseProvider.get(), DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(), DaggerAppComponent.this.facebookSigninUseCaseProvider.get(), DaggerAppComponent.this.zaloSigninUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getRecordingUseCaseProvider.get(), DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(), DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(), DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(), DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(), DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(), DaggerAppComponent.this.updateContactsUseCaseProvider.get(), DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(), DaggerAppComponent.this.reportIssueUseCaseProvider.get(), DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }

    @Override
        public void inject(DisplayImageActivity activity) {
            injectDisplayImageActivity(activity);
        }

    private DisplayImageActivity injectDisplayImageActivity(DisplayImageActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            // AlbumPresenter takes no use cases, so it is built with a plain constructor. Each
            // injection gets a new one.
            DisplayImageActivity_MembersInjector.injectAlbumPresenter(instance, new AlbumPresenter());
            return instance;
        }
  }

  private final class DisplayImageActivitySubcomponentBuilder extends ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent.Builder {

    private DisplayImageActivity seedInstance;

    @Override
        public ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(DisplayImageActivity.class.getCanonicalName() + " must be set");
            }
            return new DisplayImageActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(DisplayImageActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
  }

  /**
   * This is the subcomponent for ContestDetailsActivity. It also hosts the builder and
   * implementation of the ContestDetailsFragment subcomponent.
   */
  private final class ContestDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent {

        /**
         * This is read when the fragment map is built and is assigned in initialize.
         */
        private Provider<ContestDetailProvider_ContestDetailsFragment.ContestDetailsFragmentSubcomponent.Builder> contestDetailsFragmentSubcomponentBuilderProvider;

    private Provider<ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent.Builder> contestRecordingsFragmentSubcomponentBuilderProvider;

    private ContestDetailsActivitySubcomponentImpl(ContestDetailsActivitySubcomponentBuilder builder) {
            // The fragment map reads the two builder provider fields, so they must be assigned
            // here, before inject can run.
            initialize(builder);
        }

    private BasePresenter getBasePresenter() {
            // This is the same base presenter wiring as the other activity subcomponents, and a
            // new instance is made for each injection.
            return new BasePresenter(DaggerAppComponent.this.googleSigninUseCaseProvider.get(), DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(), DaggerAppComponent.this.facebookSigninUseCaseProvider.get(), DaggerAppComponent.this.zaloSigninUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getRecordingUseCaseProvider.get(), DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(), DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(), DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(), DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(), DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(), DaggerAppComponent.this.updateContactsUseCaseProvider.get(), DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(), DaggerAppComponent.this.reportIssueUseCaseProvider.get(), DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // Keys are the exact fragment classes the dispatcher looks up, so a subclass of either
            // fragment finds no entry. The raw Provider casts are needed because a Provider of a
            // concrete Builder is not a Provider of the wildcard factory type. The 2 only sizes
            // the map ahead of time.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2).put(ContestDetailsFragment.class, (Provider) this.contestDetailsFragmentSubcomponentBuilderProvider).put(ContestRecordingsFragment.class, (Provider) this.contestRecordingsFragmentSubcomponentBuilderProvider).build();
        }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            // Both maps are empty, so this injector holds no factory for any android.app.Fragment,
            // and an injection request made through it finds nothing.
            return DispatchingAndroidInjector_Factory.<android.app.Fragment>newInstance((Map) Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), (Map) Collections.<String, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
        }

        /**
         * The map is rebuilt on every call, so each activity injection gets a new dispatcher over
         * the same two builder providers.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.<Fragment>newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), (Map) Collections.<String, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
        }

    private ContestDetailsAPresenter getContestDetailsAPresenter() {
            // The contest presenter needs only the contest use case from the outer component.
            return new ContestDetailsAPresenter(DaggerAppComponent.this.getContestUseCaseProvider.get());
        }

        /**
         * Each get() returns a new builder, so every fragment injection gets its own subcomponent.
         * Nothing is built until a fragment asks for injection.
         */
        private void initialize(final ContestDetailsActivitySubcomponentBuilder builder) {
            this.contestDetailsFragmentSubcomponentBuilderProvider = new Provider<ContestDetailProvider_ContestDetailsFragment.ContestDetailsFragmentSubcomponent.Builder>() {
                @Override
                public ContestDetailProvider_ContestDetailsFragment.ContestDetailsFragmentSubcomponent.Builder get() {
                    return new ContestDetailsFragmentSubcomponentBuilder();
                }
            };
            this.contestRecordingsFragmentSubcomponentBuilderProvider = new Provider<ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent.Builder>() {
                @Override
                public ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent.Builder get() {
                    return new ContestRecordingsFragmentSubcomponentBuilder();
                }
            };
        }

    @Override
        public void inject(ContestDetailsActivity activity) {
            injectContestDetailsActivity(activity);
        }

    private ContestDetailsActivity injectContestDetailsActivity(ContestDetailsActivity instance) {
            // The base presenter goes in first, then the two fragment injectors, and then the
            // activity's own presenter.
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            // The support injector serves androidx fragments and holds the two contest fragment
            // factories.
            HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            // This one handles framework fragments and has no factories.
            HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            ContestDetailsActivity_MembersInjector.injectContestDetailsAPresenter(instance, getContestDetailsAPresenter());
            return instance;
        }

    private final class ContestRecordingsFragmentSubcomponentBuilder extends ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent.Builder {

      private ContestRecordingsFragment seedInstance;

      @Override
            public ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent build() {
                // As with the activity builders, build() fails until a fragment has been seeded.
                if(seedInstance == null) {
                    throw new IllegalStateException(ContestRecordingsFragment.class.getCanonicalName() + " must be set");
                }
                return new ContestRecordingsFragmentSubcomponentImpl(this);
            }

      @Override
            public void seedInstance(ContestRecordingsFragment fragment) {
                // A null fragment is rejected here.
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
    }

    private final class ContestRecordingsFragmentSubcomponentImpl implements ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent {

      private ContestRecordingsFragmentSubcomponentImpl(ContestRecordingsFragmentSubcomponentBuilder builder) {
                
            }

      private ContestRecordingsPresenter getContestRecordingsPresenter() {
                // The fragment presenter takes its use cases directly from the outer component,
                // not from the activity subcomponent. It is rebuilt on every injection.
                return new ContestRecordingsPresenter(DaggerAppComponent.this.contestRecordingUseCaseProvider.get(), DaggerAppComponent.this.removeRecordingFromContestUseCaseProvider.get());
            }

      @Override
            public void inject(ContestRecordingsFragment fragment) {
                injectContestRecordingsFragment(fragment);
            }

      private ContestRecordingsFragment injectContestRecordingsFragment(ContestRecordingsFragment instance) {
                // This fragment gets only its own presenter and nothing from a base class
                // injector.
                ContestRecordingsFragment_MembersInjector.injectContestRecordingsPresenter(instance, getContestRecordingsPresenter());
                return instance;
            }
    }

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

    private Provider<
            ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder>
        ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider;

    private Provider<
            ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                .RecordingOfSongFragmentSubcomponent.Builder>
        recordingOfSongFragmentSubcomponentBuilderProvider;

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
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so this injector resolves no framework android.app.Fragment at all.
      // Only androidx fragments are routed through this subcomponent.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    private ChooseTypeRecordingPresenter getChooseTypeRecordingPresenter() {
      // A new ChooseTypeRecordingPresenter is created per call, sharing the getSong provider with
      // BasePresenter.
      return new ChooseTypeRecordingPresenter(getSongUseCaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChooseTypeRecordingActivityOfZalrirexSubcomponentBuilder builder) {
      // Each get() yields a new builder, so fragments under this activity each get a separate
      // subcomponent.
      this.ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider =
          new Provider<
              ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                  .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder>() {
            @Override
            public ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                    .Ask4DuetRecordingsOfSongFragmentSubcomponent
                    .Builder
                get() {
              return new Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder();
            }
          };
      this.recordingOfSongFragmentSubcomponentBuilderProvider =
          new Provider<
              ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                  .RecordingOfSongFragmentSubcomponent.Builder>() {
            @Override
            public ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                    .RecordingOfSongFragmentSubcomponent
                    .Builder
                get() {
              return new RecordingOfSongFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(ChooseTypeRecordingActivityOfZalrirex activity) {
      injectChooseTypeRecordingActivityOfZalrirex(activity);
    }

    private ChooseTypeRecordingActivityOfZalrirex injectChooseTypeRecordingActivityOfZalrirex(
        ChooseTypeRecordingActivityOfZalrirex instance) {
      // The base members and both fragment injectors are set in the same order as for the plain
      // activity.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      // The Zalrirex-specific presenter is injected last, after the base presenter and fragment
      // injectors are already in place.
      ChooseTypeRecordingActivityOfZalrirex_MembersInjector.injectChooseTypeRecordingPresenter(
          instance, getChooseTypeRecordingPresenter());
      return instance;
    }

    /**
     * These nested classes repeat those of the plain activity subcomponent. A change to fragment
     * injection must be made in both places to keep the two activities consistent.
     */
    private final class RecordingOfSongFragmentSubcomponentBuilder
        extends ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
            .RecordingOfSongFragmentSubcomponent.Builder {

      private RecordingOfSongFragment seedInstance;

      @Override
      public ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
              .RecordingOfSongFragmentSubcomponent
          build() {
        // Building without a seeded fragment throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(
              RecordingOfSongFragment.class.getCanonicalName() + " must be set");
        }
        return new RecordingOfSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RecordingOfSongFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class RecordingOfSongFragmentSubcomponentImpl
        implements ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                .RecordingOfSongFragmentSubcomponent {

      private RecordingOfSongFragmentSubcomponentImpl(
          RecordingOfSongFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(RecordingOfSongFragment fragment) {
        injectRecordingOfSongFragment(fragment);
      }

      private RecordingOfSongFragment injectRecordingOfSongFragment(
          RecordingOfSongFragment instance) {
        RecordingOfSongFragment_MembersInjector.injectRecordingOfSongPresenter(
            instance, getRecordingOfSongPresenter());
        return instance;
      }

      private RecordingOfSongPresenter getRecordingOfSongPresenter() {
        // A new presenter per fragment injection, fed from the shared top-level use case provider.
        return new RecordingOfSongPresenter(recordingOfSongUseCaseProvider.get());
      }
    }

    private final class Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder
        extends ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
            .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder {

      private Ask4DuetRecordingsOfSongFragment seedInstance;

      @Override
      public ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
              .Ask4DuetRecordingsOfSongFragmentSubcomponent
          build() {
        // Building without a seeded fragment throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(
              Ask4DuetRecordingsOfSongFragment.class.getCanonicalName() + " must be set");
        }
        return new Ask4DuetRecordingsOfSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(Ask4DuetRecordingsOfSongFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class Ask4DuetRecordingsOfSongFragmentSubcomponentImpl
        implements ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                .Ask4DuetRecordingsOfSongFragmentSubcomponent {

      private Ask4DuetRecordingsOfSongFragmentSubcomponentImpl(
          Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(Ask4DuetRecordingsOfSongFragment fragment) {
        injectAsk4DuetRecordingsOfSongFragment(fragment);
      }

      private Ask4DuetRecordingsOfSongFragment injectAsk4DuetRecordingsOfSongFragment(
          Ask4DuetRecordingsOfSongFragment instance) {
        Ask4DuetRecordingsOfSongFragment_MembersInjector
            .injectAsk4DuetRecordingsOfSongPresenter(instance, getAsk4DuetRecordingsOfSongPresenter());
        return instance;
      }

      private Ask4DuetRecordingsOfSongPresenter getAsk4DuetRecordingsOfSongPresenter() {
        // A new presenter per fragment injection, fed from the shared top-level use case provider.
        return new Ask4DuetRecordingsOfSongPresenter(ask4DuetRecordingOfSongUseCaseProvider.get());
      }
    }
  }

  private Provider<RecordingOfSongUseCase> recordingOfSongUseCaseProvider;

  /**
   * The seed must be set before build(). seedInstance rejects null through
   * Preconditions.checkNotNull, and build() throws IllegalStateException if seedInstance was never
   * called.
   */
  private final class ChooseTypeRecordingActivitySubcomponentBuilder
      extends ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent
          .Builder {

    private ChooseTypeRecordingActivity seedInstance;

    @Override
    public ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChooseTypeRecordingActivity.class.getCanonicalName() + " must be set");
      }
      return new ChooseTypeRecordingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseTypeRecordingActivity instance) {
      // A null activity is rejected here with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Non-static inner class. It reaches the use case providers through the enclosing
   * DaggerAppComponent, so it cannot outlive that component's fields being set.
   */
  private final class ChooseTypeRecordingActivitySubcomponentImpl
      implements ActivityBuilderModule_ChooseTypeRecordingActivity.ChooseTypeRecordingActivitySubcomponent {

    /**
     * Each get() returns a new builder. Every fragment therefore gets its own subcomponent and
     * never shares seed state with another fragment.
     */
    private Provider<
            ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder>
        ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider;

    private Provider<
            ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                .RecordingOfSongFragmentSubcomponent.Builder>
        recordingOfSongFragmentSubcomponentBuilderProvider;

    /**
     * The builder is only passed through to initialize. Fragment builder providers are set there
     * before any inject call can use them.
     */
    private ChooseTypeRecordingActivitySubcomponentImpl(
        ChooseTypeRecordingActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChooseTypeRecordingActivitySubcomponentBuilder builder) {
      this.ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider =
          new Provider<
              ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                  .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder>() {
            @Override
            public ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                    .Ask4DuetRecordingsOfSongFragmentSubcomponent
                    .Builder
                get() {
              return new Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder();
            }
          };
      this.recordingOfSongFragmentSubcomponentBuilderProvider =
          new Provider<
              ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                  .RecordingOfSongFragmentSubcomponent.Builder>() {
            @Override
            public ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                    .RecordingOfSongFragmentSubcomponent
                    .Builder
                get() {
              return new RecordingOfSongFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(ChooseTypeRecordingActivity activity) {
      injectChooseTypeRecordingActivity(activity);
    }

    /**
     * Order: BasePresenter first, then the support fragment injector, then the framework one. All
     * three are new objects per call, so each activity instance gets its own presenter and
     * injectors.
     */
    private ChooseTypeRecordingActivity injectChooseTypeRecordingActivity(
        ChooseTypeRecordingActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }

    /**
     * Holds exactly two entries, so the capacity passed to newMapBuilder is 2. Adding a fragment
     * means adding a put and raising that count. Each key must be the fragment's own class; a
     * fragment of any other class finds no factory in this injector.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The double casts through raw Class and Provider are needed because a Provider of a
      // specific Builder is not assignable to Provider<AndroidInjector.Factory<? extends
      // Fragment>> under Java generics.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
          .put(
              (Class<Ask4DuetRecordingsOfSongFragment>)
                  (Class) Ask4DuetRecordingsOfSongFragment.class,
              (Provider)
                  ask4DuetRecordingsOfSongFragmentSubcomponentBuilderProvider)
          .put(
              (Class<RecordingOfSongFragment>) (Class) RecordingOfSongFragment.class,
              (Provider) recordingOfSongFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new injector is built on every activity injection, with a fresh map each time. The
      // string-keyed map is empty, so lookup relies only on the class-keyed entries above.
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Both maps are empty, so this injector holds no factory for any android.app.Fragment. It is
     * still set on the activity so that its framework-fragment injector field is filled.
     */
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Arguments follow BasePresenter's constructor parameter order, fifteen use cases in all. A
     * new presenter is created on each activity injection; nothing is cached here.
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
     * The fragment builders and subcomponents are nested per activity subcomponent. A fragment
     * built from this activity's map is served by these classes, not the ones under the Zalrirex
     * activity.
     */
    private final class RecordingOfSongFragmentSubcomponentBuilder
        extends ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
            .RecordingOfSongFragmentSubcomponent.Builder {

      private RecordingOfSongFragment seedInstance;

      @Override
      public ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
              .RecordingOfSongFragmentSubcomponent
          build() {
        // Same rule as the activity builder: a fragment must be seeded first, or build() throws
        // IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(
              RecordingOfSongFragment.class.getCanonicalName() + " must be set");
        }
        return new RecordingOfSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RecordingOfSongFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Carries no state of its own; the fragment to fill arrives through inject.
     */
    private final class RecordingOfSongFragmentSubcomponentImpl
        implements ChooseTypeRecordingActivityProvider_RecordingOfSongFragment
                .RecordingOfSongFragmentSubcomponent {

      private RecordingOfSongFragmentSubcomponentImpl(
          RecordingOfSongFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(RecordingOfSongFragment fragment) {
        injectRecordingOfSongFragment(fragment);
      }

      private RecordingOfSongFragment injectRecordingOfSongFragment(
          RecordingOfSongFragment instance) {
        // Only the presenter field is injected into this fragment, and a new presenter is built on
        // each call.
        RecordingOfSongFragment_MembersInjector.injectRecordingOfSongPresenter(
            instance, getRecordingOfSongPresenter());
        return instance;
      }

      private RecordingOfSongPresenter getRecordingOfSongPresenter() {
        // Each presenter gets its use case from the shared top-level provider.
        return new RecordingOfSongPresenter(recordingOfSongUseCaseProvider.get());
      }
    }

    /**
     * Mirrors the RecordingOfSongFragment builder. Seeding with null throws at once, and building
     * unseeded throws IllegalStateException.
     */
    private final class Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder
        extends ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
            .Ask4DuetRecordingsOfSongFragmentSubcomponent.Builder {

      private Ask4DuetRecordingsOfSongFragment seedInstance;

      @Override
      public ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
              .Ask4DuetRecordingsOfSongFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              Ask4DuetRecordingsOfSongFragment.class.getCanonicalName() + " must be set");
        }
        return new Ask4DuetRecordingsOfSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(Ask4DuetRecordingsOfSongFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class Ask4DuetRecordingsOfSongFragmentSubcomponentImpl
        implements ChooseTypeRecordingActivityProvider_Ask4DuetRecordingsOfSongFragment
                .Ask4DuetRecordingsOfSongFragmentSubcomponent {

      private Ask4DuetRecordingsOfSongFragmentSubcomponentImpl(
          Ask4DuetRecordingsOfSongFragmentSubcomponentBuilder builder) {

      }

      @Override
      public void inject(Ask4DuetRecordingsOfSongFragment fragment) {
        injectAsk4DuetRecordingsOfSongFragment(fragment);
      }

      private Ask4DuetRecordingsOfSongFragment injectAsk4DuetRecordingsOfSongFragment(
          Ask4DuetRecordingsOfSongFragment instance) {
        // Only the presenter field is set, with a new presenter per injection.
        Ask4DuetRecordingsOfSongFragment_MembersInjector
            .injectAsk4DuetRecordingsOfSongPresenter(instance, getAsk4DuetRecordingsOfSongPresenter());
        return instance;
      }

      private Ask4DuetRecordingsOfSongPresenter getAsk4DuetRecordingsOfSongPresenter() {
        return new Ask4DuetRecordingsOfSongPresenter(ask4DuetRecordingOfSongUseCaseProvider.get());
      }
    }
  }

  /**
   * Same seeding contract as the plain activity builder: a non-null activity must be given before
   * build().
   */
  private final class ChooseTypeRecordingActivityOfZalrirexSubcomponentBuilder
      extends ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex
          .ChooseTypeRecordingActivityOfZalrirexSubcomponent.Builder {

    private ChooseTypeRecordingActivityOfZalrirex seedInstance;

    @Override
    public ActivityBuilderModule_ChooseTypeRecordingActivityOfZalrirex
            .ChooseTypeRecordingActivityOfZalrirexSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChooseTypeRecordingActivityOfZalrirex.class.getCanonicalName() + " must be set");
      }
      return new ChooseTypeRecordingActivityOfZalrirexSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseTypeRecordingActivityOfZalrirex activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private Provider<JoinLiveRoomContestUseCase> joinLiveRoomContestUseCaseProvider;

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
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), (Map) Collections.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so this framework-fragment injector can inject no
      // android.app.Fragment. It exists because the activity's members injector needs the field
      // filled.
      return DispatchingAndroidInjector_Factory.newInstance((Map) Collections.<Class<? extends android.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), (Map) Collections.<Class<? extends android.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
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

      private PKRP_URF_UserRoomFragmentSubcomponentImpl(
          PKRP_URF_UserRoomFragmentSubcomponentBuilder builder) {
      }

      private UserRoomPresenter getUserRoomPresenter() {
        // Arguments in UserRoomPresenter's constructor order: the all-gifts use case, then the
        // send-gift one.
        return new UserRoomPresenter(DaggerAppComponent.this.allGiftUseCaseProvider.get(), DaggerAppComponent.this.sendGiftInRecordingUseCaseProvider.get());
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
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), (Map) Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    /**
     * Injector for framework android.app.Fragment. Both maps are empty, so no framework fragment
     * can be injected through it.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newInstance((Map) Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), (Map) Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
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

  /**
   * Injector for ChatPrivateAcitivity. It builds a BasePresenter and a ChatPrivatePresenter for
   * each inject call and takes their use cases from the outer component's providers.
   */
  private final class ChatPrivateAcitivitySubcomponentImpl implements ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent {

    /**
     * The builder is accepted but nothing is read from it; all dependencies come from the
     * enclosing component.
     */
    private ChatPrivateAcitivitySubcomponentImpl(ChatPrivateAcitivitySubcomponentBuilder builder) {
        }

    /**
     * Constructs a new BasePresenter on every call, so two injections never share one presenter
     * object. Whether the use cases inside are shared depends on what each provider's get()
     * returns.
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

    private ChatPrivatePresenter getChatPrivatePresenter() {
      return new ChatPrivatePresenter(
          pushNotiUseCaseProvider.get(), unblockNickUseCaseProvider.get(), blockNickUseCaseProvider.get());
    }

    @Override
    public void inject(ChatPrivateAcitivity acitivity) {
      injectChatPrivateAcitivity(acitivity);
    }

    /**
     * The base presenter is set before the screen-specific presenter. Each call only assigns a
     * field, and the instance is returned unchanged.
     */
    private ChatPrivateAcitivity injectChatPrivateAcitivity(ChatPrivateAcitivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      ChatPrivateAcitivity_MembersInjector.injectChatPrivatePresenter(
          instance, getChatPrivatePresenter());
      return instance;
    }
  }

  private Provider<PushNotiUseCase> pushNotiUseCaseProvider;

  /**
   * Collects the activity instance before build(). build() throws IllegalStateException unless
   * seedInstance was called first.
   */
  private final class ChatPrivateAcitivitySubcomponentBuilder
      extends ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent.Builder {

    private ChatPrivateAcitivity seedInstance;

    @Override
    public ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChatPrivateAcitivity.class.getCanonicalName() + " must be set");
      }
      return new ChatPrivateAcitivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatPrivateAcitivity instance) {
      // A null activity fails here with NullPointerException, so build() only sees null when
      // seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for SearchAcitivity. Besides the two presenters, it gives the activity a fragment
   * injector that knows how to inject SearchSongFragment and SearchUserFragment.
   */
  private final class SearchAcitivitySubcomponentImpl
      implements ActivityBuilderModule_SearchAcitivity.SearchAcitivitySubcomponent {

    private Provider<SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder>
        searchSongFragmentSubcomponentBuilderProvider;

    private Provider<SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent.Builder>
        searchUserFragmentSubcomponentBuilderProvider;

    /**
     * initialize must run here, before any inject call, because the fragment map reads both
     * builder provider fields.
     */
    private SearchAcitivitySubcomponentImpl(SearchAcitivitySubcomponentBuilder builder) {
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
     * Keyed by fragment class with exactly two entries, matching the initial capacity of 2. The
     * raw Provider casts are needed because Provider<...Builder> is not a
     * Provider<AndroidInjector.Factory<? extends Fragment>> under Java's invariant generics. The
     * class-level unchecked suppression covers these casts.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(2)
          .put(SearchSongFragment.class, ((Provider) searchSongFragmentSubcomponentBuilderProvider))
          .put(SearchUserFragment.class, ((Provider) searchUserFragmentSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Support library fragment injector. The second map is empty, so lookups rely only on the
     * class-keyed entries above. A fragment class not in that map cannot be injected through it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Injector for framework android.app.Fragment. Both maps are empty, so it holds no bindings
     * and cannot inject any framework fragment.
     */
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    private SearchPresenter getSearchPresenter() {
      return new SearchPresenter(searchSuggestUseCaseProvider.get());
    }

    /**
     * Each provider returns a fresh builder on every get(). This gives each fragment injection its
     * own builder and subcomponent instead of reusing one across fragments.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SearchAcitivitySubcomponentBuilder builder) {
      this.searchSongFragmentSubcomponentBuilderProvider =
          new Provider<SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder>() {
            @Override
            public SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder get() {
              return new SP_SSF_SearchSongFragmentSubcomponentBuilder();
            }
          };
      this.searchUserFragmentSubcomponentBuilderProvider =
          new Provider<SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent.Builder>() {
            @Override
            public SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent.Builder get() {
              return new SearchUserFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(SearchAcitivity acitivity) {
      injectSearchAcitivity(acitivity);
    }

    /**
     * Order of steps: base presenter first, then the support and framework fragment injectors,
     * then the search presenter. A new map and new injectors are built on each call.
     */
    private SearchAcitivity injectSearchAcitivity(SearchAcitivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      SearchAcitivity_MembersInjector.injectSearchPresenter(instance, getSearchPresenter());
      return instance;
    }

    /**
     * Builder for the user search fragment subcomponent, following the same rule as the activity
     * builders: build() throws IllegalStateException unless seedInstance was set.
     */
    private final class SearchUserFragmentSubcomponentBuilder
        extends SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent.Builder {

      private SearchUserFragment seedInstance;

      @Override
      public SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SearchUserFragment.class.getCanonicalName() + " must be set");
        }
        return new SearchUserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SearchUserFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Non-static and nested in the activity subcomponent, so it can reach the root component's
     * providers, including searchUserUseCaseProvider.
     */
    private final class SearchUserFragmentSubcomponentImpl
        implements SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent {

      private SearchUserFragmentSubcomponentImpl(SearchUserFragmentSubcomponentBuilder builder) {}

      private SearchUserPresenter getSearchUserPresenter() {
        return new SearchUserPresenter(searchUserUseCaseProvider.get());
      }

      @Override
      public void inject(SearchUserFragment fragment) {
        injectSearchUserFragment(fragment);
      }

      /**
       * Only the SearchUserPresenter is injected here. This fragment receives no BasePresenter.
       */
      private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {
        SearchUserFragment_MembersInjector.injectSearchUserPresenter(
            instance, getSearchUserPresenter());
        return instance;
      }
    }

    /**
     * Builder for the song search fragment subcomponent. A missing seed instance fails in build(),
     * and a null seed instance fails in seedInstance.
     */
    private final class SP_SSF_SearchSongFragmentSubcomponentBuilder
        extends SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder {

      private SearchSongFragment seedInstance;

      @Override
      public SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SearchSongFragment.class.getCanonicalName() + " must be set");
        }
        return new SP_SSF_SearchSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SearchSongFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Song search fragment injector. It creates a new SearchSongPresenter for each inject call.
     */
    private final class SP_SSF_SearchSongFragmentSubcomponentImpl
        implements SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent {

      private SP_SSF_SearchSongFragmentSubcomponentImpl(
          SP_SSF_SearchSongFragmentSubcomponentBuilder builder) {}

      /**
       * The six use cases have distinct types, so passing them in the wrong constructor order
       * fails to compile instead of silently swapping dependencies.
       */
      private SearchSongPresenter getSearchSongPresenter() {
        return new SearchSongPresenter(
            searchSongsFromChannelsUseCaseProvider.get(),
            searchSongsByKeywordYokaraUseCaseProvider.get(),
            searchAsk4DuetRecordingsUseCaseProvider.get(),
            searchSongsUseCaseProvider.get(),
            getAsk4DuetUseCaseProvider.get(),
            addStatisticYoutubeUseCaseProvider.get());
      }

      @Override
      public void inject(SearchSongFragment fragment) {
        injectSearchSongFragment(fragment);
      }

      private SearchSongFragment injectSearchSongFragment(SearchSongFragment instance) {
        SearchSongFragment_MembersInjector.injectSearchSongPresenter(
            instance, getSearchSongPresenter());
        return instance;
      }
    }
  }

  /**
   * Builder for the search activity subcomponent. It has the same contract as the others: a
   * non-null seed instance is required before build().
   */
  private final class SearchAcitivitySubcomponentBuilder
      extends ActivityBuilderModule_SearchAcitivity.SearchAcitivitySubcomponent.Builder {

    private SearchAcitivity seedInstance;

    @Override
    public ActivityBuilderModule_SearchAcitivity.SearchAcitivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchAcitivity.class.getCanonicalName() + " must be set");
      }
      return new SearchAcitivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchAcitivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for AvatarChangeAcitivty. Its BasePresenter is built from the same fifteen providers
   * as the other activities.
   */
  private final class AvatarChangeAcitivtySubcomponentImpl
      implements ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent {

    private AvatarChangeAcitivtySubcomponentImpl(AvatarChangeAcitivtySubcomponentBuilder builder) {}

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
     * A new presenter per call. The avatar frame use case comes first, then the set-avatar-frame
     * use case.
     */
    private AvatarChangePresenter getAvatarChangePresenter() {
      return new AvatarChangePresenter(
          avatarFrameUseCaseProvider.get(), setAvatarFrameUseCaseProvider.get());
    }

    @Override
    public void inject(AvatarChangeAcitivty acitivty) {
      injectAvatarChangeAcitivty(acitivty);
    }

    private AvatarChangeAcitivty injectAvatarChangeAcitivty(AvatarChangeAcitivty instance) {
      // Superclass members are injected before the subclass's own presenter, so both presenters
      // are set when injection returns and the base one is never left missing.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      AvatarChangeAcitivty_MembersInjector.injectAvatarChangePresenter(
          instance, getAvatarChangePresenter());
      return instance;
    }
  }

  /**
   * One builder serves one activity instance: seedInstance must be called before build.
   */
  private final class AvatarChangeAcitivtySubcomponentBuilder
      extends ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent.Builder {

    private AvatarChangeAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent build() {
      // An unset seed fails here with the activity's class name, instead of a later failure inside
      // injection.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AvatarChangeAcitivty.class.getCanonicalName() + " must be set");
      }
      return new AvatarChangeAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AvatarChangeAcitivty instance) {
      // A null activity is rejected at seeding time, so build never sees a seed that was set to
      // null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AdminAndSpecialActivitySubcomponentImpl
      implements ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent {

    private AdminAndSpecialActivitySubcomponentImpl(
        AdminAndSpecialActivitySubcomponentBuilder builder) {}

    /**
     * A new BasePresenter is constructed on every call, and each provider is asked again each
     * time. Whether the use cases themselves are shared depends on how those providers are bound.
     * The arguments follow the BasePresenter constructor's parameter order.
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
     * Only search suggestions are needed here. A new presenter is created per injection.
     */
    private AdminAndSpecialPresenter getAdminAndSpecialPresenter() {
      return new AdminAndSpecialPresenter(searchSuggestUseCaseProvider.get());
    }

    @Override
    public void inject(AdminAndSpecialActivity activity) {
      injectAdminAndSpecialActivity(activity);
    }

    /**
     * Returns the same instance it was given; the public inject ignores the result.
     */
    private AdminAndSpecialActivity injectAdminAndSpecialActivity(
        AdminAndSpecialActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      AdminAndSpecialActivity_MembersInjector.injectAdminAndSpecialPresenter(
          instance, getAdminAndSpecialPresenter());
      return instance;
    }
  }

  /**
   * Same seeding rules as the other activity builders: a non-null activity is required before
   * build.
   */
  private final class AdminAndSpecialActivitySubcomponentBuilder
      extends ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent
          .Builder {

    private AdminAndSpecialActivity seedInstance;

    @Override
    public ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AdminAndSpecialActivity.class.getCanonicalName() + " must be set");
      }
      return new AdminAndSpecialActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdminAndSpecialActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the other activities here, this one also receives fragment injectors in addition to its
   * presenters.
   */
  private final class RoomEditInfoActivitySubcomponentImpl
      implements ActivityBuilderModule_RoomEditInfoActivity.RoomEditInfoActivitySubcomponent {

    private RoomEditInfoActivitySubcomponentImpl(RoomEditInfoActivitySubcomponentBuilder builder) {}

    /**
     * Identical to the other subcomponents' BasePresenter factories. A change to the BasePresenter
     * constructor has to be made in each copy.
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

    // Framework fragments have no bindings here, so the injector is built from empty maps.
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Room edits go through the single live-room property use case.
     */
    private RoomEditInfoPresenter getRoomEditInfoPresenter() {
      return new RoomEditInfoPresenter(updateLiveRoomPropertyUseCaseProvider.get());
    }

    @Override
    public void inject(RoomEditInfoActivity activity) {
      injectRoomEditInfoActivity(activity);
    }

    /**
     * Order of injection: base presenter, then the two fragment injectors, then the activity's own
     * presenter.
     */
    private RoomEditInfoActivity injectRoomEditInfoActivity(RoomEditInfoActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // The outer component's injector must be named through DaggerAppComponent.this, because this
      // class declares a method of the same name that returns an injector built from empty maps;
      // calling it unqualified would silently hand the activity that empty injector for support
      // fragments too.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Framework fragments get this subcomponent's own empty injector, so any framework fragment
      // in this activity has no binding to be injected from.
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      RoomEditInfoActivity_MembersInjector.injectRoomEditInfoPresenter(
          instance, getRoomEditInfoPresenter());
      return instance;
    }
  }

  private final class RoomEditInfoActivitySubcomponentBuilder
      extends ActivityBuilderModule_RoomEditInfoActivity.RoomEditInfoActivitySubcomponent.Builder {

    private RoomEditInfoActivity seedInstance;

    @Override
    public ActivityBuilderModule_RoomEditInfoActivity.RoomEditInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RoomEditInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new RoomEditInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RoomEditInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Room info injects no fragment injectors, only the base and room-info presenters.
   */
  private final class RoomInfoActivitySubcomponentImpl
      implements ActivityBuilderModule_RoomInfoActivity.RoomInfoActivitySubcomponent {

    private RoomInfoActivitySubcomponentImpl(RoomInfoActivitySubcomponentBuilder builder) {}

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
     * Delete and renew are passed in that order, matching the RoomInfoPresenter constructor.
     */
    private RoomInfoPresenter getRoomInfoPresenter() {
      return new RoomInfoPresenter(
          deleteLiveRoomUseCaseProvider.get(), renewLiveRoomUseCaseProvider.get());
    }

    @Override
    public void inject(RoomInfoActivity activity) {
      injectRoomInfoActivity(activity);
    }

    /**
     * Same order as the other activities: base presenter first, then the room-info presenter.
     */
    private RoomInfoActivity injectRoomInfoActivity(RoomInfoActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      RoomInfoActivity_MembersInjector.injectRoomInfoPresenter(instance, getRoomInfoPresenter());
      return instance;
    }
  }

  private final class RoomInfoActivitySubcomponentBuilder
      extends ActivityBuilderModule_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder {

    private RoomInfoActivity seedInstance;

    @Override
    public ActivityBuilderModule_RoomInfoActivity.RoomInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RoomInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new RoomInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RoomInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Search shares the suggestion use case with the admin-and-special screen, through the same
   * outer provider.
   */
  private final class SearchRoomActivitySubcomponentImpl
      implements ActivityBuilderModule_SearchRoomActivity.SearchRoomActivitySubcomponent {

    private SearchRoomActivitySubcomponentImpl(SearchRoomActivitySubcomponentBuilder builder) {}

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
     * Live-room search and suggestions are passed in that order to SearchRoomPresenter.
     */
    private SearchRoomPresenter getSearchRoomPresenter() {
      return new SearchRoomPresenter(
          searchLiveRoomsUseCaseProvider.get(), searchSuggestUseCaseProvider.get());
    }

    @Override
    public void inject(SearchRoomActivity activity) {
      injectSearchRoomActivity(activity);
    }

    private SearchRoomActivity injectSearchRoomActivity(SearchRoomActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      SearchRoomActivity_MembersInjector.injectSearchRoomPresenter(
          instance, getSearchRoomPresenter());
      return instance;
    }
  }

  private final class SearchRoomActivitySubcomponentBuilder
      extends ActivityBuilderModule_SearchRoomActivity.SearchRoomActivitySubcomponent.Builder {

    private SearchRoomActivity seedInstance;

    @Override
    public ActivityBuilderModule_SearchRoomActivity.SearchRoomActivitySubcomponent build() {
      // Throws IllegalStateException naming SearchRoomActivity when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchRoomActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchRoomActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchRoomActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The rank screen hosts fragments, so it keeps a provider of a builder for each fragment
   * subcomponent instead of building presenters directly.
   */
  private final class RankActivitySubcomponentImpl
      implements ActivityBuilderModule_RankActivity.RankActivitySubcomponent {

    /**
     * Each fragment builder provider is per rank activity, held by this subcomponent and not by
     * the outer component.
     */
    private Provider<RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent.Builder>
        rankPassFragmentSubcomponentBuilderProvider;

    private Provider<RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent.Builder>
        rankRealtimeFragmentSubcomponentBuilderProvider;

    private Provider<RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent.Builder>
        giftRealTimeFragmentSubcomponentBuilderProvider;

        /**
         * The builder's seed instance is checked in build() but not kept. This subcomponent holds
         * only the three fragment builder providers.
         */
        private RankActivitySubcomponentImpl(RankActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Arguments must follow the BasePresenter constructor's parameter order. Every value comes
         * from an application-level provider, so whether two presenters share a use case instance
         * depends on how that provider is bound.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter((GoogleSigninUseCase) DaggerAppComponent.this.googleSigninUseCaseProvider.get(),
                    (DeleteRecordingUseCase) DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(),
                    (FacebookSigninUseCase) DaggerAppComponent.this.facebookSigninUseCaseProvider.get(),
                    (ZaloSigninUseCase) DaggerAppComponent.this.zaloSigninUseCaseProvider.get(),
                    (GetSongUseCase) DaggerAppComponent.this.getSongUseCaseProvider.get(),
                    (GetRecordingUseCase) DaggerAppComponent.this.getRecordingUseCaseProvider.get(),
                    (UpdateRecordingConfigureUseCase) DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(),
                    (UpdateFacebookFriendRelationshipUseCase) DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(),
                    (IncreaseSampleViewCounterUseCase) DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(),
                    (IncreaseViewCounterUseCase) DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(),
                    (GetFirebaseTokenUseCase) DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(),
                    (UpdateContactsUseCase) DaggerAppComponent.this.updateContactsUseCaseProvider.get(),
                    (ConfirmConnectUsingFaceBookUseCase) DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(),
                    (ReportIssueUseCase) DaggerAppComponent.this.reportIssueUseCaseProvider.get(),
                    (CreateVideoUseCase) DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }

        /**
         * Keys are exact fragment classes, and the dispatcher looks them up by the instance's
         * runtime class, so a subclass of one of these fragments will not match. The size hint of
         * 3 equals the number of put calls. A new fragment needs a new put here and a raised
         * count.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
                    .put(RankPassFragment.class, (Provider) rankPassFragmentSubcomponentBuilderProvider)
                    .put(RankRealtimeFragment.class, (Provider) rankRealtimeFragmentSubcomponentBuilderProvider)
                    .put(GiftRealTimeFragment.class, (Provider) giftRealTimeFragmentSubcomponentBuilderProvider).build();
        }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // The second map is left empty, so only the class-keyed entries from the map above can
            // resolve a fragment.
            return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Both maps are empty, so this framework-fragment injector has no factory for any
         * android.app.Fragment. Calling inject on it with such a fragment throws
         * IllegalArgumentException. Only support fragments can be injected in this activity.
         */
        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
        }

        /**
         * This must run before any inject call, because the fragment map reads these fields and
         * would hold null providers otherwise. The constructor calls it first for that reason.
         * Each get() returns a fresh builder, so seeded fragments from separate injections never
         * share a builder.
         */
        private void initialize(RankActivitySubcomponentBuilder builder) {
            rankPassFragmentSubcomponentBuilderProvider = new Provider<RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent.Builder>() {
                @Override
                public RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent.Builder get() {
                    return new RankPassFragmentSubcomponentBuilder();
                }
            };
            rankRealtimeFragmentSubcomponentBuilderProvider = new Provider<RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent.Builder>() {
                @Override
                public RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent.Builder get() {
                    return new RankRealtimeFragmentSubcomponentBuilder();
                }
            };
            giftRealTimeFragmentSubcomponentBuilderProvider = new Provider<RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent.Builder>() {
                @Override
                public RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent.Builder get() {
                    return new GiftRealTimeFragmentSubcomponentBuilder();
                }
            };
        }

    @Override
        public void inject(RankActivity activity) {
            injectRankActivity(activity);
        }

    private RankActivity injectRankActivity(RankActivity activity) {
            // The base presenter goes in first and the two fragment injectors after it. Each call
            // builds a new BasePresenter and a new support-fragment injector, so every
            // RankActivity instance gets its own objects and never shares them with another
            // activity.
            BaseActivity_MembersInjector.injectBasePresenter(activity, getBasePresenter());
            HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(activity,
                    getDispatchingAndroidInjectorOfFragment());
            HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(activity,
                    getDispatchingAndroidInjectorOfFragment2());
            return activity;
        }

        /**
         * Holds no state. Each injection builds a new GiftRealTimePresenter from the shared gift
         * use case providers.
         */
        private final class GiftRealTimeFragmentSubcomponentImpl
                implements RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent {

      private GiftRealTimeFragmentSubcomponentImpl(GiftRealTimeFragmentSubcomponentBuilder builder) {}

      private GiftRealTimePresenter getGiftRealTimePresenter() {
                return new GiftRealTimePresenter((AllGiftUseCase) DaggerAppComponent.this.allGiftUseCaseProvider.get(),
                        (SendGiftInRecordingUseCase) DaggerAppComponent.this.sendGiftInRecordingUseCaseProvider.get());
            }

      @Override
            public void inject(GiftRealTimeFragment fragment) {
                injectGiftRealTimeFragment(fragment);
            }

      private GiftRealTimeFragment injectGiftRealTimeFragment(GiftRealTimeFragment fragment) {
                // The presenter is created per injection, so a recreated fragment gets a new
                // presenter, not the one from its earlier instance.
                GiftRealTimeFragment_MembersInjector.injectGiftShopPresenter(fragment, getGiftRealTimePresenter());
                return fragment;
            }
    }

    private final class GiftRealTimeFragmentSubcomponentBuilder
                extends RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent.Builder {

      private GiftRealTimeFragment seedInstance;

      @Override
            public RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent build() {
                // build() is only valid after seedInstance. Skipping it fails here with
                // IllegalStateException naming the fragment class.
                if (seedInstance == null) {
                    throw new IllegalStateException(GiftRealTimeFragment.class.getCanonicalName() + " must be set");
                }
                return new GiftRealTimeFragmentSubcomponentImpl(this);
            }

      @Override
            public void seedInstance(GiftRealTimeFragment fragment) {
                // A null fragment is rejected at seeding time, so build() only sees a missing
                // seed, never a null one.
                seedInstance = Preconditions.checkNotNull(fragment);
            }
    }

    private final class RankRealtimeFragmentSubcomponentImpl
                implements RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent {

      private RankRealtimeFragmentSubcomponentImpl(RankRealtimeFragmentSubcomponentBuilder builder) {}

            /**
             * RankRealTimePresenter and RankPassPresenter both take a TopRecordingUseCase from the
             * same provider. Whether they share one instance depends on that provider's binding.
             */
            private RankRealTimePresenter getRankRealTimePresenter() {
                return new RankRealTimePresenter((TopRecordingUseCase) DaggerAppComponent.this.topRecordingUseCaseProvider.get());
            }

      @Override
            public void inject(RankRealtimeFragment fragment) {
                injectRankRealtimeFragment(fragment);
            }

      private RankRealtimeFragment injectRankRealtimeFragment(RankRealtimeFragment fragment) {
                // Each injection installs a freshly built presenter.
                RankRealtimeFragment_MembersInjector.injectRankRealTimePresenter(fragment, getRankRealTimePresenter());
                return fragment;
            }
    }

    private final class RankRealtimeFragmentSubcomponentBuilder
                extends RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent.Builder {

      private RankRealtimeFragment seedInstance;

      @Override
            public RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent build() {
                // Throws IllegalStateException when seedInstance was never called on this builder.
                if (seedInstance == null) {
                    throw new IllegalStateException(RankRealtimeFragment.class.getCanonicalName() + " must be set");
                }
                return new RankRealtimeFragmentSubcomponentImpl(this);
            }

      @Override
            public void seedInstance(RankRealtimeFragment fragment) {
                // Null is refused here, so a seeded builder always passes the check in build().
                seedInstance = Preconditions.checkNotNull(fragment);
            }
    }

    private final class RankPassFragmentSubcomponentImpl
                implements RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent {

      private RankPassFragmentSubcomponentImpl(RankPassFragmentSubcomponentBuilder builder) {}

      private RankPassPresenter getRankPassPresenter() {
                // Built on every injection, with the same use case provider as the realtime
                // ranking presenter.
                return new RankPassPresenter((TopRecordingUseCase) DaggerAppComponent.this.topRecordingUseCaseProvider.get());
            }

      @Override
            public void inject(RankPassFragment fragment) {
                injectRankPassFragment(fragment);
            }

      private RankPassFragment injectRankPassFragment(RankPassFragment fragment) {
                // The presenter is set directly on the fragment and is not cached in this
                // subcomponent.
                RankPassFragment_MembersInjector.injectTrendRecordingsPresenter(fragment, getRankPassPresenter());
                return fragment;
            }
    }

    private final class RankPassFragmentSubcomponentBuilder
                extends RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent.Builder {

      private RankPassFragment seedInstance;

      @Override
            public RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent build() {
                // Throws IllegalStateException when the fragment was not seeded before build().
                if (seedInstance == null) {
                    throw new IllegalStateException(RankPassFragment.class.getCanonicalName() + " must be set");
                }
                return new RankPassFragmentSubcomponentImpl(this);
            }

      @Override
            public void seedInstance(RankPassFragment fragment) {
                // Null is refused here, so build() only fails when seeding never happened.
                seedInstance = Preconditions.checkNotNull(fragment);
            }
    }
  }

    /**
     * Builder for the RankActivity subcomponent. The activity must be seeded before build().
     */
    private final class RankActivitySubcomponentBuilder
            extends ActivityBuilderModule_RankActivity.RankActivitySubcomponent.Builder {

    private RankActivity seedInstance;

    @Override
        public ActivityBuilderModule_RankActivity.RankActivitySubcomponent build() {
            // build() without a prior seedInstance call fails with IllegalStateException naming
            // RankActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(RankActivity.class.getCanonicalName() + " must be set");
            }
            return new RankActivitySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(RankActivity activity) {
            // Rejects a null activity at once, so the null check in build() only catches a missing
            // call.
            seedInstance = Preconditions.checkNotNull(activity);
        }
  }

    /**
     * CleanUpAcitivty receives only the base presenter. It has no fragment injector map, so no
     * fragment injectors are set on it.
     */
    private final class CleanUpAcitivtySubcomponentImpl
            implements ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent {

    private CleanUpAcitivtySubcomponentImpl(CleanUpAcitivtySubcomponentBuilder builder) {}

        /**
         * Same argument order and providers as the other activity subcomponents. A new
         * BasePresenter is built on every injection.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter((GoogleSigninUseCase) DaggerAppComponent.this.googleSigninUseCaseProvider.get(),
                    (DeleteRecordingUseCase) DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(),
                    (FacebookSigninUseCase) DaggerAppComponent.this.facebookSigninUseCaseProvider.get(),
                    (ZaloSigninUseCase) DaggerAppComponent.this.zaloSigninUseCaseProvider.get(),
                    (GetSongUseCase) DaggerAppComponent.this.getSongUseCaseProvider.get(),
                    (GetRecordingUseCase) DaggerAppComponent.this.getRecordingUseCaseProvider.get(),
                    (UpdateRecordingConfigureUseCase) DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(),
                    (UpdateFacebookFriendRelationshipUseCase) DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(),
                    (IncreaseSampleViewCounterUseCase) DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(),
                    (IncreaseViewCounterUseCase) DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(),
                    (GetFirebaseTokenUseCase) DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(),
                    (UpdateContactsUseCase) DaggerAppComponent.this.updateContactsUseCaseProvider.get(),
                    (ConfirmConnectUsingFaceBookUseCase) DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(),
                    (ReportIssueUseCase) DaggerAppComponent.this.reportIssueUseCaseProvider.get(),
                    (CreateVideoUseCase) DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }

    @Override
        public void inject(CleanUpAcitivty acitivty) {
            injectCleanUpAcitivty(acitivty);
        }

    private CleanUpAcitivty injectCleanUpAcitivty(CleanUpAcitivty acitivty) {
            // Only the base presenter field is set. No fragment injectors are installed for this
            // activity.
            BaseActivity_MembersInjector.injectBasePresenter(acitivty, getBasePresenter());
            return acitivty;
        }
  }

  private final class CleanUpAcitivtySubcomponentBuilder
            extends ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent.Builder {

    private CleanUpAcitivty seedInstance;

    @Override
        public ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent build() {
            // build() requires seedInstance to have been called. Otherwise it throws
            // IllegalStateException.
            if (seedInstance == null) {
                throw new IllegalStateException(CleanUpAcitivty.class.getCanonicalName() + " must be set");
            }
            return new CleanUpAcitivtySubcomponentImpl(this);
        }

    @Override
        public void seedInstance(CleanUpAcitivty acitivty) {
            // A null activity is refused here and never reaches build().
            seedInstance = Preconditions.checkNotNull(acitivty);
        }
  }

    /**
     * Injects AskDuetActivity and supplies builders for its two duet recording fragments.
     */
    private final class AskDuetActivitySubcomponentImpl
            implements ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent {

    private Provider<AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent.Builder> getHotDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider;

    private Provider<AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent.Builder> getNewDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider;

    private AskDuetActivitySubcomponentImpl(AskDuetActivitySubcomponentBuilder builder) {
      // The builder providers must be assigned here, before inject() runs, because the fragment
      // injector map reads them.
      initialize(builder);
    }

        /**
         * A new BasePresenter is created per injection, with the same argument order as the other
         * activity subcomponents.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter((GoogleSigninUseCase) DaggerAppComponent.this.googleSigninUseCaseProvider.get(),
                    (DeleteRecordingUseCase) DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(),
                    (FacebookSigninUseCase) DaggerAppComponent.this.facebookSigninUseCaseProvider.get(),
                    (ZaloSigninUseCase) DaggerAppComponent.this.zaloSigninUseCaseProvider.get(),
                    (GetSongUseCase) DaggerAppComponent.this.getSongUseCaseProvider.get(),
                    (GetRecordingUseCase) DaggerAppComponent.this.getRecordingUseCaseProvider.get(),
                    (UpdateRecordingConfigureUseCase) DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(),
                    (UpdateFacebookFriendRelationshipUseCase) DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(),
                    (IncreaseSampleViewCounterUseCase) DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(),
                    (IncreaseViewCounterUseCase) DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(),
                    (GetFirebaseTokenUseCase) DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(),
                    (UpdateContactsUseCase) DaggerAppComponent.this.updateContactsUseCaseProvider.get(),
                    (ConfirmConnectUsingFaceBookUseCase) DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(),
                    (ReportIssueUseCase) DaggerAppComponent.this.reportIssueUseCaseProvider.get(),
                    (CreateVideoUseCase) DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }

        /**
         * The size hint of 2 equals the two entries. Keys are exact fragment classes, so
         * subclasses of these fragments are not matched.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
                    .put(GetHotDuetRecordingsOfRecordingFragment.class,
                    (Provider) getHotDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider)
                    .put(GetNewDuetRecordingsOfRecordingFragment.class,
                    (Provider) getNewDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider).build();
        }

    private void initialize(final AskDuetActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder with no seed set. The builder is an inner class, so the
      // subcomponent it builds stays tied to this activity subcomponent and reads the outer
      // component's use-case providers.
      this.getHotDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider = new Provider<AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent.Builder>() {
        @Override
        public AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent.Builder get() {
          return new GetHotDuetRecordingsOfRecordingFragmentSubcomponentBuilder();
        }
      };
      this.getNewDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider = new Provider<AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent.Builder>() {
        @Override
        public AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent.Builder get() {
          return new GetNewDuetRecordingsOfRecordingFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(AskDuetActivity activity) {
      injectAskDuetActivity(activity);
    }

    private AskDuetActivity injectAskDuetActivity(AskDuetActivity instance) {
      // The base presenter is set first, then the support and framework fragment injectors, so all
      // three are in place before the activity goes on to inject its fragments.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Only the hot and new duet fragment subcomponents are built inside this activity
      // subcomponent. The second map is empty, so lookups go through the first map only.
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), (Map) Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so framework fragments hosted by this activity cannot be injected
      // through this injector.
      return DispatchingAndroidInjector_Factory.newInstance((Map) Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), (Map) Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
    }

    /**
     * Builds the subcomponent for one GetHotDuetRecordingsOfRecordingFragment. The fragment must
     * be seeded before build().
     */
    private final class GetHotDuetRecordingsOfRecordingFragmentSubcomponentBuilder
        extends AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent.Builder {

      private GetHotDuetRecordingsOfRecordingFragment seedInstance;

      @Override
      public AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GetHotDuetRecordingsOfRecordingFragment.class.getCanonicalName() + " must be set");
        }
        return new GetHotDuetRecordingsOfRecordingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GetHotDuetRecordingsOfRecordingFragment getHotDuetRecordingsOfRecordingFragment) {
        // A null fragment is rejected here, so build() only sees a null seed when seedInstance()
        // was never called.
        this.seedInstance = Preconditions.checkNotNull(getHotDuetRecordingsOfRecordingFragment);
      }
    }

    /**
     * Injects a fresh GetHotDuetRecordingsOfRecordingPresenter into each fragment it is given.
     */
    private final class GetHotDuetRecordingsOfRecordingFragmentSubcomponentImpl
        implements AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent {

      /**
       * The builder is accepted but nothing is read from it; the seeded fragment is used only for
       * the null check in build().
       */
      private GetHotDuetRecordingsOfRecordingFragmentSubcomponentImpl(GetHotDuetRecordingsOfRecordingFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(GetHotDuetRecordingsOfRecordingFragment getHotDuetRecordingsOfRecordingFragment) {
        injectGetHotDuetRecordingsOfRecordingFragment(getHotDuetRecordingsOfRecordingFragment);
      }

      private GetHotDuetRecordingsOfRecordingFragment injectGetHotDuetRecordingsOfRecordingFragment(
          GetHotDuetRecordingsOfRecordingFragment instance) {
        // Only the presenter is injected into this fragment; no fragment injector is set on it.
        GetHotDuetRecordingsOfRecordingFragment_MembersInjector.injectGetHotDuetRecordingsOfRecordingPresenter(instance, getGetHotDuetRecordingsOfRecordingPresenter());
        return instance;
      }

      private GetHotDuetRecordingsOfRecordingPresenter getGetHotDuetRecordingsOfRecordingPresenter(
          ) {
        // A new presenter is made for each injection, fed with whatever getHotDuetUseCaseProvider
        // yields at that moment.
        return new GetHotDuetRecordingsOfRecordingPresenter(getHotDuetUseCaseProvider.get());
      }
    }

    /**
     * Builds the subcomponent for one GetNewDuetRecordingsOfRecordingFragment. The fragment must
     * be seeded before build().
     */
    private final class GetNewDuetRecordingsOfRecordingFragmentSubcomponentBuilder
        extends AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent.Builder {

      private GetNewDuetRecordingsOfRecordingFragment seedInstance;

      @Override
      public AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GetNewDuetRecordingsOfRecordingFragment.class.getCanonicalName() + " must be set");
        }
        return new GetNewDuetRecordingsOfRecordingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GetNewDuetRecordingsOfRecordingFragment getNewDuetRecordingsOfRecordingFragment) {
        // A null fragment is rejected here, so build() only sees a null seed when seedInstance()
        // was never called.
        this.seedInstance = Preconditions.checkNotNull(getNewDuetRecordingsOfRecordingFragment);
      }
    }

    /**
     * Injects a fresh GetNewDuetRecordingsOfRecordingPresenter into each fragment it is given.
     */
    private final class GetNewDuetRecordingsOfRecordingFragmentSubcomponentImpl
        implements AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent {

      /**
       * The builder is accepted but nothing is read from it; the seeded fragment is used only for
       * the null check in build().
       */
      private GetNewDuetRecordingsOfRecordingFragmentSubcomponentImpl(GetNewDuetRecordingsOfRecordingFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(GetNewDuetRecordingsOfRecordingFragment getNewDuetRecordingsOfRecordingFragment) {
        injectGetNewDuetRecordingsOfRecordingFragment(getNewDuetRecordingsOfRecordingFragment);
      }

      private GetNewDuetRecordingsOfRecordingFragment injectGetNewDuetRecordingsOfRecordingFragment(
          GetNewDuetRecordingsOfRecordingFragment instance) {
        GetNewDuetRecordingsOfRecordingFragment_MembersInjector.injectGetNewDuetRecordingsOfRecordingPresenter(instance, getGetNewDuetRecordingsOfRecordingPresenter());
        return instance;
      }

      private GetNewDuetRecordingsOfRecordingPresenter getGetNewDuetRecordingsOfRecordingPresenter(
          ) {
        // A new presenter is made for each injection, fed with whatever getNewDuetUseCaseProvider
        // yields at that moment.
        return new GetNewDuetRecordingsOfRecordingPresenter(getNewDuetUseCaseProvider.get());
      }
    }
  }

  /**
   * One builder per AskDuetActivity injection. The activity must be seeded before build().
   */
  private final class AskDuetActivitySubcomponentBuilder
      extends ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent.Builder {

    private AskDuetActivity seedInstance;

    @Override
    public ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent build() {
      if (seedInstance == null) {
        // build() may only be called after seedInstance(). Since seedInstance() already rejects
        // null, a null field here means it was never called.
        throw new IllegalStateException(AskDuetActivity.class.getCanonicalName() + " must be set");
      }
      return new AskDuetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AskDuetActivity activity) {
      // A null activity fails right here with Preconditions' exception, not later in build().
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds one builder provider per fragment that MainActivity can inject. Together they make up
   * the fourteen entries of the fragment injector map.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilderModule_MainActivity.MainActivitySubcomponent {

    private Provider<MainProvider_ChatFragment.ChatFragmentSubcomponent.Builder>
        chatFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent.Builder>
        chatHeaderFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent.Builder>
        favoriteFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent.Builder>
        myAlbumFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent.Builder>
        myInfomationFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent.Builder>
        myRecordingFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent.Builder>
        newFeedFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent.Builder>
        newFeedHeaderFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent.Builder>
        playlistFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_SongFragment.SongFragmentSubcomponent.Builder>
        songFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent.Builder>
        topAsk4DuetRecordingsFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_SearchFragment.TopSongFragmentSubcomponent.Builder>
        topSongFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent.Builder>
        trendHeaderFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent.Builder>
        trendRecordingsFragmentSubcomponentBuilderProvider;

        /**
         * Keeps nothing from the builder, so a subcomponent carries no reference to the activity
         * it was seeded with.
         */
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      // The builder providers are set up once per subcomponent, and the fragment injector map
      // reads them later.
      initialize(builder);
    }

    /**
     * A new BasePresenter is built on every call. The use cases are passed by position, so this
     * order must match the constructor's parameter order exactly. Each one is fetched from the
     * component-level provider at call time.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(),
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

    // The subcomponent builder providers are raw-cast so they fit the injector factory map's value type.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Fourteen entries, one per fragment subcomponent, so the builder is sized to hold them all.
      // Keys are concrete fragment classes, and the dispatching injector finds a factory by the
      // runtime class of the fragment being injected, so a subclass of a listed fragment finds no
      // entry. The TopSongFragment key is paired with the builder provider declared under
      // MainProvider_SearchFragment.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(14)
          .put(TopSongFragment.class, (Provider) topSongFragmentSubcomponentBuilderProvider)
          .put(SongFragment.class, (Provider) songFragmentSubcomponentBuilderProvider)
          .put(TopAsk4DuetRecordingsFragment.class, (Provider) topAsk4DuetRecordingsFragmentSubcomponentBuilderProvider)
          .put(FavoriteFragment.class, (Provider) favoriteFragmentSubcomponentBuilderProvider)
          .put(NewFeedFragment.class, (Provider) newFeedFragmentSubcomponentBuilderProvider)
          .put(NewFeedHeaderFragment.class, (Provider) newFeedHeaderFragmentSubcomponentBuilderProvider)
          .put(ChatFragment.class, (Provider) chatFragmentSubcomponentBuilderProvider)
          .put(ChatHeaderFragment.class, (Provider) chatHeaderFragmentSubcomponentBuilderProvider)
          .put(MyInfomationFragment.class, (Provider) myInfomationFragmentSubcomponentBuilderProvider)
          .put(MyRecordingFragment.class, (Provider) myRecordingFragmentSubcomponentBuilderProvider)
          .put(PlaylistFragment.class, (Provider) playlistFragmentSubcomponentBuilderProvider)
          .put(TrendHeaderFragment.class, (Provider) trendHeaderFragmentSubcomponentBuilderProvider)
          .put(TrendRecordingsFragment.class, (Provider) trendRecordingsFragmentSubcomponentBuilderProvider)
          .put(MyAlbumFragment.class, (Provider) myAlbumFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The map is rebuilt on every call, so each activity injection gets its own dispatching
      // injector. The second map is empty, so only the class-keyed entries can supply factories.
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), (Map) Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so this injector holds no factories, and injecting any
      // android.app.Fragment through it finds nothing to dispatch to.
      return DispatchingAndroidInjector_Factory.newInstance((Map) Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), (Map) Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
    }

    /**
     * Each provider hands out a new builder on every get(). Builders are therefore never shared
     * between fragments, and a seed set on one cannot leak into another. The assignments do not
     * depend on each other, so their order carries no meaning.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.songFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_SongFragment.SongFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_SongFragment.SongFragmentSubcomponent.Builder get() {
              return new SongFragmentSubcomponentBuilder();
            }
          };
      // The builder type for this field comes from MainProvider_SearchFragment even though the
      // field and builder are named TopSong. Keep both in step when renaming either one.
      this.topSongFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_SearchFragment.TopSongFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_SearchFragment.TopSongFragmentSubcomponent.Builder get() {
              return new TopSongFragmentSubcomponentBuilder();
            }
          };
      this.topAsk4DuetRecordingsFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent.Builder
                get() {
              return new TopAsk4DuetRecordingsFragmentSubcomponentBuilder();
            }
          };
      this.favoriteFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent.Builder get() {
              return new FavoriteFragmentSubcomponentBuilder();
            }
          };
      this.newFeedFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent.Builder get() {
              return new NewFeedFragmentSubcomponentBuilder();
            }
          };
      this.newFeedHeaderFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent.Builder
                get() {
              return new NewFeedHeaderFragmentSubcomponentBuilder();
            }
          };
      this.chatFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_ChatFragment.ChatFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_ChatFragment.ChatFragmentSubcomponent.Builder get() {
              return new ChatFragmentSubcomponentBuilder();
            }
          };
      this.chatHeaderFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent.Builder get() {
              return new ChatHeaderFragmentSubcomponentBuilder();
            }
          };
      this.myInfomationFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent.Builder get() {
              return new MyInfomationFragmentSubcomponentBuilder();
            }
          };
      this.myRecordingFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent.Builder get() {
              return new MyRecordingFragmentSubcomponentBuilder();
            }
          };
      this.playlistFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent.Builder get() {
              return new PlaylistFragmentSubcomponentBuilder();
            }
          };
      this.trendHeaderFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent.Builder get() {
              return new TrendHeaderFragmentSubcomponentBuilder();
            }
          };
      this.trendRecordingsFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent.Builder
                get() {
              return new TrendRecordingsFragmentSubcomponentBuilder();
            }
          };
      this.myAlbumFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent.Builder get() {
              return new MyAlbumFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * A new MainPresenter is built on every call, so each injected MainActivity gets its own
     * presenter, and each of the seventeen use-case providers has get() called once per injection.
     * The arguments are positional and must stay in the order of the MainPresenter constructor.
     */
    private MainPresenter getMainPresenter() {
      return new MainPresenter(
          getAndroidLatencyUseCaseProvider.get(),
          academyUseCaseProvider.get(),
          zalrirexStoreUseCaseProvider.get(),
          newFeedUseCaseProvider.get(),
          getRickestUsersUseCaseProvider.get(),
          storeGcmUseCaseProvider.get(),
          relateVideoUseCaseProvider.get(),
          updateLocationUseCaseProvider.get(),
          getTopLiveRoomsUseCaseProvider.get(),
          disconnectFacebookAccountUseCaseProvider.get(),
          getAllFollowingUsersUseCaseProvider.get(),
          getPairingCodeUseCaseProvider.get(),
          updateRecordingUseCaseProvider.get(),
          getLyricUseCaseProvider.get(),
          getBackgroundUrlsUseCaseProvider.get(),
          getAccountInfoUseCaseProvider.get(),
          rateLyricUseCaseProvider.get());
    }

    /**
     * Writes four members onto the given activity and returns that same instance. Every value is
     * fetched afresh on each call; nothing is cached on this subcomponent.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // Support and framework fragment injectors are separate members filled from separate
      // getters, so each slot keeps its own dispatcher.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
      return instance;
    }

    /**
     * Builder for one MyRecordingFragment subcomponent. A fresh one comes from each get() of
     * myRecordingFragmentSubcomponentBuilderProvider.
     */
    private final class MyRecordingFragmentSubcomponentBuilder
        extends MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent.Builder {

      private MyRecordingFragment seedInstance;

      @Override
      public MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent build() {
        // build() only succeeds after seedInstance has been given a fragment. Otherwise it throws
        // IllegalStateException with the message
        // "zalroria.zalrirex.app.view.main.user.MyRecordingFragment must be set".
        if (seedInstance == null) {
          throw new IllegalStateException(MyRecordingFragment.class.getCanonicalName() + " must be set");
        }
        return new MyRecordingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyRecordingFragment instance) {
        // Null is rejected here, so a null fragment fails with NullPointerException at seeding
        // time instead of reaching build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seeding rule as the MyRecordingFragment builder. An unseeded build() reports
     * "zalroria.zalrirex.app.view.main.PlaylistFragment must be set".
     */
    private final class PlaylistFragmentSubcomponentBuilder
        extends MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent.Builder {

      private PlaylistFragment seedInstance;

      @Override
      public MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PlaylistFragment.class.getCanonicalName() + " must be set");
        }
        return new PlaylistFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PlaylistFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seeding rule. An unseeded build() reports
     * "zalroria.zalrirex.app.view.main.trend.TrendHeaderFragment must be set".
     */
    private final class TrendHeaderFragmentSubcomponentBuilder
        extends MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent.Builder {

      private TrendHeaderFragment seedInstance;

      @Override
      public MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TrendHeaderFragment.class.getCanonicalName() + " must be set");
        }
        return new TrendHeaderFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TrendHeaderFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seeding rule. An unseeded build() reports
     * "zalroria.zalrirex.app.view.main.trend.TrendRecordingsFragment must be set".
     */
    private final class TrendRecordingsFragmentSubcomponentBuilder
        extends MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent.Builder {

      private TrendRecordingsFragment seedInstance;

      @Override
      public MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TrendRecordingsFragment.class.getCanonicalName() + " must be set");
        }
        return new TrendRecordingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TrendRecordingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seeding rule. An unseeded build() reports
     * "zalroria.zalrirex.app.view.main.user.album.MyAlbumFragment must be set".
     */
    private final class MyAlbumFragmentSubcomponentBuilder
        extends MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent.Builder {

      private MyAlbumFragment seedInstance;

      @Override
      public MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MyAlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new MyAlbumFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyAlbumFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MyInfomationFragmentSubcomponentImpl implements MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent {

      private MyInfomationFragmentSubcomponentImpl(
          MyInfomationFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets no members; the fragment comes back unchanged.
       */
      @Override
      public void inject(MyInfomationFragment fragment) {}
    }

    private final class MyRecordingFragmentSubcomponentImpl implements MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent {

      private MyRecordingFragmentSubcomponentImpl(
          MyRecordingFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MyRecordingFragment fragment) {
        injectMyRecordingFragment(fragment);
      }

      /**
       * A new presenter for each injected fragment, wrapping whatever myRecordingUseCaseProvider
       * yields at that moment.
       */
      private MyRecordingPresenter getMyRecordingPresenter() {
        return new MyRecordingPresenter(myRecordingUseCaseProvider.get());
      }

      /**
       * Writes only the presenter member and returns the same fragment instance.
       */
      private MyRecordingFragment injectMyRecordingFragment(MyRecordingFragment instance) {
        MyRecordingFragment_MembersInjector.injectMyRecordingPresenter(
            instance, getMyRecordingPresenter());
        return instance;
      }
    }

    private final class PlaylistFragmentSubcomponentImpl implements MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent {

      private PlaylistFragmentSubcomponentImpl(PlaylistFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets no members; the fragment comes back unchanged.
       */
      @Override
      public void inject(PlaylistFragment fragment) {}
    }

    private final class TrendHeaderFragmentSubcomponentImpl implements MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent {

      private TrendHeaderFragmentSubcomponentImpl(
          TrendHeaderFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets no members; the fragment comes back unchanged.
       */
      @Override
      public void inject(TrendHeaderFragment fragment) {}
    }

    private final class TrendRecordingsFragmentSubcomponentImpl implements MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent {

      private TrendRecordingsFragmentSubcomponentImpl(
          TrendRecordingsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(TrendRecordingsFragment fragment) {
        injectTrendRecordingsFragment(fragment);
      }

      /**
       * A new presenter for each injected fragment, wrapping whatever topRecordingUseCaseProvider
       * yields at that moment.
       */
      private TrendRecordingsPresenter getTrendRecordingsPresenter() {
        return new TrendRecordingsPresenter(topRecordingUseCaseProvider.get());
      }

      private TrendRecordingsFragment injectTrendRecordingsFragment(
          TrendRecordingsFragment instance) {
        TrendRecordingsFragment_MembersInjector.injectTrendRecordingsPresenter(
            instance, getTrendRecordingsPresenter());
        return instance;
      }
    }

    private final class MyAlbumFragmentSubcomponentImpl implements MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent {

      private MyAlbumFragmentSubcomponentImpl(MyAlbumFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MyAlbumFragment fragment) {
        injectMyAlbumFragment(fragment);
      }

      /**
       * MyAlbumPresenter takes no use case, so it is constructed directly rather than through a
       * provider. Every injection still gets its own instance.
       */
      private MyAlbumFragment injectMyAlbumFragment(MyAlbumFragment instance) {
        MyAlbumFragment_MembersInjector.injectMyAlbumPresenter(instance, new MyAlbumPresenter());
        return instance;
      }
    }

        /**
         * Same contract as the other fragment builders: seedInstance() must be called with a
         * non-null fragment before build().
         */
        private final class MyInfomationFragmentSubcomponentBuilder
                extends MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent.Builder {

      private MyInfomationFragment seedInstance;

      @Override
            public void seedInstance(final MyInfomationFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

      @Override
            public MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(MyInfomationFragment.class
                            .getCanonicalName()
                            + " must be set");
                }
                return new MyInfomationFragmentSubcomponentImpl(this);
            }
    }

    private final class ChatHeaderFragmentSubcomponentBuilder
                extends MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent.Builder {

      private ChatHeaderFragment seedInstance;

      @Override
            public void seedInstance(final ChatHeaderFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

      @Override
            public MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(ChatHeaderFragment.class
                            .getCanonicalName()
                            + " must be set");
                }
                return new ChatHeaderFragmentSubcomponentImpl(this);
            }
    }

    private final class ChatHeaderFragmentSubcomponentImpl
                implements MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent {

      private ChatHeaderFragmentSubcomponentImpl(ChatHeaderFragmentSubcomponentBuilder builder) {
            }

            /**
             * Builds a new presenter on every call instead of caching one. The arguments follow
             * the constructor order, with the notification use case first and the recording use
             * case second.
             */
            private NotificationPresenter getNotificationPresenter() {
                return new NotificationPresenter(getNotificationUseCaseProvider.get(), getRecordingUseCaseProvider.get());
            }

      @Override
            public void inject(ChatHeaderFragment fragment) {
                injectChatHeaderFragment(fragment);
            }

            /**
             * Sets the presenter field on a fragment that already exists. It must run before the
             * fragment reads that field. The returned instance is ignored by inject().
             */
            private ChatHeaderFragment injectChatHeaderFragment(ChatHeaderFragment instance) {
                // Each injection replaces any presenter the fragment held before with a new one.
                ChatHeaderFragment_MembersInjector.injectNotificationPresenter(instance, getNotificationPresenter());
                return instance;
            }
    }

    private final class ChatFragmentSubcomponentBuilder
                extends MainProvider_ChatFragment.ChatFragmentSubcomponent.Builder {

      private ChatFragment seedInstance;

      @Override
            public void seedInstance(final ChatFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

      @Override
            public MainProvider_ChatFragment.ChatFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(ChatFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new ChatFragmentSubcomponentImpl(this);
            }
    }

    private final class ChatFragmentSubcomponentImpl
                implements MainProvider_ChatFragment.ChatFragmentSubcomponent {

      private ChatFragmentSubcomponentImpl(ChatFragmentSubcomponentBuilder builder) {
            }

            /**
             * Nothing is injected into ChatFragment, so the call leaves the fragment unchanged.
             */
            @Override
            public void inject(ChatFragment fragment) {
            }
    }

    private final class NewFeedHeaderFragmentSubcomponentBuilder
                extends MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent.Builder {

      private NewFeedHeaderFragment seedInstance;

      @Override
            public void seedInstance(final NewFeedHeaderFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

      @Override
            public MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(NewFeedHeaderFragment.class
                            .getCanonicalName()
                            + " must be set");
                }
                return new NewFeedHeaderFragmentSubcomponentImpl(this);
            }
    }

    private final class NewFeedHeaderFragmentSubcomponentImpl
                implements MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent {

      private NewFeedHeaderFragmentSubcomponentImpl(NewFeedHeaderFragmentSubcomponentBuilder builder) {
            }

            /**
             * New presenter per call, wrapping a fresh get() from the add-friend provider.
             */
            private NewFeedHeaderPresenter getNewFeedHeaderPresenter() {
                return new NewFeedHeaderPresenter(addFriendUseCaseProvider.get());
            }

      @Override
            public void inject(NewFeedHeaderFragment fragment) {
                injectNewFeedHeaderFragment(fragment);
            }

            /**
             * Assigns the header presenter after construction, so the fragment must not touch it
             * before inject() has run.
             */
            private NewFeedHeaderFragment injectNewFeedHeaderFragment(NewFeedHeaderFragment instance) {
                NewFeedHeaderFragment_MembersInjector.injectNewFeedHeaderPresenter(instance, getNewFeedHeaderPresenter());
                return instance;
            }
    }

    private final class NewFeedFragmentSubcomponentBuilder
                extends MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent.Builder {

      private NewFeedFragment seedInstance;

      @Override
            public void seedInstance(final NewFeedFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

      @Override
            public MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(NewFeedFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new NewFeedFragmentSubcomponentImpl(this);
            }
    }

    private final class NewFeedFragmentSubcomponentImpl
                implements MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent {

      private NewFeedFragmentSubcomponentImpl(NewFeedFragmentSubcomponentBuilder builder) {
            }

            /**
             * One presenter per injection, so two NewFeedFragment instances never share a
             * presenter.
             */
            private NewFeedPresenter getNewFeedPresenter() {
                return new NewFeedPresenter(newFeedUseCaseProvider.get());
            }

      @Override
            public void inject(NewFeedFragment fragment) {
                injectNewFeedFragment(fragment);
            }

      private NewFeedFragment injectNewFeedFragment(NewFeedFragment instance) {
                NewFeedFragment_MembersInjector.injectNewFeedPresenter(instance, getNewFeedPresenter());
                return instance;
            }
    }

    private final class FavoriteFragmentSubcomponentBuilder
                extends MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent.Builder {

      private FavoriteFragment seedInstance;

      @Override
            public void seedInstance(final FavoriteFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

      @Override
            public MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FavoriteFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FavoriteFragmentSubcomponentImpl(this);
            }
    }

    private final class FavoriteFragmentSubcomponentImpl
                implements MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent {

      private FavoriteFragmentSubcomponentImpl(FavoriteFragmentSubcomponentBuilder builder) {
            }

            /**
             * Nothing is injected into FavoriteFragment.
             */
            @Override
            public void inject(FavoriteFragment fragment) {
            }
    }

    private final class TopAsk4DuetRecordingsFragmentSubcomponentBuilder
                extends MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent.Builder {

      private TopAsk4DuetRecordingsFragment seedInstance;

      @Override
            public void seedInstance(final TopAsk4DuetRecordingsFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

      @Override
            public MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(TopAsk4DuetRecordingsFragment.class
                            .getCanonicalName()
                            + " must be set");
                }
                return new TopAsk4DuetRecordingsFragmentSubcomponentImpl(this);
            }
    }

    private final class TopAsk4DuetRecordingsFragmentSubcomponentImpl
                implements MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent {

      private TopAsk4DuetRecordingsFragmentSubcomponentImpl(TopAsk4DuetRecordingsFragmentSubcomponentBuilder builder) {
            }

            /**
             * The presenter type omits the "4" that appears in the fragment and subcomponent
             * names. Both spellings are the real identifiers and must stay as written.
             */
            private TopAskDuetRecordingsPresenter getTopAskDuetRecordingsPresenter() {
                return new TopAskDuetRecordingsPresenter(topAskDuetUseCaseProvider.get());
            }

      @Override
            public void inject(TopAsk4DuetRecordingsFragment fragment) {
                injectTopAsk4DuetRecordingsFragment(fragment);
            }

      private TopAsk4DuetRecordingsFragment injectTopAsk4DuetRecordingsFragment(TopAsk4DuetRecordingsFragment instance) {
                // The presenter is passed into the fragment's field here and is not kept anywhere
                // else in this subcomponent.
                TopAsk4DuetRecordingsFragment_MembersInjector.injectTopAskDuetRecordingsPresenter(instance, getTopAskDuetRecordingsPresenter());
                return instance;
            }
    }

    private final class SongFragmentSubcomponentBuilder
                extends MainProvider_SongFragment.SongFragmentSubcomponent.Builder {

      private SongFragment seedInstance;

      @Override
            public void seedInstance(final SongFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

      @Override
            public MainProvider_SongFragment.SongFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(SongFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new SongFragmentSubcomponentImpl(this);
            }
    }

    private final class SongFragmentSubcomponentImpl
                implements MainProvider_SongFragment.SongFragmentSubcomponent {

      private SongFragmentSubcomponentImpl(SongFragmentSubcomponentBuilder builder) {
            }

            /**
             * Nothing is injected into SongFragment.
             */
            @Override
            public void inject(SongFragment fragment) {
            }
    }

        /**
         * The TopSongFragment subcomponent type is declared inside MainProvider_SearchFragment, so
         * renaming or moving that provider changes this builder's supertype.
         */
        private final class TopSongFragmentSubcomponentBuilder
                extends MainProvider_SearchFragment.TopSongFragmentSubcomponent.Builder {

      private TopSongFragment seedInstance;

      @Override
            public void seedInstance(final TopSongFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

      @Override
            public MainProvider_SearchFragment.TopSongFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(TopSongFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new TopSongFragmentSubcomponentImpl(this);
            }
    }

    private final class TopSongFragmentSubcomponentImpl
                implements MainProvider_SearchFragment.TopSongFragmentSubcomponent {

      private TopSongFragmentSubcomponentImpl(TopSongFragmentSubcomponentBuilder builder) {
            }

            /**
             * Takes four use cases in constructor order: latest version, suggested song, hot app,
             * top songs. A new presenter is created per injection.
             */
            private TopSongPresenter getTopSongPresenter() {
                return new TopSongPresenter(lastestVersionUseCaseProvider.get(), getSuggestedSongUseCaseProvider.get(), hotAppUseCaseProvider.get(), topSongsUseCaseProvider.get());
            }

      @Override
            public void inject(TopSongFragment fragment) {
                injectTopSongFragment(fragment);
            }

      private TopSongFragment injectTopSongFragment(TopSongFragment instance) {
                // The TopSongPresenter goes into the fragment's field through
                // injectSearchPresenter. The field name follows the fragment's own declaration,
                // not the presenter type.
                TopSongFragment_MembersInjector.injectSearchPresenter(instance, getTopSongPresenter());
                return instance;
            }
    }
  }

  private Provider<ZalrirexStoreUseCase> zalrirexStoreUseCaseProvider;

  private Provider<NewFeedUseCase> newFeedUseCaseProvider;

  private Provider<MyRecordingUseCase> myRecordingUseCaseProvider;

  private Provider<GetRickestUsersUseCase> getRickestUsersUseCaseProvider;

  private Provider<RelateVideoUseCase> relateVideoUseCaseProvider;

  private Provider<RateLyricUseCase> rateLyricUseCaseProvider;

  private Provider<LastestVersionUseCase> lastestVersionUseCaseProvider;

    /**
     * Collects the inputs for the root component. The Application is mandatory, and the
     * NetworkModule falls back to a default instance.
     */
    private static final class Builder implements AppComponent.Builder {

    private NetworkModule networkModule;

    private Application application;

    @Override
        public DaggerAppComponent.Builder application(final Application application) {
            // Rejects null here with a NullPointerException, so the failure points at the caller
            // instead of surfacing later in build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

    @Override
        public AppComponent build() {
            // This builder has no setter for the module, so every build() gets a freshly
            // constructed NetworkModule.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Checked after the module default is filled in. A builder without an Application
            // fails with IllegalStateException naming the missing type, and no component is
            // created.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
  }

    /**
     * Not static, so each activity builder is tied to one DaggerAppComponent and its providers.
     */
    private final class MainActivitySubcomponentBuilder
            extends ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Builder {

    private MainActivity seedInstance;

    @Override
        public void seedInstance(final MainActivity instance) {
            // The seed is stored only so build() can confirm one was given. The subcomponent
            // constructor does not read it.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    @Override
        public ActivityBuilderModule_MainActivity.MainActivitySubcomponent build() {
            // Calling build() without seedInstance() throws IllegalStateException, even though the
            // instance is not used afterwards.
            if (seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }
  }
}
