package provider.core;

import java.util.Map;

import javax.inject.Provider;

/** A {@link Factory} implementation for use cases when a {@link Map} must be returned. */
public final class MapProviderFactory<K, V> extends MapFactory<K, V, Provider<V>> {
    /** Creates and returns a new {@link Builder} instance. */
    public static <K, V> Builder<K, V> builder(int size) {
        return new Builder<K, V>(size);
    }

    /**
     * Returns an immutable {@link Map} that associates keys to their corresponding {@link Provider}.
     */
    @Override
    public Map<K, Provider<V>> get() {
        // Returns the providers themselves, so no value is created by this call.
        return getProviders();
    }

    /** Builder of {@link MapProviderFactory} instances. */
    public static final class Builder<K, V> extends MapFactory.Builder<K, V, Provider<V>> {

        public Builder(int size) {
            super(size);
        }

        /** Returns a new {@link MapProviderFactory} instance. */
        public MapProviderFactory<K, V> build() {
            // Hands over the builder's own map. MapFactory wraps it without copying, so later puts
            // show up in the built factory.
            return new MapProviderFactory<K, V>(providers);
        }

        /** Associates the key with the given {@link Provider}. */
        @Override
        public Builder<K, V> put(K key, Provider<V> providerOfValue) {
            // super.put returns this. The cast narrows the type so chained calls can still reach
            // build.
            return (Builder<K, V>) super.put(key, providerOfValue);
        }

    }

    public MapProviderFactory(Map<K, Provider<V>> providers) {
        super(providers);
    }
}
