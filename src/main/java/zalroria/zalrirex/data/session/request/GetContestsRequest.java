/*
 * Holds a cursor, user ids and client context; gmt is a primitive int defaulting to 0.
 */
package zalroria.zalrirex.data.session.request;

public class GetContestsRequest {
    public String cursor;
    public String userId;
    public String facebookId;
    public int gmt;
    public String packageName;
    public String platform;
    public String language;
}
