package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chatroom.gift.GiftGridFragment;
import app.inject.factory.group3.LuckyGiftDialog;
import app.inject.factory.group3.LuckyGiftFragment;
import app.model.ClientInfo;
import app.model.GiftEvent;
import app.model.LivePlayRequest;
import app.model.LiveRoom;
import app.model.User;
import app.model.data.LuckyGiftData;
import app.res.ChatRoomListener;
import app.res.KaraokeSdk;
import co.zalrirex.stream.GsonUtils;
import com.mukesh.OtpView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.OtherUserLiveView;
import zalroria.zalrirex.ikarasdk.ui.service.LiveRoomService;
import zalroria.zalrirex.app.view.Clicks;

/**
 * A host opens a private karaoke room through KaraokeSdk: the room asks for its PIN, refuses a
 * wrong one, then joins the room on the server and posts a comment that reaches the room's comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KaraokeRoomTest {
    /** The host app's side of the room: records what the SDK asks of it. */
    static class HostListener implements ChatRoomListener {
        final List<String> calls = new ArrayList<>();
        public void openListRankUsers(User user) { calls.add("openListRankUsers"); }
        public void openPerson(User user) { calls.add("openPerson"); }
        public void openWallet() { calls.add("openWallet"); }
        public void onStart() { calls.add("onStart"); }
        public void onFinish() { calls.add("onFinish"); }
        public void onHide(LiveRoom room, boolean isBeForceStream) { calls.add("onHide"); }
        public void getCurrentPosition(String currentPosition) { }
        public void deleteLiveRoom() { calls.add("deleteLiveRoom"); }
        public void openWaitingBeatForUser(User user, LiveRoom room) { calls.add("openWaitingBeatForUser"); }
        public void openWaitingSong(User user, LiveRoom room) { calls.add("openWaitingSong"); }
        public void openChoiceSong(User user, LiveRoom room) { calls.add("openChoiceSong"); }
        public void openRoomInfo(User user, LiveRoom room, String jsonString) { calls.add("openRoomInfo"); }
        public void openRoomFamilyDetail(long familyId) { calls.add("openRoomFamilyDetail"); }
        public void getFirebaseToken() { }
    }

    private final HostListener host = new HostListener();

    @Before
    public void startSdk() {
        server.LocalServer.start();
        KaraokeSdk.INSTANCE.initSDK(RuntimeEnvironment.getApplication(), "host.app");
    }

    static LivePlayRequest request(long roomId, String kind, String password) {
        LivePlayRequest request = new LivePlayRequest();
        request.user = new User();
        request.user.facebookId = "u1";
        request.user.name = "Lan";
        request.user.role = "USER";
        request.liveRoom = new LiveRoom();
        request.liveRoom.id = roomId;
        request.liveRoom.uid = (int) roomId;
        request.liveRoom.name = "Night songs";
        request.liveRoom.thumbnail = "";
        request.liveRoom.kind = kind;
        request.liveRoom.totalGiftScore = 0L;
        request.liveRoom.privacyLevel = password == null ? "PUBLIC" : "PRIVATE";
        request.liveRoom.password = password;
        request.liveRoom.owner = new User();
        request.liveRoom.owner.facebookId = "owner";
        request.deviceInfo = new ClientInfo();
        request.version = "1";
        request.currentLiveRoomPlayId = "";
        return request;
    }

    static ChatRoomActivity open(ChatRoomListener listener, LivePlayRequest request) {
        Activity hostActivity = Robolectric.buildActivity(Activity.class).setup().get();
        KaraokeSdk.INSTANCE.openChatRoomActivity(hostActivity, GsonUtils.serialize(request), listener);
        Intent next = shadowOf(hostActivity).getNextStartedActivity();
        assertNotNull("KaraokeSdk starts the room", next);
        return Robolectric.buildActivity(ChatRoomActivity.class, next).setup().get();
    }

    static Fragment current(ChatRoomActivity chat) {
        NavHostFragment nav = (NavHostFragment) chat.getSupportFragmentManager().findFragmentById(app.sdk.core.R.id.nav_main);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits (running the main looper) until the database holds a value at path. */
    static Object awaitValue(String path) throws InterruptedException {
        return TalkRoomTest.await(path, value -> value != null);
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void privateRoomAsksItsPinThenJoinsAndTakesComments() throws Exception {
        ChatRoomActivity chat = open(host, request(7001L, "KARA", "2468"));
        OtpView pin = chat.findViewById(app.sdk.core.R.id.pinView);
        pin.setText("1111");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, chat.findViewById(app.sdk.core.R.id.tvWrongPass).getVisibility());
        assertTrue(!(current(chat) instanceof ChatRoomFragment));

        pin.setText("2468");
        ShadowLooper.idleMainLooper();
        ChatRoomFragment room = (ChatRoomFragment) current(chat);
        assertNotNull("the user is online in the room", awaitValue("livestream/roomUserOnline/7001/u1"));
        assertTrue(host.calls.contains("onStart"));

        room.onSendComment("  hello room  ");
        Object comments = awaitValue("livestream/roomComments/7001");
        assertTrue(String.valueOf(comments), String.valueOf(comments).contains("message=hello room"));
    }

    /**
     * Lan's own comment shows once: the server's copy, which the room's service hands on, carries
     * the key of the copy that the room showed at once. Hoa's later comment tells that it came.
     */
    @Test
    public void theUsersOwnCommentShowsOnce() throws Exception {
        server.live.LiveStreamServer live = new server.live.LiveStreamServer();
        LivePlayRequest request = request(7701L, "KARA", null);
        request.liveRoom.domain = "127.0.0.1";
        request.liveRoom.port = live.getPort();
        try {
            ChatRoomFragment room = (ChatRoomFragment) current(open(host, request));
            awaitValue("livestream/roomUserOnline/7701/u1");
            room.onSendComment("hello room");
            awaitValue("livestream/roomComments/7701");
            Map<String, Object> hoa = new HashMap<>();
            hoa.put("message", "hi Lan");
            hoa.put("roomType", "COMMENT");
            hoa.put("idFirebase", "p7hoa");
            hoa.put("userId", "p7singer");
            hoa.put("dateTime", System.currentTimeMillis() + 1000);
            FirebaseDatabase.getInstance().getReference("livestream/roomComments/7701/p7hoa").setValue(hoa);
            java.util.function.Function<String, Long> shown = message -> org.robolectric.util.ReflectionHelpers.<List<app.model.Comment>>getField(
                    room.binding.listCommentView, "arrayComment").stream().filter(c -> message.equals(c.message)).count();
            start.Device.until("Hoa's comment", () -> shown.apply("hi Lan") == 1);
            start.Device.frames(2);
            assertEquals(1L, (long) shown.apply("hello room"));
        } finally {
            live.stop();
        }
    }

    /** Hoa (p7singer) gets a score in the room; gives her song as it stands on stage. */
    static Map<String, Object> hoasSong(long roomId) {
        Map<String, Object> hoa = new HashMap<>();
        hoa.put("facebookId", "p7singer");
        hoa.put("name", "Hoa");
        hoa.put("totalScore", 0);
        FirebaseDatabase.getInstance().getReference("livestream/roomUserScore/" + roomId + "/p7singer").setValue(hoa);
        Map<String, Object> song = new HashMap<>();
        song.put("songName", "Night song");
        song.put("status", 5);
        song.put("owner", hoa);
        return song;
    }

    /** Waits (running the main looper) until another dialog than the given one shows; returns it. */
    static Dialog nextDialog(Dialog before) throws InterruptedException {
        start.Device.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void giftsThatNobodyPaidForSendTheUserToTheHostsWallet() throws Exception {
        List<JsonObject> catalogue = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", "rose-7401-" + i);
            gift.addProperty("name", "Rose " + i);
            gift.addProperty("type", "STATIC");
            gift.addProperty("buyPrice", 10 * i);
            server.Store.add("gifts", gift);
            catalogue.add(gift);
        }
        JsonObject lucky = new JsonObject();
        lucky.addProperty("id", "lucky-7401");
        lucky.addProperty("name", "Red envelope");
        lucky.addProperty("buyPrice", 100);
        lucky.addProperty("title", "Lucky");
        lucky.addProperty("description", "Three roses");
        lucky.add("gifts", new com.google.gson.JsonArray());
        server.Store.add("luckyGifts", lucky);
        catalogue.add(lucky);
        try {
            ChatRoomFragment room = (ChatRoomFragment) current(open(host, request(7401L, "KARA", null)));
            awaitValue("livestream/roomUserOnline/7401/u1");
            // Hoa sings: the room service tells the room whose song is on stage.
            Map<String, Object> song = hoasSong(7401L);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LiveRoomService.FIREBASE_SHOW_TIME)
                    .putExtra(LiveRoomService.FIREBASE_MESSAGE, GsonUtils.serialize(song)));
            ShadowLooper.idleMainLooper();

            room.onGift();
            Dialog gifts = ShadowDialog.getLatestDialog();
            awaitAdapter(gifts.findViewById(app.sdk.core.R.id.viewPager));
            gifts.findViewById(app.sdk.core.R.id.sendGift).performClick();
            nextDialog(gifts).findViewById(app.sdk.core.R.id.yesButton).performClick();
            assertEquals("[onStart, openWallet, onHide]", host.calls.toString());

            room.onClickLuckyGift();
            Dialog luckyGifts = ShadowDialog.getLatestDialog();
            assertEquals("the server's lucky gifts", 1, awaitAdapter(luckyGifts.findViewById(app.sdk.core.R.id.viewPager)));
            // the package shows its texts once its picture (a PNG of the local server) loaded
            start.Device.waitFor("the package's texts", () -> luckyGifts.findViewById(app.res.ViewIds.name) instanceof TextView
                    && ((TextView) luckyGifts.findViewById(app.res.ViewIds.name)).length() > 0);
            assertEquals("Red envelope", ((TextView) luckyGifts.findViewById(app.res.ViewIds.name)).getText().toString());
            luckyGifts.findViewById(app.sdk.core.R.id.btnSendLuckyGift).performClick();
            nextDialog(luckyGifts).findViewById(app.sdk.core.R.id.yesButton).performClick();
            assertEquals("[onStart, openWallet, onHide, openWallet, onHide]", host.calls.toString());
        } finally {
            server.Store.remove("gifts", catalogue::contains);
            server.Store.remove("luckyGifts", catalogue::contains);
        }
    }

    /** A lucky gift's page that the system rebuilds (e.g. after ending the process) shows its gift again. */
    @Test
    public void aLuckyGiftPageRebuiltByTheSystemShowsItsGift() throws Exception {
        GiftEvent gift = new GiftEvent();
        gift.name = "Red envelope";
        gift.description = "Three roses";
        gift.buyPrice = 100L;
        gift.gifts = new ArrayList<>();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(new LuckyGiftFragment(gift), "f0").commitNow();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        View page = screen.get().getSupportFragmentManager().findFragmentByTag("f0").requireView();
        start.Device.waitFor("the package's texts", () -> ((TextView) page.findViewById(app.res.ViewIds.name)).length() > 0);
        assertEquals("Red envelope", ((TextView) page.findViewById(app.res.ViewIds.name)).getText().toString());
    }

    /**
     * The MC seat: while Minh holds it, Lan's tap shows his profile and she has no MC microphone;
     * once it is free she takes it (the server seats her), the room gives her the MC microphone,
     * and switching it on tells the room.
     */
    @Test
    public void theFreeMcSeatIsTakenAndOnlyTheMcHasTheMcMicrophone() throws Exception {
        allowMicrophone();
        ChatRoomFragment room = (ChatRoomFragment) current(open(host, request(7501L, "KARA", null)));
        awaitValue("livestream/roomUserOnline/7501/u1");
        View seat = room.binding.otherUserLiveView.findViewById(app.sdk.core.R.id.btnSeatMC);
        View mcMicrophone = room.binding.footerView.findViewById(app.sdk.core.R.id.rlMicroMC);
        // Minh holds the MC seat (taken from his phone): Lan's tap on it opens his profile, and she has no MC microphone.
        Map<String, Object> minh = new HashMap<>();
        minh.put("facebookId", "p7mc");
        minh.put("name", "Minh");
        FirebaseDatabase.getInstance().getReference("livestream/roomUserScore/7501/p7mc").setValue(minh);
        FirebaseDatabase.getInstance().getReference("livestream/rooms/7501/mcInfo").setValue(minh);
        TalkRoomTest.await("livestream/rooms/7501/mcInfo", v -> room.getMcInfo() != null);
        Dialog before = ShadowDialog.getLatestDialog();
        seat.performClick();
        assertNotNull("Minh's profile", nextDialog(before).findViewById(app.sdk.core.R.id.addFriend));
        assertEquals(View.GONE, mcMicrophone.getVisibility());

        // Minh leaves the seat; Lan takes it: the room shows her as its MC, with the MC microphone.
        FirebaseDatabase.getInstance().getReference("livestream/rooms/7501/mcInfo").removeValue();
        TalkRoomTest.await("livestream/rooms/7501/mcInfo", v -> room.getMcInfo() == null);
        seat.performClick();
        Object mc = TalkRoomTest.await("livestream/rooms/7501/mcInfo", v -> String.valueOf(v).contains("facebookId=u1"));
        assertTrue(String.valueOf(mc), String.valueOf(mc).contains("name=Lan"));
        TalkRoomTest.await("livestream/rooms/7501/mcInfo", v -> mcMicrophone.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mcMicrophone.getVisibility());
        mcMicrophone.performClick();
        assertEquals(Boolean.TRUE, TalkRoomTest.await("livestream/rooms/7501/isMC", Boolean.TRUE::equals));
    }

    /** Opens the room's top users sheet after the givers' gifts (id, name, score; kept in given) and lays it out once it has rows. */
    private RecyclerView topUsersSheet(long id, String[][] gifts, List<JsonObject> given, String what, int rows) throws Exception {
        for (String[] g : gifts) {
            JsonObject gift = new JsonObject();
            gift.addProperty("room", String.valueOf(id));
            gift.addProperty("facebookId", g[0]);
            gift.addProperty("name", g[1]);
            gift.addProperty("score", Long.parseLong(g[2]));
            gift.addProperty("dateTime", System.currentTimeMillis());
            server.Store.add("roomGifts", gift);
            given.add(gift);
        }
        ChatRoomFragment room = (ChatRoomFragment) current(open(host, request(id, "KARA", null)));
        awaitValue("livestream/roomUserOnline/" + id + "/u1");
        room.binding.headerView.findViewById(app.sdk.core.R.id.lnTotalGift).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(app.sdk.core.R.id.listView);
        start.Device.waitFor(what, () -> list.getAdapter().getItemCount() >= rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The room's top users of the day: the biggest giver heads the sheet, their gifts summed. */
    @Test
    public void theTopUsersSheetPutsTheBiggestGiverFirst() throws Exception {
        List<JsonObject> given = new ArrayList<>();
        try {
            RecyclerView list = topUsersSheet(7601L, new String[][]{{"p7g1", "Hoa", "30"}, {"p7g2", "Minh", "40"}, {"p7g3", "Tuan", "10"}, {"p7g4", "Mai", "50"}, {"p7g2", "Minh", "20"}}, given, "three rows", 3);
            assertEquals("the top three, Tuan's row and the footer", 3, list.getAdapter().getItemCount());
            assertEquals("Minh", ((TextView) list.getChildAt(0).findViewById(app.sdk.core.R.id.nameTop1)).getText().toString());
            assertEquals("Hoa", ((TextView) list.getChildAt(0).findViewById(app.sdk.core.R.id.nameTop3)).getText().toString());
        } finally {
            server.Store.remove("roomGifts", given::contains);
        }
    }

    /** A room with only two givers shows both at the head of its top users sheet. */
    @Test
    public void theTopUsersSheetShowsARoomsTwoGivers() throws Exception {
        List<JsonObject> given = new ArrayList<>();
        try {
            RecyclerView list = topUsersSheet(7602L, new String[][]{{"p7h1", "Hoa", "30"}, {"p7h2", "Minh", "40"}}, given, "the top two", 2);
            assertEquals("Minh", ((TextView) list.getChildAt(0).findViewById(app.sdk.core.R.id.nameTop1)).getText().toString());
            assertEquals("Hoa", ((TextView) list.getChildAt(0).findViewById(app.sdk.core.R.id.nameTop2)).getText().toString());
        } finally {
            server.Store.remove("roomGifts", given::contains);
        }
    }

    /** Opens a room whose row of top givers shows one user for each name, once the room's own (empty) list has loaded. */
    private OtherUserLiveView topGivers(long id, String... names) throws Exception {
        ChatRoomFragment room = (ChatRoomFragment) current(open(host, request(id, "KARA", null)));
        start.Device.waitFor("the room's top givers", () -> !room.getViewModel().getTopUsersGiftLiveObserve().hasObservers());
        List<User> users = new ArrayList<>();
        for (String name : names) users.add(giver(name));
        room.binding.otherUserLiveView.setDataTopGift(users);
        return room.binding.otherUserLiveView;
    }

    static User giver(String name) {
        User user = new User();
        user.facebookId = "p7" + name;
        user.name = name;
        return user;
    }

    /** Lays the row of top givers out afresh; whether the slot wears a crown, as the first three ranks do. */
    static boolean crowned(OtherUserLiveView givers, int slot) {
        RecyclerView row = givers.findViewById(app.sdk.core.R.id.lvTopUserGiftLive);
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1000, 100);
        return row.findViewHolderForAdapterPosition(slot).itemView.findViewById(app.sdk.core.R.id.crownUser).getBackground() != null;
    }

    /** A new biggest giver takes the first slot, and the two givers before move one slot on: the second, now third, wears its crown. */
    @Test
    public void aNewTopGiverMovesTheOthersOneSlotOn() throws Exception {
        OtherUserLiveView givers = topGivers(7611L, "Hoa", "Minh");
        assertFalse("the third slot is empty", crowned(givers, 2));
        givers.addNewTopGift(giver("Mai"), 0);
        assertTrue("Minh is third", crowned(givers, 2));
    }

    /** The fourth giver swapped with the first: each takes the other's slot and rank, the first slot's crown with it. */
    @Test
    public void aGiverSwappedToTheTopTakesTheFirstCrown() throws Exception {
        OtherUserLiveView givers = topGivers(7612L, "Hoa", "Minh", "Tuan", "Mai");
        assertFalse("the fourth wears no crown", crowned(givers, 3));
        givers.updateItemTopGift(giver("Mai"), 0);
        assertTrue("Mai is first", crowned(givers, 0));
        assertFalse("Hoa is fourth", crowned(givers, 3));
    }

    /** A room whose shop has only two gifts opens its gift sheet, and sending with none chosen does nothing. */
    @Test
    public void aShopOfTwoGiftsOpensTheGiftSheet() throws Exception {
        List<JsonObject> shop = server.Store.find("gifts", g -> true), catalogue = new ArrayList<>();
        server.Store.remove("gifts", shop::contains);
        for (int i = 1; i <= 2; i++) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", "rose-7402-" + i);
            gift.addProperty("name", "Rose " + i);
            gift.addProperty("type", "STATIC");
            gift.addProperty("buyPrice", 10 * i);
            server.Store.add("gifts", gift);
            catalogue.add(gift);
        }
        try {
            ChatRoomFragment room = (ChatRoomFragment) current(open(host, request(7402L, "KARA", null)));
            awaitValue("livestream/roomUserOnline/7402/u1");
            room.onGift();
            Dialog gifts = ShadowDialog.getLatestDialog();
            assertEquals("the lucky gift and the two roses on one page", 1, awaitAdapter(gifts.findViewById(app.sdk.core.R.id.viewPager)));
            gifts.findViewById(app.sdk.core.R.id.sendGift).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("[onStart]", host.calls.toString());
        } finally {
            server.Store.remove("gifts", catalogue::contains);
            shop.forEach(g -> server.Store.add("gifts", g));
        }
    }

    @Test
    public void aLuckyGiftReplyWithoutAListLeavesTheDialogShowing() {
        LuckyGiftDialog dialog = new LuckyGiftDialog(open(host, request(7402L, "KARA", null)), new LiveRoom(), r -> kotlin.Unit.INSTANCE, r -> kotlin.Unit.INSTANCE);
        dialog.getAllLuckyGiftsSuccess(new LuckyGiftData());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The microphone's permission is granted. Dexter keeps one request open process-wide: one that
     * an earlier test left waiting for its permission screen (which Robolectric never shows) would
     * refuse the room's, so it starts afresh.
     */
    static void allowMicrophone() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }

    /** Waits (running the main looper) until the pager has its pages; returns how many. */
    static int awaitAdapter(ViewPager2 pager) throws InterruptedException {
        start.Device.waitFor("the pages", () -> pager.getAdapter() != null);
        return pager.getAdapter().getItemCount();
    }

    /** A gift sheet's page that the system rebuilds (e.g. after ending the process) closes: its sheet and the sheet's callback are gone. */
    @Test
    public void aGiftPageRebuiltByTheSystemCloses() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(new GiftGridFragment(new ArrayList<>(), null, gift -> kotlin.Unit.INSTANCE, 0), "f0").commitNow();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals("[]", screen.get().getSupportFragmentManager().getFragments().toString());
    }
}
