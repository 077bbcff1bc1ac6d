/*
 * Keeps one cached, adjustable copy of the device audio settings. On first access it clones the
 * shared object from Utils.getSystemAudioInfo and applies stored overrides: the server sample rate
 * unless it is -1, the record channel count and the stream type. The setters go through the
 * getter, so they build the copy if needed and then change only that copy, leaving the shared base
 * untouched.
 */
package com.lannelor.ikarateam.utils;

import com.lannelor.ikarateam.audio.IKSystemAudioInfo;

import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class IKSystemAudioInfoUtils {
    private static IKSystemAudioInfo smSysmteAudioInfo;

    public static IKSystemAudioInfo getSmSystemAudioInfo() {
        if (smSysmteAudioInfo != null) {
            return smSysmteAudioInfo;


        }

        // Cloning keeps the overrides below from altering the object that Utils caches and
        // compares against later.
        smSysmteAudioInfo = Utils.getSystemAudioInfo(MyApplication.activity).clone();
        int sampleRate = SharedPreferencesUtils.getSharedPreferencesUtils().getSamplerateFromServer();

        if (sampleRate != -1) {
            setSampleRateForIKSystemAudioInfo(smSysmteAudioInfo, sampleRate);

        }

        smSysmteAudioInfo.setRecordChannelCount(SharedPreferencesUtils.getSharedPreferencesUtils().getAudioRecoderChannelCount());
        smSysmteAudioInfo.setStreamType(SharedPreferencesUtils.getSharedPreferencesUtils().getAudioStreamType());


        return smSysmteAudioInfo;


    }

    public static void setSampleRate(int sampleRate) {
        setSampleRateForIKSystemAudioInfo(getSmSystemAudioInfo(), sampleRate);
    }

    public static void setChannelCount(int channelCount) {
        getSmSystemAudioInfo().setRecordChannelCount(channelCount);

    }

    public static void setStreamType(int streamType) {
        getSmSystemAudioInfo().setStreamType(streamType);

    }

    /**
     * Zero or negative rates change nothing. Resampling is flagged for any rate other than 44100.
     * The buffer size comes from the device only when the rate equals the device base rate: with a
     * base of 48000, a rate of 48000 takes the device buffer size, while 16000 gets 1024.
     */
    private static void setSampleRateForIKSystemAudioInfo(IKSystemAudioInfo dstSysmteAudioInfo, int sampleRate) {
        if (sampleRate > 0) {
            if (sampleRate != 44100) {
                dstSysmteAudioInfo.setNeedResample(true);


            } else {
                dstSysmteAudioInfo.setNeedResample(false);

            }

            dstSysmteAudioInfo.setSamplerate(sampleRate);

            // This is the uncloned base from Utils, so the comparison uses the device's own rate
            // and not earlier overrides.
            IKSystemAudioInfo audioInfo = Utils.getSystemAudioInfo(MyApplication.activity);

            if (sampleRate == audioInfo.getSamplerate()) {
                dstSysmteAudioInfo.setBufferSize(audioInfo.getBufferSize());

            } else {
                dstSysmteAudioInfo.setBufferSize(1024);

            }

        }

    }
}
