// Stand-in for the autobahn WebSocket types that Ant Media's framework 2.x hands to
// IWebRTCListener.onSignalChannelClosed (not served by the registry).
package de.tavendo.autobahn;

public interface WebSocket {
    interface WebSocketConnectionObserver {
        enum WebSocketCloseNotification {
            NORMAL, CANNOT_CONNECT, CONNECTION_LOST, PROTOCOL_ERROR, INTERNAL_ERROR, SERVER_ERROR, RECONNECT
        }
    }
}
