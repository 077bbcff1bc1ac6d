/*
 * Holds a cursor, a user id and client context strings.
 */
package zalroria.zalrirex.data.session.request;

public class GetNotificationsRequest {
    public String cursor;
    public String userId;
    public String packageName;
    public String platform;
    public String language;
}
