/*
 * Holds user and Facebook ids, a cursor and client context strings.
 */
package zalroria.zalrirex.data.session.request;

public class GetFollowingUsersRequest {
    public String userId;
    public String facebookId;
    public String cursor;
    public String platform;
    public String language;
}
