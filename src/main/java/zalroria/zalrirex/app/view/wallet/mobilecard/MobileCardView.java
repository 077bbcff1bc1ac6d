/*
 * Callbacks the presenter uses to deliver status and payment results to the screen, with one
 * success and one failure method per request, added to IBaseView.
 */
package zalroria.zalrirex.app.view.wallet.mobilecard;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.CardPaymentResponse;
import zalroria.zalrirex.data.session.response.CardPaymentStatusResponse;

public interface MobileCardView extends IBaseView {
    void cardPaymentStatusFailed();
    void cardPaymentStatusSuccess(CardPaymentStatusResponse cardPaymentStatusResponse);
    void cardPaymentSuccess(CardPaymentResponse cardPaymentResponse);
    void cardPaymentFailed();
}
