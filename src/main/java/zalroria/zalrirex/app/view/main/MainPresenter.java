/*
 * Acts as the presenter for the main screen. Most methods build a request object for one server
 * operation and fill it with the user id from Utils.getUserId and fixed platform and language
 * fields. The request is serialized to JSON with GsonUtils and passed through DigitalSignature or
 * DigitalSignature2 encryption. That text is handed to an injected use case with setParameters,
 * and the method subscribes to the use case's onThread() stream, passing successes to the matching
 * MainView callback via getView(). Every subscription is added to the inherited
 * compositeDisposable. Two methods call Firebase callable functions instead and return the Task
 * for the caller to chain.
 */
package zalroria.zalrirex.app.view.main;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.lannelor.ikarateam.utils.IKSystemAudioInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.CheckPairingCodeRequest;
import zalroria.zalrirex.data.session.request.DisconnectFacebookAccountRequest;
import zalroria.zalrirex.data.session.request.GetAccountInfoRequest;
import zalroria.zalrirex.data.session.request.GetAllFollowingUsersRequest;
import zalroria.zalrirex.data.session.request.GetAndroidLatencyRequest;
import zalroria.zalrirex.data.session.request.GetBackgroundUrlsRequest;
import zalroria.zalrirex.data.session.request.GetLyricRequest;
import zalroria.zalrirex.data.session.request.GetNewFeedRequest;
import zalroria.zalrirex.data.session.request.GetRickestUsersRequest;
import zalroria.zalrirex.data.session.request.GetTopLiveRoomsRequest;
import zalroria.zalrirex.data.session.request.RateLyricsRequest;
import zalroria.zalrirex.data.session.request.SetOnlineStatusRequest;
import zalroria.zalrirex.data.session.request.SetProcessRecordingRequest;
import zalroria.zalrirex.data.session.request.StoreGcmIdRequest;
import zalroria.zalrirex.data.session.request.UpdateLocationRequest;
import zalroria.zalrirex.data.session.request.UpdateRecordingRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.GetSuggestedUsersResponse;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.domain.session.AcademyUseCase;
import zalroria.zalrirex.domain.session.DisconnectFacebookAccountUseCase;
import zalroria.zalrirex.domain.session.GetAccountInfoUseCase;
import zalroria.zalrirex.domain.session.GetAllFollowingUsersUseCase;
import zalroria.zalrirex.domain.session.GetAndroidLatencyUseCase;
import zalroria.zalrirex.domain.session.GetBackgroundUrlsUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetPairingCodeUseCase;
import zalroria.zalrirex.domain.session.GetRickestUsersUseCase;
import zalroria.zalrirex.domain.session.GetTopLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.ZalrirexStoreUseCase;
import zalroria.zalrirex.domain.session.NewFeedUseCase;
import zalroria.zalrirex.domain.session.RateLyricUseCase;
import zalroria.zalrirex.domain.session.RelateVideoUseCase;
import zalroria.zalrirex.domain.session.StoreGcmUseCase;
import zalroria.zalrirex.domain.session.UpdateLocationUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingUseCase;

public class MainPresenter extends Presenter<MainView> {

    /**
     * Each use case is a single injected instance shared by every call of its method, so its
     * parameters are replaced on each call rather than built fresh.
     */
    private AcademyUseCase academyUseCase;
    private ZalrirexStoreUseCase zalrirexStoreUseCase;
    private StoreGcmUseCase storeGcmUseCase;
    private RelateVideoUseCase relateVideoUseCase;
    private NewFeedUseCase newFeedUseCase;
    private GetRickestUsersUseCase getRickestUsersUseCase;
    private UpdateLocationUseCase updateLocationUseCase;
    private GetTopLiveRoomsUseCase getTopLiveRoomsUseCase;
    private GetAllFollowingUsersUseCase getAllFollowingUsersUseCase;
    private DisconnectFacebookAccountUseCase disconnectFacebookAccountUseCase;
    private GetPairingCodeUseCase getPairingCodeUseCase;
    private UpdateRecordingUseCase updateRecordingUseCase;
    private GetAccountInfoUseCase getAccountInfoUseCase;
    private GetLyricUseCase getLyricUseCase;
    private GetBackgroundUrlsUseCase getBackgroundUrlsUseCase;
    private RateLyricUseCase rateLyricUseCase;
    private GetAndroidLatencyUseCase getAndroidLatencyUseCase;

