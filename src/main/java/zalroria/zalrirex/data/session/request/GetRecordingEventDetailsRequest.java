/*
 * Holds paging, type, recording id and client context strings.
 */
package zalroria.zalrirex.data.session.request;

public class GetRecordingEventDetailsRequest {
    public String userId;
    public String cursor;
    public String type;
    public String packageName;
    public String platform;
    public String language;
    public String recordingId;
}
