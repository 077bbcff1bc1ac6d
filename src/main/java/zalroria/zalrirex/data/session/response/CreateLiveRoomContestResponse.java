/*
 * Serializable status, message and the live room contest returned by the create request.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class CreateLiveRoomContestResponse implements Serializable {
    public String status;
    public String message;
    public LiveRoomContest liveRoomContest;
}
