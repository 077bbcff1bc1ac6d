package api.request;

import com.google.gson.annotations.SerializedName;

/** First sign-in step: finds the account (phone number or email) of a client. */
public final class LoginRequest {
    @SerializedName("username")
    public final String username;
    @SerializedName("password")
    public final String password;
    @SerializedName("clientId")
    public final String clientId;
    @SerializedName("state")
    public final String state;

    public LoginRequest(String username, String password, String clientId, String state) {
        this.username = username;
        this.password = password;
        this.clientId = clientId;
        this.state = state;
    }
}
