/*
 * Callbacks the presenter uses to hand the icoin history result, or its failure, to the screen.
 */
package zalroria.zalrirex.app.view.historyicoin;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetIcoinHistoryResponse;

public interface HistoryCoinPayView extends IBaseView {
    void getIcoinHistorySuccess(GetIcoinHistoryResponse response);

    void getIcoinHistoryFailed();
}
