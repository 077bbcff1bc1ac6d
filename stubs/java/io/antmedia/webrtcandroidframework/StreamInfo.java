// Stand-in for Ant Media's WebRTC Android framework 2.x (not served by the registry): a stream's
// resolution and bitrates.
package io.antmedia.webrtcandroidframework;

public class StreamInfo {
    public int width;
    public int height;
    public int videoBitrate;
    public int audioBitrate;
}
