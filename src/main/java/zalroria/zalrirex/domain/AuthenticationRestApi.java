/*
 * Declares the Retrofit service that carries the app's calls to its backend and to a few outside
 * web services; Retrofit generates the implementation, so each method only describes one HTTP
 * request and the type its reply becomes. Most methods POST one form field named parameters to a
 * versioned path under the base URL's host and decode the reply with the converters registered on
 * the Retrofit instance. The rest issue GETs or POSTs to fixed absolute URLs or to URLs the caller
 * supplies, and hand back the undecoded ResponseBody. Every method returns an RxJava Single around
 * Retrofit's Response: nothing is sent until subscription, each subscription sends a fresh
 * request, and HTTP error statuses arrive as values, not errors.
 */
package zalroria.zalrirex.domain;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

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
import zalroria.zalrirex.data.session.response.UpdateFacebookFriendRelationshipsResponse;
import zalroria.zalrirex.data.session.response.UpdateLiveRoomPropertyResponse;
import zalroria.zalrirex.data.session.response.UpdateLocationResponse;
import zalroria.zalrirex.data.session.response.UpdateRecordingInformationResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;

/**
 * The three headers repeated on the form POSTs are fixed per method and cannot be changed per
 * call. Because Accept-Encoding is set explicitly, OkHttp does not decompress gzip replies on its
 * own, since it only does so when it added that header itself; decoding such bodies rests on the
 * client built around this interface. Paths starting with a slash resolve against the base URL's
 * host and replace any path the base URL carries, so a base URL with a path prefix loses that
 * prefix on these calls.
 */
public interface AuthenticationRestApi {
    /**
     * The single argument becomes the whole form body, parameters=..., URL-encoded by Retrofit;
     * this interface neither builds nor checks it, so its content and format are entirely up to
     * the caller, and the same holds for every method below that takes parameters.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v16.AddFriend")
    Single<Response<AddFriendResponse>> addFriend(@Field("parameters") String parameters);

    /**
     * The version prefix, here v4, is part of the literal path, so each method pins its endpoint
     * version on its own; moving one method to a newer prefix leaves all the others where they
     * are.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v4.AddLyric")
    Single<Response<AddLyricResponse>> addLyric(@Field("parameters") String parameters);

    /**
     * Undone by removeRecordingFromContest, which sits on the same v13 prefix and takes the same
     * single-field body.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v13.AddRecordingToContest")
    Single<Response<AddRecordingToContestResponse>> addRecordingToContest(@Field("parameters") String parameters);

    /**
     * The absolute URL has its host filled from the domain argument at call time, so the base URL
     * plays no part and the argument must be a bare host name, because Retrofit substitutes it as
     * text into the URL. part, id and key go out as query parameters. Retrofit still sends the
     * Content-Type header on this bodiless GET, and X-domain is sent as a literal header that
     * nothing in this interface reads. The body comes back undecoded, so the caller must read and
     * close it.
     */
    @Headers({"Content-Type: application/json",
            "X-domain: https://www.googleapis.com"})
    @GET("https://{defaultserver}/youtube/v3/videos")
    Single<Response<ResponseBody>> addStatisticInfo(
            @Path("defaultserver") String domain,
            @Query("part") String part,
            @Query("id") String idvideo,
            @Query("key") String key
    );

