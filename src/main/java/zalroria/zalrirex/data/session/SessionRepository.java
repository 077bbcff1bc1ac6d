/*
 * Declares the asynchronous contract the session layer uses to reach its backend: accounts and
 * social links, recordings, songs and lyrics, live rooms and contests, gifts, payments,
 * notifications and file uploads. Every method returns an RxJava Single, so a caller gets exactly
 * one success value or one error by subscribing, and the interface fixes no thread or scheduler.
 * Most methods take one String request and hand back a typed response object. A smaller group
 * takes explicit arguments and yields a raw OkHttp ResponseBody or a String that the caller reads
 * itself. Nothing here declares shared state or a required call order.
 */
package zalroria.zalrirex.data.session;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import zalroria.zalrirex.data.session.request.BlockNickResponse;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.AddLyricResponse;
import zalroria.zalrirex.data.session.response.AddRecordingToContestResponse;
import zalroria.zalrirex.data.session.response.BankPaymentResponse;
import zalroria.zalrirex.data.session.response.BuyIAPProductResponse;
import zalroria.zalrirex.data.session.response.BuyVipResponse;
import zalroria.zalrirex.data.session.response.CardPaymentResponse;
import zalroria.zalrirex.data.session.response.CardPaymentStatusResponse;
import zalroria.zalrirex.data.session.response.CheckPairingCodeResponse;
import zalroria.zalrirex.data.session.response.ConfirmConnectUsingFacebookResponse;
import zalroria.zalrirex.data.session.response.ConnectUsingAccountKitResponse;
import zalroria.zalrirex.data.session.response.ConnectUsingFacebookResponse;
import zalroria.zalrirex.data.session.response.ConnectUsingZaloResponse;
import zalroria.zalrirex.data.session.response.CreateLiveRoomContestResponse;
import zalroria.zalrirex.data.session.response.CreateLiveRoomResponse;
import zalroria.zalrirex.data.session.response.CreateVideoResponse;
import zalroria.zalrirex.data.session.response.DeleteLiveRoomResponse;
import zalroria.zalrirex.data.session.response.DeleteRecordingResponse;
import zalroria.zalrirex.data.session.response.DisconnectFacebookAccountResponse;
import zalroria.zalrirex.data.session.response.GetAccountInfoResponse;
import zalroria.zalrirex.data.session.response.GetAllAvatarFramesResponse;
import zalroria.zalrirex.data.session.response.GetAllFollowingUsersResponse;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.GetAllLiveRoomContestsResponse;
import zalroria.zalrirex.data.session.response.GetAllUserGiftsResponse;
import zalroria.zalrirex.data.session.response.GetAndroidLatencyResponse;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsOfSongResponse;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.GetBackgroundUrlsResponse;
import zalroria.zalrirex.data.session.response.GetBpmAndKeySongResponse;
import zalroria.zalrirex.data.session.response.GetContestResponse;
import zalroria.zalrirex.data.session.response.GetContestsResponse;
import zalroria.zalrirex.data.session.response.GetFirebaseTokenResponse;
import zalroria.zalrirex.data.session.response.GetFollowedUsersResponse;
import zalroria.zalrirex.data.session.response.GetFollowingUsersResponse;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.GetHotAppsResponse;
import zalroria.zalrirex.data.session.response.GetHotDuetRecordingsOfRecordingResponse;
import zalroria.zalrirex.data.session.response.GetIcoinHistoryResponse;
import zalroria.zalrirex.data.session.response.GetLastestVersionResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetMyAndRecentLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.GetMyAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.GetNearbyUsersResponse;
import zalroria.zalrirex.data.session.response.GetNewDuetRecordingsOfRecordingResponse;
import zalroria.zalrirex.data.session.response.GetNewFeedResponse;
import zalroria.zalrirex.data.session.response.GetNotificationsResponse;
import zalroria.zalrirex.data.session.response.GetPitchShiftedSongLinkResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.GetRecordingsForContestResponse;
import zalroria.zalrirex.data.session.response.GetRecordingsOfSongResponse;
import zalroria.zalrirex.data.session.response.GetRecordingsResponse;
import zalroria.zalrirex.data.session.response.GetRickestUsersResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.GetSuggestedSongsResponse;
import zalroria.zalrirex.data.session.response.GetSuggestedUsersResponse;
import zalroria.zalrirex.data.session.response.GetTopLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.GetYoutubeMp3LinkResponse;
import zalroria.zalrirex.data.session.response.IncreaseSimpleViewCounterResponse;
import zalroria.zalrirex.data.session.response.IncreaseViewCounterResponse;
import zalroria.zalrirex.data.session.response.JoinLiveRoomContestResponse;
import zalroria.zalrirex.data.session.response.JoinToContestResponse;
import zalroria.zalrirex.data.session.response.MyRecordingsForContestResponse;
import zalroria.zalrirex.data.session.response.PushNotificationResponse;
import zalroria.zalrirex.data.session.response.RemoveFriendResponse;
import zalroria.zalrirex.data.session.response.RemoveRecordingFromContestResponse;
import zalroria.zalrirex.data.session.response.RenewLiveRoomResponse;
import zalroria.zalrirex.data.session.response.ReportIssueResponse;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.SearchLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.SearchSongsFromChannelsResponse;
import zalroria.zalrirex.data.session.response.SearchUsersResponse;
import zalroria.zalrirex.data.session.response.SellGiftResponse;
import zalroria.zalrirex.data.session.response.SendCommentResponse;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;
import zalroria.zalrirex.data.session.response.SendLikeResponse;
import zalroria.zalrirex.data.session.response.SetAvatarFrameResponse;
import zalroria.zalrirex.data.session.response.SetReferralCodeResponse;
import zalroria.zalrirex.data.session.response.SpecialDevice;
import zalroria.zalrirex.data.session.response.StoreGcmIdResponse;
import zalroria.zalrirex.data.session.response.SubcribeIAPVipAccountResponse;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.TopRecordingsResponse;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.data.session.response.TrendRecordingsResponse;
import zalroria.zalrirex.data.session.response.UnblockNickResponse;
import zalroria.zalrirex.data.session.response.UpdateAccountInfoResponse;
import zalroria.zalrirex.data.session.response.UpdateAccountKitInfoResponse;
import zalroria.zalrirex.data.session.response.UpdateContactsResponse;
import zalroria.zalrirex.data.session.response.UpdateFacebookFriendRelationshipsResponse;
import zalroria.zalrirex.data.session.response.UpdateLiveRoomPropertyResponse;
import zalroria.zalrirex.data.session.response.UpdateLocationResponse;
import zalroria.zalrirex.data.session.response.UpdateRecordingInformationResponse;
import zalroria.zalrirex.data.session.response.UpdateRecordingResponse;
import zalroria.zalrirex.data.session.response.UploadRecordingResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;

