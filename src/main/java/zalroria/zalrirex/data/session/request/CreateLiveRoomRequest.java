/*
 * Holds a LiveRoom together with a user id and client context strings.
 */
package zalroria.zalrirex.data.session.request;

import zalroria.zalrirex.data.session.response.LiveRoom;

public class CreateLiveRoomRequest {
    public LiveRoom liveRoom;
    public String userId;
    public String packageName;
    public String platform;
    public String language;
}
