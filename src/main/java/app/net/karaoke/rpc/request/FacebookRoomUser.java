/*
 * Serializable pair of a facebookId and a roomId, with no logic.
 */
package app.net.karaoke.rpc.request;

import java.io.Serializable;

public class FacebookRoomUser implements Serializable {

    public String facebookId;
    public String roomId;
}
