/*
 * Holds recording id, user id and language strings.
 */
package zalroria.zalrirex.data.session.request;

public class GetRecordingRequest {
    public String recordingId;
    public String userId;
    public String language;
}
