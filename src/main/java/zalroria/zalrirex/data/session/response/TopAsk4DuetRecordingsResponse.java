/*
 * Top ask-for-duet recordings with a cursor string.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class TopAsk4DuetRecordingsResponse {
	public String cursor;
	public ArrayList<Recording> recordings;
}
