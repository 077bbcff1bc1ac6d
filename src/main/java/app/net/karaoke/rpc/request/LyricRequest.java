/*
 * Standalone pair of lyric key and user id that extends no base class.
 */
package app.net.karaoke.rpc.request;

public class LyricRequest {
    public String lyricKey;
    public String userId;
}
