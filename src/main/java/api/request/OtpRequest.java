package api.request;

import com.google.gson.annotations.SerializedName;

/** Asks for an OTP to sign in the account of the checker code. */
public final class OtpRequest {
    @SerializedName("checkerCode")
    public final String checkerCode;
    @SerializedName("username")
    public final String username;

    public OtpRequest(String checkerCode, String username) {
        this.checkerCode = checkerCode;
        this.username = username;
    }
}
