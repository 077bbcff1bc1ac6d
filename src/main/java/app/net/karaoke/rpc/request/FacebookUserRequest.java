/*
 * Extends the base request with one facebookId field and nothing more.
 */
package app.net.karaoke.rpc.request;

public class FacebookUserRequest extends BaseRequest {

    public String facebookId;
}
