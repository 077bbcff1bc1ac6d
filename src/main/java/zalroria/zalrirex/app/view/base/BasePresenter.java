/*
 * Builds request objects for account sign-in, recordings, songs, view counters, contacts and issue
 * reports, and runs them through injected use cases, reporting results back to the attached
 * BaseView. Nearly every method follows the same path: fill a request with the user id from
 * Utils.getUserId plus fixed platform and language tags, serialize it with GsonUtils, pass it
 * through DigitalSignature or DigitalSignature2, hand that string to the matching use case's
 * setParameters, then subscribe to onThread() and add the subscription to the inherited
 * compositeDisposable. Success and failure handlers call view callbacks, and some silently drop
 * the result. The last two methods skip the use cases and call Firebase callable functions
 * directly, returning a Task to the caller.
 */
package zalroria.zalrirex.app.view.base;

import android.content.Context;
import android.os.Build;

import co.zalrirex.stream.GsonUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.ConfirmConnectUsingFacebookRequest;
import zalroria.zalrirex.data.session.request.ConnectUsingFacebookRequest;
import zalroria.zalrirex.data.session.request.ConnectUsingGoogleRequest;
import zalroria.zalrirex.data.session.request.ConnectUsingZaloRequest;
import zalroria.zalrirex.data.session.request.CreateVideoRequest;
import zalroria.zalrirex.data.session.request.DeleteRecordingRequest;
import zalroria.zalrirex.data.session.request.GetFirebaseTokenRequest;
import zalroria.zalrirex.data.session.request.GetRecordingConfigureRequest;
import zalroria.zalrirex.data.session.request.GetRecordingRequest;
import zalroria.zalrirex.data.session.request.GetSongRequest;
import zalroria.zalrirex.data.session.request.IncreaseSimpleViewCounterRequest;
import zalroria.zalrirex.data.session.request.IncreaseViewCounterRequest;
import zalroria.zalrirex.data.session.request.ReportIssueRequest;
import zalroria.zalrirex.data.session.request.SetLastRunLogcatRequest;
import zalroria.zalrirex.data.session.request.SetNameAndProfileImageRequest;
import zalroria.zalrirex.data.session.request.UpdateContactsRequest;
import zalroria.zalrirex.data.session.request.UpdateFacebookFriendRelationshipsRequest;
import zalroria.zalrirex.data.session.response.Contact;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/***
 * Presenter cho tat ca cac action
 */
public class BasePresenter extends Presenter<BaseView> {


    /**
     * Each use case is stored once at construction and reused by every call of its method, so
     * repeated calls go through the same instance.
     */
    private GoogleSigninUseCase googleSigninUseCase;
    private ReportIssueUseCase reportIssueUseCase;
    private DeleteRecordingUseCase deleteRecordingUseCase;
    private CreateVideoUseCase createVideoUseCase;
    private FacebookSigninUseCase facebookSigninUseCase;
    private GetFirebaseTokenUseCase getFirebaseTokenUseCase;
    private ZaloSigninUseCase zaloSigninUseCase;
    private GetSongUseCase getSongUseCase;
    private UpdateFacebookFriendRelationshipUseCase updateFacebookFriendRelationshipUseCase;
    private IncreaseSampleViewCounterUseCase increaseSampleViewCounterUseCase;
    private UpdateRecordingConfigureUseCase updateRecordingConfigureUseCase;
    private IncreaseViewCounterUseCase increaseViewCounterUseCase;
    private GetRecordingUseCase getRecordingUseCase;
    private UpdateContactsUseCase updateContactsUseCase;
    private ConfirmConnectUsingFaceBookUseCase confirmConnectUsingFaceBookUseCase;

