package app.net.karaoke.rpc.request;

import java.io.Serializable;

/**
 * This class is used to store seat information.
 */
public class SeatInfo implements Serializable {

    public String roomId;
    public String chair;
}
