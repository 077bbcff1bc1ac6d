/*
 * Converts interleaved 16-bit little-endian PCM bytes to scaled floats and back, and sums two
 * float blocks sample by sample.
 */
package app.audio;

public class AudioSamples {
    /**
     * Masking both bytes with 0xff stops sign extension, so lower 0x34 and upper 0x12 give 0x1234.
     */
    public static short byteToShortLE(byte lower, byte upper) {
        return (short) ((lower & 0xff) | ((upper & 0xff) << 8));
    }

    /**
     * Reads two bytes per output float, so data needs at least 2 * sample.length bytes; gain is
     * volume raised to 1.6666, so 0.5 gives about 0.315.
     */
    public static void convertBytesToFloats(byte[] data, float[] sample, float volume) {
        if (data != null) {
            for (int i = 0; i < sample.length; i++) {
                sample[i] = (float) byteToShortLE(data[2 * i], data[2 * i + 1])
                        * (float) Math.pow(volume, 1.6666) / 32768.0f;
            }
        }
    }

    public static void convertFloatsToBytes(float[] sample, byte[] data) {
        if (data != null) {
            for (int i = 0; i < sample.length; i++) {
                // Values outside -1..1 are clamped, so 1.0f gives 32768, which is stored as 32767.
                int sample1 = (int) (sample[i] * 32768.0f);
                if (sample1 > Short.MAX_VALUE) {
                    sample1 = Short.MAX_VALUE;
                }
                if (sample1 < Short.MIN_VALUE) {
                    sample1 = Short.MIN_VALUE;
                }
                short sampleS = (short) sample1;
                data[2 * i] = (byte) sampleS;
                data[2 * i + 1] = (byte) (sampleS >> 8);
            }
        }
    }

    /**
     * Mixes two sample arrays together into a new array.
     */
    public static float[] mixFloatBuffers(float[] a, float[] b) {
        // b must be at least as long as a.
        final float[] result = new float[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = a[i] + b[i];
        }
        return result;
    }
}
