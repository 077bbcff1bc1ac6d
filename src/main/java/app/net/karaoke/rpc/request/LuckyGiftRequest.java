/*
 * Base request plus a lucky gift id and a target id string.
 */
package app.net.karaoke.rpc.request;

public class LuckyGiftRequest extends BaseRequest {
    public String luckyGiftId;
    public String targetId;
}
