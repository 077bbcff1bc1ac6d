/*
 * Declares a dependency module that has no bindings and includes no other modules.
 */
package zalroria.zalrirex.app.view.chatroom;

import dagger.Module;

@Module()
public abstract class ChatRoomProvider {
}
