/*
 * JSON body for the stream send actions: ids plus the send time.
 */
package co.zalrirex.room;

import java.io.Serializable;

public class SendDataRequest implements Serializable {
    public String streamId;
    public String facebookId;
    public long timestamp;
}
