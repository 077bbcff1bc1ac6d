/*
 * Holds two separate recording lists, recordings and myRecordings, plus a cursor string; both
 * lists start empty, not null, on construction.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRecordingsForContestResponse implements Serializable{
	public ArrayList<Recording> recordings	= new ArrayList<Recording>();
	public ArrayList<Recording> myRecordings	= new ArrayList<Recording>();
	public String cursor;
}
