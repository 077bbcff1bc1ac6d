/*
 * Serializable destroy command naming the stream to tear down.
 */
package app.stream.model;

import java.io.Serializable;

public class StreamDestroyRequest implements Serializable {
	public static final String DESTROY = "DESTROY";
	public String streamName;
}
