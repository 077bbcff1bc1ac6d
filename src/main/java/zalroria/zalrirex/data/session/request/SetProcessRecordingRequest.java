/*
 * Serializable holder of a recording id, a status string and a message.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SetProcessRecordingRequest implements Serializable {
	public Long recordingId;
	public String status;
	public String message;
}
