/*
 * Callback reporting an outcome as a success flag, code, message and data.
 */
package app.zalo.sdk.ui;

public interface CompletionListener {
    void onCompleted(boolean success, int code, String message, String data);
}
