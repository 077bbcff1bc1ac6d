package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import app.res.KaraokeSdk;
import app.sdk.core.R;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.TalkRoomNewFragment;
import zalroria.zalrirex.app.view.Clicks;

/**
 * The eight-seat talk room, opened by KaraokeSdk for a room of kind TALK: the user takes the third
 * seat (it shows their name), speaks, leaves it again, and posts a comment; only the MC takes
 * a member off their seat; a gift tapped in the gift sheet shows as chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TalkRoomTest {
    private final KaraokeRoomTest.HostListener host = new KaraokeRoomTest.HostListener();

    @Before
    public void startSdk() {
        server.LocalServer.start();
        KaraokeSdk.INSTANCE.initSDK(RuntimeEnvironment.getApplication(), "host.app");
    }

    /**
     * Waits (running the main looper) until the value at path, once read, passes the check;
     * returns it.
     */
    static Object await(String path, Predicate<Object> check) throws InterruptedException {
        AtomicReference<Object[]> value = new AtomicReference<>();
        ValueEventListener listener = new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) { value.set(new Object[]{snapshot.getValue()}); }
            public void onCancelled(DatabaseError error) { }
        };
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(listener);
        start.Device.waitFor(path, () -> value.get() != null && check.test(value.get()[0]));
        FirebaseDatabase.getInstance().getReference(path).removeEventListener(listener);
        return value.get() == null ? null : value.get()[0];
    }

    /** Taps a seat of the chair grid and confirms the seat dialog that opens. */
    private static void tapSeatAndConfirm(TalkRoomNewFragment room, int index) {
        RecyclerView chairs = room.binding.listChairView.findViewById(R.id.rvChair);
        chairs.findViewHolderForAdapterPosition(index).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvChair).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The name on a seat of the grid, or "" while the grid has not drawn that seat. */
    private static String seatName(TalkRoomNewFragment room, int index) {
        RecyclerView chairs = room.binding.listChairView.findViewById(R.id.rvChair);
        RecyclerView.ViewHolder holder = chairs.findViewHolderForAdapterPosition(index);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.tvNameUserChair)).getText().toString();
    }

    /** Sits a member down in a seat from their phone (the server's callable). */
    private static void sitDown(String roomId, String chair, String facebookId, String name) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("parameters", zalroria.zalrirex.common.DigitalSignature2.encryptForFirebase("{\"roomId\":\"" + roomId
                + "\",\"chair\":\"" + chair + "\",\"user\":{\"facebookId\":\"" + facebookId + "\",\"name\":\"" + name + "\"}}"));
        com.google.firebase.functions.FirebaseFunctions.getInstance().getHttpsCallable("v10-AddConversationRoomChair").call(params);
    }

    /** The host's server makes the talk room, with its eight seats; the host opens it and the user is online in it. */
    private TalkRoomNewFragment openTalkRoom(long roomId) throws Exception {
        server.routes.SdkRoomRoutes.openTalkRoom(String.valueOf(roomId));
        ChatRoomActivity chat = KaraokeRoomTest.open(host, KaraokeRoomTest.request(roomId, "TALK", null));
        TalkRoomNewFragment room = (TalkRoomNewFragment) KaraokeRoomTest.current(chat);
        KaraokeRoomTest.awaitValue("livestream/roomUserOnline/" + roomId + "/u1");
        return room;
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void aSeatIsTakenAndLeftAndTheRoomTakesComments() throws Exception {
        TalkRoomNewFragment room = openTalkRoom(7101L);

        tapSeatAndConfirm(room, 2);
        Object seat = await("livestream/roomChair/7101/chair3", v -> String.valueOf(v).contains("name=Lan"));
        assertTrue(String.valueOf(seat), String.valueOf(seat).contains("name=Lan"));
        start.Device.waitFor("Lan on seat 3", () -> "Lan".equals(seatName(room, 2)));
        assertEquals("Lan", seatName(room, 2));
        // Seated, she switches her microphone on: her seat tells the room that she speaks.
        KaraokeRoomTest.allowMicrophone();
        room.binding.footerView.findViewById(R.id.rlMicroMC).performClick();
        assertEquals(Boolean.TRUE, await("livestream/roomChair/7101/chair3/isSpeaking", Boolean.TRUE::equals));
        // A seated user cannot jump to another free seat: they are asked to leave theirs first.
        RecyclerView chairs = room.binding.listChairView.findViewById(R.id.rvChair);
        chairs.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(room.getString(R.string.please_off_chair), ShadowToast.getTextOfLatestToast());
        assertTrue("seat 4 stays free", !String.valueOf(await("livestream/roomChair/7101/chair4", v -> true)).contains("Lan"));

        tapSeatAndConfirm(room, 2);
        Object left = await("livestream/roomChair/7101/chair3", v -> !String.valueOf(v).contains("name=Lan"));
        assertTrue(String.valueOf(left), !String.valueOf(left).contains("name=Lan"));
        start.Device.waitFor("Lan off seat 3", () -> !seatName(room, 2).contains("Lan"));
        assertTrue(seatName(room, 2), !seatName(room, 2).contains("Lan"));

        room.onSendComment("hello seats");
        Object comments = await("livestream/roomComments/7101", v -> String.valueOf(v).contains("hello seats"));
        assertTrue(String.valueOf(comments), String.valueOf(comments).contains("message=hello seats"));
    }

    /**
     * Only the MC takes a member off their seat: before Lan holds the MC seat, a tap on Hoa's seat
     * shows Hoa's profile; as MC she may not sit down herself, and takes Hoa off her seat.
     */
    @Test
    public void onlyTheMcTakesAMemberOffTheirSeat() throws Exception {
        TalkRoomNewFragment room = openTalkRoom(7102L);
        // Hoa sits down in the second seat from her phone.
        sitDown("7102", "chair2", "p7guest", "Hoa");
        start.Device.waitFor("Hoa on seat 2", () -> "Hoa".equals(seatName(room, 1)));
        assertEquals("Hoa", seatName(room, 1));
        RecyclerView chairs = room.binding.listChairView.findViewById(R.id.rvChair);

        Dialog before = ShadowDialog.getLatestDialog();
        chairs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue("Hoa's profile", KaraokeRoomTest.nextDialog(before).findViewById(R.id.addFriend) != null);

        room.binding.buttonView.findViewById(R.id.ivMC).performClick();
        await("livestream/rooms/7102/mcInfo", v -> room.getMcInfo() != null && "u1".equals(room.getMcInfo().facebookId));
        assertEquals("u1", room.getMcInfo().facebookId);
        chairs.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(room.getString(R.string.please_off_chair), ShadowToast.getTextOfLatestToast());

        tapSeatAndConfirm(room, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        Object seat = await("livestream/roomChair/7102/chair2", v -> !String.valueOf(v).contains("name=Hoa"));
        assertTrue(String.valueOf(seat), !String.valueOf(seat).contains("name=Hoa"));
    }

    /** The gift sheet (the footer's gift button): a gift tapped shows as chosen, its picture raised with its name. */
    @Test
    public void aGiftTappedInTheGiftSheetShowsAsChosen() throws Exception {
        server.Store.remove("gifts", g -> true);
        server.ApiRoutes.seedGifts();
        try {
            TalkRoomNewFragment room = openTalkRoom(7104L);
            room.binding.footerView.findViewById(R.id.btnGift).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            java.util.function.Function<String, View> gift = name -> {
                RecyclerView grid = sheet.findViewById(app.res.ViewIds.gridViewItem);
                for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
                    View row = grid.getChildAt(i);
                    if (name.equals(((TextView) row.findViewById(app.res.ViewIds.titleRow1)).getText().toString())) return row;
                }
                return null;
            };
            start.Device.waitFor("the Rose in the sheet", () -> gift.apply("Rose") != null);
            assertEquals(View.GONE, gift.apply("Rose").findViewById(app.res.ViewIds.titleRow1).getVisibility());
            zalroria.zalrirex.app.view.player.PlayerActivityTest.tap(gift.apply("Rose").findViewById(app.res.ViewIds.lnRow1));
            start.Device.waitFor("the Rose chosen", () -> gift.apply("Rose").findViewById(app.res.ViewIds.titleRow1).isShown());
            assertEquals(View.VISIBLE, gift.apply("Rose").findViewById(app.res.ViewIds.imgImageRow2).getVisibility());
            assertEquals(View.GONE, gift.apply("Cake").findViewById(app.res.ViewIds.titleRow1).getVisibility());
        } finally {
            server.Store.remove("gifts", g -> true);
        }
    }

    /** The room's grid draws all eight seats, and each takes a member who sits down in it. */
    @Test
    public void eachOfTheEightSeatsTakesAMember() throws Exception {
        TalkRoomNewFragment room = openTalkRoom(7103L);
        for (int seat = 1; seat <= 8; seat++) sitDown("7103", "chair" + seat, "guest" + seat, "Guest " + seat);
        start.Device.waitFor("the eight guests", () -> java.util.stream.IntStream.rangeClosed(1, 8).allMatch(s -> ("Guest " + s).equals(seatName(room, s - 1))));
        for (int seat = 1; seat <= 8; seat++) assertEquals("Guest " + seat, seatName(room, seat - 1));
    }
}
