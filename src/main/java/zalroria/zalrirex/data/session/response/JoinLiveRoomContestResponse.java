/*
 * Carries only a status and a message string, and is serializable.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class JoinLiveRoomContestResponse implements Serializable{
	public String status;
	public String message;
}
