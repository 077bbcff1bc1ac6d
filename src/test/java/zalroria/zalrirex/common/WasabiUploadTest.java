/*
 * Uploads a 3000-byte file with WasabiFileUploader to the local server, then downloads it by the
 * URL passed to uploadSuccess and compares the bytes. The listener writes success into url[0] and
 * failure into url[1], so the wait ends on either and a failure's text shows in the assertion
 * message.
 */
package zalroria.zalrirex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import server.LocalServer;
import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.app.view.Clicks;

/**
 * An avatar image goes to S3 (the local server) through WasabiFileUploader and comes back by its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class WasabiUploadTest {

    @After
    public void end() {
        // Runs after every test, pass or fail, so Clicks.endScreens also follows a failed upload.
        Clicks.endScreens();
    }

    @Test
    public void anImageIsUploadedAndItsUrlAnswered() throws Exception {
        LocalServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.activity = activity;
        byte[] image = new byte[3000];
        // Each byte is i * 7 cast to byte, which wraps, so the content varies across the whole
        // file.
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 7);
        File file = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        String[] url = {null, null};
        WasabiFileUploader uploader = new WasabiFileUploader();
        uploader.setWasabiFileListener(new WasabiFileUploader.WasabiFileListener() {
            @Override
            public void uploadSuccess(String imageUrl) {
                url[0] = imageUrl;
            }

            @Override
            public void uploadFail(String error) {
                url[1] = String.valueOf(error);
            }
        });
        uploader.uploadFile(activity, file.getPath(), uploader.BUCKET_NAME_USER + "fb-1" + uploader.AVATAR, true);
        start.Device.waitFor("the upload", () -> url[0] != null || url[1] != null);
        assertNotNull("uploaded (failure: " + url[1] + ")", url[0]);
        // The URL must point at the local server's base URL, not at another host.
        assertTrue(url[0], url[0].startsWith(LocalServer.baseUrl()));
        try (InputStream in = new URL(url[0]).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }
}
