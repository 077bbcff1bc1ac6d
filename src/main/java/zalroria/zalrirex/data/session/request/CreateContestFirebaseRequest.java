/*
 * Wraps a single LiveRoomContest object, null until assigned.
 */
package zalroria.zalrirex.data.session.request;

import zalroria.zalrirex.data.session.response.LiveRoomContest;

public class CreateContestFirebaseRequest {
    public LiveRoomContest liveRoomContest;
}
