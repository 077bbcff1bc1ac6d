package zalroria.zalrirex.app.view.entermessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.ZalrirexPlayer;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.User;

/**
 * Editing an uploaded recording's caption and privacy: an empty caption is refused on the phone,
 * a caption is saved on the server with the chosen privacy and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterMessageRecordingActivityTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void start() {
        Clicks.enable();
        server.LocalServer.start();
        Store.clear();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.zalrirexPlayer = new ZalrirexPlayer(Robolectric.buildActivity(MainActivity.class).get());
        MainActivity.zalrirexPlayer.currentRecording = new Recording();
        MainActivity.zalrirexPlayer.currentRecording.recordingId = "rec1";
        JsonObject recording = new JsonObject();
        recording.addProperty("recordingId", "rec1");
        recording.addProperty("privacyLevel", "PUBLIC");
        Store.add("recordings", recording);
    }

    @Test
    public void captionIsCheckedThenSaved() throws Exception {
        EnterMessageRecordingActivity edit = Robolectric.buildActivity(EnterMessageRecordingActivity.class).setup().get();
        edit.message.setText("   ");
        edit.uploadButton.performClick();
        assertEquals(edit.getString(R.string.msg_info_enter_message_recording), ShadowToast.getTextOfLatestToast());

        edit.message.setText("My best take");
        edit.swPrivacy.setChecked(true);
        edit.swPrivacy.setChecked(false);
        ShadowLooper.idleMainLooper();
        edit.uploadButton.performClick();
        JsonObject saved = Store.first("recordings", r -> true);
        for (int i = 0; i < 150 && !edit.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(edit.isFinishing());
        assertEquals("My best take", saved.get("message").getAsString());
        assertEquals("PRIVATE", saved.get("privacyLevel").getAsString());
        assertEquals("My best take", MainActivity.zalrirexPlayer.currentRecording.message);
        assertFalse(ShadowToast.getTextOfLatestToast() == null);
    }
}
