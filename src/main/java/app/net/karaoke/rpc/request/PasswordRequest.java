/*
 * Base request with two Facebook ids and a password string added.
 */
package app.net.karaoke.rpc.request;

public class PasswordRequest extends BaseRequest {

    public String toFacebookId;
    public String fromFacebookId;
    public String password;
}
