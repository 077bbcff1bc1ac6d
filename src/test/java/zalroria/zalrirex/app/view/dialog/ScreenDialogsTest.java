/*
 * Drives dialogs that screens show on their own under Robolectric, starting from a fresh
 * MainActivity each time, and checks their effects through shadows: the latest dialog shown, the
 * next started intent, the last toast and the WebView's last URL, together with the records the
 * local Store holds. Each test sets up data by writing to Store or by calling a screen callback
 * directly, then clicks views. It uses waitFor for work that finishes off the main thread. The
 * @Before hook clears the signed-in user before home() builds the main screen. The @After hook
 * resets the record helper's shared state and empties Store, so no record reaches the next test.
 */
package zalroria.zalrirex.app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Device.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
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

import server.Store;
import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.ConnectUsingZaloResponse;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * The dialogs that screens show on their own: the store's menu opens its pages and its hotline;
 * the accounts related to a connected one let the user sign in as one of them (the server confirms
 * it, and refuses one it cannot); rating a lyric reaches the server; reaching a new level is
 * congratulated (not on the first load, with nothing to compare).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenDialogsTest {
    private MainActivity main;

    @Before
    public void start() {
        // Cleared before the screen is built, so no user from an earlier test carries over into
        // it.
        MainActivity.mainUser = null;
        main = RecordActivityOfZalrirexTest.home();
        // Runs the tasks the new screen posted to the main looper, so its setup has finished
        // before a test touches it.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void idle() {
        // Undoes the shared state left by home() and the tests, and empties the users, lyric
        // ratings and other records written here.
        RecordActivityOfZalrirexTest.reset();
        Store.clear();
    }

    /**
     * Opens the store menu by clicking the custom view of the third tab (index 2) and returns the
     * dialog that click showed. The assert fails fast if the latest dialog is of another type, and
     * each call opens a fresh menu.
     */
    private static ShopDialog shopMenu(ZalrirexWebActivity web) {
        TabLayout tabs = web.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).getCustomView().performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ShopDialog);
        return (ShopDialog) menu;
    }

    private static void pick(Dialog menu, int position) {
        ListView items = menu.findViewById(R.id.menuListView);
        // performItemClick needs a row view, a position and an id, so the row is built from the
        // adapter with no recycled view and the ListView as parent. This fires the menu's item
        // listener as a tap would.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, items.getAdapter().getItemId(position));
    }

    @Test
    public void theStoreMenuOpensItsPagesAndItsHotline() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZalrirexWebActivity.class)
                .putExtra("url", "shop.example").putExtra("shop", true);
        ZalrirexWebActivity web = Robolectric.buildActivity(ZalrirexWebActivity.class, open).setup().get();
        ShopDialog menu = shopMenu(web);
        // Item 1 is the order page: picking it closes the menu and loads the account/order route
        // into the screen's WebView.
        pick(menu, 1);
        assertFalse(menu.isShowing());
        assertEquals("http://shop.example/mobile.php?hideboxchat=true&route=account/order",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // Item 0 is the hotline. It opens an AlertDialog, and that dialog's positive button starts
        // the dial.
        pick(shopMenu(web), 0);
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Other started activities may be queued ahead of it, so intents are drained until the
        // first ACTION_DIAL one; if none comes, dial ends as null and the next line fails.
        Intent dial = shadowOf(web).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0123456789", dial.getDataString());
    }

    @Test
    public void theWebSignInTakesATokenOnlyFromItsOwnPage() throws Exception {
        // The chooser's login button opens a WebLoginDialog on top of it, and both dialogs must
        // close only when a token arrives from the sign-in page.
        FacebookConnectDialog chooser = new FacebookConnectDialog(main);
        chooser.show();
        chooser.findViewById(R.id.login_button).performClick();
        Dialog web = ShadowDialog.getLatestDialog();
        assertTrue(web instanceof WebLoginDialog);
        android.webkit.WebView page = web.findViewById(R.id.webLogin);
        org.robolectric.shadows.ShadowWebView shadow = shadowOf(page);
        assertEquals("https://www.karaoke-service.example/loginforapp.jsp", shadow.getLastLoadedUrl());
        // The page's script reaches the app through this JavaScript interface, so calling the
        // bridge directly plays the part of the page handing over a token.
        WebLoginDialog.WebLoginInterface bridge = (WebLoginDialog.WebLoginInterface) shadow.getJavascriptInterface("WebLoginInterface");

        // another page's script is ignored
        shadow.getWebViewClient().onPageFinished(page, "https://elsewhere.example/login");
        // The last finished page was on another host, so this token is dropped and both dialogs
        // stay open.
        bridge.onGetOAuthComplete("token-1");
        assertTrue(web.isShowing());
        assertTrue(chooser.isShowing());

        // the sign-in page hands its token to the server, which cannot verify it: nobody signs in
        shadow.getWebViewClient().onPageFinished(page, "https://www.karaoke-service.example/loginforapp.jsp?done=1");
        // The finished page is now the sign-in page (a query string is allowed), so the token is
        // taken: both dialogs close and the server's refusal shows as a toast.
        bridge.onGetOAuthComplete("token-2");
        assertFalse(web.isShowing());
        assertFalse(chooser.isShowing());
        waitFor("the sign-in error", () -> "The Facebook sign-in could not be verified".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MainActivity.mainUser.facebookId);
    }

    /**
     * Builds a User as the connect answer carries it. The password is derived from the id, e.g.
     * fb-minh gives pw-fb-minh, which matches the record stored for the same account.
     */
    private static User account(String facebookId, String name, long level) {
        User user = new User();
        user.facebookId = facebookId;
        user.name = name;
        user.level = level;
        user.password = "pw-" + facebookId;
        return user;
    }

    @Test
    public void aRelatedAccountSignsInOnceTheServerConfirmsIt() throws Exception {
        JsonObject minh = new JsonObject();
        minh.addProperty("facebookId", "fb-minh");
        minh.addProperty("name", "Minh");
        minh.addProperty("level", 7);
        minh.addProperty("password", "pw-fb-minh");
        // Only Minh is stored on the server side, so the server can confirm Minh and not Lan.
        Store.add("users", minh);
        // the sign-in stand-ins sign nobody in: the connect answer is the one a server would send
        ConnectUsingZaloResponse connected = new ConnectUsingZaloResponse();
        connected.status = "OK";
        connected.user = account("fb-lan", "Lan", 3);
        connected.relatedUsers.add(account("fb-minh", "Minh", 7));
        // Calling the success callback directly hands the answer to the screen, which shows the
        // related accounts.
        main.baseView.connectUsingZaloSuccess(connected);
        Dialog related = ShadowDialog.getLatestDialog();
        assertTrue(related instanceof RelateUserDialog);
        RecyclerView list = related.findViewById(R.id.lvRelateUser);
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt
        // would return null. The 1000x2000 box is large enough for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The list has two rows: the related account Minh first, then the connected account Lan,
        // whose row shows the current marker.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Minh", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(android.view.View.VISIBLE, list.getChildAt(1).findViewById(R.id.current).getVisibility());

        // Lan's account is unknown to the server: refused, nobody signs in
        list.getChildAt(1).performClick();
        assertFalse(related.isShowing());
        waitFor("the confirmation error", () -> "This account could not be confirmed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MainActivity.mainUser.facebookId);

        // The dialog closed on the refusal, so the answer is passed again for a fresh dialog, and
        // its list must be laid out again.
        main.baseView.connectUsingZaloSuccess(connected);
        related = ShadowDialog.getLatestDialog();
        list = related.findViewById(R.id.lvRelateUser);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // Minh has a record in Store, so the server confirms him and mainUser becomes his account,
        // which the next line checks by name.
        waitFor("the sign-in", () -> "fb-minh".equals(MainActivity.mainUser.facebookId));
        assertEquals("Minh", MainActivity.mainUser.name);
    }

    @Test
    public void ratingALyricReachesTheServer() throws Exception {
        // The lyric has 40 points over 10 ratings. The asserts below show that accepting adds a
        // rating of 5, which gives 45 over 11.
        Lyric lyric = new Lyric();
        lyric.key = "l7";
        lyric.totalRating = 40L;
        lyric.ratingCount = 10L;
        // MainActivity offers it after an upload in the other flavour of the app (not in this one)
        RateLyricDialog rate = new RateLyricDialog(main, lyric);
        rate.show();
        // Declining closes the dialog and leaves both counts unchanged.
        rate.findViewById(R.id.noButton).performClick();
        assertFalse(rate.isShowing());
        assertEquals(Long.valueOf(10), lyric.ratingCount);

        // A new dialog is built because the first one was dismissed.
        rate = new RateLyricDialog(main, lyric);
        rate.show();
        rate.findViewById(R.id.reviewWriteAccept).performClick();
        assertFalse(rate.isShowing());
        assertEquals(Long.valueOf(45), lyric.totalRating);
        assertEquals(Long.valueOf(11), lyric.ratingCount);
        // The rating is sent off the main thread, so the test waits until Store holds a record for
        // key l7 before reading its fields.
        waitFor("the rating", () -> Store.first("lyricRatings", r -> "l7".equals(r.get("lyricKey").getAsString())) != null);
        JsonObject stored = Store.first("lyricRatings", r -> true);
        assertEquals(5, stored.get("userRating").getAsInt());
        assertEquals(Utils.getUserId(main), stored.get("userId").getAsString());
    }

    /**
     * Stores the server's record for this device's user at the given level. The Me tab loads it
     * and compares its level with the last level kept in shared preferences.
     */
    private void myAccountAtLevel(long level) {
        JsonObject me = new JsonObject();
        me.addProperty("userId", Utils.getUserId(main));
        me.addProperty("facebookId", "u1");
        me.addProperty("name", "Lan");
        me.addProperty("level", level);
        Store.add("users", me);
    }

    @Test
    public void aNewLevelIsCongratulated() throws Exception {
        // The last level is 4 and the server says 5, which is a rise: the dialog shows and the
        // kept level moves to 5.
        SharedPreferencesUtils.getSharedPreferencesUtils().setLastLevel(4);
        myAccountAtLevel(5);
        // Item 4 opens the Me tab, which loads this device's account from the server.
        main.selectItem(4);
        waitFor("the level-up dialog", () -> ShadowDialog.getLatestDialog() instanceof LevelUpDialog);
        Dialog levelUp = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.msg_success_level_up, "5"), ((TextView) levelUp.findViewById(R.id.textView2)).getText().toString());
        assertEquals(5, SharedPreferencesUtils.getSharedPreferencesUtils().getLastLevel());
        // Yes opens LevelAcitivty with the loaded account as a serializable user extra.
        levelUp.findViewById(R.id.yesButton).performClick();
        Intent level = shadowOf(main).getNextStartedActivity();
        assertEquals(LevelAcitivty.class.getName(), level.getComponent().getClassName());
        assertEquals("u1", ((User) level.getSerializableExtra("user")).facebookId);
    }

    @Test
    public void theFirstLoadOnlyRemembersTheLevel() throws Exception {
        // This test sets no last level, so the load has nothing to compare with: it only keeps 5
        // and shows no dialog.
        myAccountAtLevel(5);
        main.selectItem(4);
        waitFor("the level kept", () -> SharedPreferencesUtils.getSharedPreferencesUtils().getLastLevel() == 5);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LevelUpDialog);
    }
}
