// Stand-in for Firebase Realtime Database (not served by any registry): one in-process database,
// an in-memory JSON tree (see MemoryTree) with the listeners and queries the app uses. Nothing is
// sent anywhere; the data lives as long as the process.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final MemoryTree tree = new MemoryTree();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, MemoryTree.normalize(path));
    }

    public void setPersistenceEnabled(boolean enabled) {
    }

    public void goOnline() {
    }

    public void goOffline() {
    }
}
