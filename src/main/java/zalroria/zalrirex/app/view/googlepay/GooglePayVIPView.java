/*
 * Callbacks the presenter uses to report whether the VIP subscription request succeeded or failed.
 */
package zalroria.zalrirex.app.view.googlepay;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.SubcribeIAPVipAccountResponse;

public interface GooglePayVIPView extends IBaseView {
    void subcribeIAPVipSuccess(SubcribeIAPVipAccountResponse response);

    void subcribeIAPVipFailed();
}
