/*
 * Holds a single string-keyed provider map. It is built by folding class-keyed providers into the
 * string-keyed ones, with each class's Class.getName used as its key.
 */
package provider.map;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import provider.core.MapBuilder;

public final class ProviderMap<T> implements MapProvider<T> {
    public final Map<String, Provider<Object>> providers;

    public ProviderMap(
            Map<Class<?>, Provider<Object>> classProviders,
            Map<String, Provider<Object>> stringProviders) {
        this.providers = mergeProviders(classProviders, stringProviders);
    }

    /** Adds the class-keyed providers to the string-keyed ones, keyed by class name. */
    public static <C, V> Map<String, Provider<Object>> mergeProviders(
            Map<Class<? extends C>, V> classProviders, Map<String, V> stringProviders) {
        // With no class keys, the string map is returned as given, neither copied nor wrapped, so
        // later changes to it show through.
        if (classProviders.isEmpty()) {
            return (Map<String, Provider<Object>>)
                    (Map<String, ? extends Provider<Object>>) stringProviders;
        }
        Map<String, V> mergedProviders =
                MapBuilder.newLinkedHashMapWithExpectedSize(classProviders.size() + stringProviders.size());
        // String entries go in first, so a class whose name equals an existing string key replaces
        // that entry.
        mergedProviders.putAll(stringProviders);
        for (Map.Entry<Class<? extends C>, V> entry : classProviders.entrySet()) {
            // getName yields binary names such as "java.util.Map", or "a.Outer$Inner" for a nested
            // class.
            mergedProviders.put(entry.getKey().getName(), entry.getValue());
        }
        return (Map<String, Provider<Object>>)
                (Map<String, ? extends Provider<Object>>) Collections.unmodifiableMap(mergedProviders);
    }

}
