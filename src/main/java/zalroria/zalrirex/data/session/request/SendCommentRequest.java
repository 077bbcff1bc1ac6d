/*
 * Serializable comment input: content text, a recording id and a level1CommentId, alongside user
 * and client fields.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SendCommentRequest implements Serializable {
    public String userId;
    public String platform;
    public String commentContent;
    public String level1CommentId;
    public String recordingId;
    public String language; // us for lang
    public String packageName;
}
