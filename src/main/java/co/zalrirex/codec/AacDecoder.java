package co.zalrirex.codec;

/**
 * Decodes frames made by AacEncoder (ADTS with a mu-law payload, see there) back to PCM; a frame
 * without an ADTS header is taken as 16-bit PCM.
 */
public class AacDecoder {

    public int init() {
        return 0;
    }

    /** Decodes size bytes of frame into pcm; returns the PCM bytes written. */
    public int decodeFrame(byte[] frame, byte[] pcm, int size) {
        size = Math.min(size, frame.length);
        int length = AacEncoder.frameLength(frame, 0, size);
        if (length < 0) {
            int n = Math.min(size, pcm.length);
            System.arraycopy(frame, 0, pcm, 0, n);
            return n;
        }
        int samples = Math.min(length - AacEncoder.HEADER, pcm.length / 2);
        for (int i = 0; i < samples; i++) {
            short s = AacEncoder.linear(frame[AacEncoder.HEADER + i]);
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return samples * 2;
    }

    public void close() {
    }
}
