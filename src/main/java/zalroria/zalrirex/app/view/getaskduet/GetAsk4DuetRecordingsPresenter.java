/*
 * Builds a recordings request for one user and page, sends it through the use case and reports the
 * result to the view. The cursor from each successful response is kept in getAsk4DuetRecordings,
 * so the next page request can continue from it.
 */
package zalroria.zalrirex.app.view.getaskduet;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.data.session.request.GetAsk4DuetRecordingsRequest;
import zalroria.zalrirex.data.session.response.GetAsk4DuetRecordingsResponse;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;

/**
 * Presenter responsible to fetch data from session
 */
public class GetAsk4DuetRecordingsPresenter extends Presenter<GetAsk4DuetRecordingsView> {
    private GetAsk4DuetUseCase getAsk4DuetUseCase;

    /**
     * Only its cursor is read or written here, and every successful response overwrites it.
     */
    public GetAsk4DuetRecordingsResponse getAsk4DuetRecordings = new GetAsk4DuetRecordingsResponse();

    @Inject
    public GetAsk4DuetRecordingsPresenter(GetAsk4DuetUseCase getAsk4DuetUseCase) {
        this.getAsk4DuetUseCase = getAsk4DuetUseCase;
    }

    public void getAsk4DuetRecordings(String userId, int currentPage) {
        GetAsk4DuetRecordingsRequest request = new GetAsk4DuetRecordingsRequest();
        request.userId = userId;
        request.language = "en.yokara";

        // Later pages continue from the cursor of the previous response
        if (currentPage > 0) {
            request.cursor = getAsk4DuetRecordings.cursor;
        }

        // The request is serialized with GsonUtils and passed through DigitalSignature2.encryption
        // before it becomes the use case parameters.
        getAsk4DuetUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // The subscription goes into compositeDisposable along with the presenter's other
        // subscriptions.
        compositeDisposable.add(getAsk4DuetUseCase.onThread().subscribe(getAsk4DuetRecordingsResponse -> {
            getAsk4DuetRecordings.cursor = getAsk4DuetRecordingsResponse.cursor;

            getView().getAsk4DuetSuccess(getAsk4DuetRecordingsResponse);
        }, throwable -> {
            // The view clears its loading state first, then shows the error.
            getView().getAsk4DuetFailed();

            getView().showMessage(throwable);
        }));
    }
}
