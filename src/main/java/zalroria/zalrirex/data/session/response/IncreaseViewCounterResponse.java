/*
 * Carries a status, message and nullable view count, and is Java serializable.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class IncreaseViewCounterResponse implements Serializable{
	public String status;
	public String message;
	public Long viewCounter;
}
