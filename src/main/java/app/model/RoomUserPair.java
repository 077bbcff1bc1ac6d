package app.model;

/***
 * for check user in rooms
 * giá trị tồn tại cùng 1 userId vs roomId
 */
public class RoomUserPair {
    /**
     * Plain holder with no equals override, so identical pairs are still distinct objects.
     */
    public String facebookId;
    public String roomId;

}
