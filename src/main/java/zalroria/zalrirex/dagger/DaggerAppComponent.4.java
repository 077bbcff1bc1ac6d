package zalroria.zalrirex.dagger;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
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

/**
 * Holds one Provider field per use case and is used through AppComponent. Each field stays null
 * until initialize2 assigns it, so reading a field earlier yields null rather than a provider.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields are not final because they are assigned after construction, inside initialize2,
   * and not in their declarations. Each field shown is named after its type with a lowercase first
   * letter plus "Provider".
   */
  private Provider<AccountKitSigninUseCase> accountKitSigninUseCaseProvider;

  private Provider<AddFriendUseCase> addFriendUseCaseProvider;

  private Provider<AddRecordingToContestUseCase> addRecordingToContestUseCaseProvider;

  private Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider;

  private Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private Provider<AllUserGiftUseCase> allUserGiftUseCaseProvider;

  private Provider<Ask4DuetRecordingOfSongUseCase> ask4DuetRecordingOfSongUseCaseProvider;

  private Provider<AvatarFrameUseCase> avatarFrameUseCaseProvider;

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

  private Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  private Provider<GetPairingCodeUseCase> getPairingCodeUseCaseProvider;

  private Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider;

  private Provider<GetSuggestedSongUseCase> getSuggestedSongUseCaseProvider;

  private Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider;

  private Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider;

  private Provider<GetUrlYoutubeOldUseCase> getUrlYoutubeOldUseCaseProvider;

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
}
