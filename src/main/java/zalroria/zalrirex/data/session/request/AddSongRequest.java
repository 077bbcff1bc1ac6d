/*
 * Serializable pairing of a room id with a Song; Java serialization also needs the Song instance
 * itself to be serializable.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

import zalroria.zalrirex.data.session.response.Song;

public class AddSongRequest implements Serializable {
    public String roomId;
    public Song song;
}
