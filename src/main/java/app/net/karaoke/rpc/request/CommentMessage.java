/*
 * Carries a room id, comment id, message text and target id together.
 */
package app.net.karaoke.rpc.request;

import java.io.Serializable;

public class CommentMessage implements Serializable {
    public String roomId;
    public String commentId;
    public String message;
    public String targetId;
}
