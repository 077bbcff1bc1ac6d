/*
 * Serializable holder of a name and a profile image link.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SetNameAndProfileImageRequest implements Serializable {
	public String name;
	public String profileImageLink;
}
