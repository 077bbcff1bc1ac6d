/*
 * Song record carried in responses and kept through Java serialization, holding source links,
 * owner users, lyrics, counters and an int status that starts at NORMAL; equality goes by _id or
 * videoId.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.List;

public class Song implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized Song data readable while the class changes
	 * compatibly.
	 */
	private static final long serialVersionUID = -2967019260671369954L;

	public static final int NORMAL = 0;
	public static final int ADDTOPLAYLIST = 2;
	public static final int QUEUE = 3;
	public static final int PREPARE = 4;
	public static final int READY = 5;
	public static final int STOP = 6;

	public long _id;
	public String videoId;
	public String originalSongUrl;
	public String localSongUrl;
	public String songUrl;
	public String thumbnailUrl;
	public String songName;
	public String singerName;
	public User owner;
	public User owner2;
	public List<Lyric> lyrics;
	public String mp4link;
	public long viewCounter;
	public Lyric selectedLyric;
	public long numberOfLyrics;
	public String approvedLyric;

	public String key;
	public String videoUrl;
	public String firebaseId;

	public long dateTime;
	public int status = NORMAL;
	public int counter = 0;
	public long pitchShift = 0;
	public long dateTimeUpdatePosition; // Lan cuoi cung update position
	public int duration = 0; // thoi gian bai hat
	public int likeCounter = 0;
	public int dislikeCounter = 0;
	public Long bpm;

	/**
	 * Songs are equal by _id when this _id is non-zero, otherwise by matching non-null videoId; a
	 * non-Song or null argument throws on the cast or field read, caught as false. Example: both
	 * _id 0 with videoId abc gives true; _id 5 against 7 gives false even with the same videoId.
	 */
	@Override
	public boolean equals(Object o) {
		try {
			if (o instanceof Song && _id != 0) {
				return _id == ((Song) o)._id;
			} else if (videoId != null && ((Song) o).videoId != null && videoId.compareTo(((Song) o).videoId) == 0) {
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}
}
