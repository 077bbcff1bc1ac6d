package zalroria.zalrirex.app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import co.zalrirex.stream.GsonUtils;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.User;

/**
 * The dialogs of a live room: the MC seat is taken and left after asking (and refused while
 * someone else holds it); the MC's voice dialog closes the microphone; when the user's own song
 * comes on stage they are asked to start, and a song nobody starts within ten seconds leaves. In a
 * PK room, a contest about to start counts down, and a round ends with its result, from which the
 * other singer can be followed.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDialogsTest {

    @Before
    public void signIn() {
        server.LocalServer.start();
        Clicks.enable();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.mainUser.name = "Lan";
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
        MainActivity.mainUser = new User();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Object read(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return value[0];
    }

    private static ChatRoomActivity enter(long id) throws InterruptedException {
        LiveRoom room = new LiveRoom();
        room.id = id;
        room.name = "Room " + id;
        room.privacyLevel = "PUBLIC";
        room.expiredDate = 0L;
        room.whoCanSing = "EVERYONE";
        room.queueLimit = 1L;
        room.owner = new User();
        room.owner.facebookId = "owner";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("liveRoom", GsonUtils.serialize(room));
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        waitFor(() -> read("livestream/roomUserOnline/" + id + "/u1") != null);
        return chat;
    }

    private static void call(String name, String json) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("parameters", DigitalSignature2.encryptForFirebase(json));
        Task<?> task = FirebaseFunctions.getInstance().getHttpsCallable(name).call(params);
        waitFor(task::isComplete);
    }

    private static Dialog seat(ChatRoomActivity chat) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        Clicks.enable();
        chat.findViewById(R.id.btnSeatMC).performClick();
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == before; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.contentMC)).getText().toString();
    }

    @Test
    public void theMcSeatIsTakenAndLeftAfterAsking() throws Exception {
        ChatRoomActivity chat = enter(61L);
        Dialog take = seat(chat);
        assertTrue(take instanceof AddAndRemoveMCDialog);
        assertEquals(chat.getString(R.string.room_add_mc), text(take));
        take.findViewById(R.id.yesButton).performClick();
        waitFor(() -> "u1".equals(read("livestream/rooms/61/mcInfo/facebookId")));

        Dialog leave = seat(chat);
        assertEquals(chat.getString(R.string.room_remove_mc), text(leave));
        leave.findViewById(R.id.noButton).performClick();
        assertFalse(leave.isShowing());
        assertEquals("u1", read("livestream/rooms/61/mcInfo/facebookId"));
        leave = seat(chat);
        leave.findViewById(R.id.yesButton).performClick();
        waitFor(() -> read("livestream/rooms/61/mcInfo") == null);
    }

    @Test
    public void theSeatOfAnotherMcIsRefused() throws Exception {
        ChatRoomActivity chat = enter(62L);
        Map<String, Object> minh = new HashMap<>();
        minh.put("facebookId", "u2");
        minh.put("name", "Minh");
        FirebaseDatabase.getInstance().getReference("livestream/rooms/62/mcInfo").setValue(minh);
        Dialog before = ShadowDialog.getLatestDialog();
        assertEquals(before, seat(chat));
        assertEquals(chat.getString(R.string.room_mc_exist, "Minh"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMcsVoiceDialogClosesTheMicrophone() throws Exception {
        ChatRoomActivity chat = enter(63L);
        waitFor(() -> MainActivity.zalrirexPlayer.liveStreamPlayer != null);
        chat.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        chat.findViewById(R.id.btnMicroMC).performClick();
        ShadowLooper.idleMainLooper();
        Dialog voice = ShadowDialog.getLatestDialog();
        assertTrue(voice instanceof VoiceMCDialog);
        waitFor(() -> Boolean.TRUE.equals(read("livestream/rooms/63/isMC")));
        voice.findViewById(R.id.rlMicDialog).performClick();
        assertFalse(voice.isShowing());
        waitFor(() -> Boolean.FALSE.equals(read("livestream/rooms/63/isMC")));
    }

    private static final String MY_SONG = "{\"roomId\":\"64\",\"song\":{\"songName\":\"Danny Boy\",\"owner\":{\"facebookId\":\"u1\",\"name\":\"Lan\"}}}";

    @Test
    public void myTurnOnStageAsksFirstAndLapsesAfterTenSeconds() throws Exception {
        ChatRoomActivity chat = enter(64L);
        call("v4-AddSong", MY_SONG);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowTimeDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog showTime = ShadowDialog.getLatestDialog();
        // nobody answers: the song leaves the stage
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertFalse(showTime.isShowing());
        waitFor(() -> read("livestream/roomShowTime/64") == null);

        call("v4-AddSong", MY_SONG);
        waitFor(showTime::isShowing);
        showTime.findViewById(R.id.yesButton).performClick();
        assertFalse(showTime.isShowing());
        waitFor(() -> Long.valueOf(5).equals(read("livestream/roomShowTime/64/status")));
        assertEquals("Danny Boy", ((TextView) chat.findViewById(R.id.tvNameSong)).getText().toString());
    }

    @Test
    public void aPkContestAboutToStartCountsDown() throws Exception {
        LiveRoom room = new LiveRoom();
        room.id = 65L;
        room.name = "Duel";
        room.type = LiveRoom.VERSUS;
        room.privacyLevel = "PUBLIC";
        room.whoCanSing = "EVERYONE";
        room.queueLimit = 1L;
        room.expiredDate = 0L;
        room.owner = new User();
        room.owner.facebookId = "owner";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PKRoomActivity.class)
                .putExtra("liveRoom", GsonUtils.serialize(room));
        Robolectric.buildActivity(PKRoomActivity.class, intent).setup();
        waitFor(() -> read("livestream/roomUserOnline/65/u1") != null);
        Map<String, Object> contest = new HashMap<>();
        contest.put("id", 7L);
        contest.put("name", "Duet cup");
        contest.put("status", "PREPARE");
        contest.put("startTime", System.currentTimeMillis() + 145_000L);
        FirebaseDatabase.getInstance().getReference("livestream/roomContest/65/7").setValue(contest);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ContestPrepareDialog);
        Dialog prepare = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prepare.findViewById(R.id.tvNameContest)).getText().toString().contains("Duet cup"));
        // minutes, then seconds, until the start (the views are named the other way round)
        assertEquals("0", ((TextView) prepare.findViewById(R.id.tvSecond1)).getText().toString());
        assertEquals("2", ((TextView) prepare.findViewById(R.id.tvSecond2)).getText().toString());
        assertEquals("2", ((TextView) prepare.findViewById(R.id.tvMinute1)).getText().toString());
        prepare.dismiss();
    }

    private static Map<String, Object> side(String facebookId, String name, long score) {
        Map<String, Object> user = new HashMap<>();
        user.put("facebookId", facebookId);
        user.put("name", name);
        user.put("totalScore", score);
        user.put("friendStatus", "NOTFRIEND");
        return user;
    }

    @Test
    public void aPkRoundEndsWithItsResultAndTheOtherSingerCanBeFollowed() throws Exception {
        LiveRoom room = new LiveRoom();
        room.id = 66L;
        room.name = "Duel";
        room.type = LiveRoom.VERSUS;
        room.privacyLevel = "PUBLIC";
        room.whoCanSing = "EVERYONE";
        room.queueLimit = 1L;
        room.expiredDate = 0L;
        room.owner = new User();
        room.owner.facebookId = "owner";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PKRoomActivity.class)
                .putExtra("liveRoom", GsonUtils.serialize(room));
        Robolectric.buildActivity(PKRoomActivity.class, intent).setup();
        waitFor(() -> read("livestream/roomUserOnline/66/u1") != null);
        String pk = "livestream/rooms/66/giftScorePK/";
        FirebaseDatabase.getInstance().getReference(pk + "redScore").setValue(side("u2", "Minh", 120));
        FirebaseDatabase.getInstance().getReference(pk + "blueScore").setValue(side("u1", "Lan", 80));
        FirebaseDatabase.getInstance().getReference(pk + "statusPK").setValue("REDSTART");
        ShadowLooper.idleMainLooper();
        FirebaseDatabase.getInstance().getReference(pk + "statusPK").setValue("ENDPK");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PKResultDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("120 : 80", ((TextView) result.findViewById(R.id.tvReult)).getText().toString());
        assertEquals("Minh", ((TextView) result.findViewById(R.id.nameLeft)).getText().toString());
        // no follow button on the user's own side
        assertEquals(android.view.View.GONE, result.findViewById(R.id.btnAddFriendRight).getVisibility());
        server.Store.remove("follows", f -> true);
        result.findViewById(R.id.btnAddFriendLeft).performClick();
        waitFor(() -> server.Store.first("follows", f -> "u2".equals(f.get("to").getAsString())) != null);
        result.dismiss();
    }
}
