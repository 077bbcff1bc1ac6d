/*
 * Holds a user id, type, language and cursor; type starts null, so it equals neither ALL nor OWN
 * until set.
 */
package zalroria.zalrirex.data.session.request;

public class GetNewFeedRequest {
    public String userId;
    public String type;
    public String language;
    public String cursor;

    public final static String ALL = "ALL";
    public final static String OWN = "OWN";
}
