package zalroria.zalrirex.app.view;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife's click debouncer turns every bound click off after one click and back on by a
 * runnable on the main looper; Robolectric drops that runnable when a test ends. A test that runs
 * after one which clicked turns clicks back on here first.
 */
public final class Clicks {
    private Clicks() {
    }

    public static void enable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
