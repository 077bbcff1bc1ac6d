package app.net.karaoke.rpc.request;

import java.io.Serializable;

/**
 * This class is used to store some basic audio device information of user.
 */
public class AudioDeviceInfo implements Serializable {

    public String userId;
    public String version;
    public String versionRelease;
    public String manufacturer;
    public String model;
    public String buildId;
    public String platform;
    public String language;
    public Long currentStreamType;
    public Long currentSampleRate;
    public Long currentChannelCount;
    public Long bufferSize;

    public Long deviceSampleRate;

    public Long deviceChannelCount;
    public Long deviceStreamType;
}
