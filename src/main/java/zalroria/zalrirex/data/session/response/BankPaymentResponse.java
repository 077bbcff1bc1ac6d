/*
 * Serializable bank payment result with a numeric status, a message and an address.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class BankPaymentResponse implements Serializable {
    public int status;
    public String message;
    public String url;
}
