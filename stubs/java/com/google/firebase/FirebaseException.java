// Stand-in for Firebase (not served): base class of Firebase's errors.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
