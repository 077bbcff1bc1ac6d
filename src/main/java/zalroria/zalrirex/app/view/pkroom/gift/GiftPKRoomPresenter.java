/*
 * Loads the gift list and sends gifts for a PK room, then reports each result to the attached
 * `GiftPKRoomView`. Each call builds a request with the user id and fixed platform, language and
 * package values. The request is serialized with Gson and passed through
 * `DigitalSignature2.encryption`. It is set as the use case's parameters before `onThread()` is
 * subscribed, so the use case gets them. Each subscription is added to the inherited
 * `compositeDisposable`.
 */
package zalroria.zalrirex.app.view.pkroom.gift;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetAllGiftsRequest;
import zalroria.zalrirex.data.session.request.SendGiftInLiveRoomRequest;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.SendGiftInPKRoomUseCase;

public class GiftPKRoomPresenter extends Presenter<GiftPKRoomView> {
    /**
     * Injected through the constructor and reused for every call, so a new request replaces the
     * previous parameters.
     */
    private AllGiftUseCase allGiftUseCase;
    private SendGiftInPKRoomUseCase sendGiftInPKRoomUseCase;

    @Inject
    public GiftPKRoomPresenter(AllGiftUseCase allGiftUseCase, SendGiftInPKRoomUseCase sendGiftInPKRoomUseCase) {
        this.allGiftUseCase = allGiftUseCase;
        this.sendGiftInPKRoomUseCase = sendGiftInPKRoomUseCase;
    }

    /**
     * On success the response goes to `getAllGiftsSuccess`; on any error the throwable goes to
     * `showMessage`.
     */
    public void getAllGifts(Context context) {
        GetAllGiftsRequest request = new GetAllGiftsRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";

        // set params
        allGiftUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(allGiftUseCase.onThread()
                .subscribe(getAllGiftsResponse ->
                        getView().getAllGiftsSuccess(getAllGiftsResponse), throwable -> getView().showMessage(throwable)
                ));
    }

    /**
     * `roomId` is not put into the request; it is only passed back to
     * `sendGiftInRecordingSuccess`. `liveRoomId` is the room value that is sent.
     */
    public void sendGiftInRecording(Context context, String toFacebookId, String giftId, long noItem, Long liveRoomId, Long roomId,
                                    Long noItemSent, boolean isFinishCombo, String comboId) {
        SendGiftInLiveRoomRequest request = new SendGiftInLiveRoomRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        request.toFacebookId = toFacebookId;
        request.giftId = giftId;
        request.noItem = noItem;
        request.liveRoomId = liveRoomId;
        request.noItemSent = noItemSent;
        request.isFinishCombo = isFinishCombo;
        request.comboId = comboId;

        // set params
        sendGiftInPKRoomUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(sendGiftInPKRoomUseCase.onThread()
                .subscribe(sendGiftInRecordingResponse ->
                        getView().sendGiftInRecordingSuccess(sendGiftInRecordingResponse, roomId), throwable -> {
                    // The view is told the send failed before the error message is shown, so it
                    // can reset its sending state first.
                    getView().sendGiftInRecordingFailed();
                    getView().showMessage(throwable);
                }));
    }
}
