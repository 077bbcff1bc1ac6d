package zalroria.zalrirex.nativelib.record;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import c0.a.b.pcm.PcmSink;
import co.zalrirex.codec.MP3Decoder;

/**
 * Java side of the karaoke recorder (plays the beat, records the microphone, applies the voice
 * effects). Microphone and speaker are devices this machine lacks, so this stand-in keeps the
 * recorder's state and clock only: start/pause/play/stop move the position along the beat's length,
 * and stop writes the take to the record path as a 44.1 kHz stereo 16-bit WAV of silence (no
 * microphone), so that the recording and editing jobs that follow have a real file to work on.
 */
public final class ZalrirexRecorder {
    private static final int SAMPLE_RATE = 44100;
    private static final int FRAME = 1024;

    private static boolean created;
    private static boolean playing;
    private static long startedAt;
    private static long playedMs;
    private static int durationMs;
    private static String beatPath;
    private static String recordPath;
    private static int api = 1, delay, beatVolume = 100, vocalVolume = 100, reverb, bass, treble;
    private static boolean earBack, liveRoom, mc, mcForAnt;
    private static PcmSink sink;

    private ZalrirexRecorder() {
    }

    public static synchronized void create() {
        created = true;
        playing = false;
        playedMs = 0;
    }

    public static synchronized void destroy() {
        playing = false;
        created = false;
        playedMs = 0;
        sink = null;
    }

    public static void setDefaultStreamValues(Context context, PcmSink pcmSink, boolean record) {
        sink = pcmSink;
    }

    /** The beat that is played; its length is the take's duration. */
    public static synchronized void setBeatPath(String path) {
        beatPath = path;
        durationMs = 0;
        if (path != null && new File(path).exists()) {
            MP3Decoder decoder = new MP3Decoder();
            if (decoder.open(new File(path), SAMPLE_RATE, 2) == 0) durationMs = decoder.length();
            decoder.close();
        }
    }

    /** Where stop() writes the take (WAV). */
    public static synchronized void setRecordPath(String path) {
        recordPath = path;
    }

    public static synchronized void start() {
        if (!created) create();
        playedMs = 0;
        startedAt = SystemClock.elapsedRealtime();
        playing = true;
    }

    public static synchronized void pause() {
        if (!playing) return;
        playedMs = getPosition();
        playing = false;
    }

    public static synchronized void play() {
        if (playing || !created) return;
        startedAt = SystemClock.elapsedRealtime();
        playing = true;
    }

    /** Stops the take and writes it to the record path, if one is set. */
    public static synchronized void stop() {
        int length = getPosition();
        playing = false;
        playedMs = length;
        if (recordPath != null) {
            try {
                writeSilentWav(new File(recordPath), length);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized void resetRing() {
        playedMs = 0;
        startedAt = SystemClock.elapsedRealtime();
    }

    public static synchronized boolean isPlaying() {
        return playing;
    }

    /** Milliseconds into the take, never past the beat's end when a beat is set. */
    public static synchronized int getPosition() {
        long position = playedMs + (playing ? SystemClock.elapsedRealtime() - startedAt : 0);
        if (durationMs > 0) position = Math.min(position, durationMs);
        return (int) position;
    }

    public static synchronized int getDuration() {
        return durationMs;
    }

    public static int getCurrentFrame() {
        return (int) ((long) getPosition() * SAMPLE_RATE / 1000 / FRAME);
    }

    public static int getFrames() {
        return (int) ((long) getDuration() * SAMPLE_RATE / 1000 / FRAME);
    }

    public static Long getTimeVideo() {
        return (long) getPosition();
    }

    public static boolean isAAudioSupported() {
        return false;
    }

    public static boolean isAAudioRecommended() {
        return false;
    }

    public static void setAPI(int value) {
        api = value;
    }

    public static void setDelay(int value) {
        delay = value;
    }

    public static void setEarBack(boolean value) {
        earBack = value;
    }

    public static void setBeatVolume(int value) {
        beatVolume = value;
    }

    public static void setVocalVolume(int value) {
        vocalVolume = value;
    }

    public static void setReverb(int value) {
        reverb = value;
    }

    public static void setBass(int value) {
        bass = value;
    }

    public static void setTreble(int value) {
        treble = value;
    }

    public static void setIsLiveRoom(boolean value) {
        liveRoom = value;
    }

    public static void setIsMC() {
        mc = true;
    }

    public static void setIsMCForAnt(boolean value) {
        mcForAnt = value;
    }

    static void writeSilentWav(File file, int lengthMs) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        int dataSize = (int) ((long) lengthMs * SAMPLE_RATE / 1000) * 4;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + dataSize));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 4));
            out.writeShort(Short.reverseBytes((short) 4));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataSize));
            out.setLength(44L + dataSize);
        }
    }
}
