package co.zalrirex.codec;

/**
 * Decodes frames made by AacEncoder (16-bit PCM, see there) back to PCM.
 */
public class AacDecoder {

    public int init() {
        return 0;
    }

    /** Decodes size bytes of frame into pcm; returns the PCM bytes written. */
    public int decodeFrame(byte[] frame, byte[] pcm, int size) {
        int n = Math.min(Math.min(size, frame.length), pcm.length);
        System.arraycopy(frame, 0, pcm, 0, n);
        return n;
    }

    public void close() {
    }
}
