/*
 * Holds a user id, a song id as a boxed Long, a language and a cursor.
 */
package zalroria.zalrirex.data.session.request;

public class GetAsk4DuetRecordingsOfSongRequest {
    public String userId;
    public Long songId;
    public String language;
    public String cursor;
}
