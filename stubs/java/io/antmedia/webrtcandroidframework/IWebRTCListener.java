// Stand-in for Ant Media's WebRTC Android framework 2.x (not served by the registry): the listener
// of a conference, with the callbacks that its callers implement.
package io.antmedia.webrtcandroidframework;

import de.tavendo.autobahn.WebSocket;
import java.util.ArrayList;

public interface IWebRTCListener {
    void onDisconnected(String streamId);
    void onPublishFinished(String streamId);
    void onPlayFinished(String streamId);
    void onPublishStarted(String streamId);
    void onPlayStarted(String streamId);
    void noStreamExistsToPlay(String streamId);
    void onError(String description, String streamId);
    void onSignalChannelClosed(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code, String streamId);
    void streamIdInUse(String streamId);
    void onIceConnected(String streamId);
    void onIceDisconnected(String streamId);
    void onTrackList(String[] tracks);
    void onBitrateMeasurement(String streamId, int targetBitrate, int videoBitrate, int audioBitrate);
    void onStreamInfoList(String streamId, ArrayList<StreamInfo> streamInfoList);
}
