/*
 * Serializable request naming a Facebook id and stream id.
 */
package app.stream.model;

import java.io.Serializable;

public class FacebookStreamRequest implements Serializable {
	public static final String DONOTHING = "DONOTHING";
	public String facebookId;
	public String streamId;
}
