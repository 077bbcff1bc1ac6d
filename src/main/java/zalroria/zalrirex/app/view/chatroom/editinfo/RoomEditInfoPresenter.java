/*
 * Sends an edited live room to the server in two steps: a signed request through the injected use
 * case, then, only on an "OK" status, a callable Firebase function that also carries the chosen
 * background id. Progress is shown on entry and hidden when either step ends, and results reach
 * the user through Utils.displayMessage or the view's callbacks. The Context passed in must be the
 * RoomEditInfoActivity itself, since both steps cast it to call showProgress and hideProgress.
 */
package zalroria.zalrirex.app.view.chatroom.editinfo;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.UpdateLiveRoomPropertyFirebaseRequest;
import zalroria.zalrirex.data.session.request.UpdateLiveRoomPropertyRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.UpdateLiveRoomPropertyResponse;
import zalroria.zalrirex.domain.session.UpdateLiveRoomPropertyUseCase;

public class RoomEditInfoPresenter extends Presenter<RoomEditInfoView> {
    UpdateLiveRoomPropertyUseCase updateLiveRoomPropertyUseCase;

    @Inject
    public RoomEditInfoPresenter(UpdateLiveRoomPropertyUseCase updateLiveRoomPropertyUseCase) {
        this.updateLiveRoomPropertyUseCase = updateLiveRoomPropertyUseCase;
    }

    /**
     * Updates the live room's properties; on success the change is also sent
     * to the Firebase function together with the chosen background.
     */
    public void updateLiveRoomProperty(Context context, LiveRoom liveRoom, String backgroundId) {
        ((RoomEditInfoActivity)context).showProgress();
        // The user id comes from Utils.getUserId; language, platform and package name are fixed
        // strings, and liveRoom is sent as given.
        UpdateLiveRoomPropertyRequest getGiftRequest = new UpdateLiveRoomPropertyRequest();
        getGiftRequest.userId = Utils.getUserId(context);
        getGiftRequest.language = "en.yokara";
        getGiftRequest.platform = "ANDROID";
        getGiftRequest.packageName = "com.yokara.v2";
        getGiftRequest.liveRoom = liveRoom;

        // The request is serialized to JSON with Gson and passed through
        // DigitalSignature2.encryption, and the output is handed to the use case before its
        // observable is obtained and subscribed.
        updateLiveRoomPropertyUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getGiftRequest)));
        compositeDisposable.add(
                updateLiveRoomPropertyUseCase.onThread()
                        .subscribe((UpdateLiveRoomPropertyResponse result) -> {
                                    // Only an "OK" status chains the Firebase call. Any other
                                    // status hides the progress and shows the server's message.
                                    if (result.status.equals("OK")) {
                                        // The returned Task is ignored here, and its continuation
                                        // hides the progress, so every outcome of the first call
                                        // ends in a hideProgress.
                                        v3UpdateLiveRoomProperty(context, liveRoom, backgroundId);
                                    } else {
                                        ((RoomEditInfoActivity)context).hideProgress();
                                        Utils.displayMessage(context, result.message);
                                    }
                                },
                                                 throwable -> {
                                                     ((RoomEditInfoActivity)context).hideProgress();
                                                     getView().showMessage(throwable);
                                                 }));
    }

    /**
     * Package-private and returns the continuation task; the request carries only backgroundId and
     * liveRoom, without the user and platform fields of the first step.
     */
    Task<FirebaseFuntionResponse> v3UpdateLiveRoomProperty(Context context, LiveRoom liveRoom, String backgroundId) {

        UpdateLiveRoomPropertyFirebaseRequest updateLiveRoomPropertyRequest = new UpdateLiveRoomPropertyFirebaseRequest();
        updateLiveRoomPropertyRequest.backgroundId = backgroundId;
        updateLiveRoomPropertyRequest.liveRoom = liveRoom;

        // Create new Firebase request
        HashMap<String, Object> data = new HashMap<>();
        // Uses encryptForFirebase rather than encryption, and puts the output under the single key
        // "parameters" as the callable's input.
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(updateLiveRoomPropertyRequest)));

        // Send Firebase request
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v3-UpdateLiveRoomProperty")
                .call(data)
                .continueWith(task -> {
                    ((RoomEditInfoActivity)context).hideProgress();
                    // continueWith without an executor runs on the main thread, so the activity
                    // can be touched here; progress has already been hidden, whatever the outcome.
                    if (!task.isSuccessful()) {
                        getView().showMessage(task.getException());
                    }

                    // getResult throws when the call failed, which makes the returned task fail
                    // too. The callable's data is turned into a string and then parsed as JSON into the
                    // response type.
                    FirebaseFuntionResponse result = GsonUtils.deserialize(((HttpsCallableResult) task.getResult()).getData().toString(), FirebaseFuntionResponse.class);
                    // The success callback needs both a non-null message and the status "OK"; for
                    // example, an "OK" response with no message shows nothing and does not call
                    // updateInfoRoomSuccess().
                    if (result != null && result.message != null) {
                        Utils.displayMessage(context, result.message);

                        if (result.status.equals("OK")) {
                            getView().updateInfoRoomSuccess();
                        }
                    }
                    return result;
                });
    }
}