    /**
     * Dependency injection supplies all fifteen use cases. Each argument is assigned to the field
     * of the same name, regardless of parameter order.
     */
    @Inject
    public BasePresenter(
            GoogleSigninUseCase googleSigninUseCase,
            DeleteRecordingUseCase deleteRecordingUseCase,
            FacebookSigninUseCase facebookSigninUseCase,
            ZaloSigninUseCase zaloSigninUseCase,
            GetSongUseCase getSongUseCase,
            GetRecordingUseCase getRecordingUseCase,
            UpdateRecordingConfigureUseCase updateRecordingConfigureUseCase,
            UpdateFacebookFriendRelationshipUseCase updateFacebookFriendRelationshipUseCase,
            IncreaseSampleViewCounterUseCase increaseSampleViewCounterUseCase,
            IncreaseViewCounterUseCase increaseViewCounterUseCase,
            GetFirebaseTokenUseCase getFirebaseTokenUseCase,
            UpdateContactsUseCase updateContactsUseCase,
            ConfirmConnectUsingFaceBookUseCase confirmConnectUsingFaceBookUseCase,
            ReportIssueUseCase reportIssueUseCase,
            CreateVideoUseCase createVideoUseCase) {

        this.googleSigninUseCase = googleSigninUseCase;
        this.reportIssueUseCase = reportIssueUseCase;
        this.deleteRecordingUseCase = deleteRecordingUseCase;
        this.createVideoUseCase = createVideoUseCase;
        this.facebookSigninUseCase = facebookSigninUseCase;
        this.getFirebaseTokenUseCase = getFirebaseTokenUseCase;
        this.zaloSigninUseCase = zaloSigninUseCase;
        this.getSongUseCase = getSongUseCase;
        this.updateFacebookFriendRelationshipUseCase = updateFacebookFriendRelationshipUseCase;
        this.increaseSampleViewCounterUseCase = increaseSampleViewCounterUseCase;
        this.updateRecordingConfigureUseCase = updateRecordingConfigureUseCase;
        this.increaseViewCounterUseCase = increaseViewCounterUseCase;
        this.getRecordingUseCase = getRecordingUseCase;
        this.updateContactsUseCase = updateContactsUseCase;
        this.confirmConnectUsingFaceBookUseCase = confirmConnectUsingFaceBookUseCase;
    }

    /***
     * report issue
     * @param context
     * @param type
     * @param title
     * @param description
     * @param targetId
     */
    public void reportIssue(Context context, String type, String title, String description, String targetId) {
        // The request carries fixed platform, language and package strings alongside the caller's
        // type, title, description and target id. Only the user id and version name come from the
        // device context.
        ReportIssueRequest request = new ReportIssueRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        // The version name is read from the installed app through Utils at call time, so a report
        // reflects the build that sent it.
        request.version = Utils.getVersionName(context);

        request.type = type;
        request.title = title;
        request.description = description;
        request.targetId = targetId;

        // The request is serialized to JSON first and then passed through DigitalSignature2. The
        // resulting string, not the request object, is what the use case receives.
        reportIssueUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // The disposable is added to compositeDisposable so the presenter can dispose of it
        // together with every other pending call.
        compositeDisposable.add(reportIssueUseCase.onThread().subscribe(reportIssueResponse -> {
            getView().reportIssueSuccess(reportIssueResponse);
        }, throwable -> {
            // The view gets the raw throwable and decides how to show it. This method has no
            // separate failure callback.
            getView().showMessage(throwable);
        }));
    }

