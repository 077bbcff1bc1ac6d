/*
 * With no billing store in the test run, the one-month purchase and the restore both end in error
 * toasts. The user, signed in as u1 with accountType NORMAL, is still not VIP afterwards.
 */
package zalroria.zalrirex.app.view.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.MainActivityTest;
import zalroria.zalrirex.common.Utils;

/**
 * VIP as a store subscription: with no store the subscription cannot be bought or restored, and
 * the user stays a normal user.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayVIPAcitivtyTest {

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Before
    public void signIn() {
        Clicks.signIn("u1").accountType = "NORMAL";
    }

    @Test
    public void subscriptionIsRefusedAndNothingUnlocks() throws Exception {
        GooglePayVIPAcitivty vip = Robolectric.buildActivity(GooglePayVIPAcitivty.class).setup().get();
        // Runs queued main-thread work before the purchase click, as is done again before the
        // restore click.
        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.rlOneMonth).performClick();
        // The error can arrive after the click returns, so the toast is awaited rather than read
        // at once.
        MainActivityTest.waitForToast(vip.getString(R.string.msg_error_store_unavailable));

        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.btnRevertPay).performClick();
        MainActivityTest.waitForToast(vip.getString(R.string.msg_error_no_subscription));
        // Both the VIP check and the stored accountType stay as before the two failed attempts.
        assertFalse(Utils.isVipUser());
        assertEquals("NORMAL", MainActivity.mainUser.accountType);
    }
}
