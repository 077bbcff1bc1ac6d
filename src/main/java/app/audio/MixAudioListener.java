/*
 * Callbacks reporting playback start, end, position, peak level and errors.
 */
package app.audio;

public interface MixAudioListener {
    void onComplete();

    void onPlay();

    void updatePosition(int duration, int currentPosi);

    void onError(String str);

    void updateRealVolume(float f);
}
