/*
 * Result of a finished recording: the number of valid lyric sentences sung and the mix module's
 * live vocal gain, both defaulting to zero. It is Serializable, so it can be written as a
 * serialized object.
 */
package com.lannelor.ikarateam.audio.parms;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 录制结束时的结果数据类对象
 */
@Keep
public class IKFinishResult implements Serializable {
    private int singedValidSentenceNum;    //录制的有效歌词句数
    private float audioVoiceGain;          //混音模块人声实时增益

    public int getSingedValidSentenceNum() {
        return singedValidSentenceNum;
    }

    @Keep
    public void setSingedValidSentenceNum(int singedValidSentenceNum) {
        this.singedValidSentenceNum = singedValidSentenceNum;
    }

    public float getAudioVoiceGain() {
        return audioVoiceGain;
    }

    public void setAudioVoiceGain(float audioVoiceGain) {
        this.audioVoiceGain = audioVoiceGain;
    }

    @Override
    public String toString() {
        return "IKFinishResult{" +
                ", audioVoiceGain=" + audioVoiceGain +
                ", singedValidSentenceNum=" + singedValidSentenceNum +
                '}';
    }
}
