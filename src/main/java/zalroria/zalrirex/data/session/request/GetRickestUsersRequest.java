/*
 * Holds user id, platform, language and cursor strings.
 */
package zalroria.zalrirex.data.session.request;

public class GetRickestUsersRequest {
    public String userId;
    public String platform;
    public String language;
    public String cursor;
}
