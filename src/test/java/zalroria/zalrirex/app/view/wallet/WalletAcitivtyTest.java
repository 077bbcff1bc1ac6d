/*
 * Checks the coin wallet and its payment screens with a signed-in user u1 holding 0 coins. A
 * deeplink can open the store-package page directly; back first returns to the list of ways of
 * paying and then leaves. The mobile-card form checks for a value and a code before confirming,
 * and the card is refused. Coin accounts stored through coins() decide whether a month of VIP can
 * be bought, and what the history then lists.
 */
package zalroria.zalrirex.app.view.wallet;

import static org.junit.Assert.assertEquals;
import static start.Device.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zalroria.zalrirex.app.view.Clicks.click;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import zalroria.zalrirex.app.view.Clicks;
import zalroria.zalrirex.app.view.coinpay.CoinPayAcitivty;
import zalroria.zalrirex.app.view.historyicoin.HistoryCoinPayAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.wallet.googlepay.GooglePayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.mobilecard.MobileCardFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.User;

/**
 * The coin wallet: a deeplink opens one way of paying, the store answers that nothing can be
 * bought, and back returns to the list of ways before it leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAcitivtyTest {

    @After
    public void idle() {
        Clicks.endScreens();
    }

    @Before
    public void signIn() {
        User user = Clicks.signIn("u1");
        Store.clear();
        user.name = "Lan";
        user.totalIcoin = 0L;
    }

    private WalletAcitivty open(String deeplink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletAcitivty.class);
        // Without a deeplink the wallet opens on the list of ways of paying.
        if (deeplink != null) intent.putExtra("typeDeeplink", deeplink);
        return Robolectric.buildActivity(WalletAcitivty.class, intent).setup().get();
    }

    @Test
    public void storePackageBuysNothingAndBackReturnsToTheList() {
        // The buyicoiniap deeplink shows the store-package page and hides the list of ways.
        WalletAcitivty wallet = open("buyicoiniap");
        Fragment shown = wallet.getSupportFragmentManager().findFragmentById(R.id.rlContent);
        assertTrue(shown instanceof GooglePayIcoinFragment);
        assertEquals(View.GONE, wallet.rlChoosePay.getVisibility());

        click(shown.getView().findViewById(R.id.rlPackage49k));
        // Pressing a package starts no activity and leaves the coins at 0.
        assertNull(Shadows.shadowOf(wallet).getNextStartedActivity());
        assertEquals(Long.valueOf(0L), MainActivity.mainUser.totalIcoin);

        // The first back removes the page and shows the list again; the second back finishes the
        // wallet.
        click(wallet.findViewById(R.id.btnBack));
        assertEquals(View.VISIBLE, wallet.rlChoosePay.getVisibility());
        assertNull(wallet.getSupportFragmentManager().findFragmentById(R.id.rlContent));
        click(wallet.findViewById(R.id.btnBack));
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void eachWayOfPayingOpensItsScreen() {
        WalletAcitivty wallet = open(null);
        // The balance shows the 0 coins set at sign-in.
        assertEquals("0", wallet.valueXuWallet.getText().toString());
        click(wallet.findViewById(R.id.tvMobileCard));
        assertTrue(wallet.getSupportFragmentManager().findFragmentById(R.id.rlContent) instanceof MobileCardFragment);
    }

    private static String dialogText() {
        // The message text of the latest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView2)).getText().toString();
    }

    @Test
    public void mobileCardNeedsAValueAndACodeAndTheCardIsRefused() throws Exception {
        WalletAcitivty wallet = open(null);
        click(wallet.findViewById(R.id.tvMobileCard));
        View card = wallet.getSupportFragmentManager().findFragmentById(R.id.rlContent).getView();
        Button send = card.findViewById(R.id.btnIcoinMC);
        // The send button is enabled only later, so the test waits for it before the first tap.
        waitFor("the send button", send::isEnabled);

        // With no card value chosen, sending shows a dialog asking for one.
        click(send);
        assertTrue(dialogText().startsWith("Choose the card value."));
        ShadowDialog.getLatestDialog().dismiss();

        ((Spinner) card.findViewById(R.id.spinnerPriceMC)).setSelection(1);
        ShadowLooper.idleMainLooper();
        EditText code = card.findViewById(R.id.edtCardNumber);
        click(send);
        assertTrue(code.hasFocus());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        code.setText("123456789");
        ((EditText) card.findViewById(R.id.edtSeri)).setText("987654321");
        click(send);
        // Confirming a filled card ends in the could-not-verify toast, an emptied code field and
        // still 0 coins.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        waitFor("the card error", () -> "The card could not be verified.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", code.getText().toString());
        assertEquals(Long.valueOf(0L), MainActivity.mainUser.totalIcoin);
    }

    /** The account of this device as a test's own data gives it, with these coins. */
    private static JsonObject coins(long coins) {
        // The account is keyed by this device's user id and returned, so a test can read its coins
        // after the purchase.
        JsonObject account = new JsonObject();
        account.addProperty("userId", Utils.getUserId(RuntimeEnvironment.getApplication()));
        account.addProperty("totalIcoin", coins);
        Store.add("accounts", account);
        return account;
    }

    @Test
    public void enoughCoinsBuyAMonthOfVipAndTheHistoryShowsTheSpending() throws Exception {
        // 350 coins; the one-month buy leaves 50, so it takes 300.
        coins(350);
        CoinPayAcitivty pay = Robolectric.buildActivity(CoinPayAcitivty.class).setup().get();
        click(pay.findViewById(R.id.rlOneMonth));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        waitFor("the payment screen to close", pay::isFinishing);
        assertEquals("VIP", MainActivity.mainUser.accountType);
        assertEquals(Long.valueOf(50L), MainActivity.mainUser.totalIcoin);
        // The expiry is more than 29 days of milliseconds (29 × 86,400,000) from now.
        assertTrue(MainActivity.mainUser.expiredDate.getTime() > System.currentTimeMillis() + 29 * 86_400_000L);

        HistoryCoinPayAcitivty history = Robolectric.buildActivity(HistoryCoinPayAcitivty.class).setup().get();
        RecyclerView list = history.findViewById(R.id.lvHistory);
        waitFor("the list", () -> list.getAdapter() != null);
        // The one purchase gives one history row.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theHistoryIsEmptyAndTooFewCoinsBuyNoVip() throws Exception {
        // 100 coins, fewer than the 300 a month takes.
        JsonObject account = coins(100);
        MainActivity.mainUser.accountType = "NORMAL";
        WalletAcitivty wallet = open(null);
        // The history screen is built from the intent that the wallet started.
        click(wallet.findViewById(R.id.historyIcoin));
        Intent next = Shadows.shadowOf(wallet).getNextStartedActivity();
        HistoryCoinPayAcitivty history = Robolectric.buildActivity(HistoryCoinPayAcitivty.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.lvHistory);
        waitFor("the list", () -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());

        click(history.findViewById(R.id.desIcoin));
        CoinPayAcitivty pay = Robolectric.buildActivity(CoinPayAcitivty.class, Shadows.shadowOf(history).getNextStartedActivity()).setup().get();
        click(pay.findViewById(R.id.rlOneMonth));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        String notEnough = pay.getString(R.string.msg_error_buy_vip_not_enough_icoin);
        // The purchase is refused with the not-enough-coins message; the account type stays NORMAL
        // and the stored coins stay at 100.
        waitFor("the not-enough dialog", () -> ShadowDialog.getLatestDialog().isShowing() && notEnough.equals(dialogText()));
        assertEquals("NORMAL", MainActivity.mainUser.accountType);
        assertEquals(100, account.get("totalIcoin").getAsLong());
        // Accepting the message opens the wallet and closes the payment screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        assertEquals(WalletAcitivty.class.getName(), Shadows.shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }
}
