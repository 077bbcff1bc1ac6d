package zalroria.zalrirex.app.view.search.user;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.User;

/**
 * Callbacks of SearchUserPresenter; each request ends in one success or one failure call.
 */
public interface SearchUserView extends IBaseView {
    void searchUserSuccess(ArrayList<User> users);

    void searchUserFailed();
}
