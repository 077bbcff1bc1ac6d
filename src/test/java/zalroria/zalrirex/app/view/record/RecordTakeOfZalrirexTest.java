package zalroria.zalrirex.app.view.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioRecord;

import com.yokara.v2.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.LocalServer;
import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.ConfirmSaveRecordingDialog;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.db.ZalrirexContentProvider;

/** Job 2: a whole solo take over the app's own beat is recorded, saved and handed to the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordTakeOfZalrirexTest.Microphone.class)
public class RecordTakeOfZalrirexTest {

    /**
     * A device's microphone: whole stereo frames as the minimum buffer (Robolectric's own gives
     * 22050 bytes for 44.1 kHz stereo, which AudioRecord refuses), and reads that take as long
     * as the sound they return (silence).
     */
    @Implements(AudioRecord.class)
    public static class Microphone {
        @RealObject
        private AudioRecord record;
        private long started;
        private long frames;

        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            return sampleRate / 4 * channels * 2;
        }

        @Implementation
        protected int native_read_in_short_array(short[] data, int offset, int size, boolean blocking) {
            if (started == 0) started = System.nanoTime();
            frames += size / record.getChannelCount();
            long due = started + frames * 1_000_000_000L / record.getSampleRate() - System.nanoTime();
            try {
                Thread.sleep(Math.max(0, due / 1_000_000));
            } catch (InterruptedException e) {
                return 0;
            }
            return size;
        }
    }

    @Before
    public void setUp() {
        Clicks.enable();
        LocalServer.start();
        Store.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowLog.stream = System.err;
    }

    @After
    public void tearDown() {
        MyRecordingFragment.myRecordings.clear();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    private static Dialog lastDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    @Test
    public void aSoloTakeIsRecordedToTheEndSavedAndOpenedInTheEditor() throws Exception {
        Song song = new Song();
        song._id = 7;
        song.songName = "Blue river";
        song.localSongUrl = RecordActivityOfZalrirexTest.beat(2).getPath();
        song.songUrl = song.localSongUrl;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivityOfZalrirex.class)
                .putExtra("song", song).putExtra("performanceType", "SOLO")
                .putExtra("recordType", "AUDIO_RECORDING").putExtra("recording", "null");
        RecordActivityOfZalrirex activity = Robolectric.buildActivity(RecordActivityOfZalrirex.class, intent).setup().get();
        Recording take = MainActivity.zalrirexPlayer.currentRecording;
        // the count-down (3, 2, 1), then the beat plays and the microphone records until the song ends
        for (int i = 0; i < 40; i++) { long t0 = System.currentTimeMillis(); shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); System.err.println("P3DBG " + android.os.SystemClock.uptimeMillis() + " took " + (System.currentTimeMillis() - t0) + " anim " + activity.imageButton1.getAnimation()); }
        waitFor(() -> lastDialog() instanceof ConfirmSaveRecordingDialog);
        Dialog confirm = lastDialog();
        System.err.println("P3DBG latest " + ShadowDialog.getLatestDialog());
        assertTrue(confirm instanceof ConfirmSaveRecordingDialog);
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(r -> new Thread(() -> { r.run(); try { ((java.util.concurrent.FutureTask<?>) r).get(); System.err.println("P3DBG future ok"); } catch (Throwable t) { System.err.println("P3DBG future failed"); t.printStackTrace(); } }).start());
        confirm.findViewById(R.id.yesButton).performClick();
        waitFor(activity::isFinishing);
        if (!activity.isFinishing()) for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) { System.err.println("P3DBG thread " + e.getKey().getName()); for (StackTraceElement el : e.getValue()) System.err.println("P3DBG    " + el); }
 try { java.lang.reflect.Field f = android.os.AsyncTask.class.getDeclaredField("sHandler"); f.setAccessible(true); android.os.Handler h = (android.os.Handler) f.get(null); System.err.println("P3DBG handler " + h + " " + (h == null ? null : h.getLooper()) + " main " + android.os.Looper.getMainLooper()); } catch (Exception e) { e.printStackTrace(); }
 try { java.lang.reflect.Field f = android.os.MessageQueue.class.getDeclaredField("mMessages"); f.setAccessible(true); System.err.println("P3DBG queue " + f.get(android.os.Looper.getMainLooper().getQueue())); } catch (Exception e) { e.printStackTrace(); }
 System.err.println("P3DBG list idle " + ShadowLooper.shadowMainLooper().isIdle() + " next " + ShadowLooper.shadowMainLooper().getNextScheduledTaskTime() + " now " + android.os.SystemClock.uptimeMillis());
        System.err.println("P3DBG rec " + MainActivity.zalrirexPlayer.recording + " " + MainActivity.zalrirexPlayer.currentRecording + " " + take.vocalUrl + " " + new File(take.vocalUrl).length());
        assertTrue(activity.isFinishing());

        File vocal = new File(take.vocalUrl);
        assertEquals(new File(MainActivity.ikarafolder), vocal.getParentFile());
        assertTrue(vocal.length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditRecordingActivityOfZalrirex.class.getName(), next.getComponent().getClassName());
        assertEquals(take, MyRecordingFragment.myRecordings.get(0));
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(
                ZalrirexContentProvider.RECORDINGS_CONTENT_URI, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(take.vocalUrl, row.getString(row.getColumnIndexOrThrow(RecordingsDatabaseHelper.COLUMN_VOCALURL)));
        }
    }
}
