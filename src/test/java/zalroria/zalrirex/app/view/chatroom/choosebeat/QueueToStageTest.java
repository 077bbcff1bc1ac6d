package zalroria.zalrirex.app.view.chatroom.choosebeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zalroria.zalrirex.app.view.Clicks.click;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.call;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.enter;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.read;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.signInLan;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.waitFor;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import co.zalrirex.stream.GsonUtils;
import server.Store;
import server.routes.P1Routes;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

/**
 * A song queued in a live room reaches the stage and a viewer sees the singer: Minh's phone queues a
 * beat it has downloaded through the room's beat chooser (which reads the beat's length), and Lan, in
 * the room, sees Minh, the song and the time left on the stage; a gift from Lan raises Minh's score there.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueToStageTest {

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Test
    public void aSongQueuedInALiveRoomReachesTheStageAndAViewerSeesTheSinger() throws Exception {
        signInLan();
        User lan = MainActivity.mainUser;
        lan.totalIcoin = 1000L;
        P1Routes.seedSongs();
        server.ApiRoutes.seedGifts();
        // Lan's coins (her account on the server), for a gift
        JsonObject account = new JsonObject();
        account.addProperty("userId", Utils.getUserId(RuntimeEnvironment.getApplication()));
        account.addProperty("totalIcoin", 1000);
        Store.add("accounts", account);
        try {
            ChatRoomActivity room = enter(49L, "owner");
            // Minh's phone joins the room: his score there is that of the gifts given to him in it
            call("v4-AddUserOnline", "{\"liveRoom\":{\"id\":49},\"facebookId\":\"u2\",\"name\":\"Minh\"}");
            assertEquals(0L, read("livestream/roomUserOnline/49/u2/totalScore"));
            // its beat chooser queues Greensleeves, whose 70 s beat it has downloaded
            File beat = new File(MainActivity.ikarafolder, "tempYoutubeMP3/yt1004.mp3");
            beat.getParentFile().mkdirs();
            Files.write(beat.toPath(), P1Routes.beat(70));
            Song song = GsonUtils.deserialize(Store.first("songs", s -> "yt1004".equals(s.get("videoId").getAsString())).toString(), Song.class);
            song.localSongUrl = beat.getPath();
            ChooseBeatToChatRoomFragment chooser = (ChooseBeatToChatRoomFragment) room.getSupportFragmentManager().findFragmentById(R.id.rlChooseBeat);
            MainActivity.mainUser = new User();
            MainActivity.mainUser.facebookId = "u2";
            MainActivity.mainUser.name = "Minh";
            chooser.chooseBeatToChatRoomPresenter.addSong(room, "49", song, null);
            MainActivity.mainUser = lan;
            // on stage it waits for its singer, who starts
            waitFor(() -> read("livestream/roomShowTime/49") != null);
            call("v1_UpdateSong", "{\"roomId\":\"49\"}");

            TextView singer = room.findViewById(R.id.tvUserName), clock = room.findViewById(R.id.tvCurrentPosition1);
            waitFor(() -> "Minh".contentEquals(singer.getText()));
            assertEquals(room.getString(R.string.room_singer), ((TextView) room.findViewById(R.id.tvDes)).getText().toString());
            assertEquals("Greensleeves", ((TextView) room.findViewById(R.id.tvNameSong)).getText().toString());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(clock.getText().toString(), clock.getText().toString().matches("01:[01][0-9]"));
            TextView score = room.findViewById(R.id.tvTotalGift);
            assertEquals("0", score.getText().toString());

            // Lan gives Minh the gift that the shop offers first: his score on the stage rises by its score
            click(room.findViewById(R.id.lnGift));
            // the shop lays out its gifts half a second after it opens
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View shop = room.getSupportFragmentManager().findFragmentById(R.id.rlAddGiftShop).getView();
            waitFor(() -> shop.findViewById(R.id.viewPager).getVisibility() == View.VISIBLE);
            click(shop.findViewById(R.id.sendGift));
            waitFor(() -> !Store.find("roomGifts", g -> "49".equals(g.get("liveRoomId").getAsString())).isEmpty());
            long given = Store.first("roomGifts", g -> "49".equals(g.get("liveRoomId").getAsString())).get("score").getAsLong();
            assertTrue(given > 0);
            waitFor(() -> String.valueOf(given).contentEquals(score.getText()));
            assertEquals(given, read("livestream/roomUserOnline/49/u2/totalScore"));
        } finally {
            MainActivity.mainUser = lan;
            Store.remove("accounts", account::equals);
            Store.remove("roomGifts", g -> g.has("liveRoomId") && "49".equals(g.get("liveRoomId").getAsString()));
        }
    }
}
