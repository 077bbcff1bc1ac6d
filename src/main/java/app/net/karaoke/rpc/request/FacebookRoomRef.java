/*
 * Pairs a facebookId with a roomId in one serializable object.
 */
package app.net.karaoke.rpc.request;

import java.io.Serializable;

public class FacebookRoomRef implements Serializable {

    public String facebookId;
    public String roomId;
}
