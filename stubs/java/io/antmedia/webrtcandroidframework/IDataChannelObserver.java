// Stand-in for Ant Media's WebRTC Android framework 2.x (not served by the registry): data channel
// callbacks.
package io.antmedia.webrtcandroidframework;

import org.webrtc.DataChannel;

public interface IDataChannelObserver {
    void onBufferedAmountChange(long previousAmount, String dataChannelLabel);
    void onStateChange(DataChannel.State state, String dataChannelLabel);
    void onMessage(String streamId, DataChannel.Buffer buffer, String dataChannelLabel);
    void onMessageSent(DataChannel.Buffer buffer, boolean successful);
}
