// Stand-in for the app's private ExoPlayer 2.x fork "exoplayerofikara" (no published version has its
// beat/vocal methods): called members only. No audio or video is rendered (there is no device):
// the player keeps the state and a playback clock, its duration read from the beat (or vocal)
// file, and tells its listeners of state changes on the main thread as ExoPlayer does.
package com.google.android.exoplayerofikara;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayerofikara.source.MediaSource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.CopyOnWriteArrayList;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Header;

public class SimpleExoPlayer implements ExoPlayer {
    private static final int SAMPLE_RATE = 44100;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String beatPath;
    private final String vocalPath;
    private final int pitch;
    private int delay;
    private long duration = -1;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long basePosition;
    private long startedAt;
    private int beatVolume = 100, vocalVolume = 100, echo, bass, treble;

    SimpleExoPlayer(String beatPath, int delay, String vocalPath, int pitch) {
        this.beatPath = beatPath;
        this.delay = delay;
        this.vocalPath = vocalPath;
        this.pitch = pitch;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * The mediaSource argument is ignored, unlike ExoPlayer, which plays the source it is given.
     * Here the duration comes from the beat path, or from the vocal path when the beat is
     * unreadable. The state also jumps straight to READY or IDLE, where ExoPlayer loads
     * asynchronously.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        long beat = durationOf(beatPath);
        duration = beat > 0 ? beat : durationOf(vocalPath);
        if (resetPosition) basePosition = 0;
        setState(STATE_BUFFERING);
        setState(duration > 0 ? STATE_READY : STATE_IDLE);
        if (duration <= 0) {
            ExoPlaybackException error = new ExoPlaybackException("Cannot read " + (beatPath != null ? beatPath : vocalPath), null);
            main.post(() -> {
                for (EventListener l : listeners) l.onPlayerError(error);
            });
        }
    }

    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) return;
        basePosition = getCurrentPosition();
        startedAt = SystemClock.elapsedRealtime();
        playWhenReady = play;
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * ExoPlayer reaches STATE_ENDED on its own. Here it is reached only when this getter is called
     * after the clock has passed the duration, and only then are listeners told.
     */
    public int getPlaybackState() {
        if (state == STATE_READY && duration > 0 && getCurrentPosition() >= duration) setState(STATE_ENDED);
        return state;
    }

    public long getCurrentPosition() {
        long position = basePosition;
        if (playWhenReady && state == STATE_READY) position += SystemClock.elapsedRealtime() - startedAt;
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public long getDuration() {
        return duration;
    }

    public void seekTo(long positionMs) {
        basePosition = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        startedAt = SystemClock.elapsedRealtime();
        if (state == STATE_ENDED) setState(STATE_READY);
        main.post(() -> {
            for (EventListener l : listeners) l.onPositionDiscontinuity();
        });
    }

    /** The position in PCM frames at 44100 Hz. */
    public long getCurrentPositionPCM() {
        return getCurrentPosition() * SAMPLE_RATE / 1000;
    }

    public void seekToPCM(long positionPCM) {
        seekTo(positionPCM * 1000 / SAMPLE_RATE);
    }

    /** The output level, 0..1: the louder of the two volumes while playing, 0 otherwise. */
    public float getRealVolume() {
        return playWhenReady && state == STATE_READY ? Math.max(beatVolume, vocalVolume) / 100f : 0f;
    }

    public void setBeatVolume(int volume) {
        beatVolume = volume;
    }

    public void setVocalVolume(int volume) {
        vocalVolume = volume;
    }

    public void setEcho(int echo) {
        this.echo = echo;
    }

    public void setBass(int bass) {
        this.bass = bass;
    }

    public void setTreble(int treble) {
        this.treble = treble;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void stop() {
        setPlayWhenReady(false);
        setState(STATE_IDLE);
    }

    /**
     * This clears playWhenReady and the listeners, with no state change or notification, whereas
     * ExoPlayer frees its resources here.
     */
    public void release() {
        playWhenReady = false;
        listeners.clear();
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        notifyState();
    }

    private void notifyState() {
        boolean play = playWhenReady;
        int s = state;
        main.post(() -> {
            for (EventListener l : listeners) l.onPlayerStateChanged(play, s);
        });
    }

    /** Milliseconds of a WAV or MP3 file (MP3 frames counted with JLayer), -1 when unreadable. */
    static long durationOf(String path) {
        if (path == null || !new File(path).isFile()) return -1;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] head = new byte[44];
            if (file.read(head) == 44 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F') {
                int channels = head[22] & 0xff, rate = (head[24] & 0xff) | (head[25] & 0xff) << 8 | (head[26] & 0xff) << 16;
                long bytes = file.length() - 44;
                return channels > 0 && rate > 0 ? bytes * 1000 / (2L * channels * rate) : -1;
            }
        } catch (Exception e) {
            return -1;
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            Bitstream bitstream = new Bitstream(in);
            double ms = 0;
            Header header;
            while ((header = bitstream.readFrame()) != null) {
                ms += header.ms_per_frame();
                bitstream.closeFrame();
            }
            return ms > 0 ? (long) ms : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
