/*
 * Shows the four VIP subscription plans and sells them through a Play Billing client that
 * initActivity builds and connects and onDestroy disconnects. A plan tap runs subscribe, which
 * looks up the product and opens the store's purchase sheet; the store then reports through
 * onPurchasesUpdated. The restore button feeds the subscriptions the store still holds into that
 * same method, so a restore is reported like a new purchase. Each purchased entry goes to
 * GooglePayVIPPresenter while layoutCover covers the screen, and either presenter callback hides
 * it again. Other taps switch to coin payment, open a chat or an email to support, or close the
 * screen.
 */
package zalroria.zalrirex.app.view.googlepay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.yokara.v2.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.coinpay.CoinPayAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.SubcribeIAPVipAccountResponse;
import zalroria.zalrirex.utils.ResUtils;

/**
 * VIP as a store subscription: one week, one month, three months or one year. A completed or
 * restored subscription is reported to the server, which grants the VIP state; nothing is granted
 * on the device.
 */
public class GooglePayVIPAcitivty extends BaseActivity implements GooglePayVIPView, PurchasesUpdatedListener {
    /**
     * These ids must match the subscription products the store knows; an unknown id comes back as
     * an empty product list, which subscribe reports as store unavailable.
     */
    static final String SKU_ONE_WEEK = "com.yokara.vip.1week";
    static final String SKU_ONE_MONTH = "com.yokara.vip.1month";
    static final String SKU_THREE_MONTH = "com.yokara.vip.3month";
    static final String SKU_ONE_YEAR = "com.yokara.vip.1year";

    /**
     * Left non-private so the generated members injector can write it; initActivity calls setView
     * on it.
     */
    @Inject
    GooglePayVIPPresenter googlePayVIPPresenter;
    /**
     * Built in initActivity, so subscribe and the restore button rely on initActivity having run;
     * every billing call goes through it.
     */
    BillingClient billingClient;

