/*
 * Page of users, starting as an empty list, with a paging cursor.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetFollowedUsersResponse {
    public ArrayList<User> users = new ArrayList<>();
    public String cursor;
}
