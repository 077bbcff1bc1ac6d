/*
 * Holds three int latency values (plug, default, hardware) and the time they were last set. The
 * no-argument constructor zeroes the three latencies and leaves lastUpdateTime at 0. The
 * three-argument constructor stamps the current time. The Parcel constructor reads plug, default
 * and update time in that order. hardwareLatency can only be set through the three-argument
 * constructor.
 */
package app.model;

import android.os.Parcel;

import java.util.Date;

public class LatencyInfo {
    public LatencyInfo() {
        latencyPlug = 0;
        latencyDefault = 0;
        hardwareLatency = 0;
    }

    public LatencyInfo(int latencyPlug, int latencyDefault, int hardwareLatency) {
        this.latencyPlug = latencyPlug;
        this.latencyDefault = latencyDefault;
        this.hardwareLatency = hardwareLatency;
        // new Date().getTime() gives milliseconds since the epoch.
        this.lastUpdateTime = new Date().getTime();
    }

    /**
     * Constructor to use when re-constructing object
     * from a parcel
     *
     * @param in a parcel from which to read this object
     */
    public LatencyInfo(Parcel in) {
        // The reads must follow the parcel's write order exactly: int, int, then long.
        // hardwareLatency is not read and stays 0.
        latencyPlug = in.readInt();
        latencyDefault = in.readInt();
        lastUpdateTime = in.readLong();
    }
    private int latencyPlug;
    private int latencyDefault;
    private int hardwareLatency;
    private long lastUpdateTime;

    public int getHardwareLatency() {
        return hardwareLatency;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getLatencyDefault() {
        return latencyDefault;
    }

    public int getLatencyPlug() {
        return latencyPlug;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLatencyDefault(int latencyDefault) {
        this.latencyDefault = latencyDefault;
    }

    public void setLatencyPlug(int latencyPlug) {
        this.latencyPlug = latencyPlug;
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
