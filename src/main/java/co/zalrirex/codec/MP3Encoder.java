package co.zalrirex.codec;

/**
 * The mixer's encoder (static, one stream per process). No MP3 codec is available to the build,
 * so the stream is written as 16-bit PCM in a WAV container that MP3Decoder reads back: init
 * makes the header, which the first encode call hands out before the samples.
 */
public class MP3Encoder {
    private static int channels = 2;
    private static int outRate = 44100;
    private static boolean headerWritten;

    public static void init(int inSampleRate, int numChannels, int outSampleRate, int bitrate) {
        channels = numChannels;
        outRate = outSampleRate;
        headerWritten = false;
    }

    /** Encodes samples frames of left (and right) into out; returns the bytes written. */
    public static int encode(short[] left, short[] right, int samples, byte[] out) {
        int pos = 0;
        if (!headerWritten) {
            pos = header(out);
            headerWritten = true;
        }
        for (int i = 0; i < samples && pos + 2 * channels <= out.length; i++) {
            pos = put(out, pos, left[i]);
            if (channels == 2) pos = put(out, pos, right != null ? right[i] : left[i]);
        }
        return pos;
    }

    public static int flush(byte[] out) {
        if (headerWritten) return 0;
        headerWritten = true;
        return header(out);
    }

    public static void close() {
        headerWritten = false;
    }

    /** A WAV header for a stream of unknown length (the data size is read as "to the end"). */
    private static int header(byte[] out) {
        int pos = 0;
        pos = text(out, pos, "RIFF");
        pos = int32(out, pos, 0x7fffffff);
        pos = text(out, pos, "WAVEfmt ");
        pos = int32(out, pos, 16);
        pos = put(out, pos, (short) 1);
        pos = put(out, pos, (short) channels);
        pos = int32(out, pos, outRate);
        pos = int32(out, pos, outRate * channels * 2);
        pos = put(out, pos, (short) (channels * 2));
        pos = put(out, pos, (short) 16);
        pos = text(out, pos, "data");
        return int32(out, pos, 0x7fffffd8);
    }

    private static int text(byte[] out, int pos, String s) {
        for (int i = 0; i < s.length(); i++) out[pos++] = (byte) s.charAt(i);
        return pos;
    }

    private static int int32(byte[] out, int pos, int v) {
        pos = put(out, pos, (short) v);
        return put(out, pos, (short) (v >>> 16));
    }

    private static int put(byte[] out, int pos, short v) {
        out[pos] = (byte) v;
        out[pos + 1] = (byte) (v >> 8);
        return pos + 2;
    }
}
