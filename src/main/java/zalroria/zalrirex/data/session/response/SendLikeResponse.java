/*
 * Result of sending a like, with the likeCounter value returned.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class SendLikeResponse implements Serializable{
	public String status;
	public String message;
	public long likeCounter;
}
