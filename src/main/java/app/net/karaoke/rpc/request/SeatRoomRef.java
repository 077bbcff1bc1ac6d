/*
 * Serializable pair of roomId and chair strings, with no other fields.
 */
package app.net.karaoke.rpc.request;

import java.io.Serializable;

public class SeatRoomRef implements Serializable {

    public String roomId;
    public String chair;
}
