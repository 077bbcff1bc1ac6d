/*
 * Holds a list of users and a cursor string; the list starts null.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetRecordingEventDetailsResponse {
	public String cursor;
	public ArrayList<User> users;
}
