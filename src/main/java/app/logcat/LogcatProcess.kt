/*
 * Streams device log lines to a Flutter MethodChannel. start launches logcat with the current
 * filter, and a background thread reads its output line by line. Each line is posted to the main
 * looper before invokeMethod, so channel calls never come from the reader thread. stop destroys
 * the process and clears the field so that start can run again.
 */
package app.logcat

import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.plugin.common.MethodChannel
import java.io.BufferedReader
import java.io.InputStreamReader

/** Runs `logcat` with a filter and hands each line to the Flutter side as "onLog". */
class LogcatProcess {
    private var filter = "*:V"
    private var process: Process? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read only when start launches the process, so a new filter applies from the next start.
     */
    fun setFilter(filter: String) {
        this.filter = filter
    }

    fun start(channel: MethodChannel) {
        // Only one process runs at a time; a second start is ignored until stop clears the field.
        if (process != null) return
        try {
            val started = Runtime.getRuntime().exec(arrayOf("logcat", "-v", "time", filter))
            process = started
            Thread {
                try {
                    BufferedReader(InputStreamReader(started.inputStream)).forEachLine { line ->
                        mainHandler.post { channel.invokeMethod("onLog", line) }
                    }
                } catch (e: Exception) {
                    Log.w("LogcatProcess", "logcat stopped: $e")
                }
            }.start()
        } catch (e: Exception) {
            Log.e("LogcatProcess", "cannot start logcat: $e")
        }
    }

    fun stop() {
        process?.destroy()
        process = null
    }
}
