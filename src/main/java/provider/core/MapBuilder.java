package provider.core;

import java.util.LinkedHashMap;

/** Collection helpers of the factories. */
public final class MapBuilder {
    private MapBuilder() {}

    /** A LinkedHashMap presized so that expectedSize entries fit without a rehash. */
    public static <K, V> LinkedHashMap<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
        return new LinkedHashMap<K, V>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }
}
