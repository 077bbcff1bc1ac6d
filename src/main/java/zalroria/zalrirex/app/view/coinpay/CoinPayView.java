/*
 * Callbacks CoinPayPresenter uses to report a VIP purchase result, on top of the base view
 * methods.
 */
package zalroria.zalrirex.app.view.coinpay;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.BuyVipResponse;

public interface CoinPayView extends IBaseView {
    void buyVipFailed();

    void buyVipSuccess(BuyVipResponse response);
}
