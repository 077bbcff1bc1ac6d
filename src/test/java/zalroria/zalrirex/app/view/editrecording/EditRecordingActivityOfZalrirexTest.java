/*
 * Exercises the recording editor under Robolectric against a take built in setUp. The take has a
 * local WAV vocal over a local beat, beat and vocal volume 80 and a KARAOKE vocal effect; it is
 * saved to the recordings database and set as the player's current recording. open() builds the
 * screen and waits until three things hold: the vocal has become an m4a, playback has hidden the
 * status line and the conversion flag is cleared. Tests then change settings, confirm on leaving
 * and read the saved row back through the content provider. Others alter the take or its folder
 * first to cover duets, a failed conversion, a VIP stream and the studio effect offer.
 */
package zalroria.zalrirex.app.view.editrecording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.yokara.v2.R;

import java.io.File;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.LocalServer;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.app.view.record.RecordTakeTest;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.NewEffect;
import zalroria.zalrirex.data.session.response.NewEffects;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.db.ZalrirexContentProvider;

/** Job 3: a saved take is edited (beat volume, vocal delay, effect) and kept. */
@RunWith(RobolectricTestRunner.class)
public class EditRecordingActivityOfZalrirexTest {

    /**
     * The same object becomes the player's current recording, so tests read on it the changes the
     * screen made, such as the converted vocalUrl.
     */
    private Recording take;

    @Before
    public void setUp() throws Exception {
        Clicks.enable();
        // The local server is started before any screen is built, so the screens' requests get
        // answers.
        LocalServer.start();
        // Granted before any screen is built, so a check for permission to write to storage passes
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The tests use MainActivity's static player and folder, so the main screen is built
        // first.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // a take as the record screen leaves it: a WAV vocal over the beat, stored locally
        Song song = new Song();
        song._id = 7;
        song.songName = "Blue river";
        song.localSongUrl = RecordActivityOfZalrirexTest.beat(2).getPath();
        take = new Recording();
        take.song = song;
        take.vocalUrl = RecordActivityOfZalrirexTest.beat(1).getPath();
        take.status = 2;
        take.performanceType = "SOLO";
        take.typeRecoring = "AUDIO_RECORDING";
        take.newEffects = new NewEffects();
        take.newEffects.beatVolume = 80;
        take.newEffects.vocalVolume = 80;
        NewEffect karaoke = new NewEffect();
        karaoke.name = "KARAOKE";
        karaoke.type = "VOCAL";
        karaoke.preset = "DEFAULT";
        // Effect parameters are kept as strings.
        karaoke.parameters.put("BASS", "50");
        karaoke.parameters.put("TREBLE", "50");
        karaoke.parameters.put("ECHO", "50");
        take.newEffects.effects.put(karaoke.name, karaoke);
        // Saved before any screen opens, so the editor has a row to update; the checks below read
        // the first row back.
        Utils.insertOrUpdateRecording(RuntimeEnvironment.getApplication(), take);
        MainActivity.zalrirexPlayer.currentRecording = take;
    }

