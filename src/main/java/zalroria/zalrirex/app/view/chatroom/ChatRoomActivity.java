/*
 * Runs one live karaoke room: it reads the room from the intent, joins it through
 * ChatRoomPresenter and opens a LiveStreamPlayer kept on the shared MainActivity.zalrirexPlayer,
 * whose current room, comment list and per-beat maps outlive this activity. Firebase listeners
 * feed comments, the song queue, online users, bulletin, background, MC seat and current
 * performance, and showTime switches between listener and singer layouts. While the user sings or
 * holds the MC seat, LiveEffectEngine records, inputPCMData sends audio to the socket, and Handler
 * loops keep position, lyrics and video aligned. Gifts queue into three sliding slots with
 * 5-second combo timers. deleteAll undoes the join; finish alone leaves the stream open for reuse.
 */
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
import co.zalrirex.stream.ThreadSafeRingBuffer;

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
import java.util.HashSet;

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
import android.animation.Animator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import co.zalrirex.stream.GsonUtils;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import java.util.Date;
import zalroria.zalrirex.common.PlayYoutubeDuetPlayer;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;
import android.media.AudioManager;
import android.util.TypedValue;
import com.facebook.CallbackManager;
import com.google.firebase.database.FirebaseDatabase;
import com.lannelor.ikarateam.utils.HeadsetUtils;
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
import com.orhanobut.dialogplus.ListHolder;
import zalroria.zalrirex.app.view.dialog.ChooseLyricDialogViewRowAdapter;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import java.util.List;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity;
import zalroria.zalrirex.data.session.request.PendingRequest;
import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import androidx.annotation.Nullable;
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.Gift;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsListView;
import android.widget.ListView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.utils.ResUtils;
import android.webkit.URLUtil;
import com.google.firebase.database.ChildEventListener;
import java.util.Collections;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.RemoveFriendResponse;
import java.util.Comparator;

/**
 * Serves as the view for ChatRoomPresenter (its success and failure callbacks land in the
 * ChatRoomsView overrides), as the LiveStreamListener for connection events (onConnectSuccess,
 * onConnectFail, onCloseConnect) and as the GetMicrophoneData sink that receives recorded PCM in
 * inputPCMData. Most state sits in plain fields that the Firebase listener inner classes and the
 * Handler runnables change on the main thread, plus fields on MainActivity.zalrirexPlayer that
 * other screens can also read.
 */
