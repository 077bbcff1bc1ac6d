/*
 * Checks the followers screen against the local store. start() signs in, empties the store and
 * adds one follow from u3 to u2 plus u3's profile named Minh. open() passes the followed user's
 * facebookId as an extra and waits until the load-more row is hidden, which the tests treat as the
 * end of loading. Asking for u2 thus finds one follower, and u9 none.
 */
package zalroria.zalrirex.app.view.followeruser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.search.SearchAcitivityTest;

/**
 * The followers of a user come from the server; a user nobody follows gets the empty message.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowerActivityTest {

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Before
    public void start() {
        Clicks.signIn(null);
        Store.clear();
        SearchAcitivityTest.add("follows", "from", "u3", "to", "u2");
        SearchAcitivityTest.add("users", "facebookId", "u3", "name", "Minh");
    }

    /**
     * The facebookId picks whose followers are listed; the wait covers the server round trip
     * before any list is read.
     */
    private FollowerActivity open(String facebookId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowerActivity.class).putExtra("facebookId", facebookId);
        FollowerActivity followers = Robolectric.buildActivity(FollowerActivity.class, intent).setup().get();
        start.Device.waitFor("the followers", () -> followers.findViewById(R.id.rlLoadmore).getVisibility() != View.VISIBLE);
        return followers;
    }

    @Test
    public void listsTheFollowers() throws Exception {
        FollowerActivity followers = open("u2");
        // u3 is the only follower of u2, and its user record supplies the name Minh.
        assertEquals(1, followers.friends.size());
        assertEquals("Minh", followers.friends.get(0).name);
        assertEquals(View.GONE, followers.findViewById(R.id.emptyView).getVisibility());
        // the list takes the room left on screen and draws the row and its footer
        ShadowLooper.idleMainLooper();
        assertTrue(followers.listView.getHeight() > 0);
        // One row for Minh plus the list footer make two child views.
        assertEquals(2, followers.listView.getChildCount());
    }

    @Test
    public void nobodyFollowsShowsTheEmptyMessage() throws Exception {
        // No follow has u9 as its target, so the list stays empty and the empty view is shown
        // instead of being hidden.
        FollowerActivity followers = open("u9");
        assertEquals(0, followers.friends.size());
        assertEquals(View.VISIBLE, followers.findViewById(R.id.emptyView).getVisibility());
    }
}
