/*
 * Uses a boxed Long live room id, so an unset id stays null.
 */
package zalroria.zalrirex.data.session.request;

public class RestoreLiveRoomRequest {
    public Long liveRoomId;
    public String userId;
    public String platform;
    public String language; // us for lang
    public String packageName;
}
