/*
 * Builds the player screen in initActivity, then either reattaches to playback that has already
 * started or requests the recording, and updatePlayerView fills the header and attaches database
 * listeners for comments, likes, gifts, owner images and counters. Comment and like lists load in
 * pages of limitPage through one-shot value listeners keyed by the oldest item shown; each page
 * then attaches child listeners that put newer entries at the top. Listeners are kept in fields or
 * in arrQuery so clearListener can detach them before the screen finishes. Streamed playback
 * through StreamPlayer watches the recording's process status, over the SDK or a server-sent-event
 * stream, and hands off to normal playback once the status reads MIXED.
 */
package zalroria.zalrirex.app.view.player;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;
import co.zalrirex.stream.StreamPlayer;
import co.zalrirex.stream.StreamResponse;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.goka.kenburnsview.KenBurnsView;
import com.google.android.exoplayerofikara.ui.SimpleExoPlayerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.here.oksse.OkSse;
import com.here.oksse.ServerSentEvent;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import zalroria.zalrirex.app.view.adapter.CommentAdapter;
import zalroria.zalrirex.app.view.adapter.CommentOptionMenuAdapter;
import zalroria.zalrirex.app.view.adapter.GiftRecordingAdapter;
import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.dialog.EffectDialog;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.ShareRecordingDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.player.gift.GiftShopFragment;
import zalroria.zalrirex.app.view.topgift.TopGiftsActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.AudioVideoPlayer;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.request.BlockNickResponse;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.Like;
import zalroria.zalrirex.data.session.response.MenuItem;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.RecordingGift;
import zalroria.zalrirex.data.session.response.RecordingGiftUserNode;
import zalroria.zalrirex.data.session.response.RecordingGiftUserNodeGiftNode;
import zalroria.zalrirex.data.session.response.SendCommentResponse;
import zalroria.zalrirex.data.session.response.SendLikeResponse;
import zalroria.zalrirex.data.session.response.StatusUploadRecording;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.ViewNotification;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Plays the shared current recording and shows its comments, likes, gifts and counters from the
 * Realtime Database. Comments and likes share one ListView, and the adapter type says which one is
 * showing: 0 for comments, 1 for likes. Playback state lives on MainActivity.zalrirexPlayer, so a
 * reopened screen reattaches to a player that is already running.
 */
