/*
 * Holds a whole Recording with user, name and message text, a newRecordTech flag and a nullable
 * hardwareLatency.
 */
package zalroria.zalrirex.data.session.request;

import zalroria.zalrirex.data.session.response.Recording;

public class UploadRecordingRequest {
	public Recording recording;
	public String userId;
	public String language; // us for lang
	public String yourName;
	public String message;
	public boolean newRecordTech;
	public Long hardwareLatency;
}
