/*
 * Serializable holder of a single roomId string value and nothing else.
 */
package app.net.karaoke.rpc.request;

import java.io.Serializable;

public class RoomRecord implements Serializable {

    public String roomId;
}
