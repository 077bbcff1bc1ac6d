/*
 * Wraps a single Song for Java serialization, with no logic.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class GetSongResponse implements Serializable {
	public Song song;
}
