/*
 * Runs a ranking screen with two pages (past results and real-time), a countdown to a daily expiry
 * hour read from Firebase, a gift-shop panel and a contest-rules dialog. initActivity registers a
 * receiver that refreshes the past-results table, reads the expiry hour and then the server clock
 * offset once each to set timeExpired and timeTemp, builds the pager and adds the gift fragment.
 * Selecting the real-time page, by swipe or by button, starts the countdown from timeExpired and
 * offset, and selecting the past page cancels it. When the countdown finishes, showResult scans
 * the real-time top list for the signed-in user and shows at most one dialog per activity
 * instance. onDestroy unregisters the receiver and cancels the timer.
 */
package zalroria.zalrirex.app.view.bxh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import zalroria.zalrirex.app.view.bxh.gift.GiftRealTimeFragment;
import zalroria.zalrirex.app.view.bxh.pass.RankPassFragment;
import zalroria.zalrirex.app.view.bxh.realtime.RankRealtimeFragment;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.MyRecordingOnTopDialog;
import zalroria.zalrirex.app.view.dialog.TopRecordingDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.ContestRules;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.TextContestRule;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class RankActivity extends HasFragmentInjectorActivity {

    /**
     * Countdown shown on the real-time page; null whenever no countdown runs, because passView,
     * the zero branch of startTimer and onDestroy all cancel it and clear it.
     */
    CountDownTimer countDownTimer;

    @Override
    public void initActivity() {

        name.setText(ResUtils.getString(this, R.string.contest_top_recordings));

        // The receiver is kept in a field so onDestroy can unregister the same instance; every
        // "PLAYSTOPCHANGE" broadcast refreshes the past-results table.
        br = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("PLAYSTOPCHANGE");
        registerReceiver(br, filter);

        // Reads the expiry hour under top100Recording; the listener removes itself after the first
        // value, so this runs once per activity.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("ikara/top100Recording").child("timeExpired");
        ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshotHour) {
                // The server offset is requested only after the hour arrives, because both are
                // needed to compute the expiry instant; this listener also removes itself after
                // one value.
                DatabaseReference refTime = FirebaseDatabase.getInstance().getReference("/.info/serverTimeOffset");
                refTime.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // offset is server time minus device time in milliseconds; startTimer and
                        // showResult reuse it to estimate server time.
                        offset = snapshot.getValue(Long.class);
                        long estimatedServerTimeMs = new Date().getTime() + offset;

                        int hour = dataSnapshotHour.getValue(Integer.class);

                        Date date = new Date(estimatedServerTimeMs);
                        // Date.setHours works in the device zone, so the stored hour is shifted by
                        // the local UTC offset, and values of 24 or more roll into the next day;
                        // for example hour 17 on a UTC+7 device becomes setHours(24), which is
                        // 00:00 local on the following day.
                        date.setHours(hour + getCurrentTimezoneOffset());
                        date.setMinutes(0);
                        date.setSeconds(0);

                        // timeTemp keeps the target before the adjustment below so showResult can
                        // tell how far the original target lies in the past.
                        timeExpired = date.getTime();
                        timeTemp = date.getTime();
                        // A target already passed by under 30 minutes sets timeExpired to 0,
                        // meaning no countdown; an older one moves to the same hour the next day.
                        // Example: 10 minutes past gives 0, 2 hours past gives a target 22 hours
                        // ahead.
                        if (timeExpired - estimatedServerTimeMs < 0) {
                            if (timeExpired - estimatedServerTimeMs > -30 * 60 * 1000) {
                                timeExpired = 0;
                            } else {
                                timeExpired += 24 * 60 * 60 * 1000;
                            }
                        }
                        refTime.removeEventListener(this);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // Page 0 holds RankPassFragment and page 1 RankRealtimeFragment; refreshTableView and
        // showResult cast by these positions.
        setupViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping routes through the same methods as the buttons, so the button styles,
                // the countdown row and the timer always match the page shown.
                switch (position) {
                    case 0:
                        passView();
                        break;
                    case 1:
                        realTimeView();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // The gift fragment lives in the rlAddGiftShop container, which showGiftShop and
        // hideGiftShop show or hide; commitAllowingStateLoss lets the commit go ahead even after
        // the activity state has been saved.
        giftRealTimeFragment = new GiftRealTimeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rlAddGiftShop, giftRealTimeFragment);
        transaction.commitAllowingStateLoss();
    }
    /**
     * Local UTC offset at the current instant, DST included, truncated to whole hours. The sign is
     * kept, so UTC+7 returns 7 and UTC-7 returns -7.
     */
    public static int getCurrentTimezoneOffset() {

        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        // Integer division truncates toward zero, so UTC+5:30 gives 5 and UTC-3:30 gives -3.
        return offsetInMillis / 3600000;
    }
    @Override
    public int getLayoutId() {
        return R.layout.bxh_view;
    }

    BroadcastReceiver br;
    @BindView(R.id.tvHour1)
    TextView tvHour1;
    @BindView(R.id.tvHour2)
    TextView tvHour2;
    @BindView(R.id.tvMinute1)
    TextView tvMinute1;
    @BindView(R.id.tvMinute2)
    TextView tvMinute2;
    @BindView(R.id.tvSecond1)
    TextView tvSecond1;
    @BindView(R.id.tvSecond2)
    TextView tvSecond2;
    /**
     * Countdown target in estimated server time, in milliseconds; 0 means no countdown runs.
     */
    long timeExpired = 0;
    /**
     * Target for the current day before the 24-hour shift or the zeroing, used by showResult.
     */
    long timeTemp = 0;
    GiftRealTimeFragment giftRealTimeFragment;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btnPass)
    TextView btnPass;
    @BindView(R.id.btnRealTime)
    TextView btnRealTime;
    @BindView(R.id.lnTimeExpired)
    LinearLayout lnTimeExpired;
    @BindView(R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;
    @BindView(R.id.name)
    TextView name;
    /**
     * Stays 0, so plain device time is used, until Firebase returns the server offset.
     */
    long offset = 0;
    /**
     * Set by the first dialog showResult opens, which stops any further result dialog for this
     * activity instance.
     */
    boolean isShow = false;

    /**
     * Only a user with a facebookId sees the gift shop; otherwise a Facebook connect dialog opens
     * instead. The fragment gets the recording and shows progress at once, then loads its coin
     * value and adapter on the main thread 500 ms later.
     */
    public void showGiftShop(Recording recording) {

        if (MainActivity.mainUser.facebookId != null) {
            rlAddGiftShop.setVisibility(View.VISIBLE);
            if (giftRealTimeFragment != null) {
                giftRealTimeFragment.setRecording(recording);
                giftRealTimeFragment.showProgress();
            }
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (giftRealTimeFragment != null) {
                        giftRealTimeFragment.setValueXu();
                        giftRealTimeFragment.loadAdapter();
                    }
                }
            }, 500);
        } else {
            new FacebookConnectDialog(RankActivity.this).show();
        }
    }

    public void hideGiftShop() {
        rlAddGiftShop.setVisibility(View.GONE);
    }

    /**
     * Casts page 0 to RankPassFragment; the adapter returns the same instance created in
     * setupViewPager.
     */
    public void refreshTableView() {
        ((RankPassFragment) ((FragmentStatePagerAdapter) viewPager.getAdapter()).getItem(0)).refreshTableView();
    }

    @OnClick({R.id.imgPlayOnline, R.id.btnPlayOnline})
    void imgPlayOnline() {
        // Opens the player with a chat room for the recording the shared player currently holds.
        Utils.showPlayerWithChatRoom(RankActivity.this, MainActivity.zalrirexPlayer.currentRecording);
    }

    /**
     * The dialog is shown before its child views are looked up, and every rule row is appended
     * below the header inside lnContest.
     */
    @OnClick({R.id.btnRule, R.id.btnRule2})
    void btnRule() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewContent = inflater.inflate(R.layout.header_detail_rule_bxh, null);

        ViewHolder holdercontent = new ViewHolder(viewContent);

        final DialogPlus dialogContest = DialogPlus.newDialog(this)
                .setContentHolder(holdercontent)
                .create();
        dialogContest.show();

        LinearLayout lnContest = (LinearLayout) dialogContest.findViewById(R.id.lnContest);
        RelativeLayout lnBack = (RelativeLayout) dialogContest.findViewById(R.id.lnBack);
        TextView name = (TextView) dialogContest.findViewById(R.id.name);

        name.setText(getString(R.string.room_contest_rule));

        Button btnBack = (Button) dialogContest.findViewById(R.id.btnBack);
        lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogContest.dismiss();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogContest.dismiss();
            }
        });
        // With no stored rules the dialog shows only its header. Each non-null gift list adds one
        // row holding its first three gifts at most; later entries are ignored and an empty list
        // yields a row with only its title.
        ContestRules contestRules = SharedPreferencesUtils.getSharedPreferencesUtils().getTopRecordingsRules();
        if (contestRules != null) {
            if (contestRules.gifts_1 != null) {
                View view = LayoutInflater.from(RankActivity.this).inflate(R.layout.item_bxh_gift, null);
                LinearLayout lnTitleGift = view.findViewById(R.id.lnTitleGift);
                // Only the TOP 1 row shows the gift title strip, so it appears once, above the
                // first row.
                lnTitleGift.setVisibility(View.VISIBLE);
                TextView tvTitleTop = view.findViewById(R.id.tvTitleTop);
                TextView tvTitleGift1 = view.findViewById(R.id.tvTitleGift1);
                TextView tvTitleGift2 = view.findViewById(R.id.tvTitleGift2);
                TextView tvTitleGift3 = view.findViewById(R.id.tvTitleGift3);

                ImageView imgTitleGift1 = view.findViewById(R.id.imgTitleGift1);
                ImageView imgTitleGift2 = view.findViewById(R.id.imgTitleGift2);
                ImageView imgTitleGift3 = view.findViewById(R.id.imgTitleGift3);

                tvTitleTop.setText("TOP 1");

                // Each slot is filled only when the list is long enough, so a list of two leaves
                // the third text and image as the layout defines them.
                if (contestRules.gifts_1.size() > 0) {
                    tvTitleGift1.setText(contestRules.gifts_1.get(0).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_1.get(0).imageUrl).into(imgTitleGift1);
                }
                if (contestRules.gifts_1.size() > 1) {
                    tvTitleGift2.setText(contestRules.gifts_1.get(1).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_1.get(1).imageUrl).into(imgTitleGift2);
                }
                if (contestRules.gifts_1.size() > 2) {
                    tvTitleGift3.setText(contestRules.gifts_1.get(2).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_1.get(2).imageUrl).into(imgTitleGift3);
                }
                lnContest.addView(view);
            }

            if (contestRules.gifts_2 != null) {
                View view = LayoutInflater.from(RankActivity.this).inflate(R.layout.item_bxh_gift, null);
                TextView tvTitleTop = view.findViewById(R.id.tvTitleTop);
                TextView tvTitleGift1 = view.findViewById(R.id.tvTitleGift1);
                TextView tvTitleGift2 = view.findViewById(R.id.tvTitleGift2);
                TextView tvTitleGift3 = view.findViewById(R.id.tvTitleGift3);

                ImageView imgTitleGift1 = view.findViewById(R.id.imgTitleGift1);
                ImageView imgTitleGift2 = view.findViewById(R.id.imgTitleGift2);
                ImageView imgTitleGift3 = view.findViewById(R.id.imgTitleGift3);

                tvTitleTop.setText("TOP 2");

                if (contestRules.gifts_2.size() > 0) {
                    tvTitleGift1.setText(contestRules.gifts_2.get(0).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_2.get(0).imageUrl).into(imgTitleGift1);
                }
                if (contestRules.gifts_2.size() > 1) {
                    tvTitleGift2.setText(contestRules.gifts_2.get(1).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_2.get(1).imageUrl).into(imgTitleGift2);
                }
                if (contestRules.gifts_2.size() > 2) {
                    tvTitleGift3.setText(contestRules.gifts_2.get(2).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_2.get(2).imageUrl).into(imgTitleGift3);
                }
                lnContest.addView(view);
            }

            if (contestRules.gifts_3 != null) {
                View view = LayoutInflater.from(RankActivity.this).inflate(R.layout.item_bxh_gift, null);
                TextView tvTitleTop = view.findViewById(R.id.tvTitleTop);
                TextView tvTitleGift1 = view.findViewById(R.id.tvTitleGift1);
                TextView tvTitleGift2 = view.findViewById(R.id.tvTitleGift2);
                TextView tvTitleGift3 = view.findViewById(R.id.tvTitleGift3);

                ImageView imgTitleGift1 = view.findViewById(R.id.imgTitleGift1);
                ImageView imgTitleGift2 = view.findViewById(R.id.imgTitleGift2);
                ImageView imgTitleGift3 = view.findViewById(R.id.imgTitleGift3);

                tvTitleTop.setText("TOP 3");

                if (contestRules.gifts_3.size() > 0) {
                    tvTitleGift1.setText(contestRules.gifts_3.get(0).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_3.get(0).imageUrl).into(imgTitleGift1);
                }
                if (contestRules.gifts_3.size() > 1) {
                    tvTitleGift2.setText(contestRules.gifts_3.get(1).text);

                    GlideApp.with(RankActivity.this).load(contestRules.gifts_3.get(1).imageUrl).into(imgTitleGift2);
                }
                if (contestRules.gifts_3.size() > 2) {
                    tvTitleGift3.setText(contestRules.gifts_3.get(2).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_3.get(2).imageUrl).into(imgTitleGift3);
                }
                lnContest.addView(view);
            }

            if (contestRules.gifts_4_10 != null) {
                View view = LayoutInflater.from(RankActivity.this).inflate(R.layout.item_bxh_gift, null);
                TextView tvTitleTop = view.findViewById(R.id.tvTitleTop);
                TextView tvTitleGift1 = view.findViewById(R.id.tvTitleGift1);
                TextView tvTitleGift2 = view.findViewById(R.id.tvTitleGift2);
                TextView tvTitleGift3 = view.findViewById(R.id.tvTitleGift3);

                ImageView imgTitleGift1 = view.findViewById(R.id.imgTitleGift1);
                ImageView imgTitleGift2 = view.findViewById(R.id.imgTitleGift2);
                ImageView imgTitleGift3 = view.findViewById(R.id.imgTitleGift3);

                tvTitleTop.setText("TOP 4-10");

                if (contestRules.gifts_4_10.size() > 0) {
                    tvTitleGift1.setText(contestRules.gifts_4_10.get(0).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_4_10.get(0).imageUrl).into(imgTitleGift1);
                }
                if (contestRules.gifts_4_10.size() > 1) {
                    tvTitleGift2.setText(contestRules.gifts_4_10.get(1).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_4_10.get(1).imageUrl).into(imgTitleGift2);
                }
                if (contestRules.gifts_4_10.size() > 2) {
                    tvTitleGift3.setText(contestRules.gifts_4_10.get(2).text);
                    GlideApp.with(RankActivity.this).load(contestRules.gifts_4_10.get(2).imageUrl).into(imgTitleGift3);
                }
                lnContest.addView(view);
            }

            // One title-and-details row per text rule, in list order, after all gift rows.
            if (contestRules.textContestRules != null) {
                for (TextContestRule textContestRules : contestRules.textContestRules) {
                    View view = LayoutInflater.from(RankActivity.this).inflate(R.layout.item_bxh_rule, null);
                    TextView tvRuleTilte = view.findViewById(R.id.tvRuleTilte);
                    TextView tvRuleDes = view.findViewById(R.id.tvRuleDes);
                    tvRuleTilte.setText(textContestRules.title);
                    tvRuleDes.setText(textContestRules.details);
                    lnContest.addView(view);
                }
            }
        }
    }

    @OnClick({R.id.btnBack, R.id.lnBack})
    void btnBack() {
        finish();
    }

    @OnClick(R.id.btnPass)
    void btnPass() {
        passView();
    }

    /**
     * Cancels and clears the countdown, hides its row and restyles both buttons; changing to page
     * 0 with the pager already there fires nothing further.
     */
    private void passView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        lnTimeExpired.setVisibility(View.GONE);
        btnPass.setBackgroundResource(R.drawable.round_button_room_bg_select);
        btnPass.setTextColor(ContextCompat.getColor(RankActivity.this, R.color.room_type_title_select));

        btnRealTime.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
        btnRealTime.setTextColor(ContextCompat.getColor(RankActivity.this, R.color.room_type_title_not_select));
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.btnRealTime)
    void btnRealTime() {
        realTimeView();
    }

    /**
     * startTimer runs first; when timeExpired is 0 it only cancels, so the countdown row shows
     * whatever digits it last held or the layout defaults.
     */
    private void realTimeView() {
        startTimer();
        lnTimeExpired.setVisibility(View.VISIBLE);
        btnPass.setBackgroundResource(R.drawable.round_button_room_bg_deselect);
        btnPass.setTextColor(ContextCompat.getColor(RankActivity.this, R.color.room_type_title_not_select));

        btnRealTime.setBackgroundResource(R.drawable.round_button_room_bg_select);
        btnRealTime.setTextColor(ContextCompat.getColor(RankActivity.this, R.color.room_type_title_select));
        viewPager.setCurrentItem(1);
    }

    /**
     * Called when the countdown finishes. It goes on only if the original target lies no more than
     * 30 minutes in the past: a countdown that ends at the target gives about 0 and proceeds,
     * while one shifted a day ahead from a target 2 hours past ends with timeTemp about 24 hours
     * old and shows nothing.
     */
    private void showResult() {
        long estimatedServerTimeMs = new Date().getTime() + offset;

        long milisTempS = timeTemp - estimatedServerTimeMs;
        if (milisTempS > -(1000 * 60 * 30)) {
            RankRealtimeFragment frag = (RankRealtimeFragment) ((FragmentStatePagerAdapter) viewPager.getAdapter()).getItem(1);
            boolean isFinded = false;
            // With a null list nothing is shown and isShow stays false, so a later finish can
            // still show a dialog.
            ArrayList<Recording> recordings = frag.getArrayTop100();
            if (recordings != null) {
                for (int i = 0; i < recordings.size(); i++) {
                    Recording recordingObj = recordings.get(i);
                    // The user is matched by the owner's facebookId; the first match wins, and its
                    // rank is the list index plus one.
                    if (MainActivity.mainUser != null && MainActivity.mainUser.facebookId != null && MainActivity.mainUser.facebookId.equals(recordingObj.owner.facebookId)) {
                        if (!isShow) {
                            isShow = true;
                            new MyRecordingOnTopDialog(this, i + 1, recordingObj).show();
                        }
                        isFinded = true;
                        break;
                    }
                }
                // When the user is absent from the list, the whole top list is shown instead;
                // either dialog sets isShow first, so only one ever opens.
                if (!isFinded && !isShow) {
                    isShow = true;
                    new TopRecordingDialog(this, recordings).show();
                }
            }
        }
    }


    /**
     * Replaces any running countdown with one lasting until timeExpired on the estimated server
     * clock, ticking each second; with timeExpired 0 it only cancels and clears the timer.
     */
    public void startTimer() {
        if (timeExpired != 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            long estimatedServerTimeMs = new Date().getTime() + offset;
            countDownTimer = new CountDownTimer(timeExpired - estimatedServerTimeMs, 1000) {
                public void onTick(long millisUntilFinished) {
                    // The remaining time is recomputed from the clock on each tick rather than
                    // taken from millisUntilFinished. Example: 3,723,000 ms gives h=1, m=2, s=3,
                    // shown as 01:02:03.
                    long estimatedServerTimeMs = new Date().getTime() + offset;
                    long milisTempS = timeExpired - estimatedServerTimeMs;
                    int h = (int) (milisTempS / (60 * 60 * 1000));
                    int m = (int) ((milisTempS % (60 * 60 * 1000)) / (60 * 1000));
                    int s = (int) ((milisTempS % (60 * 1000)) / (1000));
                    // Each value is split into two digits with a leading zero below 10, so 23
                    // shows as 2 and 3 and 7 shows as 0 and 7.
                    if (h >= 10) {
                        tvHour1.setText("" + (h / 10));
                        tvHour2.setText("" + (h % 10));
                    } else {
                        tvHour1.setText("0");
                        tvHour2.setText("" + h);
                    }
                    if (m >= 10) {
                        tvMinute1.setText("" + (m / 10));
                        tvMinute2.setText("" + (m % 10));
                    } else {
                        tvMinute1.setText("0");
                        tvMinute2.setText("" + m);
                    }
                    if (s >= 10) {
                        tvSecond1.setText("" + (s / 10));
                        tvSecond2.setText("" + (s % 10));
                    } else {
                        tvSecond1.setText("0");
                        tvSecond2.setText("" + s);
                    }

                }

                public void onFinish() {
                    showResult();
                }
            }.start();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = null;
        }
    }

    /**
     * Both pages get the same title string; an offscreen limit of 2 keeps both fragments attached
     * while either page is shown.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RankPassFragment(), getResources().getString(R.string.main_user_recording));
        adapter.addFragment(new RankRealtimeFragment(), getResources().getString(R.string.main_user_recording));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshTableView();
        }
    }

    /**
     * Holds fragment instances in lists, so getItem returns the same object each call and the
     * activity can cast and call into it directly. POSITION_NONE makes a data-set change recreate
     * every page rather than keep existing ones.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Unregisters the receiver registered in initActivity and stops the countdown so no tick
     * updates the views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(br);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onResume() {
        // Refreshes the play-online icon every time the screen returns to the foreground.
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }
}
