// Stand-in for Firebase Realtime Database (not served): a location in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference extends Query {
    private static long lastPushTime;
    private static int pushCounter;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, MemoryTree.join(path, MemoryTree.normalize(pathString)));
    }

    /** A new child with a unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        int counter;
        synchronized (DatabaseReference.class) {
            if (now <= lastPushTime) {
                now = lastPushTime;
                pushCounter++;
            } else {
                lastPushTime = now;
                pushCounter = 0;
            }
            counter = pushCounter;
        }
        // Unlike Firebase's 20-character push IDs, a key here is a dash, the milliseconds padded
        // to 13 digits, then a 6-digit counter for pushes in the same millisecond.
        return child(String.format("-%013d%06d", now, counter));
    }

    public String getKey() {
        if (path.isEmpty()) return null;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getParent() {
        if (path.isEmpty()) return null;
        int slash = path.lastIndexOf('/');
        return new DatabaseReference(database, slash < 0 ? "" : path.substring(0, slash));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(database, "");
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    public Task<Void> setValue(Object value) {
        database.tree.set(path, value);
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        database.tree.set(path, value);
        // The listener is called at once on the calling thread, unlike Firebase, which calls it on
        // the main thread.
        if (listener != null) listener.onComplete(null, this);
    }

    public Task<Void> updateChildren(Map<String, Object> children) {
        database.tree.update(path, children);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "memory://firebase/" + path;
    }
}
