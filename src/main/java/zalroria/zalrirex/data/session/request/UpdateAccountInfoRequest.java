/*
 * Holds profile fields to update plus a firebaseAccessToken; showLocation is a Boolean that may be
 * null.
 */
package zalroria.zalrirex.data.session.request;

public class UpdateAccountInfoRequest {
	public String userId;
	public String name;
	public String gender;
	public String signature;
	public String firebaseAccessToken;
	public String platform;
	public String profileImageLink;
	public String language; // us for lang
	public Boolean showLocation;
}
