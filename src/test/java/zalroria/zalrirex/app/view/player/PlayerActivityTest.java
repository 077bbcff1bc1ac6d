package zalroria.zalrirex.app.view.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.karumi.dexter.Dexter;
import com.yokara.v2.R;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import server.ApiRoutes;
import server.LocalServer;
import server.Store;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity;
import zalroria.zalrirex.app.view.topgift.TopGiftsActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.holder.MyRecordingViewHolder;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.notification.CommentNotificationActivity;
import zalroria.zalrirex.app.view.notification.GiftNotificationActivity;
import zalroria.zalrirex.app.view.notification.LikeNotificationActivity;
import zalroria.zalrirex.app.view.notification.ViewNotificationActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.app.view.service.MusicAndMixServicesTest;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.app.view.Clicks;

/**
 * Job 5: a singer's recording, opened from the singer's page, plays; opening it counts a view; a
 * comment posted shows in the list and in the counter; a like is counted once; the singer can be
 * followed; a gift is paid with enough coins and goes to the recording, and is refused for want of
 * coins (nobody has paid) with the wallet offered; the listen, like, comment and gift reach the
 * owner's Messages tab and its lists; a conversation on the Messages tab, a giver in the gift row
 * and a row of the More sheet, tapped at their middle, open the chat, Top gifts and the web page. A user
 * nobody signed in is asked to sign in for each of these; a deleted recording does not open.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private MainActivity main;

    @Before
    public void start() {
        main = RecordActivityOfZalrirexTest.home();
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.mainUser.name = "Lan";
        JsonObject me = new JsonObject();
        me.addProperty("userId", Utils.getUserId(main));
        me.addProperty("facebookId", "u1");
        me.addProperty("name", "Lan");
        Store.add("users", me);
        hoasRecording().addProperty("message", "For you");
        // Hoa's recording and Messages start empty: the in-memory database outlives a test
        for (String path : new String[]{"recordings/501", "recordingComments/501", "recordingLikes/501", "recordingGifts/501",
                "userViews/u2", "userLikes/u2", "userComments/u2", "userGifts/u2", "users/u1/privateChats"}) {
            FirebaseDatabase.getInstance().getReference("zalrirex/" + path).removeValue();
        }
    }

    /** Hoa's (u2) recording rec501 of song 7, "Blue river", a 90 s MP3 on the local server, as the server keeps it. */
    static JsonObject hoasRecording() {
        String mp3 = LocalServer.baseUrl() + "/files/hoa.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(90000, 0));
        JsonObject recording = RecordActivityOfZalrirexTest.recording("rec501", "SOLO", "u2", "Blue river");
        recording.getAsJsonObject("song").addProperty("_id", 7);
        recording.getAsJsonObject("owner").addProperty("name", "Hoa");
        recording.addProperty("_id", 501);
        recording.addProperty("recordingType", "AUDIO");
        recording.addProperty("statusOfProcessing", 2);
        recording.addProperty("onlineMp3Recording", mp3);
        return recording;
    }

    @After
    public void idle() {
        Clicks.endScreens();
        MainActivity.mainUser = new User();
        Store.clear();
    }

    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The singer's page lists the recording; a tap on its cover opens the player, as the program does. */
    static Intent tapOnTheSingersPage(MainActivity main) throws Exception {
        User hoa = new User();
        hoa.facebookId = "u2";
        hoa.name = "Hoa";
        Intent page = new Intent(main, UserActivity.class).putExtra("user", hoa);
        UserActivity user = Robolectric.buildActivity(UserActivity.class, page).setup().get();
        MyRecordingViewHolder[] row = new MyRecordingViewHolder[1];
        waitFor("the singer's recording", () -> {
            RecyclerView list = list(user.getWindow().getDecorView());
            if (list == null) return false;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof MyRecordingViewHolder) row[0] = (MyRecordingViewHolder) holder;
            }
            return row[0] != null;
        }, 20);
        assertNotNull("the singer's page lists the recording", row[0]);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen started
        }
        row[0].itemView.findViewById(R.id.avatarSong).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static PlayerActivity openFromTheSingersPage(MainActivity main) throws Exception {
        Intent player = tapOnTheSingersPage(main);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, player).setup().get();
        waitFor("the recording to play", () -> MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying(), 20);
        return screen;
    }

    /** ButterKnife turns clicks back on through the main looper after each click. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static JsonObject stored() {
        return Store.first("recordings", r -> "rec501".equals(r.get("recordingId").getAsString()));
    }

    @Test
    public void aRecordingPlaysCountsAViewAndTakesACommentALikeAndAFollow() throws Exception {
        PlayerActivity screen = openFromTheSingersPage(main);
        assertTrue(MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying());
        waitFor("the view", () -> stored().has("viewCounter") && stored().get("viewCounter").getAsLong() == 1, 20);
        assertEquals(1, stored().get("viewCounter").getAsLong());
        waitFor("the view count", () -> "1".equals(screen.mHeaderViews.tvViewTab.getText().toString()), 20);
        assertEquals("1", screen.mHeaderViews.tvViewTab.getText().toString());

        click(screen.findViewById(R.id.lnComment));
        ((TextView) screen.findViewById(R.id.emojiconEditText)).setText("  Lovely voice ");
        click(screen.findViewById(R.id.submitButton));
        waitFor("the comment count", () -> "1".equals(screen.mHeaderViews.tvCommentTab.getText().toString()), 20);
        assertEquals("1", screen.mHeaderViews.tvCommentTab.getText().toString());
        waitFor("the comment", () -> !screen.arrComment.isEmpty(), 20);
        assertEquals(1, screen.arrComment.size());
        assertEquals("Lovely voice", screen.arrComment.get(0).message);
        assertEquals("Lan", screen.arrComment.get(0).userName);

        click(screen.findViewById(R.id.lnLike));
        click(screen.findViewById(R.id.lnLike));
        waitFor("the like count", () -> "1".equals(screen.mHeaderViews.tvLikeTab.getText().toString()), 20);
        assertEquals("a like counts once", "1", screen.mHeaderViews.tvLikeTab.getText().toString());
        assertEquals(1, Store.find("likes", l -> true).size());

        click(screen.mHeaderViews.btnAddFriend);
        waitFor("the follow", () -> !Store.find("follows", f -> "u2".equals(f.get("to").getAsString())).isEmpty(), 20);
        assertEquals(1, Store.find("follows", f -> "u1".equals(f.get("from").getAsString()) && "u2".equals(f.get("to").getAsString())).size());
        assertEquals(View.VISIBLE, screen.mHeaderViews.btnChat.getVisibility());
    }

    /** A Rose in the catalogue, for 10 coins and 10 points. */
    private static void rose() {
        JsonObject rose = new JsonObject();
        rose.addProperty("id", "rose");
        rose.addProperty("name", "Rose");
        rose.addProperty("buyPrice", 10);
        rose.addProperty("score", 10);
        Store.add("gifts", rose);
    }

    /** The account of this phone, with that many coins. */
    private JsonObject coins(long coins) {
        JsonObject account = new JsonObject();
        account.addProperty("userId", Utils.getUserId(main));
        account.addProperty("totalIcoin", coins);
        Store.add("accounts", account);
        MainActivity.mainUser.totalIcoin = coins;
        return account;
    }

    @Test
    public void aCommentsRepliesStayStoredWhenTheRecordingOpens() throws Exception {
        FirebaseDatabase.getInstance().getReference("zalrirex/recordingComments/501/c1").setValue(Map.of("message", "Nice",
                "userId", "u3", "userName", "Minh", "dateTime", 1000L,
                "childs", Map.of("r1", Map.of("message", "Thanks", "userId", "u2", "userName", "Hoa", "dateTime", 2000L))));
        PlayerActivity screen = openFromTheSingersPage(main);
        waitFor("the comment and its reply", () -> screen.arrComment.size() == 2, 20);
        assertEquals("Thanks", screen.arrComment.get(1).message);
        assertNotNull("the reply is still stored", zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest.read("zalrirex/recordingComments/501/c1/childs/r1"));
    }

    @Test
    public void aGiftIsRefusedForWantOfCoinsAndTheWalletOffered() throws Exception {
        rose();
        PlayerActivity screen = openFromTheSingersPage(main);
        click(screen.findViewById(R.id.lnGift));
        waitFor("the gift shop", () -> screen.findViewById(R.id.viewPager).getVisibility() == View.VISIBLE, 20);
        screen.findViewById(R.id.sendGift).performClick();
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof StandardDialog, 20);
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        assertEquals(WalletAcitivty.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Store.find("recordings", r -> true).get(0).has("giftScore"));
    }

    /** With 15 coins a Rose is paid (kept in the coin history) and given to the recording, whose gift row
     *  shows it; a second one is refused, 5 coins being too few. */
    @Test
    public void aGiftPaidWithEnoughCoinsGoesToTheRecording() throws Exception {
        rose();
        JsonObject account = coins(15);
        PlayerActivity screen = openFromTheSingersPage(main);
        click(screen.findViewById(R.id.lnGift));
        waitFor("the gift shop", () -> screen.findViewById(R.id.viewPager).getVisibility() == View.VISIBLE, 20);
        screen.findViewById(R.id.sendGift).performClick();
        waitFor("the gift score", () -> "10".equals(screen.mHeaderViews.tvTotalGiftScore.getText().toString()), 20);
        assertEquals("10", screen.mHeaderViews.tvTotalGiftScore.getText().toString());
        // the gift's answer hides the sheet, apart from the database's listener that sets the score
        waitFor("the gift shop to close", () -> screen.findViewById(R.id.rlAddGiftShop).getVisibility() == View.GONE, 20);
        assertEquals(View.GONE, screen.findViewById(R.id.rlAddGiftShop).getVisibility());
        assertEquals(5, account.get("totalIcoin").getAsLong());
        assertEquals(-10, Store.first("icoinHistory", h -> true).get("changedIcoin").getAsLong());
        assertEquals(10, stored().get("giftScore").getAsLong());

        click(screen.findViewById(R.id.lnGift));
        screen.findViewById(R.id.sendGift).performClick();
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof StandardDialog, 20);
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardDialog);
        assertEquals(5, account.get("totalIcoin").getAsLong());
    }

    /** Lan's listen, like, comment and gift on Hoa's recording reach Hoa, once she signs in on this phone:
     *  the newest of each on its row of the Messages tab, and each in the list that the row opens. */
    @Test
    public void aListenLikeCommentAndGiftReachTheOwnersMessages() throws Exception {
        rose();
        coins(10);
        PlayerActivity screen = openFromTheSingersPage(main);
        click(screen.findViewById(R.id.lnComment));
        ((TextView) screen.findViewById(R.id.emojiconEditText)).setText("Lovely voice");
        click(screen.findViewById(R.id.submitButton));
        click(screen.findViewById(R.id.lnLike));
        click(screen.findViewById(R.id.lnGift));
        waitFor("the gift shop", () -> screen.findViewById(R.id.viewPager).getVisibility() == View.VISIBLE, 20);
        screen.findViewById(R.id.sendGift).performClick();
        waitFor("the counts", () -> "10".equals(screen.mHeaderViews.tvTotalGiftScore.getText().toString()) && !screen.arrComment.isEmpty()
                && "1".equals(screen.mHeaderViews.tvLikeTab.getText().toString()) && "1".equals(screen.mHeaderViews.tvViewTab.getText().toString()), 20);

        Clicks.signIn("u2").name = "Hoa";
        main.setListener(); // as once a user signs in (BaseActivity's sign-in listener)
        main.selectItem(3);
        ShadowLooper.idleMainLooper();
        View messages = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        reached(main, messages, R.id.descriptionView, main.getString(R.string.msg_info_notification_first_view, "Lan", "Blue river"),
                R.id.lnView, ViewNotificationActivity.class, "Lan đang nghe bài thu BLUE RIVER của bạn");
        reached(main, messages, R.id.descriptionLike, main.getString(R.string.msg_info_notification_first_like, "Lan", "Blue river"),
                R.id.lnLike, LikeNotificationActivity.class, "Lan đã thích bài thu BLUE RIVER của bạn");
        reached(main, messages, R.id.descriptionComment, main.getString(R.string.msg_info_notification_first_comment, "Lan", "Lovely voice", "Blue river"),
                R.id.lnComment, CommentNotificationActivity.class, "Lan đã bình luận \"Lovely voice\"trong bài thu BLUE RIVER của bạn");
        reached(main, messages, R.id.descriptionGift, main.getString(R.string.msg_info_notification_first_gift, "Lan", 1, "Rose", "Blue river"),
                R.id.lnGift, GiftNotificationActivity.class, "Lan đã tặng bạn 1 Rose trong bài thu Blue river");
    }

    /** The Messages tab's row shows the newest entry; a tap opens the list, whose one row tells it. */
    private static void reached(MainActivity main, View messages, int description, String shown, int row,
                                Class<? extends Activity> screen, String listed) throws InterruptedException {
        TextView newest = messages.findViewById(description);
        waitFor("the newest", () -> shown.equals(newest.getText().toString()), 20);
        assertEquals(shown, newest.getText().toString());
        Clicks.click(messages.findViewById(row));
        ListView list = Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.lvComment);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals(listed, ((TextView) list.getAdapter().getView(0, null, list).findViewById(com.mukesh.R.id.message)).getText().toString());
    }

    @Test
    public void aUserNobodySignedInIsAskedToSignInToLikeCommentGiveOrFollow() throws Exception {
        MainActivity.mainUser.facebookId = null;
        PlayerActivity screen = openFromTheSingersPage(main);
        for (View control : new View[]{screen.findViewById(R.id.lnLike), screen.findViewById(R.id.lnComment),
                screen.findViewById(R.id.lnGift), screen.mHeaderViews.btnAddFriend}) {
            ShadowDialog.reset();
            click(control);
            assertTrue(ShadowDialog.getLatestDialog() instanceof FacebookConnectDialog);
        }
        assertEquals(View.GONE, screen.findViewById(R.id.rlAddGiftShop).getVisibility());
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(Store.find("likes", l -> true).isEmpty());
        assertTrue(Store.find("follows", f -> true).isEmpty());
    }

    /** Lan's take, mixed on this phone and uploaded, opened after Minh signs in here: the header names Lan
     *  and offers to follow her. */
    @Test
    public void aRecordingUploadedByOneUserShowsItsOwnerAndFollowToAnother() throws Exception {
        Recording take = MusicAndMixServicesTest.mix(null);
        JsonObject minh = new JsonObject();
        minh.addProperty("userId", Utils.getUserId(main));
        minh.addProperty("facebookId", "u3");
        minh.addProperty("name", "Minh");
        Store.add("users", minh);
        MainActivity.mainUser.facebookId = "u3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.onlineMp3Recording), new ShadowMediaPlayer.MediaInfo(60000, 0));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen started
        }
        main.playOnlineRecording(take);
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("the singer", () -> "Lan".equals(screen.mHeaderViews.singerName.getText().toString()), 20);
        assertEquals("Lan", screen.mHeaderViews.singerName.getText().toString());
        assertEquals(View.VISIBLE, screen.mHeaderViews.btnAddFriend.getVisibility());
        assertEquals(screen.getString(R.string.player_button_follow), screen.mHeaderViews.btnAddFriend.getText().toString());
    }

    @Test
    public void aDeletedRecordingDoesNotOpen() throws Exception {
        stored().addProperty("statusOfProcessing", 5);
        assertNull(tapOnTheSingersPage(main));
        assertEquals(main.getString(R.string.msg_info_recording_is_not_exist), ShadowToast.getTextOfLatestToast());
    }

    /** A touch down and up at the middle of what shows of the view, through its window, once the window has laid it out. */
    public static void tap(View view) throws InterruptedException {
        Rect shown = new Rect();
        waitFor("the view shown", () -> view.getGlobalVisibleRect(shown), 20);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static View shown(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen that a tap on the view starts from the given one. */
    private static String opens(Activity from, View view) throws InterruptedException {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // what was started before
        }
        tap(view);
        Intent started = shadowOf(from).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Share recording's Copy link and the More sheet's Open on the web give the recording's page, which the local server serves. */
    @Test
    public void aRecordingsSharedLinkIsItsPageOnTheServer() throws Exception {
        PlayerActivity player = openFromTheSingersPage(main);
        click(player.findViewById(R.id.lnShare));
        ShadowDialog.getLatestDialog().findViewById(R.id.lnCopyLink).performClick();
        String link = String.valueOf(((ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        try (InputStream page = new URL(link).openStream()) {
            assertTrue(link, new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Blue river</h1><p>Hoa</p><p>For you</p>"));
        }
        click(player.findViewById(R.id.lnMore));
        tap(shown(player.getWindow().getDecorView(), player.getString(R.string.p3b_more_open_on_web)));
        String url = shadowOf(player).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.startsWith(link + "?"));
    }

    /** Lan's take, uploaded, in the player once she signed in: More → Download → the given row; answers the file named so in Download. */
    private File download(int row, String name) throws Exception {
        // storage allowed; Dexter keeps one request open process-wide, and the home screen's, left waiting
        // for the permission screen that Robolectric never shows, would refuse the download's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        Recording take = MusicAndMixServicesTest.mix(null);
        MainActivity.uploadDownloadRecordingItem = null; // the upload done, as its play-it-now dialog leaves it
        Clicks.signIn("u1").name = "Lan";
        main.setListener(); // as once a user signs in (BaseActivity's sign-in listener)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.onlineMp3Recording), new ShadowMediaPlayer.MediaInfo(60000, 0));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen started
        }
        main.playOnlineRecording(take);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(player.findViewById(R.id.lnMore));
        tap(shown(player.getWindow().getDecorView(), player.getString(R.string.p3b_download)));
        tap(shown(player.getWindow().getDecorView(), player.getString(row)));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        waitFor(name + " in Download", file::isFile, 20);
        return file;
    }

    @Test
    public void downloadAsMp3WritesTheRecordingsSound() throws Exception {
        File mp3 = download(R.string.p3b_more_download_mp3, "DannyBoy.mp3");
        String online = MainActivity.zalrirexPlayer.currentRecording.onlineMp3Recording;
        assertArrayEquals(ApiRoutes.files.get(URI.create(online).getPath()), Files.readAllBytes(mp3.toPath()));
    }

    @Test
    public void downloadAsMp4WritesTheRecordingsVideo() throws Exception {
        File mp4 = download(R.string.p3b_more_download_mp4, "DannyBoyLan.mp4");
        assertEquals("soun", MovieCreator.build(mp4.getPath()).getTracks().get(0).getHandler());
    }

    @Test
    public void aConversationAGiverAndAMoreRowOpenWhatTheyStandFor() throws Exception {
        FirebaseDatabase.getInstance().getReference("zalrirex/users/u1/privateChats/u2")
                .setValue(Map.of("userName", "Hoa", "lastMessage", "Hi Lan", "lastUserId", "u2", "dateTime", 1000L));
        FirebaseDatabase.getInstance().getReference("zalrirex/recordingGifts/501").setValue(Map.of("totalScore", 10L,
                "users", Map.of("u3", Map.of("userName", "Minh", "totalScore", 10L, "gifts", Map.of("rose", Map.of("noItem", 1L))))));

        main.selectItem(3);
        waitFor("the message", () -> shown(main.getWindow().getDecorView(), "Hi Lan") != null, 20);
        RecyclerView chats = list(main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView());
        assertEquals(ChatPrivateAcitivity.class.getName(), opens(main, chats.getChildAt(0)));

        PlayerActivity player = openFromTheSingersPage(main);
        waitFor("the gifts", () -> player.mHeaderViews.lvGift.getChildCount() > 0, 20);
        player.lvCommentAndLike.scrollListBy(200); // the gift row, under the player's picture, scrolled up
        assertEquals(TopGiftsActivity.class.getName(), opens(player, player.mHeaderViews.lvGift.getChildAt(0)));

        click(player.findViewById(R.id.lnMore));
        View web = shown(player.getWindow().getDecorView(), player.getString(R.string.p3b_more_open_on_web));
        assertTrue(web != null);
        assertEquals(ZalrirexWebActivity.class.getName(), opens(player, web));
    }
}
