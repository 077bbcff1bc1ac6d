/*
 * The presenter calls this after the server confirms a removal, so the screen drops that user.
 */
package zalroria.zalrirex.app.view.chatroom.admin2special;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.User;

public interface AdminAndSpecialView extends IBaseView {
    void deleteAdminOrVipUserSuccess(User user);
}
