/*
 * Streams a file as an OkHttp request body of type application/octet-stream and reports upload
 * progress. writeTo copies the file to the sink in 8192-byte chunks, calls onProgressUpdate after
 * each chunk and then calls onFinish. An IOException triggers onError and is rethrown, so the
 * request itself still fails.
 */
package app.media.player;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports the percent written to its listener.
 */
public class FileRequestBody extends RequestBody {
    public interface UploadListener {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private static final int BUFFER_SIZE = 8192;
    private final File file;
    private final UploadListener listener;

    public FileRequestBody(File file, UploadListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long length = file.length();
        long written = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // Percent of the length measured at the start. For a 20000-byte file, the first
                // chunk gives 100*8192/20000 = 40. Multiplying in long before dividing keeps the
                // precision, and an empty file reports 100 instead of dividing by zero.
                listener.onProgressUpdate(length == 0 ? 100 : (int) (100 * written / length));
            }
            listener.onFinish();
        } catch (IOException e) {
            listener.onError();
            throw e;
        }
    }
}
