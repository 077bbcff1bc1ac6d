/*
 * Stores two apps on the server before each test and writes an exclusion into the default
 * preferences. It then opens OtherAppsActivity and waits for its apps list to fill. The list must
 * hold only the app whose bundle id is not excluded.
 */
package zalroria.zalrirex.app.view.otherapp;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;

/**
 * Other apps come from the server, less those the app was told to leave out.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsActivityTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        for (String id : new String[]{"com.example.piano", "com.example.guitar"}) {
            JsonObject app = new JsonObject();
            app.addProperty("bundleId", id);
            // substring(12) drops the "com.example." prefix, giving the names "piano" and
            // "guitar".
            app.addProperty("appName", id.substring(12));
            Store.add("otherApps", app);
        }
    }

    @Test
    public void leavesOutExcludedApps() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("exclusionApps", "com.example.piano").commit();
        OtherAppsActivity other = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
        // apps fills only after the server answers, so the test polls until it is not empty.
        start.Device.waitFor("the apps", () -> !other.apps.isEmpty());
        assertEquals(1, other.apps.size());
        // Of the two stored apps, only the one not named in "exclusionApps" remains.
        assertEquals("com.example.guitar", other.apps.get(0).bundleId);
    }
}
