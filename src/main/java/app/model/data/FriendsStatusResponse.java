/*
 * Serializable holder for a list of friend status strings; the list stays null until it is
 * assigned.
 */
package app.model.data;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendsStatusResponse implements Serializable {
    public ArrayList<String> friendsStatus;
}
