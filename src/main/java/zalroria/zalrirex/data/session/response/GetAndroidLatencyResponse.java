/*
 * Serializable audio device settings such as default and plug latencies, sample rate, stream type
 * and channel count; boxed values stay null when missing.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class GetAndroidLatencyResponse implements Serializable {
    public Long latencyDefault;
    public Long latencyPlug;
    public Long sampleRate;
    public Long earback;
    public Long streamType;
    public Long featureEarback;
    public Long channelCount;
}
