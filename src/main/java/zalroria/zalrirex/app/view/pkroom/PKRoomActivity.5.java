package zalroria.zalrirex.app.view.pkroom;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import co.zalrirex.stream.RingBuffer;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.goka.kenburnsview.KenBurnsView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
import com.mukesh.OtpView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.gift.GiftPKRoomFragment;
import zalroria.zalrirex.common.PlayYoutubeDuetPlayer;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.KeyboardUtils;

/**
 * Screen for a PK room with two sides, a red user and a blue user. It receives live-stream and
 * microphone callbacks and acts as the view for PKRoomPresenter. Much of the playback state lives
 * in the static MainActivity.zalrirexPlayer, so several calls here change state that is shared
 * outside this activity.
 */
public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {
    public LiveRoom liveRoom;
    int numCommentNotVisible = 0;
    public ArrayList<ImageUser> dataList = new ArrayList<>();
    public ArrayList<zalroria.zalrirex.data.session.response.Song> arrQueueSong = new ArrayList<>();
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    CommentRoomAdapter commentAdapter;
    Song songKaraoke;
    DatabaseReference totalGiftScoreUser;
    GetTotalGiftScoreUserListener getTotalGiftScoreUserListener;
    boolean isListViewBottom = true;
    public Handler sync2PlayerHandler = new Handler();
    /**
     * Fixed capacity of 8192. stopLiveStream resets it so that data from one song does not carry
     * over into the next.
     */
    RingBuffer tempDataAudio = new RingBuffer(8192);
    ArrayList<Comment> arrGiftTemp = new ArrayList<>();
    ArrayList<Comment> arrGift = new ArrayList<>();
    boolean isYoutubeMp4;
    boolean isYoutubeError;
    public Handler syncPositionStreamHandler = new Handler();
    @Inject
    public PKRoomPresenter pkRoomPresenter;

    @BindView(R.id.submitButton)
    Button submitButton;

    @BindView(R.id.pinView)
    OtpView pinView;

    @BindView(R.id.lnFooter)
    LinearLayout lnFooter;


    @BindView(R.id.btnOrderSong)
    Button btnOrderSong;

    @BindView(R.id.youtubePlayer)
    LinearLayout youtubePlayer;

    @BindView(R.id.progressLoadingVideo)
    ProgressBar progressLoadingVideo;

    @BindView(R.id.imvSinger)
    ImageView imvSinger;

    @BindView(R.id.imvFollowUser)
    ImageView imvFollowUser;

    @BindView(R.id.rlAddUserOnline)
    RelativeLayout rlAddUserOnline;

    @BindView(R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;


    UserRoomFragment userRoomFragment;
    GiftPKRoomFragment giftRoomFragment;

    @BindView(R.id.tvNewComment)
    TextView tvNewComment;

    @BindView(R.id.rlStop)
    RelativeLayout rlStop;

    @BindView(R.id.inputBox)
    RelativeLayout inputBox;


    @BindView(R.id.rlRecording)
    RelativeLayout rlRecording;
    @BindView(R.id.lvComment)
    RecyclerView lvComment;
    @BindView(R.id.edtComment)
    public EditText edtComment;


    @BindView(R.id.rlViewOtherUser)
    RelativeLayout rlViewOtherUser;


    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.tvDes)
    TextView tvDes;

    @BindView(R.id.tvTotalGift)
    TextView tvTotalGift;

    @BindView(R.id.imgTotalGift)
    ImageView imgTotalGift;

    @BindView(R.id.rlHeader3)
    RelativeLayout rlHeader3;

    @BindView(R.id.rlShowTime)
    RelativeLayout rlShowTime;

    @BindView(R.id.kenBurnsView)
    KenBurnsView kenBurnsView;

    @BindView(R.id.lnGift)
    LinearLayout lnGift;

    @BindView(R.id.lnShare)
    LinearLayout lnShare;

    @BindView(R.id.lnMore)
    LinearLayout lnMore;

    @BindView(R.id.lnLyric)
    LinearLayout lnLyric;
    @BindView(R.id.lnEffect)
    LinearLayout lnEffect;


    User userReply;
    public void addYoutubeMp4( String urlMp4) {
        // The UI work is posted to the main thread. The two flags are cleared before playback
        // starts, so only callbacks from this load can set them.
        runOnUiThread(() -> _lambda$addYoutubeMp4$5());

        isYoutubeMp4 = false;
        isYoutubeError = false;
        // The listener is registered before playVideoMp4 is called so that an early onStart is not
        // missed.
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(new PlayYoutubeDuetPlayer.OnlineListener() {
            @Override
            public void onStart() {
                // The mp4 always plays muted. If the player area is already shown, playback
                // continues. Otherwise it is paused, and isYoutubeMp4 records that the video is
                // preloaded and waiting.
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.muteMp4();
                if (youtubePlayer.getVisibility() == View.VISIBLE){
                    Log.e("isYoutubeMp4", "load mp4 sau khi showtime");
                    isYoutubeMp4 = false;
                }else {
                    isYoutubeMp4 = true;
                    MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.pauseMp4();
                }
            }

            @Override
            public void onError() {
                isYoutubeError = true;
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void updateSizeVideo(int width, int height) {
                // The surface is attached only while the player area is visible. If the area is
                // hidden, the size report is only logged and no view is added.
                if (youtubePlayer.getVisibility() == View.VISIBLE){
                    Log.e("isYoutubeMp4", "view đã hiện");
                    runOnUiThread(() -> addViewYoutube());
                }else {
                    Log.e("isYoutubeMp4", "view ko hiện");
                }
            }


            @Override
            public void videoPositon(int devicePosition, int playing) {
            }
        });
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playVideoMp4(urlMp4);
    }

    private void addViewYoutube() {
        progressLoadingVideo.setVisibility(View.GONE);
        int width = Utils.getSize(this).x;
        // Uses a 16:9 height with integer division. For example, a width of 1080 gives 1080*9/16 =
        // 607.
        int height = width * 9 / 16;
        // A View can have only one parent, and addView throws IllegalStateException if the surface
        // is still attached elsewhere. It must be detached first.
        if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView != null) {
            ViewGroup parent = (ViewGroup) MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getParent();
            if (parent != null) {
                parent.removeView(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView);
            }
        }
        // Clears the container so the shared surface is its only child.
        if (youtubePlayer.getChildCount() > 0){
            youtubePlayer.removeAllViews();
        }
        youtubePlayer.addView(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView);
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getHolder().setFixedSize(width, height);
    }

    @OnClick({R.id.btnEnd, R.id.btnOrderSong, R.id.imgBtnStop})
    void btnStop() {
        // Stopping needs confirmation. Once confirmed, the singer avatar falls back to the default
        // image before the stream is torn down.
        new StandardDialog(this, getString(R.string.room_stop_sing))
                .setConfirmClickListener(() -> {
                    GlideApp.with(PKRoomActivity.this)
                            .load(R.drawable.facebook_user)
                            .apply(new RequestOptions().
                                    circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.placeholder_circle)
                            )
                            .into(imvSinger);
                    stopLiveStream(true);
                });

    }

    @OnClick({R.id.btnChooser, R.id.songInfor, R.id.nameLive, R.id.namePositionOneUser, R.id.namePositionTwoUser, R.id.imvSinger})
    void btnInforSinger() {
        // Does nothing when no one is singing.
        if (songKaraoke != null)
            showInfoUser(songKaraoke.owner);
    }

    @OnClick({R.id.btnComment, R.id.btnCommentLocal})
    void showCommentLayout() {
        inputBox.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the footer keeps its space while the input box is shown.
        lnFooter.setVisibility(View.INVISIBLE);
        edtComment.requestFocus();
        KeyboardUtils.showDelayedKeyboard(this, edtComment);
    }

    @OnClick({R.id.tvClose, R.id.tvCloseNewsLivestream})
    void tvClosePassword() {
        KeyboardUtils.hideKeyboard(PKRoomActivity.this, pinView);
        finish();
    }


    @OnClick(R.id.submitButton)
    void submitButton() {
        // targetId stays null for a plain comment. It is set only when replying to a user.
        String targetId = null;
        if (userReply != null) {
            targetId = userReply.facebookId;
        }
        String content = edtComment.getText().toString();
        // Empty text sends nothing, but the reply target and the input are still cleared below.
        if (content.length() > 0) {
            DatabaseReference productLyricsRef = FirebaseDatabase.getInstance().getReference("livestream/roomComments");
            // push() only generates a key here. The same key goes on the local comment and to the
            // presenter call, so both refer to one Firebase id.
            String idFirebase = productLyricsRef.child(liveRoom.id + "").push().getKey();
            Comment comment = new Comment();
            comment.dateTime = (new Date()).getTime();
            comment.message = content;
            comment.idFirebase = idFirebase;
            //thêm dữ liệu để hiển thị cho máy khác
            comment.userId = MainActivity.mainUser.facebookId;
            comment.userName = MainActivity.mainUser.name;
            comment.userProfile = MainActivity.mainUser.profileImageLink;
            comment.userType = MainActivity.mainUser.roomUserType;
            comment.roomType = "COMMENT";
            comment.targetId = targetId;
            if (userReply != null) {
                comment.targetName = userReply.name;
            }

            // The shared comment list is capped at 300 entries. The oldest entry is dropped before
            // the check, even when the new comment is then skipped as equal to one already in the
            // list.
            if (MainActivity.zalrirexPlayer.arrComment.size() >= 300) {
                MainActivity.zalrirexPlayer.arrComment.remove(0);
            }
            if (!MainActivity.zalrirexPlayer.arrComment.contains(comment)) {
                MainActivity.zalrirexPlayer.arrComment.add(comment);
            }

            updateComment();
            pkRoomPresenter.addComment(this, content, liveRoom.id + "", idFirebase, targetId);
            // The comment just sent is the last item. Scrolling to it counts as being at the
            // bottom, so the unread counter and its badge are reset.
            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
            isListViewBottom = true;
            numCommentNotVisible = 0;
            tvNewComment.setVisibility(View.GONE);
        }
        userReply = null;
        edtComment.setHint("");
        edtComment.setText("");
        inputBox();
    }

    /**
     * Returns the room to the idle state with no singer. It detaches the gift-score listener and
     * the position-sync callback so they stop updating a song that is no longer playing, and it
     * empties both gift lists.
     */
    private void noOneShowTime() {
        dataList.clear();
        kenBurnsView.loadStrings(dataList);
        rlViewOtherUser.setVisibility(View.VISIBLE);
        rlShowTime.setVisibility(View.GONE);
        rlHeader3.setVisibility(View.GONE);
        tvTotalGift.setText(liveRoom.name + " - " + liveRoom.uid);
        imgTotalGift.setVisibility(View.GONE);
        songKaraoke = null;
        if (totalGiftScoreUser != null && getTotalGiftScoreUserListener != null) {
            totalGiftScoreUser.removeEventListener(getTotalGiftScoreUserListener);
        }
        syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);

        imvFollowUser.setVisibility(View.INVISIBLE);
        GlideApp.with(PKRoomActivity.this)
                .load(R.drawable.facebook_user)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_circle)
                )
                .into(imvSinger);
        tvUserName.setText(getString(R.string.room_no_sing));
        tvDes.setText(getString(R.string.room_no_sing_des));
        arrGift.clear();
        arrGiftTemp.clear();
    }

    public void showUserOnline() {
        if (userRoomFragment != null) {
            userRoomFragment.setValueUser(arrUserOnline);
        }
        // The view becomes visible when the fade-in starts. hideUserOnline sets GONE only when its
        // fade-out ends. setListener replaces any listener left by an earlier show or hide on the
        // same animator.
        rlAddUserOnline.animate().setDuration(200).alpha(1).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rlAddUserOnline.setVisibility(View.VISIBLE);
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

    }

    public void hideUserOnline() {
        rlAddUserOnline.animate().setDuration(200).alpha(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlAddUserOnline.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    /**
     * isStopLive true reports the song as stopped, and false reports it as done. The presenter
     * calls and the map removals need songKaraoke, so it is cleared only after them.
     */
    private void stopLiveStream(boolean isStopLive) {
        try {
            if (songKaraoke != null) {
                if (isStopLive) {
                    pkRoomPresenter.stopSong(false, this, liveRoom.id + "", songKaraoke);
                } else {
                    pkRoomPresenter.doneSong(false, this, liveRoom.id + "", songKaraoke);
                }

                // Beat maps are keyed by videoId when the song has one. Otherwise they are keyed
                // by _id as a string.
                if (songKaraoke.videoId != null) {
                    MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.remove(songKaraoke.videoId);
                    MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.remove(songKaraoke.videoId);
                    MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.remove(songKaraoke.videoId);
                    // While other mp4 links remain, the first queued song that is owned by the
                    // current user and is not the one just ended has its mp4 preloaded. At most
                    // one song is loaded, because of the break.
                    if (MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.size() > 0) {
                        for (int i = 0; i < arrQueueSong.size(); i++) {
                            Song itemSong = arrQueueSong.get(i);
                            if (!itemSong.videoId.equals(songKaraoke.videoId) && MainActivity.mainUser.facebookId.equals(itemSong.owner.facebookId)) {
                                //tìm thấy bài trong danh sách đợi hát chứ ko phải bài đang hát và thuộc của user
                                String linkMp4 = MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.get(itemSong.videoId);
                                addYoutubeMp4(linkMp4);
                                break;
                            }
                        }
                    }
                } else {
                    MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.remove(songKaraoke._id + "");
                    MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.remove(songKaraoke._id + "");
                }
            }

            songKaraoke = null;

            rlRecording.setVisibility(View.GONE);
            // The video area is emptied and the sync callback removed before noOneShowTime resets
            // the rest of the header.
            youtubePlayer.removeAllViews();
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            youtubePlayer.setVisibility(View.GONE);
            rlStop.setVisibility(View.GONE);
            noOneShowTime();
            lnGift.setVisibility(View.VISIBLE);
            lnShare.setVisibility(View.VISIBLE);
            lnMore.setVisibility(View.VISIBLE);
            lnEffect.setVisibility(View.GONE);
            lnLyric.setVisibility(View.GONE);
            btnOrderSong.setVisibility(View.VISIBLE);
            //gửi lệnh dừng quay video xuống
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.RECEIVE);
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPSEND);
            //gửi lệnh reset bộ mã hóa video với audio
            MainActivity.zalrirexPlayer.liveStreamPlayer.resetEncoder();
            tempDataAudio.reset();
            //gửi lệnh reset buffer trên audio effect
            LiveEffectEngine.stop();
            LiveEffectEngine.resetRing();
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }
    @OnClick({R.id.btnSendGiftLocal, R.id.btnSendGift})
    void btnSendGift() {
        // The picker opens only when the queue has at least one song. With an empty queue, a
        // message is shown instead.
        if (arrQueueSong.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View headerView = inflater.inflate(R.layout.header_choose_user_gifts, null);
            DialogPlus dialogChooseUserGifts = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(headerView))
                    .create();
            dialogChooseUserGifts.show();
            ImageView avatar1 = (ImageView) dialogChooseUserGifts.findViewById(R.id.avatar1);
            ImageView frame1 = (ImageView) dialogChooseUserGifts.findViewById(R.id.frameAvatar1);
            TextView tvName1 = (TextView) dialogChooseUserGifts.findViewById(R.id.tvName1);
            // A null side leaves its name and images empty. Tapping that side still calls
            // showGiftShop with null.
            if (redUser != null) {
                tvName1.setText(redUser.name);
                if (redUser.frameUrl != null){
                    GlideApp.with(this)
                            .load(redUser.frameUrl)
                            .apply(new RequestOptions()
                                    .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(frame1);
                }
                GlideApp.with(this)
                        .load(redUser.profileImageLink)
                        .apply(new RequestOptions()
                                .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(avatar1);
            }

            ImageView avatar2 = (ImageView) dialogChooseUserGifts.findViewById(R.id.avatar2);
            ImageView frame2 = (ImageView) dialogChooseUserGifts.findViewById(R.id.frameAvatar2);
            TextView tvName2 = (TextView) dialogChooseUserGifts.findViewById(R.id.tvName2);
            if (blueUser != null) {
                tvName2.setText(blueUser.name);
                if (blueUser.frameUrl != null){
                    GlideApp.with(this)
                            .load(blueUser.frameUrl)
                            .apply(new RequestOptions()
                                    .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(frame2);
                }
                GlideApp.with(this)
                        .load(blueUser.profileImageLink)
                        .apply(new RequestOptions()
                                .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(avatar2);
            }

            // The frame, avatar and name for a side all pick the same user. The dialog is
            // dismissed before the shop opens.
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChooseUserGifts.dismiss();
                    showGiftShop(redUser);

                }
            });

            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChooseUserGifts.dismiss();
                    showGiftShop(blueUser);

                }
            });

            avatar1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChooseUserGifts.dismiss();
                    showGiftShop(redUser);

                }
            });

            avatar2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChooseUserGifts.dismiss();
                    showGiftShop(blueUser);

                }
            });

            tvName1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChooseUserGifts.dismiss();
                    showGiftShop(redUser);

                }
            });

            tvName2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogChooseUserGifts.dismiss();
                    showGiftShop(blueUser);

                }
            });
        }else {
            Utils.displayMessage(this, R.string.room_no_one);
        }
    }

    public void showGiftShop(User user) {
        // The shop is shown at once with a progress indicator. Its content is filled 500 ms later
        // on the main looper, and the fragment is checked again at that point.
        rlAddGiftShop.setVisibility(View.VISIBLE);
        if (giftRoomFragment != null) {
            giftRoomFragment.showProgress();

        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (giftRoomFragment != null) {
                    giftRoomFragment.setValueXu(user, liveRoom);
                    giftRoomFragment.loadAdapter();
                }

            }
        }, 500);
    }

    public void hideGiftShop() {
        rlAddGiftShop.setVisibility(View.GONE);
    }


    /**
     * The two competing sides. Their data feeds the gift-recipient picker.
     */
    User blueUser, redUser;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.avatar1)
    ImageView avatar1;
    @BindView(R.id.avatar2)
    ImageView avatar2;
}
