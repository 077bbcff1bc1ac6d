/*
 * Serializable holder of an msisdn, an amount kept as a String, and a user id.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class ChargeOtpRequest implements Serializable {
    public String msisdn;
    public String amount;
    /**
     * Preset, so it stays non-null unless a caller overwrites it.
     */
    public String content = "Nap iCoin";
    public String userId;
}
