/*
 * Builds a request for one page of a song's duet invitations, passes its JSON through
 * DigitalSignature2.encryption to the use case, and reports the answer to
 * Ask4DuetRecordingsOfSongView. The cursor field carries paging state between calls, so the calls
 * for one list rely on arriving in page order through the same presenter instance.
 */
package zalroria.zalrirex.app.view.choosetype.ask4duet;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetAsk4DuetRecordingsOfSongRequest;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsOfSongResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.domain.session.Ask4DuetRecordingOfSongUseCase;

/**
 * Pages through the duet invitations (ASK4DUET recordings) of one song, like RecordingOfSongPresenter
 * does for its recordings: page 0 sends no cursor, later pages the cursor of the last answer.
 */
public class Ask4DuetRecordingsOfSongPresenter extends Presenter<Ask4DuetRecordingsOfSongView> {

    private final Ask4DuetRecordingOfSongUseCase ask4DuetRecordingOfSongUseCase;
    /**
     * Cursor from the most recent successful reply. It is written only on success, so after a
     * failure the next request for a later page resends the previous cursor.
     */
    private String cursor;

    @Inject
    public Ask4DuetRecordingsOfSongPresenter(Ask4DuetRecordingOfSongUseCase ask4DuetRecordingOfSongUseCase) {
        this.ask4DuetRecordingOfSongUseCase = ask4DuetRecordingOfSongUseCase;
    }

    void getAsk4DuetRecordingsOfSong(final Context context, final int currentPage, Song song) {
        GetAsk4DuetRecordingsOfSongRequest request = new GetAsk4DuetRecordingsOfSongRequest();
        request.userId = Utils.getUserId(context);
        request.language = Utils.setBuildConfigLanguage();
        request.songId = song._id;
        // For example, after page 0 succeeds with cursor c, the fragment asks for page 1 and this
        // request sends c.
        if (currentPage > 0) {
            request.cursor = cursor;
        }
        ask4DuetRecordingOfSongUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(ask4DuetRecordingOfSongUseCase.onThread().subscribe((GetAsk4DuetRecordingsOfSongResponse response) -> {
            cursor = response.cursor;
            getView().getAsk4DuetRecordingsOfSongSuccess(response);
        }, e -> {
            getView().getAsk4DuetRecordingsOfSongFailed();
            getView().showMessage(e);
        }));
    }
}
