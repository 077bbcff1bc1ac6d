package provider.core;

/** A {@link Factory} that always returns the same instance. */
public final class InstanceFactory<T> implements Factory<T> {
    public final T instance;

    /**
     * Null is rejected here with NullPointerException. The public constructor does not check.
     */
    public static <T> Factory<T> create(T instance) {
        return new InstanceFactory(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

}
