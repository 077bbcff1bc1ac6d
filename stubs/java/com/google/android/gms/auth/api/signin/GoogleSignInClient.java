/* Stand-in for Google Sign-In (play-services-auth, a sign-in service, not rebuilt): it signs nobody in. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    /** An intent that no installed app answers. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
