/*
 * Holds a user id, a list of friend strings and client context; friends starts null.
 */
package zalroria.zalrirex.data.session.request;

import java.util.ArrayList;

public class GetFriendsStatusRequest {
    public String userId;
    public ArrayList<String> friends;
    public String packageName;
    public String platform;
    public String language;
}
