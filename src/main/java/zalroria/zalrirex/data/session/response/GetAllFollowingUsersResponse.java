/*
 * List of followed users, initialised empty so it starts non-null.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class GetAllFollowingUsersResponse {
    public ArrayList<User> users = new ArrayList<>();
}
