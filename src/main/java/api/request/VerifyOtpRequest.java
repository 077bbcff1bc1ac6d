package api.request;

import com.google.gson.annotations.SerializedName;

/** Verifies the OTP sent to a phone that is being registered. */
public final class VerifyOtpRequest {
    @SerializedName("transactionId")
    public final String transactionId;
    @SerializedName("otp")
    public final String otp;
    @SerializedName("verifierCode")
    public final String verifierCode;

    public VerifyOtpRequest(String transactionId, String otp, String verifierCode) {
        this.transactionId = transactionId;
        this.otp = otp;
        this.verifierCode = verifierCode;
    }
}
