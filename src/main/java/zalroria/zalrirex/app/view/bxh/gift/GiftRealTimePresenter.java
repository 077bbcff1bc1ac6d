/*
 * Sends gift requests for the gift screen and passes the results to a GiftRealTimeView. Each
 * method fills a request with the user id from context and fixed platform, language and package
 * strings. It serializes the request to JSON with GsonUtils, passes that through
 * DigitalSignature2.encryption, and stores the result on a use case before subscribing.
 * Subscriptions go into the compositeDisposable from Presenter, and both callbacks reach the view
 * through getView().
 */
package zalroria.zalrirex.app.view.bxh.gift;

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

public class GiftRealTimePresenter extends Presenter<GiftRealTimeView> {

  private AllGiftUseCase allGiftUseCase;
  private SendGiftInRecordingUseCase sendGiftInRecordingUseCase;

  @Inject
  public GiftRealTimePresenter(
      AllGiftUseCase allGiftUseCase, SendGiftInRecordingUseCase sendGiftInRecordingUseCase){
    this.allGiftUseCase = allGiftUseCase;
    this.sendGiftInRecordingUseCase = sendGiftInRecordingUseCase;
  }

  public void getAllGifts(Context context) {

    GetAllGiftsRequest request = new GetAllGiftsRequest();
    request.userId = Utils.getUserId(context);
    request.platform = "ANDROID";
    request.language = "en.yokara";

    request.packageName = "com.yokara.v2";
    // Parameters are stored on the use case instance rather than passed to subscribe, so each call
    // sets them first.
    allGiftUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
    compositeDisposable.add(
        allGiftUseCase
            .onThread()
            .subscribe(
                response -> {
                  getView().getAllGiftsSuccess(response);
                },
                throwable -> {
                  getView().showMessage(throwable);
                }));
  }

  /**
   * The userId argument is sent as toFacebookId, while the request's own userId comes from
   * context. aLong is never sent and is only handed back to the view with the success response.
   */
  public void sendGiftInRecording(Context context, String userId, String giftID, long noitem,String recordingId, long currentPosition, Long aLong) {
    SendGiftInRecordingRequest request = new SendGiftInRecordingRequest();
    request.userId = Utils.getUserId(context);
    request.platform = "ANDROID";
    request.language = "en.yokara";

    request.packageName = "com.yokara.v2";
    request.toFacebookId = userId;
    request.source = "IKARASTORE";
    request.giftId=giftID;
    request.noItem=noitem;
    request.recordingId=recordingId;
    request.relativeTime=currentPosition;
    sendGiftInRecordingUseCase.setParameters(
            DigitalSignature2.encryption(GsonUtils.serialize(request)));
    compositeDisposable.add(
            sendGiftInRecordingUseCase
                    .onThread()
                    .subscribe(
                            response -> {
                              getView().sendGiftInRecordingSuccess(response, aLong);

                            },
                            throwable -> {
                              // On error the view is told of the failure first and then given the
                              // throwable to show.
                              getView().sendGiftInRecordingFailed();
                              getView().showMessage(throwable);
                            }));
  }
}
