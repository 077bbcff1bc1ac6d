/*
 * Serializable heartbeat carrying a stream id, a Facebook id and a timestamp.
 */
package app.stream.model;

import java.io.Serializable;

public class StreamHeartbeat implements Serializable {
	public String streamId;
	public long timestamp;
	public String facebookId;
}
