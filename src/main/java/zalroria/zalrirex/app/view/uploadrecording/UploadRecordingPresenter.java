/*
 * Builds a GetRecordingRequest for the current user and a given recording id and serializes it to
 * JSON. It passes the result of DigitalSignature2.encryption to GetRecordingUseCase and reports
 * the outcome to the attached UploadRecordingView. The view must be set before getRecording is
 * called, because both callbacks go through getView().
 */
package zalroria.zalrirex.app.view.uploadrecording;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetRecordingRequest;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;

public class UploadRecordingPresenter extends Presenter<UploadRecordingView> {


    public TopUsersResponse topUsers = new TopUsersResponse();
    private GetRecordingUseCase getRecordingUseCase ;
    @Inject
    public UploadRecordingPresenter(GetRecordingUseCase getRecordingUseCase){
        this.getRecordingUseCase = getRecordingUseCase;
    }
    public void getRecording(Context context, String recordingId){
        GetRecordingRequest req = new GetRecordingRequest();
        req.userId = Utils.getUserId(context);
        req.recordingId = recordingId;
        // The language is a fixed value and is not read from the device settings.
        req.language = "en.yokara";
        String data = GsonUtils.serialize(req);
        getRecordingUseCase.setParameters(DigitalSignature2.encryption(data));
        // The subscription is added to compositeDisposable, inherited from Presenter. On success
        // the emitted object is cast to GetRecordingResponse before it reaches the view.
        compositeDisposable.add(getRecordingUseCase
                .onThread()
                .subscribe(
                        object -> {
                            getView().getRecordingSuccess((GetRecordingResponse) object);
                        },
                        throwable -> {
                            // On failure the view is told first and then shown the throwable.
                            getView().getRecordingFailed();
                            getView().showMessage(throwable);
                        })
        );
    }
}
