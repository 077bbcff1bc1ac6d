/*
 * Serializable stream settings, all held as nullable Long values: channel count, video width and
 * height, sample rate, two earback values, two latency values and a stream type.
 */
package app.model.data;

import java.io.Serializable;

public class StreamConfig implements Serializable {
    public Long channelCount;
    public Long videoWidth;
    public Long sampleRate;
    public Long earback;
    public Long videoHeight;
    public Long featureEarback;
    public Long latencyDefault;
    public Long latencyPlug;
    public Long streamType;
}
