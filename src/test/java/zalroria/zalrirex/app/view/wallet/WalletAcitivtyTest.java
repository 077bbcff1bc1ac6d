package zalroria.zalrirex.app.view.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.wallet.googlepay.GooglePayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.mobilecard.MobileCardFragment;
import zalroria.zalrirex.data.session.response.User;

/**
 * The coin wallet: a deeplink opens one way of paying, the store answers that nothing can be
 * bought, and back returns to the list of ways before it leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAcitivtyTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void signIn() {
        server.LocalServer.start();
        Clicks.enable();
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        MainActivity.mainUser.name = "Lan";
        MainActivity.mainUser.totalIcoin = 0L;
    }

    private WalletAcitivty open(String deeplink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletAcitivty.class);
        if (deeplink != null) intent.putExtra("typeDeeplink", deeplink);
        return Robolectric.buildActivity(WalletAcitivty.class, intent).setup().get();
    }

    /** Clicks go through ButterKnife's debouncer, which lets the next click in once the main looper ran. */
    static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void storePackageBuysNothingAndBackReturnsToTheList() {
        WalletAcitivty wallet = open("buyicoiniap");
        Fragment shown = wallet.getSupportFragmentManager().findFragmentById(R.id.rlContent);
        assertTrue(shown instanceof GooglePayIcoinFragment);
        assertEquals(View.GONE, wallet.rlChoosePay.getVisibility());

        click(shown.getView().findViewById(R.id.rlPackage49k));
        assertNull(Shadows.shadowOf(wallet).getNextStartedActivity());
        assertEquals(Long.valueOf(0L), MainActivity.mainUser.totalIcoin);

        click(wallet.findViewById(R.id.btnBack));
        assertEquals(View.VISIBLE, wallet.rlChoosePay.getVisibility());
        assertNull(wallet.getSupportFragmentManager().findFragmentById(R.id.rlContent));
        click(wallet.findViewById(R.id.btnBack));
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void eachWayOfPayingOpensItsScreen() {
        WalletAcitivty wallet = open(null);
        assertEquals("0", wallet.valueXuWallet.getText().toString());
        click(wallet.findViewById(R.id.tvMobileCard));
        assertTrue(wallet.getSupportFragmentManager().findFragmentById(R.id.rlContent) instanceof MobileCardFragment);
    }
}
