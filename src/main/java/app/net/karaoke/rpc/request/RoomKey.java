/*
 * Holds only a roomId string and implements Serializable, with no logic.
 */
package app.net.karaoke.rpc.request;

import java.io.Serializable;

public class RoomKey implements Serializable {

    public String roomId;
}
