package zalroria.zalrirex.app.view.topuser;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.User;

/**
 * The top users, highest score first.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUsersActivityTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void start() {
        Clicks.enable();
        server.LocalServer.start();
        Store.clear();
        MainActivity.mainUser = new User();
        String[][] users = {{"a", "Lan", "10"}, {"b", "Minh", "30"}, {"c", "Hoa", "20"}};
        for (String[] u : users) {
            JsonObject user = new JsonObject();
            user.addProperty("facebookId", u[0]);
            user.addProperty("name", u[1]);
            user.addProperty("totalScore", Long.parseLong(u[2]));
            Store.add("users", user);
        }
    }

    @Test
    public void highestScoreFirst() throws Exception {
        TopUsersActivity top = Robolectric.buildActivity(TopUsersActivity.class).setup().get();
        for (int i = 0; i < 150 && top.friends.size() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, top.friends.size());
        assertEquals("Minh", top.friends.get(0).name);
        assertEquals("Hoa", top.friends.get(1).name);
        assertEquals("Lan", top.friends.get(2).name);
    }
}
