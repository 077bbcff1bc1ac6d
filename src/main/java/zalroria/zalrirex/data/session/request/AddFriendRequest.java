/*
 * Holds sender and receiver Facebook ids, plus user credentials and client context strings.
 */
package zalroria.zalrirex.data.session.request;

public class AddFriendRequest {
    public String fromFacebookId;
    public String toFacebookId;
    public String userId;
    public String password;
    public String packageName;
    public String platform;
    public String language;
}
