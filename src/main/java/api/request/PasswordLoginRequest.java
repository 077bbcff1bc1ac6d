/*
 * A request body that Gson writes under the keys checkerCode, password and clientId; the three
 * final fields are set only by the constructor, in that same argument order.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

/** Signs in with the password of the checker code's account. */
public final class PasswordLoginRequest {
    @SerializedName("checkerCode")
    public final String checkerCode;
    @SerializedName("password")
    public final String password;
    @SerializedName("clientId")
    public final String clientId;

    public PasswordLoginRequest(String checkerCode, String password, String clientId) {
        this.checkerCode = checkerCode;
        this.password = password;
        this.clientId = clientId;
    }
}
