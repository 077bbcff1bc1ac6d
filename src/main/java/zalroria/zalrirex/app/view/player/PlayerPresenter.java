/*
 * Sends the player screen's server requests and reports each outcome to a PlayerView. Five methods
 * share one pattern. Each fills a request with the current user id and fixed client strings,
 * serializes it to JSON, encrypts it and passes the ciphertext to a use case with setParameters.
 * It then subscribes and adds the subscription to compositeDisposable. Each use case holds its
 * parameters between calls, so setParameters must come before onThread, and a new call replaces
 * the previous parameters. Comment removal instead calls a Firebase callable function and returns
 * its Task.
 */
package zalroria.zalrirex.app.view.player;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.AddFriendRequest;
import zalroria.zalrirex.data.session.request.BlockNickRequest;
import zalroria.zalrirex.data.session.request.BlockNickResponse;
import zalroria.zalrirex.data.session.request.GetRecordingRequest;
import zalroria.zalrirex.data.session.request.RemoveCommentRecordingRequest;
import zalroria.zalrirex.data.session.request.SendCommentRequest;
import zalroria.zalrirex.data.session.request.SendLikeRequest;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.SendCommentResponse;
import zalroria.zalrirex.data.session.response.SendLikeResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.BlockNickUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.SendCommentUseCase;
import zalroria.zalrirex.domain.session.SendLikeUseCase;

public class PlayerPresenter extends Presenter<PlayerView> {

    /**
     * Injected use cases, one per request type; each instance is reused for every call of its
     * method.
     */
    private SendCommentUseCase sendCommentUseCase;
    private SendLikeUseCase sendLikeUseCase;
    private AddFriendUseCase addFriendUseCase;
    private GetRecordingUseCase getRecordingUseCase;
    private BlockNickUseCase blockNickUseCase;

    @Inject
    public PlayerPresenter(SendCommentUseCase sendCommentUseCase, SendLikeUseCase sendLikeUseCase, AddFriendUseCase addFriendUseCase, BlockNickUseCase blockNickUseCase, GetRecordingUseCase getRecordingUseCase) {
        this.sendCommentUseCase = sendCommentUseCase;
        this.sendLikeUseCase = sendLikeUseCase;
        this.addFriendUseCase = addFriendUseCase;
        this.getRecordingUseCase = getRecordingUseCase;
        this.blockNickUseCase = blockNickUseCase;
    }

    /**
     * Posts commentContent on recordingId and passes level1CommentId through unchanged. On error
     * the view gets sendCommentFailed first, then showMessage with the throwable.
     */
    public void sendComment(Context context, String commentContent, String level1CommentId, String recordingId) {
        SendCommentRequest sendCommentRequest = new SendCommentRequest();
        sendCommentRequest.userId = Utils.getUserId(context);
        sendCommentRequest.language = "en.yokara";
        sendCommentRequest.platform = "ANDROID";
        sendCommentRequest.packageName = "com.yokara.v2";
        sendCommentRequest.recordingId = recordingId;
        sendCommentRequest.commentContent = commentContent;
        sendCommentRequest.level1CommentId = level1CommentId;

        // The use case receives the DigitalSignature2 ciphertext of the JSON, not the request
        // object itself.
        String publicKeyContent = DigitalSignature2.encryption(GsonUtils.serialize(sendCommentRequest));
        sendCommentUseCase.setParameters(publicKeyContent);

        compositeDisposable.add(sendCommentUseCase.onThread()
                .subscribe(sendCommentResponse -> {
                    getView().sendCommentSuccess(sendCommentResponse);
                }, throwable -> {
                    getView().sendCommentFailed();
                    getView().showMessage(throwable);
                }));
    }

    /**
     * Likes recordingId for the current user. On failure it calls sendLikeFailed before
     * showMessage, in the same order as sendComment.
     */
    public void sendLike(Context context, String recordingId) {
        SendLikeRequest sendLikeRequest = new SendLikeRequest();
        sendLikeRequest.userId = Utils.getUserId(context);
        sendLikeRequest.language = "en.yokara";
        sendLikeRequest.platform = "ANDROID";
        sendLikeRequest.packageName = "com.yokara.v2";
        sendLikeRequest.recordingId = recordingId;

        String publicKeyContent = DigitalSignature2.encryption(GsonUtils.serialize(sendLikeRequest));
        sendLikeUseCase.setParameters(publicKeyContent);

        compositeDisposable.add(sendLikeUseCase.onThread()
                .subscribe(sendLikeResponse -> {
                    getView().sendLikeSuccess(sendLikeResponse);
                }, throwable -> {
                    getView().sendLikeFailed();
                    getView().showMessage(throwable);
                }));
    }

