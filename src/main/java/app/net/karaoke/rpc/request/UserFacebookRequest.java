/*
 * Base request fields extended by a single facebookId string field.
 */
package app.net.karaoke.rpc.request;

public class UserFacebookRequest extends BaseRequest {
    public String facebookId;

}
