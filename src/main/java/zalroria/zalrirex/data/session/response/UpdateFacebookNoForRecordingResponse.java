/*
 * Status and message returned after updating FacebookNo for a recording.
 */
package zalroria.zalrirex.data.session.response;

public class UpdateFacebookNoForRecordingResponse {
	public String status;
	public String message;
}
