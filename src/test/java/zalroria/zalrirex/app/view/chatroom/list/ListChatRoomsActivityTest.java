package zalroria.zalrirex.app.view.chatroom.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomFragment;
import zalroria.zalrirex.app.view.chatroom.search.SearchRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;

/**
 * The room list opens from the chat tab and shows the server's rooms; its search suggests room
 * names as the user types, finds a room by name and says so when none matches.
 */
@RunWith(RobolectricTestRunner.class)
public class ListChatRoomsActivityTest {

    @Before
    public void server() {
        server.LocalServer.start();
        Clicks.enable();
        JsonObject room = new JsonObject();
        room.addProperty("id", 7001L);
        room.addProperty("name", "Evening songs");
        room.addProperty("status", "NEW");
        room.addProperty("privacyLevel", "PUBLIC");
        room.addProperty("noOnlineMembers", 0);
        Store.add("rooms", room);
    }

    @After
    public void idle() {
        Clicks.endScreens();
        Store.remove("rooms", r -> r.get("id").getAsLong() == 7001L);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent click(android.app.Activity from, View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void chatTabListsTheRoomsAndSearchFindsOneByName() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectItem(3);
        ShadowLooper.idleMainLooper();
        View chatTab = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        Intent open = click(main, chatTab.findViewById(R.id.lnChatroom));
        assertEquals(ListChatRoomsActivity.class.getName(), open.getComponent().getClassName());

        ListChatRoomsActivity list = Robolectric.buildActivity(ListChatRoomsActivity.class, open).setup().get();
        TopRoomFragment top = (TopRoomFragment) ((FragmentStatePagerAdapter) list.viewPager.getAdapter()).getItem(0);
        waitFor(() -> top.liveRooms.stream().anyMatch(r -> "Evening songs".equals(r.name)));

        Intent search = click(list, list.findViewById(R.id.searchSong));
        assertEquals(SearchRoomActivity.class.getName(), search.getComponent().getClassName());
        SearchRoomActivity find = Robolectric.buildActivity(SearchRoomActivity.class, search).setup().get();
        AutoCompleteTextView filter = find.findViewById(R.id.filterSong);
        filter.setText("even");
        waitFor(() -> filter.getAdapter().getCount() > 0);
        View suggestion = filter.getAdapter().getView(0, null, (ViewGroup) filter.getParent());
        assertEquals("Evening songs", ((TextView) suggestion).getText().toString());

        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = find.findViewById(R.id.listView);
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        results.layout(0, 0, 1000, 2000);
        assertEquals("Evening songs", ((TextView) results.getChildAt(0).findViewById(R.id.tvNameRoom)).getText().toString());

        filter.setText("nothing like it");
        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        results.layout(0, 0, 1000, 2000);
        View empty = results.getChildAt(0).findViewById(R.id.emptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
