/*
 * Deletes and renews live rooms for the room info screen. Both public methods fill a request with
 * the user id, fixed language, platform and package strings and the room id, serialize it with
 * Gson, encrypt it with DigitalSignature2.encryption and store it on a use case before subscribing
 * through the inherited compositeDisposable. Deletion has two steps: only after the delete use
 * case succeeds does removeRoom call the "v1_DeleteLiveRoom" callable function, and its result
 * decides which view callback runs. The context passed in is cast to RoomInfoActivity to hide
 * progress, so it has to be one.
 */
package zalroria.zalrirex.app.view.chatroom.info;

import android.content.Context;

import androidx.annotation.NonNull;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.DeleteLiveRoomRequest;
import zalroria.zalrirex.data.session.request.RemoveStatusRequest;
import zalroria.zalrirex.data.session.request.RenewLiveRoomRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.domain.session.DeleteLiveRoomUseCase;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase;

public class RoomInfoPresenter extends Presenter<RoomInfoView> {
    /**
     * One use case instance per presenter serves every call, so each call overwrites the
     * parameters stored on it before subscribing.
     */
    DeleteLiveRoomUseCase deleteLiveRoomUseCase;
    RenewLiveRoomUseCase renewLiveRoomUseCase;

    @Inject
    public RoomInfoPresenter(DeleteLiveRoomUseCase deleteLiveRoomUseCase, RenewLiveRoomUseCase renewLiveRoomUseCase) {
        this.deleteLiveRoomUseCase = deleteLiveRoomUseCase;
        this.renewLiveRoomUseCase = renewLiveRoomUseCase;
    }

    public void deleteLiveRoom(Context context, Long roomId){

        DeleteLiveRoomRequest deleteLiveRoomRequest= new DeleteLiveRoomRequest();
        deleteLiveRoomRequest.userId=Utils.getUserId(context);
        deleteLiveRoomRequest.language="en.yokara";
        deleteLiveRoomRequest.platform="ANDROID";
        deleteLiveRoomRequest.packageName="com.yokara.v2";
        deleteLiveRoomRequest.roomId=roomId;
        String data= GsonUtils.serialize(deleteLiveRoomRequest);
        String result= DigitalSignature2.encryption(data);
        // The encrypted string is stored before onThread().subscribe is called.
        deleteLiveRoomUseCase.setParameters(result);

        // The delete response is ignored and the Firebase step runs next. A failed task reports
        // its exception. A non-OK status shows the server message. An OK status is handled inside
        // removeRoom, which calls deleteRoomSuccess.
        compositeDisposable.add(deleteLiveRoomUseCase.onThread().subscribe(response1 -> {
            removeRoom(context,roomId).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    getView().showMessage(task.getException());
                } else if (task.getResult() != null && !"OK".equals(task.getResult().status)) {
                    Utils.displayMessage(context, task.getResult().message);
                }
            });

        },throwable -> {
            ((RoomInfoActivity) context).hideProgress();
            // Progress is hidden before the error reaches the view, because the success path of
            // removeRoom is not reached.
            getView().showMessage(throwable);
        }));

    }

    /**
     * Sends the room id as a string under the key "parameters": 42L becomes "42", and a null id
     * becomes "null" through string concatenation. The returned task carries the parsed response,
     * so the caller can read its status and message.
     */
    Task<FirebaseFuntionResponse> removeRoom(Context context,Long roomId){
        RemoveStatusRequest removeStatusRequest= new RemoveStatusRequest();
        removeStatusRequest.roomId=roomId+"";
        HashMap<String, Object> data = new HashMap<>();
        data.put("parameters",DigitalSignature2.encryptForFirebase(GsonUtils.serialize(removeStatusRequest)));
        return FirebaseFunctions.getInstance()
                .getHttpsCallable("v1_DeleteLiveRoom")
                .call(data)
                .continueWith(new Continuation<HttpsCallableResult, FirebaseFuntionResponse>() {
                    @Override
                    public FirebaseFuntionResponse then(@NonNull Task<HttpsCallableResult> task) {
                        ((RoomInfoActivity) context).hideProgress();
                        // This continuation runs on either success or failure, but if the task
                        // has failed then getResult() will throw an Exception which will be
                        // propagated down.
                        FirebaseFuntionResponse result = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                        // Only an "OK" status notifies the view here. A null result or any other
                        // status is left for the listener in deleteLiveRoom.
                        if (result!=null&&result.status.equals("OK")) {
                            getView().deleteRoomSuccess();
                        }
                        return result;
                    }
                });
    }

    /**
     * Same request and encryption path as deleteLiveRoom, but in one step. Both outcomes hide
     * progress before the view is told, and success passes the server response straight to
     * renewLiveRoomSuccess.
     */
    public void renewLiveRoom(Context context,Long liveRoomId) {


        RenewLiveRoomRequest renewLiveRoomRequest= new RenewLiveRoomRequest();
        renewLiveRoomRequest.userId=Utils.getUserId(context);
        renewLiveRoomRequest.language="en.yokara";
        renewLiveRoomRequest.platform="ANDROID";
        renewLiveRoomRequest.packageName="com.yokara.v2";
        // The renew request names its id liveRoomId, where the delete request uses roomId.
        renewLiveRoomRequest.liveRoomId=liveRoomId;
        String data= GsonUtils.serialize(renewLiveRoomRequest);
        String result= DigitalSignature2.encryption(data);
        renewLiveRoomUseCase.setParameters(result);

        compositeDisposable.add(renewLiveRoomUseCase.onThread().subscribe(renewLiveRoomResponse -> {
            ((RoomInfoActivity) context).hideProgress();
            getView().renewLiveRoomSuccess(renewLiveRoomResponse);
        },throwable -> {
            ((RoomInfoActivity) context).hideProgress();
            getView().showMessage(throwable);
        }));

    }
}
