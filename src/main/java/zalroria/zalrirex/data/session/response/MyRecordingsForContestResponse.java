/*
 * Holds a recordings list, null until assigned, and a cursor string.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class MyRecordingsForContestResponse implements Serializable{
	public ArrayList<Recording> recordings;
	public String cursor;
}
