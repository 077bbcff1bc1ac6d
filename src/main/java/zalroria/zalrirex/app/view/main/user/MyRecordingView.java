/*
 * Callbacks through which the presenter delivers a loaded recordings page or reports a failed
 * load.
 */
package zalroria.zalrirex.app.view.main.user;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetRecordingsResponse;

public interface MyRecordingView extends IBaseView {
    void getMyRecordingSuccess(GetRecordingsResponse data);
    void getMyRecordingFailed();
}
