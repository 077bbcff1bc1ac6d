/*
 * Presenter for the chat-room list screen that adds nothing to the base Presenter and takes no
 * injected dependencies.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;

public class ListChatRoomsPresenter extends Presenter<ListChatRoomsView> {

    @Inject
    public ListChatRoomsPresenter() {

    }
}
