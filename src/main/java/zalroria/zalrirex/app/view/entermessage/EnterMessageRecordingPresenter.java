/*
 * Fills an UpdateRecordingInformationRequest from the caller's arguments plus the user id and
 * build language, hands its encrypted JSON to UpdateRecordingInformationUseCase, and relays the
 * reply to EnterMessageRecordingView.
 */
package zalroria.zalrirex.app.view.entermessage;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.UpdateRecordingInformationRequest;
import zalroria.zalrirex.domain.session.UpdateRecordingInformationUseCase;

/**
 * Saves the caption and privacy of an uploaded recording (/v22.UpdateRecordingInformation).
 */
public class EnterMessageRecordingPresenter extends Presenter<EnterMessageRecordingView> {
    private final UpdateRecordingInformationUseCase updateRecordingInformationUseCase;

    @Inject
    public EnterMessageRecordingPresenter(UpdateRecordingInformationUseCase updateRecordingInformationUseCase) {
        this.updateRecordingInformationUseCase = updateRecordingInformationUseCase;
    }

    /**
     * message and privacyLevel are assigned as given with no checks, so the caller decides their
     * allowed values.
     */
    public void updateRecordingInformation(Context context, String recordingId, String message, String privacyLevel) {
        UpdateRecordingInformationRequest request = new UpdateRecordingInformationRequest();
        request.userId = Utils.getUserId(context);
        request.recordingId = recordingId;
        request.message = message;
        request.privacyLevel = privacyLevel;
        request.language = Utils.setBuildConfigLanguage();
        // The use case takes only this encrypted string, so setParameters has to come before the
        // subscription built on the next line.
        updateRecordingInformationUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(updateRecordingInformationUseCase.onThread().subscribe(
                response -> getView().updateRecordingInformationSuccess(response),
                error -> {
                    // On failure the view first gets its failure callback, and then the error goes
                    // to showMessage.
                    getView().updateRecordingInformationFailed();
                    getView().showMessage(error);
                }));
    }
}
