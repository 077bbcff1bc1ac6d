/*
 * Cached audio latency values: one for headphones plugged in, one default and one hardware
 * latency, plus the time of the last update. The three-argument constructor stamps the current
 * time, while the no-argument one leaves it 0. Values change through setters, except
 * hardwareLatency, which is fixed at construction.
 */
package com.lannelor.ikarateam.audio.parms;

import java.util.Date;

/**
 * 音频延时实体
 */

public class LatencyInfo {
    private int latencyPlug;                    //插上耳机时的延时
    private int latencyDefault;                 //未插耳机默认
    private int hardwareLatency;
    private long lastUpdateTime;                // 缓存最后更新时间

    public LatencyInfo() {
        this.latencyPlug = 0;
        this.latencyDefault = 0;
        this.hardwareLatency = 0;
    }

    public LatencyInfo(int latencyPlug, int latencyDefault, int hardwareLatency) {
        this.latencyPlug = latencyPlug;
        this.latencyDefault = latencyDefault;
        this.hardwareLatency = hardwareLatency;
        // Milliseconds since the Unix epoch, the same scale as System.currentTimeMillis().
        this.lastUpdateTime = new Date().getTime();
    }

    public int getLatencyPlug() {
        return latencyPlug;
    }

    public int getHardwareLatency() {
        return this.hardwareLatency;
    }

    public void setLatencyPlug(int latencyPlug) {
        this.latencyPlug = latencyPlug;
    }

    public int getLatencyDefault() {
        return latencyDefault;
    }

    public void setLatencyDefault(int latencyDefault) {
        this.latencyDefault = latencyDefault;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * setLatencyPlug and setLatencyDefault do not touch this stamp; only this setter and the
     * three-argument constructor set it.
     */
    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public String toString() {
        return "LatencyInfo{" +
                "latencyPlug=" + latencyPlug +
                ", latencyDefault=" + latencyDefault +
                ", hardwareLatency=" + hardwareLatency +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }
}
