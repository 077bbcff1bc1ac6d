/*
 * Drives RecordService under Robolectric by calling onStartCommand with action intents, then
 * checking the broadcasts it sends back and the files it writes. setUp must run before each test.
 * It creates the recording folders under the app's files directory and initialises the SDK. It
 * also registers a receiver that appends every intent with one of the four watched actions to the
 * shared broadcasts list. Each command idles the main looper so those broadcasts arrive before a
 * test reads them through last.
 */
package zalroria.zalrirex.ikarasdk.ui.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.common.animation.RecordingFiles;
import app.res.KaraokeSdk;
import zalroria.zalrirex.nativelib.record.ZalrirexRecorder;
import zalroria.zalrirex.app.view.Clicks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The recording job's engine: a take is recorded, finished, converted for the editor, or cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordServiceTest {
    /**
     * Filled by the receiver in setUp in arrival order and never cleared, so last always scans the
     * whole list.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    private RecordService service;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        new RecordingFiles(app.getFilesDir().getPath() + File.separator, false);
        KaraokeSdk.INSTANCE.initSDK(app, "host.example");
        IntentFilter filter = new IntentFilter();
        // Only these actions are recorded, so last returns null for any other action the service
        // broadcasts.
        for (String action : new String[]{"update_position_video", "finish_recorder", "update_compress_audio", "finish_convert_audio"}) {
            filter.addAction(action);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
        service = Clicks.service(RecordService.class, null).create().get();
    }

    private void command(String action, String... extras) {
        Intent intent = new Intent(action);
        // Extras come in name, value pairs: command("convert_audio", "vocal", v, "pcmVocal", p)
        // puts two extras. An odd count throws ArrayIndexOutOfBoundsException when it reaches the
        // unpaired name.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        service.onStartCommand(intent, 0, 1);
        // The service's broadcasts are delivered through the main looper, so without idling the
        // receiver would not have seen them yet.
        ShadowLooper.idleMainLooper();
    }

    private Intent last(String action) {
        Intent found = null;
        // Keeps overwriting found, so the newest matching broadcast wins; the result is null when
        // none arrived.
        for (Intent intent : broadcasts) if (action.equals(intent.getAction())) found = intent;
        return found;
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void aTakeIsRecordedThenConvertedForTheEditor() throws Exception {
        command("init_recorder");
        command("start_recorder", "song_json", "{\"_id\":7,\"songName\":\"Host Song\"}", "is_record_video", "false");
        assertTrue(ZalrirexRecorder.isPlaying());
        // Advances the main looper by 500 ms while recording runs, before the stop command.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        command("stop_recorder");

        Intent finished = last("finish_recorder");
        File take = new File(finished.getStringExtra("pcmVocal"));
        String vocal = finished.getStringExtra("vocal");
        assertFalse(ZalrirexRecorder.isPlaying());
        // A WAV header is 44 bytes, so a longer file holds at least some sample data; the next
        // line checks the RIFF tag at its start.
        assertTrue(take.length() > 44);
        assertEquals("RIFF", new String(Files.readAllBytes(take.toPath()), 0, 4, "US-ASCII"));

        command("convert_audio", "vocal", vocal, "pcmVocal", take.getPath());
        start.Device.waitFor("the conversion", () -> last("finish_convert_audio") != null);
        // The newest progress broadcast must report 100, so the conversion reported full
        // completion.
        assertEquals(100L, last("update_compress_audio").getLongExtra("percent_compress", 0));
        // The converted vocal file must hold exactly the bytes of the take.
        assertArrayEquals(Files.readAllBytes(take.toPath()), Files.readAllBytes(new File(vocal).toPath()));
    }

    @Test
    public void aCancelledTakeLeavesNoFile() throws Exception {
        File folder = new File(RecordingFiles.Companion.getVocalFolder());
        // Counted before recording, so the last assertion shows that cancelling left no new file
        // in the vocal folder.
        int before = folder.list().length;
        command("start_recorder", "song_json", "{\"_id\":8}", "is_record_video", "false");
        command("cancel_recorder");
        assertFalse(ZalrirexRecorder.isPlaying());
        assertEquals(null, last("finish_recorder"));
        assertEquals(before, folder.list().length);
    }
}
