package zalroria.zalrirex.app.view.chatroom.choosebeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalroria.zalrirex.app.view.Clicks.click;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.call;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.enter;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.read;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.signInLan;
import static start.Device.waitFor;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import server.Store;
import server.routes.HomeRoutes;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.User;

/**
 * A song queued in a live room reaches the stage and a viewer sees the singer: Minh's phone queues a
 * beat it has downloaded by tapping Sing on its row in the room's beat chooser (which reads the beat's
 * length), and Lan, in the room, sees Minh, the song and the time left on the stage; a gift from Lan
 * raises Minh's score there.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueToStageTest {

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Test
    public void aSongQueuedInALiveRoomReachesTheStageAndAViewerSeesTheSinger() throws Exception {
        // the user allows what the app asks for (Robolectric shows no permission screen); Dexter keeps
        // one request open process-wide, and one left waiting for that screen would refuse the row's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        signInLan();
        User lan = MainActivity.mainUser;
        lan.totalIcoin = 1000L;
        HomeRoutes.seedSongs();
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
            // Minh has downloaded Greensleeves' 70 s beat (the MP3 and its WAV); in his room's beat
            // chooser (the footer's Choose song) he taps Sing on its row
            File beat = new File(MainActivity.ikarafolder, "tempYoutubeMP3/yt1004.mp3");
            beat.getParentFile().mkdirs();
            Files.write(beat.toPath(), HomeRoutes.beat(70));
            boolean resample = com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(room).getNeedResample();
            Files.write(new File(beat.getParent(), resample ? "yt1004Resample.wav" : "yt1004.wav").toPath(), HomeRoutes.beat(70));
            MainActivity.mainUser = new User();
            MainActivity.mainUser.facebookId = "u2";
            MainActivity.mainUser.name = "Minh";
            click(room.findViewById(R.id.btnChooseSong));
            ChooseBeatToChatRoomFragment chooser = (ChooseBeatToChatRoomFragment) room.getSupportFragmentManager().findFragmentById(R.id.rlChooseBeat);
            waitFor("the top songs", () -> chooser.arrTop.stream().anyMatch(s -> "yt1004".equals(s.videoId)));
            int row = 0;
            while (!"yt1004".equals(chooser.arrTop.get(row).videoId)) row++;
            RecyclerView top = chooser.getView().findViewById(R.id.lvTop);
            top.scrollToPosition(row);
            ShadowLooper.idleMainLooper();
            click(top.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnSing));
            // on stage it waits for its singer, who starts
            waitFor("the show time", () -> read("livestream/roomShowTime/49") != null);
            MainActivity.mainUser = lan;
            call("v1_UpdateSong", "{\"roomId\":\"49\"}");

            TextView singer = room.findViewById(R.id.tvUserName), clock = room.findViewById(R.id.tvCurrentPosition1);
            waitFor("the singer on stage", () -> "Minh".contentEquals(singer.getText()));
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
            waitFor("the gift shop", () -> shop.findViewById(R.id.viewPager).getVisibility() == View.VISIBLE);
            click(shop.findViewById(R.id.sendGift));
            waitFor("the gift", () -> !Store.find("roomGifts", g -> "49".equals(g.get("liveRoomId").getAsString())).isEmpty());
            long given = Store.first("roomGifts", g -> "49".equals(g.get("liveRoomId").getAsString())).get("score").getAsLong();
            assertTrue(given > 0);
            waitFor("the score", () -> String.valueOf(given).contentEquals(score.getText()));
            assertEquals(given, read("livestream/roomUserOnline/49/u2/totalScore"));
        } finally {
            MainActivity.mainUser = lan;
            Store.remove("accounts", account::equals);
            Store.remove("roomGifts", g -> g.has("liveRoomId") && "49".equals(g.get("liveRoomId").getAsString()));
        }
    }
}