public interface SessionRepository {

    /**
     * The request travels as one opaque String and the format is left to the implementation, so
     * callers must build it exactly as the implementing side expects; the result arrives already
     * typed as GetAccountInfoResponse.
     */
    Single<GetAccountInfoResponse> getAccountInfo(String request);

    Single<UpdateAccountInfoResponse> updateAccountInfo(String request);

    Single<ConnectUsingAccountKitResponse> connectUsingAccountKit(String request);

    Single<UpdateAccountKitInfoResponse> updateAccountKitInfo(String request);

    Single<ConnectUsingFacebookResponse> connectUsingFacebook(String request);

    Single<ConfirmConnectUsingFacebookResponse> confirmConnectUsingFacebook(String request);

    Single<DisconnectFacebookAccountResponse> disconnectFacebookAccount(String request);

    Single<UpdateFacebookFriendRelationshipsResponse> updateFacebookFriendRelationships(String request);

    Single<TopUsersResponse> topUsers(String request);

    /**
     * Shares TopUsersResponse with topUsers, so the same model and rendering code serve both
     * rankings; which method is called decides which list comes back.
     */
    Single<TopUsersResponse> topUsersInLiveRoom(String request);

    Single<GetIcoinHistoryResponse> getIcoinHistory(String request);

    Single<GetRecordingsResponse> getRecordings(String request);

