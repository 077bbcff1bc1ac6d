/*
 * Requests the contest list and reports the outcome to ContestRoomsView. getAllLiveRoomContests
 * fills a request with the user id and fixed language, platform and package values, and serializes
 * it to JSON with GsonUtils. That JSON is passed through DigitalSignature2.encryption and handed
 * to the use case. The subscription is added to compositeDisposable, and on error the view is told
 * of the failure and then shown the throwable.
 */
package zalroria.zalrirex.app.view.chatroom.list.contest;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetAllLiveRoomContestsRequest;
import zalroria.zalrirex.data.session.response.GetAllLiveRoomContestsResponse;
import zalroria.zalrirex.domain.session.GetAllLiveRoomContestsUseCase;

public class ContestRoomsPresenter extends Presenter<ContestRoomsView> {

    private GetAllLiveRoomContestsUseCase getAllLiveRoomContestsUseCase;

    @Inject
    public ContestRoomsPresenter(GetAllLiveRoomContestsUseCase getAllLiveRoomContestsUseCase) {
        this.getAllLiveRoomContestsUseCase = getAllLiveRoomContestsUseCase;
    }

    public void getAllLiveRoomContests(Context context) {
        GetAllLiveRoomContestsRequest request = new GetAllLiveRoomContestsRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.packageName = "com.yokara.v2";
        String data = DigitalSignature2.encryption(GsonUtils.serialize(request));
        // The parameters are set before onThread subscribes, so this request carries the data
        // built just above.
        getAllLiveRoomContestsUseCase.setParameters(data);
        // Both callbacks call getView(), so setView must already have run, as
        // ContestRoomFragment.initFragment does.
        compositeDisposable.add(getAllLiveRoomContestsUseCase.onThread().subscribe(response -> {
            getView().getAllLiveRoomContestsSuccess(response);
        }, throwable -> {
            getView().getAllLiveRoomContestsFailed();
            getView().showMessage(throwable);
        }));
    }
}
