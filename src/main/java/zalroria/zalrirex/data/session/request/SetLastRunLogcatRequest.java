/*
 * Serializable holder with a single lastUID string and nothing else.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SetLastRunLogcatRequest implements Serializable {
	public String lastUID;
}
