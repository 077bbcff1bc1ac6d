/*
 * Callbacks the friends list presenter uses to hand back a page of users or to report a failed
 * request.
 */
package zalroria.zalrirex.app.view.friendlist;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.User;

public interface FriendsListView extends IBaseView {
    void getFriendListSuccess(ArrayList<User> friends);
    void getFriendListFailed();
}
