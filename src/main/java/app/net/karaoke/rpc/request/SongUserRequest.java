/*
 * A user id plus a primitive songId, which stays zero until set.
 */
package app.net.karaoke.rpc.request;

public class SongUserRequest {

    public String userId;
    public long songId;
}
