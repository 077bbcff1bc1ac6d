/*
 * Streams the device log on a background thread. It first clears the logcat buffer and then starts
 * a logcat process on the main buffer. Each line read from that process's output is published as
 * progress until the task is cancelled. A subclass receives those strings in onProgressUpdate, and
 * LogService sets the filter in onPreExecute, before doInBackground starts the process. Both the
 * clearing process and the reading process are destroyed in finally blocks.
 */
package zalroria.zalrirex.common;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import zalroria.zalrirex.app.main.MyApplication;

public class LogReaderAsyncTask extends AsyncTask<Void, String, Boolean> {

    @Override
    protected Boolean doInBackground(Void... nothing) {
        boolean ok = false;

        Process process = null;
        try {
            // Status strings are published through the same channel as log lines, so receivers get
            // them as ordinary lines.
            publishProgress(Utils.getVersionName(MyApplication.activity));
            publishProgress("Init logcat process");
            clearLogcatBuffer();
            publishProgress("Clear logcat buffer");
            process = LogcatHelper.getLogcatProcess("main");
            publishProgress("Run logcat process");
            InputStream is = process.getInputStream();
            publishProgress("Get logcat inputstream");
            // The loop ends only on cancellation; a null result from readLine is skipped, not
            // treated as the end of the stream.
            while (!isCancelled()) {
                String line = readLine(is);
                if (line != null) {
                    publishProgress(line);
                }
            }
            publishProgress("End logcat inputstream");
            // ok becomes true only when the loop exits by cancellation; an IOException leaves it
            // false.
            ok = true;
        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            if (process != null) {
                RuntimeHelper.destroy(process);
            }
        }
        return ok;
    }

    /**
     * Reads one byte at a time until \n, \r, end of stream or 10*1024 = 10240 bytes. The
     * terminator is consumed but not returned, so "ab\r\n" yields "ab" and then "" on the next
     * call.
     */
    public static String readLine(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int inChar = is.read();
        int count = 0;
        while (inChar != '\n' &&
                inChar != '\r' &&
                inChar != -1 &&
                count < 10 * 1024) {
            baos.write(inChar);
            inChar = is.read();
            count++;
        }

        // Null is returned only when the stream ends before any byte is read; a final unterminated
        // line is still returned first.
        if (inChar == -1 && baos.size() == 0) {
            return null;
        }

        return baos.toString("UTF-8");
    }

    private void clearLogcatBuffer() {
        Process p = null;
        try {
            ArrayList<String> cmds = new ArrayList<String>(
                    Arrays.asList("logcat", "-c"));
            p = RuntimeHelper.exec(cmds);
            // Waiting for "logcat -c" to finish means entries logged before the reader starts are
            // not replayed.
            p.waitFor();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                RuntimeHelper.destroy(p);
            }
        }
    }

    public void setFilter(String filterString) {
        LogcatHelper.setFilter(filterString);
    }
}
