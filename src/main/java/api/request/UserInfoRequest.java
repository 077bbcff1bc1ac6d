package api.request;

import com.google.gson.annotations.SerializedName;

/** Asks for the account of a username. */
public final class UserInfoRequest {
    @SerializedName("username")
    public final String username;

    public UserInfoRequest(String username) {
        this.username = username;
    }
}
