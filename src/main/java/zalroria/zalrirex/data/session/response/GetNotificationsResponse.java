/*
 * Holds notifications and a cursor string; the list starts empty rather than null.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetNotificationsResponse {
	public ArrayList<Notification> notifications	= new ArrayList<Notification>();
	public String cursor;
}
