/*
 * Status and message returned after setting a recording's privacy level.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class SetPrivacyLevelRecordingResponse implements Serializable{
	public String status;
	public String message;
}
