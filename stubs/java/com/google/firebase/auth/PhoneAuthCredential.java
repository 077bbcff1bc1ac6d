// Stand-in for Firebase Auth (not served): phone sign-in by a one-time code printed on the console.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String code;

    PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }

    public String getSmsCode() {
        return code;
    }

    @Override
    public String getProvider() {
        return "phone";
    }
}
