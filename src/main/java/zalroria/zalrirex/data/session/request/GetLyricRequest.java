/*
 * Holds a user id and a lyric key string.
 */
package zalroria.zalrirex.data.session.request;

public class GetLyricRequest {
    public String userId;
    public String lyricKey;
}
