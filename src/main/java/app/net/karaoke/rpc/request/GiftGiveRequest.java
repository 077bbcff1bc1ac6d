/*
 * Adds one nullable Long luckyGiftGaveId to the base request fields.
 */
package app.net.karaoke.rpc.request;

public class GiftGiveRequest extends BaseRequest {
    public Long luckyGiftGaveId;
}
