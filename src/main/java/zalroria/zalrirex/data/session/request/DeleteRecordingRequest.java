/*
 * Holds a recording id with the user id, Facebook id, password and language.
 */
package zalroria.zalrirex.data.session.request;

public class DeleteRecordingRequest {
    public String recordingId;
    public String userId;
    public String facebookId;
    public String password;
    public String language;
}
