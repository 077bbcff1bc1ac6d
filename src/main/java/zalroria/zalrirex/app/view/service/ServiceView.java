/*
 * Callback contract through which a presenter reports recording upload, recording update and raw
 * file-upload outcomes back to the upload services, on top of the base view's message reporting.
 */
package zalroria.zalrirex.app.view.service;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.UpdateRecordingResponse;
import zalroria.zalrirex.data.session.response.UploadRecordingResponse;

public interface ServiceView extends IBaseView {
    void uploadRecordingSuccess(UploadRecordingResponse uploadRecordingResponse);

    void updateRecordingSuccess(UpdateRecordingResponse updateRecordingResponse);

    void uploadRecordingFailed();

    void fileUploadAudioSuccess(ResponseBody response, String content);

    void fileUploadVideoSuccess(ResponseBody response);

    void fileUploadFailed();
}
