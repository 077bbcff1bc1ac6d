/*
 * Static helper that builds a ProviderMap by merging class-keyed and string-keyed provider maps
 * through the ProviderMap constructor.
 */
package provider.map;

import java.util.Map;

import javax.inject.Provider;

import provider.core.Factory;

public abstract class ProviderMapFactory<T> implements Factory<ProviderMap<T>> {

    public static <T> ProviderMap<T> create(
            Map<Class<?>, Provider<Object>> classProviders,
            Map<String, Provider<Object>> stringProviders) {
        return new ProviderMap<>(classProviders, stringProviders);
    }
}
