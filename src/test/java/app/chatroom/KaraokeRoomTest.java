package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.model.ClientInfo;
import app.model.LivePlayRequest;
import app.model.LiveRoom;
import app.model.User;
import app.res.ChatRoomListener;
import app.res.KaraokeSdk;
import co.zalrirex.stream.GsonUtils;
import com.mukesh.OtpView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomFragment;
import zalroria.zalrirex.ikarasdk.ui.service.LiveRoomService;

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
        AtomicReference<Object> value = new AtomicReference<>();
        ValueEventListener listener = new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) { value.set(snapshot.getValue()); }
            public void onCancelled(DatabaseError error) { }
        };
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(listener);
        for (int i = 0; i < 750 && value.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        FirebaseDatabase.getInstance().getReference(path).removeEventListener(listener);
        return value.get();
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

    /** Waits (running the main looper) until another dialog than the given one shows; returns it. */
    static Dialog nextDialog(Dialog before) throws InterruptedException {
        for (int i = 0; i < 750 && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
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
        server.Store.add("luckyGifts", lucky);
        catalogue.add(lucky);
        try {
            ChatRoomFragment room = (ChatRoomFragment) current(open(host, request(7401L, "KARA", null)));
            awaitValue("livestream/roomUserOnline/7401/u1");
            // Hoa sings: the room service tells the room whose song is on stage.
            Map<String, Object> hoa = new HashMap<>();
            hoa.put("facebookId", "p7singer");
            hoa.put("name", "Hoa");
            hoa.put("totalScore", 0);
            FirebaseDatabase.getInstance().getReference("livestream/roomUserScore/7401/p7singer").setValue(hoa);
            Map<String, Object> song = new HashMap<>();
            song.put("songName", "Night song");
            song.put("status", 5);
            song.put("owner", hoa);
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
            luckyGifts.findViewById(app.sdk.core.R.id.btnSendLuckyGift).performClick();
            nextDialog(luckyGifts).findViewById(app.sdk.core.R.id.yesButton).performClick();
            assertEquals("[onStart, openWallet, onHide, openWallet, onHide]", host.calls.toString());
        } finally {
            server.Store.remove("gifts", catalogue::contains);
            server.Store.remove("luckyGifts", catalogue::contains);
        }
    }

    /** Waits (running the main looper) until the pager has its pages; returns how many. */
    static int awaitAdapter(ViewPager2 pager) throws InterruptedException {
        for (int i = 0; i < 750 && pager.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return pager.getAdapter().getItemCount();
    }
}
