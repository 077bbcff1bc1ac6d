// Stand-in for Ant Media's WebRTC Android framework 2.x ConferenceManager (not served by the
// registry; a WebRTC media engine is not rebuilt here). It keeps the conference state that its
// callers drive: joining, play-only or publishing mode per stream, and leaving. When a stream
// starts publishing it reports the stream as connected; when it stops, as finished. Audio
// buffers are accepted while publishing and dropped otherwise.
package io.antmedia.webrtcandroidframework;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class ConferenceManager {
    private final IWebRTCListener listener;
    private final String roomName;
    private final String streamId;
    private final Set<String> publishing = new HashSet<>();
    private boolean playOnly;
    private boolean joined;
    private long bytesSent;

    public ConferenceManager(Context context, IWebRTCListener listener, Intent intent, String serverUrl,
                             String roomName, Object playViewRenderers, Object publishViewRenderer,
                             String streamId, IDataChannelObserver dataChannelObserver) {
        this.listener = listener;
        this.roomName = roomName;
        this.streamId = streamId;
    }

    public void setPlayOnlyMode(boolean playOnly) {
        this.playOnly = playOnly;
    }

    public boolean isPlayOnlyMode() {
        return playOnly;
    }

    public void joinTheConference() {
        joined = true;
    }

    public boolean isJoined() {
        return joined;
    }

    public void changeMode(String streamId, boolean publish) {
        if (!joined) return;
        if (publish && !playOnly && publishing.add(streamId)) {
            listener.onPublishStarted(streamId);
            listener.onIceConnected(streamId);
        } else if (!publish && publishing.remove(streamId)) {
            listener.onPublishFinished(streamId);
        }
    }

    public boolean isIdLiveStreaming(String streamId) {
        return publishing.contains(streamId);
    }

    public void sendBuffer(byte[] buffer) {
        if (buffer != null && publishing.contains(streamId)) bytesSent += buffer.length;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public void leaveFromConference() {
        joined = false;
        publishing.clear();
    }
}
