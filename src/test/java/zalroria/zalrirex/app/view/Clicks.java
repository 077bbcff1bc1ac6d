package zalroria.zalrirex.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import server.Store;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.User;

/**
 * ButterKnife's click debouncer turns every bound click off after one click and back on by a
 * runnable on the main looper; Robolectric drops that runnable when a test ends. A test that runs
 * after one which clicked turns clicks back on here first ({@link #signIn} does so for a screen's test).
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

    /** Clicks through ButterKnife's debouncer, which lets the next click in once the main looper ran. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the local server, turns clicks back on and signs a fresh user with this id in. */
    public static User signIn(String facebookId) {
        server.LocalServer.start();
        enable();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = facebookId;
        return MainActivity.mainUser;
    }

    /**
     * A screen test's frame (a @Rule): before each test, {@link #signIn} of nobody on an emptied
     * server; after it, the main looper run, the server emptied and a fresh user again.
     */
    public static TestRule signedOut() {
        return new ExternalResource() {
            @Override
            protected void before() {
                signIn(null);
                Store.clear();
            }

            @Override
            protected void after() {
                ShadowLooper.idleMainLooper();
                Store.clear();
                MainActivity.mainUser = new User();
            }
        };
    }
}
