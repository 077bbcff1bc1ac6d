/*
 * Pairs a background id string with a whole LiveRoom object.
 */
package zalroria.zalrirex.data.session.request;

import zalroria.zalrirex.data.session.response.LiveRoom;

public class UpdateLiveRoomPropertyFirebaseRequest {
    public String backgroundId;
    public LiveRoom liveRoom;
}
