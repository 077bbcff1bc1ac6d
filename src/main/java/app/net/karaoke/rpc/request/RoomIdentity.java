/*
 * Serializable wrapper around a single roomId string field, nothing else.
 */
package app.net.karaoke.rpc.request;

import java.io.Serializable;

public class RoomIdentity implements Serializable {

    public String roomId;
}