    /**
     * Fields written by ButterKnife from the layout, so they must stay non-private; the plan
     * titles and descriptions are not set anywhere in this class.
     */
    @BindView(R.id.titleOneweek) TextView titleOneweek;
    @BindView(R.id.desOneweek) TextView desOneweek;
    @BindView(R.id.titleOnemonth) TextView titleOnemonth;
    @BindView(R.id.desOnemonth) TextView desOnemonth;
    @BindView(R.id.titleThreemonth) TextView titleThreemonth;
    @BindView(R.id.desThreemonth) TextView desThreemonth;
    @BindView(R.id.titleOneyear) TextView titleOneyear;
    @BindView(R.id.desOneyear) TextView desOneyear;
    @BindView(R.id.rlOneWeek) RelativeLayout rlOneWeek;
    @BindView(R.id.rlOneMonth) RelativeLayout rlOneMonth;
    @BindView(R.id.rlThreeMonth) RelativeLayout rlThreeMonth;
    @BindView(R.id.rlOneYear) RelativeLayout rlOneYear;
    /**
     * Shown while a purchase is being reported to the server and hidden by either presenter
     * callback.
     */
    @BindView(R.id.layoutCover) RelativeLayout layoutCover;
    @BindView(R.id.rlUpgradebyXu) RelativeLayout rlUpgradebyXu;
    @BindView(R.id.desIcoin) TextView desIcoin;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.btnRevertPay) TextView btnRevertPay;
    @BindView(R.id.lnPlayOnline) RelativeLayout lnPlayOnline;

    @Override
    public void initActivity() {
        // The view is set before the billing client exists, so any purchase report already has a
        // view to answer.
        googlePayVIPPresenter.setView(this);
        name.setText(ResUtils.getString(this, R.string.option_vip_title));
        // The play-online control of the shared header has no use on this screen and is hidden.
        lnPlayOnline.setVisibility(View.GONE);
        // This activity is the purchase listener, so every purchase result reaches
        // onPurchasesUpdated; pending purchases arrive there too but are skipped until they become
        // PURCHASED.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the connection whose listener is this activity, after the base class has run its
        // own teardown.
        billingClient.endConnection();
    }

    /**
     * Each plan row maps to one product id; a tap only starts the lookup, and the purchase itself
     * is handled later in onPurchasesUpdated.
     */
    @OnClick(R.id.rlOneWeek) void rlOneWeek() { subscribe(SKU_ONE_WEEK); }

    @OnClick(R.id.rlOneMonth) void rlOneMonth() { subscribe(SKU_ONE_MONTH); }

    @OnClick(R.id.rlThreeMonth) void rlThreeMonth() { subscribe(SKU_THREE_MONTH); }

    @OnClick(R.id.rlOneYear) void rlOneYear() { subscribe(SKU_ONE_YEAR); }

    /**
     * Asks the store for the subscription and opens its purchase sheet. When the store answers with
     * no product or an error, the user is told that the store is not available.
     */
    void subscribe(String sku) {
        // A one-id list of type SUBS, so at most that product comes back and get(0) in the
        // callback picks it.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku)).setType(BillingClient.SkuType.SUBS).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // Example: an OK code with an empty list, as for an id the store does not know, still
            // takes the else branch and shows the unavailable message.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                // The outcome of the sheet, bought or cancelled, arrives through
                // onPurchasesUpdated rather than here.
                billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
            } else {
                Log.e("Billing", " Error " + billingResult.getDebugMessage());
                // runOnUiThread runs the toast at once when already on the main thread and posts
                // it otherwise.
                runOnUiThread(() -> Utils.displayMessage(this, getString(R.string.msg_error_store_unavailable)));
            }
        });
    }

    /**
     * Restores a subscription bought before: each one the store still holds is sent again.
     */
    @OnClick(R.id.btnRevertPay) void btnRevertPay() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) -> {
            // Any error code or an empty list shows the no-subscription message; otherwise the
            // held subscriptions are replayed on the main thread.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !purchases.isEmpty()) {
                runOnUiThread(() -> onPurchasesUpdated(billingResult, purchases));
            } else {
                runOnUiThread(() -> Utils.displayMessage(this, getString(R.string.msg_error_no_subscription)));
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // A user cancel or any error code returns here without a message.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) return;
        for (Purchase purchase : purchases) {
            // Only PURCHASED entries with at least one product id are reported. Example: two held
            // subscriptions give two server calls under the same cover, and the first reply hides
            // it.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.getSkus().isEmpty()) {
                layoutCover.setVisibility(View.VISIBLE);
                // Only the first product id is sent, together with the order id, purchase token
                // and signature.
                googlePayVIPPresenter.subcribeIAPVipAccount(this, purchase.getSkus().get(0), purchase.getOrderId(),
                        purchase.getPurchaseToken(), purchase.getSignature());
            }
        }
    }

    @Override
    public void subcribeIAPVipSuccess(SubcribeIAPVipAccountResponse response) {
        // The cover hides and the server's message shows for any reply; only status OK closes the
        // screen, so another status leaves the plans open for a retry.
        layoutCover.setVisibility(View.GONE);
        Utils.displayMessage(this, response.message);
        if ("OK".equals(response.status)) finish();
    }

    @Override
    public void subcribeIAPVipFailed() {
        // Only the cover is hidden; the screen stays open for another try.
        layoutCover.setVisibility(View.GONE);
    }

    @OnClick(R.id.rlUpgradebyXu) void rlUpgradebyXu() {
        // Finishing here means back from the coin screen does not return to this one.
        startActivity(new Intent(this, CoinPayAcitivty.class));
        finish();
    }

    @OnClick(R.id.desIcoin) void desIcoin() {
        // The coin description is a second tap target for the same switch.
        rlUpgradebyXu();
    }

    @OnClick({R.id.lnChatwithStore, R.id.chatwithStore, R.id.tvChatwithStore})
    void chatwithStore() {
        // The messenger app's URI is tried first; when no app can handle it, the web link opens in
        // a browser instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/100000000000000")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/100000000000000")));
        }
    }

    @OnClick(R.id.supportEmail) void supportEmail() {
        // message/rfc822 limits the chooser to mail apps, with the recipient and subject filled
        // in.
        ShareCompat.IntentBuilder.from(this)
                .setType("message/rfc822")
                .addEmailTo("support@mail.example")
                .setSubject("Hỗ trợ")
                .setChooserTitle("Send email")
                .startChooser();
    }

    /**
     * Both back ids close the screen without a result.
     */
    @OnClick({R.id.btnBack, R.id.lnBack}) void btnBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_googlepay_vip;
    }
}
