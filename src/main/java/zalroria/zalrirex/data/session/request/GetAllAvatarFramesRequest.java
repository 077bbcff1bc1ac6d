package zalroria.zalrirex.data.session.request;

/**
 * Holds user id, platform and language strings.
 */
public class GetAllAvatarFramesRequest {
    public String userId;
    public String platform;
    public String language;
}
