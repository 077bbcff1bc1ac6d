/*
 * Loads the app's native libraries once and builds one cached description of the device audio
 * output. getSystemAudioInfo starts from defaults and adopts the buffer size the platform reports;
 * it adopts the sample rate only when that rate is 48000. The method is synchronized, only the
 * first call uses its context, and every caller gets the same object. IKSystemAudioInfoUtils
 * clones it before making changes.
 */
package com.lannelor.ikarateam.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.lannelor.ikarateam.audio.IKSystemAudioInfo;

public class Utils {
    private static IKSystemAudioInfo systemAudioInfo;
    private static boolean loadedNativeLibrary;

    /**
     * Libraries load in order, "webrtc" and then "audio". The flag is set only after both succeed,
     * so after an UnsatisfiedLinkError the next call tries again.
     */
    public static void loadNativeLibrary() throws UnsatisfiedLinkError {
        synchronized (Utils.class) {
            if (!loadedNativeLibrary) {
                System.loadLibrary("webrtc");

                System.loadLibrary("audio");
                loadedNativeLibrary = true;
            }
        }
    }

    public static synchronized IKSystemAudioInfo getSystemAudioInfo(Context context) {
        if (systemAudioInfo != null) {
            return systemAudioInfo;
        }

        // Default value;
        systemAudioInfo = new IKSystemAudioInfo(1024, 44100, false);

        String samplerate = null;
        String buffersize = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            samplerate = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            buffersize = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
        }

        // A value that is not numeric leaves the 1024 default in place.
        if (buffersize != null) {
            try {
                systemAudioInfo.setBufferSize(Integer.parseInt(buffersize));

            } catch (NumberFormatException e) {
                e.printStackTrace();

            }

        }

        if (samplerate != null) {
            try {
                int sampleRate = Integer.parseInt(samplerate);
                // Only 48000 replaces the default. A reported rate of 44100 or 16000 keeps 44100
                // without resampling.
                if (sampleRate == 48000) {
                    systemAudioInfo.setSamplerate(sampleRate);
                    systemAudioInfo.setNeedResample(true);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Recording is always set to one channel and the music stream, whatever the platform
        // reported.
        systemAudioInfo.setRecordChannelCount(1);
        systemAudioInfo.setStreamType(AudioManager.STREAM_MUSIC);

        return systemAudioInfo;
    }


}
