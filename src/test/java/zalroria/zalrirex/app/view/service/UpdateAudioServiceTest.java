package zalroria.zalrirex.app.view.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.UploadDownloadRecordingItem;

/**
 * A service injected through the app's Dagger graph uploads a recording's vocal file to the upload
 * server (its absolute host sent to the local server) and then updates the recording with the URL
 * that the server answered, on the recording that the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAudioServiceTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Test
    public void uploadsTheVocalThenUpdatesTheRecording() throws Exception {
        File vocal = new File(RuntimeEnvironment.getApplication().getCacheDir(), "vocal.m4a");
        Files.write(vocal.toPath(), new byte[]{1, 2, 3, 4});
        JsonObject stored = new JsonObject();
        stored.addProperty("recordingId", "r1");
        Store.add("recordings", stored);
        Recording recording = new Recording();
        recording.recordingId = "r1";
        recording.vocalUrl = vocal.getPath();
        UploadDownloadRecordingItem item = new UploadDownloadRecordingItem();
        item.setRecording(recording);
        MainActivity.uploadDownloadRecordingItem = item;

        UpdateAudioService service = Clicks.service(UpdateAudioService.class, null).create().get();
        service.onHandleIntent(null);
        start.Device.waitFor("the update", () -> MainActivity.uploadDownloadRecordingItem == null);
        assertNull("the update finished", MainActivity.uploadDownloadRecordingItem);
        assertTrue(recording.onlineVocalUrl, recording.onlineVocalUrl.startsWith(server.LocalServer.baseUrl()));
        assertEquals(recording.onlineVocalUrl, stored.get("onlineVocalUrl").getAsString());
    }
}
