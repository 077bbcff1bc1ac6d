/*
 * Serializable status and message returned after buying an in-app product.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class BuyIAPProductResponse implements Serializable {
    public String status;
    public String message;
}
