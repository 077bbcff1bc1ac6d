/*
 * Callbacks that TrendRecordingsPresenter uses to report a recordings fetch, either success with
 * the response or failure.
 */
package zalroria.zalrirex.app.view.main.trend;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.TopRecordingsResponse;

public interface TrendRecordingsView extends IBaseView {
    void getTrendRecordingsSuccess(TopRecordingsResponse topRecordingsResponse);
    void getTrendRecordingsFailed();
}
