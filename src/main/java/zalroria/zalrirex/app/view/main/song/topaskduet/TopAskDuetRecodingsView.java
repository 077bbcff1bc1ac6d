/*
 * Callbacks through which TopAskDuetRecordingsPresenter delivers a page of recordings or reports
 * that loading it failed.
 */
package zalroria.zalrirex.app.view.main.song.topaskduet;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;

/**
 * Callbacks of TopAskDuetRecordingsPresenter; error messages come through showMessage.
 */
public interface TopAskDuetRecodingsView extends IBaseView {
    void getTopAsk4DuetRecordingsSuccess(TopAsk4DuetRecordingsResponse response);

    /**
     * Carries no error; the presenter passes it to showMessage right after.
     */
    void getTopAsk4DuetRecordingsFailed();
}
