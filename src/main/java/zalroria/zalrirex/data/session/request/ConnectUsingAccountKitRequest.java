/*
 * Holds an access token together with a user id and client context strings.
 */
package zalroria.zalrirex.data.session.request;

public class ConnectUsingAccountKitRequest {
    public String accessToken;
    public String userId;
    public String packageName;
    public String platform;
    public String language;
}
