/*
 * Holds duet recordings with a cursor string; the recordings list is created empty on
 * construction, so it is never null before assignment.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetNewDuetRecordingsOfRecordingResponse implements Serializable {
	public String cursor;
	public ArrayList<Recording> recordings = new ArrayList<>();

}
