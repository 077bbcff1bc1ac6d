/*
 * Runs StreamPlayer against LocalServer. pcmFile writes one second of constant beat and vocal
 * samples, the player connects, and creatStream asks for a SOLO preview. Each test then watches
 * the listener for the highest buffered packet index. The first test also needs the CREATED status
 * and reads one mixed sample back from the PCM file. The second starts from effects that already
 * carry a hash code and uses a proxy listener.
 */
package co.zalrirex.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import server.LocalServer;
import zalroria.zalrirex.data.session.response.NewEffects;

/**
 * The effect preview: StreamPlayer sends the beat, vocal and effects to the effect stream server
 * (its local stand-in) and writes the mixed packets it gets back into its PCM file.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamPlayerTest {

    /**
     * Writes stereo 16-bit little-endian frames, each sample equal to beatSample, so 44100 frames
     * give 176400 bytes. With wav true a 44-byte PCM header for 44100 Hz comes first. Otherwise
     * the raw samples go into a file ending in .m4a.
     */
    private static File pcmFile(String name, short beatSample, int frames, boolean wav) throws Exception {
        File file = File.createTempFile(name, wav ? ".wav" : ".m4a");
        ByteBuffer data = ByteBuffer.allocate(frames * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames * 2; i++) data.putShort(beatSample);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (wav) {
                ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                // The RIFF size is 36 plus the data length. The byte rate is 44100 × 4 and the
                // block align 4, because each frame holds two 16-bit samples.
                h.put("RIFF".getBytes()).putInt(36 + frames * 4).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                        .putShort((short) 2).putInt(44100).putInt(44100 * 4).putShort((short) 4).putShort((short) 16)
                        .put("data".getBytes()).putInt(frames * 4);
                out.write(h.array());
            }
            out.write(data.array());
        }
        return file;
    }

    @Test
    public void thePreviewIsMixedAtTheChosenVolumesAndBuffered() throws Exception {
        LocalServer.start();
        File beat = pcmFile("beat", (short) 1000, 44100, true);
        File vocal = pcmFile("vocal", (short) 2000, 44100, false);
        File pcm = File.createTempFile("preview", ".pcm");
        NewEffects effects = new NewEffects();
        effects.beatVolume = 50;
        effects.vocalVolume = 100;
        List<String> statuses = new ArrayList<>();
        // Starts at -1 and only grows, so it ends as the highest packet index reported.
        long[] buffered = {-1};
        boolean[] connected = {false};
        StreamPlayer player = new StreamPlayer(RuntimeEnvironment.getApplication(), pcm.getPath(), "AUDIO", effects,
                beat.getPath(), vocal.getPath(), 0);
        player.setStreamListener(new StreamPlayer.StreamListener() {
            public void onConnectFail() {
            }

            public void onConnectSuccess() {
                connected[0] = true;
            }

            public void onStatus(StreamResponse response) {
                statuses.add(response.message);
            }

            public void onUpdateBufferSeekbar(long position) {
                buffered[0] = Math.max(buffered[0], position);
            }

            public void onError() {
            }

            public void onStopPlayer() {
            }

            public void onShowUIWhenLoadSlow() {
            }

            public void onHideUIWhenLoadSlow() {
            }

            public void onUpdateEffectWhenLoadSlow() {
            }

            public void onRealVolume(float volume) {
            }
        }, "data.karaoke-app.example");
        start.Device.waitFor("the connection", () -> connected[0]);
        assertTrue("connected to the effect stream server", connected[0]);

        player.creatStream("1", "SOLO", beat.getPath(), vocal.getPath(), "C", 120L, effects);
        // The test counts 1024 frames per packet. One second then fills 44100 / 1024 = 43 whole
        // packets, indexed 0 to 42, so 42 is the last buffered position expected.
        int packets = 44100 / 1024;
        start.Device.waitFor("the packets", () -> statuses.contains("CREATED") && buffered[0] >= packets - 1, () -> Thread.sleep(10));
        assertTrue(statuses.toString(), statuses.contains("CREATED"));
        assertEquals(packets - 1, buffered[0]);

        try (RandomAccessFile in = new RandomAccessFile(pcm, "r")) {
            // Seeks to the first sample of the fourth packet, at 4 bytes × 1024 frames × 3, and
            // reverses the bytes to read it as little-endian.
            in.seek(4 * 1024 * 3);
            short sample = Short.reverseBytes(in.readShort());
            // Beat volume 50 halves 1000 to 500 and vocal volume 100 keeps 2000, so 2500 is
            // expected. The tolerance of 2500 / 64 = 39 allows for the lossy packets.
            assertEquals("half the beat plus the whole vocal (mu-law packets)", 500 + 2000, sample, 2500 / 64);
        }
        player.destroyStream();
        player.stopAll();
    }

    @Test
    public void effectsAlreadyHashedByAnEarlierPreviewAreBuffered() throws Exception {
        LocalServer.start();
        File beat = pcmFile("beat", (short) 1000, 44100, true);
        File vocal = pcmFile("vocal", (short) 2000, 44100, false);
        NewEffects effects = new NewEffects();
        effects.hashCode = 42; // what an earlier preview of the same recording left in its effects
        long[] buffered = {-1};
        boolean[] connected = {false};
        StreamPlayer player = new StreamPlayer(RuntimeEnvironment.getApplication(), File.createTempFile("preview", ".pcm").getPath(),
                "AUDIO", effects, beat.getPath(), vocal.getPath(), 0);
        // A dynamic proxy answers every listener method at once. It records only the connection
        // and the highest buffer position and returns null, which suits the void methods the first
        // test implements.
        player.setStreamListener((StreamPlayer.StreamListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {StreamPlayer.StreamListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onConnectSuccess")) connected[0] = true;
                    if (method.getName().equals("onUpdateBufferSeekbar")) buffered[0] = Math.max(buffered[0], (Long) args[0]);
                    return null;
                }), "data.karaoke-app.example");
        start.Device.waitFor("the connection", () -> connected[0]);
        player.creatStream("1", "SOLO", beat.getPath(), vocal.getPath(), "C", 120L, effects);
        // With a hash code already set, the full second is still expected to be buffered.
        start.Device.waitFor("the packets", () -> buffered[0] >= 44100 / 1024 - 1, () -> Thread.sleep(10));
        assertEquals(44100 / 1024 - 1, buffered[0]);
        player.destroyStream();
        player.stopAll();
    }
}
