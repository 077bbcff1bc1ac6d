/*
 * Requests one page of a song's recordings and passes the result to the view. Each request carries
 * the user, the language and the song ids, and every page after the first also carries the cursor
 * saved from the last successful response. The request is serialized, passed through
 * DigitalSignature2.encryption and run by the use case. setView must be called before
 * getRecordingsOfSong, because both callbacks use getView().
 */
package zalroria.zalrirex.app.view.choosetype.recordingofsong;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetRecordingsOfSongRequest;
import zalroria.zalrirex.data.session.response.GetRecordingsOfSongResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.domain.session.RecordingOfSongUseCase;

public class RecordingOfSongPresenter  extends Presenter<RecordingOfSongView> {

    private final RecordingOfSongUseCase recordingOfSongUseCase;
    /**
     * Only its cursor is used here; it holds the paging cursor from the last successful response.
     */
    private GetRecordingsOfSongResponse getRecordingsOfSong = new GetRecordingsOfSongResponse();

    /**
     * Instantiates a new recording of song presenter.
     *
     * @param recordingOfSongUseCase the recording of song use case
     */
    @Inject
    public RecordingOfSongPresenter(RecordingOfSongUseCase recordingOfSongUseCase) {
        this.recordingOfSongUseCase = recordingOfSongUseCase;
    }

    void getRecordingsOfSong(final Context context, final int currentPage, Song song) {
        // BUILD REQUEST
        GetRecordingsOfSongRequest request = new GetRecordingsOfSongRequest();
        request.userId = Utils.getUserId(context);
        request.language = Utils.setBuildConfigLanguage();
        request.songId = song._id;
        request.videoId = song.videoId;
        // Page 0 sends no cursor, so the saved cursor is ignored rather than reset when paging
        // starts over.
        if (currentPage > 0) {
            request.cursor = getRecordingsOfSong.cursor;
        }

        // SET PARAMETERS FOR API
        recordingOfSongUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // EXECUTE API WITH COMPOSITE DISPOSABLE
        compositeDisposable.add(recordingOfSongUseCase.onThread().subscribe(  response -> {
            // The cursor is saved before the view is told, so the next page request the view makes
            // sends it.
            getRecordingsOfSong.cursor = response.cursor;
            getView().getRecordingsOfSongSuccess(response);
                }, e -> {
                    // The failure callback runs first, so the spinner is hidden and the loading
                    // flag is cleared before the message is shown.
                    getView().getRecordingsOfSongFailed();
                    getView().showMessage(e);
                })
        );
    }
}
