package zalroria.zalrirex.app.view.pkroom;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.LiveRoomContest;
import zalroria.zalrirex.data.session.response.User;

/**
 * Room screen that tracks redUser and blueUser and shows contest details and queued gift
 * notifications in three sliding rows.
 */
public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {

    @Inject
    public PKRoomPresenter pkRoomPresenter;
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    public LiveRoom liveRoom;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nameUser)
    TextView nameUser;
    @BindView(R.id.typeUser)
    TextView typeUser;
    @BindView(R.id.imgGift)
    ImageView imgGift;
    @BindView(R.id.message1)
    TextView message1;
    @BindView(R.id.rlCommentItem)
    RelativeLayout rlCommentItem;
    @BindView(R.id.avatar1)
    ImageView avatar1;
    @BindView(R.id.nameUser1)
    TextView nameUser1;
    @BindView(R.id.typeUser1)
    TextView typeUser1;
    @BindView(R.id.imgGift1)
    ImageView imgGift1;
    @BindView(R.id.message11)
    TextView message11;
    @BindView(R.id.rlCommentItem1)
    RelativeLayout rlCommentItem1;
    @BindView(R.id.avatar2)
    ImageView avatar2;
    @BindView(R.id.nameUser2)
    TextView nameUser2;
    @BindView(R.id.typeUser2)
    TextView typeUser2;
    @BindView(R.id.imgGift2)
    ImageView imgGift2;
    @BindView(R.id.message12)
    TextView message12;
    @BindView(R.id.rlCommentItem2)
    RelativeLayout rlCommentItem2;
    /**
     * Gift comments waiting for a display slot. startAnimationGift consumes this list, and every
     * finishGift call pulls the next entry.
     */
    ArrayList<Comment> arrGift = new ArrayList<>();
    @BindView(R.id.btnContest)
    TextView btnContest;
    /**
     * Three parallel display slots. Each index has its own row views, current comment, busy flag,
     * combo flag, counter and handler, and the numeric suffix must match across all of them.
     */
    Comment animationGift, animationGift1, animationGift2;
    boolean isAnimationGift = false, isAnimationGift1 = false, isAnimationGift2 = false;
    boolean isCombo = false, isCombo1 = false, isCombo2 = false, isUnReg;
    int timerCount = 0, timerCount1 = 0, timerCount2 = 0;
    LiveRoomContest liveRoomContest;
    User redUser, blueUser;
    /**
     * These use the no-argument constructor, so each handler posts to the looper of the thread
     * that constructs the activity.
     */
    Handler handlerCombo = new Handler();
    Handler handlerCombo1 = new Handler();
    Handler handlerCombo2 = new Handler();

    /**
     * Opens the contest detail sheet from either the contest button or the room name. It fills the
     * sheet from liveRoomContest and wires the register, unregister and delete actions to the
     * presenter.
     */
    @OnClick({R.id.btnContest, R.id.name})
    void btnContest() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popup = inflater.inflate(R.layout.header_detail_contest_room_future_and_current, null);
        final DialogPlus pierContract = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(popup))
                .create();

        pierContract.show();

        TextView tvContestDes = ((TextView) pierContract.findViewById(R.id.tvContestDes));
        TextView tvContestName = ((TextView) pierContract.findViewById(R.id.tvContestName));
        TextView tvStartContestDate = ((TextView) pierContract.findViewById(R.id.tvStartContestDate));
        TextView tvWhoCanJoinDetail = ((TextView) pierContract.findViewById(R.id.tvWhoCanJoinDetail));
        TextView tvFeeDetail = ((TextView) pierContract.findViewById(R.id.tvFeeDetail));
        TextView tvRule = ((TextView) pierContract.findViewById(R.id.tvRule));
        ImageView imgShowContest = ((ImageView) pierContract.findViewById(R.id.imgShowContest));
        TextView tvPrizeDetail = ((TextView) pierContract.findViewById(R.id.tvPrizeDetail02));
        TextView tvPrizeDetail1 = ((TextView) pierContract.findViewById(R.id.tvPrizeDetail12));
        TextView tvPrizeDetail2 = ((TextView) pierContract.findViewById(R.id.tvPrizeDetail22));
        TextView tvDeleteContest = ((TextView) pierContract.findViewById(R.id.tvDeleteContest));

        // Only the room owner, matched by facebookId, sees the delete option. compareTo == 0 is
        // plain string equality here.
        if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
            tvDeleteContest.setVisibility(View.VISIBLE);
        } else {
            tvDeleteContest.setVisibility(View.GONE);
        }

        tvDeleteContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed and progress is shown before the request is sent. The
                // presenter receives this activity as its view.
                pierContract.dismiss();
                showProgress();
                pkRoomPresenter.deleteLiveRoomContest(PKRoomActivity.this, liveRoom.id, liveRoomContest.id);
            }
        });

        TextView btnReg = ((TextView) pierContract.findViewById(R.id.tvReg));
        if (liveRoomContest != null) {
            // This uses the device clock. A start time already in the past gives a negative
            // difference and lands in the closed branch.
            long currentTime = new Date().getTime();
            // Registration closes 10 minutes before the contest starts
            if ((liveRoomContest.startTime - currentTime) < 10 * 60 * 1000) {
                // Once registration is closed, a started contest hides the button. Any other
                // status shows the button disabled with the not-registered text.
                if (liveRoomContest.status.equals("START")) {
                    btnReg.setVisibility(View.GONE);
                    btnReg.setEnabled(false);
                    isUnReg = false;
                } else {
                    btnReg.setText(getString(R.string.room_contest_not_register));
                    btnReg.setEnabled(false);
                    isUnReg = false;
                }
            } else {
                // isUnReg is true only here, when registration is open and the current user is a
                // candidate. The click listener reads the field at click time.
                if (MainActivity.mainUser.isCandidates) {
                    btnReg.setText(getString(R.string.room_contest_unregister));
                    btnReg.setEnabled(true);
                    isUnReg = true;
                } else {
                    btnReg.setText(getString(R.string.room_contest_register));
                    btnReg.setEnabled(true);
                    isUnReg = false;
                }
            }
        }
        btnReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pierContract.dismiss();
                showProgress();
                if (isUnReg) {
                    pkRoomPresenter.unjoinLiveRoomContest(PKRoomActivity.this, liveRoom.id, liveRoomContest.id);
                } else {
                    pkRoomPresenter.joinLiveRoomContest(PKRoomActivity.this, liveRoom.id, liveRoomContest.id);
                }
            }
        });
        final RelativeLayout lnBack = (RelativeLayout) pierContract.findViewById(R.id.lnBack);
        lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pierContract.dismiss();
            }
        });

        final Button vOnBack = (Button) pierContract.findViewById(R.id.btnBack);
        vOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pierContract.dismiss();
            }
        });

        tvContestName.setText(this.getString(R.string.room_contest_title) + " " + liveRoomContest.name);
        tvContestDes.setText(liveRoomContest.description);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(liveRoomContest.startTime);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence month + 1. For example, a March start gives 2 and
        // prints 3. Hour and date use the device's default time zone.
        int month = c.get(Calendar.MONTH);
        tvStartContestDate.setText(hour + "h ngày " + c.get(Calendar.DAY_OF_MONTH) + "/" + (month + 1) + "/" + year);
        tvFeeDetail.setText(liveRoomContest.registrationFee + " " + getString(R.string.common_icoin));
        tvRule.setText(liveRoomContest.rules);

        String prize = "";
        // Every prize part ends with ", ", including the last one. First-prize gifts always print
        // a count of 1, while second and third prizes use each gift's noItem. Example: 100 coins
        // and no gifts gives "100 " plus the coin label plus ", ".
        prize += liveRoomContest.giftRule.firstPrizeIcoin + " " + getString(R.string.common_icoin) + ", ";
        if (liveRoomContest.giftRule.firstPrizeGift1 != null) {
            prize += "1 " + liveRoomContest.giftRule.firstPrizeGift1.name + ", ";
        }
        if (liveRoomContest.giftRule.firstPrizeGift2 != null) {
            prize += "1 " + liveRoomContest.giftRule.firstPrizeGift2.name + ", ";
        }

        tvPrizeDetail.setText(prize);

        String prize1 = "";
        prize1 += liveRoomContest.giftRule.secondPrizeIcoin + " " + getString(R.string.common_icoin) + ", ";
        if (liveRoomContest.giftRule.secondPrizeGift1 != null) {
            prize1 += liveRoomContest.giftRule.secondPrizeGift1.noItem + " " + liveRoomContest.giftRule.secondPrizeGift1.name + ", ";
        }
        if (liveRoomContest.giftRule.secondPrizeGift2 != null) {
            prize1 += liveRoomContest.giftRule.secondPrizeGift2.noItem + " " + liveRoomContest.giftRule.secondPrizeGift2.name + ", ";
        }

        tvPrizeDetail1.setText(prize1);

        String prize2 = "";
        prize2 += liveRoomContest.giftRule.thirdPrizeIcoin + " " + getString(R.string.common_icoin) + ", ";
        if (liveRoomContest.giftRule.thirdPrizeGift1 != null) {
            prize2 += liveRoomContest.giftRule.thirdPrizeGift1.noItem + " " + liveRoomContest.giftRule.thirdPrizeGift1.name + ", ";
        }
        if (liveRoomContest.giftRule.thirdPrizeGift2 != null) {
            prize2 += liveRoomContest.giftRule.thirdPrizeGift2.noItem + " " + liveRoomContest.giftRule.thirdPrizeGift2.name + ", ";
        }

        tvPrizeDetail2.setText(prize2);

        // Only "VIP" and "EVERYONE" set the text. Any other value leaves the layout's default, and
        // a null value throws NullPointerException from the String switch.
        switch (liveRoomContest.whoCanRegister) {
            case "VIP":
                tvWhoCanJoinDetail.setText(getString(R.string.room_vip));
                break;
            case "EVERYONE": {
                tvWhoCanJoinDetail.setText(getString(R.string.room_contest_all));
                break;
            }
        }
        // Loading through the application context ties the request to the application rather than
        // to this activity's lifecycle. ALL caches both the source image and the center-cropped
        // result.
        GlideApp.with(getApplicationContext())
                .load(liveRoomContest.thumbnail)
                .apply((new RequestOptions()).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgShowContest);
    }

    /**
     * This clears the candidate flag only on users in arrUserOnline; MainActivity.mainUser is not
     * changed here.
     */
    @Override
    public void deleteContestSuccess() {
        for (User user : arrUserOnline) {
            user.isCandidates = false;
        }
    }

    /**
     * The local flag follows a successful registration, so the next sheet offers the unregister
     * action.
     */
    @Override
    public void registerCandidatesSuccess() {
        MainActivity.mainUser.isCandidates = true;
    }

    /**
     * The local flag follows a successful unregistration, so the next sheet offers the register
     * action again.
     */
    @Override
    public void unregisterCandidatesSuccess() {
        MainActivity.mainUser.isCandidates = false;
    }

    /**
     * newId is read in parallel with friendsStatus by index. The loop is bounded by friendsStatus,
     * so a shorter newId throws, and the catch keeps any statuses already assigned. A null redUser
     * or blueUser also ends the loop through the catch.
     */
    @Override
    public void getFriendsStatusSuccessPK(GetFriendsStatusResponse getFriendsStatusResponse, ArrayList<String> newId) {
        try {
            if (getFriendsStatusResponse != null && getFriendsStatusResponse.friendsStatus != null) {
                for (int m = 0; m < getFriendsStatusResponse.friendsStatus.size(); m++) {
                    // One id can match both players, and then both get the same status.
                    if (newId.get(m) != null && newId.get(m).equals(redUser.facebookId)) {
                        redUser.friendStatus = getFriendsStatusResponse.friendsStatus.get(m);
                    }

                    if (newId.get(m) != null && newId.get(m).equals(blueUser.facebookId)) {
                        blueUser.friendStatus = getFriendsStatusResponse.friendsStatus.get(m);
                    }
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Feeds up to three display slots from the arrGift queue. A slot starts only when its busy
     * flag is clear and the queue, as it stands after the earlier slots took their items, is
     * longer than the slot index. Example: with two gifts queued and all slots idle, slot 0 takes
     * the first, one remains, and slot 1 stays idle until a later call.
     */
    private void startAnimationGift() {
        if (arrGift.size() > 0) {
            if (!isAnimationGift) {
                isAnimationGift = true;
                animationGift = arrGift.get(0);
                setValueGift(animationGift);
                arrGift.remove(animationGift);
                rlCommentItem.setVisibility(View.VISIBLE);
                // Slides the row to x = 0 with y unchanged, so the motion is only horizontal.
                // finishGift later moves it to minus its width, which puts it fully off the left
                // edge.
                rlCommentItem.animate()
                        .setDuration(2000)
                        .x(0)
                        .y(rlCommentItem.getY())
                        .start();
                // The combo counter and flag are reset for the new gift before the first tick is
                // posted one second later.
                timerCount = 0;
                isCombo = false;
                handlerCombo.postDelayed(runnableCombo, 1000);
            }
        }

        if (arrGift.size() > 1) {
            if (!isAnimationGift1) {
                isAnimationGift1 = true;
                // Index 1 is read after slot 0 may already have removed its item, so this is the
                // second entry of the possibly shortened queue.
                animationGift1 = arrGift.get(1);
                setValueGift1(animationGift1);
                arrGift.remove(animationGift1);
                rlCommentItem1.setVisibility(View.VISIBLE);
                rlCommentItem1.animate()
                        .setDuration(2000)
                        .x(0)
                        .y(rlCommentItem1.getY())
                        .start();
                timerCount1 = 0;
                isCombo1 = false;
                handlerCombo1.postDelayed(runnableCombo1, 1000);
            }
        }

        if (arrGift.size() > 2) {
            if (!isAnimationGift2) {
                isAnimationGift2 = true;
                animationGift2 = arrGift.get(2);
                setValueGift2(animationGift2);
                arrGift.remove(animationGift2);
                rlCommentItem2.setVisibility(View.VISIBLE);
                rlCommentItem2.animate()
                        .setDuration(2000)
                        .x(0)
                        .y(rlCommentItem2.getY())
                        .start();
                timerCount2 = 0;
                isCombo2 = false;
                handlerCombo2.postDelayed(runnableCombo2, 1000);
            }
        }
    }

    private void finishGift2() {
        rlCommentItem2.animate()
                .setDuration(2000)
                .x(-rlCommentItem2.getWidth())
                .y(rlCommentItem2.getY())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimationGift2 = false;
                        rlCommentItem2.setVisibility(View.INVISIBLE);
                        // This listener stays attached to the view's animator for every later
                        // animation, so it is cleared before startAnimationGift runs. If it were
                        // left in place, the next slide-in would fire onAnimationEnd again and
                        // free the slot as soon as it arrived.
                        rlCommentItem2.animate().setListener(null);
                        startAnimationGift();
                    }

                    // A cancelled slide-out leaves isAnimationGift2 true and the row visible, so
                    // this slot takes no more gifts until a later finishGift2 completes.
                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    private void finishGift1() {
        rlCommentItem1.animate()
                .setDuration(2000)
                .x(-rlCommentItem1.getWidth())
                .y(rlCommentItem1.getY())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimationGift1 = false;
                        rlCommentItem1.setVisibility(View.INVISIBLE);
                        // The listener is cleared before startAnimationGift for the same reason as
                        // in finishGift2. Otherwise the next slide-in would end by freeing slot 1.
                        rlCommentItem1.animate().setListener(null);
                        startAnimationGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    private void finishGift() {
        rlCommentItem.animate()
                .setDuration(2000)
                .x(-rlCommentItem.getWidth())
                .y(rlCommentItem.getY())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimationGift = false;
                        rlCommentItem.setVisibility(View.INVISIBLE);
                        // The listener is cleared before startAnimationGift for the same reason as
                        // in finishGift2. Otherwise the next slide-in would end by freeing slot 0.
                        rlCommentItem.animate().setListener(null);
                        startAnimationGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    /**
     * Fills slot 0 with the sender avatar, gift image, name, role badge and count. OWNER, ADMIN
     * and VIP each get their own badge; any other or null userType hides the badge with GONE.
     */
    private void setValueGift(Comment comment) {

        GlideApp.with(getApplicationContext())
                .load(comment.userProfile).apply((new RequestOptions()).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_circle))
                .into(avatar);
        GlideApp.with(getApplicationContext())
                .load(comment.giftUrl).apply((new RequestOptions()).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgGift);

        nameUser.setText(comment.userName);
        if (comment.userType != null) {
            if (comment.userType.equals("OWNER")) {
                typeUser.setVisibility(View.VISIBLE);
                typeUser.setBackgroundResource(R.drawable.round_button_user_owner);
                typeUser.setText(R.string.room_master);
            } else if (comment.userType.equals("ADMIN")) {
                typeUser.setVisibility(View.VISIBLE);
                typeUser.setBackgroundResource(R.drawable.round_button_user_admin);
                typeUser.setText(R.string.room_manager);
            } else if (comment.userType.equals("VIP")) {
                typeUser.setVisibility(View.VISIBLE);
                typeUser.setBackgroundResource(R.drawable.round_button_user_vip);
                typeUser.setText(R.string.room_vip);
            } else {
                typeUser.setVisibility(View.GONE);
            }
        } else {
            typeUser.setVisibility(View.GONE);
        }
        setValueNoItemSent(comment);
    }

    /**
     * The count shown follows this precedence: noItemSent, then giftNoItem, then 1. Example:
     * noItemSent 0 and giftNoItem 5 show "x5"; both 0 show "x1".
     */
    private void setValueNoItemSent(Comment comment) {
        if (comment.noItemSent != 0) {
            message1.setText("x" + comment.noItemSent);
        } else if (comment.giftNoItem != 0) {
            message1.setText("x" + comment.giftNoItem);
        } else {
            message1.setText("x1");
        }
    }

    /**
     * Same as setValueGift, but for the slot 1 views.
     */
    private void setValueGift1(Comment comment) {

        GlideApp.with(getApplicationContext())
                .load(comment.userProfile).apply((new RequestOptions()).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_circle))
                .into(avatar1);
        GlideApp.with(getApplicationContext())
                .load(comment.giftUrl).apply((new RequestOptions()).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgGift1);

        nameUser1.setText(comment.userName);
        if (comment.userType != null) {
            if (comment.userType.equals("OWNER")) {
                typeUser1.setVisibility(View.VISIBLE);
                typeUser1.setBackgroundResource(R.drawable.round_button_user_owner);
                typeUser1.setText(R.string.room_master);
            } else if (comment.userType.equals("ADMIN")) {
                typeUser1.setVisibility(View.VISIBLE);
                typeUser1.setBackgroundResource(R.drawable.round_button_user_admin);
                typeUser1.setText(R.string.room_manager);
            } else if (comment.userType.equals("VIP")) {
                typeUser1.setVisibility(View.VISIBLE);
                typeUser1.setBackgroundResource(R.drawable.round_button_user_vip);
                typeUser1.setText(R.string.room_vip);
            } else {
                typeUser1.setVisibility(View.GONE);
            }
        } else {
            typeUser1.setVisibility(View.GONE);
        }
        setValueNoItemSent1(comment);
    }

    private void setValueNoItemSent1(Comment comment) {
        if (comment.noItemSent != 0) {
            message11.setText("x" + comment.noItemSent);
        } else if (comment.giftNoItem != 0) {
            message11.setText("x" + comment.giftNoItem);
        } else {
            message11.setText("x1");
        }
    }

    /**
     * Same as setValueGift, but for the slot 2 views.
     */
    private void setValueGift2(Comment comment) {

        GlideApp.with(getApplicationContext())
                .load(comment.userProfile).apply((new RequestOptions()).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_circle))
                .into(avatar2);
        GlideApp.with(getApplicationContext())
                .load(comment.giftUrl).apply((new RequestOptions()).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgGift2);

        nameUser2.setText(comment.userName);
        if (comment.userType != null) {
            if (comment.userType.equals("OWNER")) {
                typeUser2.setVisibility(View.VISIBLE);
                typeUser2.setBackgroundResource(R.drawable.round_button_user_owner);
                typeUser2.setText(R.string.room_master);
            } else if (comment.userType.equals("ADMIN")) {
                typeUser2.setVisibility(View.VISIBLE);
                typeUser2.setBackgroundResource(R.drawable.round_button_user_admin);
                typeUser2.setText(R.string.room_manager);
            } else if (comment.userType.equals("VIP")) {
                typeUser2.setVisibility(View.VISIBLE);
                typeUser2.setBackgroundResource(R.drawable.round_button_user_vip);
                typeUser2.setText(R.string.room_vip);
            } else {
                typeUser2.setVisibility(View.GONE);
            }
        } else {
            typeUser2.setVisibility(View.GONE);
        }
        setValueNoItemSent2(comment);
    }

    private void setValueNoItemSent2(Comment comment) {
        if (comment.noItemSent != 0) {
            message12.setText("x" + comment.noItemSent);
        } else if (comment.giftNoItem != 0) {
            message12.setText("x" + comment.giftNoItem);
        } else {
            message12.setText("x1");
        }
    }
}
