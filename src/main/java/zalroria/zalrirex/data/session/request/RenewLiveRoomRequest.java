/*
 * Holds a primitive long live room id, so it defaults to zero when unset.
 */
package zalroria.zalrirex.data.session.request;

public class RenewLiveRoomRequest {
    public long liveRoomId;
    public String userId;
    public String platform;
    public String language; // us for lang
    public String packageName;
}
