/*
 * Base request plus a room id, version, int type and a cursor string.
 */
package app.net.karaoke.rpc.request;

public class PagedRoomRequest extends BaseRequest {
    public long liveRoomId;
    public String version;
    public int type;
    public String cursor;
}
