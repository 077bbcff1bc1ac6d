/*
 * Holds the blocking and blocked user ids plus client context strings.
 */
package zalroria.zalrirex.data.session.request;

public class BlockNickRequest {
    public String userId;
    public String blockedUserId;
    public String platform;
    public String packageName;
    public String language;
}
