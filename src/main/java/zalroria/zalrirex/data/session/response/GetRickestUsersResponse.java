/*
 * Holds a users list, created empty, and a cursor string, and is Java serializable.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRickestUsersResponse implements Serializable{
	public ArrayList<User> users	= new ArrayList<User>();
	public String cursor;
}
