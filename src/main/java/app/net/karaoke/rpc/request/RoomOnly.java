/*
 * One serializable roomId string, with no other fields or methods.
 */
package app.net.karaoke.rpc.request;

import java.io.Serializable;

public class RoomOnly implements Serializable {

    public String roomId;
}
