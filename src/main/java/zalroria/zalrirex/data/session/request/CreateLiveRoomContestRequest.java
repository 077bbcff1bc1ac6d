/*
 * Holds a LiveRoomContest together with a user id and client context strings.
 */
package zalroria.zalrirex.data.session.request;

import zalroria.zalrirex.data.session.response.LiveRoomContest;

public class CreateLiveRoomContestRequest {
    public LiveRoomContest liveRoomContest;
    public String userId;
    public String platform;
    public String language;
    public String packageName;
}
