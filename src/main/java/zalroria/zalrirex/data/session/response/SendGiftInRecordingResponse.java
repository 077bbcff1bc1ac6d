/*
 * Result of sending a gift in a recording, plus a NOTENOUGH constant.
 */
package zalroria.zalrirex.data.session.response;

public class SendGiftInRecordingResponse {
	public static final String NOTENOUGH = "NOTENOUGH";
	public String status;
	public String message;
}
