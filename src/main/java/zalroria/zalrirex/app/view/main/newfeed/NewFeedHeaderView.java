/*
 * Callbacks the presenter uses to report the outcome of an add-friend request, together with the
 * user it concerned.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.User;

public interface NewFeedHeaderView extends IBaseView {
    void addFriendFailed();

    void addFriendSuccess(AddFriendResponse response, User user);
}
