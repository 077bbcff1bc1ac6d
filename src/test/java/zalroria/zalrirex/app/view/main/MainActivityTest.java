package zalroria.zalrirex.app.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.Store;
import server.routes.P1Routes;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.chat.ChatHeaderFragment;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderFragment;
import zalroria.zalrirex.app.view.main.song.SongFragment;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;
import zalroria.zalrirex.app.view.main.trend.TrendHeaderFragment;
import zalroria.zalrirex.app.view.main.user.MyInfomationFragment;

/**
 * The start: MyApplication builds the Dagger graph, MainActivity opens on the Songs tab and lists
 * the songs of the local server, each of the five tabs shows its screen, and a user whom the
 * sign-in stand-ins did not sign in sees the login button on the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() {
        server.LocalServer.start();
        Store.clear();
        P1Routes.seedSongs();
        Clicks.enable();
        MainActivity.mainUser = null;
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
        Store.clear();
    }

    private static Fragment shown(MainActivity main) {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void startsOnTheSongsTabWithTheServersTopSongs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, main.tabLayout.getSelectedTabPosition());
        assertTrue(shown(main) instanceof SongFragment);

        for (int i = 0; i < 50 && TopSongFragment.songList.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        List<JsonObject> stored = Store.find("songs", s -> true);
        stored.sort((a, b) -> Long.compare(b.get("viewCounter").getAsLong(), a.get("viewCounter").getAsLong()));
        assertFalse(TopSongFragment.songList.isEmpty());
        assertEquals(stored.get(0).get("songName").getAsString(), TopSongFragment.songList.get(0).songName);
    }

    @Test
    public void eachTabShowsItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] screens = {NewFeedHeaderFragment.class, TrendHeaderFragment.class, SongFragment.class,
                ChatHeaderFragment.class, MyInfomationFragment.class};
        for (int tab = 0; tab < screens.length; tab++) {
            main.selectItem(tab);
            assertEquals(tab, main.tabLayout.getSelectedTabPosition());
            assertTrue(screens[tab].getSimpleName(), screens[tab].isInstance(shown(main)));
        }
    }

    @Test
    public void nobodySignedInSeesTheLoginButtonOnTheMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectItem(4);
        View me = shown(main).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.rlUser).getVisibility());
    }
}
