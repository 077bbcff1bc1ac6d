package zalroria.zalrirex.data.session.request;

/**
 * Holds a user id, Facebook id and client context strings.
 */
public class DisconnectFacebookAccountRequest {
    public String userId;
    public String facebookId;
    public String packageName;
    public String platform;
    public String language;
}
