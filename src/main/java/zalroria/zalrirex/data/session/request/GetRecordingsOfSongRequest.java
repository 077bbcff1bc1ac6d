/*
 * Holds a user id, a boxed song id, a cursor, a language and a video id.
 */
package zalroria.zalrirex.data.session.request;

public class GetRecordingsOfSongRequest {
    public String userId;
    public Long songId;
    public String cursor;
    public String language;
    public String videoId;
}