    private EditRecordingActivityOfZalrirex open() throws InterruptedException {
        EditRecordingActivityOfZalrirex activity = Robolectric.buildActivity(EditRecordingActivityOfZalrirex.class).setup().get();
        // the WAV vocal is converted to AAC first; the status line goes once playback starts, and the buttons answer once the conversion has ended
        start.Device.waitFor("the vocal's conversion and playback", () -> take.vocalUrl.endsWith(".m4a") && activity.findViewById(R.id.statusConvert).getVisibility() == View.GONE
                && !org.robolectric.util.ReflectionHelpers.<Boolean>getField(activity, "isMixFile"));
        // Idles once more so anything posted as the wait ended has run.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void theBeatVolumeAndTheVocalDelayAreSetAndKept() throws Exception {
        EditRecordingActivityOfZalrirex activity = open();
        ((DiscreteSeekBar) activity.findViewById(R.id.seekBarBeatVolume)).setProgress(120);
        assertEquals("120", ((TextView) activity.findViewById(R.id.txtBeatVolume)).getText().toString());
        // delaydes opens the delay controls. Each plus step adds 30, so one tap takes the delay
        // from 0 to 30.
        activity.findViewById(R.id.delaydes).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.plus).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("30", ((TextView) activity.findViewById(R.id.delay)).getText().toString());
        // Back asks whether to keep the edits; yes saves the take and finishes the screen.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        assertTrue(activity.isFinishing());
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(
                ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(30, row.getInt(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_DELAY)));
            String effects = row.getString(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_EFFECTS));
            // The effects column holds JSON, so the new volume shows up as a key and value; the
            // column's text is the failure message.
            assertTrue(effects, effects.contains("\"beatVolume\":120"));
            // The saved vocal is the converted m4a, not the WAV.
            assertTrue(row.getString(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_VOCALURL)).endsWith(".m4a"));
        }
    }

    @Test
    public void aDuetsDelayMovesTheVocalAgainstThePartnersRecordingAndIsKept() throws Exception {
        // the partner's mix is local, the song's own beat is not: only the duet's player can start
        take.performanceType = "DUET";
        take.localDuetSongUrl = take.song.localSongUrl;
        // A path in the cache folder that is never created.
        take.song.localSongUrl = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.mp3").getPath();
        Utils.insertOrUpdateRecording(RuntimeEnvironment.getApplication(), take);
        EditRecordingActivityOfZalrirex activity = open();
        // For a duet, the cover layout is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutCover).getVisibility());
        activity.findViewById(R.id.delaydes).performClick();
        ShadowLooper.idleMainLooper();
        // Two minus steps of 30 from 0 give -60. For a duet, the delay is also written into the
        // effects JSON, as checked below.
        activity.findViewById(R.id.minus).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.minus).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("-60", ((TextView) activity.findViewById(R.id.delay)).getText().toString());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(
                ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(-60, row.getInt(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_DELAY)));
            // The partner's mix path survives the save.
            assertEquals(take.localDuetSongUrl, row.getString(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_LOCALDUETSONGURL)));
            assertTrue(row.getString(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_EFFECTS)).contains("\"delay\":-60"));
        }
    }

    /** A vocal whose m4a cannot be made (its folder is a file) stays a WAV, and the screen shows the failure. */
    @Test
    public void aVocalWhoseM4aCannotBeMadeStaysAndTheFailureShows() throws Exception {
        File folder = new File(MainActivity.ikarafolder);
        // The folder and everything in it are removed so that a plain file can take its name; the
        // assert fails if the name is still taken.
        kotlin.io.FilesKt.deleteRecursively(folder);
        assertTrue(folder.createNewFile());
        try {
            // open() is not used because it waits for an m4a vocal that never comes here.
            EditRecordingActivityOfZalrirex activity = Robolectric.buildActivity(EditRecordingActivityOfZalrirex.class).setup().get();
            start.Device.waitFor("the conversion's end", () -> !org.robolectric.util.ReflectionHelpers.<Boolean>getField(activity, "isMixFile"));
            // The status line stays up with the conversion error.
            assertEquals(activity.getString(R.string.msg_error_convert_format), ((TextView) activity.findViewById(R.id.statusConvert)).getText().toString());
            assertTrue(take.vocalUrl.endsWith(".wav") && new File(take.vocalUrl).exists());
        } finally {
            // Puts the folder back for later tests even when an assert above failed. The path is a
            // file at this point, so it must be deleted before mkdirs.
            assertTrue(folder.delete() && folder.mkdirs());
        }
    }

    /** A VIP's solo take with no performance type is streamed: the stream is created and plays. */
    @Test
    public void aVipsTakeWithNoPerformanceTypeStreams() throws Exception {
        take.performanceType = null;
        // songUrl points at the local beat.
        take.song.songUrl = take.song.localSongUrl;
        // the song's muted video plays behind the stream; a song whose video is not found closes the screen
        take.song.mp4link = RecordTakeTest.serveVideo("yt9", 2);
        // ShadowMediaPlayer must know a data source before it can prepare it: 2000 is the duration
        // in milliseconds and 100 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.song.mp4link), new ShadowMediaPlayer.MediaInfo(2000, 100));
        // the stream's folder, which MainActivity makes once Dexter reports storage granted (once a process)
        new File(MainActivity.ikarafolder, "streams").mkdirs();
        // The account type is saved here and restored in finally, so the VIP setting does not
        // reach other tests.
        String account = MainActivity.mainUser.accountType;
        MainActivity.mainUser.accountType = "VIP";
        try {
            // The previous stream player is kept so that the wait can tell a new stream from one
            // left by an earlier test.
            Object earlier = MainActivity.zalrirexPlayer.streamPlayer;
            // EditRecordingActivity here, not the EditRecordingActivityOfZalrirex screen used in
            // the other tests.
            EditRecordingActivity activity = Robolectric.buildActivity(EditRecordingActivity.class).setup().get();
            // the vocal is converted and uploaded, then the stream is made and its mix plays
            start.Device.waitFor("the stream to play", () -> {
                co.zalrirex.stream.StreamPlayer stream = MainActivity.zalrirexPlayer.streamPlayer;
                // A frame position above 0 shows the mix is actually playing, not just created.
                return stream != null && stream != earlier && stream.getPositionFrame() > 0;
            }, 20);
            assertEquals(View.GONE, activity.findViewById(R.id.statusConvert).getVisibility());
            // The video was found, so the screen stays open.
            assertFalse(activity.isFinishing());
        } finally {
            MainActivity.mainUser.accountType = account;
        }
    }

    @Test
    public void aFreeUserIsOfferedVipForTheStudioEffect() throws Exception {
        EditRecordingActivityOfZalrirex activity = open();
        // A free account tapping the studio effect gets a StandardDialog, and the effects map is
        // left as it was: no STUDIO entry, and KARAOKE still present.
        activity.findViewById(R.id.studioEffect).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardDialog);
        assertFalse(take.newEffects.effects.containsKey("STUDIO"));
        assertTrue(take.newEffects.effects.containsKey("KARAOKE"));
    }

    @Test
    public void aNewTakeGoesOnToItsMessageBeforeUpload() throws Exception {
        EditRecordingActivityOfZalrirex activity = open();
        // processButton moves on to the message screen and finishes the editor.
        activity.findViewById(R.id.processButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterMessageRecordingActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so reading 1 shows the type extra was set.
        assertEquals(1, next.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());
    }
}
