/*
 * Base request plus one string held in unblockedUserId, with no logic.
 */
package app.net.karaoke.rpc.request;

public class UnblockRequest extends BaseRequest {
    public String unblockedUserId;
}
