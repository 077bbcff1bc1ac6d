/* Stand-in for the Facebook SDK (sign-in and sharing service, not rebuilt): nobody is signed in, nothing is shared. */
package com.facebook;

import java.util.Collections;
import java.util.Set;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    /** Nobody is signed in: always null. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }

    public Set<String> getPermissions() {
        return Collections.emptySet();
    }
}
