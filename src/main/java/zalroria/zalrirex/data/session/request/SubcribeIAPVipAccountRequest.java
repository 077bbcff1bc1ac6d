/*
 * Holds purchase data (signature, jsonBase64, transaction id, purchase token, product id) with
 * user and client details.
 */
package zalroria.zalrirex.data.session.request;

public class SubcribeIAPVipAccountRequest {
    public String userId;
    public String signature;
    public String jsonBase64;
    public String transactionId;
    public String purchaseToken;
    public String productId;
    public String platform;
    public String language; // us for lang
    public String packageName;
}
