/*
 * Serializable holder naming a stream, with PLAY and STOP string constants.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class PlayStreamRequest implements Serializable {
	public static final String PLAY = "PLAY";
	public static final String STOP = "STOP";
	public String streamName;
}
