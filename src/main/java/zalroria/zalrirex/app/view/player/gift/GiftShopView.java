/*
 * Callbacks a gift shop screen receives: the loaded gift list, a send result paired with the
 * quantity sent, and a send failure that carries no details.
 */
package zalroria.zalrirex.app.view.player.gift;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;

public interface GiftShopView extends IBaseView {
    void getAllGiftsSuccess(GetAllGiftsResponse response);
    void sendGiftInRecordingSuccess(SendGiftInRecordingResponse response, Long quantity);
    void sendGiftInRecordingFailed();
}
