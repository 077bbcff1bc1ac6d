/*
 * Immutable Event that holds its three values directly, with equals and hashCode based on those
 * values.
 */
package app.transport;

import java.util.Objects;

public final class EventImpl<T> extends Event<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;

    @Override
    public Integer code() {
        return this.code;
    }

    @Override
    public T payload() {
        return this.payload;
    }

    @Override
    public Priority priority() {
        return this.priority;
    }

    /**
     * The code may be null, but the payload and priority may not. This lets equals and hashCode
     * call methods on them without checks.
     */
    public EventImpl(Integer code, T payload, Priority priority) {
        this.code = code;
        Objects.requireNonNull(payload, "Null payload");
        this.payload = payload;
        Objects.requireNonNull(priority, "Null priority");
        this.priority = priority;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any Event through its accessors, so a different Event class with equal
        // code, payload and priority also counts as equal.
        if (obj instanceof Event) {
            Event event = (Event) obj;
            Integer code = this.code;
            if ((code != null ? !code.equals(event.code()) : event.code() != null) || !this.payload.equals(event.payload()) || !this.priority.equals(event.priority())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        Integer code = this.code;
        // Each step multiplies by 1000003 and XORs in the next field: code, then payload, then
        // priority. With a null code, the first term is 0 ^ 1000003 = 1000003.
        return (((((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
