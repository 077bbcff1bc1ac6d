/* Stand-in for the Zalo SDK (vendor sign-in AAR, not served, not rebuilt): it signs nobody in. */
package com.zing.zalo.zalosdk.oauth;

public class OauthResponse {
    private final String oauthCode;

    public OauthResponse(String oauthCode) {
        this.oauthCode = oauthCode;
    }

    public String getOauthCode() {
        return oauthCode;
    }
}
