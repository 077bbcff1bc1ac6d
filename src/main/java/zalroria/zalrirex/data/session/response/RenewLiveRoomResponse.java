/*
 * Live room renewal result with status, message and expiredDate, plus a NOTENOUGH string constant.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class RenewLiveRoomResponse implements Serializable {
	public static final String NOTENOUGH = "NOTENOUGH";

	public String status;
	public String message;
	public Long expiredDate;
}
