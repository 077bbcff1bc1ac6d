/*
 * Holds a list of LiveRoom entries with a status, message and cursor; the rooms list starts null.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTopLiveRoomsResponse implements Serializable{
	public ArrayList<LiveRoom> rooms;
	public String status;
	public String message;
	public String cursor;
	
}
