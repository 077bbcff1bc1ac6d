/*
 * Tests the join button of ContestDetailsActivity. open() builds the screen from an intent
 * carrying contest c1 with status NEW, details() finds its details fragment, and each test taps
 * the join button. Whether a facebookId is set on the static MainActivity.mainUser decides the
 * outcome: without one the sign-in dialog appears, and with one a join goes to the server and the
 * test polls for it.
 */
package zalroria.zalrirex.app.view.contestdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsFragment;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Contest;

/**
 * Joining a contest from its details: a user who is not signed in is asked to sign in; a signed-in
 * user joins on the server and the button turns to posting a recording.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestDetailsActivityTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        contest();
    }

    /** Contest c1, "Summer voices", as the server keeps it. */
    public static JsonObject contest() {
        // Other tests call this to store c1 and may add fields to the returned object.
        JsonObject contest = new JsonObject();
        contest.addProperty("contestId", "c1");
        contest.addProperty("name", "Summer voices");
        Store.add("contests", contest);
        return contest;
    }

    /** Its details screen, opened on the contest as a new one. */
    static ContestDetailsActivity open() {
        Contest contest = new Contest();
        contest.contestId = "c1";
        contest.name = "Summer voices";
        contest.status = "NEW";
        // The contest goes in as a Serializable extra under the contest key, and setup() takes the
        // activity through create, start and resume so that its fragments exist.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContestDetailsActivity.class).putExtra("contest", contest);
        return Robolectric.buildActivity(ContestDetailsActivity.class, intent).setup().get();
    }

    private static ContestDetailsFragment details(ContestDetailsActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContestDetailsFragment) return (ContestDetailsFragment) f;
        }
        // Failing with a named assertion instead of returning null keeps a missing fragment from
        // surfacing later as a NullPointerException.
        throw new AssertionError("no details page");
    }

    @Test
    public void joiningNeedsASignedInUser() {
        ContestDetailsActivity activity = open();
        details(activity).getView().findViewById(R.id.joinContest).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FacebookConnectDialog);
        // Because the status stays NEW, the refused click sent no join.
        assertEquals("NEW", activity.contest.status);
    }

    @Test
    public void signedInUserJoins() throws Exception {
        MainActivity.mainUser.facebookId = "u1";
        ContestDetailsActivity activity = open();
        ContestDetailsFragment page = details(activity);
        page.getView().findViewById(R.id.joinContest).performClick();
        // The join reaches the server asynchronously, so the test polls until the screen's contest
        // reads JOIN before it checks the button.
        start.Device.waitFor("the entry", () -> "JOIN".equals(activity.contest.status));
        assertEquals(activity.getString(R.string.contest_post),
                ((android.widget.Button) page.getView().findViewById(R.id.joinContest)).getText().toString());
    }
}
