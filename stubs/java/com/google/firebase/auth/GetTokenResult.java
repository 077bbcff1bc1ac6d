// Stand-in for Firebase Auth (not served): phone sign-in by a one-time code printed on the console.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
