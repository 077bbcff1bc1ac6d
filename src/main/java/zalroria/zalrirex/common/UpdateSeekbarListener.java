/*
 * Callbacks reporting playback position and duration, play, stop, completion, error and finish
 * events, and video size.
 */
package zalroria.zalrirex.common;

public interface UpdateSeekbarListener {
    public void onUpdatePosition(int position, int duration);

    public void onPlayRecord();

    public void onStopRecord();

    public void onCompleteRecord();

    public void onErrorRecord(String error);

    public void finishRecord();

    public void updateSizeVideo(int w, int h);
}
