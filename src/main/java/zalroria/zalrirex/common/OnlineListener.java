/*
 * Callbacks a player uses to report start, progress, peak level, completion and errors.
 */
package zalroria.zalrirex.common;

public interface OnlineListener {
    void onStartOnline();
    void videoPositonOnline(int duration,int startVideo);
    void updateRealVolume(final float max);
    void onCompleteOnline();
    void onErrorOnline();
}
