package zalroria.zalrirex.app.view.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.Store;
import server.routes.HomeRoutes;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

/**
 * Job 2: the record screen of the app's own beats, with timed lyrics: its save and exit rules. Its
 * static helpers start the app and the local server for the tests of other screens too.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityOfZalrirexTest {

    @Before
    public void setUp() {
        startForTakes();
    }

    /** Clicks on (see Clicks) and the local server emptied. */
    public static void server() {
        Clicks.enable();
        LocalServer.start();
        Store.clear();
    }

    /** The same, and the home screen started. */
    public static MainActivity home() {
        server();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home screen started with storage granted, as a take needs it. */
    public static void startForTakes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home();
        ShadowLooper.idleMainLooper();
    }

    /** What a test leaves behind: the main looper run, nobody signed in, no player. */
    public static void reset() {
        Clicks.endScreens();
        MainActivity.mainUser = new User();
        MainActivity.zalrirexPlayer = null;
    }

    /** A recording by the owner as the server keeps it, stored there (with a song of that name, if any). */
    public static JsonObject recording(String recordingId, String performanceType, String ownerId, String songName) {
        JsonObject owner = new JsonObject();
        owner.addProperty("facebookId", ownerId);
        JsonObject recording = new JsonObject();
        recording.addProperty("recordingId", recordingId);
        recording.addProperty("performanceType", performanceType);
        if (songName != null) {
            JsonObject song = new JsonObject();
            song.addProperty("songName", songName);
            recording.add("song", song);
        }
        recording.add("owner", owner);
        Store.add("recordings", recording);
        return recording;
    }

    /** Song 7, "Blue river", on a 2 s beat of the app's own. */
    public static Song blueRiver() throws Exception {
        Song song = new Song();
        song._id = 7;
        song.songName = "Blue river";
        song.localSongUrl = beat(2).getPath();
        song.songUrl = song.localSongUrl;
        return song;
    }

    /** A new solo audio take of the song on that record screen. */
    public static Intent take(Class<?> screen, Song song) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("song", song).putExtra("performanceType", "SOLO")
                .putExtra("recordType", "AUDIO_RECORDING").putExtra("recording", "null");
    }

    /** A silent 8 kHz mono WAV beat of the given length. */
    public static File beat(int seconds) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beat" + seconds + ".wav");
        Files.write(file.toPath(), HomeRoutes.beat(seconds));
        return file;
    }

    private static RecordActivityOfZalrirex open() throws Exception {
        Song song = blueRiver();
        Lyric lyric = new Lyric();
        lyric.key = "l7";
        lyric.type = Lyric.XML;
        lyric.content = "{\"lines\":[{\"words\":[{\"text\":\"Blue\",\"stringTime\":\"0.5\"},{\"text\":\"river\",\"stringTime\":\"1.0\"}]}]}";
        song.selectedLyric = lyric;
        return Robolectric.buildActivity(RecordActivityOfZalrirex.class, take(RecordActivityOfZalrirex.class, song)).setup().get();
    }

    /** The recording options that the record screen shows over itself on back. */
    private static void chooseOption(RecordActivityOfZalrirex activity, int option) {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.getWindow().getDecorView().findViewById(option).performClick();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void end() {
        reset();
    }

    @Test
    public void aTakeShorterThanAMinuteIsNotSaved() throws Exception {
        RecordActivityOfZalrirex activity = open();
        assertEquals("Blue river", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        String vocal = MainActivity.zalrirexPlayer.currentRecording.vocalUrl;
        chooseOption(activity, R.id.lnSave);
        assertEquals(activity.getString(R.string.msg_info_save_recording_60s), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(vocal, MainActivity.zalrirexPlayer.currentRecording.vocalUrl);
    }

    @Test
    public void leavingATakeAsksFirstThenDropsIt() throws Exception {
        RecordActivityOfZalrirex activity = open();
        String vocal = MainActivity.zalrirexPlayer.currentRecording.vocalUrl;
        chooseOption(activity, R.id.lnExit);
        assertFalse(activity.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof StandardDialog);
        confirm.findViewById(R.id.yesButton).performClick();
        assertTrue(activity.isFinishing());
        assertNull(MainActivity.zalrirexPlayer.currentRecording);
        assertFalse(new File(vocal).exists());
    }
}
