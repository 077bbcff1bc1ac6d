package zalroria.zalrirex.data.session.request;

/**
 * Holds user id, platform, language and package name strings.
 */
public class GetAllGiftsRequest {
    public String userId;
    public String platform;
    public String language;
    public String packageName;
}
