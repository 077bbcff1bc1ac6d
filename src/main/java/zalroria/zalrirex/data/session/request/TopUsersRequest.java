/*
 * Holds an int type, zero when unset, a cursor and both user ids.
 */
package zalroria.zalrirex.data.session.request;

public class TopUsersRequest {
    public String userId;
    public String facebookId;
    public String platform;
    public int type;
    public String cursor;
    public String version;
    public String language; // us for lang
}
