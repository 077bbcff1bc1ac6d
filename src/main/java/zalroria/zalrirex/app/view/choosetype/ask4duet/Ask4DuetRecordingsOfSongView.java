package zalroria.zalrirex.app.view.choosetype.ask4duet;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsOfSongResponse;

/**
 * Each request for the duet invitations of a song reports back through one of these two callbacks.
 */
public interface Ask4DuetRecordingsOfSongView extends IBaseView {
    void getAsk4DuetRecordingsOfSongSuccess(GetAsk4DuetRecordingsOfSongResponse response);

    void getAsk4DuetRecordingsOfSongFailed();
}
