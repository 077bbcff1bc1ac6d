package zalroria.zalrirex.app.view.entermessage;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.UpdateRecordingInformationResponse;

/**
 * Callbacks of EnterMessageRecordingPresenter: the result of saving a recording's caption and
 * privacy.
 */
public interface EnterMessageRecordingView extends IBaseView {
    void updateRecordingInformationSuccess(UpdateRecordingInformationResponse updateRecordingInformationResponse);

    void updateRecordingInformationFailed();
}
