/*
 * Fetches pages of top recordings for a RankPassView. getTrendRecordings builds a request with
 * user, language, platform and version from context and type 0. It serializes and encrypts the
 * request into the use case, then subscribes. Success stores the response cursor before calling
 * the view, and failure reports a failure signal and the throwable.
 */
package zalroria.zalrirex.app.view.bxh.pass;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.TopRecordingsRequest;
import zalroria.zalrirex.data.session.response.TopRecordingsResponse;
import zalroria.zalrirex.domain.session.TopRecordingUseCase;

public class RankPassPresenter extends Presenter<RankPassView> {
    private TopRecordingUseCase topRecordingUseCase;
    /**
     * Only its cursor is used, and it outlives single requests so a later page can continue from
     * it.
     */
    public TopRecordingsResponse topRecordings = new TopRecordingsResponse();

    @Inject
    public RankPassPresenter(TopRecordingUseCase topRecordingUseCase){
        this.topRecordingUseCase = topRecordingUseCase;
    }
    void getTrendRecordings(Context context, int currentPage){
        TopRecordingsRequest request = new TopRecordingsRequest();
        request.userId = Utils.getUserId(context);
        request.language = Utils.setBuildConfigLanguage();
        request.platform = "ANDROID";
        request.version = Utils.getVersionName(context);
        request.type = 0;
        // Later pages continue from the cursor of the previous response
        if(currentPage != 0){
            request.cursor = topRecordings.cursor;
        }
        topRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(topRecordingUseCase.onThread().subscribe(response -> {
            // The cursor is saved before the view callback, so a load the view starts inside that
            // callback already sees it.
            topRecordings.cursor = response.cursor;
            getView().getTrendRecordingsSuccess(response);
        }, throwable -> {
            getView().getTrendRecordingsFailed();
            getView().showMessage(throwable);
        }));
    }
}
