/*
 * Holds a recording id, user id, message, privacy level string and language.
 */
package zalroria.zalrirex.data.session.request;

public class UpdateRecordingInformationRequest {
	public String recordingId;
	public String userId;
	public String message;
	public String privacyLevel;
	public String language; // us for lang
}
