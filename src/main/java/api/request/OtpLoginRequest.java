package api.request;

import com.google.gson.annotations.SerializedName;

/** Signs in with the OTP sent for the checker code. */
public final class OtpLoginRequest {
    @SerializedName("checkerCode")
    public final String checkerCode;
    @SerializedName("otp")
    public final String otp;

    public OtpLoginRequest(String checkerCode, String otp) {
        this.checkerCode = checkerCode;
        this.otp = otp;
    }
}
