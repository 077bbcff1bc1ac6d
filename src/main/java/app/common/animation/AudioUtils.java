package app.common.animation;

import android.content.Context;
import android.media.AudioManager;

import java.util.Date;

public class AudioUtils {
    public static short[] interpolatedSamples;
    public static short[] amplitudes;
    public static byte[] bytes;

    /**
     * Formats as mm:ss with minutes wrapping at 60. For example, 3,725,000 ms (62 min 5 s) gives
     * "02:05".
     */
    public static String convertMilisecond2String(int millis) {
        Integer sec = (millis / 1000) % 60;
        Integer min = (millis / 60000) % 60;
        StringBuilder sb = new StringBuilder();
        sb.append(min.intValue() < 10 ? "0" + min.toString() : min.toString());
        sb.append(":");
        sb.append(sec.intValue() < 10 ? "0" + sec.toString() : sec.toString());
        return sb.toString();
    }


    /**
     * Counts down from now to an epoch-millisecond target, and past targets give "00:00". For
     * example, 125 s left gives "02:05". Minutes are not capped, so 100 or more prints three
     * digits.
     */
    public static String convertMilisecond2StringWithDuration(long resetTimeOfSong) {
        int totalSecs = (int) ((resetTimeOfSong - new Date().getTime()) / 1000);
        int minutes = totalSecs / 60;
        if (minutes < 0) minutes = 0;
        int seconds = totalSecs - (minutes * 60);
        if (seconds < 0) seconds = 0;
        return (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }

    /**
     * Returns 48000 only when the output reports exactly 48000. A missing, unparsable or other
     * value gives 44100.
     */
    public static int getSampleRate(Context context) {
        int sampleRate = 44100;
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String sampleRateStr = audio.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        if (null != sampleRateStr) {
            try {
                int fs = Integer.parseInt(sampleRateStr);
                if (fs == 48000) sampleRate = 48000;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return sampleRate;
    }

    /**
     * Returns true exactly when getSampleRate would return 48000.
     */
    public static boolean getNeedResample(Context context) {
        boolean needResample = false;
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String sampleRateStr = audio.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        if (null != sampleRateStr) {
            try {
                int fs = Integer.parseInt(sampleRateStr);
                if (fs == 48000) needResample = true;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return needResample;
    }

    /**
     * Resamples by linear interpolation, so 4410 samples going from 44100 to 48000 become 4800.
     * The output array is static and resized when the output length changes. Later calls of the
     * same length overwrite and return that same array.
     */
    public static short[] interpolate(int from_Hz, int to_Hz, short[] pcmSamples) {
        // This returns the same array if no resample parameters were given (e.g no resampling)
         /* from_Hz is the frequency in Hz corresponding to the sample given in pcmSamples
         */
        if (from_Hz == to_Hz) {
            return pcmSamples;
        }
        int resamplesize = Math.round((float) pcmSamples.length / from_Hz * to_Hz);
        if (interpolatedSamples == null || interpolatedSamples.length != resamplesize) {
            interpolatedSamples = new short[resamplesize];
        }
        float multiplier = (float) resamplesize / pcmSamples.length;
        for (int x = 0; x < resamplesize; ++x) {
            final float idx_f = (float) x / multiplier;
            final int idx = (int) idx_f;
            final float idx_frac = idx_f - idx;
            // Past the end of the input, the last sample is repeated.
            final float right = (idx + 1 < pcmSamples.length) ? pcmSamples[idx + 1] : pcmSamples[pcmSamples.length - 1];
            final float left = pcmSamples[idx];
            final float resample = idx_frac * (right - left) + left;

            interpolatedSamples[x] = (short) resample;
        }
        return interpolatedSamples;
    }

    /**
     * Decodes 16-bit little-endian PCM; 16 bits gives mul 2, so 3528 bytes become 1764 samples.
     * The input and output arrays are static and resized when the length changes, so results of one
     * length share one buffer.
     */
    public static byte[] reSample(byte[] pcmSamples, int bitsPerSample, int fromSampleRate, int toSampleRate) {
        short[] amps;
        int mul = bitsPerSample / 8;
        int amplitudePointer = 0;
        if (amplitudes == null || amplitudes.length != pcmSamples.length / mul) {
            amplitudes = new short[pcmSamples.length / mul];
        }

        // little-endian 16-bit samples
        for (int index = 0; index < pcmSamples.length / mul; ++index) {
            short sample = 0;
            // Exactly two bytes are read per sample, whatever bitsPerSample says.
            for (int offset = 0; offset < 2; ++offset) {
                sample |= (short) ((pcmSamples[amplitudePointer++] & 0xFF) << (offset * 8));
            }
            amplitudes[index] = sample;
        }

        amps = interpolate(fromSampleRate, toSampleRate, amplitudes);
        if (bytes == null || bytes.length != amps.length * 2) {
            bytes = new byte[amps.length * 2];
        }
        // Writes samples back low byte first, matching the input order.
        for (int index = 0; index < amps.length; ++index) {
            bytes[index * 2] = (byte) (amps[index] & 0xFF);
            bytes[index * 2 + 1] = (byte) ((amps[index] >> 8) & 0xFF);
        }
        return bytes;
    }
}
