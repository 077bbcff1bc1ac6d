/*
 * Base request fields plus a live room, a user and a version.
 */
package app.net.karaoke.rpc.request;

import app.model.LiveRoom;
import app.model.User;

public class LiveRoomJoinRequest extends BaseRequest {
    public LiveRoom liveRoom;
    public User user;
    public String version;

}
