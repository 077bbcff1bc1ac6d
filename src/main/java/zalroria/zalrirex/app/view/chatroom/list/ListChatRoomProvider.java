/*
 * Dagger module for the chat room list that declares no bindings.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import dagger.Module;

@Module
public abstract class ListChatRoomProvider {



}
