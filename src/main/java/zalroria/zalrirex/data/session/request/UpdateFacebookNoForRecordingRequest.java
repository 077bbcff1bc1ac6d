/*
 * Holds a recording id with nullable Long noLike and noComment values, plus user credentials and
 * client fields.
 */
package zalroria.zalrirex.data.session.request;

public class UpdateFacebookNoForRecordingRequest {
	public String userId;
	public String facebookId;
	public Long noLike;
	public Long noComment;
	public String recordingId;
	public String password;

	public String platform;
	public String language; // us for lang
	public String packageName;
}
