/*
 * Holds VIP purchase context; dayToExtend is a primitive long that defaults to 0.
 */
package zalroria.zalrirex.data.session.request;

public class BuyVipRequest {
    public String userId;
    public String packageName;
    public String appId;
    public String platform;
    public long dayToExtend;
}
