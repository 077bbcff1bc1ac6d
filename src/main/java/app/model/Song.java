package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * bài hát chuẩn bị phát trên cloud
 */
public class Song implements Serializable {
    /**
     * status holds one of these codes. The default of 0 matches NORMAL.
     */
    public final static int NORMAL = 0;
    public final static int ADDTOPLAYLIST = 2;
    public final static int QUEUE = 3;
    public final static int PREPARE = 4;
    public final static int READY = 5;
    public final static int STOP = 6;
    /**
     * Changing this makes previously serialized songs fail to deserialize.
     */
    private static final long serialVersionUID = -2967019260671369954L;
    /**
     * tên bài hát
     */
    public String songName;

    /**
     * tên ca sĩ thể hiện bài hát
     */
    public String singerName;

    public List<LyricData> lyrics;

    /***
     * URL của the MP4 video link to karaoke
     */
    public String songUrl;

    public long dateTimeUpdatePosition;

    /** When the song started in a live room (epoch ms); LiveRoomService counts the play position from it. */
    public Long createdAt;

    public String videoId;

    public String videoUrl;

    public String thumbnailUrl;

    /***
     * số thứ tự
     */
    public int counter = 0;
    /***
     * status song
     */

    public int status = 0;
    /**
     * số thời gian bài hát theo giây
     */
    public int duration = 0;
    /**
     * key unique
     */
    public String key;

    /**
     * id unique
     */
    public long _id;

    /**
     * user share a song
     */
    public User owner;
    /**
     * user ghep voi user khac cung su dung 1 bai hat
     */
    public User owner2;

    /**
     * noi dung lyric song ganh dau + - o noi dung
     */
    public String approvedLyric;

    /**
     * like counter
     */
    public int likeCounter = 0;

    /**
     * dislike count
     */
    public int dislikeCounter = 0;

    public Long bpm;

    /**
     * local file song
     */
    public String localSongUrl;

    public String originalSongUrl;

    public String mp4link;

    /***
     * Firebase id value
     */
    public String firebaseId;

    /***
     * song no of lyric
     */
    public long numberOfLyrics;

    /**
     * so view
     */
    public long viewCounter;

    /**
     * lyric user selected
     */
    public LyricData selectedLyric;

    /**
     * used for pitch shift
     */
    public long pitchShift = 0;


    /**
     * check vip infor
     */
    public boolean vip = true;
    /**
     * songs are equal by _id, or by videoId when _id is 0
     */
    @Override
    public boolean equals(Object obj) {
        try {

            if (obj instanceof Song) {
                if (_id != 0) {
                    return (_id == ((Song) obj)._id);
                } else {
                    // When _id is 0, a null videoId on either side makes the songs unequal.
                    if (this.videoId != null && ((Song) obj).videoId != null) {
                        return this.videoId.compareTo(((Song) obj).videoId) == 0;
                    }
                }
            }
            return false;
        }catch(Exception ex) {
            return false;
        }
    }

}
