/*
 * Sends a referral code for the current user. setReferralCode fills a request, serializes it to
 * JSON, passes it through DigitalSignature2.encryption and hands the result to the use case. The
 * subscription goes into the base Presenter's compositeDisposable, and results reach the view
 * through EnterCodeView callbacks.
 */
package zalroria.zalrirex.app.view.entercode;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.SetReferralCodeRequest;
import zalroria.zalrirex.data.session.response.SetReferralCodeResponse;
import zalroria.zalrirex.domain.session.SetReferralCodeUseCase;

public class EnterCodePresenter extends Presenter<EnterCodeView> {
    private SetReferralCodeUseCase setReferralCodeUseCase;

    @Inject
    public EnterCodePresenter(SetReferralCodeUseCase setReferralCodeUseCase) {
        this.setReferralCodeUseCase = setReferralCodeUseCase;
    }


    /**
     * Language and platform are fixed values; only the user id and the code vary per call.
     */
    void setReferralCode(Context context,String code) {
        SetReferralCodeRequest request=new SetReferralCodeRequest();
        request.userId= Utils.getUserId(context);
        request.language="en.yokara";
        request.platform="ANDROID";
        request.referralCode=code;
        // Parameters are set on the shared use case before subscribing, so this subscription
        // carries this request.
        setReferralCodeUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(setReferralCodeUseCase.onThread()
        .subscribe((SetReferralCodeResponse result) -> {
            getView().setReferralCodeSuccess(result);
        },error -> {
            getView().setReferralCodeFailed();
            getView().showMessage(error);
        }));
    }
}
