/*
 * Holds lyric data; songId is a primitive that defaults to 0, while the boxed type may stay null.
 */
package zalroria.zalrirex.data.session.request;

public class AddLyricRequest {
    public long songId;
    public String lyricContent;
    public String userId;
    public String parentLyric;
    public Long type;
}
