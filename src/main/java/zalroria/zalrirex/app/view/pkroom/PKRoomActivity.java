/*
 * Runs a live head-to-head singing room. It joins the room through PKRoomPresenter and uses its
 * inner listener classes to copy Firebase Realtime Database nodes into fields and views: comments,
 * the two song queues, red and blue scores and teams, contest state, the MC seat and the current
 * performer. It also streams the singer's microphone audio to the room socket. Joining flows from
 * initActivity through addUser to addUserSuccess, which opens the socket in initLiveStream;
 * startLiveStream begins a song and loads its video or lyrics, and stopLiveStream undoes that.
 * State lives in this activity's fields and in the static player on MainActivity, so leaving goes
 * through deleteAll or the connection callbacks, which stop the handlers, detach the listeners and
 * release the audio engine. Gifts, combos and score increases wait in lists and play one at a time
 * per on-screen slot, driven by handler timers and animation callbacks.
 */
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
import java.util.HashSet;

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
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import co.zalrirex.stream.ThreadSafeRingBuffer;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
import com.yokara.v2.R;
import android.animation.Animator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import co.zalrirex.stream.GsonUtils;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.FirebaseDatabase;
import zalroria.zalrirex.common.PlayYoutubeDuetPlayer;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;
import android.media.AudioManager;
import android.util.TypedValue;
import com.facebook.CallbackManager;
import com.lannelor.ikarateam.utils.HeadsetUtils;
import java.util.Date;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.data.session.response.AddUserOnlineResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.RenewLiveRoomResponse;
import android.os.Looper;
import android.view.LayoutInflater;
import butterknife.OnClick;
import com.orhanobut.dialogplus.ViewHolder;
import android.widget.Switch;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.orhanobut.dialogplus.ListHolder;
import java.util.List;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity;
import zalroria.zalrirex.app.view.dialog.ChooseLyricDialogViewRowAdapter;
import zalroria.zalrirex.data.session.request.PendingRequest;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import android.app.Activity;
import java.util.Calendar;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsListView;
import android.widget.ListView;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.utils.ResUtils;
import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.github.sahasbhop.apngview.assist.ApngListener;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import zalroria.zalrirex.data.session.response.Gift;
import android.webkit.URLUtil;
import zalroria.zalrirex.app.view.dialog.PKResultDialog;
import com.google.firebase.database.ChildEventListener;
import java.util.Collections;
import java.util.Comparator;

/**
 * Implements three interfaces. The stream player's listener receives connection events through
 * onConnectSuccess, onConnectFail and onCloseConnect. GetMicrophoneData delivers captured PCM to
 * inputPCMData. PKRoomsView lets the presenter report the result of each request back to this
 * screen.
 */
