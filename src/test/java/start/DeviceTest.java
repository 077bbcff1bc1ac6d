/*
 * Three end-to-end runs drive real screens with Device's microphone and services: a take recorded
 * on the record screen, an upload sent from the message screen, and a free user's upload that ends
 * in the player. The runs share static state: the clicks debouncer, the server Store,
 * MainActivity's user, the shared player and the My recordings list. setUp resets that state and
 * tearDown resets it again after Clicks.endScreens has closed what the run opened. Each test waits
 * on an observable condition through Device.until rather than on a fixed number of frames.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.yokara.v2.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.ConfirmSaveRecordingDialog;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.app.view.uploadrecording.UploadTakeTest;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.User;

/** Runs that begin as the start does get the device's part: its microphone, and the services that screens start run. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * Clicks.enable comes before any click because an earlier test may have left the debouncer
     * off. Store.clear ensures that the Store.first lookup in the upload test can only match a row
     * this run created.
     */
    @Before
    public void setUp() throws Exception {
        Device.setUp();
        Clicks.enable();
        Store.clear();
        MainActivity.uploadDownloadRecordingItem = null;
    }

    /**
     * Screens and services end first, while the statics they may still write to exist. The third
     * test's added take is then dropped from myRecordings, and a new User replaces any user a
     * screen signed in.
     */
    @After
    public void tearDown() {
        zalroria.zalrirex.app.view.Clicks.endScreens();
        MyRecordingFragment.myRecordings.clear();
        MainActivity.uploadDownloadRecordingItem = null;
        MainActivity.mainUser = new User();
        Store.clear();
    }

    @Test
    public void aTakeOnTheAppsBeatIsRecordedWithTheDevicesMicrophone() throws Exception {
        RecordActivityOfZalrirexTest.home();
        // The app folder is made before the record screen is built, so that it is already present
        // when the screen starts.
        new File(MainActivity.ikarafolder).mkdirs();
        RecordActivityOfZalrirex screen = Robolectric.buildActivity(RecordActivityOfZalrirex.class, RecordActivityOfZalrirexTest.take(
                RecordActivityOfZalrirex.class, RecordActivityOfZalrirexTest.blueRiver())).setup().get();
        // The recording is read from the shared player right after setup, so its vocalUrl can be
        // checked once the screen has finished.
        Recording take = MainActivity.zalrirexPlayer.currentRecording;
        // the count-down, then the 2 s beat plays and the microphone records until the song ends
        Device.until("the take to end", () -> ShadowDialog.getLatestDialog() instanceof ConfirmSaveRecordingDialog);
        // Yes in the save dialog keeps the take; Clicks.click runs the main looper before and
        // after the click.
        Clicks.click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        Device.until("the screen to finish", screen::isFinishing);
        // A non-empty vocal file shows that the microphone actually wrote audio, not just that a
        // file was created.
        assertTrue(new File(take.vocalUrl).length() > 0);
    }

    @Test
    public void anUploadStartedFromTheMessageScreenReachesTheServer() throws Exception {
        UploadTakeTest.home("VIP");
        Recording take = UploadTakeTest.take(false);
        EnterMessageRecordingActivity screen = UploadTakeTest.open();
        ((EditText) screen.findViewById(com.mukesh.R.id.message)).setText("From the start");
        Clicks.click(screen.findViewById(R.id.uploadButton));
        // the upload service that the screen started runs in the device's frames
        Device.until("the upload", () -> take.recordingId != null);
        // The server row is found by the recordingId that the app received back, so the message
        // checked is this upload's.
        assertEquals("From the start", Store.first("recordings", r -> take.recordingId.equals(r.get("recordingId").getAsString()))
                .get("message").getAsString());
    }

    @Test
    public void aFreeUsersUploadOffersToPlayItOnTheHomeScreenAndOpensThePlayer() throws Exception {
        MainActivity main = UploadTakeTest.home(null);
        Recording take = UploadTakeTest.take(false);
        take._id = take._idLocal; // in My recordings, as the record screen keeps a saved take
        // Index 0 puts the take at the head of My recordings.
        MyRecordingFragment.myRecordings.add(0, take);
        Clicks.click(UploadTakeTest.open().findViewById(R.id.uploadButton));
        // mixed on the device and uploaded, then asked on the screen beneath, which is in front again
        Device.until("the play-it-now dialog", () -> ShadowDialog.getLatestDialog() instanceof StandardDialog);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen started before
        }
        Clicks.click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        // With the earlier starts drained, the next started activity can only come from the yes
        // click, which must be the player.
        assertEquals(PlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
