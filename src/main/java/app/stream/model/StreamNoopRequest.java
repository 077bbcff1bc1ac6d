/*
 * Serializable no-op command that names a stream.
 */
package app.stream.model;

import java.io.Serializable;

public class StreamNoopRequest implements Serializable {
	public static final String DONOTHING = "DONOTHING";
	public String streamName;
}
