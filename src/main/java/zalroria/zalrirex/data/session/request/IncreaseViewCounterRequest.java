/*
 * Holds user credentials, a recording id, a source string and a language.
 */
package zalroria.zalrirex.data.session.request;

public class IncreaseViewCounterRequest {
    public String userId;
    public String recordingId;
    public String facebookId;
    public String password;
    public String fromSource;
    public String language;
}
