/*
 * Drives the notification router under Robolectric. Each test builds the router activity with a
 * "url" extra and runs it through setup. It then reads, from the activity's shadow, the next
 * activity the router started, and checks its class and extras. The static player reference is
 * cleared before every test, so the user link sees no player. The class rule wraps every test in
 * the signed-out setup from Clicks.
 */
package zalroria.zalrirex.app.view.handleclicknoti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.bxh.RankActivity;
import zalroria.zalrirex.app.view.chatroom.list.ListChatRoomsActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;

/**
 * The notification/banner router: the host of the "url" extra picks the screen, and web links open
 * the in-app web page.
 */
@RunWith(RobolectricTestRunner.class)
public class HandleClickNotificationActivityTest {

    @Rule
    public final TestRule frame = Clicks.signedOut();

    @Before
    public void start() {
        // zalrirexPlayer is static and survives from one test to the next.
        // aUserWithoutAPlayerGoesThroughMainActivity relies on it being null here.
        MainActivity.zalrirexPlayer = null;
    }

    private static HandleClickNotificationActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandleClickNotificationActivity.class);
        intent.putExtra("url", url);
        // setup() runs create, start and resume. Any routing the router does while starting has
        // already happened when the activity is returned.
        return Robolectric.buildActivity(HandleClickNotificationActivity.class, intent).setup().get();
    }

    private static Intent route(String url) {
        // getNextStartedActivity removes one queued intent and returns it, or null if nothing was
        // started. Only the first activity the router started is examined.
        return Shadows.shadowOf(open(url)).getNextStartedActivity();
    }

    @Test
    public void eachHostOpensItsScreen() {
        assertEquals(RankActivity.class.getName(), route("zalrirex://toprecordings").getComponent().getClassName());
        assertEquals(ListChatRoomsActivity.class.getName(), route("zalrirex://liverooms").getComponent().getClassName());
        assertEquals(AskDuetActivity.class.getName(), route("zalrirex://singrecording?parameters={}").getComponent().getClassName());
        Intent wallet = route("zalrirex://buyicoinmomo");
        assertEquals(WalletAcitivty.class.getName(), wallet.getComponent().getClassName());
        // The wallet screen also receives the host itself as the "typeDeeplink" extra, here
        // "buyicoinmomo".
        assertEquals("buyicoinmomo", wallet.getStringExtra("typeDeeplink"));
    }

    @Test
    public void webLinksOpenTheWebPageAndTheRouterCloses() {
        HandleClickNotificationActivity router = open("https://shop.example/item");
        // The router is already finishing right after setup, so it does not stay on the back stack
        // behind the web page.
        assertTrue(router.isFinishing());
        Intent web = Shadows.shadowOf(router).getNextStartedActivity();
        assertEquals(ZalrirexWebActivity.class.getName(), web.getComponent().getClassName());
        // The full web URL is passed on unchanged as the web screen's "url" extra.
        assertEquals("https://shop.example/item", web.getStringExtra("url"));
    }

    @Test
    public void aUserWithoutAPlayerGoesThroughMainActivity() {
        Intent main = route("zalrirex://user?parameters={\"facebookId\":\"u7\"}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Without a player, the user link opens MainActivity, with the link's host "user" carried
        // in the "type" extra.
        assertEquals("user", main.getStringExtra("type"));
    }
}
