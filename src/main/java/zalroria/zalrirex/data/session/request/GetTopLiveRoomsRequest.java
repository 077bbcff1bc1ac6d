/*
 * Holds a user id, client context, a cursor and a type int defaulting to 0.
 */
package zalroria.zalrirex.data.session.request;

public class GetTopLiveRoomsRequest {
    public String userId;
    public String packageName;
    public String platform;
    public String language;
    public int type;
    public String cursor;
}