    /**
     * Reuses GetRecordingsResponse from getRecordings, so a single list model can show both the
     * general list and the user's own recordings.
     */
    Single<GetRecordingsResponse> getMyRecordings(String request);

    Single<GetFollowedUsersResponse> getFollowedUsers(String request);

    Single<GetFollowingUsersResponse> getFollowingUsers(String request);

    /**
     * Kept apart from getFollowingUsers with its own response type, so changing one of the two
     * models does not affect the other.
     */
    Single<GetAllFollowingUsersResponse> getAllFollowingUsers(String request);

    Single<GetSuggestedUsersResponse> getSuggestedUsers(String request);

    Single<SearchUsersResponse> searchUsers(String request);

    Single<GetRecordingsForContestResponse> getRecordingsForContest(String request);

    Single<MyRecordingsForContestResponse> myRecordingsForContest(String request);

    Single<AddRecordingToContestResponse> addRecordingToContest(String request);

    Single<RemoveRecordingFromContestResponse> removeRecordingFromContest(String request);

    Single<SendCommentResponse> sendComment(String request);

    Single<SendLikeResponse> sendLike(String request);

    Single<GetRecordingResponse> getRecording(String request);

    Single<UpdateContactsResponse> updateContacts(String request);

    Single<SendGiftInRecordingResponse> sendGiftInRecording(String request);

    /**
     * Gifts in a live room reuse the recording gift result type, and sendGiftInPKRoom below does
     * too, so all three gift targets share one result model.
     */
    Single<SendGiftInRecordingResponse> sendGiftInLiveRoom(String request);

    Single<SendGiftInRecordingResponse> sendGiftInPKRoom(String request);

    Single<UpdateLocationResponse> updateLocation(String request);

    Single<GetNearbyUsersResponse> getNearbyUsers(String request);

    Single<GetBackgroundUrlsResponse> getBackgroundUrls(String request);

    Single<UpdateRecordingResponse> updateRecording(String request);

    Single<UpdateRecordingInformationResponse> updateRecordingInformation(String request);

    Single<DeleteRecordingResponse> deleteRecording(String request);

    Single<SearchSongsFromChannelsResponse> searchSongsFromChannels(String request);

    Single<GetSuggestedSongsResponse> getSuggestedSongs(String request);

    Single<SearchLiveRoomsResponse> searchLiveRooms(String request);

    Single<GetSongsResponse> getTopSongs(String request);

    /**
     * Search results and the top-song list both arrive as GetSongsResponse, so one song-list model
     * handles either source.
     */
    Single<GetSongsResponse> searchSongs(String request);

    Single<GetSongResponse> getSong(String request);

    Single<CreateLiveRoomResponse> createLiveRoom(String request);

    Single<DeleteLiveRoomResponse> deleteLiveRoom(String request);

    Single<RenewLiveRoomResponse> renewLiveRoom(String request);

    Single<UpdateLiveRoomPropertyResponse> updateLiveRoomProperty(String request);

    /**
     * Returns the same GetTopLiveRoomsResponse as getTopLiveRooms, so hot and top room lists can
     * be read with identical code.
     */
    Single<GetTopLiveRoomsResponse> getHotLiveRooms(String request);

    Single<GetMyAndRecentLiveRoomsResponse> getMyAndRecentLiveRooms(String request);

    Single<GetTopLiveRoomsResponse> getTopLiveRooms(String request);

    Single<CreateLiveRoomContestResponse> createLiveRoomContest(String request);

    Single<GetContestResponse> getContest(String request);

    Single<GetContestsResponse> getContests(String request);

    Single<JoinLiveRoomContestResponse> joinLiveRoomContest(String request);

    Single<JoinToContestResponse> joinToContest(String request);

    /**
     * Unjoining reuses JoinLiveRoomContestResponse, as do deleteLiveRoomContest and
     * restoreLiveRoom, so these four contest and room calls share one result model.
     */
    Single<JoinLiveRoomContestResponse> unjoinLiveRoomContest(String request);

    Single<JoinLiveRoomContestResponse> deleteLiveRoomContest(String request);

