/*
 * Fetches trending recordings for a TrendRecordingsView. getTrendRecordings builds a
 * TopRecordingsRequest, serializes it, passes it through DigitalSignature2.encryption as the use
 * case's parameters, and adds the subscription to compositeDisposable. On success, the returned
 * cursor is kept in topRecordings for the next page and the view's success callback runs. On
 * error, the view receives the failure callback and then the error message.
 */
package zalroria.zalrirex.app.view.main.trend;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.TopRecordingsRequest;
import zalroria.zalrirex.data.session.response.TopRecordingsResponse;
import zalroria.zalrirex.domain.session.TopRecordingUseCase;

public class TrendRecordingsPresenter  extends Presenter<TrendRecordingsView> {

    private TopRecordingUseCase topRecordingUseCase;
    /**
     * Used here only to hold the cursor between calls; its other fields are not filled in this
     * class.
     */
    public TopRecordingsResponse topRecordings = new TopRecordingsResponse();

    @Inject
    public TrendRecordingsPresenter(TopRecordingUseCase topRecordingUseCase) {
        this.topRecordingUseCase = topRecordingUseCase;
    }

    void getTrendRecordings(Context context, int currentPage) {
        TopRecordingsRequest request = new TopRecordingsRequest();
        request.userId = Utils.getUserId(context);
        request.language = Utils.setBuildConfigLanguage();
        request.platform = "ANDROID";
        request.version = Utils.getVersionName(context);
        request.type = 0;
        // Page 0 leaves cursor unset. Later pages send the cursor saved by the last success, so a
        // request for a later page only resumes correctly after an earlier call succeeded.
        if (currentPage !=0)
        {
            request.cursor =topRecordings.cursor;
        }
        topRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(topRecordingUseCase.onThread()
                .subscribe(result -> {
                    topRecordings.cursor= result.cursor;
                    getView().getTrendRecordingsSuccess(result);
                }, error -> {
                    getView().getTrendRecordingsFailed();
                    getView().showMessage(error);
                }));

    }
}
