/*
 * Callbacks that ContestRecordingsPresenter uses to report the result of each fetch and each
 * removal request.
 */
package zalroria.zalrirex.app.view.contestdetail.recording;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetRecordingsForContestResponse;
import zalroria.zalrirex.data.session.response.RemoveRecordingFromContestResponse;

public interface ContestRecordingsView extends IBaseView {
    void getContestRecordingSuccess(GetRecordingsForContestResponse response);
    void getContestRecordingFailed();

    void removeRecordingFromContestSuccess(RemoveRecordingFromContestResponse response);
    /**
     * Takes no arguments. The implementer must itself track which removal request failed.
     */
    void removeRecordingFromContestFailed();
}
