/*
 * Holds a song list, a string-to-string properties map and a cursor string; both collections start
 * null until assigned.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class GetSongsResponse implements Serializable {
	public ArrayList<Song> songs;
	public Map<String, String> properties;
	public String cursor;
}
