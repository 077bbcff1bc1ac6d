/*
 * Holds user and Facebook ids, client context and a cursor.
 */
package zalroria.zalrirex.data.session.request;

public class GetRequestFriendsRequest {
    public String userId;
    public String facebookId;
    public String packageName;
    public String platform;
    public String language;
    public String cursor;
}
