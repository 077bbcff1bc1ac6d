/*
 * Seeds three members, Hoa u2, Minh u3 and Minh Anh u4, and one follow from u1 to u2 for every
 * test; a test signs in by giving mainUser the facebookId u1. The friends list puts a header
 * holding the nearby entry at adapter position 0 and a footer holding the empty view at the last
 * position, which the helpers and clicks rely on. Lists are compared through names(), which sorts,
 * so the server's order matters only on the nearby screen, where the order is what is tested.
 */
package zalroria.zalrirex.app.view.friendlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Device.waitFor;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.List;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.followinguser.FollowingActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.nearby.NearByUserActivity;
import zalroria.zalrirex.data.session.response.User;

/**
 * Friends and following: the signed-in user's friends list shows whom they follow and finds
 * members by name, its header opens the people nearby; a user's following page lists whom that
 * user follows. A new user gets the empty message, and the nearby header asks them to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsListActivityTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        String[][] users = {{"u2", "Hoa"}, {"u3", "Minh"}, {"u4", "Minh Anh"}};
        for (String[] u : users) {
            JsonObject user = new JsonObject();
            user.addProperty("facebookId", u[0]);
            user.addProperty("name", u[1]);
            Store.add("users", user);
        }
        JsonObject follow = new JsonObject();
        follow.addProperty("from", "u1");
        follow.addProperty("to", "u2");
        Store.add("follows", follow);
    }

    /**
     * Builds the view of the last adapter position, the footer, which carries the empty message.
     */
    private static View footer(FriendsListActivity friends) {
        ListAdapter rows = friends.listView.getAdapter();
        return rows.getView(rows.getCount() - 1, null, friends.listView);
    }

    /**
     * Sorting the names lets the assertions ignore the order in which the server returned the
     * users.
     */
    private static List<String> names(List<User> users) {
        return users.stream().map(u -> u.name).sorted().collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void listsWhomIFollowFindsMembersAndOpensNearby() throws Exception {
        MainActivity.mainUser.facebookId = "u1";
        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        waitFor("the friends", () -> !friends.friends.isEmpty());
        // u1 follows only u2, so the first load shows just Hoa.
        assertEquals(List.of("Hoa"), names(friends.friends));

        // Lower-case "minh" finds both Minh and Minh Anh and leaves out Hoa, so the search ignores
        // case.
        friends.editText1.setText("minh");
        // The Enter key-up starts the search; waiting for two results covers the server round
        // trip.
        friends.editText1.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor("two friends", () -> friends.friends.size() == 2);
        assertEquals(List.of("Minh", "Minh Anh"), names(friends.friends));

        ListAdapter rows = friends.listView.getAdapter();
        // Position 0 is the header that holds the nearby entry.
        rows.getView(0, null, friends.listView).findViewById(R.id.lnNearby).performClick();
        Intent nearby = shadowOf(friends).getNextStartedActivity();
        assertEquals(NearByUserActivity.class.getName(), nearby.getComponent().getClassName());
    }

    @Test
    public void nearbyListsOthersNearestFirstByTheirDistanceFromThisPhone() throws Exception {
        // this phone's GPS fix (the device's setting); Minh's and Hoa's phones sent theirs, about 111 m and 1 km north
        System.setProperty("device.location", "21.0285,105.8542");
        // Cleared in finally, so a failing setUp cannot leave this location set for later tests.
        try {
            start.Device.setUp();
        } finally {
            System.clearProperty("device.location");
        }
        // Worked: 21.0295 − 21.0285 = 0.0010° and 21.0375 − 21.0285 = 0.0090° of latitude, at
        // about 111 km a degree, give the 111 m and 1 km asserted below; longitude is equal for
        // all three.
        String[][] at = {{"u2", "21.0375"}, {"u3", "21.0295"}};
        for (String[] a : at) {
            // Each member gets the userId phone-u2 or phone-u3, the same id its location row
            // carries, which ties the fix to that member.
            Store.first("users", u -> a[0].equals(u.get("facebookId").getAsString())).addProperty("userId", "phone-" + a[0]);
            JsonObject location = new JsonObject();
            location.addProperty("userId", "phone-" + a[0]);
            location.addProperty("latitude", Double.parseDouble(a[1]));
            location.addProperty("longitude", 105.8542);
            Store.add("locations", location);
        }
        MainActivity.mainUser.facebookId = "u1";
        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        friends.listView.getAdapter().getView(0, null, friends.listView).findViewById(R.id.lnNearby).performClick();
        NearByUserActivity nearby = Robolectric.buildActivity(NearByUserActivity.class, shadowOf(friends).getNextStartedActivity()).setup().get();
        start.Device.until("two nearby users", () -> nearby.friends.size() == 2);
        ListView rows = nearby.findViewById(R.id.listView);
        // Minh's fix was stored after Hoa's yet comes first, so rows are sorted by distance; each
        // row shows the rounded distance, then that phone's latitude and longitude.
        assertEquals("111 m, 21.0295, 105.8542", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.distance)).getText().toString());
        assertEquals("1 km, 21.0375, 105.8542", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.distance)).getText().toString());
    }

    @Test
    public void aNewUserSeesTheEmptyMessageAndIsAskedToSignInForNearby() {
        // No facebookId is set here, so the user is new and has no friends.
        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        assertTrue(friends.friends.isEmpty());
        // The empty message lives in the footer row, not in a separate view of the screen.
        assertEquals(View.VISIBLE, footer(friends).findViewById(R.id.emptyView).getVisibility());
        friends.listView.getAdapter().getView(0, null, friends.listView).findViewById(R.id.lnNearby).performClick();
        // Nearby needs a signed-in user, so the header asks to connect instead of opening the
        // screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FacebookConnectDialog);
    }

    @Test
    public void aUsersFollowingPage() throws Exception {
        // The following page takes the user from the facebookId extra, so it works without signing
        // in; u1's single follow leads to Hoa.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowingActivity.class).putExtra("facebookId", "u1");
        FollowingActivity following = Robolectric.buildActivity(FollowingActivity.class, intent).setup().get();
        waitFor("the followed", () -> !following.friends.isEmpty());
        assertEquals(List.of("Hoa"), names(following.friends));
    }
}
