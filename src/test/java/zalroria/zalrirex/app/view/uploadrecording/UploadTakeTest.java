/*
 * Drives a kept take from the message screen through a VIP upload service and checks what the
 * server stored, what the local database says and what the screen shows. home() puts an account
 * type in the store and waits until the home screen has read it into MainActivity.mainUser; take()
 * writes the take's files and its database row; open() and upload() build the message screen,
 * press upload and hand back the service intent that the test then runs itself. Static state on
 * MainActivity and the store is reset before and after each test, so the order is always home,
 * take, open, upload, then the service.
 */
package zalroria.zalrirex.app.view.uploadrecording;

import static org.junit.Assert.assertArrayEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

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

import server.LocalServer;
import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.main.trend.TrendRecordingsFragment;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.app.view.service.UploadAudioForVipService;
import zalroria.zalrirex.app.view.service.UploadVideoForVipService;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.NewEffects;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.UploadDownloadRecordingItem;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.db.ZalrirexContentProvider;

/**
 * Job 4: a take kept on the device gets its message and is uploaded. The account type is the
 * server's word (GetAccountInfo when the home screen resumes): a VIP's take goes to the VIP upload
 * (the vocal, and for a camera take the video too; the server mixes), the screen waits for the
 * recording's id and the take is marked uploaded (status 4). A failed upload is shown, marks the
 * take failed (status 2) and frees the queue. (A free user's take goes to the mixer on the device:
 * EnterMessageRecordingActivityTest, MusicAndMixServicesTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTakeTest {

    /**
     * Clicks.enable and LocalServer.start come before Store.clear, and the static queue item is
     * cleared because it outlives each test.
     */
    @Before
    public void start() {
        Clicks.enable();
        LocalServer.start();
        Store.clear();
        MainActivity.uploadDownloadRecordingItem = null;
        // The app is granted external-storage writing before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * mainUser gets a fresh User, so the account type and the id and name set by home() do not
     * carry into the next test.
     */
    @After
    public void idle() {
        Clicks.endScreens();
        MainActivity.uploadDownloadRecordingItem = null;
        MainActivity.mainUser = new User();
        Store.clear();
    }

    /** The home screen, with the account that the server keeps for this device (none: NORMAL). */
    public static MainActivity home(String accountType) throws Exception {
        // With null no account is stored and the expected type falls back to NORMAL; home("VIP")
        // stores {userId: this device's id, accountType: VIP}.
        if (accountType != null) {
            JsonObject account = new JsonObject();
            account.addProperty("userId", Utils.getUserId(RuntimeEnvironment.getApplication()));
            account.addProperty("accountType", accountType);
            Store.add("accounts", account);
        }
        // The account type reaches mainUser after the screen is set up, so the test waits for it
        // with a limit of 20 before asserting it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String expected = accountType == null ? "NORMAL" : accountType;
        waitFor("the account type", () -> expected.equals(MainActivity.mainUser.accountType), 20);
        assertEquals(expected, MainActivity.mainUser.accountType);
        // The id and name are set only after the wait, giving the screens opened next a main user
        // with id u1 named Lan.
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.mainUser.name = "Lan";
        return main;
    }

    /** A take as the record screen keeps it: a WAV vocal (and an MP4 for a camera take) in the app's folder, in the local DB. */
    public static Recording take(boolean camera) throws Exception {
        // mkdirs creates the app's folder if it is missing; REPLACE_EXISTING lets a second call
        // overwrite take.wav.
        File folder = new File(MainActivity.ikarafolder);
        folder.mkdirs();
        File vocal = new File(folder, "take.wav");
        Files.copy(RecordActivityOfZalrirexTest.beat(1).toPath(), vocal.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Recording take = new Recording();
        take.song = new Song();
        take.song._id = 7;
        take.song.songName = "Blue river";
        take.song.localSongUrl = RecordActivityOfZalrirexTest.beat(2).getPath();
        take.owner = new User();
        take.vocalUrl = vocal.getPath();
        // The take starts at status 2; the VIP tests check for 4 afterwards, and the failure test
        // checks that it is still 2.
        take.status = 2;
        take.performanceType = "SOLO";
        take.typeRecoring = camera ? "CAMERA_RECORDING" : "AUDIO_RECORDING";
        take.newEffects = new NewEffects();
        if (camera) {
            File video = new File(folder, "take.mp4");
            // Twelve bytes laid out as the start of an MP4 ftyp box; the camera test compares them
            // with the bytes the server later serves.
            Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            take.localVideoUrl = video.getPath();
        }
        // The row id that the insert returns is kept in _idLocal, which status() and the MIXED
        // test use to read the row back.
        take._idLocal = Utils.insertOrUpdateRecording(RuntimeEnvironment.getApplication(), take);
        // The take is made the player's current recording before any upload screen opens.
        MainActivity.zalrirexPlayer.currentRecording = take;
        return take;
    }

    /** Enters the message and presses upload; answers the service that the screen started. */
    private static Intent upload(EnterMessageRecordingActivity screen, String message) {
        // Drains every service the home screen started, so the poll after the click returns only
        // the one the upload button started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the services that the home screen started
        }
        ((EditText) screen.findViewById(com.mukesh.R.id.message)).setText(message);
        screen.findViewById(R.id.uploadButton).performClick();
        // The service is only returned here, not run; each test runs it itself through
        // Clicks.service.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    public static EnterMessageRecordingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterMessageRecordingActivity.class)
                .putExtra("type", EnterMessageRecordingActivity.TYPE_UPLOADRECORDING);
        ActivityController<EnterMessageRecordingActivity> screen = Robolectric.buildActivity(EnterMessageRecordingActivity.class, intent).create();
        // the upload button bounces for ever (each animation starts the other)
        screen.get().findViewById(R.id.uploadButton).clearAnimation();
        // The lifecycle is finished by hand after create, so the animation is cleared before the
        // screen starts.
        return screen.start().postCreate(null).resume().visible().get();
    }

    private static int status(Recording take) {
        // The row is found by the take's local id; the assert fails the test if no row exists, and
        // try-with-resources closes the cursor.
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.withAppendedPath(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, String.valueOf(take._idLocal)), null, null, null, null)) {
            assertTrue(row.moveToFirst());
            return row.getInt(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_STATUS));
        }
    }

    private static byte[] fetch(String url) throws Exception {
        // Downloads the whole body at the URL so the tests can compare it byte for byte with the
        // local file.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aVipTakeIsUploadedThenMarkedUploaded() throws Exception {
        home("VIP");
        Recording take = take(false);
        EnterMessageRecordingActivity screen = open();
        Intent service = upload(screen, "For my friends");
        // An audio take of a VIP goes to the audio VIP service.
        assertEquals(UploadAudioForVipService.class.getName(), service.getComponent().getClassName());
        assertFalse("a VIP waits on the screen for the recording", screen.isFinishing());
        // startCommand with start id 1 runs the upload; the test then waits until the take gets a
        // recordingId.
        Clicks.service(UploadAudioForVipService.class, service).create().startCommand(0, 1);
        waitFor("the upload", () -> take.recordingId != null, 20);

        // Looks up the record the server stored under the take's new recordingId, so the checks
        // below see the server's copy.
        JsonObject sent = Store.first("recordings", r -> take.recordingId.equals(r.get("recordingId").getAsString()));
        assertEquals("For my friends", sent.get("message").getAsString());
        assertTrue(take.onlineVocalUrl, take.onlineVocalUrl.startsWith(LocalServer.baseUrl()));
        assertEquals(take.onlineVocalUrl, sent.get("onlineVocalUrl").getAsString());
        // What the server serves at the online URL has the same bytes as the vocal on the device.
        assertArrayEquals(Files.readAllBytes(new File(take.vocalUrl).toPath()), fetch(take.onlineVocalUrl));
        assertNull("the server mixes a VIP's take", take.onlineMp3Recording);
        assertEquals(4, status(take));

        // the screen shows it is done and offers to play it
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof StandardDialog, 20);
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardDialog);
        // Declining to play closes the screen and leaves the queue item null.
        ShadowDialog.getLatestDialog().findViewById(R.id.noButton).performClick();
        assertTrue(screen.isFinishing());
        assertNull(MainActivity.uploadDownloadRecordingItem);
    }

    @Test
    public void theTrendTabShowsTheUploadersLevel() throws Exception {
        // the account signed in on this device, at level 7
        JsonObject me = new JsonObject();
        // The stored user shares this device's userId, so the take uploaded below belongs to a
        // user at level 7.
        me.addProperty("userId", Utils.getUserId(RuntimeEnvironment.getApplication()));
        me.addProperty("facebookId", "u1");
        me.addProperty("level", 7);
        Store.add("users", me);
        MainActivity main = home("VIP");
        Recording take = take(false);
        Clicks.service(UploadAudioForVipService.class, upload(open(), "Level")).create().startCommand(0, 1);
        waitFor("the take's upload", () -> take.recordingId != null, 20);
        // Index 1 selects the Trend tab, whose page fills in the background.
        main.selectItem(1);
        // the Trend tab's pager puts its recordings page among the Trend screen's own (child) fragments
        java.util.function.Supplier<TrendRecordingsFragment> page = () -> (TrendRecordingsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TrendRecordingsFragment).findFirst().orElse(null);
        waitFor("the Trend tab's recordings", () -> page.get() != null && !page.get().trendRecording.isEmpty(), 20);
        TrendRecordingsFragment trend = page.get();
        RecyclerView rows = trend.getView().findViewById(R.id.listView);
        // A RecyclerView has no child views until it is laid out, so without this call
        // getChildAt(0) would be null.
        rows.layout(0, 0, 1000, 2000);
        // The row shows level 7 as "Lv 7".
        assertEquals("Lv 7", ((TextView) rows.getChildAt(0).findViewById(R.id.levelUser)).getText().toString());
    }

    @Test
    public void aVipCameraTakeSendsItsVideoAndItsVocal() throws Exception {
        home("VIP");
        Recording take = take(true);
        Intent service = upload(open(), "On camera");
        // A camera take goes to the video VIP service instead of the audio one.
        assertEquals(UploadVideoForVipService.class.getName(), service.getComponent().getClassName());
        Clicks.service(UploadVideoForVipService.class, service).create().startCommand(0, 1);
        waitFor("the upload", () -> take.recordingId != null, 20);
        assertNotNull(take.recordingId);
        JsonObject sent = Store.first("recordings", r -> take.recordingId.equals(r.get("recordingId").getAsString()));
        // Both the video and the vocal are fetched back from the server and compared with the
        // local files.
        assertArrayEquals(Files.readAllBytes(new File(take.localVideoUrl).toPath()), fetch(sent.get("onlineVideoUrl").getAsString()));
        assertArrayEquals(Files.readAllBytes(new File(take.vocalUrl).toPath()), fetch(sent.get("onlineVocalUrl").getAsString()));
        assertEquals(4, status(take));
    }

    @Test
    public void aFailedUploadIsShownAndTheTakeMarkedFailed() throws Exception {
        home("VIP");
        Recording take = take(false);
        // With the vocal file gone, the upload cannot send it, which drives the failure path.
        new File(take.vocalUrl).delete();
        EnterMessageRecordingActivity screen = open();
        Intent service = upload(screen, "Lost");
        Clicks.service(UploadAudioForVipService.class, service).create().startCommand(0, 1);
        waitFor("the update", () -> MainActivity.uploadDownloadRecordingItem == null, 20);
        assertNull("the queue is free again", MainActivity.uploadDownloadRecordingItem);
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardDialog);
        assertEquals(2, status(take));
        assertNull(take.recordingId);
        // A failed upload leaves no recording in the store at all.
        assertTrue(Store.find("recordings", r -> true).isEmpty());
    }

    @Test
    public void theUploadScreenKeepsTheMixedTakesLinkOnTheDevice() throws Exception {
        // home(null) gives a NORMAL account.
        home(null);
        Recording take = take(false);
        // The ids 9 and r9 match the mixed record stored just below, which carries the online URL.
        take._id = 9L;
        take.recordingId = "r9";
        JsonObject mixed = new JsonObject();
        mixed.addProperty("_id", 9L);
        mixed.addProperty("recordingId", "r9");
        mixed.addProperty("onlineRecordingUrl", LocalServer.baseUrl() + "/recordings/r9.mp3");
        Store.add("recordings", mixed);
        // The static list is cleared so no take from an earlier test is in it.
        MyRecordingFragment.myRecordings.clear();
        MainActivity.uploadDownloadRecordingItem = new UploadDownloadRecordingItem();
        MainActivity.uploadDownloadRecordingItem.setRecording(take);
        MainActivity.uploadDownloadRecordingItem.setStatus("MIXED");

        // Opening the upload screen with a MIXED queue item should fill the take's online URL; the
        // test waits for it, then reads the row.
        Robolectric.buildActivity(UploadRecordingAudioActivity.class).setup();
        waitFor("the mixed take", () -> take.onlineRecordingUrl != null, 20);
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.withAppendedPath(ZalrirexContentProvider.RECORDINGS_CONTENT_URI, String.valueOf(take._idLocal)), null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(take.onlineRecordingUrl, row.getString(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_ONLINERECORDINGURL)));
        }
    }
}
