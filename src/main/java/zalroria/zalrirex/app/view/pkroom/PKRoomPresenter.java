/*
 * Presenter for the PK room screen that turns user actions into server requests and routes the
 * replies back to the PKRoomsView returned by getView(). It uses two transport paths. Injected use
 * cases receive a request that is serialized with GsonUtils and then encrypted; they are
 * subscribed through onThread(), and each subscription is added to the inherited
 * compositeDisposable. The other path encrypts the request, puts it under the single key
 * "parameters" and calls a named Firebase callable function, returning a Task whose continuation
 * parses the reply. Many methods cast the Context to PKRoomActivity to hide its progress
 * indicator, so they expect that activity as caller. Contest join, unjoin and delete first call a
 * use case and, on an "OK" status, chain into the matching Firebase call.
 */
package zalroria.zalrirex.app.view.pkroom;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.AddCommentRequest;
import zalroria.zalrirex.data.session.request.AddFriendRequest;
import zalroria.zalrirex.data.session.request.AddMCRequest;
import zalroria.zalrirex.data.session.request.AddSongRequest;
import zalroria.zalrirex.data.session.request.AddUserOnLineRequest;
import zalroria.zalrirex.data.session.request.BlockCommentRequest;
import zalroria.zalrirex.data.session.request.DeleteContestFirebaseRequest;
import zalroria.zalrirex.data.session.request.GetFriendsStatusRequest;
import zalroria.zalrirex.data.session.request.GetLyricRequest;
import zalroria.zalrirex.data.session.request.JoinLiveRoomContestRequest;
import zalroria.zalrirex.data.session.request.RegisterCandidatesRequest;
import zalroria.zalrirex.data.session.request.RemoveFriendRequest;
import zalroria.zalrirex.data.session.request.RemoveSongRequest;
import zalroria.zalrirex.data.session.request.RemoveStatusRequest;
import zalroria.zalrirex.data.session.request.RemoveUserOnLineRequest;
import zalroria.zalrirex.data.session.request.RenewLiveRoomRequest;
import zalroria.zalrirex.data.session.request.StartPKRequest;
import zalroria.zalrirex.data.session.request.TopUsersInLiveRoomRequest;
import zalroria.zalrirex.data.session.request.UnblockNickRequest;
import zalroria.zalrirex.data.session.response.AddUserOnlineResponse;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.DeleteLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.GetFriendsStatusUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase;
import zalroria.zalrirex.domain.session.JoinLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase;
import zalroria.zalrirex.domain.session.TopUsersInLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;
import zalroria.zalrirex.domain.session.UnjoinLiveRoomContestUseCase;

/**
 * The base Presenter supplies getView() and compositeDisposable, which every method here relies
 * on. The view type is PKRoomsView, while the casts on Context target PKRoomActivity.
 */
public class PKRoomPresenter extends Presenter<PKRoomsView> {

    /**
     * Each use case is a single injected instance shared by all calls to it. Every method sets
     * that instance's parameters immediately before subscribing, so setParameters and onThread()
     * must stay paired in that order.
     */
    private AddFriendUseCase addFriendUseCase;
    private RemoveFriendUseCase removeFriendUseCase;
    private UnblockNickUseCase unblockNickUseCase;
    private RenewLiveRoomUseCase renewLiveRoomUseCase;
    private GetFriendsStatusUseCase getFriendsStatusUseCase;
    private GetLyricUseCase getLyricUseCase;
    private GetRecordingsUseCase getRecordingsUseCase;
    private JoinLiveRoomContestUseCase joinLiveRoomContestUseCase;
    private UnjoinLiveRoomContestUseCase unjoinLiveRoomContestUseCase;
    private DeleteLiveRoomContestUseCase deleteLiveRoomContestUseCase;
    private TopUsersInLiveRoomsUseCase topUsersInLiveRoomsUseCase;

