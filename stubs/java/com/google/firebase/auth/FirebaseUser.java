// Stand-in for Firebase Auth (not served): signs nobody in (GUIDE: sign-in services are not rebuilt).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getPhoneNumber();

    public abstract String getDisplayName();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
