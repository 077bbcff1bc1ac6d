/*
 * Wraps android.util.Log under one fixed tag and builds each message with String.format; info,
 * warning and error methods write to the log, and both debug methods discard their input.
 */
package zalroria.zalrirex.common;

import android.util.Log;

public class UtilLogger {
    private String tag;

    public static final boolean DEBUG_MODE = false;

    public UtilLogger(String tag) {
        this.tag = tag;
    }

    /**
     * The tag is the simple class name, so MainActivity.class gives "MainActivity".
     */
    public UtilLogger(Class<?> clazz) {
        this.tag = clazz.getSimpleName();
    }

    /**
     * String.format throws IllegalFormatException when the arguments do not match the specifiers,
     * and a literal percent sign must be written as "%%".
     */
    public void i(String message, Object... args) {
        Log.i(tag, String.format(message, args));
    }

    public void i(Exception e, String message, Object... args) {
        Log.i(tag, String.format(message, args), e);
    }

    public void w(Exception e, String message, Object... args) {
        Log.w(tag, String.format(message, args), e);
    }

    // Debug logging is disabled.
    public void d(Exception e, String message, Object... args) {
    }

    public void d(String message, Object... args) {
    }

    public void w(String message, Object... args) {
        Log.w(tag, String.format(message, args));
    }

    public void e(String message, Object... args) {
        Log.e(tag, String.format(message, args));
    }

    public void e(Exception e, String message, Object... args) {
        Log.e(tag, String.format(message, args), e);
    }


}
