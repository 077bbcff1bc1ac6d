package zalroria.zalrirex.app.view.chatroom;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import co.zalrirex.stream.RingBuffer;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.share.widget.ShareDialog;
import com.goka.kenburnsview.KenBurnsView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
import com.mukesh.OtpView;
import com.opensource.svgaplayer.SVGAImageView;
import com.orhanobut.dialogplus.DialogPlus;
import com.yokara.v2.R;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.QueueSongAdapter;
import zalroria.zalrirex.app.view.adapter.TopUserInRoomAdapter;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.chatroom.choosebeat.ChooseBeatToChatRoomFragment;
import zalroria.zalrirex.app.view.chatroom.gift.GiftRoomFragment;
import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;
import zalroria.zalrirex.app.view.dialog.AddAndRemoveMCDialog;
import zalroria.zalrirex.app.view.dialog.ShowTimeDialog;
import zalroria.zalrirex.app.view.dialog.VoiceMCDialog;
import zalroria.zalrirex.app.view.lyrics.KaraokeDisplay;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

/**
 * Room screen: listens to the live stream and microphone data, and acts as the presenter's view,
 * holding the room's database listeners, players and gift animations.
 */
public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, ChatRoomsView {

    long timeFuture = 0L;

    /**
     * Binds from the view passed in rather than the activity, so these fields refer to the
     * footer's own emptyView and error texts even though the activity binds the same ids.
     */
    class FooterView {

        @BindView(R.id.emptyView)
        RelativeLayout emptyView;
        @BindView(R.id.gifLoadmore)
        ImageView gifLoadmore;
        @BindView(R.id.rlLoadmore)
        View rlLoadmore;
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.tvErrorText2)
        TextView tvErrorText2;

        public FooterView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays registered, so every change to the show time calls showTime again; cancellation is
     * ignored.
     */
    private class GetShowTimeRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            showTime(dataSnapshot);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetBackgroundRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // A null or empty value keeps the current background, which starts as "BACKGROUND3"; a
            // non-string value would fail the cast.
            if (dataSnapshot.getValue() != null) {
                if (!((String) dataSnapshot.getValue()).equals("")) {
                    stringBackGroundId = (String) dataSnapshot.getValue();
                    setBackground();
                }
            }
            // One-shot: the listener removes itself after the first value, so later background
            // changes are not applied.
            backgroundId.removeEventListener(this);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetBulletinRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.getValue() != null) {
                if (!((String) dataSnapshot.getValue()).equals("")) {
                    // An empty value keeps the previous bulletin, but the adapter is refreshed
                    // either way.
                    liveRoom.bulletin = (String) dataSnapshot.getValue();
                }
            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    private class GetIsMCRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // A null value leaves the MC animation's visibility as it was.
            if (dataSnapshot.getValue() != null) {
                boolean isMC = (boolean) dataSnapshot.getValue();
                if (isMC) {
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

    private static final int OBOE_API_AAUDIO = 0;
    private static final int OBOE_API_OPENSL_ES = 1;
    private TopUserInRoomAdapter adapter;
    AddAndRemoveMCDialog addAndRemoveMCDialog;
    short[] amplitudes;
    Comment animationGift;
    Comment animationGift1;
    Comment animationGift2;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.avatar1)
    ImageView avatar1;
    @BindView(R.id.avatar2)
    ImageView avatar2;
    @BindView(R.id.avatarPostComment)
    ImageView avatarPostComment;
    DatabaseReference backgroundId;
    @BindView(R.id.btnMicroMC)
    Button btnMicroMC;
    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.btnOrderSong)
    Button btnOrderSong;
    @BindView(R.id.btnSeatMC)
    ImageView btnSeatMC;
    DatabaseReference bulletin;
    byte[] bytes;
    @Inject
    public ChatRoomPresenter chatRoomPresenter;
    DatabaseReference checkMC;
    ChooseBeatToChatRoomFragment chooseBeatToChatRoomFragment;
    CommentRoomAdapter commentAdapter;
    ShowTimeDialog dialog;
    DialogPlus dialogInfoUser;
    @BindView(R.id.edtComment)
    public EditText edtComment;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    GetAllCommentRoomListener getAllCommentRoomListener;
    GetAllQueueSongRoomListener getAllQueueSongRoomListener;
    GetAllUserRoomListener getAllUserRoomListener;
    GetBackgroundRoomListener getBackgroundRoomListener;
    GetBulletinRoomListener getBulletinRoomListener;
    GetIsMCRoomListener getIsMCRoomListener;
    GetMCInfoRoomListener getMCInfoRoomListener;
    GetOneUserOnlineListener getOneUserOnlineListener;
    GetQueueSongRoomListener getQueueSongRoomListener;
    GetShowTimeRoomListener getShowTimeRoomListener;
    GetTotalGiftScoreUserListener getTotalGiftScoreUserListener;
    GiftRoomFragment giftRoomFragment;
    @BindView(R.id.imgGift)
    ImageView imgGift;
    @BindView(R.id.imgGift1)
    ImageView imgGift1;
    @BindView(R.id.imgGift2)
    ImageView imgGift2;
    @BindView(R.id.imgTotalGift)
    ImageView imgTotalGift;
    @BindView(R.id.imvFollowUser)
    ImageView imvFollowUser;
    @BindView(R.id.imvSinger)
    ImageView imvSinger;
    @BindView(R.id.inputBox)
    RelativeLayout inputBox;
    short[] interpolatedSamples;
    boolean isAnimationGift;
    boolean isAnimationGift1;
    boolean isAnimationGift2;
    boolean isAnimationIncreaseGift;
    boolean isCombo;
    boolean isCombo1;
    boolean isCombo2;
    boolean isEnterPassword;
    DatabaseReference isMC;
    boolean isResume;
    boolean isYoutubeError;
    boolean isYoutubeMp4;
    KaraokeDisplay karaokeDisplay;
    @BindView(R.id.kenBurnsView)
    KenBurnsView kenBurnsView;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    public LiveRoom liveRoom;
    @BindView(R.id.lnCommentItemQueue)
    LinearLayout lnCommentItemQueue;
    @BindView(R.id.lnEffect)
    LinearLayout lnEffect;
    @BindView(R.id.lnFooter)
    LinearLayout lnFooter;
    @BindView(R.id.lnGift)
    LinearLayout lnGift;
    @BindView(R.id.lnHeader)
    RelativeLayout lnHeader;
    @BindView(R.id.lnLyric)
    LinearLayout lnLyric;
    @BindView(R.id.lnMicroMC)
    LinearLayout lnMicroMC;
    @BindView(R.id.lnMore)
    LinearLayout lnMore;
    @BindView(R.id.lnShare)
    LinearLayout lnShare;
    @BindView(R.id.lnShowTime)
    LinearLayout lnShowTime;
    @BindView(R.id.lottieMC)
    LottieAnimationView lottieMC;
    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;
    @BindView(R.id.lvComment)
    RecyclerView lvComment;
    @BindView(R.id.lvQueueSong)
    RecyclerView lvQueueSong;
    @BindView(R.id.lvUserOnline)
    RecyclerView lvUserOnline;
    private FooterView mFooterViews;
    DatabaseReference mcInfo;
    @BindView(R.id.message1)
    TextView message1;
    @BindView(R.id.message11)
    TextView message11;
    @BindView(R.id.message12)
    TextView message12;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nameUser)
    TextView nameUser;
    @BindView(R.id.nameUser1)
    TextView nameUser1;
    @BindView(R.id.nameUser2)
    TextView nameUser2;
    int numCommentNotVisible;
    @BindView(R.id.pinView)
    OtpView pinView;
    @BindView(R.id.progressBarFirst)
    ProgressBar progressBarFirst;
    @BindView(R.id.progressBarPlayer)
    ProgressBar progressBarPlayer;
    @BindView(R.id.progressLoadingVideo)
    ProgressBar progressLoadingVideo;
    QueueSongAdapter queueSongAdapter;
    @BindView(R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;
    @BindView(R.id.rlAddUserOnline)
    RelativeLayout rlAddUserOnline;
    @BindView(R.id.rlChooseBeat)
    RelativeLayout rlChooseBeat;
    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(R.id.rlCommentItem)
    RelativeLayout rlCommentItem;
    @BindView(R.id.rlCommentItem1)
    RelativeLayout rlCommentItem1;
    @BindView(R.id.rlCommentItem2)
    RelativeLayout rlCommentItem2;
    @BindView(R.id.rlOrderSong)
    public RelativeLayout rlOrderSong;
    @BindView(R.id.rlPinView)
    RelativeLayout rlPinView;
    @BindView(R.id.rlRecording)
    RelativeLayout rlRecording;
    @BindView(R.id.rlStop)
    RelativeLayout rlStop;
    DatabaseReference roomAllUserOnline;
    Query roomComment;
    DatabaseReference roomOneUserOnline;
    Query roomQueueSong;
    DatabaseReference roomShowTime;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    ShareDialog shareDialog;
    Song songKaraoke;
    @BindView(R.id.statusCover)
    TextView statusCover;
    @BindView(R.id.submitButton)
    Button submitButton;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    DatabaseReference totalGiftScoreUser;
    @BindView(R.id.tvCurrentPosition)
    TextView tvCurrentPosition;
    @BindView(R.id.tvCurrentPosition1)
    TextView tvCurrentPosition1;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;
    @BindView(R.id.tvErrorText2)
    TextView tvErrorText2;
    @BindView(R.id.tvIncreaseGift)
    TextView tvIncreaseGift;
    @BindView(R.id.tvNameSong)
    TextView tvNameSong;
    @BindView(R.id.tvNameSong1)
    TextView tvNameSong1;
    @BindView(R.id.tvNewComment)
    TextView tvNewComment;
    @BindView(R.id.tvNumberUser)
    TextView tvNumberUser;
    @BindView(R.id.tvSeatMC)
    TextView tvSeatMC;
    @BindView(R.id.tvTotalGift)
    TextView tvTotalGift;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.typeUser)
    TextView typeUser;
    @BindView(R.id.typeUser1)
    TextView typeUser1;
    @BindView(R.id.typeUser2)
    TextView typeUser2;
    User userKaraoke;
    UserOnlineAdapter userOnlineAdapter;
    User userReply;
    UserRoomFragment userRoomFragment;
    VoiceMCDialog voiceMCDialog;
    @BindView(R.id.webpPngView)
    ImageView webpPngView;
    @BindView(R.id.youtubePlayer)
    LinearLayout youtubePlayer;
    public ArrayList<String> arrDownload = new ArrayList<>();
    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    public HashMap<String, Comment> hashMapCommboId = new HashMap<>();
    boolean isListViewBottom = true;
    int lastOffset = 0;
    String stringBackGroundId = "BACKGROUND3";
    int timeCallMinutesOnlineUser = 0;
    private Handler handler = new Handler();
    // Ticks every 4 seconds; once a minute it pings the live stream and refreshes the online users.
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The counter steps 0, 4000 … 60000 and the ping fires on the tick after it
                // reaches 60000, every 16 ticks (about 64 s). This needs 60000 to be a multiple of
                // the step, or the equality never holds and the ping never fires.
                if (timeCallMinutesOnlineUser != 60000) {
                    timeCallMinutesOnlineUser += 4000;
                } else {
                    timeCallMinutesOnlineUser = 0;
                    LiveStreamPlayer liveStreamPlayer = MainActivity.zalrirexPlayer.liveStreamPlayer;
                    if (liveStreamPlayer != null) {
                        liveStreamPlayer.sendDoNothing();
                        Log.e("ssss", "donothing");
                    } else {
                        handler.removeCallbacks(this);
                    }
                    // The online list is refreshed on this tick whether or not a player exists.
                    userOnlineAdapter.setData(arrUserOnline);
                }

            } catch (Exception e) {

            }

            // The loop keeps going only while isResume is false; once it is true the tick is not
            // posted again.
            if (!isResume)
                handler.postDelayed(this, 4 * 1000);
            else
                handler.removeCallbacks(this);
        }
    };
    public Handler sync2PlayerHandler = new Handler();
    // Keeps the position display, lyrics and video player in step with the audio engine.
    public Runnable sync2PlayerRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // When the engine position reaches the duration, syncing stops and the live stream
                // ends.
                if (LiveEffectEngine.getPosition() < LiveEffectEngine.getDuration()) {
                    if (timeFuture != 0L) {
                        // A non-zero timeFuture replaces the engine position in the label, using
                        // the duration format.
                        tvCurrentPosition.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                    } else {
                        tvCurrentPosition.setText(Utils.convertMilisecond2String(LiveEffectEngine.getPosition()));
                    }
                    // Percent done, e.g. position 30000 ms of 120000 ms gives 25.
                    progressBarPlayer.setProgress((int) (LiveEffectEngine.getPosition() * 100L / LiveEffectEngine.getDuration()));
                    // With a video, the video player is checked once a second; without one, lyrics
                    // are rendered every 100 ms instead.
                    if (songKaraoke.videoId != null) {
                        HashMap<String, String> performanceTypes = MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType;
                        if (performanceTypes != null && performanceTypes.size() != 0
                                && MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.get(songKaraoke.videoId).equals("DUET")) {
                            HashMap<String, Integer> duetDelays = MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay;
                            // A duet beat with no delay entry is treated as having zero delay.
                            long delay = duetDelays != null && duetDelays.get(songKaraoke.videoId) != null
                                    ? MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.get(songKaraoke.videoId).intValue()
                                    : 0L;
                            // Resyncs only when drift passes 500 ms, so normal jitter does not
                            // trigger repeated seeks. For example, position 10000, delay 800 and
                            // video 8600 differ by 600, so a seek happens.
                            if (Math.abs(LiveEffectEngine.getPosition() - delay
                                    - MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4()) > 500L) {
                                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(LiveEffectEngine.getPosition());
                            }
                        } else if (Math.abs(LiveEffectEngine.getPosition()
                                - MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4()) > 500) {
                            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(LiveEffectEngine.getPosition());
                        }
                        sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000L);
                    } else {
                        // The lyrics take seconds, e.g. 12345 ms becomes 12.345.
                        karaokeDisplay.render(LiveEffectEngine.getPosition() / 1000.0F);
                        sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 100L);
                    }
                } else {
                    sync2PlayerHandler.removeCallbacks(this);
                    stopLiveStream(false);
                }
            } catch (Exception e) {
                sync2PlayerHandler.removeCallbacks(this);
            }
        }
    };
    boolean isSelect = false;
    boolean isFontsize = false;
    private String ADDITIONAL_PERMISSIONS = "publish_actions";
    long sample = 0L;
    byte[] bufferLeft = new byte[2048];
    byte[] bufferRight = new byte[2048];
    byte[] bufferLeftRe = new byte[2048];
    byte[] bufferRightRe = new byte[2048];
    RingBuffer tempDataAudio = new RingBuffer(8192);
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("UPDATE_VOLUME")) {
                // A missing extra reads as volume 0.0; the value is dropped when no MC voice
                // dialog is open.
                float volume = intent.getFloatExtra("KEY", 0.0F);
                if (voiceMCDialog != null) {
                    voiceMCDialog.setVolume(volume);
                }
            }
        }
    };
    long lastTotalGift = 0L;
    ArrayList<Long> arrValueIncreaseGift = new ArrayList<>();
    ArrayList<Comment> arrGiftTemp = new ArrayList<>();
    ArrayList<Comment> arrGift = new ArrayList<>();
    int timerCount = 0;
    int timerCount1 = 0;
    int timerCount2 = 0;
    // Ends the gift display after 5 seconds without a new combo.
    Runnable runnableCombo = new Runnable() {
        @Override
        public void run() {
            // Counts milliseconds in 1 s steps; the exact check at 5000 relies on the counter
            // starting at a multiple of 1000.
            timerCount += 1000;
            if (timerCount == 5000) {
                // A combo that arrived during the last 5 s restarts the window instead of ending
                // the display.
                if (isCombo) {
                    isCombo = false;
                    timerCount = 0;
                    handlerCombo.postDelayed(this, 1000L);
                } else {
                    finishGift();
                    handlerCombo.removeCallbacks(this);
                }
            } else {
                handlerCombo.postDelayed(this, 1000L);
            }
        }
    };
    Handler handlerCombo = new Handler();

}
