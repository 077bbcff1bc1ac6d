/*
 * Pairs a full User object with separate userId, password, facebookId, platform and language
 * strings.
 */
package zalroria.zalrirex.data.session.request;

import zalroria.zalrirex.data.session.response.User;

public class UpdateAccountKitInfoRequest {
	public User user;
	public String userId;
	public String password;
	public String facebookId;
	public String platform;
	public String language; // us for lang
}
