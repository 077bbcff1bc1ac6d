// Stand-in for Firebase Auth (not served): signs nobody in (GUIDE: sign-in services are not rebuilt).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
