/*
 * Callbacks through which GiftRoomPresenter reports the loaded gift list, a successful send
 * together with the caller's successId, or a failed send.
 */
package zalroria.zalrirex.app.view.chatroom.gift;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;

public interface GiftRoomView extends IBaseView {
    void getAllGiftsSuccess(GetAllGiftsResponse getAllGiftsResponse);
    void sendGiftInRecordingSuccess(SendGiftInRecordingResponse sendGiftInRecordingResponse, Long successId);
    void sendGiftInRecordingFailed();
}
