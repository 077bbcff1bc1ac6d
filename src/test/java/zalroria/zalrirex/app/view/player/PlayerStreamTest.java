/*
 * Uploads a VIP's take over a 3 s beat through the upload screen and waits until the store holds
 * it with statusOfProcessing 1. It then accepts the play offer, builds the PlayerActivity from the
 * intent the home screen started, and follows its clock to the end. Device and Clicks drive the
 * looper and the clicks. The static upload item on MainActivity, the main user and the store are
 * cleared before and after the test, so one test's upload cannot reach another.
 */
package zalroria.zalrirex.app.view.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.yokara.v2.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import start.Device;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.app.view.uploadrecording.UploadTakeTest;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.User;

/**
 * A VIP's own upload, still processing on the server (nobody has mixed it), plays in the player
 * through the effect stream (StreamPlayer): its time runs with the sound that the device's sound
 * card plays, and at its end the player offers Play again.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStreamTest {

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        Clicks.enable();
        Store.clear();
        // Static, so a value left by an earlier test would outlive it; it is cleared again in
        // tearDown.
        MainActivity.uploadDownloadRecordingItem = null;
    }

    @After
    public void tearDown() {
        Clicks.endScreens();
        MainActivity.uploadDownloadRecordingItem = null;
        MainActivity.mainUser = new User();
        Store.clear();
    }

    @Test
    public void aVipsOwnUploadStillProcessingPlaysThroughInThePlayer() throws Exception {
        MainActivity main = UploadTakeTest.home("VIP");
        Recording take = UploadTakeTest.take(false);
        // a 3 s beat, where the prepare screen keeps a downloaded beat, and where the server reads it
        File beat = new File(MainActivity.ikarafolder, "tempYoutubeMP3/yt7.mp3");
        beat.getParentFile().mkdirs();
        // REPLACE_EXISTING lets the copy overwrite a yt7.mp3 left by an earlier test instead of
        // throwing FileAlreadyExistsException.
        Files.copy(RecordActivityOfZalrirexTest.beat(3).toPath(), beat.toPath(), StandardCopyOption.REPLACE_EXISTING);
        take.song.videoId = "yt7";
        take.song.songUrl = beat.getPath();

        EnterMessageRecordingActivity upload = UploadTakeTest.open();
        ((EditText) upload.findViewById(com.mukesh.R.id.message)).setText("Mine");
        Clicks.click(upload.findViewById(R.id.uploadButton));
        // Polls until the upload sets recordingId; the store lookup below needs that id to be
        // non-null.
        Device.until("the upload", () -> take.recordingId != null);
        assertEquals(1, Store.first("recordings", r -> take.recordingId.equals(r.get("recordingId").getAsString()))
                .get("statusOfProcessing").getAsInt());
        // the upload screen offers to play it
        Device.until("the offer to play it", () -> ShadowDialog.getLatestDialog() instanceof StandardDialog);
        Clicks.click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        // The home screen may have started other activities first, and each is skipped until the
        // PlayerActivity intent turns up; if none is queued, the loop ends with started null.
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started != null && !PlayerActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();

        // The pattern matches 00:01 through 00:09, so this waits for the position to move past
        // zero while the 3 s beat is still playing.
        Device.until("the time to run", () -> time(player).matches("00:0[1-9]"));
        assertEquals("00:03", player.mHeaderViews.tvDuration.getText().toString());
        assertEquals(View.GONE, player.mHeaderViews.btnPlay.getVisibility());
        // The play button is hidden while playing and must show again once the stream ends.
        Device.until("the end of the play", () -> player.mHeaderViews.btnPlay.getVisibility() == View.VISIBLE);
    }

    private static String time(PlayerActivity player) {
        return player.mHeaderViews.tvCurrentPosition.getText().toString();
    }
}
