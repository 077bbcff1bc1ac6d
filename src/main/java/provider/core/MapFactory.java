package provider.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Base {@link Factory} for factories that return a {@link Map} built from keyed {@link Provider Providers}.
 */
public abstract class MapFactory<K, V, V2> implements Factory<Map<K, V2>> {

    public final Map<K, Provider<V>> providers;

    public MapFactory(Map<K, Provider<V>> providers) {
        // This is a view, not a copy. Callers cannot modify it, but changes to the given map still
        // show through.
        this.providers = Collections.unmodifiableMap(providers);
    }

    /**
     * Returns the {@link Map} of {@link Provider Providers} with their associated keys each mapping
     * to their individual {@link Provider}.
     */
    public final Map<K, Provider<V>> getProviders() {
        return providers;
    }

    public abstract static class Builder<K, V, V2> {
        /**
         * Linked map, so providers iterate in the order they were put.
         */
        public final LinkedHashMap<K, Provider<V>> providers;

        public Builder(int size) {
            this.providers = MapBuilder.newLinkedHashMapWithExpectedSize(size);
        }

        /**
         * A null key or provider throws NullPointerException with message "key" or "provider". A
         * repeated key replaces the earlier provider.
         */
        public Builder<K, V, V2> put(K key, Provider<V> providerOfValue) {
            this.providers.put(
                    Preconditions.checkNotNull(key, "key"),
                    Preconditions.checkNotNull(providerOfValue, "provider"));
            return this;
        }
    }
}
