package zalroria.zalrirex.data.session.request;

/**
 * Holds user id, package, app id and platform strings.
 */
public class GetAccountInfoRequest {
    public String userId;
    public String packageName;
    public String appId;
    public String platform;
}
