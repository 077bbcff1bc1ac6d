// Stand-in for Firebase Auth (not served): signs nobody in (GUIDE: sign-in services are not rebuilt).
package com.google.firebase.auth;

public class AuthCredential {
    public String getProvider() {
        return "firebase";
    }
}
