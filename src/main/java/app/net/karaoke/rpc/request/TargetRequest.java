/*
 * Base request fields plus a single targetId string, nothing else.
 */
package app.net.karaoke.rpc.request;

public class TargetRequest extends BaseRequest {
    public String targetId;
}
