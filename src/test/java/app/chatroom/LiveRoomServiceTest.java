package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.model.LivePlayRequest;
import app.res.KaraokeSdk;
import app.sdk.core.R;
import server.live.LiveStreamServer;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomFragment;
import zalroria.zalrirex.ikarasdk.ui.service.LiveRoomService;
import zalroria.zalrirex.app.view.Clicks;

/**
 * The room's LiveRoomService, started by the karaoke room as it opens: it joins the room's stream
 * on the live-stream server, keeps the user online (the keep-alive refreshes them) and hands the
 * online users and the song on stage to the room; leaving the room stops it (the stream is left,
 * the user goes offline).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomServiceTest {
    private final KaraokeRoomTest.HostListener host = new KaraokeRoomTest.HostListener();

    @Before
    public void startSdk() {
        server.LocalServer.start();
        KaraokeSdk.INSTANCE.initSDK(RuntimeEnvironment.getApplication(), "host.app");
    }

    /** The next LiveRoomService command that the room sent. */
    private static Intent nextCommand(String action) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (action.equals(i.getAction())) return i;
        }
        return null;
    }

    /** Opens karaoke room id, whose stream is on the given live-stream server. */
    private ChatRoomActivity open(LiveStreamServer live, long id) {
        LivePlayRequest request = KaraokeRoomTest.request(id, "KARA", null);
        request.liveRoom.domain = "127.0.0.1";
        request.liveRoom.port = live.getPort();
        return KaraokeRoomTest.open(host, request);
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void theServiceJoinsTheStreamKeepsTheUserOnlineAndStopsWithTheRoom() throws Exception {
        LiveStreamServer live = new LiveStreamServer();
        ChatRoomActivity chat = open(live, 7201L);
        ChatRoomFragment room = (ChatRoomFragment) KaraokeRoomTest.current(chat);
        Map<?, ?> joined = (Map<?, ?>) KaraokeRoomTest.awaitValue("livestream/roomUserOnline/7201/u1");
        long joinedAt = ((Number) joined.get("dateTime")).longValue();

        Intent init = nextCommand(LiveRoomService.INIT_LIVESTREAM_PLAYER);
        assertNotNull("the room starts its service", init);
        ServiceController<LiveRoomService> controller = Robolectric.buildService(LiveRoomService.class, init);
        LiveRoomService service = controller.create().startCommand(0, 1).get();
        TalkRoomTest.await("livestream/roomUserOnline/7201/u1/dateTime", v -> v instanceof Number && ((Number) v).longValue() > joinedAt
                && live.getActions().contains("RECEIVE:7201"));
        assertTrue(live.getActions().toString(), live.getActions().contains("RECEIVE:7201"));
        TalkRoomTest.await("livestream/roomUserOnline/7201/u1/dateTime", v -> room.getArrayUser().stream().anyMatch(u -> "u1".equals(u.facebookId)));
        assertTrue("the room lists the online user", room.getArrayUser().stream().anyMatch(u -> "u1".equals(u.facebookId)));

        // Showtime: a member's song goes on stage; the service hands it to the room, which shows it.
        FirebaseDatabase.getInstance().getReference("livestream/roomShowTime/7201").setValue(KaraokeRoomTest.hoasSong(7201L));
        TalkRoomTest.await("livestream/roomShowTime/7201", v -> room.getCurrentSongLiveStream() != null);
        assertEquals("p7singer", room.getCurrentSongLiveStream().owner.facebookId);

        room.onBack();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgExit).performClick();
        Intent finish = nextCommand(LiveRoomService.FINISH_LIVESTREAM_PLAYER);
        assertNotNull("leaving the room stops its service", finish);
        service.onStartCommand(finish, 0, 2);
        assertNull(TalkRoomTest.await("livestream/roomUserOnline/7201/u1", v -> v == null && live.getActions().contains("STOPRECEIVE:7201")));
        assertTrue(live.getActions().toString(), live.getActions().contains("STOPRECEIVE:7201"));
        assertTrue(host.calls.contains("onFinish"));
        controller.destroy();
        live.stop();
    }

    /** The owner blocks Lan from their phone: her room's service reads the server's notice and she is put out of the room. */
    @Test
    public void aBlockedUserIsPutOutOfTheRoom() throws Exception {
        LiveStreamServer live = new LiveStreamServer();
        ChatRoomActivity chat = open(live, 7202L);
        KaraokeRoomTest.awaitValue("livestream/roomUserOnline/7202/u1");
        ServiceController<LiveRoomService> controller = Robolectric.buildService(LiveRoomService.class, nextCommand(LiveRoomService.INIT_LIVESTREAM_PLAYER));
        controller.create().startCommand(0, 1);

        Map<String, String> params = new HashMap<>();
        params.put("parameters", zalroria.zalrirex.common.DigitalSignature2.encryptForFirebase("{\"roomId\":\"7202\",\"facebookId\":\"u1\"}"));
        com.google.firebase.functions.FirebaseFunctions.getInstance().getHttpsCallable("v1_BlockUser").call(params);
        TalkRoomTest.await("livestream/roomComments/7202", v -> chat.isFinishing());
        assertTrue("she leaves the room", chat.isFinishing());
        assertTrue(host.calls.contains("onFinish"));
        assertEquals("You are blocked in this room.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        controller.get().onStartCommand(nextCommand(LiveRoomService.FINISH_LIVESTREAM_PLAYER), 0, 2); // the room's stop, as the system hands it on
        controller.destroy();
        live.stop();
    }
}
