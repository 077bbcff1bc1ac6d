/*
 * Holds a user id and a song id, a primitive long defaulting to 0.
 */
package zalroria.zalrirex.data.session.request;

public class GetSongRequest {
    public String userId;
    public long songId;
}
