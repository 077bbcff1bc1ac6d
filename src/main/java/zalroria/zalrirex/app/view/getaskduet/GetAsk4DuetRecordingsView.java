/*
 * Callbacks the presenter uses to hand a fetched recordings page, or a failure, back to the
 * screen.
 */
package zalroria.zalrirex.app.view.getaskduet;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;

public interface GetAsk4DuetRecordingsView extends IBaseView {
    void getAsk4DuetFailed();

    void getAsk4DuetSuccess(GetAsk4DuetRecordingsResponse getAsk4DuetRecordingsResponse);
}
