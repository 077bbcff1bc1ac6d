package zalroria.zalrirex.app.view.followeruser;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.User;

/**
 * The followers of a user come from the server; a user nobody follows gets the empty message.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowerActivityTest {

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
        JsonObject follow = new JsonObject();
        follow.addProperty("from", "u3");
        follow.addProperty("to", "u2");
        Store.add("follows", follow);
        JsonObject fan = new JsonObject();
        fan.addProperty("facebookId", "u3");
        fan.addProperty("name", "Minh");
        Store.add("users", fan);
    }

    private FollowerActivity open(String facebookId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowerActivity.class).putExtra("facebookId", facebookId);
        FollowerActivity followers = Robolectric.buildActivity(FollowerActivity.class, intent).setup().get();
        for (int i = 0; i < 150 && followers.findViewById(R.id.rlLoadmore).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return followers;
    }

    @Test
    public void listsTheFollowers() throws Exception {
        FollowerActivity followers = open("u2");
        assertEquals(1, followers.friends.size());
        assertEquals("Minh", followers.friends.get(0).name);
        assertEquals(View.GONE, followers.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void nobodyFollowsShowsTheEmptyMessage() throws Exception {
        FollowerActivity followers = open("u9");
        assertEquals(0, followers.friends.size());
        assertEquals(View.VISIBLE, followers.findViewById(R.id.emptyView).getVisibility());
    }
}
