package zalroria.zalrirex.app.view.followeruser;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetFollowedUsersRequest;
import zalroria.zalrirex.data.session.response.GetFollowedUsersResponse;
import zalroria.zalrirex.domain.session.FollowerUserUseCase;

/**
 * Builds the followers request, passes it through DigitalSignature2.encryption, and sends
 * the result or failure to the view.
 */
public class FollowerPresenter extends Presenter<FollowerView> {

    private FollowerUserUseCase followerUserUseCase;
    /**
     * Only its cursor is used. It keeps the cursor from the last successful reply across calls on
     * this presenter.
     */
    public GetFollowedUsersResponse getFollowedUsers = new GetFollowedUsersResponse();

    @Inject
    public FollowerPresenter(FollowerUserUseCase followerUserUseCase) {
        this.followerUserUseCase = followerUserUseCase;
    }

    public void getFollowedUsers(Context context, String facebookId, int page){
        GetFollowedUsersRequest getFollowedUsersRequest = new GetFollowedUsersRequest();
        getFollowedUsersRequest.userId = Utils.getUserId(context);
        getFollowedUsersRequest.platform = "ANDROID";
        getFollowedUsersRequest.language = "en.yokara";
        getFollowedUsersRequest.facebookId = facebookId;
        // The first page sends no cursor. Later pages reuse the last reply's cursor, which a
        // failure leaves unchanged, so a retry asks for the same page.
        if(page > 0) {
            getFollowedUsersRequest.cursor = getFollowedUsers.cursor;
        }
        String jsonString = GsonUtils.serialize(getFollowedUsersRequest);
        String endCodeJson = DigitalSignature2.encryption(jsonString);
        followerUserUseCase.setParameters(endCodeJson);
        compositeDisposable.add(followerUserUseCase.onThread()
                .subscribe(response -> {
                            // The cursor is stored before the view is notified. A load started
                            // from that callback then already uses the new cursor.
                            getFollowedUsers.cursor = response.cursor;
                            getView().getFollowerUserSuccess(response);
                        },
                        throwable -> {
                            // The failure callback runs before the message so the view clears its
                            // loading state first.
                            getView().getFollowerUserFailed();
                            getView().showMessage(throwable);
                        }
                ));
    }
}
