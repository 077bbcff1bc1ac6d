/*
 * Loads all gifts for the contest screen and creates a contest in two stages. The first stage goes
 * through CreateLiveRoomContestUseCase; when it answers OK, the second calls the v4-CreateContest
 * Firebase callable with the contest the first stage returned. Requests are serialized with
 * GsonUtils and encrypted with DigitalSignature2 before sending. Results come back through
 * RoomContestView and the activity's hideProgress. Rx subscriptions go into compositeDisposable,
 * which comes from the base Presenter.
 */
package zalroria.zalrirex.app.view.pkroom.contest;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.CreateContestFirebaseRequest;
import zalroria.zalrirex.data.session.request.CreateLiveRoomContestRequest;
import zalroria.zalrirex.data.session.request.GetAllGiftsRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.data.session.response.LiveRoomContest;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.CreateLiveRoomContestUseCase;

public class RoomContestPresenter extends Presenter<RoomContestView> {

    AllGiftUseCase allGiftUseCase;
    CreateLiveRoomContestUseCase createLiveRoomContestUseCase;

    @Inject
    public RoomContestPresenter(AllGiftUseCase allGiftUseCase, CreateLiveRoomContestUseCase createLiveRoomContestUseCase) {
        this.allGiftUseCase = allGiftUseCase;
        this.createLiveRoomContestUseCase = createLiveRoomContestUseCase;
    }

    /**
     * Sends the contest under the key parameters as one encrypted JSON string. When the callable
     * finishes, the continuation hides progress and shows any server message. It calls
     * createContestSuccess only for status OK and returns the parsed response.
     */
    Task<FirebaseFuntionResponse> createContest(Context context, LiveRoomContest liveRoomContest) {
        CreateContestFirebaseRequest request = new CreateContestFirebaseRequest();
        request.liveRoomContest = liveRoomContest;
        Map<String, Object> data = new HashMap<>();
        data.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(request)));
        return FirebaseFunctions.getInstance().getHttpsCallable("v4-CreateContest").call(data)
                .continueWith(task -> {
                    ((RoomContestActivity) context).hideProgress();
                    // The callable's result data is turned into a string and parsed again by Gson
                    // into FirebaseFuntionResponse. A null result skips both the message and the
                    // success step.
                    FirebaseFuntionResponse orderResponse = GsonUtils.deserialize(task.getResult().getData().toString(), FirebaseFuntionResponse.class);
                    if (orderResponse != null) {
                        if (orderResponse.message != null) {
                            Utils.displayMessage(context, orderResponse.message);
                        }
                        if (orderResponse.status.equals("OK")) {
                            getView().createContestSuccess();
                        }
                    }
                    return orderResponse;
                });
    }

    /**
     * Loads every gift for the current user. On success the response goes straight to
     * getAllGiftsSuccess; on error it goes to showMessage.
     */
    public void getAllGifts(Context context) {
        GetAllGiftsRequest request = new GetAllGiftsRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        // Encrypted with DigitalSignature2.encryption, which is a different call from the
        // encryptForFirebase used for the callable.
        allGiftUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(allGiftUseCase.onThread().subscribe(response -> {
            getView().getAllGiftsSuccess(response);
        }, e -> getView().showMessage(e)));
    }

    /**
     * First stage of creation. On OK, the server's liveRoomContest, not the one passed in, goes to
     * createContest, which hides progress itself. On any other status, or on error, progress is
     * hidden here and the message is shown. A failed callable reaches showMessage through
     * addOnFailureListener.
     */
    public void createLiveRoomContest(Context context, LiveRoomContest liveRoomContest) {
        CreateLiveRoomContestRequest request = new CreateLiveRoomContestRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        request.liveRoomContest = liveRoomContest;
        createLiveRoomContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(createLiveRoomContestUseCase.onThread().subscribe(response -> {
            if (response != null) {
                if (response.status.equals("OK")) {
                    createContest(context, response.liveRoomContest).addOnFailureListener(e -> getView().showMessage(e));
                } else {
                    ((RoomContestActivity) context).hideProgress();
                    Utils.displayMessage(context, response.message);
                }
            }
        }, e -> {
            ((RoomContestActivity) context).hideProgress();
            getView().showMessage(e);
        }));
    }
}
