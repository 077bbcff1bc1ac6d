/*
 * Serializable list of friend status strings; it starts null.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetFriendsStatusResponse implements Serializable {
    public ArrayList<String> friendsStatus;

}
