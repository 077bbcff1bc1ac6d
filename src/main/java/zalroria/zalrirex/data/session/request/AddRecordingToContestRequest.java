/*
 * Holds contest and recording ids with the user's id, Facebook id, password and client context
 * strings.
 */
package zalroria.zalrirex.data.session.request;

public class AddRecordingToContestRequest {
    public String contestId;
    public String recordingId;
    public String userId;
    public String facebookId;
    public String password;
    public String packageName;
    public String platform;
    public String language;
}
