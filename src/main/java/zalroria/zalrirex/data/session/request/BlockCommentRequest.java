/*
 * Serializable holder naming the room, the acting user, and the blocked user's Facebook id, name
 * and image.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class BlockCommentRequest implements Serializable {
    public String roomId;
    public String userActionId;
    public String facebookId;
    public String name;
    public String profileImageLink;
}
