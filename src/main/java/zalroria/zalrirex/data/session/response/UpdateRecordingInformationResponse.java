/*
 * Status and message returned after updating recording information.
 */
package zalroria.zalrirex.data.session.response;

public class UpdateRecordingInformationResponse {
	public String status;
	public String message;
}
