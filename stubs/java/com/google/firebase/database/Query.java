// Stand-in for Firebase Realtime Database (not served): a location with an order, bounds and a
// limit, evaluated against the in-memory tree (MemoryTree).
package com.google.firebase.database;

import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String path;
    String orderByChild;
    boolean orderByValue;
    Object startAt, endAt, equalTo;
    int limitToLast, limitToFirst;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    private Query with() {
        Query q = new Query(database, path);
        q.orderByChild = orderByChild;
        q.orderByValue = orderByValue;
        q.startAt = startAt;
        q.endAt = endAt;
        q.equalTo = equalTo;
        q.limitToLast = limitToLast;
        q.limitToFirst = limitToFirst;
        return q;
    }

    boolean hasConstraints() {
        return orderByChild != null || orderByValue || startAt != null || endAt != null || equalTo != null
                || limitToLast > 0 || limitToFirst > 0;
    }

    /** What a child is ordered and bounded by: the value at orderByChild, its own value, or its key. */
    @SuppressWarnings("unchecked")
    Object orderValue(String key, Object value) {
        if (orderByChild != null) {
            Object v = value;
            for (String part : MemoryTree.split(orderByChild)) {
                v = v instanceof Map ? ((Map<String, Object>) v).get(part) : null;
            }
            return v instanceof Map ? null : v;
        }
        if (orderByValue) return value instanceof Map ? null : value;
        return key;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /**
     * Unlike Firebase, which throws IllegalArgumentException when a second orderBy call is
     * combined with the first, this stub accepts it; an orderByChild set here overrides
     * orderByValue, because orderValue checks it first.
     */
    public Query orderByChild(String child) {
        Query q = with();
        q.orderByChild = MemoryTree.normalize(child);
        return q;
    }

    public Query orderByKey() {
        Query q = with();
        q.orderByChild = null;
        q.orderByValue = false;
        return q;
    }

    public Query orderByValue() {
        Query q = with();
        q.orderByValue = true;
        return q;
    }

    public Query startAt(double value) {
        Query q = with();
        q.startAt = value;
        return q;
    }

    public Query startAt(String value) {
        Query q = with();
        q.startAt = value;
        return q;
    }

    public Query endAt(double value) {
        Query q = with();
        q.endAt = value;
        return q;
    }

    public Query endAt(String value) {
        Query q = with();
        q.endAt = value;
        return q;
    }

    public Query equalTo(String value) {
        Query q = with();
        q.equalTo = value;
        return q;
    }

    public Query equalTo(double value) {
        Query q = with();
        q.equalTo = value;
        return q;
    }

    /**
     * Firebase throws for a limit of zero or less, or when a limit is already set; this stub takes
     * any int, and hasConstraints treats 0 or less as no limit.
     */
    public Query limitToLast(int limit) {
        Query q = with();
        q.limitToLast = limit;
        return q;
    }

    public Query limitToFirst(int limit) {
        Query q = with();
        q.limitToFirst = limit;
        return q;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.tree.register(new MemoryTree.Registration(this, listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.tree.register(new MemoryTree.Registration(this, listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.tree.register(new MemoryTree.Registration(this, null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.tree.unregister(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.tree.unregister(listener);
    }

    /**
     * Does nothing here, unlike Firebase, which keeps this location's data current in its local
     * cache.
     */
    public void keepSynced(boolean keepSynced) {
    }
}
