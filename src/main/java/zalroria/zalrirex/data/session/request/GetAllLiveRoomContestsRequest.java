package zalroria.zalrirex.data.session.request;

/**
 * Holds client context strings plus a cursor string, null until set.
 */
public class GetAllLiveRoomContestsRequest {
    public String language;
    public String packageName;
    public String userId;
    public String platform;
    public String cursor;
}
