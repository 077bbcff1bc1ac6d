package com.google.sample.oboe.liveEffect;

import android.content.Context;
import android.media.AudioManager;

import co.zalrirex.room.GetMicrophoneData;

/**
 * JNI face of the native live-room audio engine (library "liveEffect"): it plays the beat WAV,
 * mixes the microphone with ear-back, reverb and volumes, and hands the captured PCM to the
 * GetMicrophoneData listener. Positions and durations are in milliseconds.
 */
public class LiveEffectEngine {
    static {
        System.loadLibrary("liveEffect");
    }

    public static native boolean create();

    public static native boolean isAAudioSupported();

    public static native boolean isAAudioRecommended();

    public static native boolean setAPI(int apiType);

    public static native void setEarBack(boolean isOn);

    public static native void setReverb(int reverb);

    public static native void setVocalVolume(int volume);

    public static native void setBeatVolume(int volume);

    public static native void setBeatPath(String path);

    public static native void setDelay(int delay);

    public static native boolean start();

    public static native void stop();

    public static native void resetRing();

    public static native int getPosition();

    public static native int getDuration();

    public static native void destroy();

    static native void native_setDefaultStreamValues(int defaultSampleRate, int defaultFramesPerBurst, GetMicrophoneData listener);

    /**
     * Passes the device's native output rate and burst size to the engine, with the listener that
     * receives the captured microphone data.
     */
    public static void setDefaultStreamValues(Context context, GetMicrophoneData listener) {
        AudioManager myAudioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String sampleRateStr = myAudioMgr.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        String framesPerBurstStr = myAudioMgr.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
        int defaultSampleRate = sampleRateStr != null ? Integer.parseInt(sampleRateStr) : 48000;
        int defaultFramesPerBurst = framesPerBurstStr != null ? Integer.parseInt(framesPerBurstStr) : 192;
        native_setDefaultStreamValues(defaultSampleRate, defaultFramesPerBurst, listener);
    }
}
