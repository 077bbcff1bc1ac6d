/*
 * Holds the acting user, from and to ids, a password and client details.
 */
package zalroria.zalrirex.data.session.request;

public class RemoveFriendRequest {
	public String userId;
	public String fromFacebookId;
	public String toFacebookId;
	public String password;

	public String platform;
	public String language; // us for lang
	public String packageName;
}
