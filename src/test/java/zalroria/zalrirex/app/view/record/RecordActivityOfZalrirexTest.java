package zalroria.zalrirex.app.view.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yokara.v2.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.app.Dialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import zalroria.zalrirex.app.view.dialog.ConfirmSaveRecordingDialog;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.SharedPreferencesUtils;
import android.Manifest;

import server.LocalServer;
import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Song;

/** Job 2: a solo take of one of the app's own beats, with timed lyrics, recorded and saved. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityOfZalrirexTest {

    @Before
    public void setUp() {
        Clicks.enable();
        LocalServer.start();
        Store.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the recorder engine of the settings screen's "new" choice (stubs/native/audio.c)
        SharedPreferencesUtils.getSharedPreferencesUtils().setTypeRecord("new");
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // the speaker takes the beat at its own pace: 44100 stereo 16-bit frames a second
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            try {
                Thread.sleep(data.length * 1000L / 176400);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /** A silent 8 kHz mono WAV beat of the given length. */
    private static File beat(int seconds) throws Exception {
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

    /** Runs the main looper in small steps while the beat plays on its own thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void aSoloTakeIsRecordedOverTheBeatAndSaved() throws Exception {
        RecordActivityOfZalrirex activity = open(2);
        assertEquals("Blue river", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // the countdown (3, 2, 1), then the beat plays and the take runs to its end
        ShadowLooper.idleMainLooper(3200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.karaokeDisplayElement).getVisibility());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmSaveRecordingDialog);
        Recording take = MainActivity.zalrirexPlayer.currentRecording;
        System.out.println(take.vocalUrl + " " + new File(take.vocalUrl).length() + " delay=" + take.delay);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("finishing=" + activity.isFinishing() + " next=" + next);
        System.out.println(take.vocalUrl + " " + new File(take.vocalUrl).length() + " " + take._idLocal);
    }

}
