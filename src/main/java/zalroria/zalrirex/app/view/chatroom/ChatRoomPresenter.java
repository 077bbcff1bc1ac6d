/*
 * Presents the chat-room screen's server actions and routes their results back to the attached
 * ChatRoomsView. It uses two call styles. Injected use cases get a serialized, signed request
 * through setParameters, are subscribed with onThread(), and the subscription is added to the
 * inherited compositeDisposable. The other style calls HTTPS functions through FirebaseFunctions:
 * the request JSON goes through DigitalSignature2.encryptForFirebase under the single key
 * "parameters", and a continueWith step parses the reply and may update the view. The only state
 * shared between calls is the stored top-users response, which later pages read their cursor from.
 */
package zalroria.zalrirex.app.view.chatroom;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.ArrayList;
import java.util.HashMap;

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
import zalroria.zalrirex.data.session.request.GetFriendsStatusRequest;
import zalroria.zalrirex.data.session.request.GetLyricRequest;
import zalroria.zalrirex.data.session.request.RemoveFriendRequest;
import zalroria.zalrirex.data.session.request.RemoveSongRequest;
import zalroria.zalrirex.data.session.request.RemoveUserOnLineRequest;
import zalroria.zalrirex.data.session.request.RenewLiveRoomRequest;
import zalroria.zalrirex.data.session.request.TopUsersInLiveRoomRequest;
import zalroria.zalrirex.data.session.request.UnblockNickRequest;
import zalroria.zalrirex.data.session.response.AddUserOnlineResponse;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.GetFriendsStatusUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase;
import zalroria.zalrirex.domain.session.TopUsersInLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;

/**
 * Each public operation builds a fresh request object, so calls do not share request state; apart
 * from getTopLiveRoomsResponse, the fields are only the injected use cases.
 */
public class ChatRoomPresenter extends Presenter<ChatRoomsView> {
    private RenewLiveRoomUseCase renewLiveRoomUseCase;
    private GetFriendsStatusUseCase getFriendsStatusUseCase;
    private RemoveFriendUseCase removeFriendUseCase;
    private AddFriendUseCase addFriendUseCase;
    private UnblockNickUseCase unblockNickUseCase;
    private TopUsersInLiveRoomsUseCase topUsersInLiveRoomsUseCase;
    /**
     * Holds the last successful top-users response. getTopUsersInLiveRoom overwrites it on success
     * and reads its cursor for follow-up pages, so it stays null until the first page arrives.
     */
    TopUsersResponse getTopLiveRoomsResponse;
    private GetLyricUseCase getLyricUseCase;
    private GetRecordingsUseCase getRecordingsUseCase;

    /**
     * Dependency injection supplies every use case; the constructor only stores them, so nothing
     * is requested until a method is called.
     */
    @Inject
    public ChatRoomPresenter(RemoveFriendUseCase removeFriendUseCase, AddFriendUseCase addFriendUseCase, UnblockNickUseCase unblockNickUseCase,
                             RenewLiveRoomUseCase renewLiveRoomUseCase,
                             GetFriendsStatusUseCase getFriendsStatusUseCase,
                             GetRecordingsUseCase getRecordingsUseCase,
                             TopUsersInLiveRoomsUseCase topUsersInLiveRoomsUseCase,
                             GetLyricUseCase getLyricUseCase) {
        this.unblockNickUseCase = unblockNickUseCase;
        this.getLyricUseCase = getLyricUseCase;
        this.getRecordingsUseCase = getRecordingsUseCase;
        this.removeFriendUseCase = removeFriendUseCase;
        this.addFriendUseCase = addFriendUseCase;
        this.renewLiveRoomUseCase = renewLiveRoomUseCase;
        this.getFriendsStatusUseCase = getFriendsStatusUseCase;
        this.topUsersInLiveRoomsUseCase = topUsersInLiveRoomsUseCase;
    }

