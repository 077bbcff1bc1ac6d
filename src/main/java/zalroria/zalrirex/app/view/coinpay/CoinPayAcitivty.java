/*
 * Screen for buying VIP time with the user's coin balance. Tapping one of three plans (7, 30 or 90
 * days) highlights it and asks for confirmation, and confirming passes the day count to
 * CoinPayPresenter. The presenter then calls back buyVipSuccess or buyVipFailed through
 * CoinPayView. The balance shown comes from the shared static MainActivity.mainUser; it is re-read
 * on resume and on each "TOTALICOINCHANGE" broadcast, and a purchase response overwrites it and
 * saves it to shared preferences. initActivity relies on coinPayPresenter and the bound views
 * already being set when it runs.
 */
package zalroria.zalrirex.app.view.coinpay;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.BuyVipResponse;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class CoinPayAcitivty extends BaseActivity implements CoinPayView {


    /**
     * Filled in by CoinPayAcitivty_MembersInjector; its callbacks reach this activity only after
     * setView in initActivity.
     */
    @Inject CoinPayPresenter coinPayPresenter;
    /**
     * Kept in a field so onDestroy can unregister the same instance that initActivity registered.
     */
    BroadcastReceiver totalIcoinReceiver;

    @BindView(R.id.titleOneweek) TextView title_oneweek;
    @BindView(R.id.desOneweek) TextView des_oneweek;

    @BindView(R.id.titleOnemonth) TextView title_onemonth;
    @BindView(R.id.desOnemonth) TextView des_onemonth;

    @BindView(R.id.titleThreemonth) TextView title_threemonth;
    @BindView(R.id.desThreemonth) TextView des_threemonth;

    @BindView(R.id.rlOneWeek) RelativeLayout rlOneWeek;
    @BindView(R.id.rlOneMonth) RelativeLayout rlOneMonth;
    @BindView(R.id.rlThreeMonth) RelativeLayout rlThreeMonth;
    /**
     * Made visible in buyVip and hidden again by either buyVipSuccess or buyVipFailed, so it
     * covers the screen for the whole request.
     */
    @BindView(R.id.layoutCover) RelativeLayout layoutCover;
    /**
     * Shows MainActivity.mainUser.totalIcoin as written by setTotalIcoin.
     */
    @BindView(R.id.valueXuCoinPay) TextView valueXuCoinPay;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.lnPlayOnline) RelativeLayout lnPlayOnline;
    @BindView(R.id.rlUpgradebyGoogle) RelativeLayout rlUpgradebyGoogle;

    @Override
    public void initActivity() {
        // The presenter must hold this view before any purchase, or its result callbacks would
        // have no target.
        coinPayPresenter.setView(this);
        // The Google upgrade row is forced visible and the online-play row hidden, whatever the
        // layout declares.
        rlUpgradebyGoogle.setVisibility(View.VISIBLE);
        lnPlayOnline.setVisibility(View.GONE);

        name.setText(ResUtils.getString(this, R.string.common_icoin));

        // Every broadcast with action TOTALICOINCHANGE makes MyBroadcastReceiver re-read the
        // balance, for as long as this activity stays registered.
        totalIcoinReceiver = new CoinPayAcitivty.MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TOTALICOINCHANGE");
        registerReceiver(totalIcoinReceiver, intentFilter);
    }

    @OnClick({R.id.lnChatwithStore, R.id.chatwithStore, R.id.tvChatwithStore})
    void chatwithStore() {
        // The messenger app scheme is tried first; if no app handles it, startActivity throws
        // ActivityNotFoundException and the web form of the link is opened instead.
        try {
            String facebookUrl = "fb-messenger://user/100000000000000";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String facebookUrl = "https://m.me/100000000000000";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Re-reading on each resume picks up balance changes made while this screen was not in
        // front.
        setTotalIcoin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initActivity; without it the receiver would stay
        // registered against a destroyed activity.
        unregisterReceiver(totalIcoinReceiver);
    }

    private void setTotalIcoin() {
        try {
            // A null balance is replaced by 0 in the shared user object itself, so the label shows
            // "0" and later readers see 0. Any exception, such as a null mainUser, goes to
            // Utils.handleException instead of crashing.
            if (MainActivity.mainUser.totalIcoin == null) MainActivity.mainUser.totalIcoin = 0L;
            valueXuCoinPay.setText(String.valueOf(MainActivity.mainUser.totalIcoin));
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @OnClick(R.id.supportEmail) void supportEmail() {
        // Opens a chooser of apps that handle message/rfc822, prefilled with the support recipient
        // and subject.
        ShareCompat.IntentBuilder.from(this)
                .setType("message/rfc822")
                .addEmailTo("support@mail.example")
                .setSubject("Hỗ trợ")
                .setChooserTitle("Send email")
                .startChooser();
    }

    @OnClick({R.id.addIcoin, R.id.rlIcoin}) void addIcoin() {
        // This screen is finished after starting the wallet, so backing out of the wallet does not
        // return here.
        startActivity(new Intent(CoinPayAcitivty.this, WalletAcitivty.class));
        CoinPayAcitivty.this.finish();
    }

    @OnClick({R.id.btnBack, R.id.lnBack}) void btnBack() {
        this.finish();
    }

    @OnClick(R.id.rlOneWeek) void rlOneWeek() {
        // Draws one week as selected and the other two plans as not, then confirms with the week
        // title, week price and 7 days. rlOneMonth and rlThreeMonth repeat this pattern for 30 and
        // 90 days.
        rlOneWeek.setBackgroundResource(R.drawable.round_button_vip_select);
        rlOneMonth.setBackgroundResource(R.drawable.round_button_vip_disselect);
        rlThreeMonth.setBackgroundResource(R.drawable.round_button_vip_disselect);

        title_oneweek.setTextColor(this.getResources().getColor(R.color.white));
        des_oneweek.setTextColor(this.getResources().getColor(R.color.white));
        title_onemonth.setTextColor(this.getResources().getColor(R.color.blue_sky));
        des_onemonth.setTextColor(this.getResources().getColor(R.color.blue_sky));
        title_threemonth.setTextColor(this.getResources().getColor(R.color.blue_sky));
        des_threemonth.setTextColor(this.getResources().getColor(R.color.blue_sky));
        confirmBuyVip(getString(R.string.pay_coin_week), getString(R.string.pay_coin_week_price), 7);
    }

    @OnClick(R.id.rlOneMonth) void rlOneMonth() {
        rlOneWeek.setBackgroundResource(R.drawable.round_button_vip_disselect);
        rlOneMonth.setBackgroundResource(R.drawable.round_button_vip_select);
        rlThreeMonth.setBackgroundResource(R.drawable.round_button_vip_disselect);

        title_oneweek.setTextColor(this.getResources().getColor(R.color.blue_sky));
        des_oneweek.setTextColor(this.getResources().getColor(R.color.blue_sky));
        title_onemonth.setTextColor(this.getResources().getColor(R.color.white));
        des_onemonth.setTextColor(this.getResources().getColor(R.color.white));
        title_threemonth.setTextColor(this.getResources().getColor(R.color.blue_sky));
        des_threemonth.setTextColor(this.getResources().getColor(R.color.blue_sky));
        confirmBuyVip(getString(R.string.pay_coin_one_month), getString(R.string.pay_coin_one_month_price), 30);
    }

    @OnClick(R.id.rlThreeMonth) void rlThreeMonth() {
        rlOneWeek.setBackgroundResource(R.drawable.round_button_vip_disselect);
        rlOneMonth.setBackgroundResource(R.drawable.round_button_vip_disselect);
        rlThreeMonth.setBackgroundResource(R.drawable.round_button_vip_select);

        title_oneweek.setTextColor(this.getResources().getColor(R.color.blue_sky));
        des_oneweek.setTextColor(this.getResources().getColor(R.color.blue_sky));
        title_onemonth.setTextColor(this.getResources().getColor(R.color.blue_sky));
        des_onemonth.setTextColor(this.getResources().getColor(R.color.blue_sky));
        title_threemonth.setTextColor(this.getResources().getColor(R.color.white));
        des_threemonth.setTextColor(this.getResources().getColor(R.color.white));
        confirmBuyVip(getString(R.string.pay_coin_three_month), getString(R.string.pay_coin_three_month_price), 90);
    }

    @OnClick(R.id.rlUpgradebyGoogle) void rlUpgradebyGoogle() {
        // Hands over to the Google Pay VIP screen and closes this one.
        startActivity(new Intent(this, GooglePayVIPAcitivty.class));
        finish();
    }

    void deselect() {
        // Runs after the confirmation dialog is confirmed or cancelled. It leaves one month drawn
        // as selected and the other two plans not, the same look rlOneMonth produces.
        rlOneWeek.setBackgroundResource(R.drawable.round_button_vip_disselect);
        rlOneMonth.setBackgroundResource(R.drawable.round_button_vip_select);
        rlThreeMonth.setBackgroundResource(R.drawable.round_button_vip_disselect);

        title_oneweek.setTextColor(this.getResources().getColor(R.color.blue_sky));
        des_oneweek.setTextColor(this.getResources().getColor(R.color.blue_sky));
        title_onemonth.setTextColor(this.getResources().getColor(R.color.white));
        des_onemonth.setTextColor(this.getResources().getColor(R.color.white));
        title_threemonth.setTextColor(this.getResources().getColor(R.color.blue_sky));
        des_threemonth.setTextColor(this.getResources().getColor(R.color.blue_sky));
    }

    private void confirmBuyVip(String title, String price, int days) {
        // The message is msg_info_confirm_buy_vip formatted with the title and price. On confirm,
        // only 7, 30 or 90 reach buyVip, so any other value buys nothing but still resets the
        // highlights; cancel only resets them.
        new StandardDialog(this, String.format(getString(R.string.msg_info_confirm_buy_vip), title, price)).setConfirmClickListener(() -> {
            if (days == 7) buyVip(7);
            if (days == 30) buyVip(30);
            if (days == 90) buyVip(90);
            deselect();

        }).setCancelClickListener(this::deselect);
    }

    private void buyVip(long dayToExtend) {
        // The cover goes up before the request is sent; the presenter uses this context to read
        // the user id.
        layoutCover.setVisibility(View.VISIBLE);
        coinPayPresenter.buyVip(this, dayToExtend);
    }

    @Override
    public void buyVipFailed() {
        // Only the cover is hidden here; the presenter shows the error itself through showMessage.
        layoutCover.setVisibility(View.GONE);
    }

    @Override
    public void buyVipSuccess(BuyVipResponse response) {
        layoutCover.setVisibility(View.GONE);
        try {
            // Response fields are copied into the shared user and saved before status is checked,
            // so the new balance and expiry are stored whatever the status is.
            MainActivity.mainUser.accountType = response.accountType;
            MainActivity.mainUser.expiredDate = response.expiredDate;
            MainActivity.mainUser.totalIcoin = response.totalIcoin;
            MainActivity.mainUser.message = response.message;
            SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
            // OK shows a success message and closes the screen, NOTENOUGHICOIN offers a trip to
            // the wallet, and any other status shows nothing. A null status throws here and ends
            // in Utils.handleException.
            if (response.status.compareTo("OK") == 0) {
                Utils.displayMessage(this, getString(R.string.msg_success_buy_vip));
                this.finish();
            }

            if (response.status.compareTo("NOTENOUGHICOIN") == 0) {
                new StandardDialog(this, getString(R.string.msg_error_buy_vip_not_enough_icoin)).setConfirmClickListener(() -> {
                    startActivity(new Intent(CoinPayAcitivty.this, WalletAcitivty.class));
                    this.finish();
                });
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coinpay;
    }

    /**
     * Inner class, so it can call setTotalIcoin on this activity each time the registered action
     * arrives.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            setTotalIcoin();
        }
    }
}
