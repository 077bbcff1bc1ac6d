/*
 * Serializable holder carrying only a facebookId string.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class UpdateOnlineStatusRequest implements Serializable {
	public String facebookId;
}