public class PlayerActivity extends HasFragmentInjectorActivity
        implements AdapterView.OnItemClickListener, PlayerView, AdapterView.OnItemLongClickListener {
    /**
     * Collects each query that had a comment, like or reply listener attached, including the
     * follow-up queries the page listeners create, so clearListener can detach those five listener
     * objects from all of them.
     */
    ArrayList<Query> arrQuery = new ArrayList<Query>();
    /**
     * Flat display list: each top-level comment (type 0) directly followed by its replies (type
     * 1), newest top-level comment first. ListView positions are one higher than indexes here
     * because the header takes position 0.
     */
    public ArrayList<Comment> arrComment = new ArrayList<Comment>();
    /**
     * Sorted by dateTime, newest first, after each page; likes arriving later are put at index 0.
     */
    public ArrayList<Like> usersLike = new ArrayList<Like>();
    /**
     * Cleared for each recording in updatePlayerView.
     */
    public ArrayList<ViewNotification> usersGift = new ArrayList<ViewNotification>();
    /**
     * Owner images for the background slideshow, newest first, rebuilt from scratch on every image
     * snapshot.
     */
    public ArrayList<ImageUser> arrImage = new ArrayList<>();
    DatabaseReference photoRef;
    Query queryRef;
    /**
     * Node holding the current recording's comments; reloadComment and the reply listeners build
     * their queries from it, so updatePlayerView sets it before calling reloadComment.
     */
    DatabaseReference recordingComments;
    DatabaseReference statusRef;
    /**
     * Server-sent-event connection used for the status watch only when MainActivity.firebaseOnline
     * is false; clearListener closes it.
     */
    ServerSentEvent statusSse;
    DatabaseReference likeRef;
    DatabaseReference viewRef;
    DatabaseReference checkLike;
    DatabaseReference commentRef;
    DatabaseReference recordingLike;
    DatabaseReference recordingGift;
    /**
     * Last parsed gift snapshot; rlTopGift opens the top-gifts screen only once this is non-null.
     */
    RecordingGift recordingGiftValue;
    GetAllCommentListener getAllCommentListener;
    GetAllGiftListener getAllGiftListener;
    CheckLikeListener checkLikeListener;
    GetLikeCounterListener getLikeCounterListener;
    GetViewCounterListener getViewCounterListener;
    GetCommentCounterListener getCommentCounterListener;
    GetAllImageListener getAllImageListener;
    GetAllLikeListener getAllLikeListener;
    GetOneCommentFatherListener getOneCommentFatherListener;
    GetOneCommentSonListener getOneCommentSonListener;
    GetOneLikeListener getOneLikeListener;
    GetStatusUploadRecordingListener getStatusUploadRecordingListener;
    /**
     * True while a like page request is outstanding, so the scroll listener doesn't start a second
     * one; the page listener clears it.
     */
    public boolean loadingLike = false;
    /**
     * Child count of the last like page. Only a full page, equal to limitPage, lets scrolling ask
     * for more, because a shorter page means the oldest likes are already listed.
     */
    public long lastLengthOfResultLike = 0;
    public boolean loadingComment = false;
    public long lastLengthOfResultComment = 0;
    /**
     * Page size for comment, like and owner-image queries.
     */
    int limitPage = 10;
    /**
     * Node a new comment is posted under: the recordingId for a top-level comment, or the
     * top-level comment's key for a reply. Always set together with type.
     */
    String idRef;
    /**
     * Comment mode: 0 posts a top-level comment, 1 posts a reply under idRef.
     */
    int type;
    /**
     * Position in arrComment where the next older page is inserted; set to the list size after
     * each page and after a delete.
     */
    int indexLast;
    CommentAdapter commentAdapter;
    /**
     * True while playback controls are hidden. showHideControl flips it, so callers assign it
     * first to pick whether the controls get shown or hidden.
     */
    boolean isControlHide;
    /**
     * Set once the window shrinks by more than dp_200, so the later return below that size can be
     * recognised as the keyboard closing.
     */
    boolean isShowKeyboard;
    Query queryRefComment;
    Query queryRefLike;
    /**
     * Oldest like shown, used as the paging cursor: the next page ends just before its dateTime.
     * Null means the next request starts from the newest like.
     */
    Like likeNode;
    String description;
    GiftShopFragment giftShopFragment;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.submitButton)
    Button submitButton;

    @BindView(R.id.emojiconEditText)
    EditText emojiconEditText;

    @BindView(R.id.tvLike)
    TextView tvLike;

    @BindView(R.id.imgLike)
    ImageView imgLike;

    @BindView(R.id.tvSing)
    TextView tvSing;

    @BindView(R.id.imgMic)
    ImageView imgMic;

    @BindView(R.id.inputBox)
    RelativeLayout inputBox;

    @BindView(R.id.lvCommentAndLike)
    ListView lvCommentAndLike;

    @BindView(R.id.avatarPostComment)
    ImageView avatarPostComment;

    @BindView(R.id.contentView)
    RelativeLayout contentView;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.lnFooterOnline)
    RelativeLayout lnFooterOnline;

    @BindView(R.id.lnComment)
    LinearLayout lnComment;

    @BindView(R.id.lnSing)
    RelativeLayout lnSing;

    @BindView(R.id.lnLike)
    LinearLayout lnLike;

    @BindView(R.id.lnShare)
    LinearLayout lnShare;

    @BindView(R.id.lnMore)
    LinearLayout lnMore;

    @BindView(R.id.lnGift)
    LinearLayout lnGift;

    @BindView(R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;

    /**
     * Report reason picked in the comment report dialog; the radio buttons overwrite it as they
     * are checked.
     */
    String title;
    StatusUploadRecording statusUploadRecording;

    public HeaderViews mHeaderViews;

    @Inject
    PlayerPresenter playerPresenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7) {
            // Request code 7 comes from the owner's message editor opened in
            // HeaderViews.message(). The header text is reloaded from the shared recording
            // whatever the result code, so a cancelled edit just shows the unchanged message.
            mHeaderViews.message.setText(MainActivity.zalrirexPlayer.currentRecording.message);
        }
    }

    @Override
    public void initActivity() {
        try {
            // The presenter gets this view before anything can trigger a request, so its callbacks
            // have a target.
            playerPresenter.setView(this);
            lvCommentAndLike.setOnScrollListener(new CustomScrollListener());
            // Header and footer are added before setAdapter, which older platform versions require
            // for ListView. The header sits at position 0, which is why the item click handlers
            // subtract one.
            View header = getLayoutInflater().inflate(R.layout.header_player, null);
            mHeaderViews = new HeaderViews(header);
            ButterKnife.bind(mHeaderViews, header);
            lvCommentAndLike.addHeaderView(header);
            View footer = getLayoutInflater().inflate(R.layout.footer_information, null);
            lvCommentAndLike.addFooterView(footer);
            commentAdapter = new CommentAdapter(this);
            lvCommentAndLike.setAdapter(commentAdapter);
            lvCommentAndLike.setOnItemClickListener(this);
            lvCommentAndLike.setOnItemLongClickListener(this);

            int mWidth = Utils.getSize(this).x;
            // Makes the player area a square as wide as the screen, e.g. 1080 x 1080 on a display
            // 1080 pixels wide.
            LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams(mWidth, mWidth);
            mHeaderViews.rlPlayer.setLayoutParams(relParams);

            // mutate() gives this view its own drawable state, so the alpha change doesn't affect
            // other views sharing the same background; alpha 0 keeps the toolbar transparent until
            // the list scrolls.
            toolbar.getBackground().mutate().setAlpha(0);

            mHeaderViews.tvCommentTab.setTextColor(ContextCompat.getColor(this, R.color.blue_sky));
            mHeaderViews.tvLikeTab.setTextColor(ContextCompat.getColor(this, R.color.textcolor));
            mHeaderViews.tvViewTab.setTextColor(ContextCompat.getColor(this, R.color.textcolor));

            emojiconEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The text is passed exactly as typed; trimming only happens on the
                    // submitButton path, and sendMessage only treats an exactly empty string as
                    // nothing to send.
                    String editString = emojiconEditText.getText().toString();
                    emojiconEditText.getText().clear();
                    emojiconEditText.setHint("");
                    sendMessage(editString);
                    return true;
                }
            });

            emojiconEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The send button is enabled only while the text holds a non-whitespace
                    // character; three spaces, for instance, leave it disabled.
                    if (emojiconEditText.getText().toString().trim().length() > 0) {
                        submitButton.setTextColor(ContextCompat.getColor(PlayerActivity.this, R.color.blue_sky));
                        submitButton.setEnabled(true);

                    } else {
                        submitButton.setTextColor(ContextCompat.getColor(PlayerActivity.this, R.color.textcolor));
                        submitButton.setEnabled(false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // When the shared player already has a surface from an earlier visit, it is moved into
            // this screen's container right away.
            if (MainActivity.zalrirexPlayer.audioVideoPlayer.isAddSurface) {
                addSurfaceView();
            }
            name.setSelected(true);
            MainActivity.zalrirexPlayer.setContext2(this);
            MainActivity.zalrirexPlayer.audioVideoPlayer.setCustomObjectListener(new AudioVideoPlayer.OnlineListener() {
                @Override
                public void videoPositon(int duration, int position) {
                    PlayerActivity.this.videoPositonOnline(duration, position);
                }

                @Override
                public void onError() {
                    Utils.displayMessage(PlayerActivity.this, R.string.msg_error_online_recording);
                }

                @Override
                public void updateSizeVideo(int widthVideo, int heighVideo) {
                    // Runs only for the first size reported for a video recording, while
                    // widthVideo is still 0. A 720 x 1280 video stores rotate 90 because the width
                    // is not greater than the height; 1280 x 720 stores 0.
                    if (isVideoRecording() && MainActivity.zalrirexPlayer.currentRecording.widthVideo == 0) {
                        Log.e("switchPlayerNormal", "updateSizeVideo");
                        MainActivity.zalrirexPlayer.audioVideoPlayer.setReplay(false);
                        int rotate = widthVideo <= heighVideo ? 90 : 0;
                        MainActivity.zalrirexPlayer.currentRecording.heighVideo = heighVideo;
                        MainActivity.zalrirexPlayer.currentRecording.widthVideo = widthVideo;
                        MainActivity.zalrirexPlayer.currentRecording.rotate = rotate;
                        updateSizeSurfaceViewVideoOnline();
                    }
                }

                @Override
                public void onComplete() {
                    // The recording table in MainActivity is refreshed so its play state matches
                    // this screen.
                    onCompleteOnline();
                    MainActivity.zalrirexPlayer.refreshRecordingTableView();
                }

                @Override
                public void onStart() {
                    // View updates are posted to the main thread, because views may only be
                    // touched there and this callback comes from the player.
                    PlayerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onStartOnline();
                            MainActivity.zalrirexPlayer.refreshRecordingTableView();
                            // A surface is attached here only if it wasn't attached on entry, so
                            // playback that starts after the screen opened still gets a video
                            // view.
                            if (!MainActivity.zalrirexPlayer.audioVideoPlayer.isAddSurface) {
                                Log.e("switchPlayerNormal", "isAddSurface false");
                                addSurfaceView();
                            } else {
                                Log.e("switchPlayerNormal", "isAddSurface true");
                            }
                        }
                    });

                }
            });

            // Listener objects are created once per screen, so the same instances can later be
            // handed to removeEventListener.
            checkLikeListener = new CheckLikeListener();
            getLikeCounterListener = new GetLikeCounterListener();
            getViewCounterListener = new GetViewCounterListener();
            getCommentCounterListener = new GetCommentCounterListener();
            getAllImageListener = new GetAllImageListener();
            getAllCommentListener = new GetAllCommentListener();
            getAllLikeListener = new GetAllLikeListener();
            getOneCommentFatherListener = new GetOneCommentFatherListener();
            getOneCommentSonListener = new GetOneCommentSonListener();
            getOneLikeListener = new GetOneLikeListener();
            getAllGiftListener = new GetAllGiftListener();
            getStatusUploadRecordingListener = new GetStatusUploadRecordingListener();

            // The gift shop fragment is placed in its container now but stays hidden until
            // showGiftShop; commitAllowingStateLoss lets the commit go through even after the
            // activity state has been saved.
            giftShopFragment = new GiftShopFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.rlAddGiftShop, giftShopFragment);
            transaction.commitAllowingStateLoss();
            // onStartOnline sets hideProgress, so true means playback began on an earlier visit
            // and this screen only has to reattach to it.
            if (MainActivity.zalrirexPlayer.audioVideoPlayer.hideProgress) {
                updatePlayerView();
                mHeaderViews.progressBar.setVisibility(View.GONE);
                // Setting isControlHide to true first makes showHideControl show the controls.
                isControlHide = true;
                showHideControl();
                if (MainActivity.zalrirexPlayer.streamPlayer != null) {
                    mHeaderViews.btnPause.setVisibility(View.VISIBLE);
                    mHeaderViews.btnPlay.setVisibility(View.GONE);
                    if (isVideoRecording()) {
                        mHeaderViews.videoContainer.setVisibility(View.GONE);
                        mHeaderViews.myVideo.setVisibility(View.VISIBLE);
                        mHeaderViews.myVideo.setPlayer(MainActivity.zalrirexPlayer.cameraPlayer.getPlayer());
                        MainActivity.zalrirexPlayer.cameraPlayer.play();
                    }
                    // Streamed playback resumes its sync runnable; removeCallbacks runs first so
                    // two copies are never queued at once.
                    isWrite10s = false;
                    syncStreamPlayerHandler.removeCallbacks(syncStreamPlayerRunnable);
                    syncStreamPlayerHandler.postDelayed(syncStreamPlayerRunnable, 100);
                }
            } else {
                // Nothing has started yet, so the recording is requested and the spinner shown;
                // isControlHide false makes showHideControl hide the controls.
                getRecordingForOnline(this, MainActivity.zalrirexPlayer.currentRecording);
                mHeaderViews.progressBar.setVisibility(View.VISIBLE);
                isControlHide = false;
                showHideControl();
            }
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                // heightDiff is the window height taken by system bars and the soft keyboard.
                // Above dp_200 the keyboard counts as open; falling back below that while it was
                // open closes the comment input, so dismissing the keyboard also leaves reply
                // mode.
                int heightDiff = contentView.getRootView().getHeight() - contentView.getHeight();
                // if more than 200 dp, it's probably a keyboard...
                if (heightDiff > (int) getResources().getDimension(R.dimen.dp_200)) {
                    isShowKeyboard = true;
                }
                if (heightDiff < (int) getResources().getDimension(R.dimen.dp_200) && isShowKeyboard) {
                    isShowKeyboard = false;
                    hideCommentLayout();
                }
            });
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }
    private void addSurfaceView() {
        // A view can have only one parent and addView throws if the surface is still attached
        // elsewhere, so it is first detached from whichever screen held it.
        if (MainActivity.zalrirexPlayer.audioVideoPlayer.surfaceView != null) {
            ViewGroup parent = (ViewGroup) MainActivity.zalrirexPlayer.audioVideoPlayer.surfaceView.getParent();
            if (parent != null) {
                parent.removeView(MainActivity.zalrirexPlayer.audioVideoPlayer.surfaceView);
            }
        }
        // The container is emptied so the shared surface ends up as its only child.
        if(mHeaderViews.videoContainer.getChildCount() > 0){
            mHeaderViews.videoContainer.removeAllViews();
        }
        mHeaderViews.videoContainer.addView(MainActivity.zalrirexPlayer.audioVideoPlayer.surfaceView);
    }
    public void showGiftShop() {
        // Only a user with a facebookId can open the shop; anyone else gets the connect dialog.
        if (MainActivity.mainUser.facebookId != null) {
            rlAddGiftShop.setVisibility(View.VISIBLE);
            if (giftShopFragment != null) {
                giftShopFragment.showProgress();
            }
            // The shop's coin value and item list load 500 ms after the shop appears, on the main
            // looper, while its progress indicator shows.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (giftShopFragment != null) {
                        giftShopFragment.setValueXu();
                        giftShopFragment.loadAdapter();
                    }
                }
            }, 500);
        } else {
            new FacebookConnectDialog(this).show();
        }

    }

    public void hideGiftShop() {
        rlAddGiftShop.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
        try{
            // Clicks act only in comment mode (type 0). Position p maps to arrComment[p - 1]; with
            // three comments, positions 1 to 3 map to indexes 0 to 2, and position 4, the footer,
            // fails the size check.
            if (commentAdapter.getType() == 0) {

                if (arrComment.size() > 0) {
                    if (index - 1 < arrComment.size()) {
                        Comment comment = arrComment.get(index - 1);
                        sendComment(comment);
                    }
                }
            }
        }catch (Exception e){
            Utils.handleException(e);
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int index, long id) {
        try{
            // Long press on a comment opens the report dialog. Returning true consumes the event,
            // so the press isn't also treated as a click.
            if (commentAdapter.getType() == 0) {
                if (arrComment.size() > 0) {
                    if (index - 1 < arrComment.size()) {
                        Comment comment = arrComment.get(index - 1);
                        showBlockCommentDialog(comment);
                    }
                }
            }
        }catch (Exception e){
            Utils.handleException(e);
        }

        return true;
    }

    public void updateComment() {
        // Hands the current arrComment to the adapter; called after each change to the comment
        // list.
        commentAdapter.setDataComment(arrComment);
    }

    /**
     * Position callback from the shared player. Any position report means playback is running, so
     * the spinner and play button are hidden; the seek bar takes the raw values, so a drag gives
     * back a position in the units the player reported.
     */
    public void videoPositonOnline(int duration, int position) {
        mHeaderViews.progressBar.setVisibility(View.GONE);
        mHeaderViews.btnPlay.setVisibility(View.GONE);
        mHeaderViews.btnPause.setVisibility(View.VISIBLE);
        String durationString = Utils.convertMilisecond2String(duration);
        String positionString = Utils.convertMilisecond2String(position);
        mHeaderViews.tvCurrentPosition.setText(positionString);
        mHeaderViews.tvDuration.setText(durationString);
        mHeaderViews.seekBar.setProgress(position);
        mHeaderViews.seekBar.setMax(duration);
    }

    /**
     * pauseRecording and playRecording call the same toggle, Utils.playPausePlayer, so what
     * happens depends on the player's current state rather than on which button was pressed.
     */
    void pauseRecording() {
        try {
            Utils.playPausePlayer();
            MainActivity.zalrirexPlayer.refreshRecordingTableView();
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    void playRecording() {
        try {
            Utils.playPausePlayer();
            MainActivity.zalrirexPlayer.refreshRecordingTableView();
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    public void onCompleteOnline() {
        mHeaderViews.seekBar.setProgress(0);
        mHeaderViews.btnPause.setVisibility(View.GONE);
        mHeaderViews.btnPlay.setVisibility(View.VISIBLE);
    }

    public void onStartOnline() {
        // Marks the shared player as started; initActivity reads this on a later visit, and
        // videoUser reads it before toggling controls.
        MainActivity.zalrirexPlayer.audioVideoPlayer.hideProgress = true;
        mHeaderViews.progressBar.setVisibility(View.GONE);
        mHeaderViews.btnPause.setVisibility(View.VISIBLE);
        mHeaderViews.btnPlay.setVisibility(View.GONE);
    }

    /**
     * Replaces streamed playback with normal playback once the mixed file exists: the stream views
     * are cleared, and only when something is still playing is the position saved, the stream
     * runnables stopped and the recording requested again for online play.
     */
    void switchPlayerNormal(String mp4) {
        try {
            // Posted to the main thread because this is called from database and stream callbacks.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHeaderViews.myVideo.setVisibility(View.GONE);
                    mHeaderViews.myVideo.removeAllViews();
                    mHeaderViews.videoContainer.setVisibility(View.VISIBLE);
                    mHeaderViews.videoContainer.removeAllViews();
                    if (Utils.checkPlayerPlaying()) {
                        SharedPreferencesUtils.getSharedPreferencesUtils()
                                .setLastPositionPlayerForSwitch(lastPositionPlayer);
                        removeRunableStream();
                        getRecordingForOnline(PlayerActivity.this, MainActivity.zalrirexPlayer.currentRecording);

                    }
                }
            });

        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    /**
     * Watches recordings/<id>/process for the mix status. With the SDK online a value listener
     * handles it; otherwise the same node is streamed with OkSse from its REST URL, formed by
     * appending .json to the reference's URL string.
     */
    public void getStatusRecording() {
        try {
            statusRef = FirebaseDatabase.getInstance().getReference("zalrirex/recordings")
                    .child(String.valueOf(MainActivity.zalrirexPlayer.currentRecording._id)).child("process");
            if (MainActivity.firebaseOnline) {
                statusRef.addValueEventListener(getStatusUploadRecordingListener);
            } else {
                // create our request
                Request request = new Request.Builder().url(statusRef.toString() + ".json").build();
                statusSse = new OkSse().newServerSentEvent(request, new ServerSentEvent.Listener() {
                    @Override
                    public void onOpen(ServerSentEvent sse, Response response) {
                        // A fresh status object is made on each open; every message then fills
                        // only the fields it carries, so earlier values persist across messages.
                        statusUploadRecording = new StatusUploadRecording();
                    }

                    @Override
                    public void onMessage(ServerSentEvent sse, String id, String event, String message) {
                        try {
                            // Each message is read as JSON holding a data object, and only keys
                            // present in it are copied. A data value that isn't an object makes
                            // getJSONObject throw JSONException, which is recorded and the message
                            // skipped.
                            JSONObject jsonObject = new JSONObject(message);
                            if (jsonObject.has("data")) {
                                if (jsonObject.getJSONObject("data") != null) {
                                    jsonObject = jsonObject.getJSONObject("data");
                                    if (jsonObject.has("dateTime")) {
                                        statusUploadRecording.dateTime = jsonObject.getLong("dateTime");
                                    }
                                    if (jsonObject.has("message")) {
                                        statusUploadRecording.message = jsonObject.getString("message");
                                    }
                                    if (jsonObject.has("status")) {
                                        statusUploadRecording.status = jsonObject.getString("status");
                                    }
                                    if (jsonObject.has("mp4")) {
                                        statusUploadRecording.mp4 = jsonObject.getString("mp4");
                                    }
                                }

                            }
                            // ERROR closes the stream; MIXED switches to normal playback first and
                            // then closes it, so no further status messages are handled.
                            if (statusUploadRecording != null) {
                                if ("ERROR".equals(statusUploadRecording.status)) {
                                    if (sse != null) {
                                        sse.close();
                                    }
                                }
                                if ("MIXED".equals(statusUploadRecording.status)) {
                                    switchPlayerNormal(statusUploadRecording.mp4);
                                    if (sse != null) {
                                        sse.close();
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComment(ServerSentEvent sse, String comment) {

                    }

                    @Override
                    public boolean onRetryTime(ServerSentEvent sse, long milliseconds) {
                        return false;
                    }

                    @Override
                    public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response errorResponse) {
                        // A retry error closes the stream instead of keeping it open.
                        if (sse != null) {
                            sse.close();
                        }
                        return false;
                    }

                    @Override
                    public void onClosed(ServerSentEvent sse) {
                        if (sse != null) {
                            sse.close();
                        }
                    }

                    @Override
                    public Request onPreRetry(ServerSentEvent sse, Request originalRequest) {
                        return null;
                    }
                });
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    /**
     * Starts streamed playback of currentRecording: refreshes the header, starts the status watch,
     * creates a StreamPlayer writing to a new timestamped .raw file, and plays once the server
     * reports READY.
     */
    public void updatePlayerStream() {
        try {
            isControlHide = true;
            showHideControl();
            if (isFinishing()) {
                return;
            }
            if (MainActivity.zalrirexPlayer.currentRecording == null) {
                return;
            }
            updatePlayerView();
            getStatusRecording();
            String localSongPath;
            // The streams folder is emptied after the new file name is chosen but before the
            // player is created, so only files from earlier runs are removed.
            String path = MainActivity.ikarafolder + "streams/" + new Date().getTime() + ".raw";
            Utils.removeAllFileInForder(MainActivity.ikarafolder + "streams/");
            String vocalUrl;
            int delay;

            MainActivity.zalrirexPlayer.currentRecording.newEffects.hashCode = 0L;
            // Duet recordings stream against the local duet song file, others against the song's
            // local file; vocal URL and delay come from the recording in both cases.
            if (MainActivity.zalrirexPlayer.currentRecording.performanceType != null
                    && "DUET".compareTo(MainActivity.zalrirexPlayer.currentRecording.performanceType) == 0) {
                localSongPath = MainActivity.zalrirexPlayer.currentRecording.localDuetSongUrl;
                vocalUrl = MainActivity.zalrirexPlayer.currentRecording.vocalUrl;
                delay = MainActivity.zalrirexPlayer.currentRecording.delay;
            } else {
                localSongPath = MainActivity.zalrirexPlayer.currentRecording.song.localSongUrl;
                vocalUrl = MainActivity.zalrirexPlayer.currentRecording.vocalUrl;
                delay = MainActivity.zalrirexPlayer.currentRecording.delay;
            }
            if (isVideoRecording()) {
                // Video recordings show the myVideo view instead of the surface container, because
                // cameraPlayer plays into myVideo once the stream is READY.
                MainActivity.zalrirexPlayer.streamPlayer = new StreamPlayer(this, path, "VIDEO",
                        MainActivity.zalrirexPlayer.currentRecording.newEffects, localSongPath, vocalUrl,
                        delay);
                mHeaderViews.videoContainer.setVisibility(View.GONE);
                mHeaderViews.myVideo.setVisibility(View.VISIBLE);
            } else {
                MainActivity.zalrirexPlayer.streamPlayer = new StreamPlayer(this, path, "AUDIO",
                        MainActivity.zalrirexPlayer.currentRecording.newEffects, localSongPath, vocalUrl,
                        delay);
            }
            MainActivity.zalrirexPlayer.streamPlayer.setStreamListener(new StreamPlayer.StreamListener() {

                @Override
                public void onUpdateEffectWhenLoadSlow() {
                    if (MainActivity.zalrirexPlayer.streamPlayer != null) {
                        MainActivity.zalrirexPlayer.streamPlayer.changeStream(MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame(),
                                false, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                    }
                }

                @Override
                public void onUpdateBufferSeekbar(long packageBuffer) {
                    PlayerActivity.this.packageBuffer = packageBuffer;
                    // Traced with packageBuffer 441: 441 × 1024 = 451584, divided by 44100 gives
                    // 10 in integer division, then divided by 4 gives 2.
                    miliBuffer = packageBuffer * 1024 / 44100 / 4;
                }

                @Override
                public void onError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            syncStreamPlayerHandler.removeCallbacks(syncStreamPlayerRunnable);
                            MainActivity.zalrirexPlayer.stopMusic();
                            finish();
                        }
                    });
                }

                @Override
                public void onShowUIWhenLoadSlow() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mHeaderViews.progressBar.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onHideUIWhenLoadSlow() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mHeaderViews.progressBar.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onConnectSuccess() {
                    // Once connected, the stream is created from an identifier: the original
                    // recording for a duet, otherwise the song's videoId or its numeric _id
                    // depending on Utils.isYokara().
                    String songUrl;
                    String originalRecording;
                    if ("DUET".equals(MainActivity.zalrirexPlayer.currentRecording.performanceType)) {
                        originalRecording = MainActivity.zalrirexPlayer.currentRecording.originalRecording;
                        songUrl = MainActivity.zalrirexPlayer.currentRecording.song.songUrl;
                    } else {
                        if (Utils.isYokara()) {
                            originalRecording = MainActivity.zalrirexPlayer.currentRecording.song.videoId;
                        } else {
                            originalRecording = String.valueOf(MainActivity.zalrirexPlayer.currentRecording.song._id);
                        }

                        songUrl = MainActivity.zalrirexPlayer.currentRecording.song.songUrl;
                    }
                    MainActivity.zalrirexPlayer.streamPlayer.creatStream(originalRecording,
                            MainActivity.zalrirexPlayer.currentRecording.performanceType, songUrl,
                            MainActivity.zalrirexPlayer.currentRecording.onlineVocalUrl,
                            MainActivity.zalrirexPlayer.currentRecording.key, MainActivity.zalrirexPlayer.currentRecording.bpm,
                            MainActivity.zalrirexPlayer.currentRecording.newEffects);
                }

                @Override
                public void onConnectFail() {

                }

                @Override
                public void onRealVolume(float realVolume) {

                }

                @Override
                public void onStopPlayer() {
                    PlayerActivity.this.runOnUiThread(() -> onCompleteOnline());
                }

                @Override
                public void onStatus(StreamResponse streamResponse) {
                    PlayerActivity.this.runOnUiThread(() -> {
                        if (streamResponse != null) {
                            if (streamResponse.status != null && streamResponse.status.compareTo("READY") == 0) {
                                if (isVideoRecording()) {
                                    MainActivity.zalrirexPlayer.cameraPlayer.playStream(MainActivity.zalrirexPlayer.currentRecording,
                                            path, mHeaderViews.myVideo);
                                } else {
                                    MainActivity.zalrirexPlayer.streamPlayer.playPlayer();
                                }
                                onStartOnline();
                                lastDoNothing = new Date().getTime();
                                syncStreamPlayerHandler.postDelayed(syncStreamPlayerRunnable, 100);
                            }
                        }
                    });
                }
            }, MainActivity.bestServerDomain);
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    /**
     * Rebinds the screen to currentRecording: lists are cleared, database references rebuilt from
     * its _id, listeners attached and the header filled. Each call attaches listeners again;
     * clearListener is what detaches them.
     */
    public void updatePlayerView() {
        try {
            if (isFinishing()) {
                return;
            }
            if (MainActivity.zalrirexPlayer.currentRecording == null) {
                return;
            }
            arrComment.clear();
            recordingComments = FirebaseDatabase.getInstance().getReference("zalrirex/recordingComments")
                    .child(MainActivity.zalrirexPlayer.currentRecording._id + "");
            // The comment cursor is cleared before reloadComment, so the first page starts from
            // the newest comment.
            clearNodeComment();
            reloadComment();
            usersLike.clear();
            recordingLike = FirebaseDatabase.getInstance().getReference("zalrirex/recordingLikes")
                    .child(MainActivity.zalrirexPlayer.currentRecording._id + "");
            usersGift.clear();
            recordingGift = FirebaseDatabase.getInstance().getReference("zalrirex/recordingGifts")
                    .child(MainActivity.zalrirexPlayer.currentRecording._id + "");
            recordingGift.addValueEventListener(getAllGiftListener);
            // The owner's image slideshow loads only for audio recordings, which show it behind
            // the player; the query takes the latest limitPage images by dateTime.
            if (!isVideoRecording() && MainActivity.zalrirexPlayer.currentRecording.owner != null) {
                photoRef = FirebaseDatabase.getInstance().getReference("zalrirex/users")
                        .child(MainActivity.zalrirexPlayer.currentRecording.owner.facebookId + "").child("images");
                queryRef = photoRef.orderByChild("dateTime").limitToLast(limitPage)
                        .endAt("999999999999999");
                queryRef.addValueEventListener(getAllImageListener);
            }

            commentRef = FirebaseDatabase.getInstance().getReference("zalrirex/recordings")
                    .child(MainActivity.zalrirexPlayer.currentRecording._id + "").child("commentCounter");
            likeRef = FirebaseDatabase.getInstance().getReference("zalrirex/recordings")
                    .child(MainActivity.zalrirexPlayer.currentRecording._id + "").child("likeCounter");
            viewRef = FirebaseDatabase.getInstance().getReference("zalrirex/recordings")
                    .child(MainActivity.zalrirexPlayer.currentRecording._id + "").child("viewCounter");
            commentRef.addValueEventListener(getCommentCounterListener);
            likeRef.addValueEventListener(getLikeCounterListener);
            viewRef.addValueEventListener(getViewCounterListener);

            // isLike
            if (MainActivity.mainUser.facebookId != null) {
                // With a facebookId the like list waits for CheckLikeListener, which sets the
                // liked state and then calls reloadLike; without one the like list loads right
                // away.
                checkLike = FirebaseDatabase.getInstance().getReference("zalrirex/recordingLikes")
                        .child(MainActivity.zalrirexPlayer.currentRecording._id + "")
                        .child(MainActivity.mainUser.facebookId);
                checkLike.addValueEventListener(checkLikeListener);
            } else {

                reloadLike();
            }

            if (MainActivity.zalrirexPlayer.currentRecording.song != null) {
                name.setSelected(true);
                name.setText(MainActivity.zalrirexPlayer.currentRecording.song.songName);
            }
            // A non-zero widthVideo means the size is already known from an earlier size callback,
            // so the surface can be sized now.
            if (MainActivity.zalrirexPlayer.currentRecording.widthVideo != 0) {
                updateSizeSurfaceViewVideoOnline();
            }

            // The duet layout is used only for a DUET recording whose second owner exists and has
            // a non-zero type; every other recording gets the single-owner layout.
            if (MainActivity.zalrirexPlayer.currentRecording.performanceType != null
                    && "DUET".compareTo(MainActivity.zalrirexPlayer.currentRecording.performanceType) == 0
                    && MainActivity.zalrirexPlayer.currentRecording.owner2 != null
                    && MainActivity.zalrirexPlayer.currentRecording.owner2.type != 0) {
                if (MainActivity.mainUser.facebookId != null) {
                    if (MainActivity.zalrirexPlayer.currentRecording.owner.facebookId != null
                            && MainActivity.zalrirexPlayer.currentRecording.owner.facebookId
                            .compareTo(MainActivity.mainUser.facebookId) != 0) {
                        mHeaderViews.btnAddFriend1.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHeaderViews.btnAddFriend1.setVisibility(View.VISIBLE);
                }
                mHeaderViews.lnNotDuet.setVisibility(View.GONE);
                mHeaderViews.lnDuet.setVisibility(View.VISIBLE);
                // First owner: FRIEND hides add-friend and shows chat unless the viewer is that
                // owner or the owner has no facebookId; NOTFRIEND shows add-friend labelled follow
                // under the same condition. A viewer without a facebookId sees the button; a null
                // status hides add-friend.
                if (MainActivity.zalrirexPlayer.currentRecording.owner.friendStatus != null) {
                    switch (MainActivity.zalrirexPlayer.currentRecording.owner.friendStatus) {
                        case "FRIEND":
                            mHeaderViews.btnAddFriend1.setVisibility(View.GONE);
                            if (MainActivity.mainUser.facebookId != null) {
                                if (MainActivity.zalrirexPlayer.currentRecording.owner.facebookId != null
                                        && MainActivity.zalrirexPlayer.currentRecording.owner.facebookId
                                        .compareTo(MainActivity.mainUser.facebookId) != 0) {
                                    mHeaderViews.btnChat1.setVisibility(View.VISIBLE);
                                } else {
                                    if (MainActivity.mainUser.facebookId == null) {
                                        mHeaderViews.btnChat1.setVisibility(View.VISIBLE);
                                    } else {
                                        mHeaderViews.btnChat1.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                mHeaderViews.btnChat1.setVisibility(View.VISIBLE);
                            }

                            break;
                        case "NOTFRIEND":
                            if (MainActivity.mainUser.facebookId != null) {
                                if (MainActivity.zalrirexPlayer.currentRecording.owner.facebookId != null
                                        && MainActivity.zalrirexPlayer.currentRecording.owner.facebookId
                                        .compareTo(MainActivity.mainUser.facebookId) != 0) {
                                    mHeaderViews.btnAddFriend1.setVisibility(View.VISIBLE);
                                } else {
                                    if (MainActivity.mainUser.facebookId == null) {
                                        mHeaderViews.btnAddFriend1.setVisibility(View.VISIBLE);
                                    } else {
                                        mHeaderViews.btnAddFriend1.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                mHeaderViews.btnAddFriend1.setVisibility(View.VISIBLE);
                            }
                            mHeaderViews.btnAddFriend1.setText(getResources().getString(R.string.player_button_follow));
                            break;
                        default:
                            break;
                    }
                } else {
                    mHeaderViews.btnAddFriend1.setVisibility(View.GONE);
                    mHeaderViews.btnAddFriend1.setText(getResources().getString(R.string.player_button_follow));
                }
                // The same rules applied to the second owner with btnAddFriend2 and btnChat2.
                if (MainActivity.zalrirexPlayer.currentRecording.owner2.friendStatus != null) {
                    switch (MainActivity.zalrirexPlayer.currentRecording.owner2.friendStatus) {
                        case "FRIEND":
                            mHeaderViews.btnAddFriend2.setVisibility(View.GONE);
                            if (MainActivity.mainUser.facebookId != null) {
                                if (MainActivity.zalrirexPlayer.currentRecording.owner2.facebookId != null
                                        && MainActivity.zalrirexPlayer.currentRecording.owner2.facebookId
                                        .compareTo(MainActivity.mainUser.facebookId) != 0) {
                                    mHeaderViews.btnChat2.setVisibility(View.VISIBLE);
                                } else {
                                    if (MainActivity.mainUser.facebookId == null) {
                                        mHeaderViews.btnChat2.setVisibility(View.VISIBLE);
                                    } else {
                                        mHeaderViews.btnChat2.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                mHeaderViews.btnChat2.setVisibility(View.VISIBLE);
                            }

                            break;
                        case "NOTFRIEND":
                            if (MainActivity.mainUser.facebookId != null) {
                                if (MainActivity.zalrirexPlayer.currentRecording.owner2.facebookId != null
                                        && MainActivity.zalrirexPlayer.currentRecording.owner2.facebookId
                                        .compareTo(MainActivity.mainUser.facebookId) != 0) {
                                    mHeaderViews.btnAddFriend2.setVisibility(View.VISIBLE);
                                } else {
                                    if (MainActivity.mainUser.facebookId == null) {
                                        mHeaderViews.btnAddFriend2.setVisibility(View.VISIBLE);
                                    } else {
                                        mHeaderViews.btnAddFriend2.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                mHeaderViews.btnAddFriend2.setVisibility(View.VISIBLE);
                            }
                            mHeaderViews.btnAddFriend2.setText(getResources().getString(R.string.player_button_follow));
                            break;
                        default:
                            break;
                    }
                } else {
                    mHeaderViews.btnAddFriend2.setVisibility(View.GONE);
                    mHeaderViews.btnAddFriend2.setText(getResources().getString(R.string.player_button_follow));
                }
            } else {
                // Solo layout: friendStatus is consulted only when both ids are known and differ.
                // A viewer without a facebookId sees add-friend, and an owner viewing their own
                // recording doesn't.
                mHeaderViews.lnNotDuet.setVisibility(View.VISIBLE);
                mHeaderViews.lnDuet.setVisibility(View.GONE);
                // add friend
                if (MainActivity.zalrirexPlayer.currentRecording.owner != null
                        && MainActivity.zalrirexPlayer.currentRecording.owner.facebookId != null
                        && MainActivity.mainUser.facebookId != null
                        && MainActivity.zalrirexPlayer.currentRecording.owner.facebookId
                        .compareTo(MainActivity.mainUser.facebookId) != 0) {
                    // String.valueOf turns a null status into the text null, which falls to the
                    // default branch instead of throwing in the switch.
                    switch (String.valueOf(MainActivity.zalrirexPlayer.currentRecording.owner.friendStatus)) {
                        case "FRIEND":
                            mHeaderViews.btnAddFriend.setVisibility(View.GONE);
                            mHeaderViews.btnChat.setVisibility(View.VISIBLE);
                            break;
                        case "NOTFRIEND":
                            mHeaderViews.btnAddFriend.setVisibility(View.VISIBLE);
                            mHeaderViews.btnAddFriend.setText(getResources().getString(R.string.player_button_follow));
                            break;
                        default:
                            break;
                    }
                } else if (MainActivity.mainUser.facebookId == null) {
                    mHeaderViews.btnAddFriend.setVisibility(View.VISIBLE);
                } else {
                    mHeaderViews.btnAddFriend.setVisibility(View.GONE);
                }
            }

            mHeaderViews.tvTime.setText(Utils.createTimeAgo(MainActivity.zalrirexPlayer.currentRecording.recordingTime));
            mHeaderViews.tvDevice.setText(MainActivity.zalrirexPlayer.currentRecording.deviceName);

            GlideApp.with(getApplicationContext()).load(R.drawable.karaoke)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mHeaderViews.imgUseKaraoke);
            GlideApp.with(getApplicationContext()).load(R.drawable.edit_effect_studio)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mHeaderViews.imgUseStudio);
            GlideApp.with(getApplicationContext()).load(R.drawable.live)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mHeaderViews.imgUseLive);
            GlideApp.with(getApplicationContext()).load(R.drawable.edit_effect_denoise)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mHeaderViews.imgUseDenoise);
            GlideApp.with(getApplicationContext()).load(R.drawable.edit_effect_autotune)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mHeaderViews.imgUseAutotune);
            GlideApp.with(getApplicationContext()).load(R.drawable.voicechanger)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mHeaderViews.imgUseVoiceChange);
            GlideApp.with(getApplicationContext()).load(R.drawable.edit_effect_superbass)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mHeaderViews.imgUseSuperBass);
            GlideApp.with(getApplicationContext()).load(R.drawable.edit_effect_bolero)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mHeaderViews.imgUseBolero);
            GlideApp.with(getApplicationContext()).load(R.drawable.edit_effect_remix)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mHeaderViews.imgUseRemix);

            // Each effect icon is shown when its key is in the recording's effects map. This
            // method only ever makes icons visible, so otherwise they keep the visibility the
            // layout or an earlier call gave them.
            if (onOffEffect("AUTOTUNE") > 0) {
                mHeaderViews.imgUseAutotune.setVisibility(View.VISIBLE);
            }
            if (onOffEffect("DENOISE") > 0) {
                mHeaderViews.imgUseDenoise.setVisibility(View.VISIBLE);
            }
            if (onOffEffect("KARAOKE") > 0) {
                mHeaderViews.imgUseKaraoke.setVisibility(View.VISIBLE);
            }
            if (onOffEffect("STUDIO") > 0) {
                mHeaderViews.imgUseStudio.setVisibility(View.VISIBLE);
            }
            if (onOffEffect("LIVE") > 0) {
                mHeaderViews.imgUseLive.setVisibility(View.VISIBLE);
            }
            if (onOffEffect("VOICECHANGER") > 0) {
                mHeaderViews.imgUseVoiceChange.setVisibility(View.VISIBLE);
            }
            if (onOffEffect("SUPERBASS") > 0) {
                mHeaderViews.imgUseSuperBass.setVisibility(View.VISIBLE);
            }
            if (onOffEffect("BOLERO") > 0) {
                mHeaderViews.imgUseBolero.setVisibility(View.VISIBLE);
            }
            if (onOffEffect("REMIX") > 0) {
                mHeaderViews.imgUseRemix.setVisibility(View.VISIBLE);
            }
            // Counts stored on the recording show at once; the counter listeners replace them with
            // live values when they fire.
            mHeaderViews.tvLikeTab.setText(MainActivity.zalrirexPlayer.currentRecording.noLike + "");
            mHeaderViews.tvCommentTab.setText(MainActivity.zalrirexPlayer.currentRecording.noComment + "");
            mHeaderViews.tvViewTab.setText(MainActivity.zalrirexPlayer.currentRecording.viewCounter + "");

            // A null or whitespace-only message falls back to the default text.
            if (MainActivity.zalrirexPlayer.currentRecording.message == null
                    || MainActivity.zalrirexPlayer.currentRecording.message.trim().equals("")) {
                mHeaderViews.message.setText(getResources().getString(R.string.msg_info_message_recording_default));
            } else {
                mHeaderViews.message.setText(MainActivity.zalrirexPlayer.currentRecording.message);
            }

            mHeaderViews.tvCurrentPosition.setText(getResources().getString(R.string.common_default_current_position));
            mHeaderViews.tvDuration.setText(getResources().getString(R.string.common_default_current_position));

            if (MainActivity.zalrirexPlayer.currentRecording.owner != null
                    && MainActivity.zalrirexPlayer.currentRecording.owner.profileImageLink != null) {
                GlideApp.with(getApplicationContext()).load(MainActivity.zalrirexPlayer.currentRecording.owner.profileImageLink)
                        .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(mHeaderViews.avatar);

                GlideApp.with(getApplicationContext()).load(MainActivity.zalrirexPlayer.currentRecording.owner.profileImageLink)
                        .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(mHeaderViews.avatar1);
            } else {
                GlideApp.with(getApplicationContext()).load(R.drawable.facebook_user)
                        .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(mHeaderViews.avatar);
                GlideApp.with(getApplicationContext()).load(R.drawable.facebook_user)
                        .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(mHeaderViews.avatar1);
            }

            if (MainActivity.zalrirexPlayer.currentRecording.owner != null) {
                mHeaderViews.singerName.setText(MainActivity.zalrirexPlayer.currentRecording.owner.name);
                mHeaderViews.singerName1.setText(MainActivity.zalrirexPlayer.currentRecording.owner.name);
                mHeaderViews.tvLocation.setText(MainActivity.zalrirexPlayer.currentRecording.owner.location);
                // Level badge colour comes from levelColor; a value Color.parseColor can't read
                // lands in the catch, which uses blue and skips the width fix. Name width is
                // capped so name plus badge fit dp_140: with dp_140 = 420 px, name 350 and badge
                // 100, 450 > 420, so the name gets 320.
                if (MainActivity.zalrirexPlayer.currentRecording.owner.level != null) {
                    mHeaderViews.levelUser.setVisibility(View.VISIBLE);
                    mHeaderViews.levelUser.setText("Lv" + MainActivity.zalrirexPlayer.currentRecording.owner.level);
                    try {
                        mHeaderViews.levelUser.setBackgroundColor(
                                Color.parseColor(MainActivity.zalrirexPlayer.currentRecording.owner.levelColor));
                        mHeaderViews.singerName.measure(0, 0);
                        mHeaderViews.levelUser.measure(0, 0);
                        if (mHeaderViews.singerName.getMeasuredWidth()
                                + mHeaderViews.levelUser.getMeasuredWidth() > (int) getResources().getDimension(
                                R.dimen.dp_140)) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderViews.singerName.getLayoutParams();
                            params.width = (int) getResources().getDimension(R.dimen.dp_140)
                                    - mHeaderViews.levelUser.getMeasuredWidth();
                            mHeaderViews.singerName.setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderViews.singerName.getLayoutParams();
                            params.width = mHeaderViews.singerName.getMeasuredWidth();
                            mHeaderViews.singerName.setLayoutParams(params);
                        }
                    } catch (Exception ex) {
                        mHeaderViews.levelUser.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_sky));
                    }
                } else {
                    mHeaderViews.levelUser.setVisibility(View.GONE);
                }
                if (MainActivity.zalrirexPlayer.currentRecording.owner.frameUrl != null) {
                    GlideApp.with(getApplicationContext()).load(MainActivity.zalrirexPlayer.currentRecording.owner.frameUrl)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(mHeaderViews.frameAvatar);
                    GlideApp.with(getApplicationContext())
                            .load(MainActivity.zalrirexPlayer.currentRecording.owner.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(mHeaderViews.frameAvatar1);
                }
            }
            // ASK4DUET and DUET both switch the sing button to the duet label and mic icon.
            if ("ASK4DUET".equals(MainActivity.zalrirexPlayer.currentRecording.performanceType)
                    || "DUET".equals(MainActivity.zalrirexPlayer.currentRecording.performanceType)) {
                tvSing.setText(getString(R.string.common_duet));
                imgMic.setBackgroundResource(R.drawable.icn_mic_duet);
            }
            if (MainActivity.zalrirexPlayer.currentRecording.owner2 != null) {
                if (MainActivity.zalrirexPlayer.currentRecording.owner2.profileImageLink != null) {
                    GlideApp.with(getApplicationContext())
                            .load(MainActivity.zalrirexPlayer.currentRecording.owner2.profileImageLink)
                            .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                            .into(mHeaderViews.avatar2);
                } else {
                    GlideApp.with(getApplicationContext()).load(R.drawable.facebook_user)
                            .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                            .into(mHeaderViews.avatar2);
                }
                if (MainActivity.zalrirexPlayer.currentRecording.owner2.frameUrl != null) {
                    GlideApp.with(getApplicationContext())
                            .load(MainActivity.zalrirexPlayer.currentRecording.owner2.frameUrl)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(mHeaderViews.frameAvatar2);
                }
                mHeaderViews.singerName2.setText(MainActivity.zalrirexPlayer.currentRecording.owner2.name);
            }
            // video
            if (isVideoRecording()) {
                mHeaderViews.videoContainer.setVisibility(View.VISIBLE);
                mHeaderViews.lnVideo.setVisibility(View.VISIBLE);
                mHeaderViews.rlAudio.setVisibility(View.GONE);
            } else {
                mHeaderViews.rlAudio.setVisibility(View.VISIBLE);
                mHeaderViews.videoContainer.setVisibility(View.GONE);
                mHeaderViews.lnVideo.setVisibility(View.GONE);
                // Audio recordings show a blurred copy of the owner's photo behind the player, or
                // a default cover when there is none; BlurTransformation(25, 3) blurs with radius
                // 25 after downsampling by 3.
                if (MainActivity.zalrirexPlayer.currentRecording.owner.profileImageLink != null) {
                    GlideApp.with(getApplicationContext())
                            .load(MainActivity.zalrirexPlayer.currentRecording.owner.profileImageLink)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                            .into(mHeaderViews.fadeImage);
                } else {
                    GlideApp.with(getApplicationContext()).load(R.drawable.feed_default_cover)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                            .into(mHeaderViews.fadeImage);
                }

            }

            // custom seekbar
            mHeaderViews.seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                // Seeks only when the drag ends. Video streams seek cameraPlayer to the bar value
                // and the stream to a derived value: 10000 gives round(10000 × 44.1) = 441000, × 4
                // = 1764000, / 4096 = 430 in long division, + 30 = 460. Audio streams take the bar
                // value directly; without a stream player both audioVideoPlayer seeks get it.
                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    if (MainActivity.zalrirexPlayer.streamPlayer != null) {
                        isWrite10s = false;
                        if (isVideoRecording()) {
                            int pos = seekBar.getProgress();
                            MainActivity.zalrirexPlayer.cameraPlayer.seekTo(pos);
                            int milisecondPos = (int) (30 + (Math.round(pos * 44.1) * 4) / 4096);
                            MainActivity.zalrirexPlayer.streamPlayer.seekTo(milisecondPos);
                        } else {
                            MainActivity.zalrirexPlayer.streamPlayer.seekTo(seekBar.getProgress());
                        }
                    } else {
                        MainActivity.zalrirexPlayer.audioVideoPlayer.seekTo(seekBar.getProgress());
                        MainActivity.zalrirexPlayer.audioVideoPlayer.seekToMp4(seekBar.getProgress());
                    }
                }
            });
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    /**
     * Returns 1 when the key is in the recording's effects map and -1 otherwise; any exception,
     * such as a missing newEffects, also gives -1.
     */
    int onOffEffect(String key) {
        try {
            if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.containsKey(key)) {
                return 1;
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * Shows the slideshow with the loaded images fitted inside the view.
     */
    private void initializeKenBurnsView() {
        try {
            mHeaderViews.kenBurnsView.setVisibility(View.VISIBLE);
            mHeaderViews.kenBurnsView.loadStrings(arrImage);
            mHeaderViews.kenBurnsView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    public void updateSizeSurfaceViewVideoOnline() {
        try {
            if (isVideoRecording()) {
                // Height is the screen width, and the width keeps the video's aspect, centred by a
                // left margin. Screen width 1080 with a 720 × 1280 video gives 1080 × 720 / 1280 =
                // 607 px wide and a margin of (1080 − 607) / 2 = 236. A heighVideo of 0 throws
                // ArithmeticException, which goes to Utils.handleException.
                int maxHeight = Utils.getSize(this).x;
                int res = maxHeight * MainActivity.zalrirexPlayer.currentRecording.widthVideo
                        / MainActivity.zalrirexPlayer.currentRecording.heighVideo;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(res, maxHeight);
                params.setMargins((Utils.getSize(this).x - res) / 2, 0, 0, 0);
                mHeaderViews.videoContainer.setLayoutParams(params);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(res, maxHeight);
                MainActivity.zalrirexPlayer.audioVideoPlayer.surfaceView.setLayoutParams(params2);
                MainActivity.zalrirexPlayer.audioVideoPlayer.setMaxHeight(maxHeight);
                MainActivity.zalrirexPlayer.audioVideoPlayer.surfaceView.getHolder()
                        .setFixedSize(Utils.getSize(this).x, Utils.getSize(this).y);
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Hides the keyboard, then sends through the presenter: type 0 as a top-level comment with no
     * parent, type 1 as a reply under idRef. Empty text only closes the input. Nothing is added to
     * arrComment here; the child listeners insert the comment once it reaches the database.
     */
    private void sendMessage(String editString) {
        try {
            KeyboardUtils.hideKeyboard(this, emojiconEditText);
            if (editString.compareTo("") == 0) {
                hideCommentLayout();
                return;
            }
            Comment pushComment = new Comment(editString, MainActivity.mainUser.facebookId, MainActivity.mainUser.name,
                    MainActivity.mainUser.profileImageLink, idRef);

            if (type == 0) {
                pushComment.type = 0;
                playerPresenter.sendComment(this, editString, null, MainActivity.zalrirexPlayer.currentRecording.recordingId);

            } else {
                pushComment.type = 1;
                playerPresenter.sendComment(this, editString, idRef, MainActivity.zalrirexPlayer.currentRecording.recordingId);
            }
        } catch (Exception e) {
            // Any exception while building or sending shows the not-sent message.
            Utils.displayMessage(this, getString(R.string.msg_error_not_send_message));
            Utils.handleException(e);
        }

    }

    /**
     * title starts as the first option's text and each radio button overwrites it when checked.
     * For the Other option the typed text is read again on confirm, since it may change after the
     * button was checked. The description joins the author's id, name, text, key and parent key,
     * and is reported as COMMENT against the recording.
     */
    private void showBlockCommentDialog(final Comment comment) {
        View formView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_report_comment_dialog, null);
        final DialogPlus dialog = DialogPlus.newDialog(PlayerActivity.this).setContentHolder(new ViewHolder(formView))
                .create();
        final EditText edtOther = formView.findViewById(R.id.edtOther);
        RadioButton rdtOne = formView.findViewById(R.id.rdtOne);
        rdtOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                title = rdtOne.getText().toString();
            }
        });
        title = rdtOne.getText().toString();
        RadioButton rdtTwo = formView.findViewById(R.id.rdtTwo);
        rdtTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                title = rdtTwo.getText().toString();
            }
        });
        RadioButton rdtThird = formView.findViewById(R.id.rdtThird);
        rdtThird.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                title = rdtThird.getText().toString();
            }
        });
        RadioButton rdtOther = formView.findViewById(R.id.rdtOther);
        rdtOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                title = rdtOther.getText().toString();
                edtOther.setVisibility(View.VISIBLE);
                title = title + ": " + edtOther.getText().toString();
            } else {
                edtOther.setVisibility(View.GONE);
            }
        });
        Button yesButton = formView.findViewById(R.id.yesButton);
        yesButton.setOnClickListener(view -> {
            if (rdtOther.isChecked()) {
                title = rdtOther.getText().toString() + ": " + edtOther.getText().toString();
            }
            description = comment.userId + " " + comment.userName + " " + comment.message + " " + "idFirebase: "
                    + comment.idFirebase + " parentCommentId: " + comment.parentCommentId;
            basePresenter.reportIssue(PlayerActivity.this, "COMMENT", title, description,
                    MainActivity.zalrirexPlayer.currentRecording.recordingId);
            dialog.dismiss();
        });
        Button noButton = formView.findViewById(R.id.noButton);
        noButton.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Menu for a comment the viewer wrote or that sits on the viewer's own recording; the item id
     * picks the action, and the dialog closes after any choice.
     */
    private void showOptionCommentDialog(final Comment commentPush) {
        final Dialog dialog = new Dialog(PlayerActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.popup_menu, null);
        ListView listView = layout.findViewById(R.id.menuListView);
        listView.setAdapter(new CommentOptionMenuAdapter(PlayerActivity.this));
        dialog.setContentView(layout);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            switch ((int) id) {
                case MenuItem.RELY_COMMENT : {
                    showCommentLayout();
                    emojiconEditText.setHint(String.format(ResUtils.getString(this, R.string.player_comment_reply), commentPush.userName));
                    // Replies always attach to a top-level comment: a top-level comment gives its
                    // own key, a reply gives its parent's key, so threads stay one level deep.
                    if (commentPush.type == 0) {
                        idRef = commentPush.idFirebase;
                    } else {
                        idRef = commentPush.parentCommentId;
                    }
                    type = 1;
                    break;
                }
                case MenuItem.DEL_COMMENT : {
                    StandardDialog standardDialog = new StandardDialog(PlayerActivity.this, String.format(getString(R.string.msg_info_delete_comment), commentPush.userName));
                    // Deletion and banning run only after the user confirms in the StandardDialog.
                    standardDialog.setConfirmClickListener(() -> {
                        playerPresenter.removeComment(PlayerActivity.this, commentPush, MainActivity.zalrirexPlayer.currentRecording._id);
                    });
                    break;
                }
                case MenuItem.BANNED_USER : {
                    StandardDialog standardDialog = new StandardDialog(PlayerActivity.this, String.format(getString(R.string.msg_info_banned_user), commentPush.userName));
                    standardDialog.setConfirmClickListener(() -> {
                        playerPresenter.blockNick(PlayerActivity.this, commentPush);
                    });
                    break;
                }
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void removeCommentSuccess(Comment commentPush) {
        // Removes the comment and then each reply whose parentCommentId is its key. For [A, a1,
        // a2, B], deleting A leaves [a1, a2, B]; a1 is removed at i = 0, i steps back, a2 now at 0
        // is removed, and B stays.
        arrComment.remove(commentPush);
        for (int i = 0; i < arrComment.size(); i++) {
            Comment comment = arrComment.get(i);
            if (comment.parentCommentId != null && comment.parentCommentId.equals(commentPush.idFirebase)) {
                arrComment.remove(comment);
                // stay on this index, the next item moved into it
                i--;
            }
        }
        // indexLast follows the shorter list, so the next page still lands at the end.
        indexLast = arrComment.size();
        commentAdapter.notifyDataSetChanged();
        Utils.displayMessage(PlayerActivity.this, R.string.msg_success_delete_comment);
    }

    @Override
    public void sendCommentSuccess(SendCommentResponse response) {
        // A FAILED status shows the server's message; any other status puts the returned count in
        // the comment counter.
        if (response.status.equals("FAILED")) {
            Utils.displayMessage(PlayerActivity.this, response.message);
        } else {
            mHeaderViews.tvCommentTab.setText(String.valueOf(response.commentCounter));
        }
    }

    @Override
    public void sendCommentFailed() {

    }

    @Override
    public void addFriendSuccess(AddFriendResponse response, User user) {
        Utils.addUserForSearchDuet(user);
    }

    private class CustomScrollListener implements AbsListView.OnScrollListener {
        /**
         * Rows from the end at which the next page is requested.
         */
        private int visibleThreshold = 5;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Loads the next page of whichever list is showing when near the end: total 22,
            // visible 8, first 9 gives 22 − 8 = 14 ≤ 9 + 5, so a request goes out if no load is
            // running and the last page was full (10).
            if (commentAdapter != null && commentAdapter.getType() == 1) {
                if (!loadingLike && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
                        && (lastLengthOfResultLike == limitPage)) {
                    reloadLike();
                }
            }

            // comment
            if (commentAdapter != null && commentAdapter.getType() == 0) {
                if (!loadingComment && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
                        && (lastLengthOfResultComment == limitPage)) {
                    reloadComment();
                }
            }
            try {
                // Toolbar fades with scroll: past dp_300 it is opaque. While the header is the
                // first row its alpha is a quarter of the scrolled distance, e.g. top −400 px
                // gives 100 of 255, and it is hidden there while controls are hidden. Once the
                // header scrolls away it is opaque; an empty list lands in the catch.
                if (-lvCommentAndLike.getChildAt(0).getTop() > (int) getResources().getDimension(R.dimen.dp_300)) {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.getBackground().mutate().setAlpha(255);
                } else {
                    if (firstVisibleItem == 0) {
                        if (isControlHide) {
                            toolbar.setVisibility(View.GONE);
                        } else {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        toolbar.getBackground().mutate()
                                .setAlpha(-lvCommentAndLike.getChildAt(0).getTop() / 4);
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                        toolbar.getBackground().mutate().setAlpha(255);
                    }

                }
            } catch (Exception e) {
                Utils.handleException(e);
            }

        }
    }

    /**
     * Swaps the footer bar for the input box and raises the keyboard after a delay.
     */
    private void showCommentLayout() {
        inputBox.setVisibility(View.VISIBLE);
        lnFooterOnline.setVisibility(View.GONE);
        emojiconEditText.requestFocus();
        KeyboardUtils.showDelayedKeyboard(this, emojiconEditText);
    }

    /**
     * Closing the input also resets to top-level mode, so a later comment doesn't go to the last
     * reply target.
     */
    private void hideCommentLayout() {
        inputBox.setVisibility(View.GONE);
        lnFooterOnline.setVisibility(View.VISIBLE);
        try {
            type = 0;
            idRef = MainActivity.zalrirexPlayer.currentRecording.recordingId;
            emojiconEditText.setHint(ResUtils.getString(this, R.string.player_hint_comment_recording));
            emojiconEditText.clearFocus();
            KeyboardUtils.hideKeyboard(this, emojiconEditText);
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    /**
     * Shows the controls when hidden and hides them when shown. When hiding, the toolbar stays
     * visible only if the list has scrolled past dp_300; if the first row can't be read, the catch
     * shows it.
     */
    public void showHideControl() {
        if (isControlHide) {
            toolbar.setVisibility(View.VISIBLE);
            mHeaderViews.rlControl.setVisibility(View.VISIBLE);
            mHeaderViews.seekBar.setVisibility(View.VISIBLE);
            mHeaderViews.tvCurrentPosition.setVisibility(View.VISIBLE);
            mHeaderViews.tvDuration.setVisibility(View.VISIBLE);

            isControlHide = false;
        } else {
            try {
                if (-lvCommentAndLike.getChildAt(0).getTop() < (int) getResources().getDimension(R.dimen.dp_300)) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                toolbar.setVisibility(View.VISIBLE);
            }
            mHeaderViews.rlControl.setVisibility(View.GONE);
            mHeaderViews.seekBar.setVisibility(View.GONE);
            mHeaderViews.tvCurrentPosition.setVisibility(View.GONE);
            mHeaderViews.tvDuration.setVisibility(View.GONE);

            isControlHide = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The comment avatar is reloaded on every resume, so it follows the current mainUser
        // whenever the screen returns.
        hideRlCoverEditText();
    }

    public void hideRlCoverEditText() {
        try {
            if (MainActivity.mainUser.facebookId != null) {
                GlideApp.with(getApplicationContext()).load(MainActivity.mainUser.profileImageLink)
                        .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(avatarPostComment);
            } else {
                GlideApp.with(getApplicationContext()).load(R.drawable.facebook_user)
                        .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(avatarPostComment);
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    @OnClick(R.id.inputBox)
    void inputBox() {
        hideCommentLayout();
    }

    @OnClick(R.id.submitButton)
    void submitButton() {
        // Trims, clears the field and hint, then sends; text that trims to empty only closes the
        // input.
        String editString = emojiconEditText.getText().toString().trim();
        emojiconEditText.getText().clear();
        emojiconEditText.setHint("");
        sendMessage(editString);
    }

    @OnClick(R.id.lnComment)
    void lnComment() {
        try {
            // Posting requires a facebookId; otherwise the connect dialog opens.
            if (MainActivity.mainUser.facebookId != null) {
                sendCommentFather();
            } else {
                new FacebookConnectDialog(this).show();
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @OnClick(R.id.lnSing)
    void lnSing() {
        // Starts the sing flow for the recording type, then closes the player: DUET fetches the
        // original recording for getRecordingSuccess; ASK4DUET opens the duet screen with this
        // recording; others open ChooseTypeRecordingActivity when the language holds a fixed
        // marker, else pass the serialized recording to another package's main activity, or its
        // store page if it isn't installed.
        try {
            if ("DUET".equals(MainActivity.zalrirexPlayer.currentRecording.performanceType)) {
                playerPresenter.getRecording(this, MainActivity.zalrirexPlayer.currentRecording.originalRecording);
            } else if ("ASK4DUET".equals(MainActivity.zalrirexPlayer.currentRecording.performanceType)) {
                Intent intent = new Intent(this, AskDuetActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("recording", GsonUtils.serialize(MainActivity.zalrirexPlayer.currentRecording));
                intent.putExtras(mBundle);
                startActivity(intent);
            } else {
                if (MainActivity.zalrirexPlayer.currentRecording.language != null
                        && MainActivity.zalrirexPlayer.currentRecording.language.toLowerCase().contains("en.yokara")) {
                    Intent intent = new Intent(this, ChooseTypeRecordingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("song", MainActivity.zalrirexPlayer.currentRecording.song);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    String pkg = "co.zalrirex.v2";
                    if (Utils.isAppInstalled(this, pkg)) {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        ComponentName componentName = new ComponentName("co.zalrirex.v2",
                                "zalroria.zalrirex.app.view.main.MainActivity");
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                GsonUtils.serialize(MainActivity.zalrirexPlayer.currentRecording));
                        sendIntent.putExtra(Intent.EXTRA_TITLE, "solo");
                        sendIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        sendIntent.setComponent(componentName);
                        startActivity(sendIntent);
                    } else {
                        Utils.linkToMarket(this, "market://details?id=co.zalrirex.v2");
                    }
                }

            }
            finish();
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    @OnClick({R.id.backButton, R.id.backButtonTutorial})
    void btnBackToolbar() {
        hideCommentLayout();
        clearListener();
        MainActivity.zalrirexPlayer.refreshRecordingTableView();
        finish();
    }

    @OnClick(R.id.lnLike)
    void lnLike() {
        excecuteLike();
    }

    @OnClick(R.id.lnShare)
    void lnShare() {
        try {
            new ShareRecordingDialog(this, MainActivity.zalrirexPlayer.currentRecording).show();
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @OnClick(R.id.lnMore)
    void lnMore() {
        showDialogRecording(PlayerActivity.this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick(R.id.lnGift)
    void lnGift() {
        // Gifting needs a signed-in viewer, and a recording whose owner has no facebookId is
        // refused with an error message. A null recording or owner skips that check and the shop
        // opens.
        if (MainActivity.mainUser.facebookId == null) {
            new FacebookConnectDialog(this).show();
            return;
        }
        if(MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.currentRecording.owner != null){
            if(MainActivity.zalrirexPlayer.currentRecording.owner.facebookId == null){
                Utils.displayMessage(this, R.string.msg_error_send_gift_but_user_no_login);
                return;
            }
        }
        showGiftShop();
    }

    /**
     * Switches to top-level comment mode aimed at the recording and opens the input.
     */
    public void sendCommentFather() {
        try {
            type = 0;
            idRef = MainActivity.zalrirexPlayer.currentRecording.recordingId;
            showCommentLayout();
            emojiconEditText.setHint(getString(R.string.player_hint_comment_recording));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public void getRecordingSuccess(GetRecordingResponse response) {
        // Answer to the DUET branch of lnSing: opens the duet screen with the fetched original
        // recording. A null response is ignored.
        if (response == null) {
            return;
        }
        Recording recording = response.recording;
        Intent intent = new Intent(PlayerActivity.this, AskDuetActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("recording", GsonUtils.serialize(recording));
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    public void blockNickSuccess(BlockNickResponse response, Comment comment) {
        // Shows the server message; on OK, a User built from the comment's author is added to the
        // stored blocked list unless an equal entry is there, and the whole list is saved back
        // serialized. The comment listeners skip blocked ids through
        // Utils.checkUserIdInBlockUserArray.
        if (response != null) {
            Utils.displayMessage(PlayerActivity.this, response.message);
            if (response.status.compareTo("OK") == 0) {
                User user = new User();
                user.facebookId = comment.userId;
                user.profileImageLink = comment.userProfile;
                user.name = comment.userName;
                ArrayList<User> users = SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers();
                if (users.contains(user) == false) {
                    users.add(user);
                }
                SharedPreferencesUtils.getSharedPreferencesUtils().setBlockedUsers(GsonUtils.serialize(users));
            }
        }
    }

    public void excecuteLike() {
        try {
            // A like is one-way here: an already liked recording does nothing, a viewer without a
            // facebookId gets the connect dialog, and otherwise the recording is marked liked and
            // the icon turned red before the presenter sends it, so a second tap does nothing.
            if (MainActivity.mainUser.facebookId == null || MainActivity.zalrirexPlayer.currentRecording.isLiked) {
                if (!MainActivity.zalrirexPlayer.currentRecording.isLiked) {
                    // ask the user to connect facebook
                    new FacebookConnectDialog(this).show();
                }
            } else {
                MainActivity.zalrirexPlayer.currentRecording.isLiked = true;
                imgLike.setBackgroundResource(R.drawable.player_like_red);
                playerPresenter.sendLike(this, MainActivity.zalrirexPlayer.currentRecording.recordingId);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void sendLikeFailed() {
    }

    @Override
    public void sendLikeSuccess(SendLikeResponse response) {
        try {
            // The like count shown comes from the server's reply.
            mHeaderViews.tvLikeTab.setText(response.likeCounter + "");
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    /**
     * Click on a comment: its author or the recording owner gets the options menu; any other
     * signed-in viewer goes into reply mode aimed at the top-level comment; without a facebookId
     * the connect dialog opens.
     */
    public void sendComment(Comment comment) {
        // delete comment
        if (MainActivity.mainUser.facebookId != null
                && MainActivity.mainUser.facebookId.compareTo(comment.userId) == 0) {
            showOptionCommentDialog(comment);
            return;
        }
        if (MainActivity.mainUser.facebookId != null
                && MainActivity.mainUser.facebookId.compareTo(MainActivity.zalrirexPlayer.currentRecording.owner.facebookId) == 0) {
            showOptionCommentDialog(comment);
            return;
        }
        // other comment
        if (MainActivity.mainUser.facebookId != null
                && MainActivity.mainUser.facebookId.compareTo(MainActivity.zalrirexPlayer.currentRecording.owner.facebookId) != 0) {
            emojiconEditText.setHint(String.format(ResUtils.getString(this, R.string.player_comment_reply), comment.userName));
            if (comment.type == 0) {
                idRef = comment.idFirebase;
            } else {
                idRef = comment.parentCommentId;
            }
            type = 1;
            showCommentLayout();

        } else {
            // ask the user to connect facebook
            new FacebookConnectDialog(this).show();
        }

    }

    public void clearNodeView() {

    }

    public void clearNodeLike() {
        likeNode = null;
    }

    public void clearNodeComment() {
        commentNode = null;
    }

    /**
     * Oldest top-level comment shown, the paging cursor for comments; null means the next request
     * starts from the newest.
     */
    Comment commentNode;

    /**
     * Detaches the paging and child listeners from every query in arrQuery, then the like, view
     * and comment counter listeners, the gift, image and status listeners, and closes the status
     * stream.
     */
    public void clearListener() {
        for (Query ref : arrQuery) {
            ref.removeEventListener(getAllCommentListener);
            ref.removeEventListener(getAllLikeListener);
            ref.removeEventListener(getOneLikeListener);
            ref.removeEventListener(getOneCommentFatherListener);
            ref.removeEventListener(getOneCommentSonListener);
        }
        // The list is emptied so a later updatePlayerView starts a fresh set of queries.
        arrQuery.clear();
        if (likeRef != null) {
            likeRef.removeEventListener(getLikeCounterListener);
        }
        if (viewRef != null) {
            viewRef.removeEventListener(getViewCounterListener);
        }
        if (commentRef != null) {
            commentRef.removeEventListener(getCommentCounterListener);
        }
        if (recordingGift != null) {
            recordingGift.removeEventListener(getAllGiftListener);
        }
        if (queryRef != null) {
            queryRef.removeEventListener(getAllImageListener);
        }
        if (statusRef != null) {
            statusRef.removeEventListener(getStatusUploadRecordingListener);
        }
        if (statusSse != null) {
            statusSse.close();
        }
    }

    /**
     * Requests one page of limitPage top-level comments ordered by dateTime: the newest when
     * commentNode is null, otherwise those up to one below the cursor's dateTime, e.g. a cursor at
     * 1000 gives endAt(999). The query goes into the field for the page listener and into arrQuery
     * for clearListener.
     */
    public void reloadComment() {
        loadingComment = true;
        if (commentNode == null) {
            queryRefComment = recordingComments.orderByChild("dateTime")
                    .limitToLast(limitPage)
                    .endAt("999999999999999");
            queryRefComment.addValueEventListener(getAllCommentListener);
        } else {
            queryRefComment = recordingComments.orderByChild("dateTime")
                    .limitToLast(limitPage)
                    .endAt(commentNode.dateTime - 1);
            queryRefComment.addValueEventListener((getAllCommentListener));
        }
        arrQuery.add(queryRefComment);
    }

    /**
     * Same paging as reloadComment, applied to likes with likeNode as the cursor.
     */
    public void reloadLike() {
        loadingLike = true;
        if (likeNode == null) {
            queryRefLike = recordingLike.orderByChild("dateTime")
                    .limitToLast(limitPage)
                    .endAt("999999999999999");
            queryRefLike.addValueEventListener(getAllLikeListener);
        } else {
            queryRefLike = recordingLike.orderByChild("dateTime")
                    .limitToLast(limitPage)
                    .endAt(likeNode.dateTime - 1);
            queryRefLike.addValueEventListener(getAllLikeListener);
        }
        arrQuery.add(queryRefLike);
    }

    @Override
    public int getLayoutId() {
        return (R.layout.activity_player);
    }

    /*
     * LIKE LISTENER
     */
    private class GetAllLikeListener implements ValueEventListener {
        /**
         * Handles one like page: each child key becomes the like's userId and http profile links
         * become https. A first page, with no cursor, goes in front; older pages are appended;
         * then all likes are sorted by dateTime, newest first.
         */
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Like like = postSnapshot.getValue(Like.class);
                    if (like != null) {
                        like.userId = postSnapshot.getKey();
                        if (like.userProfile != null) {
                            like.userProfile = like.userProfile.replace("http://", "https://");
                        }
                        if (likeNode != null) {
                            usersLike.add(like);
                        } else {
                            usersLike.add(0, like);
                        }

                    }

                }
                // After sorting, the last entry is the oldest like and becomes the next cursor; a
                // page shorter than limitPage clears it, since nothing older remains.
                lastLengthOfResultLike = dataSnapshot.getChildrenCount();
                loadingLike = false;
                Collections.sort(usersLike, Collections.reverseOrder(
                        (Like lhs, Like rhs) -> Float.valueOf(lhs.dateTime).compareTo(Float.valueOf(rhs.dateTime))));
                if (usersLike.size() != 0) {
                    likeNode = usersLike.get(usersLike.size() - 1);
                }
                if (lastLengthOfResultLike < limitPage) {
                    likeNode = null;
                }
                if (commentAdapter.getType() == 1) {
                    commentAdapter.setDataLike(usersLike);
                }
                // The page listener removes itself after one snapshot, and a child listener on the
                // single latest like takes over; it first reports the current newest like and then
                // each new one.
                queryRefLike.removeEventListener(this);
                Query queryRefLike2 = recordingLike.orderByChild("dateTime").limitToLast(1)
                        .endAt("999999999999999");
                queryRefLike2.addChildEventListener(getOneLikeListener);
                arrQuery.add(queryRefLike2);

            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

        @Override
        public void onCancelled(DatabaseError e) {
            Utils.displayMessage(PlayerActivity.this, e.getMessage());
        }
    }

    private class GetOneLikeListener implements ChildEventListener {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            // New likes go to the top unless an equal entry is already listed, which keeps the
            // newest like from appearing twice when this listener first fires.
            try {
                Like value = dataSnapshot.getValue(Like.class);
                if (value == null) {
                    return;
                }
                value.userId = dataSnapshot.getKey();
                if (value.userProfile != null) {
                    value.userProfile = value.userProfile.replace("http://", "https://");
                }
                if (usersLike.indexOf(value) < 0) {
                    usersLike.add(0, value);
                }

                if (commentAdapter.getType() == 1) {
                    commentAdapter.setDataLike(usersLike);
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    }

    /*
     * COMMENT LISTENER
     */
    private class GetAllCommentListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Handles one comment page, read oldest to newest. Top-level comments get type 0 and
            // their key; replies under childs get type 1, the parent's key and a link to the
            // parent. Authors on the block list are left out of the list.
            try {
                Comment pushComment;
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    pushComment = postSnapshot.getValue(Comment.class);
                    if (pushComment != null) {
                        pushComment.type = 0;
                        pushComment.idFirebase = postSnapshot.getKey();
                        if (pushComment.userProfile != null) {
                            pushComment.userProfile = pushComment.userProfile.replace("http://", "https://");
                        }
                        // A profile value that isn't a full URL is treated as a relative path and
                        // prefixed with the fixed site address.
                        if (!URLUtil.isValidUrl(pushComment.userProfile)) {
                            pushComment.userProfile = "https://www.karaoke-app.example/" + pushComment.userProfile;
                        }
                        if (!Utils.checkUserIdInBlockUserArray(pushComment.userId)) {
                            if (pushComment.childs != null && pushComment.childs.size() > 0) {
                                pushComment.numberOfChild = pushComment.childs.size();
                                ArrayList<Comment> arrCommentSon = new ArrayList<Comment>();
                                for (DataSnapshot commentSonSnapshot : postSnapshot.child("childs").getChildren()) {
                                    Comment commentSon = commentSonSnapshot.getValue(Comment.class);
                                    if (commentSon != null) {
                                        commentSon.type = 1;
                                        commentSon.parentCommentId = postSnapshot.getKey();
                                        commentSon.commentFather = pushComment;
                                        commentSon.idFirebase = commentSonSnapshot.getKey();
                                        if (commentSon.userProfile != null) {
                                            commentSon.userProfile = commentSon.userProfile.replace("http://", "https://");
                                        }
                                        if (arrCommentSon.indexOf(commentSon) < 0) {
                                            arrCommentSon.add(commentSon);
                                        }

                                    }
                                }
                                // On a first page every insert is at 0: for A with replies c1, c2,
                                // the reversed list [c2, c1] inserted at 0 yields [c1, c2], then A
                                // at 0 yields [A, c1, c2], and a newer B later goes in front of A.
                                // Older pages insert the same way at indexLast, so each page lands
                                // after what is already shown.
                                Collections.reverse(arrCommentSon);
                                for (Comment temp : arrCommentSon) {
                                    if (commentNode != null) {
                                        arrComment.add(indexLast, temp);
                                    } else {
                                        arrComment.add(0, temp);
                                    }

                                }

                            }
                            if (arrComment.indexOf(pushComment) < 0) {
                                if (commentNode != null) {
                                    arrComment.add(indexLast, pushComment);

                                } else {
                                    arrComment.add(0, pushComment);
                                }

                            }

                        }
                        // Each top-level comment in the page gets a child listener on its latest
                        // reply, even when its author is blocked, so new replies are picked up.
                        Query queryRefComment = recordingComments.child(postSnapshot.getKey()).child("childs")
                                .orderByChild("dateTime").limitToLast(1).endAt(
                                        "999999999999999");
                        queryRefComment.addChildEventListener(getOneCommentSonListener);
                        arrQuery.add(queryRefComment);
                    }

                }
                lastLengthOfResultComment = dataSnapshot.getChildrenCount();

                // The cursor is the top-level comment of the last row, because the last row may be
                // a reply.
                if (arrComment != null && arrComment.size() != 0) {
                    Comment comment = arrComment.get(arrComment.size() - 1);
                    if (comment.type == 0) {
                        commentNode = comment;
                    } else {
                        commentNode = comment.commentFather;
                    }
                    indexLast = arrComment.size();
                }
                if (lastLengthOfResultComment < limitPage) {
                    commentNode = null;
                }
                loadingComment = false;
                updateComment();
                // queryRefComment here is the field set by reloadComment, since the loop's local
                // of the same name is out of scope. After this one-shot listener is removed, a
                // child listener on the latest top-level comment handles new comments.
                queryRefComment.removeEventListener(this);
                Query queryRefComment = recordingComments.orderByChild("dateTime").limitToLast(1)
                        .endAt("999999999999999");
                queryRefComment.addChildEventListener(getOneCommentFatherListener);
                arrQuery.add(queryRefComment);
            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

        @Override
        public void onCancelled(DatabaseError e) {
            Utils.displayMessage(PlayerActivity.this, e.getMessage());
        }
    }

    private class GetOneCommentFatherListener implements ChildEventListener {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            // New top-level comment: normalised like page entries, given its own latest-reply
            // listener, and put at the top unless blocked or already listed. The indexOf check
            // covers the first callback, which reports the newest comment the page already holds.
            try {
                Comment value = dataSnapshot.getValue(Comment.class);
                if (value == null) {
                    return;
                }
                value.type = 0;
                value.idFirebase = dataSnapshot.getKey();
                if (value.userProfile != null) {
                    value.userProfile = value.userProfile.replace("http://", "https://");
                }
                if (!URLUtil.isValidUrl(value.userProfile)) {
                    value.userProfile = "https://www.karaoke-app.example/" + value.userProfile;
                }
                Query queryRefComment = recordingComments.child(value.idFirebase).child("childs")
                        .orderByChild("dateTime").limitToLast(1).endAt(
                                "999999999999999");
                queryRefComment.addChildEventListener(getOneCommentSonListener);
                arrQuery.add(queryRefComment);
                if (!Utils.checkUserIdInBlockUserArray(value.userId)) {
                    if (arrComment.indexOf(value) < 0) {
                        arrComment.add(0, value);
                    }
                }
                updateComment();
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    }

    private class GetOneCommentSonListener implements ChildEventListener {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            // New reply: its parent is found by matching parentCommentId against each row's key,
            // the last match winning. With no parent in the list, the input is just closed.
            try {
                Comment value = dataSnapshot.getValue(Comment.class);
                if (value == null) {
                    return;
                }
                value.type = 1;
                value.idFirebase = dataSnapshot.getKey();
                if (value.userProfile != null) {
                    value.userProfile = value.userProfile.replace("http://", "https://");
                    if (!URLUtil.isValidUrl(value.userProfile)) {
                        value.userProfile = "https://www.karaoke-app.example/" + value.userProfile;
                    }
                }
                int indexCommentFather = -1;
                for (int i = 0; i < arrComment.size(); i++) {
                    Comment comment = arrComment.get(i);
                    if (value.parentCommentId != null && value.parentCommentId.compareTo(comment.idFirebase) == 0) {
                        indexCommentFather = i;
                        value.commentFather = comment;
                    }
                }
                if (indexCommentFather < 0) {
                    hideCommentLayout();
                    return;
                }
                // Insert position follows the parent's reply count: a first reply goes right after
                // the parent; otherwise the count rises and the reply follows the existing ones,
                // e.g. parent at 4 with replies at 5 and 6: count 3, insert at 4 + 3 = 7. Listed
                // replies are skipped, and the input closes after an insert.
                if (arrComment.get(indexCommentFather).numberOfChild == 0) {
                    arrComment.get(indexCommentFather).numberOfChild++;
                    if (!Utils.checkUserIdInBlockUserArray(value.userId)) {
                        if (arrComment.indexOf(value) < 0) {
                            arrComment.add(indexCommentFather + 1, value);
                        }
                    }
                    updateComment();
                    hideCommentLayout();
                } else if (arrComment.get(indexCommentFather).numberOfChild > 0 && arrComment.indexOf(value) < 0) {
                    arrComment.get(indexCommentFather).numberOfChild++;
                    if (!Utils.checkUserIdInBlockUserArray(value.userId)) {
                        if (arrComment.indexOf(value) < 0) {
                            arrComment.add(indexCommentFather + arrComment.get(indexCommentFather).numberOfChild,
                                    value);
                        }
                    }
                    updateComment();
                    hideCommentLayout();
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    }


    private class GetLikeCounterListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                // A missing value shows 0, and the absolute value is displayed, so a stored -3
                // reads 3.
                Long post = dataSnapshot.getValue(Long.class);
                if (post == null) {
                    post = (long) 0;
                }
                mHeaderViews.tvLikeTab.setText(String.valueOf(Math.abs(post)));
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onCancelled(DatabaseError e) {

        }
    }

    private class GetViewCounterListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                // Same null-to-0 and absolute-value handling as the like counter.
                Long post = dataSnapshot.getValue(Long.class);
                if (post == null) {
                    post = (long) 0;
                }
                mHeaderViews.tvViewTab.setText(String.valueOf(Math.abs(post)));
            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

        @Override
        public void onCancelled(DatabaseError e) {

        }
    }

    private class GetCommentCounterListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                // Same null-to-0 and absolute-value handling as the like counter.
                Long post = dataSnapshot.getValue(Long.class);
                if (post == null) {
                    post = (long) 0;
                }
                mHeaderViews.tvCommentTab.setText(String.valueOf(Math.abs(post)));
            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

        @Override
        public void onCancelled(DatabaseError e) {

        }
    }

    private class GetAllImageListener implements ValueEventListener {

        @Override
        public void onCancelled(DatabaseError e) {

        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Rebuilds arrImage and the recording's images list on each snapshot. Images arrive
            // oldest first and go to index 0, so arrImage is newest first, while
            // currentRecording.images keeps arrival order.
            try {
                ImageUser imageUser;
                if (MainActivity.zalrirexPlayer.currentRecording != null) {
                    MainActivity.zalrirexPlayer.currentRecording.images = new ArrayList<>();
                }
                arrImage.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    imageUser = postSnapshot.getValue(ImageUser.class);
                    if (imageUser != null) {
                        arrImage.add(0, imageUser);
                        if (MainActivity.zalrirexPlayer.currentRecording != null) {
                            MainActivity.zalrirexPlayer.currentRecording.images.add(imageUser.imageUrl);
                        }
                    }
                }
                // The slideshow starts only when at least one image was read.
                if (arrImage != null && arrImage.size() > 0) {
                    initializeKenBurnsView();
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

    }

    private class CheckLikeListener implements ValueEventListener {

        @Override
        public void onCancelled(DatabaseError e) {
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Reads whether recordingLikes/<id>/<viewer> exists to set the liked state and both
            // like icons, then removes itself and starts the like list from the newest entry.
            try {
                if (dataSnapshot.getValue() == null) {
                    mHeaderViews.btnLike.setBackgroundResource(R.drawable.player_like_white);
                    imgLike.setBackgroundResource(R.drawable.player_like_white);
                    MainActivity.zalrirexPlayer.currentRecording.isLiked = false;
                } else {
                    MainActivity.zalrirexPlayer.currentRecording.isLiked = true;
                    mHeaderViews.btnLike.setBackgroundResource(R.drawable.player_like_red);
                    imgLike.setBackgroundResource(R.drawable.player_like_red);
                }
                checkLike.removeEventListener(checkLikeListener);
                clearNodeLike();
                reloadLike();
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // Back closes the gift shop first, then the comment input, and only then detaches
            // listeners and closes the screen.
            if (rlAddGiftShop.getVisibility() == View.VISIBLE) {
                rlAddGiftShop.setVisibility(View.GONE);
            } else if (inputBox.getVisibility() == View.VISIBLE) {
                hideCommentLayout();
            } else {
                clearListener();
                MainActivity.zalrirexPlayer.refreshRecordingTableView();
                finish();
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    private class GetStatusUploadRecordingListener implements ValueEventListener {

        @Override
        public void onCancelled(DatabaseError e) {

        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                // SDK counterpart of the server-sent-event watch: ERROR stops listening, MIXED
                // switches to normal playback and then stops listening.
                statusUploadRecording = dataSnapshot.getValue(StatusUploadRecording.class);
                if (statusUploadRecording != null) {
                    if ("ERROR".equals(statusUploadRecording.status)) {
                        statusRef.removeEventListener(this);
                    }
                    if ("MIXED".equals(statusUploadRecording.status)) {
                        switchPlayerNormal(statusUploadRecording.mp4);
                        statusRef.removeEventListener(this);
                    }
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

    }

    private class GetAllGiftListener implements ValueEventListener {

        @Override
        public void onCancelled(DatabaseError e) {
            Utils.displayMessage(PlayerActivity.this, e.getMessage());
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                // Views start in the has-gifts state; a null snapshot or any exception while
                // parsing switches them to the no-gift state.
                mHeaderViews.tvTotalGiftScore.setVisibility(View.VISIBLE);
                mHeaderViews.lvGift.setVisibility(View.VISIBLE);
                mHeaderViews.tvNoGift.setVisibility(View.GONE);
                recordingGiftValue = dataSnapshot.getValue(RecordingGift.class);
                if (recordingGiftValue != null) {
                    recordingGiftValue.users = new ArrayList<>();
                    int i = 0;
                    // Each user node gets its key as userId and its gifts with their keys. Users
                    // are sorted by totalScore, highest first, after each add; users.get(i) still
                    // finds the node just added, because i equals its append position before that
                    // sort runs.
                    for (DataSnapshot postSnapshot : dataSnapshot.child("users").getChildren()) {
                        RecordingGiftUserNode giftUserNode = postSnapshot.getValue(RecordingGiftUserNode.class);
                        if (giftUserNode != null) {
                            giftUserNode.userId = postSnapshot.getKey();
                            recordingGiftValue.users.add(giftUserNode);
                            recordingGiftValue.users.get(i).gifts = new ArrayList<>();
                            for (DataSnapshot giftNode : postSnapshot.child("gifts").getChildren()) {
                                RecordingGiftUserNodeGiftNode pushGift = giftNode.getValue(RecordingGiftUserNodeGiftNode.class);
                                if (pushGift != null) {
                                    pushGift.giftId = giftNode.getKey();
                                    recordingGiftValue.users.get(i).gifts.add(pushGift);
                                }
                            }
                            Collections.sort(recordingGiftValue.users,
                                    (l, r) -> r.totalScore.compareTo(l.totalScore));
                            i++;
                        }
                    }

                    // A new adapter and horizontal layout manager are set on every gift snapshot.
                    GiftRecordingAdapter adapter = new GiftRecordingAdapter(PlayerActivity.this, recordingGiftValue);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                            PlayerActivity.this);
                    mLayoutManager
                            .setOrientation(LinearLayoutManager.HORIZONTAL);
                    mHeaderViews.lvGift.setAdapter(adapter);
                    mHeaderViews.lvGift.setLayoutManager(mLayoutManager);
                    mHeaderViews.tvTotalGiftScore.setText(recordingGiftValue.totalScore + "");
                } else {
                    mHeaderViews.tvTotalGiftScore.setVisibility(View.GONE);
                    mHeaderViews.lvGift.setVisibility(View.GONE);
                    mHeaderViews.tvNoGift.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                mHeaderViews.tvTotalGiftScore.setVisibility(View.GONE);
                mHeaderViews.lvGift.setVisibility(View.GONE);
                mHeaderViews.tvNoGift.setVisibility(View.VISIBLE);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

        }

    }

    /**
     * Views inside the list header, bound from the inflated header view, plus the header's click
     * handlers; the handlers act on the shared currentRecording.
     */
    public class HeaderViews {
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;

        @BindView(R.id.tvCurrentPosition)
        public TextView tvCurrentPosition;

        @BindView(R.id.tvDuration)
        public TextView tvDuration;

        @BindView(R.id.singerName)
        TextView singerName;

        @BindView(R.id.singerName1)
        TextView singerName1;

        @BindView(R.id.singerName2)
        TextView singerName2;

        @BindView(R.id.avatar)
        ImageView avatar;

        @BindView(R.id.avatar1)
        ImageView avatar1;

        @BindView(R.id.avatar2)
        ImageView avatar2;

        @BindView(R.id.rlPlayer)
        RelativeLayout rlPlayer;

        @BindView(R.id.fadeImage)
        ImageView fadeImage;

        @BindView(R.id.kenBurnsView)
        KenBurnsView kenBurnsView;

        @BindView(R.id.btnLike)
        Button btnLike;

        @BindView(R.id.imgLikeTab)
        ImageView imgLikeTab;

        @BindView(R.id.imgCommentTab)
        ImageView imgCommentTab;

        @BindView(R.id.imgViewTab)
        ImageView imgViewTab;

        @BindView(R.id.tvLikeTab)
        TextView tvLikeTab;

        @BindView(R.id.tvCommentTab)
        TextView tvCommentTab;

        @BindView(R.id.tvViewTab)
        TextView tvViewTab;

        @BindView(R.id.lnCommentTab)
        RelativeLayout lnCommentTab;

        @BindView(R.id.lnLikeTab)
        RelativeLayout lnLikeTab;

        @BindView(R.id.btnAddFriend)
        Button btnAddFriend;

        @BindView(R.id.btnAddFriend1)
        Button btnAddFriend1;

        @BindView(R.id.btnAddFriend2)
        Button btnAddFriend2;

        @BindView(R.id.btnChat)
        Button btnChat;

        @BindView(R.id.btnChat1)
        Button btnChat1;

        @BindView(R.id.btnChat2)
        Button btnChat2;

        @BindView(R.id.btnPlay)
        Button btnPlay;

        @BindView(R.id.btnPause)
        Button btnPause;

        @BindView(R.id.seekBar)
        public DiscreteSeekBar seekBar;

        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.tvDevice)
        TextView tvDevice;

        @BindView(R.id.tvLocation)
        TextView tvLocation;

        @BindView(R.id.imgUseAutotune)
        ImageView imgUseAutotune;

        @BindView(R.id.imgUseDenoise)
        ImageView imgUseDenoise;

        @BindView(R.id.imgUseKaraoke)
        ImageView imgUseKaraoke;

        @BindView(R.id.imgUseStudio)
        ImageView imgUseStudio;

        @BindView(R.id.imgUseLive)
        ImageView imgUseLive;

        @BindView(R.id.imgUseVoiceChange)
        ImageView imgUseVoiceChange;

        @BindView(R.id.imgUseSuperBass)
        ImageView imgUseSuperBass;

        @BindView(R.id.imgUseBolero)
        ImageView imgUseBolero;

        @BindView(R.id.imgUseRemix)
        ImageView imgUseRemix;

        @BindView(R.id.frameAvatar)
        ImageView frameAvatar;

        @BindView(R.id.frameAvatar1)
        ImageView frameAvatar1;

        @BindView(R.id.frameAvatar2)
        ImageView frameAvatar2;

        @BindView(R.id.rlControl)
        RelativeLayout rlControl;

        @BindView(R.id.lvGift)
        RecyclerView lvGift;

        @BindView(R.id.tvNoGift)
        TextView tvNoGift;

        @BindView(R.id.rlTopGift)
        RelativeLayout rlTopGift;

        @BindView(R.id.lnVideo)
        LinearLayout lnVideo;

        @BindView(R.id.rlAudio)
        RelativeLayout rlAudio;

        @BindView(R.id.videoContainer)
        RelativeLayout videoContainer;

        @BindView(R.id.myVideo)
        SimpleExoPlayerView myVideo;

        @BindView(R.id.levelUser)
        TextView levelUser;

        @BindView(R.id.lnNameAndLevel)
        LinearLayout lnNameAndLevel;

        @BindView(R.id.lnDuet)
        LinearLayout lnDuet;

        @BindView(R.id.lnNotDuet)
        LinearLayout lnNotDuet;

        @BindView(com.mukesh.R.id.message)
        TextView message;

        @BindView(R.id.tvTotalGiftScore)
        TextView tvTotalGiftScore;

        @OnClick({R.id.rlTopGift, R.id.lvGift, R.id.tvNoGift, R.id.tvTotalGiftScore})
        void rlTopGift() {
            try {
                // Nothing opens until a gift snapshot has been parsed.
                if (recordingGiftValue != null) {
                    Intent intent = new Intent(PlayerActivity.this, TopGiftsActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("recordingGift", GsonUtils.serialize(recordingGiftValue));
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @OnClick(R.id.lnEffect)
        void lnEffect() {
            try {
                if (MainActivity.zalrirexPlayer.currentRecording != null) {
                    new EffectDialog(PlayerActivity.this, MainActivity.zalrirexPlayer.currentRecording.newEffects).show();
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @OnClick(R.id.message)
        void message() {
            try {
                // Only the recording owner can edit the message; the editor answers through
                // onActivityResult with request code 7.
                hideCommentLayout();
                if (MainActivity.mainUser.facebookId != null) {
                    if (MainActivity.zalrirexPlayer.currentRecording.owner != null && MainActivity.zalrirexPlayer.currentRecording.owner.facebookId != null) {
                        if (MainActivity.mainUser.facebookId.compareTo(MainActivity.zalrirexPlayer.currentRecording.owner.facebookId) == 0) {
                            Intent intent = new Intent(PlayerActivity.this, EnterMessageRecordingActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 7);
                        }
                    }
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @OnClick({R.id.videoUser, R.id.videoContainer, R.id.myVideo})
        void videoUser() {
            // check video hide or show controller
            try {
                // Taps on the video toggle the controls only after playback has started.
                if (MainActivity.zalrirexPlayer.audioVideoPlayer.hideProgress) {
                    hideCommentLayout();
                    showHideControl();
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

        @OnClick({R.id.infoOther, R.id.infoOwner})
        void infoOther() {
            hideCommentLayout();
        }

        @OnClick({R.id.btnAddFriend, R.id.btnAddFriend1})
        void btnAddFriend1() {
            try {
                if (MainActivity.mainUser.facebookId != null) {
                    try {
                        // Only a NOTFRIEND owner gets a request; the buttons switch to chat at
                        // once without waiting for the reply, in both the solo and duet layouts. A
                        // null friendStatus throws, and the inner catch records it.
                        if (MainActivity.zalrirexPlayer.currentRecording.owner.friendStatus.compareTo("NOTFRIEND") == 0) {
                            playerPresenter.addFriend(PlayerActivity.this, MainActivity.mainUser.facebookId,
                                    MainActivity.mainUser.password, MainActivity.zalrirexPlayer.currentRecording.owner.facebookId,
                                    MainActivity.zalrirexPlayer.currentRecording.owner);
                            MainActivity.zalrirexPlayer.currentRecording.owner.friendStatus = "FRIEND";
                            mHeaderViews.btnAddFriend1.setVisibility(View.GONE);
                            mHeaderViews.btnChat1.setVisibility(View.VISIBLE);
                            mHeaderViews.btnAddFriend.setVisibility(View.GONE);
                            mHeaderViews.btnChat.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                } else {
                    // ask the user to connect facebook
                    new FacebookConnectDialog(PlayerActivity.this).show();
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @OnClick({R.id.btnAddFriend2})
        void btnAddFriend2() {
            try {
                if (MainActivity.mainUser.facebookId != null) {
                    try {
                        // Same request flow as btnAddFriend1, applied to the second owner and the
                        // duet buttons only.
                        if (MainActivity.zalrirexPlayer.currentRecording.owner2.friendStatus.compareTo("NOTFRIEND") == 0) {
                            playerPresenter.addFriend(PlayerActivity.this, MainActivity.mainUser.facebookId,
                                    MainActivity.mainUser.password, MainActivity.zalrirexPlayer.currentRecording.owner2.facebookId,
                                    MainActivity.zalrirexPlayer.currentRecording.owner2);
                            MainActivity.zalrirexPlayer.currentRecording.owner2.friendStatus = "FRIEND";
                            mHeaderViews.btnAddFriend2.setVisibility(View.GONE);
                            mHeaderViews.btnChat2.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                } else {
                    // ask the user to connect facebook
                    new FacebookConnectDialog(PlayerActivity.this).show();
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @OnClick({R.id.btnChat, R.id.btnChat1})
        void btnChat1() {
            try {
                if (MainActivity.mainUser.facebookId != null) {
                    // Opens private chat with a User built from the owner's id, name and photo.
                    Intent intent = new Intent(PlayerActivity.this, ChatPrivateAcitivity.class);
                    Bundle bundle = new Bundle();
                    User fbuser = new User();
                    fbuser.facebookId = MainActivity.zalrirexPlayer.currentRecording.owner.facebookId;
                    fbuser.name = MainActivity.zalrirexPlayer.currentRecording.owner.name;
                    fbuser.profileImageLink = MainActivity.zalrirexPlayer.currentRecording.owner.profileImageLink;
                    bundle.putSerializable("user", fbuser);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // ask the user to connect facebook
                    new FacebookConnectDialog(PlayerActivity.this).show();
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @OnClick({R.id.btnChat2})
        void btnChat2() {
            try {
                if (MainActivity.mainUser.facebookId != null) {
                    Intent intent = new Intent(PlayerActivity.this, ChatPrivateAcitivity.class);
                    Bundle bundle = new Bundle();
                    User fbuser = new User();
                    fbuser.facebookId = MainActivity.zalrirexPlayer.currentRecording.owner2.facebookId;
                    fbuser.name = MainActivity.zalrirexPlayer.currentRecording.owner2.name;
                    fbuser.profileImageLink = MainActivity.zalrirexPlayer.currentRecording.owner2.profileImageLink;
                    bundle.putSerializable("user", fbuser);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    new FacebookConnectDialog(PlayerActivity.this).show();
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @OnClick({R.id.avatar, R.id.avatar1})
        void avatar1() {
            try {
                // A missing owner userId is filled from the recording's ownerId before the owner
                // goes to the profile screen; the player closes afterwards.
                if (MainActivity.zalrirexPlayer.currentRecording.owner != null
                        && MainActivity.zalrirexPlayer.currentRecording.owner.userId == null) {
                    MainActivity.zalrirexPlayer.currentRecording.owner.userId = MainActivity.zalrirexPlayer.currentRecording.ownerId;
                }
                Intent intent = new Intent(PlayerActivity.this, UserActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("user", MainActivity.zalrirexPlayer.currentRecording.owner);
                intent.putExtras(mBundle);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

        @OnClick({R.id.avatar2})
        void avatar2() {
            try {
                Intent intent = new Intent(PlayerActivity.this, UserActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("user", MainActivity.zalrirexPlayer.currentRecording.owner2);
                intent.putExtras(mBundle);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

        @OnClick(R.id.lnCommentTab)
        void lnCommentTab() {
            try {
                // The adapter gets the comment list only when it isn't already showing comments.
                mHeaderViews.imgCommentTab.setBackgroundResource(R.drawable.player_comment_red);
                mHeaderViews.imgLikeTab.setBackgroundResource(R.drawable.player_like_gray);
                mHeaderViews.imgViewTab.setBackgroundResource(R.drawable.player_view_gray);

                mHeaderViews.tvCommentTab.setTextColor(ContextCompat.getColor(PlayerActivity.this, R.color.blue_sky));
                mHeaderViews.tvLikeTab.setTextColor(ContextCompat.getColor(PlayerActivity.this, R.color.textcolor));
                mHeaderViews.tvViewTab.setTextColor(ContextCompat.getColor(PlayerActivity.this, R.color.textcolor));
                if (commentAdapter.getType() != 0) {
                    commentAdapter.setDataComment(arrComment);
                }

            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

        @OnClick(R.id.lnLikeTab)
        void lnLikeTab() {
            try {
                // Opening the likes tab also likes the recording when a signed-in viewer hasn't
                // yet.
                if (MainActivity.mainUser.facebookId != null && MainActivity.zalrirexPlayer.currentRecording != null) {
                    if (MainActivity.zalrirexPlayer.currentRecording.isLiked == false) {
                        excecuteLike();
                    }
                }
                mHeaderViews.imgCommentTab.setBackgroundResource(R.drawable.player_comment_gray);
                mHeaderViews.imgLikeTab.setBackgroundResource(R.drawable.player_like_red);
                mHeaderViews.imgViewTab.setBackgroundResource(R.drawable.player_view_gray);

                mHeaderViews.tvCommentTab.setTextColor(ContextCompat.getColor(PlayerActivity.this, R.color.textcolor));
                mHeaderViews.tvLikeTab.setTextColor(ContextCompat.getColor(PlayerActivity.this, R.color.blue_sky));
                mHeaderViews.tvViewTab.setTextColor(ContextCompat.getColor(PlayerActivity.this, R.color.textcolor));
                if (commentAdapter.getType() != 1) {
                    commentAdapter.setDataLike(usersLike);
                }

            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

        @OnClick(R.id.btnPlay)
        void btnPlay() {
            try {
                MainActivity.zalrirexPlayer.refreshRecordingTableView();
                mHeaderViews.btnPause.setVisibility(View.VISIBLE);
                mHeaderViews.btnPlay.setVisibility(View.GONE);
                playRecording();
            } catch (Exception e) {
                Utils.handleException(e);
            }

        }

        @OnClick(R.id.btnPause)
        void btnPause() {
            try {
                MainActivity.zalrirexPlayer.refreshRecordingTableView();
                mHeaderViews.btnPlay.setVisibility(View.VISIBLE);
                mHeaderViews.btnPause.setVisibility(View.GONE);
                pauseRecording();
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        /**
         * Binding here makes the fields usable as soon as the object is built.
         */
        public HeaderViews(View header) {
            ButterKnife.bind(this, header);
        }
    }
}
