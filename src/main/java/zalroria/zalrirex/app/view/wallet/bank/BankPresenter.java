/*
 * Builds a BankPaymentRequest from the user id and amount, serializes it into the parameters of
 * either BankUseCase or VisaUseCase, and subscribes to the result. The two methods differ only in
 * the use case. Success forwards the BankPaymentResponse to paymentSuccess; failure calls
 * paymentFailed and then showMessage with the error. Subscriptions go into the compositeDisposable
 * inherited from Presenter, and a view must be set before a payment starts because both outcomes
 * call getView().
 */
package zalroria.zalrirex.app.view.wallet.bank;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.BankPaymentRequest;
import zalroria.zalrirex.domain.session.BankUseCase;
import zalroria.zalrirex.domain.session.VisaUseCase;

public class BankPresenter extends Presenter<BankView> {
    private BankUseCase bankUseCase;
    private VisaUseCase visaUseCase;

    @Inject
    public BankPresenter(BankUseCase bankUseCase, VisaUseCase visaUseCase) {
        this.bankUseCase = bankUseCase;
        this.visaUseCase = visaUseCase;
    }

    public void bankPayment(Context context, Long amount) {
        BankPaymentRequest request = new BankPaymentRequest();
        // Uses the facebookId of MainActivity.mainUser and falls back to Utils.getUserId(context)
        // only when it is null; mainUser itself is dereferenced, so it must be set.
        String userId = MainActivity.mainUser.facebookId;
        if(userId != null){
            request.userId = userId;
        }else{
            request.userId = Utils.getUserId(context);
        }
        // Every request from this presenter carries this fixed language and a bankId of 0.
        request.language = "en.yokara";
        request.amount = amount;
        request.bankId = 0L;
        // Parameters go onto the use case before subscribing, so this subscription carries this
        // request.
        bankUseCase.setParameters(GsonUtils.serialize(request));
        compositeDisposable.add(bankUseCase.onThread().subscribe(songResponse -> getView().paymentSuccess(songResponse),
                throwable -> {
                    getView().paymentFailed();
                    getView().showMessage(throwable);
                }));
    }

    public void visaPayment(Context context, Long amount) {
        BankPaymentRequest request = new BankPaymentRequest();
        String userId = MainActivity.mainUser.facebookId;
        if(userId != null){
            request.userId = userId;
        }else{
            request.userId = Utils.getUserId(context);
        }
        request.language = "en.yokara";
        request.amount = amount;
        request.bankId = 0L;
        // Same request as in bankPayment, sent through visaUseCase instead.
        visaUseCase.setParameters(GsonUtils.serialize(request));
        compositeDisposable.add(visaUseCase.onThread().subscribe(songResponse -> getView().paymentSuccess(songResponse),
                throwable -> {
                    getView().paymentFailed();
                    getView().showMessage(throwable);
                }));
    }
}
