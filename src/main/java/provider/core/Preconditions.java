/*
 * Static argument checks that throw NullPointerException through Objects.requireNonNull or
 * IllegalStateException for unset builder fields.
 */
package provider.core;

import java.util.Objects;

public final class Preconditions {

    public static <T> void checkBuilderRequirement(T arg, Class<T> type) {
        if(arg == null){
            // The message uses the canonical class name, for example "java.lang.String must be
            // set".
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
       return  Objects.requireNonNull(reference,errorMessage);
    }

}
