/*
 * Base request plus two Facebook ids, gift id, item counts, live room id, finish flag and combo
 * id.
 */
package app.net.karaoke.rpc.request;

public class GiftComboRequest extends BaseRequest {
    public String toFacebookId;
    public String facebookIdDuet;
    public String giftId;
    public Long noItem;
    public Long liveRoomId;
    public Boolean isFinishCombo;
    public Long noItemSent;
    public String comboId; //id combo gift
}
