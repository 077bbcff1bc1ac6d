/*
 * Wraps one ytbKey string in a plain, non-serializable object.
 */
package app.net.karaoke.rpc.request;

public class YoutubeKey {

    public String ytbKey;
}