    Single<GetHotAppsResponse> getHotApps(String request);

    /**
     * Other apps come back in the same GetHotAppsResponse as hot apps.
     */
    Single<GetHotAppsResponse> getOtherApps(String request);

    Single<GetAllLiveRoomContestsResponse> getAllLiveRoomContests(String request);

    Single<GetNewFeedResponse> getNewFeeds(String request);

    Single<GetPitchShiftedSongLinkResponse> getPitchShiftedSongLink(String request);

    Single<SearchAsk4DuetRecordingsResponse> searchAsk4DuetRecordings(String request);

    Single<GetAsk4DuetRecordingsResponse> getAsk4DuetRecordings(String request);

    Single<GetMyAsk4DuetRecordingsResponse> getMyAsk4DuetRecordings(String request);

    Single<GetAsk4DuetRecordingsOfSongResponse> getAsk4DuetRecordingsOfSong(String request);

    Single<TopAsk4DuetRecordingsResponse> topAsk4DuetRecordings(String request);

    Single<CreateVideoResponse> createVideo(String request);

    Single<GetYoutubeMp3LinkResponse> getSongMp3Url(String request);


    /**
     * Unlike most methods, the four values are passed as separate arguments rather than packed
     * into a request String. The reply is a raw OkHttp ResponseBody that the subscriber must read
     * and close itself.
     */
    Single<ResponseBody> addStatisticInfo(String action, String type, String license_key, String userID);

    /**
     * Takes no input at all, and the raw ResponseBody it yields has to be parsed and closed by the
     * caller.
     */
    Single<ResponseBody> getProductFromAcademy();


    /**
     * connectUsingGoogle at the end of the interface returns this same ConnectUsingZaloResponse,
     * so both sign-in paths share one result model.
     */
    Single<ConnectUsingZaloResponse> connectUsingZalo(String request);

    Single<CheckPairingCodeResponse> getPairingCode(String request);

    Single<IncreaseSimpleViewCounterResponse> increaseSampleViewCounter(String request);

    Single<IncreaseViewCounterResponse> increaseViewCounter(String request);

    Single<GetRecordingsOfSongResponse> getRecordingsOfSong(String request);

    Single<GetAllUserGiftsResponse> getAllUserGifts(String request);

    Single<GetAllGiftsResponse> getAllGifts(String request);

    Single<TopRecordingsResponse> getTopRecordings(String request);

    Single<TrendRecordingsResponse> getTrendRecordings(String request);

    Single<GetHotDuetRecordingsOfRecordingResponse> getHotDuetRecordingsOfRecording(String request);

    Single<GetNewDuetRecordingsOfRecordingResponse> getNewDuetRecordingsOfRecording(String request);

    Single<SetReferralCodeResponse> setReferralCode(String request);

    Single<BuyVipResponse> buyVip(String request);

    Single<AddFriendResponse> addFriend(String request);

    Single<RemoveFriendResponse> removeFriend(String request);

    Single<GetFriendsStatusResponse> getFriendsStatus(String request);

    /**
     * Each of the GET and POST forms comes as a pair of overloads. The shorter overload takes only
     * the target url and headers, with no parameter map. All four leave the raw body for the
     * caller to parse and close.
     */
    Single<ResponseBody> youtubePatternGet(String url, Map<String, String> headers);
    Single<ResponseBody> youtubePatternGet(String url, Map<String, String> headers, Map<String, String> parameters);
    Single<ResponseBody> youtubePatternPost(String url, Map<String, String> headers);
    Single<ResponseBody> youtubePatternPost(String url, Map<String, String> headers, Map<String, String> parameters);
    /**
     * The platform and item type id are passed directly instead of in a request String, and the
     * result stays an unparsed ResponseBody.
     */
    Single<ResponseBody> getProductFromStore(String platform, String itemSpecialTypeID);
    /**
     * The result type is SpecialDevice itself rather than a Response wrapper, and it is keyed only
     * by the kind string.
     */
    Single<SpecialDevice> getRecordingConfigure(String kind);
    /**
     * The target url, the device identifiers, the numeric type and the key are all supplied by the
     * caller on every call, and the search result comes back unparsed.
     */
    Single<ResponseBody> searchSongsByKeywordYokara(String url, String deviceCode, String uuid, int type, String secretKey);

