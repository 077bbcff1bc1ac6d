/*
 * Exercises the rank board and the related top screens against a Firebase live board and the
 * server store. start() resets the home state and empties both flavours' boards. It stores r1 SOLO
 * with 10 views, r2 DUET with 30 and r3 SOLO with 20, and puts each on this flavour's board with
 * three times its views as its score. The package-private helpers clearBoards, board, top and page
 * are shared with RankResultTest. Each test builds an activity, waits with waitFor for a loaded
 * list or a flag, and then asserts order, shown rows or the started intent. After each test, the
 * static state and the boards are cleared.
 */
package zalroria.zalrirex.app.view.bxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Device.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import co.zalrirex.stream.GsonUtils;
import server.Store;
import zalroria.zalrirex.app.view.bxh.gift.GiftRealTimeFragment;
import zalroria.zalrirex.app.view.bxh.pass.RankPassFragment;
import zalroria.zalrirex.app.view.bxh.realtime.RankRealtimeFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivityTest;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.app.view.topRecording.TopRecordingsActivity;
import zalroria.zalrirex.app.view.topduet.TopDuetActivity;
import zalroria.zalrirex.app.view.topgift.TopGiftsActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.RecordingGift;
import zalroria.zalrirex.data.session.response.RecordingGiftUserNode;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Ranks and tops: the rank board (also opened from a toprecordings link, counting down to the
 * server's closing hour): its past tab lists the recordings by score (views, likes, gifts) and its
 * live tab the day's top recordings by score (a new user who wants to give one a gift is asked to sign in); the
 * trending and duet tops; the gift givers of a recording, best first.
 */
@RunWith(RobolectricTestRunner.class)
public class RanksAndTopsTest {

    @Before
    public void start() {
        RecordActivityOfZalrirexTest.home();
        clearBoards();
        MainActivity.mainUser = new User();
        // Each entry is an id, a performance type and a view count. By views the order is r2 (30),
        // r3 (20), r1 (10).
        String[][] recordings = {{"r1", "SOLO", "10"}, {"r2", "DUET", "30"}, {"r3", "SOLO", "20"}};
        for (String[] r : recordings) {
            // The stored recording is returned as a JSON object, which then gets its viewCounter.
            RecordActivityOfZalrirexTest.recording(r[0], r[1], "u-" + r[0], "Song " + r[0]).addProperty("viewCounter", Long.parseLong(r[2]));
        }
        // Board scores are three times the views (r1 30, r2 90, r3 60), which keeps the views
        // order.
        for (String[] r : recordings) board().child(r[0]).setValue(top(r[0], null, Long.parseLong(r[2]) * 3));
    }

    @After
    public void idle() {
        RecordActivityOfZalrirexTest.reset();
        clearBoards();
    }

    /** Both flavours' live boards emptied (the server puts its top on both, as recordings are stored and views, likes and gifts change it). */
    static void clearBoards() {
        for (String flavour : new String[]{"zalrirex", "yokara"}) {
            FirebaseDatabase.getInstance().getReference("ikara/top100Recording").child(flavour).removeValue();
        }
    }

    /** The day's live board of this app. */
    static DatabaseReference board() {
        return FirebaseDatabase.getInstance().getReference("ikara/top100Recording/" + (Utils.isYokara() ? "yokara" : "zalrirex"));
    }

    /** A recording of user u-ID (named, if a name is given) with its song and score, as the live board lists it. */
    static Map<String, Object> top(String recordingId, String ownerName, long score) {
        // The owner id "u-" plus the recording id matches the owners that start() gives the stored
        // recordings. A null name leaves the key out entirely instead of writing a null.
        Map<String, Object> owner = new HashMap<>();
        owner.put("facebookId", "u-" + recordingId);
        if (ownerName != null) owner.put("name", ownerName);
        Map<String, Object> top = new HashMap<>();
        top.put("recordingId", recordingId);
        top.put("score", score);
        top.put("owner", owner);
        top.put("song", Map.of("songName", "Song " + recordingId));
        return top;
    }

    /**
     * Reduces recordings to their ids so order checks compare plain lists.
     */
    private static List<String> ids(List<Recording> recordings) {
        List<String> ids = new ArrayList<>();
        for (Recording r : recordings) ids.add(r.recordingId);
        return ids;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(RankActivity rank, Class<T> type) {
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theRankBoardsPastAndLiveTabs() throws Exception {
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        RankPassFragment past = page(rank, RankPassFragment.class);
        RankRealtimeFragment live = page(rank, RankRealtimeFragment.class);
        // Both lists must hold exactly the three stored recordings before the order is checked.
        waitFor("the ranks", () -> past.trendRecording.size() == 3 && live.top100Recordings.size() == 3);
        // With no likes or gifts, the past tab's scores are the views alone: r2 30, r3 20, r1 10.
        assertEquals(List.of("r2", "r3", "r1"), ids(past.trendRecording));
        assertEquals(List.of("r2", "r3", "r1"), ids(live.top100Recordings));
        // r2's live score is 3 × 30, as written in start().
        assertEquals(Long.valueOf(90), live.top100Recordings.get(0).score);

        // mainUser was created empty in start(), with no facebookId. A gift attempt must then
        // bring up the sign-in dialog.
        rank.showGiftShop(live.top100Recordings.get(0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FacebookConnectDialog);
    }

    /** The scores that a tab's list rows show, top first. */
    private static List<String> scores(Fragment tab) {
        // RecyclerView creates its row views only after a measure and layout pass. The forced
        // 1080×4000 size is tall enough for every row, and rows without a score view, such as a
        // footer, are skipped.
        RecyclerView list = tab.getView().findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> scores = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView score = list.getChildAt(i).findViewById(R.id.score);
            if (score != null) scores.add(score.getText().toString());
        }
        return scores;
    }

    /** A recording's score is its views, 10 a like and its gifts' score: the past tab's rows show it, highest
     *  first; a gift given from the board raises one, and the live tab lists the top as the server puts it. */
    @Test
    public void theBoardShowsEachRecordingsScoreAndTheLiveTabTheTop() throws Exception {
        // start()'s entries are removed, so the live tab's list can only come from what the server
        // writes after the gift.
        clearBoards();
        // Two likes at 10 each lift r3 to 20 + 20 = 40, above r2's 30.
        Store.first("recordings", r -> "r3".equals(r.get("recordingId").getAsString())).addProperty("noLike", 2);
        JsonObject cake = new JsonObject(), account = new JsonObject();
        cake.addProperty("id", "CAKE");
        cake.addProperty("name", "Cake");
        // The gift costs 50 and scores 50. The account holds exactly 50 coins, enough for one
        // gift.
        cake.addProperty("buyPrice", 50);
        cake.addProperty("score", 50);
        Store.add("gifts", cake);
        account.addProperty("userId", Utils.getUserId(RuntimeEnvironment.getApplication()));
        account.addProperty("totalIcoin", 50);
        Store.add("accounts", account);
        // Unlike the past-and-live test, a facebookId and coins are set here, so the gift shop
        // opens instead of the sign-in dialog.
        MainActivity.mainUser.facebookId = "u9";
        MainActivity.mainUser.totalIcoin = 50L;
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        RankPassFragment past = page(rank, RankPassFragment.class);
        RankRealtimeFragment live = page(rank, RankRealtimeFragment.class);
        waitFor("the trends", () -> past.trendRecording.size() == 3);
        // r3 20 + 2 likes, r2 30, r1 10
        assertEquals(List.of("r3", "r2", "r1"), ids(past.trendRecording));
        assertEquals(List.of("40", "30", "10"), scores(past));

        // Index 2 is r1, the lowest at 10. Its 50-point gift lifts it to 60, above r3's 40.
        rank.showGiftShop(past.trendRecording.get(2));
        // Lets the gift shop's fragment get attached before page() looks it up.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        page(rank, GiftRealTimeFragment.class).getView().findViewById(R.id.sendGift).performClick();
        waitFor("the top 100", () -> live.top100Recordings.size() == 3);
        // After the gift the order is r1 60, r3 40, r2 30.
        assertEquals(List.of("r1", "r3", "r2"), ids(live.top100Recordings));
        assertEquals(List.of("60", "40", "30"), scores(live));
    }

    /** Right after the server starts with recordings stored, before any view, like or gift, the Live tab lists their top. */
    @Test
    public void theLiveTabListsTheTopRightAfterTheStart() throws Exception {
        RecordActivityOfZalrirexTest.server();
        for (String[] r : new String[][]{{"r1", "10"}, {"r2", "30"}, {"r3", "20"}}) {
            // The recordings carry only views, an owner and a song, so each score equals its
            // views.
            Store.add("recordings", new com.google.gson.Gson().toJsonTree(Map.of("recordingId", r[0], "viewCounter", Long.parseLong(r[1]),
                    "owner", Map.of("facebookId", "u-" + r[0]), "song", Map.of("songName", "Song " + r[0]))).getAsJsonObject());
        }
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        RankRealtimeFragment live = page(rank, RankRealtimeFragment.class);
        waitFor("the top 100", () -> live.top100Recordings.size() == 3);
        // Ordered by views: r2 30, r3 20, r1 10.
        assertEquals(List.of("r2", "r3", "r1"), ids(live.top100Recordings));
        assertEquals(List.of("30", "20", "10"), scores(live));
    }

    /** The board's rules are the server's: the home screen keeps them from the latest version, and Rules lists them. */
    @Test
    public void theRulesDialogListsTheServersRules() throws Exception {
        Store.add("topRecordingsRules", new com.google.gson.Gson().toJsonTree(Map.of("textContestRules",
                List.of(Map.of("title", "Who wins", "details", "The highest score at the closing hour")))).getAsJsonObject());
        // The home screen is built only so that it saves the server's rules to preferences. The
        // wait ensures they are saved before the board is opened.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the rules", () -> !SharedPreferencesUtils.getSharedPreferencesUtils().getTopRecordingsRules().textContestRules.isEmpty());
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        rank.findViewById(R.id.btnRule).performClick();
        ViewGroup rules = rank.getWindow().getDecorView().findViewById(R.id.lnContest);
        // One rule is stored, so exactly one row is listed, showing that rule's title.
        assertEquals(1, rules.getChildCount());
        assertEquals("Who wins", ((TextView) rules.getChildAt(0).findViewById(R.id.tvRuleTilte)).getText().toString());
    }

    @Test
    public void theToprecordingsLinkOpensTheRankBoardCountingToTheServersHour() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HandleClickNotificationActivity.class)
                .putExtra("url", "zalrirex://toprecordings");
        HandleClickNotificationActivity router = Robolectric.buildActivity(HandleClickNotificationActivity.class, link).setup().get();
        // The board is built from the intent the link router started, so it gets the same extras.
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        RankPassFragment past = page(rank, RankPassFragment.class);
        // A nonzero timeTemp shows that the closing time has been computed.
        waitFor("the past ranking", () -> past.trendRecording.size() == 3 && rank.timeTemp != 0);
        // the board closes at the server's hour (UTC), today in local time
        Calendar closes = Calendar.getInstance();
        closes.setTimeInMillis(rank.timeTemp);
        int hour = ((Number) ChatRoomActivityTest.read("ikara/top100Recording/timeExpired")).intValue();
        // floorMod shifts the stored server hour into 0..23 local hours. For example, hour 20 with
        // offset 7 gives 27 mod 24 = 3, and a negative sum wraps the same way.
        assertEquals(Math.floorMod(hour + RankActivity.getCurrentTimezoneOffset(), 24), closes.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void trendingAndDuetTops() throws Exception {
        TopRecordingsActivity trending = Robolectric.buildActivity(TopRecordingsActivity.class).setup().get();
        // The test waits on the loading flag rather than a size, so an empty result would also end
        // the wait.
        waitFor("the trending list", () -> !trending.loading);
        assertEquals(3, trending.recordings.size());

        TopDuetActivity duets = Robolectric.buildActivity(TopDuetActivity.class).setup().get();
        waitFor("the duets list", () -> !duets.loading);
        // r2 is the only stored DUET.
        assertEquals(List.of("r2"), ids(duets.topDuetRecording));
    }

    @Test
    public void theTrendingListShowsItsLastRecordingAboveTheFooter() throws Exception {
        TopRecordingsActivity trending = Robolectric.buildActivity(TopRecordingsActivity.class).setup().get();
        waitFor("the trending list", () -> !trending.loading);
        RecyclerView.Adapter<?> rows = ((RecyclerView) trending.findViewById(R.id.listView)).getAdapter();
        // three recordings, then the footer
        assertEquals(4, rows.getItemCount());
        // Row 2 has the same view type as row 0, so the third recording is a recording row, with
        // the footer after it.
        assertEquals(rows.getItemViewType(0), rows.getItemViewType(2));
    }

    @Test
    public void giftGiversBestFirst() {
        RecordingGift gifts = new RecordingGift();
        gifts.totalScore = 600L;
        gifts.users = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            RecordingGiftUserNode giver = new RecordingGiftUserNode();
            giver.userId = "g" + i;
            giver.userName = "Giver " + i;
            // Givers score 250, 200, 150 and 100, so the given order is already best first.
            giver.totalScore = (long) (300 - 50 * i);
            giver.gifts = new ArrayList<>();
            gifts.users.add(giver);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopGiftsActivity.class)
                .putExtra("recordingGift", GsonUtils.serialize(gifts));
        TopGiftsActivity top = Robolectric.buildActivity(TopGiftsActivity.class, intent).setup().get();
        ListView list = top.findViewById(R.id.listView);
        assertEquals(4, list.getAdapter().getCount());
        TextView fourth = list.getAdapter().getView(3, null, list).findViewById(R.id.rank);
        // The fourth row is built directly and shows rank "4", counting from one.
        assertEquals("4", fourth.getText().toString());
        // Row 1 is Giver 2. Clicking it must start UserActivity with that giver, g2, in the "user"
        // extra.
        list.getAdapter().getView(1, null, list).findViewById(R.id.topGiftItem).performClick();
        Intent giver = shadowOf(top).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), giver.getComponent().getClassName());
        assertEquals("g2", ((User) giver.getSerializableExtra("user")).facebookId);
    }
}
