/*
 * Base request fields plus a list of strings held in friends.
 */
package app.net.karaoke.rpc.request;

import java.util.ArrayList;

public class FriendsRequest extends BaseRequest {
    public ArrayList<String> friends;
}
