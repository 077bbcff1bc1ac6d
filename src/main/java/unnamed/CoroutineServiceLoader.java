/*
 * Each method builds a one-element list holding a concrete Android coroutine implementation and
 * returns that list's iterator. Any Throwable raised while building it is rethrown as
 * ServiceConfigurationError with the same message and cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/*
 * Supplies the coroutine service implementations directly instead of looking them up
 * through ServiceLoader.
 */
public final class CoroutineServiceLoader {

    public static Iterator loadExceptionHandlers() {
        // Reflection free
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable t) {
            // ServiceConfigurationError is the error type ServiceLoader iteration raises, so
            // callers see the same failure type as a real lookup.
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static Iterator loadDispatcherFactories() {
        // Reflection free
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }
}
