package zalroria.zalrirex.app.view.pkroom;

import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.open;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.read;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.room;
import static start.Device.waitFor;
import static zalroria.zalrirex.app.view.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomFragment;
import co.zalrirex.stream.GsonUtils;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.app.view.Clicks;

/**
 * The PK room, which nothing in the app opens (the start command can, with the extra liveRoom):
 * its owner joins it and starts the battle on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PKRoomActivityTest {

    @Before
    public void signIn() {
        ChatRoomActivityTest.signInLan();
    }

    @After
    public void idle() {
        Clicks.endScreens();
    }

    /** A PK room named Duel, owned by someone else; shared by the PK dialog tests. */
    public static LiveRoom duel(long id) {
        LiveRoom room = room(id, "Duel", "owner");
        room.type = LiveRoom.VERSUS;
        return room;
    }

    @Test
    public void ownerJoinsAndStartsTheBattle() throws Exception {
        LiveRoom room = duel(45L);
        room.owner = MainActivity.mainUser;
        PKRoomActivity pk = open(PKRoomActivity.class, room);
        waitFor("Lan online in the room", () -> read("livestream/roomUserOnline/45/u1") != null);
        waitFor("the owner", () -> "OWNER".equals(MainActivity.mainUser.roomUserType)); // the join's answer comes on the main thread

        ShadowLooper.idleMainLooper();
        pk.findViewById(R.id.statusPK).performClick();
        waitFor("the PK start", () -> "START".equals(read("livestream/rooms/45/statusPk")));
    }

    /** A video song stopped while the user's lyric song (no video) waits in the queue ends the singing. */
    @Test
    public void stoppingAVideoSongWithALyricSongQueuedEndsTheSinging() throws Exception {
        PKRoomActivity pk = open(PKRoomActivity.class, duel(47L));
        Song video = new Song();
        video.videoId = "v1";
        video.owner = MainActivity.mainUser;
        Song lyric = new Song();
        lyric.owner = MainActivity.mainUser;
        pk.songKaraoke = video;
        pk.arrQueueSong.add(lyric);
        MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.put("v1", "http://127.0.0.1/v1.mp4");
        MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.put("v2", "http://127.0.0.1/v2.mp4");
        pk.rlRecording.setVisibility(View.VISIBLE);

        pk.btnStop();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        assertNull(pk.songKaraoke);
        assertEquals(View.GONE, pk.rlRecording.getVisibility());
    }

    /** The room's notice that Lan's song is removed stops it once; her next song keeps going when others comment. */
    @Test
    public void anEarlierRemoveSongNoticeLeavesTheNextSongPlaying() throws Exception {
        PKRoomActivity pk = open(PKRoomActivity.class, duel(69L));
        waitFor("Lan online in the room", () -> read("livestream/roomUserOnline/69/u1") != null);
        waitFor("the room's stream", () -> pk.layoutCover.getVisibility() == View.GONE);
        ChatRoomActivityTest.comment(69L, "n1", "u1", "REMOVESONG", "Your song is removed");
        waitFor("the notice", () -> "Your song is removed".equals(ShadowToast.getTextOfLatestToast()));
        // Lan sings again, and Minh comments
        pk.songKaraoke = new Song();
        pk.songKaraoke.owner = MainActivity.mainUser;
        ChatRoomActivityTest.comment(69L, "n2", "u2", null, "Nice");
        waitFor("Minh's comment", () -> MainActivity.zalrirexPlayer.arrComment.stream().anyMatch(c -> "Nice".equals(c.message)));
        assertNotNull(pk.songKaraoke);
    }

    /** With no gifts on sale, the gift shop opens empty. */
    @Test
    public void theGiftShopOpensWithNoGifts() throws Exception {
        java.util.List<com.google.gson.JsonObject> gifts = server.Store.find("gifts", g -> true);
        server.Store.remove("gifts", g -> true);
        try {
            PKRoomActivity pk = open(PKRoomActivity.class, duel(68L));
            View shop = pk.getSupportFragmentManager().findFragmentById(R.id.rlAddGiftShop).getView();
            waitFor("the empty gift list", () -> shop.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
            pk.showGiftShop(MainActivity.mainUser);
            waitFor("the shop", () -> shop.findViewById(R.id.processLoadGift).getVisibility() == View.GONE, 600);
        } finally {
            for (int i = gifts.size() - 1; i >= 0; i--) server.Store.add("gifts", gifts.get(i));
        }
    }

    /** In a room without a contest, a tap on the contest button shows nothing (and does not crash). */
    @Test
    public void theContestButtonOfARoomWithoutAContestShowsNothing() throws Exception {
        PKRoomActivity pk = open(PKRoomActivity.class, duel(70L));
        ShadowLooper.idleMainLooper();
        click(pk.btnContest);
        assertNull(pk.liveRoomContest);
    }

    /** A private room's screen closed at its password takes its listeners off: the room's comments no longer reach it. */
    @Test
    public void closingAtThePasswordTakesTheRoomsListenersOff() throws Exception {
        LiveRoom room = duel(71L);
        room.privacyLevel = "PRIVATE";
        room.password = "1234";
        PKRoomActivity pk = open(PKRoomActivity.class, room);
        waitFor("the room's listeners", () -> pk.roomQueueSongTemp != null);
        click(pk.findViewById(R.id.tvClosePassword));
        start.Device.until("the screen closed", pk::isDestroyed);
        ChatRoomActivityTest.comment(71L, "c1", "u2", null, "Anyone?");
        ShadowLooper.idleMainLooper();
        assertFalse(MainActivity.zalrirexPlayer.arrComment.stream().anyMatch(c -> "Anyone?".equals(c.message)));
    }

    /** A PK room's screen that the system rebuilds (e.g. after ending the process) opens again, with its beat chooser. */
    @Test
    public void aPkRoomScreenRebuiltByTheSystemHasItsBeatChooser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PKRoomActivity.class)
                .putExtra("liveRoom", GsonUtils.serialize(duel(69L)));
        ActivityController<PKRoomActivity> screen = Robolectric.buildActivity(PKRoomActivity.class, intent).setup();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        ChooseBeatToPKRoomFragment chooser = (ChooseBeatToPKRoomFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.rlChooseBeat);
        assertNotNull(chooser.getView());
    }
}
