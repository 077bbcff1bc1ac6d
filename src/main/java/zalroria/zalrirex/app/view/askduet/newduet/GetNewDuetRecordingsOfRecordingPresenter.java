/*
 * Builds the request for one page of new duets on a recording, serializes it to JSON and encrypts
 * it with DigitalSignature2. It then runs the use case. On success the returned cursor is kept and
 * the result goes to the view. On error the view is told the load failed and is then shown the
 * error. The cursor carried between pages lives in the held response object.
 */
package zalroria.zalrirex.app.view.askduet.newduet;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetNewDuetRecordingsOfRecordingRequest;
import zalroria.zalrirex.data.session.response.GetNewDuetRecordingsOfRecordingResponse;
import zalroria.zalrirex.domain.session.GetNewDuetUseCase;

public class GetNewDuetRecordingsOfRecordingPresenter extends Presenter<GetNewDuetRecordingsOfRecordingView> {
    /**
     * Only its cursor is used: it holds the paging position from the last successful result for
     * the next request.
     */
    public GetNewDuetRecordingsOfRecordingResponse getNewDuetRecordingsOfRecording = new GetNewDuetRecordingsOfRecordingResponse();
    private final GetNewDuetUseCase getNewDuetUseCase;

    @Inject
    public GetNewDuetRecordingsOfRecordingPresenter(GetNewDuetUseCase getNewDuetUseCase) {
        this.getNewDuetUseCase = getNewDuetUseCase;
    }

    public void getNewDuetRecordingsOfRecording(Context context, int currentPage, String recordingId) {
        GetNewDuetRecordingsOfRecordingRequest getNewDuetRecordingsOfRecordingRequest = new GetNewDuetRecordingsOfRecordingRequest();
        getNewDuetRecordingsOfRecordingRequest.userId = Utils.getUserId(context);
        getNewDuetRecordingsOfRecordingRequest.language = Utils.setBuildConfigLanguage();
        getNewDuetRecordingsOfRecordingRequest.recordingId = recordingId;
        // Page 0 sends no cursor, so the server starts from the beginning; later pages reuse the
        // cursor saved from the last success.
        if (currentPage > 0) {
            getNewDuetRecordingsOfRecordingRequest.cursor = getNewDuetRecordingsOfRecording.cursor;
        }

        String encryptedData = DigitalSignature2.encryption(GsonUtils.serialize(getNewDuetRecordingsOfRecordingRequest));
        // Parameters are set on the shared use case before subscribing, so they apply to this
        // request.
        getNewDuetUseCase.setParameters(encryptedData);
        compositeDisposable.add(getNewDuetUseCase.onThread().subscribe(result -> {
            // Saved before the view callback so that a next-page request made from it sends this
            // cursor.
            getNewDuetRecordingsOfRecording.cursor = result.cursor;
            getView().getNewDuetRecordingsOfRecordingSuccess(result);
        }, error -> {
            // Failure is reported before the message, so the fragment's loading state is cleared
            // even if showing the message fails.
            getView().getNewDuetRecordingsOfRecordingFailed();
            getView().showMessage(error);
        }));
    }
}