    /**
     * Dependency injection supplies every use case, and each one is stored in the field of the
     * same name; the order of the parameters does not matter to the assignments below.
     */
    @Inject
    public MainPresenter(GetAndroidLatencyUseCase getAndroidLatencyUseCase,
                         AcademyUseCase academyUseCase,
                         ZalrirexStoreUseCase zalrirexStoreUseCase,
                         NewFeedUseCase newFeedUseCase,
                         GetRickestUsersUseCase getRickestUsersUseCase,
                         StoreGcmUseCase storeGcmUseCase,
                         RelateVideoUseCase relateVideoUseCase,
                         UpdateLocationUseCase updateLocationUseCase,
                         GetTopLiveRoomsUseCase getTopLiveRoomsUseCase,
                         DisconnectFacebookAccountUseCase disconnectFacebookAccountUseCase,
                         GetAllFollowingUsersUseCase getAllFollowingUsersUseCase,
                         GetPairingCodeUseCase getPairingCodeUseCase,
                         UpdateRecordingUseCase updateRecordingUseCase,
                         GetLyricUseCase getLyricUseCase,
                         GetBackgroundUrlsUseCase getBackgroundUrlsUseCase,
                         GetAccountInfoUseCase getAccountInfoUseCase,
                         RateLyricUseCase rateLyricUseCase) {
        this.getAndroidLatencyUseCase = getAndroidLatencyUseCase;
        this.academyUseCase = academyUseCase;
        this.getTopLiveRoomsUseCase = getTopLiveRoomsUseCase;
        this.zalrirexStoreUseCase = zalrirexStoreUseCase;
        this.newFeedUseCase = newFeedUseCase;
        this.getRickestUsersUseCase = getRickestUsersUseCase;
        this.storeGcmUseCase = storeGcmUseCase;
        this.updateLocationUseCase = updateLocationUseCase;
        this.getAllFollowingUsersUseCase = getAllFollowingUsersUseCase;
        this.disconnectFacebookAccountUseCase = disconnectFacebookAccountUseCase;
        this.getPairingCodeUseCase = getPairingCodeUseCase;
        this.updateRecordingUseCase = updateRecordingUseCase;
        this.getAccountInfoUseCase = getAccountInfoUseCase;
        this.relateVideoUseCase = relateVideoUseCase;
        this.getLyricUseCase = getLyricUseCase;
        this.getBackgroundUrlsUseCase = getBackgroundUrlsUseCase;
        this.rateLyricUseCase = rateLyricUseCase;
    }

