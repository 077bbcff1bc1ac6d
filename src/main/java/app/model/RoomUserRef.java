/*
 * Plain pairing of a user's Facebook id with a room id.
 */
package app.model;

public class RoomUserRef {
    public String userFacebookId;
    public String roomId;
}
