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
}
