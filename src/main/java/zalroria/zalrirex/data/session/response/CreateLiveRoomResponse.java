/*
 * Serializable reply holding the created live room with its status and message.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class CreateLiveRoomResponse implements Serializable {
    public LiveRoom liveRoom;
    public String status;
    public String message;
}
