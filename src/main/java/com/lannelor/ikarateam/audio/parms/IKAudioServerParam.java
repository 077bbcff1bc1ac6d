/*
 * Parameters for opening an audio server: sample rate, channel count, buffer size, hardware
 * latency and the scene it runs in. Each setter returns the same object so calls chain, and the
 * static factory returns a fresh instance on every call.
 */
package com.lannelor.ikarateam.audio.parms;

import androidx.annotation.Keep;

/**
 * 打开server的数据类
 */
@Keep
public class IKAudioServerParam {

    /**
     * Callers receive these as ordinals through getServerType, so RECORDER is 0 and
     * DISTORTION_TEST is 6. Reordering or inserting entries changes those numbers.
     */
    public enum ServerType {
        RECORDER,       // 当前为录制模式
        PREVIEW,        // 当前为试听模式
        KTV,            // 当前为ktv
        LIVE,           // 当前为直播
        MIXER,          // 当前为合成
        LATENCY_TEST,   // 当前为延时测试
        DISTORTION_TEST,// 当前为失真测试
    }
    private int samplerate;         // 采样率
    private int channelCount;       // 声道数
    private int bufferSize;         // 声卡缓冲区大小
    private int hardwareLatency;    // 声卡的硬件延时
    private ServerType serverType;  // 当前调用场景的枚举类型
    public static IKAudioServerParam getIKAudioServerParam(){
        return new IKAudioServerParam();
    }

    @Keep
    public int getSamplerate() {
        return samplerate;
    }

    public IKAudioServerParam setSamplerate(int samplerate) {
        this.samplerate = samplerate;
        return this;
    }

    @Keep
    public int getChannelCount() {
        return channelCount;
    }

    public IKAudioServerParam setChannelCount(int channelCount) {
        this.channelCount = channelCount;
        return this;
    }

    @Keep
    public int getBufferSize() {
        return bufferSize;
    }

    public IKAudioServerParam setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    @Keep
    public int getHardwareLatency() {
        return hardwareLatency;
    }

    public IKAudioServerParam setHardwareLatency(int hardwareLatency) {
        this.hardwareLatency = hardwareLatency;
        return this;
    }

    @Keep
    public int getServerType() {
        // setServerType must be called first, since a null type makes this throw
        // NullPointerException; for KTV the result is 2.
        return serverType.ordinal();
    }

    public IKAudioServerParam setServerType(ServerType serverType) {
        this.serverType = serverType;
        return this;
    }
}
