/*
 * Base request plus a room id, a chair string and a User.
 */
package app.net.karaoke.rpc.request;

import app.model.User;

public class SeatRequest extends BaseRequest {

    public String roomId;
    public String chair;
    public User user;
}
