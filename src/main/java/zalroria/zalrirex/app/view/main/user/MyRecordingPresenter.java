/*
 * Loads the signed-in user's recordings page by page and reports each result or failure to the
 * attached MyRecordingView. It builds a request, serializes it to JSON and passes it through
 * DigitalSignature2.encryption as the use case's parameters. It then subscribes, keeping the
 * response's cursor for the next page.
 */
package zalroria.zalrirex.app.view.main.user;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetMyRecordingsRequest;
import zalroria.zalrirex.data.session.response.GetRecordingsResponse;
import zalroria.zalrirex.domain.session.MyRecordingUseCase;

public class MyRecordingPresenter extends Presenter<MyRecordingView> {
    private final MyRecordingUseCase myRecordingUseCase;
    /**
     * Shared between calls only for its cursor, which links one page request to the next.
     */
    public GetRecordingsResponse searchRecordings = new GetRecordingsResponse();

    @Inject
    public MyRecordingPresenter(MyRecordingUseCase myRecordingUseCase) {
        this.myRecordingUseCase = myRecordingUseCase;
    }

    public void getMyRecordings(Context context, int next) {
        GetMyRecordingsRequest getMyRecordingsRequest = new GetMyRecordingsRequest();
        getMyRecordingsRequest.userId = Utils.getUserId(context);
        getMyRecordingsRequest.language = "en.yokara";
        // With next of 0 or below, the cursor stays at the request's default, so the first page is
        // fetched. Example: the first call with next=0 stores a cursor "c1", and the next call
        // with next=1 sends "c1".
        if (next > 0) {
            getMyRecordingsRequest.cursor = searchRecordings.cursor;
        }
        myRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getMyRecordingsRequest)));
        // The subscription is added to the base Presenter's compositeDisposable so it can be
        // disposed together with the others.
        compositeDisposable.add(myRecordingUseCase.onThread().subscribe(getRecordingsResponse -> {
            // Saved before the view is notified, so a page request triggered from the success
            // callback already sees the new cursor.
            searchRecordings.cursor = getRecordingsResponse.cursor;
            getView().getMyRecordingSuccess(getRecordingsResponse);
        }, throwable -> {
            getView().getMyRecordingFailed();
            getView().showMessage(throwable);
        }));
    }
}
