// Local server (see LocalServer): the data the routes keep in memory, by collection name, in the
// order it was posted. Anything a route saves here is what later requests are answered from. The rank
// board's top follows the recordings stored (ApiRoutes.publishTop, when one is added and when all are cleared).
// A recording stored gets its page's link (ApiRoutes.link).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class Store {
    private static final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong(1000);

    private Store() {
    }

    public static long nextId() {
        return ids.incrementAndGet();
    }

    public static void add(String collection, JsonObject item) {
        if ("recordings".equals(collection)) ApiRoutes.link(item);
        synchronized (Store.class) {
            collections.computeIfAbsent(collection, k -> new ArrayList<>()).add(item);
        }
        if ("recordings".equals(collection)) ApiRoutes.publishTop();
    }

    /** Items of the collection that match, newest first. */
    public static synchronized List<JsonObject> find(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> items = collections.getOrDefault(collection, new ArrayList<>());
        for (int i = items.size() - 1; i >= 0; i--) if (filter.test(items.get(i))) out.add(items.get(i));
        return out;
    }

    public static synchronized JsonObject first(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> found = find(collection, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    public static synchronized boolean remove(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> items = collections.get(collection);
        return items != null && items.removeIf(filter);
    }

    public static void clear() {
        synchronized (Store.class) {
            collections.clear();
        }
        ApiRoutes.publishTop();
    }
}
