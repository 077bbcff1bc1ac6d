/*
 * Immutable value naming an encoding; two instances are equal exactly when their names are equal.
 */
package app.transport;

import java.util.Objects;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // A null name fails here, so equals, hashCode and toString never see null.
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    public static Encoding create(String name) {
        return new Encoding(name);
    }

    public String name() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    public int hashCode() {
        // The XOR keeps the hash a function of the name alone, so equal names give equal hashes,
        // as equals requires.
        return this.name.hashCode() ^ 1000003;
    }

    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
