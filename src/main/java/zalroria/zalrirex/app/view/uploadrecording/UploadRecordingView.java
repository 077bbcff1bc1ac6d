/*
 * Callbacks through which a recording fetch reports either the loaded response or a failure with
 * no details.
 */
package zalroria.zalrirex.app.view.uploadrecording;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;

public interface UploadRecordingView extends IBaseView {

    void getRecordingSuccess(GetRecordingResponse getRecordingResponse);

    void getRecordingFailed();
}
