/*
 * Carries only a nullable Long recording id; it has no user id field.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SetOwnerUserIdRequest implements Serializable {
	public Long recordingId;
}
