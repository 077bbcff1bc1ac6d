package co.zalrirex.codec;

/**
 * The recorders' frame encoder. No AAC codec is available to the build, so a frame is kept as the
 * 16-bit PCM it was given (a pass-through codec): AacDecoder and AacFileDecoder read such frames
 * back. getBufferSize is the PCM bytes of one AAC frame, 1024 samples per channel.
 */
public class AacEncoder {
    private int channels = 2;
    private int bitrate;
    private int sampleRate;

    public int init(int bitrate, int sampleRate, int channels) {
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        return 0;
    }

    /** As init, for the live room's stream. */
    public int initLiveStream(int bitrate, int sampleRate, int channels) {
        return init(bitrate, sampleRate, channels);
    }

    public int getBufferSize() {
        return 1024 * channels * 2;
    }

    /** Encodes one frame of PCM into out; returns the bytes written. */
    public int encodeFrame(byte[] pcm, byte[] out) {
        int size = Math.min(pcm.length, out.length);
        System.arraycopy(pcm, 0, out, 0, size);
        return size;
    }

    public void close() {
    }
}
