/*
 * Holds user id, package, app id and platform strings.
 */
package zalroria.zalrirex.data.session.request;

public class GetIcoinHistoryRequest {
    public String userId;
    public String packageName;
    public String appId;
    public String platform;
}
