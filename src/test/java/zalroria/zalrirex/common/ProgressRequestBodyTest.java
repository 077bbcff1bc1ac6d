/*
 * Writes a ProgressRequestBody into an in-memory okio Buffer and records each UploadCallbacks call
 * in events as a string, in order. A test can then check both the bytes sent and the sequence of
 * progress, finish and error reports. The main looper is idled before events is read, so callbacks
 * posted there have run.
 */
package zalroria.zalrirex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The upload body of a recording: it sends the file and tells how far it got, or that it failed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgressRequestBodyTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit creates a new test instance for each method, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    private final ProgressRequestBody.UploadCallbacks callbacks = new ProgressRequestBody.UploadCallbacks() {
        public void onProgressUpdate(int percentage) {
            events.add(String.valueOf(percentage));
        }

        public void onError() {
            events.add("error");
        }

        public void onFinish() {
            events.add("finish");
        }
    };

    @Test
    public void theWholeFileIsSentAndTheProgressEndsAtAHundred() throws Exception {
        File file = tmp.newFile("vocal.m4a");
        byte[] data = new byte[20000];
        // Byte i holds i cast to byte, so values wrap every 256 and any shifted or dropped chunk
        // breaks the array comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        ProgressRequestBody body = new ProgressRequestBody(file, callbacks);
        Buffer sink = new Buffer();
        body.writeTo(sink);
        ShadowLooper.idleMainLooper();
        assertEquals(20000, body.contentLength());
        assertArrayEquals(data, sink.readByteArray());
        // Only the last two events are fixed: whatever progress came before, the final percentage
        // is 100 and finish follows it.
        assertEquals("100", events.get(events.size() - 2));
        assertEquals("finish", events.get(events.size() - 1));
    }

    @Test
    public void aMissingFileFailsTheUpload() {
        ProgressRequestBody body = new ProgressRequestBody(new File(tmp.getRoot(), "gone.m4a"), callbacks);
        try {
            body.writeTo(new Buffer());
            fail("no IOException");
        } catch (IOException expected) {
        }
        ShadowLooper.idleMainLooper();
        // The missing file yields exactly one error event, with no progress or finish before or
        // after it.
        assertEquals(List.of("error"), events);
    }
}
