/*
 * Holds gift, recipient and recording ids, a noItem value, a relativeTime and client details.
 */
package zalroria.zalrirex.data.session.request;

public class SendGiftInRecordingRequest {
	public static final String MYGIFTBOX = "MYGIFTBOX";
	public static final String IKARASTORE = "IKARASTORE";
	public String userId;
	public String toFacebookId;
	public String platform;
	public String giftId;
	public String recordingId;
	public Long noItem;
	public String language; // us for lang
	public String packageName;
	/**
	 * Any string; the two constants above are not enforced.
	 */
	public String source;
	public Long relativeTime;
}
