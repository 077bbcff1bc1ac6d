package zalroria.zalrirex.app.view;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import butterknife.internal.DebouncingOnClickListener;

import co.zalrirex.netty.SocketClient;
import co.zalrirex.room.LiveStreamPlayer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import server.Store;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.ZalrirexPlayer;
import zalroria.zalrirex.data.session.response.User;

/**
 * ButterKnife's click debouncer turns every bound click off after one click and back on by a
 * runnable on the main looper; Robolectric drops that runnable when a test ends. A test that runs
 * after one which clicked turns clicks back on here first ({@link #signIn} does so for a screen's test).
 */
public final class Clicks {
    private static final List<ServiceController<?>> services = new ArrayList<>();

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

    /** A service as the system builds it for this intent (null: none); {@link #endScreens} destroys it. */
    public static <T extends Service> ServiceController<T> service(Class<T> type, Intent intent) {
        ServiceController<T> service = Robolectric.buildService(type, intent);
        services.add(service);
        return service;
    }

    /**
     * Ends what a test opened, so that nothing of it answers into the next test: the shared
     * player's edit stream and the room's stream, which outlive their screens, are closed as the
     * app closes them and what their threads posted last runs; then the services of {@link #service}
     * are destroyed, every screen still open is paused, stopped and destroyed, and the main looper runs.
     */
    public static void endScreens() {
        ZalrirexPlayer player = MainActivity.zalrirexPlayer;
        if (player != null && player.streamPlayer != null) {
            player.streamPlayer.setStreamListener(null);
            player.streamPlayer.destroyStream();
            player.streamPlayer.stopAll();
            player.streamPlayer.stopReceivePcm();
            player.streamPlayer = null;
        }
        LiveStreamPlayer room = player == null ? null : player.liveStreamPlayer;
        if (room != null) {
            room.closeThreadReceive();
            SocketClient socket = ReflectionHelpers.getField(room, "socketClient");
            if (socket != null) {
                try {
                    room.removeListener();
                } catch (NullPointerException notConnectedYet) {
                    // no channel yet: no close to hear
                }
                room.onDisconnectStream();
                socket.eventLoop.shutdownGracefully();
            }
            player.liveStreamPlayer = null;
        }
        // what the stopped threads posted last runs while its screen is still there
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
        for (ServiceController<?> service : services) service.destroy();
        services.clear();
        start.Device.end();
        for (Stage stage : EnumSet.range(Stage.PRE_ON_CREATE, Stage.RESTARTED)) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                ActivityController<?> controller = ReflectionHelpers.getField(Shadow.extract(screen), "controller");
                if (controller != null) controller.close();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * A screen test's frame (a @Rule): before each test, {@link #signIn} of nobody on an emptied
     * server; after it, its screens ended ({@link #endScreens}), the server emptied and a fresh user again.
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
                endScreens();
                Store.clear();
                MainActivity.mainUser = new User();
            }
        };
    }
}
