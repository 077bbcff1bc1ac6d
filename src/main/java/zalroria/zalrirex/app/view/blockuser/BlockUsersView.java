/*
 * The success callback gets back the same User passed to unBlockNick, so the view can remove that
 * entry.
 */
package zalroria.zalrirex.app.view.blockuser;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.UnblockNickResponse;
import zalroria.zalrirex.data.session.response.User;

/**
 * Callbacks of BlockUsersPresenter; errors come through showMessage.
 */
public interface BlockUsersView extends IBaseView {
    void unblockNickSuccess(User user, UnblockNickResponse response);
}
