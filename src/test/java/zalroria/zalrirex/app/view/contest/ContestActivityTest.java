/*
 * Drives the contest list screen under Robolectric against the test server's stored contest c1.
 * Each test builds ContestActivity, waits until its contests have loaded, taps the contest row and
 * reads the intent that the list started for a result. One test feeds that intent to
 * ContestDetailsActivity to check the status it carries and the join button it shows. The other
 * test hands a changed contest back through receiveResult and checks that the list keeps the new
 * status.
 */
package zalroria.zalrirex.app.view.contest;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import co.zalrirex.stream.GsonUtils;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivityTest;
import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsFragment;
import zalroria.zalrirex.data.session.response.Contest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The contest list: contests from the server under their section, a tap opens the details (with
 * the user's status there), and the status the details screen hands back is kept in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestActivityTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        // Stores contest c1 through the details test's helper, then also sets an _id of c1 on the
        // returned object.
        JsonObject contest = ContestDetailsActivityTest.contest();
        contest.addProperty("_id", "c1");
    }

    @Test
    public void aContestOpensItsPageWithTheUsersStatus() throws Exception {
        ContestActivity contests = Robolectric.buildActivity(ContestActivity.class).setup().get();
        start.Device.waitFor("the contests", () -> contests.contests != null);
        ShadowLooper.idleMainLooper();
        // Position 1 is the contest itself, because position 0 is the section header row.
        contests.listView.getAdapter().getView(1, null, contests.listView).performClick();
        // The tap starts the details screen for a result, and this test replays that intent to
        // build the screen exactly as the list would have opened it.
        Intent opened = shadowOf(contests).getNextStartedActivityForResult().intent;
        ContestDetailsActivity details = Robolectric.buildActivity(ContestDetailsActivity.class, opened).setup().get();
        // not joined yet: the page offers to join
        assertEquals("NEW", details.contest.status);
        Fragment page = details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContestDetailsFragment).findFirst().get();
        // A contest with status NEW labels its button with the join string.
        assertEquals(details.getString(R.string.contest_join), ((Button) page.getView().findViewById(R.id.joinContest)).getText().toString());
    }

    @Test
    public void listsContestsAndKeepsTheJoinedStatus() throws Exception {
        ContestActivity contests = Robolectric.buildActivity(ContestActivity.class).setup().get();
        start.Device.waitFor("the contests", () -> contests.contests != null);
        assertEquals(1, contests.contests.currentContest.size());
        // a header row, then the contest
        assertEquals(2, contests.listView.getAdapter().getCount());

        // Runs pending main-looper work so that anything the list posted has run before the row is
        // tapped.
        ShadowLooper.idleMainLooper();

        contests.listView.getAdapter().getView(1, null, contests.listView).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(contests).getNextStartedActivityForResult();
        assertEquals(ContestDetailsActivity.class.getName(), opened.intent.getComponent().getClassName());

        // The list sends the contest as a Serializable extra, while the result below returns it as
        // a Gson string under the same key.
        Contest joined = (Contest) opened.intent.getSerializableExtra("contest");
        joined.status = "JOIN";
        Intent result = new Intent().putExtra("contest", GsonUtils.serialize(joined));
        // Delivers RESULT_OK to the list as if the details screen had finished with the joined
        // contest.
        shadowOf(contests).receiveResult(opened.intent, Activity.RESULT_OK, result);
        assertEquals("JOIN", contests.contests.currentContest.get(0).status);
    }
}
