/*
 * Status and message returned after setting an avatar frame.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class SetAvatarFrameResponse implements Serializable {
	public String status;
	public String message;
}
