/*
 * Calls two Firebase callable functions for the user's album. Each serializes a request with
 * GsonUtils, wraps it with DigitalSignature2.encryptForFirebase under "parameters", calls the
 * named function, and in a continuation parses the returned data into FirebaseFuntionResponse.
 * Adding hides AlbumActivity's progress, reports a failed call's exception message, then shows the
 * server message. Removing shows the message and calls removeImageSuccess only when the status is
 * "OK". Both return the continuation's task.
 */
package zalroria.zalrirex.app.view.album;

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
import zalroria.zalrirex.data.session.request.AddImageToAlbumUserRequest;
import zalroria.zalrirex.data.session.request.RemoveImageFromAlbumUserRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;

public class AlbumPresenter extends Presenter<AlbumView> {
    @Inject
    public AlbumPresenter() {

    }

    /**
     * Hides the progress whatever the outcome and shows the server message or the failure's.
     * context must be an AlbumActivity because of the cast.
     */
    Task<FirebaseFuntionResponse> addImageToAlbumUser(Context context, String url) {
        AddImageToAlbumUserRequest addImageToAlbumUserRequest = new AddImageToAlbumUserRequest();
        addImageToAlbumUserRequest.imageUrl = url;
        Map<String, Object> data = new HashMap<>();
        // The function receives one "parameters" value holding the wrapped JSON of the request.
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(addImageToAlbumUserRequest)));

        FirebaseFunctions mFunctions = FirebaseFunctions.getInstance();
        return mFunctions.getHttpsCallable("v5-AddImageToAlbumUser")
                .call(data)
                .continueWith(task -> {
                    ((AlbumActivity) context).hideProgress();
                    // A failed call with an exception shows that exception's message.
                    if (!task.isSuccessful() && task.getException() != null) {
                        Utils.displayMessage(context, task.getException().getMessage());
                    }
                    HttpsCallableResult result = task.getResult();
                    // The returned data is turned into a string and parsed as JSON; a null parse
                    // result shows no message.
                    FirebaseFuntionResponse firebaseFuntionResponse = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (firebaseFuntionResponse != null) {
                        Utils.displayMessage(context, firebaseFuntionResponse.message);
                    }
                    return firebaseFuntionResponse;
                });
    }

    Task<FirebaseFuntionResponse> removeImageFromAlbumUser(Context context, String firebaseId) {
        RemoveImageFromAlbumUserRequest removeImageFromAlbumUserRequest = new RemoveImageFromAlbumUserRequest();
        removeImageFromAlbumUserRequest.firebaseId = firebaseId;
        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(removeImageFromAlbumUserRequest)));

        FirebaseFunctions mFunctions = FirebaseFunctions.getInstance();
        return mFunctions.getHttpsCallable("v5-RemoveImageFromAlbumUser")
                .call(data)
                .continueWith(task -> {
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse firebaseFuntionResponse = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    // Only an "OK" status shows the message and notifies the view set through
                    // setView.
                    if (firebaseFuntionResponse != null && firebaseFuntionResponse.status.equals("OK")) {
                        Utils.displayMessage(context, firebaseFuntionResponse.message);
                        getView().removeImageSuccess();
                    }
                    return firebaseFuntionResponse;
                });
    }
}
