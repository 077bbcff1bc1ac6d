package co.zalrirex.codec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads a recorded vocal file: the frames AacEncoder wrote (ADTS, stereo at 44100 Hz, see there),
 * 16-bit stereo PCM or a WAV file. decode hands out frameSize samples per channel at a time; positions are
 * in milliseconds (getPosition, getDuration, seekMili) or in frames (positionSample, seekSample).
 */
public class AacFileDecoder {
    private static final int RATE = 44100;
    private static final int CHANNELS = 2;
    private short[] pcm = new short[0];
    private int frame;
    private int frameSize = 1024;

    /** Returns 0; a file that cannot be read throws. */
    public int open(File file, int frameSize) throws IOException {
        this.frameSize = frameSize;
        frame = 0;
        pcm = new short[0];
        if (MP3Decoder.isWav(file)) {
            pcm = MP3Decoder.readWav(file).convert(RATE, CHANNELS);
        } else {
            byte[] bytes = MP3Decoder.readAll(new FileInputStream(file));
            if (AacEncoder.frameLength(bytes, 0, bytes.length) > 0) {
                // AacEncoder's ADTS frames: mu-law samples after each header
                short[] samples = new short[bytes.length];
                int n = 0;
                for (int at = 0, length; (length = AacEncoder.frameLength(bytes, at, bytes.length)) > 0; at += length) {
                    for (int i = at + AacEncoder.HEADER; i < at + length; i++) samples[n++] = AacEncoder.linear(bytes[i]);
                }
                pcm = java.util.Arrays.copyOf(samples, n);
            } else {
                pcm = new short[bytes.length / 2];
                for (int i = 0; i < pcm.length; i++) pcm[i] = (short) MP3Decoder.le16(bytes, 2 * i);
            }
        }
        return 0;
    }

    /** Fills buffer with up to one frame of PCM; returns the bytes written, 0 at the end. */
    public int decode(byte[] buffer) {
        int frames = Math.min(Math.min(frameSize, buffer.length / (2 * CHANNELS)), length() - frame);
        if (frames <= 0) return 0;
        int start = frame * CHANNELS;
        for (int i = 0; i < frames * CHANNELS; i++) {
            buffer[2 * i] = (byte) pcm[start + i];
            buffer[2 * i + 1] = (byte) (pcm[start + i] >> 8);
        }
        frame += frames;
        return frames * CHANNELS * 2;
    }

    /** Length in frames. */
    public int length() {
        return pcm.length / CHANNELS;
    }

    public int positionSample() {
        return frame;
    }

    public void seekSample(int sample) {
        frame = Math.max(0, Math.min(sample, length()));
    }

    public void seekMili(int milliseconds) {
        seekSample((int) ((long) milliseconds * RATE / 1000));
    }

    public int getPosition() {
        return (int) (frame * 1000L / RATE);
    }

    public int getDuration() {
        return (int) (length() * 1000L / RATE);
    }

    public void close() {
        pcm = new short[0];
        frame = 0;
    }
}
