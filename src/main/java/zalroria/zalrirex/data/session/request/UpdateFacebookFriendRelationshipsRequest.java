/*
 * Holds user ids and a string friendList, which stays null until assigned.
 */
package zalroria.zalrirex.data.session.request;

import java.util.ArrayList;

public class UpdateFacebookFriendRelationshipsRequest {
	public String userId;
	public String platform;
	public String facebookId;
	public ArrayList<String> friendList;
	public String language; // us for lang
	public String packageName;
}
