/*
 * Result of sending a comment, with the commentCounter value returned.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class SendCommentResponse implements Serializable{
	public String status;
	public String message;
	public long commentCounter;
}
