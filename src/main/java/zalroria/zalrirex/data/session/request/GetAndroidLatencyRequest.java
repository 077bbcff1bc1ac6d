/*
 * Serializable report of device identity, build strings and audio settings, pairing each device
 * value with a current one.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class GetAndroidLatencyRequest implements Serializable {
    public String userId;
    public String buildId;

    public String model;
    public String manufacturer;

    public String versionRelease;


    public String platform;
    public String version;
    public String language;

    /**
     * These are boxed Longs, so any audio value left unset is carried as null, not 0.
     */
    public Long deviceChannelCount;
    public Long deviceStreamType;
    public Long deviceSampleRate;
    public  Long currentSampleRate;
    public  Long currentStreamType;
    public  Long bufferSize;
    public Long currentChannelCount;
}
