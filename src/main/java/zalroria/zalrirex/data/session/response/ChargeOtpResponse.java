/*
 * Serializable reply to an OTP charge request: transaction ID, error code and message, redirect
 * address and request ID.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class ChargeOtpResponse implements Serializable {
    public String transId;
    public String errorCode;
    public String errorMessage;
    public String redirectUrl;
    public String requestId;
}
