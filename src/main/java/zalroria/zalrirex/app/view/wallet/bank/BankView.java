/*
 * Callbacks through which BankPresenter reports the outcome of a payment request to the screen.
 */
package zalroria.zalrirex.app.view.wallet.bank;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.BankPaymentResponse;

public interface BankView extends IBaseView {
    void paymentSuccess(BankPaymentResponse response);

    void paymentFailed();
}
