/*
 * Fetches one contest by id. It builds a GetContestRequest from the user id, time zone, the main
 * user's Facebook id, the contest id and a package name, serializes it to JSON and passes it
 * through DigitalSignature2.encryption into GetContestUseCase. The subscription is kept in
 * compositeDisposable. Success goes to getContestSuccess; an error calls getContestFailed and then
 * showMessage.
 */
package zalroria.zalrirex.app.view.contestdetail;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetContestRequest;
import zalroria.zalrirex.domain.session.GetContestUseCase;

public class ContestDetailsAPresenter extends Presenter<ContestDetailsAView> {

    private GetContestUseCase getContestUseCase;

    @Inject
    public ContestDetailsAPresenter(GetContestUseCase getContestUseCase) {
        this.getContestUseCase = getContestUseCase;
    }

    /**
     * contestId is sent as given. The view must be attached with setView first, because both
     * handlers call getView().
     */
    public void getContest(Context context, String contestId) {
        GetContestRequest request = new GetContestRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.gmt = Utils.getTimeZone();
        // Reads the static MainActivity.mainUser, so it must be set before this runs.
        request.facebookId = MainActivity.mainUser.facebookId;
        request.contestId = contestId;
        request.packageName = "com.yokara.v2";

        getContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getContestUseCase.onThread().subscribe(
                response -> {
                    getView().getContestSuccess(response);
                },
                e -> {
                    getView().getContestFailed();
                    getView().showMessage(e);
                }));
    }
}
