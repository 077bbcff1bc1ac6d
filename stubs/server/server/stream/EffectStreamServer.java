// Local stand-in for the effect-preview stream server that co.zalrirex.stream.StreamPlayer (and the
// SDK's app.stream.player.StreamPlayer) talks to (on 9090 of the app's server host; here a free localhost port, named by the system property
// "karaoke.stream" = "127.0.0.1:PORT", which LocalServer.start() sets). It speaks the client's
// frames: requests are a 2-byte big-endian length and a JSON Request whose "parameters" hold the
// request (Base64, as DigitalSignature2 signs it); answers are a 2-byte length, a type byte and the
// data: type 0 a JSON StreamResponse, type 2 an audio packet (8-byte frame position, 8-byte
// effects hash, then one frame as AacEncoder makes it from 1024 stereo 16-bit frames: about 2 KB).
// The clients copy what each socket read brings into a 40 KB ring and drop what does not fit, after
// which they read a wrong frame length (NegativeArraySizeException on their receive thread, which
// then takes no more requests): the packets are paced, so that a receive thread that falls behind
// for a moment finds less waiting than its ring holds.
// CREATE decodes the beat (a local path, or a file the local server keeps) and the vocal, answers READY, mixes
// them at the effects' beat and vocal volumes and streams the mix from frame 0; UPDATE restarts it
// at the given frame with the new effects; PAUSE stops sending; DESTROY ends the stream.
package server.stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import co.zalrirex.codec.AacEncoder;
import co.zalrirex.codec.AacFileDecoder;
import co.zalrirex.codec.MP3Decoder;
import server.LocalServer;

public final class EffectStreamServer {
    private static ServerSocket serverSocket;

    private EffectStreamServer() {
    }

