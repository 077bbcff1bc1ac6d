/*
 * Holds a room id as a primitive long that defaults to 0, plus client context strings.
 */
package zalroria.zalrirex.data.session.request;

public class DeleteLiveRoomRequest {
    public long roomId;
    public String userId;
    public String packageName;
    public String platform;
    public String language;
}
