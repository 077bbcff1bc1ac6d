/*
 * Drives the gift panel's two server calls: loading the gift list and sending a gift in a live
 * room. Each method fills a request with the current user id and fixed platform fields and
 * serializes it with GsonUtils. It passes the result through DigitalSignature2.encryption and
 * hands it to its use case. It then subscribes and reports the outcome to the attached
 * GiftRoomView, keeping the subscription in the inherited compositeDisposable.
 */
package zalroria.zalrirex.app.view.chatroom.gift;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetAllGiftsRequest;
import zalroria.zalrirex.data.session.request.SendGiftInLiveRoomRequest;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.SendGiftInLiveRoomUseCase;

public class GiftRoomPresenter extends Presenter<GiftRoomView> {

  private AllGiftUseCase allGiftUseCase;

  private SendGiftInLiveRoomUseCase sendGiftInRecordingUseCase;

  @Inject
  public GiftRoomPresenter(AllGiftUseCase allGiftUseCase, SendGiftInLiveRoomUseCase sendGiftInRecordingUseCase) {
    this.allGiftUseCase = allGiftUseCase;
    this.sendGiftInRecordingUseCase = sendGiftInRecordingUseCase;
  }

  public void getAllGifts(Context context ) {
    GetAllGiftsRequest request = new GetAllGiftsRequest();
    request.userId = Utils.getUserId(context);
     request.platform = "ANDROID";
    request.language = "en.yokara";
  request.packageName = "com.yokara.v2";

    // The use case receives the encrypted request body before its stream is obtained through
    // onThread() and subscribed.
    allGiftUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));

    compositeDisposable.add(allGiftUseCase.onThread()
        .subscribe((GetAllGiftsResponse resonse) -> {
                getView().getAllGiftsSuccess(resonse);
            },
            error -> {
                // On error the view only gets showMessage(); no other callback is made for a
                // failed gift list load.
                getView().showMessage(error);
            }));
  }

  /**
   * successId is never put into the request; on success it is passed back to the view unchanged,
   * next to the response.
   */
  public void sendGiftInRecording(
          Context context, String toFacebookId, String giftId, long noItem, Long liveRoomId, Long successId, Long noItemSent, boolean finishCombo, String comboId) {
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
    request.isFinishCombo = finishCombo;
    request.comboId = comboId;

    sendGiftInRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));

    compositeDisposable.add(sendGiftInRecordingUseCase.onThread()
        .subscribe((SendGiftInRecordingResponse resonse) -> {
                    getView().sendGiftInRecordingSuccess(resonse, successId);
                },
                error -> {
                    // Failure calls sendGiftInRecordingFailed() before showMessage(), whereas
                    // getAllGifts only shows the message.
                    getView().sendGiftInRecordingFailed();
                    getView().showMessage(error);
                }));
  }
}
