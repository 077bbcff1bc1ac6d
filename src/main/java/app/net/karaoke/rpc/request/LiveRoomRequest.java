/*
 * Base request with a primitive liveRoomId that is zero until set.
 */
package app.net.karaoke.rpc.request;

public class LiveRoomRequest extends BaseRequest {
    public long liveRoomId;
}
