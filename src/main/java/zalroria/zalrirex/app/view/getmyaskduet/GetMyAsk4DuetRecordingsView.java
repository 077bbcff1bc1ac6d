/*
 * Callbacks through which the recordings presenter hands a loaded page, or a failure, back to the
 * screen.
 */
package zalroria.zalrirex.app.view.getmyaskduet;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetMyAsk4DuetRecordingsResponse;

public interface GetMyAsk4DuetRecordingsView extends IBaseView {
    void getMyAsk4DuetSuccess(GetMyAsk4DuetRecordingsResponse getMyAsk4DuetRecordingsResponse);

    void getMyAsk4DuetFailed();
}
