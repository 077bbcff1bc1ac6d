/*
 * Serializable lists of the user's own live rooms and recent ones; both start null.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMyAndRecentLiveRoomsResponse implements Serializable {
    public ArrayList<LiveRoom> myLiveRooms;
    public ArrayList<LiveRoom> recentLiveRooms;
}
