/*
 * Serializable holder carrying just a room identifier string.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class RemoveUserOnLineRequest implements Serializable {
	public String roomId;
}
