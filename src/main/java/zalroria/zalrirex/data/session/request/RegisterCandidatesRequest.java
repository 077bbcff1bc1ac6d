/*
 * Serializable holder carrying only the room identifier for the call.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class RegisterCandidatesRequest implements Serializable {
	public String roomId;
}
