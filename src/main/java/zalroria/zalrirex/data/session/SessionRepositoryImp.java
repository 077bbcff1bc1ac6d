/*
 * Wraps each backend endpoint in an RxJava Single that emits only the reply body. Every method
 * passes its arguments unchanged to one of two inherited API objects and maps the
 * retrofit2.Response they emit. authenticationRestApi serves most endpoints, and uploadFileRestApi
 * serves the file uploads, uploadRecording, updateRecording, updateContacts and the one-argument
 * getYoutubeMp4Url. Each mapping except the one in getFinalUrl calls handleResponseError(response)
 * before reading body(), so a body is emitted only when that call returns normally, and anything
 * it throws reaches the subscriber's onError. The only state this class writes is the inherited
 * lastTimeCallApi, which getRecordingConfigure stamps with the current time.
 */
package zalroria.zalrirex.data.session;

import co.zalrirex.stream.GsonUtils;

import io.reactivex.Single;

import java.util.Date;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import zalroria.zalrirex.data.auth.AuthRepository;
import zalroria.zalrirex.data.auth.RepositoryHolder;
import zalroria.zalrirex.data.auth.UploadFileHolder;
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
import zalroria.zalrirex.data.session.response.GetFinalResponse;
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

@Singleton
public class SessionRepositoryImp extends AuthRepository implements SessionRepository {
    @Inject
    public SessionRepositoryImp(RepositoryHolder repositoryHolder, UploadFileHolder uploadFileHolder) {
        super(repositoryHolder, uploadFileHolder);
    }

    /**
     * Answers where a URL ends up rather than what it holds. Unlike every other method here, it
     * never calls handleResponseError, so error codes are not turned into failures. A request
     * answered with 404 still emits a body whose status is 404 and whose message is the URL of the
     * last request made.
     */
    @Override
    public Single<ResponseBody> getFinalUrl(String url) {
        // The lambda runs only when the API Single succeeds. A transport failure, such as an
        // unreachable host, skips it and goes straight to onError, so no GetFinalResponse is built
        // in that case.
        return authenticationRestApi.getFinalUrl(url).map(response -> {
            // Report the status and the URL reached after redirects as a JSON body
            GetFinalResponse getFinalResponse = new GetFinalResponse();
            // The raw code is copied with no success test, so 200, 301 or 500 all end up in the
            // status field unchanged.
            getFinalResponse.status = response.code();
            // raw() is the underlying OkHttp response, and its request() is the request that
            // produced that response. When OkHttp followed redirects, this differs from the one
            // first built from url. With no redirect, it is the requested URL in OkHttp's
            // normalized form.
            getFinalResponse.message = response.raw().request().url().toString();
            // Only the content type of the fetched body, when there is one, is reused. The content
            // itself is never read, and the emitted body holds just the serialized GetFinalResponse.
            return ResponseBody.create(response.body() != null ? response.body().contentType() : null, GsonUtils.serialize(getFinalResponse));
        });
    }

    /**
     * Emits the same ConnectUsingZaloResponse type as connectUsingZalo, so changing that class
     * changes what both sign-in paths deliver.
     */
    @Override
    public Single<ConnectUsingZaloResponse> connectUsingGoogle(String data) {
        // data is not altered, checked or parsed before it goes to the API method.
        return authenticationRestApi.connectUsingGoogle(data).map(response -> {
            // The check comes before body() is read. Because it runs inside map, an exception it
            // throws becomes the Single's onError instead of reaching the code that called
            // connectUsingGoogle.
            handleResponseError(response);
            // Retrofit gives null here for replies it delivers without a body, such as a 204.
            // RxJava 2's map refuses a null result, so the Single then fails with a
            // NullPointerException instead of emitting.
            return response.body();
        });
    }

