/*
 * Holds the login state of the app in one shared object: flags for logged in, OTP sent, verified
 * and remember-me, plus the access token, device id, session key, phone number and user agent.
 * Callers get it through getInstance, which creates it on first use under a lock. String fields
 * start empty and remember-me starts true. Device id and user agent are filled only by
 * readDeviceId and loadUserAgent with a Context, and the login calls send whatever is stored at
 * that time.
 */
package app.common.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {
    public boolean loggedIn;

    public String accessToken;

    public boolean otpSent;

    public boolean verified;

    public boolean rememberMe;

    public String deviceId;

    public String sessionKey;

    public String phoneNumber;

    public String userAgent;

    /**
     * Set only inside Companion.getInstance on first use and never cleared here.
     */
    public static SessionInfo instance;

    public static final SessionInfo.Companion Companion = new SessionInfo.Companion((DefaultConstructorMarker)null);

    public static SessionInfo getInstance() {
        return Companion.getInstance();
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final void setAccessToken(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
    }

    public final boolean getOtpSent() {
        return this.otpSent;
    }

    public final void setOtpSent(boolean otpSent) {
        this.otpSent = otpSent;
    }

    public final boolean getVerified() {
        return this.verified;
    }

    public final void setVerified(boolean verified) {
        this.verified = verified;
    }

    public final boolean getRememberMe() {
        return this.rememberMe;
    }

    public final void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getSessionKey() {
        return this.sessionKey;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getUserAgent() {
        return this.userAgent;
    }

    @SuppressLint({"HardwareIds"})
    public final void readDeviceId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reads ANDROID_ID from secure settings; the null check that follows rejects a missing
        // value.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(deviceId, "Secure.getString(context…       Secure.ANDROID_ID)");
        this.deviceId = deviceId;
    }

    // Only validates the argument; the value is not stored.
    public final void setPlaceholder(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
    }

    public final void setSessionKey(String sessionKey) {
        Intrinsics.checkNotNullParameter(sessionKey, "<set-?>");
        this.sessionKey = sessionKey;
    }

    public final void setPhoneNumber(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    public final void loadUserAgent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Creates a WebView only to read its default user agent string; WebView must be created on
        // the main thread, so call this there.
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "WebView(context).settings");
        String userAgent = settings.getUserAgentString();
        Intrinsics.checkNotNullExpressionValue(userAgent, "WebView(context).settings.userAgentString");
        this.userAgent = userAgent;
    }

    public final boolean getLoggedIn() {
        return this.loggedIn;
    }

    public final void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Every string field starts as an empty string rather than null, so getters return non-null
     * before any setter or loader has run.
     */
    public SessionInfo() {
        String empty = "";
        this.phoneNumber = empty;
        this.accessToken = empty;
        this.deviceId = empty;
        this.userAgent = empty;
        this.sessionKey = empty;
        this.rememberMe = true;
    }

    public SessionInfo(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        /**
         * Locks on the Companion so two threads calling on first use cannot create two sessions;
         * later calls return the same object.
         */
        public final SessionInfo getInstance() {
            SessionInfo session;
            synchronized (this) {
                if (SessionInfo.instance == null) {
                    SessionInfo.instance = new SessionInfo((DefaultConstructorMarker)null);
                }

                session = SessionInfo.instance;
            }

            return session;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
