/*
 * Holds a user id, a boxed contest id and client context strings.
 */
package zalroria.zalrirex.data.session.request;

public class JoinLiveRoomContestRequest {
    public String userId;
    public Long liveRoomContestId;
    public String platform;
    public String language;
    public String packageName;
}
