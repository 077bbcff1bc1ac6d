package zalroria.zalrirex.data.session.request;

/**
 * Holds user id, platform and language strings.
 */
public class GetAllFollowingUsersRequest {
    public String userId;
    public String platform;
    public String language;
}
