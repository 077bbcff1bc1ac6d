package api.request;

import com.google.gson.annotations.SerializedName;

/** Links a phone number to a social account (username). */
public final class AccuracyRequest {
    @SerializedName("phone")
    public final String phone;
    @SerializedName("username")
    public final String username;

    public AccuracyRequest(String phone, String username) {
        this.phone = phone;
        this.username = username;
    }
}
