/*
 * Presenter for the private-chat screen, sending requests over two paths. Push, block and unblock
 * build a request, serialize it with GsonUtils, encrypt it with DigitalSignature2.encryption and
 * pass it to a use case through setParameters. They then subscribe to onThread() and add that
 * subscription to the compositeDisposable inherited from Presenter. The other calls encrypt their
 * request with encryptForFirebase, send it under the "parameters" key to a named Firebase HTTPS
 * callable, and parse the returned data into a FirebaseFuntionResponse. Those return a Task for
 * the caller to chain, and only removeConversation and changeStatusMessage update the view
 * themselves.
 */
package zalroria.zalrirex.app.view.chatprivate;

import android.content.Context;
import android.util.Log;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.BlockNickRequest;
import zalroria.zalrirex.data.session.request.ChangeIsReadConversationRequest;
import zalroria.zalrirex.data.session.request.ChangeStatusMessageRequest;
import zalroria.zalrirex.data.session.request.PushNotificationChatRequest;
import zalroria.zalrirex.data.session.request.PushNotificationRequest;
import zalroria.zalrirex.data.session.request.RemoveConversationRequest;
import zalroria.zalrirex.data.session.request.SendMessageRequest;
import zalroria.zalrirex.data.session.request.UnblockNickRequest;
import zalroria.zalrirex.data.session.request.UpdateOnlineStatusRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.BlockNickUseCase;
import zalroria.zalrirex.domain.session.PushNotiUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;

public class ChatPrivatePresenter extends Presenter<ChatPrivateView> {
    /**
     * Use cases for the RxJava path; each gets its encrypted parameters through setParameters just
     * before it is subscribed.
     */
    private PushNotiUseCase pushNotiUseCase;
    private UnblockNickUseCase unblockNickUseCase;
    private BlockNickUseCase blockNickUseCase;


    /**
     * Receives the three use cases by injection; ChatPrivatePresenter_Factory calls this
     * constructor.
     */
    @Inject
    public ChatPrivatePresenter(PushNotiUseCase pushNotiUseCase, UnblockNickUseCase unblockNickUseCase, BlockNickUseCase blockNickUseCase) {
        this.pushNotiUseCase = pushNotiUseCase;
        this.unblockNickUseCase = unblockNickUseCase;
        this.blockNickUseCase = blockNickUseCase;
    }


