/*
 * Callbacks through which FollowingPresenter reports whether a page of users arrived or the
 * request failed.
 */
package zalroria.zalrirex.app.view.followinguser;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetFollowingUsersResponse;

public interface FollowingView extends IBaseView{
    void getFollowingUserSuccess(GetFollowingUsersResponse data);
    void getFollowingUserFailed();
}