    /** Starts the server once; returns "127.0.0.1:PORT" and sets karaoke.stream to it. */
    public static synchronized String start() {
        if (serverSocket == null) {
            try {
                serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Thread accept = new Thread(() -> {
                while (!serverSocket.isClosed()) {
                    try {
                        Socket socket = serverSocket.accept();
                        Thread t = new Thread(() -> new Connection(socket).run(), "effect-stream");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "effect-stream-server");
            accept.setDaemon(true);
            accept.start();
        }
        String address = "127.0.0.1:" + serverSocket.getLocalPort();
        System.setProperty("karaoke.stream", address);
        return address;
    }

    private static final class Connection {
        private final Socket socket;
        private DataOutputStream out;
        private short[] mix = new short[0];
        private volatile int generation;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (Socket s = socket) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                out = new DataOutputStream(s.getOutputStream());
                while (true) {
                    int length = in.readUnsignedShort();
                    byte[] body = new byte[length];
                    in.readFully(body);
                    JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    JsonObject params = request.getAsJsonObject("params");
                    String action = first(params, "action");
                    String parameters = first(params, "parameters");
                    JsonObject data = parameters == null ? new JsonObject()
                            : JsonParser.parseString(LocalServer.decodeParameters(parameters)).getAsJsonObject();
                    if ("DESTROY".equals(action)) {
                        generation++;
                        status("OK", "DESTROYED");
                        return;
                    } else if ("PAUSE".equals(action)) {
                        generation++;
                        status("OK", "PAUSED");
                    } else if ("CREATE".equals(action)) {
                        try {
                            mix = mix(data);
                        } catch (Exception e) {
                            status("ERROR", "Cannot read the beat: " + e.getMessage());
                            continue;
                        }
                        status("READY", "CREATED");
                        send(0, hash(data));
                    } else if ("UPDATE".equals(action)) {
                        long position = data.has("position") ? data.get("position").getAsLong() : 0;
                        if (position >= 0) send(position, hash(data));
                        status("OK", "UPDATED");
                    } else {
                        status("OK", action);
                    }
                }
            } catch (IOException e) {
                generation++;
            }
        }

        private static String first(JsonObject params, String name) {
            if (params == null || !params.has(name)) return null;
            JsonArray values = params.getAsJsonArray(name);
            return values.size() == 0 ? null : values.get(0).getAsString();
        }

        private static long hash(JsonObject data) {
            JsonObject effects = data.getAsJsonObject("effects");
            return effects != null && effects.has("hashCode") ? effects.get("hashCode").getAsLong() : 0;
        }

        /** Beat and vocal (16-bit stereo, 44100 Hz) summed at their volumes in percent. */
        private static short[] mix(JsonObject data) throws Exception {
            JsonObject effects = data.getAsJsonObject("effects");
            int beatVolume = effects != null && effects.has("beatVolume") ? effects.get("beatVolume").getAsInt() : 80;
            int vocalVolume = effects != null && effects.has("vocalVolume") ? effects.get("vocalVolume").getAsInt() : 80;
            short[] beat = decodeBeat(local(data.get("beatUrl").getAsString()));
            short[] vocal = new short[0];
            if (data.has("vocalUrl") && !data.get("vocalUrl").isJsonNull()) {
                AacFileDecoder decoder = new AacFileDecoder();
                decoder.open(local(data.get("vocalUrl").getAsString()), 1024);
                vocal = read(decoder::decode, decoder.length());
            }
            short[] out = new short[Math.max(beat.length, vocal.length)];
            for (int i = 0; i < out.length; i++) {
                int s = (i < beat.length ? beat[i] * beatVolume : 0) / 100 + (i < vocal.length ? vocal[i] * vocalVolume : 0) / 100;
                out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
            }
            return out;
        }

        private static short[] decodeBeat(File file) throws IOException {
            MP3Decoder decoder = new MP3Decoder();
            if (decoder.open(file, 44100, 2) != 0) throw new IOException(file.getName());
            return read(decoder::decode, decoder.lengthSample());
        }

        private interface Decode {
            int decode(byte[] buffer);
        }

        private static short[] read(Decode decoder, int frames) {
            short[] samples = new short[frames * 2];
            byte[] buffer = new byte[4096];
            int pos = 0, n;
            while ((n = decoder.decode(buffer)) > 0 && pos < samples.length) {
                ByteBuffer b = ByteBuffer.wrap(buffer, 0, n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                while (b.remaining() >= 2 && pos < samples.length) samples[pos++] = b.getShort();
            }
            return samples;
        }

        /** A path on this machine, or a file that the local server keeps (its URL), copied to a temp file. */
        private static File local(String url) throws IOException {
            if (!url.startsWith("http")) return new File(url);
            File file = File.createTempFile("stream", ".bin");
            try (java.io.InputStream in = new java.net.URL(url).openStream(); FileOutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            return file;
        }

        /** Streams 1024-frame packets from the frame position until the next request changes the stream. */
        private void send(long position, long hash) {
            int mine = ++generation;
            short[] samples = mix;
            Thread t = new Thread(() -> {
                AacEncoder encoder = new AacEncoder();
                encoder.init(128000, 44100, 2);
                byte[] aac = new byte[encoder.getBufferSize()];
                try {
                    for (long frame = position - position % 1024; frame * 2 < samples.length && mine == generation; frame += 1024) {
                        ByteBuffer pcm = ByteBuffer.allocate(4096).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                        for (int i = 0; i < 2048 && frame * 2 + i < samples.length; i++) pcm.putShort(samples[(int) (frame * 2 + i)]);
                        int length = encoder.encodeFrame(pcm.array(), aac);
                        frame(2, ByteBuffer.allocate(16 + length).putLong(frame).putLong(hash).put(aac, 0, length).array());
                        Thread.sleep(10); // about 200 KB/s, twice as fast as playback
                    }
                } catch (IOException | InterruptedException e) {
                    generation++;
                }
            }, "effect-stream-send");
            t.setDaemon(true);
            t.start();
        }

        private void status(String status, String message) throws IOException {
            JsonObject response = new JsonObject();
            response.addProperty("status", status);
            response.addProperty("message", message);
            frame(0, response.toString().getBytes(StandardCharsets.UTF_8));
        }

        private synchronized void frame(int type, byte[] data) throws IOException {
            out.writeShort(data.length + 1);
            out.writeByte(type);
            out.write(data);
            out.flush();
        }
    }
}
