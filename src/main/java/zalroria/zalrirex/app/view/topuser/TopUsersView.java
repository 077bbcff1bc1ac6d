/*
 * Callbacks the presenter uses to report whether loading the top users succeeded, passing the
 * response body on success.
 */
package zalroria.zalrirex.app.view.topuser;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.TopUsersResponse;

public interface TopUsersView extends IBaseView {
    void getTopUsersSuccess(TopUsersResponse body);

    void getTopUsersFailed();
}
