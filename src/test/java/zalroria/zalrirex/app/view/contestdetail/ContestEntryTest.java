package zalroria.zalrirex.app.view.contestdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Device.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import zalroria.zalrirex.app.view.contestdetail.recording.ContestRecordingsFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.app.view.recordingforcontest.MyRecordingsForContestActivity;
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
        RecordActivityOfZalrirexTest.home();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        ContestDetailsActivityTest.contest();
        RecordActivityOfZalrirexTest.recording("r1", "SOLO", "u1", "Hello Vietnam").addProperty("score", 0);
    }

    @After
    public void idle() {
        RecordActivityOfZalrirexTest.reset();
    }

    private static boolean entered() {
        return Store.first("contestRecordings", e -> "r1".equals(e.get("recordingId").getAsString())) != null;
    }

    @Test
    public void joinPostAndLeave() throws Exception {
        ContestDetailsActivity details = ContestDetailsActivityTest.open();
        View join = details.findViewById(R.id.joinContest);
        join.performClick();
        waitFor("the entry", () -> "JOIN".equals(details.contest.status));

        // posting: the details page opens the post screen, which enters r1 and hands it back
        ShadowLooper.idleMainLooper();
        join.performClick();
        Intent post = shadowOf(details).getNextStartedActivityForResult().intent;
        MyRecordingsForContestActivity mine = Robolectric.buildActivity(MyRecordingsForContestActivity.class, post).setup().get();
        waitFor("my recordings", () -> mine.recordingList.size() == 1);
        ShadowLooper.idleMainLooper();
        ListView posts = mine.findViewById(R.id.listView);
        posts.getAdapter().getView(0, null, posts).findViewById(R.id.submitToContest).performClick();
        waitFor("the screen to close", mine::isFinishing);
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
        waitFor("the withdrawal", () -> !entered());
        waitFor("the entries", () -> list.getAdapter().getCount() == 2);
        assertNull(tab.deleteRecording);
    }
}