    /**
     * Prefixed web. rather than with a version number; the reply type is shared with visaPayment,
     * so a field added to BankPaymentResponse has to make sense for both payment calls.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/web.BankPayment")
    Single<Response<BankPaymentResponse>> bankPayment(@Field("parameters") String parameters);

    /**
     * Reversed by unblockNick, which posts to the same v25 prefix; each decodes into its own
     * response class.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v25.BlockNick")
    Single<Response<BlockNickResponse>> blockNick(@Field("parameters") String parameters);

    /**
     * Each subscription sends the purchase request again, so wrapping this Single in retry() or
     * resubscribing after an error repeats the call; nothing in this interface deduplicates it.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.BuyIAPProduct")
    Single<Response<BuyIAPProductResponse>> buyIAPProduct(@Field("parameters") String parameters);

    /**
     * The global.v2 prefix is shared only with getAccountInfo and getIcoinHistory; every other
     * backend path here carries a vN or web. prefix.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/global.v2.BuyVip")
    Single<Response<BuyVipResponse>> buyVip(@Field("parameters") String parameters);

    /**
     * cardPaymentStatus below uses the same web.v4 prefix and the same single-field body, so a
     * change to that prefix touches both.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/web.v4.CardPayment")
    Single<Response<CardPaymentResponse>> cardPayment(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/web.v4.CardPaymentStatus")
    Single<Response<CardPaymentStatusResponse>> cardPaymentStatus(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.ConfirmConnectUsingFacebook")
    Single<Response<ConfirmConnectUsingFacebookResponse>> confirmConnectUsingFacebook(@Field("parameters") String parameters);

    /**
     * The Java name and the path differ: this posts to ConnectUsingFirebaseAuthen, so look up the
     * endpoint by its path string, not by the method name.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v27.ConnectUsingFirebaseAuthen")
    Single<Response<ConnectUsingAccountKitResponse>> connectUsingAccountKit(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v27.ConnectUsingFacebook")
    Single<Response<ConnectUsingFacebookResponse>> connectUsingFacebook(@Field("parameters") String parameters);

    /**
     * Decodes into ConnectUsingZaloResponse, the same class connectUsingZalo uses, so both sign-in
     * replies must fit that one shape.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v27.ConnectUsingGoogle")
    Single<Response<ConnectUsingZaloResponse>> connectUsingGoogle(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v27.ConnectUsingZalo")
    Single<Response<ConnectUsingZaloResponse>> connectUsingZalo(@Field("parameters") String parameters);

    /**
     * Like every call here, a resubscribed Single posts the same parameters again; any guard
     * against creating twice has to sit at the call site.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.CreateLiveRoom")
    Single<Response<CreateLiveRoomResponse>> createLiveRoom(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.CreateLiveRoomContest")
    Single<Response<CreateLiveRoomContestResponse>> createLiveRoomContest(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v23.CreateVideo")
    Single<Response<CreateVideoResponse>> createVideo(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v28.DeleteLiveRoom")
    Single<Response<DeleteLiveRoomResponse>> deleteLiveRoom(@Field("parameters") String parameters);

    /**
     * Decodes into JoinLiveRoomContestResponse, shared with joinLiveRoomContest,
     * unjoinLiveRoomContest and restoreLiveRoom; a change to that class alters how all four
     * replies are read.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.DeleteLiveRoomContest")
    Single<Response<JoinLiveRoomContestResponse>> deleteLiveRoomContest(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v13.DeleteRecording")
    Single<Response<DeleteRecordingResponse>> deleteRecording(@Field("parameters") String parameters);

    /**
     * The path reads DisconnectUsingFacebook while the method says disconnectFacebookAccount, and
     * its v22 prefix differs from the v27 used by connectUsingFacebook.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.DisconnectUsingFacebook")
    Single<Response<DisconnectFacebookAccountResponse>> disconnectFacebookAccount(@Field("parameters") String parameters);

    /**
     * As with every method here, a non-2xx status completes the Single with a Response whose
     * body() is null and whose payload must be read from errorBody(); only transport failures or
     * converter errors reach onError.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/global.v2.GetAccountInfo")
    Single<Response<GetAccountInfoResponse>> getAccountInfo(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.GetAllAvatarFrames")
    Single<Response<GetAllAvatarFramesResponse>> getAllAvatarFrames(@Field("parameters") String parameters);

    /**
     * Separate from getFollowingUsers: different path, prefix and response class, so the two
     * replies are decoded independently.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.GetAllFollowingUsers")
    Single<Response<GetAllFollowingUsersResponse>> getAllFollowingUsers(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.GetAllGifts")
    Single<Response<GetAllGiftsResponse>> getAllGifts(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.GetAllLiveRoomContests")
    Single<Response<GetAllLiveRoomContestsResponse>> getAllLiveRoomContests(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.GetAllUserGifts")
    Single<Response<GetAllUserGiftsResponse>> getAllUserGifts(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.GetAndroidLatency")
    Single<Response<GetAndroidLatencyResponse>> getAndroidLatency(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v25.GetAsk4DuetRecordings")
    Single<Response<GetAsk4DuetRecordingsResponse>> getAsk4DuetRecordings(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v25.GetAsk4DuetRecordingsOfSong")
    Single<Response<GetAsk4DuetRecordingsOfSongResponse>> getAsk4DuetRecordingsOfSong(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v4.GetBackgroundUrls")
    Single<Response<GetBackgroundUrlsResponse>> getBackgroundUrls(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.GetBpmAndKeySong")
    Single<Response<GetBpmAndKeySongResponse>> getBpmAndKeySong(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v20.GetContest")
    Single<Response<GetContestResponse>> getContest(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v20.GetContests")
    Single<Response<GetContestsResponse>> getContests(@Field("parameters") String parameters);

    /**
     * Takes the whole target from the caller: an absolute URL replaces the base URL, a relative
     * one is resolved against it. No headers are added and the undecoded body is returned. Whether
     * redirects are followed, and so which address raw().request().url() reports at the end,
     * depends on the OkHttp client's settings.
     */
    @GET
    Single<Response<ResponseBody>> getFinalUrl(@Url String url);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v19.GetFirebaseToken")
    Single<Response<GetFirebaseTokenResponse>> getFirebaseToken(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.GetFollowedUsers")
    Single<Response<GetFollowedUsersResponse>> getFollowedUsers(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.GetFollowingUsers")
    Single<Response<GetFollowingUsersResponse>> getFollowingUsers(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v28.GetFriendsStatus")
    Single<Response<GetFriendsStatusResponse>> getFriendsStatus(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v15.GetHotApps")
    Single<Response<GetHotAppsResponse>> getHotApps(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.GetHotDuetRecordingsOfRecording")
    Single<Response<GetHotDuetRecordingsOfRecordingResponse>> getHotDuetRecordingsOfRecording(@Field("parameters") String parameters);

    /**
     * Shares GetTopLiveRoomsResponse with getTopLiveRooms even though the two post to different
     * paths.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.GetHotLiveRooms")
    Single<Response<GetTopLiveRoomsResponse>> getHotLiveRooms(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/global.v2.GetIcoinHistory")
    Single<Response<GetIcoinHistoryResponse>> getIcoinHistory(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v32.GetLastestVersion")
    Single<Response<GetLastestVersionResponse>> getLastestVersion(@Field("parameters") String parameters);

    /**
     * The only backend call sent as a GET: parameters travels URL-encoded in the query string
     * instead of a form body, so long values lengthen the URL itself, and none of the three shared
     * headers are sent.
     */
    @GET("/v4.GetLyric")
    Single<Response<GetLyricResponse>> getLyric(@Query("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.GetMyAndRecentLiveRooms")
    Single<Response<GetMyAndRecentLiveRoomsResponse>> getMyAndRecentLiveRooms(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v25.GetMyAsk4DuetRecordings")
    Single<Response<GetMyAsk4DuetRecordingsResponse>> getMyAsk4DuetRecordings(@Field("parameters") String parameters);

    /**
     * Shares GetRecordingsResponse with getRecordings, though this path is on v27 and that one on
     * v26.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v27.GetMyRecordings")
    Single<Response<GetRecordingsResponse>> getMyRecordings(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.GetNearbyUsers")
    Single<Response<GetNearbyUsersResponse>> getNearbyUsers(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.GetNewDuetRecordingsOfRecording")
    Single<Response<GetNewDuetRecordingsOfRecordingResponse>> getNewDuetRecordingsOfRecording(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v25.GetNewFeeds")
    Single<Response<GetNewFeedResponse>> getNewFeeds(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.GetNotifications")
    Single<Response<GetNotificationsResponse>> getNotifications(@Field("parameters") String parameters);

    /**
     * Decodes into GetHotAppsResponse, the same class as getHotApps, though this path is v12 and
     * that one v15.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v12.GetOtherApps")
    Single<Response<GetHotAppsResponse>> getOtherApps(@Field("parameters") String parameters);

    /**
     * Posts to CheckPairingCode although the method is named getPairingCode; the reply is
     * CheckPairingCodeResponse.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v14.CheckPairingCode")
    Single<Response<CheckPairingCodeResponse>> getPairingCode(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v13.GetPitchShiftedSongLink")
    Single<Response<GetPitchShiftedSongLinkResponse>> getPitchShiftedSongLink(@Field("parameters") String parameters);

    /**
     * Takes no arguments: the whole address, including its fixed trailing segment, sits in the
     * annotation, so every call fetches the same resource and the base URL, shared headers and
     * form body play no part.
     */
    @GET("http://academy.singapp.example/wp-json/myapi/posts/random/15")
    Single<Response<ResponseBody>> getProductFromAcademy();

    /**
     * route and limit both go into the query as strings, so the caller formats any number before
     * passing it; the fixed absolute URL bypasses the base URL.
     */
    @GET("http://store.singapp.example/index.php")
    Single<Response<ResponseBody>> getProductFromStore(@Query("route") String route, @Query("limit") String limit);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v25.GetRecording")
    Single<Response<GetRecordingResponse>> getRecording(@Field("parameters") String parameters);

    /**
     * The reply is decoded straight into SpecialDevice instead of a class named after the
     * endpoint, so a change to SpecialDevice alters how this reply is read.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v4.GetRecordingConfigure")
    Single<Response<SpecialDevice>> getRecordingConfigure(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v26.GetRecordings")
    Single<Response<GetRecordingsResponse>> getRecordings(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.GetRecordingsForContest")
    Single<Response<GetRecordingsForContestResponse>> getRecordingsForContest(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.GetRecordingsOfSong")
    Single<Response<GetRecordingsOfSongResponse>> getRecordingsOfSong(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v27.GetRickestUsers")
    Single<Response<GetRickestUsersResponse>> getRickestUsers(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v4.GetSong")
    Single<Response<GetSongResponse>> getSong(@Field("parameters") String parameters);

    /**
     * Posts to GetYoutubeMp3Link although the method is named getSongMp3Url.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v28.GetYoutubeMp3Link")
    Single<Response<GetYoutubeMp3LinkResponse>> getSongMp3Url(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v30.GetSuggestedSongs")
    Single<Response<GetSuggestedSongsResponse>> getSuggestedSongs(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.GetSuggestedUsers")
    Single<Response<GetSuggestedUsersResponse>> getSuggestedUsers(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.GetTopLiveRooms")
    Single<Response<GetTopLiveRoomsResponse>> getTopLiveRooms(@Field("parameters") String parameters);

    /**
     * The path drops the Get that the method name carries; the v32 prefix is shared with TopSongs,
     * TopAsk4DuetRecordings, TopUsers and GetLastestVersion.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v32.TopRecordings")
    Single<Response<TopRecordingsResponse>> getTopRecordings(@Field("parameters") String parameters);

    /**
     * Shares GetSongsResponse with searchSongs, so the top list and search results are read
     * through one class.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v32.TopSongs")
    Single<Response<GetSongsResponse>> getTopSongs(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.TrendRecordings")
    Single<Response<TrendRecordingsResponse>> getTrendRecordings(@Field("parameters") String parameters);

    /**
     * The one form POST with two fields instead of parameters: content and videoId are each
     * URL-encoded and joined with an ampersand in the body, in declared order, for example
     * content=a&videoId=b.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v28.GetYtDirectLinks")
    Single<Response<YoutubeMp4Respone>> getYoutubeMp4Url(@Field("content") String content, @Field("videoId") String videoId);

    /**
     * Posts to IncreaseSimpleViewCounter while the method is named increaseSampleViewCounter.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.IncreaseSimpleViewCounter")
    Single<Response<IncreaseSimpleViewCounterResponse>> increaseSampleViewCounter(@Field("parameters") String parameters);

    /**
     * The v13 counter next to the v29 one above; each subscription is a new POST, so a retried or
     * resubscribed Single sends the count again.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v13.IncreaseViewCounter")
    Single<Response<IncreaseViewCounterResponse>> increaseViewCounter(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.JoinLiveRoomContest")
    Single<Response<JoinLiveRoomContestResponse>> joinLiveRoomContest(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v20.JoinToContest")
    Single<Response<JoinToContestResponse>> joinToContest(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v20.MyRecordingsForContest")
    Single<Response<MyRecordingsForContestResponse>> myRecordingsForContest(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v19.PushNotification")
    Single<Response<PushNotificationResponse>> pushNotification(@Field("parameters") String parameters);

    /**
     * Returns Response<String>, so the body goes through the first converter factory on the
     * Retrofit instance that accepts String; whether the caller sees the raw text or a parsed
     * value depends on the order those factories were added.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v4.RateLyrics")
    Single<Response<String>> rateLyric(@Field("parameters") String parameters);

    /**
     * Fixed absolute URL, so unlike addStatisticInfo there is no host argument and no custom
     * headers. key and maxResults travel as plain query strings, the number formatted by the
     * caller, and the raw body is returned for the caller to parse and close.
     */
    @GET("https://www.googleapis.com/youtube/v3/search")
    Single<Response<ResponseBody>> relatedToVideoId(
            @Query("part") String part,
            @Query("relatedToVideoId") String videoId,
            @Query("type") String type,
            @Query("key") String key,
            @Query("maxResults") String maxResults
    );

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v16.RemoveFriend")
    Single<Response<RemoveFriendResponse>> removeFriend(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v13.RemoveRecordingFromContest")
    Single<Response<RemoveRecordingFromContestResponse>> removeRecordingFromContest(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v28.RenewLiveRoom")
    Single<Response<RenewLiveRoomResponse>> renewLiveRoom(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v28.ReportIssue")
    Single<Response<ReportIssueResponse>> reportIssue(@Field("parameters") String parameters);

    /**
     * Also decodes into JoinLiveRoomContestResponse although the path is RestoreLiveRoom.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.RestoreLiveRoom")
    Single<Response<JoinLiveRoomContestResponse>> restoreLiveRoom(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.SearchAsk4DuetRecordings")
    Single<Response<SearchAsk4DuetRecordingsResponse>> searchAsk4DuetRecordings(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v28.SearchLiveRooms")
    Single<Response<SearchLiveRoomsResponse>> searchLiveRooms(@Field("parameters") String parameters);

    /**
     * The v17 search whose reply type is the GetSongsResponse also used by getTopSongs.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v17.SearchSongs")
    Single<Response<GetSongsResponse>> searchSongs(@Field("parameters") String parameters);

    /**
     * Fixed absolute URL; page is an int that Retrofit turns into decimal text, so 2 goes out as
     * page=2, while the other four arguments are strings. The same Content-Type and X-domain pair
     * as addStatisticInfo is sent on this bodiless GET, and the raw body is returned for the
     * caller to parse and close.
     */
    @Headers({"Content-Type: application/json",
            "X-domain: https://www.googleapis.com"})
    @GET("https://www.youtube.com/results")
    Single<Response<ResponseBody>> searchSongsByKeywordYokara(
            @Query("app") String app,
            @Query("q") String keyword,
            @Query("sp") String sp,
            @Query("page") int page,
            @Query("hl") String hl
    );


    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v21.SearchSongsFromChannels")
    Single<Response<SearchSongsFromChannelsResponse>> searchSongsFromChannels(@Field("parameters") String parameters);

    /**
     * The four strings go out as the q, client, ds and hl query parameters; Retrofit URL-encodes
     * them, so callers pass them unencoded. The reply is the undecoded body from a fixed absolute
     * URL.
     */
    @GET("http://suggestqueries.google.com/complete/search")
    Single<Response<ResponseBody>> searchSuggest(
            @Query("q") String query,
            @Query("client") String clientName,
            @Query("ds") String ds,
            @Query("hl") String hl
    );

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v13.SearchUsers")
    Single<Response<SearchUsersResponse>> searchUsers(@Field("parameters") String parameters);

    /**
     * As with the purchase calls, resubscribing posts the sale again with the same parameters.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.SellGift")
    Single<Response<SellGiftResponse>> sellGift(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.SendComment")
    Single<Response<SendCommentResponse>> sendComment(@Field("parameters") String parameters);

    /**
     * sendGiftInLiveRoom, sendGiftInPKRoom and sendGiftInRecording all decode into
     * SendGiftInRecordingResponse, so that class must cover the replies from all three paths.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.SendGiftInLiveRoom")
    Single<Response<SendGiftInRecordingResponse>> sendGiftInLiveRoom(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.SendGiftInPKRoom")
    Single<Response<SendGiftInRecordingResponse>> sendGiftInPKRoom(@Field("parameters") String parameters);

    /**
     * Same request shape as the other form POSTs; only the annotations are in a different order,
     * which Retrofit ignores.
     */
    @Headers({"Accept: application/json"
            , "Accept-Encoding: gzip"
            , "User-Agent: gzip"
    })
    @POST("/v22.SendGiftInRecording")
    @FormUrlEncoded
    Single<Response<SendGiftInRecordingResponse>> sendGiftInRecording(
            @Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.SendLike")
    Single<Response<SendLikeResponse>> sendLike(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.SetAvatarFrame")
    Single<Response<SetAvatarFrameResponse>> setAvatarFrame(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v27.SetReferralCode")
    Single<Response<SetReferralCodeResponse>> setReferralCode(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v24.StoreGcmId")
    Single<Response<StoreGcmIdResponse>> storeGcmId(@Field("parameters") String parameters);

    /**
     * Shares the v22 prefix with buyIAPProduct and, like it, resends its body on every
     * subscription.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.SubcribeIAPVipAccount")
    Single<Response<SubcribeIAPVipAccountResponse>> subcribeIAPVipAccount(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v32.TopAsk4DuetRecordings")
    Single<Response<TopAsk4DuetRecordingsResponse>> topAsk4DuetRecordings(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v32.TopUsers")
    Single<Response<TopUsersResponse>> topUsers(@Field("parameters") String parameters);

    /**
     * Shares TopUsersResponse with topUsers, though this path is v29 and that one v32.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.TopUsersInLiveRoom")
    Single<Response<TopUsersResponse>> topUsersInLiveRoom(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v25.UnblockNick")
    Single<Response<UnblockNickResponse>> unblockNick(@Field("parameters") String parameters);

    /**
     * Counterpart of joinLiveRoomContest on the same v29 prefix, decoded into the very same
     * response class.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v29.UnjoinLiveRoomContest")
    Single<Response<JoinLiveRoomContestResponse>> unjoinLiveRoomContest(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v28.UpdateAccountInfo")
    Single<Response<UpdateAccountInfoResponse>> updateAccountInfo(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.UpdateAccountKitInfo")
    Single<Response<UpdateAccountKitInfoResponse>> updateAccountKitInfo(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v13.UpdateFacebookFriendRelationships")
    Single<Response<UpdateFacebookFriendRelationshipsResponse>> updateFacebookFriendRelationships(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v28.UpdateLiveRoomProperty")
    Single<Response<UpdateLiveRoomPropertyResponse>> updateLiveRoomProperty(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v16.UpdateLocation")
    Single<Response<UpdateLocationResponse>> updateLocation(@Field("parameters") String parameters);

    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/v22.UpdateRecordingInformation")
    Single<Response<UpdateRecordingInformationResponse>> updateRecordingInformation(@Field("parameters") String parameters);


    /**
     * web.VisaPayment decodes into BankPaymentResponse, the class bankPayment uses.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip"})
    @POST("/web.VisaPayment")
    Single<Response<BankPaymentResponse>> visaPayment(@Field("parameters") String parameters);

    /**
     * Generic GET for URLs the caller builds: the URL may be absolute or relative to the base URL,
     * and each map entry becomes one query parameter appended after any query already in the URL.
     * A null map, key or value makes Retrofit throw IllegalArgumentException while building the
     * request, which fails the Single, so callers must drop empty entries first.
     */
    @GET
    Single<Response<ResponseBody>> youtubePatternGet(@Url String url, @QueryMap Map<String, String> queryParams);

    /**
     * Overload that also adds per-call headers from headerParams; the compiler picks it by
     * argument count. Entries are added rather than replacing, and null keys or values fail the
     * request just as in the query map.
     */
    @GET
    Single<Response<ResponseBody>> youtubePatternGet(@Url String url, @HeaderMap Map<String, String> headerParams, @QueryMap Map<String, String> queryParams);

    /**
     * POST with no body or form fields: Retrofit sends an empty request body, so all data rides in
     * the URL and the query map.
     */
    @POST
    Single<Response<ResponseBody>> youtubePatternPost(@Url String url, @QueryMap Map<String, String> queryParams);

    /**
     * Header-carrying POST variant; a Content-Type entry in headerParams is parsed as a media
     * type, so a malformed value there makes Retrofit throw while building the request and the
     * Single fails.
     */
    @POST
    Single<Response<ResponseBody>> youtubePatternPost(@Url String url, @HeaderMap Map<String, String> headerParams, @QueryMap Map<String, String> queryParams);
}
