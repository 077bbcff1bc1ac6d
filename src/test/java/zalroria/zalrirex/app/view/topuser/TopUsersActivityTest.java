/*
 * Seeds three users whose scores are out of order, opens the top-users screen and checks that its
 * friends list comes back sorted by total score, highest first. The signed-out rule frames the
 * test, and the users go in through Store before the screen is built, so the screen's load finds
 * all three.
 */
package zalroria.zalrirex.app.view.topuser;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;

/**
 * The top users, highest score first.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUsersActivityTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        // Each row is a facebookId, a name and a score; the scores 10, 30, 20 are out of order, so
        // a list kept in insertion order would fail the checks below.
        String[][] users = {{"a", "Lan", "10"}, {"b", "Minh", "30"}, {"c", "Hoa", "20"}};
        for (String[] u : users) {
            JsonObject user = new JsonObject();
            user.addProperty("facebookId", u[0]);
            user.addProperty("name", u[1]);
            // The score is stored as a JSON number parsed from the row, not as the row's text.
            user.addProperty("totalScore", Long.parseLong(u[2]));
            Store.add("users", user);
        }
    }

    @Test
    public void highestScoreFirst() throws Exception {
        TopUsersActivity top = Robolectric.buildActivity(TopUsersActivity.class).setup().get();
        // The list fills asynchronously, so the test waits for three rows before checking that
        // there are exactly three.
        start.Device.waitFor("the top users", () -> top.friends.size() >= 3);
        assertEquals(3, top.friends.size());
        // Minh has 30, Hoa 20 and Lan 10, so descending order gives Minh, Hoa, Lan.
        assertEquals("Minh", top.friends.get(0).name);
        assertEquals("Hoa", top.friends.get(1).name);
        assertEquals("Lan", top.friends.get(2).name);
    }
}
