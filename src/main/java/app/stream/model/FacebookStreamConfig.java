/*
 * Serializable record linking a Facebook id and name to a stream id, stream name and fromServer
 * value.
 */
package app.stream.model;

import java.io.Serializable;

public class FacebookStreamConfig implements Serializable {
	public static final String DEV = "DEV";
	public static final String PROD = "PROD";
	public String facebookId;
	public String facebookName;
	public String streamId;
	public String streamName;
	public String fromServer;
}
