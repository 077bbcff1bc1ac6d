package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import app.model.LivePlayRequest;
import app.model.User;
import app.model.data.FriendsStatusResponse;
import app.res.KaraokeSdk;
import app.sdk.core.R;
import server.Store;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomFragment;
import zalroria.zalrirex.app.view.Clicks;

/**
 * The karaoke room's members: the owner opens a member's profile from the comments, follows them,
 * makes them manager and VIP of the room and blocks them, each role change confirmed first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomMembersTest {
    private final KaraokeRoomTest.HostListener host = new KaraokeRoomTest.HostListener();

    @Before
    public void startSdk() {
        server.LocalServer.start();
        KaraokeSdk.INSTANCE.initSDK(RuntimeEnvironment.getApplication(), "host.app");
    }

    /** Taps a commenter's name and waits for their profile sheet. */
    private static Dialog profile(ChatRoomFragment room, User member) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        room.onShowUserInfo(member);
        Dialog sheet = KaraokeRoomTest.nextDialog(before);
        assertNotNull(sheet.findViewById(R.id.addFriend));
        return sheet;
    }

    /** Waits (running the main looper) until the server keeps an item with all the words; returns it. */
    private static Object awaitStored(String collection, String... words) throws InterruptedException {
        Predicate<JsonObject> match = item -> Arrays.stream(words).allMatch(item.toString()::contains);
        start.Device.waitFor("the stored " + collection, () -> Store.first(collection, match) != null);
        return Store.first(collection, match);
    }

    /** Picks a row of the profile's More menu and confirms the room action it asks for. */
    private static void moreAndConfirm(Dialog sheet, int row) {
        assertEquals("the owner has the More menu", View.VISIBLE, sheet.findViewById(R.id.lnMore).getVisibility());
        sheet.findViewById(R.id.btnMore).performClick();
        sheet.findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    /** Opens the owner's karaoke room, in which another member, Minh, is online from their own phone. */
    private ChatRoomFragment openWithMember(long roomId, String owner, String memberId) throws Exception {
        LivePlayRequest request = KaraokeRoomTest.request(roomId, "KARA", null);
        request.user.facebookId = owner;
        request.user.password = "pw";
        request.liveRoom.owner.facebookId = owner;
        Map<String, Object> member = new HashMap<>();
        member.put("facebookId", memberId);
        member.put("name", "Minh");
        member.put("roomUserType", "USER");
        FirebaseDatabase.getInstance().getReference("livestream/roomUserOnline/" + roomId + "/" + memberId).setValue(member);
        FirebaseDatabase.getInstance().getReference("livestream/roomUserScore/" + roomId + "/" + memberId).setValue(member);
        return (ChatRoomFragment) KaraokeRoomTest.current(KaraokeRoomTest.open(host, request));
    }

    @Test
    public void theOwnerFollowsAMemberAndMakesThemManagerAndVipThenBlocksThem() throws Exception {
        // Another member is in the room, joined from their own phone.
        ChatRoomFragment room = openWithMember(7301L, "p7owner", "p7member");
        TalkRoomTest.await("livestream/roomUserOnline/7301/p7owner", v -> String.valueOf(v).contains("roomUserType=OWNER"));
        TalkRoomTest.await("livestream/roomUserOnline/7301/p7owner", v -> "OWNER".equals(room.user.roomUserType));
        User minh = new User();
        minh.facebookId = "p7member";
        minh.name = "Minh";

        profile(room, minh).findViewById(R.id.addFriend).performClick();
        assertNotNull("the owner follows Minh", awaitStored("follows", "\"p7owner\"", "\"p7member\""));

        moreAndConfirm(profile(room, minh), R.id.lnAdmin);
        assertEquals("ADMIN", TalkRoomTest.await("livestream/roomUserOnline/7301/p7member/roomUserType", "ADMIN"::equals));
        moreAndConfirm(profile(room, minh), R.id.lnVip);
        assertEquals("VIP", TalkRoomTest.await("livestream/roomUserOnline/7301/p7member/roomUserType", "VIP"::equals));
        moreAndConfirm(profile(room, minh), R.id.lnBlock);
        assertNotNull("Minh is blocked in the room", awaitStored("roomFlags", "\"7301\"", "\"blocked\"", "\"p7member\""));
    }

    @Test
    public void aProfileWhoseFriendStatusComesBackEmptyKeepsItsFollowButton() throws Exception {
        ChatRoomFragment room = openWithMember(7302L, "p8owner", "p8member");
        User minh = new User();
        minh.facebookId = "p8member";
        minh.name = "Minh";
        Dialog sheet = profile(room, minh);
        // the server knows no status for Minh
        FriendsStatusResponse none = new FriendsStatusResponse();
        none.friendsStatus = new ArrayList<>();
        room.getUserDialog().setInfoFriendStatus(none);
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.addFriend).getVisibility());
    }
}
