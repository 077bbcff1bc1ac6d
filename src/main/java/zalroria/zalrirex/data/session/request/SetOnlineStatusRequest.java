/*
 * Serializable holder of one primitive flag, false unless set.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SetOnlineStatusRequest implements Serializable {
	public boolean connected;
}
