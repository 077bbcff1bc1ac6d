/*
 * Drives the dialogs of live rooms stored in the Firebase Realtime Database, and each test uses
 * its own room id from 61 to 66 so that written values do not collide. Tests open ChatRoomActivity
 * or PKRoomActivity, write room state or call a server function, and wait for a dialog through
 * ShadowDialog. They then tap the dialog's buttons and poll database paths with read() until the
 * answer lands. signIn() runs before each test, and idle() ends screens and clears the user after
 * it.
 */
package zalroria.zalrirex.app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.call;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.open;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.read;
import static zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.signInLan;
import static start.Device.waitFor;
import static zalroria.zalrirex.app.view.pkroom.PKRoomActivityTest.duel;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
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
        signInLan();
    }

    @After
    public void idle() {
        Clicks.endScreens();
        MainActivity.mainUser = new User();
    }

    /**
     * Enters the chat room with the given id, with owner as the owner's id.
     */
    private static ChatRoomActivity enter(long id) throws InterruptedException {
        return ChatRoomActivityTest.enter(id, "owner");
    }

    /**
     * Taps the MC seat and waits until either a new dialog or a new toast appears. It returns the
     * latest dialog, which is still the earlier one when the tap only produced a toast.
     */
    private static Dialog seat(ChatRoomActivity chat) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        Clicks.enable();
        chat.findViewById(R.id.btnSeatMC).performClick();
        waitFor("the seat's dialog or message", () -> ShadowDialog.getLatestDialog() != before || ShadowToast.shownToastCount() > toasts);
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
        // With the seat free, the dialog offers to take it.
        assertEquals(chat.getString(R.string.room_add_mc), text(take));
        take.findViewById(R.id.yesButton).performClick();
        // Answering yes writes u1 under the room's mcInfo, and the test polls the database until
        // it appears.
        waitFor("Lan as MC", () -> "u1".equals(read("livestream/rooms/61/mcInfo/facebookId")));

        Dialog leave = seat(chat);
        assertEquals(chat.getString(R.string.room_remove_mc), text(leave));
        // Answering no closes the dialog and leaves u1 as MC.
        leave.findViewById(R.id.noButton).performClick();
        assertFalse(leave.isShowing());
        assertEquals("u1", read("livestream/rooms/61/mcInfo/facebookId"));
        leave = seat(chat);
        leave.findViewById(R.id.yesButton).performClick();
        // Leaving removes the whole mcInfo node, not only the id.
        waitFor("no MC", () -> read("livestream/rooms/61/mcInfo") == null);
    }

    @Test
    public void theSeatOfAnotherMcIsRefused() throws Exception {
        ChatRoomActivity chat = enter(62L);
        Map<String, Object> minh = new HashMap<>();
        minh.put("facebookId", "u2");
        minh.put("name", "Minh");
        // Another user, u2, holds the seat before the tap.
        FirebaseDatabase.getInstance().getReference("livestream/rooms/62/mcInfo").setValue(minh);
        Dialog before = ShadowDialog.getLatestDialog();
        // No new dialog appears, so seat() returns the earlier one, and a toast names the holder
        // instead.
        assertEquals(before, seat(chat));
        assertEquals(chat.getString(R.string.room_mc_exist, "Minh"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMcsVoiceDialogClosesTheMicrophone() throws Exception {
        ChatRoomActivity chat = enter(63L);
        // The microphone button needs the room's live stream player, so the test waits for it
        // first.
        waitFor("the room stream", () -> MainActivity.zalrirexPlayer.liveStreamPlayer != null);
        // Reports headphones as plugged in before the microphone is opened.
        chat.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        chat.findViewById(R.id.btnMicroMC).performClick();
        ShadowLooper.idleMainLooper();
        Dialog voice = ShadowDialog.getLatestDialog();
        assertTrue(voice instanceof VoiceMCDialog);
        waitFor("Lan as MC", () -> Boolean.TRUE.equals(read("livestream/rooms/63/isMC")));
        // Tapping the dialog's microphone area closes it, and isMC is then written back as false.
        voice.findViewById(R.id.rlMicDialog).performClick();
        assertFalse(voice.isShowing());
        waitFor("Lan no longer MC", () -> Boolean.FALSE.equals(read("livestream/rooms/63/isMC")));
    }

    /**
     * A song in room 64 owned by u1, the user who took the MC seat above, so adding it puts that
     * user's own song on stage.
     */
    private static final String MY_SONG = "{\"roomId\":\"64\",\"song\":{\"songName\":\"Danny Boy\",\"owner\":{\"facebookId\":\"u1\",\"name\":\"Lan\"}}}";

    @Test
    public void myTurnOnStageAsksFirstAndLapsesAfterTenSeconds() throws Exception {
        ChatRoomActivity chat = enter(64L);
        call("v4-AddSong", MY_SONG);
        waitFor("the show time dialog", () -> ShadowDialog.getLatestDialog() instanceof ShowTimeDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog showTime = ShadowDialog.getLatestDialog();
        // nobody answers: the song leaves the stage
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertFalse(showTime.isShowing());
        waitFor("the show time to end", () -> read("livestream/roomShowTime/64") == null);

        call("v4-AddSong", MY_SONG);
        // The same dialog object is shown again for the second song.
        waitFor("the show time dialog", showTime::isShowing);
        showTime.findViewById(R.id.yesButton).performClick();
        assertFalse(showTime.isShowing());
        // Confirming moves the show time status to 5.
        waitFor("the show time status", () -> Long.valueOf(5).equals(read("livestream/roomShowTime/64/status")));
        assertEquals("Danny Boy", ((TextView) chat.findViewById(R.id.tvNameSong)).getText().toString());
    }

    @Test
    public void aPkContestAboutToStartCountsDown() throws Exception {
        open(PKRoomActivity.class, duel(65L));
        waitFor("Lan online in the room", () -> read("livestream/roomUserOnline/65/u1") != null);
        Map<String, Object> contest = new HashMap<>();
        contest.put("id", 7L);
        contest.put("name", "Duet cup");
        contest.put("status", "PREPARE");
        // 145 seconds ahead is 2 minutes 25 seconds, so the minute digits read 0 and 2 and the
        // first seconds digit reads 2. That digit holds for anything from 2:20 to 2:29, so time
        // spent before the dialog shows does not change it.
        contest.put("startTime", System.currentTimeMillis() + 145_000L);
        FirebaseDatabase.getInstance().getReference("livestream/roomContest/65/7").setValue(contest);
        waitFor("the contest dialog", () -> ShadowDialog.getLatestDialog() instanceof ContestPrepareDialog);
        Dialog prepare = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prepare.findViewById(R.id.tvNameContest)).getText().toString().contains("Duet cup"));
        // minutes, then seconds, until the start (the views are named the other way round)
        assertEquals("0", ((TextView) prepare.findViewById(R.id.tvSecond1)).getText().toString());
        assertEquals("2", ((TextView) prepare.findViewById(R.id.tvSecond2)).getText().toString());
        assertEquals("2", ((TextView) prepare.findViewById(R.id.tvMinute1)).getText().toString());
        prepare.dismiss();
    }

    /**
     * One side of a PK round: a user with a total score and NOTFRIEND as friend status.
     */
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
        open(PKRoomActivity.class, duel(66L));
        waitFor("Lan online in the room", () -> read("livestream/roomUserOnline/66/u1") != null);
        String pk = "livestream/rooms/66/giftScorePK/";
        // The red side, u2, leads 120 to 80 over u1 on the blue side.
        FirebaseDatabase.getInstance().getReference(pk + "redScore").setValue(side("u2", "Minh", 120));
        FirebaseDatabase.getInstance().getReference(pk + "blueScore").setValue(side("u1", "Lan", 80));
        // Writing REDSTART and running the looper before ENDPK gives the room a started round to
        // end.
        FirebaseDatabase.getInstance().getReference(pk + "statusPK").setValue("REDSTART");
        ShadowLooper.idleMainLooper();
        FirebaseDatabase.getInstance().getReference(pk + "statusPK").setValue("ENDPK");
        waitFor("the PK result dialog", () -> ShadowDialog.getLatestDialog() instanceof PKResultDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        // Red's score comes first.
        assertEquals("120 : 80", ((TextView) result.findViewById(R.id.tvReult)).getText().toString());
        assertEquals("Minh", ((TextView) result.findViewById(R.id.nameLeft)).getText().toString());
        // no follow button on the user's own side
        assertEquals(android.view.View.GONE, result.findViewById(R.id.btnAddFriendRight).getVisibility());
        // Removes all follows so the wait below can only see the one this tap creates.
        server.Store.remove("follows", f -> true);
        result.findViewById(R.id.btnAddFriendLeft).performClick();
        // The follow goes to u2, the red singer shown on the left.
        waitFor("the follow", () -> server.Store.first("follows", f -> "u2".equals(f.get("to").getAsString())) != null);
        result.dismiss();
    }
}
