/*
 * Holds one recording's data in public fields with no checks: ids, owner, media URLs, lyric, mixer
 * settings, status and rating counters. It can be Java-serialized; the transient fields (video
 * size, rotation, image list, conversion flag, contest status) are left out and come back as 0,
 * false or null. It can also be cloned shallowly, and two instances are equal by recordingId, or
 * by _id when recordingId is null.
 */
package app.model;

import stream.client.model.MixerSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Recording implements Serializable, Cloneable {
    public Long _id;
    public Long recordingIDLocal;

    //song info
    public String key;
    public Long bpm;

    // owner & uploader
    public String ownerId;
    public String sex;
    public String yourName;
    public User owner2;
    public User owner;
    public String message;

    public String performanceType;

    public LyricData lyric;

    // url
    public String onlineRecordingUrl;
    public String onlineVocalUrl;
    public String onlineVideoUrl;
    public String onlineMp3Recording = null;
    public String localVideoUrl;
    public String subVideoUrl = null;
    public String mixedRecordingVideoUrl;
    public String localDuetSongUrl;

    public Long lyricDelay;
    public int delay;
    public String thumbnailImageUrl = null;
    public String recordingType;
    public String prize;

    public Long scorePlus;

    public static final String AUDIO_RECORDINGTYPE = "AUDIO";
    public String vocalUrl;

    // status
    public String privacyLevel = "PUBLIC";
    public int status;

    public Suggestion suggestInfor;
    public Long statusOfProcessing;
    public String rankType;
    public Long rank;
    public Long finalRank;

    // rating info
    public Long viewCounter; // số lần xem
    public Long ratingCount; // số lần rating
    public Long totalRating;
    public Long noComment;
    public Long noLike;
    public Long featCounter;
    public boolean isLiked;

    public Float avgRating;
    public Long giftScore;
    public Long theVoiceId;

    public Integer yourRating;

    public Date recordingTime;

    public String selectedLyric;

    public String deviceName;
    public String recordDevice;
    public static final String HEADSET = "HEADSET";
    public static final String NOHEADSET = "NOHEADSET";

    public String originalRecording;

    // song support
    public Song song;
    public Long songId;

    public transient int widthVideo; // width of video
    public transient int heighVideo; // height of video
    public transient int rotate;
    public transient ArrayList<String> images; // khai bao array string hinh

    public Long score;
    public Long recordingIdNumber; //recordingID_number dạng số
    public Long onlineId;
    public String recordingId;

    public MixerSettings newEffects;
    public boolean newRecordTech;
    public String note;
    public transient boolean isConvertToMp4 = false;
    public int bitRate;
    public int noChannels;
    public int playWithMusic;
    public String trendStatus;
    public String language;

    public transient String contestStatus;

    /**
     * Object.clone copies each field as is, so the copy shares the same User, Song, LyricData,
     * MixerSettings and list objects with the original, and changing one of those through either
     * instance changes it for both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * When recordingId is set, only the two recordingIds decide, even if the _id values differ;
     * otherwise _id decides. If o is not a Recording, or both ids are null on this instance, the
     * result is false, so such an instance equals no object, itself included.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Recording) {
            if (recordingId != null)
                return recordingId.equals(((Recording) o).recordingId);
            if (_id != null)
                return _id.equals(((Recording) o)._id);
        }
        return false;
    }
}