    /**
     * This overload also sends a query map; the two-argument overload sends none. The result stays
     * a raw ResponseBody, so the subscriber must read it itself and close it.
     */
    @Override
    public Single<ResponseBody> youtubePatternGet(String url, Map<String, String> header, Map<String, String> query) {
        // No keys are added, removed or validated; an empty map is forwarded as the same empty
        // map.
        return authenticationRestApi.youtubePatternGet(url, header, query).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * POST counterpart of the query-map youtubePatternGet. The only visible difference is which
     * API method is called, because the mapping step is the same.
     */
    @Override
    public Single<ResponseBody> youtubePatternPost(String url, Map<String, String> header, Map<String, String> query) {
        return authenticationRestApi.youtubePatternPost(url, header, query).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Header-only overload. Callers that need query parameters must use the overload that takes a
     * third map.
     */
    @Override
    public Single<ResponseBody> youtubePatternGet(String url, Map<String, String> header) {
        return authenticationRestApi.youtubePatternGet(url, header).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The emitted ResponseBody is the live one from the reply. OkHttp bodies can be read only
     * once, so a second read by another subscriber step gets nothing useful.
     */
    @Override
    public Single<ResponseBody> youtubePatternPost(String url, Map<String, String> header) {
        return authenticationRestApi.youtubePatternPost(url, header).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The song string is forwarded as is. The emitted GetYoutubeMp3LinkResponse is not inspected,
     * so a reply with an empty link still counts as success here.
     */
    @Override
    public Single<GetYoutubeMp3LinkResponse> getSongMp3Url(String song) {
        return authenticationRestApi.getSongMp3Url(song).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The mapping runs once per subscription. Subscribing twice to the same Single runs
     * handleResponseError twice, once for each reply.
     */
    @Override
    public Single<PushNotificationResponse> pushNotification(String data) {
        return authenticationRestApi.pushNotification(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Nothing is cached. Every call invokes getFirebaseToken on the API object again and returns a
     * new Single around it.
     */
    @Override
    public Single<GetFirebaseTokenResponse> getFirebaseToken(String user_id) {
        return authenticationRestApi.getFirebaseToken(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The API method of the same name supplies the result, and it is emitted as a
     * CheckPairingCodeResponse, the type that method declares.
     */
    @Override
    public Single<CheckPairingCodeResponse> getPairingCode(String user_id) {
        return authenticationRestApi.getPairingCode(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The purchase outcome is only what the body says. Once handleResponseError returns, the
     * BuyVipResponse is emitted without checking any status field inside it.
     */
    @Override
    public Single<BuyVipResponse> buyVip(String data) {
        return authenticationRestApi.buyVip(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * data is sent without parsing, so its format is set entirely by the caller and the server;
     * the reply is passed on as a BuyIAPProductResponse.
     */
    @Override
    public Single<BuyIAPProductResponse> buyIAPProduct(String data) {
        return authenticationRestApi.buyIAPProduct(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Shares BankPaymentResponse with visaPayment; the two differ only in which API method is
     * called.
     */
    @Override
    public Single<BankPaymentResponse> bankPayment(String params) {
        return authenticationRestApi.bankPayment(params).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Emits a BankPaymentResponse, so code handling a card reply reads the same fields as code
     * handling a bank reply.
     */
    @Override
    public Single<BankPaymentResponse> visaPayment(String params) {
        return authenticationRestApi.visaPayment(params).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Writes no local account state. Refreshing any stored profile from the emitted
     * UpdateAccountInfoResponse is left to the subscriber.
     */
    @Override
    public Single<UpdateAccountInfoResponse> updateAccountInfo(String data) {
        return authenticationRestApi.updateAccountInfo(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The whole relationship update travels as one prepared string, and no part of it is split or
     * counted here.
     */
    @Override
    public Single<UpdateFacebookFriendRelationshipsResponse> updateFacebookFriendRelationships(String data) {
        return authenticationRestApi.updateFacebookFriendRelationships(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Transport errors and exceptions from handleResponseError both end in onError. A subscriber
     * can tell them apart only by the exception type, not by the channel.
     */
    @Override
    public Single<GetNotificationsResponse> getNotifications(String user_id) {
        return authenticationRestApi.getNotifications(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Same error rule as the other reads: a failed check emits no GetNewFeedResponse at all, not
     * an empty one.
     */
    @Override
    public Single<GetNewFeedResponse> getNewFeeds(String user_id) {
        return authenticationRestApi.getNewFeeds(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The account info is fetched fresh on every subscription; this class keeps no copy of it.
     */
    @Override
    public Single<GetAccountInfoResponse> getAccountInfo(String user_id) {
        return authenticationRestApi.getAccountInfo(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Returns the paged or partial list the API method gives; getAllFollowingUsers is the separate
     * call for the full set.
     */
    @Override
    public Single<GetFollowingUsersResponse> getFollowingUsers(String user_id) {
        return authenticationRestApi.getFollowingUsers(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Despite being a create call, it takes only the single string and returns whatever
     * CreateVideoResponse the server sends.
     */
    @Override
    public Single<CreateVideoResponse> createVideo(String user_id) {
        return authenticationRestApi.createVideo(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Shares TopUsersResponse with topUsersInLiveRoom, so both rankings are read through the same
     * fields.
     */
    @Override
    public Single<TopUsersResponse> topUsers(String user_id) {
        return authenticationRestApi.topUsers(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Mirror of getFollowingUsers for the other direction of the relation, using its own response
     * type.
     */
    @Override
    public Single<GetFollowedUsersResponse> getFollowedUsers(String user_id) {
        return authenticationRestApi.getFollowedUsers(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The search text is forwarded verbatim. An empty string is sent as empty, with no trimming or
     * local short-circuit.
     */
    @Override
    public Single<GetSongsResponse> searchSongs(String search_song) {
        return authenticationRestApi.searchSongs(search_song).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Shares GetSongsResponse with searchSongs, so search results and the top list arrive in the
     * same structure.
     */
    @Override
    public Single<GetSongsResponse> getTopSongs(String user_id) {
        return authenticationRestApi.getTopSongs(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Reads only; the matching search and top lists come from searchAsk4DuetRecordings and
     * topAsk4DuetRecordings.
     */
    @Override
    public Single<GetMyAsk4DuetRecordingsResponse> getMyAsk4DuetRecordings(String user_id) {
        return authenticationRestApi.getMyAsk4DuetRecordings(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The argument is passed unchanged, and the ranking is entirely what the body holds.
     */
    @Override
    public Single<GetRickestUsersResponse> getRickestUsers(String user_id) {
        return authenticationRestApi.getRickestUsers(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Shares GetRecordingsResponse with getMyRecordings; a change to that class affects both
     * lists.
     */
    @Override
    public Single<GetRecordingsResponse> getRecordings(String data) {
        return authenticationRestApi.getRecordings(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Same reply type as getRecordings but a different API method, so the server decides which
     * recordings are returned.
     */
    @Override
    public Single<GetRecordingsResponse> getMyRecordings(String user_id) {
        return authenticationRestApi.getMyRecordings(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Goes through uploadFileRestApi, so it uses whatever configuration that object has rather
     * than authenticationRestApi's. The MultipartBody.Part is sent as given, with its name,
     * filename and media type fixed when the caller built it.
     */
    @Override
    public Single<ResponseBody> fileUpload(int file_type, MultipartBody.Part file) {
        // file_type is an int forwarded without a range check, so a value the server does not know
        // still reaches the API method.
        return uploadFileRestApi.fileUpload(file_type, file).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Takes the same arguments as fileUpload but calls a different uploadFileRestApi method.
     * Nothing here inspects the file, so choosing the right upload method is up to the caller.
     */
    @Override
    public Single<ResponseBody> fileUploadForMp4(int file_type, MultipartBody.Part file) {
        return uploadFileRestApi.fileUploadForMp4(file_type, file).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Same upload shape as fileUpload. The raw ResponseBody is emitted unparsed, so the caller
     * must decode the reply and close the body.
     */
    @Override
    public Single<ResponseBody> fileUploadForMixClient(int file_type, MultipartBody.Part file) {
        return uploadFileRestApi.fileUploadForMixClient(file_type, file).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Uses the same arguments and mapping as fileUpload; only the uploadFileRestApi method
     * differs.
     */
    @Override
    public Single<ResponseBody> fileUploadForVip(int file_type, MultipartBody.Part file) {
        return uploadFileRestApi.fileUploadForVip(file_type, file).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Combines the Mp4 and Vip variants as a single uploadFileRestApi method; no flag is set here
     * to choose between them.
     */
    @Override
    public Single<ResponseBody> fileUploadForMp4ForVip(int file_type, MultipartBody.Part file) {
        return uploadFileRestApi.fileUploadForMp4ForVip(file_type, file).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Also routed through uploadFileRestApi, yet it takes a string rather than a file part and
     * returns a typed UploadRecordingResponse.
     */
    @Override
    public Single<UploadRecordingResponse> uploadRecording(String data) {
        return uploadFileRestApi.uploadRecording(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Uses the same uploadFileRestApi object as uploadRecording. The caller must send the data
     * string in the form the update expects, because nothing here converts it.
     */
    @Override
    public Single<UpdateRecordingResponse> updateRecording(String data) {
        return uploadFileRestApi.updateRecording(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Contacts go out as one prepared string through uploadFileRestApi, not through the
     * authentication API used for most account calls.
     */
    @Override
    public Single<UpdateContactsResponse> updateContacts(String data) {
        return uploadFileRestApi.updateContacts(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Back on authenticationRestApi. The argument is passed unchanged, and the list is whatever
     * the body holds.
     */
    @Override
    public Single<GetRecordingsForContestResponse> getRecordingsForContest(String user_id) {
        return authenticationRestApi.getRecordingsForContest(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * data carries the whole search request, so keywords and channels are combined before this
     * call.
     */
    @Override
    public Single<SearchSongsFromChannelsResponse> searchSongsFromChannels(String data) {
        return authenticationRestApi.searchSongsFromChannels(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Returns GetAsk4DuetRecordingsResponse. It differs from getMyAsk4DuetRecordings only in the
     * API method called.
     */
    @Override
    public Single<GetAsk4DuetRecordingsResponse> getAsk4DuetRecordings(String user_id) {
        return authenticationRestApi.getAsk4DuetRecordings(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Plural contest list. getContest below uses a different API method and response type for a
     * single contest.
     */
    @Override
    public Single<GetContestsResponse> getContests(String user_id) {
        return authenticationRestApi.getContests(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Emits one GetContestResponse. Its argument is passed as is, with no local lookup in any
     * earlier getContests result.
     */
    @Override
    public Single<GetContestResponse> getContest(String user_id) {
        return authenticationRestApi.getContest(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The join result is only what the server reports; this class records nothing about joined
     * contests.
     */
    @Override
    public Single<JoinToContestResponse> joinToContest(String data) {
        return authenticationRestApi.joinToContest(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The one method here with a side effect besides the request. It stores the call time in
     * lastTimeCallApi, which is shared across callers because the class is a singleton.
     */
    @Override
    public Single<SpecialDevice> getRecordingConfigure(String user_id) {
        // The time is epoch milliseconds from new Date().getTime(), taken when this method is
        // invoked, not when the Single is subscribed. A Single built at time t and subscribed
        // 60000 ms later still records t, and the value stays even if the request fails.
        lastTimeCallApi = new Date().getTime();
        return authenticationRestApi.getRecordingConfigure(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Sends data as is and emits the body. It keeps no link with confirmConnectUsingFacebook, so
     * any order between the two calls is kept by the caller.
     */
    @Override
    public Single<ConnectUsingFacebookResponse> connectUsingFacebook(String data) {
        return authenticationRestApi.connectUsingFacebook(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Independent of connectUsingFacebook in this class. Each confirmation is a separate request
     * that carries its own data string.
     */
    @Override
    public Single<ConfirmConnectUsingFacebookResponse> confirmConnectUsingFacebook(String data) {
        return authenticationRestApi.confirmConnectUsingFacebook(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The id string is forwarded unchanged. Storing it again sends another request, because
     * nothing here remembers an earlier call.
     */
    @Override
    public Single<StoreGcmIdResponse> storeGcmId(String data) {
        return authenticationRestApi.storeGcmId(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * A read with the standard check-then-body mapping; the suggestions come entirely from the
     * server.
     */
    @Override
    public Single<GetSuggestedUsersResponse> getSuggestedUsers(String user_id) {
        return authenticationRestApi.getSuggestedUsers(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The version reply is not compared with anything here; deciding whether an update is needed
     * is left to the subscriber.
     */
    @Override
    public Single<GetLastestVersionResponse> getLastestVersion(String user_id) {
        return authenticationRestApi.getLastestVersion(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Updates recording details through authenticationRestApi, unlike updateRecording, which uses
     * uploadFileRestApi.
     */
    @Override
    public Single<UpdateRecordingInformationResponse> updateRecordingInformation(String data) {
        return authenticationRestApi.updateRecordingInformation(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Pairs with getHotDuetRecordingsOfRecording; the same data string can be sent to both, and
     * only the API method differs.
     */
    @Override
    public Single<GetNewDuetRecordingsOfRecordingResponse> getNewDuetRecordingsOfRecording(String data) {
        return authenticationRestApi.getNewDuetRecordingsOfRecording(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Same input shape as the new-duets call, with its own response type for the hot list.
     */
    @Override
    public Single<GetHotDuetRecordingsOfRecordingResponse> getHotDuetRecordingsOfRecording(String data) {
        return authenticationRestApi.getHotDuetRecordingsOfRecording(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Emits a TrendRecordingsResponse; no ordering or filtering is applied to the list locally.
     */
    @Override
    public Single<TrendRecordingsResponse> getTrendRecordings(String user_id) {
        return authenticationRestApi.getTrendRecordings(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The location travels inside the data string. No coordinates are parsed or range-checked
     * here.
     */
    @Override
    public Single<UpdateLocationResponse> updateLocation(String data) {
        return authenticationRestApi.updateLocation(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Nearby results depend only on what data carries, for example a position set by the caller,
     * because no stored location is added here.
     */
    @Override
    public Single<GetNearbyUsersResponse> getNearbyUsers(String data) {
        return authenticationRestApi.getNearbyUsers(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Room creation returns the server's CreateLiveRoomResponse as is. The renew, delete and
     * update calls below each take their own data string.
     */
    @Override
    public Single<CreateLiveRoomResponse> createLiveRoom(String data) {
        return authenticationRestApi.createLiveRoom(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Both room lists arrive in a single GetMyAndRecentLiveRoomsResponse. Splitting them is up to
     * the reader of that type.
     */
    @Override
    public Single<GetMyAndRecentLiveRoomsResponse> getMyAndRecentLiveRooms(String user_id) {
        return authenticationRestApi.getMyAndRecentLiveRooms(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Shares GetTopLiveRoomsResponse with getHotLiveRooms, so both lists share one parsing
     * structure.
     */
    @Override
    public Single<GetTopLiveRoomsResponse> getTopLiveRooms(String data) {
        return authenticationRestApi.getTopLiveRooms(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Uses a different API method from getTopLiveRooms but the same response type.
     */
    @Override
    public Single<GetTopLiveRoomsResponse> getHotLiveRooms(String data) {
        return authenticationRestApi.getHotLiveRooms(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Reuses TopUsersResponse from topUsers, so a field read for the overall ranking is also
     * present in the per-room ranking.
     */
    @Override
    public Single<TopUsersResponse> topUsersInLiveRoom(String data) {
        return authenticationRestApi.topUsersInLiveRoom(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The keyword is sent verbatim, and an empty keyword is not blocked locally.
     */
    @Override
    public Single<SearchLiveRoomsResponse> searchLiveRooms(String search_keyword) {
        return authenticationRestApi.searchLiveRooms(search_keyword).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Property changes are described entirely by data; this class holds no room state to update.
     */
    @Override
    public Single<UpdateLiveRoomPropertyResponse> updateLiveRoomProperty(String data) {
        return authenticationRestApi.updateLiveRoomProperty(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Deleting sends one request and emits the reply. Nothing cached here is removed because
     * nothing is cached.
     */
    @Override
    public Single<DeleteLiveRoomResponse> deleteLiveRoom(String data) {
        return authenticationRestApi.deleteLiveRoom(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Renewal carries no timing logic of its own. When to call it is decided outside this method.
     */
    @Override
    public Single<RenewLiveRoomResponse> renewLiveRoom(String data) {
        return authenticationRestApi.renewLiveRoom(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The shift request and the result link both pass through unchanged, with no local audio work.
     */
    @Override
    public Single<GetPitchShiftedSongLinkResponse> getPitchShiftedSongLink(String data) {
        return authenticationRestApi.getPitchShiftedSongLink(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Returns the server's tempo and key data for the song described by data, without any local
     * analysis.
     */
    @Override
    public Single<GetBpmAndKeySongResponse> getBpmAndKeySong(String data) {
        return authenticationRestApi.getBpmAndKeySong(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Friend status is fetched per call, and no earlier result is merged in.
     */
    @Override
    public Single<GetFriendsStatusResponse> getFriendsStatus(String data) {
        return authenticationRestApi.getFriendsStatus(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * data carries the search terms, and the reply type is distinct from the non-search Ask4Duet
     * lists.
     */
    @Override
    public Single<SearchAsk4DuetRecordingsResponse> searchAsk4DuetRecordings(String data) {
        return authenticationRestApi.searchAsk4DuetRecordings(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Creates a contest through one API call; joining it is a separate request via
     * joinLiveRoomContest.
     */
    @Override
    public Single<CreateLiveRoomContestResponse> createLiveRoomContest(String data) {
        return authenticationRestApi.createLiveRoomContest(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Shares JoinLiveRoomContestResponse with unjoinLiveRoomContest, deleteLiveRoomContest and
     * restoreLiveRoom, four methods in all.
     */
    @Override
    public Single<JoinLiveRoomContestResponse> joinLiveRoomContest(String data) {
        return authenticationRestApi.joinLiveRoomContest(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Same reply type as joining, so subscribers must read the body's own fields to tell the
     * outcomes apart.
     */
    @Override
    public Single<JoinLiveRoomContestResponse> unjoinLiveRoomContest(String data) {
        return authenticationRestApi.unjoinLiveRoomContest(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The list call has its own response type, unlike the four contest and room actions that share
     * one.
     */
    @Override
    public Single<GetAllLiveRoomContestsResponse> getAllLiveRoomContests(String data) {
        return authenticationRestApi.getAllLiveRoomContests(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Emits JoinLiveRoomContestResponse even though it deletes; changing that class changes this
     * reply too.
     */
    @Override
    public Single<JoinLiveRoomContestResponse> deleteLiveRoomContest(String data) {
        return authenticationRestApi.deleteLiveRoomContest(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * A room call that reuses the contest reply type JoinLiveRoomContestResponse, not any of the
     * live-room response types.
     */
    @Override
    public Single<JoinLiveRoomContestResponse> restoreLiveRoom(String data) {
        return authenticationRestApi.restoreLiveRoom(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Deletes on the server only. Any list a subscriber holds must be updated from the emitted
     * reply.
     */
    @Override
    public Single<DeleteRecordingResponse> deleteRecording(String data) {
        return authenticationRestApi.deleteRecording(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Suggestions depend only on data; no local history is added.
     */
    @Override
    public Single<GetSuggestedSongsResponse> getSuggestedSongs(String data) {
        return authenticationRestApi.getSuggestedSongs(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Sends data as is and emits the reply; the local sign-in state is not changed here.
     */
    @Override
    public Single<DisconnectFacebookAccountResponse> disconnectFacebookAccount(String data) {
        return authenticationRestApi.disconnectFacebookAccount(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * application_id is passed unchanged. Shares GetHotAppsResponse with getOtherApps.
     */
    @Override
    public Single<GetHotAppsResponse> getHotApps(String application_id) {
        return authenticationRestApi.getHotApps(application_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Same argument and reply type as getHotApps; only the API method differs.
     */
    @Override
    public Single<GetHotAppsResponse> getOtherApps(String application_id) {
        return authenticationRestApi.getOtherApps(application_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The update is described entirely by data and emitted as UpdateAccountKitInfoResponse.
     */
    @Override
    public Single<UpdateAccountKitInfoResponse> updateAccountKitInfo(String data) {
        return authenticationRestApi.updateAccountKitInfo(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Another sign-in path with its own reply type, unlike connectUsingGoogle and
     * connectUsingZalo, which share one.
     */
    @Override
    public Single<ConnectUsingAccountKitResponse> connectUsingAccountKit(String data) {
        return authenticationRestApi.connectUsingAccountKit(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The method is named increaseSampleViewCounter, but the API method and reply type it uses say
     * Simple; both names are used exactly as written.
     */
    @Override
    public Single<IncreaseSimpleViewCounterResponse> increaseSampleViewCounter(String user_id) {
        return authenticationRestApi.increaseSampleViewCounter(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Each subscription sends one more request, so subscribing twice asks the server to count
     * twice.
     */
    @Override
    public Single<IncreaseViewCounterResponse> increaseViewCounter(String user_id) {
        return authenticationRestApi.increaseViewCounter(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * All five values are strings, key included. maxResults is not parsed, so a value such as "50"
     * is forwarded verbatim and any range is enforced elsewhere.
     */
    @Override
    public Single<ResponseBody> relatedToVideoId(String part, String videoId, String type, String key, String maxResults) {
        return authenticationRestApi.relatedToVideoId(part, videoId, type, key, maxResults).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Fetches a single recording; the argument is passed unchanged and the body is emitted as
     * GetRecordingResponse.
     */
    @Override
    public Single<GetRecordingResponse> getRecording(String user_id) {
        return authenticationRestApi.getRecording(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The lyric content is inside data, and the reply is emitted as AddLyricResponse without
     * validation.
     */
    @Override
    public Single<AddLyricResponse> addLyric(String data) {
        return authenticationRestApi.addLyric(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The only typed result here that is a plain String. The reply text reaches the subscriber
     * unparsed, and a null body fails the Single.
     */
    @Override
    public Single<String> rateLyric(String data) {
        return authenticationRestApi.rateLyric(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Reads a lyric; the matching write and rate calls are addLyric and rateLyric.
     */
    @Override
    public Single<GetLyricResponse> getLyric(String data) {
        return authenticationRestApi.getLyric(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The counterpart of addFriend; each sends its own data string and gets its own reply type.
     */
    @Override
    public Single<RemoveFriendResponse> removeFriend(String data) {
        return authenticationRestApi.removeFriend(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Emits GetAllGiftsResponse; the catalogue is not stored for reuse.
     */
    @Override
    public Single<GetAllGiftsResponse> getAllGifts(String data) {
        return authenticationRestApi.getAllGifts(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Shares SendGiftInRecordingResponse with sendGiftInLiveRoom and sendGiftInPKRoom, three
     * callers of one reply type.
     */
    @Override
    public Single<SendGiftInRecordingResponse> sendGiftInRecording(String data) {
        return authenticationRestApi.sendGiftInRecording(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * All four values are strings, so counts such as totalViews arrive already formatted, and no
     * parsing or summing is done here.
     */
    @Override
    public Single<ResponseBody> addStatisticInfo(String videoIds, String userIds, String totalViews,
                                                 String mobileNumber) {
        return authenticationRestApi.addStatisticInfo(videoIds, userIds, totalViews, mobileNumber).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The history list is emitted as the server sends it, and no balance is computed locally.
     */
    @Override
    public Single<GetIcoinHistoryResponse> getIcoinHistory(String user_id) {
        return authenticationRestApi.getIcoinHistory(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The parameter is named email but is forwarded like every other argument, with no format
     * check.
     */
    @Override
    public Single<GetAllUserGiftsResponse> getAllUserGifts(String email) {
        return authenticationRestApi.getAllUserGifts(email).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The reply type is AddFriendResponse; the request string is sent exactly as given.
     */
    @Override
    public Single<AddFriendResponse> addFriend(String data) {
        return authenticationRestApi.addFriend(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The referral code travels inside data, and no local format check is made.
     */
    @Override
    public Single<SetReferralCodeResponse> setReferralCode(String data) {
        return authenticationRestApi.setReferralCode(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The only method with no arguments, so the request is fixed entirely by the API method. The
     * raw body is emitted for the caller to parse.
     */
    @Override
    public Single<ResponseBody> getProductFromAcademy() {
        return authenticationRestApi.getProductFromAcademy().map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * No defaults are filled in. A null lang or currency is handed to the API method as null.
     */
    @Override
    public Single<ResponseBody> getProductFromStore(String lang, String currency) {
        return authenticationRestApi.getProductFromStore(lang, currency).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * This two-argument overload uses authenticationRestApi, while the one-argument overload uses
     * uploadFileRestApi. Both emit YoutubeMp4Respone, so the two may reach differently configured
     * objects but are read the same way.
     */
    @Override
    public Single<YoutubeMp4Respone> getYoutubeMp4Url(String min, String id) {
        return authenticationRestApi.getYoutubeMp4Url(min, id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Takes only id and goes through uploadFileRestApi, which sets it apart from its two-argument
     * twin.
     */
    @Override
    public Single<YoutubeMp4Respone> getYoutubeMp4Url(String id) {
        return uploadFileRestApi.getYoutubeMp4Url(id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * maxResults is a string here too, so a value like "10" is forwarded without conversion. The
     * raw body is left to the caller.
     */
    @Override
    public Single<ResponseBody> searchSuggest(String part, String kindSearchSuggest, String maxResults, String q) {
        return authenticationRestApi.searchSuggest(part, kindSearchSuggest, maxResults, q).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * videoDuration is the only int among these arguments. It is forwarded without a range check,
     * so a negative value reaches the API method unchanged.
     */
    @Override
    public Single<ResponseBody> searchSongsByKeywordYokara(String part, String maxResults, String type, int videoDuration, String fields) {
        return authenticationRestApi.searchSongsByKeywordYokara(part, maxResults, type, videoDuration, fields).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Emits TopRecordingsResponse, which is separate from the trending list returned by
     * getTrendRecordings.
     */
    @Override
    public Single<TopRecordingsResponse> getTopRecordings(String user_id) {
        return authenticationRestApi.getTopRecordings(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Reuses the recording gift reply type, so live-room and recording gift replies are read
     * through one class.
     */
    @Override
    public Single<SendGiftInRecordingResponse> sendGiftInLiveRoom(String data) {
        return authenticationRestApi.sendGiftInLiveRoom(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Also emits SendGiftInRecordingResponse; only the API method distinguishes the PK-room call.
     */
    @Override
    public Single<SendGiftInRecordingResponse> sendGiftInPKRoom(String data) {
        return authenticationRestApi.sendGiftInPKRoom(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Payment success is whatever the body reports once handleResponseError returns; nothing is
     * retried here.
     */
    @Override
    public Single<CardPaymentResponse> cardPayment(String data) {
        return authenticationRestApi.cardPayment(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Status checks are single requests. Any polling until a final state is done by the caller.
     */
    @Override
    public Single<CardPaymentStatusResponse> cardPaymentStatus(String data) {
        return authenticationRestApi.cardPaymentStatus(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The subscription request is described entirely by data, and the reply is emitted unchanged.
     */
    @Override
    public Single<SubcribeIAPVipAccountResponse> subcribeIAPVipAccount(String data) {
        return authenticationRestApi.subcribeIAPVipAccount(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Paired with removeRecordingFromContest; each has its own reply type.
     */
    @Override
    public Single<AddRecordingToContestResponse> addRecordingToContest(String data) {
        return authenticationRestApi.addRecordingToContest(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Removal is sent as one request and the reply is emitted as is.
     */
    @Override
    public Single<RemoveRecordingFromContestResponse> removeRecordingFromContest(String data) {
        return authenticationRestApi.removeRecordingFromContest(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The selection depends only on data; the method keeps nothing between calls.
     */
    @Override
    public Single<MyRecordingsForContestResponse> myRecordingsForContest(String data) {
        return authenticationRestApi.myRecordingsForContest(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Ranked list of Ask4Duet recordings, emitted as the server returns it.
     */
    @Override
    public Single<TopAsk4DuetRecordingsResponse> topAsk4DuetRecordings(String user_id) {
        return authenticationRestApi.topAsk4DuetRecordings(user_id).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The issue report is sent inside data, and the reply only confirms what the server did.
     */
    @Override
    public Single<ReportIssueResponse> reportIssue(String data) {
        return authenticationRestApi.reportIssue(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Paired with blockNick. The two take the same kind of data string but have different reply
     * types.
     */
    @Override
    public Single<UnblockNickResponse> unblockNick(String data) {
        return authenticationRestApi.unblockNick(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Emits a BlockNickResponse, the type declared by the matching API method.
     */
    @Override
    public Single<BlockNickResponse> blockNick(String data) {
        return authenticationRestApi.blockNick(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Returns the full following list, separate from the getFollowingUsers reply type.
     */
    @Override
    public Single<GetAllFollowingUsersResponse> getAllFollowingUsers(String data) {
        return authenticationRestApi.getAllFollowingUsers(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The comment text is inside data and is not trimmed or length-checked here.
     */
    @Override
    public Single<SendCommentResponse> sendComment(String data) {
        return authenticationRestApi.sendComment(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Fetches the frame catalogue; choosing one is a separate setAvatarFrame call.
     */
    @Override
    public Single<GetAllAvatarFramesResponse> getAllAvatarFrames(String data) {
        return authenticationRestApi.getAllAvatarFrames(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The chosen frame travels inside data, and no local record of it is kept.
     */
    @Override
    public Single<SetAvatarFrameResponse> setAvatarFrame(String data) {
        return authenticationRestApi.setAvatarFrame(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Song-scoped Ask4Duet list with its own reply type, separate from the per-user lists.
     */
    @Override
    public Single<GetAsk4DuetRecordingsOfSongResponse> getAsk4DuetRecordingsOfSong(String data) {
        return authenticationRestApi.getAsk4DuetRecordingsOfSong(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Song-scoped list of ordinary recordings; it is the counterpart of
     * getAsk4DuetRecordingsOfSong.
     */
    @Override
    public Single<GetRecordingsOfSongResponse> getRecordingsOfSong(String data) {
        return authenticationRestApi.getRecordingsOfSong(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The query is forwarded verbatim, and an empty query is not blocked locally.
     */
    @Override
    public Single<SearchUsersResponse> searchUsers(String data) {
        return authenticationRestApi.searchUsers(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Each subscription sends a new like request. Nothing here prevents repeats.
     */
    @Override
    public Single<SendLikeResponse> sendLike(String data) {
        return authenticationRestApi.sendLike(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Sale results come only from the body once handleResponseError returns; no local gift count
     * is changed.
     */
    @Override
    public Single<SellGiftResponse> sellGift(String data) {
        return authenticationRestApi.sellGift(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Shares ConnectUsingZaloResponse with connectUsingGoogle; uid is forwarded as the single
     * argument.
     */
    @Override
    public Single<ConnectUsingZaloResponse> connectUsingZalo(String uid) {
        return authenticationRestApi.connectUsingZalo(uid).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The latency value is returned as data from the server, and nothing here measures it.
     */
    @Override
    public Single<GetAndroidLatencyResponse> getAndroidLatency(String data) {
        return authenticationRestApi.getAndroidLatency(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * Fetches one song's details as GetSongResponse; the list searches use GetSongsResponse
     * instead.
     */
    @Override
    public Single<GetSongResponse> getSong(String data) {
        return authenticationRestApi.getSong(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

    /**
     * The last method follows the same check-then-body mapping, and the URLs in the reply are
     * passed on unchanged.
     */
    @Override
    public Single<GetBackgroundUrlsResponse> getBackgroundUrls(String data) {
        return authenticationRestApi.getBackgroundUrls(data).map(response -> {
            handleResponseError(response);
            return response.body();
        });
    }

}