    /**
     * Sends the current user's rating for one lyric, taken from lyric.yourRating. Both callbacks
     * are empty, so the view hears nothing back and a failure leaves no trace.
     */
    void rateLyric(Context context, Lyric lyric) {
        RateLyricsRequest rateLyricsRequest = new RateLyricsRequest();
        rateLyricsRequest.userId = Utils.getUserId(context);
        rateLyricsRequest.lyricKey = lyric.key;
        rateLyricsRequest.userRating = lyric.yourRating;
        // This request goes through DigitalSignature rather than DigitalSignature2, like the
        // pairing-code, location, lyric and background requests.
        rateLyricUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(rateLyricsRequest)));
        // The parameters are set on the use case before onThread() is called, so the stream it
        // returns carries this request.
        compositeDisposable.add(rateLyricUseCase.onThread().subscribe(
                success -> {},
                throwable -> {}
        ));
    }

    /**
     * Reports the device's build details and its audio setup so the server can answer with latency
     * data, which is forwarded to getAndroidLatencySuccess; errors are dropped.
     */
    void getAndroidLatency(Context context) {
        GetAndroidLatencyRequest getAndroidLatencyRequest = new GetAndroidLatencyRequest();
        getAndroidLatencyRequest.userId = Utils.getUserId(context);
        getAndroidLatencyRequest.language = "en.yokara";
        getAndroidLatencyRequest.platform = "ANDROID";
        getAndroidLatencyRequest.version = Utils.getVersionName(context);
        getAndroidLatencyRequest.manufacturer = Build.MANUFACTURER;
        getAndroidLatencyRequest.model = Build.MODEL;
        getAndroidLatencyRequest.buildId = Build.ID;
        getAndroidLatencyRequest.versionRelease = Build.VERSION.RELEASE;
        // The buffer size and the device* fields come from
        // IKSystemAudioInfoUtils.getSmSystemAudioInfo(). The current* fields come from
        // getSystemAudioInfo(context), so the request holds both sets side by side. Each value is
        // widened to long to fit the request fields.
        getAndroidLatencyRequest.bufferSize = (long) IKSystemAudioInfoUtils.getSmSystemAudioInfo().getBufferSize();
        getAndroidLatencyRequest.currentChannelCount = (long) com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(context).getRecordChannelCount();
        getAndroidLatencyRequest.currentSampleRate = (long) com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(context).getSamplerate();
        getAndroidLatencyRequest.currentStreamType = (long) com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(context).getStreamType();
        getAndroidLatencyRequest.deviceChannelCount = (long) IKSystemAudioInfoUtils.getSmSystemAudioInfo().getRecordChannelCount();
        getAndroidLatencyRequest.deviceSampleRate = (long) IKSystemAudioInfoUtils.getSmSystemAudioInfo().getSamplerate();
        getAndroidLatencyRequest.deviceStreamType = (long) IKSystemAudioInfoUtils.getSmSystemAudioInfo().getStreamType();
        getAndroidLatencyUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getAndroidLatencyRequest)));
        compositeDisposable.add(getAndroidLatencyUseCase.onThread().subscribe(
                getAndroidLatencyResponse -> getView().getAndroidLatencySuccess(getAndroidLatencyResponse),
                throwable -> {}
        ));
    }

    private static void onProductFromAcademyError(Throwable throwable) throws Exception {
    }

    /**
     * Forwards the raw ResponseBody to the view unchanged; any parsing is left to
     * getProductFromAcademySuccess.
     */
    private void onProductFromAcademy(ResponseBody responseBody) throws Exception {
        getView().getProductFromAcademySuccess(responseBody);
    }

    /**
     * Asks for the news feed for the current user and passes the response to getNewFeedSuccess;
     * errors are dropped, so the view keeps whatever feed it had.
     */
    void getNewFeed(Context context) {
        GetNewFeedRequest getNewFeedRequest = new GetNewFeedRequest();
        getNewFeedRequest.userId = Utils.getUserId(context);
        getNewFeedRequest.language = "en.yokara";
        newFeedUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getNewFeedRequest)));
        compositeDisposable.add(newFeedUseCase.onThread().subscribe(
                getNewFeedResponse -> getView().getNewFeedSuccess(getNewFeedResponse),
                throwable -> {}
        ));
    }

    /**
     * Holds the cursor sent for suggested users. It is never replaced, so each call (the start's and
     * the refresh button's) fetches the first page again, and the view shows it in place of the old.
     */
    private GetSuggestedUsersResponse getSuggestedUsers = new GetSuggestedUsersResponse();

    /**
     * Uses the rickest-users use case to fetch suggested users and hands the result straight to
     * getSuggestedUsersSuccess without storing it, which is why the cursor field stays at its
     * initial value.
     */
    void getSuggestedUsers(Context context) {
        GetRickestUsersRequest getRickestUsersRequest = new GetRickestUsersRequest();
        getRickestUsersRequest.userId = Utils.getUserId(context);
        getRickestUsersRequest.language = "en.yokara";
        getRickestUsersRequest.platform = "ANDROID";
        getRickestUsersRequest.cursor = getSuggestedUsers.cursor;
        getRickestUsersUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getRickestUsersRequest)));
        compositeDisposable.add(getRickestUsersUseCase.onThread().subscribe(
                getSuggestedUsersResponse -> getView().getSuggestedUsersSuccess(getSuggestedUsersResponse),
                throwable -> {}
        ));
    }

    /**
     * Registers the push registration id for the current user, along with the app version, a fixed
     * app id and sandbox set to false. Both outcomes are ignored, so a failed registration is not
     * retried here.
     */
    void storeGcmId(Context context, String registrationId) {
        StoreGcmIdRequest storeGcmIdRequest = new StoreGcmIdRequest();
        storeGcmIdRequest.userId = Utils.getUserId(context);
        storeGcmIdRequest.language = "en.yokara";
        storeGcmIdRequest.platform = "ANDROID";
        storeGcmIdRequest.appVersion = Utils.getVersionName(context);
        storeGcmIdRequest.registrationId = registrationId;
        storeGcmIdRequest.oneSignalAppId = "YOUR_ONESIGNAL_APP_ID";
        storeGcmIdRequest.sandbox = false;
        storeGcmUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(storeGcmIdRequest)));
        compositeDisposable.add(storeGcmUseCase.onThread().subscribe(
                storeGcmIdResponse -> {},
                throwable -> {}
        ));
    }

    /**
     * Sends the device position for the current user; location must be non-null, or getLatitude
     * throws before any request is built.
     */
    void updateLocation(Context context, Location location) {
        UpdateLocationRequest updateLocationRequest = new UpdateLocationRequest();
        updateLocationRequest.userId = Utils.getUserId(context);
        updateLocationRequest.language = "en.yokara";
        // The doubles are narrowed to float, which keeps about seven significant digits. For
        // example, a latitude of 10.123456789 is sent as roughly 10.123457, an error of about a
        // decimal metre or less.
        updateLocationRequest.latitude = (float) location.getLatitude();
        updateLocationRequest.longitude = (float) location.getLongitude();
        updateLocationUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(updateLocationRequest)));
        compositeDisposable.add(updateLocationUseCase.onThread().subscribe(
                updateLocationResponse -> getView().updateLocationSuccess(updateLocationResponse),
                throwable -> {}
        ));
    }

    /**
     * Unlinks the Facebook account of the signed-in user and reports the response to
     * disconnectFacebookAccountSuccess.
     */
    void disconnectFacebookAccount(Context context) {
        DisconnectFacebookAccountRequest disconnectFacebookAccountRequest = new DisconnectFacebookAccountRequest();
        disconnectFacebookAccountRequest.userId = Utils.getUserId(context);
        disconnectFacebookAccountRequest.language = "en.yokara";
        disconnectFacebookAccountRequest.platform = "ANDROID";
        // The id is read from the static MainActivity.mainUser, which must already be set when
        // this runs or the call throws NullPointerException.
        disconnectFacebookAccountRequest.facebookId = MainActivity.mainUser.facebookId;
        disconnectFacebookAccountUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(disconnectFacebookAccountRequest)));
        compositeDisposable.add(disconnectFacebookAccountUseCase.onThread().subscribe(
                disconnectFacebookAccountResponse -> getView().disconnectFacebookAccountSuccess(disconnectFacebookAccountResponse),
                throwable -> {}
        ));
    }

    /**
     * Checks a pairing code for the current user and forwards the server's answer to
     * getPairingCodeSuccess. pairingCode must not be null, because String.compareTo throws on a
     * null argument.
     */
    void getPairingCode(Context context, String pairingCode) {
        CheckPairingCodeRequest checkPairingCodeRequest = new CheckPairingCodeRequest();
        checkPairingCodeRequest.userId = Utils.getUserId(context);
        checkPairingCodeRequest.platform = "ANDROID";
        checkPairingCodeRequest.language = "en.yokara";
        // An empty pairing code is sent as null
        if ("".compareTo(pairingCode) == 0) {
            checkPairingCodeRequest.pairingCode = null;
        } else {
            checkPairingCodeRequest.pairingCode = pairingCode;
        }
        getPairingCodeUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(checkPairingCodeRequest)));
        compositeDisposable.add(getPairingCodeUseCase.onThread().subscribe(
                checkPairingCodeResponse -> getView().getPairingCodeSuccess(checkPairingCodeResponse),
                throwable -> {}
        ));
    }

    /**
     * Saves changes to a recording. Unlike most calls here, a failure is passed to showMessage so
     * the user sees it.
     */
    public void updateRecording(Context context, Recording recording) {
        UpdateRecordingRequest updateRecordingRequest = new UpdateRecordingRequest();
        updateRecordingRequest.userId = Utils.getUserId(context);
        updateRecordingRequest.recording = recording;
        // The request holds the same Recording object, so filling selectedLyric after the
        // assignment still reaches the serialized JSON. It also changes the caller's Recording: a
        // missing value becomes a random UUID string such as 3f2b…-…, and it stays set afterwards.
        if (recording.selectedLyric == null) {
            recording.selectedLyric = UUID.randomUUID().toString();
        }
        updateRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(updateRecordingRequest)));
        compositeDisposable.add(updateRecordingUseCase.onThread().subscribe(
                updateRecordingResponse -> getView().updateRecordingSuccess(updateRecordingResponse),
                throwable -> getView().showMessage(throwable)
        ));
    }

    /**
     * Fetches account details for the current user, identified along with fixed package and app id
     * values, and forwards them to getAccountInfoSuccess.
     */
    public void getAccountInfo(Context context) {
        GetAccountInfoRequest getAccountInfoRequest = new GetAccountInfoRequest();
        getAccountInfoRequest.userId = Utils.getUserId(context);
        getAccountInfoRequest.platform = "ANDROID";
        getAccountInfoRequest.packageName = "com.yokara.v2";
        getAccountInfoRequest.appId = "yokara";
        getAccountInfoUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getAccountInfoRequest)));
        compositeDisposable.add(getAccountInfoUseCase.onThread().subscribe(
                getAccountInfoResponse -> getView().getAccountInfoSuccess(getAccountInfoResponse),
                throwable -> {}
        ));
    }

    /**
     * Asks for videos related to one video id. The five strings go into the use case's setters
     * exactly as given, with no request object, serialization or encryption. The raw ResponseBody
     * reaches relatedToVideoIdSuccess and errors are dropped.
     */
    public void relatedToVideoId(String part, String relatedToVideoId, String type, String key, String maxResults) {
        relateVideoUseCase.setPart(part);
        relateVideoUseCase.setRelatedToVideoId(relatedToVideoId);
        relateVideoUseCase.setType(type);
        relateVideoUseCase.setKey(key);
        relateVideoUseCase.setMaxResults(maxResults);
        compositeDisposable.add(relateVideoUseCase.onThread().subscribe(
                responseBody -> getView().relatedToVideoIdSuccess(responseBody),
                throwable -> {}
        ));
    }

    /**
     * Loads one lyric by its key and forwards it to the single-argument getLyricSuccess.
     */
    public void getLyric(Context context, String lyricKey) {
        GetLyricRequest getLyricRequest = new GetLyricRequest();
        getLyricRequest.userId = Utils.getUserId(context);
        getLyricRequest.lyricKey = lyricKey;
        getLyricUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getLyricRequest)));
        compositeDisposable.add(getLyricUseCase.onThread().subscribe(
                getLyricResponse -> getView().getLyricSuccess(getLyricResponse),
                throwable -> {}
        ));
    }

    /**
     * Same request as the key-based overload, but the key comes from song.selectedLyric, which
     * must be non-null. The song is passed back with the response so the view knows which song the
     * lyric belongs to.
     */
    public void getLyric(Context context, Song song) {
        GetLyricRequest getLyricRequest = new GetLyricRequest();
        getLyricRequest.userId = Utils.getUserId(context);
        getLyricRequest.lyricKey = song.selectedLyric.key;
        getLyricUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getLyricRequest)));
        compositeDisposable.add(getLyricUseCase.onThread().subscribe(
                getLyricResponse -> getView().getLyricSuccess(getLyricResponse, song),
                throwable -> {}
        ));
    }

    /**
     * The song list is not part of the request; it is only carried through to the view alongside
     * the result.
     */
    void getBackgroundUrls(Context context, ArrayList<String> songArrayList) {
        GetBackgroundUrlsRequest getBackgroundUrlsRequest = new GetBackgroundUrlsRequest();
        getBackgroundUrlsRequest.userId = Utils.getUserId(context);
        getBackgroundUrlsUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getBackgroundUrlsRequest)));
        // On error the view still gets getBackgroundSuccess, with a null response and the same
        // list, so one view method handles both outcomes and must accept null.
        compositeDisposable.add(getBackgroundUrlsUseCase.onThread().subscribe(
                getBackgroundUrlsResponse -> getView().getBackgroundSuccess(getBackgroundUrlsResponse, songArrayList),
                throwable -> getView().getBackgroundSuccess(null, songArrayList)
        ));
    }

    /**
     * Fetches top live rooms for the suggested-rooms area.
     */
    public void getSuggestedLiveRoom(Context context) {
        GetTopLiveRoomsRequest getTopLiveRoomsRequest = new GetTopLiveRoomsRequest();
        getTopLiveRoomsRequest.userId = Utils.getUserId(context);
        getTopLiveRoomsRequest.language = "en.yokara";
        getTopLiveRoomsRequest.platform = "ANDROID";
        getTopLiveRoomsRequest.packageName = "com.yokara.v2";
        getTopLiveRoomsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getTopLiveRoomsRequest)));
        compositeDisposable.add(getTopLiveRoomsUseCase.onThread().subscribe(
                getTopLiveRoomsResponse -> getView().getTopLiveRoomsSuccess(getTopLiveRoomsResponse),
                throwable -> {
                    // getTopLiveRoomsFailed runs before showMessage, so the view can clear its
                    // loading state before the error is shown.
                    getView().getTopLiveRoomsFailed();
                    getView().showMessage(throwable);
                }
        ));
    }

    /**
     * Loads every user the current user follows and forwards them to getAllFollowingUsersSuccess;
     * a failure is shown through showMessage.
     */
    public void getAllFollowingUsers(Context context) {
        GetAllFollowingUsersRequest getAllFollowingUsersRequest = new GetAllFollowingUsersRequest();
        getAllFollowingUsersRequest.userId = Utils.getUserId(context);
        getAllFollowingUsersRequest.language = "en.yokara";
        getAllFollowingUsersRequest.platform = "ANDROID";
        getAllFollowingUsersUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getAllFollowingUsersRequest)));
        compositeDisposable.add(getAllFollowingUsersUseCase.onThread().subscribe(
                getAllFollowingUsersResponse -> getView().getAllFollowingUsersSuccess(getAllFollowingUsersResponse),
                throwable -> getView().showMessage(throwable)
        ));
    }

    /**
     * Reports the processing state of a recording through the v5-SetProcessRecording callable
     * function instead of a use case. Nothing is added to compositeDisposable; the Task is
     * returned for the caller to chain.
     */
    Task<FirebaseFuntionResponse> setProcessRecording(Long recordingId, String message, String status) {
        SetProcessRecordingRequest setProcessRecordingRequest = new SetProcessRecordingRequest();
        setProcessRecordingRequest.recordingId = recordingId;
        setProcessRecordingRequest.message = message;
        setProcessRecordingRequest.status = status;
        Map<String, Object> data = new HashMap<>();
        // The encrypted JSON is sent under the single key "parameters" and encrypted with
        // encryptForFirebase rather than the encryption used for use-case calls.
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(setProcessRecordingRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-SetProcessRecording")
                .call(data)
                .continueWith(task -> {
                    // If the callable failed, getResult() throws, the continuation stops and the
                    // returned Task fails with that error, so setProcessRecordingSuccess is not
                    // called.
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse firebaseFuntionResponse = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    // The view is told only when the parsed status equals "OK"; the parsed
                    // response is returned in every case that reaches this point, so the caller
                    // can inspect other statuses.
                    if (firebaseFuntionResponse != null && firebaseFuntionResponse.status.equals("OK")) {
                        getView().setProcessRecordingSuccess();
                    }
                    return firebaseFuntionResponse;
                });
    }

    /**
     * Sends the connected flag through the v5-SetOnlineStatus callable. No view method is called;
     * the caller gets the parsed response, or a failed Task if the call failed.
     */
    Task<FirebaseFuntionResponse> setOnlineStatus(boolean connected) {
        SetOnlineStatusRequest setOnlineStatusRequest = new SetOnlineStatusRequest();
        setOnlineStatusRequest.connected = connected;
        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(setOnlineStatusRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-SetOnlineStatus")
                .call(data)
                .continueWith(task -> {
                    // As in setProcessRecording, the result's data is turned into text and parsed
                    // with GsonUtils into a FirebaseFuntionResponse.
                    HttpsCallableResult result = task.getResult();
                    return GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                });
    }
}
