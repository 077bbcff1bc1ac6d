/*
 * Wraps a Provider so its delegate is called at most once per wrapper and the result is cached,
 * using double-checked locking over two volatile fields. A private sentinel marks the
 * not-yet-computed state, so a null result can also be cached. After the first computation the
 * delegate reference is dropped.
 */
package provider.core;

import javax.inject.Provider;

public final class DoubleCheckedProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object cachedValue = UNINITIALIZED;

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Preconditions.checkNotNull(delegate);
        // Avoids wrapping twice: a provider that is already a DoubleCheckedProvider is returned
        // unchanged.
        return (delegate instanceof DoubleCheckedProvider)
                ? delegate
                : new DoubleCheckedProvider<T>(delegate);
    }

    public DoubleCheckedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked") // cast is safe: unchecked because of the provider
    @Override
    public T get() {
        T result = (T) cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = (T) cachedValue;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // If delegate.get() re-entered this get on the same thread, which the
                    // reentrant monitor allows, cachedValue is already set; a different result
                    // then throws, and an identical one is kept.
                    Object currentValue = reentrantCheck(cachedValue, result);
                    cachedValue = currentValue;

                    // Null out the reference to the provider. We are never going to need it again,
                    // so we can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        return result;
    }

    public static Object reentrantCheck(Object currentValue, Object newValue) {
        boolean isReentrant = currentValue != UNINITIALIZED;
        if (isReentrant && currentValue != newValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentValue
                            + " & "
                            + newValue
                            + ". This is likely due to a "
                            + "circular dependency.");
        }
        return newValue;
    }

}
