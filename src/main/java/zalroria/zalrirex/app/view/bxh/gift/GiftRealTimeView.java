/*
 * Callbacks from GiftRealTimePresenter: the gift list, a send failure, and a send result paired
 * with the Long given to sendGiftInRecording.
 */
package zalroria.zalrirex.app.view.bxh.gift;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;

public interface GiftRealTimeView extends IBaseView {
    void getAllGiftsSuccess(GetAllGiftsResponse ikRsp);
    // Gift realtime
    void sendGiftInRecordingFailed();
    void sendGiftInRecordingSuccess(SendGiftInRecordingResponse response, Long extra);
}
