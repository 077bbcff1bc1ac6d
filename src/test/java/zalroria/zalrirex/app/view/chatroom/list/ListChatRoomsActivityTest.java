/*
 * Tests the room list against the local server's Store. Before each test the server is started,
 * clicks are turned on and room 7001, "Evening songs", is added; after each test that room is
 * removed again. Tests that add more rooms remove them by id range in finally blocks. The click
 * helper and openList move between screens by taking the next intent that Robolectric's shadow saw
 * started and building the target activity from it. The tests then wait on the fragments' fields
 * (liveRooms, loading, lastLengthOfResult, recentLiveRooms) instead of on rows drawn on screen.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;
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


import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.chatroom.list.my.MyRoomFragment;
import zalroria.zalrirex.app.view.chatroom.list.top.TopRoomFragment;
import zalroria.zalrirex.app.view.chatroom.search.SearchRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * The room list opens from the chat tab and shows the server's rooms, page by page, each once; its
 * search suggests room names as the user types, finds a room by name and says so when none matches.
 */
@RunWith(RobolectricTestRunner.class)
public class ListChatRoomsActivityTest {

    @Before
    public void server() {
        server.LocalServer.start();
        Clicks.enable();
        // Room 7001 is shared by all four tests: the search, the top list and the recent-rooms
        // checks all look for "Evening songs".
        Store.add("rooms", room(7001L, "Evening songs"));
    }

    /** A new public room as the server keeps it. */
    private static JsonObject room(long id, String name) {
        // Holds only the fields these tests rely on: status NEW, privacy PUBLIC and no members
        // online.
        JsonObject room = new JsonObject();
        room.addProperty("id", id);
        room.addProperty("name", name);
        room.addProperty("status", "NEW");
        room.addProperty("privacyLevel", "PUBLIC");
        room.addProperty("noOnlineMembers", 0);
        return room;
    }

    @After
    public void idle() {
        Clicks.endScreens();
        Store.remove("rooms", r -> r.get("id").getAsLong() == 7001L);
    }

