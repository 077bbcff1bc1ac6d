/*
 * Serializable OTP charge confirmation carrying an error code, its message and the resulting coin
 * total.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class ChargeOtpConfirmResponse implements Serializable {
    public String errorCode;
    public String errorMessage;
    public int totalIcoin;
}
