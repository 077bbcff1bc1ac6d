/*
 * Base request fields plus a single facebookId string, nothing else.
 */
package app.net.karaoke.rpc.request;

public class FacebookRequest extends BaseRequest {

    public String facebookId;
}
