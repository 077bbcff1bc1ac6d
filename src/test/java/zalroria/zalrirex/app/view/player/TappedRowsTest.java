package zalroria.zalrirex.app.view.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalroria.zalrirex.app.view.player.PlayerActivityTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.yokara.v2.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.app.view.topgift.TopGiftsActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.User;

/**
 * Issue 37: a conversation on the Messages tab, a giver in the player's gift row and a row of the
 * player's More sheet, each tapped at its middle as a user taps, open the chat, Top gifts and the
 * recording's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class TappedRowsTest {

    private MainActivity main;

    @Before
    public void start() {
        main = RecordActivityOfZalrirexTest.home();
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.mainUser.name = "Lan";
        JsonObject me = new JsonObject();
        me.addProperty("userId", Utils.getUserId(main));
        me.addProperty("facebookId", "u1");
        Store.add("users", me);
        PlayerActivityTest.hoasRecording();
    }

    @After
    public void idle() {
        Clicks.endScreens();
        FirebaseDatabase.getInstance().getReference("zalrirex/users/u1/privateChats").removeValue();
        FirebaseDatabase.getInstance().getReference("zalrirex/recordingGifts/501").removeValue();
        MainActivity.mainUser = new User();
        Store.clear();
    }

    /** A touch down and up at the middle of what shows of the view, through its window, once the window has laid it out. */
    private static void tap(View view) throws InterruptedException {
        Rect shown = new Rect();
        waitFor(() -> view.getGlobalVisibleRect(shown));
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static View shown(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen that a tap on the view starts from the given one. */
    private static String opens(Activity from, View view) throws InterruptedException {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // what was started before
        }
        tap(view);
        Intent started = shadowOf(from).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void aConversationAGiverAndAMoreRowOpenWhatTheyStandFor() throws Exception {
        FirebaseDatabase.getInstance().getReference("zalrirex/users/u1/privateChats/u2")
                .setValue(Map.of("userName", "Hoa", "lastMessage", "Hi Lan", "lastUserId", "u2", "dateTime", 1000L));
        FirebaseDatabase.getInstance().getReference("zalrirex/recordingGifts/501").setValue(Map.of("totalScore", 10L,
                "users", Map.of("u3", Map.of("userName", "Minh", "totalScore", 10L, "gifts", Map.of("rose", Map.of("noItem", 1L))))));

        main.selectItem(3);
        waitFor(() -> shown(main.getWindow().getDecorView(), "Hi Lan") != null);
        RecyclerView chats = PlayerActivityTest.list(main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView());
        assertEquals(ChatPrivateAcitivity.class.getName(), opens(main, chats.getChildAt(0)));

        PlayerActivity player = PlayerActivityTest.openFromTheSingersPage(main);
        waitFor(() -> player.mHeaderViews.lvGift.getChildCount() > 0);
        player.lvCommentAndLike.scrollListBy(200); // the gift row, under the player's picture, scrolled up
        assertEquals(TopGiftsActivity.class.getName(), opens(player, player.mHeaderViews.lvGift.getChildAt(0)));

        PlayerActivityTest.click(player.findViewById(R.id.lnMore));
        View web = shown(player.getWindow().getDecorView(), player.getString(R.string.p3b_more_open_on_web));
        assertTrue(web != null);
        assertEquals(ZalrirexWebActivity.class.getName(), opens(player, web));
    }
}
