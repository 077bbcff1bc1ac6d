/*
 * Process-wide holder for audio settings: the system stream type, the recorder channel count and
 * the OS SDK version. A nested holder class creates one instance lazily, so getInstance always
 * returns the same object. The getters carry @Keep, so code shrinking leaves them in place.
 */
package com.lannelor.ikarateam.audio.parms;

import android.media.AudioManager;

import androidx.annotation.Keep;

/**
 * 全局参数(单例)
 */
@Keep
public class GlobParam {

    private int mAudioStreamType = AudioManager.STREAM_MUSIC;//系统音频流,默认为STREAM_MUSIC
    private int recorderChannel = 1;
    /**
     * Stays 0 until setOSSdkVersion is called.
     */
    private int mOSSdkVersion;//安卓版本号

    public static GlobParam getInstance(){
        return InstanceHolder.instance;
    }
    /**
     * Loaded on the first getInstance call, which creates the single instance; class loading
     * guarantees this happens once.
     */
    private static class InstanceHolder{
        private static GlobParam instance = new GlobParam();
    }
    private GlobParam(){}

    @Keep
    public int getOSSdkVersion() {
        return mOSSdkVersion;
    }

    public void setOSSdkVersion(int OSSdkVersion) {
        this.mOSSdkVersion = OSSdkVersion;
    }

    @Keep
    public int getAudioStreamType() {
        return mAudioStreamType;
    }

    public void setAudioStreamType(int audioStreamType) {
        this.mAudioStreamType = audioStreamType;
    }

    @Keep
    public int getRecorderChannel() {
        return recorderChannel;
    }

    public void setRecorderChannel(int channel) {
        this.recorderChannel = channel;
    }

    @Override
    public String toString() {
        return "GlobParam{" +
                "mOSSdkVersion=" + mOSSdkVersion +
                ", recorderChannel=" + recorderChannel +
                ", mAudioStreamType=" + mAudioStreamType +
                '}';
    }
}
