// Stand-in for Firebase Auth (not served): phone sign-in by a one-time code printed on the console.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getPhoneNumber();

    public abstract String getDisplayName();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
