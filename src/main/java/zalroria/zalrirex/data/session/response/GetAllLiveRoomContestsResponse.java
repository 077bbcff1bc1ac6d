/*
 * Serializable live room contests split into current, future and past lists, with a paging cursor;
 * all three lists start null.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAllLiveRoomContestsResponse implements Serializable {
    public ArrayList<LiveRoomContest> currentLiveRoomContests;
    public ArrayList<LiveRoomContest> futureLiveRoomContests;
    public ArrayList<LiveRoomContest> passedLiveRoomContests;
    public String cursor;
}
