// Local stand-in for the live-room stream server that app.stream.player.StreamClient connects to
// (liveRoom.domain:port). It speaks the client's frames: a 2-byte big-endian length, then a type
// byte; type 0 carries a JSON request ({"method","params":{"action","streamName",...}}), type 1
// an audio frame (8-byte timestamp, then AAC). A connection that asks for RECEIVE gets the audio
// that the SEND/MC connection of the same stream name sends (type 1, AAC without the timestamp);
// every request is answered with a type-0 JSON StreamBitrateInfo for that stream. Runs on
// 127.0.0.1 on a free port; started by tests and the start command.
package server.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveStreamServer {
    private final ServerSocket serverSocket;
    private final Map<String, List<Connection>> receivers = new ConcurrentHashMap<>();
    private final List<String> actions = new CopyOnWriteArrayList<>();

    public LiveStreamServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "live-stream-server");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The actions received so far, as "action:streamName", in order. */
    public List<String> getActions() {
        return actions;
    }

    public int receiverCount(String streamName) {
        List<Connection> list = receivers.get(streamName);
        return list == null ? 0 : list.size();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Connection connection = new Connection(serverSocket.accept());
                Thread t = new Thread(connection, "live-stream-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private class Connection implements Runnable {
        private final Socket socket;
        private final DataOutputStream out;
        private String sendingStream;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    int length = in.readUnsignedShort();
                    byte[] frame = new byte[length];
                    in.readFully(frame);
                    if (length == 0) continue;
                    if (frame[0] == 0) onRequest(new String(frame, 1, length - 1, StandardCharsets.UTF_8));
                    else if (frame[0] == 1 && length > 9) onAudio(Arrays.copyOfRange(frame, 9, length));
                }
            } catch (IOException e) {
                receivers.values().forEach(list -> list.remove(this));
            }
        }

        private void onRequest(String json) throws IOException {
            JsonObject params = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("params");
            String action = first(params, "action");
            String stream = first(params, "streamName");
            if (action == null || stream == null) return;
            actions.add(action + ":" + stream);
            switch (action) {
                case "RECEIVE":
                    List<Connection> list = receivers.computeIfAbsent(stream, k -> new CopyOnWriteArrayList<>());
                    if (!list.contains(this)) list.add(this);
                    break;
                case "STOPRECEIVE":
                    receivers.getOrDefault(stream, new CopyOnWriteArrayList<>()).remove(this);
                    break;
                case "SEND":
                case "MC":
                    sendingStream = stream;
                    break;
                case "STOPSEND":
                    sendingStream = null;
                    break;
                default:
                    break;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("streamId", stream);
            write((byte) 0, reply.toString().getBytes(StandardCharsets.UTF_8));
        }

        private void onAudio(byte[] aac) {
            if (sendingStream == null) return;
            for (Connection receiver : receivers.getOrDefault(sendingStream, new CopyOnWriteArrayList<>())) {
                if (receiver == this) continue;
                try {
                    receiver.write((byte) 1, aac);
                } catch (IOException ignored) {
                    receivers.get(sendingStream).remove(receiver);
                }
            }
        }

        private synchronized void write(byte type, byte[] body) throws IOException {
            out.writeShort(body.length + 1);
            out.writeByte(type);
            out.write(body);
            out.flush();
        }
    }

    private static String first(JsonObject params, String key) {
        if (params == null || !params.has(key)) return null;
        JsonArray values = params.getAsJsonArray(key);
        return values.size() == 0 ? null : values.get(0).getAsString();
    }
}
