/*
 * Status and message returned after updating a recording.
 */
package zalroria.zalrirex.data.session.response;

public class UpdateRecordingResponse {
	public String status;
	public String message;
}
