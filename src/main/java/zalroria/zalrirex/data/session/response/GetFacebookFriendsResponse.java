/*
 * Page of Facebook friends as users, plus a cursor for paging.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetFacebookFriendsResponse {
    public ArrayList<User> friends;
    public String cursor;
}
