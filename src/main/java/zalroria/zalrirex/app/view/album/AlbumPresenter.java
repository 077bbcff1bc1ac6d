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

/**
 * Calls Firebase callable functions for album changes. The request JSON goes through
 * DigitalSignature2.encryptForFirebase and is sent under "parameters".
 */
public class AlbumPresenter extends Presenter<AlbumView> {
    @Inject
    public AlbumPresenter() {

    }

    /**
     * Only on status "OK" does it hide the progress and show the server message. Any other status
     * leaves the progress visible. context must be an AlbumActivity because of the cast.
     */
    Task<FirebaseFuntionResponse> addImageToAlbumUser(Context context, String url) {
        AddImageToAlbumUserRequest addImageToAlbumUserRequest = new AddImageToAlbumUserRequest();
        addImageToAlbumUserRequest.imageUrl = url;
        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(addImageToAlbumUserRequest)));

        FirebaseFunctions mFunctions = FirebaseFunctions.getInstance();
        return mFunctions.getHttpsCallable("v5-AddImageToAlbumUser")
                .call(data)
                .continueWith(task -> {
                    // getResult throws when the call failed, which makes the returned task fail
                    // too.
                    HttpsCallableResult result = task.getResult();
                    FirebaseFuntionResponse firebaseFuntionResponse = GsonUtils.deserialize(result.getData().toString(), FirebaseFuntionResponse.class);
                    if (firebaseFuntionResponse != null && firebaseFuntionResponse.status.equals("OK")) {
                        ((AlbumActivity) context).hideProgress();
                        Utils.displayMessage(context, firebaseFuntionResponse.message);
                    }
                    return firebaseFuntionResponse;
                });
    }

    /**
     * On status "OK" it shows the message and calls removeImageSuccess, so a view must still be
     * attached.
     */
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
                    if (firebaseFuntionResponse != null && firebaseFuntionResponse.status.equals("OK")) {
                        Utils.displayMessage(context, firebaseFuntionResponse.message);
                        getView().removeImageSuccess();
                    }
                    return firebaseFuntionResponse;
                });
    }
}
