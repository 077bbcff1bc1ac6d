/*
 * Serializable pair of a room id and a full Song object.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

import zalroria.zalrirex.data.session.response.Song;

public class RemoveSongRequest implements Serializable {
	public String roomId;
	public Song song;
}
