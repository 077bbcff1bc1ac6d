package zalroria.zalrirex.app.view.followeruser;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetFollowedUsersResponse;

/**
 * Callbacks the presenter uses to deliver one page of followed users or a failure.
 */
public interface FollowerView extends IBaseView{
    void getFollowerUserSuccess(GetFollowedUsersResponse data);
    /**
     * Takes no error. The presenter reports the error separately through showMessage.
     */
    void getFollowerUserFailed();
}
