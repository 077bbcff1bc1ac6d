/*
 * Callbacks through which the presenter sends back either a page of results or a failure.
 */
package zalroria.zalrirex.app.view.askduet.hotduet;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetHotDuetRecordingsOfRecordingResponse;

public interface GetHotDuetRecordingsOfRecordingView extends IBaseView {

    /**
     * The response may be null, or may hold null recordings; the fragment then skips merging.
     */
    void getHotDuetRecordingsOfRecordingSuccess(GetHotDuetRecordingsOfRecordingResponse response);

    void getHotDuetRecordingsOfRecordingFailed();
}
