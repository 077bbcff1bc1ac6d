/*
 * Holds a user id, a lyric key and a nullable integer rating.
 */
package zalroria.zalrirex.data.session.request;

public class RateLyricsRequest {
    public String userId;
    public String lyricKey;
    public Integer userRating;
}
