/*
 * Calls LogService against the local server and checks what the server stored under "logcat". Each
 * test calls the service and waits with start.Device.waitFor until the work is done. It then reads
 * the stored entry and decodes its parameters with LocalServer.decodeParameters to inspect the
 * line that was sent. The first two tests start LocalServer before calling. The third points
 * karaoke.server at a port where nothing answers, then puts back the old value.
 */
package zalroria.zalrirex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.LocalServer;
import server.Store;

/**
 * Remote logcat: LogService sends a line (or a crash) to the "v5-SetLogCat" callable through the
 * Functions stand-in, which the local server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LogServiceTest {

    /**
     * Blocks until the task completes, then returns its result; Task.getResult throws when the
     * task failed, so a failed call surfaces as a test error rather than a null.
     */
    private static <T> T await(Task<T> task) throws InterruptedException {
        start.Device.waitFor("the call", () -> task.isComplete());
        assertTrue(task.isComplete());
        return task.getResult();
    }

    private static JsonObject lastSentLine() {
        // Matches every stored logcat entry, takes the one at index 0, decodes its "parameters"
        // string as JSON and returns the nested logcatLine object.
        List<JsonObject> sent = Store.find("logcat", x -> true);
        String parameters = sent.get(0).get("parameters").getAsString();
        return JsonParser.parseString(LocalServer.decodeParameters(parameters)).getAsJsonObject().getAsJsonObject("logcatLine");
    }

    @Test
    public void aParsedLogcatLineReachesTheServer() throws Exception {
        LocalServer.start();
        LogService service = new LogService();
        LogcatLine line = new LogcatParser().parseLine("12-15 03:00:00.000 E/Player( 123): playback failed");
        FirebaseFuntionResponse response = await(service.setLogcat(line));
        assertEquals("OK", response.status);
        JsonObject sent = lastSentLine();
        assertEquals("Player", sent.get("tag").getAsString().trim());
        assertEquals("playback failed", sent.get("msg").getAsString().trim());
    }

    @Test
    public void aCrashIsSentWithItsRootCause() throws Exception {
        LocalServer.start();
        // Counting the entries first lets the wait below tell a new crash report from entries
        // already in the store.
        int before = Store.find("logcat", x -> true).size();
        new LogService().logCrash(new IllegalStateException("boom"));
        // logCrash returns nothing to wait on, so the store is polled until it grows, sleeping 10
        // ms between checks.
        start.Device.waitFor("the crash report", () -> Store.find("logcat", x -> true).size() > before, () -> Thread.sleep(10));
        String message = lastSentLine().get("msg").getAsString();
        assertTrue(message, message.startsWith("Problem . boom"));
        assertTrue(message, message.contains("Root cause:"));
    }

    @Test
    public void withoutAServerTheCallFails() throws Exception {
        String server = System.getProperty("karaoke.server");
        // Nothing listens on port 1 of the loopback address, so the call cannot connect; the
        // finally block restores the previous value when there was one.
        System.setProperty("karaoke.server", "http://127.0.0.1:1");
        try {
            Task<FirebaseFuntionResponse> task = new LogService().setLogcat(new LogcatLine());
            start.Device.waitFor("the call", () -> task.isComplete());
            // isSuccessful is checked instead of reading the result, because a failed task's
            // result cannot be read.
            assertFalse(task.isSuccessful());
        } finally {
            if (server != null) System.setProperty("karaoke.server", server);
        }
    }
}
