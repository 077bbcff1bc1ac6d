/*
 * Tests the search screen against the local server's store, which start() refills before each test
 * with two songs and one member after signing in. A search is fired by putting text in tvKeyWord
 * and sending it IME_ACTION_SEARCH, as the keyboard would. The screen's first two fragments hold
 * the song and member results, and viewPager's current page shows which is in front. add() is the
 * shared way to put rows in the store.
 */
package zalroria.zalrirex.app.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Device.waitFor;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.search.song.SearchSongFragment;
import zalroria.zalrirex.app.view.search.user.SearchUserFragment;
import zalroria.zalrirex.data.session.response.User;

/**
 * Searching from the search screen: a name finds songs and members on the local server; a number
 * of six digits or more is a member id and turns to the member page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAcitivityTest {

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Before
    public void start() {
        Clicks.signIn(null);
        // The store is emptied before seeding, so the counts asserted below depend only on these
        // three rows and the test's own.
        Store.clear();
        add("songs", "songName", "Hello Vietnam", "singerName", "Pham Quynh Anh");
        add("songs", "songName", "Rain");
        add("users", "name", "Hello Kitty", "facebookId", "f2");
    }

    /** Adds a row of text fields (name, value, ...) to a collection of the local server's store; shared by FollowerActivityTest. */
    public static void add(String collection, String... fields) {
        // Fields come in name/value pairs: add("songs", "songName", "Rain") stores
        // {"songName":"Rain"}; an odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException at the last name.
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        Store.add(collection, row);
    }

    @Test
    public void nameFindsSongsAndMembers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAcitivity.class).putExtra("type", "SOLO");
        SearchAcitivity search = Robolectric.buildActivity(SearchAcitivity.class, intent).setup().get();
        // Fragment order in the manager is relied on: index 0 is the song list and index 1 the
        // member list.
        SearchSongFragment songs = (SearchSongFragment) search.getSupportFragmentManager().getFragments().get(0);
        SearchUserFragment users = (SearchUserFragment) search.getSupportFragmentManager().getFragments().get(1);

        search.tvKeyWord.setText("hello");
        search.tvKeyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both lists are filled separately, so the wait needs each to be non-empty.
        waitFor("the results", () -> songs.arrSong.size() > 0 && users.users.size() > 0);

        // A plain word leaves the song page in front.
        assertEquals(0, search.viewPager.getCurrentItem());
        // hello matches Hello Vietnam and Hello Kitty despite the capital, while Rain matches
        // neither, so each list holds exactly one row.
        assertEquals(1, songs.arrSong.size());
        assertEquals("Hello Vietnam", songs.arrSong.get(0).songName);
        assertEquals(1, users.users.size());
        assertEquals("Hello Kitty", users.users.get(0).name);
    }

    /** Scrolling near the end of the songs found loads the next page below them, the list staying where it was. */
    @Test
    public void theNextPageOfSongsLoadsWhereTheListWasScrolled() throws Exception {
        // Song 1 to Song 30 all match song while Hello Vietnam and Rain do not, so there are
        // exactly 30 results: a page of 20, then 10.
        for (int i = 1; i <= 30; i++) {
            add("songs", "songName", "Song " + i);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAcitivity.class).putExtra("type", "SOLO");
        SearchAcitivity search = Robolectric.buildActivity(SearchAcitivity.class, intent).setup().get();
        SearchSongFragment songs = (SearchSongFragment) search.getSupportFragmentManager().getFragments().get(0);
        search.tvKeyWord.setText("song");
        search.tvKeyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the first page", () -> songs.arrSong.size() == 20);

        ListView list = songs.getView().findViewById(R.id.lvSearchSong);
        // As with the contest list, the row choice takes effect only once the list is measured and
        // laid out, and that layout reports the scroll that asks for more.
        list.setSelection(15); // the user scrolls near the end
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        waitFor("the next page", () -> songs.arrSong.size() == 30);
        // A first visible position above 0 shows the refresh after the second page did not send
        // the list back to the top.
        assertTrue("the list stays scrolled", list.getFirstVisiblePosition() > 0);
    }

    /** A later suggestion reply with nobody in it tells the list under the search box, which then has no rows. */
    @Test
    public void anEmptySuggestionReplyRefreshesTheSuggestions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAcitivity.class).putExtra("type", "SOLO");
        SearchAcitivity search = Robolectric.buildActivity(SearchAcitivity.class, intent).setup().get();
        // An array lets the anonymous observer write a value the test reads; starting at -1 means
        // a missing onChanged call fails the check instead of passing as 0.
        int[] rows = {-1};
        search.suggestSearchAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                rows[0] = search.suggestSearchAdapter.getCount();
            }
        });
        User kitty = new User();
        kitty.name = "Hello Kitty";
        // The count is checked straight after setData with no looper idling, so the notification
        // has to happen inside setData.
        search.suggestSearchAdapter.setData(new ArrayList<>(List.of(kitty)));
        assertEquals(1, rows[0]);

        // An empty list must still notify, which leaves the observed count at 0.
        search.suggestSearchAdapter.setData(new ArrayList<>());
        assertEquals(0, rows[0]);
    }

    @Test
    public void longNumberIsAMemberId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAcitivity.class).putExtra("type", "SOLO");
        SearchAcitivity search = Robolectric.buildActivity(SearchAcitivity.class, intent).setup().get();

        // 12345 has five digits and stays on page 0; 1234567 has seven and moves to page 1, the
        // member page; with no wait, the switch must happen inside onEditorAction.
        search.tvKeyWord.setText("12345");
        search.tvKeyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, search.viewPager.getCurrentItem());

        search.tvKeyWord.setText("1234567");
        search.tvKeyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, search.viewPager.getCurrentItem());

        // Text that is not a number brings the pager back to page 0 after the member page.
        search.tvKeyWord.setText("abc");
        search.tvKeyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, search.viewPager.getCurrentItem());
    }
}
