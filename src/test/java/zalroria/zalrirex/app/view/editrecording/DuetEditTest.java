package zalroria.zalrirex.app.view.editrecording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.widget.TextView;

import com.yokara.v2.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.LocalServer;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.NewEffects;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.db.ZalrirexContentProvider;

/** Job 3, duets: the vocal is played and shifted against the partner's recording, and the shift is kept. */
@RunWith(RobolectricTestRunner.class)
public class DuetEditTest {

    @Test
    public void theDelayMovesTheVocalAgainstThePartnersRecordingAndIsSaved() throws Exception {
        Clicks.enable();
        LocalServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // a duet take: the partner's mix is local, the song's own beat is not (a solo edit would fail on it)
        Song song = new Song();
        song._id = 8;
        song.songName = "Two voices";
        song.localSongUrl = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.mp3").getPath();
        Recording take = new Recording();
        take.song = song;
        take.vocalUrl = RecordActivityOfZalrirexTest.beat(1).getPath();
        take.localDuetSongUrl = RecordActivityOfZalrirexTest.beat(300).getPath(); // long enough to be still playing when looked at
        take.status = 2;
        take.performanceType = "DUET";
        take.typeRecoring = "AUDIO_RECORDING";
        take.newEffects = new NewEffects();
        Utils.insertOrUpdateRecording(RuntimeEnvironment.getApplication(), take);
        MainActivity.zalrirexPlayer.currentRecording = take;

        EditRecordingActivityOfZalrirex activity = Robolectric.buildActivity(EditRecordingActivityOfZalrirex.class).setup().get();
        for (int i = 0; i < 300 && !(activity.multiAudioPlayer != null && "ONPLAY".equals(activity.multiAudioPlayer.getStatusDo())); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("ONPLAY", activity.multiAudioPlayer.getStatusDo());
        activity.findViewById(R.id.delaydes).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.minus).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.minus).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("-60", ((TextView) activity.findViewById(R.id.delay)).getText().toString());
        assertEquals(-60, take.newEffects.delay);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(
                ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(-60, row.getInt(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_DELAY)));
            assertEquals("DUET", row.getString(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_PERFOMANCETYPE)));
            assertEquals(take.localDuetSongUrl, row.getString(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_LOCALDUETSONGURL)));
            String effects = row.getString(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_EFFECTS));
            assertTrue(effects, effects.contains("\"delay\":-60"));
        }
    }
}
