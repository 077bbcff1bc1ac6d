/*
 * Callbacks the edit-info presenter uses to report whether the account update succeeded, passing
 * the server response on success.
 */
package zalroria.zalrirex.app.view.editinforuser;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.UpdateAccountInfoResponse;

public interface EditInfoUserView extends IBaseView {
    void updateAccountInfoSuccess(UpdateAccountInfoResponse updateAccountInfoResponse);

    void updateAccountInfoFailed();
}
