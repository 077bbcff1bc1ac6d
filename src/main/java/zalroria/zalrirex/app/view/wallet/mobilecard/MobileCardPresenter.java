/*
 * Turns the fragment's requests into server calls and passes the results back to the attached
 * MobileCardView. Each method builds a request object with the user id and fixed client fields,
 * serializes it to JSON into the matching use case, subscribes, and adds the subscription to
 * compositeDisposable. Success goes to the view's success callback. An error goes to its failure
 * callback and then to showMessage.
 */
package zalroria.zalrirex.app.view.wallet.mobilecard;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.CardPaymentRequest;
import zalroria.zalrirex.data.session.request.CardPaymentStatusRequest;
import zalroria.zalrirex.domain.session.CardPaymentStatusUseCase;
import zalroria.zalrirex.domain.session.CardPaymentUseCase;

public class MobileCardPresenter extends Presenter<MobileCardView> {
    private CardPaymentStatusUseCase cardPaymentStatusUseCase;
    private CardPaymentUseCase cardPaymentUseCase;
    @Inject
    public MobileCardPresenter(CardPaymentUseCase cardPaymentUseCase, CardPaymentStatusUseCase cardPaymentStatusUseCase){
        this.cardPaymentUseCase = cardPaymentUseCase;
        this.cardPaymentStatusUseCase = cardPaymentStatusUseCase;
    }
    public void cardPaymentStatus(Context context) {
        CardPaymentStatusRequest params = new CardPaymentStatusRequest();
        // The user id comes from Utils.getUserId for the given context; the platform, language and
        // package values are fixed.
        params.userId = Utils.getUserId(context);
        params.platform = "ANDROID";
        params.language = "en.yokara";
        params.packageName = "com.yokara.v2";

        // Parameters are stored on the use case before onThread is called, so this call uses the
        // request built just above.
        cardPaymentStatusUseCase.setParameters(GsonUtils.serialize(params));
        compositeDisposable.add(cardPaymentStatusUseCase.onThread()
                .subscribe(cardPaymentStatusResponse -> {
                    getView().cardPaymentStatusSuccess(cardPaymentStatusResponse);
                }, throwable -> {
                    getView().cardPaymentStatusFailed();
                    getView().showMessage(throwable);
                }));
    }

    public void cardPayment(Context context, String cardId, String cardNumber, String cardSerial, long amount){
        CardPaymentRequest params = new CardPaymentRequest();
        params.userId = Utils.getUserId(context);
        params.platform = "ANDROID";
        params.language = "en.yokara";
        params.packageName = "com.yokara.v2";
        // cardNumber is sent as the request's pin field. amount is the face value chosen in the
        // fragment, for example 50000.
        params.cardId = cardId;
        params.pin = cardNumber;
        params.serial = cardSerial;
        params.amount = amount;
        cardPaymentUseCase.setParameters(GsonUtils.serialize(params));
        compositeDisposable.add(cardPaymentUseCase.onThread()
                .subscribe(cardPaymentResponse -> {
                    getView().cardPaymentSuccess(cardPaymentResponse);
                }, throwable -> {
                    // The failure callback runs before showMessage, so the view updates its status
                    // text first.
                    getView().cardPaymentFailed();
                    getView().showMessage(throwable);
                }));
    }
}
