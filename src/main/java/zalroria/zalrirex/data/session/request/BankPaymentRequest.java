/*
 * Holds a bank id and an amount as boxed Longs, which stay null until set.
 */
package zalroria.zalrirex.data.session.request;

public class BankPaymentRequest {
    public Long bankId;
    public Long amount;
    public String userId;
    public String language;
}
