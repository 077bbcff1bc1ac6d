/*
 * Checks unblocking on the blocked-users screen. Shared preferences hold two blocked users, b1 and
 * b2, while the server store holds a block record for b1 only, owned by this device's user.
 * Unblocking b1 must shrink the list to one row and leave only b2 in the stored list. Unblocking
 * b2, which the server does not know as blocked, must leave that one row and keep the empty view
 * hidden.
 */
package zalroria.zalrirex.app.view.blockuser;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;

import android.view.View;
import android.widget.ListView;

import co.zalrirex.stream.GsonUtils;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Settings → blocked users: unblocking a user the server knows as blocked drops it from the list
 * and from the stored list; a user the server does not know stays listed.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockUsersActivityTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    /**
     * Only facebookId and name are set; facebookId is the id that the stored block's blockedUserId
     * is matched against.
     */
    private static User user(String id, String name) {
        User user = new User();
        user.facebookId = id;
        user.name = name;
        return user;
    }

    @Test
    public void unblockingRemovesOnlyWhatTheServerUnblocks() throws Exception {
        ArrayList<User> blocked = new ArrayList<>();
        blocked.add(user("b1", "Lan"));
        blocked.add(user("b2", "Minh"));
        // The screen reads its list from shared preferences as Gson JSON, so the list is written
        // before the activity is built.
        SharedPreferencesUtils.getSharedPreferencesUtils().setBlockedUsers(GsonUtils.serialize(blocked));
        JsonObject block = new JsonObject();
        // The block is tied to Utils.getUserId, the same user id the app reads for this device.
        block.addProperty("userId", Utils.getUserId(RuntimeEnvironment.getApplication()));
        block.addProperty("blockedUserId", "b1");
        Store.add("blocks", block);

        BlockUsersActivity screen = Robolectric.buildActivity(BlockUsersActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // Both stored users are listed before any unblock.
        assertEquals(2, list.getAdapter().getCount());

        screen.unBlockNick(user("b1", "Lan"));
        waitFor("the blocked user", () -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        // Only b1 was removed, so b2 is now the first and only stored entry.
        assertEquals("b2", SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers().get(0).facebookId);

        // not blocked on the server: the error is shown and the list stays
        screen.unBlockNick(user("b2", "Minh"));
        // The failing unblock brings no visible change to wait for, so the test sleeps for the
        // request and then drains the main looper before checking that nothing changed.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getCount());
        // One row remains, so the empty placeholder must stay hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.emptyView).getVisibility());
    }
}
