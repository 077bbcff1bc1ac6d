/*
 * Runs MainActivity against a local server whose Store is cleared and reseeded with songs before
 * each test, so every screen reads only data the test placed. Tests open the activity, switch tabs
 * with selectItem and let the main looper run through shown(). Rows are checked either as laid out
 * on screen or as bound directly through row(). Server answers arrive asynchronously, so tests
 * poll with start.Device for fetched lists (top songs, suggested users, suggested rooms) before
 * asserting on them. Static state such as MainActivity.mainUser and the Store is reset around each
 * test, since it would otherwise carry over from earlier tests.
 */
package zalroria.zalrirex.app.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.Store;
import server.routes.HomeRoutes;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest;
import zalroria.zalrirex.app.view.main.chat.ChatHeaderFragment;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderFragment;
import zalroria.zalrirex.app.view.main.song.SongFragment;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;
import zalroria.zalrirex.app.view.main.trend.TrendHeaderFragment;
import zalroria.zalrirex.app.view.main.trend.TrendRecordingsFragment;
import zalroria.zalrirex.app.view.main.user.MyInfomationFragment;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.player.PlayerActivityTest;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.TopRecordingsResponse;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * The start: MyApplication builds the Dagger graph, MainActivity opens on the Songs tab and lists
 * the songs of the local server, and each of the five tabs shows its screen. Signing in with Zalo or
 * Google from the login dialog signs nobody in (the sign-in stand-ins), and the Me tab stays that of
 * a user who is not signed in. Discover suggests users and marks those followed. The Trend tab shows a recording's
 * owner at the level of the owner's account and its room card the room's users online. The TV remote pairs with the
 * code that the TV shows and refuses another.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() {
        // Starts the local server that the app's requests reach. The clear and seed calls then
        // leave only the seeded songs, whatever earlier tests added.
        server.LocalServer.start();
        Store.clear();
        HomeRoutes.seedSongs();
        Clicks.enable();
        // mainUser is static. Setting it to null leaves MainActivity's startup to supply the user;
        // the login test later reads mainUser.facebookId from what startup set.
        MainActivity.mainUser = null;
    }

    @After
    public void idle() {
        Clicks.endScreens();
        // The Store is cleared again after the screens end, so later test classes do not see this
        // test's records.
        Store.clear();
    }

    private static Fragment shown(MainActivity main) {
        // Fragment transactions from selectItem are committed on the main looper. Idling first
        // makes findFragmentById return the newly chosen tab's fragment rather than the previous
        // one.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void startsOnTheSongsTabWithTheServersTopSongs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 2 is the Songs tab, the third of the five screens checked in
        // eachTabShowsItsScreen.
        assertEquals(2, main.tabLayout.getSelectedTabPosition());
        assertTrue(shown(main) instanceof SongFragment);

        // songList is static and filled from the server's answer, so the test polls until it has
        // entries.
        start.Device.waitFor("the top songs", () -> !TopSongFragment.songList.isEmpty());
        List<JsonObject> stored = Store.find("songs", s -> true);
        // Sorting by viewCounter, highest first, gives the order the list must follow. For
        // example, counters 90 and 40 put the 90 song at index 0.
        stored.sort((a, b) -> Long.compare(b.get("viewCounter").getAsLong(), a.get("viewCounter").getAsLong()));
        assertFalse(TopSongFragment.songList.isEmpty());
        assertEquals(stored.get(0).get("songName").getAsString(), TopSongFragment.songList.get(0).songName);
    }

    @Test
    public void theSuggestedSongsStandAboveAllTheTopSongs() throws Exception {
        // Two suggested songs with ids 2001 and 2002 are stored before the activity starts, so its
        // first fetch already includes them.
        for (int i = 1; i <= 2; i++) {
            JsonObject song = new JsonObject();
            song.addProperty("_id", 2000 + i);
            song.addProperty("songName", "Suggested " + i);
            Store.add("suggestedSongs", song);
        }
        List<JsonObject> top = Store.find("songs", s -> true);
        top.sort((a, b) -> Long.compare(b.get("viewCounter").getAsLong(), a.get("viewCounter").getAsLong()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends once the static list holds both suggested songs plus every top song, that
        // is 2 + top.size() entries.
        start.Device.waitFor("all the songs", () -> TopSongFragment.songList.size() >= 2 + top.size());
        android.widget.ListView rows = main.findViewById(R.id.lvTopSong);
        String[] names = new String[2 + top.size()];
        for (int i = 0; i < names.length; i++) {
            // getView on the list's adapter builds each row on demand, so rows below the visible
            // area are read too.
            names[i] = ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.songName)).getText().toString();
        }
        assertEquals("Suggested 2", names[0]); // the server answers newest first
        assertEquals("Suggested 1", names[1]);
        // From index 2 on, the rows follow the stored top songs in descending viewCounter order.
        for (int i = 0; i < top.size(); i++) assertEquals(top.get(i).get("songName").getAsString(), names[2 + i]);
        // The ListView wraps its adapter in a HeaderViewListAdapter. The wrapped adapter's count
        // must equal the named rows exactly, so no trailing entries follow the last song.
        assertEquals("no blank rows after the last song", names.length, ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount());
    }

    /** The Songs tab chosen again while it shows: the old page's list, fading out, is drawn as it was. */
    @Test
    public void theSongsTabChosenAgainDrawsWhileTheOldPageFadesOut() throws Exception {
        start.Device.setUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.Device.until("the top songs", () -> !TopSongFragment.songList.isEmpty());
        Fragment songs = shown(main);
        // Position 2 is the tab already showing, so this re-selects the Songs tab while its page
        // is on screen.
        main.selectItem(2);
        start.Device.frames(5);
        // The page must be a SongFragment and a different instance from the one captured before,
        // so re-selection replaced the page. Its list must then fill again.
        start.Device.until("the new Songs page", () -> shown(main) instanceof SongFragment && shown(main) != songs);
        start.Device.until("the top songs", () -> !TopSongFragment.songList.isEmpty());
    }

    @Test
    public void eachTabShowsItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The array order matches tab positions 0 to 4, so the loop index is both the tab selected
        // and the class of the fragment expected.
        Class<?>[] screens = {NewFeedHeaderFragment.class, TrendHeaderFragment.class, SongFragment.class,
                ChatHeaderFragment.class, MyInfomationFragment.class};
        for (int tab = 0; tab < screens.length; tab++) {
            main.selectItem(tab);
            assertEquals(tab, main.tabLayout.getSelectedTabPosition());
            // The class's simple name is the assertion message, so a failure names the tab that
            // showed the wrong screen.
            assertTrue(screens[tab].getSimpleName(), screens[tab].isInstance(shown(main)));
        }
    }

    @Test
    public void signingInFromTheLoginDialogSignsNobodyIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 4 is the Me tab, MyInfomationFragment in the order above.
        main.selectItem(4);
        View me = shown(main).getView();
        me.findViewById(R.id.btnLogin).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        // The Me tab's login button opens a FacebookConnectDialog holding the sign-in buttons used
        // below.
        assertTrue(login instanceof zalroria.zalrirex.app.view.dialog.FacebookConnectDialog);

        // Zalo reports a failed sign-in
        login.findViewById(R.id.zalobutton).performClick();
        // A failed sign-in through the first button shows the connect-error toast.
        assertEquals(main.getString(R.string.msg_error_connect_facebook), ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next check see only the toast raised by the second
        // attempt.
        ShadowToast.reset();

        // Google: its sign-in screen answers without an account
        Clicks.enable();
        me.findViewById(R.id.btnLogin).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.googlebutton).performClick();
        // The second button starts an activity for a result. Its intent is taken from the shadow
        // so the test can answer it.
        android.content.Intent google = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        // Answering with RESULT_CANCELED and no data makes this sign-in fail too, with the same
        // error toast.
        Shadows.shadowOf(main).receiveResult(google, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(main.getString(R.string.msg_error_connect_facebook), ShadowToast.getTextOfLatestToast());

        // Lets the Me tab finish any pending updates before its views are checked.
        ShadowLooper.idleMainLooper();
        // After both failures, the user has no facebookId, the login button stays visible and the
        // signed-in user block is hidden.
        assertEquals(null, MainActivity.mainUser.facebookId);
        assertEquals(View.VISIBLE, me.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.rlUser).getVisibility());
    }

    @Test
    public void discoverSuggestsUsersAndShowsWhomTheUserFollows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsonObject lan = new JsonObject();
        lan.addProperty("facebookId", "fb-lan");
        lan.addProperty("name", "Lan");
        lan.addProperty("totalIcoin", 50);
        // Two users with totalIcoin 50 and 20 are stored; only the second is followed below.
        Store.add("users", lan);
        JsonObject minh = new JsonObject();
        minh.addProperty("facebookId", "fb-minh");
        minh.addProperty("name", "Minh");
        minh.addProperty("totalIcoin", 20);
        Store.add("users", minh);
        JsonObject follow = new JsonObject();
        // The follower id is Utils.getUserId for this activity, so the follow belongs to the
        // current user.
        follow.addProperty("from", Utils.getUserId(main));
        follow.addProperty("to", "fb-minh");
        Store.add("follows", follow);
        JsonObject recording = new JsonObject();
        recording.addProperty("recordingId", "r1");
        recording.addProperty("performanceType", "SOLO");
        Store.add("recordings", recording); // a feed that is not empty

        main.reloadSuggestUser(); // answered while the Songs tab shows; Discover shows the stored users
        // The suggestions are read from SharedPreferencesUtils, where the fetched users are kept.
        // The wait ends once at least two are stored.
        start.Device.waitFor("the suggested users", () -> SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers() != null
                && SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers().size() >= 2);
        main.selectItem(0);
        // Discover is tab 0. Its rows are bound through row(), so the checks do not depend on
        // layout.
        RecyclerView users = shown(main).getView().findViewById(R.id.lvSuggestUser);
        TextView follows = row(users, 0).findViewById(R.id.btnAddFriend);
        assertEquals("Lan", ((TextView) row(users, 0).findViewById(R.id.tvNameUser)).getText().toString());
        // The first row shows the Follow label, and its button is enabled.
        assertEquals(main.getString(R.string.user_follow), follows.getText().toString());
        assertTrue(follows.isEnabled());
        TextView followed = row(users, 1).findViewById(R.id.btnAddFriend);
        assertEquals(main.getString(R.string.user_following), followed.getText().toString());
        // The followed user's button reads Following and is disabled, so it cannot be pressed
        // again.
        assertFalse(followed.isEnabled());
    }

    /** Several suggested users show on the Trend tab; a tap at an avatar's middle opens that user's page. */
    @Test
    public void aSuggestedUserOnTheTrendTabOpensWhereItIsTapped() throws Exception {
        // Three users are stored, and the waits below demand exactly three.
        for (String name : new String[]{"Lan", "Minh", "Hoa"}) {
            JsonObject user = new JsonObject();
            user.addProperty("facebookId", "fb-" + name);
            user.addProperty("name", name);
            Store.add("users", user);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start fetches them once; a second fetch would put new rows under the tap
        start.Device.waitFor("three suggested users", () -> SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers() != null
                && SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers().size() == 3, 20);
        // Tab 1 is the Trend tab.
        main.selectItem(1);
        RecyclerView users = shown(main).getView().findViewById(R.id.lvSuggestUser);
        // Waits until all three rows are laid out as children, so getChildAt(1) is an on-screen
        // view that can be tapped.
        start.Device.waitFor("three suggested users' rows", () -> users.getChildCount() == 3, 20);
        assertEquals(3, users.getChildCount());
        // Drains every intent started so far. The next getNextStartedActivity then returns only
        // what the tap starts.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen started
        }
        View second = users.getChildAt(1);
        // The tap goes to the second row's avatar. The intent it starts must carry the user shown
        // in that same row.
        PlayerActivityTest.tap(second.findViewById(R.id.avatar));
        android.content.Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), opened.getComponent().getClassName());
        // The started UserActivity receives a serialized User, whose name must equal the tapped
        // row's name text.
        assertEquals(((TextView) second.findViewById(R.id.tvNameUser)).getText().toString(),
                ((zalroria.zalrirex.data.session.response.User) opened.getSerializableExtra("user")).name);
    }

    /** The arrow of the Trend tab's suggested users opens the rankings. */
    @Test
    public void theSuggestedUsersArrowOnTheTrendTabOpensTheRankings() throws Exception {
        JsonObject lan = new JsonObject();
        lan.addProperty("facebookId", "fb-Lan");
        lan.addProperty("name", "Lan");
        Store.add("users", lan);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.Device.waitFor("the suggested user", () -> SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers() != null
                && !SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestUsers().isEmpty(), 20);
        main.selectItem(1);
        // imgSeeMoreUser is the arrow. The tab is polled until the arrow is shown, so the tap
        // lands on a visible view.
        View arrow = shown(main).getView().findViewById(R.id.imgSeeMoreUser);
        start.Device.waitFor("the suggested users' header", arrow::isShown, 20);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen started
        }
        PlayerActivityTest.tap(arrow);
        android.content.Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        // The arrow's tap starts RankActivity.
        assertEquals(zalroria.zalrirex.app.view.bxh.RankActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Under the suggested users and a live room, the Trend tab's recordings show: one, scrolled to, opens where it is tapped. */
    @Test
    public void aTrendRecordingUnderTheSuggestedUsersAndALiveRoomOpensWhereItIsTapped() throws Exception {
        JsonObject lan = new JsonObject();
        lan.addProperty("facebookId", "fb-Lan");
        lan.addProperty("name", "Lan");
        Store.add("users", lan);
        JsonObject room = new JsonObject();
        // One stored user, one room with id 7001 and one SOLO recording give the Trend tab a
        // suggested user, a live room and a single recording.
        room.addProperty("id", 7001L);
        room.addProperty("name", "Evening songs");
        Store.add("rooms", room);
        RecordActivityOfZalrirexTest.recording("r1", "SOLO", "fb-Lan", "Blue river");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferencesUtils stored = SharedPreferencesUtils.getSharedPreferencesUtils();
        // Both stored lists must be non-empty before the tab opens, so the recordings sit below
        // the filled user and room sections.
        start.Device.waitFor("the suggested user and the live room", () -> stored.getSuggestUsers() != null && !stored.getSuggestUsers().isEmpty()
                && stored.getSuggestLiveRoom() != null && !stored.getSuggestLiveRoom().isEmpty(), 20);
        main.selectItem(1);
        RecyclerView recordings = shown(main).getView().findViewById(R.id.listView);
        // Exactly one row appears: the seeded recording r1.
        start.Device.waitFor("the Trend recording's row", () -> recordings.getChildCount() == 1, 20);
        View picture = recordings.getChildAt(0).findViewById(R.id.thumbnail);
        // With immediate set to true, the parents scroll at once so the whole thumbnail is in view
        // before it is tapped.
        picture.requestRectangleOnScreen(new Rect(0, 0, picture.getWidth(), picture.getHeight()), true); // the user scrolls to it
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen started
        }
        PlayerActivityTest.tap(picture);
        assertEquals(PlayerActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The tap sets the shared player's current recording to r1, the recording tapped.
        assertEquals("r1", MainActivity.zalrirexPlayer.currentRecording.recordingId);
    }

    /** A seeded recording whose stored owner has no level shows on the Trend tab at the level of the owner's account. */
    @Test
    public void theTrendTabShowsARecordingsOwnerAtTheAccountsLevel() throws Exception {
        JsonObject lan = new JsonObject();
        lan.addProperty("facebookId", "fb-lan");
        lan.addProperty("name", "Lan");
        // The account has level 7. The recording's owner below gets only a name, so the shown
        // level can come only from the account.
        lan.addProperty("level", 7);
        lan.addProperty("levelColor", "#2e7d32");
        Store.add("users", lan);
        RecordActivityOfZalrirexTest.recording("r1", "SOLO", "fb-lan", "Amazing Grace").getAsJsonObject("owner").addProperty("name", "Lan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectItem(1);
        // the Trend tab's pager puts its recordings page among the Trend screen's own (child) fragments
        java.util.function.Supplier<TrendRecordingsFragment> page = () -> (TrendRecordingsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TrendRecordingsFragment).findFirst().orElse(null);
        // The page is looked up again on each poll, because the pager may not have created it yet;
        // until then the supplier yields null.
        start.Device.waitFor("the Trend tab's recording", () -> page.get() != null && !page.get().trendRecording.isEmpty());
        assertEquals("r1", page.get().trendRecording.get(0).recordingId);
        View shown = row(page.get().getView().findViewById(R.id.listView), 0);
        assertEquals("Lan", ((TextView) shown.findViewById(R.id.nameUser)).getText().toString());
        // The label reads "Lv 7", the level of the owner's account, since the owner stored on the
        // recording has none.
        assertEquals("Lv 7", ((TextView) shown.findViewById(R.id.levelUser)).getText().toString());
    }

    /** A first Trend page that comes back without recordings empties the rows on screen. */
    @Test
    public void aFirstTrendPageWithoutRecordingsEmptiesTheRows() throws Exception {
        RecordActivityOfZalrirexTest.recording("r1", "SOLO", "fb-lan", "Amazing Grace");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectItem(1);
        // The first child fragment of the Trend screen is taken to be its recordings page.
        TrendRecordingsFragment page = (TrendRecordingsFragment) shown(main).getChildFragmentManager().getFragments().get(0);
        RecyclerView recordings = page.getView().findViewById(R.id.listView);
        start.Device.waitFor("the Trend recording's row", () -> recordings.getChildCount() == 1, 20);

        // An empty TopRecordingsResponse is handed straight to the success callback, as a first
        // page with no recordings.
        page.getTrendRecordingsSuccess(new TopRecordingsResponse());
        // Advances the main looper by 100 ms and runs the tasks due, so the emptied data reaches
        // the RecyclerView.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, recordings.getChildCount());
    }

    /** The Trend tab's live room card counts the users online in the room (two put online from their phones). */
    @Test
    public void theTrendTabsRoomCardCountsTheUsersOnlineInTheRoom() throws Exception {
        JsonObject room = new JsonObject();
        room.addProperty("id", 4605);
        room.addProperty("name", "Evening songs");
        Store.add("rooms", room);
        for (String user : new String[]{"u2", "u3"}) {
            // Each call puts one user online in room 4605 on the server. Two calls give the count
            // of 2 checked below.
            ChatRoomActivityTest.call("v4-AddUserOnline", "{\"liveRoom\":{\"id\":4605},\"facebookId\":\"" + user + "\"}");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.Device.waitFor("the suggested room", () -> SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestLiveRoom() != null
                && !SharedPreferencesUtils.getSharedPreferencesUtils().getSuggestLiveRoom().isEmpty());
        main.selectItem(1);
        View card = row(shown(main).getView().findViewById(R.id.lvSuggestLiveRoom), 0);
        assertEquals("Evening songs", ((TextView) card.findViewById(R.id.message)).getText().toString());
        // The card's count is the two users put online before the activity started.
        assertEquals("2", ((TextView) card.findViewById(R.id.totalUserOnline)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // The cast to a concrete holder type lets createViewHolder and bindViewHolder be called on
        // the adapter directly.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Creating and binding a holder for the position builds the row whether or not the
        // RecyclerView has laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static Dialog pairingDialog(MainActivity main) throws InterruptedException {
        Clicks.enable();
        // The yokaraTV button on the shown tab opens the pairing dialog.
        shown(main).getView().findViewById(R.id.yokaraTV).performClick();
        start.Device.waitFor("the pairing dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing dialog with the pairing-code field ends the wait, so an older dialog
            // does not count.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.edtPairingCode) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the latest toast reads the text. */
    public static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared. A matching toast followed by another one does not end
        // the wait.
        start.Device.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tvRemotePairsWithTheCodeThatTheTvShowsAndRefusesAnother() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsonObject tv = new JsonObject();
        // A single pairing with a twelve-digit code is stored, and only that code should pair.
        tv.addProperty("pairingCode", "123456789012");
        Store.add("tvPairings", tv);

        Dialog pairing = pairingDialog(main);
        EditText code = pairing.findViewById(R.id.edtPairingCode);
        code.setText("999999999999");
        // Typed digits are shown in groups of three separated by spaces: "999999999999" shows as
        // "999 999 999 999".
        assertEquals("999 999 999 999", code.getText().toString());
        pairing.findViewById(R.id.btnConnect).performClick();
        // A code with no stored pairing gives the wrong-code toast, and the dialog is closed.
        waitForToast(main.getString(R.string.msg_error_wrong_code_yokaratv));
        assertFalse(pairing.isShowing());

        // the dialog comes back for another try
        pairing = ShadowDialog.getLatestDialog();
        // The latest dialog is a new one, showing again for a second try.
        assertTrue(pairing.isShowing());
        ((EditText) pairing.findViewById(R.id.edtPairingCode)).setText("123456789012");
        pairing.findViewById(R.id.btnConnect).performClick();
        // Pairing loads the controller page into main.webConnect. The wait ends once the WebView's
        // shadow records a loaded URL.
        start.Device.waitFor("the controller page", () -> Shadows.shadowOf(main.webConnect).getLastLoadedUrl() != null);
        String controller = Shadows.shadowOf(main.webConnect).getLastLoadedUrl();
        // The loaded URL contains the code followed by "@" in its name parameter.
        assertTrue(controller, controller.contains("name=123456789012@"));
        // After pairing, the stored pairing carries a userId equal to this app's user id.
        assertEquals(Utils.getUserId(main), tv.get("userId").getAsString());
        // A progress dialog stays up until the TV reports that it shows the controller.
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the controller page reports that the TV shows it
        main.new MyJSInterface(main).receiveMessage("#VIEWERLOAD#");
        // Runs main-thread work so the effects of the message are applied before the dialog and
        // flag are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The connected state is kept in SharedPreferencesUtils, alongside a success toast.
        assertTrue(SharedPreferencesUtils.getSharedPreferencesUtils().getIsConnectYokaraTV());
        waitForToast(main.getString(R.string.msg_success_connect_yokaratv));
    }
}
