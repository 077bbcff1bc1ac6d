/*
 * Serializable, cloneable room seat holding chair id, status, speaking and singing flags and the
 * seated user. clone uses Object.clone, so the copy shares the same User instance. equals compares
 * status, both flags and the users' facebookId, and it ignores chairId. Two seats with no user
 * count as having matching users.
 */
package app.model;

import java.io.Serializable;
import java.util.Objects;

public class RoomSeat implements Serializable, Cloneable {
    public String chairId;
    public String status;
    public boolean isSpeaking;
    public User user;
    public boolean isSing;

    public RoomSeat() {}

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (!(obj instanceof RoomSeat)) {
            return false;
        }

        boolean isUserFbIdEqual = ((this.user == null && ((RoomSeat)obj).user == null) ||
                (
                        this.user != null &&
                        ((RoomSeat)obj).user != null &&
                        Objects.equals(this.user.facebookId, ((RoomSeat)obj).user.facebookId)
                ));

        return Objects.equals(this.status, ((RoomSeat)obj).status) &&
                this.isSpeaking == ((RoomSeat)obj).isSpeaking &&
                this.isSing == ((RoomSeat)obj).isSing &&
                isUserFbIdEqual;
    }
}
