/*
 * Holds a friends list, created empty, and a cursor string.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetRequestFriendsResponse {
	public String cursor;
	public ArrayList<User> friends = new ArrayList<User>();
}
