/*
 * Sends the four removal actions as Firebase callable functions: cancel admin, cancel VIP, unblock
 * user and unblock comment. Each method puts room, acting-user and target fields into a
 * BlockCommentRequest, serializes it to JSON, passes it through
 * DigitalSignature2.encryptForFirebase and sends it as the single "parameters" entry. The
 * continuation hides the activity's progress indicator, parses the reply into
 * FirebaseFuntionResponse, shows its message and, on status "OK", tells the view to remove the
 * user. Because of the cast, the context must be an AdminAndSpecialActivity. The four methods
 * differ only in the function name they call.
 */
package zalroria.zalrirex.app.view.chatroom.admin2special;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.BlockCommentRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;

public class AdminAndSpecialPresenter extends Presenter<AdminAndSpecialView> {
    private SearchSuggestUseCase searchSuggestUseCase;

    @Inject
    public AdminAndSpecialPresenter(SearchSuggestUseCase searchSuggestUseCase) {
        this.searchSuggestUseCase = searchSuggestUseCase;
    }

    /**
     * The server receives only the string arguments. user is used only for the local removal
     * callback. The returned task resolves to the parsed response, which may be null.
     */
    public Task<FirebaseFuntionResponse> cancelAdminForUser(Context context, User user, String roomId, String userActionId,
                                                            String facebookId, String name, String profileImageLink) {
        BlockCommentRequest blockCommentRequest = new BlockCommentRequest();
        blockCommentRequest.roomId = roomId;
        blockCommentRequest.userActionId = userActionId;
        blockCommentRequest.facebookId = facebookId;
        blockCommentRequest.name = name;
        blockCommentRequest.profileImageLink = profileImageLink;

        Map<String, Object> param = new HashMap<>();
        // The whole request travels as one encrypted string under the key "parameters".
        param.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(blockCommentRequest)));

        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_CancelAdminForUser")
                .call(param)
                .continueWith(task -> {
                    ((AdminAndSpecialActivity) context).hideProgress();

                    // The callable's data is converted with toString and parsed as JSON.
                    FirebaseFuntionResponse response = GsonUtils.deserialize(((HttpsCallableResult) task.getResult()).getData().toString(), FirebaseFuntionResponse.class);
                    // The message is shown whatever the status is. The status is checked only when
                    // a message is present.
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);

                        // Only the exact string "OK" triggers removal from the list.
                        if (response.status.equals("OK"))
                            getView().deleteAdminOrVipUserSuccess(user);
                    }
                    return response;
                });
    }

    /**
     * The same flow as cancelAdminForUser, calling v1_CancelVipForUser.
     */
    public Task<FirebaseFuntionResponse> cancelVipForUser(Context context, User user, String roomId, String userActionId,
                                                          String facebookId, String name, String profileImageLink) {
        BlockCommentRequest blockCommentRequest = new BlockCommentRequest();
        blockCommentRequest.roomId = roomId;
        blockCommentRequest.userActionId = userActionId;
        blockCommentRequest.facebookId = facebookId;
        blockCommentRequest.name = name;
        blockCommentRequest.profileImageLink = profileImageLink;

        Map<String, Object> param = new HashMap<>();
        param.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(blockCommentRequest)));

        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_CancelVipForUser")
                .call(param)
                .continueWith(task -> {
                    ((AdminAndSpecialActivity) context).hideProgress();

                    FirebaseFuntionResponse response = GsonUtils.deserialize(((HttpsCallableResult) task.getResult()).getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);

                        if (response.status.equals("OK"))
                            getView().deleteAdminOrVipUserSuccess(user);
                    }
                    return response;
                });
    }

    /**
     * The same flow as cancelAdminForUser, calling v1_UnblockUser.
     */
    public Task<FirebaseFuntionResponse> unblockUser(Context context, User user, String roomId, String userActionId,
                                                     String facebookId, String name, String profileImageLink) {
        BlockCommentRequest blockCommentRequest = new BlockCommentRequest();
        blockCommentRequest.roomId = roomId;
        blockCommentRequest.userActionId = userActionId;
        blockCommentRequest.facebookId = facebookId;
        blockCommentRequest.name = name;
        blockCommentRequest.profileImageLink = profileImageLink;

        Map<String, Object> param = new HashMap<>();
        param.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(blockCommentRequest)));

        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_UnblockUser")
                .call(param)
                .continueWith(task -> {
                    ((AdminAndSpecialActivity) context).hideProgress();

                    FirebaseFuntionResponse response = GsonUtils.deserialize(((HttpsCallableResult) task.getResult()).getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);

                        if (response.status.equals("OK"))
                            getView().deleteAdminOrVipUserSuccess(user);
                    }
                    return response;
                });
    }

    /**
     * The same flow as cancelAdminForUser, calling v1_UnblockComment.
     */
    public Task<FirebaseFuntionResponse> unblockComment(Context context, User user, String roomId, String userActionId,
                                                        String facebookId, String name, String profileImageLink) {

        BlockCommentRequest blockCommentRequest = new BlockCommentRequest();
        blockCommentRequest.roomId = roomId;
        blockCommentRequest.userActionId = userActionId;
        blockCommentRequest.facebookId = facebookId;
        blockCommentRequest.name = name;
        blockCommentRequest.profileImageLink = profileImageLink;

        Map<String, Object> param = new HashMap<>();
        param.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(blockCommentRequest)));

        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_UnblockComment")
                .call(param)
                .continueWith(task -> {
                    ((AdminAndSpecialActivity) context).hideProgress();

                    FirebaseFuntionResponse response = GsonUtils.deserialize(((HttpsCallableResult) task.getResult()).getData().toString(), FirebaseFuntionResponse.class);
                    if (response != null && response.message != null) {
                        Utils.displayMessage(context, response.message);

                        if (response.status.equals("OK"))
                            getView().deleteAdminOrVipUserSuccess(user);
                    }
                    return response;
                });
    }
}
