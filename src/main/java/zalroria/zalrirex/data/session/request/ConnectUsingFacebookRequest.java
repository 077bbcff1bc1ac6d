package zalroria.zalrirex.data.session.request;

/**
 * Holds an access token, a user id and client context strings.
 */
public class ConnectUsingFacebookRequest {
    public String accessToken;
    public String userId;
    public String packageName;
    public String platform;
    public String language;
}
