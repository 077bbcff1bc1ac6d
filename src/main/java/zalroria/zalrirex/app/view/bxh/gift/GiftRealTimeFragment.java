/*
 * Gift shop panel used inside RankActivity. initFragment connects the presenter, fills the
 * quantity spinner, shows the user's level progress and coin balance, and asks the presenter for
 * all gifts. getAllGiftsSuccess stores the returned list. When loadAdapter is called, it builds
 * one page per eight gifts on a background thread, then attaches them to the ViewPager2 and a dot
 * indicator on the UI thread. Tapping a gift changes giftChoose. sendGift sends giftChoose, the
 * quantity noItem and the recording given by setRecording through the presenter, and the success
 * or failure callback re-enables the button. The context is cast to RankActivity, so the fragment
 * only works inside that activity.
 */
package zalroria.zalrirex.app.view.bxh.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.adapter.GiftsFragment;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.bxh.RankActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;

public class GiftRealTimeFragment extends BaseFragment implements GiftRealTimeView {
    /**
     * The gift to send. loadAdapter sets it to the first gift when the list is non-empty and
     * nothing is chosen yet. Tapping a gift on a page replaces it.
     */
    Gift giftChoose;
    @Inject
    GiftRealTimePresenter giftShopPresenter;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.rlSendGift)
    RelativeLayout rlSendGift;
    @BindView(R.id.rlXu)
    RelativeLayout rlXu;
    @BindView(R.id.spinnerPackage)
    Spinner spinnerPackage;
    @BindView(R.id.indicatorView)
    TabLayout indicatorView;
    @BindView(R.id.processLoadGift)
    ProgressBar processLoadGift;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.progressLevel)
    ProgressBar progressLevel;
    @BindView(R.id.valueXu)
    TextView valueXu;
    @BindView(R.id.myLevel)
    TextView myLevel;
    @BindView(R.id.nextLevel)
    TextView nextLevel;
    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;
    @BindView(R.id.processSendGift)
    ProgressBar processSendGift;
    @BindView(R.id.expGift)
    TextView expGift;
    @BindView(R.id.sendGift)
    Button sendGift;
    /**
     * Replaced as a whole by getAllGiftsSuccess. It starts empty, so building pages before gifts
     * arrive gives zero pages.
     */
    ArrayList<Gift> gifts = new ArrayList<>();
    /**
     * Quantity sent per gift. It starts at 1 to match spinner position 0.
     */
    long noItem = 1;
    ArrayAdapter<String> dataAdapterPackage;
    List<String> categoriesPackage;
    Recording recording;
    private Context mContext;
    GiftsShopAdapter adapter;
    /**
     * Page count. It is written on the background thread in loadAdapter and read afterwards in the
     * runnable posted to the UI thread.
     */
    int count = 1;

    @Override
    public void initFragment() {
        // The view must be set before getAllGifts below so the presenter's callbacks reach this
        // fragment.
        giftShopPresenter.setView(this);
        mContext = getActivity();

        categoriesPackage = new ArrayList<>();
        // The label order must match the position-to-quantity mapping in onItemSelected.
        categoriesPackage.add("1");
        categoriesPackage.add("2");
        categoriesPackage.add("5");
        categoriesPackage.add("10");
        dataAdapterPackage = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, categoriesPackage);
        dataAdapterPackage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tvErrorText1.setText(R.string.msg_empty_no_gift);
        spinnerPackage.setAdapter(dataAdapterPackage);
        spinnerPackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                // Positions 0 to 3 map to 1, 2, 5 and 10, the same as the labels. Any other
                // position leaves noItem unchanged.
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
        // Any exception is swallowed, for example a null mainUser or a totalScore that does not
        // parse as an int. The level views then keep whatever they already showed.
        try {
            if (MainActivity.mainUser.level != null) {
                myLevel.setText(String.format(getString(R.string.dialog_level_levelup), "" + MainActivity.mainUser.level));
                // The bar's max is ceil(100·1.5^(level−1)). Level 1 gives 100, level 3 gives 225,
                // and level 4 gives ceil(337.5) = 338.
                int maxProgress = (int) Math.ceil((100 * Math.pow(1.5, MainActivity.mainUser.level - 1)));
                progressLevel.setMax(maxProgress);
                if (MainActivity.mainUser.totalScore != null) {
                    // The score goes through a string and Integer.parseInt, so it must fit in an
                    // int. Otherwise the catch below absorbs the failure.
                    progressLevel.setProgress(Integer.parseInt("" + MainActivity.mainUser.totalScore));
                }
            } else {
                myLevel.setText(String.format(getString(R.string.dialog_level_levelup), "1"));
                // Without a level, the bar's max is 100·2⁰ = 100 and progress is 0.
                int maxProgress = (int) (100 * Math.pow(2, 0));
                progressLevel.setMax(maxProgress);
                progressLevel.setProgress(Integer.parseInt("0"));
            }
        } catch (Exception e) {
        }
        loadAllGifts();
        setValueXu();
    }

    @OnClick(R.id.nextLevel)
    void nextLevel() {
        Intent intent = new Intent(mContext, LevelAcitivty.class);
        Bundle bundle = new Bundle();
        // The whole current user is passed to the level screen as a Serializable under the key
        // "user".
        bundle.putSerializable("user", MainActivity.mainUser);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.sendGift)
    void sendGift() {
        // The sending background and spinner stay visible until sendGiftInRecordingSuccess or
        // sendGiftInRecordingFailed restores them.
        rlSendGift.setBackgroundResource(R.drawable.round_spiner_gift);
        processSendGift.setVisibility(View.VISIBLE);
        sendGiftInRecording();
    }

    @OnClick(R.id.rlXu)
    void rlXu() {
        // Re-enabled so a send left disabled does not carry over after the user leaves for the
        // wallet.
        sendGift.setEnabled(true);
        ((RankActivity) mContext).hideGiftShop();
        // The wallet opens only for users with a facebookId. Everyone else is asked to connect
        // first.
        if (MainActivity.mainUser.facebookId != null) {
            Intent intent = new Intent(mContext, WalletAcitivty.class);
            mContext.startActivity(intent);
        } else {
            FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(mContext);
            facebookConnectDialog.show();
        }
    }


    @OnClick(R.id.rootView)
    void rootView() {
        ((RankActivity) mContext).hideGiftShop();
        sendGift.setEnabled(true);
    }

    public void setValueXu(){
        sendGift.setEnabled(true);
        valueXu.setText(String.valueOf(MainActivity.mainUser.totalIcoin));
    }

    private void loadAllGifts() {
        // Hiding the pager is what tells loadAdapter to build the pages, and it makes showProgress
        // show the loading spinner.
        viewPager.setVisibility(View.GONE);
        indicatorView.setVisibility(View.GONE);
        giftShopPresenter.getAllGifts(mContext);
    }

    public void showProgress() {
        // The loading spinner shows only while the pager is still hidden, that is, before the gift
        // pages are built.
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
        // A null response keeps the previous list. An empty list shows the empty view instead.
        if (response != null) {
            gifts = response.gifts;
            if (gifts.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    public void setRecording(Recording recording) {
        this.recording = recording;
    }

    public void loadAdapter() {
        // The pager's visibility works as a one-time guard. Only the first call builds the
        // adapter; later calls just hide the spinner.
        if (viewPager.getVisibility() == View.GONE) {
            if (gifts.size() > 0 && giftChoose == null) {
                giftChoose = gifts.get(0);
            }
            if (giftChoose != null) {
                expGift.setText(String.format(getString(R.string.gift_exp), "" + giftChoose.score));
            }
            viewPager.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(View.VISIBLE);
            // The adapter holds the same list object as gifts, so its getItemCount follows that
            // list.
            adapter = new GiftsShopAdapter(this, gifts);
            // On each page change, the stored fragment for that position is refreshed with the
            // current choice, and its listener is replaced. A tap then updates giftChoose and the
            // experience text.
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    ((GiftsFragment) adapter.createFragment(position)).refresh(mContext, position, gifts, giftChoose);
                    ((GiftsFragment) adapter.createFragment(position)).setCustomObjectListener(new GiftsFragment.OnlineListener() {
                        @Override
                        public void onClick(Gift gift) {
                            giftChoose = gift;
                            expGift.setText(String.format(getString(R.string.gift_exp), "" + giftChoose.score));
                        }
                    });
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
            // Page fragments are created off the UI thread. The adapter is attached only in the
            // runnable posted back to the UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // one page per 8 gifts
                    if (gifts.size() % 8 == 0) {
                        count = gifts.size() / 8;
                    } else {
                        count = gifts.size() / 8 + 1;
                    }
                    for (int i = 0; i < count; i++) {
                        GiftsFragment fragment = new GiftsFragment(mContext, i, gifts, giftChoose, GiftsFragment.PLAYER);

                        adapter.addFragment(fragment);
                    }
                    ((RankActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter is attached only after every fragment is added, so
                            // createFragment has an entry for each position getItemCount reports.
                            viewPager.setAdapter(adapter);
                            // The empty configurator leaves every tab unlabelled, so the indicator
                            // shows one plain tab per page.
                            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(indicatorView,
                                    viewPager, (tab, tabPosition) -> {

                            });
                            tabLayoutMediator.attach();
                            int currentItemPosition = viewPager.getCurrentItem();
                            viewPager.setCurrentItem(currentItemPosition);
                            // Keeps every page alive. setOffscreenPageLimit accepts only 1 or more
                            // (or its default constant), so an empty list still passes 1.
                            viewPager.setOffscreenPageLimit(Math.max(count, 1));
                            hideProgress();
                        }
                    });
                }
            });
            thread.start();
        } else {
            hideProgress();
        }
    }


    private void sendGiftInRecording() {
        // Stays disabled until a callback or the catch block below re-enables it, which blocks
        // repeat sends.
        sendGift.setEnabled(false);
        try {
            // A null recording, song or giftChoose throws here or below. That lands in the catch,
            // which shows the resend error and resets the button.
            Log.e("sssss sendGift", recording.song.songName);
            Log.e("sssss sendGift", recording._id + "");

            if (recording.owner != null) {
                giftShopPresenter.sendGiftInRecording(mContext, recording.owner.facebookId, giftChoose.id, noItem, recording.recordingId, 0L, MainActivity.mainUser.totalIcoin);
            } else {
                Utils.displayMessage(mContext, R.string.msg_error_send_gift_but_user_no_login);
                // No request was sent, so the button state is reset right away.
                sendGiftInRecordingFailed();
            }
        } catch (Exception e) {
            Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_resend_gift));
            Utils.handleException(e);
            sendGiftInRecordingFailed();
        }
    }

    @Override
    public void sendGiftInRecordingSuccess(SendGiftInRecordingResponse response, Long iCon) {
        sendGift.setEnabled(true);
        rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
        processSendGift.setVisibility(View.GONE);
        if (response != null) {
            if ("OK".compareTo(response.status) == 0) {
                // The balance shown is the passed-in amount minus buyPrice times the quantity, for
                // example 500 − 2·20 = 460.
                iCon = iCon - giftChoose.buyPrice * noItem;
                valueXu.setText(String.valueOf(iCon));
                ((RankActivity) mContext).hideGiftShop();
            } else if (response.status.compareTo("NOTENOUGH") == 0) {
                StandardDialog standardDialog = new StandardDialog(mContext, mContext.getString(R.string.msg_error_buy_gift_not_enough_icoin));
                standardDialog.setConfirmClickListener(() -> {
                    ((RankActivity) mContext).hideGiftShop();
                    if (MainActivity.mainUser.facebookId != null) {
                        Intent intent = new Intent(mContext, WalletAcitivty.class);
                        mContext.startActivity(intent);
                    } else {
                        FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(mContext);
                        facebookConnectDialog.show();
                    }
                });
            } else {
                // Any other status shows the server's message as it was sent.
                Utils.displayMessage(mContext, response.message);
            }
        }
    }

    @Override
    public void sendGiftInRecordingFailed() {
        // Undoes what sendGift set up: the button is enabled, the normal background is back and
        // the spinner is hidden.
        sendGift.setEnabled(true);
        rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
        processSendGift.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giftshop;
    }

    /**
     * Serves fragments that were built ahead of time. createFragment returns the stored instance
     * for a position instead of making a new one, so onPageSelected can reach that same page.
     */
    public class GiftsShopAdapter extends FragmentStateAdapter {
        ArrayList<Gift> moviesList;
        private ArrayList<Fragment> arrayList;

        public GiftsShopAdapter(Fragment fragmentActivity, ArrayList<Gift> moviesList) {
            super(fragmentActivity);
            arrayList = new ArrayList<>();
            this.moviesList = moviesList;
        }

        @Override
        @NonNull
        public Fragment createFragment(int position) {
            return arrayList.get(position);
        }

        public void addFragment(Fragment fragment) {
            arrayList.add(fragment);
        }

        @Override
        public int getItemCount() {
            // Same ceil(size / 8) as loadAdapter, so 9 gifts give 2 pages. It must equal the
            // number of fragments added, or createFragment goes out of range.
            int count = moviesList.size() % 8 == 0 ? moviesList.size() / 8 : moviesList.size() / 8 + 1;

            return count;
        }
    }
}
