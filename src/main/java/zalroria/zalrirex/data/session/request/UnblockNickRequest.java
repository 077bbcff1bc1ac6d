/*
 * Holds the acting user id and the unblockedUserId with client fields.
 */
package zalroria.zalrirex.data.session.request;

public class UnblockNickRequest {
	public String userId;
	public String platform;
	public String unblockedUserId;
	public String language; // us for lang
	public String packageName;
}
