/*
 * Top recordings with a cursor string, Java-serializable.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.List;

public class TopRecordingsResponse implements Serializable{
	public String cursor;
	public List<Recording> recordings;
}
