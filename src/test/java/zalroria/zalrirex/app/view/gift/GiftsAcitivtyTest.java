package zalroria.zalrirex.app.view.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.User;

/**
 * The gift inventory of a user who bought nothing: the server lists no gift, the screen says so,
 * and the owner sees the coin balance (0).
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsAcitivtyTest {

    @Before
    public void signIn() {
        server.LocalServer.start();
        Clicks.enable();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.mainUser.totalIcoin = 0L;
    }

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Test
    public void anOwnInventoryWithoutGiftsSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftsAcitivty.class)
                .putExtra("user", MainActivity.mainUser);
        GiftsAcitivty gifts = Robolectric.buildActivity(GiftsAcitivty.class, intent).setup().get();
        View empty = gifts.findViewById(R.id.emptyView);
        View loading = gifts.findViewById(R.id.progressBarLoading);
        for (int i = 0; i < 200 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(gifts.getString(R.string.msg_empty_no_gift), ((TextView) gifts.findViewById(R.id.tvErrorText1)).getText().toString());
        assertEquals(View.VISIBLE, gifts.findViewById(R.id.rlXu).getVisibility());
        assertTrue(((TextView) gifts.findViewById(R.id.valueXu)).getText().toString().startsWith("0"));
    }
}
