/*
 * Submits a completed in-app purchase through the injected BuyIAPUseCase and reports the outcome
 * to the attached WalletView. buyIAPProduct fills a BuyIAPProductRequest from the purchase details
 * plus fixed platform, language and package values. It then serializes the request to JSON with
 * GsonUtils, passes that through DigitalSignature2.encryption, and sets the result as the use
 * case's parameters before subscribing.
 */
package zalroria.zalrirex.app.view.wallet;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.BuyIAPProductRequest;
import zalroria.zalrirex.data.session.response.BuyIAPProductResponse;
import zalroria.zalrirex.domain.session.BuyIAPUseCase;

public class WalletPresenter extends Presenter<WalletView> {
    private BuyIAPUseCase buyIAPUseCase;
    @Inject
    public WalletPresenter(BuyIAPUseCase buyIAPUseCase) {
        this.buyIAPUseCase = buyIAPUseCase;
    }

    /**
     * userId is read from context through Utils.getUserId. The other request fields are either the
     * caller's purchase values or constants.
     */
    public void buyIAPProduct(Context context, String productId, String transactionId, String purchaseToken, String signature) {
        BuyIAPProductRequest request = new BuyIAPProductRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        request.transactionId = transactionId;
        request.productId = productId;
        request.purchaseToken = purchaseToken;
        request.signature = signature;
        buyIAPUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // The subscription is held in compositeDisposable from the base Presenter. On success the
        // view receives the response together with the same purchaseToken passed in; on error it
        // gets buyIAPFailed first, then showMessage with the throwable.
        compositeDisposable.add(buyIAPUseCase.onThread()
                .subscribe(
                        (BuyIAPProductResponse response) -> {
                            getView().buyIAPSuccess(response, purchaseToken);
                        },
                        e -> {
                            getView().buyIAPFailed();
                            getView().showMessage(e);
                        }
                )
        );
    }
}
