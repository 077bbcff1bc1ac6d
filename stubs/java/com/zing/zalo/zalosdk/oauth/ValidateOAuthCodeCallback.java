/* Stand-in for the Zalo SDK (vendor sign-in AAR, not served, not rebuilt): it signs nobody in. */
package com.zing.zalo.zalosdk.oauth;

public interface ValidateOAuthCodeCallback {
    void onValidateComplete(boolean validated, int errorCode, long userId, String oauthCode);
}
