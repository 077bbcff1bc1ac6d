/*
 * Serializable holder carrying only a room identifier string.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class StartPKRequest implements Serializable {
	public String roomId;
}
