/*
 * Results of one page request from the presenter, as success with the response or as failure,
 * after which the presenter passes the error to showMessage.
 */
package zalroria.zalrirex.app.view.askduet.newduet;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetNewDuetRecordingsOfRecordingResponse;

public interface GetNewDuetRecordingsOfRecordingView extends IBaseView {

    void getNewDuetRecordingsOfRecordingSuccess(GetNewDuetRecordingsOfRecordingResponse response);

    void getNewDuetRecordingsOfRecordingFailed();
}
