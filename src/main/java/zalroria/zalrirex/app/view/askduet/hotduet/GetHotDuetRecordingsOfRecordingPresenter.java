/*
 * Builds a request for one page of related recordings, serializes it to JSON, encrypts it, and
 * hands it to the use case. The first result or error of the subscription goes back to the
 * attached view. The paging cursor from the last successful response is kept in a shared response
 * object and reused for every later page. The view must be set before calling, since both
 * callbacks call getView.
 */
package zalroria.zalrirex.app.view.askduet.hotduet;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetHotDuetRecordingsOfRecordingRequest;
import zalroria.zalrirex.data.session.response.GetHotDuetRecordingsOfRecordingResponse;
import zalroria.zalrirex.domain.session.GetHotDuetUseCase;

public class GetHotDuetRecordingsOfRecordingPresenter extends Presenter<GetHotDuetRecordingsOfRecordingView> {
    /**
     * Only the cursor of this object is used: each success overwrites it and each request past
     * page 0 reads it.
     */
    public GetHotDuetRecordingsOfRecordingResponse getHotDuetRecordingsOfRecording = new GetHotDuetRecordingsOfRecordingResponse();
    private final GetHotDuetUseCase getHotDuetUseCase;

    @Inject
    public GetHotDuetRecordingsOfRecordingPresenter(GetHotDuetUseCase getHotDuetUseCase) {
        this.getHotDuetUseCase = getHotDuetUseCase;
    }

    public void getHotDuetRecordingsOfRecording(Context context, int currentPage, String recordingId) {
        GetHotDuetRecordingsOfRecordingRequest getHotDuetRecordingsOfRecordingRequest = new GetHotDuetRecordingsOfRecordingRequest();
        getHotDuetRecordingsOfRecordingRequest.userId = Utils.getUserId(context);
        getHotDuetRecordingsOfRecordingRequest.language = Utils.setBuildConfigLanguage();
        getHotDuetRecordingsOfRecordingRequest.recordingId = recordingId;
        // Page 0 sends no cursor; pages 1, 2, and so on send whichever cursor the last success
        // stored.
        if (currentPage > 0) {
            getHotDuetRecordingsOfRecordingRequest.cursor = getHotDuetRecordingsOfRecording.cursor;
        }

        // The use case receives only this encrypted string, not the request object.
        String encryptedData = DigitalSignature2.encryption(GsonUtils.serialize(getHotDuetRecordingsOfRecordingRequest));
        getHotDuetUseCase.setParameters(encryptedData);
        // The subscription is kept in compositeDisposable, where the base presenter can dispose
        // it.
        compositeDisposable.add(getHotDuetUseCase.onThread().subscribe(result -> {
            // The cursor is stored before the view callback, so a load started from inside that
            // callback already uses it.
            getHotDuetRecordingsOfRecording.cursor = result.cursor;
            getView().getHotDuetRecordingsOfRecordingSuccess(result);
        }, error -> {
            getView().getHotDuetRecordingsOfRecordingFailed();
            getView().showMessage(error);
        }));
    }
}
