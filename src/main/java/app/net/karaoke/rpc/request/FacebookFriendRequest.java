/*
 * Adds one facebookId string to the inherited base request fields.
 */
package app.net.karaoke.rpc.request;

public class FacebookFriendRequest extends BaseRequest {

    public String facebookId;
}
