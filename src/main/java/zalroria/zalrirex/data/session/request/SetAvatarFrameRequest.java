/*
 * Serializable holder of a user id, a frame URL and language.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SetAvatarFrameRequest implements Serializable {
	public String userId;
	public String frameUrl;
	public String language; // us for lang
}
