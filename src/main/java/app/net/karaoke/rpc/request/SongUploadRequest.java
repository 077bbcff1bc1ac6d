package app.net.karaoke.rpc.request;

import java.util.ArrayList;

/**
 * This class is used to store some basic information which user wants push
 * song.
 */
public class SongUploadRequest {

    public String userId;
    public String songName;
    public String videoId;
    public String platform;
    public String version;
    public String packageName;
    public String language;
    public ArrayList<String> contents;
    public Long pitchShift = 0L;
}
