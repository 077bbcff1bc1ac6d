/*
 * Exercises the caption screen in its two modes, chosen by the "type" extra that open() passes.
 * start() builds the home screen, then gives it a blank User and a current recording "rec1", which
 * is the record the edit test stores. idle() resets these statics again, so one test's upload item
 * or player does not reach the next. In the upload test the started-service queue is drained
 * before uploading, so the next service read is the one the upload started.
 */
package zalroria.zalrirex.app.view.entermessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.service.MixClientService;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.User;

/**
 * The caption of a recording. Editing one online: an empty caption is refused, a caption is saved
 * on the server with the chosen privacy. Uploading a new one: a user nobody signed in is asked to
 * sign in; a signed-in user's upload goes to the mixing service, and a second upload waits.
 * The upload button bounces for ever (each animation starts the other), so the test stops it
 * right after onCreate, before the looper runs a frame.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterMessageRecordingActivityTest {

    @Before
    public void start() {
        Clicks.enable();
        server.LocalServer.start();
        Store.clear();
        // Cleared before anything runs, because a set upload item makes a later upload show the
        // wait message instead of starting.
        MainActivity.uploadDownloadRecordingItem = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        // Replaced after the home screen is built, so the user has no facebookId, which the upload
        // test's first click relies on.
        MainActivity.mainUser = new User();
        // Uses the player that building the home screen provided; idle() sets it to null after
        // each test.
        MainActivity.zalrirexPlayer.currentRecording = new Recording();
        MainActivity.zalrirexPlayer.currentRecording.recordingId = "rec1";
    }

    @After
    public void idle() {
        Clicks.endScreens();
        MainActivity.uploadDownloadRecordingItem = null;
        MainActivity.zalrirexPlayer = null;
        MainActivity.mainUser = new User();
    }

    private static EnterMessageRecordingActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterMessageRecordingActivity.class)
                .putExtra("type", type);
        // Only create() runs here; keeping the controller lets the remaining lifecycle steps run
        // after the animation is cleared, which a single setup() call would not allow.
        ActivityController<EnterMessageRecordingActivity> screen =
                Robolectric.buildActivity(EnterMessageRecordingActivity.class, intent).create();
        screen.get().uploadButton.clearAnimation();
        return screen.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void captionIsCheckedThenSaved() throws Exception {
        JsonObject recording = new JsonObject();
        recording.addProperty("recordingId", "rec1");
        recording.addProperty("privacyLevel", "PUBLIC");
        Store.add("recordings", recording);
        EnterMessageRecordingActivity edit = open(EnterMessageRecordingActivity.TYPE_ONLINERECORDING);
        // A caption of spaces counts as empty, so the refusal is a local toast checked right after
        // the click, with no server call.
        edit.message.setText("   ");
        edit.uploadButton.performClick();
        assertEquals(edit.getString(R.string.msg_info_enter_message_recording), ShadowToast.getTextOfLatestToast());

        edit.message.setText("My best take");
        // The stored record starts PUBLIC, so turning the switch off and then finding PRIVATE
        // shows the switch value reached the server.
        edit.swPrivacy.setChecked(false);
        ShadowLooper.idleMainLooper();
        edit.uploadButton.performClick();
        // The save goes through the local server, so the test waits for the screen to close before
        // it reads the store.
        start.Device.waitFor("the screen to finish", () -> edit.isFinishing());
        assertTrue(edit.isFinishing());
        // start() emptied the store, so the only recording is the one added above.
        JsonObject saved = Store.first("recordings", r -> true);
        assertEquals("My best take", saved.get("message").getAsString());
        assertEquals("PRIVATE", saved.get("privacyLevel").getAsString());
        // Besides the server, the caption is copied onto the player's current recording in memory.
        assertEquals("My best take", MainActivity.zalrirexPlayer.currentRecording.message);
    }

    @Test
    public void uploadGoesToTheMixerOneAtATime() {
        EnterMessageRecordingActivity upload = open(EnterMessageRecordingActivity.TYPE_UPLOADRECORDING);
        // With no facebookId the click asks the user to sign in through a StandardDialog and
        // creates no upload item.
        upload.uploadButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardDialog);
        assertNull(MainActivity.uploadDownloadRecordingItem);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();

        MainActivity.mainUser.facebookId = "u1";
        // Each call takes one started service off the queue; the loop ends once it returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the services that the home screen started
        }
        upload.message.setText("For my friends");
        upload.uploadButton.performClick();
        // Unlike the edit case, the upload screen finishes at once, with no wait for the server.
        assertTrue(upload.isFinishing());
        assertNotNull(MainActivity.uploadDownloadRecordingItem);
        assertEquals("For my friends", MainActivity.uploadDownloadRecordingItem.getRecording().message);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MixClientService.class.getName(), service.getComponent().getClassName());

        ShadowLooper.idleMainLooper();
        // The first upload's item is still set, so even with a fresh recording the second upload
        // is turned away with the wait message.
        MainActivity.zalrirexPlayer.currentRecording = new Recording();
        EnterMessageRecordingActivity second = open(EnterMessageRecordingActivity.TYPE_UPLOADRECORDING);
        second.uploadButton.performClick();
        assertEquals(second.getString(R.string.msg_info_wait_minute_for_process_recording), ShadowToast.getTextOfLatestToast());
    }
}
