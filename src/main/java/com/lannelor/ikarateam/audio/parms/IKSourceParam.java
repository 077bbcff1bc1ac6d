/*
 * Describes one audio source for a recording: file path, start time, prelude time, total duration
 * and a decrypt flag. Each setter returns this, so a source is built in one chain starting from
 * build(), which makes a new instance on every call.
 */
package com.lannelor.ikarateam.audio.parms;

import java.io.Serializable;

/**
 * 录制中的音频资源参数类
 */

public class IKSourceParam implements Serializable {
    private String path;                        // 地址
    private long startTime;                     // 开始时间
    private long preludeTime;                   // 前奏时长,不小于开始时间
    private long duration;                      // 总时长
    private boolean isNeedDecrypt;              // 是否需要解密

    public static IKSourceParam build() {
        return new IKSourceParam();
    }

    public String getPath() {
        return path;
    }

    public IKSourceParam setPath(String path) {
        this.path = path;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public IKSourceParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getPreludeTime() {
        // Raises the prelude to startTime when it is smaller and writes the clamped value back.
        // Start 3000 with prelude 1000 returns 3000 and stores 3000; prelude 5000 stays 5000.
        return preludeTime < startTime ? (preludeTime = startTime) : preludeTime;
    }

    public IKSourceParam setPreludeTime(long preludeTime) {
        this.preludeTime = preludeTime;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public IKSourceParam setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public boolean isNeedDecrypt() {
        return isNeedDecrypt;
    }

    public IKSourceParam setNeedDecrypt(boolean needDecrypt) {
        isNeedDecrypt = needDecrypt;
        return this;
    }

    /**
     * Prints the raw preludeTime field, so it can show a value below startTime until
     * getPreludeTime has clamped it.
     */
    @Override
    public String toString() {
        return "IKSourceParam{" +
                "path='" + path + '\'' +
                ", startTime=" + startTime +
                ", preludeTime=" + preludeTime +
                ", duration=" + duration +
                ", isNeedDecrypt=" + isNeedDecrypt +
                '}';
    }
}
