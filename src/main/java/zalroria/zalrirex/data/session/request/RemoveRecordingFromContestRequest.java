/*
 * Holds user, recording and contest ids as strings, plus a password and platform, language and
 * package details.
 */
package zalroria.zalrirex.data.session.request;

public class RemoveRecordingFromContestRequest {
	public String userId;
	public String facebookId;
	public String recordingId;
	public String contestId;
	public String password;

	public String platform;
	public String language; // us for lang
	public String packageName;
}