    /**
     * Idles the main looper before the click so pending work has settled, and again after it so
     * anything the click posted runs; returns the next activity the source started, or null if it
     * started none.
     */
    private static Intent click(android.app.Activity from, View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** The room list, opened from the chat tab of the home screen. */
    private static ListChatRoomsActivity openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Item 3 of the home screen is the chat tab; its fragment in content_frame holds
        // lnChatroom, whose click must start ListChatRoomsActivity.
        main.selectItem(3);
        ShadowLooper.idleMainLooper();
        View chatTab = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        Intent open = click(main, chatTab.findViewById(R.id.lnChatroom));
        assertEquals(ListChatRoomsActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(ListChatRoomsActivity.class, open).setup().get();
    }

    @Test
    public void chatTabListsTheRoomsAndSearchFindsOneByName() throws Exception {
        ListChatRoomsActivity list = openList();
        // Item 0 of the list's pager is the top tab; its liveRooms fills once the server's rooms
        // arrive.
        TopRoomFragment top = (TopRoomFragment) ((FragmentStatePagerAdapter) list.viewPager.getAdapter()).getItem(0);
        waitFor("the room in the top list", () -> top.liveRooms.stream().anyMatch(r -> "Evening songs".equals(r.name)));

        Intent search = click(list, list.findViewById(R.id.searchSong));
        assertEquals(SearchRoomActivity.class.getName(), search.getComponent().getClassName());
        SearchRoomActivity find = Robolectric.buildActivity(SearchRoomActivity.class, search).setup().get();
        AutoCompleteTextView filter = find.findViewById(R.id.filterSong);
        // The lowercase "even" still brings "Evening songs" as the first suggestion, whose row is
        // a single TextView.
        filter.setText("even");
        waitFor("the filter", () -> filter.getAdapter().getCount() > 0);
        View suggestion = filter.getAdapter().getView(0, null, (ViewGroup) filter.getParent());
        assertEquals("Evening songs", ((TextView) suggestion).getText().toString());

        // The search action runs the search; with one matching room the results adapter counts two
        // items, and with none it counts one, whose emptyView is visible.
        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = find.findViewById(R.id.listView);
        waitFor("two results", () -> results.getAdapter().getItemCount() == 2);
        // Laying out the RecyclerView at 1000x2000 makes it bind its rows, so getChildAt(0) has a
        // view to read.
        results.layout(0, 0, 1000, 2000);
        assertEquals("Evening songs", ((TextView) results.getChildAt(0).findViewById(R.id.tvNameRoom)).getText().toString());

        filter.setText("nothing like it");
        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("one result", () -> results.getAdapter().getItemCount() == 1);
        results.layout(0, 0, 1000, 2000);
        View empty = results.getChildAt(0).findViewById(R.id.emptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void theMyTabKeepsItsRecentRoomsForTheNextVisit() throws Exception {
        // Saves the recent room ids as "[7001]"; opening the my tab turns them into rooms, and
        // afterwards getRecentRoom holds one room named as the server has it, ready for the next
        // visit.
        SharedPreferencesUtils.getSharedPreferencesUtils().setListRecentLiveRooms("[7001]");
        ListChatRoomsActivity list = Robolectric.buildActivity(ListChatRoomsActivity.class).setup().get();
        list.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        MyRoomFragment my = (MyRoomFragment) ((FragmentStatePagerAdapter) list.viewPager.getAdapter()).getItem(2);
        waitFor("the recent room", () -> my.recentLiveRooms.stream().anyMatch(r -> r.id == 7001L));
        assertEquals(1, SharedPreferencesUtils.getSharedPreferencesUtils().getRecentRoom().size());
        assertEquals("Evening songs", SharedPreferencesUtils.getSharedPreferencesUtils().getRecentRoom().get(0).name);
    }

    /** Each room created from the list shows in its top tab once, when the user comes back to it. */
    @Test
    public void eachCreatedRoomShowsOnceInTheTopTab() throws Exception {
        // The controller is kept so the test can pause, stop, restart and resume the list, as a
        // user leaving for the create screen and coming back would.
        org.robolectric.android.controller.ActivityController<ListChatRoomsActivity> screen = Robolectric.buildActivity(ListChatRoomsActivity.class).setup();
        ListChatRoomsActivity list = screen.get();
        TopRoomFragment top = (TopRoomFragment) ((FragmentStatePagerAdapter) list.viewPager.getAdapter()).getItem(0);
        try {
            // Two rounds, for rooms 7201 and 7202; each waits for a finished load first, so the
            // create click never lands in the middle of a load.
            for (long id = 7201; id <= 7202; id++) {
                waitFor("the room in the top list", () -> !top.loading && top.liveRooms.stream().anyMatch(r -> "Evening songs".equals(r.name)));
                Intent create = click(list, list.findViewById(R.id.rlCreateRoom));
                // Order matters: the list is stopped before the room appears in the Store, then
                // restarted, given a canceled result for the create request and resumed, so the
                // new room can only come from the top tab's reload on return.
                screen.pause().stop();
                Store.add("rooms", room(id, "Room " + id)); // what the create screen had the server do
                screen.restart();
                Shadows.shadowOf(list).receiveResult(create, android.app.Activity.RESULT_CANCELED, null);
                screen.resume();
                // A final copy of the loop variable, for use inside the lambda.
                long created = id;
                waitFor("the new room in the top list", () -> !top.loading && top.liveRooms.stream().anyMatch(r -> r.id == created));
            }
            // Lets any load still under way finish before the ids are counted, so a room added
            // twice would show as a duplicate.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            java.util.List<Long> ids = top.liveRooms.stream().map(r -> r.id).collect(java.util.stream.Collectors.toList());
            // Each id once: the count of distinct ids must equal the list's size.
            assertEquals(ids.toString(), ids.size(), ids.stream().distinct().count());
            assertTrue(ids.toString(), ids.contains(7201L) && ids.contains(7202L));
        } finally {
            Store.remove("rooms", r -> r.get("id").getAsLong() >= 7201 && r.get("id").getAsLong() <= 7202);
        }
    }

    @Test
    public void theTopRoomsComePageByPageEachOnceToTheEnd() throws Exception {
        // Adds 45 rooms, 7100 to 7144, on top of 7001 and whatever else the Store holds; stored
        // counts all of them.
        for (long id = 7100; id < 7145; id++) Store.add("rooms", room(id, "Room " + id));
        try {
            long stored = Store.find("rooms", r -> true).size();
            TopRoomFragment top = (TopRoomFragment) ((FragmentStatePagerAdapter) openList().viewPager.getAdapter()).getItem(0);
            // scrolled down, the list asks for the next page, until a page comes back empty
            RecyclerView rooms = top.getView().findViewById(R.id.listView);
            waitFor("the last page", () -> {
                // Scrolls only while no load runs, so each scroll asks for one page; the wait ends
                // once a load has finished and its last page held 0 rooms.
                if (!top.loading) rooms.scrollBy(0, 10000);
                return !top.loading && top.lastLengthOfResult == 0;
            });
            // Every stored room is listed, and the distinct-id check beside it shows none came
            // twice.
            assertEquals(stored, top.liveRooms.size());
            assertEquals(stored, top.liveRooms.stream().map(r -> r.id).distinct().count());
        } finally {
            Store.remove("rooms", r -> r.get("id").getAsLong() >= 7100 && r.get("id").getAsLong() < 7145);
        }
    }
}
