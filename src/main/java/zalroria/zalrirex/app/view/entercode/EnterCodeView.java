/*
 * Callbacks through which EnterCodePresenter reports the result of submitting a referral code.
 */
package zalroria.zalrirex.app.view.entercode;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.SetReferralCodeResponse;

public interface EnterCodeView extends IBaseView {
    void setReferralCodeSuccess(SetReferralCodeResponse response);

    void setReferralCodeFailed();
}
