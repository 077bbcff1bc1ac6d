/*
 * Callbacks the contest presenter uses to report a join attempt, on top of base view methods such
 * as showMessage.
 */
package zalroria.zalrirex.app.view.contestdetail.detail;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.JoinToContestResponse;

public interface ContestDetailsView extends IBaseView {
    void joinToContestFailed();

    void joinToContestSuccess(JoinToContestResponse response);
}
