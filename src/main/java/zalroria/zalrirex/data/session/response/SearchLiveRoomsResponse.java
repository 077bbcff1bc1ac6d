/*
 * Live rooms found by a search, with a cursor string.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchLiveRoomsResponse implements Serializable{
	public String cursor;
	public ArrayList<LiveRoom> rooms;
}
