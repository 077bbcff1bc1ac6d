/*
 * Serializable holder for an OTP with its request, transaction and user ids.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class ChargeOtpConfirmRequest implements Serializable {
    public String otp;
    public String requestId;
    public String userId;
    public String transId;
}
