/*
 * Holds client context, a video id, a song name and a content list, plus a pitch shift.
 */
package zalroria.zalrirex.data.session.request;

import java.util.ArrayList;

public class GetYoutubeMp3LinkRequest {
    public String userId;
    public String platform;
    public String language;
    public String version;
    public String packageName;
    public String videoId;
    /**
     * Preset to 0, so it stays non-null unless overwritten.
     */
    public Long pitchShift = 0L;
    public String songName;
    public ArrayList<String> contents;
}
