/*
 * Abstract event made of an optional integer code, a payload and a priority. Both factories leave
 * the code null and set the priority to DEFAULT or HIGHEST.
 */
package app.transport;

public abstract class Event<T> {
    public abstract Integer code();

    public abstract T payload();

    public abstract Priority priority();

    public static <T> Event<T> ofDefault(T t) {
        return new EventImpl<>(null, t, Priority.DEFAULT);
    }

    public static <T> Event<T> ofHighest(T t) {
        return new EventImpl<>(null, t, Priority.HIGHEST);
    }
}
