package app.model;

/***
 * check user in rooms
 */
public class RoomUserKey {
    /**
     * Plain holder. It has no equals override, so two keys with the same ids are still different
     * objects.
     */
    public String roomId;

    public String facebookId;
}
