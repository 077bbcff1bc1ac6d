/*
 * Shows a user's gift inventory and, on the user's own profile, the coin balance and a way to sell
 * gifts. initActivity() sets up the presenter, the number format and a balance broadcast receiver,
 * reads the profile user from the intent, and starts the gift load. The presenter answers through
 * the GiftsView callbacks. Those callbacks replace or edit the gifts list, push it to the adapter
 * and toggle the empty view. The balance lives in the shared MainActivity.mainUser, which this
 * screen both reads and overwrites. onResume() and every "TOTALICOINCHANGE" broadcast refresh the
 * label from it.
 */
package zalroria.zalrirex.app.view.gift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.GiftsAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetAllUserGiftsResponse;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.SellGiftResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;

public class GiftsAcitivty extends BaseActivity implements GiftsView {

    /**
     * Registered in initActivity() and unregistered in onDestroy().
     */
    BroadcastReceiver receiver;
    DecimalFormat decimalFormat;
    User user;
    /**
     * Starts empty so hideLoadingAndCheckEmpty() can show the empty view even if the load fails
     * before any list arrives. A successful load replaces this list with the response's own list.
     */
    public ArrayList<Gift> gifts =new  ArrayList<>();
    private GiftsAdapter adapter;
    @Inject
    GiftsPresenter giftsPresenter;
    @BindView(R.id.listView)
    AutofitRecyclerView listView;
    @BindView(R.id.progressBarLoading)
    ProgressBar progressBarLoading;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.valueXu)
    TextView valueXu;
    @BindView(R.id.rlXu)
    RelativeLayout rlXu;
    @BindView(R.id.lnPlayOnline)
    RelativeLayout lnPlayOnline;
    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;
    @BindView(R.id.tvErrorText2)
    TextView tvErrorText2;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.name)
    TextView name;
    @Override
    public int getLayoutId() {
        return R.layout.activity_gift;
    }

    /**
     * Any broadcast that matches the filter only re-reads the shared balance. The intent's
     * contents are ignored.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            setTotalIcoin();
        }
    }

    /**
     * A null balance is written back as 0 on the shared user before formatting. With the "#,###.#"
     * pattern, 1234567 displays as "1,234,567". Any exception goes to Utils.handleException
     * instead of crashing the screen.
     */
    private void setTotalIcoin() {
        try {
            if (MainActivity.mainUser.totalIcoin == null)
                MainActivity.mainUser.totalIcoin = 0l;
            valueXu.setText(decimalFormat.format(Double.parseDouble(String.valueOf(MainActivity.mainUser.totalIcoin))));
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    /**
     * Refreshes the player icon and balance each time the screen returns, because other screens
     * may have changed the shared balance.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Utils.setSoundbaronImage(this,imgPlayOnline);
        setTotalIcoin();

    }


    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * The order matters here. setView comes first so presenter callbacks reach this screen.
     * decimalFormat is created before the receiver registers, because the receiver formats with
     * it. Any exception in setup goes to Utils.handleException.
     */
    @Override
    public void initActivity() {
        try {
            giftsPresenter.setView(this);

            name.setText(ResUtils.getString(this,R.string.main_user_gift_package));
            decimalFormat = new DecimalFormat("#,###.#");
            receiver = new MyBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("TOTALICOINCHANGE");
            registerReceiver(receiver, filter);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The profile user is read from the "user" extra. The lines below read its
                // facebookId.
                user = (User) bundle.getSerializable("user");
            }
            tvErrorText1.setText(R.string.msg_empty_no_gift);
            String myFacebookId = MainActivity.mainUser.facebookId;

            // The screen shows the own-profile layout only when both ids are non-null and
            // compareTo reports them equal. That layout shows the balance and hides the player
            // bar. Any other profile shows the player bar instead.
            if (myFacebookId != null && user.facebookId != null && user.facebookId.compareTo(myFacebookId) == 0) {
                tvErrorText2.setText(R.string.msg_empty_des_comment);
                rlXu.setVisibility(View.VISIBLE);
                lnPlayOnline.setVisibility(View.GONE);
            } else {
                rlXu.setVisibility(View.GONE);
                lnPlayOnline.setVisibility(View.VISIBLE);
            }
            listView.setHasFixedSize(true);
            adapter = new GiftsAdapter(this);
            // The adapter reports the gift and quantity chosen for sale, and the presenter sends
            // the sale.
            adapter.setSellListener((gift, qty) -> {

                giftsPresenter.sellGift(this, gift, qty);
            });
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.setAdapter(adapter);
            // Gifts are fetched for the profile user's id, not the signed-in user's id.
            giftsPresenter.getAllUserGifts(this, user.facebookId);
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    @Override
    public void sellGiftFailed() {

    }

    /**
     * The server message is always shown. Stock changes only when the status is "OK". For example,
     * with noItem 5, selling 2 leaves 3 and selling 5 removes the gift. The adapter is refreshed
     * with the list in both cases.
     */
    @Override
    public void sellGiftSuccess(SellGiftResponse response, Gift gift, long numberOfSalled) {
        if (response != null) {

            Utils.displayMessage(this, response.message);
            if ("OK".equals(response.status)) {
                if (numberOfSalled < gift.noItem) {
                    gift.noItem = gift.noItem - numberOfSalled;
                } else {
                    gifts.remove(gift);
                }
                try {
                    // The server's returned balance replaces the shared value, so other screens
                    // see the new total.
                    MainActivity.mainUser.totalIcoin = response.totalIcoin;
                    valueXu.setText(decimalFormat.format(Double.parseDouble(String.valueOf(MainActivity.mainUser.totalIcoin))));
                } catch (Exception e) {
                    Utils.handleException(e);
                }
            }
            adapter.setData(gifts, user);

        }
    }


    @Override
    public void getAllUserGiftFailed() {
        hideLoadingAndCheckEmpty();

    }

    @Override
    public void getAllUserGiftSuccess(GetAllUserGiftsResponse getAllUserGiftsResponse) {
        // A null response keeps the previous list, and the loader is still hidden.
        if (getAllUserGiftsResponse != null) {
            this.gifts = getAllUserGiftsResponse.gifts;
            adapter.setData(gifts, user);
        }
        hideLoadingAndCheckEmpty();

    }

    /**
     * Hides the loader and shows the empty view only when the current list has no gifts.
     */
    private void hideLoadingAndCheckEmpty() {
        progressBarLoading.setVisibility(View.GONE);
        if (gifts.size() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }



    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        // Opens the player on the recording MainActivity.zalrirexPlayer currently holds.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }
    /**
     * Both the back row and the back button close this screen.
     */
    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

}