public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener,
        GetMicrophoneData, PKRoomsView {

    /**
     * Photos of the current performer, read from that user's images node and fed to kenBurnsView.
     * The list is cleared whenever nobody performs or when the performer is the current user.
     */
    public ArrayList<ImageUser> dataList = new ArrayList<>();
    public ArrayList<String> arrDownload = new ArrayList<>();
    /**
     * Main PK queue. GetAllQueueSongRoomListener fills it once, then GetQueueSongRoomListener adds
     * to it, and it is kept sorted by dateTime. checkQueueSong seats the owners of its first two
     * entries as red and blue, and ENDPK clears it.
     */
    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    /**
     * Waiting queue from the temp node, kept free of duplicate firebaseIds. When the main queue is
     * empty, checkQueueSong seats its first two owners. checkShowNextRound counts the songs in it
     * that belong to the current round.
     */
    public ArrayList<Song> arrQueueSongTemp = new ArrayList<>();
    /**
     * Users present in the room, kept free of duplicates with contains and sorted by totalScore,
     * highest first. The online adapter, the user fragment, the comment listener and several
     * presenter callbacks read and edit this one list in place.
     */
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    /**
     * Latest gift comment seen for each comboId. The comment listener uses it to tell a new combo
     * from a running one, and it drops combos whose stored comment is more than 60 seconds old.
     */
    public HashMap<String, Comment> hashMapCommboId = new HashMap<>();

    /**
     * Room being shown, deserialized from the intent extra "liveRoom". Almost every Firebase path
     * and presenter call below is built from its id.
     */
    public LiveRoom liveRoom;
    /**
     * Song being performed now. showTime and startLiveStream set it; noOneShowTime and
     * stopLiveStream clear it. The sync runnable, the follow button, the MC button and the singer
     * info click all check it.
     */
    Song songKaraoke;
    /**
     * Online-list entry of the performer as seen by other viewers. GetTotalGiftScoreUserListener
     * writes its totalScore and stores it back into arrUserOnline at its index.
     */
    User userKaraoke;
    /**
     * User picked through tagUserComment. Its facebookId and name become the reply target of the
     * next comment, and it is cleared after sending or when the input box closes.
     */
    User userReply;
    /**
     * Set by the mp4 player's onError. startLiveStream then retries the video from
     * hashMapBeatWithMp4Link and clears the flag.
     */
    boolean isYoutubeError;
    /**
     * True when an mp4 was started before the user's own song and then paused. In that case
     * startLiveStream only attaches the surface and plays it from the beginning.
     */
    boolean isYoutubeMp4;
    /**
     * Milliseconds counted by runnable in 4000 ms steps toward the 60000 ms keep-alive mark.
     */
    int timeCallMinutesOnlineUser = 0;
    private Handler handler = new Handler();

    /**
     * Keep-alive loop posted every 4 s. The counter climbs 0, 4000, …, 60000 over 15 ticks. On the
     * 16th tick it finds exactly 60000, resets to 0 and sends a do-nothing packet, so a packet
     * goes out about every 64 s. With no stream player the loop removes itself; otherwise it
     * reposts until isResume is set.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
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
                    // Redraws the online list once per keep-alive round, even when no listener
                    // changed it.
                    userOnlineAdapter.setData(arrUserOnline);
                }
            } catch (Exception ex) {
            }
            // isResume works as this loop's stop flag; deleteAll and onCloseConnect set it to
            // true.
            if (!isResume) {
                handler.postDelayed(this, 4000);
            } else {
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * commentAdapter is created in initActivity only when a room was deserialized. The comment
     * listener and updateComment push the shared comment list into it.
     */
    CommentRoomAdapter commentAdapter;
    UserOnlineAdapter userOnlineAdapter;

    /**
     * Firebase references are kept as fields so removeFirebase can later detach the same listener
     * instances from them.
     */
    DatabaseReference roomShowTime, roomAllUserOnline, roomOneUserOnline, totalGiftScoreUser;
    Query roomComment;
    /**
     * isFirstNotEndPK lets one ENDPK status be acted on per match. isEnterPassword is true while
     * the PIN prompt of a private room is up. isResume stops the keep-alive runnable.
     */
    boolean isFirstNotEndPK, isEnterPassword, isResume;
    DatabaseReference redScore, blueScore;
    Query contest;
    /**
     * Wall-clock time in ms at which the current song should end, set to now plus the song
     * duration. For example, now 1,000,000 and duration 180,000 give 1,180,000. Both position
     * runnables format their label from this value.
     */
    long timeFuture = 0;
    /**
     * isAnimationGift marks banner slot 0 as busy. isCombo is set when a higher count of the combo
     * shown in slot 0 arrives, which gives that slot another 5-second wait in runnableCombo.
     */
    boolean isAnimationGift, isCombo;
    /**
     * True while tvIncreaseGift is moving, so startAnimationIncreaseGift does not start a second
     * value on top of it.
     */
    boolean isAnimationIncreaseGift;
    /**
     * Whether the comment list counts as scrolled to the bottom. New comments scroll into view
     * only while this is true; otherwise they raise the "new comments" counter.
     */
    boolean isListViewBottom = true;
    /**
     * Comment currently shown in gift slot 0. Incoming combo updates are matched against its
     * comboId.
     */
    Comment animationGift;

    /**
     * pkresult points at the result node of the current contest and is set by GetContestListener.
     * isMC is attached by the MC info listener and checkMC by the seat button.
     */
    DatabaseReference pkresult, mcInfo, isMC, checkMC, statusPk,bulletin,backgroundId;
    Query roomQueueSong, roomQueueSongTemp;
    DatabaseReference redTeam, blueTeam;
    DatabaseReference currentRoundRef;
    /**
     * Number of comments that arrived while the list was scrolled up. It is shown in tvNewComment
     * and reset when the user returns to the bottom.
     */
    int numCommentNotVisible = 0;
    PKQueueSongAdapter queueSongAdapter;
    /**
     * Output buffer of interpolate, allocated on the first call with that call's output length and
     * reused afterwards.
     */
    short[] interpolatedSamples;
    /**
     * Red and blue contestants from the score nodes. Their totalScore drives the two sides of
     * pkView, and they are the two targets offered in the gift dialog.
     */
    User redUser, blueUser;
    /**
     * isCombo1 and isCombo2 play the role of isCombo for banner slots 1 and 2.
     */
    boolean isCombo1, isCombo2;
    /**
     * isAnimationGift1 and isAnimationGift2 mark banner slots 1 and 2 as busy, like
     * isAnimationGift does for slot 0.
     */
    boolean isAnimationGift1, isAnimationGift2;
    /**
     * Comments shown in banner slots 1 and 2, matched by comboId like animationGift.
     */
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

    /**
     * Values passed to LiveEffectEngine.setAPI: 0 when AAudio is supported and recommended, 1
     * otherwise. The calls below pass the literals rather than these names.
     */
    private final static int OBOE_API_AAUDIO = 0;
    private final static int OBOE_API_OPENSL_ES = 1;

    @BindView(com.yokara.v2.R.id.emptyView)
    RelativeLayout emptyView;
    private FooterView mFooterViews;

    @BindView(com.yokara.v2.R.id.tvErrorText1)
    TextView tvErrorText1;
    @BindView(com.yokara.v2.R.id.tvErrorText2)
    TextView tvErrorText2;

    /**
     * Lyric renderer, created anew in startLiveStream for songs without a video and given its
     * lines by getLyricSuccess.
     */
    KaraokeDisplay karaokeDisplay;
    UserRoomFragment userRoomFragment;
    GiftPKRoomFragment giftRoomFragment;
    ChooseBeatToPKRoomFragment chooseBeatToChatRoomFragment;

    VoiceMCDialog voiceMCDialog;
    AddAndRemoveMCDialog addAndRemoveMCDialog;

    /**
     * Output buffer of reSample. It is sized on the first call and reused, so callers that keep a
     * result across two calls must copy it.
     */
    byte[] bytes;
    /**
     * Input sample buffer of reSample, sized on the first call and reused after.
     */
    short[] amplitudes;

    ContestPrepareDialog contestPrepareDialog;
    PKContestResultDialog pkContestResultDialog;

    boolean isUnReg;

    /**
     * Show-time countdown dialog. It is created once and shown again whenever the user's own song
     * reaches status 4.
     */
    ShowTimeDialog dialog;

    /**
     * Posts sync2PlayerRunnable on the main looper.
     */
    public Handler sync2PlayerHandler = new Handler();

    /**
     * Presenter injected by Dagger. initActivity gives it this activity as its view before any
     * request is made.
     */
    @Inject
    public PKRoomPresenter pkRoomPresenter;

    ShareDialog shareDialog;

    /**
     * Largest vertical scroll offset seen on the comment list, used to judge whether the user has
     * scrolled back up.
     */
    int lastOffset = 0;

    /**
     * Latest contest of the room from GetContestListener. It is null when the room has none, and
     * btnContest and checkShowNextRound check for that.
     */
    LiveRoomContest liveRoomContest;

    /**
     * Passes every change of the room's show-time node to showTime; initLiveStream attaches it.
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

    /**
     * Keeps currentRound in step with the contest's currentRound node while a contest is started.
     * A value that cannot be read as a Long is only logged.
     */
    private class GetCurrentRoundContestListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                currentRound = dataSnapshot.getValue(Long.class);
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Reads the red contestant from giftScorePK/redScore and moves the left side of pkView to its
     * totalScore. A null value keeps the previous contestant and bar.
     */
    private class GetRedScoreListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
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

    /**
     * Mirror of GetRedScoreListener for giftScorePK/blueScore and the right side of pkView.
     */
    private class GetBlueScoreListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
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

    /**
     * Copies a non-empty bulletin into liveRoom. The comment adapter was built with liveRoom, so
     * it is redrawn on every change, empty or not.
     */
    private class GetBulletinRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.getValue() != null && !dataSnapshot.getValue().equals("")) {
                liveRoom.bulletin = (String) dataSnapshot.getValue();
            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Shows the MC animation when the isMC flag is true and hides it when false; a missing value
     * changes nothing. It is attached only while someone holds the MC seat.
     */
    private class GetIsMCRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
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
    /**
     * Applies the room's stored background id once through setBackground, then detaches itself;
     * later changes arrive only through onActivityResult.
     */
    private class GetBackgroundRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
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
     * Background used until the room's backgroundId node answers; it is also passed to the room
     * info screen.
     */
    String stringBackGroundId = "BACKGROUND3";

    /**
     * Each listener is kept in a field so removeFirebase and the one-shot handovers detach the
     * exact instance that was attached.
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
     * View holder for the load-more footer of the top-users dialog; tvTotalGift binds it with
     * ButterKnife.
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
            ButterKnife.bind(this, itemView);
        }
    }
    // Keeps the progress, the video player and the lyrics in step with the audio engine
    public Runnable sync2PlayerRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Runs while the engine position is below the beat duration. Once the position
                // reaches the end, the loop stops and the song is closed with
                // stopLiveStream(false), which reports it as done rather than stopped.
                if (LiveEffectEngine.getPosition() < LiveEffectEngine.getDuration()) {
                    tvCurrentPosition.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                    // Percent played. For example, position 45,000 ms of a 180,000 ms beat gives
                    // 45,000 * 100 / 180,000 = 25.
                    progressBarPlayer.setProgress((int) (LiveEffectEngine.getPosition() * 100 / LiveEffectEngine.getDuration()));
                    // Picks one of three paths. Video songs marked DUET in
                    // hashMapBeatWithPerformanceType compare against the video position shifted by
                    // the stored duet delay. Other video songs compare directly. Songs without a
                    // video render lyrics instead.
                    if (songKaraoke.videoId != null && MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType != null && MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.get(songKaraoke.videoId).equals("DUET")) {
                        long delayMp4 = 0;

                        if (MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay != null && MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.get(songKaraoke.videoId) != null) {
                            delayMp4 = MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.get(songKaraoke.videoId);
                        }
                        // The video is sought only when it drifts more than 500 ms. For example,
                        // engine 30,000 ms, delay 1,200 ms and video 28,000 ms give |30,000 −
                        // 1,200 − 28,000| = 800, which is over the limit, so it seeks.
                        if (Math.abs(LiveEffectEngine.getPosition() - delayMp4 - MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4()) > 500) {
                            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(LiveEffectEngine.getPosition());
                        }
                        // Video songs are checked once a second, since only drift over half a
                        // second matters.
                        sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);

                    } else if (songKaraoke.videoId != null) {

                        if (Math.abs(LiveEffectEngine.getPosition() - MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4()) > 500) {
                            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(LiveEffectEngine.getPosition());
                        }
                        sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);
                    } else {
                        // Lyrics are redrawn every 100 ms from the engine position converted to
                        // seconds, so highlighting follows the voice closely.
                        karaokeDisplay.render(LiveEffectEngine.getPosition() / 1000f);
                        sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 100);
                    }
                } else {
                    sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
                    stopLiveStream(false);
                }
            } catch (Exception e) {
                // Any exception, for example when songKaraoke has been cleared elsewhere, ends the
                // loop without closing the song.
                sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            }
        }
    };

    /**
     * Set by the lyric options sheet so its dismiss listener knows which follow-up dialog to open.
     */
    boolean isSelect = false;
    boolean isFontsize = false;
    /**
     * Facebook permission that canPublish looks for in the current access token.
     */
    private String ADDITIONAL_PERMISSIONS = "publish_actions";

    /**
     * Running frame position sent with each audio packet. It is reset to 0 when a song or the MC
     * microphone starts and advanced by 1024 per 4096-byte packet.
     */
    long sample = 0;
    /**
     * Per-channel scratch buffers for the resample path of inputPCMData. 2048 bytes hold 1024
     * 16-bit samples of one channel, the size of one channel of a 4096-byte stereo input.
     */
    byte[] bufferLeft = new byte[2048];
    byte[] bufferRight = new byte[2048];
    byte[] bufferLeftRe = new byte[2048];
    byte[] bufferRightRe = new byte[2048];

    /**
     * Collects resampled stereo bytes, whose count per callback is not a whole packet, so
     * inputPCMData can send fixed 4096-byte packets.
     */
    ThreadSafeRingBuffer tempDataAudio = new ThreadSafeRingBuffer(8192);

    /**
     * Passes the microphone peak that inputPCMData broadcasts on to the MC voice dialog. Both
     * sides use the action "UPDATE_VOLUME" and the float extra "KEY".
     */
    private BroadcastReceiver updateVolumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("UPDATE_VOLUME")) {
                float vol = intent.getFloatExtra("KEY", 0);
                if (voiceMCDialog != null) {
                    voiceMCDialog.setVolume(vol);
                }
            }
        }
    };
    /**
     * Round of the started contest. checkShowNextRound compares each waiting song owner's
     * roundContest with it.
     */
    long currentRound = 1;
    /**
     * Performer's totalScore at the last update, so the next update can show the difference.
     */
    long lastTotalGift = 0;
    /**
     * Score increases waiting to fly up in tvIncreaseGift, taken oldest first.
     */
    ArrayList<Long> arrValueIncreaseGift = new ArrayList<>();
    /**
     * Team members read from the team nodes and passed to PKResultDialog at ENDPK; cleared at
     * STARTPK and after the result is shown.
     */
    ArrayList<User> arrBlueTeam = new ArrayList<>();
    ArrayList<User> arrRedTeam = new ArrayList<>();
    /**
     * Contest winners read from pkresult when a SHOWPKCONTESTRESULT comment arrives; cleared when
     * the result dialog is cancelled.
     */
    ArrayList<User> arrPrize = new ArrayList<>();
    /**
     * Every gift comment already handled, so none is queued twice.
     */
    ArrayList<Comment> arrGiftTemp = new ArrayList<>();
    /**
     * Gifts still waiting for a free banner slot.
     */
    ArrayList<Comment> arrGift = new ArrayList<>();
    /**
     * Milliseconds slot 0 has waited since its last reset, counted by runnableCombo in 1000 ms
     * steps.
     */
    int timerCount = 0;
    int timerCount1 = 0;
    int timerCount2 = 0;
    // Ends the gift combo once 5 seconds pass without a new combo hit
    Runnable runnableCombo = new Runnable() {
        @Override
        public void run() {
            // Ticks each second. At 5000 ms, a slot that got a combo hit resets to 0 and waits
            // again; otherwise the banner slides out. For example, hits at 2 s and 7 s keep it up
            // through the 10 s check, and with no hit after that it leaves at 15 s.
            timerCount += 1000;
            if (timerCount == (5000)) {
                if (isCombo) {
                    isCombo = false;
                    timerCount = 0;
                    handlerCombo.postDelayed(this, 1000);
                } else {
                    finishGift();
                    handlerCombo.removeCallbacks(this);
                }
            } else {
                handlerCombo.postDelayed(this, 1000);
            }

        }
    };
    Handler handlerCombo = new Handler();
    /**
     * Same countdown as runnableCombo for banner slot 1, using timerCount1, isCombo1 and
     * finishGift1.
     */
    Runnable runnableCombo1 = new Runnable() {
        @Override
        public void run() {
            timerCount1 = timerCount1 + 1000;
            if (timerCount1 == (5000)) {
                if (isCombo1) {
                    isCombo1 = false;
                    timerCount1 = 0;
                    handlerCombo1.postDelayed(this, 1000);
                } else {
                    finishGift1();
                    handlerCombo1.removeCallbacks(this);
                }
            } else {
                handlerCombo1.postDelayed(this, 1000);
            }

        }
    };
    Handler handlerCombo1 = new Handler();
    /**
     * Same countdown as runnableCombo for banner slot 2, using timerCount2, isCombo2 and
     * finishGift2.
     */
    Runnable runnableCombo2 = new Runnable() {
        @Override
        public void run() {
            timerCount2 = timerCount2 + 1000;
            if (timerCount2 == (5000)) {
                if (isCombo2) {
                    isCombo2 = false;
                    timerCount2 = 0;
                    handlerCombo2.postDelayed(this, 1000);
                } else {
                    finishGift2();
                    handlerCombo2.removeCallbacks(this);
                }
            } else {
                handlerCombo2.postDelayed(this, 1000);
            }

        }
    };

    Handler handlerCombo2 = new Handler();
    /**
     * Selected tab of the top-users dialog: 0 day, 1 week, 2 month. It is passed to
     * getTopUsersInLiveRoom and by the scroll listener to loadTopUser.
     */
    int type = 0;
    /**
     * Rows of the top-users dialog gathered across pages, kept free of duplicates with contains.
     */
    public ArrayList<User> friends = new ArrayList<>();
    /**
     * Next page to request; reset to 0 on every tab switch.
     */
    private int currentPage = 0;
    /**
     * Blocks a second page request while one is running.
     */
    private boolean loading = true;
    /**
     * Size of the last page received. A value of 0 stops further paging.
     */
    private int lastLengthOfResult = 0;

    public Handler syncPositionStreamHandler = new Handler();
    /**
     * Runs once a second while another user performs. It writes the position label into the queue
     * row of the singing side and into tvCurrentPosition1, and animates pkView. Any exception
     * stops it.
     */
    public Runnable syncPositionStreamRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (lvQueueSong.getVisibility() == View.VISIBLE) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) lvQueueSong.getLayoutManager());
                    int first = layoutManager.findFirstVisibleItemPosition();
                    View view = null;
                    // getChildAt takes an index among the rows on screen, so the live row's
                    // adapter position (0 red, 1 blue) minus the first visible position gives that
                    // index. Blue live with first visible 0 gives child 1. Red live with first
                    // visible 1 gives −1, for which getChildAt returns null, so the row is
                    // skipped.
                    if (queueSongAdapter.getIsRedLive()) {
                        view = lvQueueSong.getChildAt(0 - first);
                    } else {
                        view = lvQueueSong.getChildAt(1 - first);
                    }
                    if (view != null) {
                        TextView currentPosition = view.findViewById(R.id.tvCurrentPosition);
                        currentPosition.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                    }
                }
                tvCurrentPosition1.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                pkView.setFire();
                syncPositionStreamHandler.postDelayed(syncPositionStreamRunnable, 1000);
            } catch (Exception e) {
                syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
            }
        }
    };

    /**
     * True while the MC microphone is off, so the next btnMicroMC press turns it on; stopMicMC
     * sets it back to true.
     */
    boolean isMcMicOff = true;
    /**
     * Whether the moderation menu in the user info dialog is open. rlMore's listener and
     * onMoreButtonClick share it.
     */
    boolean isMenuVisible = false;

    @Override
    public void initActivity() {
        try {
            name.setText(getString(R.string.room_choose_song));

            pkRoomPresenter.setView(this);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Stops what MainActivity's player was playing before the room takes over the
                // audio.
                MainActivity.zalrirexPlayer.stopMusic();
                liveRoom = GsonUtils.deserialize(extras.getString("liveRoom"), LiveRoom.class);

                // Without a room the room-specific setup is skipped, the common setup below still runs
                if (liveRoom != null) {
                    // Entering a different room than the one the shared player is connected to
                    // closes the old receive thread and drops the player, so initLiveStream later
                    // creates a new one.
                    if (MainActivity.zalrirexPlayer.currentLiveRoom != null && !MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id) && MainActivity.zalrirexPlayer.liveStreamPlayer != null) {
                        MainActivity.zalrirexPlayer.liveStreamPlayer.closeThreadReceive();
                        MainActivity.zalrirexPlayer.liveStreamPlayer = null;
                    }

                    // Example: stored [7, 3, 9] and room 3 give [3, 7, 9]; a room not yet listed,
                    // say 5, gives [5, 7, 3, 9].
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


                    // The submit button is enabled and coloured only while the text has non-space
                    // characters.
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

                    // Places the gift banner column 3.8 tenths of the screen height from the top.
                    // For example, a 2000 px screen gives 200 * 3.8 = 760 px. showTime switches
                    // between this value and 5.2 tenths.
                    int sizeScreen = Utils.getSize(this).y / 10;
                    layoutParams.setMargins(0, (int) (sizeScreen * 3.8), 0, 0);

                    lnCommentItemQueue.setLayoutParams(layoutParams);

                    commentAdapter = new CommentRoomAdapter(this, liveRoom);

                    LinearLayoutManager llm = new LinearLayoutManager(this);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    lvComment.setLayoutManager(llm);
                    lvComment.setAdapter(commentAdapter);
                    setListenerLvComment();

                    // Same room as the shared player's: its socket and audio are still up, so only
                    // the listeners and the stream bookkeeping are restarted and no join request
                    // is sent.
                    if (MainActivity.zalrirexPlayer.currentLiveRoom != null && MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
                        initFirebase();
                        initLiveStream(MainActivity.zalrirexPlayer.currentLiveRoom.domain, MainActivity.zalrirexPlayer.currentLiveRoom.port);
                    } else {
                        // A different room: old listeners are detached first and new ones
                        // attached, then the join goes to the presenter unless a PIN is needed
                        // first.
                        removeFirebase();

                        initFirebase();

                        if (liveRoom.privacyLevel.equals("PRIVATE")) {
                            // The owner enters their own private room without a PIN.
                            if ((liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) != 0)) {
                                progressBarFirst.setVisibility(View.GONE);
                                statusCover.setVisibility(View.GONE);
                                pinView.requestFocus();
                                rlPinView.setVisibility(View.VISIBLE);
                                isEnterPassword = true;

                                // The entered code is compared with liveRoom.password on the
                                // device. A wrong code clears the field, reopens the keyboard and
                                // shows a message.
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

            // A new duet video player is made on every open and stored on the shared player,
            // replacing the earlier one.
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer = new PlayYoutubeDuetPlayer(this);

            // Moves the three gift banners left by their own width with zero duration, so
            // startAnimationGift can slide them in to x = 0.
            rlCommentItem.animate().setDuration(0).x(-1 * rlCommentItem.getWidth()).y(rlCommentItem.getY()).start();
            rlCommentItem1.animate().setDuration(0).x(-1 * rlCommentItem1.getWidth()).y(rlCommentItem1.getY()).start();
            rlCommentItem2.animate().setDuration(0).x(-1 * rlCommentItem2.getWidth()).y(rlCommentItem2.getY()).start();
            // Resting place of the score increase label, 46 dp across and 55 dp down.
            // startAnimationIncreaseGift moves it up to 35 dp and back.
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

            // The gift shop, online users and beat chooser are each placed in their container once
            // here. After that they are only shown or hidden by visibility and alpha.
            giftRoomFragment = new GiftPKRoomFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.rlAddGiftShop, giftRoomFragment);
            transaction.commitAllowingStateLoss();

            userRoomFragment = new UserRoomFragment();
            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
            transaction2.replace(R.id.rlAddUserOnline, userRoomFragment);
            transaction2.commitAllowingStateLoss();

            // The users panel starts faded to alpha 0. showUserOnline fades it in; hideUserOnline
            // fades it out and sets it GONE.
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

            // The beat chooser gets this activity and the room, so updateStatus and
            // updateStatusAskDuet can forward to it.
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

    /**
     * Decides isListViewBottom when scrolling settles. Once the content end is reached, being
     * within 120 px of the farthest offset seen counts as the bottom.
     */
    private void setListenerLvComment() {
        lvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                int scrollExtent = recyclerView.computeVerticalScrollExtent();

                int h = recyclerView.getHeight();

                // lastOffset only grows, so it records the farthest scroll offset reached so far.
                if (lastOffset < scrollOffset) {
                    lastOffset = scrollOffset;
                }

                if ((scrollExtent + scrollOffset) >= h) {
                    // Example: farthest 2000 and current 1950 give 50, under 120, so the counter
                    // clears. Current 1500 gives 500, so later comments are counted instead of
                    // scrolled to.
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

    /**
     * Forwards song invitation status to the beat chooser, which exists once initActivity has run.
     */
    public void updateStatus(Song song, int status, int cancelInvite) {
        if (chooseBeatToChatRoomFragment != null) {
            chooseBeatToChatRoomFragment.updateStatus(song, status, cancelInvite);
        }
    }

    /**
     * Forwards duet-request status for a recording to the beat chooser.
     */
    public void updateStatusAskDuet(Recording recording, int status, int cancelInvite) {
        if (chooseBeatToChatRoomFragment != null) {
            chooseBeatToChatRoomFragment.updateStatusAskDuet(recording, status, cancelInvite);
        }
    }

    /**
     * Shows the presenter's message and leaves the room.
     */
    @Override
    public void checkPasswordFailed(String msg) {
        Utils.displayMessage(this, msg);
        finish();
    }

    /**
     * Restores the loading cover, hides the PIN prompt and keyboard, clears isEnterPassword and
     * joins the room.
     */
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

    /**
     * Starts the stream side of the room once the join has succeeded. For a room the shared player
     * does not serve yet, it creates a new stream player. It then sets the engine defaults and
     * latency and attaches the show-time listener, both on background threads.
     */
    public void initLiveStream(String host, int port) {
        if (MainActivity.zalrirexPlayer.currentLiveRoom != null && MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
            // Already connected to this room, so only the cover is removed.
            runOnUiThread(() -> layoutCover.setVisibility(View.GONE));
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The player is created and authorized off the main thread. Its connection
                    // result comes back through onConnectSuccess or onConnectFail.
                    MainActivity.zalrirexPlayer.liveStreamPlayer = new LiveStreamPlayer(PKRoomActivity.this);

                    MainActivity.zalrirexPlayer.liveStreamPlayer.setAuthorization(liveRoom.id + "", MainActivity.mainUser.facebookId, host, port);

                    // Recording this room as the shared player's current room is what later opens
                    // treat as "same room".
                    MainActivity.zalrirexPlayer.currentLiveRoom = liveRoom;
                    liveRoom.domain = host;
                    liveRoom.port = port;
                }
            }).start();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Engine defaults need this activity twice, once as the context and once as the
                // receiver of microphone data.
                LiveEffectEngine.setDefaultStreamValues(PKRoomActivity.this, PKRoomActivity.this);

                // The latency saved in preferences becomes the engine delay, cast to int.
                LiveEffectEngine.setDelay((int)SharedPreferencesUtils.getSharedPreferencesUtils().getLatency());

                getShowTimeRoomListener = new GetShowTimeRoomListener();

                // The show-time listener is attached only here, after the join, so showTime never
                // runs before the stream has been set up.
                roomShowTime = FirebaseDatabase.getInstance().getReference("livestream/roomShowTime").child(liveRoom.id + "");
                roomShowTime.addValueEventListener(getShowTimeRoomListener);
            }
        }).start();
    }

    private void addUser() {
        // The presenter adds the user to the room; addUserSuccess continues the join with the
        // returned domain and port.
        pkRoomPresenter.addUserOnline(this, liveRoom);
    }

    private void initFirebase() {
        // Listeners are attached on a background thread; the keep-alive loop starts 4 s later on
        // the main handler.
        new Thread(() -> initFirebaseListeners()).start();

        handler.postDelayed(runnable, 4 * 1000);
    }

    private void initFirebaseListeners() {
        // Listener instances are created before any reference, since removeFirebase tests both the
        // reference and its listener field.
        getAllUserRoomListener = new GetAllUserRoomListener();
        getOneUserOnlineListener = new GetOneUserOnlineListener();
        getAllCommentRoomListener = new GetAllCommentRoomListener();
        getAllQueueSongRoomListener = new GetAllQueueSongRoomListener();
        getAllQueueSongTempRoomListener = new GetAllQueueSongTempRoomListener();
        getQueueSongTempRoomListener = new GetQueueSongTempRoomListener();
        getQueueSongRoomListener = new GetQueueSongRoomListener();
        getBulletinRoomListener = new GetBulletinRoomListener();
        getMCInfoRoomListener = new GetMCInfoRoomListener();
        getBlueScoreListener = new GetBlueScoreListener();
        getRedScoreListener = new GetRedScoreListener();
        getBlueTeamListener = new GetBlueTeamListener();
        getRedTeamListener = new GetRedTeamListener();
        getStatusPKListener = new GetStatusPKListener();
        getIsMCRoomListener = new GetIsMCRoomListener();
        getContestListener = new GetContestListener();
        getBackgroundRoomListener = new GetBackgroundRoomListener();
        getTotalGiftScoreUserListener = new GetTotalGiftScoreUserListener();

        // The all-users node is read once for the initial list, and GetAllUserRoomListener then
        // detaches itself.
        roomAllUserOnline = FirebaseDatabase.getInstance().getReference("livestream/roomUserOnline").child("" + liveRoom.id);
        roomAllUserOnline.addValueEventListener(getAllUserRoomListener);

        // The same node with a child listener then keeps the list current. onChildAdded also fires
        // for users already present, which the contains checks absorb.
        roomOneUserOnline = FirebaseDatabase.getInstance().getReference("livestream/roomUserOnline").child("" + liveRoom.id);
        roomOneUserOnline.addChildEventListener(getOneUserOnlineListener);

        bulletin = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("bulletin");
        bulletin.addValueEventListener(getBulletinRoomListener);

        mcInfo = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("mcInfo");
        mcInfo.addValueEventListener(getMCInfoRoomListener);

        blueScore = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("giftScorePK").child("blueScore");
        blueScore.addValueEventListener(getBlueScoreListener);

        redScore = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("giftScorePK").child("redScore");
        redScore.addValueEventListener(getRedScoreListener);

        blueTeam = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("giftScorePK").child("blueTeam");
        blueTeam.addValueEventListener(getBlueTeamListener);

        redTeam = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("giftScorePK").child("redTeam");
        redTeam.addValueEventListener(getRedTeamListener);

        // Newest contest by startTime: limitToLast(1) keeps a single child, and endAt with a large
        // bound includes every child ordered by startTime.
        contest = FirebaseDatabase.getInstance().getReference("livestream/roomContest").child("" + liveRoom.id)
                .orderByChild("startTime").limitToLast(1).endAt("999999999999999");
        contest.addValueEventListener(getContestListener);

        statusPk = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("giftScorePK").child("statusPK");
        statusPk.addValueEventListener(getStatusPKListener);

        // Only comments written from now on.
        roomComment = FirebaseDatabase.getInstance().getReference("livestream/roomComments").child("" + liveRoom.id)
                .orderByChild("dateTime").startAt(new Date().getTime());
        roomComment.addValueEventListener(getAllCommentRoomListener);

        backgroundId = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("backgroundId");
        backgroundId.addValueEventListener(getBackgroundRoomListener);

        // Both queues are read once in full and then switched to child listeners; see their All
        // listeners.
        roomQueueSong = FirebaseDatabase.getInstance().getReference("livestream/roomPKQueueSong").child("" + liveRoom.id).orderByChild("dateTime");
        roomQueueSong.addValueEventListener(getAllQueueSongRoomListener);

        roomQueueSongTemp = FirebaseDatabase.getInstance().getReference("livestream/roomPKQueueSongTemp").child("" + liveRoom.id).orderByChild("dateTime");
        roomQueueSongTemp.addValueEventListener(getAllQueueSongTempRoomListener);
    }

    /**
     * Starts the current user's performance of song. It reports the song to the server and swaps
     * the footer for the performer's controls. A video song then streams at once; otherwise lyrics
     * load first and getLyricSuccess starts the engine.
     */
    public void startLiveStream(Song song) {

        pkRoomPresenter.updateSong(liveRoom.id + "", song);
        // The packet position restarts at 0 for each song.
        sample = 0;

        this.songKaraoke = song;

        rlViewOtherUser.setVisibility(View.GONE);
        btnOrderSong.setVisibility(View.GONE);
        rlStop.setVisibility(View.VISIBLE);
        youtubePlayer.setVisibility(View.VISIBLE);
        Log.e("isYoutubeMp4", "bắt đầu live nên mở view");

        rlOrderSong.setVisibility(View.GONE);
        lnGift.setVisibility(View.GONE);
        lnShare.setVisibility(View.GONE);
        lnMore.setVisibility(View.GONE);
        lnEffect.setVisibility(View.VISIBLE);
        rlRecording.setVisibility(View.VISIBLE);
        imvFollowUser.setVisibility(View.GONE);


        tvNameSong.setText(song.songName);

        if (song.videoId != null) {
            lnLyric.setVisibility(View.GONE);

            // Stops receiving and starts sending. If the first 5 seconds cannot be sent, the room
            // is torn down and the activity closed.
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPRECEIVE);
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStreamSendWithCallback(MainActivity.zalrirexPlayer.liveStreamPlayer.SEND, new LiveStreamPlayer.Send5SecondListener() {
                @Override
                public void send5Second(boolean isError) {
                    if (isError) {
                        Utils.displayMessage(PKRoomActivity.this, R.string.msg_error_socket_eror);
                        deleteAll();
                        finish();
                    }
                }
            });
            startLiveStreamEngine();

            // End time for the position label. For example, now 1,000,000 ms and duration 200,000
            // ms give 1,200,000.
            timeFuture = new Date().getTime() + songKaraoke.duration;
            Log.e("isYoutubeMp4", "bắt đầu live nên mở view " + isYoutubeMp4);
            // An mp4 preloaded and paused by addYoutubeMp4 is attached and played from the start.
            if (isYoutubeMp4 && !isYoutubeError) {

                addViewYoutube();
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(0);

                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playMp4();

            }
            // A failed preload is retried from the stored link. Because the player view is now
            // visible, updateSizeVideo will attach it.
            if (isYoutubeError && MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link != null) {
                isYoutubeError = false;

                addYoutubeMp4(MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.get(song.videoId));

            }
            // Video drift checks begin one second after the engine starts.
            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);

        } else {
            progressLoadingVideo.setVisibility(View.VISIBLE);
            lnLyric.setVisibility(View.VISIBLE);
            // A new lyric display per song, set up with the saved number of lines. The lyric
            // request follows, and its answer continues in getLyricSuccess.
            karaokeDisplay = new KaraokeDisplay();
            karaokeDisplay.setup(this, youtubePlayer, SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine(), null, null, null, null, true, true, true);
            pkRoomPresenter.getLyric(this, song.selectedLyric.key, false);
        }


    }

    private void showLoadingVideo() {
        progressLoadingVideo.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onStart() {
        // Creates the Facebook callback manager and sends volume keys to the music stream. It then
        // creates the audio engine, using AAudio when it is supported and recommended and the
        // other API otherwise, matching the constants above.
        super.onStart();



        callbackManager = CallbackManager.Factory.create();
        setVolumeControlStream(
                AudioManager.STREAM_MUSIC
        );

        LiveEffectEngine.create();

        if (LiveEffectEngine.isAAudioSupported()
                && LiveEffectEngine.isAAudioRecommended()) {
            LiveEffectEngine.setAPI(0);
        } else {
            LiveEffectEngine.setAPI(1);
        }
    }

    @Override
    public void addUserSuccess(AddUserOnlineResponse addUserOnlineResponse) {
        // The renewal dialog only queues renewLiveRoom; the join below goes ahead before the user
        // answers.
        if (addUserOnlineResponse.roomIsExpired){
            new StandardDialog(PKRoomActivity.this,getString(R.string.msg_info_room_renew_expired)).setConfirmClickListener(() -> {
                showProgress();
                pkRoomPresenter.renewLiveRoom(PKRoomActivity.this,liveRoom.id);
            });

        }

        MainActivity.mainUser.roomUserType = addUserOnlineResponse.roomUserType;
        MainActivity.mainUser.isCandidates = addUserOnlineResponse.isCandidates;
        tvNumberUser.setText("" + arrUserOnline.size());

        userOnlineAdapter.setData(arrUserOnline);
        
        // One room id is sent to port 9192 instead of the port in the response; every other room
        // uses the returned port.
        if (liveRoom.id == 5800647811530752L) {
            Log.e("ssss", "5800647811530752L");

            initLiveStream(addUserOnlineResponse.domain, 9192);

        } else {
            Log.e("ssss", "port bình thường");

            initLiveStream(addUserOnlineResponse.domain, addUserOnlineResponse.port);
        }
    }

    @Override
    public void renewLiveRoomSuccess(RenewLiveRoomResponse response) {
        if ("OK".compareTo(response.status) == 0){
            Utils.displayMessage(this,response.message);
            liveRoom.expiredDate = response.expiredDate;

        }else if (response.status.compareTo("NOTENOUGH") == 0){
            new StandardDialog(PKRoomActivity.this,getString(R.string.msg_error_renew_liveroom_not_enough_icoin)).setConfirmClickListener(() -> {
                if (MainActivity.mainUser.facebookId != null) {
                    Intent intent = new Intent(PKRoomActivity.this, WalletAcitivty.class);
                    startActivity(intent);

                } else {
                    FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(PKRoomActivity.this);
                    facebookConnectDialog.show();
                }
            });

        }else
            Utils.displayMessage(this,response.message);
    }

    @Override
    public void getLyricSuccess(GetLyricResponse getLyricResponse, boolean isReset) {

        try {
            // Without new content, the previous lyricInXml on the shared player is parsed again.
            if (getLyricResponse != null && getLyricResponse.content != null)
                MainActivity.zalrirexPlayer.lyricInXml = getLyricResponse.content;
            MainActivity.zalrirexPlayer.lyrics = GsonUtils.deserialize(MainActivity.zalrirexPlayer.lyricInXml, Lyrics.class);
            // Long lines are split with a limit of 20 before conversion to the display format.
            MainActivity.zalrirexPlayer.lyrics = Utils.splitTooLongLine(MainActivity.zalrirexPlayer.lyrics, 20);

            MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(MainActivity.zalrirexPlayer.lyrics);

            progressLoadingVideo.setVisibility(View.GONE);
            karaokeDisplay.setLyric((ArrayList) MainActivity.zalrirexPlayer.lyric);
            youtubePlayer.measure(0, 0);
            // A lyric line may take at most a sixth of the player height; for example, 600 px
            // gives 100 px.
            int height = youtubePlayer.getHeight()/6;

            // Grow the lyric font in steps of 5 while a line still fits in a sixth of the player.
            if (getHeight(SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricPKRoom(this)+5, Utils.getSize(this).x)<height) {

                int sizeOld=SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricPKRoom(this);
                int size=SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricPKRoom(this);
                // Trace: a saved 40 with a 100 px limit where sizes up to 70 fit. Sizes 40 to 70
                // pass and sizeOld ends at 70; 75 is too tall, so 70 is saved and used. The loop
                // also stops before 200.
                while (size < 200) {

                    if (getHeight(size, Utils.getSize(this).x) > height)
                        break;
                    sizeOld=size;
                    size=size+5;

                }
                SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricPKRoom(sizeOld);
                karaokeDisplay.setFontSize(sizeOld);

            } else
                karaokeDisplay.setFontSize(SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricPKRoom(this));

            // Only the first load of a song starts the audio. Picking another lyric from
            // showChooseLyricDialog passes true and keeps the running stream.
            if (!isReset) {

                timeFuture = new Date().getTime() + songKaraoke.duration;

                startLiveStreamEngine();
                sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 100);
                youtubePlayer.setVisibility(View.VISIBLE);

                MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPRECEIVE);
                MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.SEND);
            }
            // Here the performance type is looked up by the song's _id. DUET lyrics get the other
            // colour mode before the display is reset.
            if (MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.get(songKaraoke._id + "").equals("DUET")) {
                Log.e(" MainActivity.zalrirexPlayer.hashMapBeat", "DUET");

                karaokeDisplay.setTextColorZalrirex(false, "#ffffff");
                karaokeDisplay.reset();

            } else {
                Log.e(" MainActivity.zalrirexPlayer.hashMapBeat", "SOLO");

                karaokeDisplay.setTextColorZalrirex(true, "#ffffff");
                karaokeDisplay.reset();
            }

        } catch (Exception e) {
        }

    }

    /**
     * Measures one line of the sample text "Abc" with the given value applied as a pixel size and
     * the width capped at width. The result is the height used by the font fitting.
     */
    public int getHeight(int sp,int width){
        TextView textView = new TextView(this);
        textView.setText("Abc");

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp);
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height=textView.getMeasuredHeight();
        return height;
    }
    
    /**
     * Configures and starts the audio engine for songKaraoke. It chooses the API and the beat file
     * (the resampled copy when the device needs resampling), enables ear-back only with a plugged
     * headset and the saved preference on, then applies the saved beat, vocal and reverb levels.
     * Any failure ends the song as stopped.
     */
    void startLiveStreamEngine() {

        try {
        if (LiveEffectEngine.isAAudioSupported()
                && LiveEffectEngine.isAAudioRecommended()) {
            LiveEffectEngine.setAPI(0);
        } else {
            LiveEffectEngine.setAPI(1);
        }
        String videoId = songKaraoke.videoId;
        // Songs without a video are stored under their numeric _id.
        if (videoId == null)
            videoId = songKaraoke._id + "";
        if (com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(this).getNeedResample()) {

            LiveEffectEngine.setBeatPath(Utils.getFileWAVResample(videoId));

        } else {
            LiveEffectEngine.setBeatPath(Utils.getFileWAV(videoId));
        }

        // The preference is written back with its own value; without a headset ear-back is turned
        // off but the preference is kept.
        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(true);
                LiveEffectEngine.setEarBack(true);
            } else {
                SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
                LiveEffectEngine.setEarBack(false);
            }
        } else
            LiveEffectEngine.setEarBack(false);
        LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        LiveEffectEngine.start();
        } catch (Exception e) {
            // A failed start reports the song as stopped and resets the performer's view.
            stopLiveStream(true);
        }
    }
    /**
     * Preloads or plays an mp4 for a video song through the shared duet player. The listener uses
     * youtubePlayer's visibility to decide whether the user is already performing (play and
     * attach) or the file is only being prepared (pause and mark isYoutubeMp4).
     */
    public void addYoutubeMp4( String urlMp4) {
        runOnUiThread(() -> showLoadingVideo());

        isYoutubeMp4 = false;
        isYoutubeError = false;
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(new PlayYoutubeDuetPlayer.OnlineListener() {
            @Override
            public void onStart() {
                // The video is muted so only the engine's beat is heard.
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.muteMp4();
                // A visible player means the song is live, so the video keeps playing and
                // isYoutubeMp4 stays false.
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

            // Once the size is known and the performer view is shown, the surface is attached on
            // the main thread.
            @Override
            public void updateSizeVideo(int width, int height) {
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

    /**
     * Moves the player's surface into youtubePlayer at 16:9 for the screen width; for example,
     * 1080 px wide gives 1080 * 9 / 16 = 607 px high. The surface is first removed from any old
     * parent, because a view can have only one parent.
     */
    private void addViewYoutube() {
        progressLoadingVideo.setVisibility(View.GONE);
        int width = Utils.getSize(this).x;
        int height = width * 9 / 16;
        if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView != null) {
            ViewGroup parent = (ViewGroup) MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getParent();
            if (parent != null) {
                parent.removeView(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView);
            }
        }
        if (youtubePlayer.getChildCount() > 0){
            youtubePlayer.removeAllViews();
        }
        youtubePlayer.addView(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView);
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getHolder().setFixedSize(width, height);
    }

    @OnClick({R.id.btnEnd, R.id.btnOrderSong, R.id.imgBtnStop})
    void btnStop() {
        // After confirmation, resets the singer avatar and ends the song as stopped (stopSong)
        // rather than done.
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
        // Nothing happens while nobody performs.
        if (songKaraoke != null)
            showInfoUser(songKaraoke.owner);
    }

    @OnClick({R.id.btnComment, R.id.btnCommentLocal})
    void showCommentLayout() {
        // Shows the comment input in place of the footer and opens the keyboard after a short
        // delay.
        inputBox.setVisibility(View.VISIBLE);
        lnFooter.setVisibility(View.INVISIBLE);
        edtComment.requestFocus();
        KeyboardUtils.showDelayedKeyboard(this, edtComment);
    }

    @OnClick({R.id.tvClose, R.id.tvCloseNewsLivestream})
    void tvClosePassword() {
        // Closes from the PIN prompt or the news cover without deleteAll.
        KeyboardUtils.hideKeyboard(PKRoomActivity.this, pinView);
        finish();
    }


    @OnClick(R.id.submitButton)
    void submitButton() {
        String targetId = null;
        if (userReply != null) {
            targetId = userReply.facebookId;
        }
        String content = edtComment.getText().toString();
        if (content.length() > 0) {
            DatabaseReference productLyricsRef = FirebaseDatabase.getInstance().getReference("livestream/roomComments");
            // The pushed key is created on the device and passed to the presenter as the comment's
            // id.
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

            // Keeps the shared list at 300 entries by dropping the oldest before adding.
            if (MainActivity.zalrirexPlayer.arrComment.size() >= 300) {
                MainActivity.zalrirexPlayer.arrComment.remove(0);
            }
            if (!MainActivity.zalrirexPlayer.arrComment.contains(comment)) {
                MainActivity.zalrirexPlayer.arrComment.add(comment);
            }

            updateComment();
            pkRoomPresenter.addComment(this, content, liveRoom.id + "", idFirebase, targetId);
            // A sent comment jumps the list to the bottom and clears the unseen counter.
            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
            isListViewBottom = true;
            numCommentNotVisible = 0;
            tvNewComment.setVisibility(View.GONE);
        }
        // Reply target and hint are cleared, then inputBox hides the keyboard and the input.
        userReply = null;
        edtComment.setHint("");
        edtComment.setText("");
        inputBox();
    }

    /**
     * Returns the header to the no-performer state. It clears the photos, song, gift queues, score
     * listener and position loop, and restores the default avatar and texts.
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

    /**
     * Gives the user fragment the current list and fades the panel in, making it visible when the
     * fade starts.
     */
    public void showUserOnline() {
        if (userRoomFragment != null) {
            userRoomFragment.setValueUser(arrUserOnline);
        }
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

    /**
     * Fades the panel out and sets it GONE only when the fade ends, so onBack still sees it as
     * visible until then.
     */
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
     * Ends the current user's song. It reports the song as stopped when isStopLive is true and
     * done otherwise, forgets its beat entries, and restores the footer. It then switches the
     * socket back to receiving and resets the encoder, ring buffer and engine. Exceptions are only
     * logged.
     */
    private void stopLiveStream(boolean isStopLive) {
        try {
            if (songKaraoke != null) {
                if (isStopLive) {
                    pkRoomPresenter.stopSong(false, this, liveRoom.id + "", songKaraoke);
                } else {
                    pkRoomPresenter.doneSong(false, this, liveRoom.id + "", songKaraoke);
                }

                // Video songs drop their type, delay and mp4 entries by videoId; other songs drop
                // type and delay by _id.
                if (songKaraoke.videoId != null) {
                    MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.remove(songKaraoke.videoId);
                    MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.remove(songKaraoke.videoId);
                    MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.remove(songKaraoke.videoId);
                    // While other mp4 links remain, the first queued video song that is owned by
                    // the current user and is not the one just ended has its mp4 preloaded. At
                    // most one song is loaded, because of the break.
                    if (MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.size() > 0) {
                        for (int i = 0; i < arrQueueSong.size(); i++) {
                            Song itemSong = arrQueueSong.get(i);
                            if (itemSong.videoId != null && !itemSong.videoId.equals(songKaraoke.videoId) && MainActivity.mainUser.facebookId.equals(itemSong.owner.facebookId)) {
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

            // Cleared before noOneShowTime, which clears it again along with the header.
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
            //gửi lệnh dừng quay video xuống
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.RECEIVE);
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPSEND);
            //gửi lệnh reset bộ mã hóa video với audio
            MainActivity.zalrirexPlayer.liveStreamPlayer.resetEncoder();
            // Leftover resampled bytes are discarded, so the next stream starts from an empty
            // buffer.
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

    /**
     * Shows the shop with its progress at once, then fills it with the target user and the room
     * 500 ms later.
     */
    public void showGiftShop(User user) {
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
     * Fades the beat chooser in, making it visible as the fade starts; hideChooseBeat sets it GONE
     * when its fade ends.
     */
    public void showChooseBeat() {
        rlChooseBeat.animate().setDuration(200).alpha(1.0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rlChooseBeat.setVisibility(View.VISIBLE);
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

    public void hideChooseBeat() {
        rlChooseBeat.animate().setDuration(200).alpha(0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlChooseBeat.setVisibility(View.GONE);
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
     * Admin sheet for a queued song. "Move to top" is hidden for the first row of the waiting list
     * and the first two rows of the main queue, which hold the seats. Remove calls the matching
     * queue's removal.
     */
    public void showOptionAdmin(final int position, final Song song, final boolean isTemp) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_admin_queue_song, null);
        final DialogPlus plus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();
        plus.show();
        LinearLayout lnTop = view.findViewById(R.id.lnTop);
        TextView tvTop = view.findViewById(R.id.tvTop);
        if (isTemp) {
            if (position == 0) {
                lnTop.setVisibility(View.GONE);
            } else {
                lnTop.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == 0 || position == 1) {
                lnTop.setVisibility(View.GONE);
            } else {
                lnTop.setVisibility(View.VISIBLE);
            }
        }
        lnTop.setOnClickListener(v -> {
            setTopSong(song);
            plus.dismiss();
        });
        tvTop.setOnClickListener(v -> {
            setTopSong(song);
            plus.dismiss();
        });
        LinearLayout lnRemove = view.findViewById(R.id.lnRemove);
        lnRemove.setOnClickListener(v -> {
            showProgress();
            if (isTemp) {
                pkRoomPresenter.removeSongTemp(this, "" + liveRoom.id, song);
            } else {
                pkRoomPresenter.removeSong(true, this, "" + liveRoom.id, song);
            }
            plus.dismiss();
        });
    }

    private void setTopSong(Song song) {
        // Shows progress until the presenter answers.
        showProgress();
        pkRoomPresenter.setTopSong(this, song, "" + liveRoom.id);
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
     * Back closes the topmost layer in a fixed order: beat chooser, order panel, users, gift shop,
     * then comment input. Only when none is open does it ask to leave.
     */
    private void onBack() {
        if (rlChooseBeat.getVisibility() == View.VISIBLE) {
            if (chooseBeatToChatRoomFragment != null) {
                chooseBeatToChatRoomFragment.btnBack();
            }
        } else if (rlOrderSong.getVisibility() == View.VISIBLE) {
            rlOrderSong.setVisibility(View.GONE);
        } else if (rlAddUserOnline.getVisibility() == View.VISIBLE) {
            hideUserOnline();
        } else if (rlAddGiftShop.getVisibility() == View.VISIBLE) {
            hideGiftShop();
        } else if (inputBox.getVisibility() == View.VISIBLE) {
            inputBox.setVisibility(View.GONE);
            lnFooter.setVisibility(View.VISIBLE);
        } else {
            // In a room entered by password, back finishes directly, with no confirmation and no
            // deleteAll teardown (onDestroy releases the timer and listeners).
            if (isEnterPassword) {
                finish();
            } else {
                StandardDialog standardDialog = new StandardDialog(PKRoomActivity.this, getString(R.string.msg_info_room_exit));
                standardDialog.setConfirmClickListener(() -> {
                    deleteAll();
                    // The confirmation runs deleteAll before the default back handling finishes
                    // the activity.
                    super.onBackPressed();
                });
            }
        }
    }

    /**
     * Full teardown. It stops receiving and tells the server the user, status and MC seat are
     * gone. It then stops the keep-alive loop, destroys the engine, closes and drops the shared
     * stream player, forgets the current room, stops the sync loop and detaches the listeners. Any
     * exception is logged and the remaining steps are skipped.
     */
    void deleteAll() {
        try {
            LiveStreamPlayer liveStreamPlayer = MainActivity.zalrirexPlayer.liveStreamPlayer;
            // The player is made only once the room has answered the join, so it may not exist yet.
            if (liveStreamPlayer != null) {
                liveStreamPlayer.sendDataStream(liveStreamPlayer.STOPRECEIVE);
            }
            // Server-side removals are requested before the local engine and player are released.
            pkRoomPresenter.removeStatus("" + liveRoom.id);
            pkRoomPresenter.removeUser(liveRoom.id);
            pkRoomPresenter.removeMC(PKRoomActivity.this, "" + liveRoom.id);
            isResume = true;
            LiveEffectEngine.destroy();
            if (MainActivity.zalrirexPlayer.liveStreamPlayer != null) {
                MainActivity.zalrirexPlayer.liveStreamPlayer.onCloseConnect(false);
                MainActivity.zalrirexPlayer.liveStreamPlayer = null;
            }
            // With no current room recorded, the next open of this room takes the full join path.
            MainActivity.zalrirexPlayer.currentLiveRoom = null;
            handler.removeCallbacks(runnable);
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            removeFirebase();
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Detaches the stored listeners, each behind a null check of its reference and listener field.
     * It then clears the shared comment list so another room does not show these comments.
     */
    private void removeFirebase() {
        if (roomQueueSong != null && getAllQueueSongRoomListener != null) {
            roomQueueSong.removeEventListener(getQueueSongRoomListener);
        }
        if (roomShowTime != null && getShowTimeRoomListener != null) {
            roomShowTime.removeEventListener(getShowTimeRoomListener);
        }
        if (roomOneUserOnline != null && getOneUserOnlineListener != null) {
            roomOneUserOnline.removeEventListener(getOneUserOnlineListener);
        }
        if (bulletin != null && getBulletinRoomListener != null) {
            bulletin.removeEventListener(getBulletinRoomListener);
        }
        if (redScore != null && getRedScoreListener != null) {
            redScore.removeEventListener(getRedScoreListener);
        }
        if (blueScore != null && getBlueScoreListener != null) {
            blueScore.removeEventListener(getBlueScoreListener);
        }
        if (roomComment != null && getAllCommentRoomListener != null) {
            roomComment.removeEventListener(getAllCommentRoomListener);
        }
        if (mcInfo != null && getMCInfoRoomListener != null) {
            mcInfo.removeEventListener(getMCInfoRoomListener);
        }
        if (isMC != null && getIsMCRoomListener != null) {
            isMC.removeEventListener(getIsMCRoomListener);
        }
        if (totalGiftScoreUser != null && getTotalGiftScoreUserListener != null) {
            totalGiftScoreUser.removeEventListener(getTotalGiftScoreUserListener);
        }
        if (redTeam != null && getRedTeamListener != null) {
            redTeam.removeEventListener(getRedTeamListener);
        }
        if (blueTeam != null && getBlueTeamListener != null) {
            blueTeam.removeEventListener(getBlueTeamListener);
        }
        if (statusPk != null && getStatusPKListener != null) {
            statusPk.removeEventListener(getStatusPKListener);
        }
        if (contest != null && getContestListener != null) {
            contest.removeEventListener(getContestListener);
        }
        if (currentRoundRef != null && getCurrentRoundContestListener != null) {
            currentRoundRef.removeEventListener(getCurrentRoundContestListener);
        }
        if (roomQueueSongTemp != null && getAllQueueSongTempRoomListener != null) {
            roomQueueSongTemp.removeEventListener(getQueueSongTempRoomListener);
        }
        MainActivity.zalrirexPlayer.arrComment.clear();
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btnOrderSong)
    void btnOrderSong() {
        rlOrderSong.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnChooseSong)
    void btnChooseSong() {
        showChooseBeat();
    }

    @OnClick(R.id.btnNextRound)
    void btnNextRound() {
        StandardDialog standardDialog = new StandardDialog(PKRoomActivity.this, getString(R.string.msg_info_room_next_round));
        standardDialog.setConfirmClickListener(new StandardDialog.OnConfirmClickListener() {
            @Override
            public void onClick() {
                if (liveRoomContest != null && liveRoomContest.status.equals("START")) {
                    showProgress();
                    pkRoomPresenter.nextRound(PKRoomActivity.this, "" + liveRoom.id, "" + liveRoomContest.id);
                }
            }
        });
    }

    @OnClick({R.id.frEffect, R.id.tvExpand})
    void btnEffect() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_effect_room_dialog, null);
        final DialogPlus plus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();
        RelativeLayout rlCloseEffect = view.findViewById(R.id.rlCloseEffect);
        rlCloseEffect.setOnClickListener(v -> plus.dismiss());
        TextView tvCloseEffect = view.findViewById(R.id.tvCloseEffect);
        tvCloseEffect.setOnClickListener(v -> plus.dismiss());
        Switch earbackSwitch = view.findViewById(R.id.swEarBack);
        earbackSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            LiveEffectEngine.setEarBack(b);
            SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(b);
        });
        // Without a headset, ear-back is forced off and saved off.
        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(PKRoomActivity.this)) {
            earbackSwitch.setChecked(SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream());
        } else {
            SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
            earbackSwitch.setChecked(false);
        }
        DiscreteSeekBar seekBarVocalVolume = view.findViewById(R.id.seekBarVocalVolume);
        TextView txtVocalVolume = view.findViewById(R.id.txtVocalVolume);
        // Each slider runs from 0 to 100 and starts at the saved value.
        seekBarVocalVolume.setMax(100);
        seekBarVocalVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        seekBarVocalVolume.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int volume = seekBar.getProgress();
                txtVocalVolume.setText(String.valueOf(volume));
                LiveEffectEngine.setVocalVolume(volume);
                SharedPreferencesUtils.getSharedPreferencesUtils().setVocalVolumeLiveStream(volume);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        DiscreteSeekBar seekBarBeatVolume = view.findViewById(R.id.seekBarBeatVolume);
        TextView txtBeatVolume = view.findViewById(R.id.txtBeatVolume);
        seekBarBeatVolume.setMax(100);
        seekBarBeatVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        seekBarBeatVolume.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int volume = seekBar.getProgress();
                txtBeatVolume.setText(String.valueOf(volume));
                LiveEffectEngine.setBeatVolume(volume);
                SharedPreferencesUtils.getSharedPreferencesUtils().setBeatVolumeLiveStream(volume);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        DiscreteSeekBar seekBarReverb = view.findViewById(R.id.seekBarEcho);
        TextView echoCounter = view.findViewById(R.id.echoCounter);
        seekBarReverb.setMax(100);
        seekBarReverb.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        echoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        seekBarReverb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int volume = seekBar.getProgress();
                echoCounter.setText(String.valueOf(volume));
                LiveEffectEngine.setReverb(volume);
                SharedPreferencesUtils.getSharedPreferencesUtils().setEchoVolumeLiveStream(volume);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        TextView tvResetEffect2 = view.findViewById(R.id.tvResetEffect2);
        tvResetEffect2.setOnClickListener(v -> resetEffect(earbackSwitch, seekBarBeatVolume, txtBeatVolume, seekBarVocalVolume, txtVocalVolume, seekBarReverb, echoCounter, v));
        TextView tvResetEffect1 = view.findViewById(R.id.tvResetEffect1);
        // Same steps as resetEffect, written out inline.
        tvResetEffect1.setOnClickListener(v -> {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(PKRoomActivity.this)) {
                    LiveEffectEngine.setEarBack(true);
                    earbackSwitch.setChecked(true);
                } else {
                    LiveEffectEngine.setEarBack(false);
                    earbackSwitch.setChecked(false);
                }
            } else {
                LiveEffectEngine.setEarBack(false);
                earbackSwitch.setChecked(false);
            }
            LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            seekBarBeatVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            seekBarVocalVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            seekBarReverb.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            echoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        });
        plus.show();
    }

    @OnClick({R.id.egg, R.id.btnLyric})
    void btnLyric() {
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = li.inflate(R.layout.item_lyric_option, null);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(myView))
                .setOnDismissListener(dialogInterface -> {
                    if (isSelect) {
                        showChooseLyricDialog();
                    }
                    if (isFontsize) {
                        showFontSizeDialog();
                    }
                    isSelect = false;
                    isFontsize = false;
                })
                .create();
        dialog.show();
        LinearLayout lnFontSize = myView.findViewById(R.id.lnFontSize);
        lnFontSize.setOnClickListener(view -> {
            isFontsize = true;
            dialog.dismiss();
        });
        LinearLayout lnSelect = myView.findViewById(R.id.lnSelect);
        lnSelect.setOnClickListener(view -> {
            isSelect = true;
            dialog.dismiss();
        });
        ((LinearLayout) myView.findViewById(R.id.lnEdit)).setVisibility(View.GONE);
    }

    /**
     * show fontsize dialog
     */
    public void showFontSizeDialog() {
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = li.inflate(R.layout.item_font_size, null);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(myView))
                .create();
        dialog.show();
        TextView tvFontSize = myView.findViewById(R.id.tvFontSize);
        tvFontSize.setText(karaokeDisplay.getFontSize() + "");
        ((LinearLayout) myView.findViewById(R.id.lnButton)).setOnClickListener(view -> dialog.dismiss());
        ((Button) myView.findViewById(R.id.noButton)).setOnClickListener(view -> dialog.dismiss());
        ((LinearLayout) myView.findViewById(R.id.lnMinusFontsize)).setOnClickListener(view -> {
            int fontSize = karaokeDisplay.getFontSize() - 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricPKRoom(fontSize);
            tvFontSize.setText(fontSize + "");
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });
        ((TextView) myView.findViewById(R.id.minusFontsize)).setOnClickListener(view -> {
            int fontSize = karaokeDisplay.getFontSize() - 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricPKRoom(fontSize);
            tvFontSize.setText(fontSize + "");
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });
        ((LinearLayout) myView.findViewById(R.id.lnPlusFontsize)).setOnClickListener(view -> {
            int fontSize = karaokeDisplay.getFontSize() + 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricPKRoom(fontSize);
            tvFontSize.setText(fontSize + "");
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });
        ((TextView) myView.findViewById(R.id.plusFontsize)).setOnClickListener(view -> {
            int fontSize = karaokeDisplay.getFontSize() + 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricPKRoom(fontSize);
            tvFontSize.setText(fontSize + "");
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });
    }

    /**
     * show choose lyric dialog
     */
    public void showChooseLyricDialog() {
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setAdapter(new ChooseLyricDialogViewRowAdapter(this, songKaraoke.lyrics))
                .setOnItemClickListener((dialog1, item, view, position) -> {
                    songKaraoke.selectedLyric = songKaraoke.lyrics.get(position);
                    pkRoomPresenter.getLyric(this, songKaraoke.selectedLyric.key, true);
                    dialog1.dismiss();
                })
                .create();
        if (songKaraoke.lyrics != null && songKaraoke.lyrics.size() > 1) {
            dialog.show();
        }
    }

    @OnClick({R.id.share1, R.id.btnShare})
    void btnShare() {
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = li.inflate(R.layout.item_share_room_dialog, null);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(myView))
                .create();
        dialog.show();
        //share facebook
        final Button btnShareFacebook = myView.findViewById(R.id.btnShareFacebook);
        LinearLayout lnShareFacebook = myView.findViewById(R.id.lnShareFacebook);
        TextView tvShareFacebook = myView.findViewById(R.id.tvShareFacebook);
        btnShareFacebook.setOnClickListener(view -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
        lnShareFacebook.setOnClickListener(view -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
        tvShareFacebook.setOnClickListener(view -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
        //share messenger
        final Button btnShareMessenger = myView.findViewById(R.id.btnShareMessenger);
        LinearLayout lnShareMessenger = myView.findViewById(R.id.lnShareMessenger);
        TextView tvShareMessenger = myView.findViewById(R.id.tvShareMessenger);
        btnShareMessenger.setOnClickListener(view -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
        lnShareMessenger.setOnClickListener(view -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
        tvShareMessenger.setOnClickListener(view -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
        //share email
        final Button btnShareEmail = myView.findViewById(R.id.btnShareEmail);
        LinearLayout lnShareEmail = myView.findViewById(R.id.lnShareEmail);
        TextView tvShareEmail = myView.findViewById(R.id.tvShareEmail);
        btnShareEmail.setOnClickListener(view -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
        lnShareEmail.setOnClickListener(view -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
        tvShareEmail.setOnClickListener(view -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
        //share native
        final Button btnShareNative = myView.findViewById(R.id.btnShareNative);
        LinearLayout lnShareNative = myView.findViewById(R.id.lnShareNative);
        TextView tvShareNative = myView.findViewById(R.id.tvShareNative);
        btnShareNative.setOnClickListener(view -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
        lnShareNative.setOnClickListener(view -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
        tvShareNative.setOnClickListener(view -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
        //link copy
        final Button btnCopyLink = myView.findViewById(R.id.btnCopyLink);
        LinearLayout lnCopyLink = myView.findViewById(R.id.lnCopyLink);
        TextView tvCopyLink = myView.findViewById(R.id.tvCopyLink);
        btnCopyLink.setOnClickListener(view -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
        lnCopyLink.setOnClickListener(view -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
        tvCopyLink.setOnClickListener(view -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
        //share Zalo
        final Button btnShareZalo = myView.findViewById(R.id.btnShareZalo);
        LinearLayout lnShareZalo = myView.findViewById(R.id.lnShareZalo);
        TextView tvShareZalo = myView.findViewById(R.id.tvShareZalo);
        btnShareZalo.setOnClickListener(view -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
        lnShareZalo.setOnClickListener(view -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
        tvShareZalo.setOnClickListener(view -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
        //cancle
        TextView btnCancle = myView.findViewById(R.id.btnCancle);
        btnCancle.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * share live room facebook
     */
    void shareFBLiveRoom() {
        final PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.link = liveRoom.onlineLiveRoomUrl;
        pendingRequest.caption = liveRoom.name;
        pendingRequest.description = liveRoom.description;
        shareFacebook(pendingRequest, "WALLPOST", null);
    }

    /**
     * share live room messenger
     */
    void shareMessengerLiveRoom() {
        final PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.link = liveRoom.onlineLiveRoomUrl;
        pendingRequest.caption = liveRoom.name;
        pendingRequest.description = liveRoom.description;
        shareFacebook(pendingRequest, "MESSENGER", null);
    }

    /**
     * share live room email
     */
    void shareEmailLiveRoom() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mời bạn vào phòng live " + liveRoom.name + " - Chủ phòng: " + liveRoom.owner.name);
        emailIntent.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Utils.displayMessage(this, R.string.msg_error_no_email_client);
        }
    }

    /**
     * share live room native
     */
    void shareNativeLiveRoom() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * share live room zalo
     */
    void shareZaloLiveRoom() {
        if (Utils.isAppInstalled(this, "com.zing.zalo")) {
            final String activityToShare = "com.zing.zalo.ui.TempShareViaActivity";
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
            final PackageManager pm = this.getPackageManager();
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0); //found all app list for sharing
            for (final ResolveInfo app : resolveInfos) {
                if ((activityToShare.compareTo(app.activityInfo.name)) != 0) {
                    continue;
                }
                ComponentName name = new ComponentName(app.activityInfo.applicationInfo.packageName, app.activityInfo.name);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(name);
                startActivity(intent);
                break;
            }
        } else {
            Utils.displayMessage(this, R.string.msg_error_zalo_not_exist);
        }
    }

    /**
     * copy live room link
     */
    @SuppressWarnings("deprecation")
    void copyLinkLiveRoom() {
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(liveRoom.onlineLiveRoomUrl);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText(liveRoom.name, liveRoom.onlineLiveRoomUrl);
            clipboard.setPrimaryClip(clip);
        }
        Utils.displayMessage(this, R.string.msg_success_already_copy_to_clipboard);
    }

    /**
     * check accessing
     */
    private boolean canPublish() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            return false;
        }
        if (accessToken.getPermissions().contains(ADDITIONAL_PERMISSIONS)) {
            return true;
        }
        return false;
    }

    /**
     * Share dialog registered with the callback manager that onActivityResult feeds; it is rebuilt
     * on every resume.
     */
    public void initShareDialog() {
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Utils.displayMessage(PKRoomActivity.this, "Shared successfully");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Utils.displayMessage(PKRoomActivity.this, "Can't share");
            }
        });
    }

    /**
     * share facebook
     */
    public void shareFacebook(PendingRequest pendingRequest, String shareType, List<String> peopleIds) {
        ShareLinkContent shareContent = new ShareLinkContent.Builder()
                .setContentTitle(pendingRequest.caption)
                .setContentDescription(pendingRequest.description)
                .setContentUrl(Uri.parse(pendingRequest.link))
                .setPeopleIds(peopleIds)
                .setImageUrl(Uri.parse(pendingRequest.picture))
                .build();
        if (shareType.equals("AUTOWALLPOST")) {
            if (canPublish()) {
                ShareApi.share(shareContent, new FacebookCallback<Sharer.Result>() {

                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Utils.displayMessage(PKRoomActivity.this, getResources().getString(R.string.msg_success_post_facebook));
                    }

                    @Override
                    public void onCancel() {
                        Utils.displayMessage(PKRoomActivity.this, getResources().getString(R.string.msg_success_cancel_post_facebook));

                    }

                    @Override
                    public void onError(FacebookException error) {
                        Utils.displayMessage(PKRoomActivity.this, error.getMessage());
                    }
                });
            } else if (ShareDialog.canShow(ShareLinkContent.class)) {
                shareDialog.show(shareContent);
            }
        } else if (shareType.equals("WALLPOST")) {
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                shareDialog.show(shareContent);
            } else {
                new StandardDialog(PKRoomActivity.this, this.getString(R.string.msg_info_must_use_facebook)).setConfirmClickListener(() -> {
                    Intent it = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.facebook.katana"));
                    startActivity(it);
                });
            }
        } else {
            if (Utils.isAppInstalled(this, "com.facebook.orca")) {
                Uri uri = Uri.parse("fb-messenger://share?link=" + pendingRequest.link + "&app_id=" + "YOUR_FACEBOOK_APP_ID");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                new StandardDialog(PKRoomActivity.this, this.getString(R.string.msg_info_must_use_facebook)).setConfirmClickListener(() -> {
                    Intent it = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.facebook.orca"));
                    startActivity(it);
                });
            }
        }
    }


    @OnClick({R.id.rlCancel, R.id.btnBack})
    void btnBack() {
        if (rlOrderSong.getVisibility() == View.VISIBLE) {
            rlOrderSong.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rlBackRoom, R.id.btnBackRoom})
    void btnBackRoom() {
        onBack();
    }

    @OnClick({R.id.more, R.id.btnMore})
    void btnMore() {
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = li.inflate(R.layout.item_room_dialog, null);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(myView))
                .create();
        dialog.show();
        TextView tvRoomInfo = myView.findViewById(R.id.tvRoomInfo);
        tvRoomInfo.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(PKRoomActivity.this, RoomInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            bundle.putString("backgroudId", stringBackGroundId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 17);
        });

        TextView tvRoomSmall = myView.findViewById(R.id.tvRoomSmall);
        tvRoomSmall.setOnClickListener(view -> onRoomSmallClick(dialog, view));

        TextView tvContestInfo = myView.findViewById(R.id.tvContestInfo);
        tvContestInfo.setVisibility(View.VISIBLE);
        tvContestInfo.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Finishes without deleteAll, so the shared player and current room stay set, and reopening
     * this room takes the reuse branch in initActivity.
     */
    private void onRoomSmallClick(DialogPlus dialog, View view) {
        dialog.dismiss();
        finish();
    }

    @OnClick({R.id.tvNumberUser, R.id.ivListUser})
    void tvNumberUser() {
        showUserOnline();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17:
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    String message = b.getString("message");
                    String background = b.getString("background");
                    if (background != null && !stringBackGroundId.equals(background)) {
                        stringBackGroundId = background;
                        setBackground();
                    }
                    if (message != null && message.equals("DELETEROOM")) {
                        deleteAll();
                        finish();
                    } else {
                        liveRoom.bulletin = message;
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        initShareDialog();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_VOLUME");
        registerReceiver(updateVolumeReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onResume.
        unregisterReceiver(updateVolumeReceiver);
        // Closed at the password, the room was never joined and deleteAll never ran: its timer
        // and listeners are released here.
        if (isEnterPassword) {
            handler.removeCallbacks(runnable);
            removeFirebase();
        }
    }

    @Override
    public void inputPCMData(byte[] buffer, int length) {
        if (voiceMCDialog != null) {
            float max = 0;
            // Peak over every byte but the last of the whole array; for example, bytes 12, −90, 40
            // give 90.
            for (int i = 0; i < buffer.length - 1; i++) {
                max = Math.max(max, Math.abs(buffer[i]));
            }
            Intent intent1 = new Intent();
            intent1.setAction("UPDATE_VOLUME");
            intent1.putExtra("KEY", max);
            sendBroadcast(intent1);
        }
        if (com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(this).getNeedResample()) {
            // Split interleaved stereo into left/right channels, resample 48 kHz to 44.1 kHz, then interleave again
            for (int i = 0; i < length / 4; i++) {
                // Frame i occupies bytes 4i to 4i+3: left low and high, then right low and high.
                // For example, length 4096 gives 1024 frames and 2048 bytes per channel.
                bufferLeft[(i * 2)] = buffer[(i * 4)];
                bufferLeft[(i * 2) + 1] = buffer[(i * 4) + 1];
                bufferRight[(i * 2)] = buffer[(i * 4) + 2];
                bufferRight[(i * 2) + 1] = buffer[(i * 4) + 3];

            }
            // The left result is cloned because reSample returns its reused bytes array, which the
            // right-channel call overwrites next.
            bufferLeftRe = reSample(bufferLeft, 16, 48000, 44100).clone();
            bufferRightRe = reSample(bufferRight, 16, 48000, 44100);
            // Both channels come from the same input size, so they come out the same length. For
            // example, 1024 samples each become 941, giving 1882 bytes per channel and 3764
            // interleaved.
            if (bufferLeftRe.length == bufferRightRe.length) {
                for (int i = 0; i < bufferLeftRe.length / 2; i++) {
                    buffer[(i * 4)] = bufferLeftRe[(i * 2)];
                    buffer[(i * 4) + 1] = bufferLeftRe[(i * 2) + 1];
                    buffer[(i * 4) + 2] = bufferRightRe[(i * 2)];
                    buffer[(i * 4) + 3] = bufferRightRe[(i * 2) + 1];
                }
            } else {
                Log.e("sssss", "kiem tra lai");
            }
            // bufferLeftRe.length * 2 counts both channels' bytes of the interleaved result.
            tempDataAudio.write(buffer, bufferLeftRe.length * 2);
            // A packet is 4096 bytes, which is 1024 stereo 16-bit frames, hence sample advances by
            // 1024.
            if (tempDataAudio.checkSpace(false) >= 4096) {
                tempDataAudio.read(buffer, 4096);
                MainActivity.zalrirexPlayer.liveStreamPlayer.sendAudioToSocket(buffer, sample);
                sample = sample + 1024;
            }
        } else {
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendAudioToSocket(buffer, sample);
            sample = sample + 1024;
        }
    }

    /**
     * Decodes little-endian 16-bit samples (bytes 0x34, 0x12 give 0x1234), interpolates them from
     * fsIn to fsOut and encodes the result the same way into the reused bytes array.
     */
    public byte[] reSample(byte[] pcmData, int bitDepth, int fsIn, int fsOut) {

        int bytesPerSample = bitDepth / 8;

        // The number of samples in this iteration.
        int numSamples = pcmData.length / bytesPerSample;
        if (amplitudes == null) {
            amplitudes = new short[numSamples];
        }
        // Convert to 16 bit pcm sound array
        short[] ampIn;
        int pcm16bitBuffer_i = 0;

        for (int i = 0; i < numSamples; i++) {
            int sampleValue = 0;

            for (int byteValue = 0; byteValue < 2; byteValue++) {
                sampleValue |= ((pcmData[pcm16bitBuffer_i] & 0xFF) << (byteValue * 8));
                pcm16bitBuffer_i++;
            }

            amplitudes[i] = (short) sampleValue;
        }
        ampIn = amplitudes;

        ampIn = interpolate(fsIn, fsOut, ampIn);

        if (bytes == null) {
            bytes = new byte[2 * ampIn.length];
        }
        for (int i = 0; i < ampIn.length; i++) {
            bytes[i * 2] = (byte) (ampIn[i] & 0xFF);
            bytes[i * 2 + 1] = (byte) ((ampIn[i] >> 8) & 0xFF);
        }
        return bytes;
    }

    /**
     * Linear interpolation to the new rate: output i reads input position i / ratio and blends the
     * two neighbours. For example, 1024 samples at 48000 Hz give round(1024 / 48000 * 44100) = 941
     * outputs, ratio about 0.919, so output 1 reads 1.088, 8.8% of the way from input 1 to input
     * 2.
     */
    public short[] interpolate(int fsIn, int fsOut, short[] dataIn) {

        // Equal rates return the input array itself, not a copy.
        if (fsIn == fsOut) {
            return dataIn;
        }

        int lengthOut = Math.round(((float) dataIn.length / fsIn) * fsOut);
        if (interpolatedSamples == null) {
            interpolatedSamples = new short[lengthOut];
        }

        float ratio = (float) lengthOut / dataIn.length;
        for (int i = 0; i < lengthOut; i++) {
            float srcI;
            srcI = i / ratio;
            int flo = (int) srcI;
            int ce = flo + 1;
            // The last outputs can point at the final input, so the upper neighbour is clamped to
            // it.
            if (ce >= dataIn.length) ce = dataIn.length - 1;
            float dif = dataIn[ce] - dataIn[flo];
            interpolatedSamples[i] = (short) (dataIn[flo] + (dif * (srcI - flo)));
        }

        return interpolatedSamples;
    }

    @Override
    public void onCloseConnect(boolean isCloseByServer) {
        runOnUiThread(() -> {
            Log.e("sssss", "onCloseConnect");
            LiveEffectEngine.destroy();
            pkRoomPresenter.removeUser(liveRoom.id);
            pkRoomPresenter.removeMC(this, "" + liveRoom.id);
            isResume = true;
            MainActivity.zalrirexPlayer.currentLiveRoom = null;
            handler.removeCallbacks(runnable);
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            removeFirebase();
            finish();
        });

    }

    @Override
    public void onConnectFail() {
        runOnUiThread(() -> {
            pkRoomPresenter.removeUser(liveRoom.id);
            Utils.displayMessage(PKRoomActivity.this, getString(R.string.msg_error_room_connect));
            LiveEffectEngine.destroy();
            finish();
        });
    }

    @Override
    public void onConnectSuccess() {
        MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.RECEIVE);
        MainActivity.zalrirexPlayer.liveStreamPlayer.moreInfo(MainActivity.zalrirexPlayer.liveStreamPlayer.MOREINFOR, liveRoom.name, MainActivity.mainUser.name);
        runOnUiThread(() -> {
            layoutCover.setVisibility(View.GONE);
        });
    }

    /**
     * Redraws the comments from the shared list on MainActivity's player.
     */
    public void updateComment() {
        commentAdapter.setData(MainActivity.zalrirexPlayer.arrComment);
    }

    /**
     * Cập nhật dữ liệu hàng đợi
     */
    private void checkQueueSong(boolean isNext) {
        statusPK.setVisibility(View.GONE);
        GlideApp.with(this).load(R.drawable.match_seat_l).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.match_seat_l)).into(seatLeft);

        GlideApp.with(this).load(R.drawable.match_seat_r).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.match_seat_r)).into(seatRight);
        if (arrQueueSong.size() > 0) {
            emptyView.setVisibility(View.GONE);
            lvQueueSong.setVisibility(View.VISIBLE);
            User user1 = arrQueueSong.get(0).owner;
            GlideApp.with(this).load(user1.profileImageLink)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.match_seat_l)).into(seatLeft);
            GlideApp.with(this).load(user1.profileImageLink).apply(new RequestOptions().circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avatarUserRed);
            if (arrQueueSong.size() > 1) {
                User user2 = arrQueueSong.get(1).owner;
                GlideApp.with(this).load(user2.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.match_seat_r)).into(seatRight);
                GlideApp.with(this).load(user2.profileImageLink).apply(new RequestOptions().circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avatarUserBlue);
            }

        } else if (arrQueueSongTemp.size() > 0) {
            emptyView.setVisibility(View.GONE);
            lvQueueSong.setVisibility(View.VISIBLE);
            if (songKaraoke == null) {

                User user1 = arrQueueSongTemp.get(0).owner;
                GlideApp.with(this).load(user1.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.match_seat_l)).into(seatLeft);

                if (MainActivity.mainUser.facebookId.equals(user1.facebookId)) {
                    statusPK.setBackgroundResource(R.drawable.match_waiting);
                    statusPK.setVisibility(View.VISIBLE);
                }
                if (arrQueueSongTemp.size() > 1) {
                    User user2 = arrQueueSongTemp.get(1).owner;
                    GlideApp.with(this).load(user2.profileImageLink)
                            .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.match_seat_r)).into(seatRight);

                    if (MainActivity.mainUser.facebookId.equals(user2.facebookId)) {
                        statusPK.setBackgroundResource(R.drawable.match_waiting);
                        statusPK.setVisibility(View.VISIBLE);
                    }
                    // Checked after the "waiting" checks, so an admin or owner who is also seated
                    // sees the start button.
                    if (MainActivity.mainUser.roomUserType.equals("ADMIN") || MainActivity.mainUser.roomUserType.equals("OWNER")) {
                        statusPK.setBackgroundResource(R.drawable.match_start);
                        statusPK.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            lvQueueSong.setVisibility(View.GONE);
        }
        checkShowNextRound();
        queueSongAdapter.setData(liveRoom, arrQueueSong, arrQueueSongTemp);
    }


    /**
     * Counts waiting songs in the current round; for example, round 2 with owners in rounds 2, 1
     * and 1 gives 1. With fewer than 2 in a started contest, an owner or admin gets the next-round
     * button; everyone else never sees it.
     */
    private void checkShowNextRound() {
        int totalSong = 0;
        for (int i = 0; i < arrQueueSongTemp.size(); i++) {
            if (arrQueueSongTemp.get(i).owner.roundContest == currentRound) {
                totalSong = totalSong + 1;
            }
        }
        if (liveRoomContest != null && liveRoomContest.status.equals("START")) {
            if (totalSong < 2 && (MainActivity.mainUser.roomUserType.equals("OWNER") || MainActivity.mainUser.roomUserType.equals("ADMIN"))) {
                btnNextRound.setVisibility(View.VISIBLE);

            } else {
                btnNextRound.setVisibility(View.GONE);
            }
        } else {
            btnNextRound.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.statusPK)
    void statusPK() {
        showProgress();
        statusPK.setVisibility(View.GONE);
        pkRoomPresenter.startPK(this, liveRoom.id);
    }

    @Override
    public void startPKFailed() {
        statusPK.setVisibility(View.VISIBLE);
    }

    @Override
    public void getFriendsStatusSuccess(GetFriendsStatusResponse response, ArrayList<String> arrValue) {
        try {
            if (response != null && response.friendsStatus != null) {
                for (int i = 0; i < response.friendsStatus.size(); i++) {
                    for (int j = 0; j < arrUserOnline.size(); j++) {
                        if (arrValue.get(i) != null && arrValue.get(i).equals(arrUserOnline.get(j).facebookId)) {
                            arrUserOnline.get(j).friendStatus = response.friendsStatus.get(i);
                        }
                    }
                }

            }
            userOnlineAdapter.setData(arrUserOnline);
        } catch (Exception e) {

        }
    }

    /**
     * Takes the oldest queued increase, shows it as "+N" and moves it from 55 dp up to 35 dp over
     * one second. It then hides the label and snaps it back with zero duration, and
     * isAnimationIncreaseGift clears when the snap-back ends.
     */
    void startAnimationIncreaseGift() {
        if (arrValueIncreaseGift.size() > 0) {

            if (!isAnimationIncreaseGift) {
                long value =  arrValueIncreaseGift.get(0);
                tvIncreaseGift.setVisibility(View.VISIBLE);
                tvIncreaseGift.setText("+"+value);
                arrValueIncreaseGift.remove(0);
                isAnimationIncreaseGift = true;
                tvIncreaseGift.animate().setDuration(1000).x(Utils.dpToPx(PKRoomActivity.this, 46)).y(Utils.dpToPx(PKRoomActivity.this, 35)).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        tvIncreaseGift.setVisibility(View.GONE);
                        tvIncreaseGift.animate().setListener(null);
                        tvIncreaseGift.animate().setDuration(0).x(Utils.dpToPx(PKRoomActivity.this, 46)).y(Utils.dpToPx(PKRoomActivity.this, 55)).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                tvIncreaseGift.animate().setListener(null);
                                isAnimationIncreaseGift = false;

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();
                        startAnimationIncreaseGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

            }
        }


    }

    /**
     * Maps the four known ids to backgrounds; any other id keeps the current background.
     */
    private void setBackground() {
        switch (stringBackGroundId) {
            case "BACKGROUND1":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_1);
                break;
            case "BACKGROUND2":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_2);
                break;
            case "BACKGROUND3":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_3);
                break;
            case "BACKGROUND4":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_4);
                break;
        }
    }

    /**
     * Counts down to the contest start once a second, recomputing from the clock on each tick. For
     * example, 3,725,000 ms left gives 1 h, 2 min and 5 s, each shown as two digits with a leading
     * 0 below 10. The prepare dialog gets every tick and is closed at the end.
     */
    public void startTimer() {
        long currTime = new Date().getTime();
        new CountDownTimer((liveRoomContest.startTime - currTime), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long currTime = new Date().getTime();
                long disTime = liveRoomContest.startTime - currTime;
                int h = (int) (disTime / 3600000);
                int m = (int) (disTime % 3600000 / 60000);
                int s = (int) (disTime % 60000 / 1000);
                if (h >= 10) {
                    tvHour1.setText((h / 10) + "");
                    tvHour2.setText((h % 10) + "");
                } else {
                    tvHour1.setText("0");
                    tvHour2.setText(h + "");
                }

                if (m >= 10) {
                    tvSecond1.setText((m / 10) + "");
                    tvSecond2.setText((m % 10) + "");
                } else {
                    tvSecond1.setText("0");
                    tvSecond2.setText(m + "");
                }

                if (s >= 10) {
                    tvMinute1.setText((s / 10) + "");
                    tvMinute2.setText((s % 10) + "");
                } else {
                    tvMinute1.setText("0");
                    tvMinute2.setText(s + "");
                }

                if(contestPrepareDialog!= null){
                    contestPrepareDialog.startTimer(liveRoomContest);
                }
            }

            @Override
            public void onFinish() {
                if(contestPrepareDialog!= null){
                    contestPrepareDialog.dismiss();
                }
            }
        }.start();
    }

    @OnClick({R.id.btnContest, R.id.name})
    void btnContest() {
        // A room without a contest has no sheet to show.
        if (liveRoomContest == null) {
            return;
        }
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

        if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
            tvDeleteContest.setVisibility(View.VISIBLE);
        } else {
            tvDeleteContest.setVisibility(View.GONE);
        }

        tvDeleteContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pierContract.dismiss();
                showProgress();
                pkRoomPresenter.deleteLiveRoomContest(PKRoomActivity.this, liveRoom.id, liveRoomContest.id);
            }
        });

        TextView btnReg = ((TextView) pierContract.findViewById(R.id.tvReg));
        if (liveRoomContest != null) {
            long currentTime = new Date().getTime();
            // Registration closes 10 minutes before the contest starts
            if ((liveRoomContest.startTime - currentTime) < 10 * 60 * 1000) {
                // Example: a start 8 minutes away is 480,000 ms, under 600,000, so registration is
                // closed. A started contest hides the button; otherwise it shows disabled.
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
                // While registration is open, candidates are offered to leave and everyone else to
                // join; isUnReg carries that choice to the click.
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
        int month = c.get(Calendar.MONTH);
        // The start is shown as the hour, then day/month/year, with Calendar's 0-based month made
        // 1-based.
        tvStartContestDate.setText(hour + "h ngày " + c.get(Calendar.DAY_OF_MONTH) + "/" + (month + 1) + "/" + year);
        tvFeeDetail.setText(liveRoomContest.registrationFee + " " + getString(R.string.common_icoin));
        tvRule.setText(liveRoomContest.rules);

        // Each prize line begins with its coin amount. First prizes list each gift as 1 item;
        // lower prizes use their noItem counts.
        String prize = "";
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

        // Only VIP and EVERYONE get a label; any other value leaves the text as laid out.
        switch (liveRoomContest.whoCanRegister) {
            case "VIP":
                tvWhoCanJoinDetail.setText(getString(R.string.room_vip));
                break;
            case "EVERYONE": {
                tvWhoCanJoinDetail.setText(getString(R.string.room_contest_all));
                break;
            }
        }
        GlideApp.with(getApplicationContext())
                .load(liveRoomContest.thumbnail)
                .apply((new RequestOptions()).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgShowContest);
    }

    @Override
    public void deleteContestSuccess() {
        for (User user : arrUserOnline) {
            user.isCandidates = false;
        }
    }

    @Override
    public void registerCandidatesSuccess() {
        MainActivity.mainUser.isCandidates = true;
    }

    @Override
    public void unregisterCandidatesSuccess() {
        MainActivity.mainUser.isCandidates = false;
    }

    @Override
    public void getFriendsStatusSuccessPK(GetFriendsStatusResponse getFriendsStatusResponse, ArrayList<String> newId) {
        try {
            if (getFriendsStatusResponse != null && getFriendsStatusResponse.friendsStatus != null) {
                for (int m = 0; m < getFriendsStatusResponse.friendsStatus.size(); m++) {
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
     * Fills free banner slots from arrGift. Each free slot takes the item at its index in the list
     * as it stands at that point, after earlier slots have removed theirs, slides it in over 2 s
     * and starts its combo countdown. The finishGift methods call this again, so waiting gifts
     * move up as slots free.
     */
    private void startAnimationGift() {
        if (arrGift.size() > 0) {
            if (!isAnimationGift) {
                isAnimationGift = true;
                animationGift = arrGift.get(0);
                setValueGift(animationGift);
                arrGift.remove(animationGift);
                rlCommentItem.setVisibility(View.VISIBLE);
                rlCommentItem.animate()
                        .setDuration(2000)
                        .x(0)
                        .y(rlCommentItem.getY())
                        .start();
                timerCount = 0;
                isCombo = false;
                handlerCombo.postDelayed(runnableCombo, 1000);
            }
        }

        if (arrGift.size() > 1) {
            if (!isAnimationGift1) {
                isAnimationGift1 = true;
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

    /**
     * Slides slot 2 out to the left over 2 s, then frees the slot, hides it and pulls the next
     * waiting gift.
     */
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
                        rlCommentItem2.animate().setListener(null);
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
     * Slides slot 1 out to the left over 2 s, then frees the slot, hides it and pulls the next
     * waiting gift.
     */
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

    /**
     * Slides slot 0 out to the left over 2 s, then frees the slot, hides it and pulls the next
     * waiting gift.
     */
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
     * Fills slot 0 with the sender's avatar, the gift image, the name, a role badge for OWNER,
     * ADMIN or VIP, and the count.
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
     * The count is shown as xN: noItemSent first, then giftNoItem, else x1. For example,
     * noItemSent 0 and giftNoItem 3 give x3.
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
     * Same as setValueGift for slot 1.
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

    /**
     * Same count rule as setValueNoItemSent, for slot 1.
     */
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
     * Same as setValueGift for slot 2.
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

    /**
     * Same count rule as setValueNoItemSent, for slot 2.
     */
    private void setValueNoItemSent2(Comment comment) {
        if (comment.noItemSent != 0) {
            message12.setText("x" + comment.noItemSent);
        } else if (comment.giftNoItem != 0) {
            message12.setText("x" + comment.giftNoItem);
        } else {
            message12.setText("x1");
        }
    }

    /**
     * Reacts to the show-time node. An empty node means nobody performs. Status 4 for the current
     * user stops the MC microphone and opens the countdown dialog. Status 5 shows the performer:
     * the full header for viewers and the compact layout for the performer. Any other status
     * returns without touching the name area.
     */
    void showTime(DataSnapshot dataSnapshot) {

        Song song = null;
        try {
            if (dataSnapshot.getValue() == null) {
                noOneShowTime();
                return;
            } else {
                song = dataSnapshot.getValue(Song.class);
                if (song == null) {
                    noOneShowTime();
                    return;
                }
                // Status 4 handling applies only to the user whose song it is.
                if (song.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                    if (song.status == 4) {
                        stopMicMC();
                        if (dialog == null)
                            dialog = new ShowTimeDialog(this, liveRoom);
                        if (!dialog.isShowing()) {
                            dialog.show();
                            dialog.startTimer(this, song);
                        }
                    }
                }
                if (song.status == 5) {
                    rlViewOtherUser.setVisibility(View.GONE);
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(song.owner.facebookId);
                    // songKaraoke is set for viewers too, so the follow button and the singer info
                    // work.
                    songKaraoke = song;
                    pkRoomPresenter.getFriendsStatusShowTime(this, arrayList);
                    if (song.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) != 0) {
                        rlShowTime.setVisibility(View.VISIBLE);
                        // The performer's online entry gives the starting score. If they are not
                        // in the list, the score label keeps its text.
                        for (int i = 0; i < arrUserOnline.size(); i++) {
                            if (song.owner.facebookId.equals(arrUserOnline.get(i).facebookId)) {
                                lastTotalGift = arrUserOnline.get(i).totalScore;
                                userKaraoke = arrUserOnline.get(i);
                                // The second owner's name is appended when present.
                                if (song.owner2 != null && song.owner2.name != null)
                                    tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore) + " - " + songKaraoke.owner2.name);
                                else {
                                    tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore));
                                }
                                imgTotalGift.setVisibility(View.VISIBLE);
                                GlideApp.with(this).load(R.drawable.icn_score).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imgTotalGift);
                                break;
                            }
                        }

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int height = Utils.getSize(this).y / 10;
                        params.setMargins(0, (int) (height * 3.8), 0, 0);
                        lnCommentItemQueue.setLayoutParams(params);

                        // Header and comments share the column in a 4.5 to 5.5 ratio while someone
                        // else performs.
                        LinearLayout.LayoutParams lnHeaderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4.5f);
                        lnHeader.setLayoutParams(lnHeaderParams);

                        LinearLayout.LayoutParams rlCommentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 5.5f);
                        rlComment.setLayoutParams(rlCommentParams);

                        rlHeader3.setVisibility(View.VISIBLE);
                        imvFollowUser.setVisibility(View.VISIBLE);

                        tvNameSong1.setText(song.songName);
                        timeFuture = new Date().getTime() + (songKaraoke.duration);

                        tvCurrentPosition1.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                        syncPositionStreamHandler.postDelayed(syncPositionStreamRunnable, 1000);
                        dataList.clear();
                        kenBurnsView.loadStrings(dataList);

                        try {
                            GlideApp.with(this).asBitmap().load(song.owner.profileImageLink).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    try {
                                        BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                                        kenBurnsView.setBackground(drawable);
                                    } catch (Exception ex) {
                                        Utils.handleException(ex);
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            Utils.handleException(ex);
                        }

                        // The performer's last 10 images feed the background once; the listener
                        // removes itself after the first answer.
                        Query queryImage = FirebaseDatabase.getInstance().getReference("zalrirex/users").child("" + song.owner.facebookId).child("images").orderByChild("dateTime").limitToLast(10).endAt("999999999999999");
                        queryImage.addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                    ImageUser post = postSnapshot.getValue(ImageUser.class);
                                    if (!dataList.contains(post)) {
                                        dataList.add(post);
                                    }
                                    kenBurnsView.loadStrings(dataList);
                                    kenBurnsView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                                }
                                queryImage.removeEventListener(this);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

                    } else {
                        // The performer sees no show-time header, and the banners move to 5.2
                        // tenths of the screen height, which is 1040 px on a 2000 px screen.
                        dataList.clear();
                        kenBurnsView.loadStrings(dataList);
                        rlShowTime.setVisibility(View.GONE);

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int height = Utils.getSize(this).y / 10;
                        params.setMargins(0, (int) (height * 5.2), 0, 0);

                        lnCommentItemQueue.setLayoutParams(params);

                        imvFollowUser.setVisibility(View.INVISIBLE);
                        syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
                    }
                } else {
                    // Statuses other than 5 leave the name area as it was.
                    return;
                }

            }
        } catch (Exception ex) {
            Utils.handleException(ex);
            return;
        }
        // GAN TEN VA ANH VS LUA CHON
        try {
            // Reached only for status 5, so the avatar, name and song title always describe a live
            // performer.
            GlideApp.with(this).load(song.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imvSinger);
            tvUserName.setText(song.owner.name);
            tvDes.setText(getString(R.string.room_singer));
            tvNameSong.setText(song.songName);
        } catch (Exception ex) {
            Utils.handleException(ex);
        }

    }

    @Override
    public void getFriendsStatusShowTimeSuccess(GetFriendsStatusResponse response) {
        if (response != null) {
            try {
                if (response.friendsStatus != null) {
                    songKaraoke.owner.friendStatus = response.friendsStatus.get(0);

                    for (Song song : arrQueueSong) {
                        if (song.firebaseId.equals(songKaraoke.firebaseId)) {
                            song.owner.friendStatus = response.friendsStatus.get(0);
                        }
                    }
                    switch (songKaraoke.owner.friendStatus) {
                        case "NOTFRIEND":
                        case "BLOCKED":
                            imvFollowUser.setBackgroundResource(R.drawable.user_status_notfriend);
                            break;
                        case "FRIEND":
                            imvFollowUser.setBackgroundResource(R.drawable.user_status_friend);
                            break;
                    }
                }
            } catch (Exception ex) {
                Utils.handleException(ex);
            }

        }
    }
    @OnClick(R.id.imvFollowUser)
    void imvFollowUser() {
        switch (songKaraoke.owner.friendStatus) {
            case "NOTFRIEND":
            case "BLOCKED":
                pkRoomPresenter.addFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, songKaraoke.owner.facebookId);
                songKaraoke.owner.friendStatus = "FRIEND";
                imvFollowUser.setBackgroundResource(R.drawable.user_status_friend);
                break;
            case "FRIEND":
                pkRoomPresenter.removeFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, songKaraoke.owner.facebookId);
                songKaraoke.owner.friendStatus = "NOTFRIEND";
                imvFollowUser.setBackgroundResource(R.drawable.user_status_notfriend);
                break;
        }
    }
    @OnClick({R.id.tvTotalGift, R.id.tvCurrentPosition, R.id.imgTotalGift})
    void tvTotalGift() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_top_user_in_liveroom, null);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(v))
                .setExpanded(true, Utils.dpToPx(this, 400))
                .setContentBackgroundResource(R.color.transparent)
                .create();
        dialog.show();
        adapter = new TopUserInRoomAdapter(PKRoomActivity.this);
        ListView listView = (ListView) dialog.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        View footerViewAdmob = getLayoutInflater().inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(footerViewAdmob);
        ButterKnife.bind(mFooterViews, footerViewAdmob);

        GlideApp.with(getApplicationContext()).asGif().load(R.drawable.loadmore).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mFooterViews.gifLoadmore);
        mFooterViews.tvErrorText1.setText(R.string.msg_empty_no_user);
        mFooterViews.tvErrorText2.setText(R.string.msg_empty_des_comment);
        listView.addFooterView(footerViewAdmob);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int visibleThreshold = 10;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads the next page when at most 10 items remain past the visible ones; for
                // example, 30 total, 8 visible and first 12 give 22 <= 22. An empty last page
                // stops paging.
                if (!loading
                        && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && lastLengthOfResult != 0) {
                    if (type == 0)
                        loadTopUser(0);
                    if (type == 1)
                        loadTopUser(1);
                    if (type == 2)
                        loadTopUser(2);
                }

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        Button btnDay = (Button) dialog.findViewById(R.id.btnDay);
        Button btnWeek = (Button) dialog.findViewById(R.id.btnWeek);
        Button btnMonth = (Button) dialog.findViewById(R.id.btnMonth);
        btnDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 0) {
                    mFooterViews.emptyView.setVisibility(View.GONE);
                    // set btn select
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_select);
                    btnDay.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.white));
                    // set btn un select
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_unselect);
                    btnWeek.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_unselect);
                    btnMonth.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));

                    currentPage = 0;
                    friends.clear();
                    adapter.notifyDataSetChanged();
                    type = 0;
                    loadTopUser(0);
                }
            }
        });
        btnWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 1) {
                    mFooterViews.emptyView.setVisibility(View.GONE);
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_unselect);
                    btnDay.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_select);
                    btnWeek.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.white));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_unselect);
                    btnMonth.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));

                    currentPage = 0;
                    friends.clear();
                    adapter.notifyDataSetChanged();
                    type = 1;
                    loadTopUser(1);
                }
            }
        });
        btnMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    mFooterViews.emptyView.setVisibility(View.GONE);
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_unselect);
                    btnDay.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_unselect);
                    btnWeek.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.orange));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_select);
                    btnMonth.setTextColor(ContextCompat.getColor(PKRoomActivity.this, R.color.white));

                    currentPage = 0;
                    friends.clear();
                    adapter.notifyDataSetChanged();
                    type = 2;
                    loadTopUser(2);
                }
            }
        });

        loadTopUser(0);
    }

    /**
     * loading stays true until hideLoadmoreAndCheckEmpty runs from the answer.
     */
    private void loadTopUser(int type) {
        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        pkRoomPresenter.getTopUsersInLiveRoom(this, type, liveRoom.id, currentPage);
    }

    @Override
    public void getTopUsersInLiveRoomSuccess(TopUsersResponse response) {
        if (response != null) {
            lastLengthOfResult = response.users.size();
            for (User user : response.users) {
                if (!friends.contains(user)) {
                    friends.add(user);
                }
            }
            adapter.setData(friends);
            currentPage++;
        }
        hideLoadmoreAndCheckEmpty();
    }
    /**
     * Ends loading and shows the empty view when no rows have been loaded.
     */
    private void hideLoadmoreAndCheckEmpty() {
        loading = false;
        if (friends.size() != 0) {
            mFooterViews.emptyView.setVisibility(View.GONE);
        } else {
            mFooterViews.emptyView.setVisibility(View.VISIBLE);
        }
        mFooterViews.rlLoadmore.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnMicroMC)
    void btnMicroMC() {
        if (!HeadsetUtils.getHeadsetUtils().isHeadsetPlug(PKRoomActivity.this)) {
            Utils.displayMessage(this, R.string.prepare_recommnended_headphone);
            return;
        }

        if (songKaraoke != null && songKaraoke.owner.facebookId.equals(MainActivity.mainUser.facebookId)) {
            Utils.displayMessage(this, R.string.msg_error_live_not_mc);
        } else {
            // isMcMicOff true means the MC microphone is off, so this press starts it. False
            // means it is live, so the press stops it.
            if (isMcMicOff) {
                if (voiceMCDialog == null) {
                    voiceMCDialog = new VoiceMCDialog(this, 0L);
                }
                if (!voiceMCDialog.isShowing()) {
                    voiceMCDialog.show();
                }

                voiceMCDialog.setDismissListener(() -> {
                    stopMicMC();
                });

                MainActivity.zalrirexPlayer.liveStreamPlayer.sendMC(MainActivity.zalrirexPlayer.liveStreamPlayer.MC);
                isMcMicOff = false;
                btnMicroMC.setBackgroundResource(R.drawable.host_pressed);
                pkRoomPresenter.startMC(liveRoom.id + "");
                startMicMC();
            } else {
                stopMicMC();
            }

        }
    }

    /**
     * Restores the saved reverb, stops the engine, drops the dialog and tells the server. showTime
     * also calls it when the user's own song reaches status 4.
     */
    private void stopMicMC() {
        LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        LiveEffectEngine.stop();
        isMcMicOff = true;
        btnMicroMC.setBackgroundResource(R.drawable.host_normal);
        voiceMCDialog = null;
        pkRoomPresenter.stopMC(liveRoom.id + "");
    }

    /**
     * Starts the engine for speaking without a song: a beat path built from a null id, ear-back
     * only with a headset, and a fixed reverb of 30.
     */
    public void startMicMC() {
        try {
            sample = 0;
            if (LiveEffectEngine.isAAudioSupported() && LiveEffectEngine.isAAudioRecommended()) {
                LiveEffectEngine.setAPI(0);
            } else {
                LiveEffectEngine.setAPI(1);
            }
            //        Resample beat thì input dung file da resample
            if (com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(this).getNeedResample()) {
                LiveEffectEngine.setBeatPath(Utils.getFileWAVResample(null));
            } else {
                LiveEffectEngine.setBeatPath(Utils.getFileWAV(null));
            }


            if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(true);
                    LiveEffectEngine.setEarBack(true);

                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
                    LiveEffectEngine.setEarBack(false);
                }

            } else {
                LiveEffectEngine.setEarBack(false);
            }

            LiveEffectEngine.setReverb(30);
            LiveEffectEngine.start();

        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @OnClick({R.id.btnSeat, R.id.btnSeatMC})
    void btnSeatMC() {
        checkMC = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("mcInfo");
        checkMC.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    User otherUser = snapshot.getValue(User.class);
                    if (otherUser != null) {
                        if (otherUser.facebookId.equals(MainActivity.mainUser.facebookId)) {
                            addAndRemoveMCDialog = new AddAndRemoveMCDialog(PKRoomActivity.this, ResUtils.getString(PKRoomActivity.this, R.string.room_remove_mc));

                            if (!addAndRemoveMCDialog.isShowing()) {
                                addAndRemoveMCDialog.setConfirmClickListener(() -> {
                                    pkRoomPresenter.removeMC(PKRoomActivity.this, liveRoom.id + "");
                                });
                            }

                        } else {

                            if (liveRoom.owner.facebookId.equals(MainActivity.mainUser.facebookId)) {
                                addAndRemoveMCDialog = new AddAndRemoveMCDialog(PKRoomActivity.this, String.format(getString(R.string.room_owner_remove_mc), otherUser.name));

                                if (!addAndRemoveMCDialog.isShowing()) {
                                    addAndRemoveMCDialog.setConfirmClickListener(() -> {

                                        pkRoomPresenter.removeMC(PKRoomActivity.this, liveRoom.id + "");
                                    });
                                }

                            } else {
                                Utils.displayMessage(PKRoomActivity.this, String.format(ResUtils.getString(PKRoomActivity.this, R.string.room_mc_exist), otherUser.name));
                            }

                        }
                    } else {
                        addAndRemoveMCDialog = new AddAndRemoveMCDialog(PKRoomActivity.this, ResUtils.getString(PKRoomActivity.this, R.string.room_add_mc));

                        if (!addAndRemoveMCDialog.isShowing()) {
                            addAndRemoveMCDialog.setConfirmClickListener(() -> {
                                pkRoomPresenter.addMC(PKRoomActivity.this, liveRoom.id + "");
                            });
                        }
                    }


                    checkMC.removeEventListener(this);
                } catch (Exception e) {
                    checkMC.removeEventListener(this);
                    Utils.handleException(e);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @OnClick(R.id.tvNewComment)
    void tvNewComment() {
        try {
            numCommentNotVisible = 0;
            tvNewComment.setVisibility(View.GONE);
            lvComment.getLayoutManager().smoothScrollToPosition(lvComment, null, commentAdapter.getItemCount() - 1);
        } catch (Exception e) {
        }
    }

    @Override
    public void getFriendsStatusCommentSuccess(GetFriendsStatusResponse response, User user) {
        if (response != null) {
            try {
                if (response.friendsStatus != null) {
                    user.friendStatus = response.friendsStatus.get(0);
                    switch (user.friendStatus) {
                        case "FRIEND":
                            ((TextView) dialogInfoUser.findViewById(R.id.addFriend)).setText(getResources().getString(R.string.user_unfollow));
                            break;
                        case "NOTFRIEND":
                            ((TextView) dialogInfoUser.findViewById(R.id.addFriend)).setText(getResources().getString(R.string.user_follow));
                            break;
                        case "BLOCKED":
                            ((TextView) dialogInfoUser.findViewById(R.id.addFriend)).setText(getResources().getString(R.string.common_unblock_user));
                            break;
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Asks the presenter to block the user's comments in this room.
     */
    private void blockUserComment(User user) {
        showProgress();
        pkRoomPresenter.blockComment(this, liveRoom.id + "", user.facebookId, user.name, user.profileImageLink);
    }

    /**
     * User card with follow, message and profile actions, plus a moderation menu whose items
     * depend on the viewer's role: owners get admin, VIP and block; admins get VIP and block;
     * others get none. The viewer's own card hides these actions.
     */
    public void showInfoUser(User user) {

        // prepare the dialog box
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.header_owner_room, null);
        dialogInfoUser = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();


        dialogInfoUser.show();

        TextView myname = view.findViewById(R.id.myname);
        TextView tvUid = view.findViewById(R.id.tvUid);
        ImageView avatar = view.findViewById(R.id.avatar);
        ImageView frameAvatar = view.findViewById(R.id.frameAvatar);
        LinearLayout lnAdmin = view.findViewById(R.id.lnAdmin);
        LinearLayout lnBlock = view.findViewById(R.id.lnBlock);

        TextView tvAdmin = view.findViewById(R.id.tvAdmin);
        TextView tvVip = view.findViewById(R.id.tvVip);
        TextView tvBlock = view.findViewById(R.id.tvBlock);
        LinearLayout lnVip = view.findViewById(R.id.lnVip);
        LinearLayout lnHideInUser = view.findViewById(R.id.lnHideInUser);
        Button sendMessage = view.findViewById(R.id.sendMessage);
        Button addFriend = view.findViewById(R.id.addFriend);
        RelativeLayout rlInfoUser = view.findViewById(R.id.rlInfoUser);

        RelativeLayout rlMore = view.findViewById(R.id.rlMore);
        ImageView btnMore = view.findViewById(R.id.btnMore);
        LinearLayout lnMenu = view.findViewById(R.id.lnMenu);
        rlMore.setOnClickListener(v -> {
            if (isMenuVisible) {
                isMenuVisible = false;
                lnMenu.setVisibility(View.GONE);
            } else {
                isMenuVisible = true;
                lnMenu.setVisibility(View.VISIBLE);
                if (MainActivity.mainUser.roomUserType.equals("OWNER")) {
                    lnAdmin.setVisibility(View.VISIBLE);
                    lnVip.setVisibility(View.VISIBLE);
                    lnBlock.setVisibility(View.VISIBLE);
                } else if (MainActivity.mainUser.roomUserType.equals("ADMIN")) {
                    lnAdmin.setVisibility(View.GONE);
                    lnVip.setVisibility(View.VISIBLE);
                    lnBlock.setVisibility(View.VISIBLE);
                } else {
                    lnAdmin.setVisibility(View.GONE);
                    lnVip.setVisibility(View.GONE);
                    lnBlock.setVisibility(View.GONE);
                }
            }
        });

        btnMore.setOnClickListener(v -> onMoreButtonClick(lnMenu, lnAdmin, lnVip, lnBlock, v));

        addFriend.setOnClickListener(v -> {
            // no known status is shown as "follow", so treat it as not a friend
            switch (user.friendStatus != null ? user.friendStatus : "NOTFRIEND") {
                case "FRIEND":
                    pkRoomPresenter.removeFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, user.facebookId);
                    user.friendStatus = "NOTFRIEND";
                    addFriend.setText(getResources().getString(R.string.user_follow));
                    break;
                case "NOTFRIEND":
                    pkRoomPresenter.addFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, user.facebookId);
                    user.friendStatus = "FRIEND";
                    addFriend.setText(getResources().getString(R.string.user_unfollow));
                    break;
                case "BLOCKED":
                    pkRoomPresenter.unBlockNick(this, user.facebookId);
                    user.friendStatus = "NOTFRIEND";
                    addFriend.setText(getResources().getString(R.string.user_follow));
                    break;
            }

        });

        rlInfoUser.setOnClickListener(v -> {
            gotoUserScreen(user);
        });

        myname.setOnClickListener(v -> {
            gotoUserScreen(user);
        });

        tvUid.setOnClickListener(v -> {
            gotoUserScreen(user);
        });

        avatar.setOnClickListener(v -> {
            gotoUserScreen(user);
        });

        // Viewing one's own card hides the follow, message and menu controls.
        if (MainActivity.mainUser.facebookId.equals(user.facebookId)) {
            lnHideInUser.setVisibility(View.GONE);
            rlMore.setVisibility(View.GONE);
        } else {
            rlMore.setVisibility(View.VISIBLE);
            if (user.friendStatus != null) {
                switch (user.friendStatus) {
                    case "FRIEND":
                        addFriend.setText(getResources().getString(R.string.user_unfollow));
                        break;
                    case "NOTFRIEND":
                        addFriend.setText(getResources().getString(R.string.user_follow));
                        break;
                    case "BLOCKED":
                        addFriend.setText(getResources().getString(R.string.common_unblock_user));
                        break;
                }
            } else {
                addFriend.setText(getResources().getString(R.string.user_follow));
            }

            lnHideInUser.setVisibility(View.VISIBLE);
            if (user.roomUserType != null) {
                // An existing ADMIN or VIP sees cancel wording on the matching menu item.
                if (!user.roomUserType.equals("OWNER")) {
                    if (user.roomUserType.equals("ADMIN")) {
                        tvAdmin.setText(getString(R.string.room_cancel_manager));
                    }
                }
                if (user.roomUserType.equals("VIP")) {
                    tvVip.setText(getString(R.string.room_cancel_vip));
                }
            }


        }

        sendMessage.setOnClickListener(v -> {
            tagUserComment(user);
            dialogInfoUser.dismiss();
        });

        tvAdmin.setOnClickListener(v -> {
            setAdminUser(user);
            dialogInfoUser.dismiss();
        });

        lnAdmin.setOnClickListener(v -> {
            setAdminUser(user);
            dialogInfoUser.dismiss();
        });

        tvVip.setOnClickListener(v -> {
            setVipUser(user);
            dialogInfoUser.dismiss();
        });

        lnVip.setOnClickListener(v -> {
            setVipUser(user);
            dialogInfoUser.dismiss();
        });

        lnBlock.setOnClickListener(v -> {
            setBlockUser(user);
            dialogInfoUser.dismiss();
        });

        tvBlock.setOnClickListener(v -> {
            setBlockUser(user);
            dialogInfoUser.dismiss();
        });

        GlideApp.with(this).load(user.profileImageLink).apply(new RequestOptions().circleCrop()).into(avatar);


        if (user.frameUrl != null) {
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(user.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            frameAvatar.setVisibility(View.GONE);
        }

        if (user.name != null) {
            myname.setText(user.name);
        } else {
            myname.setText(getResources().getString(R.string.common_tobeupdate));
        }

        if (user.uid != null) {
            tvUid.setText(user.uid + "");
        }


    }

    /**
     * Makes the next comment a reply to user and opens the input with a reply hint.
     */
    public void tagUserComment(User user) {

        userReply = user;
        edtComment.setHint(String.format(ResUtils.getString(PKRoomActivity.this, R.string.player_comment_reply), user.name));
        showCommentLayout();
    }

    /**
     * The user is passed to the profile screen as a Serializable extra.
     */
    private void gotoUserScreen(User user) {
        Intent intent = new Intent(this, UserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * VIP toggles: a VIP loses the role, anyone else gains it.
     */
    private void setVipUser(User userVip) {
        showProgress();
        if ("VIP".equals(userVip.roomUserType)) {
            pkRoomPresenter.cancelVipForUser(this, userVip, liveRoom.id + "", MainActivity.mainUser.facebookId, userVip.facebookId, userVip.name, userVip.profileImageLink);

        } else {
            pkRoomPresenter.setVipForUser(this, userVip, liveRoom.id + "", MainActivity.mainUser.facebookId, userVip.facebookId, userVip.name, userVip.profileImageLink);

        }
    }

    /**
     * Blocking a user from the room needs confirmation.
     */
    private void setBlockUser(User user) {
        new StandardDialog(PKRoomActivity.this, getString(R.string.room_block_user))
                .setConfirmClickListener(() -> blockUserConfirmed(user));
    }

    private void blockUserConfirmed(User user) {
        showProgress();
        pkRoomPresenter.blockUser(this, user, liveRoom.id + "", MainActivity.mainUser.facebookId, user.facebookId,
                user.name, user.profileImageLink);
    }

    /**
     * Admin toggles the same way: an ADMIN loses the role, anyone else gains it.
     */
    private void setAdminUser(User user) {
        showProgress();
        if (user.roomUserType.equals("ADMIN")) {
            pkRoomPresenter.cancelAdminForUser(this, user, liveRoom.id + "", MainActivity.mainUser.facebookId, user.facebookId,
                    user.name, user.profileImageLink);
        } else {
            pkRoomPresenter.setAdminForUser(this, user, liveRoom.id + "", MainActivity.mainUser.facebookId, user.facebookId,
                    user.name, user.profileImageLink);
        }
    }

    @Override
    public void cancelAdminForUserSuccess(User user) {
        for (User user1 : arrUserOnline) {
            if (user1.facebookId.equals(user.facebookId)) {
                user1.roomUserType = "USER";
            }
        }
        userOnlineAdapter.setData(arrUserOnline);
    }

    @Override
    public void setAdminForUserSuccess(User user) {
        for (User user1 : arrUserOnline) {
            if (user1.facebookId.equals(user.facebookId)) {
                user1.roomUserType = "ADMIN";
            }
        }
        userOnlineAdapter.setData(arrUserOnline);
    }

    @Override
    public void setVipForUserSuccess(User user) {
        for (User user1 : arrUserOnline) {
            if (user1.facebookId.equals(user.facebookId)) {
                user1.roomUserType = "VIP";
            }
        }
        userOnlineAdapter.setData(arrUserOnline);
    }

    @Override
    public void getLyricFailed() {

    }

    @Override
    public void setTopSongSuccess(Song song, int order) {

    }

    @Override
    public void removeSongTempSuccess() {

    }

    @Override
    public void blockUserSuccess(User user) {
        arrUserOnline.remove(user);
        userOnlineAdapter.setData(arrUserOnline);
        tvNumberUser.setText(arrUserOnline.size() + "");
    }

    @Override
    public void removeSongSuccess(Song orderSong) {

    }

    /**
     * Plays a gift's full-screen animation once, chosen by file type: svga through SVGAImageView,
     * webp through Glide, apng through ApngImageLoader. A cached file in ikarafolder is used when
     * present; otherwise the URL plays and a background download saves it for next time. Any
     * exception is ignored.
     */
    public void showGiftAnimation(Gift gift) {
        try {
            // Spaces in the gift id are replaced so the id can serve as a file name.
            String fileName = gift.id.replaceAll(" ", "ANDROID");
            if (Utils.getMimeType(gift.animatedUrl, "svga")) {
                svgaImageView.setImageDrawable(null);
                webpPngView.setVisibility(View.GONE);
                if (Utils.checkFileExists(MainActivity.ikarafolder + fileName + ".svga")) {
                    SVGAParser parser = new SVGAParser(this);
                    parser.decodeFromInputStream(new FileInputStream(MainActivity.ikarafolder + fileName + ".svga"),
                            "", new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                    svgaImageView.setVisibility(View.VISIBLE);
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    svgaImageView.setImageDrawable(drawable);
                                    // One loop, then the callback clears and hides the view.
                                    svgaImageView.setLoops(1);
                                    svgaImageView.startAnimation();
                                    svgaImageView.setCallback(new SVGACallback() {
                                        @Override
                                        public void onPause() {

                                        }

                                        @Override
                                        public void onFinished() {
                                            svgaImageView.setImageDrawable(null);
                                            svgaImageView.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onRepeat() {

                                        }

                                        @Override
                                        public void onStep(int i, double v) {

                                        }
                                    });
                                }

                                @Override
                                public void onError() {

                                }
                            }, true);
                } else {
                    svgaImageView.setImageDrawable(null);
                    // The download starts alongside playing from the URL, so the next show of this
                    // gift can use the file.
                    saveAnimationUrl(fileName, gift.animatedUrl, "svga");
                    SVGAParser parser = new SVGAParser(this);
                    try {
                        parser.decodeFromURL(new URL(gift.animatedUrl),
                                new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                        svgaImageView.setVisibility(View.VISIBLE);
                                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                        svgaImageView.setImageDrawable(drawable);
                                        svgaImageView.setLoops(1);
                                        svgaImageView.startAnimation();
                                        svgaImageView.setCallback(new SVGACallback() {
                                            @Override
                                            public void onPause() {

                                            }

                                            @Override
                                            public void onFinished() {
                                                svgaImageView.setImageDrawable(null);
                                                svgaImageView.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onRepeat() {

                                            }

                                            @Override
                                            public void onStep(int i, double v) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (Utils.getMimeType(gift.animatedUrl, "webp")) {
                webpPngView.setBackground(null);
                svgaImageView.setVisibility(View.GONE);
                CenterCrop centerCrop = new CenterCrop();
                WebpDrawableTransformation webpDrawableTransformation = new WebpDrawableTransformation(centerCrop);
                if (Utils.checkFileExists(MainActivity.ikarafolder + fileName + ".webp")) {
                    GlideApp.with(this)
                            .load(MainActivity.ikarafolder + fileName + ".webp")
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    webpPngView.setVisibility(View.VISIBLE);
                                    WebpDrawable drawable = (WebpDrawable) resource;
                                    // The webp plays once, and its end callback clears and hides
                                    // the view.
                                    drawable.setLoopCount(1);
                                    drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            webpPngView.setBackground(null);
                                            webpPngView.setVisibility(View.GONE);
                                        }
                                    });
                                    return false;
                                }
                            })
                            .optionalTransform(centerCrop)
                            .optionalTransform(WebpDrawable.class, webpDrawableTransformation)
                            .into(webpPngView);
                } else {
                    webpPngView.setBackground(null);
                    saveAnimationUrl(fileName, gift.animatedUrl, "webp");
                    GlideApp.with(this)
                            .load(gift.animatedUrl)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    webpPngView.setVisibility(View.VISIBLE);
                                    WebpDrawable drawable = (WebpDrawable) resource;
                                    drawable.setLoopCount(1);
                                    drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            webpPngView.setBackground(null);
                                            webpPngView.setVisibility(View.GONE);
                                        }
                                    });
                                    return false;
                                }
                            })
                            .optionalTransform(centerCrop)
                            .optionalTransform(WebpDrawable.class, webpDrawableTransformation)
                            .into(webpPngView);
                }
            }
            if (Utils.getMimeType(gift.animatedUrl, "png")) {
                webpPngView.setBackground(null);
                webpPngView.setVisibility(View.VISIBLE);
                svgaImageView.setVisibility(View.GONE);
                Uri imageUri;
                if (Utils.checkFileExists(MainActivity.ikarafolder + fileName + ".png")) {
                    imageUri = Uri.fromFile(new File(MainActivity.ikarafolder + fileName + ".png"));
                    ApngImageLoader.getInstance()
                            .displayApng(imageUri.toString(), webpPngView, new ApngImageLoader.ApngConfig(1, true, false), new ApngListener() {
                                @Override
                                public void onAnimationEnd(ApngDrawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    webpPngView.setBackground(null);
                                    webpPngView.setVisibility(View.GONE);
                                }
                            });
                } else {
                    imageUri = Uri.parse(gift.animatedUrl);
                    saveAnimationUrl(fileName, gift.animatedUrl, "png");
                    ApngImageLoader.getInstance()
                            .displayApng(gift.animatedUrl, webpPngView, new ApngImageLoader.ApngConfig(1, true, false), new ApngListener() {
                                @Override
                                public void onAnimationEnd(ApngDrawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    webpPngView.setBackground(null);
                                    webpPngView.setVisibility(View.GONE);
                                }
                            });
                }
                // Decodes only the image bounds, then sizes the view to the screen width,
                // bottom-aligned, keeping the aspect ratio. For example, 750 x 1334 on a 1080 px
                // screen gives 1334 * 1080 / 750 = 1920 px.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, options);
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                int scaledHeight = imageHeight * Utils.getSize(this).x / imageWidth;
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(Utils.getSize(this).x, scaledHeight);
                relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                webpPngView.setLayoutParams(relativeLayout);
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("StaticFieldLeak")
    void saveAnimationUrl(final String id, final String animatedUrl, final String typeUrl) {
        Log.e("sssssss", "tải " + id);
        new AsyncTask<Integer, Integer, Integer>() {
            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                Log.e("sssssss", "tải xong");
            }

            @Override
            protected Integer doInBackground(Integer... integers) {
                try {
                    URL url = new URL(animatedUrl);
                    URLConnection connection = url.openConnection();
                    // Asks for an unencoded body so the reported length matches the bytes read.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.connect();
                    // this will be useful so that you can show a typical 0-100% progress bar
                    long lengenOfFile = connection.getContentLength();

                    Log.e("sssssss", "tải lenghtOfFile" + lengenOfFile);
                    String filename = id + "." + typeUrl;
                    File file2 = new File(MainActivity.ikarafolder, filename);
                    if (file2.exists()) {
                        file2.delete();
                    }
                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream());
                    OutputStream output = new FileOutputStream(file2);

                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (lengenOfFile != 0) {
                            // Progress percent; for example, 512 of 2048 bytes gives 25.
                            int p = (int) ((double) total / (double) lengenOfFile * 100.0);
                            publishProgress(p);
                        }
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                } catch (Exception e) {
                    Log.e("sssssss", e.getMessage());
                    return null;
                }
                return null;
            }
        }.execute();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pkrooms;
    }

    /**
     * Re-applies the saved effect values to the engine and the sheet's controls; ear-back stays on
     * only when it is saved on and a headset is plugged.
     */
    private void resetEffect(Switch earbackSwitch, DiscreteSeekBar seekBarBeatVolume, TextView txtBeatVolume, DiscreteSeekBar seekBarVocalVolume, TextView txtVocalVolume, DiscreteSeekBar seekBarReverb, TextView echoCounter, View v) {
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
            if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
                LiveEffectEngine.setEarBack(true);
                earbackSwitch.setChecked(true);
            } else {
                LiveEffectEngine.setEarBack(false);
                earbackSwitch.setChecked(false);
            }
        } else {
            LiveEffectEngine.setEarBack(false);
            earbackSwitch.setChecked(false);
        }
        LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        seekBarBeatVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        seekBarVocalVolume.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        seekBarReverb.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        echoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
    }

    /**
     * Public entry that runs resetEffect with the sheet's controls.
     */
    public void onResetEffectClick(Switch earbackSwitch, DiscreteSeekBar seekBarBeatVolume, TextView txtBeatVolume, DiscreteSeekBar seekBarVocalVolume,
            TextView txtVocalVolume, DiscreteSeekBar seekBarReverb, TextView echoCounter, View view) {
        resetEffect(earbackSwitch, seekBarBeatVolume, txtBeatVolume, seekBarVocalVolume, txtVocalVolume, seekBarReverb, echoCounter, view);
    }

    /**
     * Toggles the moderation menu and shows its items by the viewer's role.
     */
    private void onMoreButtonClick(LinearLayout lnMenu, LinearLayout lnAdmin, LinearLayout lnVip, LinearLayout lnBlock, View v) {
        if (isMenuVisible) {
            isMenuVisible = false;
            lnMenu.setVisibility(View.GONE);
        } else {
            isMenuVisible = true;
            lnMenu.setVisibility(View.VISIBLE);
            if (MainActivity.mainUser.roomUserType.equals("OWNER")) {
                lnAdmin.setVisibility(View.VISIBLE);
                lnVip.setVisibility(View.VISIBLE);
                lnBlock.setVisibility(View.VISIBLE);
            } else if (MainActivity.mainUser.roomUserType.equals("ADMIN")) {
                lnAdmin.setVisibility(View.GONE);
                lnVip.setVisibility(View.VISIBLE);
                lnBlock.setVisibility(View.VISIBLE);
            } else {
                lnAdmin.setVisibility(View.GONE);
                lnVip.setVisibility(View.GONE);
                lnBlock.setVisibility(View.GONE);
            }
        }
    }

    public void onMoreClick(LinearLayout lnMenu, LinearLayout lnAdmin, LinearLayout lnVip,
            LinearLayout lnBlock, View view) {
        onMoreButtonClick(lnMenu, lnAdmin, lnVip, lnBlock, view);
    }

    @Override
    public void onStopData() {

    }

    /**
     * An empty click handler makes this overlay clickable, so taps on it do not reach the views
     * behind.
     */
    @OnClick(R.id.rlOrderSong)
    void rlOrderSong() {

    }

    @OnClick(R.id.rlAddUserOnline)
    void rlAddUserOnline() {

    }

    @OnClick(R.id.rlAddGiftShop)
    void rlAddGiftShop() {

    }

    @OnClick(R.id.layoutCover)
    void layoutCover() {
    }

    /**
     * Drives the match state. STARTPK resets the teams and ringers. REDSTART and BLUESTART light
     * the singing side's ringer and tell the queue adapter which side is live. ENDPK, once per
     * match, clears the queue and bars and shows the result with both teams.
     */
    private class GetStatusPKListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                String statusPK = snapshot.getValue(String.class);
                if (statusPK != null && statusPK.equals("STARTPK")) {
                    lottieUserBlue.setVisibility(View.GONE);
                    lottieUserRed.setVisibility(View.GONE);
                    lottieUserRed.pauseAnimation();
                    lottieUserBlue.pauseAnimation();
                    // Any start status arms isFirstNotEndPK, so one ENDPK after a match is acted
                    // on and repeats are not.
                    isFirstNotEndPK = true;
                    arrBlueTeam.clear();
                    arrRedTeam.clear();
                }
                if (statusPK != null && statusPK.equals("REDSTART")) {
                    lottieUserBlue.setVisibility(View.GONE);
                    lottieUserRed.setVisibility(View.VISIBLE);
                    lottieUserRed.playAnimation();
                    lottieUserBlue.pauseAnimation();
                    isFirstNotEndPK = true;

                    queueSongAdapter.setIsRedLive(true);
                }
                if (statusPK != null && statusPK.equals("BLUESTART")) {
                    lottieUserBlue.setVisibility(View.VISIBLE);
                    lottieUserRed.setVisibility(View.GONE);
                    lottieUserRed.pauseAnimation();
                    lottieUserBlue.playAnimation();
                    isFirstNotEndPK = true;

                    ArrayList<String> userFacebookId = new ArrayList<>();
                    // Both contestants must already be set here. Otherwise the
                    // NullPointerException goes to the handler below and setIsRedLive(false) is never
                    // reached.
                    userFacebookId.add(redUser.facebookId);
                    userFacebookId.add(blueUser.facebookId);
                    // Friend statuses of both contestants are requested when blue starts.
                    pkRoomPresenter.getFriendsStatusPK(PKRoomActivity.this, userFacebookId);

                    queueSongAdapter.setIsRedLive(false);
                }
                if (statusPK != null && statusPK.equals("ENDPK")) {
                    // Only the first ENDPK after a start is shown; the flag is cleared right
                    // below.
                    if (isFirstNotEndPK) {
                        lottieUserBlue.setVisibility(View.GONE);
                        lottieUserRed.setVisibility(View.GONE);
                        lottieUserRed.pauseAnimation();
                        lottieUserBlue.pauseAnimation();
                        isFirstNotEndPK = false;

                        arrQueueSong.clear();
                        pkView.setProgressRight(0L);
                        pkView.setProgressLeft(0L);
                        checkQueueSong(true);
                        new PKResultDialog(PKRoomActivity.this, redUser, blueUser, arrRedTeam, arrBlueTeam).show();
                        arrBlueTeam.clear();
                        arrRedTeam.clear();
                    }
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }


    /**
     * Handles each new comment. It adds visible ones to the shared list and updates the unseen
     * counter, applies role and candidate changes, and reacts to control messages aimed at the
     * user (block, removal, song removal, switch). It also opens the contest result and feeds
     * gifts into combo tracking and the banner queue.
     */
    private class GetAllCommentRoomListener implements ValueEventListener {
        // Each snapshot holds every comment since the room opened; the keys of those already
        // handled, so each comment is handled once.
        private final HashSet<String> handledKeys = new HashSet<>();

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                // Acts only while the shared player has no room or this room.
                if (MainActivity.zalrirexPlayer.currentLiveRoom == null || MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
                    if (snapshot.getValue() != null) {
                        for (DataSnapshot commentSnapShot : snapshot.getChildren()) {
                            if (!handledKeys.add(commentSnapShot.getKey())) continue;
                            Comment comment = commentSnapShot.getValue(Comment.class);
                            if (comment != null) {
                                comment.idFirebase = commentSnapShot.getKey();
                                // A missing or invalid profile link is replaced with one built
                                // from the user id.
                                if (!URLUtil.isValidUrl(comment.userProfile)) {
                                    comment.userProfile = "https://www.app-site.example/" + comment.userId;
                                }
                                // The oldest comment is dropped before adding, keeping the shared
                                // list at no more than 300, unless the comment is already in the
                                // list (the user's own, added when sent). This happens before the
                                // type check, so it runs even for hidden types that are then not
                                // added.
                                if (MainActivity.zalrirexPlayer.arrComment.size() >= 300 && !MainActivity.zalrirexPlayer.arrComment.contains(comment)) {
                                    MainActivity.zalrirexPlayer.arrComment.remove(0);
                                }
                                if (comment.userType != null) {
                                    // BLOCK, NOTADDCOMMENT and SERVERREMOVEUSER comments drive
                                    // actions but are not listed.
                                    if (!comment.userType.equals("BLOCK") && !comment.userType.equals("NOTADDCOMMENT") && !comment.userType.equals("SERVERREMOVEUSER") && !MainActivity.zalrirexPlayer.arrComment.contains(comment)) {
                                        MainActivity.zalrirexPlayer.arrComment.add(comment);
                                        if (isListViewBottom) {
                                            numCommentNotVisible = 0;
                                            tvNewComment.setVisibility(View.GONE);
                                            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                                        } else {
                                            numCommentNotVisible++;
                                            tvNewComment.setVisibility(View.VISIBLE);
                                            tvNewComment.setText(String.format(getResources().getString(R.string.number_comment_not_visible), numCommentNotVisible));
                                        }
                                    }
                                } else {
                                    if (!MainActivity.zalrirexPlayer.arrComment.contains(comment)) {
                                        MainActivity.zalrirexPlayer.arrComment.add(comment);
                                        if (isListViewBottom) {
                                            numCommentNotVisible = 0;
                                            tvNewComment.setVisibility(View.GONE);
                                            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                                        } else {
                                            numCommentNotVisible++;
                                            tvNewComment.setVisibility(View.VISIBLE);
                                            tvNewComment.setText("Có " + numCommentNotVisible + " bình luận mới ");
                                        }
                                    }
                                }

                                // The result is read once per result dialog: only while arrPrize
                                // is empty, and the listener removes itself. Cancelling the dialog
                                // clears pkresult and arrPrize.
                                if (comment.userType != null && comment.userType.equals("SHOWPKCONTESTRESULT")) {
                                    if (pkresult != null) {
                                        if (arrPrize.size() == 0) {
                                            pkresult.addValueEventListener(new ValueEventListener() {
                                                @Override
                                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                    arrPrize.clear();
                                                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                                        User user = dataSnapshot.getValue(User.class);
                                                        if (user != null && !arrPrize.contains(user)) {
                                                            arrPrize.add(user);
                                                        }
                                                    }

                                                    if (pkContestResultDialog == null) {
                                                        pkContestResultDialog = new PKContestResultDialog(PKRoomActivity.this, arrPrize, liveRoomContest);
                                                        pkContestResultDialog.setCancelClickListener(new PKContestResultDialog.OnCancelClickListener() {
                                                            @Override
                                                            public void onClick() {
                                                                pkresult = null;
                                                                arrPrize.clear();
                                                                pkContestResultDialog = null;
                                                            }
                                                        });
                                                        if (!pkContestResultDialog.isShowing() && arrPrize.size() > 0) {
                                                            pkContestResultDialog.show();
                                                        }
                                                    }

                                                    if (pkresult != null) {
                                                        pkresult.removeEventListener(this);
                                                    }
                                                }

                                                @Override
                                                public void onCancelled(@NonNull DatabaseError error) {

                                                }
                                            });
                                        }
                                    }
                                }
                                // Control messages for the current user; unlisted types become the
                                // user's own room role.
                                if (comment.userId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                                    if (comment.userType != null) {
                                        // BLOCK and SERVERREMOVEUSER tear down and leave;
                                        // SWITCHUSER and REMOVESONG end the song as stopped.
                                        if (comment.userType.equals("BLOCK")) {
                                            Utils.displayMessage(PKRoomActivity.this, comment.message);
                                            deleteAll();
                                            finish();
                                        } else if (comment.userType.equals("SWITCHUSER")) {
                                            Utils.displayMessage(PKRoomActivity.this, comment.message);
                                            stopLiveStream(true);
                                        } else if (comment.userType.equals("SERVERREMOVEUSER")) {
                                            deleteAll();
                                            finish();
                                        } else if (comment.userType.equals("REMOVESONG")) {
                                            Utils.displayMessage(PKRoomActivity.this, comment.message);
                                            stopLiveStream(true);
                                        } else if (comment.userType.equals("CANDIDATES")) {
                                            for (User user : arrUserOnline) {
                                                if (user.facebookId.equals(MainActivity.mainUser.facebookId)) {
                                                    user.isCandidates = true;
                                                    MainActivity.mainUser.isCandidates = true;
                                                    break;
                                                }
                                            }
                                        } else if (comment.userType.equals("NOTCANDIDATES")) {
                                            for (User user : arrUserOnline) {
                                                if (user.facebookId.equals(MainActivity.mainUser.facebookId)) {
                                                    user.isCandidates = false;
                                                    MainActivity.mainUser.isCandidates = false;
                                                    break;
                                                }
                                            }
                                        } else {
                                            MainActivity.mainUser.roomUserType = comment.userType;
                                            for (User user : arrUserOnline) {
                                                if (user.facebookId.equals(MainActivity.mainUser.facebookId)) {
                                                    user.roomUserType = comment.userType;
                                                }
                                            }
                                            userOnlineAdapter.setData(arrUserOnline);
                                        }
                                    }
                                } else {
                                    // Another user's message updates that user's candidate flag or
                                    // role in the online list.
                                    for (User user : arrUserOnline) {
                                        if (user.facebookId.equals(comment.userId)) {
                                            if (comment.userType != null) {
                                                if (comment.userType.equals("CANDIDATES")) {
                                                    user.isCandidates = true;
                                                } else if (comment.userType.equals("NOTCANDIDATES")) {
                                                    user.isCandidates = false;
                                                } else {
                                                    user.roomUserType = comment.userType;
                                                }
                                            }
                                        }
                                    }
                                    userOnlineAdapter.setData(arrUserOnline);
                                }
                                if (comment.roomType.equals("GIFT")) {
                                    if (!arrGift.contains(comment)) {

                                        // When noItemSent is set, it replaces giftNoItem for
                                        // display.
                                        if (comment.noItemSent != 0) {
                                            comment.giftNoItem = comment.noItemSent; //Số lượng quà
                                        }
                                        // A known combo within 60 s of its stored comment: a
                                        // higher count replaces it, updates whichever slot shows
                                        // that combo and marks it so the slot's countdown
                                        // restarts; a finished combo plays its animation. For
                                        // example, stored 5 then 8 updates, while 8 then 6 is
                                        // ignored. If the entry is older than 60 s, it is dropped
                                        // and this comment is not queued.
                                        if (comment.comboId != null && hashMapCommboId != null && hashMapCommboId.get(comment.comboId) != null) {
                                            Comment valueCombo = hashMapCommboId.get(comment.comboId);
                                            long timeCompare = (new Date()).getTime() - valueCombo.dateTime;
                                            if (timeCompare > 60 * 1000) {
                                                //Xoá khỏi list combo
                                                Log.e("sssss", comment.comboId + " xóa combo");
                                                hashMapCommboId.remove(comment.comboId);
                                            } else {
                                                //Update combo
                                                if (valueCombo.noItemSent < comment.noItemSent) {
                                                    Log.e("sssss", comment.comboId + " combo cũ cập nhật");
                                                    hashMapCommboId.put(comment.comboId, comment);

                                                    if (animationGift != null && animationGift.comboId.equals(comment.comboId)) {
                                                        isCombo = true;
                                                        setValueNoItemSent(comment);
                                                    }
                                                    if (animationGift1 != null && animationGift1.comboId.equals(comment.comboId)) {
                                                        isCombo1 = true;
                                                        setValueNoItemSent1(comment);
                                                    }
                                                    if (animationGift2 != null && animationGift2.comboId.equals(comment.comboId)) {
                                                        isCombo2 = true;
                                                        setValueNoItemSent2(comment);
                                                    }

                                                    if (!arrGiftTemp.contains(comment)) {
                                                        arrGiftTemp.add(comment);
                                                        if (comment.isFinishCombo) {
                                                            Gift giftAnimation = new Gift();
                                                            giftAnimation.id = comment.giftId;
                                                            giftAnimation.animatedUrl = comment.giftAnimatedUrl;
                                                            showGiftAnimation(giftAnimation);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // A new combo or a single gift is queued once.
                                            // Animated gifts play for everyone except the sender,
                                            // and a finished combo also plays.
                                            if (comment.comboId != null) {
                                                //Đưa vào list combo
                                                Log.e("sssss", comment.comboId + " combo mới");
                                                hashMapCommboId.put(comment.comboId, comment);
                                            } else {
                                                Log.e("sssss", " quà khác");
                                            }
                                            if (!arrGiftTemp.contains(comment)) {
                                                arrGift.add(comment);
                                                arrGiftTemp.add(comment);
                                                if (comment.giftType.equals("ANIMATED")) {
                                                    if (!comment.userId.equals(MainActivity.mainUser.facebookId)) {
                                                        Gift giftAnimation = new Gift();
                                                        giftAnimation.id = comment.giftId;
                                                        giftAnimation.animatedUrl = comment.giftAnimatedUrl;
                                                        showGiftAnimation(giftAnimation);
                                                    }
                                                }
                                                if (comment.isFinishCombo) {
                                                    Gift giftAnimation = new Gift();
                                                    giftAnimation.id = comment.giftId;
                                                    giftAnimation.animatedUrl = comment.giftAnimatedUrl;
                                                    showGiftAnimation(giftAnimation);
                                                }
                                            }
                                            // This runs for every gift that reaches this branch, so
                                            // the queue is nudged on every new or non-combo gift.
                                            startAnimationGift();
                                        }
                                    }
                                    // The receiver's score in the online list takes the comment's
                                    // totalScore.
                                    for (User user : arrUserOnline) {
                                        if (user.facebookId.equals(comment.toFacebookId)) {
                                            user.totalScore = comment.totalScore;
                                        }
                                    }
                                    userOnlineAdapter.setData(arrUserOnline);
                                }
                            }
                        }
                    }
                    // The list is redrawn after every snapshot, even when nothing new arrived.
                    updateComment();
                }
            } catch (Exception e) {
                Log.e("sssss", e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            Utils.displayMessage(PKRoomActivity.this, error.getMessage());
        }
    }


    /**
     * Shows the newest contest. NEW shows the title. PREPARE also starts the countdown and the
     * prepare dialog. START attaches the round listener. END detaches it, clears the user's
     * candidacy and hides the bar. pkresult is pointed at the contest's result node each time.
     */
    private class GetContestListener implements ValueEventListener {


        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                for (DataSnapshot snap :
                        snapshot.getChildren()) {
                    liveRoomContest = snap.getValue(LiveRoomContest.class);
                    if (liveRoomContest != null) {
                        checkShowNextRound();
                        pkresult = FirebaseDatabase.getInstance()
                                .getReference("livestream/roomContest")
                                .child("" + liveRoom.id)
                                .child("" + liveRoomContest.id)
                                .child("result");
                        if (liveRoomContest.status.equals("NEW")) {
                            btnContest.setText(getString(com.yokara.v2.R.string.room_contest_title) + " " + liveRoomContest.name);
                            lnContest.setVisibility(View.VISIBLE);
                            lnTimeCountdown.setVisibility(View.GONE);

                        } else if (liveRoomContest.status.equals("PREPARE")) {
                            btnContest.setText(getString(com.yokara.v2.R.string.room_contest_title) + " " + liveRoomContest.name);
                            startTimer();
                            lnContest.setVisibility(View.VISIBLE);
                            lnTimeCountdown.setVisibility(View.VISIBLE);
                            // A new prepare dialog is created for each PREPARE snapshot that
                            // arrives.
                            contestPrepareDialog = new ContestPrepareDialog(PKRoomActivity.this, liveRoomContest);
                            contestPrepareDialog.show();
                        } else if (liveRoomContest.status.equals("START")) {
                            btnContest.setText(getString(com.yokara.v2.R.string.room_contest_title) + " "
                                    + liveRoomContest.name
                                    + "\n" +  getString(com.yokara.v2.R.string.room_contest_title_start));
                            lnContest.setVisibility(View.VISIBLE);
                            lnTimeCountdown.setVisibility(View.GONE);
                            // A START snapshot attaches a new round listener; END detaches the one
                            // stored last.
                            getCurrentRoundContestListener = new GetCurrentRoundContestListener();
                            currentRoundRef = FirebaseDatabase.getInstance()
                                    .getReference("livestream/roomContest")
                                    .child("" + liveRoom.id)
                                    .child("" + liveRoomContest.id)
                                    .child("currentRound");
                            currentRoundRef.addValueEventListener(getCurrentRoundContestListener);
                        } else if (liveRoomContest.status.equals("END")) {
                            if (currentRoundRef != null && getCurrentRoundContestListener != null)
                                currentRoundRef.removeEventListener(getCurrentRoundContestListener);

                            for (User user :arrUserOnline
                                 ) {
                                if (user.facebookId.equals(MainActivity.mainUser.facebookId))
                                {
                                    user.isCandidates = false;
                                    MainActivity.mainUser.isCandidates = false;
                                    break;
                                }
                            }
                            lnContest.setVisibility(View.GONE);
                        }
                    } else {
                        lnContest.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                lnContest.setVisibility(View.GONE);
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }




    /**
     * Merges red members, replacing known ones with their fresh copy, sorts by totalScore with the
     * lowest first and shows the first three avatars.
     */
    private class GetRedTeamListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                for (DataSnapshot snap :
                        snapshot.getChildren()) {
                    User user = snap.getValue(User.class);
                    if (user != null) {
                        if (!arrRedTeam.contains(user)) {
                            arrRedTeam.add(user);
                        } else {
                            // Removing, then adding, puts the updated copy at the end before
                            // sorting.
                            arrRedTeam.remove(user);
                            arrRedTeam.add(user);
                        }
                    }
                }

                Collections.sort(arrRedTeam, (user1, user2) -> user1.totalScore.compareTo(user2.totalScore));

                if (arrRedTeam.size() > 0) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrRedTeam.get(0).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserRedFirst);
                }
                if (arrRedTeam.size() > 1) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrRedTeam.get(1).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserRedSecond);
                }

                if (arrRedTeam.size() > 2) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrRedTeam.get(2).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserRedThird);
                }

            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Same merge for blue, sorted with the highest totalScore first, then the first three avatars.
     */
    private class GetBlueTeamListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                for (DataSnapshot snap :
                        snapshot.getChildren()) {
                    User user = snap.getValue(User.class);
                    if (user != null) {
                        if (!arrBlueTeam.contains(user)) {
                            arrBlueTeam.add(user);
                        } else {
                            arrBlueTeam.remove(user);
                            arrBlueTeam.add(user);
                        }
                    }
                }


                Collections.sort(arrBlueTeam,
                        (user1, user2) -> user2.totalScore.compareTo(user1.totalScore));

                if (arrBlueTeam.size() > 0) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrBlueTeam.get(0).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserBlueFirst);
                }
                if (arrBlueTeam.size() > 1) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrBlueTeam.get(1).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserBlueSecond);
                }

                if (arrBlueTeam.size() > 2) {
                    GlideApp.with(PKRoomActivity.this)
                            .load(arrBlueTeam.get(2).profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(com.yokara.v2.R.drawable.ic_btn_kroom_sofa)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(avatarUserBlueThird);
                }

            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }


    /**
     * Shows the MC's avatar and name, shows the microphone control to the MC only, and attaches
     * the isMC listener. An empty seat resets the seat view and detaches that listener.
     */
    private class GetMCInfoRoomListener implements ValueEventListener {


        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                User user = snapshot.getValue(User.class);
                if (user != null) {
                    if (user.facebookId.equals(MainActivity.mainUser.facebookId)) {
                        lnMicroMC.setVisibility(View.VISIBLE);
                    } else {
                        lnMicroMC.setVisibility(View.GONE);
                    }

                    GlideApp.with(PKRoomActivity.this)
                            .load(user.profileImageLink)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(com.yokara.v2.R.drawable.host_seat))
                            .into(btnSeatMC);

                    tvSeatMC.setText(user.name);

                    isMC = FirebaseDatabase.getInstance().getReference("livestream/rooms").child("" + liveRoom.id).child("isMC");
                    isMC.addValueEventListener(getIsMCRoomListener);

                } else {
                    lottieMC.setVisibility(View.GONE);
                    tvSeatMC.setText(com.yokara.v2.R.string.seat_mc);
                    lnMicroMC.setVisibility(View.GONE);
                    GlideApp.with(PKRoomActivity.this)
                            .load(com.yokara.v2.R.drawable.host_seat)
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(com.yokara.v2.R.drawable.host_seat))
                            .into(btnSeatMC);
                    if (isMC != null) {
                        isMC.removeEventListener(getIsMCRoomListener);
                    }
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Adds each arriving user once, setting its status to NOTFRIEND by default, and keeps the list
     * sorted by score with null scores treated as 0. It then asks for friend statuses of the new
     * ids.
     */
    private class GetOneUserOnlineListener implements ChildEventListener {

        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            try {
                ArrayList<String> arrayList = new ArrayList<>();
                User user = snapshot.getValue(User.class);
                if (user != null) {
                    // The default status holds until getFriendsStatusSuccess copies the real one.
                    user.friendStatus = "NOTFRIEND";
                    if (!arrUserOnline.contains(user) && user.facebookId != null) {
                        arrUserOnline.add(user);
                        arrayList.add(user.facebookId);
                    }
                }
                try {
                    Collections.sort(arrUserOnline, new Comparator<User>() {
                        @Override
                        public int compare(User o1, User o2) {
                            if (o1.totalScore == null) {
                                o1.totalScore = 0L;
                            }
                            if (o2.totalScore == null) {
                                o2.totalScore = 0L;
                            }

                            return o2.totalScore.compareTo(o1.totalScore);
                        }
                    });
                } catch (Exception e) {
                    Log.e("Collections", e.getMessage());
                }
                tvNumberUser.setText("" + arrUserOnline.size());
                userOnlineAdapter.setData(arrUserOnline);
                pkRoomPresenter.getFriendsStatus(PKRoomActivity.this, arrayList);
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

        }

        /**
         * Removes the departed user by equals and updates the count.
         */
        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            try {
                User user = snapshot.getValue(User.class);
                if (user != null) {
                    for (int i = 0; i < arrUserOnline.size(); i++) {
                        if (user.facebookId != null && arrUserOnline.get(i).facebookId != null && user.facebookId.equals(arrUserOnline.get(i).facebookId)) {
                            arrUserOnline.remove(user);
                        }
                    }
                }
                tvNumberUser.setText("" + arrUserOnline.size());

                userOnlineAdapter.setData(arrUserOnline);
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Initial list: the same merge and sort as the child listener for the whole node, after which
     * it detaches so the child listener carries on.
     */
    private class GetAllUserRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    ArrayList<String> arrIds = new ArrayList<>();
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        User userO = dataSnapshot1.getValue(User.class);
                        if (userO != null) {
                            userO.friendStatus = "NOTFRIEND";
                            if (!arrUserOnline.contains(userO) && userO.facebookId != null) {
                                arrUserOnline.add(userO);
                                arrIds.add(userO.facebookId);
                            }
                        }
                    }
                    try {
                        Collections.sort(arrUserOnline, new Comparator<User>() {

                            @Override
                            public int compare(User lhs, User rhs) {
                                if (lhs.totalScore == null) {
                                    lhs.totalScore = 0L;
                                }
                                if (rhs.totalScore == null) {
                                    rhs.totalScore = 0L;
                                }
                                return rhs.totalScore.compareTo(lhs.totalScore);
                            }
                        });
                    } catch (Exception ex) {
                        Log.e("Collections", ex.getMessage());
                    }

                    tvNumberUser.setText(arrUserOnline.size() + "");
                    userOnlineAdapter.setData(arrUserOnline);
                    pkRoomPresenter.getFriendsStatus(PKRoomActivity.this, arrIds);
                    roomAllUserOnline.removeEventListener(this);
                }

            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(PKRoomActivity.this, databaseError.getMessage());
        }
    }

    /**
     * Applies the performer's new total to their online entry and the label, queues the difference
     * as an increase and starts its animation.
     */
    private class GetTotalGiftScoreUserListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    userKaraoke.totalScore = (Long) dataSnapshot.getValue();
                    int indexUser = arrUserOnline.indexOf(userKaraoke);
                    arrUserOnline.set(indexUser, userKaraoke);
                    userOnlineAdapter.setData(arrUserOnline);
                    if (songKaraoke != null && songKaraoke.owner2 != null && songKaraoke.owner2.name != null)
                        tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore) + " - " + songKaraoke.owner2.name);
                    else
                        tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore));
                    // For example, 1500 after 1200 queues 300; an unchanged total queues nothing.
                    long newValue = Math.abs(userKaraoke.totalScore - lastTotalGift);
                    if (newValue > 0)
                        arrValueIncreaseGift.add(newValue);
                    lastTotalGift = userKaraoke.totalScore;
                    startAnimationIncreaseGift();
                }
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Keeps arrQueueSongTemp in step. It adds unseen keys, replaces changed songs and re-sorts by
     * dateTime, and removes songs by key; every change re-runs checkQueueSong.
     */
    private class GetQueueSongTempRoomListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                Song song = dataSnapshot.getValue(Song.class);
                if (song != null) song.firebaseId = dataSnapshot.getKey();
                boolean isContain = false;
                for (Song song1 : arrQueueSongTemp) {
                    // Duplicates are detected by firebaseId, since the full read and the child
                    // listener deliver the same songs.
                    if (song1.firebaseId.equals(song.firebaseId)) isContain = true;
                }
                if (!isContain)
                    arrQueueSongTemp.add(song);
                checkQueueSong(true);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                Song song = dataSnapshot.getValue(Song.class);
                if (song != null) {
                    song.firebaseId = dataSnapshot.getKey();
                    for (int i = 0; i < arrQueueSongTemp.size(); i++) {
                        Song songAttempted = arrQueueSongTemp.get(i);
                        if (songAttempted.firebaseId.equals(song.firebaseId)) {
                            arrQueueSongTemp.remove(i);
                            break;
                        }
                    }
                    arrQueueSongTemp.add(song);
                }
                Collections.sort(arrQueueSongTemp, (song1, song2) -> Long.valueOf(song1.dateTime).compareTo(Long.valueOf(song2.dateTime)));
                checkQueueSong(true);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
            try {
                Song song = dataSnapshot.getValue(Song.class);
                if (song != null) {
                    song.firebaseId = dataSnapshot.getKey();
                    for (int i = 0; i < arrQueueSongTemp.size(); i++) {
                        Song song1 = arrQueueSongTemp.get(i);
                        if (song1.firebaseId.compareTo(song.firebaseId) == 0) {
                            arrQueueSongTemp.remove(i);
                            break;
                        }
                    }
                }
                checkQueueSong(true);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Adds unseen main-queue songs by key, sorts by dateTime and refreshes the seats; changes and
     * removals are ignored here.
     */
    private class GetQueueSongRoomListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                Song song = dataSnapshot.getValue(Song.class);
                if (song != null) song.firebaseId = dataSnapshot.getKey();
                boolean isContain = false;
                for (Song song1 : arrQueueSong) {
                    if (song1.firebaseId.equals(song.firebaseId)) isContain = true;
                }
                if (!isContain)
                    arrQueueSong.add(song);
                Collections.sort(arrQueueSong, (song1, song2) -> Long.valueOf(song1.dateTime).compareTo(Long.valueOf(song2.dateTime)));
                checkQueueSong(false);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * One full read of the waiting queue, followed by the switch to child updates.
     */
    private class GetAllQueueSongTempRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        Song song = dataSnapshot1.getValue(Song.class);
                        if (song != null) {
                            song.firebaseId = dataSnapshot1.getKey();
                            boolean isContain = false;
                            for (Song song1 : arrQueueSongTemp) {
                                if (song1.firebaseId.equals(song.firebaseId)) isContain = true;
                            }
                            if (!isContain)
                                arrQueueSongTemp.add(song);
                        }
                    }
                }
                checkQueueSong(true);

                // switch from the one-time full load to incremental child updates
                roomQueueSongTemp.removeEventListener(this);
                roomQueueSongTemp.addChildEventListener(getQueueSongTempRoomListener);
            } catch (Exception ex) {
                Utils.displayMessage(PKRoomActivity.this, ex.getMessage());
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(PKRoomActivity.this, databaseError.getMessage());
        }
    }

    /**
     * One full read of the main queue, then the same switch to child updates as the waiting queue.
     */
    private class GetAllQueueSongRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        Song song = dataSnapshot1.getValue(Song.class);
                        if (song != null) {
                            song.firebaseId = dataSnapshot1.getKey();
                            boolean isContain = false;
                            for (Song song1 : arrQueueSong) {
                                if (song1.firebaseId.equals(song.firebaseId)) isContain = true;
                            }
                            if (!isContain)
                                arrQueueSong.add(song);
                        }
                    }
                }
                checkQueueSong(false);
                roomQueueSong.removeEventListener(this);
                roomQueueSong.addChildEventListener(getQueueSongRoomListener);
            } catch (Exception ex) {
                Utils.displayMessage(PKRoomActivity.this, ex.getMessage());
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(PKRoomActivity.this, databaseError.getMessage());
        }
    }
}
