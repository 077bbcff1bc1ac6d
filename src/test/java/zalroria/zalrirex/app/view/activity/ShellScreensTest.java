/*
 * Drives the app's secondary screens from a MainActivity built under Robolectric. Each test picks
 * a bottom tab with tab(), then taps a row through open(), which builds the started screen from
 * the real Intent the tap produced, and then checks that screen's views, preferences or started
 * intents. REST-backed records (users, notifications, recordings) are put in the local server's
 * Store. The like, comment and gift lists come from the Firebase Realtime Database, and those
 * tests remove their data afterwards. Static state on MainActivity is shared across tests, so
 * setup clears mainUser and teardown lowers isChangeLanguage.
 */
package zalroria.zalrirex.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Device.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.zalrirex.stream.GsonUtils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.blockuser.BlockUsersActivity;
import zalroria.zalrirex.app.view.cleanup.CleanUpAcitivty;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.notification.CommentNotificationActivity;
import zalroria.zalrirex.app.view.notification.GiftNotificationActivity;
import zalroria.zalrirex.app.view.notification.LikeNotificationActivity;
import zalroria.zalrirex.app.view.notification.NotificationActivity;
import zalroria.zalrirex.app.view.notification.ViewNotificationActivity;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.CommentNotification;
import zalroria.zalrirex.data.session.response.GiftNotification;
import zalroria.zalrirex.data.session.response.Notification;
import zalroria.zalrirex.data.session.response.ViewNotification;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * The shell's own pages, each opened from the home screen as a user opens it: the level page, the
 * settings (video quality stays low for a free user), the VIP page (locked: nobody pays), the shop
 * web page, and the server's notifications and the likes/views of the Messages tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {
    /**
     * The home screen, built fresh for each test; every other screen is opened from it or from a
     * screen it started.
     */
    private MainActivity main;

    @Before
    public void start() {
        // The local server starts and its Store is emptied before MainActivity is built, so the
        // home screen loads from an empty server and tests add records afterwards.
        server.LocalServer.start();
        Store.clear();
        Clicks.enable();
        // mainUser is static and would carry a previous test's user. The tests write its fields
        // right after setup, so the MainActivity built below is what supplies the fresh one.
        MainActivity.mainUser = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void idle() {
        Clicks.endScreens();
        Store.clear();
        // isChangeLanguage is static, and the settings test sets it by choosing English; without
        // this reset it would stay true for the next test.
        MainActivity.isChangeLanguage = false;
    }

    private View tab(int tab) {
        // The tab indexes used here are 0 for the store row, 3 for the Messages rows, and 4 for
        // the level and setting rows.
        main.selectItem(tab);
        // Idling the main looper lets the fragment transaction started by selectItem run, so
        // findFragmentById sees the newly selected fragment.
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return shown.getView();
    }

    /** Taps a view and opens the screen that the tap started. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        // Clicks is re-armed before the tap, as the settings test also does before each tap that
        // must start a screen.
        Clicks.enable();
        view.performClick();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // The new screen is built from the very Intent the tap produced, so the extras the caller
        // put on it reach it as they would on a device.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String started(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Consumes the next started intent and returns its class name, or null when nothing was
        // started; the VIP test relies on that null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void levelPageShowsTheScoreTowardsTheNextLevel() {
        MainActivity.mainUser.name = "Lan";
        MainActivity.mainUser.level = 3L;
        MainActivity.mainUser.totalScore = 120L;
        // The fields set on the shared mainUser are enough, because the level screen reads them
        // when it is created.
        LevelAcitivty level = open(main, tab(4).findViewById(R.id.lnLevel), LevelAcitivty.class);
        assertEquals("Lan", text(level, R.id.myname));
        assertEquals("Level 3", text(level, R.id.myLevel));
        // For level 3 the screen shows 225 as the target, and the same 120 and 225 become the
        // progress bar's progress and max.
        assertEquals("120 / 225 points to the next level", text(level, R.id.nextLevel));
        ProgressBar progress = level.findViewById(R.id.progressLevel);
        assertEquals(225, progress.getMax());
        assertEquals(120, progress.getProgress());
    }

    @Test
    public void settingsKeepEachChoiceAndHighQualityStaysLockedForAFreeUser() {
        SettingActivity setting = open(main, tab(4).findViewById(R.id.lnSetting), SettingActivity.class);
        SharedPreferencesUtils preferences = SharedPreferencesUtils.getSharedPreferencesUtils();
        // A fresh install starts in Vietnamese, and with no account the status row offers to sign
        // in.
        assertTrue(setting.rbVietnamese.isChecked());
        assertEquals(setting.getString(R.string.setting_login), text(setting, R.id.tvStatus));

        // Checking rbNew alone stores the record type, with no save button, and its radio group
        // unchecks rbOld.
        setting.rbNew.setChecked(true);
        assertEquals("new", preferences.getTypeRecord());
        assertFalse(setting.rbOld.isChecked());

        // a free user asking for high quality gets the upgrade offer, and quality stays low
        setting.rbHigh.setChecked(true);
        // The screen undoes the check itself: rbHigh reads unchecked right after setChecked(true),
        // rbLow is checked again and the stored quality is 0.
        assertFalse(setting.rbHigh.isChecked());
        assertTrue(setting.rbLow.isChecked());
        assertEquals(0, preferences.getVideoQuality());
        assertTrue(ShadowDialog.getLatestDialog() instanceof StandardDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The test works from whatever count is stored; for a stored 3, one tap on plus makes both
        // the preference and the label 4.
        int lines = preferences.getNumberOfLine();
        setting.findViewById(R.id.rlNumberOfLine).performClick();
        // The plus button is looked up through the screen's window decor view after the
        // number-of-lines row is tapped.
        setting.getWindow().getDecorView().findViewById(R.id.plus).performClick();
        assertEquals(lines + 1, preferences.getNumberOfLine());
        assertEquals(String.valueOf(lines + 1), text(setting, R.id.tvNumberOfLine));

        Clicks.enable();
        setting.findViewById(R.id.tvBlockUser).performClick();
        // Because started() consumes the next started intent, each assertion sees only the screen
        // its own tap opened.
        assertEquals(BlockUsersActivity.class.getName(), started(setting));
        Clicks.enable();
        setting.findViewById(R.id.tvRemoveFile).performClick();
        assertEquals(CleanUpAcitivty.class.getName(), started(setting));

        setting.rbEnglish.setChecked(true);
        // Choosing English stores "en" and raises MainActivity.isChangeLanguage, which teardown
        // lowers again.
        assertEquals("en", preferences.getLanguage());
        assertTrue(MainActivity.isChangeLanguage);
    }

    @Test
    public void logOutInTheSettingsSignsTheAccountOutOfThisDevice() throws Exception {
        // The stored user links facebookId u1 to this device's id; whether that userId is removed
        // is what the last assertion checks.
        JsonObject lan = new JsonObject();
        lan.addProperty("facebookId", "u1");
        lan.addProperty("userId", Utils.getUserId(main));
        lan.addProperty("name", "Lan");
        Store.add("users", lan);
        MainActivity.mainUser.facebookId = "u1";
        SettingActivity setting = open(main, tab(4).findViewById(R.id.lnSetting), SettingActivity.class);
        // With a facebookId set, the status row offers log-out instead of sign-in.
        assertEquals(setting.getString(R.string.setting_logout), text(setting, R.id.tvStatus));
        Clicks.click(setting.findViewById(R.id.rlLogin));
        // The logout button belongs to the dialog that the login row opened, so it is found
        // through the latest dialog.
        Clicks.click(ShadowDialog.getLatestDialog().findViewById(R.id.logout));
        // The sign-out completes asynchronously, so waiting for facebookId to become null keeps
        // the later assertions from running too early.
        waitFor("the sign-out", () -> MainActivity.mainUser.facebookId == null);
        assertEquals(null, MainActivity.mainUser.facebookId);
        assertEquals(setting.getString(R.string.setting_login), text(setting, R.id.tvStatus));
        // This reads the very JsonObject handed to Store.add, so it passes only if the sign-out
        // removed userId from that stored object.
        assertFalse("the account left this device", lan.has("userId"));
    }

    @Test
    public void vipPageOffersPaymentOnlyAndSendsAFreeUserToThePurchase() {
        // Built directly rather than from a tab, so it has no Intent extras; mainUser has no
        // facebookId at this point.
        OptionOfVIPAcitivty vip = Robolectric.buildActivity(OptionOfVIPAcitivty.class).setup().get();
        assertFalse(Utils.isVipUser());
        // For a non-VIP user only the pay button shows, and the VIP state image and its
        // description stay gone.
        assertEquals(View.VISIBLE, vip.btnPayVip.getVisibility());
        assertEquals(View.GONE, vip.imgStateVip.getVisibility());
        assertEquals(View.GONE, vip.desVip.getVisibility());

        // nobody signed in: the sign-in dialog first
        vip.btnPayVip.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FacebookConnectDialog);
        assertEquals(null, started(vip));

        // Signing in is simulated by setting facebookId, and the same button now starts the
        // purchase screen.
        MainActivity.mainUser.facebookId = "u1";
        Clicks.enable();
        vip.btnPayVip.performClick();
        assertEquals(GooglePayVIPAcitivty.class.getName(), started(vip));
    }

    @Test
    public void discoverStoreOpensTheShopPageAndItsAppLinksOpenInTheApp() {
        // The store row of tab 0 opens ZalrirexWebActivity with the shop menu visible.
        ZalrirexWebActivity web = open(main, tab(0).findViewById(R.id.lnStore), ZalrirexWebActivity.class);
        assertEquals(View.VISIBLE, web.findViewById(R.id.lnMenuWebShop).getVisibility());
        String url = Shadows.shadowOf(web.webView).getLastLoadedUrl();
        // The loaded shop URL ends with device_id set to this device's id.
        assertTrue(url, url.endsWith("device_id=" + Utils.getUserId(web)));

        // The WebViewClient is called the way the WebView would call it for a link; an app-scheme
        // link goes to HandleClickNotificationActivity with the link in its "url" extra.
        Shadows.shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "zalrirex://toprecordings");
        Intent route = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(HandleClickNotificationActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("zalrirex://toprecordings", route.getStringExtra("url"));
        // The last loaded URL is still the shop page, so the app link did not navigate the web
        // view.
        assertEquals(url, Shadows.shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void notificationsListWhatTheServerKeepsForThisUserAndATapFollowsIt() throws Exception {
        Notification notification = new Notification();
        notification.notificationId = "n1";
        notification.message = "Minh liked your recording";
        notification.addTime = new Date();
        notification.url = "zalrirex://recording?parameters={}";
        // The notification is serialized with the app's own Gson so the stored JSON uses the app's
        // field names, and toUserId addresses it to this device's user id.
        JsonObject stored = GsonUtils.getGson().toJsonTree(notification).getAsJsonObject();
        stored.addProperty("toUserId", Utils.getUserId(main));
        Store.add("notifications", stored);

        NotificationActivity screen = open(main, tab(3).findViewById(R.id.lnNotificaiton), NotificationActivity.class);
        // The list loads from the server asynchronously, so the test waits for the first item
        // before asserting.
        waitFor("the notifications", () -> !screen.notifications.isEmpty());
        assertEquals("Minh liked your recording", screen.notifications.get(0).message);
        RecyclerView list = screen.findViewById(R.id.listView);
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent route = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(HandleClickNotificationActivity.class.getName(), route.getComponent().getClassName());
        // The tap passes the stored url on to HandleClickNotificationActivity unchanged.
        assertEquals(notification.url, route.getStringExtra("url"));
    }

    @Test
    public void likesListNewestFirstAndANewLikeComesOnTop() {
        // Likes are read under the owner's facebookId, so this id names the database child the
        // screen listens to.
        MainActivity.mainUser.facebookId = "fb-owner";
        DatabaseReference likes = FirebaseDatabase.getInstance().getReference("zalrirex/userLikes").child("fb-owner");
        // Lan is at time 1000 and Minh at 2000, so newest first puts Minh at index 0.
        like(likes, "Lan", 1000);
        like(likes, "Minh", 2000);

        LikeNotificationActivity screen = open(main, tab(3).findViewById(R.id.lnLike), LikeNotificationActivity.class);
        // Idling the main looper delivers the database callbacks that fill arrComment.
        ShadowLooper.idleMainLooper();
        assertEquals(2, screen.arrComment.size());
        assertEquals("Minh", screen.arrComment.get(0).userName);

        // Hoa at 3000 arrives while the screen is open; the live listener puts it at index 0 and
        // the count goes from 2 to 3.
        like(likes, "Hoa", 3000);
        ShadowLooper.idleMainLooper();
        assertEquals(3, screen.arrComment.size());
        assertEquals("Hoa", screen.arrComment.get(0).userName);
        // The database is shared between tests, so the likes written here are removed.
        likes.removeValue();
    }

    @Test
    public void commentsListNewestFirstAndATapPlaysTheRecordingAndGiftsListToo() throws Exception {
        MainActivity.mainUser.facebookId = "fb-owner";
        DatabaseReference comments = FirebaseDatabase.getInstance().getReference("zalrirex/userComments").child("fb-owner");
        // The first entry is a top-level comment (toMapFather) and the second a reply to comment
        // c1 (toMapSon); pushed later, Minh's reply is the newer one.
        comments.push().setValue(new CommentNotification("r1", "Danny Boy", "Hay qua", "u-Lan", "Lan", null, null).toMapFather());
        comments.push().setValue(new CommentNotification("r2", "Diem Xua", "Cam on", "u-Minh", "Minh", null, "c1").toMapSon());
        // Recording r2 exists on the server so that tapping Minh's reply can load it into the
        // player.
        JsonObject recording = new JsonObject();
        recording.addProperty("recordingId", "r2");
        Store.add("recordings", recording);
        // The Messages view is kept so the gift row can be tapped later without selecting the tab
        // again.
        View messages = tab(3);

        CommentNotificationActivity screen = open(main, messages.findViewById(R.id.lnComment), CommentNotificationActivity.class);
        ShadowLooper.idleMainLooper();
        ListView list = screen.findViewById(R.id.lvComment);
        // The adapter count includes footer views, so subtracting them leaves the two comments;
        // newest first puts Lan's at index 1.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("Lan", ((CommentNotification) list.getAdapter().getItem(1)).userName);
        // Row 0, Minh's reply, is built straight from the adapter, without laying out the
        // ListView.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.message)).getText().toString().startsWith("Minh đã trả lời \"Cam on\""));
        row.findViewById(R.id.lnCommentItem).performClick();
        // The tap loads r2 asynchronously into the shared player, and PlayerActivity is then
        // started from the home screen rather than from the comment screen.
        waitFor("the tapped recording", () -> MainActivity.zalrirexPlayer.currentRecording != null);
        assertEquals("r2", MainActivity.zalrirexPlayer.currentRecording.recordingId);
        assertEquals(PlayerActivity.class.getName(), started(main));
        comments.removeValue();

        DatabaseReference gifts = FirebaseDatabase.getInstance().getReference("zalrirex/userGifts").child("fb-owner");
        // The gift list reads the same owner's userGifts child, where this single gift named Rose
        // is the only entry.
        gifts.push().setValue(new GiftNotification("r1", "Danny Boy", "u-Hoa", "Hoa", null, "g1", "Rose", null, 3).toMap());
        ListView giftList = open(main, messages.findViewById(R.id.lnGift), GiftNotificationActivity.class).findViewById(R.id.lvComment);
        ShadowLooper.idleMainLooper();
        assertEquals("Rose", ((GiftNotification) giftList.getAdapter().getItem(0)).giftName);
        gifts.removeValue();
    }

    @Test
    public void viewsOfNobodySignedInShowTheEmptyPage() {
        // Setup leaves mainUser without a facebookId, so there is no owner to read views for and
        // the screen shows its empty view.
        ViewNotificationActivity screen = open(main, tab(3).findViewById(R.id.lnView), ViewNotificationActivity.class);
        ShadowLooper.idleMainLooper();
        ListView list = screen.findViewById(R.id.lvComment);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
        // Footer views are subtracted again, which leaves zero rows.
        assertEquals(0, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    private static void like(DatabaseReference likes, String name, long time) {
        // Each like is a ViewNotification on recording r1 whose user id derives from the name; for
        // example, Lan gives u-Lan.
        ViewNotification like = new ViewNotification("r1", "Danny Boy", "u-" + name, name, "http://img.example/" + name);
        java.util.Map<String, Object> values = like.toMap();
        // dateTime is overwritten with the given time so the test controls the order, with a
        // larger time counting as newer.
        values.put("dateTime", time);
        likes.push().setValue(values);
    }
}
