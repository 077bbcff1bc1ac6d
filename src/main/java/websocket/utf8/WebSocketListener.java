/*
 * Callback interface for WebSocket events: opening, text, binary and raw-text messages, and
 * closing with a cause and a reason.
 */
package websocket.utf8;

/**
 * Callbacks for events on a WebSocket connection
 */
public interface WebSocketListener {

    void onOpen();

    void onTextMessage(String message);

    void onBinaryMessage(byte[] data);

    void onRawTextMessage(byte[] payload);

    void onClose(CloseCode code, String reason);

    /**
     * Category of cause passed to onClose together with the reason string.
     */
    enum CloseCode {
        NORMAL,
        CANNOT_CONNECT,
        CONNECTION_LOST,
        PROTOCOL_ERROR,
        INTERNAL_ERROR,
        SERVER_ERROR,
        RECONNECT
    }
}
