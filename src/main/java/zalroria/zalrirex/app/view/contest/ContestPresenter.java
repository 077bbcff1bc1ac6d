/*
 * Builds the contest-list request from the user id, time zone and the main user's Facebook id. It
 * serializes the request to JSON, passes it through DigitalSignature2.encryption and hands the
 * result to GetContestsUseCase. The subscription is kept in compositeDisposable. Its outcome goes
 * to the attached ContestView: on success the response is passed on; on error getContestsFailed is
 * called, then showMessage with the error.
 */
package zalroria.zalrirex.app.view.contest;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetContestsRequest;
import zalroria.zalrirex.domain.session.GetContestsUseCase;

public class ContestPresenter extends Presenter<ContestView> {

    private GetContestsUseCase getContestsUseCase;

    @Inject
    public ContestPresenter(GetContestsUseCase getContestsUseCase) {
        this.getContestsUseCase = getContestsUseCase;
    }

    public void getContest(Context context) {
        GetContestsRequest request = new GetContestsRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.gmt = Utils.getTimeZone();
        // Reads the static MainActivity.mainUser, so it must be set before this runs.
        request.facebookId = MainActivity.mainUser.facebookId;

        // Parameters are set on each call, so every request carries the current user and time
        // zone.
        getContestsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getContestsUseCase.onThread().subscribe(
                response -> {
                    getView().getContestsSuccess(response);
                },
                e -> {
                    getView().getContestsFailed();
                    getView().showMessage(e);
                }));
    }
}
