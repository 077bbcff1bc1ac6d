/* Stand-in for Google Sign-In (play-services-auth, a sign-in service, not rebuilt): it signs nobody in. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
