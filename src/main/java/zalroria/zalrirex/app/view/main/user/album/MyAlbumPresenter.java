/*
 * Sends a new album image to the server through a Firebase callable function and reports the
 * outcome to the user. It builds an AddImageToAlbumUserRequest, serializes it with GsonUtils,
 * passes the JSON through DigitalSignature2.encryptForFirebase and sends it under the key
 * parameters. When the call completes, the continuation hides MainActivity's progress indicator
 * and shows any error. It then parses the reply into a FirebaseFuntionResponse, shows its message,
 * and returns that response as the task's result.
 */
package zalroria.zalrirex.app.view.main.user.album;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.AddImageToAlbumUserRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;

public class MyAlbumPresenter extends Presenter<MyAlbumView> {
    @Inject
    public MyAlbumPresenter() {
    }
    Task<FirebaseFuntionResponse> addImageToAlbumUser(Context context, String imageUrl) {
        AddImageToAlbumUserRequest request = new AddImageToAlbumUserRequest();
        request.imageUrl = imageUrl;
        String param = GsonUtils.serialize(request);
        Map<String, String> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(param));
        return FirebaseFunctions.getInstance().
                getHttpsCallable("v5-AddImageToAlbumUser").
                call(data).
                continueWith(task -> {
                    // The context must be a MainActivity.
                    ((MainActivity) context).hideProgress();
                    if (!task.isSuccessful() && task.getException() != null) {
                        Utils.displayMessage(context, task.getException().getMessage());
                    }
                    // If the call failed, getResult throws, so the returned task fails with that
                    // exception after the error has been shown.
                    HttpsCallableResult result = task.getResult();
                    Object resultData = result.getData();
                    FirebaseFuntionResponse response = GsonUtils.deserialize(resultData.toString(), FirebaseFuntionResponse.class);
                    if (response != null) {
                        // The reply's message is shown whatever its status.
                        if ("OK".equals(response.status) || response.message != null) {
                            Utils.displayMessage(context, response.message);
                        }
                    }

                    return response;
                });
    }
}
