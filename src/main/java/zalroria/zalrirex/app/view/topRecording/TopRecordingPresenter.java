/*
 * Builds a trend-recordings request from the context's user id, language, version name and an
 * optional paging cursor, then passes its GsonUtils-serialized form through
 * DigitalSignature2.encryption into the use case and subscribes to the result. The cursor from
 * each response is kept in a field and sent with every later non-zero page, so pages must be
 * requested in order. Results and failures go to the attached TopRecordingView, which must be set
 * before the call.
 */
package zalroria.zalrirex.app.view.topRecording;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.TrendRecordingsRequest;
import zalroria.zalrirex.data.session.response.TrendRecordingsResponse;
import zalroria.zalrirex.domain.session.TrendRecordingUseCase;

public class TopRecordingPresenter extends Presenter<TopRecordingView> {
    private TrendRecordingUseCase trendRecordingUseCase;
    /**
     * Holds only the cursor between calls; it starts empty, so the first page sends none.
     */
    private TrendRecordingsResponse trendRecordings = new TrendRecordingsResponse();

    @Inject
    public TopRecordingPresenter(TrendRecordingUseCase trendRecordingUseCase) {
        this.trendRecordingUseCase = trendRecordingUseCase;
    }

    public void getTrendRecordings(Context context, int currentPage){
        TrendRecordingsRequest request = new TrendRecordingsRequest();
        request.userId = Utils.getUserId(context);
        request.language = Utils.setBuildConfigLanguage();
        request.type = 0;
        request.platform = "ANDROID";
        request.version = Utils.getVersionName(context);
        // Page 0 sends no cursor, which restarts the listing; any other page continues from the
        // last stored cursor.
        if(currentPage != 0)
            request.cursor = trendRecordings.cursor;

        trendRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // The subscription joins the inherited compositeDisposable so it can be disposed together
        // with the presenter's other work.
        compositeDisposable.add(trendRecordingUseCase.onThread()
                .subscribe(response -> {
                    // Stored so that the next non-zero page continues after this one.
                    trendRecordings.cursor = ((TrendRecordingsResponse)response).cursor;
                    getView().getTrendRecordingsSuccess((TrendRecordingsResponse) response);
                }, e -> {
                    getView().getTrendRecordingsFailed();
                    getView().showMessage(e);
                }));
    }
}
