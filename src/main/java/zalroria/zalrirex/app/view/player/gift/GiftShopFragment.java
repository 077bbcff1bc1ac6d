/*
 * Shows a gift picker inside the player screen, made of a quantity spinner, the user's level
 * progress, the coin balance and a paged grid of gifts, and sends the chosen gift to the owner of
 * the recording that is playing. initFragment sets up the spinner, fills the level bar from
 * MainActivity.mainUser and asks GiftShopPresenter for the gift list. The presenter answers
 * through getAllGiftsSuccess, and loadAdapter builds one GiftsFragment page for every eight gifts.
 * A send reads the playback position and passes giftChoose, noItem and the current balance to the
 * presenter. The success or failure callback then restores the button and updates the balance. The
 * fields gifts, giftChoose, noItem and count carry state between these steps, and the host must be
 * a PlayerActivity because several handlers cast mContext to it.
 */
package zalroria.zalrirex.app.view.player.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.adapter.GiftsFragment;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;
import zalroria.zalrirex.data.session.response.User;

public class GiftShopFragment extends BaseFragment implements GiftShopView {


    @Inject
    GiftShopPresenter giftShopPresenter;
    @BindView(R.id.spinnerPackage)
    Spinner spinnerPackage;
    @BindView(R.id.expGift)
    TextView expGift;
    @BindView(R.id.progressLevel)
    ProgressBar progressLevel;
    @BindView(R.id.myLevel)
    TextView myLevel;
    @BindView(R.id.nextLevel)
    TextView nextLevel;
    ArrayAdapter<String> dataAdapterPackage;
    List<String> categoriesPackage;
    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.valueXu)
    TextView valueXu;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.indicatorView)
    TabLayout indicatorView;
    /**
     * Quantity sent with each gift, kept in step with the spinner; it starts at 1 to match the
     * spinner's first entry.
     */
    long noItem = 1;
    @BindView(R.id.rlXu)
    RelativeLayout rlXu;
    @BindView(R.id.sendGift)
    Button sendGift;
    @BindView(R.id.rlSendGift)
    RelativeLayout rlSendGift;
    @BindView(R.id.processSendGift)
    ProgressBar processSendGift;
    @BindView(R.id.processLoadGift)
    ProgressBar processLoadGift;
    GiftsShopAdapter adapter;
    /**
     * Replaced by the server list in getAllGiftsSuccess; the number of pages is derived from its
     * size.
     */
    ArrayList<Gift> gifts = new ArrayList<>();
    /**
     * Gift that a send uses. It stays null until loadAdapter picks the first gift or a page tap
     * picks another, and a send with it still null ends in the catch branch of
     * sendGiftInRecording.
     */
    Gift giftChoose;
    /**
     * Page count, written by the background thread in loadAdapter and read on the UI thread for
     * the offscreen limit.
     */
    int count = 1;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giftshop;
    }

    @Override
    public void initFragment() {
        giftShopPresenter.setView(this);
        mContext = getActivity();

        // The labels are the quantities themselves, and their order must match the
        // position-to-quantity mapping in onItemSelected.
        categoriesPackage = new ArrayList<>();
        categoriesPackage.add("1");
        categoriesPackage.add("2");
        categoriesPackage.add("5");
        categoriesPackage.add("10");

        dataAdapterPackage = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, categoriesPackage);

        dataAdapterPackage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tvErrorText1.setText(R.string.msg_empty_no_gift);
        spinnerPackage.setAdapter(dataAdapterPackage);
        spinnerPackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                // Maps position to quantity: 0→1, 1→2, 2→5, 3→10. The mapping is explicit instead
                // of parsing the label, so changing a label also needs a change here.
                if (position == 0)
                    noItem = 1;
                if (position == 1)
                    noItem = 2;
                if (position == 2)
                    noItem = 5;
                if (position == 3)
                    noItem = 10;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Any exception while filling the level views is ignored, so gift loading and the balance
        // below still run.
        try {
            if (MainActivity.mainUser.level != null) {
                myLevel.setText(String.format(getString(R.string.dialog_level_levelup), MainActivity.mainUser.level + ""));
                // The level's score ceiling grows by a factor of 1.5 per level: level 1 gives
                // ceil(100·1)=100, level 3 gives ceil(100·2.25)=225 and level 4 gives
                // ceil(337.5)=338.
                int maxP = (int) Math.ceil(100.0D * Math.pow(1.5D, MainActivity.mainUser.level - 1));
                progressLevel.setMax(maxP);
                if (MainActivity.mainUser.totalScore != null)
                    progressLevel.setProgress(Integer.parseInt(MainActivity.mainUser.totalScore + ""));
            } else {
                myLevel.setText(String.format(getString(R.string.dialog_level_levelup), 1 + ""));
                // Without a level the user is shown as level 1, with a ceiling of 100 (2^0 = 1)
                // and zero progress.
                int maxP = (int) (100.0D * Math.pow(2D, 0));
                progressLevel.setMax(maxP);
                progressLevel.setProgress(Integer.parseInt("" + 0));
            }
        } catch (Exception el) {

        }
        loadAllGifts();
        setValueXu();

    }

    @OnClick(R.id.nextLevel)
    void nextLevel() {
        // LevelAcitivty receives the whole main user as a Serializable extra under the key "user".
        Intent intent = new Intent(mContext, LevelAcitivty.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", MainActivity.mainUser);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.sendGift)
    void sendGift() {
        // Enters the busy look; both sendGiftInRecordingSuccess and sendGiftInRecordingFailed
        // restore the background and hide the spinner.
        rlSendGift.setBackgroundResource(R.drawable.round_spiner_gift);
        processSendGift.setVisibility(View.VISIBLE);
        sendGiftInRecording();

    }

    @OnClick(R.id.rlXu)
    void rlXu() {
        // Re-enables send because the shop closes. A user with a facebookId goes to the wallet,
        // and any other user is asked to connect Facebook first.
        sendGift.setEnabled(true);
        ((PlayerActivity) mContext).hideGiftShop();
        if (MainActivity.mainUser.facebookId != null) {
            Intent intent = new Intent(mContext, WalletAcitivty.class);
            mContext.startActivity(intent);

        } else {
            new FacebookConnectDialog(mContext).show();
        }
    }

    @OnClick(R.id.rootView)
    void rootView() {
        ((PlayerActivity) mContext).hideGiftShop();
        sendGift.setEnabled(true);
    }

    /**
     * Shows the balance held in MainActivity.mainUser.totalIcoin and re-enables send. It is
     * public, so it can refresh the label after the balance changes.
     */
    public void setValueXu() {
        sendGift.setEnabled(true);
        valueXu.setText(String.valueOf(MainActivity.mainUser.totalIcoin));
    }

    //Load du lieu qua api
    private void loadAllGifts() {
        // A GONE pager marks the pages as not yet built, which is the state that showProgress and
        // loadAdapter test for.
        viewPager.setVisibility(View.GONE);
        indicatorView.setVisibility(View.GONE);

        giftShopPresenter.getAllGifts(mContext);

    }

    public void showProgress() {
        // The loading bar shows only while the pager is still hidden, that is, before loadAdapter
        // has displayed the pages.
        if (viewPager.getVisibility() == View.GONE) {
            processLoadGift.setVisibility(View.VISIBLE);
        } else {
            processLoadGift.setVisibility(View.GONE);
        }
    }

    public void hideProgress() {

        processLoadGift.setVisibility(View.GONE);

    }

    @Override
    public void getAllGiftsSuccess(GetAllGiftsResponse response) {
        // A null response keeps the previous list. An empty list shows emptyView. The pages are
        // built only by loadAdapter.
        if (response != null) {
            gifts = response.gifts;
            if (gifts.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);

            } else {
                emptyView.setVisibility(View.GONE);

            }
        }

    }

    public void loadAdapter() {

        // Pages are built only once, because after the first build the pager is VISIBLE and later
        // calls only hide the loading bar.
        if (viewPager.getVisibility() == View.GONE) {
            // Defaults the selection to the first gift so that the exp label and a send have a
            // gift without a tap.
            if (gifts.size() > 0 && giftChoose == null)
                giftChoose = gifts.get(0);
            if (giftChoose != null)
                expGift.setText(String.format(getString(R.string.gift_exp), giftChoose.score + ""));
            viewPager.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(View.VISIBLE);
            adapter = new GiftsShopAdapter(this, gifts);

            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // createFragment returns the stored page instance, not a new one. The selected
                    // page is refreshed with the current choice and given a listener, so a tap
                    // updates giftChoose and the exp label.
                    GiftsFragment f = (GiftsFragment) adapter.createFragment(position);
                    f.refresh(mContext, position, gifts, giftChoose);
                    ((GiftsFragment) adapter.createFragment(position)).setCustomObjectListener(new GiftsFragment.OnlineListener() {
                        @Override
                        public void onClick(Gift d) {
                            giftChoose = d;
                            expGift.setText(String.format(getString(R.string.gift_exp), giftChoose.score + ""));
                        }
                    });

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });

            // Page fragments are created off the main thread, and the adapter is attached back on
            // the UI thread through the PlayerActivity.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // count = ceil(size / 8): 16 gifts give 2 pages, 17 give 3 and 0 give none.
                    // This must agree with GiftsShopAdapter.getItemCount.
                    if (gifts.size() % 8 == 0)
                        count = gifts.size() / 8;
                    else
                        count = gifts.size() / 8 + 1;

                    for (int i = 0; i < count; i++) {
                        adapter.addFragment(new GiftsFragment(mContext, i, gifts, giftChoose, 0));
                    }

                    ((PlayerActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setAdapter(adapter);
                            // The mediator adds one tab per page and configures no text or icon on
                            // them.
                            new TabLayoutMediator(indicatorView, viewPager,
                                    (tab, position) -> {
                                    }
                            ).attach();

                            int curPos = viewPager.getCurrentItem();
                            viewPager.setCurrentItem(curPos);
                            // The limit covers every page, so all page fragments stay alive.
                            // Math.max keeps it at least 1, because ViewPager2 rejects a limit of
                            // 0.
                            viewPager.setOffscreenPageLimit(Math.max(count, 1));
                            hideProgress();

                        }
                    });

                }
            }).start();

        } else {
            hideProgress();
        }

    }

    //Gui gift trong recording
    private void sendGiftInRecording() {
        // Blocks repeat sends until one of the result callbacks re-enables the button.
        sendGift.setEnabled(false);

        // The gift's relative time comes from the MP4 position for a video recording and from the
        // plain player position otherwise.
        long curPos = 0L;
        if (((PlayerActivity) mContext).isVideoRecording()) {
            curPos = MainActivity.zalrirexPlayer.audioVideoPlayer.getCurrentPositionMp4();
        } else {
            curPos = MainActivity.zalrirexPlayer.audioVideoPlayer.getCurrentPosition();
        }

        // Any exception, such as a missing current recording or a null giftChoose, ends in the
        // failed state with a resend message.
        try {
            Recording currentRecording = MainActivity.zalrirexPlayer.currentRecording;
            User owner = currentRecording.owner;
            // A recording with no owner cannot receive a gift, so the send is reported as failed
            // without any request.
            if (owner != null)
                giftShopPresenter.sendGiftInRecording(mContext, owner.facebookId, giftChoose.id, noItem,
                        currentRecording.recordingId, curPos, MainActivity.mainUser.totalIcoin);
            else {
                sendGiftInRecordingFailed();
                Utils.displayMessage(mContext, R.string.msg_error_send_gift_but_user_no_login);
            }
        } catch (Exception e) {
            sendGiftInRecordingFailed();
            Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_resend_gift));
            Utils.handleException(e);
        }
    }

    @Override
    public void sendGiftInRecordingSuccess(SendGiftInRecordingResponse response, Long totalIcoin) {
        sendGift.setEnabled(true);

        rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
        processSendGift.setVisibility(View.GONE);
        if (response != null) {
            // "OK" deducts the cost locally and closes the shop. "NOTENOUGH" offers the wallet.
            // Any other status shows the server's message. A null response only restores the
            // button.
            if ("OK".compareTo(response.status) == 0) {
                // The new balance is computed locally from the balance passed at send time minus
                // buyPrice times the quantity. For example, 500 coins and a price of 30 give 470.
                long totalAfterBuy = totalIcoin - giftChoose.buyPrice * noItem;
                MainActivity.mainUser.totalIcoin = totalAfterBuy;
                valueXu.setText(String.valueOf(totalAfterBuy));
                ((PlayerActivity) mContext).hideGiftShop();
            } else if (response.status.compareTo("NOTENOUGH") == 0) {
                // Confirming closes the shop and routes the user the same way as the balance tap
                // in rlXu.
                new StandardDialog(mContext, mContext.getString(R.string.msg_error_buy_gift_not_enough_icoin)).setConfirmClickListener(() -> {
                    ((PlayerActivity) mContext).hideGiftShop();
                    if (MainActivity.mainUser.facebookId != null) {
                        Intent intent = new Intent(mContext, WalletAcitivty.class);
                        mContext.startActivity(intent);

                    } else {
                        new FacebookConnectDialog(mContext).show();
                    }
                });
            } else {
                Utils.displayMessage(mContext, response.message);
            }
        }


    }

    @Override
    public void sendGiftInRecordingFailed() {
        // Only restores the button and its look. Each caller shows its own message.
        sendGift.setEnabled(true);

        rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
        processSendGift.setVisibility(View.GONE);
    }

    //Adapter
    public class GiftsShopAdapter extends FragmentStateAdapter {
        /**
         * The gift list is used only to count pages, at eight gifts per page.
         */
        ArrayList<Gift> moviesList;

        /**
         * Pages are stored instances returned by index, so loadAdapter must add every page before
         * the pager asks for one.
         */
        private ArrayList<Fragment> arrayList = new ArrayList<>();

        public GiftsShopAdapter(Fragment fragment, ArrayList<Gift> moviesList) {
            super(fragment);
            this.moviesList = moviesList;
        }

        @Override
        public Fragment createFragment(int position) {

            return arrayList.get(position);
        }

        public void addFragment(Fragment f) {
            arrayList.add(f);
        }

        @Override
        public int getItemCount() {
            // The same ceil(size / 8) as in loadAdapter. For example, 9 gifts give 1 + 1 = 2
            // pages.
            return (moviesList.size() % 8 == 0 ? moviesList.size() / 8 : (moviesList.size() / 8) + 1);
        }
    }

}
