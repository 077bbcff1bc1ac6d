/*
 * Checks another user's page, opened with a User extra for Hoa (u2): her recordings tab lists only
 * her takes, following asks a signed-out user to connect, and a signed-in user's follow and
 * unfollow reach the store. open() is shared with UserBlockTest.
 */
package zalroria.zalrirex.app.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.yokara.v2.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.data.session.response.User;

/**
 * Another user's page: following needs a signed-in user; a signed-in user's follow reaches the
 * server, and a second tap unfollows.
 */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    /**
     * Hoa starts as NOTFRIEND, so the follow button begins in its follow state.
     */
    static UserActivity open() {
        User hoa = new User();
        hoa.facebookId = "u2";
        hoa.name = "Hoa";
        hoa.friendStatus = "NOTFRIEND";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("user", hoa);
        return Robolectric.buildActivity(UserActivity.class, intent).setup().get();
    }

    private static int follows() {
        // Counts the follows stored in the store whose target is u2.
        return Store.find("follows", f -> "u2".equals(f.get("to").getAsString())).size();
    }

    @Test
    public void theSingersPageListsTheirRecordingsOnly() throws Exception {
        // One recording by u2 and one by u3; only the first should appear on u2's page.
        RecordActivityOfZalrirexTest.recording("rec1", "SOLO", "u2", "Blue river");
        RecordActivityOfZalrirexTest.recording("rec2", "SOLO", "u3", "Red sky");
        UserActivity page = open();
        RecyclerView list = ((FragmentStatePagerAdapter) page.viewPager.getAdapter()).getItem(0).getView().findViewById(R.id.listView);
        // the list holds its recordings between a header of three rows and the footer
        start.Device.waitFor("the recordings", () -> list.getAdapter().getItemCount() > 4);
        // Three header rows, one recording and the footer make 5; a count of 6 would mean u3's
        // take appeared too.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void followingNeedsASignedInUser() {
        UserActivity page = open();
        assertEquals("Hoa", page.myname.getText().toString());
        // Runs the work the page posted while opening before the tap.
        ShadowLooper.idleMainLooper();
        page.addFriend.performClick();
        // mainUser has no facebookId under the signed-out rule, so the tap shows the connect
        // dialog and the status stays NOTFRIEND.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FacebookConnectDialog);
        assertEquals("NOTFRIEND", page.user.friendStatus);
    }

    @Test
    public void followThenUnfollow() throws Exception {
        MainActivity.mainUser.facebookId = "u1";
        UserActivity page = open();

        ShadowLooper.idleMainLooper();

        page.addFriend.performClick();
        // The button switches to unfollow at once, while the store sees the follow only later,
        // hence the wait.
        assertEquals(page.getString(R.string.user_unfollow), page.addFriend.getText().toString());
        start.Device.waitFor("the follow", () -> follows() == 1);

        ShadowLooper.idleMainLooper();

        page.addFriend.performClick();
        assertEquals(page.getString(R.string.user_follow), page.addFriend.getText().toString());
        start.Device.waitFor("the unfollow", () -> follows() == 0);
    }
}
