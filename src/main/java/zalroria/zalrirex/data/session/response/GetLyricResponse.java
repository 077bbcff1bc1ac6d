/*
 * Holds the lyric text content as one string.
 */
package zalroria.zalrirex.data.session.response;

public class GetLyricResponse {
    public String content;
}
