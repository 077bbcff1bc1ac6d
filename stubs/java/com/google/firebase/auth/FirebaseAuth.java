// Stand-in for Firebase Auth (not served): signs nobody in (GUIDE: sign-in services are not rebuilt).
// Every sign-in task fails, so the program never has a current user; only a test's own call
// (setCurrentUserForTest) puts one in, as a user whom a real sign-in would have signed in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** For tests only: nothing in the program calls it. */
    public void setCurrentUserForTest(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(listeners)) listener.onAuthStateChanged(this);
    }

    public void signOut() {
        currentUser = null;
        for (AuthStateListener listener : new ArrayList<>(listeners)) listener.onAuthStateChanged(this);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return Tasks.forException(new FirebaseException("Sign-in is not available"));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseException("Sign-in is not available"));
    }

    public void addAuthStateListener(AuthStateListener listener) {
        if (listener == null) return;
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }
}
