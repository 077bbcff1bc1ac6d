/*
 * Serializable holder for a comment message and its target, room and comment ids, all null until
 * assigned.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class AddCommentRequest implements Serializable {
    public String message;
    public String targetId;
    public String roomId;
    public String commentId;
}
