/*
 * Wraps a single Recording; the fixed serialVersionUID keeps Java deserialization compatible when
 * fields are added or removed.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class GetRecordingResponse implements Serializable{
	private static final long serialVersionUID = 4366841072277958492L;
	public Recording recording;
	
}
