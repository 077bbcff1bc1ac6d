/*
 * Holds an id token, a user id and client context strings.
 */
package zalroria.zalrirex.data.session.request;

public class ConnectUsingGoogleRequest {
    public String idToken;
    public String userId;
    public String packageName;
    public String platform;
    public String language;
}