    /**
     * Sends the given friend ids for a status check and passes the same list back to the view with
     * the response, so the view can match results to the ids it asked about.
     */
    public void getFriendsStatus(Context context, ArrayList<String> friends) {
        GetFriendsStatusRequest getFriendsStatusRequest = new GetFriendsStatusRequest();
        getFriendsStatusRequest.userId = Utils.getUserId(context);
        getFriendsStatusRequest.language = "en.yokara";
        getFriendsStatusRequest.platform = "ANDROID";
        getFriendsStatusRequest.packageName = "com.yokara.v2";
        getFriendsStatusRequest.friends = friends;
        // The request is serialized to JSON and passed through DigitalSignature.encryption before
        // setParameters. Parameters must be set before onThread() is subscribed, and the same
        // use-case instance is reused by all three friend-status methods.
        getFriendsStatusUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getFriendsStatusRequest)));
        // Success and failure both go to the view; errors are handed to showMessage unchanged.
        compositeDisposable.add(getFriendsStatusUseCase.onThread().subscribe(getFriendsStatusResponse -> {
            getView().getFriendsStatusSuccess(getFriendsStatusResponse, friends);
        }, throwable -> {
            getView().showMessage(throwable);
        }));
    }

    /**
     * Same request as getFriendsStatus, but the success callback gets the User the check was made
     * for instead of the friend list.
     */
    public void getFriendsStatusComment(Context context, ArrayList<String> friends, User user) {
        GetFriendsStatusRequest getFriendsStatusRequest = new GetFriendsStatusRequest();
        getFriendsStatusRequest.userId = Utils.getUserId(context);
        getFriendsStatusRequest.language = "en.yokara";
        getFriendsStatusRequest.platform = "ANDROID";
        getFriendsStatusRequest.packageName = "com.yokara.v2";
        getFriendsStatusRequest.friends = friends;
        getFriendsStatusUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getFriendsStatusRequest)));
        compositeDisposable.add(getFriendsStatusUseCase.onThread().subscribe(getFriendsStatusResponse -> {
            getView().getFriendsStatusCommentSuccess(getFriendsStatusResponse, user);
        }, throwable -> {
            getView().showMessage(throwable);
        }));
    }

    /**
     * Third variant of the friend-status request; its success callback gets only the response.
     */
    public void getFriendsStatusShowTime(Context context, ArrayList<String> friends) {
        GetFriendsStatusRequest getFriendsStatusRequest = new GetFriendsStatusRequest();
        getFriendsStatusRequest.userId = Utils.getUserId(context);
        getFriendsStatusRequest.language = "en.yokara";
        getFriendsStatusRequest.platform = "ANDROID";
        getFriendsStatusRequest.packageName = "com.yokara.v2";
        getFriendsStatusRequest.friends = friends;
        getFriendsStatusUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getFriendsStatusRequest)));
        compositeDisposable.add(getFriendsStatusUseCase.onThread().subscribe(getFriendsStatusResponse -> {
            getView().getFriendsStatusShowTimeSuccess(getFriendsStatusResponse);
        }, throwable -> {
            getView().showMessage(throwable);
        }));
    }

    /**
     * Unlike the friend-status requests, this request sets no packageName. The two id arguments
     * fill fromFacebookId and toFacebookId, and the User is handed back to the view on success.
     */
    public void removeFriend(Context context, String fromaFebookId, String password, String toaFebookId, User user) {
        RemoveFriendRequest removeFriendRequest = new RemoveFriendRequest();
        removeFriendRequest.userId = Utils.getUserId(context);
        removeFriendRequest.language = "en.yokara";
        removeFriendRequest.platform = "ANDROID";
        removeFriendRequest.fromFacebookId = fromaFebookId;
        removeFriendRequest.password = password;
        removeFriendRequest.toFacebookId = toaFebookId;
        // Signed with DigitalSignature.encryption, the same scheme as the friend-status and lyric
        // requests.
        removeFriendUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(removeFriendRequest)));
        compositeDisposable.add(removeFriendUseCase.onThread().subscribe(removeFriendResponse -> {
            getView().removeFriendSuccess(removeFriendResponse, user);
        }, throwable -> {
            getView().showMessage(throwable);
        }));
    }

    /**
     * Mirrors removeFriend with the add-friend use case: same fields, same signing, and the User
     * is passed through to addFriendSuccess.
     */
    public void addFriend(Context context, String fromaFebookId, String password, String toaFebookId, User user) {
        AddFriendRequest addFriendRequest = new AddFriendRequest();
        addFriendRequest.userId = Utils.getUserId(context);
        addFriendRequest.language = "en.yokara";
        addFriendRequest.platform = "ANDROID";
        addFriendRequest.fromFacebookId = fromaFebookId;
        addFriendRequest.password = password;
        addFriendRequest.toFacebookId = toaFebookId;
        addFriendUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(addFriendRequest)));
        compositeDisposable.add(addFriendUseCase.onThread().subscribe(addFriendResponse -> {
            getView().addFriendSuccess(addFriendResponse, user);
        }, throwable -> {
            getView().showMessage(throwable);
        }));
    }

    /**
     * The success handler is empty, so the view hears from this call only when it fails.
     */
    public void unBlockNick(Context context, String unblockedUserId) {
        UnblockNickRequest unblockNickRequest = new UnblockNickRequest();
        unblockNickRequest.userId = Utils.getUserId(context);
        unblockNickRequest.language = "en.yokara";
        unblockNickRequest.platform = "ANDROID";
        unblockNickRequest.packageName = "com.yokara.v2";
        unblockNickRequest.unblockedUserId = unblockedUserId;
        // Unlike the friend requests, this one is signed with DigitalSignature2.encryption.
        unblockNickUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(unblockNickRequest)));
        compositeDisposable.add(unblockNickUseCase.onThread().subscribe(unblockNickResponse -> {

        }, throwable -> {
            getView().showMessage(throwable);
        }));
    }

    /**
     * The addSong flag is not sent; it is passed through to getLyricSuccess so the view knows why
     * the lyric was fetched.
     */
    void getLyric(Context context, String lyricKey, boolean addSong) {
        GetLyricRequest getLyricRequest = new GetLyricRequest();
        getLyricRequest.userId = Utils.getUserId(context);
        getLyricRequest.lyricKey = lyricKey;
        getLyricUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getLyricRequest)));
        compositeDisposable.add(getLyricUseCase.onThread().subscribe(getLyricResponse -> {
            getView().getLyricSuccess(getLyricResponse, addSong);
        }, throwable -> {
            // A failure calls getLyricFailed without the throwable, rather than showMessage as
            // most other use-case calls do.
            getView().getLyricFailed();
        }));
    }

    /**
     * Casts the callable's data object straight to FirebaseFuntionResponse instead of parsing a
     * JSON string. getResult() throws if the task failed, and the cast throws if the data is
     * another type.
     */
    private static FirebaseFuntionResponse parseRemoveStatus(Task<HttpsCallableResult> task) throws Exception {
        return (FirebaseFuntionResponse) task.getResult().getData();
    }

    /**
     * Returns the Task, so callers can chain on the parsed response. The only view effect here is
     * a message when the server reports FAILED.
     */
    Task<FirebaseFuntionResponse> addComment(Context context, String message, String roomId, String name, String profileImageLink) {
        AddCommentRequest addCommentRequest = new AddCommentRequest();
        addCommentRequest.message = message;
        addCommentRequest.roomId = roomId;
        // The name argument is stored in commentId and profileImageLink in targetId, as the
        // request fields stand.
        addCommentRequest.commentId = name;
        addCommentRequest.targetId = profileImageLink;
        HashMap<String, String> params = new HashMap<>();
        // Every callable in this class sends a one-entry map whose "parameters" value is the
        // signed JSON of its request.
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(addCommentRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v2_AddComment")
                .call(params).continueWith(task -> {
                    // Task.continueWith without an executor runs on the main thread, so showing a
                    // message here is allowed. If the call failed, getResult() throws and the
                    // returned Task fails with that exception.
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    // Only an explicit "FAILED" status shows a message. A null response, or any
                    // other status, returns silently and leaves handling to the caller.
                    if (res != null && res.status.equals("FAILED")) {
                        Utils.displayMessage(context, res.message);
                    }
                    return res;
                });
    }

    /**
     * Same shape as addComment, but the request carries only roomId.
     */
    Task<FirebaseFuntionResponse> addMC(Context context, String roomId) {
        AddMCRequest addMCRequest = new AddMCRequest();
        addMCRequest.roomId = roomId;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(addMCRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_AddMC")
                .call(params).continueWith(task -> {
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    // A FAILED status shows the server message; the parsed response is returned
                    // either way.
                    if (res != null && res.status.equals("FAILED")) {
                        Utils.displayMessage(context, res.message);
                    }
                    return res;
                });
    }

    /**
     * Reuses AddMCRequest, since only roomId is needed, but calls a different function. Nothing is
     * shown to the user; the caller reads the returned response.
     */
    Task<FirebaseFuntionResponse> removeMC(Context context, String roomId) {
        AddMCRequest removeMCRequest = new AddMCRequest();
        removeMCRequest.roomId = roomId;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(removeMCRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_RemoveMC")
                .call(params).continueWith(task -> {
                    return GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * Registers the current user as online in the given live room. The view is told directly from
     * the continuation, and the response is also returned to the caller.
     */
    Task<AddUserOnlineResponse> addUserOnline(Context context, LiveRoom liveRoom) {
        AddUserOnLineRequest addUserOnLineRequest = new AddUserOnLineRequest();
        addUserOnLineRequest.userId = Utils.getUserId(context);
        addUserOnLineRequest.language = "en.yokara";
        addUserOnLineRequest.platform = "ANDROID";
        addUserOnLineRequest.packageName = "com.yokara.v2";
        addUserOnLineRequest.version = Utils.getVersionName(context);
        // MainActivity.mainUser is a static field read at call time. It must already be set, or
        // these reads throw NullPointerException before any request is sent.
        addUserOnLineRequest.facebookId = MainActivity.mainUser.facebookId;
        addUserOnLineRequest.name = MainActivity.mainUser.name;
        addUserOnLineRequest.profileImageLink = MainActivity.mainUser.profileImageLink;
        addUserOnLineRequest.uid = MainActivity.mainUser.uid;
        addUserOnLineRequest.frameUrl = MainActivity.mainUser.frameUrl;
        addUserOnLineRequest.liveRoom = liveRoom;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(addUserOnLineRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v4-AddUserOnline")
                .call(params).continueWith(task -> {
                    // The reply is parsed as AddUserOnlineResponse, not the generic response type
                    // used by the other callables.
                    AddUserOnlineResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), AddUserOnlineResponse.class);
                    // Status "OK" goes to addUserSuccess. Any other non-null response is treated
                    // as a rejected entry and its message goes to checkPasswordFailed. A null
                    // parse reaches neither callback.
                    if (res != null && res.status.equals("OK")) {
                        getView().addUserSuccess(res);
                    } else if (res != null) {
                        getView().checkPasswordFailed(res.message);
                    }
                    return res;
                });
    }

    /**
     * Takes the numeric room id, not a Context or LiveRoom, and returns the parsed response
     * without touching the view.
     */
    Task<FirebaseFuntionResponse> removeUser(long liveRoomId) {
        RemoveUserOnLineRequest removeUserOnLineRequest = new RemoveUserOnLineRequest();
        // Concatenating with "" turns the long into its decimal text; for example, 42L becomes
        // "42" in the roomId field.
        removeUserOnLineRequest.roomId = liveRoomId + "";
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(removeUserOnLineRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_RemoveUserOnline")
                .call(params).continueWith(task -> {
                    // As with the other callables here, the data is read as a JSON string and
                    // parsed.
                    return GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * Sends a trimmed copy of the song rather than the caller's object, so only the fields copied
     * below reach the server and the argument is not changed.
     */
    Task<FirebaseFuntionResponse> updateSong(String roomId, Song song) {
        Song newSong = new Song();
        newSong.songName = song.songName;
        newSong.firebaseId = song.firebaseId;
        newSong._id = song._id;
        newSong.videoId = song.videoId;
        // Only the first lyric is sent as selectedLyric. With lyrics [a, b], a is chosen; a null
        // or empty list leaves selectedLyric unset.
        if (song.lyrics != null && song.lyrics.size() > 0) {
            newSong.selectedLyric = song.lyrics.get(0);
        }
        // The owner is rebuilt from MainActivity.mainUser, not taken from the incoming song, so
        // the update is always attributed to the current user.
        User owner = new User();
        newSong.owner = owner;
        newSong.owner.facebookId = MainActivity.mainUser.facebookId;
        newSong.owner.profileImageLink = MainActivity.mainUser.profileImageLink;
        newSong.owner.name = MainActivity.mainUser.name;
        newSong.owner.roomUserType = MainActivity.mainUser.roomUserType;
        newSong.owner.uid = MainActivity.mainUser.uid;
        // Status is fixed at 5 for every update sent through this method.
        newSong.status = 5;
        AddSongRequest addSongRequest = new AddSongRequest();
        addSongRequest.roomId = roomId;
        addSongRequest.song = newSong;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(addSongRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_UpdateSong")
                .call(params).continueWith(task -> {
                    // The data is parsed from a JSON string, as in removeUser.
                    return GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * Of the arguments, only roomId and targetUserId reach the request (as roomId and facebookId).
     * targetUser is kept for the success callback. Context must be a ChatRoomActivity, because the
     * continuation casts it to hide the progress indicator.
     */
    Task<FirebaseFuntionResponse> blockUser(Context context, User targetUser, String roomId, String chatMessage, String targetUserId, String targetUserName, String byUserId) {
        BlockCommentRequest blockMCRequest = new BlockCommentRequest();
        blockMCRequest.roomId = roomId;
        blockMCRequest.facebookId = targetUserId;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(blockMCRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_BlockUser")
                .call(params).continueWith(task -> {
                    ((ChatRoomActivity) context).hideProgress();
                    // Progress is hidden before getResult() is read, so it is cleared even when
                    // the call failed and the continuation then throws.
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (res != null && res.message != null) {
                        Utils.displayMessage(context, res.message);
                        // The view is told of the block only when a message came back and the
                        // status is exactly "OK". A response without a message skips both the
                        // toast and the callback.
                        if (res.status.equals("OK")) {
                            getView().blockUserSuccess(targetUser);
                        }
                    }
                    return res;
                });
    }

    /**
     * Same request and progress handling as blockUser against a different function. It shows the
     * server message but has no success callback into the view.
     */
    public Task<FirebaseFuntionResponse> blockComment(Context context, String roomId, String targetUserId, String chatMessage, String targetUserName) {
        BlockCommentRequest blockMCRequest = new BlockCommentRequest();
        blockMCRequest.roomId = roomId;
        blockMCRequest.facebookId = targetUserId;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(blockMCRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_BlockComment")
                .call(params).continueWith(task -> {
                    ((ChatRoomActivity) context).hideProgress();
                    // Parsing and the message check follow blockUser; the parsed response is
                    // returned for the caller to inspect.
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (res != null && res.message != null) {
                        Utils.displayMessage(context, res.message);
                    }
                    return res;
                });
    }

    /**
     * Same pattern as blockUser: the request carries roomId and targetUserId, progress is hidden
     * first, and the message is shown whenever one is present.
     */
    public Task<FirebaseFuntionResponse> setAdminForUser(Context context, User targetUser, String roomId, String chatMessage, String targetUserId, String targetUserName, String byUserId) {
        BlockCommentRequest blockMCRequest = new BlockCommentRequest();
        blockMCRequest.roomId = roomId;
        blockMCRequest.facebookId = targetUserId;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(blockMCRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_SetAdminForUser")
                .call(params).continueWith(task -> {
                    ((ChatRoomActivity) context).hideProgress();
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (res != null && res.message != null) {
                        Utils.displayMessage(context, res.message);
                        if (res.status.equals("OK")) {
                            // The targetUser argument, not anything parsed from the response, is
                            // what the view receives.
                            getView().setAdminForUserSuccess(targetUser);
                        }
                    }
                    return res;
                });
    }

    /**
     * Mirror of setAdminForUser calling the cancel function; it reports success through
     * cancelAdminForUserSuccess.
     */
    public Task<FirebaseFuntionResponse> cancelAdminForUser(Context context, User targetUser, String roomId, String chatMessage, String targetUserId, String targetUserName, String byUserId) {
        BlockCommentRequest blockMCRequest = new BlockCommentRequest();
        blockMCRequest.roomId = roomId;
        blockMCRequest.facebookId = targetUserId;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(blockMCRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_CancelAdminForUser")
                .call(params).continueWith(task -> {
                    ((ChatRoomActivity) context).hideProgress();
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (res != null && res.message != null) {
                        Utils.displayMessage(context, res.message);
                        if (res.status.equals("OK")) {
                            getView().cancelAdminForUserSuccess(targetUser);
                        }
                    }
                    return res;
                });
    }

    /**
     * Same request shape as the admin methods against the VIP function. Unlike them, it shows no
     * message; the view hears only of an "OK" result.
     */
    public Task<FirebaseFuntionResponse> setVipForUser(Context context, User targetUser, String roomId, String chatMessage, String targetUserId, String targetUserName, String byUserId) {
        BlockCommentRequest blockMCRequest = new BlockCommentRequest();
        blockMCRequest.roomId = roomId;
        blockMCRequest.facebookId = targetUserId;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(blockMCRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_SetVipForUser")
                .call(params).continueWith(task -> {
                    ((ChatRoomActivity) context).hideProgress();
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    // The message must still be non-null for the success callback to run, even
                    // though it is never displayed here.
                    if (res != null && res.message != null) {
                        if (res.status.equals("OK")) {
                            getView().setVipForUserSuccess(targetUser);
                        }
                    }
                    return res;
                });
    }

    /**
     * Calls the cancel-VIP function with the same request shape. On an "OK" result it shows the
     * message and calls cancelAdminForUserSuccess with the target user.
     */
    public Task<FirebaseFuntionResponse> cancelVipForUser(Context context, User targetUser, String roomId, String chatMessage, String targetUserId, String targetUserName, String byUserId) {
        BlockCommentRequest blockMCRequest = new BlockCommentRequest();
        blockMCRequest.roomId = roomId;
        blockMCRequest.facebookId = targetUserId;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(blockMCRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_CancelVipForUser")
                .call(params).continueWith(task -> {
                    ((ChatRoomActivity) context).hideProgress();
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (res != null && res.message != null) {
                        Utils.displayMessage(context, res.message);
                        if (res.status.equals("OK")) {
                            getView().cancelAdminForUserSuccess(targetUser);
                        }
                    }
                    return res;
                });
    }

    /**
     * Reuses RemoveSongRequest to carry roomId and the full song object.
     */
    public Task<FirebaseFuntionResponse> setTopSong(Context context, Song song, String roomId) {
        RemoveSongRequest setTopSongRequest = new RemoveSongRequest();
        setTopSongRequest.roomId = roomId;
        setTopSongRequest.song = song;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(setTopSongRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_SetTopSongInQueue")
                .call(params).continueWith(task -> {
                    ((ChatRoomActivity) context).hideProgress();
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (res != null && res.message != null) {
                        Utils.displayMessage(context, res.message);
                        if (res.status.equals("OK")) {
                            // The server-supplied position is forwarded with the song, so the view
                            // can place it in its queue.
                            getView().setTopSongSuccess(song, res.position);
                        }
                    }
                    return res;
                });
    }

    /**
     * hasHostPermission is not sent to the server; it only decides whether a failure message is
     * shown locally.
     */
    public Task<FirebaseFuntionResponse> removeSong(boolean hasHostPermission, Context context, String roomId, Song song) {
        RemoveSongRequest removeSongRequest = new RemoveSongRequest();
        removeSongRequest.roomId = roomId;
        removeSongRequest.song = song;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(removeSongRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_RemoveSong")
                .call(params).continueWith(task -> {
                    ((ChatRoomActivity) context).hideProgress();
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (res != null && res.message != null) {
                        // compareTo("OK") == 0 is the same test as equals("OK"), so this checks
                        // for exactly "OK".
                        if (res.status.compareTo("OK") == 0) {
                            getView().removeSongSuccess();
                        } else if (hasHostPermission) {
                            Utils.displayMessage(context, res.message);
                        }
                    }
                    return res;
                });
    }

    /**
     * Identical flow to removeSong against the done-song function. Success uses the same
     * removeSongSuccess callback, so the view cannot tell the two apart.
     */
    public Task<FirebaseFuntionResponse> doneSong(boolean hasHostPermission, Context context, String roomId, Song song) {
        RemoveSongRequest removeSongRequest = new RemoveSongRequest();
        removeSongRequest.roomId = roomId;
        removeSongRequest.song = song;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(removeSongRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_DoneSong")
                .call(params).continueWith(task -> {
                    ((ChatRoomActivity) context).hideProgress();
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (res != null && res.message != null) {
                        if (res.status.compareTo("OK") == 0) {
                            getView().removeSongSuccess();
                        } else if (hasHostPermission) {
                            Utils.displayMessage(context, res.message);
                        }
                    }
                    return res;
                });
    }

    /**
     * Third song-queue action with the same request, permission rule and removeSongSuccess
     * callback, calling the stop-song function.
     */
    public Task<FirebaseFuntionResponse> stopSong(boolean hasHostPermission, Context context, String roomId, Song song) {
        RemoveSongRequest removeSongRequest = new RemoveSongRequest();
        removeSongRequest.roomId = roomId;
        removeSongRequest.song = song;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(removeSongRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-StopSong")
                .call(params).continueWith(task -> {
                    ((ChatRoomActivity) context).hideProgress();
                    FirebaseFuntionResponse res = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (res != null && res.message != null) {
                        if (res.status.compareTo("OK") == 0) {
                            getView().removeSongSuccess();
                        } else if (hasHostPermission) {
                            Utils.displayMessage(context, res.message);
                        }
                    }
                    return res;
                });
    }

    /**
     * Context must be a ChatRoomActivity, because both handlers cast it to hide progress. Signing
     * uses DigitalSignature2.encryption, unlike the friend requests.
     */
    public void renewLiveRoom(Context context, Long liveRoomId) {
        RenewLiveRoomRequest renewLiveRoomRequest = new RenewLiveRoomRequest();
        renewLiveRoomRequest.userId = Utils.getUserId(context);
        renewLiveRoomRequest.language = "en.yokara";
        renewLiveRoomRequest.platform = "ANDROID";
        renewLiveRoomRequest.packageName = "com.yokara.v2";
        renewLiveRoomRequest.liveRoomId = liveRoomId;
        renewLiveRoomUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(renewLiveRoomRequest)));
        // Progress is hidden on success and on error alike, before the view is updated, so the
        // indicator never stays up after the call ends.
        compositeDisposable.add(renewLiveRoomUseCase.onThread().subscribe(renewLiveRoomResponse -> {
            ((ChatRoomActivity) context).hideProgress();
            getView().renewLiveRoomSuccess(renewLiveRoomResponse);
        }, throwable -> {
            ((ChatRoomActivity) context).hideProgress();
            getView().showMessage(throwable);
        }));
    }

    /**
     * Returns only the parsed response; starting MC has no view or progress side effects here, so
     * callers must react to the Task themselves.
     */
    public Task<FirebaseFuntionResponse> startMC(String roomId) {
        AddMCRequest addMCRequest = new AddMCRequest();
        addMCRequest.roomId = roomId;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(addMCRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-StartMC")
                .call(params).continueWith(task -> {
                    return GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * Counterpart of startMC with the same request shape and no UI side effects.
     */
    public Task<FirebaseFuntionResponse> stopMC(String roomId) {
        AddMCRequest addMCRequest = new AddMCRequest();
        addMCRequest.roomId = roomId;
        HashMap<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(addMCRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-StopMC")
                .call(params).continueWith(task -> {
                    return GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    /**
     * The int cursor argument is only tested for being positive; its value is never sent. For a
     * first page pass 0, and for later pages any value above 0.
     */
    public void getTopUsersInLiveRoom(Context context, int type, long liveRoomId, int cursor) {
        TopUsersInLiveRoomRequest topLiveRoomsRequest = new TopUsersInLiveRoomRequest();
        topLiveRoomsRequest.userId = Utils.getUserId(context);
        topLiveRoomsRequest.language = "en.yokara";
        topLiveRoomsRequest.platform = "ANDROID";
        topLiveRoomsRequest.version = Utils.getVersionName(context);
        topLiveRoomsRequest.liveRoomId = liveRoomId;
        topLiveRoomsRequest.type = type;
        // Follow-up pages continue from the cursor of the last response
        if (cursor > 0) {
            // With cursor above 0 and no earlier successful response, getTopLiveRoomsResponse is
            // still null and this read throws. A follow-up page therefore has to come after a
            // first page that succeeded.
            topLiveRoomsRequest.cursor = getTopLiveRoomsResponse.cursor;
        }
        topUsersInLiveRoomsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(topLiveRoomsRequest)));
        compositeDisposable.add(topUsersInLiveRoomsUseCase.onThread().subscribe(usersInLiveRoomResponse -> {
            // Stored before the view is told, so a request for the next page made from inside the
            // success callback already sees this response's cursor.
            getTopLiveRoomsResponse = usersInLiveRoomResponse;
            ((ChatRoomActivity) context).hideProgress();
            getView().getTopUsersInLiveRoomSuccess(usersInLiveRoomResponse);
        }, throwable -> {
            ((ChatRoomActivity) context).hideProgress();
            getView().showMessage(throwable);
        }));
    }
}
