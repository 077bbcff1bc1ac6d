/*
 * Identifies a comment by recording id, firebaseId and parent comment id.
 */
package zalroria.zalrirex.data.session.request;

public class RemoveCommentRecordingRequest {
    public Long recordingId;
    public String firebaseId;
    public String parentCommentId;
}
