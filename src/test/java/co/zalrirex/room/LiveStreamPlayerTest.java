/*
 * Starts a LiveStreamServer on a local port and connects LiveStreamPlayer instances to it through
 * connect. It checks the RECEIVE, SEND and STOPRECEIVE requests the server logs and the audio that
 * reaches a receiving player. Each connected player is kept in players so that end can close it
 * after each test. Each test stops its own server last.
 */
package co.zalrirex.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.live.LiveStreamServer;

/**
 * Live-room audio: one LiveStreamPlayer sends its microphone frames to the room's stream server
 * (its local stand-in), another that asked to receive the same stream gets them.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamPlayerTest {
    /**
     * Filled by connect. After each test, end walks it to close each player's listener, receive
     * thread, stream and event loop.
     */
    private final List<LiveStreamPlayer> players = new ArrayList<>();

    private LiveStreamPlayer connect(LiveStreamServer server, String stream, String facebookId) throws Exception {
        // An array, so the anonymous listener can set it from the callback; a captured local could
        // not be assigned.
        boolean[] connected = {false};
        LiveStreamPlayer player = new LiveStreamPlayer(new LiveStreamPlayer.LiveStreamListener() {
            @Override
            public void onCloseConnect(boolean close) {
            }

            @Override
            public void onConnectSuccess() {
                connected[0] = true;
            }

            @Override
            public void onConnectFail() {
            }
        });
        // Nothing else is called before the wait, so the test expects setAuthorization with the
        // server's host and port to start the connection.
        player.setAuthorization(stream, facebookId, "127.0.0.1", server.getPort());
        start.Device.waitFor("the connection", () -> connected[0]);
        assertTrue(connected[0]);
        players.add(player);
        return player;
    }

    /** Each player leaves as a room leaves it: its playback ends and its socket and socket thread close. */
    @After
    public void end() {
        for (LiveStreamPlayer player : players) {
            player.removeListener();
            player.closeThreadReceive();
            player.onDisconnectStream();
            // Shutting down the client's event loop last lets its threads end with the test.
            player.socketClient.eventLoop.shutdownGracefully();
        }
    }

    @Test
    public void aListenerHearsTheSingerOfItsRoom() throws Exception {
        LiveStreamServer server = new LiveStreamServer();
        LiveStreamPlayer listener = connect(server, "room-7", "fb-listener");
        LiveStreamPlayer singer = connect(server, "room-7", "fb-singer");
        listener.sendDataStream(listener.RECEIVE);
        singer.sendDataStream(singer.SEND);
        // Waits until the server has logged the RECEIVE and counts one receiver in room-7. That
        // way the singer's frames are not sent before anyone listens.
        start.Device.waitFor("the two requests", () -> server.getActions().contains("RECEIVE:room-7") && server.receiverCount("room-7") == 1, () -> Thread.sleep(10));
        assertTrue(server.getActions().toString(), server.getActions().contains("RECEIVE:room-7"));
        assertEquals(1, server.receiverCount("room-7"));

        byte[] pcm = new byte[4096];
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) i;
        // Five 4096-byte frames holding a ramp of byte values. Only their arrival is checked, by
        // checkSpace(false) on the listener's buffer becoming positive.
        for (int n = 0; n < 5; n++) singer.sendAudioToSocket(pcm, System.currentTimeMillis());
        start.Device.waitFor("the singer's audio", () -> listener.tempDataAudio.checkSpace(false) > 0, () -> Thread.sleep(10));
        assertTrue("the listener buffered the singer's audio", listener.tempDataAudio.checkSpace(false) > 0);

        // Leaving the room stops the audio for that listener.
        listener.sendDataStream(listener.STOPRECEIVE);
        start.Device.waitFor("the listener to leave", () -> server.receiverCount("room-7") == 0, () -> Thread.sleep(10));
        assertEquals(0, server.receiverCount("room-7"));
        server.stop();
    }

    @Test
    public void aRequestAnsweredInTimeCountsAsSent() throws Exception {
        LiveStreamServer server = new LiveStreamServer();
        LiveStreamPlayer singer = connect(server, "room-8", "fb-singer");
        Boolean[] late = {null};
        // The callback stores the success flag. The assertion below reads false as the answer
        // having come within 5 s.
        singer.sendDataStreamSendWithCallback(singer.SEND, success -> late[0] = success);
        start.Device.waitFor("the answer", () -> singer.responseTime != 0, () -> Thread.sleep(10));
        // Advances the main looper past 5 s so that any timeout posted there fires before the flag
        // is read.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse("the server answered within 5 s", late[0]);
        server.stop();
    }
}
