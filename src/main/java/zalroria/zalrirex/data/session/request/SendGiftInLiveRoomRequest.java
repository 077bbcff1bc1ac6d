/*
 * Holds gift, recipient and live room ids, noItem and noItemSent, and combo fields.
 */
package zalroria.zalrirex.data.session.request;

public class SendGiftInLiveRoomRequest {
	public String userId;
	public String toFacebookId;
	public String platform;
	public String giftId;
	public Long liveRoomId;
	public Long noItem;
	public Long noItemSent;
	public String language; // us for lang
	public String packageName;
	public String comboId;
	public Boolean isFinishCombo;
}
