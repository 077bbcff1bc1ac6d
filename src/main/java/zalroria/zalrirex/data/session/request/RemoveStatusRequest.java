/*
 * Serializable holder whose only data is a room identifier string.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class RemoveStatusRequest implements Serializable {
	public String roomId;
}
