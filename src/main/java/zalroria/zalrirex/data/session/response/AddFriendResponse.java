/*
 * Carries the status text and message returned by an add-friend request.
 */
package zalroria.zalrirex.data.session.response;

public class AddFriendResponse {
    public String status;
    public String message;
}
