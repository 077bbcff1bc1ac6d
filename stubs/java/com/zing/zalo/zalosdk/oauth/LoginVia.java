/* Stand-in for the Zalo SDK (vendor sign-in AAR, not served, not rebuilt): it signs nobody in. */
package com.zing.zalo.zalosdk.oauth;

public enum LoginVia {
    APP, WEB, APP_OR_WEB
}