    /**
     * Built by the javax.inject container. The parameter order differs from the field order, so
     * when adding a dependency, match the assignment by type and name, not by position.
     */
    @Inject
    public PKRoomPresenter(RemoveFriendUseCase removeFriendUseCase, AddFriendUseCase addFriendUseCase,
                           UnblockNickUseCase unblockNickUseCase,
                           RenewLiveRoomUseCase renewLiveRoomUseCase,
                           GetFriendsStatusUseCase getFriendsStatusUseCase,
                           GetRecordingsUseCase getRecordingsUseCase,
                           TopUsersInLiveRoomsUseCase topUsersInLiveRoomsUseCase,
                           JoinLiveRoomContestUseCase joinLiveRoomContestUseCase,
                           UnjoinLiveRoomContestUseCase unjoinLiveRoomContestUseCase,
                           DeleteLiveRoomContestUseCase deleteLiveRoomContestUseCase,
                           GetLyricUseCase getLyricUseCase) {
        this.unblockNickUseCase = unblockNickUseCase;
        this.getLyricUseCase = getLyricUseCase;
        this.getRecordingsUseCase = getRecordingsUseCase;
        this.removeFriendUseCase = removeFriendUseCase;
        this.addFriendUseCase = addFriendUseCase;
        this.renewLiveRoomUseCase = renewLiveRoomUseCase;
        this.getFriendsStatusUseCase = getFriendsStatusUseCase;
        this.topUsersInLiveRoomsUseCase = topUsersInLiveRoomsUseCase;
        this.joinLiveRoomContestUseCase = joinLiveRoomContestUseCase;
        this.unjoinLiveRoomContestUseCase = unjoinLiveRoomContestUseCase;
        this.deleteLiveRoomContestUseCase = deleteLiveRoomContestUseCase;
    }

    /**
     * Builds a friends-status request for the current user and encrypts it with DigitalSignature,
     * whereas most other calls here use DigitalSignature2. The caller's list goes into the request
     * and is also handed back to getFriendsStatusSuccess, so the view can pair the reply with the
     * ids it asked about.
     */
    public void getFriendsStatus(Context context, ArrayList<String> friendds) {
        GetFriendsStatusRequest request = new GetFriendsStatusRequest();
        request.userId = Utils.getUserId(context);
        // Language, platform and package name are fixed values copied into each use-case request
        // builder. Changing one of them means changing it in every builder that sets it.
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.friends = friendds;

        // Serialization comes first and encryption second; the use case only ever sees the
        // encrypted string, never the request object.
        getFriendsStatusUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        // Adding the subscription to compositeDisposable lets the base presenter dispose of it
        // along with the others. Errors from this call go straight to showMessage.
        compositeDisposable.add(getFriendsStatusUseCase.onThread().subscribe(response -> getView().getFriendsStatusSuccess(response, friendds), error -> getView().showMessage(error)));
    }

