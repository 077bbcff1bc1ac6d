/*
 * Runs a recording upload end to end against the local server. Utils.pingURL first checks that
 * upload server 1 answers. FileUploadAudioUseCase, built by hand from its generated factory with a
 * SessionRepositoryImp over NetworkModule's holders, then sends a 50000-byte file as the multipart
 * part "file" wrapped in a ProgressRequestBody. The answer body is the stored file's URL, which is
 * downloaded and compared byte for byte with what was sent.
 */
package zalroria.zalrirex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import server.LocalServer;
import zalroria.zalrirex.dagger.module.NetworkModule;
import zalroria.zalrirex.data.session.SessionRepositoryImp;
import zalroria.zalrirex.domain.session.FileUploadAudioUseCase;
import zalroria.zalrirex.domain.session.FileUploadAudioUseCase_Factory;
import zalroria.zalrirex.executor.JobExecutor_Factory;
import zalroria.zalrirex.executor.UIThread_Factory;

/**
 * Uploading a recording file as the upload services do: the upload server is pinged, then the file
 * goes as a multipart part with progress, and the server answers the stored file's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Test
    public void aRecordingFileIsUploadedWithProgressAndCanBeFetchedBack() throws Exception {
        LocalServer.start();
        // A one-element array lets the ping callback, a lambda, write the result that the test
        // then waits on.
        boolean[] reachable = {false};
        Utils.pingURL(1, connected -> reachable[0] = connected);
        start.Device.waitFor("the ping", () -> reachable[0]);
        assertTrue("the upload server answers the ping", reachable[0]);

        byte[] content = new byte[50000];
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        File file = File.createTempFile("vocal", ".m4a");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        List<Integer> progress = new ArrayList<>();
        ProgressRequestBody body = new ProgressRequestBody(file, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                progress.add(percentage);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
        NetworkModule network = new NetworkModule();
        FileUploadAudioUseCase upload = FileUploadAudioUseCase_Factory.newFileUploadAudioUseCase(
                JobExecutor_Factory.newJobExecutor(), UIThread_Factory.newUIThread(),
                new SessionRepositoryImp(network.repositoryHolder(), network.uploadFileHolder()));
        // Server index 1 is the same index that was pinged above.
        upload.setDefaultserver(1);
        upload.setFile(MultipartBody.Part.createFormData("file", file.getName(), body));
        TestObserver<ResponseBody> observer = upload.onThread().test();
        // The wait ends on a value or an error, so a failed upload is reported by assertNoErrors.
        start.Device.waitFor("the answer", () -> observer.valueCount() > 0 || observer.errorCount() > 0);
        observer.assertNoErrors();
        String url = observer.values().get(0).string();
        assertTrue(url, url.startsWith("http://"));
        // Progress is read only after the main looper is idled, so any callbacks posted there have
        // been delivered.
        ShadowLooper.idleMainLooper();
        assertTrue("progress reaches 100: " + progress, !progress.isEmpty() && progress.get(progress.size() - 1) == 100);

        try (InputStream in = new URL(url).openStream()) {
            byte[] fetched = new byte[content.length];
            // read may return fewer bytes than asked, so the loop keeps reading until the buffer
            // is full or the stream ends; n must then equal the file length.
            int n = 0, r;
            while (n < fetched.length && (r = in.read(fetched, n, fetched.length - n)) > 0) n += r;
            assertEquals(content.length, n);
            assertArrayEquals(content, fetched);
        }
    }
}
