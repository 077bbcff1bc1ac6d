// Stand-in for Firebase Auth (not served): phone sign-in by a one-time code printed on the console.
// A phone credential whose code is the one PhoneAuthProvider printed for its verification signs in
// the user of that number (its uid follows from the number); any other credential fails. Custom
// tokens (minted by a server with a key this machine lacks) sign nobody in. The signed-in user
// lives in memory until sign-out; setCurrentUserForTest is for tests only.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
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
        change(user);
    }

    public void signOut() {
        change(null);
    }

    private void change(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(listeners)) listener.onAuthStateChanged(this);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return Tasks.forException(new FirebaseException("Sign-in is not available"));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String[] sent = credential instanceof PhoneAuthCredential
                ? PhoneAuthProvider.pending.get(((PhoneAuthCredential) credential).verificationId) : null;
        if (sent == null || !sent[1].equals(((PhoneAuthCredential) credential).code)) {
            return Tasks.forException(new FirebaseException("The verification code is invalid"));
        }
        PhoneAuthProvider.pending.remove(((PhoneAuthCredential) credential).verificationId);
        PhoneUser user = new PhoneUser(sent[0]);
        change(user);
        return Tasks.forResult(() -> user);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        if (listener == null) return;
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** The user of a verified phone number: its uid is the start of the number's SHA-256 digest. */
    static final class PhoneUser extends FirebaseUser {
        private final String phoneNumber;
        private final String uid;

        PhoneUser(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(phoneNumber.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", b));
                }
                uid = hex.substring(0, 28);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getPhoneNumber() {
            return phoneNumber;
        }

        @Override
        public String getDisplayName() {
            return null;
        }

        /** An unsigned JWT (no key here signs one) naming the user: sub/user_id and phone_number. */
        @Override
        public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
            if (getInstance().getCurrentUser() != this) return Tasks.forException(new FirebaseException("The user is signed out"));
            long now = System.currentTimeMillis() / 1000;
            String claims = "{\"sub\":\"" + uid + "\",\"user_id\":\"" + uid + "\",\"phone_number\":\"" + phoneNumber
                    + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}";
            Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
            return Tasks.forResult(new GetTokenResult(base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + "."));
        }
    }
}
