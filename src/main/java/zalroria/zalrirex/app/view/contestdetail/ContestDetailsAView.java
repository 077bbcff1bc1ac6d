/*
 * Callbacks ContestDetailsAPresenter uses to report a single-contest load; on error it calls
 * getContestFailed before showMessage.
 */
package zalroria.zalrirex.app.view.contestdetail;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetContestResponse;

public interface ContestDetailsAView extends IBaseView {
    void getContestSuccess(GetContestResponse response);

    void getContestFailed();
}
