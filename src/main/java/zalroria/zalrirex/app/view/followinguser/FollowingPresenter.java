/*
 * Fetches one page of users for the view. It builds a request, serializes it with GsonUtils,
 * passes the JSON through DigitalSignature2.encryption, hands the result to the use case and
 * subscribes to its reply. The cursor from each reply is kept in getFollowingUsers and sent with
 * every request after page 0. Success and failure are both reported back through getView().
 */
package zalroria.zalrirex.app.view.followinguser;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetFollowingUsersRequest;
import zalroria.zalrirex.data.session.response.GetFollowingUsersResponse;
import zalroria.zalrirex.domain.session.FollowingUserUseCase;

public class FollowingPresenter extends Presenter<FollowingView> {

    private FollowingUserUseCase followingUserUseCase;
    public GetFollowingUsersResponse getFollowingUsers = new GetFollowingUsersResponse();

    @Inject
    public FollowingPresenter(FollowingUserUseCase followingUserUseCase) {
        this.followingUserUseCase = followingUserUseCase;
    }

    public void getFollowingUsers(Context context, String facebookId, int page){
        GetFollowingUsersRequest getFollowingUsersRequest = new GetFollowingUsersRequest();
        getFollowingUsersRequest.userId = Utils.getUserId(context);
        getFollowingUsersRequest.platform = "ANDROID";
        getFollowingUsersRequest.language = "en.yokara";
        getFollowingUsersRequest.facebookId = facebookId;
        // Page 0 sends no cursor, so the list starts over. A later page reuses the cursor stored
        // by the previous successful reply, so pages must be requested in order.
        if(page > 0) {
            getFollowingUsersRequest.cursor = getFollowingUsers.cursor;
        }
        String jsonString = GsonUtils.serialize(getFollowingUsersRequest);
        String endCodeJson = DigitalSignature2.encryption(jsonString);
        followingUserUseCase.setParameters(endCodeJson);
        // The subscription is added to the base Presenter's compositeDisposable.
        compositeDisposable.add(followingUserUseCase.onThread()
                .subscribe(response -> {
                            getFollowingUsers.cursor = response.cursor;
                            getView().getFollowingUserSuccess(response);
                        },
                        throwable -> {
                            getView().getFollowingUserFailed();
                            getView().showMessage(throwable);
                        }
                ));
    }
}
