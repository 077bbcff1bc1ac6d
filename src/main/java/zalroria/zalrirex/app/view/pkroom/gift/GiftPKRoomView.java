/*
 * Callbacks the presenter uses to report the gift list, a successful send and a failed send; a
 * failed send is always followed by `showMessage`.
 */
package zalroria.zalrirex.app.view.pkroom.gift;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;

public interface GiftPKRoomView extends IBaseView {
    void getAllGiftsSuccess(GetAllGiftsResponse response);
    /**
     * `roomId` is the value the caller passed in, returned unchanged.
     */
    void sendGiftInRecordingSuccess(SendGiftInRecordingResponse response, Long roomId);
    void sendGiftInRecordingFailed();
}
