package zalroria.zalrirex.app.view.chatroom;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomFragment;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomFragment;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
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
 * Screen for a live chat room. It receives live stream and microphone callbacks and is the view
 * driven by ChatRoomPresenter.
 */
public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, ChatRoomsView {
    ChooseBeatToChatRoomFragment chooseBeatToChatRoomFragment;
    User userReply;

    public ArrayList<User> arrUserOnline = new ArrayList<>();
    CommentRoomAdapter commentAdapter;

    @BindView(R.id.lnHeader)
    RelativeLayout lnHeader;

    @BindView(R.id.youtubePlayer)
    LinearLayout youtubePlayer;
    @BindView(R.id.progressLoadingVideo)
    ProgressBar progressLoadingVideo;

    @BindView(R.id.lnShowTime)
    LinearLayout lnShowTime;

    @BindView(R.id.lnGift)
    LinearLayout lnGift;
    @BindView(R.id.lnShare)
    LinearLayout lnShare;
    @BindView(R.id.lnMore)
    LinearLayout lnMore;
    @BindView(R.id.lnEffect)
    LinearLayout lnEffect;
    @BindView(R.id.lnFooter)
    LinearLayout lnFooter;
    //inputBox
    @BindView(R.id.inputBox)
    RelativeLayout inputBox;
    @BindView(R.id.edtComment)
    public EditText edtComment;

    @BindView(R.id.lnLyric)
    LinearLayout lnLyric;

    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(R.id.lvComment)
    RecyclerView lvComment;
    @BindView(R.id.tvNewComment)
    TextView tvNewComment;
    /**
     * Set to true whenever the list is scrolled to the newest comment after sending.
     */
    boolean isListViewBottom = true;

    @BindView(R.id.rlStop)
    RelativeLayout rlStop;

    @Inject
    public ChatRoomPresenter chatRoomPresenter;

    @BindView(R.id.rlOrderSong)
    public RelativeLayout rlOrderSong;

    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    @BindView(R.id.btnOrderSong)
    Button btnOrderSong;

    Song songKaraoke;
    @BindView(R.id.imvSinger)
    ImageView imvSinger;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.imvFollowUser)
    ImageView imvFollowUser;
    @BindView(R.id.imgTotalGift)
    ImageView imgTotalGift;
    @BindView(R.id.tvTotalGift)
    TextView tvTotalGift;

    public LiveRoom liveRoom;
    /**
     * Reset to 0 when the list jumps to the bottom after sending.
     */
    int numCommentNotVisible;
    /**
     * Created without a Looper, so both handlers use the looper of the thread that builds the
     * activity.
     */
    public Handler sync2PlayerHandler = new Handler();
    public Handler syncPositionStreamHandler = new Handler();
    /**
     * Capacity 8192. It is cleared in stopLiveStream.
     */
    RingBuffer tempDataAudio = new RingBuffer(8192);

    @BindView(R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;
    GiftRoomFragment giftRoomFragment;

    @BindView(R.id.rlAddUserOnline)
    RelativeLayout rlAddUserOnline;
    UserRoomFragment userRoomFragment;

    @BindView(R.id.rlChooseBeat)
    RelativeLayout rlChooseBeat;

    @BindView(R.id.kenBurnsView)
    KenBurnsView kenBurnsView;
    public ArrayList<ImageUser> dataList = new ArrayList<>();

    @BindView(R.id.pinView)
    OtpView pinView;
    boolean isEnterPassword;
    DatabaseReference totalGiftScoreUser;
    GetTotalGiftScoreUserListener getTotalGiftScoreUserListener;

    @BindView(R.id.submitButton)
    Button submitButton;

    @BindView(R.id.rlRecording)
    RelativeLayout rlRecording;

    boolean isYoutubeMp4;
    boolean isYoutubeError;

    /**
     * Starts loading the mp4 for a video beat. The flags are reset as soon as the UI work is
     * posted, not after it runs. onError sets isYoutubeError. onStart always mutes; it keeps
     * playing only if the player is already shown, otherwise it pauses and sets isYoutubeMp4 so
     * the loaded video can be shown later.
     */
    public void addYoutubeMp4(String linkMp4) {
        runOnUiThread(() -> _lambda$addYoutubeMp4$5());
        isYoutubeMp4 = false;
        isYoutubeError = false;
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(new PlayYoutubeDuetPlayer.OnlineListener() {
            @Override
            public void updateSizeVideo(int w, int h) {
                // The surface is reattached only while the player container is visible, and the
                // view change is posted to the UI thread.
                if (youtubePlayer.getVisibility() == View.VISIBLE) {
                    runOnUiThread(() -> addViewYoutube());
                }
            }

            @Override
            public void videoPositon(int position, int duration) {

            }

            @Override
            public void onStart() {
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.muteMp4();
                if (youtubePlayer.getVisibility() == View.VISIBLE) {
                    Log.e("isYoutubeMp4", "load mp4 sau khi showtime");
                    isYoutubeMp4 = false;
                } else {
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
        });
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playVideoMp4(linkMp4);
    }

    private void addViewYoutube() {
        progressLoadingVideo.setVisibility(View.GONE);
        int px = Utils.getSize(this).x;
        // Height for a 16:9 frame using integer division, e.g. a width of 1080 gives 1080 * 9 / 16
        // = 607.
        int px2 = px * 9 / 16;

        // Clearing the container first keeps the same surface from being added to it twice.
        youtubePlayer.removeAllViews();
        youtubePlayer.addView(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView);
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getHolder().setFixedSize(px, px2);
    }

    @OnClick({R.id.rlStop, R.id.btnStop, R.id.tvStopPopup})
    void btnStop() {
        // After confirmation, the singer avatar is reset and the song is stopped with isStopQueue
        // true.
        new StandardDialog(ChatRoomActivity.this, getString(R.string.room_stop_sing)).setConfirmClickListener(() -> _lambda$btnStop$6());
    }

    private void _lambda$btnStop$6() {
        GlideApp.with(ChatRoomActivity.this).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imvSinger);
        stopLiveStream(true);
    }

    @OnClick({R.id.btnPlay, R.id.imgPlay, R.id.imvPlay, R.id.tvUserName, R.id.imvSinger,R.id.tvDes})
    void btnInforSinger() {
        // Shows the current song owner's profile. It does nothing while no one is singing.
        if (songKaraoke != null) showInfoUser(songKaraoke.owner);
    }

    @OnClick({R.id.btnSendComment,R.id.chatBox})
    void showCommentLayout() {
        inputBox.setVisibility(View.VISIBLE);
        lnFooter.setVisibility(View.INVISIBLE);
        edtComment.requestFocus();
        KeyboardUtils.showDelayedKeyboard(ChatRoomActivity.this, edtComment);
    }

    @OnClick({R.id.imvReturnPassword, R.id.rlPassword})
    void tvClosePassword() {
        // The keyboard is hidden before finish so it does not stay over the previous screen.
        KeyboardUtils.hideKeyboard(ChatRoomActivity.this, pinView);
        finish();
    }

    @OnClick(R.id.submitButton)
    void submitButton() {
        // Holds the reply target's facebookId, or null when not replying. It becomes the comment's
        // targetId.
        String passwordId = null;
        if (userReply != null) passwordId = userReply.facebookId;

        String message = edtComment.getText().toString();
        // An empty message posts nothing, but the reply target and input box are still reset
        // below.
        if (message.length() > 0) {
            // The Firebase push key is made on the client. The same key is stored on the local
            // copy and passed to the presenter, so both refer to one comment.
            String idfire = FirebaseDatabase.getInstance().getReference("livestream/roomComments").child("" + liveRoom.id).push().getKey();
            Comment comment = new Comment();
            comment.dateTime = new Date().getTime();
            comment.message = message;
            comment.idFirebase = idfire;
            comment.userId = MainActivity.mainUser.facebookId;
            comment.userName = MainActivity.mainUser.name;
            comment.userProfile = MainActivity.mainUser.profileImageLink;
            comment.userType = MainActivity.mainUser.roomUserType;
            comment.roomType = "COMMENT";
            comment.targetId = passwordId;
            if (userReply != null) {
                comment.targetName = userReply.name;
            }

            // The shared comment list is capped at 300 by dropping the oldest entry before adding.
            // A comment already in the list is not added again.
            if (MainActivity.zalrirexPlayer.arrComment.size() >= 300) MainActivity.zalrirexPlayer.arrComment.remove(0);
            if (!MainActivity.zalrirexPlayer.arrComment.contains(comment))
                MainActivity.zalrirexPlayer.arrComment.add(comment);
            updateComment();

            chatRoomPresenter.addComment(this, message, "" + liveRoom.id, idfire, passwordId);
            // Sending always jumps to the newest comment and clears the unread counter and badge.
            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
            isListViewBottom = true;
            numCommentNotVisible = 0;
            tvNewComment.setVisibility(View.GONE);
        }
        // Runs whether or not a message was sent.
        userReply = null;
        edtComment.setHint("");
        edtComment.setText("");
        inputBox();
    }

    private void noOneShowTime() {
        // The idle layout gives the header weight 6 and the comment area weight 4.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 6);
        lnHeader.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4);

        // The gift score listener is detached only when both the reference and the listener exist.
        if (totalGiftScoreUser != null && getTotalGiftScoreUserListener != null)
            totalGiftScoreUser.removeEventListener(getTotalGiftScoreUserListener);
        rlComment.setLayoutParams(params1);
        tvTotalGift.setText(liveRoom.name + " - " + liveRoom.uid);
        imgTotalGift.setVisibility(View.GONE);
        songKaraoke = null;
        dataList.clear();
        kenBurnsView.loadStrings(dataList);
        syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
        lnShowTime.setVisibility(View.GONE);
        imvFollowUser.setVisibility(View.INVISIBLE);
        GlideApp.with(ChatRoomActivity.this).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imvSinger);
        tvUserName.setText(getString(R.string.room_no_sing));
        tvDes.setText(getString(R.string.room_no_sing_des));
        arrGift.clear();
        arrGiftTemp.clear();
    }

    ArrayList<Comment> arrGiftTemp = new ArrayList<>();
    ArrayList<Comment> arrGift = new ArrayList<>();

    /**
     * Ends the current song and returns the room to its idle, listening state. isStopQueue true
     * reports the song as stopped, false as done. Any exception is handed to
     * Utils.handleException, and the steps after the failing line are skipped.
     */
    private void stopLiveStream(boolean isStopQueue) {
        try {
            if (songKaraoke != null) {
                if (isStopQueue) {
                    chatRoomPresenter.stopSong(false, ChatRoomActivity.this, "" + liveRoom.id, songKaraoke);
                } else
                    chatRoomPresenter.doneSong(false, ChatRoomActivity.this, "" + liveRoom.id, songKaraoke);

                // Per-song player maps are keyed by videoId for video beats and by "" + _id
                // otherwise. Only the video branch touches the mp4 link map.
                if (songKaraoke.videoId != null) {
                    MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.remove(songKaraoke.videoId);
                    MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.remove(songKaraoke.videoId);
                    MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.remove(songKaraoke.videoId);
                    if (MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.size() > 0) {
                        // preload the video of the main user's next queued song
                        for (int i = 0; i < arrQueueSong.size(); i++) {
                            Song song = arrQueueSong.get(i);
                            // Only the main user's own queued songs are preloaded, and never one
                            // with the same videoId as the song just ended. The first match wins.
                            // Every queued song is expected to have a non-null owner.
                            if (song.videoId != null && !song.videoId.equals(songKaraoke.videoId) && MainActivity.mainUser.facebookId.equals(song.owner.facebookId)) {
                                addYoutubeMp4(MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.get(song.videoId));
                                break;
                            }
                        }
                    }
                } else {
                    MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.remove("" + songKaraoke._id);
                    MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.remove("" + songKaraoke._id);
                }
            }
            // Cleared here, and again in noOneShowTime, so nothing after this line sees the ended
            // song.
            songKaraoke = null;
            rlRecording.setVisibility(View.GONE);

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
            // The player is switched back to receiving before sending stops. Then the encoder, the
            // local audio buffer and the effect engine ring are reset, so the next song starts
            // from empty state.
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.RECEIVE);
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPSEND);
            MainActivity.zalrirexPlayer.liveStreamPlayer.resetEncoder();
            tempDataAudio.reset();
            LiveEffectEngine.stop();
            LiveEffectEngine.resetRing();
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @OnClick({R.id.btnGift, R.id.tvSendGift})
    void btnSendGift() {
        showGiftShop();
    }

    public void showGiftShop() {
        rlAddGiftShop.setVisibility(View.VISIBLE);
        if (giftRoomFragment != null) giftRoomFragment.showProgress();
        // Runs 500 ms later and reads songKaraoke and liveRoom at that moment, not at click time.
        // The fragment is skipped if still null.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (giftRoomFragment != null) {
                    giftRoomFragment.setValueXu(songKaraoke, liveRoom);
                    giftRoomFragment.loadAdapter();
                }
            }
        }, 500);

    }

    public void hideGiftShop() {
        rlAddGiftShop.setVisibility(View.GONE);
    }

    public void showUserOnline() {
        if (userRoomFragment != null) userRoomFragment.setValueUser(arrUserOnline);
        // The panel is made VISIBLE when the fade-in starts so the fade can be seen. The hide
        // methods set GONE only when the fade-out ends.
        rlAddUserOnline.animate().setDuration(200).alpha(1).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rlAddUserOnline.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    public void hideUserOnline() {
        rlAddUserOnline.animate().setDuration(200).alpha(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlAddUserOnline.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    public void showChooseBeat() {
        rlChooseBeat.animate().setDuration(200).alpha(1).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rlChooseBeat.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    public void hideChooseBeat() {
        rlChooseBeat.animate().setDuration(200).alpha(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlChooseBeat.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    public void showOptionAdmin(int pos, boolean notifyAdapter, Song song) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View holder = inflater.inflate(R.layout.item_admin_queue_song, null);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(holder))
                .create();
        dialog.show();

        LinearLayout lnTop = (LinearLayout) holder.findViewById(R.id.lnTop);
        TextView tvTop = (TextView) holder.findViewById(R.id.tvTop);
        // "Move to top" is hidden for queue positions 0 and 1.
        if (pos == 0 || pos == 1) {
            lnTop.setVisibility(View.GONE);
        } else {
            lnTop.setVisibility(View.VISIBLE);
        }
        lnTop.setOnClickListener(view -> _lambda$showOptionAdmin$7(song, dialog, view));
        tvTop.setOnClickListener(view -> _lambda$showOptionAdmin$8(song, dialog, view));
        LinearLayout lnRemove = (LinearLayout) holder.findViewById(R.id.lnRemove);
        lnRemove.setOnClickListener(view -> _lambda$showOptionAdmin$9(song, dialog, view));
    }

    private void _lambda$showOptionAdmin$7(Song song, DialogPlus dialog, View view) {
        setTopSong(song);
        dialog.dismiss();
    }

    private void _lambda$showOptionAdmin$8(Song song, DialogPlus dialog, View view) {
        setTopSong(song);
        dialog.dismiss();
    }

    private void _lambda$showOptionAdmin$9(Song song, DialogPlus dialog, View view) {
        showProgress();
        // A progress indicator is shown first, then the removal is passed to the presenter and the
        // dialog is dismissed.
        chatRoomPresenter.removeSong(false, this, "" + liveRoom.id, song);
        dialog.dismiss();
    }

    private void setTopSong(Song song) {
        showProgress();
        chatRoomPresenter.setTopSong(this, song, "" + liveRoom.id);
    }

    @OnClick(R.id.inputBox)
    void inputBox() {
        userReply = null;
        edtComment.setHint("");
        KeyboardUtils.hideKeyboard(this, edtComment);
        inputBox.setVisibility(View.GONE);
        lnFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Back closes the topmost open layer in this order: choose beat, order song, online users,
     * gift shop, input box. Only when none is open does it leave. On the password screen it
     * finishes directly; otherwise it asks for confirmation first.
     */
    private void onBack() {
        if (rlChooseBeat.getVisibility() == View.VISIBLE) {
            if (chooseBeatToChatRoomFragment != null) chooseBeatToChatRoomFragment.btnBack();
        } else if (rlOrderSong.getVisibility() == View.VISIBLE) {
            rlOrderSong.setVisibility(View.GONE);
        } else if (rlAddUserOnline.getVisibility() == View.VISIBLE) {
            hideUserOnline();
        } else if (rlAddGiftShop.getVisibility() == View.VISIBLE) {
            hideGiftShop();
        } else if (inputBox.getVisibility() == View.VISIBLE) {
            inputBox.setVisibility(View.GONE);
            lnFooter.setVisibility(View.VISIBLE);
        } else if (isEnterPassword) {
            finish();
        } else {
            new StandardDialog(ChatRoomActivity.this, getString(R.string.msg_info_room_exit)).setConfirmClickListener(() -> _lambda$onBack$10());
        }
    }

    /**
     * deleteAll runs before the activity is closed.
     */
    private void _lambda$onBack$10() {
        deleteAll();
        super.onBackPressed();
    }
}