    void getFirebaseToken()
    {
        // Credentials come from the static MainActivity.mainUser, not from parameters, so that
        // user must already be set before this runs or the field reads throw.
        GetFirebaseTokenRequest getFirebaseTokenRequest = new GetFirebaseTokenRequest();
        getFirebaseTokenRequest.facebookId = MainActivity.mainUser.facebookId;
        getFirebaseTokenRequest.password = MainActivity.mainUser.password;

        getFirebaseTokenUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getFirebaseTokenRequest)));
        // Only success reaches the view. The error handler is empty, so a failed token request
        // leaves the view with no callback at all.
        compositeDisposable.add(getFirebaseTokenUseCase.onThread().subscribe(getFirebaseTokenResponse -> {
            getView().getFirebaseTokenSuccess(getFirebaseTokenResponse);
        }, throwable -> {
        }));
    }

    /***
     * Xoa recording
     * @param context
     * @param recordingId
     * @param facebookId
     * @param password
     */
    void deleteRecording(Context context, String recordingId, String facebookId, String password) {
        // Unlike most methods here, the delete request is signed with DigitalSignature rather than
        // DigitalSignature2. It carries the caller's facebookId and password alongside the
        // recording id.
        DeleteRecordingRequest deleteRecordingRequest = new DeleteRecordingRequest();
        deleteRecordingRequest.userId = Utils.getUserId(context);
        deleteRecordingRequest.language = "en.yokara";
        deleteRecordingRequest.recordingId = recordingId;
        deleteRecordingRequest.facebookId = facebookId;
        deleteRecordingRequest.password = password;

        // The signing variant must match what the matching use case expects. Switching between
        // DigitalSignature and DigitalSignature2 changes the payload string it is handed.
        deleteRecordingUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(deleteRecordingRequest)));
        compositeDisposable.add(deleteRecordingUseCase.onThread().subscribe(deleteRecordingResponse -> {
            getView().deleteRecordingSuccess(deleteRecordingResponse);
        }, throwable -> {
            // On failure the view first gets deleteRecordingFailed, so it can reset its state, and
            // then the error message. That order is kept in every handler that has both calls.
            getView().deleteRecordingFailed();
            getView().showMessage(throwable);
        }));
    }

    /***
     * Tao clip từ recording
     * @param context
     * @param recording
     * @param images
     */
    void createVideo(Context context, Recording recording, ArrayList<String> images) {
        // The images list is assigned by reference and serialized as it stands when setParameters
        // runs. The recording must be non-null because its id is read here.
        CreateVideoRequest createVideoRequest = new CreateVideoRequest();
        createVideoRequest.userId = Utils.getUserId(context);
        // Only the id of the recording goes into the request, but the whole object is captured by
        // the success lambda below.
        createVideoRequest.recordingId = recording.recordingId;
        createVideoRequest.language = "en.yokara";
        createVideoRequest.platform = "ANDROID";
        createVideoRequest.images = images;

        createVideoUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(createVideoRequest)));
        compositeDisposable.add(createVideoUseCase.onThread().subscribe(createVideoResponse -> {
            // The original Recording is passed back with the response, so the view knows which
            // recording the new video belongs to without having to search for it.
            getView().createVideoSuccess(createVideoResponse, recording);
        }, throwable -> {
            getView().createVideoFailed();
            getView().showMessage(throwable);
        }));
    }

    /***
     * Facebook login
     * @param context
     * @param accessToken
     */
    void connectUsingFacebook(Context context, String accessToken) {
        // The Facebook access token string is forwarded as-is. The backend call, not this method,
        // exchanges it for a session.
        ConnectUsingFacebookRequest connectUsingFacebookRequest = new ConnectUsingFacebookRequest();
        connectUsingFacebookRequest.userId = Utils.getUserId(context);
        connectUsingFacebookRequest.platform = "ANDROID";
        connectUsingFacebookRequest.language = "en.yokara";
        connectUsingFacebookRequest.accessToken = accessToken;

        // Facebook, Google and Zalo sign-in all sign their requests with DigitalSignature2.
        facebookSigninUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(connectUsingFacebookRequest)));
        compositeDisposable.add(facebookSigninUseCase.onThread().subscribe(connectUsingFacebookResponse -> {
            getView().connectUsingFacebookSuccess(connectUsingFacebookResponse);
        }, throwable -> {
            getView().connectUsingFacebookFailed();
            getView().showMessage(throwable);
        }));
    }

    /***
     * Lay thong tin bai hat
     * @param context
     * @param songId
     */
    public void getSong(Context context, long songId) {
        // The song request holds only the song id and user id, with no platform or language tag.
        GetSongRequest getSongRequest = new GetSongRequest();
        getSongRequest.songId = songId;
        getSongRequest.userId = Utils.getUserId(context);

        // This request is signed with DigitalSignature, like delete, friend-relationship,
        // recording-configure and view-counter requests.
        getSongUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getSongRequest)));
        compositeDisposable.add(getSongUseCase.onThread().subscribe(getSongResponse -> {
            getView().getSongSuccess(getSongResponse);
        }, throwable -> {
            // On failure the view only gets getSongFailed, with no throwable and no message.
            getView().getSongFailed();
        }));
    }

    /***
     * cap nhat thong tin quan he friend
     * @param context
     * @param facebookId
     * @param accessToken
     */
    void updateFacebookFriendRelationships(Context context, String facebookId, AccessToken
            accessToken) {
        // A plain Thread is used because GraphRequest.executeAndWait and the page fetches block.
        // The whole body runs off the caller's thread, and the method returns before any friend is
        // collected.
        Thread thread = new Thread(() -> {
            try {
                ArrayList<String> friendList = new ArrayList<>();

                String next_page;
                try {
                    // A null callback is passed because the response is read synchronously from
                    // executeAndWait. The first page comes from the Graph API, later pages from
                    // the paging URLs.
                    JSONObject friendsResponse = GraphRequest.newMyFriendsRequest(accessToken, null)
                            .executeAndWait().getJSONObject();

                    // Each pass adds the current page's friend ids, then follows paging.next if
                    // present. For example, page one with ids A and B plus a next link, then page
                    // two with id C and no next, ends with friendList holding A, B and C.
                    do {
                        JSONArray friends = friendsResponse.getJSONArray("data");
                        for (int j = 0; j < friends.length(); j++) {
                            JSONObject friendDataJason = friends.getJSONObject(j);
                            String friendId = friendDataJason.getString("id");
                            friendList.add(friendId);
                        }
                        // getJSONObject throws if a page has no paging object. The exception jumps
                        // to the inner catch, and the loop ends with the ids gathered so far.
                        JSONObject paging = friendsResponse.getJSONObject("paging");
                        if (paging.has("next")) {
                            next_page = friendsResponse.getJSONObject("paging")
                                    .getString("next");
                        } else {
                            next_page = null;
                        }
                        // The next page is fetched as raw text through Utils.getText and parsed
                        // into a new JSONObject, which replaces friendsResponse for the next pass
                        // of the loop.
                        String response2 = null;
                        if (next_page != null) {
                            response2 = Utils.getText(next_page);
                            friendsResponse = new JSONObject(response2);
                        }

                    } while (next_page != null);
                } catch (Exception e) {
                    // Paging failures are handled here and not rethrown, so the update below is
                    // still sent, possibly with a partial or empty friend list.
                    Utils.handleException(e);
                }


                // The request is built on the background thread after paging ends, so friendList
                // is complete by then and no longer changes.
                UpdateFacebookFriendRelationshipsRequest updateFacebookFriendRelationshipsRequest = new UpdateFacebookFriendRelationshipsRequest();
                updateFacebookFriendRelationshipsRequest.userId = Utils.getUserId(context);
                updateFacebookFriendRelationshipsRequest.platform = "ANDROID";
                updateFacebookFriendRelationshipsRequest.language = "en.yokara";
                updateFacebookFriendRelationshipsRequest.friendList = friendList;
                updateFacebookFriendRelationshipsRequest.facebookId = facebookId;

                // The update is signed with DigitalSignature and its result is ignored, since both
                // handlers are empty.
                updateFacebookFriendRelationshipUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(updateFacebookFriendRelationshipsRequest)));
                // This subscription is added to compositeDisposable from the background thread,
                // not the caller's.
                compositeDisposable.add(updateFacebookFriendRelationshipUseCase.onThread().subscribe(updateFacebookFriendRelationshipsResponse -> {
                }, throwable -> {
                }));

            } catch (Exception e) {
                Utils.handleException(e);
            }
        });
        // The thread is started and not kept, so it cannot be joined or interrupted from here.
        thread.start();

    }


    //ham dung de google login
    void connectUsingGoogle(Context context, String token) {
        // The Google request differs from Facebook's by adding the package name and sending the
        // token as idToken.
        ConnectUsingGoogleRequest connectUsingGoogleRequest = new ConnectUsingGoogleRequest();
        connectUsingGoogleRequest.userId = Utils.getUserId(context);
        connectUsingGoogleRequest.platform = "ANDROID";
        connectUsingGoogleRequest.language = "en.yokara";
        connectUsingGoogleRequest.packageName = "com.yokara.v2";
        // The token is expected to be a Google ID token. It is stored unchanged.
        connectUsingGoogleRequest.idToken = token;

        googleSigninUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(connectUsingGoogleRequest)));
        compositeDisposable.add(googleSigninUseCase.onThread().subscribe(connectUsingGoogleResponse -> {
            getView().connectUsingGoogleSuccess(connectUsingGoogleResponse);
        }, throwable -> {
            getView().connectUsingGoogleFailed();
            getView().showMessage(throwable);
        }));
    }

    //ham dung de zalo login
    public void connectUsingZalo(Context context, String token) {
        // The Zalo request follows the same shape as Google's but sends the token in the oauthCode
        // field.
        ConnectUsingZaloRequest connectUsingZaloRequest = new ConnectUsingZaloRequest();
        connectUsingZaloRequest.userId = Utils.getUserId(context);
        connectUsingZaloRequest.platform = "ANDROID";
        connectUsingZaloRequest.language = "en.yokara";
        connectUsingZaloRequest.packageName = "com.yokara.v2";

        // The value passed in as token is sent as an OAuth code, so callers should pass the
        // authorization code they received.
        connectUsingZaloRequest.oauthCode = token;

        zaloSigninUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(connectUsingZaloRequest)));
        compositeDisposable.add(zaloSigninUseCase.onThread().subscribe(connectUsingZaloResponse -> {
            getView().connectUsingZaloSuccess(connectUsingZaloResponse);
        }, throwable -> {
            getView().connectUsingZaloFailed();
            getView().showMessage(throwable);
        }));
    }

    void updateRecordingConfigure(Context context) {
        // The request is a GetRecordingConfigureRequest even though it feeds the update use case.
        // It identifies the device by Build.MODEL alongside the user id.
        GetRecordingConfigureRequest getRecordingConfigureRequest = new GetRecordingConfigureRequest();
        getRecordingConfigureRequest.userId = Utils.getUserId(context);
        // Build.MODEL lets the backend return device-specific recording settings.
        getRecordingConfigureRequest.model = Build.MODEL;


        updateRecordingConfigureUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getRecordingConfigureRequest)));
        // A non-null response is serialized back to JSON and stored through
        // SharedPreferencesUtils, replacing the saved recording configuration. A null response
        // leaves the stored value untouched.
        compositeDisposable.add(updateRecordingConfigureUseCase.onThread().subscribe(specialDevice -> {
            if (specialDevice != null) {
                try {
                    SharedPreferencesUtils.getSharedPreferencesUtils()
                            .setRecordingConfigure(GsonUtils.serialize(specialDevice));
                } catch (Exception e) {
                    // Storage failures are sent to Crashlytics and printed. They are not shown to
                    // the view, and the network error handler below is empty.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

            }
        }, throwable -> {
        }));
    }

    /**
     * The key parameter is sent as the recordingId of the simple view counter request.
     */
    void increaseSampleViewCounter(Context context, String key) {
        IncreaseSimpleViewCounterRequest increaseSimpleViewCounterRequest = new IncreaseSimpleViewCounterRequest();
        increaseSimpleViewCounterRequest.userId = Utils.getUserId(context);
        increaseSimpleViewCounterRequest.recordingId = key;
        increaseSimpleViewCounterRequest.language = "en.yokara";


        // The simple counter is signed with DigitalSignature2, while the full view counter below
        // uses DigitalSignature.
        increaseSampleViewCounterUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(increaseSimpleViewCounterRequest)));
        // Both handlers are empty, so counting a view never produces a view callback.
        compositeDisposable.add(increaseSampleViewCounterUseCase.onThread().subscribe(increaseSimpleViewCounterResponse -> {
        }, throwable -> {
        }));
    }

    /**
     * Besides the recording id, the full counter sends the caller's facebookId, password and
     * fromSource, which tells the backend where the view came from.
     */
    void increaseViewCounter(Context context, String recordingId, String facebookId, String password, String fromSource) {
        IncreaseViewCounterRequest increaseViewCounterRequest = new IncreaseViewCounterRequest();
        increaseViewCounterRequest.userId = Utils.getUserId(context);
        increaseViewCounterRequest.recordingId = recordingId;
        increaseViewCounterRequest.language = "en.yokara";
        increaseViewCounterRequest.facebookId = facebookId;
        increaseViewCounterRequest.password = password;
        increaseViewCounterRequest.fromSource = fromSource;

        // Like the simple counter, the result and any error are dropped.
        increaseViewCounterUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(increaseViewCounterRequest)));
        compositeDisposable.add(increaseViewCounterUseCase.onThread().subscribe(increaseViewCounterResponse -> {
        }, throwable -> {
        }));
    }

    /**
     * The context is captured by the success lambda and handed back to the view together with the
     * response.
     */
    void getRecording(Context context, String recordingId) {
        GetRecordingRequest getRecordingRequest = new GetRecordingRequest();
        getRecordingRequest.userId = Utils.getUserId(context);
        getRecordingRequest.recordingId = recordingId;
        getRecordingRequest.language = "en.yokara";

        getRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getRecordingRequest)));
        compositeDisposable.add(getRecordingUseCase.onThread().subscribe(getRecordingResponse -> {
            // getRecordingSuccess gets the same Context that built the request, so the view can
            // use it to act on the loaded recording.
            getView().getRecordingSuccess(context, getRecordingResponse);
        }, throwable -> {
            getView().showMessage(throwable);
        }));
    }

    /**
     * The contacts list is serialized as it stands at the time of the call. An empty list is sent
     * unchanged.
     */
    void updateContacts(Context context, ArrayList<Contact> contacts) {
        UpdateContactsRequest updateContactsRequest = new UpdateContactsRequest();
        updateContactsRequest.userId = Utils.getUserId(context);
        updateContactsRequest.platform = "ANDROID";
        updateContactsRequest.language = "en.yokara";
        updateContactsRequest.contacts = contacts;


        updateContactsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(updateContactsRequest)));
        compositeDisposable.add(updateContactsUseCase.onThread().subscribe(updateContactsResponse -> {
        }, throwable -> {
            // Success is silent, but failures still reach the view as a message.
            getView().showMessage(throwable);
        }));
    }

    /**
     * The confirmation uses the facebookId and password stored on the given User, so the user must
     * be non-null and already hold them.
     */
    void confirmConnectUsingFacebook(Context context, User user) {
        ConfirmConnectUsingFacebookRequest confirmConnectUsingFacebookRequest = new ConfirmConnectUsingFacebookRequest();
        confirmConnectUsingFacebookRequest.userId = Utils.getUserId(context);
        confirmConnectUsingFacebookRequest.platform = "ANDROID";
        confirmConnectUsingFacebookRequest.language = "en.yokara";
        confirmConnectUsingFacebookRequest.packageName = "com.yokara.v2";

        // These credentials come from the user object, whereas getFirebaseToken reads them from
        // MainActivity.mainUser.
        confirmConnectUsingFacebookRequest.facebookId = user.facebookId;
        confirmConnectUsingFacebookRequest.password = user.password;

        confirmConnectUsingFaceBookUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(confirmConnectUsingFacebookRequest)));
        compositeDisposable.add(confirmConnectUsingFaceBookUseCase.onThread().subscribe(confirmConnectUsingFacebookResponse -> {
            getView().confirmConnectUsingFacebookSuccess(confirmConnectUsingFacebookResponse);
        }, throwable -> {
            // A failed confirmation triggers the same connectUsingFacebookFailed callback as a
            // failed first Facebook connect, so the view cannot tell the two failures apart.
            getView().connectUsingFacebookFailed();
            getView().showMessage(throwable);
        }));
    }

    /**
     * The model-and-version string is sent in the lastUID field. Unlike the use case methods, this
     * one returns a Task, so the caller attaches its own listeners and no view callback runs here.
     */
    Task<FirebaseFuntionResponse> setLastRunLogcat(String modelAndVersion) {
        SetLastRunLogcatRequest setLastRunLogcatRequest = new SetLastRunLogcatRequest();
        setLastRunLogcatRequest.lastUID = modelAndVersion;

        // The callable function receives a map with one key, parameters, whose value is the
        // DigitalSignature2.encryptForFirebase form of the JSON request.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(setLastRunLogcatRequest)));

        // The callable function name is fixed, and the call is made on the default
        // FirebaseFunctions instance.
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-SetLastRunLogCat")
                .call(parameters)
                .continueWith(task -> {
                    // getResult throws if the call failed, which makes the returned Task fail as
                    // well. On success, the data's string form is deserialized into a
                    // FirebaseFuntionResponse.
                    HttpsCallableResult result = task.getResult();
                    return GsonUtils.deserialize(result.getData().toString(),
                            FirebaseFuntionResponse.class);
                });
    }



    /**
     * The name and profile image link are sent as they are. The call follows the same callable
     * pattern as setLastRunLogcat.
     */
    Task<FirebaseFuntionResponse> setNameAndProfileImageUser(String name, String profileImageLink) {
        SetNameAndProfileImageRequest setNameAndProfileImageRequest = new SetNameAndProfileImageRequest();
        setNameAndProfileImageRequest.name = name;
        setNameAndProfileImageRequest.profileImageLink = profileImageLink;

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(setNameAndProfileImageRequest)));

        // Only the function name and request type differ from setLastRunLogcat. The wrapping, the
        // call and the deserialization of the result are the same.
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-SetNameAndProfileImageUser")
                .call(parameters)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    return GsonUtils.deserialize(result.getData().toString(),
                            FirebaseFuntionResponse.class);
                });
    }
}
