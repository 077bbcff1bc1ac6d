/*
 * Loads one page of recordings that ask for a duet and sends it or a failure to the view. The
 * request is serialized with Gson, passed through DigitalSignature2.encryption and handed to the
 * use case. The subscription is added to compositeDisposable, and the cursor of each successful
 * reply is kept for the next page.
 */
package zalroria.zalrirex.app.view.main.song.topaskduet;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.TopAsk4DuetRecordingsRequest;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;
import zalroria.zalrirex.domain.session.TopAskDuetUseCase;

/**
 * Pages the recordings that ask for a duet: page 0 starts without a cursor, later pages send the
 * cursor of the last successful response.
 */
public class TopAskDuetRecordingsPresenter extends Presenter<TopAskDuetRecodingsView> {
    private final TopAskDuetUseCase topAskDuetUseCase;

    /**
     * Only its cursor is used; it keeps the last successful reply's cursor across calls on this
     * presenter.
     */
    public TopAsk4DuetRecordingsResponse topAsk4DuetRecordings = new TopAsk4DuetRecordingsResponse();

    @Inject
    public TopAskDuetRecordingsPresenter(TopAskDuetUseCase topAskDuetUseCase) {
        this.topAskDuetUseCase = topAskDuetUseCase;
    }

    public void topAsk4DuetRecordings(Context ctx, int currentPage) {
        TopAsk4DuetRecordingsRequest parameters = new TopAsk4DuetRecordingsRequest();
        parameters.userId = Utils.getUserId(ctx);
        parameters.language = Utils.setBuildConfigLanguage();
        parameters.platform = "ANDROID";
        parameters.version = Utils.getVersionName(ctx);
        parameters.type = 0;
        // Page 0 sends no cursor; later pages reuse the stored one. A failure leaves it unchanged,
        // so a retry asks for the same page.
        if (currentPage > 0) {
            parameters.cursor = topAsk4DuetRecordings.cursor;
        }

        // setParameters must come before onThread, which runs with the parameters set here.
        topAskDuetUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(parameters)));
        compositeDisposable.add(topAskDuetUseCase.onThread().subscribe(body -> {
                    // The cursor is stored before the view is notified, so a load started from
                    // that callback already uses it.
                    topAsk4DuetRecordings.cursor = body.cursor;
                    getView().getTopAsk4DuetRecordingsSuccess(body);
                },
                e -> {
                    // The failure callback runs before the message so the view can clear its
                    // loading state first.
                    getView().getTopAsk4DuetRecordingsFailed();
                    getView().showMessage(e);
                }));
    }
}
