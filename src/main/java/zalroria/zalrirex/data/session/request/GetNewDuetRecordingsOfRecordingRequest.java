/*
 * Holds a user id, recording id, language and cursor.
 */
package zalroria.zalrirex.data.session.request;

public class GetNewDuetRecordingsOfRecordingRequest {
    public String userId;
    public String recordingId;
    public String language;
    public String cursor;
}
