/*
 * Runs the gift panel inside a chat room: it shows the user's coin balance and level progress,
 * asks the injected presenter for the gift catalog, pages the gifts eight per page, and sends the
 * chosen gift to the current song's owner in the live room. The presenter reports back through
 * getAllGiftsSuccess, showProgress, hideProgress and the send callbacks. Shared state (giftChoose,
 * noItem, comboId, arrGiftCombo, song, liveRoom) ties these steps together. A COMBO gift opens a
 * combo session: a shared comboId, a bouncing combo button and a six-second timer that each extra
 * tap restarts. finishCombo ends the session. A send only goes out after setValueXu has supplied a
 * song.
 */
package zalroria.zalrirex.app.view.chatroom.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.adapter.GiftsFragment;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class GiftRoomFragment extends BaseFragment implements GiftRoomView {
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.indicatorView)
    TabLayout indicatorView;
    @BindView(R.id.processLoadGift)
    ProgressBar processLoadGift;
    @BindView(R.id.processSendGift)
    ProgressBar processSendGift;
    @BindView(R.id.progressBarCombo)
    ProgressBar progressBarCombo;
    @BindView(R.id.valueXu)
    TextView valueXu;
    @BindView(R.id.myLevel)
    TextView myLevel;
    @BindView(R.id.nextLevel)
    TextView nextLevel;
    @BindView(R.id.expGift)
    TextView expGift;
    @BindView(R.id.sendGift)
    Button sendGift;
    @BindView(R.id.imgCombo)
    ImageView imgCombo;
    @BindView(R.id.rlCombo)
    RelativeLayout rlCombo;
    @BindView(R.id.tvCombo)
    TextView tvCombo;
    @BindView(R.id.rlXu)
    RelativeLayout rlXu;
    @BindView(R.id.progressLevel)
    ProgressBar progressLevel;
    @BindView(R.id.rlSendGift)
    RelativeLayout rlSendGift;
    @BindView(R.id.rlPackage)
    RelativeLayout rlPackage;
    @BindView(R.id.spinnerPackage)
    Spinner spinnerPackage;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;

    /**
     * Quantity sent per tap. The package spinner sets it to 1, 2, 5 or 10, and it stays 1 while
     * that row is hidden.
     */
    long noItem = 1;
    List<String> categoriesPackage;
    ArrayAdapter<String> dataAdapterPackage;
    ArrayList<Gift> gifts = new ArrayList<>();
    /**
     * Currently selected gift. loadAdapter sets it to the first gift if nothing is chosen yet, and
     * page clicks replace it.
     */
    Gift giftChoose;
    Animation bounce;
    LiveRoom liveRoom;
    CountDownTimer countDownTimer;
    /**
     * Non-null only while a combo session is open. The bounce animations keep looping only while
     * it is set, and every send in one combo carries the same value.
     */
    String comboId;
    @Inject
    GiftRoomPresenter giftShopPresenter;
    GiftsShopAdapter adapter;
    /**
     * Number of pager pages, worked out on a background thread in loadAdapter.
     */
    int count = 1;
    /**
     * Gifts in the open combo. Each holds the running item total in its own noItem, because the
     * entry is the giftChoose object itself.
     */
    ArrayList<Gift> arrGiftCombo = new ArrayList<>();
    int timeProgress = 0;
    Song song;
    private Context mContext;

    /**
     * Opens the level screen and passes the current main user as the serializable extra "user".
     */
    @OnClick(R.id.nextLevel)
    void nextLevel() {
        Intent intent = new Intent(mContext, LevelAcitivty.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", MainActivity.mainUser);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.sendGift)
    void sendGift() {
        sendGiftInRecording();
    }

    /**
     * Each tap adds noItem to the running total of the selected gift and sends another batch with
     * that total. When price times total reaches 100, the batch goes out with the final flag and
     * the combo ends. Example: price 20 and noItem 2. The first send gives a total of 2. A tap
     * raises it to 4, which is 80, so the final flag is false. The next tap raises it to 6, which
     * is 120, so it sends with true and calls finishCombo.
     */
    @OnClick({R.id.imgCombo, R.id.rlCombo})
    void imgCombo() {
        // Stays 1 if the selected gift is not in the combo list, so the label then shows 1 and
        // nothing is sent.
        long comboTotal = 1;
        for (int i = 0; i < arrGiftCombo.size(); i++) {
            if (giftChoose.id.equals(arrGiftCombo.get(i).id)) {
                arrGiftCombo.get(i).noItem = noItem + arrGiftCombo.get(i).noItem;
                comboTotal = arrGiftCombo.get(i).noItem;
                if ((arrGiftCombo.get(i).buyPrice * arrGiftCombo.get(i).noItem) >= 100) {
                    giftShopPresenter.sendGiftInRecording(mContext, song.owner.facebookId, giftChoose.id, noItem, liveRoom.id, MainActivity.mainUser.totalIcoin, comboTotal, true, comboId);
                    finishCombo();
                    return;
                } else {
                    giftShopPresenter.sendGiftInRecording(mContext, song.owner.facebookId, giftChoose.id, noItem, liveRoom.id, MainActivity.mainUser.totalIcoin, comboTotal, false, comboId);
                }
            }
        }
        // Updates the count label and restarts the six-second window so the combo stays open while
        // the user keeps tapping.
        tvCombo.setText(String.format(ResUtils.getString(mContext, R.string.main_user_gift_noitem), comboTotal));
        startTimerCombo();
    }

    /**
     * Ends any open combo before leaving. It opens the wallet only for a Facebook-linked user and
     * otherwise offers the Facebook connect dialog.
     */
    @OnClick(R.id.rlXu)
    void rlXu() {
        sendGift.setEnabled(true);
        finishCombo();
        if (MainActivity.mainUser.facebookId != null) {
            Intent intent = new Intent(mContext, WalletAcitivty.class);
            mContext.startActivity(intent);
        } else {
            FacebookConnectDialog connectDialog = new FacebookConnectDialog(mContext);
            connectDialog.show();
        }
    }

    /**
     * Tapping the background closes the combo, which also hides the gift shop through the host
     * activity, and re-enables the send button.
     */
    @OnClick(R.id.rootView)
    void rootView() {
        finishCombo();
        sendGift.setEnabled(true);
    }

    @Override
    public void initFragment() {
        // Binds the view first so the presenter's callbacks reach this fragment. mContext is later
        // cast to ChatRoomActivity, so this fragment has to be hosted there.
        giftShopPresenter.setView(this);
        mContext = getActivity();
        rlPackage.setVisibility(View.GONE);
        // The spinner order 1, 2, 5, 10 must match the position checks in onItemSelected below.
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                if (position == 0) {
                    noItem = 1;
                }
                if (position == 1) {
                    noItem = 2;
                }
                if (position == 2) {
                    noItem = 5;
                }
                if (position == 3) {
                    noItem = 10;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Level progress uses a maximum of ceil(100 × 1.5^(level−1)). Example: level 3 gives
        // ceil(225) = 225. The score is read by parsing its string form.
        if (MainActivity.mainUser.level != null) {
            myLevel.setText(String.format(getString(R.string.dialog_level_levelup), "" + MainActivity.mainUser.level));
            int number = (int) Math.ceil(100 * Math.pow(1.5, MainActivity.mainUser.level - 1d));
            progressLevel.setMax(number);
            if (MainActivity.mainUser.totalScore != null) {
                progressLevel.setProgress(Integer.parseInt("" + MainActivity.mainUser.totalScore));
            }
        } else {
            myLevel.setText(String.format(getString(R.string.dialog_level_levelup), "1"));
            // Math.pow(2, 0) is 1, so a user without a level gets a maximum of 100 and no
            // progress.
            int number = (int) ((100) * Math.pow(2, 0));
            progressLevel.setMax(number);
            progressLevel.setProgress(Integer.parseInt("" + 0));
        }
        bounce = AnimationUtils.loadAnimation(mContext, R.anim.combo);
        Animation bounce_down = AnimationUtils.loadAnimation(mContext, R.anim.combo_down);
        // The bounce and bounce_down animations start each other when they end, forming a loop.
        // The loop continues only while comboId is non-null, so clearing comboId stops it after
        // the current half, and clearAnimation stops it at once.
        bounce.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (comboId != null) {
                    rlCombo.startAnimation(bounce_down);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bounce_down.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (comboId != null) {
                    rlCombo.startAnimation(bounce);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // loadAllGifts hides the pager, and showProgress and loadAdapter treat that hidden pager
        // as "not built yet". setValueXu with a null song resets the combo state, and sends are
        // refused until the host passes a song.
        loadAllGifts();
        setValueXu(null, liveRoom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giftshop;
    }


    /**
     * Called by the host to set the recipient song and the room. It also refreshes the balance
     * label and resets any combo UI and state without sending anything.
     */
    public void setValueXu(Song song, LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        this.song = song;
        sendGift.setEnabled(true);
        valueXu.setText(String.valueOf(MainActivity.mainUser.totalIcoin));
        rlSendGift.setVisibility(View.VISIBLE);
        rlCombo.clearAnimation();
        rlCombo.setVisibility(View.GONE);
        arrGiftCombo.clear();
        comboId = null;
    }

    /**
     * The pager's GONE visibility acts as the "catalog not shown yet" flag for showProgress and
     * loadAdapter.
     */
    private void loadAllGifts() {
        viewPager.setVisibility(View.GONE);
        indicatorView.setVisibility(View.GONE);
        giftShopPresenter.getAllGifts(mContext);
    }

    @Override
    public void getAllGiftsSuccess(GetAllGiftsResponse response) {
        if (response != null) {
            gifts = response.gifts;
            if (gifts.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loading spinner only while the pager is still hidden, so later presenter work does
     * not cover an already-built catalog.
     */
    public void showProgress() {
        if (viewPager.getVisibility() == View.GONE) {
            processLoadGift.setVisibility(View.VISIBLE);
        } else {
            processLoadGift.setVisibility(View.GONE);
        }
    }

    public void hideProgress() {
        processLoadGift.setVisibility(View.GONE);
    }

    /**
     * Builds the pager once, while it is still hidden; later calls only hide the progress bar. Any
     * exception during setup is caught and also just hides the progress bar.
     */
    public void loadAdapter() {
        try {
            if (viewPager.getVisibility() == View.GONE) {
                if (gifts.size() > 0 && giftChoose == null) {
                    giftChoose = gifts.get(0);
                }
                expGift.setText(String.format(getString(R.string.gift_exp), "" + giftChoose.score));
                viewPager.setVisibility(View.VISIBLE);
                indicatorView.setVisibility(View.VISIBLE);
                adapter = new GiftsShopAdapter(this, gifts);
                // The page-change callback is registered before the adapter is set, so it also
                // sees the first page selection.
                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // createFragment returns the stored page instance, so both calls here
                        // reach the same fragment. The first call refreshes it with the current
                        // selection and the second attaches the click listener.
                        GiftsFragment fragment = (GiftsFragment) adapter.createFragment(position);
                        fragment.refresh(mContext, position, gifts, giftChoose);
                        ((GiftsFragment) adapter.createFragment(position)).setCustomObjectListener(new GiftsFragment.OnlineListener() {
                            @Override
                            public void onClick(Gift giftfChoose) {
                                // This tests the previously selected gift. Switching away from a
                                // COMBO gift cancels the timer and resets the combo UI and state
                                // without sending a final batch.
                                if (!giftfChoose.id.equals(giftChoose.id) && giftChoose.type.equals("COMBO")) {
                                    cancleTimer();
                                    rlSendGift.setVisibility(View.VISIBLE);
                                    rlCombo.clearAnimation();
                                    rlCombo.setVisibility(View.GONE);
                                    arrGiftCombo.clear();
                                    comboId = null;
                                }
                                giftChoose = giftfChoose;
                                expGift.setText(String.format(getString(R.string.gift_exp), "" + giftChoose.score));
                            }
                        });
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Rounds up to whole pages of eight. Example: 17 gifts give 17/8 = 2 with
                        // a remainder, so 3 pages, while 16 gifts give exactly 2. This matches
                        // getItemCount, so the adapter reports as many pages as are added here.
                        if (gifts.size() % 8 == 0) {
                            count = gifts.size() / 8;
                        } else {
                            count = (gifts.size() / 8) + 1;
                        }
                        for (int i = 0; i < count; i++) {
                            GiftsFragment fragment = new GiftsFragment(mContext, i, gifts, giftChoose, 1);
                            adapter.addFragment(fragment);
                        }
                        ((ChatRoomActivity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                viewPager.setAdapter(adapter);
                                // The empty tab configurer leaves the tabs unlabeled, one per
                                // page, acting as a page indicator.
                                new TabLayoutMediator(indicatorView, viewPager, (tab, position) -> {
                                }).attach();
                                int position = viewPager.getCurrentItem();
                                viewPager.setCurrentItem(position);
                                // Keeps every page alive offscreen, so the instances stored in the
                                // adapter stay the ones shown.
                                viewPager.setOffscreenPageLimit(count);
                                hideProgress();
                            }
                        });
                    }
                }).start();
            } else {
                hideProgress();
            }
        } catch (Exception e) {
            hideProgress();
        }
    }


    /**
     * Needs a song as the recipient. A COMBO gift opens a session: a fresh UUID comboId, the combo
     * button swapped in for the send button, the animation loop started and the timer started. It
     * then sends the first batch with a running total of noItem and the final flag false. Any
     * other gift disables the button, shows a spinner, hides the shop and sends once with no combo
     * values. The success and failure callbacks re-enable the button.
     */
    private void sendGiftInRecording() {
        try {
            if (song != null) {
                if (giftChoose.type.equals("COMBO")) {
                    comboId = UUID.randomUUID().toString();
                    rlSendGift.setVisibility(View.INVISIBLE);
                    rlCombo.setVisibility(View.VISIBLE);
                    rlCombo.startAnimation(bounce);
                    startTimerCombo();
                    tvCombo.setText(String.format(ResUtils.getString(mContext, R.string.main_user_gift_noitem), noItem));
                    giftChoose.noItem = noItem;
                    // Keeps a single entry per gift, so imgCombo updates one running total.
                    if (!arrGiftCombo.contains(giftChoose)) {
                        arrGiftCombo.add(giftChoose);
                    }
                    giftShopPresenter.sendGiftInRecording(mContext, song.owner.facebookId, giftChoose.id, noItem, liveRoom.id, MainActivity.mainUser.totalIcoin, noItem, false, comboId);
                } else {
                    rlSendGift.setBackgroundResource(R.drawable.round_spiner_gift);
                    processSendGift.setVisibility(View.VISIBLE);
                    sendGift.setEnabled(false);
                    ((ChatRoomActivity) mContext).hideGiftShop();
                    giftShopPresenter.sendGiftInRecording(mContext, song.owner.facebookId, giftChoose.id, noItem, liveRoom.id, MainActivity.mainUser.totalIcoin, null, false, null);
                }
            } else {
                // With no song there is no recipient, so the send UI is restored and a message is
                // shown.
                comboId = null;
                sendGift.setEnabled(true);
                rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
                processSendGift.setVisibility(View.GONE);
                Utils.displayMessage(mContext, R.string.room_no_one);
            }
        } catch (Exception e) {
            // Any exception while preparing or sending restores the button and shows the same
            // message as the no-song case.
            sendGift.setEnabled(true);
            rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
            processSendGift.setVisibility(View.GONE);
            Utils.displayMessage(mContext, R.string.room_no_one);
        }
    }

    /**
     * Six-second window with one-second ticks. Each tick adds 1000 to the bar's progress toward
     * its maximum of 6000. The old timer is cancelled first, so a restart from imgCombo never
     * leaves two timers running. When the window runs out, finishCombo closes the combo.
     */
    private void startTimerCombo() {
        timeProgress = 0;
        progressBarCombo.setMax(6000);
        cancleTimer();
        countDownTimer = new CountDownTimer(6000, 1000) {
            public void onTick(long millisUntilFinished) {
                progressBarCombo.setProgress(timeProgress += 1000);
            }

            public void onFinish() {
                finishCombo();
            }
        };
        countDownTimer.start();
    }


    /**
     * Nulls the field after cancelling, so repeated calls do nothing.
     */
    private void cancleTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Restores the send button, stops the animation loop by clearing comboId, empties the combo
     * list, stops the timer and hides the gift shop in ChatRoomActivity.
     */
    private void finishCombo() {
        rlSendGift.setVisibility(View.VISIBLE);
        rlCombo.clearAnimation();
        rlCombo.setVisibility(View.GONE);
        arrGiftCombo.clear();
        comboId = null;
        cancleTimer();
        ((ChatRoomActivity) mContext).hideGiftShop();
    }

    @Override
    public void sendGiftInRecordingSuccess(SendGiftInRecordingResponse response, Long currentIcoin) {
        sendGift.setEnabled(true);
        rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
        processSendGift.setVisibility(View.GONE);
        if (response != null) {
            if ("OK".compareTo(response.status) == 0) {
                // Subtracts buyPrice times noItem from the balance passed back.
                // Example: 500 minus 2 items at a price of 20 gives 460. The new balance is also stored in
                // shared preferences.
                long useTotalIcoin = (currentIcoin - giftChoose.buyPrice * noItem);
                valueXu.setText(String.valueOf(useTotalIcoin));
                MainActivity.mainUser.totalIcoin = useTotalIcoin;
                SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
                // Only gifts typed "ANIMATED" trigger the host's full-screen animation.
                if (giftChoose.type != null && giftChoose.type.equals("ANIMATED")) {
                    ((ChatRoomActivity) mContext).showGiftAnimation(giftChoose);
                }
            } else if (response.status.compareTo("NOTENOUGH") == 0) {
                // For NOTENOUGH, confirming the dialog leads to the wallet or to Facebook connect,
                // the same as tapping the balance. Any other status shows the server's message.
                StandardDialog standardDialog = new StandardDialog(mContext, getString(R.string.msg_error_buy_gift_not_enough_icoin));
                standardDialog.setConfirmClickListener(() -> {
                    if (MainActivity.mainUser.facebookId != null) {
                        Intent intent = new Intent(mContext, WalletAcitivty.class);
                        mContext.startActivity(intent);
                    } else {
                        FacebookConnectDialog connectDialog = new FacebookConnectDialog(mContext);
                        connectDialog.show();
                    }
                });
            } else {
                Utils.displayMessage(mContext, response.message);
            }
        }
    }

    @Override
    public void sendGiftInRecordingFailed() {
        sendGift.setEnabled(true);
        rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
        processSendGift.setVisibility(View.GONE);

    }

    /**
     * Pager adapter that serves prebuilt page fragments in the order they were added, instead of
     * creating them on demand. Its page count comes from the gift list, at eight per page, and
     * must match the number of fragments added.
     */
    public class GiftsShopAdapter extends FragmentStateAdapter {
        /**
         * Refers to the list given at construction, which is the fragment's gifts at that moment.
         * It is used only for the page count.
         */
        ArrayList<Gift> moviesList;
        private ArrayList<Fragment> arrayList = new ArrayList<>();

        public GiftsShopAdapter(@NonNull Fragment fragment, ArrayList<Gift> moviesList) {
            super(fragment);
            this.moviesList = moviesList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return arrayList.get(position);
        }

        public void addFragment(Fragment fragment) {
            arrayList.add(fragment);
        }

        @Override
        public int getItemCount() {
            return moviesList.size() % 8 == 0 ? (moviesList.size() / 8) : (moviesList.size() / 8) + 1;
        }
    }
}
