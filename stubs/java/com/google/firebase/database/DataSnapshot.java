// Stand-in for Firebase Realtime Database (not served): an immutable copy of a location's value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    /** Map, Long, Double, String or Boolean, as Firebase hands them out. */
    public Object getValue() {
        // An array-like node comes back as a Map here, unlike Firebase, whose getValue() gives a
        // List for it; only getValue(Class) turns such nodes into lists.
        return MemoryTree.copy(value);
    }

    /** The value read into the class's fields, as Firebase maps a POJO. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        try {
            return MemoryTree.GSON.fromJson(MemoryTree.GSON.toJsonTree(MemoryTree.lists(value)), valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value to " + valueType.getName() + ": " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    public DataSnapshot child(String path) {
        Object v = value;
        for (String part : MemoryTree.split(MemoryTree.normalize(path))) {
            v = v instanceof Map ? ((Map<String, Object>) v).get(part) : null;
        }
        return new DataSnapshot(ref.child(path), v);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
