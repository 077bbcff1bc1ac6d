/*
 * Callbacks WalletPresenter uses to report whether an in-app purchase submission succeeded.
 */
package zalroria.zalrirex.app.view.wallet;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.BuyIAPProductResponse;

public interface WalletView extends IBaseView {
    void buyIAPSuccess(BuyIAPProductResponse response, String purchaseToken);

    void buyIAPFailed();
}
