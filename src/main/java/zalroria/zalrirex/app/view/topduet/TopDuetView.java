/*
 * Callbacks through which TopDuetPresenter reports each page request: success with the reply, or
 * failure with no data.
 */
package zalroria.zalrirex.app.view.topduet;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.TrendRecordingsResponse;

public interface TopDuetView extends IBaseView {
      void getTopDuetSuccess(TrendRecordingsResponse trendRecordingsResponse);
      void getTopDuetFailed();
}
