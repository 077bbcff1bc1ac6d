/* Stand-in for the Facebook SDK (sign-in and sharing service, not rebuilt): nobody is signed in, nothing is shared. */
package com.facebook.login;

import android.app.Activity;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Signs nobody in: no result comes back. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    }

    public void logOut() {
    }
}
