/*
 * Serializable bundle of purchase proof fields (transaction, product, token, signature and a
 * jsonBase64 string), plus user and client context.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class BuyIAPProductRequest implements Serializable {
    public String transactionId;
    public String productId;
    public String purchaseToken;
    public String packageName;
    public String signature;
    public String jsonBase64;
    public String userId;
    public String platform;
    public String language;
}
