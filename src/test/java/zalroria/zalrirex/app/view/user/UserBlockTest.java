/*
 * Opens another user's page from its "more" button, which lays a DialogPlus menu over the page,
 * and drives that menu: block then unblock, a plain report, and an "other" report with typed text.
 * menu() finds the menu's views by searching the whole window, because the same ids can appear on
 * the page too. The store and the shared preferences are checked after each step.
 */
package zalroria.zalrirex.app.view.user;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yokara.v2.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Another user's page, its menu: a signed-in user blocks them (the server and the phone keep the
 * block, and the follow button turns to unblocking, which lifts it); a report reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBlockTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    /** The menu's view with this id (DialogPlus lays the menu over the page, after its views). */
    private static View menu(UserActivity page, int id) {
        return last(page.getWindow().getDecorView(), id);
    }

    /**
     * Walks the tree depth first, and a later match replaces an earlier one, so the last view in
     * tree order wins; a yesButton in the menu, added after the page, beats one on the page.
     */
    private static View last(View view, int id) {
        View found = view.getId() == id ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = last(((ViewGroup) view).getChildAt(i), id);
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    private static boolean blocked() {
        // True while the store holds a block of u2.
        return Store.first("blocks", b -> "u2".equals(b.get("blockedUserId").getAsString())) != null;
    }

    @Test
    public void blockThenUnblock() throws Exception {
        MainActivity.mainUser.facebookId = "u1";
        UserActivity page = UserActivityTest.open();
        // Opening the menu posts work, so the looper runs before its views are searched.
        page.findViewById(R.id.lnMore).performClick();
        ShadowLooper.idleMainLooper();
        menu(page, R.id.tvBlockUser).performClick();
        // Confirming the block writes it to the store and to the phone's blocked list, and the
        // follow button turns into unblocking.
        menu(page, R.id.yesButton).performClick();
        waitFor("the block", UserBlockTest::blocked);
        waitFor("the unblock button", () -> page.getString(R.string.common_unblock_user).equals(page.addFriend.getText().toString()));
        assertEquals("u2", SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers().get(0).facebookId);

        ShadowLooper.idleMainLooper();
        // Tapping the button again lifts the block from both the server and the phone, and the
        // button returns to follow.
        page.addFriend.performClick();
        waitFor("the unblock", () -> !blocked());
        waitFor("the blocked list emptied", () -> SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers().isEmpty());
        assertEquals(page.getString(R.string.user_follow), page.addFriend.getText().toString());
    }

    @Test
    public void aReportReachesTheServer() throws Exception {
        UserActivity page = UserActivityTest.open();
        page.findViewById(R.id.lnMore).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming straight away, without choosing a reason, still stores an issue whose target
        // is u2.
        menu(page, R.id.yesButton).performClick();
        waitFor("the report", () -> Store.first("issues", i -> true) != null);
        assertEquals("u2", Store.first("issues", i -> true).get("targetId").getAsString());
    }

    @Test
    public void anOtherReportSendsTheTextTypedAfterChoosingIt() throws Exception {
        UserActivity page = UserActivityTest.open();
        page.findViewById(R.id.lnMore).performClick();
        ShadowLooper.idleMainLooper();
        // Other is chosen before the text is typed; the stored description is the typed text.
        menu(page, R.id.rdtOther).performClick();
        ((EditText) menu(page, R.id.edtOther)).setText("Sings other people's takes");
        menu(page, R.id.yesButton).performClick();
        waitFor("the report", () -> Store.first("issues", i -> true) != null);
        assertEquals("Sings other people's takes", Store.first("issues", i -> true).get("description").getAsString());
    }
}
