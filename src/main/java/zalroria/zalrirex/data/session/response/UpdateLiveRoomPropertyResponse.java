/*
 * Result of updating a live room property, with a LiveRoom included.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class UpdateLiveRoomPropertyResponse implements Serializable{
	public String status;
	public String message;
	public LiveRoom liveRoom;
}
