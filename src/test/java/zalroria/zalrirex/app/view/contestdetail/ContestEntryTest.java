package zalroria.zalrirex.app.view.contestdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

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

import java.util.function.BooleanSupplier;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.contestdetail.recording.ContestRecordingsFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestActivity;
import zalroria.zalrirex.data.session.response.Contest;
import zalroria.zalrirex.data.session.response.User;

/**
 * A contest from joining to leaving: a signed-in user joins, posts one of their recordings from the
 * post screen, finds it among their entries on the contest's recordings tab and leaves the contest
 * with it there (the post screen offers only posting: the entry status that it reads is a transient
 * field, which no server answer fills).
 */
@RunWith(RobolectricTestRunner.class)
public class ContestEntryTest {

    @Before
    public void start() {
        Clicks.enable();
        server.LocalServer.start();
        Store.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        JsonObject contest = new JsonObject();
        contest.addProperty("contestId", "c1");
        contest.addProperty("name", "Summer voices");
        Store.add("contests", contest);
        JsonObject owner = new JsonObject();
        owner.addProperty("facebookId", "u1");
        JsonObject song = new JsonObject();
        song.addProperty("songName", "Hello Vietnam");
        JsonObject recording = new JsonObject();
        recording.addProperty("recordingId", "r1");
        recording.addProperty("performanceType", "SOLO");
        recording.addProperty("score", 0);
        recording.add("song", song);
        recording.add("owner", owner);
        Store.add("recordings", recording);
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
        MainActivity.mainUser = new User();
        MainActivity.zalrirexPlayer = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean entered() {
        return Store.first("contestRecordings", e -> "r1".equals(e.get("recordingId").getAsString())) != null;
    }

    @Test
    public void joinPostAndLeave() throws Exception {
        Contest contest = new Contest();
        contest.contestId = "c1";
        contest.name = "Summer voices";
        contest.status = "NEW";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContestDetailsActivity.class).putExtra("contest", contest);
        ContestDetailsActivity details = Robolectric.buildActivity(ContestDetailsActivity.class, open).setup().get();
        View join = details.findViewById(R.id.joinContest);
        join.performClick();
        waitFor(() -> "JOIN".equals(details.contest.status));

        // posting: the details page opens the post screen, which enters r1 and hands it back
        ShadowLooper.idleMainLooper();
        join.performClick();
        Intent post = shadowOf(details).getNextStartedActivityForResult().intent;
        MyRecordingsForContestActivity mine = Robolectric.buildActivity(MyRecordingsForContestActivity.class, post).setup().get();
        waitFor(() -> mine.recordingList.size() == 1);
        ShadowLooper.idleMainLooper();
        ListView posts = mine.findViewById(R.id.listView);
        posts.getAdapter().getView(0, null, posts).findViewById(R.id.submitToContest).performClick();
        waitFor(mine::isFinishing);
        assertTrue(entered());
        shadowOf(details).receiveResult(post, Activity.RESULT_OK, shadowOf(mine).getResultIntent());

        // the recordings tab lists it among mine, with a leave button that asks first
        assertEquals(1, details.viewPager.getCurrentItem());
        ContestRecordingsFragment tab = null;
        for (androidx.fragment.app.Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContestRecordingsFragment) tab = (ContestRecordingsFragment) f;
        }
        ListView list = tab.getView().findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        Button leave = list.getAdapter().getView(1, null, list).findViewById(R.id.submitToContest);
        assertEquals(details.getString(R.string.contest_leave), leave.getText().toString());
        leave.performClick();
        assertTrue(entered());
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitFor(() -> !entered());
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertNull(tab.deleteRecording);
    }
}
