/*
 * Serializable pair of a Facebook id and a stream id.
 */
package app.stream.model;

import java.io.Serializable;

public class FacebookStreamInfo implements Serializable {
	public String facebookId;
	public String streamId;
}
