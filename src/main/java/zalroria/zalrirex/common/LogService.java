/*
 * Sends log lines to a Firebase callable function. startLogReader replaces any running reader with
 * a LogReaderAsyncTask subclass. On the main thread, that subclass parses each published string
 * into a LogcatLine and passes it to setLogcat. setLogcat wraps the line and the stored last UID
 * in a SetLogcatRequest, serializes it with Gson, passes it through
 * DigitalSignature2.encryptForFirebase, calls "v5-SetLogCat" and deserializes the reply. logCrash
 * and logCloseApp build synthetic lines that go through the same call.
 */
package zalroria.zalrirex.common;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import co.zalrirex.stream.GsonUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;
import java.util.Map;

import zalroria.zalrirex.data.session.request.SetLogcatRequest;
import zalroria.zalrirex.data.session.response.FirebaseFuntionResponse;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class LogService {
    private LogReaderAsyncTask mLogReaderTask;
    private LogcatParser logcatParser = new LogcatParser();
    String filterString = "";

    @SuppressLint("StaticFieldLeak")
    public void startLogReader() {
        // Cancelling first means a second start leaves only one reader streaming.
        stopLogReader();

        mLogReaderTask = new LogReaderAsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The filter is read once here, so a later setFilter call takes effect only at the
                // next startLogReader.
                mLogReaderTask.setFilter(filterString);
            }

            @Override
            protected void onProgressUpdate(String... progress) {
                // Every published string, status messages included, becomes one function call; the
                // returned Task is not awaited, so failures go unobserved here.
                for (String msg : progress) {
                    LogcatLine lineModel = logcatParser.parseLine(msg);
                    setLogcat(lineModel);
                }
            }
        };
        // The thread-pool executor keeps this never-ending task from blocking AsyncTasks queued on
        // the default serial executor.
        mLogReaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    Task<FirebaseFuntionResponse> setLogcat(LogcatLine log) {
        final SetLogcatRequest query = new SetLogcatRequest();
        query.logcatLine = log;
        query.lastUID = SharedPreferencesUtils.getSharedPreferencesUtils().getLastUID();
        Map<String, Object> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(GsonUtils.serialize(query)));
        return FirebaseFunctions.getInstance().getHttpsCallable("v5-SetLogCat")
                .call(params)
                .continueWith(task -> {
                    // getResult throws if the call failed, which makes the continuation task fail
                    // instead of returning a response.
                    return (FirebaseFuntionResponse) GsonUtils.deserialize(((HttpsCallableResult) task.getResult()).getData().toString(), FirebaseFuntionResponse.class);
                });
    }

    //region LOGCAT
    public boolean isLogging() {
        if (mLogReaderTask == null) {
            return false;
        }
        // This returns false both before any start and after stopLogReader, because stopLogReader
        // clears the field.
        return !mLogReaderTask.isCancelled();
    }

    public void logCrash(Throwable error) {
        if (error != null) setLogcat(toMapCrash(error));
    }

    public void logCloseApp(Throwable error) {
        // Only the null check uses the error; the line sent always carries the fixed "User click"
        // message.
        if (error != null) setLogcat(toMapCloseApp(error));
    }

    public void stopLogReader() {
        if (mLogReaderTask != null) {
            // Passing true interrupts the thread, but the read loop only checks isCancelled
            // between lines.
            mLogReaderTask.cancel(true);
        }
        mLogReaderTask = null;
    }

    public LogcatLine toMapCrash(Throwable error) {
        String message;
        try {
            message = "Problem . " + error.getMessage() + " " + error.getCause();

            // Because of the minus one, the frame is appended only for traces with at least three
            // frames; a two-frame trace gives 1 and is skipped.
            int stackTraceLength = error.getStackTrace().length - 1;

            if (stackTraceLength > 1) {
                message = message + "   Root cause: " + error.getStackTrace()[0].getMethodName() + " "
                        + error.getStackTrace()[0].getClassName()
                        + " line=" + error.getStackTrace()[0].getLineNumber();
            }
        } catch (Exception e) {
            // This falls back to the bare message if building the detailed one throws.
            message = error.getMessage();

        }

        LogcatLine logcatLine = new LogcatLine();
        // Unlike parsed lines, synthetic lines carry no timestamp, and pid holds a fixed
        // package-name string.
        logcatLine.time = null;
        logcatLine.pid = "com.yokara.v2";
        logcatLine.tid = 1;
        logcatLine.level = "E";
        logcatLine.tag = "CRASH";
        logcatLine.msg = message;
        return logcatLine;
    }

    public LogcatLine toMapCloseApp(Throwable error) {
        LogcatLine logcatLine = new LogcatLine();
        logcatLine.time = null;
        logcatLine.pid = "com.yokara.v2";
        logcatLine.tid = 1;
        logcatLine.level = "E";
        logcatLine.tag = "CLOSE APP";
        logcatLine.msg = "User click";
        return logcatLine;
    }

    public void setFilter(String filterString) {
        this.filterString = filterString;
    }
    //endregion
}
