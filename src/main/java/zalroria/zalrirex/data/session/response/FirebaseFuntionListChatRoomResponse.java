/*
 * Holds the list of live rooms returned by a Firebase function call.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class FirebaseFuntionListChatRoomResponse {
    public ArrayList<LiveRoom> rooms;
}
