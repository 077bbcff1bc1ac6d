/*
 * Loads pages of the user's duet-request recordings and reports each result to a
 * GetMyAsk4DuetRecordingsView. getMyAsk4DuetRecordings() builds a request for the current user and
 * serializes it. It passes the result through DigitalSignature2.encryption and hands it to the use
 * case. It then subscribes, tracking the subscription in the inherited compositeDisposable. A
 * successful response updates the stored paging cursor before the view is told. Later pages
 * therefore depend on the previous call having succeeded.
 */
package zalroria.zalrirex.app.view.getmyaskduet;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetMyAsk4DuetRecordingsRequest;
import zalroria.zalrirex.data.session.response.GetMyAsk4DuetRecordingsResponse;
import zalroria.zalrirex.domain.session.GetMyAsk4DuetUseCase;

public class GetMyAsk4DuetRecordingsPresenter extends Presenter<GetMyAsk4DuetRecordingsView> {

    /**
     * Only its cursor field is read or written here. It carries the paging position from one
     * response to the next request.
     */
    public GetMyAsk4DuetRecordingsResponse getMyAsk4DuetRecordings = new GetMyAsk4DuetRecordingsResponse();
    private GetMyAsk4DuetUseCase getMyAsk4DuetUseCase;

    @Inject
    public GetMyAsk4DuetRecordingsPresenter(GetMyAsk4DuetUseCase getMyAsk4DuetUseCase) {
        this.getMyAsk4DuetUseCase = getMyAsk4DuetUseCase;
    }

    /**
     * When page is 0 the cursor is left unset, which starts from the beginning. For page 1 or
     * higher the cursor from the last success is sent. A failed call leaves that cursor unchanged,
     * so a retry asks for the same page.
     */
    public void getMyAsk4DuetRecordings(final Context context, int page) {
        GetMyAsk4DuetRecordingsRequest getMyAsk4DuetRequest = new GetMyAsk4DuetRecordingsRequest();
        getMyAsk4DuetRequest.userId = Utils.getUserId(context);
        getMyAsk4DuetRequest.language = "en.yokara";

        if (page > 0)
            getMyAsk4DuetRequest.cursor = getMyAsk4DuetRecordings.cursor;


        // The parameters must be set before onThread() is subscribed, because the use case runs
        // with whatever was last set.
        getMyAsk4DuetUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getMyAsk4DuetRequest)));
        compositeDisposable.add(getMyAsk4DuetUseCase.onThread()
                .subscribe
                        (response -> {
                                    // The cursor is stored before the view callback, so a
                                    // next-page request made from inside getMyAsk4DuetSuccess
                                    // already sees it.
                                    getMyAsk4DuetRecordings.cursor = response.cursor;

                                    getView().getMyAsk4DuetSuccess(response);

                                }

                                , error -> {
                                    // The view hears of the failure first, then receives the error
                                    // to display.
                                    getView().getMyAsk4DuetFailed();
                                    getView().showMessage(error);

                                }
                        ));
    }
}
