/*
 * Holds an audio file's duration, sample rate, channel count and bitrate. All four start at zero
 * and are filled through setters. Only the getters carry @Keep, so shrinking keeps them while the
 * setters stay unmarked.
 */
package com.lannelor.ikarateam.audio.parms;

import androidx.annotation.Keep;

/**
 * 获取音频文件的各项参数对象
 */
@Keep
public class IKAudioInfo {
    private double duration;
    private int samplerate;
    private int channels;
    private int bitrate;

    @Keep
    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    @Keep
    public int getSamplerate() {
        return samplerate;
    }

    public void setSamplerate(int samplerate) {
        this.samplerate = samplerate;
    }

    @Keep
    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    @Keep
    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Prints all four fields as stored, so any value never set shows as zero.
     */
    @Override
    public String toString() {
        return "IKAudioInfo{" +
                "duration=" + duration +
                ", samplerate=" + samplerate +
                ", channels=" + channels +
                ", bitrate=" + bitrate +
                '}';
    }
}