    /**
     * Lyrics are looked up by a hash string rather than by a request payload.
     */
    Single<GetLyricResponse> getLyric(String hash);
    /**
     * The only method here that emits a plain String, so its caller gets text with no typed model
     * around it.
     */
    Single<String> rateLyric(String url);

    /**
     * Takes a prepared JSON string and device and key arguments separately, returning an unparsed
     * body.
     */
    Single<ResponseBody> searchSuggest(String jsonString, String deviceCode, String uuid, String secretKey);
    /**
     * All arguments, including the result count, are passed as Strings, so the caller does any
     * number formatting itself.
     */
    Single<ResponseBody> relatedToVideoId(String songTitle, String artist, String numberResult, String part, String subApiKey);

    Single<AddLyricResponse> addLyric(String request);

    Single<BankPaymentResponse> bankPayment(String request);

    Single<CardPaymentResponse> cardPayment(String request);

    /**
     * Visa payments reuse BankPaymentResponse, so bank and visa results share one model while card
     * payments have their own.
     */
    Single<BankPaymentResponse> visaPayment(String request);

    /**
     * Card payment status is a separate call with its own response type, apart from the
     * cardPayment result.
     */
    Single<CardPaymentStatusResponse> cardPaymentStatus(String request);

    Single<UploadRecordingResponse> uploadRecording(String request);

    Single<GetAllAvatarFramesResponse> getAllAvatarFrames(String request);

    Single<BuyIAPProductResponse> buyIAPProduct(String request);

    Single<JoinLiveRoomContestResponse> restoreLiveRoom(String request);

    Single<SetAvatarFrameResponse> setAvatarFrame(String request);

    Single<SubcribeIAPVipAccountResponse> subcribeIAPVipAccount(String request);

    Single<GetNotificationsResponse> getNotifications(String request);

    Single<PushNotificationResponse> pushNotification(String request);

    Single<StoreGcmIdResponse> storeGcmId(String request);

    Single<GetFirebaseTokenResponse> getFirebaseToken(String request);

    /**
     * Takes a url String and hands back the raw response body for the caller to consume and close.
     */
    Single<ResponseBody> getFinalUrl(String finalUrl);

    Single<GetRickestUsersResponse> getRickestUsers(String request);

    Single<SellGiftResponse> sellGift(String request);

    Single<BlockNickResponse> blockNick(String request);

    Single<UnblockNickResponse> unblockNick(String request);

    /**
     * The caller builds the MultipartBody.Part, and appID is passed alongside it. The same shape
     * holds for the VIP, MP4 and mix-client upload variants, and every variant yields a raw
     * ResponseBody.
     */
    Single<ResponseBody> fileUpload(int appID, MultipartBody.Part body);

    Single<ResponseBody> fileUploadForVip(int appID, MultipartBody.Part body);

    Single<ResponseBody> fileUploadForMp4(int appID, MultipartBody.Part body);

    Single<ResponseBody> fileUploadForMp4ForVip(int appID, MultipartBody.Part body);

    Single<ReportIssueResponse> reportIssue(String request);

    Single<GetAndroidLatencyResponse> getAndroidLatency(String request);

    Single<GetLastestVersionResponse> getLastestVersion(String request);


    /**
     * The one-argument overload sends only the link, while the next overload adds a request
     * String; both produce the same YoutubeMp4Respone type.
     */
    Single<YoutubeMp4Respone> getYoutubeMp4Url(String link);

    Single<YoutubeMp4Respone> getYoutubeMp4Url(String link, String request);


    Single<GetBpmAndKeySongResponse> getBpmAndKeySong(String request);

    Single<ResponseBody> fileUploadForMixClient(int appID, MultipartBody.Part body);

    /**
     * Google sign-in yields ConnectUsingZaloResponse, the same type as connectUsingZalo, so
     * callers handle both logins with one result model.
     */
    Single<ConnectUsingZaloResponse> connectUsingGoogle(String request);
}
