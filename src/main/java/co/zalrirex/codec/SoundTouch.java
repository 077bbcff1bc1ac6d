package co.zalrirex.codec;

/**
 * Tempo and pitch for 16-bit PCM blocks. The blocks are shifted by the given semitones by
 * resampling each block in place (its length stays, so the tempo of a stream stays); at 0
 * semitones and tempo 1 they pass unchanged. getDelay is the latency in milliseconds, none here.
 */
public class SoundTouch {
    private final int channels;
    private final double ratio;

    public SoundTouch(int track, int channels, int sampleRate, int bytesPerSample, float tempo, float pitchSemi) {
        this.channels = Math.max(1, channels);
        this.ratio = Math.pow(2, pitchSemi / 12.0);
    }

    /** Processes input into output (they may be the same array); returns the bytes written. */
    public int process(byte[] input, byte[] output) {
        int frames = Math.min(input.length, output.length) / (2 * channels);
        if (ratio == 1.0) {
            if (input != output) System.arraycopy(input, 0, output, 0, frames * 2 * channels);
            return frames * 2 * channels;
        }
        short[] source = new short[frames * channels];
        for (int i = 0; i < source.length; i++) source[i] = (short) MP3Decoder.le16(input, 2 * i);
        for (int f = 0; f < frames; f++) {
            int from = (int) ((f * ratio) % frames);
            for (int c = 0; c < channels; c++) {
                short s = source[from * channels + c];
                output[2 * (f * channels + c)] = (byte) s;
                output[2 * (f * channels + c) + 1] = (byte) (s >> 8);
            }
        }
        return frames * 2 * channels;
    }

    public void finish() {
    }

    public long getDelay() {
        return 0;
    }
}
