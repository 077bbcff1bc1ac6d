/*
 * Loads one contest for the notification screen. getContest fills a GetContestRequest from stored
 * user data and fixed values, serializes it to JSON, passes it through
 * DigitalSignature2.encryption into the use case, and subscribes. The result or error is reported
 * back through HandleClickNotificationView.
 */
package zalroria.zalrirex.app.view.handleclicknoti;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetContestRequest;
import zalroria.zalrirex.data.session.response.GetContestResponse;
import zalroria.zalrirex.domain.session.GetContestUseCase;

public class HandleClickNotificationPresenter extends Presenter<HandleClickNotificationView> {
    private GetContestUseCase getContestUseCase;

    @Inject
    public HandleClickNotificationPresenter(GetContestUseCase getContestUseCase) {
        this.getContestUseCase = getContestUseCase;
    }

    /**
     * The subscription is added to compositeDisposable from Presenter. A null
     * MainActivity.mainUser throws before any request is built.
     */
    public void getContest(Context context, String contestId) {
        GetContestRequest request = new GetContestRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.gmt = Utils.getTimeZone();
        request.facebookId = MainActivity.mainUser.facebookId;
        request.contestId = contestId;
        request.packageName = "com.yokara.v2";
        // The use case is stateful: parameters are set on it just before onThread() is subscribed.
        this.getContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(getContestUseCase.onThread().subscribe((GetContestResponse r) -> {
            getView().getContestSuccess(r);
        }, error -> {
            // getContestFailed runs before showMessage, and the activity's handler for it calls
            // finish().
            getView().getContestFailed();
            getView().showMessage(error);
        }));
    }
}
