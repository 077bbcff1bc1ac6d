/*
 * Serializable holder of a room id, a stop type string, a Song and a language.
 */
package app.net.karaoke.rpc.request;

import app.model.Song;

import java.io.Serializable;

public class StopSongRequest implements Serializable {

    public String roomId;
    public String typeStopSong;
    public Song song;

    public String language;
}
