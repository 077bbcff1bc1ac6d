/*
 * Base request with one nullable Long luckyGiftGaveId field added.
 */
package app.net.karaoke.rpc.request;

public class LuckyGiftGiveRequest extends BaseRequest {
    public Long luckyGiftGaveId;

}
