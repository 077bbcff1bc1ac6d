/*
 * Callbacks through which the presenter reports a page request: success carries the response and
 * failure carries nothing, while error text goes through IBaseView's showMessage.
 */
package zalroria.zalrirex.app.view.choosetype.recordingofsong;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetRecordingsOfSongResponse;

public interface RecordingOfSongView extends IBaseView {
    void getRecordingsOfSongSuccess(GetRecordingsOfSongResponse getRecordingsOfSongResponse);
    void getRecordingsOfSongFailed();
}
