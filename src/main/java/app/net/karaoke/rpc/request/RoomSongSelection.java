/*
 * Serializable pair of a roomId string and a Song object.
 */
package app.net.karaoke.rpc.request;

import app.model.Song;

import java.io.Serializable;

public class RoomSongSelection implements Serializable {

    public String roomId;
    public Song song;
}
