/*
 * Holds sender and recipient ids, a type, content, a target object id, a counter and client
 * details.
 */
package zalroria.zalrirex.data.session.request;

public class PushNotificationRequest {
	public static final String PRIVATEMESSAGE = "PRIVATEMESSAGE";
	public static final String NEWLIKE = "NEWLIKE";
	public static final String NEWCOMMENT = "NEWCOMMENT";
	public static final String VIEWING = "VIEWING";
	public String fromFacebookId;
	public String toFacebookId;
	/**
	 * Takes any string; the four constants above are not enforced.
	 */
	public String type;
	public String content;
	public String userId;
	public String targetObjectId;
	public int counter;
	public String password;

	public String platform;
	public String language; // us for lang
	public String packageName;
}
