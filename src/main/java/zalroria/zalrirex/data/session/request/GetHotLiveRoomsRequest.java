/*
 * Holds client context strings and a cursor.
 */
package zalroria.zalrirex.data.session.request;

public class GetHotLiveRoomsRequest {
    public String language;
    public String packageName;
    public String userId;
    public String platform;
    public String cursor;
}
