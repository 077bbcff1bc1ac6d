/*
 * Callback contract the presenter drives: one method for each outcome of a trend-recordings load,
 * plus IBaseView's messaging.
 */
package zalroria.zalrirex.app.view.topRecording;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.TrendRecordingsResponse;

public interface TopRecordingView  extends IBaseView {
    void getTrendRecordingsSuccess(TrendRecordingsResponse response);
    void getTrendRecordingsFailed();
}
