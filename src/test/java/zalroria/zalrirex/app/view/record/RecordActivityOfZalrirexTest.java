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

import com.yokara.v2.R;

import java.io.File;
import java.io.RandomAccessFile;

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
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Song;

/** Job 2: the record screen of the app's own beats, with timed lyrics: its save and exit rules. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityOfZalrirexTest {

    @Before
    public void setUp() {
        Clicks.enable();
        LocalServer.start();
        Store.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }

    /** A silent 8 kHz mono WAV beat of the given length. */
    public static File beat(int seconds) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beat" + seconds + ".wav");
        int data = seconds * 8000 * 2;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + data));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            out.writeInt(Integer.reverseBytes(16000));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(data));
            out.setLength(44 + data);
        }
        return file;
    }

    private static RecordActivityOfZalrirex open(int seconds) throws Exception {
        Song song = new Song();
        song._id = 7;
        song.songName = "Blue river";
        song.localSongUrl = beat(seconds).getPath();
        song.songUrl = song.localSongUrl;
        Lyric lyric = new Lyric();
        lyric.key = "l7";
        lyric.type = Lyric.XML;
        lyric.content = "{\"lines\":[{\"words\":[{\"text\":\"Blue\",\"stringTime\":\"0.5\"},{\"text\":\"river\",\"stringTime\":\"1.0\"}]}]}";
        song.selectedLyric = lyric;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivityOfZalrirex.class)
                .putExtra("song", song).putExtra("performanceType", "SOLO")
                .putExtra("recordType", "AUDIO_RECORDING").putExtra("recording", "null");
        return Robolectric.buildActivity(RecordActivityOfZalrirex.class, intent).setup().get();
    }

    /** The recording options that the record screen shows over itself on back. */
    private static void chooseOption(RecordActivityOfZalrirex activity, int option) {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.getWindow().getDecorView().findViewById(option).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTakeShorterThanAMinuteIsNotSaved() throws Exception {
        RecordActivityOfZalrirex activity = open(2);
        assertEquals("Blue river", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        String vocal = MainActivity.zalrirexPlayer.currentRecording.vocalUrl;
        chooseOption(activity, R.id.lnSave);
        assertEquals(activity.getString(R.string.msg_info_save_recording_60s), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(vocal, MainActivity.zalrirexPlayer.currentRecording.vocalUrl);
    }

    @Test
    public void leavingATakeAsksFirstThenDropsIt() throws Exception {
        RecordActivityOfZalrirex activity = open(2);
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
