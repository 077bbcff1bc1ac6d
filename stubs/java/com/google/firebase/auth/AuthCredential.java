// Stand-in for Firebase Auth (not served): phone sign-in by a one-time code printed on the console.
package com.google.firebase.auth;

public class AuthCredential {
    public String getProvider() {
        return "firebase";
    }
}
