/*
 * Callbacks GiftsPresenter invokes when a gift load or sale finishes; after each request it calls
 * either the matching success callback or the matching failure callback.
 */
package zalroria.zalrirex.app.view.gift;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAllUserGiftsResponse;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.SellGiftResponse;

public interface GiftsView extends IBaseView {
    void getAllUserGiftSuccess(GetAllUserGiftsResponse getAllUserGiftsResponse);

    void getAllUserGiftFailed();

    /**
     * gift and noItem echo the values passed to sellGift.
     */
    void sellGiftSuccess(SellGiftResponse sellGiftResponse,Gift gift,long noItem);


    void sellGiftFailed();
}
