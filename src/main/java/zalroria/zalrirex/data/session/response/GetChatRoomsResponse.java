/*
 * List of chat rooms, null until a value is assigned.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetChatRoomsResponse {
    public ArrayList<ChatRoom> chatRooms;
}
