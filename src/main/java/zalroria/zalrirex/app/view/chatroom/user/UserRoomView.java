/*
 * Marker view type for the online-user panel; it adds nothing to IBaseView.
 */
package zalroria.zalrirex.app.view.chatroom.user;

import zalroria.zalrirex.app.view.base.IBaseView;

public interface UserRoomView extends IBaseView{
}