public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, ChatRoomsView {

    /**
     * Wall-clock time in milliseconds at which the current song should end, set to now plus the
     * song's duration when a performance starts or is seen. While it is nonzero, both position
     * labels format it with convertMilisecond2StringWithDuration instead of showing elapsed time;
     * for example a 180000 ms song started at time T gives T + 180000. It is not reset to 0 by
     * stopLiveStream or noOneShowTime.
     */
    long timeFuture = 0L;

    /**
     * Holder for the load-more footer that tvTotalGift adds under the top-user list; the
     * constructor binds the ButterKnife fields to the inflated loadmore_row view, and loadTopUser
     * and hideLoadmoreAndCheckEmpty toggle its spinner and empty text.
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
     * Attached in initLiveStream to livestream/roomShowTime/<room id> and stays attached until
     * removeFirebase; every change of that node, including deletion, is handed to showTime, which
     * decides between the no-singer layout and the singer layout. Cancellation is ignored.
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

    /**
     * One-shot reader of the room's backgroundId: it detaches itself after the first callback, so
     * later changes of the node are not seen here; the room info screen result in onActivityResult
     * is the other way the background changes. A null or empty value keeps the default held in
     * stringBackGroundId.
     */
    private class GetBackgroundRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.getValue() != null) {
                if (!((String) dataSnapshot.getValue()).equals("")) {
                    stringBackGroundId = (String) dataSnapshot.getValue();
                    setBackground();
                }
            }
            backgroundId.removeEventListener(this);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Stays attached for the life of the room. A non-empty string replaces liveRoom.bulletin; a
     * null or empty value keeps the previous bulletin. The comment adapter is redrawn on every
     * callback either way, and it was built with this same liveRoom object.
     */
    private class GetBulletinRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.getValue() != null) {
                if (!((String) dataSnapshot.getValue()).equals("")) {
                    liveRoom.bulletin = (String) dataSnapshot.getValue();
                }
            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Attached by GetMCInfoRoomListener only while someone holds the MC seat; the node is read as
     * a Boolean and toggles the lottieMC animation. A null value leaves the current visibility
     * unchanged.
     */
    private class GetIsMCRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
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

    /**
     * Numbering used by LiveEffectEngine.setAPI in this class: 0 selects AAudio and 1 OpenSL ES,
     * the choice made in onStart, startLiveStreamEngine and startMicMC from isAAudioSupported and
     * isAAudioRecommended.
     */
    private static final int OBOE_API_AAUDIO = 0;
    private static final int OBOE_API_OPENSL_ES = 1;
    private TopUserInRoomAdapter adapter;
    AddAndRemoveMCDialog addAndRemoveMCDialog;
    /**
     * Sample buffer reused by reSample. It is allocated on the first call with one short per two
     * input bytes and never resized, so every call must pass the same input size; inputPCMData
     * always passes the 2048-byte channel buffers, which gives 1024 shorts.
     */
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
    /**
     * Output buffer of reSample, allocated once at twice the length of the first interpolation
     * result. reSample returns this same array every time, which is why inputPCMData clones the
     * left channel before resampling the right one into it.
     */
    byte[] bytes;
    /**
     * Injected presenter; initActivity calls setView(this) before any request so that results come
     * back through the ChatRoomsView callbacks of this activity.
     */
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
    /**
     * Listener instances for the room's Firebase nodes. initFirebase creates them on a background
     * thread, so for a short time after it starts they can still be null; removeFirebase and
     * noOneShowTime check each one for null before detaching.
     */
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
    /**
     * Output buffer of interpolate, reallocated only when the output length changes. For the
     * 1024-sample channel buffers at 48000 to 44100 Hz the length is round(1024 / 48000 * 44100) =
     * round(940.8) = 941, so after the first call the same array is returned again and again.
     */
    short[] interpolatedSamples;
    /**
     * Each flag is true while its gift slot (rlCommentItem, rlCommentItem1, rlCommentItem2) is on
     * screen; startAnimationGift only fills slots whose flag is false, and finishGift, finishGift1
     * and finishGift2 clear them when the slide-out ends.
     */
    boolean isAnimationGift = false;
    boolean isAnimationGift1 = false;
    boolean isAnimationGift2 = false;
    boolean isAnimationIncreaseGift;
    /**
     * Set when a later comment of the same combo arrives for the gift shown in that slot; the
     * slot's combo runnable then grants another 5 seconds instead of sliding the slot out.
     */
    boolean isCombo = false;
    boolean isCombo1 = false;
    boolean isCombo2 = false;
    /**
     * True while the password pin view is shown. onBack then finishes without asking, and
     * onDestroy uses it to release the ticker and listeners that deleteAll would otherwise
     * release; checkPasswordSuccess sets it back to false.
     */
    boolean isEnterPassword;
    DatabaseReference isMC;
    /**
     * Set to true by deleteAll and onCloseConnect; the once-a-minute runnable checks it after
     * every tick and stops rescheduling itself once it is true.
     */
    boolean isResume;
    /**
     * Both flags are written by the listener installed in addYoutubeMp4. isYoutubeMp4 becomes true
     * when the video has loaded and been paused because the performance view was not yet visible,
     * so startLiveStream can attach and play it at once; isYoutubeError marks a failed load so
     * startLiveStream retries with the stored mp4 link.
     */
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
    /**
     * Number of comments that arrived while the list was scrolled away from the bottom; it is
     * shown in tvNewComment and reset to 0 when the user scrolls back down, taps tvNewComment or
     * sends a comment.
     */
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
    /**
     * arrQueueSong holds the room's song queue, matched by each song's firebaseId; arrUserOnline
     * holds the online users sorted by total score, highest first; hashMapCommboId maps a gift
     * comboId to the latest comment seen for that combo.
     */
    public ArrayList<String> arrDownload = new ArrayList<>();
    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    public HashMap<String, Comment> hashMapCommboId = new HashMap<>();
    /**
     * Scroll state of the comment list kept by setListenerLvComment: isListViewBottom decides
     * whether a new comment scrolls into view or only raises the counter, and lastOffset is the
     * largest scroll offset seen so far.
     */
    boolean isListViewBottom = true;
    int lastOffset = 0;
    /**
     * Key of the room background; setBackground maps "BACKGROUND1" to "BACKGROUND4" to drawables,
     * and this field is also passed to the room info screen as backgroudId.
     */
    String stringBackGroundId = "BACKGROUND3";
    /**
     * Milliseconds counted by the 4-second ticker below, in steps of 4000 from 0 up to 60000.
     */
    int timeCallMinutesOnlineUser = 0;
    private Handler handler = new Handler();
    // Ticks every 4 seconds; once a minute it pings the live stream and refreshes the online users.
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The counter goes 0, 4000, ... 60000 over 15 ticks; on the 16th tick it equals
                // 60000, so the else branch runs, resets it and pings. One ping therefore happens
                // every 16 ticks, that is every 64 seconds. The equality test only works because
                // 60000 is an exact multiple of the 4000 step.
                if (timeCallMinutesOnlineUser != 60000) {
                    timeCallMinutesOnlineUser += 4000;
                } else {
                    timeCallMinutesOnlineUser = 0;
                    // sendDoNothing keeps the socket in use between pings; it is only called while
                    // the shared player still holds a stream.
                    LiveStreamPlayer liveStreamPlayer = MainActivity.zalrirexPlayer.liveStreamPlayer;
                    if (liveStreamPlayer != null) {
                        liveStreamPlayer.sendDoNothing();
                        Log.e("ssss", "donothing");
                    } else {
                        handler.removeCallbacks(this);
                    }
                    // Redraws the online list with the current array, which picks up score and
                    // role changes written into its users since the last redraw.
                    userOnlineAdapter.setData(arrUserOnline);
                }

            } catch (Exception e) {

            }

            // Rescheduling sits outside the try, so an exception during the ping does not end the
            // ticker; only isResume does.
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
                // While the engine's position is below the beat's duration the position, progress
                // and video are updated; once the beat reaches its end the song is closed as
                // finished, because stopLiveStream(false) reports doneSong rather than stopSong.
                if (LiveEffectEngine.getPosition() < LiveEffectEngine.getDuration()) {
                    if (timeFuture != 0L) {
                        tvCurrentPosition.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                    } else {
                        tvCurrentPosition.setText(Utils.convertMilisecond2String(LiveEffectEngine.getPosition()));
                    }
                    // Progress is a percentage computed in long arithmetic before the int cast;
                    // for example 45000 ms into a 180000 ms beat gives 45000 * 100 / 180000 = 25.
                    progressBarPlayer.setProgress((int) (LiveEffectEngine.getPosition() * 100L / LiveEffectEngine.getDuration()));
                    // A song with a videoId plays a video beside the audio and is checked for
                    // drift once a second; a song without one renders lyrics instead, every 100
                    // ms, with the position turned into seconds (12500 ms becomes 12.5).
                    if (songKaraoke.videoId != null) {
                        HashMap<String, String> performanceTypes = MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType;
                        // For a DUET beat the video runs behind the audio by the delay stored for
                        // that beat; if no delay is stored it counts as 0. A seek happens only
                        // when the drift beyond that delay exceeds 500 ms: engine at 10000, delay
                        // 300, video at 9100 gives |10000 - 300 - 9100| = 600, so the video is
                        // moved.
                        if (performanceTypes != null && performanceTypes.size() != 0
                                && MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.get(songKaraoke.videoId).equals("DUET")) {
                            HashMap<String, Integer> duetDelays = MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay;
                            long delay = duetDelays != null && duetDelays.get(songKaraoke.videoId) != null
                                    ? MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.get(songKaraoke.videoId).intValue()
                                    : 0L;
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
    /**
     * Set by the lyric option dialog just before it dismisses itself; its dismiss listener reads
     * them to open the chosen follow-up dialog and then clears both.
     */
    boolean isSelect = false;
    boolean isFontsize = false;
    /**
     * Permission that canPublish looks for in the current Facebook access token before a direct
     * post is tried.
     */
    private String ADDITIONAL_PERMISSIONS = "publish_actions";
    /**
     * Running sample counter passed with every audio packet to sendAudioToSocket; it is reset to 0
     * when a song starts and in startMicMC, and advanced by 1024 per packet sent.
     */
    long sample = 0L;
    /**
     * Each buffer is 2048 bytes, that is 1024 16-bit samples of one channel; inputPCMData splits
     * interleaved stereo frames of 4 bytes into the left and right buffers, so up to 4096 input
     * bytes fit.
     */
    byte[] bufferLeft = new byte[2048];
    byte[] bufferRight = new byte[2048];
    byte[] bufferLeftRe = new byte[2048];
    byte[] bufferRightRe = new byte[2048];
    /**
     * Holds resampled stereo audio until a full 4096-byte packet (1024 frames) is ready to send;
     * stopLiveStream resets it so that leftover audio from one song is not sent with the next.
     */
    ThreadSafeRingBuffer tempDataAudio = new ThreadSafeRingBuffer(8192);
    /**
     * Receives the UPDATE_VOLUME broadcasts that inputPCMData sends with the peak byte value of
     * each recorded block and forwards that level to the MC voice dialog while one exists. It is
     * registered in onResume and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("UPDATE_VOLUME")) {
                float volume = intent.getFloatExtra("KEY", 0.0F);
                if (voiceMCDialog != null) {
                    voiceMCDialog.setVolume(volume);
                }
            }
        }
    };
    /**
     * The singer's total score as last seen; GetTotalGiftScoreUserListener queues the difference
     * from it as the next "+N" animation.
     */
    long lastTotalGift = 0L;
    /**
     * Queue of score increases still to be shown by startAnimationIncreaseGift, oldest first.
     */
    ArrayList<Long> arrValueIncreaseGift = new ArrayList<>();
    /**
     * arrGift holds gift comments waiting for a free slot and shrinks as slots take them;
     * arrGiftTemp remembers every gift comment already queued so that a repeat delivery is not
     * queued twice. noOneShowTime clears both.
     */
    ArrayList<Comment> arrGiftTemp = new ArrayList<>();
    ArrayList<Comment> arrGift = new ArrayList<>();
    /**
     * Milliseconds since each slot was filled or last extended by a combo, advanced by its
     * runnable in 1000 ms steps.
     */
    int timerCount = 0;
    int timerCount1 = 0;
    int timerCount2 = 0;
    // Ends the gift display after 5 seconds without a new combo.
    Runnable runnableCombo = new Runnable() {
        @Override
        public void run() {
            // Each run adds 1000 ms. At exactly 5000 a pending combo update resets the count and
            // keeps the slot for another 5 seconds; without one the slot slides out. If a combo
            // update arrives at 3 seconds, the check at 5 seconds sees it, so the slot stays until
            // at least 10 seconds.
            timerCount += 1000;
            if (timerCount == 5000) {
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
    /**
     * Main-thread handler that runs runnableCombo; startAnimationGift posts the first tick 1000 ms
     * after filling the first slot.
     */
    Handler handlerCombo = new Handler();
    /**
     * Same 5-second combo timer as runnableCombo, for the second slot, driven by timerCount1 and
     * isCombo1 and ending in finishGift1.
     */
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
    /**
     * Same 5-second combo timer for the third slot, driven by timerCount2 and isCombo2 and ending
     * in finishGift2.
     */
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

    /**
     * Images of the current singer shown by kenBurnsView; showTime fills it from Firebase, and
     * showTime and noOneShowTime empty it.
     */
    public ArrayList<ImageUser> dataList = new ArrayList<>();
    /**
     * Selected tab of the top-user dialog: btnDay, btnWeek and btnMonth set 0, 1 and 2, and the
     * same value is passed as the limit argument of loadTopUser.
     */
    int type = 0;
    /**
     * Users shown in the top-user dialog, appended page by page and cleared when the tab changes.
     */
    public ArrayList<User> friends = new ArrayList<>();
    /**
     * Paging state of the top-user list: currentPage is the next page to ask for, loading blocks a
     * second request while one is pending, and lastLengthOfResult of 0 stops paging once a page
     * came back empty.
     */
    private int currentPage = 0;
    private boolean loading = true;
    private int lastLengthOfResult = 0;

    /**
     * Time at which the server last recorded the performance position, copied from the song in
     * showTime; the listener-side loop shows the current time minus this value as elapsed time.
     */
    Long dateTimeUpdatePosition = 0L;
    public Handler syncPositionStreamHandler = new Handler();
    /**
     * Listener-side counterpart of sync2PlayerRunnable: every second it writes the elapsed or end
     * time into the top queue row and into tvCurrentPosition1. showTime starts it when another
     * user sings; noOneShowTime, deleteAll and onCloseConnect stop it.
     */
    public Runnable syncPositionStreamRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (lvQueueSong.getVisibility() == View.VISIBLE) {
                    LinearLayoutManager llm = (LinearLayoutManager) lvQueueSong.getLayoutManager();
                    int firstVisiblePosition = llm.findFirstVisibleItemPosition();
                    // getChildAt(0 - firstVisiblePosition) only yields a row when the first
                    // visible item is item 0, so the time is written into the top queue item's row
                    // only while the list is scrolled to its start; a negative index makes
                    // getChildAt return null and the row update is skipped.
                    View view = lvQueueSong.getChildAt(0 - firstVisiblePosition);
                    if (view != null) {
                        TextView time = view.findViewById(R.id.tvCurrentPosition);
                        if (timeFuture != 0) {
                            time.setText(Utils.convertMilisecond2StringWithDuration(timeFuture));
                        } else {
                            Date date = new Date();
                            long timeMilli2 = date.getTime();
                            // Elapsed time is now minus the update time; if the position was
                            // stored 90000 ms ago, 90000 is passed to convertMilisecond2String.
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
    /**
     * True while the MC microphone is off; btnMicroMC uses it to decide whether a press turns the
     * mic on or off, and stopMicMC sets it back to true.
     */
    boolean isMcMicOff = true;
    /**
     * Open state of the action menu in the user info dialog; it is kept in the activity, not in
     * the dialog, so it carries over from one opened dialog to the next.
     */
    boolean isMenuVisible = false;

    /**
     * Prepares the room screen. The first block deserializes the room, records it in the
     * recent-room list, binds the comment list and then either reattaches to the stream the shared
     * player already holds for this room or joins afresh, asking for the password first in a
     * private room the user does not own. The second block builds the queue and user lists, the
     * three overlay fragments and the start positions of the gift animations.
     */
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

            // Stops any music the shared player is playing before the room takes over audio.
            MainActivity.zalrirexPlayer.stopMusic();

            // The room arrives as a JSON string under the "liveRoom" extra and is turned back into
            // a LiveRoom with GsonUtils.
            liveRoom = GsonUtils.deserialize(bundle.getString("liveRoom"), LiveRoom.class);
            if (liveRoom == null) {
                break roomSetup;
            }
            // A stream still open for a different room is closed and dropped from the shared
            // player; a stream for this same room is kept and reused further down.
            if (MainActivity.zalrirexPlayer.currentLiveRoom != null && !MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
                if (MainActivity.zalrirexPlayer.liveStreamPlayer != null) {
                    MainActivity.zalrirexPlayer.liveStreamPlayer.closeThreadReceive();
                    MainActivity.zalrirexPlayer.liveStreamPlayer = null;
                }
            }
            // The recent-room list is stored in preferences with the newest room first and without
            // duplicates. Opening room 5 with [7, 5, 9] stored gives [5, 7, 9]; opening a new room
            // 3 gives [3, 7, 5, 9].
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

            // Until someone sings, the header label shows the room's name and uid instead of a
            // score.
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

            // The send button is enabled only when the text has something other than whitespace;
            // text of only spaces keeps it disabled and grey.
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
            // The queue comment block is placed at 3.8 tenths of the screen height: a 2000 px tall
            // screen gives i = 200 and a top margin of 760 px. showTime later moves it between 3.8
            // and 5.2 tenths.
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int i = Utils.getSize(this).y / 10;
            lp1.setMargins(0, (int) (3.8 * i), 0, 0);
            lnCommentItemQueue.setLayoutParams(lp1);

            commentAdapter = new CommentRoomAdapter(this, liveRoom);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(RecyclerView.VERTICAL);
            lvComment.setLayoutManager(llm);
            lvComment.setAdapter(commentAdapter);

            // The scroll listener is installed before any comment arrives, so isListViewBottom is
            // right for the first batch.
            setListenerLvComment();
            // When the shared player already holds this room, the listeners and the stream are
            // reattached without calling addUser, since the user is still joined. Otherwise
            // removeFirebase first clears what the previous room left, including the shared
            // comment list, and the join begins.
            if (MainActivity.zalrirexPlayer.currentLiveRoom != null && MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
                initFirebase();
                initLiveStream(MainActivity.zalrirexPlayer.currentLiveRoom.domain, MainActivity.zalrirexPlayer.currentLiveRoom.port);
            } else {
                removeFirebase();
                initFirebase();
                // In a private room everyone except the owner must enter the pin; compareTo
                // returns 0 only when the two facebook ids are equal strings.
                if (liveRoom.privacyLevel.equals("PRIVATE")) {
                    if (liveRoom.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) != 0) {
                        progressBarFirst.setVisibility(View.GONE);
                        statusCover.setVisibility(View.GONE);

                        pinView.requestFocus();

                        rlPinView.setVisibility(View.VISIBLE);
                        isEnterPassword = true;

                        // The entered pin is compared with the room's password on the device. A
                        // match goes on exactly like a server success; a mismatch clears the
                        // field, reopens the keyboard and shows an error, leaving the pin screen
                        // up.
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
            // A new duet video player is created on the shared holder for each opening of this
            // screen, replacing any earlier one.
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer = new PlayYoutubeDuetPlayer(this);
            // Each gift slot is moved off screen to the left in zero time, so that
            // startAnimationGift can slide it in to x = 0 and finishGift can slide it back out.
            rlCommentItem.animate().setDuration(0).x(-rlCommentItem.getWidth()).y(rlCommentItem.getY()).start();
            rlCommentItem1.animate().setDuration(0).x(-rlCommentItem1.getWidth()).y(rlCommentItem1.getY()).start();
            rlCommentItem2.animate().setDuration(0).x(-rlCommentItem2.getWidth()).y(rlCommentItem2.getY()).start();
            // Home position of the score-increase label, (46dp, 55dp); startAnimationIncreaseGift
            // moves it up to 35dp and then jumps it back here.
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

            // The gift shop, user list and song picker are placed as fragments in overlay
            // containers. commitAllowingStateLoss lets the commit go through even after the
            // activity state was saved.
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
            // The user list and song picker overlays start disabled and faded to alpha 0;
            // showUserOnline and showChooseBeat fade them in later.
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

    /**
     * Keeps isListViewBottom up to date, checked only when the scroll state changes. lastOffset
     * keeps the largest offset seen. When extent plus offset reaches the view height, being within
     * 120 px of that largest offset counts as the bottom and clears the unread counter: with a
     * largest offset of 2000, an offset of 1950 is the bottom but 1500 is not. When they do not
     * reach the height, the list counts as being at the bottom.
     */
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

    /**
     * Passes a song status change on to the song picker fragment, if it exists; the two values are
     * forwarded unchanged.
     */
    public void updateStatus(Song song, int value1, int value2) {
        if (chooseBeatToChatRoomFragment != null) {
            chooseBeatToChatRoomFragment.updateStatus(song, value1, value2);
        }
    }

    /**
     * Passes a duet request status for a recording on to the song picker fragment, if it exists.
     */
    public void updateStatusAskDuet(Recording recording, int value1, int value2) {
        if (chooseBeatToChatRoomFragment != null) {
            chooseBeatToChatRoomFragment.updateStatusAskDuet(recording, value1, value2);
        }
    }

    /**
     * Shows the server's message and closes the screen; nothing has been joined yet at this point.
     */
    @Override
    public void checkPasswordFailed(String message) {
        Utils.displayMessage(this, message);
        finish();
    }

    /**
     * Brings back the loading cover, closes the pin screen and clears isEnterPassword, so that
     * from now on back asks before leaving and onDestroy leaves cleanup to deleteAll, and then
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
     * Asks the presenter to add the user to the room; the answer comes back in addUserSuccess,
     * which opens the stream.
     */
    private void addUser() {
        chatRoomPresenter.addUserOnline(this, liveRoom);
    }

    /**
     * Creates the listeners and attaches them on a background thread, while the 4-second ticker
     * starts on the main thread at once. Both online-user listeners watch the same node: the value
     * listener loads the full list once and detaches itself, and the child listener follows later
     * joins and leaves. The queue starts with a one-shot value listener that switches itself to
     * the child listener after the first load.
     */
    private void initFirebase() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getAllUserRoomListener = new GetAllUserRoomListener();
                getOneUserOnlineListener = new GetOneUserOnlineListener();
                getAllCommentRoomListener = new GetAllCommentRoomListener();
                getAllQueueSongRoomListener = new GetAllQueueSongRoomListener();
                getQueueSongRoomListener = new GetQueueSongRoomListener();
                getBulletinRoomListener = new GetBulletinRoomListener();
                getBackgroundRoomListener = new GetBackgroundRoomListener();
                getMCInfoRoomListener = new GetMCInfoRoomListener();
                getTotalGiftScoreUserListener = new GetTotalGiftScoreUserListener();
                getIsMCRoomListener = new GetIsMCRoomListener();
                roomAllUserOnline = FirebaseDatabase.getInstance().getReference("livestream/roomUserOnline").child(liveRoom.id + "");
                roomAllUserOnline.addValueEventListener(getAllUserRoomListener);
                roomOneUserOnline = FirebaseDatabase.getInstance().getReference("livestream/roomUserOnline").child(liveRoom.id + "");
                roomOneUserOnline.addChildEventListener(getOneUserOnlineListener);
                bulletin = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("bulletin");
                bulletin.addValueEventListener(getBulletinRoomListener);
                backgroundId = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("backgroundId");
                backgroundId.addValueEventListener(getBackgroundRoomListener);
                mcInfo = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("mcInfo");
                mcInfo.addValueEventListener(getMCInfoRoomListener);
                // The comment query starts at the current time, so only comments written after
                // entering the room are delivered, ordered by their dateTime.
                roomComment = FirebaseDatabase.getInstance().getReference("livestream/roomComments").child(liveRoom.id + "").orderByChild("dateTime").startAt((new Date()).getTime());
                roomComment.addValueEventListener(getAllCommentRoomListener);
                roomQueueSong = FirebaseDatabase.getInstance().getReference("livestream/roomQueueSong").child(liveRoom.id + "").orderByChild("dateTime");
                roomQueueSong.addValueEventListener(getAllQueueSongRoomListener);
            }
        }).start();
        handler.postDelayed(runnable, 4000);
    }

    /**
     * Runs after the server accepted the join. An expired room offers a renewal dialog, but the
     * stream is opened either way. The role returned for the user is stored on
     * MainActivity.mainUser.roomUserType, which the user info menu later reads to decide which
     * admin actions to offer.
     */
    @Override
    public void addUserSuccess(AddUserOnlineResponse object) {
        if (object.roomIsExpired) {
            new StandardDialog(ChatRoomActivity.this, getString(R.string.msg_info_room_renew_expired))
                    .setConfirmClickListener(() -> {
                        showProgress();
                        chatRoomPresenter.renewLiveRoom(
                                ChatRoomActivity.this,
                                liveRoom.id);
                    });
        }
        MainActivity.mainUser.roomUserType = object.roomUserType;
        tvNumberUser.setText("" + arrUserOnline.size());
        userOnlineAdapter.setData(arrUserOnline);
        // This room always streams on a fixed port
        if (liveRoom.id == 5800647811530752L) {
            Log.e("ssss", "5800647811530752L");
            initLiveStream(object.domain, 9192);
        } else {
            Log.e("ssss", "port bình thường");

            initLiveStream(object.domain, object.port);

        }

    }

    /**
     * For the room already held by the shared player only the cover is hidden, since that
     * connection exists. Otherwise a LiveStreamPlayer is created on a background thread,
     * authorized with the room id, user id, domain and port, and the room is recorded on the
     * shared player with that domain and port so a later reopening can reuse it. A second thread
     * sets engine defaults and the stored latency and attaches the show-time listener; the
     * connection result arrives in onConnectSuccess or onConnectFail.
     */
    public void initLiveStream(String domain, int port) {
        if (MainActivity.zalrirexPlayer.currentLiveRoom != null && MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
            runOnUiThread(() -> layoutCover.setVisibility(View.GONE));
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.zalrirexPlayer.liveStreamPlayer = new LiveStreamPlayer(ChatRoomActivity.this);
                    MainActivity.zalrirexPlayer.liveStreamPlayer.setAuthorization(liveRoom.id + "", MainActivity.mainUser.facebookId, domain, port);
                    MainActivity.zalrirexPlayer.currentLiveRoom = liveRoom;
                    MainActivity.zalrirexPlayer.currentLiveRoom.domain = domain;
                    MainActivity.zalrirexPlayer.currentLiveRoom.port = port;
                }
            }).start();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                LiveEffectEngine.setDefaultStreamValues(ChatRoomActivity.this, ChatRoomActivity.this);
                LiveEffectEngine.setDelay((int) SharedPreferencesUtils.getSharedPreferencesUtils().getLatency());
                getShowTimeRoomListener = new GetShowTimeRoomListener();
                roomShowTime = FirebaseDatabase.getInstance().getReference("livestream/roomShowTime").child(liveRoom.id + "");
                roomShowTime.addValueEventListener(getShowTimeRoomListener);
            }
        }).start();
    }

    /**
     * Measures the height of a one-line TextView holding "Abc" at the given pixel size, with the
     * width as an AT_MOST limit and the height unconstrained; getLyricSuccess uses it to find the
     * largest lyric font that still fits.
     */
    public int getHeight(int size, int width) {
        TextView textView = new TextView(this);
        String text = "Abc";
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        int spec;
        spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), spec);
        return textView.getMeasuredHeight();
    }

    /**
     * Starts the local user's own performance. It reports the song, resets the sample counter,
     * records the song and switches the screen into singer mode. A song with a videoId stops
     * receiving, starts sending and starts the engine at once; a song without one shows the lyric
     * view and waits for getLyricSuccess, which starts the engine.
     */
    public void startLiveStream(Song song) {
        chatRoomPresenter.updateSong(liveRoom.id + "", song);
        sample = 0;
        songKaraoke = song;
        tvNameSong.setText(song.songName);
        btnOrderSong.setVisibility(View.GONE);
        rlStop.setVisibility(View.VISIBLE);
        youtubePlayer.setVisibility(View.VISIBLE);
        rlOrderSong.setVisibility(View.GONE);
        lnGift.setVisibility(View.GONE);
        lnShare.setVisibility(View.GONE);
        lnMore.setVisibility(View.GONE);
        lnEffect.setVisibility(View.VISIBLE);
        rlRecording.setVisibility(View.VISIBLE);
        lnShowTime.setVisibility(View.GONE);
        imvFollowUser.setVisibility(View.GONE);
        if (song.videoId != null) {
            lnLyric.setVisibility(View.GONE);
            // Receiving the room's audio stops before sending starts. If the socket reports an
            // error, the user leaves the room and the screen closes.
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPRECEIVE);
            MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStreamSendWithCallback(MainActivity.zalrirexPlayer.liveStreamPlayer.SEND, new LiveStreamPlayer.Send5SecondListener() {
                @Override
                public void send5Second(boolean isERROR) {
                    if (isERROR) {
                        Utils.displayMessage(ChatRoomActivity.this, R.string.msg_error_socket_eror);
                        deleteAll();
                        finish();
                    }
                }
            });
            startLiveStreamEngine();
            if (songKaraoke.duration != 0) {
                timeFuture = (new Date()).getTime() + songKaraoke.duration;
            }
            // A video preloaded and paused by addYoutubeMp4 is attached and played from the start,
            // in step with the beat.
            if (isYoutubeMp4&&!isYoutubeError) {
                addViewYoutube();
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(0);
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playMp4();
            }
            // A failed preload is retried with the mp4 link stored for this beat, when the shared
            // link map exists.
            if (isYoutubeError) {
                HashMap<String, String> hashMapBeatWithMp4Link= MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link;
                if (hashMapBeatWithMp4Link!=null){
                    isYoutubeError=false;
                    addYoutubeMp4(hashMapBeatWithMp4Link.get(song.videoId));
                }
            }
            // The first sync tick comes one second after the start.
            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);
        }else{
            // A spinner shows until the lyric arrives, and the karaoke display is drawn inside the
            // same container the video would use. getLyric is asked with isPlayNow false, so
            // getLyricSuccess also starts the engine and the sending; without a selected lyric no
            // request is made.
            progressLoadingVideo.setVisibility(View.VISIBLE);
            lnLyric.setVisibility(View.VISIBLE);
            karaokeDisplay = new KaraokeDisplay();
            karaokeDisplay.setup(this, youtubePlayer, SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine(), null, null, null, null, true, true, true);
            if (song.selectedLyric != null) {
                chatRoomPresenter.getLyric(ChatRoomActivity.this, song.selectedLyric.key, false);
            }
        }
    }
    /**
     * A new CallbackManager is made on every start; it receives Facebook results in
     * onActivityResult and is used when initShareDialog builds the dialog in onResume, which runs
     * after onStart. The engine is created here and given AAudio (0) when supported and
     * recommended, otherwise OpenSL ES (1).
     */
    @Override
    protected void onStart() {
        super.onStart();
        callbackManager = CallbackManager.Factory.create();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        LiveEffectEngine.create();
        if (LiveEffectEngine.isAAudioSupported() && LiveEffectEngine.isAAudioRecommended()) {
            LiveEffectEngine.setAPI(0);
        } else {
            LiveEffectEngine.setAPI(1);
        }
    }


    /**
     * Loads lyric text into the karaoke display. isPlayNow is false when called from
     * startLiveStream, so the engine, sync loop and sending start here too, and true when another
     * lyric is picked during a song, which only redraws. An empty response keeps the lyric text
     * already on the shared player. The text becomes Lyrics, long lines are split with a limit of
     * 20, and the result is converted for the display.
     */
    @Override
    public void getLyricSuccess(GetLyricResponse object, boolean isPlayNow) {
        try {
            if (object != null && object.content != null) {
                MainActivity.zalrirexPlayer.lyricInXml = object.content;
            }
            MainActivity.zalrirexPlayer.lyrics = GsonUtils.deserialize(MainActivity.zalrirexPlayer.lyricInXml, Lyrics.class);
            MainActivity.zalrirexPlayer.lyrics = Utils.splitTooLongLine(MainActivity.zalrirexPlayer.lyrics, 20);
            MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(MainActivity.zalrirexPlayer.lyrics);
            progressLoadingVideo.setVisibility(View.GONE);
            karaokeDisplay.setLyric((ArrayList) MainActivity.zalrirexPlayer.lyric);
            youtubePlayer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The lyric area may take a fifth of the player's measured height.
            int maxHeightLyric = youtubePlayer.getHeight() / 5;
            // Grow the font in steps of 5 while one line still fits in a fifth of the player
            if (getHeight(SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricChatRoom(this) + 5, Utils.getSize(this).x) < maxHeightLyric) {
                int sizeLyric = SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricChatRoom(this);
                int tempSize = SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricChatRoom(this);
                // The font grows in steps of 5 from the stored size, below 200, while one line
                // fits. With a stored 40 and a 120 px limit, if 70 measures 118 px and 75 measures
                // 126 px the loop keeps 70 and saves it. It never shrinks: if the stored size plus
                // 5 does not fit, the stored size is used unchanged.
                while (tempSize < 200) {
                    if (getHeight(tempSize, Utils.getSize(this).x) <= maxHeightLyric) {
                        sizeLyric = tempSize;
                        tempSize += 5;
                    } else {
                        break;
                    }
                }
                SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricChatRoom(sizeLyric);
                karaokeDisplay.setFontSize(sizeLyric);
            } else {
                karaokeDisplay.setFontSize(SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyricChatRoom(this));
            }

            // Only the first lyric load of a song starts playback: engine, end time, a 100 ms sync
            // loop, and the switch from receiving to sending.
            if (!isPlayNow) {
                startLiveStreamEngine();
                if (songKaraoke.duration != 0) {
                    timeFuture = (new Date()).getTime() + songKaraoke.duration;
                }
                sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 100);
                youtubePlayer.setVisibility(View.VISIBLE);
                MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPRECEIVE);
                MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.SEND);
            }
            // The performance type is looked up under the song's _id, since lyric songs have no
            // videoId; DUET and SOLO pass a different first flag to setTextColorZalrirex before
            // the display is reset.
            if (MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.get(songKaraoke._id + "").equals("DUET")) {
                Log.e(" MainActivity.zalrirexPlayer.hashMapBeat", "DUET");
                karaokeDisplay.setTextColorZalrirex(false, "#ffffff");
                karaokeDisplay.reset();
            } else {
                Log.e(" MainActivity.zalrirexPlayer.hashMapBeat", "SOLO");
                karaokeDisplay.setTextColorZalrirex(true, "#ffffff");
                karaokeDisplay.reset();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Prepares and starts the engine for the current song. The beat file is keyed by the videoId
     * or, when that is null, by the song _id, and the resampled WAV is used when the system audio
     * info asks for resampling. Ear-back is on only with a headset plugged in and the stored
     * preference on. Beat volume, vocal volume and echo come from preferences. Any failure ends
     * the performance as stopped.
     */
    void startLiveStreamEngine() {
        try {
            if (LiveEffectEngine.isAAudioSupported() && LiveEffectEngine.isAAudioRecommended()) {
                LiveEffectEngine.setAPI(0);
            } else {
                LiveEffectEngine.setAPI(1);
            }
            String link = songKaraoke.videoId;
            if (link == null) {
                link = songKaraoke._id + "";
            }
            if (com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(ChatRoomActivity.this).getNeedResample()) {
                LiveEffectEngine.setBeatPath(Utils.getFileWAVResample(link));
            } else {
                LiveEffectEngine.setBeatPath(Utils.getFileWAV(link));
            }
            if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(ChatRoomActivity.this)) {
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
            LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            LiveEffectEngine.start();
        } catch (Exception e) {
            stopLiveStream(true);
        }
    }

    /**
     * Acts on the renewal status: "OK" shows the message and stores the new expiry date;
     * "NOTENOUGH" offers the wallet when the user has a facebookId and the Facebook connect dialog
     * otherwise; any other status only shows the message.
     */
    @Override
    public void renewLiveRoomSuccess(RenewLiveRoomResponse object) {
        if ("OK".compareTo(object.status) == 0) {
            Utils.displayMessage(this, object.message);
            liveRoom.expiredDate = object.expiredDate;
        } else if (object.status.compareTo("NOTENOUGH") == 0) {
            new StandardDialog(this, getString(R.string.msg_error_renew_liveroom_not_enough_icoin))
                    .setConfirmClickListener(() -> {
                        if (MainActivity.mainUser.facebookId != null) {
                            startActivity(new Intent(ChatRoomActivity.this, WalletAcitivty.class));
                        } else {
                            new FacebookConnectDialog(ChatRoomActivity.this).show();
                        }
                    });
        } else {
            Utils.displayMessage(this, object.message);
        }
    }

    /**
     * Loads an mp4 into the duet player ahead of time. When it starts playing it is muted, since
     * the audio comes from the engine; if the performance view is not visible yet it is paused and
     * marked with isYoutubeMp4 for startLiveStream, otherwise it keeps playing. A size change
     * attaches the surface while the view is visible, and a load error sets isYoutubeError so the
     * next start retries.
     */
    public void addYoutubeMp4(String linkMp4) {
        runOnUiThread(() -> progressLoadingVideo.setVisibility(View.VISIBLE));
        isYoutubeMp4 = false;
        isYoutubeError = false;
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(new PlayYoutubeDuetPlayer.OnlineListener() {
            @Override
            public void updateSizeVideo(int w, int h) {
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

    /**
     * The surface is sized to the screen width at 16:9: a 1080 px wide screen gives 1080 * 9 / 16
     * = 607 px after integer division.
     */
    private void addViewYoutube() {
        progressLoadingVideo.setVisibility(View.GONE);
        int px = Utils.getSize(this).x;
        int px2 = px * 9 / 16;

        youtubePlayer.removeAllViews();
        youtubePlayer.addView(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView);
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getHolder().setFixedSize(px, px2);
    }

    /**
     * Stopping one's own song always goes through a confirmation dialog.
     */
    @OnClick({R.id.rlStop, R.id.btnStop, R.id.tvStopPopup})
    void btnStop() {
        new StandardDialog(ChatRoomActivity.this, getString(R.string.room_stop_sing)).setConfirmClickListener(() -> stopSongConfirmed());
    }

    /**
     * Resets the singer avatar to the placeholder, then ends the performance as stopped rather
     * than finished.
     */
    private void stopSongConfirmed() {
        GlideApp.with(ChatRoomActivity.this).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imvSinger);
        stopLiveStream(true);
    }

    /**
     * Opens the info dialog for the singer of the current song; nothing happens while no song is
     * known.
     */
    @OnClick({R.id.btnPlay, R.id.imgPlay, R.id.imvPlay, R.id.tvUserName, R.id.imvSinger,R.id.tvDes})
    void btnInforSinger() {
        if (songKaraoke != null) showInfoUser(songKaraoke.owner);
    }

    @OnClick({R.id.btnSendComment,R.id.chatBox})
    void showCommentLayout() {
        inputBox.setVisibility(View.VISIBLE);
        lnFooter.setVisibility(View.INVISIBLE);
        edtComment.requestFocus();
        KeyboardUtils.showDelayedKeyboard(ChatRoomActivity.this, edtComment);
    }

    /**
     * Leaving from the password screen finishes without deleteAll, since the room was never
     * joined; onDestroy releases the ticker and listeners because isEnterPassword is still true.
     */
    @OnClick({R.id.imvReturnPassword, R.id.rlPassword})
    void tvClosePassword() {
        KeyboardUtils.hideKeyboard(ChatRoomActivity.this, pinView);
        finish();
    }

    /**
     * Sends a comment. The Firebase push key is made on the device and used both for the comment
     * added locally at once and for the one the presenter sends, so both carry the same
     * idFirebase. A reply carries the replied-to user's facebookId and name. An empty message
     * sends nothing, but the reply target, hint and text are still cleared and the input box
     * closes.
     */
    @OnClick(R.id.submitButton)
    void submitButton() {
        String passwordId = null;
        if (userReply != null) passwordId = userReply.facebookId;

        String message = edtComment.getText().toString();
        if (message.length() > 0) {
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

            // The shared list keeps at most 300 comments: with 300 already stored, the oldest at
            // index 0 is dropped before the new one is appended.
            if (MainActivity.zalrirexPlayer.arrComment.size() >= 300) MainActivity.zalrirexPlayer.arrComment.remove(0);
            if (!MainActivity.zalrirexPlayer.arrComment.contains(comment))
                MainActivity.zalrirexPlayer.arrComment.add(comment);
            updateComment();

            chatRoomPresenter.addComment(this, message, "" + liveRoom.id, idfire, passwordId);
            // Sending scrolls to the newest comment and clears the unread counter, whatever the
            // scroll position was.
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
     * Restores the layout with no singer: header weight 6 against 4 for the comments, room name
     * instead of a score, placeholder singer, and no show-time header or follow button. It also
     * detaches the score listener, forgets the song, stops the position loop and clears both gift
     * queues.
     */
    private void noOneShowTime() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 6);
        lnHeader.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4);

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

    /**
     * Ends the local performance. isStopQueue true reports stopSong (stopped by the user or by a
     * failure), false reports doneSong (the beat ran to its end). The song's entries in the shared
     * per-beat maps are removed, the screen goes back to listener mode, and the stream switches
     * back to receiving while the encoder, ring buffer and engine are reset. An exception is
     * handled and skips the remaining steps.
     */
    private void stopLiveStream(boolean isStopQueue) {
        try {
            if (songKaraoke != null) {
                if (isStopQueue) {
                    chatRoomPresenter.stopSong(false, ChatRoomActivity.this, "" + liveRoom.id, songKaraoke);
                } else
                    chatRoomPresenter.doneSong(false, ChatRoomActivity.this, "" + liveRoom.id, songKaraoke);

                if (songKaraoke.videoId != null) {
                    MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.remove(songKaraoke.videoId);
                    MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.remove(songKaraoke.videoId);
                    MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.remove(songKaraoke.videoId);
                    // While other mp4 links remain, the first queued video song of the current
                    // user other than this one is preloaded: a queue of [A by someone else, B by
                    // the user] preloads B.
                    if (MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.size() > 0) {
                        // preload the video of the main user's next queued song
                        for (int i = 0; i < arrQueueSong.size(); i++) {
                            Song song = arrQueueSong.get(i);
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
            // Order on the stream: receiving resumes, sending stops, then the encoder is reset so
            // the next song starts clean.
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

    /**
     * Shows the gift shop at once with a progress indicator, then after 500 ms on the main looper
     * gives the fragment the current song, which may be null when nobody sings, and the room, and
     * loads its list.
     */
    public void showGiftShop() {
        rlAddGiftShop.setVisibility(View.VISIBLE);
        if (giftRoomFragment != null) giftRoomFragment.showProgress();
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

    /**
     * Hands the fragment the current online list, then fades the overlay in to alpha 1 over 200
     * ms, making it visible when the fade starts.
     */
    public void showUserOnline() {
        if (userRoomFragment != null) userRoomFragment.setValueUser(arrUserOnline);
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

    /**
     * Fades the user list out over 200 ms and sets it to GONE only when the fade ends, so it stops
     * taking touches afterwards.
     */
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

    /**
     * Fades the song picker in over 200 ms, visible from the start of the fade.
     */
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

    /**
     * Fades the song picker out over 200 ms and hides it when the fade ends.
     */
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

    /**
     * Queue actions for one song: move to top and remove. The move row is hidden for queue
     * positions 0 and 1. The notifyAdapter argument is not read here.
     */
    public void showOptionAdmin(int pos, boolean notifyAdapter, Song song) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View holder = inflater.inflate(R.layout.item_admin_queue_song, null);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(holder))
                .create();
        dialog.show();

        LinearLayout lnTop = holder.findViewById(R.id.lnTop);
        TextView tvTop = holder.findViewById(R.id.tvTop);
        if (pos == 0 || pos == 1) {
            lnTop.setVisibility(View.GONE);
        } else {
            lnTop.setVisibility(View.VISIBLE);
        }
        lnTop.setOnClickListener(view -> onTopRowClick(song, dialog, view));
        tvTop.setOnClickListener(view -> onTopLabelClick(song, dialog, view));
        LinearLayout lnRemove = holder.findViewById(R.id.lnRemove);
        lnRemove.setOnClickListener(view -> onRemoveRowClick(song, dialog, view));
    }

    /**
     * Moves the song to the top of the queue and closes the dialog; the tvTop label does the same.
     */
    private void onTopRowClick(Song song, DialogPlus dialog, View view) {
        setTopSong(song);
        dialog.dismiss();
    }

    private void onTopLabelClick(Song song, DialogPlus dialog, View view) {
        setTopSong(song);
        dialog.dismiss();
    }

    /**
     * Asks the presenter to remove the song from the queue and closes the dialog;
     * removeSongSuccess has an empty body here.
     */
    private void onRemoveRowClick(Song song, DialogPlus dialog, View view) {
        showProgress();
        chatRoomPresenter.removeSong(false, this, "" + liveRoom.id, song);
        dialog.dismiss();
    }

    /**
     * Shows progress and asks the presenter to put the song at the top of the queue.
     */
    private void setTopSong(Song song) {
        showProgress();
        chatRoomPresenter.setTopSong(this, song, "" + liveRoom.id);
    }

    /**
     * Closes the comment input, drops any reply target and its hint, and brings back the footer.
     */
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
     * Closes the top-most open layer, checked in this order: song picker, queue, user list, gift
     * shop, comment input. With none open, the password screen just finishes; otherwise the user
     * must confirm, and only then deleteAll runs and the screen closes.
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
            new StandardDialog(ChatRoomActivity.this, getString(R.string.msg_info_room_exit)).setConfirmClickListener(() -> leaveRoomConfirmed());
        }
    }

    private void leaveRoomConfirmed() {
        deleteAll();
        super.onBackPressed();
    }

    /**
     * Leaves the room fully: stops receiving, removes the user and any MC seat through the
     * presenter, stops the ticker via isResume, destroys the engine, closes and drops the stream,
     * clears the shared current room, stops the three loops and detaches the listeners. After
     * this, initActivity treats the room as new and joins again. An exception is handled and skips
     * the remaining steps.
     */
    void deleteAll() {
        try {
            // The player is made only once the room has answered the join, so it may not exist yet.
            if (MainActivity.zalrirexPlayer.liveStreamPlayer != null)
                MainActivity.zalrirexPlayer.liveStreamPlayer.sendDataStream(MainActivity.zalrirexPlayer.liveStreamPlayer.STOPRECEIVE);
            chatRoomPresenter.removeUser(liveRoom.id);
            chatRoomPresenter.removeMC(this, liveRoom.id + "");
            isResume = true;
            LiveEffectEngine.destroy();
            if (MainActivity.zalrirexPlayer.liveStreamPlayer != null) {
                MainActivity.zalrirexPlayer.liveStreamPlayer.onCloseConnect(false);
                MainActivity.zalrirexPlayer.liveStreamPlayer = null;
            }
            MainActivity.zalrirexPlayer.currentLiveRoom = null;
            handler.removeCallbacks(runnable);
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
            removeFirebase();
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    /**
     * Detaches every long-lived room listener that exists and clears the comment list.
     * backgroundId and roomAllUserOnline are not in this list; their listeners detach themselves
     * after their first callback.
     */
    private void removeFirebase() {
        if (roomQueueSong != null && getAllQueueSongRoomListener != null) {
            // An empty queue keeps the first-load listener attached.
            roomQueueSong.removeEventListener(getAllQueueSongRoomListener);
            roomQueueSong.removeEventListener(getQueueSongRoomListener);
        }
        if (roomShowTime != null && getShowTimeRoomListener != null)
            roomShowTime.removeEventListener(getShowTimeRoomListener);
        if (roomOneUserOnline != null && getOneUserOnlineListener != null)
            roomOneUserOnline.removeEventListener(getOneUserOnlineListener);
        if (bulletin != null && getBulletinRoomListener != null)
            bulletin.removeEventListener(getBulletinRoomListener);
        if (roomComment != null && getAllCommentRoomListener != null)
            roomComment.removeEventListener(getAllCommentRoomListener);
        if (mcInfo != null && getMCInfoRoomListener != null)
            mcInfo.removeEventListener(getMCInfoRoomListener);
        if (isMC != null && getIsMCRoomListener != null)
            isMC.removeEventListener(getIsMCRoomListener);
        if (totalGiftScoreUser != null && getTotalGiftScoreUserListener != null)
            totalGiftScoreUser.removeEventListener(getTotalGiftScoreUserListener);
        // The comment list lives on the shared MainActivity.zalrirexPlayer, not on this activity, so
        // it is cleared here and the adapter is told to redraw the now empty list.
        MainActivity.zalrirexPlayer.arrComment.clear();
        if (commentAdapter != null)
            commentAdapter.notifyDataSetChanged();

    }

    /**
     * Opens the queue overlay; btnBack and onBack close it again.
     */
    @OnClick(R.id.btnOrderSong)
    void btnOrderSong() {
        rlOrderSong.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnChooseSong)
    void btnChooseSong() {
        showChooseBeat();
    }

    /**
     * Effect dialog for ear-back, vocal volume, beat volume and echo. Each control is applied to
     * the engine and saved in preferences as soon as it changes. The ear-back listener is set
     * before setChecked, so the initial setChecked also writes the engine and preference whenever
     * it changes the state. Without a headset, ear-back is saved as off.
     */
    @OnClick({R.id.btnEffect, R.id.ivEffectRoom})
    void btnEffect() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_effect_room_dialog, null);

        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();

        RelativeLayout rlCloseEffect = view.findViewById(R.id.rlCloseEffect);
        rlCloseEffect.setOnClickListener(v -> dialog.dismiss());

        TextView tvCloseEffect = view.findViewById(R.id.tvCloseEffect);
        tvCloseEffect.setOnClickListener(v -> dialog.dismiss());

        Switch swEarBack = view.findViewById(R.id.swEarBack);
        swEarBack.setOnCheckedChangeListener((compoundButton, b) -> {
            LiveEffectEngine.setEarBack(b);
            SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(b);
        });

        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
            swEarBack.setChecked(SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream());
        } else {
            SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
            swEarBack.setChecked(false);
        }

        DiscreteSeekBar discreteSeekBar = view.findViewById(R.id.seekBarVocalVolume);
        TextView txtVocalVolume = view.findViewById(R.id.txtVocalVolume);
        // All three sliders run from 0 to 100 and start at the stored values.
        discreteSeekBar.setMax(100);
        discreteSeekBar.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        discreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int data = seekBar.getProgress();
                txtVocalVolume.setText(String.valueOf(data));
                LiveEffectEngine.setVocalVolume(data);
                SharedPreferencesUtils.getSharedPreferencesUtils().setVocalVolumeLiveStream(data);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });


        DiscreteSeekBar seekBarBeat = view.findViewById(R.id.seekBarBeatVolume);
        TextView txtBeatVolume = view.findViewById(R.id.txtBeatVolume);
        seekBarBeat.setMax(100);
        seekBarBeat.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        seekBarBeat.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int data = seekBar.getProgress();
                txtBeatVolume.setText(String.valueOf(data));
                LiveEffectEngine.setBeatVolume(data);
                SharedPreferencesUtils.getSharedPreferencesUtils().setBeatVolumeLiveStream(data);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });



        DiscreteSeekBar seekBarEcho = view.findViewById(R.id.seekBarEcho);
        TextView txtEchoCounter = view.findViewById(R.id.echoCounter);

        seekBarEcho.setMax(100);
        seekBarEcho.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        txtEchoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());

        seekBarEcho.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                int echo = seekBar.getProgress();
                txtEchoCounter.setText(String.valueOf(echo));
                LiveEffectEngine.setReverb(echo);
                SharedPreferencesUtils.getSharedPreferencesUtils().setEchoVolumeLiveStream(echo);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        // Both reset labels apply the stored settings again to the engine and controls;
        // tvResetEffect1 does the same steps as resetEffect, written inline.
        TextView tvResetEffect2 = view.findViewById(R.id.tvResetEffect2);
        tvResetEffect2.setOnClickListener(v -> resetEffect(swEarBack, seekBarBeat, txtBeatVolume, discreteSeekBar, txtVocalVolume, seekBarEcho, txtEchoCounter, v));

        TextView tvResetEffect1 = view.findViewById(R.id.tvResetEffect1);
        tvResetEffect1.setOnClickListener(v -> {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
                    LiveEffectEngine.setEarBack(true);
                    swEarBack.setChecked(true);
                } else {
                    LiveEffectEngine.setEarBack(false);
                    swEarBack.setChecked(false);
                }
            } else {
                LiveEffectEngine.setEarBack(false);
                swEarBack.setChecked(false);
            }

            LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            seekBarBeat.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
            LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            discreteSeekBar.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
            LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            seekBarEcho.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            txtEchoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        });

        dialog.show();
    }

    /**
     * Applies the stored settings to the engine and dialog controls: ear-back only when stored on
     * and a headset is plugged in, then beat, vocal and echo to the engine, slider and label.
     * Setting each slider fires its listener, which saves the same value again.
     */
    private void resetEffect(Switch swEarBack, DiscreteSeekBar seekBarBeat, TextView txtBeatVolume, DiscreteSeekBar seekBarVocal, TextView txtVocalVolume, DiscreteSeekBar seekBarEcho, TextView txtEchoCounter, View v) {
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
            if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
                LiveEffectEngine.setEarBack(true);
                swEarBack.setChecked(true);
            } else {
                LiveEffectEngine.setEarBack(false);
                swEarBack.setChecked(false);
            }
        } else {
            LiveEffectEngine.setEarBack(false);
            swEarBack.setChecked(false);
        }
        LiveEffectEngine.setBeatVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        seekBarBeat.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        txtBeatVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getBeatVolumeLiveStream());
        LiveEffectEngine.setVocalVolume(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        seekBarVocal.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        txtVocalVolume.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getVocalVolumeLiveStream());
        LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        seekBarEcho.setProgress(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
        txtEchoCounter.setText("" + SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
    }


    /**
     * Two steps: the option dialog only records the choice and dismisses; its dismiss listener
     * then opens the font-size or lyric-choice dialog, so two dialogs are never shown together.
     * The edit row is hidden.
     */
    @OnClick({R.id.btnLyric, R.id.ivLyricRoom})
    void btnLyric() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_lyric_option, null);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                // Once the option dialog closes, open the dialog the user picked
                .setOnDismissListener(dialog1 -> {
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

        view.findViewById(R.id.lnFontSize).setOnClickListener(v -> {
            isFontsize = true;
            dialog.dismiss();
        });
        view.findViewById(R.id.lnSelect).setOnClickListener(v -> {
            isSelect = true;
            dialog.dismiss();
        });
        view.findViewById(R.id.lnEdit).setVisibility(View.GONE);
    }

    /**
     * Each minus or plus press changes the font by 5, for example 40 to 45, saves the size,
     * updates the label and redraws; two views react for each direction.
     */
    public void showFontSizeDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_font_size, null);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();
        dialog.show();

        TextView tvFontSize = view.findViewById(R.id.tvFontSize);
        tvFontSize.setText("" + karaokeDisplay.getFontSize());
        view.findViewById(R.id.lnButton).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.noButton).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.lnMinusFontsize).setOnClickListener(v -> {
            int fontSize = karaokeDisplay.getFontSize() - 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricChatRoom(fontSize);
            tvFontSize.setText("" + fontSize);
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });

        view.findViewById(R.id.minusFontsize).setOnClickListener(v -> {
            int fontSize = karaokeDisplay.getFontSize() - 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricChatRoom(fontSize);
            tvFontSize.setText("" + fontSize);
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });

        view.findViewById(R.id.lnPlusFontsize).setOnClickListener(v -> {
            int fontSize = karaokeDisplay.getFontSize() + 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricChatRoom(fontSize);
            tvFontSize.setText("" + fontSize);
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });

        view.findViewById(R.id.plusFontsize).setOnClickListener(v -> {
            int fontSize = karaokeDisplay.getFontSize() + 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyricChatRoom(fontSize);
            tvFontSize.setText("" + fontSize);
            karaokeDisplay.setFontSize(fontSize);
            karaokeDisplay.reset();
        });
    }

    /**
     * Lists the song's lyrics. Picking one records it as selected and reloads it with isPlayNow
     * true, which only redraws. The dialog is shown only when the song has more than one lyric.
     */
    public void showChooseLyricDialog() {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setAdapter(new ChooseLyricDialogViewRowAdapter(this, songKaraoke.lyrics))
                .setOnItemClickListener((dialog1, item, view, position) -> {
                    songKaraoke.selectedLyric = songKaraoke.lyrics.get(position);
                    chatRoomPresenter.getLyric(this, songKaraoke.selectedLyric.key, true);
                    dialog1.dismiss();
                })
                .create();
        if (songKaraoke.lyrics != null && songKaraoke.lyrics.size() > 1)
            dialog.show();
    }
	/**
	 * Share sheet: for each target the button, its row and its label all do the same thing,
	 * closing the sheet before sharing.
	 */
	@OnClick({R.id.ibtnShare, R.id.btnShare})
	void btnShare() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.item_share_room_dialog, null);
		DialogPlus dialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(v)).create();
		dialog.show();
		Button btnShareFacebook = v.findViewById(R.id.btnShareFacebook);
		LinearLayout lnShareFacebook = v.findViewById(R.id.lnShareFacebook);
		TextView tvShareFacebook = v.findViewById(R.id.tvShareFacebook);

		btnShareFacebook.setOnClickListener(v1 -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
		lnShareFacebook.setOnClickListener(v12 -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
		tvShareFacebook.setOnClickListener(v13 -> {
            dialog.dismiss();
            shareFBLiveRoom();
        });
		Button btnShareMessenger = v.findViewById(R.id.btnShareMessenger);
		LinearLayout lnShareMessenger = v.findViewById(R.id.lnShareMessenger);
		TextView tvShareMessenger = v.findViewById(R.id.tvShareMessenger);

		btnShareMessenger.setOnClickListener(v14 -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
		lnShareMessenger.setOnClickListener(v15 -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
		tvShareMessenger.setOnClickListener(v16 -> {
            dialog.dismiss();
            shareMessengerLiveRoom();
        });
		Button btnShareEmail = v.findViewById(R.id.btnShareEmail);
		LinearLayout lnShareEmail = v.findViewById(R.id.lnShareEmail);
		TextView tvShareEmail = v.findViewById(R.id.tvShareEmail);

		btnShareEmail.setOnClickListener(v17 -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
		lnShareEmail.setOnClickListener(v18 -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
		tvShareEmail.setOnClickListener(v19 -> {
            dialog.dismiss();
            shareEmailLiveRoom();
        });
		Button btnShareNative = v.findViewById(R.id.btnShareNative);
		LinearLayout lnShareNative = v.findViewById(R.id.lnShareNative);
		TextView tvShareNative = v.findViewById(R.id.tvShareNative);

		btnShareNative.setOnClickListener(v110 -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
		lnShareNative.setOnClickListener(v111 -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
		tvShareNative.setOnClickListener(v112 -> {
            dialog.dismiss();
            shareNativeLiveRoom();
        });
		Button btnCopyLink = v.findViewById(R.id.btnCopyLink);
		LinearLayout lnCopyLink = v.findViewById(R.id.lnCopyLink);
		TextView tvCopyLink = v.findViewById(R.id.tvCopyLink);
		btnCopyLink.setOnClickListener(v113 -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
		lnCopyLink.setOnClickListener(v114 -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
		tvCopyLink.setOnClickListener(v115 -> {
            dialog.dismiss();
            copyLinkLiveRoom();
        });
		Button btnShareZalo = v.findViewById(R.id.btnShareZalo);
		LinearLayout lnShareZalo = v.findViewById(R.id.lnShareZalo);
		TextView tvShareZalo = v.findViewById(R.id.tvShareZalo);
		btnShareZalo.setOnClickListener(v116 -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
		lnShareZalo.setOnClickListener(v117 -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
		tvShareZalo.setOnClickListener(v118 -> {
            dialog.dismiss();
            shareZaloLiveRoom();
        });
		TextView btnCancle = v.findViewById(R.id.btnCancle);
		btnCancle.setOnClickListener(v119 -> dialog
                .dismiss());
	}
	/**
	 * Shares the room link with its name and description as a wall post through shareFacebook.
	 */
	void shareFBLiveRoom() {
		PendingRequest pendingRequest = new PendingRequest();
		pendingRequest.link = liveRoom.onlineLiveRoomUrl;
		pendingRequest.caption = liveRoom.name;
		pendingRequest.description = liveRoom.description;
		shareFacebook(pendingRequest, "WALLPOST", null);
	}

	/**
	 * Same content as the wall post, but the "MESSENGER" action takes the last branch of
	 * shareFacebook.
	 */
	void shareMessengerLiveRoom() {
		PendingRequest pendingRequest = new PendingRequest();
		pendingRequest.link = liveRoom.onlineLiveRoomUrl;
		pendingRequest.caption = liveRoom.name;
		pendingRequest.description = liveRoom.description;
		shareFacebook(pendingRequest, "MESSENGER", null);
	}

	/**
	 * Opens a mail chooser with the room link as body and a subject built from the room and owner
	 * names; without a mail app a message is shown.
	 */
	void shareEmailLiveRoom() {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mời bạn vào phòng live " + liveRoom.name + " - Chủ phòng: " + liveRoom.owner.name);
		emailIntent.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			Utils.displayMessage(this, R.string.msg_error_no_email_client);
		}
	}

	/**
	 * Sends the room link as plain text to whatever app the system offers.
	 */
	void shareNativeLiveRoom() {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
		i.setType("text/plain");
		startActivity(i);
	}

	/**
	 * Checks that the app's package is installed, lists the activities that accept a text send,
	 * and launches only the one with the given activity name, in a new task; if none matches,
	 * nothing is started.
	 */
	void shareZaloLiveRoom() {
		if (Utils.isAppInstalled(this, "com.zing.zalo")) {
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			waIntent.putExtra(Intent.EXTRA_TEXT, liveRoom.onlineLiveRoomUrl);
			PackageManager pm = getPackageManager();
			List<ResolveInfo> activityList = pm.queryIntentActivities(waIntent, 0);

			for (final ResolveInfo app : activityList) {
				if ("com.zing.zalo.ui.TempShareViaActivity".compareTo(app.activityInfo.name) == 0) {
					ActivityInfo activityInfo = app.activityInfo;
					final ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
					waIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					waIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					waIntent.setComponent(name);
					startActivity(waIntent);
					break;
				}
			}
		} else {
			Utils.displayMessage(this, R.string.msg_error_zalo_not_exist);
		}
	}

	/**
	 * Copies the room link with the clipboard API for the running version: the old text clipboard
	 * below HONEYCOMB, otherwise a ClipData labelled with the room name.
	 */
	void copyLinkLiveRoom() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
			clipboard.setText(liveRoom.onlineLiveRoomUrl);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
			android.content.ClipData clip = android.content.ClipData.newPlainText(liveRoom.name, liveRoom.onlineLiveRoomUrl);
			clipboard.setPrimaryClip(clip);
		}
		Utils.displayMessage(this, R.string.msg_success_already_copy_to_clipboard);
	}
	/**
	 * True only when a current access token exists and lists the extra permission.
	 */
	private boolean canPublish() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken == null)
			return false;
		return accessToken.getPermissions().contains(ADDITIONAL_PERMISSIONS);
	}

	/**
	 * Builds a new ShareDialog on every resume and routes its results through callbackManager,
	 * which onStart has already made; errors and successes show a short message and cancellation
	 * is silent.
	 */
	public void initShareDialog() {
		shareDialog = new ShareDialog(ChatRoomActivity.this);
		shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

			@Override
			public void onCancel() {
			}

			@Override
			public void onError(FacebookException error) {
				Utils.displayMessage(ChatRoomActivity.this, "Can't share");
			}

			@Override
			public void onSuccess(Sharer.Result result) {
				Utils.displayMessage(ChatRoomActivity.this, "Shared successfully");
			}
		});
	}

	/**
	 * Shares the link in one of three ways chosen by action: "AUTOWALLPOST" posts directly through
	 * ShareApi when the token allows it and falls back to the dialog otherwise; "WALLPOST" shows
	 * the share dialog or offers the store page; any other value opens a messenger share link if
	 * that app is installed, otherwise offers its store page.
	 */
	public void shareFacebook(PendingRequest pendingRequest, final String action, List<String> peopleIds) {
		ShareLinkContent linkContent = new ShareLinkContent.Builder()
				.setContentTitle(pendingRequest.caption)
				.setContentDescription(pendingRequest.description)
				.setContentUrl(Uri.parse(pendingRequest.link))
				.setPeopleIds(peopleIds)
				.setImageUrl(Uri.parse(pendingRequest.picture))
				.build();
		if (action.equals("AUTOWALLPOST")) {
			if (canPublish()) {
				ShareApi.share(linkContent,new FacebookCallback<Sharer.Result>() {
					@Override
					public void onSuccess(Sharer.Result result) {
						Utils.displayMessage(ChatRoomActivity.this, ChatRoomActivity.this.getResources().getString(R.string.msg_success_post_facebook));
					}

					@Override
					public void onCancel() {
						Utils.displayMessage(ChatRoomActivity.this, ChatRoomActivity.this.getResources().getString(R.string.msg_success_cancel_post_facebook));
					}

					@Override
					public void onError(FacebookException error) {
						Utils.displayMessage(ChatRoomActivity.this, error.getMessage());
					}
				});
			} else {
				if (ShareDialog.canShow(ShareLinkContent.class)) {
					shareDialog.show(linkContent);
				}
			}
		} else if (action.equals("WALLPOST")) {
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				shareDialog.show(linkContent);
			} else {
				StandardDialog notice = new StandardDialog(this, this.getString(R.string.msg_info_must_use_facebook));
				notice.setConfirmClickListener(new StandardDialog.OnConfirmClickListener() {
					@Override
					public void onClick() {
						Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.facebook.katana"));
						startActivity(intent);
					}
				});
			}
		} else {
			if (Utils.isAppInstalled(this, "com.facebook.orca")) {
				String fbAppId = "YOUR_FACEBOOK_APP_ID";
				String sendLink = "fb-messenger://share?link=" + pendingRequest.link + "&app_id=" + fbAppId;
				Uri uri = Uri.parse(sendLink);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} else {
				StandardDialog notice = new StandardDialog(this, this.getString(R.string.msg_info_must_use_facebook));
				notice.setConfirmClickListener(new StandardDialog.OnConfirmClickListener() {
					@Override
					public void onClick() {
						Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.facebook.orca"));
						startActivity(intent);
					}
				});
			}
		}
	}
	/**
	 * Closes the queue overlay if it is open; otherwise does nothing.
	 */
	@OnClick({R.id.ibtnBack,R.id.btnBackOrder})
	void btnBack() {
		if (rlOrderSong.getVisibility() == View.VISIBLE) {
			rlOrderSong.setVisibility(View.GONE);
		}
	}

	/**
	 * Same path as the hardware back button.
	 */
	@OnClick({R.id.ibtnBackRoom, R.id.btnBackRoom})
	void btnBackRoom() {
		onBack();
	}
	/**
	 * Room menu. Room info opens with request code 17, passing the room as JSON and the current
	 * background id. The small-room option only finishes, without deleteAll, so the stream and
	 * current room stay on the shared player and a later reopening of this room reuses them.
	 */
	@OnClick({R.id.ibtnMore,R.id.btnMore})
	void btnMore() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.item_room_dialog, null);
		DialogPlus dialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(v)).create();
		dialog.show();

		TextView tvRoomInfo = v.findViewById(R.id.tvRoomInfo);
		tvRoomInfo.setOnClickListener(v1 -> {
            dialog.dismiss();
            Intent intent = new Intent(ChatRoomActivity.this, RoomInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
            bundle.putString("backgroudId", stringBackGroundId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 17);
        });
		TextView tvRoomSmall = v.findViewById(R.id.tvRoomSmall);
		tvRoomSmall.setOnClickListener(v12 -> {
            dialog.dismiss();
            finish();
        });
	}

	/**
	 * Opens the online-user overlay.
	 */
	@OnClick({R.id.tvNumberUser, R.id.ibtnNumberUser})
	void tvNumberUser() {
		showUserOnline();
	}
	/**
	 * Facebook results go to callbackManager first. For the room info screen (17) with RESULT_OK,
	 * a different background is applied, "DELETEROOM" leaves the room and closes, and any other
	 * message, including null, becomes the bulletin.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		callbackManager.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// result of the room info screen
			case 17:
				if (resultCode == Activity.RESULT_OK) {
					Bundle bundle = data.getExtras();
					String msg = bundle.getString("message");
					String backgroudId = bundle.getString("background");

					if (backgroudId != null && !stringBackGroundId.equals(backgroudId)) {
						stringBackGroundId = backgroudId;
						setBackground();
					}

					if (msg != null && msg.equals("DELETEROOM")) {
						deleteAll();
						finish();
					} else {
						liveRoom.bulletin = msg;
					}
				}
				break;
		}
	}
	/**
	 * The volume receiver is registered here on each resume and unregistered in onDestroy.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initShareDialog();

		IntentFilter filter = new IntentFilter();
		filter.addAction("UPDATE_VOLUME");
		registerReceiver(broadcastReceiver, filter);

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
		// Closed at the password, the room was never joined and deleteAll never ran: its timer
		// and listeners are released here.
		if (isEnterPassword) {
			handler.removeCallbacks(runnable);
			removeFirebase();
		}
	}
	/**
	 * Engine callback with recorded PCM, read as 16-bit interleaved stereo, 4 bytes per frame.
	 * When resampling is needed, each channel goes through reSample and the frames are interleaved
	 * back into data; 941 frames per channel give 1882 bytes per channel and 3764 bytes written to
	 * the ring. Once 4096 bytes are ready a packet is sent: two calls give 7528 bytes, one packet,
	 * and 3432 left over. Without resampling each block is sent as is and counted as 1024 frames.
	 */
	@Override
	public void inputPCMData(byte[] data, int length) {
		// send pcm data to server
		if (voiceMCDialog != null) {
			float max = 0;
			// The level sent to the MC dialog is the largest absolute byte value of the block, a
			// number from 0 to 128.
			for (int i = 0; i < data.length - 1; i++) {
				max = Math.max(max, Math.abs(data[i]));
			}
			Intent intent = new Intent();
			intent.setAction("UPDATE_VOLUME");
			intent.putExtra("KEY", max);
			sendBroadcast(intent);
		}

		if( com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(this).getNeedResample()) {
			for (int i = 0; i < length / 4; i++) {
				bufferLeft[i * 2] = data[i * 4];
				bufferLeft[i * 2 + 1] = data[i * 4 + 1];
				bufferRight[i * 2] = data[i * 4 + 2];
				bufferRight[i * 2 + 1] = data[i * 4 + 3];
			}

			// Each channel goes from 48000 Hz to 44100 Hz, a ratio of 0.91875, so 1024 input
			// frames become about 941 output frames. reSample hands back its shared bytes array,
			// so the left channel is copied before the right one is resampled into it.
			bufferLeftRe = reSample(bufferLeft, 16, 48000, 44100).clone();
			bufferRightRe = reSample(bufferRight, 16, 48000, 44100);

			// Both channels come from same-sized buffers, so the lengths match and the loop writes
			// both halves of each frame.
			if (bufferLeftRe.length == bufferRightRe.length) {
				for (int i = 0; i < bufferLeftRe.length / 2; i++) {
					data[i * 4] = bufferLeftRe[i * 2];
					data[i * 4 + 1] = bufferLeftRe[i * 2 + 1];

					data[i * 4 + 2] = bufferRightRe[i * 2];
					data[i * 4 + 3] = bufferRightRe[i * 2 + 1];
				}
			} else {
				Log.e("sssss", "kiem tra lai");
			}

			tempDataAudio.write(data, bufferLeftRe.length * 2);

			// Sending waits until checkSpace(false) reports at least 4096 bytes, one packet of
			// 1024 stereo frames.
			if (tempDataAudio.checkSpace(false) >= 4096) {
				tempDataAudio.read(data, 4096);
				MainActivity.zalrirexPlayer.liveStreamPlayer.sendAudioToSocket(data, sample);
				sample = sample + 1024;
			}
		}else {
			MainActivity.zalrirexPlayer.liveStreamPlayer.sendAudioToSocket(data, sample);
			sample = sample + 1024;
		}

	}
	/**
	 * Converts 16-bit little-endian PCM bytes to shorts, changes the rate with interpolate and
	 * converts back. depth / 8 gives 2 bytes per sample, and the low byte comes first: bytes 0x34,
	 * 0x12 become 0x1234. The input length must stay the same between calls, since amplitudes and
	 * bytes are allocated once.
	 */
	public byte[] reSample(byte[] inputData, int depth, int inputRate, int outputRate) {
		int srcShort = depth / 8;
		int lengthIn = inputData.length / srcShort;
		if (amplitudes == null) {
			amplitudes = new short[lengthIn];
		}

//ConvertByteToShort
		for (int i = 0, j = 0; i < lengthIn; i++) {
			short tmp = 0;
			for (int k = 0; k < 2; k++) {
				tmp |= (short) ((inputData[j++] & 0xFF) << (k * 8));
			}
			amplitudes[i] = tmp;
		}

		short[] buffer = interpolate(inputRate, outputRate, amplitudes);

		if (bytes == null) {
			bytes = new byte[buffer.length * 2];
		}
//ConvertShortToByte
		for (int i = 0; i < buffer.length; i++) {
			bytes[i * 2] = (byte) (buffer[i] & 0x00FF);
			bytes[i * 2 + 1] = (byte) ((buffer[i] >> 8) & 0x00FF);
		}

		return bytes;
	}

    /**
     * Linear interpolation between neighbouring samples; equal rates return the input array
     * itself. Output i reads position i / ratio: with 941 of 1024 samples the ratio is about
     * 0.9189, so output 10 reads position 10.88, 88% of the way from sample 10 to sample 11. The
     * last sample pairs with itself.
     */
    public short[] interpolate(int inRate, int outRate, short[] data) {
        if (inRate == outRate)
            return data;

        int new_data_length = Math.round(((float) data.length / (float) inRate) * (float) outRate);

        // reuse the buffer only while the output length stays the same
        if (interpolatedSamples == null || interpolatedSamples.length != new_data_length)
            interpolatedSamples = new short[new_data_length];

        float ratio = (float) new_data_length / data.length;

        for (int i = 0; i < new_data_length; i++) {
            float pos = ((float) i / ratio);
            int i_pos = (int) pos;
            int next_pos = i_pos + 1;

            if (next_pos >= data.length)
                next_pos = data.length - 1;

            float diff = data[next_pos] - data[i_pos];
            float interp = (diff * (pos - i_pos)) + data[i_pos];

            interpolatedSamples[i] = (short) interp;
        }

        return interpolatedSamples;

    }

    /**
     * Called by the stream player when the connection closes, so the teardown runs on the UI
     * thread: the same steps as deleteAll except closing the stream, which is already closed, and
     * then the screen closes.
     */
    @Override
    public void onCloseConnect(boolean isServerdown) {
        runOnUiThread(() -> {
            LiveEffectEngine.destroy();

            //1. Remove user tren phong nay
            chatRoomPresenter.removeUser(liveRoom.id);

            //2. Remove mic cua phong nay
            chatRoomPresenter.removeMC(this, liveRoom.id + "");

            isResume = true;
            MainActivity.zalrirexPlayer.currentLiveRoom = null;

            handler.removeCallbacks(runnable);

            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
            removeFirebase();
            finish();
        });
    }

    /**
     * The connection could not be opened: the user is removed from the room, a message is shown,
     * the engine is destroyed and the screen closes.
     */
    @Override
    public void onConnectFail() {
        runOnUiThread(() -> {
            chatRoomPresenter.removeUser(liveRoom.id);
            Utils.displayMessage(this, getString(R.string.msg_error_room_connect));
            LiveEffectEngine.destroy();
            finish();
        });
    }

    /**
     * On connection the player starts receiving the room's audio, sends the room name and user
     * name as its info message, and the loading cover is hidden on the UI thread.
     */
    @Override
    public void onConnectSuccess() {
        //Show thông tin liên quan đến phong hát và nhận dữ liệu stream
        LiveStreamPlayer ikaraplayer = MainActivity.zalrirexPlayer.liveStreamPlayer;
        ikaraplayer.sendDataStream(ikaraplayer.RECEIVE);
        LiveStreamPlayer ikaraplayer1 = MainActivity.zalrirexPlayer.liveStreamPlayer;
        ikaraplayer1.moreInfo(ikaraplayer1.MOREINFOR, liveRoom.name, MainActivity.mainUser.name);
        runOnUiThread(() -> {
            layoutCover.setVisibility(View.GONE);
        });
    }

    /**
     * Gives the adapter the shared comment list; every path that changes that list ends here.
     */
    public void updateComment() {
        commentAdapter.setData(MainActivity.zalrirexPlayer.arrComment);
    }

    /**
     * Plays a full-screen gift animation chosen by the URL's type: SVGA through SVGAParser, WebP
     * through Glide played once, PNG through the APNG loader played once. The file is looked for
     * in MainActivity.ikarafolder under the gift id with spaces replaced, so "rose red" becomes
     * "roseANDROIDred.svga". A missing file is played from the URL while saveAnimationUrl stores a
     * copy for next time. Errors are swallowed.
     */
    public void showGiftAnimation(Gift lovegift) {
        try {
            String giftid = lovegift.id.replaceAll(" ", "ANDROID");
            if (Utils.getMimeType(lovegift.animatedUrl, "svga")) {
                //Set imageview null truoc
                svgaImageView.setImageDrawable(null);
                webpPngView.setVisibility(View.GONE);
                String mainpath = MainActivity.ikarafolder;
                String name = giftid + ".svga";
                boolean isfilexist = Utils.checkFileExists(mainpath + name);
                if (isfilexist) {
                    SVGAParser parser = new SVGAParser(this);
                    // Decoding a cached file reads it from local storage; when playback finishes
                    // once, the view is emptied and hidden.
                    parser.decodeFromInputStream(new FileInputStream(mainpath + name), "", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svgaImageView.setVisibility(View.VISIBLE);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.setLoops(1);
                            svgaImageView.startAnimation();

                            svgaImageView.setCallback(new SVGACallback() {
                                @Override
                                public void onStep(int frame, double percentage) {

                                }

                                @Override
                                public void onRepeat() {
                                }

                                @Override
                                public void onPause() {
                                }

                                @Override
                                public void onFinished() {

                                    //cho an imageview
                                    svgaImageView.setImageDrawable(null);
                                    svgaImageView.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onError() {
                        }
                    }, true);
                } else {
                    //set background null truoc
                    svgaImageView.setImageDrawable(null);
                    // The download for the cache starts alongside the URL decode; this playback
                    // does not wait for it.
                    saveAnimationUrl(giftid, lovegift.animatedUrl, "svga");
                    SVGAParser parser1 = new SVGAParser(this);
                    try {
                        parser1.decodeFromURL(new URL(lovegift.animatedUrl), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgaImageView.setVisibility(View.VISIBLE);
                                svgaImageView.setImageDrawable(drawable);
                                svgaImageView.setLoops(1);
                                svgaImageView.startAnimation();

                                svgaImageView.setCallback(new SVGACallback() {
                                    @Override
                                    public void onStep(int frame, double percentage) {
                                    }

                                    @Override
                                    public void onRepeat() {
                                    }

                                    @Override
                                    public void onPause() {
                                    }

                                    @Override
                                    public void onFinished() {
                                        //cho an imageview
                                        svgaImageView.setImageDrawable(null);
                                        svgaImageView.setVisibility(View.GONE);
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
            //nếu gif tra ve .webp
            if (Utils.getMimeType(lovegift.animatedUrl, "webp")) {
                webpPngView.setBackground(null);
                svgaImageView.setVisibility(View.GONE);
                CenterCrop crop = new CenterCrop();
                WebpDrawableTransformation transformation = new WebpDrawableTransformation(crop);
                String mainpath = MainActivity.ikarafolder;
                String name = giftid + ".webp";
                boolean isfilexist = Utils.checkFileExists(mainpath + name);
                // The WebP drawable is set to loop once, and its end callback hides the view
                // again.
                if (isfilexist) {
                    GlideApp.with(this)
                            .load(mainpath + name)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    webpPngView.setVisibility(View.VISIBLE);
                                    WebpDrawable webpDrawable = (WebpDrawable) resource;
                                    webpDrawable.setLoopCount(1);
                                    webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);

                                            //set imageview null
                                            webpPngView.setBackground(null);
                                            webpPngView.setVisibility(View.GONE);
                                        }
                                    });
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .optionalTransform(crop)
                            .optionalTransform(WebpDrawable.class, transformation)
                            .into(webpPngView);
                } else {
                    //set imageview null
                    webpPngView.setBackground(null);
                    saveAnimationUrl(giftid, lovegift.animatedUrl, "webp");
                    GlideApp.with(this)
                            .load(lovegift.animatedUrl)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    webpPngView.setVisibility(View.VISIBLE);
                                    WebpDrawable webpDrawable = (WebpDrawable) resource;
                                    webpDrawable.setLoopCount(1);
                                    webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);

                                            //set imageview null
                                            webpPngView.setBackground(null);
                                            webpPngView.setVisibility(View.GONE);
                                        }
                                    });
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .optionalTransform(crop)
                            .optionalTransform(WebpDrawable.class, transformation)
                            .into(webpPngView);
                }
            }
            //nếu gif tra ve .png
            if (Utils.getMimeType(lovegift.animatedUrl, "png")) {
                webpPngView.setBackground(null);
                webpPngView.setVisibility(View.VISIBLE);
                svgaImageView.setVisibility(View.GONE);
                Uri pathUri;
                String mainpath = MainActivity.ikarafolder;
                String name = giftid + ".png";
                boolean isfilexist = Utils.checkFileExists(mainpath + name);
                // Both PNG paths play a single loop, then hide the view.
                if (isfilexist) {
                    pathUri = Uri.fromFile(new File(mainpath + name));
                    ApngImageLoader.getInstance().displayApng(pathUri.toString(), webpPngView, new ApngImageLoader.ApngConfig(1, true, false), new ApngListener() {
                        @Override
                        public void onAnimationEnd(ApngDrawable drawable) {
                            super.onAnimationEnd(drawable);

                            //Gan vao imageview de an
                            webpPngView.setBackground(null);
                            webpPngView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    pathUri = Uri.parse(lovegift.animatedUrl);
                    saveAnimationUrl(giftid, lovegift.animatedUrl, "png");
                    ApngImageLoader.getInstance().displayApng(lovegift.animatedUrl, webpPngView, new ApngImageLoader.ApngConfig(1, true, false), new ApngListener() {
                        @Override
                        public void onAnimationEnd(ApngDrawable drawable) {
                            super.onAnimationEnd(drawable);

                            //Gan vao imageview de an
                            webpPngView.setBackground(null);
                            webpPngView.setVisibility(View.GONE);
                        }
                    });
                }

                // read only the image bounds, then fit the view to the screen width
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getContentResolver().openInputStream(pathUri), null, o);

                int outHeight = o.outHeight;
                int outWidth = o.outWidth;

                // The view is scaled to the screen width with the image's aspect ratio kept: a 600
                // x 400 image on a 1080 px wide screen gets 400 * 1080 / 600 = 720 px of height,
                // pinned to the bottom.
                int newHeight = outHeight * Utils.getSize(this).x / outWidth;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.getSize(this).x, newHeight);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                webpPngView.setLayoutParams(layoutParams);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Downloads an animation on a background task into MainActivity.ikarafolder as name.type. The
     * target must resolve inside that folder, otherwise nothing is written; an existing file is
     * replaced, and the body is copied in 1 KB chunks. "Accept-Encoding: identity" asks for the
     * body uncompressed, so the reported length counts the same bytes that are read.
     */
    @SuppressLint("StaticFieldLeak")
    void saveAnimationUrl(String fileName, String stringUrl, String type) {
        Log.e("sssssss", "tải " + fileName);
        AsyncTask<Integer, Integer, Integer> asyncTask = new AsyncTask<Integer, Integer, Integer>() {
            @Override
            protected Integer doInBackground(Integer... integers) {
                try {
                    URL url = new URL(stringUrl);
                    URLConnection conection = url.openConnection();
                    conection.setRequestProperty("Accept-Encoding", "identity");
                    conection.connect();
                    // getting file length
                    long lenghtOfFile = conection.getContentLength();

                    Log.e("sssssss", "tải lenghtOfFile" + lenghtOfFile);
                    String name = fileName + "." + type;
                    File file = new File(MainActivity.ikarafolder, name);
                    if (!isInsideFolder(new File(MainActivity.ikarafolder, "."), file)) {
                        Log.e("sssssss", "invalid file name " + name);
                        return null;
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(url.openStream());

                    // Output stream to write file
                    OutputStream output = new FileOutputStream(file);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (lenghtOfFile != 0) {
                            // Progress is published only when the length is known: 51200 of 204800
                            // bytes gives 25.
                            int progress = (int) ((double) total / (double) lenghtOfFile * 100.0);
                            publishProgress(progress);
                        }

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                } catch (Exception ex) {
                    Log.e("sssssss", ex.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                Log.e("sssssss", "tải xong");
            }
        };
        asyncTask.execute();
    }

    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before comparing. The
     * trailing separator keeps a sibling such as /x/zalrirex2/a from matching base /x/zalrirex. The base
     * folder itself does not count as inside.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Shows the empty view when the queue has no songs and the list otherwise, and always hands
     * the queue to the adapter.
     */
    private void checkQueueSong() {
        if (arrQueueSong.size() > 0) {
            emptyView.setVisibility(View.GONE);
            lvQueueSong.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            lvQueueSong.setVisibility(View.GONE);
        }
        queueSongAdapter.setData(liveRoom, arrQueueSong);
    }

    /**
     * The statuses come back in the order of the requested ids, so status i belongs to
     * arrList.get(i); with ids [a, b] and statuses [FRIEND, NOTFRIEND] the online user a becomes
     * FRIEND. A failure skips the redraw.
     */
    @Override
    public void getFriendsStatusSuccess(GetFriendsStatusResponse response, ArrayList<String> arrList) {
        try {
            if (response != null && response.friendsStatus != null) {
                for (int i = 0; i < response.friendsStatus.size(); i++) {
                    for (int j = 0; j < arrUserOnline.size(); j++) {
                        if (arrList.get(i) != null && arrList.get(i).equals(arrUserOnline.get(j).facebookId)) {
                            arrUserOnline.get(j).friendStatus = response.friendsStatus.get(i);
                        }
                    }
                }
            }

            userOnlineAdapter.setData(arrUserOnline);
        } catch (Exception ex) {
        }
    }

    /**
     * Only the four known ids change the background; any other value leaves it as it is.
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
     * Shows queued score increases one at a time: the label shows "+N" and rises from 55dp to 35dp
     * over one second, then hides and jumps back to its home in zero time; the busy flag is
     * cleared in the end callback of that jump.
     */
    void startAnimationIncreaseGift() {
        if (arrValueIncreaseGift.size() > 0 && !isAnimationIncreaseGift) {
            long i = arrValueIncreaseGift.get(0);
            tvIncreaseGift.setVisibility(View.VISIBLE);
            tvIncreaseGift.setText("+" + i);
            arrValueIncreaseGift.remove(0);
            isAnimationIncreaseGift = true;
            tvIncreaseGift.animate()
                    .setDuration(1000)
                    .x(Utils.dpToPx(this, 46))
                    .y(Utils.dpToPx(this, 35))
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tvIncreaseGift.setVisibility(View.GONE);
                            tvIncreaseGift.animate().setListener(null);
                            tvIncreaseGift.animate()
                                    .setDuration(0)
                                    .x(Utils.dpToPx(ChatRoomActivity.this, 46))
                                    .y(Utils.dpToPx(ChatRoomActivity.this, 55))
                                    .setListener(new Animator.AnimatorListener() {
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
                                    })
                                    .start();

                            startAnimationIncreaseGift();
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
    }

    /**
     * Fills each free gift slot with a waiting gift, slides it in from the left to x = 0 over 2
     * seconds, and starts that slot's combo timer from 0 with no pending combo.
     */
    private void startAnimationGift() {

        if (arrGift.size() > 0 && !isAnimationGift) {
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

        if (arrGift.size() > 1 && !isAnimationGift1) {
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

        if (arrGift.size() > 2 && !isAnimationGift2) {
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

    /**
     * Slides the third slot out to the left over 2 seconds. When the slide ends the slot is freed
     * and hidden, the listener is removed so later animations of this view do not run it again,
     * and the next waiting gift is pulled in.
     */
    private void finishGift2() {
        rlCommentItem2.animate()
                .setDuration(2000)
                .x(-rlCommentItem2.getWidth())
                .y(rlCommentItem2.getY())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimationGift2 = false;
                        rlCommentItem2.setVisibility(View.INVISIBLE);
                        rlCommentItem2.animate().setListener(null);
                        startAnimationGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * Same slide-out for the second slot, followed by the next waiting gift.
     */
    private void finishGift1() {
        rlCommentItem1.animate()
                .setDuration(2000)
                .x(-rlCommentItem1.getWidth())
                .y(rlCommentItem1.getY())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimationGift1 = false;
                        rlCommentItem1.setVisibility(View.INVISIBLE);
                        rlCommentItem1.animate().setListener(null);
                        startAnimationGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * Same slide-out for the first slot, followed by the next waiting gift.
     */
    private void finishGift() {
        rlCommentItem.animate()
                .setDuration(2000)
                .x(-rlCommentItem.getWidth())
                .y(rlCommentItem.getY())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimationGift = false;
                        rlCommentItem.setVisibility(View.INVISIBLE);
                        rlCommentItem.animate().setListener(null);
                        startAnimationGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * Fills the first slot with the sender's avatar, the gift image and the name. A badge is shown
     * for the types "OWNER", "ADMIN" and "VIP" and hidden for any other type or none. The count
     * comes from setValueNoItemSent.
     */
    private void setValueGift(Comment animationGift) {
        GlideApp.with(getApplicationContext())
                .load(animationGift.userProfile)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.drawable.placeholder_circle))
                .into(avatar);
        GlideApp.with(getApplicationContext())
                .load(animationGift.giftUrl)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgGift);
        nameUser.setText(animationGift.userName);

        if (animationGift.userType != null) {
            if (animationGift.userType.equals("OWNER")) {
                typeUser.setVisibility(View.VISIBLE);
                typeUser.setBackgroundResource(R.drawable.round_button_user_owner);
                typeUser.setText(R.string.room_master);
            } else if (animationGift.userType.equals("ADMIN")) {
                typeUser.setVisibility(View.VISIBLE);
                typeUser.setBackgroundResource(R.drawable.round_button_user_admin);
                typeUser.setText(R.string.room_manager);
            } else if (animationGift.userType.equals("VIP")) {
                typeUser.setVisibility(View.VISIBLE);
                typeUser.setBackgroundResource(R.drawable.round_button_user_vip);
                typeUser.setText(R.string.room_vip);
            } else {
                typeUser.setVisibility(View.GONE);
            }
        } else {
            typeUser.setVisibility(View.GONE);
        }
        setValueNoItemSent(animationGift);
    }

    /**
     * The count shown is noItemSent if nonzero, else giftNoItem if nonzero, else 1: with
     * noItemSent 0 and giftNoItem 5 the label reads "x5".
     */
    private void setValueNoItemSent(Comment animationGift) {
        if (animationGift.noItemSent != 0)
            message1.setText("x" + animationGift.noItemSent);
        else if (animationGift.giftNoItem != 0)
            message1.setText("x" + animationGift.giftNoItem);
        else
            message1.setText("x" + "1");
    }

    /**
     * Same fill as setValueGift for the second slot's views.
     */
    private void setValueGift1(Comment animationGift) {
        GlideApp.with(getApplicationContext())
                .load(animationGift.userProfile)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.drawable.placeholder_circle))
                .into(avatar1);
        GlideApp.with(getApplicationContext())
                .load(animationGift.giftUrl)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgGift1);
        nameUser1.setText(animationGift.userName);

        if (animationGift.userType != null) {
            if (animationGift.userType.equals("OWNER")) {
                typeUser1.setVisibility(View.VISIBLE);
                typeUser1.setBackgroundResource(R.drawable.round_button_user_owner);
                typeUser1.setText(R.string.room_master);
            } else if (animationGift.userType.equals("ADMIN")) {
                typeUser1.setVisibility(View.VISIBLE);
                typeUser1.setBackgroundResource(R.drawable.round_button_user_admin);
                typeUser1.setText(R.string.room_manager);
            } else if (animationGift.userType.equals("VIP")) {
                typeUser1.setVisibility(View.VISIBLE);
                typeUser1.setBackgroundResource(R.drawable.round_button_user_vip);
                typeUser1.setText(R.string.room_vip);
            } else {
                typeUser1.setVisibility(View.GONE);
            }
        } else {
            typeUser1.setVisibility(View.GONE);
        }
        setValueNoItemSent1(animationGift);
    }

    /**
     * Same count rule for the second slot.
     */
    private void setValueNoItemSent1(Comment animationGift) {
        if (animationGift.noItemSent != 0)
            message11.setText("x" + animationGift.noItemSent);
        else if (animationGift.giftNoItem != 0)
            message11.setText("x" + animationGift.giftNoItem);
        else
            message11.setText("x" + "1");
    }

    /**
     * Same fill as setValueGift for the third slot's views.
     */
    private void setValueGift2(Comment animationGift) {
        GlideApp.with(getApplicationContext())
                .load(animationGift.userProfile)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.drawable.placeholder_circle))
                .into(avatar2);
        GlideApp.with(getApplicationContext())
                .load(animationGift.giftUrl)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgGift2);
        nameUser2.setText(animationGift.userName);

        if (animationGift.userType != null) {
            if (animationGift.userType.equals("OWNER")) {
                typeUser2.setVisibility(View.VISIBLE);
                typeUser2.setBackgroundResource(R.drawable.round_button_user_owner);
                typeUser2.setText(R.string.room_master);
            } else if (animationGift.userType.equals("ADMIN")) {
                typeUser2.setVisibility(View.VISIBLE);
                typeUser2.setBackgroundResource(R.drawable.round_button_user_admin);
                typeUser2.setText(R.string.room_manager);
            } else if (animationGift.userType.equals("VIP")) {
                typeUser2.setVisibility(View.VISIBLE);
                typeUser2.setBackgroundResource(R.drawable.round_button_user_vip);
                typeUser2.setText(R.string.room_vip);
            } else {
                typeUser2.setVisibility(View.GONE);
            }
        } else {
            typeUser2.setVisibility(View.GONE);
        }
        setValueNoItemSent2(animationGift);
    }

    /**
     * Same count rule for the third slot.
     */
    private void setValueNoItemSent2(Comment animationGift) {
        if (animationGift.noItemSent != 0)
            message12.setText("x" + animationGift.noItemSent);
        else if (animationGift.giftNoItem != 0)
            message12.setText("x" + animationGift.giftNoItem);
        else
            message12.setText("x" + "1");
    }

    /**
     * Only the first status is read, the one for the singer; "NOTFRIEND" and "BLOCKED" show the
     * follow icon, "FRIEND" the friend icon, and any other value leaves the icon as it is.
     */
    @Override
    public void getFriendsStatusShowTimeSuccess(GetFriendsStatusResponse response) {
        try {
            if (response != null && response.friendsStatus != null) {
                songKaraoke.owner.friendStatus = response.friendsStatus.get(0);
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
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Changes the status and icon at once, before any answer from the server. A blocked singer is
     * sent through addFriend just like one who is not yet a friend.
     */
    @OnClick(R.id.imvFollowUser)
    void imvFollowUser() {
        switch (songKaraoke.owner.friendStatus) {
            case "NOTFRIEND":
                chatRoomPresenter.addFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, songKaraoke.owner.facebookId, songKaraoke.owner);
                songKaraoke.owner.friendStatus = "FRIEND";
                imvFollowUser.setBackgroundResource(R.drawable.user_status_friend);
                break;
            case "FRIEND":
                chatRoomPresenter.removeFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, songKaraoke.owner.facebookId, songKaraoke.owner);
                songKaraoke.owner.friendStatus = "NOTFRIEND";
                imvFollowUser.setBackgroundResource(R.drawable.user_status_notfriend);
                break;
            case "BLOCKED":
                chatRoomPresenter.addFriend(this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, songKaraoke.owner.facebookId, songKaraoke.owner);
                songKaraoke.owner.friendStatus = "FRIEND";
                imvFollowUser.setBackgroundResource(R.drawable.user_status_friend);
                break;
        }
    }

    /**
     * Top-user dialog, 400dp tall, with a new adapter and footer each time it opens. A tab press
     * resets the page and list and loads that tab, unless it is already selected. Paging runs
     * while scrolling as long as no request is pending and the last page was not empty.
     */
    @OnClick({R.id.imgTotalGift, R.id.tvTotalGift, R.id.imvSingerTop})
    void tvTotalGift() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewTopUsers = inflater.inflate(R.layout.item_top_user_in_liveroom, null);
        final DialogPlus dialogTopUser = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(viewTopUsers))
                .setExpanded(true, Utils.dpToPx(this, 400))
                .setContentBackgroundResource(R.color.transparent)
                .create();
        dialogTopUser.show();

        adapter = new TopUserInRoomAdapter(this);
        ListView lv = (ListView) dialogTopUser.findViewById(R.id.listView);
        lv.setAdapter(adapter);
        View loadMoreView = getLayoutInflater().inflate(R.layout.loadmore_row, null);
        mFooterViews = new FooterView(loadMoreView);
        ButterKnife.bind(mFooterViews, loadMoreView);
        GlideApp.with(getApplicationContext()).asGif().load(R.drawable.loadmore).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mFooterViews.gifLoadmore);
        ((FooterView) mFooterViews).tvErrorText1.setText(R.string.msg_empty_no_user);
        ((FooterView) mFooterViews).tvErrorText2.setText(R.string.msg_empty_des_comment);
        lv.addFooterView(loadMoreView);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int visibleThreshold = 10;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page loads when the items left past the visible window fall within 10:
                // with 30 items, 8 visible and the first at 13, 30 - 8 = 22 is at most 13 + 10 =
                // 23, so it loads.
                if (!loading && ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) && lastLengthOfResult != 0) {
                    if (type == 0) {
                        loadTopUser(0);
                    }
                    if (type == 1) {
                        loadTopUser(1);
                    }
                    if (type == 2) {
                        loadTopUser(2);
                    }
                }
            }
        });
        Button btnDay = (Button) dialogTopUser.findViewById(R.id.btnDay);
        Button btnWeek = (Button) dialogTopUser.findViewById(R.id.btnWeek);
        Button btnMonth = (Button) dialogTopUser.findViewById(R.id.btnMonth);
        btnDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 0) {
                    ((FooterView) mFooterViews).emptyView.setVisibility(View.GONE);
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_select);
                    btnDay.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.white));
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_unselect);
                    btnWeek.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_unselect);
                    btnMonth.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));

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
                    ((FooterView) mFooterViews).emptyView.setVisibility(View.GONE);
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_unselect);
                    btnDay.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_select);
                    btnWeek.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.white));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_unselect);
                    btnMonth.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));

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
                    ((FooterView) mFooterViews).emptyView.setVisibility(View.GONE);
                    btnDay.setBackgroundResource(R.drawable.round_tab_left_of_top_unselect);
                    btnDay.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));
                    btnWeek.setBackgroundResource(R.drawable.round_tab_midle_of_top_unselect);
                    btnWeek.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.orange));
                    btnMonth.setBackgroundResource(R.drawable.round_tab_right_of_top_select);
                    btnMonth.setTextColor(ContextCompat.getColor(ChatRoomActivity.this, R.color.white));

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
     * Applies the room's current performance node. A missing node or song gives the no-singer
     * layout. Status 4 on the user's own song stops the MC mic, enlarges the comment area and
     * opens the show-time dialog once with its timer. Status 5 records the song, fetches the
     * singer's friend status and follows the singer's score; the user singing gets the compact
     * layout without the show-time header, everyone else the singer header with images, score and
     * an elapsed-time loop.
     */
    void showTime(DataSnapshot dataSnapshot) {
        RelativeLayout.LayoutParams params;
        try {
            if (dataSnapshot.getValue() == null) {
                noOneShowTime();
                return;
            }

            final Song song = dataSnapshot.getValue(Song.class);
            if (song == null) {
                noOneShowTime();
                return;
            }
            // The current user is the singer
            if (song.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                if (song.status == 4) {
                    stopMicMC();
                    LinearLayout.LayoutParams param0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4f);
                    lnHeader.setLayoutParams(param0);
                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 6f);
                    rlComment.setLayoutParams(param1);
                    if (dialog == null) {
                        dialog = new ShowTimeDialog(this, liveRoom);
                    }
                    if (!dialog.isShowing()) {
                        dialog.show();
                        dialog.startTimer(this, song);
                    }
                }
            }
            // Show the current singer's details
            if (song.status == 5) {
                ArrayList<String> arrFriendStatus = new ArrayList<>();
                arrFriendStatus.add(song.owner.facebookId);
                songKaraoke = song;
                if (giftRoomFragment != null) {
                    giftRoomFragment.setValueXu(song, liveRoom);
                }
                chatRoomPresenter.getFriendsStatusShowTime(this, arrFriendStatus);

                totalGiftScoreUser = FirebaseDatabase.getInstance().getReference("livestream/roomUserScore").child("" + liveRoom.id).child(song.owner.facebookId).child("totalScore");
                totalGiftScoreUser.addValueEventListener(getTotalGiftScoreUserListener);

                if (song.owner.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The margin is computed after integer division by 10: a 2345 px tall screen
                    // gives 234 * 5.2 = 1216.8, cut to 1216.
                    params.setMargins(0, (int) (Utils.getSize(this).y / 10 * 5.2), 0, 0);
                    lnCommentItemQueue.setLayoutParams(params);
                    LinearLayout.LayoutParams param0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4f);
                    lnHeader.setLayoutParams(param0);
                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 6f);
                    rlComment.setLayoutParams(param1);

                    dataList.clear();
                    kenBurnsView.loadStrings(dataList);
                    lnShowTime.setVisibility(View.GONE);
                    imvFollowUser.setVisibility(View.INVISIBLE);
                    syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
                } else {
                    // The score shown and the base for "+N" come from the singer's entry in the
                    // online list; a singer not in that list leaves both unchanged.
                    for (int i = 0; i < arrUserOnline.size(); i++) {
                        if (song.owner.facebookId.equals(arrUserOnline.get(i).facebookId)) {
                            lastTotalGift = arrUserOnline.get(i).totalScore;

                            userKaraoke = arrUserOnline.get(i);
                            if (song.owner2 != null && song.owner2.name != null) {
                                tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore) + " - " + songKaraoke.owner2.name);
                            } else {
                                tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore));
                            }

                            imgTotalGift.setVisibility(View.VISIBLE);
                            GlideApp.with(this).load(R.drawable.icn_score).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imgTotalGift);
                            break;
                        }
                    }
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, (int) (Utils.getSize(this).y / 10 * 3.8), 0, 0);
                    lnCommentItemQueue.setLayoutParams(params);
                    LinearLayout.LayoutParams param0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 4.5f);
                    lnHeader.setLayoutParams(param0);
                    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 5.5f);
                    rlComment.setLayoutParams(param1);

                    dataList.clear();
                    kenBurnsView.loadStrings(dataList);

                    try {
                        GlideApp.with(this).asBitmap().load(song.owner.profileImageLink).into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap myBitmap, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    BitmapDrawable dr = new BitmapDrawable(getResources(), myBitmap);
                                    kenBurnsView.setBackground(dr);
                                } catch (Exception e) {
                                    Utils.handleException(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Utils.handleException(e);
                    }

                    // Feed KenBurnsView with the singer's latest images
                    final Query queryImage = FirebaseDatabase.getInstance().getReference("zalrirex/users").child("" + song.owner.facebookId).child("images").orderByChild("dateTime").limitToLast(10).endAt("999999999999999");
                    queryImage.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                                ImageUser item = postSnapshot.getValue(ImageUser.class);
                                if (!dataList.contains(item)) {
                                    dataList.add(item);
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
                    lnShowTime.setVisibility(View.VISIBLE);
                    imvFollowUser.setVisibility(View.VISIBLE);
                    tvNameSong1.setText(song.songName);
                    // The elapsed-time loop counts from the server's position time, and the end
                    // time from now plus the duration.
                    dateTimeUpdatePosition = songKaraoke.dateTimeUpdatePosition;
                    if (songKaraoke.duration != 0) {
                        timeFuture = new Date().getTime() + songKaraoke.duration;
                    }
                    syncPositionStreamHandler.postDelayed(syncPositionStreamRunnable, 1000);
                }

                // The singer's avatar, name and song title are shown to every viewer, the singer
                // included.
                GlideApp.with(this).load(song.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imvSinger);
                tvUserName.setText(song.owner.name);
                tvDes.setText(getString(R.string.room_singer));
                tvNameSong.setText(song.songName);
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * The MC mic needs a headset, and the current singer cannot use it. While it is off, a press
     * opens the voice dialog, sends the MC flag on the stream, marks the mic on, reports startMC
     * and starts the engine; while it is on, a press stops it.
     */
    @OnClick(R.id.btnMicroMC)
    void btnMicroMC() {

        if (!HeadsetUtils.getHeadsetUtils().isHeadsetPlug(ChatRoomActivity.this)) {
            Utils.displayMessage(ChatRoomActivity.this, R.string.prepare_recommnended_headphone);

        } else {
            if (songKaraoke != null && songKaraoke.owner.facebookId.equals(MainActivity.mainUser.facebookId)) {
                Utils.displayMessage(this, R.string.msg_error_live_not_mc);
            } else {
                // isMcMicOff true means the mic is off and a press turns it on; false means
                // it is live and a press turns it off.
                if (isMcMicOff) {
                    if (voiceMCDialog == null) {
                        voiceMCDialog = new VoiceMCDialog(ChatRoomActivity.this, 0);
                    }
                    if (!voiceMCDialog.isShowing())
                        voiceMCDialog.show();
                    voiceMCDialog.setDismissListener(() -> onVoiceMCDialogDismissed());
                    MainActivity.zalrirexPlayer.liveStreamPlayer.sendMC(MainActivity.zalrirexPlayer.liveStreamPlayer.MC);
                    isMcMicOff = false;
                    btnMicroMC.setBackgroundResource(R.drawable.host_pressed);
                    chatRoomPresenter.startMC(liveRoom.id + "");
                    startMicMC();
                } else {
                    stopMicMC();

                }
            }
        }
    }

    /**
     * Closing the voice dialog turns the MC mic off as well.
     */
    private void onVoiceMCDialogDismissed() {
        stopMicMC();
    }

    /**
     * Turns the MC mic off: puts back the stored echo that the MC mode replaced, stops the engine,
     * marks the mic off, closes and drops the voice dialog, and reports stopMC. showTime also
     * calls it when the user's own show time begins.
     */
    private void stopMicMC() {
        try {
            LiveEffectEngine.setReverb(SharedPreferencesUtils.getSharedPreferencesUtils().getEchoVolumeLiveStream());
            LiveEffectEngine.stop();
            isMcMicOff = true;
            btnMicroMC.setBackgroundResource(R.drawable.host_normal);
            if (voiceMCDialog != null) {
                voiceMCDialog.setDismiss();
            }
            voiceMCDialog = null;
            chatRoomPresenter.stopMC(liveRoom.id + "");
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }


    /**
     * Starts the engine for the MC voice. It takes the same API, resample and ear-back choices as
     * a song, passes null to the WAV path helpers, and uses a fixed echo of 30 in place of the
     * stored echo.
     */
    public void startMicMC() {
        try {
            sample = 0;
            int recommnentAPI = 0;
            if (LiveEffectEngine.isAAudioSupported() && LiveEffectEngine.isAAudioRecommended()) {
                recommnentAPI = 0;
            } else
                recommnentAPI = 1;
            LiveEffectEngine.setAPI(recommnentAPI);

            if (com.lannelor.ikarateam.utils.Utils.getSystemAudioInfo(ChatRoomActivity.this).getNeedResample()) {
                LiveEffectEngine.setBeatPath(Utils.getFileWAVResample(null));
            } else
                LiveEffectEngine.setBeatPath(Utils.getFileWAV(null));

            if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(ChatRoomActivity.this)) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream()) {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(true);
                    LiveEffectEngine.setEarBack(true);
                } else {
                    SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
                    LiveEffectEngine.setEarBack(false);
                }
            } else LiveEffectEngine.setEarBack(false);
            LiveEffectEngine.setReverb(30);
            LiveEffectEngine.start();

        } catch (Exception e) {
            Utils.handleException(e);
        }
    }


    /**
     * Reads the MC seat once, then detaches in both the normal and the error path. If the user
     * holds the seat they are offered to leave it; if the room owner looks at someone else in it,
     * they are offered to remove that person; other users are told who holds it. An empty seat
     * offers to take it.
     */
    @OnClick({R.id.btnSeatMC, R.id.name})
    void btnSeatMC() {
        checkMC = FirebaseDatabase.getInstance()
                .getReference("livestream/rooms")
                .child(liveRoom.id + "")
                .child("mcInfo");
        checkMC.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    User user = snapshot.getValue(User.class);
                    if (user != null) {

                        if (user.facebookId.equals(MainActivity.mainUser.facebookId)) {
                            addAndRemoveMCDialog = new AddAndRemoveMCDialog(ChatRoomActivity.this, ResUtils.getString(ChatRoomActivity.this, R.string.room_remove_mc));
                            if (!addAndRemoveMCDialog.isShowing()) {
                                addAndRemoveMCDialog.setConfirmClickListener(() -> {
                                    chatRoomPresenter.removeMC(ChatRoomActivity.this, liveRoom.id + "");
                                });
                            }
                        } else if (liveRoom.owner.facebookId.equals(MainActivity.mainUser.facebookId)) {
                            addAndRemoveMCDialog = new AddAndRemoveMCDialog(ChatRoomActivity.this, String.format(getString(R.string.room_owner_remove_mc), user.name));
                            if (!addAndRemoveMCDialog.isShowing()) {
                                addAndRemoveMCDialog.setConfirmClickListener(() -> {
                                    chatRoomPresenter.removeMC(ChatRoomActivity.this, liveRoom.id + "");
                                });
                            }
                        } else {
                            Utils.displayMessage(ChatRoomActivity.this, String.format(ResUtils.getString(ChatRoomActivity.this, R.string.room_mc_exist), user.name));
                        }
                    } else {
                        addAndRemoveMCDialog = new AddAndRemoveMCDialog(ChatRoomActivity.this, ResUtils.getString(ChatRoomActivity.this, R.string.room_add_mc));
                        if (!addAndRemoveMCDialog.isShowing()) {
                            addAndRemoveMCDialog.setConfirmClickListener(() -> {
                                chatRoomPresenter.addMC(ChatRoomActivity.this, liveRoom.id + "");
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


    /**
     * Jumps smoothly to the newest comment and clears the unread counter.
     */
    @OnClick(R.id.tvNewComment)
    void tvNewComment() {
        try {
            numCommentNotVisible = 0;
            tvNewComment.setVisibility(View.GONE);
            lvComment.getLayoutManager().smoothScrollToPosition(lvComment, null, commentAdapter.getItemCount() - 1);
        } catch (Exception e) {

        }

    }

    /**
     * Marks a request as pending, shows the footer spinner and asks for the current page; the
     * answer arrives in getTopUsersInLiveRoomSuccess.
     */
    private void loadTopUser(int limit) {
        loading = true;
        mFooterViews.rlLoadmore.setVisibility(View.VISIBLE);
        chatRoomPresenter.getTopUsersInLiveRoom(ChatRoomActivity.this, limit, liveRoom.id, currentPage);
    }

    /**
     * Appends the users of the page that are not yet in the list, records the page size so an
     * empty page stops paging, and moves to the next page; a null answer keeps the page number.
     * The spinner hides and the empty state updates either way.
     */
    @Override
    public void getTopUsersInLiveRoomSuccess(TopUsersResponse topUsers) {
        if (topUsers != null) {
            lastLengthOfResult = topUsers.users.size();
            for (User user : topUsers.users) {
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
     * Clears the pending flag, shows the empty text only when no user was loaded, and hides the
     * spinner.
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


    /**
     * Updates the follow label of the open user info dialog from the first status returned.
     */
    @Override
    public void getFriendsStatusCommentSuccess(GetFriendsStatusResponse response, User userReply) {
        if (response != null) {
            try {
                if (response.friendsStatus != null) {
                    userReply.friendStatus = response.friendsStatus.get(0);
                    switch (userReply.friendStatus) {
                        case "FRIEND":
                            TextView tvAddFriend = (TextView) dialogInfoUser.findViewById(R.id.addFriend);
                            tvAddFriend.setText(getResources().getString(R.string.user_unfollow));
                            break;
                        case "NOTFRIEND":
                            TextView tvAddFriend1 = (TextView) dialogInfoUser.findViewById(R.id.addFriend);
                            tvAddFriend1.setText(getResources().getString(R.string.user_follow));
                            break;
                        case "BLOCKED":
                            TextView tvAddFriend12 = (TextView) dialogInfoUser.findViewById(R.id.addFriend);
                            tvAddFriend12.setText(getResources().getString(R.string.common_unblock_user));
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Shows progress and asks the presenter to block the user from commenting in this room.
     */
    private void blockUserComment(User user) {
        showProgress();
        chatRoomPresenter.blockComment(ChatRoomActivity.this, liveRoom.id + "", user.facebookId, user.name, user.profileImageLink);
    }


    /**
     * Profile dialog for a user. On the user's own profile the actions and menu are hidden. The
     * follow button text follows the friend status, and "follow" is shown when it is unknown. For
     * a user who holds the ADMIN or VIP role, the matching label switches to its cancel text. The
     * menu contents depend on the viewer's role.
     */
    public void showInfoUser(User user) {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.header_owner_room, null);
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


        rlMore.setOnClickListener(v -> onMoreRowClick(lnMenu, lnAdmin, lnVip, lnBlock, v));

        btnMore.setOnClickListener(v -> onMoreButtonClick(lnMenu, lnAdmin, lnVip, lnBlock, v));
        addFriend.setOnClickListener(v -> onAddFriendClick(user, addFriend, v));
        rlInfoUser.setOnClickListener(v -> onInfoUserRowClick(user, v));
        myname.setOnClickListener(v -> onNameClick(user, v));

        tvUid.setOnClickListener(v -> onUidClick(user, v));
        avatar.setOnClickListener(v -> onAvatarClick(user, v));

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
            } else
                addFriend.setText(getResources().getString(R.string.user_follow));
            lnHideInUser.setVisibility(View.VISIBLE);
            if (user.roomUserType != null) {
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
        sendMessage.setOnClickListener(v -> onSendMessageClick(user, v));
        tvAdmin.setOnClickListener(v -> onAdminLabelClick(user, v));
        lnAdmin.setOnClickListener(v -> onAdminRowClick(user, v));
        tvVip.setOnClickListener(v -> onVipLabelClick(user, v));
        lnVip.setOnClickListener(v -> onVipRowClick(user, v));
        lnBlock.setOnClickListener(v -> onBlockRowClick(user, v));
        tvBlock.setOnClickListener(v -> onBlockLabelClick(user, v));
        GlideApp.with(ChatRoomActivity.this).load(user.profileImageLink).apply(new RequestOptions().circleCrop()).into(avatar);
        if (user.frameUrl != null) {
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(user.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            frameAvatar.setVisibility(View.GONE);
        }
        if (user.name != null)
            myname.setText(user.name);
        else
            myname.setText(getResources().getString(R.string.common_tobeupdate));
        if (user.uid != null) {
            tvUid.setText("" + user.uid);
        }
    }

    /**
     * Toggles the dialog's action menu. OWNER sees the admin, VIP and block rows, ADMIN the VIP
     * and block rows, and any other role none of them.
     */
    private void onMoreRowClick(LinearLayout lnMenu, LinearLayout lnAdmin, LinearLayout lnVip, LinearLayout lnBlock, View v) {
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

    /**
     * Same toggle as onMoreRowClick, wired to the more button.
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

    /**
     * Changes the status and button text at once, before any answer: follow, unfollow, or unblock,
     * which returns the user to "NOTFRIEND".
     */
    private void onAddFriendClick(User user, Button addFriend, View v) {
        switch (user.friendStatus) {
            case "NOTFRIEND":
                chatRoomPresenter.addFriend(ChatRoomActivity.this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, user.facebookId, user);
                user.friendStatus = "FRIEND";
                addFriend.setText(getResources().getString(R.string.user_unfollow));
                break;
            case "FRIEND":
                chatRoomPresenter.removeFriend(ChatRoomActivity.this, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, user.facebookId, user);
                user.friendStatus = "NOTFRIEND";
                addFriend.setText(getResources().getString(R.string.user_follow));
                break;
            case "BLOCKED":
                chatRoomPresenter.unBlockNick(ChatRoomActivity.this, user.facebookId);
                user.friendStatus = "NOTFRIEND";
                addFriend.setText(getResources().getString(R.string.user_follow));
                break;
        }
    }

    /**
     * Opening a profile from the row, name, uid or avatar all lead to gotoUserScreen.
     */
    private void onInfoUserRowClick(User user, View v) {
        gotoUserScreen(user);
    }

    private void onNameClick(User user, View v) {
        gotoUserScreen(user);
    }

    private void onUidClick(User user, View v) {
        gotoUserScreen(user);
    }

    private void onAvatarClick(User user, View v) {
        gotoUserScreen(user);
    }

    /**
     * Starts a reply to this user and closes the dialog.
     */
    private void onSendMessageClick(User user, View v) {
        tagUserComment(user);
        dialogInfoUser.dismiss();
    }

    /**
     * Admin, VIP and block: the label and the row of each do the same thing, then close the
     * dialog.
     */
    private void onAdminLabelClick(User user, View v) {
        setAdminUser(user);
        dialogInfoUser.dismiss();
    }

    private void onAdminRowClick(User user, View v) {
        setAdminUser(user);
        dialogInfoUser.dismiss();
    }

    private void onVipLabelClick(User user, View v) {
        setVipUser(user);
        dialogInfoUser.dismiss();
    }
    private void onVipRowClick(User user, View view) {
        setVipUser(user);
        dialogInfoUser.dismiss();
    }

    private void onBlockRowClick(User user, View view) {
        setBlockUser(user);
        dialogInfoUser.dismiss();
    }

    private void onBlockLabelClick(User user, View view) {
        setBlockUser(user);
        dialogInfoUser.dismiss();
    }

    /**
     * On success, the user is handed to Utils.addUserForSearchDuet.
     */
    @Override
    public void addFriendSuccess(AddFriendResponse response, User updateUser) {
        Utils.addUserForSearchDuet(updateUser);
    }

    /**
     * On success, the user is handed to Utils.removeUserForSearchDuet.
     */
    @Override
    public void removeFriendSuccess(RemoveFriendResponse response, User updateUser) {
        Utils.removeUserForSearchDuet(updateUser);
    }

    @Override
    public void removeSongSuccess() {

    }

    @Override
    public void setTopSongSuccess(Song song, int queuePos) {
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_chatrooms;
    }

    @Override
    public void onStopData() {

    }

    /**
     * Reads every comment posted since entering the room and handles each one once. Comments go
     * into the shared list unless they are of a hidden control type. Control types aimed at the
     * current user can remove them, stop their song or change their role. Role changes of other
     * users update the online list. Gifts feed the combo map, the slot queue and the full-screen
     * animation, and update the recipient's score.
     */
    private class GetAllCommentRoomListener implements ValueEventListener {
        // Each snapshot holds every comment since the room opened; the keys of those already
        // handled, so each comment is handled once.
        private final HashSet<String> handledKeys = new HashSet<>();

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                // Comments are applied only while the shared player has no room or holds this
                // room.
                if (MainActivity.zalrirexPlayer.currentLiveRoom == null || MainActivity.zalrirexPlayer.currentLiveRoom.id.equals(liveRoom.id)) {
                    if (dataSnapshot.getValue() != null) {
                        for (DataSnapshot messageDataSnapshot :
                                dataSnapshot.getChildren()) {
                            if (!handledKeys.add(messageDataSnapshot.getKey())) continue;
                            Comment newComment = messageDataSnapshot.getValue(Comment.class);
                            if (newComment != null) {
                                newComment.idFirebase = messageDataSnapshot.getKey();
                                // A profile value that is not a valid URL is replaced with a link
                                // built from the sender's userId.
                                if (!URLUtil.isValidUrl(newComment.userProfile)) {
                                    newComment.userProfile = "https://www.yokara.com/" + newComment.userId;
                                }

                                // The shared comment list is capped at 300. Once it reaches that
                                // size, the oldest entry (index 0) is removed before the filters
                                // below run, unless the comment is already in the list (the
                                // user's own, added when sent). This happens even when the
                                // incoming comment then turns out to be a hidden control type.
                                if(MainActivity.zalrirexPlayer.arrComment.size() >= 300 && !MainActivity.zalrirexPlayer.arrComment.contains(newComment))
                                    MainActivity.zalrirexPlayer.arrComment.remove(0);
                                // Comments of type BLOCK, NOTADDCOMMENT and SERVERREMOVEUSER are
                                // handled but never shown.
                                if (newComment.userType != null) {
                                    if (!newComment.userType.equals("BLOCK") && !newComment.userType.equals("NOTADDCOMMENT") && !newComment.userType.equals("SERVERREMOVEUSER") && !MainActivity.zalrirexPlayer.arrComment.contains(newComment)) {
                                        MainActivity.zalrirexPlayer.arrComment.add(newComment);
                                        // At the bottom the list follows the new comment; scrolled
                                        // up, the unread counter grows and its text is updated.
                                        if (isListViewBottom) {
                                            numCommentNotVisible = 0;
                                            tvNewComment.setVisibility(View.GONE);
                                            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                                        } else {
                                            numCommentNotVisible += 1;
                                            tvNewComment.setVisibility(View.VISIBLE);
                                            tvNewComment.setText(String.format(getResources().getString(R.string.number_comment_not_visible), numCommentNotVisible));
                                        }
                                    }
                                } else {
                                    if (!MainActivity.zalrirexPlayer.arrComment.contains(newComment)) {
                                        MainActivity.zalrirexPlayer.arrComment.add(newComment);
                                        if (isListViewBottom) {
                                            numCommentNotVisible = 0;
                                            tvNewComment.setVisibility(View.GONE);
                                            lvComment.scrollToPosition(commentAdapter.getItemCount() - 1);
                                        } else {
                                            numCommentNotVisible += 1;
                                            tvNewComment.setVisibility(View.VISIBLE);
                                            tvNewComment.setText(("Có " + numCommentNotVisible + " bình luận mới "));
                                        }
                                    }
                                }

                                // Typed comments sent under the user's own id act on this screen:
                                // BLOCK shows the message and leaves; SWITCHUSER and REMOVESONG
                                // show the message and stop the user's song; SERVERREMOVEUSER
                                // leaves silently; any other type becomes the user's new role. For
                                // other senders the type becomes their role in the online list.
                                if(newComment.userId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                                    if (newComment.userType != null) {
                                        if (newComment.userType.equals("BLOCK")) {
                                            //block user
                                            Utils.displayMessage(ChatRoomActivity.this, newComment.message);

                                            deleteAll();
                                            finish();
                                        } else if (newComment.userType.equals("SWITCHUSER")) {
                                            Utils.displayMessage(ChatRoomActivity.this, newComment.message);

                                            stopLiveStream(true);
                                        } else if (newComment.userType.equals("SERVERREMOVEUSER")) {
                                            deleteAll();
                                            finish();
                                        } else if (newComment.userType.equals("REMOVESONG")) {
                                            Utils.displayMessage(ChatRoomActivity.this, newComment.message);
                                            stopLiveStream(true);
                                        } else {
                                            MainActivity.mainUser.roomUserType = newComment.userType;
                                            for (User crUser : arrUserOnline) {
                                                if (crUser.facebookId.equals(MainActivity.mainUser.facebookId)) {
                                                    crUser.roomUserType = newComment.userType;
                                                }
                                            }
                                            userOnlineAdapter.setData(arrUserOnline);
                                        }
                                    }
                                } else {
                                    for (User crUser : arrUserOnline) {
                                        if (crUser.facebookId.equals(newComment.userId)) {
                                            if (newComment.userType != null) {
                                                crUser.roomUserType = newComment.userType;
                                            }
                                        }
                                    }

                                    userOnlineAdapter.setData(arrUserOnline);
                                }

                                // For a gift, the sent count is copied into giftNoItem when
                                // nonzero, so the count label can read it either way.
                                if (newComment.roomType.equals("GIFT")) {
                                    if (!arrGift.contains(newComment)) {
                                        if(newComment.noItemSent != 0)
                                            newComment.giftNoItem = newComment.noItemSent;

                                        if(newComment.comboId != null && hashMapCommboId != null && hashMapCommboId.get(newComment.comboId) != null) {
                                            // a known combo: drop it when expired, otherwise only update it when the count grew
                                            Comment crCombo = hashMapCommboId.get(newComment.comboId);
                                            // A known combo whose stored comment is more than 60
                                            // seconds old is dropped from the map, and this
                                            // comment is not queued: stored at T, a new one at T +
                                            // 61000 removes it.
                                            if ((new Date().getTime() - crCombo.dateTime) > 60000) {
                                                Log.e("sssss", newComment.comboId + " xóa combo");
                                                hashMapCommboId.remove(newComment.comboId);
                                            } else if (crCombo.noItemSent < newComment.noItemSent) {
                                                Log.e("sssss", newComment.comboId + " combo cũ cập nhật");
                                                hashMapCommboId.put(newComment.comboId, newComment);

                                                if (animationGift != null && animationGift.comboId.equals(newComment.comboId)) {
                                                    isCombo = true;
                                                    setValueNoItemSent(newComment);
                                                }
                                                if (animationGift1 != null && animationGift1.comboId.equals(newComment.comboId)) {
                                                    isCombo1 = true;
                                                    setValueNoItemSent1(newComment);
                                                }
                                                if (animationGift2 != null && animationGift2.comboId.equals(newComment.comboId)) {
                                                    isCombo2 = true;
                                                    setValueNoItemSent2(newComment);
                                                }

                                                if(!arrGiftTemp.contains(newComment)) {
                                                    arrGiftTemp.add(newComment);

                                                    if (newComment.isFinishCombo) {
                                                        Gift newGift = new Gift();
                                                        newGift.id = newComment.giftId;
                                                        newGift.animatedUrl = newComment.giftAnimatedUrl;
                                                        showGiftAnimation(newGift);
                                                    }
                                                }
                                            }
                                        } else {
                                            // A new combo or a single gift is queued for a slot.
                                            // An animated gift from another user plays full screen
                                            // at once, and so does one marked as the end of a
                                            // combo.
                                            if (newComment.comboId != null) {
                                                Log.e("sssss", newComment.comboId + " combo mới");
                                                hashMapCommboId.put(newComment.comboId, newComment);
                                            } else {
                                                Log.e("sssss", " quà khác");
                                            }

                                            if(!arrGiftTemp.contains(newComment)) {
                                                arrGift.add(newComment);
                                                arrGiftTemp.add(newComment);
                                                if (newComment.giftType.equals("ANIMATED") && !newComment.userId.equals(MainActivity.mainUser.facebookId)) {
                                                    Gift newGift = new Gift();
                                                    newGift.id = newComment.giftId;
                                                    newGift.animatedUrl = newComment.giftAnimatedUrl;
                                                    showGiftAnimation(newGift);
                                                }

                                                if(newComment.isFinishCombo) {
                                                    Gift newGift = new Gift();
                                                    newGift.id = newComment.giftId;
                                                    newGift.animatedUrl = newComment.giftAnimatedUrl;
                                                    showGiftAnimation(newGift);
                                                }
                                            }
                                            // startAnimationGift runs for every gift that reaches
                                            // this branch.
                                            startAnimationGift();
                                        }
                                    }

                                    // The recipient's total score is written into the online list.
                                    for (User crUser : arrUserOnline) {
                                        if (crUser.facebookId.equals(newComment.toFacebookId)) {
                                            crUser.totalScore = newComment.totalScore;
                                        }
                                    }

                                    userOnlineAdapter.setData(arrUserOnline);
                                }
                            }
                        }
                    }

                    // The adapter is refreshed after every snapshot, even when nothing new was
                    // added.
                    updateComment();
                }
            } catch (Exception ex) {
                Log.e("sssss", ex.getMessage());
                ex.printStackTrace();
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(ChatRoomActivity.this, databaseError.getMessage());
        }
    }

    /**
     * Remembers the reply target, shows its name in the hint and opens the input; submitButton
     * then sends the comment with that target.
     */
    public void tagUserComment(User user) {
        userReply = user;
        edtComment.setHint(String.format(ResUtils.getString(this, R.string.player_comment_reply), userReply.name));

        showCommentLayout();
    }

    /**
     * Opens the user's profile screen with the User passed as a Serializable extra.
     */
    private void gotoUserScreen(User user) {
        Intent myIntent = new Intent(ChatRoomActivity.this, UserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        myIntent.putExtras(bundle);
        startActivity(myIntent);
    }

    /**
     * Cancels the VIP role when the user already has it and grants it otherwise.
     */
    private void setVipUser(User crUser) {
        showProgress();
        if (crUser.roomUserType.equals("VIP"))
            chatRoomPresenter.cancelVipForUser(this, crUser, liveRoom.id + "", MainActivity.mainUser.facebookId, crUser.facebookId, crUser.name, crUser.profileImageLink);
        else
            chatRoomPresenter.setVipForUser(this, crUser, liveRoom.id + "", MainActivity.mainUser.facebookId, crUser.facebookId, crUser.name, crUser.profileImageLink);
    }

    /**
     * Blocking always asks for confirmation first.
     */
    private void setBlockUser(User crUser) {
        new StandardDialog(this, getString(R.string.room_block_user))
                .setConfirmClickListener(() -> blockUserConfirmed(crUser));
    }

    private void blockUserConfirmed(User crUser) {
        showProgress();
        chatRoomPresenter.blockUser(this, crUser, liveRoom.id + "", MainActivity.mainUser.facebookId, crUser.facebookId, crUser.name, crUser.profileImageLink);
    }

    /**
     * Cancels the ADMIN role when the user already has it and grants it otherwise.
     */
    private void setAdminUser(User crUser) {
        showProgress();
        if (crUser.roomUserType.equals("ADMIN"))
            chatRoomPresenter.cancelAdminForUser(this, crUser, liveRoom.id + "", MainActivity.mainUser.facebookId, crUser.facebookId, crUser.name, crUser.profileImageLink);
        else
            chatRoomPresenter.setAdminForUser(this, crUser, liveRoom.id + "", MainActivity.mainUser.facebookId, crUser.facebookId, crUser.name, crUser.profileImageLink);
    }

    /**
     * Sets that user's role in the online list to "USER" and redraws.
     */
    @Override
    public void cancelAdminForUserSuccess(User updatedUser) {
        for (User crUser : arrUserOnline) {
            if (crUser.facebookId.equals(updatedUser.facebookId))
                crUser.roomUserType = "USER";
        }

        userOnlineAdapter.setData(arrUserOnline);
    }

    /**
     * Sets that user's role in the online list to "ADMIN" and redraws.
     */
    @Override
    public void setAdminForUserSuccess(User updatedUser) {
        for (User crUser : arrUserOnline) {
            if (crUser.facebookId.equals(updatedUser.facebookId))
                crUser.roomUserType = "ADMIN";
        }

        userOnlineAdapter.setData(arrUserOnline);
    }

    /**
     * Sets that user's role in the online list to "VIP" and redraws.
     */
    @Override
    public void setVipForUserSuccess(User updatedUser) {
        for (User crUser : arrUserOnline) {
            if (crUser.facebookId.equals(updatedUser.facebookId))
                crUser.roomUserType = "VIP";
        }

        userOnlineAdapter.setData(arrUserOnline);
    }

    @Override
    public void getLyricFailed() {

    }

    /**
     * Takes the blocked user out of the online list and updates the count.
     */
    @Override
    public void blockUserSuccess(User updatedUser) {
        arrUserOnline.remove(updatedUser);
        userOnlineAdapter.setData(arrUserOnline);

        tvNumberUser.setText(arrUserOnline.size() + "");
    }

    /**
     * Public entry that runs resetEffect with the same controls.
     */
    public void onResetEffectClick(Switch switchEffect, DiscreteSeekBar seekBarBeat, TextView txtBeatVolume,
            DiscreteSeekBar seekBarVocal, TextView txtVocalVolume, DiscreteSeekBar seekBarEcho, TextView txtEchoCounter, View view) {
        resetEffect(switchEffect, seekBarBeat, txtBeatVolume, seekBarVocal, txtVocalVolume, seekBarEcho, txtEchoCounter, view);
    }

    /**
     * Public entry that runs onMoreRowClick with the same views.
     */
    public void onMoreClick(LinearLayout lnMenu, LinearLayout lnAdmin,
            LinearLayout lnVip, LinearLayout lnBlock, View view) {
        onMoreRowClick(lnMenu, lnAdmin, lnVip, lnBlock, view);
    }

    /**
     * Follows single queue changes once the initial load is done. An added song is appended unless
     * its firebaseId is already there; a changed song replaces its entry and the queue is sorted
     * again; a removed song is dropped by firebaseId. Failures go to Utils.handleException.
     */
    private class GetQueueSongRoomListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                Song newSong = dataSnapshot.getValue(Song.class);
                if (newSong != null) {
                    newSong.firebaseId = dataSnapshot.getKey();
                }

                boolean isSongExist = false;
                for (Song crSong : arrQueueSong) {
                    if (crSong.firebaseId.equals(newSong.firebaseId)) {
                        isSongExist = true;
                    }
                }
                if(!isSongExist)
                    arrQueueSong.add(newSong);

                checkQueueSong();
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                Song updateSong = dataSnapshot.getValue(Song.class);
                if (updateSong != null) {
                    updateSong.firebaseId = dataSnapshot.getKey();
                    //remove
                    for (int removeI = 0; removeI < arrQueueSong.size(); removeI++) {
                        if(arrQueueSong.get(removeI).firebaseId.equals(updateSong.firebaseId)) {
                            arrQueueSong.remove(removeI);
                            break;
                        }
                    }

                    //add
                    arrQueueSong.add(updateSong);
                }

                // Sorted by dateTime, oldest first: songs at 300, 100 and 200 come out as 100,
                // 200, 300.
                Collections.sort(arrQueueSong, (o1, o2) -> Long.valueOf(o1.dateTime).compareTo(o2.dateTime));
                queueSongAdapter.setData(liveRoom, arrQueueSong);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
            try {
                Song updateSong = dataSnapshot.getValue(Song.class);
                if (updateSong != null) {
                    updateSong.firebaseId = dataSnapshot.getKey();
                    //remove
                    for (int removeI = 0; removeI < arrQueueSong.size(); removeI++) {
                        if(arrQueueSong.get(removeI).firebaseId.equals(updateSong.firebaseId)) {
                            arrQueueSong.remove(removeI);
                            break;
                        }
                    }
                }

                checkQueueSong();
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
     * These empty handlers make each overlay clickable, so taps on it are consumed and do not
     * reach the views underneath.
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
     * Loads the queue once, adding songs not yet present by firebaseId, then detaches and hands
     * later updates to the child listener.
     */
    private class GetAllQueueSongRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Song queueSong = ds.getValue(Song.class);
                        if (queueSong != null) {
                            queueSong.firebaseId = ds.getKey();
                            boolean isExist = false;
                            for (Song song : arrQueueSong) {
                                if (song.firebaseId.equals(queueSong.firebaseId)) {
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                arrQueueSong.add(queueSong);
                            }
                        }
                    }
                    checkQueueSong();
                    // After the initial load, switch to listening for single queue changes
                    roomQueueSong.removeEventListener(this);
                    roomQueueSong.addChildEventListener(getQueueSongRoomListener);
                }
            } catch (Exception ex) {
                Utils.displayMessage(ChatRoomActivity.this, ex.getMessage());
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(ChatRoomActivity.this, databaseError.getMessage());
        }
    }

    /**
     * Follows users joining and leaving. Firebase also calls onChildAdded for every user already
     * present, so this overlaps with the full load; users already in the list or without a
     * facebookId are skipped. Each added user starts as "NOTFRIEND" until getFriendsStatus
     * answers.
     */
    private class GetOneUserOnlineListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                ArrayList<String> addedUserId = new ArrayList<>();
                User user = dataSnapshot.getValue(User.class);
                if (user != null) {
                    user.friendStatus = "NOTFRIEND";
                    if (!arrUserOnline.contains(user) && user.facebookId != null) {
                        arrUserOnline.add(user);
                        addedUserId.add(user.facebookId);
                    }
                }

                try {
                    // Highest total score first; missing scores count as 0
                    Collections.sort(arrUserOnline, new Comparator<User>() {
                        @Override
                        public int compare(User lhs, User rhs) {
                            // A missing score is stored as 0 on the user, and the order is
                            // descending: scores null, 50 and 200 come out as 200, 50, 0.
                            if (lhs.totalScore == null)
                                lhs.totalScore = 0L;
                            if (rhs.totalScore == null)
                                rhs.totalScore = 0L;
                            return rhs.totalScore.compareTo(lhs.totalScore);
                        }
                    });
                } catch (Exception ex) {
                    Log.e("Collections", ex.getMessage());
                }
                tvNumberUser.setText("" + arrUserOnline.size());
                userOnlineAdapter.setData(arrUserOnline);
                chatRoomPresenter.getFriendsStatus(ChatRoomActivity.this, addedUserId);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        /**
         * A leaving user is matched by facebookId, and the count and list are redrawn.
         */
        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
            try {
                User user = dataSnapshot.getValue(User.class);
                if (user != null) {
                    for (int i = 0; i < arrUserOnline.size(); i++) {
                        if (user.facebookId != null && arrUserOnline.get(i).facebookId != null && user.facebookId.equals(arrUserOnline.get(i).facebookId)) {
                            arrUserOnline.remove(user);
                        }
                    }
                }
                tvNumberUser.setText("" + arrUserOnline.size());
                userOnlineAdapter.setData(arrUserOnline);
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
     * Loads the full online list once: each user starts as "NOTFRIEND", the list is sorted by
     * score, friend statuses are requested for the new ids, and the listener detaches after the
     * first snapshot that is not empty.
     */
    private class GetAllUserRoomListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    ArrayList<String> addedUserId = new ArrayList<>();
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        User user = ds.getValue(User.class);
                        if (user != null) {
                            user.friendStatus = "NOTFRIEND";
                            if (!arrUserOnline.contains(user) && user.facebookId != null) {
                                arrUserOnline.add(user);
                                addedUserId.add(user.facebookId);
                            }
                        }
                    }
                    try {
                        // Highest total score first; missing scores count as 0
                        Collections.sort(arrUserOnline, new Comparator<User>() {
                            @Override
                            public int compare(User lhs, User rhs) {
                                if (lhs.totalScore == null)
                                    lhs.totalScore = 0L;
                                if (rhs.totalScore == null)
                                    rhs.totalScore = 0L;
                                return rhs.totalScore.compareTo(lhs.totalScore);
                            }
                        });
                    } catch (Exception ex) {
                        Log.e("Collections", ex.getMessage());
                    }
                    tvNumberUser.setText("" + arrUserOnline.size());
                    userOnlineAdapter.setData(arrUserOnline);
                    chatRoomPresenter.getFriendsStatus(ChatRoomActivity.this, addedUserId);
                    roomAllUserOnline.removeEventListener(this);
                }
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Utils.displayMessage(ChatRoomActivity.this, databaseError.getMessage());
        }
    }

    /**
     * Shows who holds the MC seat. Only the holder sees the mic control, and the seat shows the
     * holder's avatar and name; the isMC listener is then attached to drive the animation. An
     * empty seat resets the seat view, hides the animation and the mic control, and detaches the
     * isMC listener.
     */
    private class GetMCInfoRoomListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                User mcFb = dataSnapshot.getValue(User.class);
                if (mcFb != null) {
                    if (mcFb.facebookId.equals(MainActivity.mainUser.facebookId)) {
                        lnMicroMC.setVisibility(View.VISIBLE);
                    } else {
                        lnMicroMC.setVisibility(View.GONE);
                    }
                    GlideApp.with(ChatRoomActivity.this)
                            .load(mcFb.profileImageLink)
                            .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.host_seat))
                            .into(btnSeatMC);
                    tvSeatMC.setText(mcFb.name);

                    isMC = FirebaseDatabase.getInstance().getReference("livestream/rooms").child(liveRoom.id + "").child("isMC");
                    isMC.addValueEventListener(getIsMCRoomListener);
                } else {
                    lottieMC.setVisibility(View.GONE);
                    tvSeatMC.setText(R.string.seat_mc);
                    lnMicroMC.setVisibility(View.GONE);
                    GlideApp.with(ChatRoomActivity.this)
                            .load(R.drawable.host_seat)
                            .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.host_seat))
                            .into(btnSeatMC);
                    if (isMC != null) {
                        isMC.removeEventListener(getIsMCRoomListener);
                    }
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
     * Follows the current singer's total score: updates that user in the online list and the
     * header label, adding the duet partner's name when there is one, and queues the change for
     * the "+N" animation. From 1200 to 1500 it queues 300; no change queues nothing.
     */
    private class GetTotalGiftScoreUserListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                if (dataSnapshot.getValue() != null) {
                    userKaraoke.totalScore = (Long) dataSnapshot.getValue();
                    int i = arrUserOnline.indexOf(userKaraoke);
                    arrUserOnline.set(i, userKaraoke);
                    userOnlineAdapter.setData(arrUserOnline);
                    if (songKaraoke != null && songKaraoke.owner2 != null && songKaraoke.owner2.name != null) {
                        tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore) + " - " + songKaraoke.owner2.name);
                    } else {
                        tvTotalGift.setText(Utils.prettyCount(userKaraoke.totalScore));
                    }
                    long increaseGift = Math.abs(userKaraoke.totalScore - lastTotalGift);
                    if (increaseGift > 0) {
                        arrValueIncreaseGift.add(increaseGift);
                    }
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

}
