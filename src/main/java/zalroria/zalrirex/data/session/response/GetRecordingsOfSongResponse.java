/*
 * Holds recordings of a song and a cursor string; the recordings list starts empty, not null.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRecordingsOfSongResponse implements Serializable{
	public ArrayList<Recording> recordings	= new ArrayList<Recording>();
	public String cursor;
}
