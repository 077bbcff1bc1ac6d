/*
 * Serializable set of user id, YouTube id, nullable songId, platform and language strings.
 */
package app.net.karaoke.rpc.request;

import java.io.Serializable;

public class YoutubeSongRequest implements Serializable {

    public String userId;
    public String youtubeId;

    public Long songId;

    public String platform;
    public String language;
}
