/*
 * Reports a completed in-app VIP purchase. subcribeIAPVipAccount builds a request from the store's
 * purchase data plus the user id and fixed platform, language and package values, serializes it
 * with Gson, and passes the JSON through DigitalSignature2.encryption. It then runs
 * SubcribeIAPVipUseCase with that string and routes the result to the attached GooglePayVIPView as
 * success or failure.
 */
package zalroria.zalrirex.app.view.googlepay;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.SubcribeIAPVipAccountRequest;
import zalroria.zalrirex.domain.session.SubcribeIAPVipUseCase;

public class GooglePayVIPPresenter extends Presenter<GooglePayVIPView> {
    private SubcribeIAPVipUseCase subcribeIAPVipUseCase;

    @Inject
    public GooglePayVIPPresenter(SubcribeIAPVipUseCase subcribeIAPVipUseCase) {
        this.subcribeIAPVipUseCase = subcribeIAPVipUseCase;
    }

    public void subcribeIAPVipAccount(Context context, String sku, String orderId,
                                      String transactionPurchase, String signature) {
        SubcribeIAPVipAccountRequest request = new SubcribeIAPVipAccountRequest();
        request.userId = Utils.getUserId(context);
        request.platform = "ANDROID";
        request.language = "en.yokara";
        request.packageName = "com.yokara.v2";
        request.transactionId = orderId;
        request.productId = sku;
        request.purchaseToken = transactionPurchase;
        request.signature = signature;

        String requestData = DigitalSignature2.encryption(GsonUtils.serialize(request));
        // The parameters must be set before the use case is subscribed, and a later call
        // overwrites them on the same injected instance.
        subcribeIAPVipUseCase.setParameters(requestData);

        // Adding the subscription to compositeDisposable ties it to the presenter's disposable
        // set. On error the view receives both the failure callback and the exception through
        // showMessage.
        compositeDisposable.add(subcribeIAPVipUseCase.onThread().subscribe(
                response -> getView().subcribeIAPVipSuccess(response),
                ex -> {
                    getView().subcribeIAPVipFailed();
                    getView().showMessage(ex);
                }
        ));
    }
}
