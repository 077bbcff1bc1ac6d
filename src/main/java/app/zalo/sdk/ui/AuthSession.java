/*
 * Holds a session token given to the constructor and returns it from getToken; of the constructor
 * arguments, only the token is kept.
 */
package app.zalo.sdk.ui;

public class AuthSession {
    public AuthSession(long id, String token, SessionCallback callback) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setAuthorized(boolean authorized) {
    }

    public String token;
}