    /**
     * Asks the server to notify toFacebookId of a private message from the main user, read from
     * MainActivity.mainUser, so mainUser must already be set. Both subscribe callbacks are empty,
     * so neither the result nor any error reaches the view.
     */
    public void pushNotification(Context context, String toFacebookId, String content, String targetObjectId) {
        PushNotificationRequest pushNotificationRequest = new PushNotificationRequest();
        pushNotificationRequest.userId = Utils.getUserId(context);
        pushNotificationRequest.language = "en.yokara";
        pushNotificationRequest.platform = "ANDROID";
        pushNotificationRequest.packageName = "com.yokara.v2";
        pushNotificationRequest.fromFacebookId = MainActivity.mainUser.facebookId;
        pushNotificationRequest.toFacebookId = toFacebookId;
        pushNotificationRequest.password = MainActivity.mainUser.password;
        pushNotificationRequest.type = "PRIVATEMESSAGE";
        pushNotificationRequest.content = content;
        pushNotificationRequest.targetObjectId = targetObjectId;
        // Parameters are set before onThread() is subscribed, so the use case runs with this
        // request rather than one set by an earlier call.
        pushNotiUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(pushNotificationRequest)));
        // Keeping the subscription in compositeDisposable lets the base presenter dispose it with
        // the rest of its work.
        compositeDisposable.add(pushNotiUseCase.onThread().subscribe(s -> {
        }, e -> {
        }));
    }


    /**
     * Sends only facebookId and returns the parsed response. If the callable fails,
     * task.getResult() throws, so the returned Task fails with that error instead of yielding a
     * response.
     */
    Task<FirebaseFuntionResponse> updateOnlineStatus(String facebookId) {
        UpdateOnlineStatusRequest request = new UpdateOnlineStatusRequest();
        request.facebookId = facebookId;
        Map<String, String> param = new HashMap<>();
        // All Firebase calls in this class wrap the encrypted JSON under the same single
        // "parameters" key.
        param.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-UpdateOnlineStatus")
                .call(param)
                .continueWith(task -> GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class));
    }


    /**
     * Sends the message text with both User objects, serialized whole by GsonUtils, and leaves any
     * handling of the response to the caller.
     */
    Task<FirebaseFuntionResponse> sendMessage(String message, String content, User fromUser, User toUser) {
        SendMessageRequest request = new SendMessageRequest();
        request.message = message;
        request.fromUser = fromUser;
        request.toUser = toUser;

        Map<String, String> param = new HashMap<>();
        param.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-SendMessage")
                .call(param)
                .continueWith(task -> GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class));
    }

    /**
     * Sends the chat id and message text for the push notification of a private chat; the caller
     * gets the parsed response.
     */
    Task<FirebaseFuntionResponse> setPushNotification(String id, String content) {
        PushNotificationChatRequest request = new PushNotificationChatRequest();
        request.privateChatId = id;
        request.message = content;
        Map<String, String> param = new HashMap<>();
        param.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-SetPushNotification")
                .call(param)
                .continueWith(task -> GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class));
    }

    /**
     * Removes the conversation identified by id with toFacebookId. The view is told only when the
     * parsed status is "OK"; the response is returned either way, so the caller also sees failures
     * and null results.
     */
    Task<FirebaseFuntionResponse> removeConversation(String id, String toFacebookId) {
        RemoveConversationRequest request = new RemoveConversationRequest();
        request.privateChatId = id;
        request.toFacebookId = toFacebookId;
        Map<String, String> param = new HashMap<>();
        param.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-RemoveConversation")
                .call(param)
                .continueWith(task -> {
                    FirebaseFuntionResponse response = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    // The null check runs first so that an empty parse does not reach
                    // response.status. For example, a status of "ERROR" skips the view call but is
                    // still returned.
                    if (response != null && response.status.equals("OK")) {
                        // Continuations added with continueWith and no executor run on the main
                        // thread, so the view is updated on the UI thread.
                        getView().removeConversationSuccess();
                    }
                    return response;
                });
    }

    /**
     * Changes the status of one message, named by firebaseId, inside the chat id. It follows the
     * same "OK" check as removeConversation before notifying the view.
     */
    Task<FirebaseFuntionResponse> changeStatusMessage(String id, String firebaseId) {
        ChangeStatusMessageRequest request = new ChangeStatusMessageRequest();
        request.privateChatId = id;
        request.firebaseId = firebaseId;
        Map<String, String> param = new HashMap<>();
        param.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-ChangeStatusMessage")
                .call(param)
                .continueWith(task -> {
                    FirebaseFuntionResponse response = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.status.equals("OK")) {
                        getView().changeStatusMessageSuccess();
                    }
                    return response;
                });
    }


    /**
     * Marks the conversation with toFacebookId as read; nothing here touches the view, so callers
     * act on the returned Task.
     */
    Task<FirebaseFuntionResponse> changeIsReadConversation(String toFacebookId) {
        ChangeIsReadConversationRequest request = new ChangeIsReadConversationRequest();
        request.toFacebookId = toFacebookId;
        Map<String, String> param = new HashMap<>();
        param.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v5-ChangeIsReadConversation")
                .call(param)
                .continueWith(task -> GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class));
    }

    /**
     * Unblocks unblockedUserId for the current user. On success the response goes to
     * unblockNickSuccess, and any error goes to showMessage.
     */
    public void unBlockNick(Context context, String unblockedUserId) {
        UnblockNickRequest request = new UnblockNickRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.unblockedUserId = unblockedUserId;
        unblockNickUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(unblockNickUseCase.onThread().subscribe(s -> {
            getView().unblockNickSuccess(s);
        }, e -> {
            getView().showMessage(e);
        }));
    }

    /**
     * Mirrors unBlockNick through BlockNickUseCase, sending blockedUserId and reporting to
     * blockNickSuccess or showMessage.
     */
    public void blockNick(Context context, String blockedUserId) {
        BlockNickRequest request = new BlockNickRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        request.blockedUserId = blockedUserId;
        blockNickUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(blockNickUseCase.onThread().subscribe(s -> {
            getView().blockNickSuccess(s);
        }, e -> {
            getView().showMessage(e);
        }));
    }
}
