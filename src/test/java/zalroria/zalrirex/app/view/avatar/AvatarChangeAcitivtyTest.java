/*
 * Drives the avatar-frame screen against the server store, which holds a single "Gold" frame, so
 * the adapter should show that frame plus "None". The test sets the chosen frame URL directly and
 * clicks the pay button twice. The first time it uses a URL the store lacks, waits for the loading
 * bar to hide, and checks that the user's frameUrl is still null. The second time it uses the Gold
 * URL, waits for frameUrl to be set, and checks the success toast.
 */
package zalroria.zalrirex.app.view.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static start.Device.waitFor;

import android.view.View;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;

/**
 * Avatar frames: the server's frames are offered after "None"; a chosen frame is saved, one the
 * server does not know is refused and the user keeps the old frame.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarChangeAcitivtyTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        // The screen works on the static mainUser, so the test seeds it here and later reads
        // frameUrl back from it.
        MainActivity.mainUser.name = "Lan";
        JsonObject frame = new JsonObject();
        frame.addProperty("name", "Gold");
        frame.addProperty("url", "http://127.0.0.1/frames/gold.png");
        Store.add("avatarFrames", frame);
    }

    @Test
    public void chosenFrameIsSavedUnknownOneRefused() throws Exception {
        AvatarChangeAcitivty avatar = Robolectric.buildActivity(AvatarChangeAcitivty.class).setup().get();
        waitFor("the frames", () -> avatar.adapter.getItemCount() >= 2);
        // Two items: the "None" entry plus the one stored frame.
        assertEquals(2, avatar.adapter.getItemCount());

        // The choice is set on the field instead of tapping a row. Idling the main looper runs any
        // pending UI work before the click.
        avatar.frameUrlChoose = "http://127.0.0.1/frames/none-such.png";
        ShadowLooper.idleMainLooper();
        avatar.findViewById(R.id.btnPayAvatar).performClick();
        // A refused frame brings no success state to wait for, so the test waits for the progress
        // bar to hide instead.
        waitFor("the loading", () -> avatar.progressBarLoading.getVisibility() == View.GONE);
        assertNull(MainActivity.mainUser.frameUrl);

        avatar.frameUrlChoose = "http://127.0.0.1/frames/gold.png";
        ShadowLooper.idleMainLooper();
        avatar.findViewById(R.id.btnPayAvatar).performClick();
        waitFor("the frame", () -> MainActivity.mainUser.frameUrl != null);
        assertEquals("http://127.0.0.1/frames/gold.png", MainActivity.mainUser.frameUrl);
        assertEquals(avatar.getString(R.string.msg_success_change_avatar_success), ShadowToast.getTextOfLatestToast());
    }
}
