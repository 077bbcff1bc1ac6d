/*
 * Robolectric tests of the live room screens, run against a local server started when the user
 * signs in. Static helpers, reused by other room tests, build a public LiveRoom, start a screen
 * with the room serialized by Gson in its intent, and wait until u1 shows under the room's online
 * path. They also read a database path once, write another user's comment, and call a server
 * function with signed parameters. Most tests enter a room, click views, then check the screen's
 * fields or the database paths the screen writes. MainActivity's static mainUser and
 * zalrirexPlayer carry state between screens, so every test signs in again first and ends its
 * screens afterwards.
 */
package zalroria.zalrirex.app.view.chatroom;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zalroria.zalrirex.app.view.Clicks.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import co.zalrirex.stream.GsonUtils;
import server.Store;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialActivity;
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomFragment;
import zalroria.zalrirex.app.view.chatroom.editinfo.RoomEditInfoActivity;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.player.PlayerActivityTest;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.User;

/**
 * A live room: a wrong password keeps a private room shut and the right one joins it; in a room,
 * comments reach the server with their sender, a gift needs someone singing, leaving asks first and
 * takes the user off the room's online list, the MC microphone
 * needs a headset, a queued song goes on stage, the top givers' sheet opens on its day, a tap on a gift
 * chooses it, a tap on a lyric's row chooses it; its owner
 * edits the room's bulletin and dismisses an admin.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Before
    public void signIn() {
        signInLan();
    }

    /** The program's start (MainActivity makes the shared player that the rooms use), then Lan (u1) signs in; shared by the room tests. */
    public static void signInLan() {
        server.LocalServer.start();
        Clicks.enable();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // mainUser is replaced after MainActivity's setup and idle, so whatever setup stored there
        // is overwritten by u1.
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.mainUser.name = "Lan";
    }

    @Test
    public void privateRoomChecksThePasswordBeforeJoining() throws Exception {
        LiveRoom room = new LiveRoom();
        room.id = 42L;
        room.name = "Night";
        // PRIVATE with a password is what makes the screen show the PIN overlay checked below
        // before it joins.
        room.privacyLevel = "PRIVATE";
        room.password = "1234";
        room.owner = new User();
        room.owner.facebookId = "owner";
        ChatRoomActivity chat = open(ChatRoomActivity.class, room);
        assertEquals(View.VISIBLE, chat.rlPinView.getVisibility());

        // The check runs as soon as four digits are set, with no submit click. A wrong PIN shows a
        // toast, keeps the overlay and empties the field for another try.
        chat.pinView.setText("1111");
        assertEquals(chat.getString(R.string.password_wrong_room), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, chat.rlPinView.getVisibility());
        assertEquals("", chat.pinView.getText().toString());

        chat.pinView.setText("1234");
        // The matching PIN hides the overlay. The join itself is asynchronous, so the test then
        // waits for the room's online entry.
        assertEquals(View.GONE, chat.rlPinView.getVisibility());
        // the server has the user online in the room
        waitFor("Lan online in the room", () -> read("livestream/roomUserOnline/42/u1") != null);
        ShadowLooper.idleMainLooper();
        // Even after a successful join, tvClosePassword still finishes the screen.
        chat.findViewById(R.id.tvClosePassword).performClick();
        assertTrue(chat.isFinishing());
    }

    /**
     * Reads a path once. The listener stores the value, and the main-looper idle delivers
     * callbacks that are already posted. A missing path, a cancelled read or a callback that has
     * not yet arrived all give null, which is why callers retry it inside waitFor.
     */
    public static Object read(String path) {
        // An array because an anonymous class can capture only effectively final locals, though it
        // may write into an element.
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

    /** A public room that everyone sings in, one song each, not expiring. */
    public static LiveRoom room(long id, String name, String owner) {
        LiveRoom room = new LiveRoom();
        room.id = id;
        room.name = name;
        room.privacyLevel = "PUBLIC";
        room.expiredDate = 0L;
        room.whoCanSing = "EVERYONE";
        room.queueLimit = 1L;
        // The owner is a bare User holding only an id. Passing u1, the signed-in user, makes her
        // the room's owner, as the owner tests do.
        room.owner = new User();
        room.owner.facebookId = owner;
        return room;
    }

    /** Opens a room's screen (ChatRoomActivity or PKRoomActivity) with the room in its intent. */
    public static <T extends Activity> T open(Class<T> screen, LiveRoom room) {
        // The room travels as a Gson JSON string under liveRoom, so the screen must parse it back.
        // setup() runs the lifecycle up to resumed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("liveRoom", GsonUtils.serialize(room));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Enters room id and waits until the server has u1 online in it. */
    public static ChatRoomActivity enter(long id, String owner) throws InterruptedException {
        ChatRoomActivity chat = open(ChatRoomActivity.class, room(id, "Room " + id, owner));
        // The entry under livestream/roomUserOnline/<id>/u1 marks the join as done on the server.
        // For id 43 the path read is livestream/roomUserOnline/43/u1.
        waitFor("Lan online in the room", () -> read("livestream/roomUserOnline/" + id + "/u1") != null);
        return chat;
    }

    @Test
    public void aCommentReachesTheRoomAndLeavingAsksFirst() throws Exception {
        ChatRoomActivity chat = enter(43L, "owner");
        // tvComment opens the input box. The comment is then checked three ways: stored under the
        // room's comments path, shown once in the shared player's list, and cleared from the
        // input.
        click(chat.findViewById(R.id.tvComment));
        assertEquals(View.VISIBLE, chat.inputBox.getVisibility());
        chat.edtComment.setText("Hello room");
        click(chat.submitButton);
        waitFor("the comment in the room", () -> String.valueOf(read("livestream/roomComments/43")).contains("Hello room"));
        // Counting matches rather than testing presence catches a comment that was added locally
        // and then again from the database.
        long shown = MainActivity.zalrirexPlayer.arrComment.stream().filter(c -> "Hello room".equals(c.message)).count();
        assertEquals(1, shown);
        // the room's copy names its sender
        java.util.Map<?, ?> sent = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) read("livestream/roomComments/43")).values().stream()
                .filter(c -> "Hello room".equals(((java.util.Map<?, ?>) c).get("message"))).findFirst().get();
        assertEquals("u1", sent.get("userId"));
        assertEquals("Lan", sent.get("userName"));
        assertEquals("", chat.edtComment.getText().toString());

        // nobody sings yet: there is nobody to give a gift to
        click(chat.findViewById(R.id.lnGift));
        // A real pause and an idle are given so the freshly opened gift shop can finish setting up
        // before its send button is clicked.
        Thread.sleep(600);
        ShadowLooper.idleMainLooper();
        click(chat.findViewById(R.id.sendGift));
        // With no song on stage there is nobody to receive the gift, so the send is refused with
        // the room_no_one toast.
        assertEquals(chat.getString(R.string.room_no_one), ShadowToast.getTextOfLatestToast());

        // Back works in steps. The first press only closes the gift shop. The second shows a
        // confirmation dialog without finishing. Only yes ends the screen and clears the player's
        // current room.
        chat.onBackPressed();
        assertEquals(View.GONE, chat.rlAddGiftShop.getVisibility());
        chat.onBackPressed();
        assertFalse(chat.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        assertTrue(chat.isFinishing());
        assertNull(MainActivity.zalrirexPlayer.currentLiveRoom);
        // the user has left the room's online list
        waitFor("Lan out of the room", () -> read("livestream/roomUserOnline/43/u1") == null);
    }

    /** Lan leaves a room whose join got no answer, so it has no stream player: the room's comments stop reaching its screen. */
    @Test
    public void leavingBeforeTheStreamPlayerIsMadeStillLeavesTheRoom() throws Exception {
        // The previous value is kept and restored in finally, so the tests that follow still reach
        // the functions server.
        String server = System.getProperty("karaoke.server");
        System.setProperty("karaoke.server", "http://127.0.0.1:1"); // the functions' server cannot be reached
        try {
            ChatRoomActivity chat = open(ChatRoomActivity.class, room(57L, "Room 57", "owner"));
            // roomQueueSong being set shows the room's listeners are in place even though the join
            // call got no answer, which leaves the stream player null.
            waitFor("the room's listeners", () -> chat.roomQueueSong != null);
            assertNull(MainActivity.zalrirexPlayer.liveStreamPlayer);
            chat.onBackPressed();
            click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        } finally {
            System.setProperty("karaoke.server", server);
        }
        // Written after the screen was left. If its comment listener were still attached, this
        // text would land in the shared comment list.
        comment(57L, "c1", "u2", null, "Still there?");
        ShadowLooper.idleMainLooper();
        assertFalse(MainActivity.zalrirexPlayer.arrComment.stream().anyMatch(c -> "Still there?".equals(c.message)));
    }

    /** After Lan left a room, its new MC and queued song no longer reach her closed screen. */
    @Test
    public void aLeftRoomsMcAndQueueNoLongerReachItsScreen() throws Exception {
        ChatRoomActivity chat = enter(58L, "owner");
        // Unlike the previous test, the stream player exists here before leaving, so the leave
        // runs with a stream in place.
        waitFor("the room's stream", () -> MainActivity.zalrirexPlayer.liveStreamPlayer != null);
        chat.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        // Leaving clears the MC seat to false. The test waits for that before writing anything
        // more, so the later writes come after the leave.
        waitFor("the MC seat cleared", () -> Boolean.FALSE.equals(read("livestream/rooms/58/isMC")));
        // The MC info and the queued song written now are changes that a still-listening screen
        // would pick up.
        FirebaseDatabase.getInstance().getReference("livestream/rooms/58/mcInfo").setValue(MainActivity.mainUser);
        call("v4-AddSong", "{\"roomId\":\"58\",\"song\":{\"songName\":\"Danny Boy\",\"owner\":{\"facebookId\":\"u2\",\"name\":\"Minh\"}}}");
        ShadowLooper.idleMainLooper();
        // The MC microphone stays hidden and the queue stays empty because the closed screen no
        // longer hears the room.
        assertEquals(View.GONE, chat.lnMicroMC.getVisibility());
        assertTrue(chat.arrQueueSong.isEmpty());
    }

    /** A comment from someone else to the room, at this moment. */
    public static void comment(long room, String key, String userId, String userType, String message) {
        zalroria.zalrirex.data.session.response.Comment comment = new zalroria.zalrirex.data.session.response.Comment();
        // userName reuses the id, and dateTime is the current clock. The caller picks the key, so
        // each test writes a known child of the room's comments.
        comment.userId = userId;
        comment.userName = userId;
        comment.userType = userType;
        comment.message = message;
        comment.roomType = "COMMENT";
        comment.dateTime = System.currentTimeMillis();
        FirebaseDatabase.getInstance().getReference("livestream/roomComments/" + room + "/" + key).setValue(comment);
    }

    /** The room's notice that Lan's turn is over stops her song once; her next song keeps going when others comment. */
    @Test
    public void anEarlierSwitchNoticeLeavesTheNextSongPlaying() throws Exception {
        ChatRoomActivity chat = enter(54L, "owner");
        // The test treats layoutCover going away as the room's stream being up.
        waitFor("the room's stream", () -> chat.layoutCover.getVisibility() == View.GONE);
        // A SWITCHUSER comment addressed to u1 is the turn-over notice, and its message text shows
        // as a toast.
        comment(54L, "n1", "u1", "SWITCHUSER", "Your turn is over");
        waitFor("the notice", () -> "Your turn is over".equals(ShadowToast.getTextOfLatestToast()));
        // Lan sings again, and Minh comments
        chat.songKaraoke = new zalroria.zalrirex.data.session.response.Song();
        chat.songKaraoke.owner = MainActivity.mainUser;
        comment(54L, "n2", "u2", null, "Nice");
        waitFor("Minh's comment", () -> MainActivity.zalrirexPlayer.arrComment.stream().anyMatch(c -> "Nice".equals(c.message)));
        assertNotNull(chat.songKaraoke);
    }

    /** At the list's 300 comments, Lan's own comment, which the room then sends back, takes the place of one old comment, not two. */
    @Test
    public void aFullCommentListKeepsItsSizeWhenTheRoomSendsBackLansComment() throws Exception {
        ChatRoomActivity chat = enter(55L, "owner");
        java.util.List<zalroria.zalrirex.data.session.response.Comment> list = MainActivity.zalrirexPlayer.arrComment;
        // Fills the shared list up to 300 from whatever it already holds. Each filler has its own
        // idFirebase and the COMMENT type. For example, if 3 comments are already there, the loop
        // adds 297.
        for (int i = list.size(); i < 300; i++) {
            zalroria.zalrirex.data.session.response.Comment old = new zalroria.zalrirex.data.session.response.Comment("Old " + i, "u2", "Minh", null, null);
            old.idFirebase = "old" + i;
            old.roomType = "COMMENT";
            list.add(old);
        }
        click(chat.findViewById(R.id.tvComment));
        chat.edtComment.setText("Hello room");
        click(chat.submitButton);
        waitFor("the comment in the room", () -> String.valueOf(read("livestream/roomComments/55")).contains("Hello room"));
        ShadowLooper.idleMainLooper();
        // 301 would mean nothing was trimmed, and 299 that two old entries were dropped.
        assertEquals(300, list.size());
    }

    @Test
    public void theBulletinShowsAtItsOwnTextSize() throws Exception {
        ChatRoomActivity chat = enter(45L, "owner");
        // The RecyclerView lays out no children until it is given a size, so it is laid out by
        // hand. Child 0 is the bulletin row.
        chat.lvComment.layout(0, 0, 1000, 2000);
        TextView bulletin = chat.lvComment.getChildAt(0).findViewById(R.id.nameUser);
        // 9sp, 27 px on the xxhdpi phone
        assertEquals(chat.getResources().getDimension(R.dimen.sp_9), bulletin.getTextSize(), 0.5f);
    }

    @Test
    public void aCommentWithoutARoomTypeShowsInTheRowItIsBoundTo() throws Exception {
        ChatRoomActivity chat = enter(56L, "owner");
        zalroria.zalrirex.data.session.response.Comment earlier = new zalroria.zalrirex.data.session.response.Comment();
        earlier.roomType = "COMMENT";
        earlier.userId = "u2";
        earlier.userName = "Minh";
        earlier.message = "Good evening";
        zalroria.zalrirex.data.session.response.Comment plain = new zalroria.zalrirex.data.session.response.Comment();
        plain.userId = "u3";
        plain.userName = "Hoa";
        plain.message = "Hello from Hoa";
        MainActivity.zalrirexPlayer.arrComment.clear();
        MainActivity.zalrirexPlayer.arrComment.add(earlier);
        chat.updateComment();
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) chat.lvComment.getAdapter();
        // Adapter position 1 shows arrComment's entry 0, one row after the bulletin row at
        // position 0. The row is built and bound there, then bound again after the entry changes,
        // as a recycled row would be.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(chat.lvComment, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        // the row is used again for a comment that came without a room type
        MainActivity.zalrirexPlayer.arrComment.set(0, plain);
        // The row was first filled for a COMMENT entry. Rebinding it with a comment whose roomType
        // is null must still show it as name, colon, message.
        adapter.onBindViewHolder(row, 1);
        assertEquals("Hoa: Hello from Hoa", ((TextView) row.itemView.findViewById(R.id.nameUser)).getText().toString());
    }

    @Test
    public void ownerEditsTheBulletinAndDismissesAnAdmin() throws Exception {
        JsonObject stored = new JsonObject();
        stored.addProperty("id", 44L);
        stored.addProperty("name", "Room 44");
        // The server store gets a record for room 44, which the admin call and the bulletin save
        // then work on. It is removed at the end of the test.
        Store.add("rooms", stored);
        // another admin of the room, named by the owner earlier
        call("v1_SetAdminForUser", "{\"roomId\":\"44\",\"facebookId\":\"u2\",\"name\":\"Minh\"}");

        // Entering with owner u1 makes the signed-in user the room's owner.
        ChatRoomActivity chat = enter(44L, "u1");
        click(chat.findViewById(R.id.btnMore));
        click(chat.findViewById(R.id.tvRoomInfo));
        // Robolectric does not run started screens, so each next screen is built by hand from the
        // intent the previous one started.
        Intent infoIntent = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity info = Robolectric.buildActivity(RoomInfoActivity.class, infoIntent).setup().get();

        click(info.findViewById(R.id.tvNotify));
        Intent editIntent = Shadows.shadowOf(info).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(RoomEditInfoActivity.class, editIntent).setup().get();
        ((TextView) edit.findViewById(R.id.message)).setText("  Sing along at nine  ");
        click(edit.findViewById(R.id.btnDone));
        waitFor("the bulletin screen to close", edit::isFinishing);
        assertEquals("Sing along at nine", read("livestream/rooms/44/bulletin"));

        click(info.findViewById(R.id.tvAdmin));
        Activity admins = Robolectric.buildActivity(AdminAndSpecialActivity.class, Shadows.shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView list = admins.findViewById(R.id.listView);
        // The adapter fills asynchronously. Two entries are expected, and the first row is u2,
        // named by the earlier call.
        waitFor("two admins", () -> list.getAdapter().getItemCount() == 2);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Minh", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // btnCancle on that row dismisses the admin. The list drops to one entry and u2's entry
        // under roomAdminUser/44 is gone.
        click(list.getChildAt(0).findViewById(R.id.btnCancle));
        waitFor("one admin", () -> list.getAdapter().getItemCount() == 1);
        assertNull(read("livestream/roomAdminUser/44/u2"));
        Store.remove("rooms", r -> r.get("id").getAsLong() == 44L);
    }

    @Test
    public void aBulletinTheServerRefusesHidesTheProgress() throws Exception {
        // the server knows no room 53
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomEditInfoActivity.class)
                .putExtra("type", RoomEditInfoActivity.BULLETIN).putExtra("liveRoom", GsonUtils.serialize(room(53L, "Room 53", "u1")));
        Activity edit = Robolectric.buildActivity(RoomEditInfoActivity.class, intent).setup().get();
        ((TextView) edit.findViewById(R.id.message)).setText("Sing along at nine");
        // The count of dialogs shown before the click is the index at which the save's first
        // dialog lands in getShownDialogs.
        int shown = ShadowDialog.getShownDialogs().size();
        click(edit.findViewById(R.id.btnDone));
        waitFor("the error", () -> ShadowDialog.getLatestDialog() instanceof zalroria.zalrirex.app.view.dialog.StandardDialog);
        // the first dialog of the save is its progress
        assertFalse(ShadowDialog.getShownDialogs().get(shown).isShowing());
    }

    @Test
    public void aBulletinWhoseFunctionCallFailsSaysSo() throws Exception {
        JsonObject stored = new JsonObject();
        stored.addProperty("id", 54L);
        stored.addProperty("name", "Room 54");
        Store.add("rooms", stored);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomEditInfoActivity.class)
                .putExtra("type", RoomEditInfoActivity.BULLETIN).putExtra("liveRoom", GsonUtils.serialize(room(54L, "Room 54", "u1")));
        Activity edit = Robolectric.buildActivity(RoomEditInfoActivity.class, intent).setup().get();
        ((TextView) edit.findViewById(R.id.message)).setText("Sing along at nine");
        String server = System.getProperty("karaoke.server");
        System.setProperty("karaoke.server", "http://127.0.0.1:1"); // the functions' server cannot be reached
        try {
            click(edit.findViewById(R.id.btnDone));
            // The failure must show a StandardDialog, and the screen must not finish because of
            // it.
            waitFor("the error", () -> ShadowDialog.getLatestDialog() instanceof zalroria.zalrirex.app.view.dialog.StandardDialog
                    && ShadowDialog.getLatestDialog().isShowing(), 20);
        } finally {
            System.setProperty("karaoke.server", server);
            Store.remove("rooms", r -> r.get("id").getAsLong() == 54L);
        }
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theMcMicrophoneNeedsAHeadsetAndTellsTheRoom() throws Exception {
        ChatRoomActivity chat = enter(46L, "owner");
        waitFor("the room stream", () -> MainActivity.zalrirexPlayer.liveStreamPlayer != null);
        // Without a headset the MC button only shows the headphone toast and writes nothing, so
        // isMC is still absent and reads null.
        click(chat.btnMicroMC);
        assertEquals(chat.getString(R.string.prepare_recommnended_headphone), ShadowToast.getTextOfLatestToast());
        assertNull(read("livestream/rooms/46/isMC"));

        // A sticky headset-plug broadcast with state 1 reports a plugged headset. The first click
        // then sets isMC true, and the second sets it false again.
        chat.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        click(chat.btnMicroMC);
        waitFor("Lan as MC", () -> Boolean.TRUE.equals(read("livestream/rooms/46/isMC")));
        click(chat.btnMicroMC);
        waitFor("Lan no longer MC", () -> Boolean.FALSE.equals(read("livestream/rooms/46/isMC")));
    }

    @Test
    public void resampledStereoKeepsItsLeftAndRightChannels() {
        com.lannelor.ikarateam.audio.IKSystemAudioInfo audio = com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(RuntimeEnvironment.getApplication());
        // The resample flag is shared audio state, so its old value is saved here and restored in
        // finally.
        boolean needed = audio.getNeedResample();
        audio.setNeedResample(true);
        try {
            // 1024 stereo frames at 48 kHz: left 1000, right -1000
            byte[] data = new byte[4096];
            for (int i = 0; i < data.length; i += 4) {
                data[i] = (byte) 0xE8;
                data[i + 1] = 0x03;
                data[i + 2] = 0x18;
                data[i + 3] = (byte) 0xFC;
            }
            // The activity is only built, not set up, because inputPCMData is called directly. The
            // first frame of the same buffer is read back afterwards.
            Robolectric.buildActivity(ChatRoomActivity.class).get().inputPCMData(data, data.length);
            // Each sample is read as little-endian 16-bit: the low byte is masked to 0..255, the
            // high byte shifted left by 8, and the result cast to short to bring back the sign.
            assertEquals(1000, (short) ((data[0] & 0xFF) | (data[1] << 8)));
            assertEquals(-1000, (short) ((data[2] & 0xFF) | (data[3] << 8)));
        } finally {
            audio.setNeedResample(needed);
        }
    }

    public static void call(String name, String json) throws InterruptedException {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        // The JSON goes under "parameters" as the string from
        // DigitalSignature2.encryptForFirebase.
        params.put("parameters", DigitalSignature2.encryptForFirebase(json));
        Task<?> task = FirebaseFunctions.getInstance().getHttpsCallable(name).call(params);
        // isComplete is true on failure as well as success, so this waits only for the call to
        // end. Callers check its effects elsewhere.
        waitFor("the call " + name, task::isComplete);
    }

    @Test
    public void aQueuedSongGoesOnStageWithItsSinger() throws Exception {
        ChatRoomActivity chat = enter(47L, "owner");
        // another member queues a song: it goes on stage, then its singer starts
        call("v4-AddSong", "{\"roomId\":\"47\",\"song\":{\"songName\":\"Danny Boy\",\"owner\":{\"facebookId\":\"u2\",\"name\":\"Minh\"}}}");
        // Adding only queues the song. In this test the update call that follows puts it on stage.
        call("v1_UpdateSong", "{\"roomId\":\"47\"}");
        waitFor("the song on stage", () -> "Danny Boy".equals(chat.tvNameSong.getText().toString()));
        assertEquals("Minh", chat.tvUserName.getText().toString());
        assertEquals(chat.getString(R.string.room_singer), chat.tvDes.getText().toString());
    }

    @Test
    public void theQueueShowsTheSongOnStageFirstAndOffersMoveToTheTop() throws Exception {
        // Minh's three songs: the first is on stage, two wait; then the room's owner comes in
        for (String name : new String[]{"Danny Boy", "Greensleeves", "Scarborough Fair"}) {
            call("v4-AddSong", "{\"roomId\":\"50\",\"song\":{\"songName\":\"" + name + "\",\"owner\":{\"facebookId\":\"u2\",\"name\":\"Minh\"}}}");
        }
        ChatRoomActivity chat = enter(50L, "u1");
        click(chat.findViewById(R.id.btnOrderSong));
        RecyclerView queue = chat.findViewById(R.id.lvQueueSong);
        // The queue adapter fills asynchronously, so the test waits for three items before laying
        // the list out to get child views.
        waitFor("the three queued songs", () -> queue.getAdapter().getItemCount() == 3);
        queue.layout(0, 0, 1000, 2000);
        View first = queue.getChildAt(0);
        assertEquals("Danny Boy", ((TextView) first.findViewById(R.id.message)).getText().toString());
        // The first row, the song on stage, shows lnShowTime.
        assertEquals(View.VISIBLE, first.findViewById(R.id.lnShowTime).getVisibility());
        // the owner's sheet on the second waiting song offers Move to the top
        click(queue.getChildAt(2).findViewById(R.id.btnMore));
        assertEquals(View.VISIBLE, chat.getWindow().getDecorView().findViewById(R.id.lnTop).getVisibility());
    }

    @Test
    public void theSingerOfASongWithoutAVideoChoosesItsOtherLyricByATap() throws Exception {
        ChatRoomActivity chat = enter(51L, "owner");
        waitFor("the room's stream", () -> MainActivity.zalrirexPlayer.liveStreamPlayer != null);
        // Lan's song without a video, queued with its two lyrics as the room's beat chooser sends it
        call("v4-AddSong", "{\"roomId\":\"51\",\"song\":{\"songName\":\"Blue river\",\"_id\":7,\"duration\":60000,\"status\":3,"
                + "\"lyrics\":[{\"key\":\"k1\",\"type\":1,\"ratingCount\":0,\"privatedId\":1},{\"key\":\"k2\",\"type\":1,\"ratingCount\":0,\"privatedId\":2}],"
                + "\"selectedLyric\":{\"key\":\"k1\",\"type\":1},\"owner\":{\"facebookId\":\"u1\",\"name\":\"Lan\"}}}");
        waitFor("the show time dialog", () -> ShadowDialog.getLatestDialog() instanceof zalroria.zalrirex.app.view.dialog.ShowTimeDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        click(chat.findViewById(R.id.btnLyric));
        click(chat.getWindow().getDecorView().findViewById(R.id.lnSelect));
        // the sheet slides away, then the lyrics to choose from open
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        android.widget.ListView lyrics = chat.getWindow().getDecorView().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
        // One row for each lyric in the queued song.
        assertEquals(2, lyrics.getAdapter().getCount());
        // a tap on the second row's middle chooses its lyric
        PlayerActivityTest.tap(lyrics.getChildAt(1));
        // The choice shows in songKaraoke's selectedLyric, which must change from k1 to k2.
        waitFor("the second lyric chosen", () -> "k2".equals(chat.songKaraoke.selectedLyric.key), 20);
    }

    @Test
    public void theTopGiversSheetOpensWithDayWeekAndMonth() throws Exception {
        ChatRoomActivity chat = enter(48L, "owner");
        // tvTotalGift opens the top givers' sheet. After week is clicked, the chosen button's text
        // is white and day's is orange.
        click(chat.tvTotalGift);
        Button day = chat.findViewById(R.id.btnDay);
        Button week = chat.findViewById(R.id.btnWeek);
        Button month = chat.findViewById(R.id.btnMonth);
        assertEquals(chat.getString(R.string.p2b_top_day), day.getText().toString());
        assertEquals(chat.getString(R.string.p2b_top_month), month.getText().toString());
        click(week);
        assertEquals(chat.getColor(R.color.white), week.getCurrentTextColor());
        assertEquals(chat.getColor(R.color.orange), day.getCurrentTextColor());
    }

    @Test
    public void aTapOnAGiftChoosesIt() throws Exception {
        // Gifts are seeded on the local server before entering, so the shop has items to lay out.
        server.ApiRoutes.seedGifts();
        ChatRoomActivity chat = enter(52L, "owner");
        // a song on stage makes the stage taller
        call("v4-AddSong", "{\"roomId\":\"52\",\"song\":{\"songName\":\"Danny Boy\",\"owner\":{\"facebookId\":\"u2\",\"name\":\"Minh\"}}}");
        call("v1_UpdateSong", "{\"roomId\":\"52\"}");
        waitFor("the song on stage", () -> "Danny Boy".equals(chat.tvNameSong.getText().toString()));
        click(chat.findViewById(R.id.lnGift));
        // the shop lays out its gifts half a second after it opens
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The shop is a fragment in rlAddGiftShop, so its views are reached through the fragment's
        // view.
        View shop = chat.getSupportFragmentManager().findFragmentById(R.id.rlAddGiftShop).getView();
        waitFor("the gift sheet", () -> shop.findViewById(R.id.lnRow6) != null);
        // the first gift is chosen; a tap on the second row's last, the Rose (score 10), chooses it
        PlayerActivityTest.tap(shop.findViewById(R.id.lnRow6));
        // gift_exp is formatted with the chosen gift's score. Showing 10 confirms the tap chose
        // that gift instead of leaving the first one chosen.
        assertEquals(String.format(chat.getString(R.string.gift_exp), "10"), ((TextView) shop.findViewById(R.id.expGift)).getText().toString());
    }

    /** A room's screen that the system rebuilds (e.g. after ending the process) opens again, with its beat chooser. */
    @Test
    public void aRoomScreenRebuiltByTheSystemHasItsBeatChooser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("liveRoom", GsonUtils.serialize(room(54L, "Room 54", "owner")));
        ActivityController<ChatRoomActivity> screen = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        // recreate() destroys and rebuilds the activity, keeping its saved state. The chooser
        // fragment restored into rlChooseBeat must have a view again.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        ChooseBeatToChatRoomFragment chooser = (ChooseBeatToChatRoomFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.rlChooseBeat);
        assertNotNull(chooser.getView());
    }
}
