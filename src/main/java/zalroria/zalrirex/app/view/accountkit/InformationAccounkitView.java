/*
 * Callbacks InformationAccounkitPresenter invokes after each request: one success method taking
 * the response and one failure method per request, with error text shown separately.
 */
package zalroria.zalrirex.app.view.accountkit;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.ConnectUsingAccountKitResponse;
import zalroria.zalrirex.data.session.response.UpdateAccountKitInfoResponse;

public interface InformationAccounkitView extends IBaseView {
    void connectUsingAccountKitSuccess(ConnectUsingAccountKitResponse response);
    void connectUsingAccountKitFailed();
    void updateAccountKitInfoSuccess(UpdateAccountKitInfoResponse response);
    void updateAccountKitInfoFailed();
}
