/*
 * Adds a password and two Facebook ids to the base request fields.
 */
package app.net.karaoke.rpc.request;

public class ConnectRequest extends BaseRequest {
    public String password;
    public String toFacebookId;
    public String fromFacebookId;
}
