/*
 * Fetches one page of the user ranking. getTopUser builds a TopUsersRequest from device and user
 * data, serializes it, passes it through DigitalSignature2 and gives the result to the use case.
 * It then subscribes and tracks the subscription in compositeDisposable. Each response's cursor is
 * kept in topUsers and sent with the next page after the first, so pages must be requested in
 * order. Results and errors go back to the attached view.
 */
package zalroria.zalrirex.app.view.topuser;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.TopUsersRequest;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.TopUserUseCase;

public class TopUsersPresenter extends Presenter<TopUsersView> {
    private final TopUserUseCase topUserUseCase;
    /**
     * Only its cursor is read or written here.
     */
    public TopUsersResponse topUsers = new TopUsersResponse();

    @Inject
    public TopUsersPresenter(TopUserUseCase topUserUseCase) {
        this.topUserUseCase = topUserUseCase;
    }

    public void getTopUser(Context context, int type, int page) {
        TopUsersRequest request = new TopUsersRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.version = String.valueOf(Utils.getVersionName(context));
        request.type = type;

        User mainUser = MainActivity.mainUser;
        // facebookId is copied only when a main user is loaded and has one; otherwise the request
        // leaves it unset.
        if (mainUser != null) {
            if (mainUser.facebookId != null) {
                request.facebookId = mainUser.facebookId;
            }
        }

        if (page > 0) {
            // The page number itself is not sent. Only whether it is above zero matters, and the
            // request then carries the cursor from the last successful response.
            request.cursor = topUsers.cursor;
        } else {
            // A new first page (another tab) drops the request still in flight, so its answer
            // reaches neither the new tab's list nor the stored cursor.
            compositeDisposable.clear();
        }

        // The use case receives the serialized JSON after DigitalSignature2.encryption, not the
        // request object.
        topUserUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(topUserUseCase.onThread().subscribe(
                (response) -> {
                    // The cursor is stored before the view callback runs, so a page requested from
                    // inside that callback already uses it.
                    topUsers.cursor = response.cursor;
                    getView().getTopUsersSuccess(response);
                },
                e -> {
                    // The view is told to stop loading before the error message is shown, and the
                    // stored cursor is left unchanged.
                    getView().getTopUsersFailed();
                    getView().showMessage(e);
                }));
    }
}
