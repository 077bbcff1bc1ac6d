/*
 * Serializable holder naming a stream and a nullable Long position.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SeekStreamRequest implements Serializable {
	public static final String SEEK = "SEEK";
	public String streamName;
	public Long position;
}
