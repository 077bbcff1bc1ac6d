/*
 * Carries users, a cursor and an int level; users starts as an empty list, not null.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetNearbyUsersResponse {
	public ArrayList<User> users = new ArrayList<>();
	public String cursor;
	public int level;
}
