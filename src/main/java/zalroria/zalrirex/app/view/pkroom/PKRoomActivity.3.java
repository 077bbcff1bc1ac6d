package zalroria.zalrirex.app.view.pkroom;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
import com.mukesh.OtpView;
import com.yokara.v2.R;
import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.PKQueueSongAdapter;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomFragment;
import zalroria.zalrirex.app.view.pkroom.gift.GiftPKRoomFragment;
import zalroria.zalrirex.common.PlayYoutubeDuetPlayer;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {
    public LiveRoom liveRoom;
    boolean isEnterPassword;
    private Handler handler = new Handler();
    int numCommentNotVisible;
    boolean isListViewBottom = true;
    @BindView(R.id.lvComment)
    RecyclerView lvComment;
    CommentRoomAdapter commentAdapter;
    ChooseBeatToPKRoomFragment chooseBeatToChatRoomFragment;
    DatabaseReference roomShowTime;
    PKQueueSongAdapter queueSongAdapter;
    GiftPKRoomFragment giftRoomFragment;

    UserRoomFragment userRoomFragment;
    UserOnlineAdapter userOnlineAdapter;

    @Inject
    public PKRoomPresenter pkRoomPresenter;

    @BindView(R.id.lvQueueSong)
    RecyclerView lvQueueSong;
    @BindView(R.id.lvUserOnline)
    RecyclerView lvUserOnline;

    @BindView(R.id.statusCover)
    TextView statusCover;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;

    @BindView(R.id.rlPinView)
    RelativeLayout rlPinView;
    @BindView(R.id.pinView)
    OtpView pinView;

    @BindView(R.id.progressBarFirst)
    ProgressBar progressBarFirst;

    @BindView(R.id.tvIncreaseGift)
    TextView tvIncreaseGift;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.tvDes)
    TextView tvDes;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.imgTotalGift)
    ImageView imgTotalGift;

    @BindView(R.id.tvTotalGift)
    TextView tvTotalGift;

    @BindView(R.id.rlChooseBeat)
    RelativeLayout rlChooseBeat;

    @BindView(R.id.rlAddUserOnline)
    RelativeLayout rlAddUserOnline;

    @BindView(R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;

    @BindView(R.id.rlCommentItem)
    RelativeLayout rlCommentItem;

    @BindView(R.id.rlCommentItem1)
    RelativeLayout rlCommentItem1;

    @BindView(R.id.rlCommentItem2)
    RelativeLayout rlCommentItem2;

    @BindView(R.id.lnCommentItemQueue)
    LinearLayout lnCommentItemQueue;

    @BindView(R.id.edtComment)
    public EditText edtComment;

    @BindView(R.id.avatarPostComment)
    ImageView avatarPostComment;

    @BindView(R.id.submitButton)
    Button submitButton;

    @BindView(R.id.imvSinger)
    ImageView imvSinger;

    @BindView(R.id.tvNewComment)
    TextView tvNewComment;

    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;

    @BindView(R.id.tvErrorText2)
    TextView tvErrorText2;

    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;

    @BindView(R.id.lottieMC)
    LottieAnimationView lottieMC;

    @BindView(R.id.lottieUserBlue)
    LottieAnimationView lottieUserBlue;
    @BindView(R.id.lottieUserRed)
    LottieAnimationView lottieUserRed;

    @Override
    public void initActivity() {
        try {
            name.setText(getString(R.string.room_choose_song));

            pkRoomPresenter.setView(this);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                MainActivity.zalrirexPlayer.stopMusic();
                liveRoom = GsonUtils.deserialize(extras.getString("liveRoom"), LiveRoom.class);

                // Without a room the room-specific setup is skipped, the common setup below still runs
                if (liveRoom != null) {
                    if (MainActivity.zalrirexPlayer.currentLiveRoom != null && !MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id) && MainActivity.zalrirexPlayer.liveStreamPlayer != null) {
                        MainActivity.zalrirexPlayer.liveStreamPlayer.closeThreadReceive();
                        MainActivity.zalrirexPlayer.liveStreamPlayer = null;
                    }

                    ArrayList<Long> listRooms = SharedPreferencesUtils.getSharedPreferencesUtils().getListRecentLiveRooms();
                    if (listRooms == null) {
                        listRooms = new ArrayList<>();
                    }

                    // Move the current room to the front of the recent rooms
                    if (!listRooms.contains(liveRoom.id)) {
                        listRooms.add(0, liveRoom.id);
                    } else {
                        listRooms.remove(liveRoom.id);
                        listRooms.add(0, liveRoom.id);
                    }

                    SharedPreferencesUtils.getSharedPreferencesUtils().setListRecentLiveRooms(GsonUtils.serialize(listRooms));

                    tvUserName.setText(getString(R.string.room_no_sing));
                    tvDes.setText(getString(R.string.room_no_sing_des));
                    tvTotalGift.setText(liveRoom.name + " - " + liveRoom.uid);
                    imgTotalGift.setVisibility(View.GONE);

                    GlideApp.with(getApplicationContext())
                            .load(MainActivity.mainUser.profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.placeholder_circle))
                            .into(avatarPostComment);

                    GlideApp.with(this)
                            .load(R.drawable.facebook_user)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.placeholder_circle))
                            .into(imvSinger);


                    edtComment.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (edtComment.getText().toString().trim().length() > 0) {
                                submitButton.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.blue_sky));
                                submitButton.setEnabled(true);
                            } else {
                                submitButton.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.textcolor));
                                submitButton.setEnabled(false);
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    int sizeScreen = Utils.getSize(this).y / 10;
                    layoutParams.setMargins(0, (int) (sizeScreen * 3.8), 0, 0);

                    lnCommentItemQueue.setLayoutParams(layoutParams);

                    commentAdapter = new CommentRoomAdapter(this, liveRoom);

                    LinearLayoutManager llm = new LinearLayoutManager(this);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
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
                            if ((liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) != 0)) {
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
                                        KeyboardUtils.showDelayedKeyboard(PKRoomActivity.this, pinView);

                                        Utils.displayMessage(PKRoomActivity.this, R.string.password_wrong_room);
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
                }
            }

            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer = new PlayYoutubeDuetPlayer(this);

            rlCommentItem.animate().setDuration(0).x(-1 * rlCommentItem.getWidth()).y(rlCommentItem.getY()).start();
            rlCommentItem1.animate().setDuration(0).x(-1 * rlCommentItem1.getWidth()).y(rlCommentItem1.getY()).start();
            rlCommentItem2.animate().setDuration(0).x(-1 * rlCommentItem2.getWidth()).y(rlCommentItem2.getY()).start();
            tvIncreaseGift.animate().setDuration(0).x(Utils.dpToPx(this, 46.0F)).y(Utils.dpToPx(this, 55.0F)).start();

            queueSongAdapter = new PKQueueSongAdapter(this);
            LinearLayoutManager queueLayoutManager = new LinearLayoutManager(this);
            queueLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lvQueueSong.setLayoutManager(queueLayoutManager);
            lvQueueSong.setAdapter(queueSongAdapter);

            userOnlineAdapter = new UserOnlineAdapter(this);
            LinearLayoutManager userOnlineLayoutManager = new LinearLayoutManager(this);
            userOnlineLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            lvUserOnline.setLayoutManager(userOnlineLayoutManager);
            lvUserOnline.setAdapter(userOnlineAdapter);

            tvErrorText1.setText(getString(R.string.room_no_one));
            tvErrorText2.setText(getString(R.string.room_no_one_des));

            lottieView.setAnimation("musicfly.json");
            lottieView.playAnimation();
            lottieView.setRepeatCount(LottieDrawable.INFINITE);

            lottieMC.setAnimation("mc.json");
            lottieMC.playAnimation();
            lottieMC.setRepeatCount(LottieDrawable.INFINITE);

            lottieUserBlue.setAnimation("ringer_ani.json");
            lottieUserBlue.setRepeatCount(LottieDrawable.INFINITE);

            lottieUserRed.setAnimation("ringer_ani.json");
            lottieUserRed.setRepeatCount(LottieDrawable.INFINITE);

            giftRoomFragment = new GiftPKRoomFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.rlAddGiftShop, giftRoomFragment);
            transaction.commitAllowingStateLoss();

            userRoomFragment = new UserRoomFragment();
            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
            transaction2.replace(R.id.rlAddUserOnline, userRoomFragment);
            transaction2.commitAllowingStateLoss();

            rlAddUserOnline.setEnabled(false);
            rlAddUserOnline.animate().setDuration(100).alpha(0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();

            chooseBeatToChatRoomFragment = new ChooseBeatToPKRoomFragment(this, liveRoom);
            FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
            transaction3.replace(R.id.rlChooseBeat, chooseBeatToChatRoomFragment);
            transaction3.commitAllowingStateLoss();

            rlChooseBeat.setEnabled(false);
            rlChooseBeat.animate().setDuration(100).alpha(0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    int lastOffset = 0;

    private void setListenerLvComment() {
        lvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                int scrollExtent = recyclerView.computeVerticalScrollExtent();

                int h = recyclerView.getHeight();

                if (lastOffset < scrollOffset) {
                    lastOffset = scrollOffset;
                }

                if ((scrollExtent + scrollOffset) >= h) {
                    if (lastOffset - scrollOffset < 120) {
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

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void updateStatus(Song song, int status, int cancelInvite) {
        if (chooseBeatToChatRoomFragment != null) {
            chooseBeatToChatRoomFragment.updateStatus(song, status, cancelInvite);
        }
    }

    public void updateStatusAskDuet(Recording recording, int status, int cancelInvite) {
        if (chooseBeatToChatRoomFragment != null) {
            chooseBeatToChatRoomFragment.updateStatusAskDuet(recording, status, cancelInvite);
        }
    }

    @Override
    public void checkPasswordFailed(String msg) {
        Utils.displayMessage(this, msg);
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

    public void initLiveStream(String host, int port) {
        if (MainActivity.zalrirexPlayer.currentLiveRoom != null && MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
            runOnUiThread(() -> layoutCover.setVisibility(View.GONE));
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.zalrirexPlayer.liveStreamPlayer = new LiveStreamPlayer(PKRoomActivity.this);

                    MainActivity.zalrirexPlayer.liveStreamPlayer.setAuthorization(liveRoom.id + "", MainActivity.mainUser.facebookId, host, port);

                    MainActivity.zalrirexPlayer.currentLiveRoom = liveRoom;
                    liveRoom.domain = host;
                    liveRoom.port = port;
                }
            }).start();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                LiveEffectEngine.setDefaultStreamValues(PKRoomActivity.this, PKRoomActivity.this);

                LiveEffectEngine.setDelay((int)SharedPreferencesUtils.getSharedPreferencesUtils().getLatency());

                getShowTimeRoomListener = new GetShowTimeRoomListener();

                roomShowTime = FirebaseDatabase.getInstance().getReference("livestream/roomShowTime").child(liveRoom.id + "");
                roomShowTime.addValueEventListener(getShowTimeRoomListener);
            }
        }).start();
    }

    private class GetShowTimeRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            showTime(snapshot);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    private void addUser() {
        pkRoomPresenter.addUserOnline(this, liveRoom);
    }

    GetShowTimeRoomListener getShowTimeRoomListener;

    private void initFirebase() {
        new Thread(() -> loadFirebaseData()).start();

        handler.postDelayed(runnable, 4 * 1000);
    }

}
