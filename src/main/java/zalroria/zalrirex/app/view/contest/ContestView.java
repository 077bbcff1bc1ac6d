/*
 * Callbacks ContestPresenter uses to report the contest-list load; on error it calls
 * getContestsFailed before showMessage.
 */
package zalroria.zalrirex.app.view.contest;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetContestsResponse;

public interface ContestView extends IBaseView {
    void getContestsSuccess(GetContestsResponse response);

    void getContestsFailed();
}
