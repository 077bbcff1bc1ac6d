/*
 * Holds a user id, client context and a list of recent room ids as Longs; the list starts null.
 */
package zalroria.zalrirex.data.session.request;

import java.util.ArrayList;

public class GetMyAndRecentLiveRoomsRequest {
    public String userId;
    public String packageName;
    public String platform;
    public String language;
    public ArrayList<Long> recentLiveRooms;
}