    /**
     * Unlike the other requests, this one is encrypted with DigitalSignature and carries no
     * packageName. The User argument is not sent; it is only handed back to addFriendSuccess.
     * Errors reach the view only through showMessage.
     */
    public void addFriend(Context context, String fromFacebookId, String password, String toFacebookId, User data) {
        AddFriendRequest addFriendRequest = new AddFriendRequest();
        addFriendRequest.userId = Utils.getUserId(context);
        addFriendRequest.language = "en.yokara";
        addFriendRequest.platform = "ANDROID";

        addFriendRequest.fromFacebookId = fromFacebookId;
        addFriendRequest.password = password;
        addFriendRequest.toFacebookId = toFacebookId;
        String publicKeyContent = DigitalSignature.encryption(GsonUtils.serialize(addFriendRequest));
        addFriendUseCase.setParameters(publicKeyContent);

        compositeDisposable.add(addFriendUseCase.onThread()
                .subscribe(addFriendResponse -> {
                    getView().addFriendSuccess(addFriendResponse, data);
                }, throwable -> getView().showMessage(throwable)));
    }

    /**
     * The request carries only userId, recordingId and language; no platform or package fields are
     * set.
     */
    public void getRecording(Context context, String recordingId) {
        GetRecordingRequest getRecordingRequest = new GetRecordingRequest();
        getRecordingRequest.userId = Utils.getUserId(context);
        getRecordingRequest.recordingId = recordingId;
        getRecordingRequest.language = "en.yokara";
        String publicKeyContent = DigitalSignature2.encryption(GsonUtils.serialize(getRecordingRequest));
        getRecordingUseCase.setParameters(publicKeyContent);

        compositeDisposable.add(getRecordingUseCase.onThread()
                .subscribe(getRecordingResponse -> {
                    getView().getRecordingSuccess(getRecordingResponse);
                }, throwable -> getView().showMessage(throwable)));
    }

    /**
     * The blocked user is taken from the comment's userId. The same Comment is handed back to
     * blockNickSuccess so the view knows which entry the result belongs to.
     */
    public void blockNick(Context context, Comment data) {
        BlockNickRequest blockNickRequest = new BlockNickRequest();
        blockNickRequest.userId = Utils.getUserId(context);
        blockNickRequest.language = "en.yokara";
        blockNickRequest.platform = "ANDROID";
        blockNickRequest.packageName = "com.yokara.v2";
        blockNickRequest.blockedUserId = data.userId;

        String publicKeyContent = DigitalSignature2.encryption(GsonUtils.serialize(blockNickRequest));
        blockNickUseCase.setParameters(publicKeyContent);

        compositeDisposable.add(blockNickUseCase.onThread()
                .subscribe(blockNickResponse -> {
                    getView().blockNickSuccess(blockNickResponse, data);
                }, throwable -> getView().showMessage(throwable)));

    }

    /**
     * Builds the request from the comment's Firebase id and parent comment id, encrypts it with
     * encryptForFirebase and sends it under the "parameters" key to the
     * "v5-RemoveCommentRecording" callable. Returning the continuation lets the caller chain on
     * the parsed response.
     */
    public Task<FirebaseFuntionResponse> removeComment(Context context, Comment commentItem, Long recordingId) {
        RemoveCommentRecordingRequest removeCommentRecordingRequest = new RemoveCommentRecordingRequest();
        removeCommentRecordingRequest.firebaseId = commentItem.idFirebase;
        removeCommentRecordingRequest.parentCommentId = commentItem.parentCommentId;
        removeCommentRecordingRequest.recordingId = recordingId;

        final HashMap<String, Object> data = new HashMap<>();

        String encryrption = DigitalSignature2.encryptForFirebase(GsonUtils.serialize(removeCommentRecordingRequest));
        data.put("parameters", encryrption);

        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-RemoveCommentRecording")
                .call(data)
                .continueWith(task -> {
                    // getResult throws when the callable failed, so the returned Task fails with
                    // that error and neither view callback runs.
                    HttpsCallableResult result = (HttpsCallableResult) task.getResult();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    // When parsing yields null, nothing is shown and the Task completes with null.
                    if (response != null) {
                        // Only status "OK" removes the comment in the view; any other status shows
                        // the server's message as a toast-style notice through
                        // Utils.displayMessage.
                        if (response.status.equals("OK")) {
                            getView().removeCommentSuccess(commentItem);
                        } else {
                            Utils.displayMessage(context, response.message);
                        }
                    }
                    return response;
                });
    }

}
