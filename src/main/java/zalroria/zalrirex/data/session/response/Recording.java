/*
 * Models a recording with its song, owner, urls, effects, counters and contest data, supports
 * shallow copies through clone, and compares recordings by recordingId, falling back to _id.
 * Fields marked transient are skipped by Java serialization, so their values are lost when an
 * object is serialized and read back.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Recording implements Serializable, Cloneable {

	public String recordingId;
	public long onlineId;
	public Song song;
	public transient Long _idLocal;
	public Long _id;
	public String localDuetSongUrl;
	public String originalRecording;
	public String mixedRecordingVideoUrl;
	public int noChannels;
	public int bitRate;
	public long lyricDelay;
	public int delay;
	public long songId;
	public Long bpm;
	public String key;
	public transient int widthVideo;
	public transient int heighVideo;
	public boolean newRecordTech;
	public String prize;
	public Long rank;
	public String rankType;
	public String recordDevice;
	public int playWithMusic;
	public NewEffects newEffects;
	public Effects effects;
	public Lyric lyric;
	public Long viewCounter;
	public String note;

	public static final String HEADSET = "HEADSET";
	public static final String NOHEADSET = "NOHEADSET";
	public static final String AUDIO_RECORDINGTYPE = "AUDIO";
	
	public String recordingType;
    public String language;
    public String ownerId;
    public String selectedLyric;
    public String yourName;
	public String sex;
	public String onlineVocalUrl;
	public transient String localVideoUrl;
	public String onlineVideoUrl;
	public String subVideoUrl=null;
	public String onlineRecordingUrl;
	public String onlineMp3Recording=null;
	public String thumbnailImageUrl=null;
	public String deviceName;
	
	public Long noComment;
	public Long noLike;
	public Long giftScore;
	public boolean isLiked;
	public String trendStatus;
	public String message;
	public Long finalRank;
	public transient String contestStatus;
	public int status;
	/**
	 * New recordings start with privacyLevel set to PUBLIC.
	 */
	public String privacyLevel="PUBLIC";
	public Integer yourRating;
	public Long totalRating;
	public Long ratingCount;
	@Exclude
	public Date recordingTime;
	public String performanceType;
	public Float avgRating;
	public Long statusOfProcessing;
	public User owner;
	public User owner2;
	public Long score;
	public Long scorePlus;
	public Long featCounter;
	public SuggestInfor suggestInfor;

    public transient ArrayList<String> images;
    public transient String vocalUrl;
    public transient int rotate;
    public transient String typeRecoring;
    public transient boolean isConvertToMp4=false;

	public Recording() {
	}

	/**
	 * super.clone copies fields by reference, so the copy shares song, owner, effects, lyric and
	 * lists with the original; implementing Cloneable keeps it from throwing.
	 */
	public Object clone() throws CloneNotSupportedException {
		return (super.clone());
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Recording) {
			// recordingId decides whenever it is non-null, even if the other's is null; _id is
			// used only when recordingId is null, and both null give false.
			if(recordingId!=null)
				return recordingId.equals(((Recording) obj).recordingId);
			else if(_id!=null)
				return _id.equals(((Recording) obj)._id);
		}
		return false;
	}
	

}
