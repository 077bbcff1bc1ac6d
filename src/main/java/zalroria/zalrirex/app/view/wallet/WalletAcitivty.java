/*
 * Shows the coin balance and lets the user pick a way to buy coins. Each choice swaps its fragment
 * into rlContent and hides the list of methods, and back or revert restore the list. The
 * BillingClient built here is shared with GooglePayIcoinFragment, and completed store purchases
 * come back to onPurchasesUpdated, which reports them through WalletPresenter. The balance label
 * always reads MainActivity.mainUser and is redrawn on resume and on each balance broadcast. The
 * receiver and billing connection opened in initActivity are closed in onDestroy.
 */
package zalroria.zalrirex.app.view.wallet;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.yokara.v2.R;

import java.util.List;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.historyicoin.HistoryCoinPayAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.wallet.bank.BankFragment;
import zalroria.zalrirex.app.view.wallet.googlepay.GooglePayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.mobilecard.MobileCardFragment;
import zalroria.zalrirex.app.view.wallet.momo.MomoPayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.vietcombank.VietcombankFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.BuyIAPProductResponse;
import zalroria.zalrirex.utils.ResUtils;

/**
 * Coin wallet. It lists the ways to buy coins (store in-app products, bank or Visa page, mobile
 * card, Momo, Vietcombank transfer) and shows the chosen one's fragment in rlContent. Store
 * purchases come back through onPurchasesUpdated and are reported to the server; the balance is
 * redrawn on each "TOTALICOINCHANGE" broadcast.
 */
public class WalletAcitivty extends HasFragmentInjectorActivity implements WalletView, PurchasesUpdatedListener {
    @Inject
    WalletPresenter walletPresenter;
    /**
     * Used by GooglePayIcoinFragment for its product queries and purchase flows.
     */
    public BillingClient billingClient;
    /**
     * This is registered in initActivity and unregistered in onDestroy.
     */
    BroadcastReceiver totalIcoinReceiver;

    @BindView(R.id.valueXuWallet)
    TextView valueXuWallet;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    /**
     * Exactly one of rlContent and rlChoosePay is visible. showPay and revert switch between them,
     * and btnBack reads rlContent to decide what back means.
     */
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlChoosePay)
    RelativeLayout rlChoosePay;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rlVnPay)
    RelativeLayout rlVnPay;
    @BindView(R.id.rlMomoPay)
    RelativeLayout rlMomoPay;
    @BindView(R.id.rlBankTranfer)
    RelativeLayout rlBankTranfer;
    @BindView(R.id.rlMobileCard)
    RelativeLayout rlMobileCard;

    @Override
    public void initActivity() {
        walletPresenter.setView(this);
        name.setText(ResUtils.getString(this, R.string.common_icoin));
        // This activity is the purchase listener. The billing library requires
        // enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        // The setup result and any disconnect are ignored and nothing reconnects, so the billing
        // fragment may get a client that is not ready.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        totalIcoinReceiver = new MyBroadcastReceiver();
        // The broadcast carries no value. setTotalIcoin reads mainUser, so the sender must update
        // mainUser.totalIcoin first.
        registerReceiver(totalIcoinReceiver, new IntentFilter("TOTALICOINCHANGE"));

        // Deeplinks "buyicoin*" open one payment method directly.
        Bundle bundle = getIntent().getExtras();
        // If there are no extras or the type is unknown, the list of methods stays shown.
        String typeDeeplink = bundle != null ? bundle.getString("typeDeeplink") : null;
        if ("buyicoinvnpay".equals(typeDeeplink)) tvVnPay();
        else if ("buyicoiniap".equals(typeDeeplink)) tvGooglePay();
        else if ("buyicoinmobilecard".equals(typeDeeplink)) tvMobileCard();
        else if ("buyicoinmomo".equals(typeDeeplink)) tvMomoPay();
        else if ("buyicoinvietcombank".equals(typeDeeplink)) tvBankTranfer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);
        // The balance is redrawn each time the activity comes back, for example from the history
        // screen.
        setTotalIcoin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(totalIcoinReceiver);
        // After this, the client held by the billing fragment can no longer be used.
        billingClient.endConnection();
    }

    private void setTotalIcoin() {
        if (MainActivity.mainUser == null) return;
        // A missing total is written back as 0 into the shared mainUser, so other readers also see
        // 0.
        if (MainActivity.mainUser.totalIcoin == null) MainActivity.mainUser.totalIcoin = 0L;
        valueXuWallet.setText(String.valueOf(MainActivity.mainUser.totalIcoin));
    }

    private void showPay(Fragment fragment) {
        rlChoosePay.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        // replace keeps at most one payment fragment in rlContent. commitAllowingStateLoss still
        // commits when a click or deeplink arrives after the state has been saved, though such a
        // change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.rlContent, fragment).commitAllowingStateLoss();
    }

    /**
     * Goes back from a payment method to the list of methods.
     */
    public void revert() {
        // Removing the fragment, not just hiding the container, keeps it from staying alive behind
        // the list.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rlContent);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        rlContent.setVisibility(View.GONE);
        rlChoosePay.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlVnPay, R.id.tvVnPay})
    void tvVnPay() {
        showPay(new BankFragment());
    }

    @OnClick({R.id.rlMomoPay, R.id.tvMomoPay})
    void tvMomoPay() {
        showPay(new MomoPayIcoinFragment());
    }

    @OnClick({R.id.rlBankTranfer, R.id.tvBankTranfer})
    void tvBankTranfer() {
        showPay(new VietcombankFragment());
    }

    @OnClick({R.id.rlMobileCard, R.id.tvMobileCard})
    void tvMobileCard() {
        showPay(new MobileCardFragment());
    }

    @OnClick({R.id.rlGooglePay, R.id.tvGooglePay})
    void tvGooglePay() {
        showPay(new GooglePayIcoinFragment());
    }

    @OnClick({R.id.rlIcoin, R.id.historyIcoin})
    void historyIcoin() {
        startActivity(new Intent(this, HistoryCoinPayAcitivty.class));
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        // Back from a method returns to the list, and only from the list does it close the
        // activity.
        if (rlContent.getVisibility() == View.VISIBLE) {
            revert();
        } else {
            finish();
        }
    }

    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        // This relies on MainActivity.zalrirexPlayer not being null.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnChatwithStore, R.id.chatwithStore, R.id.tvChatwithStore})
    void chatwithStore() {
        try {
            // This tries the chat app first. If no activity handles that scheme, the catch opens
            // the same chat in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/100000000000000")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/100000000000000")));
        }
    }

    /**
     * Each completed store purchase is reported to the server, which credits the coins.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // Other response codes, such as a user cancel, and a null list are ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only purchases in the PURCHASED state are reported, so pending ones are skipped.
                // Only the first product of each purchase is sent.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.getSkus().isEmpty()) {
                    walletPresenter.buyIAPProduct(this, purchase.getSkus().get(0), purchase.getOrderId(), purchase.getPurchaseToken(), purchase.getSignature());
                }
            }
        }
    }

    @Override
    public void buyIAPSuccess(BuyIAPProductResponse response, String purchaseToken) {
        // Shows the server's message after it has handled a reported purchase.
        Utils.displayMessage(this, response.message);
    }

    @Override
    public void buyIAPFailed() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    /**
     * This is an inner class so it can call setTotalIcoin. Registered without a handler, its
     * onReceive runs on the main thread.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            setTotalIcoin();
        }
    }
}
