package zalroria.zalrirex.app.view.pkroom;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.share.widget.ShareDialog;
import com.goka.kenburnsview.KenBurnsView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.mukesh.OtpView;
import com.opensource.svgaplayer.SVGAImageView;
import com.orhanobut.dialogplus.DialogPlus;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.PKQueueSongAdapter;
import zalroria.zalrirex.app.view.adapter.TopUserInRoomAdapter;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;
import zalroria.zalrirex.app.view.dialog.AddAndRemoveMCDialog;
import zalroria.zalrirex.app.view.dialog.ContestPrepareDialog;
import zalroria.zalrirex.app.view.dialog.PKContestResultDialog;
import zalroria.zalrirex.app.view.dialog.ShowTimeDialog;
import zalroria.zalrirex.app.view.dialog.VoiceMCDialog;
import zalroria.zalrirex.app.view.lyrics.KaraokeDisplay;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomFragment;
import zalroria.zalrirex.app.view.pkroom.gift.GiftPKRoomFragment;
import zalroria.zalrirex.common.PKView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.LiveRoomContest;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

/**
 * Screen for a PK room. It plays the live stream, takes microphone data and shows scores,
 * comments, queued songs and online users from Firebase.
 */
public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener,
        GetMicrophoneData, PKRoomsView {

    public ArrayList<ImageUser> dataList = new ArrayList<>();
    public ArrayList<String> arrDownload = new ArrayList<>();
    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    public ArrayList<Song> arrQueueSongTemp = new ArrayList<>();
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    public HashMap<String, Comment> hashMapCommboId = new HashMap<>();

    public LiveRoom liveRoom;
    Song songKaraoke;
    User userKaraoke;
    User userReply;
    boolean isYoutubeError;
    boolean isYoutubeMp4;
    /**
     * Milliseconds counted since the last keep-alive. It goes 0, 4000, ... 60000 and then resets
     * to 0, so each keep-alive is 15 ticks, or one minute, apart.
     */
    int timeCallMinutesOnlineUser = 0;
    private Handler handler = new Handler();

    /**
     * Keep-alive timer. It runs every 4000 ms while isResume is false. Every 15th tick, when the
     * counter reaches 60000, it calls sendDoNothing on the live stream player and refreshes the
     * online-user list.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Any exception in the tick is swallowed here, so the repost below still runs and the
            // timer keeps going.
            try {
//              Hỏi thăm mỗi phút timeCallMinutesOnlineUser = 60000
                if (timeCallMinutesOnlineUser != 60000) {
                    timeCallMinutesOnlineUser = timeCallMinutesOnlineUser + 4000;
                } else {
                    timeCallMinutesOnlineUser = 0;
                    if (MainActivity.zalrirexPlayer.liveStreamPlayer != null) {
                        MainActivity.zalrirexPlayer.liveStreamPlayer.sendDoNothing();
                        Log.e("ssss", "donothing");
                    } else {
                        handler.removeCallbacks(this);
                    }
                    // The online-user list is redrawn only once per minute, on the same tick as
                    // the keep-alive, not on every 4000 ms tick.
                    userOnlineAdapter.setData(arrUserOnline);
                }
            } catch (Exception ex) {
            }
            // Rescheduling depends only on isResume. The removeCallbacks in the null-player branch
            // does not stop a repost made here in the same run.
            if (!isResume) {
                handler.postDelayed(this, 4000);
            } else {
                handler.removeCallbacks(this);
            }
        }
    };

    CommentRoomAdapter commentAdapter;
    UserOnlineAdapter userOnlineAdapter;

    DatabaseReference roomShowTime, roomAllUserOnline, roomOneUserOnline, totalGiftScoreUser;
    Query roomComment;
    boolean isFirstNotEndPK, isEnterPassword, isResume;
    DatabaseReference redScore, blueScore;
    Query contest;
    long timeFuture = 0;
    boolean isAnimationGift, isCombo;
    boolean isAnimationIncreaseGift;
    boolean isListViewBottom = true;
    Comment animationGift;

    DatabaseReference pkresult, mcInfo, isMC, checkMC, statusPk,bulletin,backgroundId;
    Query roomQueueSong, roomQueueSongTemp;
    DatabaseReference redTeam, blueTeam;
    DatabaseReference currentRoundRef;
    int numCommentNotVisible;
    PKQueueSongAdapter queueSongAdapter;
    short[] interpolatedSamples;
    User redUser, blueUser;
    boolean isCombo1, isCombo2;
    boolean isAnimationGift1, isAnimationGift2;
    Comment animationGift1, animationGift2;

    @BindView(com.yokara.v2.R.id.avatar)
    ImageView avatar;
    @BindView(com.yokara.v2.R.id.imgGift)
    ImageView imgGift;
    @BindView(com.yokara.v2.R.id.kenBurnsView)
    KenBurnsView kenBurnsView;
    @BindView(com.yokara.v2.R.id.seatLeft)
    ImageView seatLeft;
    @BindView(com.yokara.v2.R.id.seatRight)
    ImageView seatRight;
    @BindView(com.yokara.v2.R.id.edtComment)
    public EditText edtComment;
    @BindView(com.yokara.v2.R.id.btnContest)
    TextView btnContest;
    @BindView(com.yokara.v2.R.id.imvFollowUser)
    ImageView imvFollowUser;
    @BindView(com.yokara.v2.R.id.statusCover)
    TextView statusCover;
    @BindView(com.yokara.v2.R.id.submitButton)
    Button submitButton;
    @BindView(com.yokara.v2.R.id.lottieView)
    LottieAnimationView lottieView;
    @BindView(com.yokara.v2.R.id.layoutCover)
    RelativeLayout layoutCover;
    @BindView(com.yokara.v2.R.id.avatarUserRed)
    ImageView avatarUserRed;
    @BindView(com.yokara.v2.R.id.typeUser)
    TextView typeUser;
    @BindView(com.yokara.v2.R.id.name)
    TextView name;
    @BindView(com.yokara.v2.R.id.avatarUserBlue)
    ImageView avatarUserBlue;
    @BindView(com.yokara.v2.R.id.typeUser1)
    TextView typeUser1;
    @BindView(com.yokara.v2.R.id.lvComment)
    RecyclerView lvComment;
    @BindView(com.yokara.v2.R.id.lvQueueSong)
    RecyclerView lvQueueSong;
    @BindView(com.yokara.v2.R.id.typeUser2)
    TextView typeUser2;
    @BindView(com.yokara.v2.R.id.lvUserOnline)
    RecyclerView lvUserOnline;
    @BindView(com.yokara.v2.R.id.tvNumberUser)
    TextView tvNumberUser;
    @BindView(com.yokara.v2.R.id.btnOrderSong)
    Button btnOrderSong;
    DialogPlus dialogInfoUser;
    @BindView(com.yokara.v2.R.id.rlOrderSong)
    public RelativeLayout rlOrderSong;
    @BindView(com.yokara.v2.R.id.lnLyric)
    LinearLayout lnLyric;
    @BindView(com.yokara.v2.R.id.btnSeatMC)
    ImageView btnSeatMC;
    @BindView(com.yokara.v2.R.id.tvSeatMC)
    TextView tvSeatMC;
    @BindView(com.yokara.v2.R.id.btnNextRound)
    Button btnNextRound;
    @BindView(com.yokara.v2.R.id.imvSinger)
    ImageView imvSinger;
    @BindView(com.yokara.v2.R.id.tvNameSong)
    TextView tvNameSong;

    @BindView(com.yokara.v2.R.id.progressBarPlayer)
    ProgressBar progressBarPlayer;
    @BindView(com.yokara.v2.R.id.svgaImageView)
    SVGAImageView svgaImageView;
    @BindView(com.yokara.v2.R.id.webpPngView)
    ImageView webpPngView;
    @BindView(com.yokara.v2.R.id.progressLoadingVideo)
    ProgressBar progressLoadingVideo;
    @BindView(com.yokara.v2.R.id.rlAddUserOnline)
    RelativeLayout rlAddUserOnline;
    @BindView(com.yokara.v2.R.id.imgGift1)
    ImageView imgGift1;
    @BindView(com.yokara.v2.R.id.avatar1)
    ImageView avatar1;
    @BindView(com.yokara.v2.R.id.tvNameSong1)
    TextView tvNameSong1;
    @BindView(com.yokara.v2.R.id.nameUser1)
    TextView nameUser1;
    @BindView(com.yokara.v2.R.id.imgGift2)
    ImageView imgGift2;
    @BindView(com.yokara.v2.R.id.avatar2)
    ImageView avatar2;
    @BindView(com.yokara.v2.R.id.nameUser2)
    TextView nameUser2;
    @BindView(com.yokara.v2.R.id.message12)
    TextView message12;
    @BindView(com.yokara.v2.R.id.tvCurrentPosition1)
    TextView tvCurrentPosition1;
    @BindView(com.yokara.v2.R.id.rlViewOtherUser)
    RelativeLayout rlViewOtherUser;
    @BindView(com.yokara.v2.R.id.tvUserName)
    TextView tvUserName;
    @BindView(com.yokara.v2.R.id.tvIncreaseGift)
    TextView tvIncreaseGift;
    @BindView(com.yokara.v2.R.id.imgTotalGift)
    ImageView imgTotalGift;
    @BindView(com.yokara.v2.R.id.tvTotalGift)
    TextView tvTotalGift;
    @BindView(com.yokara.v2.R.id.progressBarFirst)
    ProgressBar progressBarFirst;
    @BindView(com.yokara.v2.R.id.btnMicroMC)
    Button btnMicroMC;
    @BindView(com.yokara.v2.R.id.lnHeader)
    RelativeLayout lnHeader;
    @BindView(com.yokara.v2.R.id.rlHeader3)
    RelativeLayout rlHeader3;
    @BindView(com.yokara.v2.R.id.rlStop)
    RelativeLayout rlStop;
    @BindView(com.yokara.v2.R.id.rlChooseBeat)
    RelativeLayout rlChooseBeat;
    @BindView(com.yokara.v2.R.id.rlShowTime)
    RelativeLayout rlShowTime;
    @BindView(com.yokara.v2.R.id.tvHour1)
    TextView tvHour1;
    @BindView(com.yokara.v2.R.id.tvHour2)
    TextView tvHour2;
    @BindView(com.yokara.v2.R.id.tvMinute1)
    TextView tvMinute1;
    @BindView(com.yokara.v2.R.id.tvMinute2)
    TextView tvMinute2;
    @BindView(com.yokara.v2.R.id.tvSecond1)
    TextView tvSecond1;
    @BindView(com.yokara.v2.R.id.tvSecond2)
    TextView tvSecond2;
    @BindView(com.yokara.v2.R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;
    @BindView(com.yokara.v2.R.id.lnGift)
    LinearLayout lnGift;
    @BindView(com.yokara.v2.R.id.lnEffect)
    LinearLayout lnEffect;
    @BindView(com.yokara.v2.R.id.pkView)
    PKView pkView;
    @BindView(com.yokara.v2.R.id.rlCommentItem)
    RelativeLayout rlCommentItem;
    @BindView(com.yokara.v2.R.id.rlCommentItem1)
    RelativeLayout rlCommentItem1;
    @BindView(com.yokara.v2.R.id.lnCommentItemQueue)
    LinearLayout lnCommentItemQueue;
    @BindView(com.yokara.v2.R.id.message1)
    TextView message1;
    @BindView(com.yokara.v2.R.id.nameUser)
    TextView nameUser;
    @BindView(com.yokara.v2.R.id.avatarUserBlueFirst)
    ImageView avatarUserBlueFirst;
    @BindView(com.yokara.v2.R.id.avatarUserBlueSecond)
    ImageView avatarUserBlueSecond;
    @BindView(com.yokara.v2.R.id.avatarUserBlueThird)
    ImageView avatarUserBlueThird;
    @BindView(com.yokara.v2.R.id.avatarUserRedFirst)
    ImageView avatarUserRedFirst;
    @BindView(com.yokara.v2.R.id.avatarUserRedSecond)
    ImageView avatarUserRedSecond;
    @BindView(com.yokara.v2.R.id.avatarUserRedThird)
    ImageView avatarUserRedThird;
    @BindView(com.yokara.v2.R.id.tvDes)
    TextView tvDes;
    @BindView(com.yokara.v2.R.id.pinView)
    OtpView pinView;
    @BindView(com.yokara.v2.R.id.rlPinView)
    RelativeLayout rlPinView;
    @BindView(com.yokara.v2.R.id.lnContest)
    LinearLayout lnContest;
    @BindView(com.yokara.v2.R.id.lottieMC)
    LottieAnimationView lottieMC;
    @BindView(com.yokara.v2.R.id.lottieUserBlue)
    LottieAnimationView lottieUserBlue;
    @BindView(com.yokara.v2.R.id.lottieUserRed)
    LottieAnimationView lottieUserRed;
    @BindView(com.yokara.v2.R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(com.yokara.v2.R.id.statusPK)
    ImageView statusPK;
    @BindView(com.yokara.v2.R.id.lnTimeCountdown)
    LinearLayout lnTimeCountdown;
    @BindView(com.yokara.v2.R.id.rlRecording)
    RelativeLayout rlRecording;
    private TopUserInRoomAdapter adapter;
    @BindView(com.yokara.v2.R.id.rlCommentItem2)
    RelativeLayout rlCommentItem2;
    @BindView(com.yokara.v2.R.id.message11)
    TextView message11;
    @BindView(com.yokara.v2.R.id.lnShare)
    LinearLayout lnShare;
    @BindView(com.yokara.v2.R.id.btnMore)
    Button btnMore;
    @BindView(com.yokara.v2.R.id.lnMore)
    LinearLayout lnMore;
    @BindView(com.yokara.v2.R.id.lnFooter)
    LinearLayout lnFooter;
    @BindView(com.yokara.v2.R.id.youtubePlayer)
    LinearLayout youtubePlayer;
    @BindView(com.yokara.v2.R.id.lnMicroMC)
    LinearLayout lnMicroMC;

    @BindView(com.yokara.v2.R.id.lnShowTime)
    RelativeLayout lnShowTime;
    @BindView(com.yokara.v2.R.id.rootView)
    RelativeLayout rootView;
    @BindView(com.yokara.v2.R.id.inputBox)
    RelativeLayout inputBox;
    @BindView(com.yokara.v2.R.id.avatarPostComment)
    ImageView avatarPostComment;
    @BindView(com.yokara.v2.R.id.tvNewComment)
    TextView tvNewComment;

    @BindView(com.yokara.v2.R.id.tvCurrentPosition)
    TextView tvCurrentPosition;

    private final static int OBOE_API_AAUDIO = 0;
    private final static int OBOE_API_OPENSL_ES = 1;

    @BindView(com.yokara.v2.R.id.emptyView)
    RelativeLayout emptyView;
    private FooterView mFooterViews;

    @BindView(com.yokara.v2.R.id.tvErrorText1)
    TextView tvErrorText1;
    @BindView(com.yokara.v2.R.id.tvErrorText2)
    TextView tvErrorText2;

    KaraokeDisplay karaokeDisplay;
    UserRoomFragment userRoomFragment;
    GiftPKRoomFragment giftRoomFragment;
    ChooseBeatToPKRoomFragment chooseBeatToChatRoomFragment;

    VoiceMCDialog voiceMCDialog;
    AddAndRemoveMCDialog addAndRemoveMCDialog;

    byte[] bytes;
    short[] amplitudes;

    ContestPrepareDialog contestPrepareDialog;
    PKContestResultDialog pkContestResultDialog;

    boolean isUnReg;

    ShowTimeDialog dialog;

    public Handler sync2PlayerHandler = new Handler();

    @Inject
    public PKRoomPresenter pkRoomPresenter;

    ShareDialog shareDialog;

    int lastOffset = 0;

    LiveRoomContest liveRoomContest;

    /**
     * This forwards every show-time change to showTime. An empty onCancelled, here and in the
     * listeners below, leaves the last shown state on screen.
     */
    private class GetShowTimeRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            PKRoomActivity.this.showTime(dataSnapshot);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetCurrentRoundContestListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                // getValue(Long.class) throws when the stored value cannot be converted to a Long.
                // Any such error goes to Utils.handleException and is not rethrown.
                currentRound = dataSnapshot.getValue(Long.class);
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetRedScoreListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                // The red side's User replaces redUser on every change. The left progress bar is
                // updated only when the snapshot holds a value.
                redUser = dataSnapshot.getValue(User.class);
                if (redUser != null) {
                    pkView.setProgressLeft(redUser.totalScore);
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetBlueScoreListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                // This mirrors the red listener. blueUser is replaced on every change, and only a
                // non-null value moves the right progress bar.
                blueUser = dataSnapshot.getValue(User.class);
                if (blueUser != null) {
                    pkView.setProgressRight(blueUser.totalScore);
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetBulletinRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // Only a non-null, non-empty value replaces the bulletin. A removed or blanked
            // bulletin keeps the last text shown.
            if (dataSnapshot.getValue() != null && !dataSnapshot.getValue().equals("")) {
                liveRoom.bulletin = (String) dataSnapshot.getValue();
            }
            // The comment list is redrawn on every bulletin callback, even when the bulletin was
            // left unchanged.
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetIsMCRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // A null value leaves the MC animation's visibility as it was. Only an explicit true
            // or false changes it.
            if (dataSnapshot.getValue() != null) {
                if ((Boolean) dataSnapshot.getValue()) {
                    lottieMC.setVisibility(View.VISIBLE);
                } else {
                    lottieMC.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }
    private class GetBackgroundRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // A missing or empty value leaves stringBackGroundId at its default, and setBackground
            // is not called.
            if (dataSnapshot.getValue() != null && !dataSnapshot.getValue().equals("")) {
                stringBackGroundId = (String) dataSnapshot.getValue();
                setBackground();
            }
            // the background is only read once
            backgroundId.removeEventListener(this);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Default background id. It is used until the background listener delivers a non-empty value,
     * and the listener reads only once.
     */
    String stringBackGroundId = "BACKGROUND3";

    /**
     * Each Firebase listener is kept in a field. removeEventListener matches by instance, so the
     * same object must be passed back to detach it.
     */
    GetShowTimeRoomListener getShowTimeRoomListener;

    GetCurrentRoundContestListener getCurrentRoundContestListener;

    GetRedScoreListener getRedScoreListener;

    GetBlueScoreListener getBlueScoreListener;

    GetBulletinRoomListener getBulletinRoomListener;

    GetIsMCRoomListener getIsMCRoomListener;

    GetBackgroundRoomListener getBackgroundRoomListener;

    GetAllCommentRoomListener getAllCommentRoomListener;

    GetStatusPKListener getStatusPKListener;

    GetContestListener getContestListener;

    GetRedTeamListener getRedTeamListener;

    GetBlueTeamListener getBlueTeamListener;

    GetMCInfoRoomListener getMCInfoRoomListener;

    GetOneUserOnlineListener getOneUserOnlineListener;

    GetTotalGiftScoreUserListener getTotalGiftScoreUserListener;

    GetAllUserRoomListener getAllUserRoomListener;

    GetQueueSongTempRoomListener getQueueSongTempRoomListener;
    GetQueueSongRoomListener getQueueSongRoomListener;

    GetAllQueueSongTempRoomListener getAllQueueSongTempRoomListener;
    GetAllQueueSongRoomListener getAllQueueSongRoomListener;

    /**
     * Holder for the views inside the list footer. emptyView, tvErrorText1 and tvErrorText2 share
     * their ids with the activity's own fields. Binding against itemView resolves them inside the
     * footer view instead.
     */
    class FooterView {

        @BindView(com.yokara.v2.R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(com.yokara.v2.R.id.rlLoadmore)
        View rlLoadmore;
        @BindView(com.yokara.v2.R.id.emptyView)
        RelativeLayout emptyView;
        @BindView(com.yokara.v2.R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(com.yokara.v2.R.id.tvErrorText2)
        TextView tvErrorText2;

        public FooterView(View itemView) {
            // itemView must be the inflated footer layout. Binding against another root would pick
            // up whatever views carry these ids there.
            ButterKnife.bind(this, itemView);
        }
    }
}
