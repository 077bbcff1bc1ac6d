/*
 * Callbacks from RankPassPresenter: the response on success, or a bare failure signal.
 */
package zalroria.zalrirex.app.view.bxh.pass;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.TopRecordingsResponse;

public interface RankPassView extends IBaseView {
    void getTrendRecordingsSuccess(TopRecordingsResponse response);
    void getTrendRecordingsFailed();
}
