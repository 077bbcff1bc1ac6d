/*
 * Builds the requests for the gift list and for sending a gift. Each request is serialized to JSON
 * with GsonUtils, passed through DigitalSignature2.encryption and handed to a use case, whose
 * subscription is tracked in compositeDisposable. Results and errors go back through GiftShopView
 * callbacks. The caller's coin balance is not sent, but it is carried through to the success
 * callback.
 */
package zalroria.zalrirex.app.view.player.gift;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetAllGiftsRequest;
import zalroria.zalrirex.data.session.request.SendGiftInRecordingRequest;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase;

public class GiftShopPresenter extends Presenter<GiftShopView> {

    private AllGiftUseCase allGiftUseCase;
    private SendGiftInRecordingUseCase sendGiftInRecordingUseCase;

    @Inject
    public GiftShopPresenter(AllGiftUseCase allGiftUseCase, SendGiftInRecordingUseCase sendGiftInRecordingUseCase) {

        this.allGiftUseCase = allGiftUseCase;
        this.sendGiftInRecordingUseCase = sendGiftInRecordingUseCase;
    }

    //Lấy danh sách gift
    public void getAllGifts(Context context) {
        GetAllGiftsRequest request = new GetAllGiftsRequest();
        // Identifies the caller by stored user id and fixed platform, language and package values.
        // The same four fields are set for a send.
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        String json = GsonUtils.serialize(request);
        // The encrypted string is the only parameter the use case receives.
        String encryptData = DigitalSignature2.encryption(json);
        allGiftUseCase.setParameters(encryptData);
        // A failure only reaches showMessage, so the fragment keeps its previous list and loading
        // state.
        compositeDisposable.add(allGiftUseCase.onThread()
                .subscribe((result) -> getView().getAllGiftsSuccess(result)
                        , throwable -> getView().showMessage(throwable)));

    }

    //Gửi gift trong recording
    public void sendGiftInRecording(Context context, String toFacbookId, String giftId, long noItem, String recordingId, long curPost, Long totalIcoin) {
        SendGiftInRecordingRequest request = new SendGiftInRecordingRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        request.toFacebookId = toFacbookId;
        // The source is a fixed constant for every send from this screen.
        request.source = "IKARASTORE";
        request.giftId = giftId;
        request.noItem = noItem;
        request.recordingId = recordingId;
        // Carries the playback position, as read by the fragment from the video or audio player.
        request.relativeTime = curPost;

        String json = GsonUtils.serialize(request);
        String encryptData = DigitalSignature2.encryption(json);
        sendGiftInRecordingUseCase.setParameters(encryptData);
        compositeDisposable.add(sendGiftInRecordingUseCase.onThread()
                .subscribe((result) -> getView().sendGiftInRecordingSuccess(result, totalIcoin)
                        , throwable -> {
                            // The button is restored first, then the error is shown.
                            getView().sendGiftInRecordingFailed();
                            getView().showMessage(throwable);
                        }));

    }
}
