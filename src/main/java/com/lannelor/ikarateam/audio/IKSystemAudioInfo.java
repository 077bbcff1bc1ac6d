package com.lannelor.ikarateam.audio;

/**
 * audio parameters of audio device
 */

public class IKSystemAudioInfo {
    private int bufferSize;                 //audio buffer size
    private int samplerate;                 //audio device samplerate
    private boolean isNeedResample;         //true -> need resample
    private int recordChannelCount;         //the channel of audio runtime
    private int streamType;      //stream type of audio runtime
    /**
     * Defaults to 0, and the other fields default to 0 or false when no setter is called.
     */
    private int adaptationType = 0;

    public IKSystemAudioInfo() {
    }

    /**
     * Leaves recordChannelCount, streamType and adaptationType at 0. Callers that read them, such
     * as ZalrirexRecorderNew.prepare, must set them separately.
     */
    public IKSystemAudioInfo(int bufferSize, int samplerate, boolean isNeedResample) {
        this.bufferSize = bufferSize;
        this.samplerate = samplerate;
        this.isNeedResample = isNeedResample;
    }


    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * set audio device buffer size
     *
     * @param bufferSize: audio buffer size
     */
    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getSamplerate() {
        return samplerate;
    }


    /**
     * set audio device samplerate.
     *
     * @param samplerate: audio device samplerate
     */
    public void setSamplerate(int samplerate) {
        this.samplerate = samplerate;
    }

    public boolean getNeedResample() {
        return isNeedResample;
    }

    /**
     * set whether the device needs to resample.
     *
     * @param needResample true-> need resample.
     */
    public void setNeedResample(boolean needResample) {
        isNeedResample = needResample;
    }

    public int getRecordChannelCount() {
        return recordChannelCount;
    }

    /**
     * the channel of audio runtime.
     *
     * @param recordChannelCount 声道个数
     */
    public void setRecordChannelCount(int recordChannelCount) {
        this.recordChannelCount = recordChannelCount;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getAdaptationType() {
        return adaptationType;
    }

    public void setAdaptationType(int audioType) {
        this.adaptationType = audioType;
    }

    /**
     * Builds a new instance field by field instead of calling Object.clone, since the class does
     * not implement Cloneable. Any field added to the class must also be copied here, or clones
     * will silently reset it to its default.
     */
    public IKSystemAudioInfo clone() {
        IKSystemAudioInfo audioInfo = new IKSystemAudioInfo();
        audioInfo.setSamplerate(samplerate);
        audioInfo.setNeedResample(isNeedResample);
        audioInfo.setRecordChannelCount(recordChannelCount);
        audioInfo.setStreamType(streamType);
        audioInfo.setBufferSize(bufferSize);
        audioInfo.setAdaptationType(adaptationType);
        return audioInfo;
    }

    @Override
    public String toString() {
        return "IMMSystemAudioInfo{" +
                "bufferSize=" + bufferSize +
                ", samplerate=" + samplerate +
                ", isNeedResample=" + isNeedResample +
                ", recordChannelCount=" + recordChannelCount +
                ", streamType=" + streamType +
                ", adaptationType=" + adaptationType +
                '}';
    }
}
