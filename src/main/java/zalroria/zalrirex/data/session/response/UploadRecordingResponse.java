/*
 * Upload result wrapping the single Recording the response carries.
 */
package zalroria.zalrirex.data.session.response;

public class UploadRecordingResponse {
	public Recording recording;
}
