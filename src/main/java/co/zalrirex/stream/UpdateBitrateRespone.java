/*
 * Control reply read by LiveStreamPlayer; a non-null bitrate rebuilds its encoder.
 */
package co.zalrirex.stream;

public class UpdateBitrateRespone {
    public Long bitrate;
    public String streamId;
    public String facebookId;

}
