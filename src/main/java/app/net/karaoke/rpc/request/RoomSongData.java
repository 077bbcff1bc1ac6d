/*
 * Pairs a roomId with a Song in one serializable object.
 */
package app.net.karaoke.rpc.request;

import app.model.Song;

import java.io.Serializable;

public class RoomSongData implements Serializable {
	public String roomId;
	public Song song;
}
