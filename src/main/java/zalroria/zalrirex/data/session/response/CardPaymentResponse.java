/*
 * Serializable status and message returned after submitting a card payment.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class CardPaymentResponse implements Serializable {
    public String status;
    public String message;
}
