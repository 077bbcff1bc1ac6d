/*
 * Builds the requests to fetch a contest's recordings page by page and to remove a recording from
 * a contest, and sends them through use cases. Each request is filled from the stored user id and
 * the static MainActivity.mainUser, serialized by GsonUtils, passed through
 * DigitalSignature2.encryption and set as the use case's parameters. Results are delivered to the
 * attached ContestRecordingsView. The fetch keeps the server's cursor between calls so later pages
 * continue where the last one ended.
 */
package zalroria.zalrirex.app.view.contestdetail.recording;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetRecordingsForContestRequest;
import zalroria.zalrirex.data.session.request.RemoveRecordingFromContestRequest;
import zalroria.zalrirex.data.session.response.GetRecordingsForContestResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.ContestRecordingUseCase;
import zalroria.zalrirex.domain.session.RemoveRecordingFromContestUseCase;

public class ContestRecordingsPresenter extends Presenter<ContestRecordingsView> {
    private ContestRecordingUseCase contestRecordingUseCase;

    private RemoveRecordingFromContestUseCase removeRecordingFromContestUseCase;

    /**
     * Only its cursor is used here, as paging state shared across calls to
     * getRecordingsForContest.
     */
    public GetRecordingsForContestResponse getRecordingsForContest = new GetRecordingsForContestResponse();

    @Inject
    public ContestRecordingsPresenter(ContestRecordingUseCase contestRecordingUseCase, RemoveRecordingFromContestUseCase removeRecordingFromContestUseCase) {
        this.contestRecordingUseCase = contestRecordingUseCase;
        this.removeRecordingFromContestUseCase = removeRecordingFromContestUseCase;
    }

    public void getRecordingsForContest(Context context, String contestId, int page){
        GetRecordingsForContestRequest request = new GetRecordingsForContestRequest();
        request.userId = Utils.getUserId(context);
        request.contestId = contestId;
        // MainActivity.mainUser must be set before this call, or reading facebookId throws a
        // NullPointerException.
        request.facebookId = MainActivity.mainUser.facebookId;
        request.language = "en.yokara";
        // Page 0 sends no cursor and starts from the beginning. Any later page reuses the cursor
        // saved from the previous response.
        if (page > 0){
            request.cursor = getRecordingsForContest.cursor;
        }
        contestRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        // The subscription is kept in compositeDisposable so the base Presenter can dispose of it.
        compositeDisposable.add(contestRecordingUseCase.onThread()
                .subscribe(response -> {
                            // The cursor is stored before the view is told, so a page request made
                            // from that callback already uses it.
                            getRecordingsForContest.cursor = response.cursor;
                            getView().getContestRecordingSuccess(response);
                        }
                        , throwable -> {
                            // The view clears its loading state first, then the error is shown.
                            getView().getContestRecordingFailed();
                            getView().showMessage(throwable);
                        }));
    }

    public void removeRecordingFromContest(Context context, String contestId,String recordingId){
        RemoveRecordingFromContestRequest request = new RemoveRecordingFromContestRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        User mainUser = MainActivity.mainUser;
        request.facebookId = mainUser.facebookId;
        // Unlike the fetch, the removal request also carries the user's password and platform.
        request.password = mainUser.password;
        request.contestId = contestId;
        request.recordingId = recordingId;

        removeRecordingFromContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(removeRecordingFromContestUseCase.onThread()
                .subscribe(response -> {
                            getView().removeRecordingFromContestSuccess(response);
                        }
                        , throwable -> {
                            // On failure the view drops its oldest pending removal before the
                            // error is shown.
                            getView().removeRecordingFromContestFailed();
                            getView().showMessage(throwable);
                        }));
    }
}
