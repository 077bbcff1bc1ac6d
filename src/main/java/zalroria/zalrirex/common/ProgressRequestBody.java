/*
 * An OkHttp request body that uploads one file in 8 KiB chunks and reports progress. writeTo
 * copies the file into the sink and, after each chunk, works out the whole percentage sent. It
 * posts changes to that percentage, then onFinish or onError, to the main thread through one
 * Handler. The callbacks therefore run later on the main thread, not inside writeTo.
 */
package zalroria.zalrirex.common;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The body of a recording upload: streams the file and reports the percentage sent to its
 * UploadCallbacks on the main thread, then onFinish, or onError when the file cannot be read.
 */
public class ProgressRequestBody extends RequestBody {

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private static final int BUFFER_SIZE = 8192;
    private final File file;
    private final UploadCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        // This must match the bytes writeTo sends, so the file must not change during the upload.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long sent = 0;
        // Starting at -1 ensures the first chunk always reports.
        int lastPercent = -1;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                // The multiply is done in long, so large files do not overflow. For example, with
                // a total of 20000 the reports are 40, 81 and then 100. An empty file skips the
                // loop and only posts onFinish.
                int percent = total == 0 ? 100 : (int) (100 * sent / total);
                // Only changes are posted, so there are at most 101 progress callbacks.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(() -> listener.onProgressUpdate(percent));
                }
            }
        } catch (IOException e) {
            handler.post(listener::onError);
            // Rethrowing lets OkHttp fail the call, and onFinish is not posted in that case.
            throw e;
        }
        handler.post(listener::onFinish);
    }
}