    /**
     * Sends the same request as getFriendsStatus; only the success route differs, with the reply
     * and the list going to getFriendsStatusSuccessPK.
     */
    public void getFriendsStatusPK(Context context, ArrayList<String> friendds) {
        GetFriendsStatusRequest request = new GetFriendsStatusRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.friends = friendds;

        getFriendsStatusUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getFriendsStatusUseCase.onThread().subscribe(response -> getView().getFriendsStatusSuccessPK(response, friendds), error -> getView().showMessage(error)));
    }

    /**
     * Same request again. The list only shapes the request; the reply is delivered together with
     * the supplied user rather than the list.
     */
    public void getFriendsStatusComment(Context context, ArrayList<String> friendds, User user) {
        GetFriendsStatusRequest request = new GetFriendsStatusRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.friends = friendds;

        getFriendsStatusUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getFriendsStatusUseCase.onThread().subscribe(response -> getView().getFriendsStatusCommentSuccess(response, user), error -> getView().showMessage(error)));
    }

    /**
     * Same request; the success callback receives only the response, and the caller's list is not
     * passed back.
     */
    public void getFriendsStatusShowTime(Context context, ArrayList<String> friendds) {
        GetFriendsStatusRequest request = new GetFriendsStatusRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.friends = friendds;

        getFriendsStatusUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getFriendsStatusUseCase.onThread().subscribe(response -> getView().getFriendsStatusShowTimeSuccess(response), error -> getView().showMessage(error)));
    }

    /**
     * Sends the two account ids and the password inside the encrypted request. Unlike the status
     * calls, no package name is set.
     */
    public void removeFriend(Context context, String fromFacebookId, String password, String toFacebookId) {
        RemoveFriendRequest request = new RemoveFriendRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.fromFacebookId = fromFacebookId;
        request.password = password;
        request.toFacebookId = toFacebookId;

        removeFriendUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        // The success handler is empty, so a successful removal changes nothing in the view from
        // here; only failures reach showMessage.
        compositeDisposable.add(removeFriendUseCase.onThread().subscribe(response -> {
        }, error -> getView().showMessage(error)));
    }

    /**
     * Mirror of removeFriend against the add use case, with the same fields and no package name.
     */
    public void addFriend(Context context, String fromFacebookId, String password, String toFacebookId) {
        AddFriendRequest request = new AddFriendRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.fromFacebookId = fromFacebookId;
        request.password = password;
        request.toFacebookId = toFacebookId;

        addFriendUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        // As with removeFriend, success is silent and only errors are shown.
        compositeDisposable.add(addFriendUseCase.onThread().subscribe(response -> {
        }, error -> getView().showMessage(error)));
    }

    /**
     * Encrypts with DigitalSignature2.encryption, unlike the friend calls above. The blockedUserId
     * argument is written to the request's unblockedUserId field.
     */
    public void unBlockNick(Context context, String blockedUserId) {
        UnblockNickRequest request = new UnblockNickRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.unblockedUserId = blockedUserId;

        unblockNickUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // Success is silent; only an error produces feedback, through showMessage.
        compositeDisposable.add(unblockNickUseCase.onThread().subscribe(response -> {
        }, error -> getView().showMessage(error)));
    }


    /**
     * The request carries only the user id and the lyric key, without the fixed language, platform
     * or package fields. The createRecord flag is never sent and is only passed back to
     * getLyricSuccess with the reply.
     */
    void getLyric(Context context, String lyricKey, boolean createRecord) {
        GetLyricRequest request = new GetLyricRequest();
        request.userId = Utils.getUserId(context);
        request.lyricKey = lyricKey;

        getLyricUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(request)));
        // Failures call getLyricFailed with no error object, not showMessage, so the view cannot
        // show the underlying cause.
        compositeDisposable.add(getLyricUseCase.onThread().subscribe(response -> getView().getLyricSuccess(response, createRecord), error -> getView().getLyricFailed()));
    }

    /**
     * Firebase callable path. The request holds only the room id, is encrypted with
     * encryptForFirebase and is placed under "parameters". The parsed reply is returned without
     * touching the view, so handling is left to whoever observes the returned Task.
     */
    Task<FirebaseFuntionResponse> removeStatus(String roomId) {
        RemoveStatusRequest request = new RemoveStatusRequest();
        request.roomId = roomId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_RemoveStatus")
                .call(data)
                .continueWith(task -> {
                    // Task.continueWith with no executor runs on the main thread, which is why
                    // continuations in this class can touch the view and the Context. getResult
                    // throws when the call failed, so the returned Task then fails with that
                    // error. The reply data is converted with toString() before GsonUtils parses
                    // it.
                    HttpsCallableResult result = task.getResult();
                    return GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * parentCommentId is sent as the request's commentId and pkContestId as its targetId,
     * alongside the message and the room id.
     */
    Task<FirebaseFuntionResponse> addComment(Context context, String comment, String roomId, String parentCommentId, String pkContestId) {
        AddCommentRequest request = new AddCommentRequest();
        request.message = comment;
        request.roomId = roomId;
        request.commentId = parentCommentId;
        request.targetId = pkContestId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v2_AddComment")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    // When parsing yields null, the message step is skipped and null is returned.
                    // Only the status "FAILED" shows the server message; any other status passes
                    // through without UI.
                    if (response != null) {
                        if (response.status.equals("FAILED")) {
                            Utils.displayMessage(context, response.message);
                        }
                    }
                    return response;
                });
    }

    /**
     * The given id is sent in the request's roomId field. Message handling is the same as in
     * addComment: only a "FAILED" reply is shown.
     */
    Task<FirebaseFuntionResponse> addMC(Context context, String targetId) {
        AddMCRequest request = new AddMCRequest();
        request.roomId = targetId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_AddMC")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null) {
                        if (response.status.equals("FAILED")) {
                            Utils.displayMessage(context, response.message);
                        }
                    }
                    return response;
                });
    }

    /**
     * Builds the same request type as addMC, with the given id in roomId, and returns the parsed
     * reply without showing anything.
     */
    Task<FirebaseFuntionResponse> removeMC(Context context, String userId) {
        AddMCRequest request = new AddMCRequest();
        request.roomId = userId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_RemoveMC")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    return GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * Sends the current user's identity together with the live room to the online-users function.
     * The view is driven directly from the continuation.
     */
    Task<AddUserOnlineResponse> addUserOnline(Context context, LiveRoom liveRoom) {
        AddUserOnLineRequest request = new AddUserOnLineRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        // The app version is read through Utils.getVersionName and sent with the request.
        request.version = Utils.getVersionName(context);
        // Identity fields are read from the static MainActivity.mainUser. It must be set before
        // this runs, or reading its fields throws.
        User mainUser = MainActivity.mainUser;
        request.facebookId = mainUser.facebookId;
        request.name = mainUser.name;
        request.profileImageLink = mainUser.profileImageLink;
        request.uid = mainUser.uid;
        request.frameUrl = mainUser.frameUrl;
        // The whole LiveRoom object is embedded in the request and serialized with it.
        request.liveRoom = liveRoom;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v4-AddUserOnline")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    AddUserOnlineResponse response = GsonUtils.deserialize(result.getData().toString(), AddUserOnlineResponse.class);
                    // A reply with status "OK" goes to addUserSuccess. Every other non-null reply
                    // goes to checkPasswordFailed with the server message. A null reply triggers
                    // neither but is still returned.
                    if (response != null && response.status.equals("OK")) {
                        getView().addUserSuccess(response);
                    } else if (response != null) {
                        getView().checkPasswordFailed(response.message);
                    }
                    return response;
                });
    }

    /**
     * The numeric id is turned into text by concatenation (42 becomes "42") because the request
     * field is a String.
     */
    Task<FirebaseFuntionResponse> removeUser(long roomId) {
        RemoveUserOnLineRequest request = new RemoveUserOnLineRequest();
        request.roomId = roomId + "";

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_RemoveUserOnline")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    return GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * Sends a trimmed copy of the song rather than the caller's object. The copy keeps the name,
     * the two ids and the video id, and the caller's Song is never modified.
     */
    Task<FirebaseFuntionResponse> updateSong(String roomId, Song song) {
        Song tempSong = new Song();
        tempSong.songName = song.songName;
        tempSong.firebaseId = song.firebaseId;
        tempSong._id = song._id;
        tempSong.videoId = song.videoId;
        // Only the first entry of lyrics becomes selectedLyric. A null or empty list leaves
        // selectedLyric unset on the copy.
        if (song.lyrics != null && song.lyrics.size() > 0) {
            tempSong.selectedLyric = song.lyrics.get(0);
        }

        User tempUser = new User();
        // The owner is attached before its fields are filled. This still works because the song
        // holds the reference, so the later assignments appear when the request is serialized.
        tempSong.owner = tempUser;
        User mainUser = MainActivity.mainUser;
        tempUser.facebookId = mainUser.facebookId;
        tempUser.profileImageLink = mainUser.profileImageLink;
        tempUser.name = mainUser.name;
        // The owner is rebuilt from MainActivity.mainUser, including roomUserType, so that static
        // must be populated here too.
        tempUser.roomUserType = mainUser.roomUserType;
        tempUser.uid = mainUser.uid;

        // The copy's status is forced to 5 whatever status the input song had.
        tempSong.status = 5;
        AddSongRequest request = new AddSongRequest();
        request.roomId = roomId;
        request.song = tempSong;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-UpdateSongPK")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    return GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * Only roomId and facebookId are sent, wrapped in the block-comment request type. The reply is
     * parsed, any message is shown, and blockUserSuccess is called only on status "OK".
     */
    Task<FirebaseFuntionResponse> blockUser(Context context, User user, String roomId, String commentKey, String facebookId, String message, String originalText) {
        BlockCommentRequest request = new BlockCommentRequest();
        request.roomId = roomId;
        request.facebookId = facebookId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_BlockUser")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    // The hideProgress call above runs before getResult, so the progress indicator
                    // is cleared even when the call failed and getResult throws.
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    // Both the response and its message must be non-null for any feedback. A reply
                    // that has a status but no message produces neither the message nor the
                    // success callback.
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);
                        // Status is dereferenced without a null check, so a reply that carries a
                        // message is expected to carry a status too.
                        if (response.status.equals("OK")) {
                            getView().blockUserSuccess(user);
                        }
                    }
                    return response;
                });
    }

    /**
     * Same request and flow as blockUser, but against the comment function and with no success
     * callback. The view learns the outcome only through the displayed message and the returned
     * Task.
     */
    public Task<FirebaseFuntionResponse> blockComment(Context context, String roomId, String facebookId, String message, String originalText) {
        BlockCommentRequest request = new BlockCommentRequest();
        request.roomId = roomId;
        request.facebookId = facebookId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_BlockComment")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);
                    }
                    return response;
                });
    }

    /**
     * Same request shape as blockUser. After hiding the progress and showing any message, a status
     * of "OK" calls setAdminForUserSuccess with the given user.
     */
    public Task<FirebaseFuntionResponse> setAdminForUser(Context context, User user, String roomId, String commentKey, String facebookId, String message, String originalText) {
        BlockCommentRequest request = new BlockCommentRequest();
        request.roomId = roomId;
        request.facebookId = facebookId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_SetAdminForUser")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);
                        if (response.status.equals("OK")) {
                            getView().setAdminForUserSuccess(user);
                        }
                    }
                    return response;
                });
    }

    /**
     * Mirror of setAdminForUser against the cancel function. A status of "OK" calls
     * cancelAdminForUserSuccess with the given user.
     */
    public Task<FirebaseFuntionResponse> cancelAdminForUser(Context context, User user, String roomId, String commentKey,
                                                     String facebookId, String message, String originalText) {
        BlockCommentRequest request = new BlockCommentRequest();
        request.roomId = roomId;
        request.facebookId = facebookId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_CancelAdminForUser")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);
                        if (response.status.equals("OK")) {
                            getView().cancelAdminForUserSuccess(user);
                        }
                    }
                    return response;
                });
    }

    /**
     * Unlike its siblings, this method displays no message. The message must still be non-null,
     * and the status "OK", for setVipForUserSuccess to fire.
     */
    public Task<FirebaseFuntionResponse> setVipForUser(Context context, User user, String roomId, String commentKey, String facebookId, String message, String originalText) {
        BlockCommentRequest request = new BlockCommentRequest();
        request.roomId = roomId;
        request.facebookId = facebookId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_SetVipForUser")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    // The three conditions are evaluated left to right, so status is read only
                    // after the response and its message are known to be non-null.
                    if (response != null &&
                            response.message != null &&
                            response.status.equals("OK")) {
                        getView().setVipForUserSuccess(user);
                    }
                    return response;
                });
    }

    /**
     * Same request shape and continuation as cancelAdminForUser, against the v1_CancelVipForUser
     * function: progress is hidden, any message is shown, and an "OK" status notifies the view.
     */
    public Task<FirebaseFuntionResponse> cancelVipForUser(Context context, User user, String roomId, String commentKey, String facebookId, String message, String originalText) {
        BlockCommentRequest request = new BlockCommentRequest();
        request.roomId = roomId;
        request.facebookId = facebookId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_CancelVipForUser")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null &&
                            response.message != null) {
                        Utils.displayMessage(context, response.message);
                        if (response.status.equals("OK")) {
                            getView().cancelAdminForUserSuccess(user);
                        }
                    }
                    return response;
                });
    }

    /**
     * Sends the caller's whole Song object, not the trimmed copy updateSong builds. On "OK" the
     * view receives the song together with response.position from the reply.
     */
    public Task<FirebaseFuntionResponse> setTopSong(Context context, Song song, String roomId) {
        RemoveSongRequest request = new RemoveSongRequest();
        request.roomId = roomId;
        request.song = song;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-SetTopSongInPKQueue")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);
                        // Only the next statement is conditional because there are no braces; add
                        // braces before putting more success handling here.
                        if (response.status.equals("OK"))
                            getView().setTopSongSuccess(song, response.position);
                    }
                    return response;
                });
    }

    /**
     * The notify flag only controls whether the message is displayed. removeSongSuccess runs on
     * status "OK" in both cases.
     */
    public Task<FirebaseFuntionResponse> removeSong(boolean notify, Context context, String roomId, Song song) {
        RemoveSongRequest request = new RemoveSongRequest();
        request.roomId = roomId;
        request.song = song;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-RemoveSongPK")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        if (notify) {
                            Utils.displayMessage(context, response.message);
                        }
                        // compareTo(...) == 0 behaves like equals here for a non-null status.
                        if (response.status.compareTo("OK") == 0) {
                            getView().removeSongSuccess(song);
                        }
                    }
                    return response;
                });
    }

    /**
     * Always shows a non-null message. On "OK" it calls removeSongTempSuccess, which takes no
     * arguments, so the view is not told which song was removed.
     */
    public Task<FirebaseFuntionResponse> removeSongTemp(Context context, String roomId, Song song) {
        RemoveSongRequest request = new RemoveSongRequest();
        request.roomId = roomId;
        request.song = song;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-RemoveSongTempPK")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);
                        if (response.status.compareTo("OK") == 0) {
                            getView().removeSongTempSuccess();
                        }
                    }
                    return response;
                });
    }

    /**
     * Has no view callback, so an "OK" reply returns silently. A non-OK reply shows its message
     * only when notify is true.
     */
    public Task<FirebaseFuntionResponse> doneSong(boolean notify, Context context, String roomId, Song song) {
        RemoveSongRequest request = new RemoveSongRequest();
        request.roomId = roomId;
        request.song = song;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-DoneSongPK")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        if (response.status.compareTo("OK") != 0) {
                            // The early return hands back the same response as the final return;
                            // its only effect is to skip displayMessage when notify is false.
                            if (!notify)
                                return response;
                            Utils.displayMessage(context, response.message);
                        }
                    }
                    return response;
                });
    }

    /**
     * Same flow as doneSong against the stop function: progress is hidden, and a non-OK message is
     * shown only when notify is true.
     */
    public Task<FirebaseFuntionResponse> stopSong(boolean notify, Context context, String roomId, Song song) {
        RemoveSongRequest request = new RemoveSongRequest();
        request.roomId = roomId;
        request.song = song;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-StopSongPK")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        if (response.status.compareTo("OK") != 0) {
                            if (!notify)
                                return response;
                            Utils.displayMessage(context, response.message);
                        }
                    }
                    return response;
                });
    }

    /**
     * Use-case path. Both outcomes first hide the progress indicator, then pass the response to
     * renewLiveRoomSuccess or the error to showMessage.
     */
    public void renewLiveRoom(Context context, Long liveRoomId) {
        RenewLiveRoomRequest request = new RenewLiveRoomRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.liveRoomId = liveRoomId;

        renewLiveRoomUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(renewLiveRoomUseCase.onThread().subscribe(response -> {
            ((PKRoomActivity) context).hideProgress();
            getView().renewLiveRoomSuccess(response);
        }, error -> {
            ((PKRoomActivity) context).hideProgress();
            getView().showMessage(error);
        }));
    }

    /**
     * The given id is sent in the request's roomId field, and the parsed reply is returned with no
     * UI handling and no progress change.
     */
    public Task<FirebaseFuntionResponse> startMC(String userId) {
        AddMCRequest request = new AddMCRequest();
        request.roomId = userId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-StartMC")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    return GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * Mirror of startMC against the stop function; it returns the parsed reply without touching
     * the view.
     */
    public Task<FirebaseFuntionResponse> stopMC(String userId) {
        AddMCRequest request = new AddMCRequest();
        request.roomId = userId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-StopMC")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    return GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * Reports only failures. A non-OK reply that has a message is shown and startPKFailed is
     * called; success produces no callback here.
     */
    public Task<FirebaseFuntionResponse> startPK(Context context, Long livRoomId) {
        StartPKRequest request = new StartPKRequest();
        // Concatenation turns the Long into text, so 7 becomes "7"; a null Long would become
        // "null".
        request.roomId = "" + livRoomId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-StartPK")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        if (response.status.compareTo("OK") != 0) {
                            Utils.displayMessage(context, response.message);
                            getView().startPKFailed();
                        }
                    }
                    return response;
                });
    }

    /**
     * Two-step join. The use case request carries only the contest id, and liveRoomId is kept for
     * the follow-up registerCandidates call, which runs only on "OK".
     */
    public void joinLiveRoomContest(Context context, long liveRoomId, long liveRoomContestId) {
        JoinLiveRoomContestRequest request = new JoinLiveRoomContestRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.liveRoomContestId = liveRoomContestId;

        joinLiveRoomContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(joinLiveRoomContestUseCase.onThread().subscribe(response -> {
            // A null response or message falls through both branches, so hideProgress is not
            // called from here in that case.
            if (response != null && response.message != null) {
                if (response.status.compareTo("OK") == 0) {
                    // The Task from registerCandidates is not kept, because its continuation hides
                    // the progress and reports on its own. The return ends only this success
                    // lambda.
                    registerCandidates(context, liveRoomId);
                    return;
                }
                ((PKRoomActivity) context).hideProgress();
                Utils.displayMessage(context, response.message);
            }
        }, error -> {
            ((PKRoomActivity) context).hideProgress();
            getView().showMessage(error);
        }));
    }

    /**
     * Hides progress first, shows any message, and calls registerCandidatesSuccess on "OK". The
     * room id is sent as text.
     */
    public Task<FirebaseFuntionResponse> registerCandidates(Context context, long livRoomId) {
        RegisterCandidatesRequest request = new RegisterCandidatesRequest();
        request.roomId = "" + livRoomId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v4-RegisterCandidates")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);
                        if (response.status.compareTo("OK") == 0) {
                            getView().registerCandidatesSuccess();
                        }
                    }
                    return response;
                });
    }

    /**
     * Mirror of joinLiveRoomContest. It reuses JoinLiveRoomContestRequest with the unjoin use case
     * and chains into unregisterCandidates on "OK".
     */
    public void unjoinLiveRoomContest(Context context, long liveRoomId, long liveRoomContestId) {
        JoinLiveRoomContestRequest request = new JoinLiveRoomContestRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.liveRoomContestId = liveRoomContestId;

        unjoinLiveRoomContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(unjoinLiveRoomContestUseCase.onThread().subscribe(response -> {
            if (response != null && response.message != null) {
                if (response.status.compareTo("OK") == 0) {
                    // The primitive liveRoomId is boxed to Long for unregisterCandidates, and its
                    // continuation takes over the progress and messages.
                    unregisterCandidates(context, liveRoomId);
                    return;
                }
                ((PKRoomActivity) context).hideProgress();
                Utils.displayMessage(context, response.message);
            }
        }, error -> {
            ((PKRoomActivity) context).hideProgress();
            getView().showMessage(error);
        }));
    }

    /**
     * Same flow as registerCandidates against the unregister function, finishing with
     * unregisterCandidatesSuccess on "OK".
     */
    public Task<FirebaseFuntionResponse> unregisterCandidates(Context context, Long liveRoomId) {
        RegisterCandidatesRequest request = new RegisterCandidatesRequest();
        request.roomId = "" + liveRoomId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v4-UnregisterCandidates")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);
                        if (response.status.compareTo("OK") == 0) {
                            getView().unregisterCandidatesSuccess();
                        }
                    }
                    return response;
                });
    }

    public Task<FirebaseFuntionResponse> nextRound(Context context, String liveRoomContestId, String roomId) {
        return null;
    }

    /**
     * Holds the last page returned by getTopUsersInLiveRoom so a later call can send its cursor.
     * It starts null and is replaced on each successful reply.
     */
    TopUsersResponse getTopLiveRoomsResponse;

    /**
     * The index only decides whether a cursor is sent; its value is never sent. For example, index
     * 0 fetches the first page and stores it, then index 1 (or any positive value) sends that
     * stored page's cursor.
     */
    public void getTopUsersInLiveRoom(Context context, int type, long liveRoomId, int index) {
        TopUsersInLiveRoomRequest request = new TopUsersInLiveRoomRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.version = Utils.getVersionName(context);
        request.liveRoomId = liveRoomId;
        request.type = type;
        // Precondition: a positive index needs an earlier successful call, since otherwise
        // getTopLiveRoomsResponse is still null here.
        if (index > 0) {
            request.cursor = getTopLiveRoomsResponse.cursor;
        }

        topUsersInLiveRoomsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(topUsersInLiveRoomsUseCase.onThread().subscribe(response -> {
            // The reply is stored before the view sees it, so a view that immediately asks for the
            // next page reads the new cursor.
            getTopLiveRoomsResponse = response;
            ((PKRoomActivity) context).hideProgress();
            getView().getTopUsersInLiveRoomSuccess(response);
        }, error -> {
            ((PKRoomActivity) context).hideProgress();
            getView().showMessage(error);
        }));
    }

    /**
     * Two-step delete. The use case reuses JoinLiveRoomContestRequest with only the contest id,
     * and on "OK" deleteContest receives both ids as text.
     */
    public void deleteLiveRoomContest(Context context, long liveRoomId, long liveRoomContestId) {
        JoinLiveRoomContestRequest request = new JoinLiveRoomContestRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.liveRoomContestId = liveRoomContestId;

        deleteLiveRoomContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(deleteLiveRoomContestUseCase.onThread().subscribe(response -> {
            if (response != null && response.message != null) {
                if (response.status.compareTo("OK") == 0) {
                    // The argument order matches deleteContest's signature, contest id first and
                    // room id second; for example, 3 and 12 become "3" and "12".
                    deleteContest(context, liveRoomContestId + "", liveRoomId + "");
                    return;
                }
                ((PKRoomActivity) context).hideProgress();
                Utils.displayMessage(context, response.message);
            }
        }, error -> {
            ((PKRoomActivity) context).hideProgress();
            getView().showMessage(error);
        }));
    }

    /**
     * Sends the contest and room ids to the delete function, hides the progress first, shows any
     * message, and calls deleteContestSuccess on "OK".
     */
    public Task<FirebaseFuntionResponse> deleteContest(Context context, String liveRoomContestId, String roomId) {
        DeleteContestFirebaseRequest request = new DeleteContestFirebaseRequest();
        request.liveRoomContestId = liveRoomContestId;
        request.roomId = roomId;

        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v4-DeleteContest")
                .call(data)
                .continueWith(task -> {
                    ((PKRoomActivity) context).hideProgress();
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);
                        if (response.status.compareTo("OK") == 0) {
                            getView().deleteContestSuccess();
                        }
                    }
                    return response;
                });
    }


}
