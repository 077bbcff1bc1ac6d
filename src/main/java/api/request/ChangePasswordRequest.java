package api.request;

import com.google.gson.annotations.SerializedName;

/** Sets a new password after an OTP: the OTP's destination, the code, the password, the account. */
public final class ChangePasswordRequest {
    @SerializedName("destination")
    public final String destination;
    @SerializedName("otp")
    public final String otp;
    @SerializedName("password")
    public final String password;
    @SerializedName("username")
    public final String username;

    public ChangePasswordRequest(String destination, String otp, String password, String username) {
        this.destination = destination;
        this.otp = otp;
        this.password = password;
        this.username = username;
    }
}
