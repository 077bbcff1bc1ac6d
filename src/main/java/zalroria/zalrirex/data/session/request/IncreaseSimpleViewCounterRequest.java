/*
 * Holds user id, recording id and language strings.
 */
package zalroria.zalrirex.data.session.request;

public class IncreaseSimpleViewCounterRequest {
    public String userId;
    public String recordingId;
    public String language;
}
