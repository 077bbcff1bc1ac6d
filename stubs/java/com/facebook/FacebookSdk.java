/* Stand-in for the Facebook SDK (sign-in and sharing service, not rebuilt): nobody is signed in, nothing is shared. */
package com.facebook;

public final class FacebookSdk {
    private static final int CALLBACK_OFFSET = 0xface;

    private FacebookSdk() {
    }

    public static int getCallbackRequestCodeOffset() {
        return CALLBACK_OFFSET;
    }

    public static boolean isFacebookRequestCode(int requestCode) {
        return requestCode >= CALLBACK_OFFSET && requestCode < CALLBACK_OFFSET + 100;
    }
}
