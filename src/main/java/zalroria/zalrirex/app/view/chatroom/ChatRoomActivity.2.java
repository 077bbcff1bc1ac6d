package zalroria.zalrirex.app.view.chatroom;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import co.zalrirex.stream.GsonUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mukesh.OtpView;
import com.yokara.v2.R;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.QueueSongAdapter;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomFragment;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomFragment;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.PlayYoutubeDuetPlayer;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, ChatRoomsView {
    @BindView(R.id.lvComment)
    RecyclerView lvComment;
    @Inject
    public ChatRoomPresenter chatRoomPresenter;
    @BindView(R.id.edtComment)
    public EditText edtComment;

    @BindView(R.id.statusCover)
    TextView statusCover;

    @BindView(R.id.imgTotalGift)
    ImageView imgTotalGift;

    @BindView(R.id.avatarPostComment)
    ImageView avatarPostComment;

    @BindView(R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;

    @BindView(R.id.rlChooseBeat)
    RelativeLayout rlChooseBeat;

    @BindView(R.id.rlAddUserOnline)
    RelativeLayout rlAddUserOnline;

    @BindView(R.id.pinView)
    OtpView pinView;

    @BindView(R.id.rlPinView)
    RelativeLayout rlPinView;

    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;

    @BindView(R.id.lottieMC)
    LottieAnimationView lottieMC;

    @BindView(R.id.tvTotalGift)
    TextView tvTotalGift;

    @BindView(R.id.tvIncreaseGift)
    TextView tvIncreaseGift;

    @BindView(R.id.tvNewComment)
    TextView tvNewComment;

    @BindView(R.id.lvQueueSong)
    RecyclerView lvQueueSong;

    @BindView(R.id.imvSinger)
    ImageView imvSinger;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.tvDes)
    TextView tvDes;

    @BindView(R.id.lvUserOnline)
    RecyclerView lvUserOnline;

    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;

    @BindView(R.id.tvErrorText2)
    TextView tvErrorText2;

    @BindView(R.id.lnCommentItemQueue)
    LinearLayout lnCommentItemQueue;

    @BindView(R.id.rlCommentItem)
    RelativeLayout rlCommentItem;

    @BindView(R.id.rlCommentItem1)
    RelativeLayout rlCommentItem1;

    @BindView(R.id.rlCommentItem2)
    RelativeLayout rlCommentItem2;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.tvCurrentPosition)
    TextView tvCurrentPosition;

    @BindView(R.id.tvCurrentPosition1)
    TextView tvCurrentPosition1;

    @BindView(R.id.submitButton)
    Button submitButton;

    @BindView(R.id.progressBarFirst)
    ProgressBar progressBarFirst;

    QueueSongAdapter queueSongAdapter;

    CommentRoomAdapter commentAdapter;
    public LiveRoom liveRoom;
    GiftRoomFragment giftRoomFragment;
    ChooseBeatToChatRoomFragment chooseBeatToChatRoomFragment;
    boolean isListViewBottom = true;
    int lastOffset = 0;
    int numCommentNotVisible;

    boolean isEnterPassword;

    int timerCount1 = 0;
    Runnable runnableCombo1 = new Runnable() {
        @Override
        public void run() {
            timerCount1 += 1000;
            if (timerCount1 == 5000) {
                if (isCombo1) {
                    isCombo1 = false;
                    timerCount1 = 0;
                    handlerCombo1.postDelayed(runnableCombo1, 1000);
                } else {
                    finishGift1();
                    handlerCombo1.removeCallbacks(runnableCombo1);
                }
            } else {
                handlerCombo1.postDelayed(runnableCombo1, 1000);
            }
        }
    };
    Handler handlerCombo1 = new Handler();

    int timerCount2 = 0;
    Runnable runnableCombo2 = new Runnable() {
        @Override
        public void run() {
            timerCount2 += 1000;
            if (timerCount2 == 5000) {
                if (isCombo2) {
                    isCombo2 = false;
                    timerCount2 = 0;
                    handlerCombo2.postDelayed(runnableCombo2, 1000);
                } else {
                    finishGift2();
                    handlerCombo2.removeCallbacks(runnableCombo2);
                }
            } else {
                handlerCombo2.postDelayed(runnableCombo2, 1000);
            }
        }
    };
    Handler handlerCombo2 = new Handler();

    boolean isCombo1;
    boolean isCombo2;

    public ArrayList<ImageUser> dataList = new ArrayList<>();
    int type = 0;
    public ArrayList<User> friends = new ArrayList<>();
    UserOnlineAdapter userOnlineAdapter;
    private int currentPage = 0;
    private boolean loading = true;
    private int lastLengthOfResult = 0;
    UserRoomFragment userRoomFragment;

    Long dateTimeUpdatePosition = 0L;
    long timeFuture = 0L;
    public Handler syncPositionStreamHandler = new Handler();
    public Runnable syncPositionStreamRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (lvQueueSong.getVisibility() == View.VISIBLE) {
                    LinearLayoutManager llm = (LinearLayoutManager) lvQueueSong.getLayoutManager();
                    int firstVisiblePosition = llm.findFirstVisibleItemPosition();
                    View view = lvQueueSong.getChildAt(0 - firstVisiblePosition);
                    if (view != null) {
                        TextView time = view.findViewById(R.id.tvCurrentPosition);
                        if (timeFuture != 0) {
                            time.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                        } else {
                            Date date = new Date();
                            long timeMilli2 = date.getTime();
                            long timeMilli = timeMilli2 - dateTimeUpdatePosition;
                            time.setText(Utils.convertMilisecond2String((int) timeMilli));
                        }
                    }
                }
                if (timeFuture != 0) {
                    tvCurrentPosition1.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                } else {
                    Date date = new Date();
                    long timeMilli2 = date.getTime();
                    long timeMilli = timeMilli2 - dateTimeUpdatePosition;
                    tvCurrentPosition1.setText(Utils.convertMilisecond2String((int) timeMilli));
                }
                syncPositionStreamHandler.postDelayed(syncPositionStreamRunnable, 1000);
            } catch (Exception e) {
                syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
            }
        }
    };
    boolean isAudioMcEnable = true;
    boolean isMenuVisible = false;

    @Override
    public void initActivity() {
        // Without extras or a room the room setup is skipped, but the views below are still prepared;
        // an error during the room setup stops everything.
        roomSetup:
        try {
            name.setText(getString(R.string.room_choose_song));
            chatRoomPresenter.setView(this);

            final Bundle bundle = getIntent().getExtras();
            if (bundle == null)
                break roomSetup;

            MainActivity.zalrirexPlayer.stopMusic();

            liveRoom = GsonUtils.deserialize(bundle.getString("liveRoom"), LiveRoom.class);
            if (liveRoom == null) {
                break roomSetup;
            }
            if (MainActivity.zalrirexPlayer.currentLiveRoom != null && !MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
                if (MainActivity.zalrirexPlayer.liveStreamPlayer != null) {
                    MainActivity.zalrirexPlayer.liveStreamPlayer.closeThreadReceive();
                    MainActivity.zalrirexPlayer.liveStreamPlayer = null;
                }
            }
            ArrayList<Long> listIds = SharedPreferencesUtils.getSharedPreferencesUtils().getListRecentLiveRooms();
            if (listIds == null)
                listIds = new ArrayList<>();
            if (!listIds.contains(liveRoom.id)) {
                listIds.add(0, liveRoom.id);
            } else {
                listIds.remove(liveRoom.id);
                listIds.add(0, liveRoom.id);
            }
            SharedPreferencesUtils.getSharedPreferencesUtils().setListRecentLiveRooms(GsonUtils.serialize(listIds));

            tvUserName.setText(getString(R.string.room_no_sing));
            tvDes.setText(getString(R.string.room_no_sing_des));

            tvTotalGift.setText(liveRoom.name + " - " + liveRoom.uid);

            imgTotalGift.setVisibility(View.GONE);

            GlideApp.with(getApplicationContext())
                    .load(MainActivity.mainUser.profileImageLink).apply(
                    new RequestOptions().circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle)
            ).into(avatarPostComment);

            GlideApp.with(this)
                    .load(R.drawable.facebook_user)
                    .apply(
                            new RequestOptions().circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.placeholder_circle)
                    ).into(imvSinger);

            edtComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (edtComment.getText().toString().trim().length() > 0) {
                        submitButton.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.blue_sky));
                        submitButton.setEnabled(true);
                    } else {
                        submitButton.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.textcolor));
                        submitButton.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int i = Utils.getSize(this).y / 10;
            lp1.setMargins(0, (int) (3.8 * i), 0, 0);
            lnCommentItemQueue.setLayoutParams(lp1);

            commentAdapter = new CommentRoomAdapter(this, liveRoom);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(RecyclerView.VERTICAL);
            lvComment.setLayoutManager(llm);
            lvComment.setAdapter(commentAdapter);

            setListenerLvComment();
            if (MainActivity.zalrirexPlayer.currentLiveRoom != null && MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
                initFirebase();
                initLiveStream(MainActivity.zalrirexPlayer.currentLiveRoom.domain, MainActivity.zalrirexPlayer.currentLiveRoom.port);
            } else {
                removeFirebase();
                initFirebase();
                if (liveRoom.privacyLevel.equals("PRIVATE")) {
                    if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) != 0) {
                        progressBarFirst.setVisibility(View.GONE);
                        statusCover.setVisibility(View.GONE);

                        pinView.requestFocus();

                        rlPinView.setVisibility(View.VISIBLE);
                        isEnterPassword = true;

                        pinView.setOtpCompletionListener(otp -> {
                            if (otp.equals(liveRoom.password)) {
                                checkPasswordSuccess();
                            } else {
                                pinView.setText("");
                                KeyboardUtils.showDelayedKeyboard(this, pinView);
                                Utils.displayMessage(this, R.string.password_wrong_room);
                            }
                        });
                        KeyboardUtils.showDelayedKeyboard(this, pinView);
                    } else {
                        addUser();
                    }
                } else {
                    addUser();
                }
            }
        } catch (Exception e) {
            return;
        }
        try {
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer = new PlayYoutubeDuetPlayer(this);
            rlCommentItem.animate().setDuration(0).x(-rlCommentItem.getWidth()).y(rlCommentItem.getY()).start();
            rlCommentItem1.animate().setDuration(0).x(-rlCommentItem1.getWidth()).y(rlCommentItem1.getY()).start();
            rlCommentItem2.animate().setDuration(0).x(-rlCommentItem2.getWidth()).y(rlCommentItem2.getY()).start();
            tvIncreaseGift.animate().setDuration(0).x(Utils.dpToPx(this, 46)).y(Utils.dpToPx(this, 55)).start();

            queueSongAdapter = new QueueSongAdapter(this);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(RecyclerView.VERTICAL);
            lvQueueSong.setLayoutManager(llm);
            lvQueueSong.setAdapter(queueSongAdapter);

            userOnlineAdapter = new UserOnlineAdapter(this);
            LinearLayoutManager llm1 = new LinearLayoutManager(this);
            llm1.setOrientation(RecyclerView.HORIZONTAL);
            lvUserOnline.setLayoutManager(llm1);
            lvUserOnline.setAdapter(userOnlineAdapter);

            tvErrorText1.setText(getString(R.string.room_no_one));
            tvErrorText2.setText(getString(R.string.room_no_one_des));

            lottieView.setAnimation("musicfly.json");
            lottieView.playAnimation();
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieMC.setAnimation("mc.json");
            lottieMC.playAnimation();
            lottieMC.setRepeatCount(LottieDrawable.INFINITE);

            giftRoomFragment = new GiftRoomFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.rlAddGiftShop, giftRoomFragment);
            ft.commitAllowingStateLoss();

            userRoomFragment = new UserRoomFragment();
            FragmentManager fm2 = getSupportFragmentManager();
            FragmentTransaction ft2 = fm2.beginTransaction();
            ft2.replace(R.id.rlAddUserOnline, userRoomFragment);
            ft2.commitAllowingStateLoss();
            rlAddUserOnline.setEnabled(false);
            rlAddUserOnline.animate().setDuration(100).alpha(0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();

            chooseBeatToChatRoomFragment = new ChooseBeatToChatRoomFragment(this, liveRoom);
            FragmentManager fm3 = getSupportFragmentManager();
            FragmentTransaction ft3 = fm3.beginTransaction();
            ft3.replace(R.id.rlChooseBeat, chooseBeatToChatRoomFragment);
            ft3.commitAllowingStateLoss();
            rlChooseBeat.setEnabled(false);
            rlChooseBeat.animate().setDuration(100).alpha(0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
        } catch (Exception e) {}
    }

    private void setListenerLvComment() {
        lvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int offset = recyclerView.computeVerticalScrollOffset();
                int extent = recyclerView.computeVerticalScrollExtent();
                int totalHeight = recyclerView.getHeight();
                if (lastOffset < offset) lastOffset = offset;
                if (extent + offset >= totalHeight) {
                    if (lastOffset - offset < 120) {
                        isListViewBottom = true;
                        numCommentNotVisible = 0;
                        tvNewComment.setVisibility(View.GONE);
                    } else {
                        isListViewBottom = false;
                    }
                } else {
                    isListViewBottom = true;
                }
            }
        });
    }

    public void updateStatus(Song song, int value1, int value2) {
        if (chooseBeatToChatRoomFragment != null) {
            chooseBeatToChatRoomFragment.updateStatus(song, value1, value2);
        }
    }

    public void updateStatusAskDuet(Recording recording, int value1, int value2) {
        if (chooseBeatToChatRoomFragment != null) {
            chooseBeatToChatRoomFragment.updateStatusAskDuet(recording, value1, value2);
        }
    }

    @Override
    public void checkPasswordFailed(String message) {
        Utils.displayMessage(this, message);
        finish();
    }

    @Override
    public void checkPasswordSuccess() {
        progressBarFirst.setVisibility(View.VISIBLE);
        statusCover.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyboard(this, pinView);
        isEnterPassword = false;
        rlPinView.setVisibility(View.GONE);
        statusCover.setText(R.string.msg_info_prepare_room);
        addUser();
    }
}
