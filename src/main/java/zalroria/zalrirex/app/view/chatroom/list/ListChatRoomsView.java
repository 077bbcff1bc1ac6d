/*
 * View contract for the chat-room list screen, adding nothing to IBaseView.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import zalroria.zalrirex.app.view.base.IBaseView;

public interface ListChatRoomsView extends IBaseView {
}
