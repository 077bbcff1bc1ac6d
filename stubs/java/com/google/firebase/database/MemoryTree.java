// Stand-in for Firebase Realtime Database (not served): the in-memory JSON tree behind
// FirebaseDatabase. Values are Map (children by Firebase key order), Long, Double, String and
// Boolean. Writes notify the listeners whose location or query result they touch, on the main
// thread, as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class MemoryTree {
    static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Only @Exclude on a field counts, since Gson reads fields; on a getter it has no
            // effect, unlike Firebase, where it drops that getter's property.
            return f.getAnnotation(Exclude.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).serializeSpecialFloatingPointValues().create();

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the rest as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private final Map<String, Object> root = new TreeMap<>(KEY_ORDER);

    {
        // the client's own location: this in-process database is always connected, on the server's clock
        Map<String, Object> info = new TreeMap<>(KEY_ORDER);
        info.put("connected", Boolean.TRUE);
        info.put("serverTimeOffset", 0L);
        root.put(".info", info);
    }
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;
        Object last;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String normalize(String path) {
        if (path == null) return "";
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() == 0 && part.equals(".info")) {
                out.append(part);
                continue;
            }
            if (part.contains(".") || part.contains("#") || part.contains("$") || part.contains("[") || part.contains("]")) {
                throw new DatabaseException("Invalid Firebase Database path: " + path);
            }
            if (out.length() > 0) out.append('/');
            out.append(part);
        }
        return out.toString();
    }

    static String[] split(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    // ---- reading ----

    synchronized Object get(String path) {
        return copy(lookup(path));
    }

    @SuppressWarnings("unchecked")
    private Object lookup(String path) {
        Object node = root.isEmpty() ? null : root;
        for (String part : split(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(part);
        }
        return node;
    }

    /** The value a query sees: the whole location, or its children ordered, bounded and limited. */
    synchronized Object evaluate(Query query) {
        Object value = lookup(query.path);
        if (!query.hasConstraints()) return copy(value);
        if (!(value instanceof Map)) return null;
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
        children.sort((x, y) -> {
            int c = compareValues(query.orderValue(x.getKey(), x.getValue()), query.orderValue(y.getKey(), y.getValue()));
            return c != 0 ? c : KEY_ORDER.compare(x.getKey(), y.getKey());
        });
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> child : children) {
            Object order = query.orderValue(child.getKey(), child.getValue());
            if (query.startAt != null && compareValues(order, query.startAt) < 0) continue;
            if (query.endAt != null && compareValues(order, query.endAt) > 0) continue;
            if (query.equalTo != null && compareValues(order, query.equalTo) != 0) continue;
            kept.add(child);
        }
        if (query.limitToLast > 0 && kept.size() > query.limitToLast) kept = kept.subList(kept.size() - query.limitToLast, kept.size());
        if (query.limitToFirst > 0 && kept.size() > query.limitToFirst) kept = kept.subList(0, query.limitToFirst);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : kept) result.put(child.getKey(), copy(child.getValue()));
        return result.isEmpty() ? null : result;
    }

    /** Firebase's value order: null, false, true, numbers, strings, objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return ((Boolean) v) ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> out = new TreeMap<>(KEY_ORDER);
        if (!(value instanceof TreeMap)) out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    /** The value as Firebase hands it to a class: a node whose keys are all indexes, more than half of 0..max
     *  present, is the list that was written (gaps null). */
    @SuppressWarnings("unchecked")
    static Object lists(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = (Map<String, Object>) value, out = new LinkedHashMap<>();
        int max = -1;
        for (String key : map.keySet()) {
            Integer i = asInt(key);
            max = i == null || i < 0 || max == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.max(max, i);
            out.put(key, lists(map.get(key)));
        }
        if (max < 0 || max >= 2 * map.size()) return out;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) list.add(out.get(String.valueOf(i)));
        return list;
    }

    // ---- writing ----

    void set(String path, Object value) {
        Object converted = toTree(value);
        synchronized (this) {
            write(path, converted);
        }
        changed(path);
    }

    void update(String path, Map<String, Object> children) {
        synchronized (this) {
            for (Map.Entry<String, Object> e : children.entrySet()) {
                write(join(path, normalize(e.getKey())), toTree(e.getValue()));
            }
        }
        changed(path);
    }

    static String join(String a, String b) {
        return a.isEmpty() ? b : b.isEmpty() ? a : a + "/" + b;
    }

    @SuppressWarnings("unchecked")
    private void write(String path, Object value) {
        String[] parts = split(path);
        if (parts.length == 0) {
            root.clear();
            // A value that is not a Map leaves the root empty, unlike Firebase, where the root can
            // hold a plain value.
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
            return;
        }
        List<Map<String, Object>> chain = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < parts.length - 1; i++) {
            chain.add(node);
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new TreeMap<String, Object>(KEY_ORDER);
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        chain.add(node);
        if (value == null) node.remove(parts[parts.length - 1]);
        else node.put(parts[parts.length - 1], value);
        // Empty objects do not exist in Firebase: remove the parents left empty.
        for (int i = chain.size() - 1; i > 0; i--) {
            if (!chain.get(i).isEmpty()) break;
            chain.get(i - 1).remove(parts[i - 1]);
        }
    }

    /** A value as the tree holds it; POJOs through their fields (skipping @Exclude), TIMESTAMP resolved. */
    static Object toTree(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number((Number) value);
        // POJOs go through Gson, so all fields count, private ones included, and getters are never
        // called, unlike Firebase, which maps public getters and public fields.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object number(Number n) {
        double d = n.doubleValue();
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) return n.longValue();
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e15) return (long) d;
        return d;
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            JsonPrimitive p = element.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) {
                java.math.BigDecimal decimal = p.getAsBigDecimal();
                try {
                    return decimal.longValueExact();
                } catch (ArithmeticException e) {
                    return decimal.doubleValue();
                }
            }
            return p.getAsString();
        }
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object v = fromJson(array.get(i));
                if (v != null) map.put(String.valueOf(i), v);
            }
        } else {
            JsonObject object = element.getAsJsonObject();
            if (object.size() == 1 && object.has(".sv") && "timestamp".equals(object.get(".sv").getAsString())) {
                // The server-timestamp placeholder takes this device's clock, unlike Firebase,
                // where the server writes its own time.
                return System.currentTimeMillis();
            }
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                Object v = fromJson(e.getValue());
                if (v != null) map.put(e.getKey(), v);
            }
        }
        return map.isEmpty() ? null : map;
    }

    // ---- listeners ----

    /** Whole under the lock: a write from another thread between reading and registering would be missed. */
    synchronized void register(Registration registration) {
        // Nothing here ever calls onCancelled because there are no security rules, unlike
        // Firebase, which cancels a listener whose read is denied.
        Object value = evaluate(registration.query);
        synchronized (this) {
            if (!registration.once) registrations.add(registration);
            registration.last = value;
        }
        main.post(() -> {
            if (registration.valueListener != null) {
                registration.valueListener.onDataChange(new DataSnapshot(registration.query.getRef(), value));
            } else if (value instanceof Map) {
                String previous = null;
                for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                    registration.childListener.onChildAdded(new DataSnapshot(registration.query.getRef().child(e.getKey()), e.getValue()), previous);
                    previous = e.getKey();
                }
            }
        });
    }

    synchronized void unregister(Object listener) {
        registrations.removeIf(r -> r.valueListener == listener || r.childListener == listener);
    }

    private static boolean related(String a, String b) {
        return a.equals(b) || a.isEmpty() || b.isEmpty() || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    /** Whole under the lock: with writes from two threads, each listener gets the values in the order they were read. */
    @SuppressWarnings("unchecked")
    private synchronized void changed(String path) {
        List<Registration> affected = new ArrayList<>();
        synchronized (this) {
            for (Registration r : registrations) if (related(r.query.path, path)) affected.add(r);
        }
        for (Registration r : affected) {
            Object now = evaluate(r.query);
            Object before = r.last;
            if (Objects.equals(now, before)) continue;
            r.last = now;
            main.post(() -> {
                synchronized (MemoryTree.this) {
                    if (!registrations.contains(r)) return;
                }
                if (r.valueListener != null) {
                    r.valueListener.onDataChange(new DataSnapshot(r.query.getRef(), now));
                    return;
                }
                Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : new LinkedHashMap<>();
                Map<String, Object> cur = now instanceof Map ? (Map<String, Object>) now : new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : old.entrySet()) {
                    if (!cur.containsKey(e.getKey())) {
                        r.childListener.onChildRemoved(new DataSnapshot(r.query.getRef().child(e.getKey()), e.getValue()));
                    }
                }
                // onChildMoved is never called, unlike Firebase, which reports a child whose place
                // in a query's order changes; here such a child shows up only through
                // onChildChanged, and only when its value differs.
                String previous = null;
                for (Map.Entry<String, Object> e : cur.entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot(r.query.getRef().child(e.getKey()), e.getValue());
                    if (!old.containsKey(e.getKey())) r.childListener.onChildAdded(snapshot, previous);
                    else if (!Objects.equals(old.get(e.getKey()), e.getValue())) r.childListener.onChildChanged(snapshot, previous);
                    previous = e.getKey();
                }
            });
        }
    }
}
