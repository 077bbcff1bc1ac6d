/* Stand-in for the Zalo SDK (vendor sign-in AAR, not served, not rebuilt): it signs nobody in. */
package com.zing.zalo.zalosdk.oauth;

import android.app.Dialog;

public class OAuthCompleteListener {
    public void onGetOAuthComplete(OauthResponse response) {
    }

    public void onAuthenError(int errorCode, String message) {
    }

    public void onSkipProtectAcc(Dialog dialog) {
    }

    public void onProtectAccComplete(int errorCode, String message, Dialog dialog) {
    }
}
