/*
 * Holds a user id, Facebook id and password, plus client context strings.
 */
package zalroria.zalrirex.data.session.request;

public class ConfirmConnectUsingFacebookRequest {
    public String userId;
    public String facebookId;
    public String password;
    public String packageName;
    public String language;
    public String platform;
}
