/* Stand-in for the Zalo SDK (vendor sign-in AAR, not served, not rebuilt): it signs nobody in. */
package com.zing.zalo.zalosdk.oauth;

import android.app.Activity;
import android.content.Intent;

public final class ZaloSDK {
    /** Error code reported for every sign-in: Zalo is not on this device. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    public static final ZaloSDK Instance = new ZaloSDK();

    private ZaloSDK() {
    }

    public void authenticate(Activity activity, LoginVia loginVia, OAuthCompleteListener listener) {
        if (listener != null) {
            listener.onAuthenError(ERROR_NOT_AVAILABLE, "Zalo is not available");
        }
    }

    public void unauthenticate() {
    }

    public void isAuthenticate(ValidateOAuthCodeCallback callback) {
        if (callback != null) {
            callback.onValidateComplete(false, ERROR_NOT_AVAILABLE, 0, null);
        }
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
