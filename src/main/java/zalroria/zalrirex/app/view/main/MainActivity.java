/*
 * Runs the app's main screen, which has three parts: a five-tab strip whose selection swaps a new
 * fragment into the content frame, a draggable panel that plays a song's video above a playlist,
 * and a hidden web view that pairs the phone with a TV page and sends it songs through javascript:
 * URLs. initActivity wires the presenter first, restores or creates mainUser, builds the tabs and
 * then fires presenter requests. Their success callbacks mostly cache results in shared
 * preferences and refresh whichever fragment is currently in the content frame. Much state is
 * public static, including the shared player, the current user, the pending upload item and the
 * headset and Bluetooth flags that two broadcast receivers keep current. For an account with a
 * facebookId, realtime database listeners keep coins, expiry, account type, connection state and
 * the newest view, like, comment and gift in step, and they are detached as a group on logout.
 */
package zalroria.zalrirex.app.view.main;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.facebook.AccessToken;
import com.github.pedrovgs.DraggableListener;
import com.github.pedrovgs.DraggablePanel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.reflect.TypeToken;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
import com.lannelor.ikarateam.audio.parms.LatencyInfo;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.onesignal.OneSignal;
import com.yokara.v2.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.main.AppConfig;
import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.cleanup.CleanUpAcitivty;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.main.chat.ChatHeaderFragment;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderFragment;
import zalroria.zalrirex.app.view.main.song.SongFragment;
import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;
import zalroria.zalrirex.app.view.main.trend.TrendHeaderFragment;
import zalroria.zalrirex.app.view.main.user.MyInfomationFragment;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.search.SearchAcitivity;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingAudioActivity;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingVideoActivity;
import zalroria.zalrirex.common.ZalrirexPlayer;
import zalroria.zalrirex.common.LogService;
import zalroria.zalrirex.common.RateThisApp;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.common.WasabiFileUploader;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.AcademyResponse;
import zalroria.zalrirex.data.session.response.CheckPairingCodeResponse;
import zalroria.zalrirex.data.session.response.CommentNotification;
import zalroria.zalrirex.data.session.response.DisconnectFacebookAccountResponse;
import zalroria.zalrirex.data.session.response.GetAccountInfoResponse;
import zalroria.zalrirex.data.session.response.GetAllFollowingUsersResponse;
import zalroria.zalrirex.data.session.response.GetAndroidLatencyResponse;
import zalroria.zalrirex.data.session.response.GetBackgroundUrlsResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetNewFeedResponse;
import zalroria.zalrirex.data.session.response.GetRickestUsersResponse;
import zalroria.zalrirex.data.session.response.GetTopLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.GiftNotification;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.StatusUploadRecording;
import zalroria.zalrirex.data.session.response.UpdateLocationResponse;
import zalroria.zalrirex.data.session.response.UpdateRecordingResponse;
import zalroria.zalrirex.data.session.response.UploadDownloadRecordingItem;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.VideoYokara;
import zalroria.zalrirex.data.session.response.ViewNotification;
import zalroria.zalrirex.db.ZalrirexContentProvider;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Presenter callbacks declared by MainView arrive here. Fragment refreshes reach only the fragment
 * currently in R.id.content_frame, which is looked up by type on every call, so a tab that is not
 * showing never receives them.
 */
public class MainActivity extends HasFragmentInjectorActivity implements MainView {

    /**
     * Root folder for the app's files on external storage: createForder builds its subfolders,
     * background downloads go into its background folder, and the beat file check reads beat.m4a
     * directly inside it. The path is computed once, when the class loads.
     */
    public final static String ikarafolder = Environment.getExternalStorageDirectory().getPath() + "/com.yokara.v2/";
    /**
     * autoRenew and lastSku are written only in getAccountInfoSuccess and hold the values from the
     * last account-info response.
     */
    public static boolean autoRenew;
    public static String lastSku;
    /**
     * Shared player, created again by every initActivity. Panel, receiver, tab and presenter code
     * dereference it, so it has to exist before any of them runs.
     */
    public static ZalrirexPlayer zalrirexPlayer;
    /**
     * Mirrors the realtime database's own connection flag and is written only by SetStateListener.
     */
    public static boolean firebaseOnline;
    /**
     * The single recording upload in progress. While it is non-null, updateRecording refuses to
     * start another one, and both the processing listener and the upload status polling read it.
     */
    public static UploadDownloadRecordingItem uploadDownloadRecordingItem;
    /**
     * Current account. After initMainUser it is never null, because a default device-only user is
     * built when none is stored. Value listeners and account-info responses change it in place and
     * serialize it back to shared preferences after each change.
     */
    public static User mainUser;
    /**
     * isConnectBluetooth follows the headset profile: registerBuletooth sets it at start, and the
     * bState receiver updates it on connect and disconnect broadcasts.
     */
    public static boolean isConnectBluetooth, isShowStatusActivity;
    /**
     * Replaced by BestServerDomainListener with the value held in the realtime database. The same
     * built-in default is restored whenever that value reads as null.
     */
    public static String bestServerDomain = "data.karaoke-app.example";
    public static AccessToken currentAccessToken;
    /**
     * isPlayYoutube is true only between onPlaying and the next pause, buffer, seek or counted
     * end. valuePlaythough records whether the headset receiver last turned playthrough on.
     * isClickSingContest is a one-shot request that onResume consumes by switching to tab 2.
     * isSendValueFromZalrirex marks that a shared keyword is waiting in keywordFromZalrirex.
     */
    public static boolean isSendValueFromZalrirex, isPlayYoutube, valuePlaythough, isClickSingContest;
    public static String keywordFromZalrirex = "";  // bắn keyword zô search.

    // set default first
    public static int buffersize = 1024, samplerate = 44100;
    /**
     * When set, the next onResume clears it, stops playback and recreates the activity so every
     * view is rebuilt.
     */
    public static boolean isChangeLanguage = false;

    @BindView(R.id.progressUpload)
    ProgressBar progressUpload;

    @BindView(R.id.statusUploadTabBar)
    TextView statusUploadTabBar;

    /**
     * Strip above the tabs that shows upload progress and status text. Tapping it opens the upload
     * screen that matches the current recording.
     */
    @BindView(R.id.rlProgressUpload)
    LinearLayout rlProgressUpload;

    /**
     * onPause and onResume mirror the lifecycle. onPause is set in onPause and cleared in
     * onResume. onResume is set in onResume and cleared in onStop.
     */
    public boolean onPause;
    public boolean onResume;
    /**
     * Millisecond timestamps. lastShowRateApp starts at launch, so the rating prompt waits at
     * least five minutes. lastClickBackButton holds the first press of the double-press exit.
     */
    public long lastShowRateApp = 0;
    public long lastClickBackButton = 0;

    @Inject
    MainPresenter mainPresenter;

    /**
     * Overlay with the video on top and the playlist below. Its size changes drive onResize, which
     * shows or hides the tab strip.
     */
    @BindView(R.id.draggable_panel)
    DraggablePanel draggablePanel;

    @BindView(R.id.lnTabs)
    LinearLayout lnTabs;

    @BindView(R.id.lineTabs)
    View lineTabs;

    /**
     * Hidden web view that talks to the TV page: messages go out as javascript: URLs and come back
     * through MyJSInterface.
     */
    @BindView(R.id.webConnect)
    WebView webConnect;

    /**
     * Container of the web view. btnHideWeb and the connect handler animate it between the
     * top-left corner and the fab position, and the tab listener shows it only on tab 2 while a TV
     * connection is stored.
     */
    @BindView(R.id.rlWeb)
    RelativeLayout rlWeb;

    @BindView(R.id.btnHideWeb)
    Button btnHideWeb;

    @BindView(R.id.fab)
    Button fab;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Red dot on the first tab, taken from that tab's custom view in setupTabLayout.
     * getNewFeedSuccess shows it when a newer recording exists, and selectItem(0) hides it.
     */
    ImageView imgDotRed;

    /**
     * Assigned only when the player initializes without restored state, so it stays null until the
     * first video is opened.
     */
    private YouTubePlayer youtubePlayer;

    /**
     * Bottom fragment of the draggable panel. It is replaced each time a new song opens or
     * setBottomFragment runs.
     */
    PlaylistFragment playlistFragment;

    ProgressDialog barProgressDialog;

    /**
     * Raw text of the pairing dialog, spaces included. Every caller strips the spaces before
     * sending or comparing it.
     */
    String pairingCode = "";

    /**
     * These queries and references are kept so that the same listeners can be removed later. Each
     * one is assigned only when its set method runs, which is why the remove methods check for
     * null.
     */
    Query queryRefComment, queryRefView, queryRefLike, queryRefGift;

    DatabaseReference userTotalIcoinRef, userExpiredDateRef, userAccountTypeRef, connectedRef;

    /**
     * All listener objects are created once in initListener and reused, so each attach and each
     * detach works on the same instance.
     */
    GetOneCommentListener getOneCommentListener;
    GetOneLikeListener getOneLikeListener;
    GetOneGiftListener getOneGiftListener;
    GetOneViewListener getOneViewListener;
    GetTotalIcoinListener getTotalIcoinListener;
    GetExpiredDateListener getExpiredDateListener;
    GetAccountTypeListener getAccountTypeListener;
    SetStateListener stateListener;

    BluetoothAdapter bluetoothAdapter;

    /**
     * Last panel state as a string: onMaximized, onMinimized or onClosed. onBackPressed tests for
     * onMaximized.
     */
    public String statusDraggable;

    /**
     * Song currently loaded in the panel. A repeat request for the same videoId keeps the existing
     * player, and onClosedTo clears this field so the next open rebuilds everything.
     */
    Song lastSong = null;

    /**
     * Controller page address, built once per connection by connectJSforWebview. An empty string
     * means the next connect builds a new address with a new random nickname.
     */
    public String webViewURL = "";

    /**
     * True after btnHideWeb has moved the web panel to 0,0; false while the panel sits at the fab
     * position.
     */
    boolean isAnimation;

    /**
     * One-shot flag. Back, clickHide and minimizeDragpanel set it just before they change the
     * panel margin, and the next onResize consumes it by minimizing the panel.
     */
    boolean isClickHide;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Chooses between the video and audio upload screens by testing the player's current recording
     * with Utils.isRecordCamera.
     */
    @OnClick(R.id.rlProgressUpload)
    void rlProgressUpload() {
        Intent intentUploadRecording = null;
        if (Utils.isRecordCamera(zalrirexPlayer.currentRecording)) {
            intentUploadRecording = new Intent(MainActivity.this, UploadRecordingVideoActivity.class);
        } else {
            intentUploadRecording = new Intent(MainActivity.this, UploadRecordingAudioActivity.class);
        }
        startActivity(intentUploadRecording);
    }

    /**
     * Both this method and showStatusMessage post through runOnUiThread, so they may be called
     * from a background thread; showStatusMessage also makes the strip visible.
     */
    public void hideUploadStatusView() {
        this.runOnUiThread(() -> {
            rlProgressUpload.setVisibility(View.GONE);

        });
    }

    public void showStatusMessage(String message) {
        this.runOnUiThread(() -> {
            rlProgressUpload.setVisibility(View.VISIBLE);
            statusUploadTabBar.setText(message);
        });
    }

    /**
     * Dispatches on request codes chosen where the child screens were started. Codes 13, 6 and 7
     * act only on RESULT_OK. Code 5 also requires non-null data. Code 8 restores portrait whatever
     * the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 13:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // The chat screen returns the user as JSON in the user extra. That user is
                    // removed from the chat list only if the chat tab is the fragment currently
                    // showing.
                    String user = extras.getString("user");
                    User toUser = GsonUtils.deserialize(user, User.class);
                    removeChat(toUser);
                }
                break;
            case 5: {
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        showProgress();
                        // Resolves the picked image to a file path through the MediaStore DATA
                        // column, because the uploader is given a path string rather than the
                        // content URI. Any exception in this block is reported to Crashlytics and
                        // swallowed.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // Get the cursor
                        Cursor cursor = MainActivity.this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        // Move to first row
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String imgDecodableString = cursor.getString(columnIndex);
                        cursor.close();

                        // The upload goes to an album folder keyed by the account's facebookId.
                        // The listener set right after the upload call receives the result.
                        WasabiFileUploader.getWasabiFileUploader().uploadFile(MainActivity.this, imgDecodableString,
                                "users/" + MainActivity.mainUser.facebookId + "/album", true);

                        // add file listener
                        WasabiFileUploader.getWasabiFileUploader().setWasabiFileListener(new WasabiFileUploader.WasabiFileListener() {
                            @Override
                            public void uploadSuccess(String fileUrl) {
                                // Only a visible MyInfomationFragment receives the new image URL;
                                // on any other tab the uploaded URL is not shown here.
                                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                                if (fragment != null & fragment instanceof MyInfomationFragment)
                                    ((MyInfomationFragment) fragment).showOneImage(fileUrl);
                            }

                            @Override
                            public void uploadFail(String message) {
                                hideProgress();
                                Utils.displayMessage(MainActivity.this, message);
                            }
                        });
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 6: {

                if (resultCode == RESULT_OK) {
                    final Bundle extras = data.getExtras();
                    // The song comes back as JSON in the song extra and opens straight in the
                    // draggable panel.
                    String song = extras.getString("song");
                    Song s = GsonUtils.deserialize(song, Song.class);
                    showDraggablePanel(s);
                }
                break;
            }
            case 8: {
                // The result code is ignored: whatever the child screen did, the main screen
                // returns to portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            }
            case 7: {
                if (resultCode == RESULT_OK) {
                    String message = data.getStringExtra("message");
                    // Stores the message returned by the child screen on the recording the shared
                    // player currently holds.
                    zalrirexPlayer.currentRecording.message = message;
                }
                break;
            }
        }
    }

    @Override
    public void initActivity() {
        mainPresenter.setView(this);
        MyApplication.activity = this;
        setLanguage(this);

        // kiểm tra dung lượng điện thoại
        checkStorage();

        Log.e("OPEN", "NGƯỜI DÙNG MỞ ỨNG DỤNG");

        registerDownloadComplete();

        // Increments the stored launch counter and resets per-session flags, including the TV
        // connection flag, so a connection from an earlier run is not assumed to still exist.
        SharedPreferencesUtils.getSharedPreferencesUtils().setCounterLogin(
                SharedPreferencesUtils.getSharedPreferencesUtils().getCounterLogin() + 1);
        SharedPreferencesUtils.getSharedPreferencesUtils().setShowDialog(false);
        SharedPreferencesUtils.getSharedPreferencesUtils().setIsConnectYokaraTV(false);
        SharedPreferencesUtils.getSharedPreferencesUtils().setIsYoutubeError(false);
        SharedPreferencesUtils.getSharedPreferencesUtils().setBanners(null);

        updateRecordingConfigure();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        lastShowRateApp = (new Date()).getTime();

        getBufferSizeAndSampleRate();

        zalrirexPlayer = new ZalrirexPlayer(this);

        // init one signal
        initOneSignal();

        initializeDraggablePanel();

        initializeYokaraTV();

        setupTabLayout();

        // add user
        initMainUser();

        registerPermisionStorage();

        // enable notification
        enableNotification();

        // receive data shared from zalrirex
        receiveDataZalrirex();

        mainPresenter.getSuggestedUsers(this);

        mainPresenter.getSuggestedLiveRoom(this);

        mainPresenter.getNewFeed(this);

        mainPresenter.getAllFollowingUsers(this);

        mainPresenter.getAndroidLatency(this);

        // Opens tab 2 at launch. setupTabLayout must already have run, because selectItem selects
        // the tab at the same position.
        selectItem(2);

        initDatabase();

        registerBuletooth();

        registerheadphone();

        initListener();

        initSendLogcat();

        getBestServerDomain();
    }

    // lay nhac background
    public void downloadBackgroundFiles() {
        // Collects the names of files already in the background folder and sends them to the
        // presenter; getBackgroundSuccess gets the same list back and skips those names. mkdirs
        // runs first so the folder exists on a first run. An empty or unreadable folder yields an
        // empty list, which means every URL is downloaded.
        try {
            String folderPath = ikarafolder + "background//";
            File folder = new File(folderPath);
            folder.mkdirs();
            if (folder.exists() && folder.isDirectory()) {
                File[] fileList = folder.listFiles();
                ArrayList<String> filesName = new ArrayList<>();
                if (fileList != null && fileList.length > 0) {
                    for (File f : fileList) {
                        String fileName = f.getName();
                        filesName.add(fileName);
                    }
                }
                mainPresenter.getBackgroundUrls(this, filesName);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void getAllFollowingUsersSuccess(GetAllFollowingUsersResponse getAllFollowingUsersResponse) {
        SharedPreferencesUtils.getSharedPreferencesUtils().setAllFollowingUsers(GsonUtils.serialize(getAllFollowingUsersResponse.users));
        ArrayList<String> allFollowingName = new ArrayList<>();
        if (getAllFollowingUsersResponse.users != null && getAllFollowingUsersResponse.users.size() > 0) {
            for (int i = 0; i < getAllFollowingUsersResponse.users.size(); i++) {
                allFollowingName.add(Utils.lowerCaseAndRemoveAccents(getAllFollowingUsersResponse.users.get(i).name));
            }
        }
        SharedPreferencesUtils.getSharedPreferencesUtils().setSimplifiedAllFollowingUsersName(GsonUtils.serialize(allFollowingName));

        ArrayList<String> allFollowingUID = new ArrayList<>();
        if (getAllFollowingUsersResponse.users != null && getAllFollowingUsersResponse.users.size() > 0) {
            for (int i = 0; i < getAllFollowingUsersResponse.users.size(); i++) {
                // Concatenating with an empty string turns each uid into text, and a null uid
                // becomes the text null.
                allFollowingUID.add(getAllFollowingUsersResponse.users.get(i).uid + "");
            }
        }
        SharedPreferencesUtils.getSharedPreferencesUtils().setSimplifiedAllFollowingUsersUID(GsonUtils.serialize(allFollowingUID));
    }

    @Override
    public void getTopLiveRoomsSuccess(GetTopLiveRoomsResponse getTopLiveRoomsResponse) {
        try {
            // The rooms are cached whichever tab is open; only a visible TrendHeaderFragment is
            // asked to rebuild its live-room list.
            SharedPreferencesUtils.getSharedPreferencesUtils().setSuggestLiveRoom(GsonUtils.serialize(getTopLiveRoomsResponse.rooms));
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment != null & fragment instanceof TrendHeaderFragment) {
                ((TrendHeaderFragment) fragment).setAdapterLiveRoom();
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    @Override
    public void getTopLiveRoomsFailed() {
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void getBackgroundSuccess(GetBackgroundUrlsResponse getBackgroundUrlsResponse, ArrayList<String> filesName) {
        String folderPath = ikarafolder + "background" + "/";
        if (getBackgroundUrlsResponse != null) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    for (String url : getBackgroundUrlsResponse.urls) {
                        String splitValue = url.substring(url.lastIndexOf("/") + 1);
                        if (!filesName.contains(splitValue)) {
                            int count;
                            InputStream input = null;
                            OutputStream output = null;
                            try {
                                URL urlReq = new URL(url);
                                // Copies in 1024-byte chunks until read returns -1 at end of
                                // stream. count holds the bytes actually read, so the last partial
                                // chunk is written at its true length.
                                byte data[] = new byte[1024];
                                input = new BufferedInputStream(urlReq.openStream());
                                String fileName = splitValue;
                                output = new FileOutputStream(folderPath + fileName);
                                while ((count = input.read(data)) != -1) {
                                    output.write(data, 0, count);
                                }

                                output.flush();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (output != null) {
                                        output.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (input != null) {
                                        input.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    return null;
                }
            }.execute();
        }
    }

    /**
     * All listener objects are created before any branch, because the set and remove methods skip
     * null listeners. With no facebookId, listeners are detached. With a database sign-in, they
     * are attached. With a stored password, the token route runs. Otherwise the session is torn
     * down.
     */
    private void initListener() {

        getOneCommentListener = new GetOneCommentListener();
        getOneLikeListener = new GetOneLikeListener();
        getOneViewListener = new GetOneViewListener();
        getTotalIcoinListener = new GetTotalIcoinListener();
        getAccountTypeListener = new GetAccountTypeListener();
        getExpiredDateListener = new GetExpiredDateListener();
        stateListener = new SetStateListener();
        getOneGiftListener = new GetOneGiftListener();

        if (MainActivity.mainUser != null) {
            if (MainActivity.mainUser.facebookId == null)
                removeListener();
            else if (FirebaseAuth.getInstance().getCurrentUser() != null)
                setListener();
            else if (MainActivity.mainUser.password != null)
                getFirebaseToken();

            // remove listener
            else {
                // No database sign-in and no password. Listeners are detached before signing out,
                // and the user is saved without a facebookId, so the next start also finds the
                // logged-out state.
                removeListener();
                FirebaseAuth.getInstance().signOut();
                if (MainActivity.mainUser != null) {
                    MainActivity.mainUser.facebookId = null;
                }
                SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
            }
        }
    }

    private void checkStorage() {
        // 100 * 1024 * 1024 is 104,857,600 bytes. With less usable space, the dialog offers the
        // clean-up screen.
        long usableSpace = Environment.getExternalStorageDirectory().getUsableSpace();
        if (usableSpace < 100 * 1024 * 1024) { // 100mb
            new StandardDialog(MainActivity.this, getString(R.string.msg_info_out_of_storage)).setConfirmClickListener(() -> {
                Intent intentCleanUp = new Intent(MainActivity.this, CleanUpAcitivty.class);
                startActivity(intentCleanUp);
            });
        }
    }

    /**
     * Folder creation and background downloads wait for WRITE_EXTERNAL_STORAGE. A permanent denial
     * or a Dexter error points the user to the app settings. A rationale request simply continues
     * the request. onSameThread delivers the callbacks on the calling thread.
     */
    private void registerPermisionStorage() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        createForder();
                        if (!Utils.isYokara())
                            downloadBackgroundFiles();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            Utils.showSettingsDialog(MainActivity.this, ResUtils.getString(MainActivity.this, R.string.setting_permission_storage));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> Utils.showSettingsDialog(MainActivity.this, ResUtils.getString(MainActivity.this, R.string.setting_permission_storage))).onSameThread().check();
    }

    /**
     * Handles text shared into the app. EXTRA_TEXT is the payload and EXTRA_TITLE picks its use:
     * duet sends the raw text to AskDuetActivity, solo parses it as a Recording and opens the
     * recording-type choice for its song, and no title makes it a search keyword. duet is tested
     * first, so a title holding both words counts as duet. A title holding neither word does
     * nothing.
     */
    private void receiveDataZalrirex() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String recording = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (recording == null)
                    return;
                String title = intent.getStringExtra(Intent.EXTRA_TITLE);
                if (title != null) { // duet hoặc solo
                    Intent intentAskDuet = null;
                    if (title.contains("duet")) {
                        intentAskDuet = new Intent(this, AskDuetActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("recording", recording);
                        intentAskDuet.putExtras(extras);
                        startActivity(intentAskDuet);
                    } else if (title.contains("solo")) {
                        // The solo path needs the text to be Recording JSON. Utils.isYokara()
                        // picks which of the two choose-type screens opens with the recording's
                        // song.
                        Recording r = GsonUtils.deserialize(recording, Recording.class);
                        // hat solo
                        if (Utils.isYokara())
                            intentAskDuet = new Intent(this, ChooseTypeRecordingActivity.class);
                        else
                            intentAskDuet = new Intent(this, ChooseTypeRecordingActivityOfZalrirex.class);
                        Bundle extras = new Bundle();
                        extras.putSerializable("song", r.song);
                        intentAskDuet.putExtras(extras);
                        startActivity(intentAskDuet);
                    }
                } else {
                    // The keyword is left in the static fields, not in the extras of intentSearch.
                    isSendValueFromZalrirex = true;
                    keywordFromZalrirex = recording;
                    Intent intentSearch = new Intent(this, SearchAcitivity.class);
                    intent.putExtra("type", "SOLO");
                    startActivity(intentSearch);
                }
            }
        } else {
            // An intent that is not ACTION_SEND, or has no type, clears the flag, so a keyword
            // from an earlier share is no longer marked as waiting.
            isSendValueFromZalrirex = false;
        }
    }

    /**
     * Does nothing visible when notifications are allowed; otherwise it shows a dialog whose
     * confirm opens system settings. Above O, that is API 27 and up, it opens the app notification
     * screen with EXTRA_APP_PACKAGE. From LOLLIPOP through O it opens app details with app_package
     * and app_uid extras. Below LOLLIPOP it opens app details addressed by a package: URI.
     */
    public void enableNotification() {
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (areNotificationsEnabled) {
            Log.e("enableNotification", "enable");
        } else {
            Log.e("enableNotification", "disable");
            new StandardDialog(MainActivity.this, getString(R.string.msg_error_noti_permission_not_allowed)).setConfirmClickListener(() -> {
                Intent localIntent = new Intent();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.putExtra("app_package", getPackageName());
                    localIntent.putExtra("app_uid", getApplicationInfo().uid);
                } else {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.addCategory("android.intent.category.DEFAULT");
                    localIntent.setData(Uri.parse("package:" + getPackageName()));
                }
                startActivity(localIntent);
            }).setCancelClickListener(() -> {
            });
        }
    }

    /**
     * mkdirs does nothing for folders that already exist, so this can run on every permission
     * grant.
     */
    private void createForder() {
        File forder = new File(ikarafolder);
        forder.mkdirs();

        File forder_beat = new File(ikarafolder + "beatforduet/");
        forder_beat.mkdirs();

        File forder_media = new File(ikarafolder + "tempYoutubeMP3/");
        forder_media.mkdirs();

        File forder_streams = new File(ikarafolder + "streams/");
        forder_streams.mkdirs();

        File forder_img = new File(ikarafolder + "imageCrop/");
        forder_img.mkdirs();

        File forder_effect = new File(ikarafolder + "effect/");
        forder_effect.mkdirs();

        File forder_filter = new File(ikarafolder + "filter/");
        forder_filter.mkdirs();

        try {
            // A .nomedia file in the root tells the media scanner to skip the whole folder tree,
            // so these files do not appear in gallery or music apps.
            File noMedia = new File(ikarafolder, ".nomedia");
            if (!noMedia.exists()) {
                noMedia.createNewFile();
            }

            File mp4File = new File(ikarafolder + "beat.m4a");
            if (!mp4File.exists()) {
                genFileBeatM4A();
            } else {
                long length = mp4File.length();
                // Any length other than exactly 1806000 bytes causes deletion and regeneration
                // through genFileBeatM4A.
                if (length != 1806000) {
                    mp4File.delete();
                    genFileBeatM4A();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Crash reports are tagged with the stored account's facebookId and name, or with the device
     * id when no user is stored. With nothing stored, a NORMAL user is built from the device id
     * with zero coins, level 0 and an expiry of now. That user is held only in memory until some
     * later step saves it.
     */
    private void initMainUser() {
        MainActivity.mainUser = SharedPreferencesUtils.getSharedPreferencesUtils().getMainUser();

        if (MainActivity.mainUser != null) {
            FirebaseCrashlytics.getInstance().setUserId(MainActivity.mainUser.facebookId + "");
            FirebaseCrashlytics.getInstance().setCustomKey("user.name", MainActivity.mainUser.name);
            FirebaseCrashlytics.getInstance().setCustomKey("user.facebookid", MainActivity.mainUser.facebookId);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(Utils.getUserId(this));
            FirebaseCrashlytics.getInstance().setCustomKey("user.deviceid", Utils.getUserId(this));
        }

        if (MainActivity.mainUser == null) {
            MainActivity.mainUser = new User();
            MainActivity.mainUser.userId = Utils.getUserId(this);
            MainActivity.mainUser.accountType = "NORMAL";
            MainActivity.mainUser.expiredDate = new Date();
            MainActivity.mainUser.totalIcoin = 0L;
            MainActivity.mainUser.level = 0L;
        }
    }

    /**
     * Sends the OneSignal device user id to the server through the presenter. It then tags the
     * device with Utils.getUserId, both as the DEVICEID tag and as the external user id.
     */
    private void initOneSignal() {
        String userId = OneSignal.getDeviceState().getUserId();
        mainPresenter.storeGcmId(MainActivity.this, userId);
        OneSignal.sendTag("DEVICEID", Utils.getUserId(this));
        OneSignal.setExternalUserId(Utils.getUserId(this));
    }

    /**
     * From API 17 the output frames-per-buffer property is read; on older devices, or when that
     * read returns null, the buffer size becomes 512. The sample rate is always set to 44100. If
     * parsing throws, the catch leaves the static values as they were, 1024 and 44100 on a first
     * run.
     */
    private void getBufferSizeAndSampleRate() {
        try {
            String strBufferSize = null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
                strBufferSize = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            }
            if (strBufferSize == null) {
                strBufferSize = "512";
            }
            buffersize = Integer.parseInt(strBufferSize);
            samplerate = Integer.parseInt("44100");

            Utils.log("BUFFERSIZE: " + buffersize);
            Utils.log("SAMPLERATE: " + samplerate);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Sends at most until one report succeeds: updateLocationSuccess sets the stored flag on an OK
     * status, and after that this method returns at once. Only the last known fix of the best
     * enabled provider is used. No provider, or no cached fix, means nothing is sent.
     */
    public void updateLocation() {
        if (!SharedPreferencesUtils.getSharedPreferencesUtils().getUpdateLocation()) {
            LocationManager locationM = (LocationManager) MainActivity.this.getSystemService(LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                criteria.setSpeedAccuracy(Criteria.ACCURACY_HIGH);
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setAltitudeRequired(true);
                criteria.setBearingRequired(true);
                criteria.setSpeedRequired(true);
            }
            String provider = locationM.getBestProvider(criteria, true);
            if (provider == null)
                return;
            Location lastKnownLocation = locationM.getLastKnownLocation(provider);
            if (lastKnownLocation != null) {
                mainPresenter.updateLocation(this, lastKnownLocation);
            }
        }
    }

    /**
     * The null check guards only the close; the tab strip is shown again in either case.
     */
    public void closeDragpanel() {
        if (draggablePanel != null)
            draggablePanel.closeToLeft();

        lnTabs.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as the panel's clickHide callback: the bottom margin becomes the tab strip
     * height, and isClickHide is set so the following onResize minimizes the panel.
     */
    public void minimizeDragpanel() {
        isClickHide = true;
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 0, lnTabs.getHeight());
        draggablePanel.setLayoutParams(param);

    }

    private void initializeDraggablePanel() {
        draggablePanel.initializeView();
        draggablePanel.setFragmentManager(getSupportFragmentManager());
        draggablePanel.maximize();
    }

    /**
     * Shared steps always run: maximized state, sensor orientation, the song set on the player
     * with its music stopped, and the tabs hidden. A song whose videoId equals lastSong's stops
     * there and keeps the existing fragments. A different song gets a new top view, new listeners,
     * a new PlaylistFragment and a new YouTube fragment. Any exception is printed and ends the
     * method.
     */
    public void showDraggablePanel(Song song) {

        try {
            statusDraggable = "onMaximized";
            draggablePanel.noshowHidePopup(true);
            draggablePanel.maximize();
            // When a YouTube player already exists, the panel is hidden and the video paused
            // first. The panel becomes visible again only on the new-song path.
            if (youtubePlayer != null) {
                draggablePanel.setVisibility(View.GONE);
                pauseVideo();
            }

            final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 0, 0);
            draggablePanel.setLayoutParams(param);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            zalrirexPlayer.currentSong = song;
            zalrirexPlayer.stopMusic();

            lnTabs.setVisibility(View.GONE);

            // same video as before: keep the current player
            if (lastSong != null && lastSong.videoId.compareTo(song.videoId) == 0) {
                return;
            }

            lastSong = song;
            draggablePanel.setVisibility(View.VISIBLE);
            View topView = getLayoutInflater().inflate(R.layout.header_black, null);
            draggablePanel.setTopView(topView);
            hookDraggablePanelListeners();

            playlistFragment = new PlaylistFragment();

            draggablePanel.setBottomFragment(playlistFragment);

            YouTubePlayerSupportFragment youtubeFragment = new YouTubePlayerSupportFragment();
            draggablePanel.setTopFragment(youtubeFragment);

            // The YouTube API key is kept Base64-encoded in AppConfig and decoded as UTF-8 just
            // before initialize.
            byte[] data = android.util.Base64.decode(AppConfig.YOUTUBE_APIKEY, android.util.Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            youtubeFragment.initialize(text, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                    // A restored player keeps its previous video; only a fresh player loads
                    // song.videoId with the default style. The listeners below are attached in
                    // both cases.
                    if (!wasRestored) {
                        youtubePlayer = player;
                        youtubePlayer.loadVideo(song.videoId);
                        youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    }

                    // These callbacks keep isPlayYoutube true only while the video is actually
                    // playing, and onVideoEnded relies on that to decide whether to autoplay.
                    youtubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                        @Override
                        public void onPlaying() {
                            Log.e("***", "onPlaying");
                            isPlayYoutube = true;
                        }

                        @Override
                        public void onPaused() {
                            Log.e("***", "onPaused");
                            isPlayYoutube = false;
                        }

                        @Override
                        public void onStopped() {
                            Log.e("***", "onStopped");
                        }

                        @Override
                        public void onBuffering(boolean b) {
                            Log.e("***", "onBuffering");
                            isPlayYoutube = false;
                        }

                        @Override
                        public void onSeekTo(int i) {
                            Log.e("***", "onSeekTo");
                            isPlayYoutube = false;
                        }
                    });


                    youtubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                        @Override
                        public void onLoading() {
                        }

                        @Override
                        public void onLoaded(String s) {
                        }

                        @Override
                        public void onAdStarted() {
                        }

                        @Override
                        public void onVideoStarted() {

                        }

                        @Override
                        public void onVideoEnded() {
                            Log.e("***", "onVideoEnded");
                            // The playlist advances only if the video was playing when it ended.
                            // The flag is cleared first, so a second end event without new
                            // playback does not skip again.
                            if (isPlayYoutube) {
                                isPlayYoutube = false;
                                playlistFragment.nextSong();
                            }
                        }

                        @Override
                        public void onError(YouTubePlayer.ErrorReason errorReason) {
                        }
                    });
                    // Leaving full screen, for example when onConfigurationChanged reacts to a
                    // rotation back to portrait, maximizes the panel again.
                    youtubePlayer.setOnFullscreenListener(isFullscreen -> {
                        if (!isFullscreen) {
                            if (MainActivity.this.draggablePanel != null) {
                                MainActivity.this.draggablePanel.maximize();
                            }
                        }
                    });
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On maximize: default player style, tabs hidden, rotation allowed, and the popup shown if the
     * panel is visible. On minimize: chromeless style, popup hidden, portrait locked, tabs shown.
     * Closing in either direction runs onClosedTo and stops music. Resize goes to onResize, and
     * clickHide repeats the margin change of minimizeDragpanel.
     */
    private void hookDraggablePanelListeners() {
        draggablePanel.setDraggableListener(new DraggableListener() {
            @Override
            public void onMaximized() {
                if (youtubePlayer != null)
                    youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                statusDraggable = "onMaximized";
                lnTabs.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                lineTabs.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                if (draggablePanel.getVisibility() == View.VISIBLE) {
                    draggablePanel.clickShowPopup();
                }
            }


            @Override
            public void onMinimized() {
                if (youtubePlayer != null)
                    youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
                draggablePanel.clickHidePopup();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                statusDraggable = "onMinimized";
                lnTabs.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                lineTabs.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClosedToLeft() {
                onClosedTo();
                zalrirexPlayer.stopMusic();
            }

            @Override
            public void onClosedToRight() {
                onClosedTo();
                zalrirexPlayer.stopMusic();
            }

            @Override
            public void onResize(int orgX, int orgY, int newX, int newY) {
                MainActivity.this.onResize(orgX, orgY, newX, newY);
            }

            @Override
            public void clickHide() {
                isClickHide = true;
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(0, 0, 0, lnTabs.getHeight());
                draggablePanel.setLayoutParams(param);
            }
        });
    }

    /**
     * Clearing lastSong makes a later open of the same song rebuild the player instead of taking
     * the early return in showDraggablePanel. The onClosed status sends the next back press to
     * closeApp.
     */
    private void onClosedTo() {
        draggablePanel.clickHidePopup();
        lastSong = null;
        refreshRecordingTableView();
        draggablePanel.setVisibility(View.GONE);
        statusDraggable = "onClosed";
        pauseVideo();
    }

    /**
     * Three cases. A pending isClickHide minimizes the panel and stops. A panel that is not
     * maximized sits above the tab strip, with a bottom margin equal to the strip's height and the
     * tabs shown. A maximized panel fills the screen with no margin and the tabs hidden.
     */
    void onResize(int orgX, int orgY, int newX, int newY) {

        // minimize
        if (isClickHide) {
            isClickHide = false;
            draggablePanel.minimize();
            return;
        }
        if (!draggablePanel.isMaximized()) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 0, lnTabs.getHeight());
            draggablePanel.setLayoutParams(param);
            lnTabs.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            lineTabs.setVisibility(View.VISIBLE);
        } else {
            lnTabs.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            lineTabs.setVisibility(View.GONE);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 0, 0);
            draggablePanel.setLayoutParams(param);
        }
    }

    private void pauseVideo() {
        if (youtubePlayer != null && youtubePlayer.isPlaying()) {
            youtubePlayer.pause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * From API 21, above KITKAT_WATCH, it reports background unless some running process with
     * foreground importance lists this package. Earlier versions compare the package of the top
     * task's top activity. Any exception makes it return false, meaning foreground.
     */
    private boolean isAppInBackground(Context context) {
        boolean isInBackground = false;
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                boolean noForegroundProcess = true;
                for (ActivityManager.RunningAppProcessInfo app : am.getRunningAppProcesses()) {
                    if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : app.pkgList) {
                            if (activeProcess.equals(context.getPackageName())) {
                                noForegroundProcess = false;
                            }
                        }
                    }
                }
                isInBackground = noForegroundProcess;
            } else {
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                if (!componentInfo.getPackageName().equals(context.getPackageName())) {
                    isInBackground = true;
                }
            }
        } catch (Exception e) {
        }
        return isInBackground;
    }

    @Override
    public void onStop() {
        // Adds the time elapsed since the stored start to the total use time; onResume stores a
        // new start each time the screen returns.
        onResume = false;
        long startTimeUseApp = SharedPreferencesUtils.getSharedPreferencesUtils().getTimeStartUseApp();
        long timeUseApp = SharedPreferencesUtils.getSharedPreferencesUtils().getTimeUseApp();
        SharedPreferencesUtils.getSharedPreferencesUtils().setTimeUseApp(timeUseApp + ((new Date()).getTime() - startTimeUseApp));

        // When the app has no foreground process left, the music service gets the start-foreground
        // action; onResume sends the matching stop action.
        if (isAppInBackground(this)) {
            Utils.startMusicService(this, "vnapp.zalrirex.action.startforeground");
        }
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only orientation is handled: landscape puts the YouTube player in full screen and
        // portrait takes it out. Other configuration changes only reach super.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (youtubePlayer != null) {
                    youtubePlayer.setFullscreen(true);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (youtubePlayer != null) {
                    youtubePlayer.setFullscreen(false);
                }
                break;
        }
    }

    /**
     * Toggles the web panel over 1000 ms. When it is expanded, it moves to the fab position and
     * shows the full-screen icon; otherwise it moves to 0,0 and shows the hide icon. isAnimation
     * records which way the next tap goes.
     */
    @OnClick(R.id.btnHideWeb)
    void btnHideWeb() {
        if (isAnimation) {
            btnHideWeb.setBackgroundResource(R.drawable.ic_full_screen);
            rlWeb.animate()
                    .setDuration(1000)
                    .x(fab.getX())
                    .y(fab.getY())
                    .start();
            isAnimation = false;
        } else {
            btnHideWeb.setBackgroundResource(R.drawable.hide);
            isAnimation = true;
            rlWeb.animate()
                    .setDuration(1000)
                    .x(0)
                    .y(0)
                    .start();
        }
    }

    /**
     * JavaScript must be on for both directions: outgoing messages are javascript: URLs, and the
     * page calls back through the object registered as MyJSInterface. Returning false from
     * shouldOverrideUrlLoading keeps every navigation inside this WebView instead of handing it to
     * another app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initializeYokaraTV() {
        webConnect.getSettings().setJavaScriptEnabled(true);

        webConnect.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        webConnect.addJavascriptInterface(new MyJSInterface(this), "MyJSInterface");
    }

    /**
     * Dialog for the TV pairing code. A watcher reformats the digits while they are typed, and a
     * code the server returned is prefilled. Connect hides the keyboard and asks the presenter to
     * check the code without spaces. Help opens the help page in the in-app web screen.
     */
    void showDialogPairingCode(CheckPairingCodeResponse checkPairingCodeResponse) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(dialog1 -> {
        });

        dialog.setContentView(R.layout.popup_connect_yokara_tv);

        EditText edtPairingCode = dialog.findViewById(R.id.edtPairingCode);
        edtPairingCode.addTextChangedListener(new TextWatcher() {

            // currentCursor is the caret position to restore after reformatting; endString holds
            // the previous text so the watcher can tell that the text grew.
            int currentCursor = 0;
            String endString = "";
            // Text this pattern matches is left alone: up to three digits, one or more groups of
            // three digits each followed by a hyphen, or exactly three digits. Anything else, such
            // as four digits or digits after a space, is rebuilt.
            Pattern CODE_PATTERN = Pattern.compile("([0-9]{0,3})|([0-9]{3}-)+|([0-9]{3})");

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // pairingCode follows the raw text, spaces included, on every change.
                pairingCode = charSequence.toString();
                // After an insertion the caret goes after the new text (start + count); after a
                // deletion it goes to start. If the text grew and the caret lands on 4, 8 or 12,
                // it moves one place further to skip the space that formatting adds. Example:
                // typing 4 after 123 gives start 3, count 1, caret 4 and then 5, which sits after
                // the 4 in 123 4.
                if (count > 0) {
                    currentCursor = start + count;
                } else {
                    currentCursor = start;
                }
                if ((endString.length() < charSequence.length())) {
                    if (currentCursor == 4 || currentCursor == 8 || currentCursor == 12) {
                        currentCursor++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                endString = editable.toString();

                // Empty text and text the pattern already accepts are left exactly as typed.
                if (editable.length() <= 0
                        || CODE_PATTERN.matcher(editable).matches()) {
                    return;
                }

                String numbersOnly = keepNumbersOnly(editable.toString());
                String code = formatNumbersAsCode(numbersOnly);

                Log.w("", "numbersOnly" + numbersOnly);
                Log.w("", "code" + code);
                // The watcher is removed while the formatted text is set, because setText would
                // otherwise call back into this method.
                edtPairingCode.removeTextChangedListener(this);
                edtPairingCode.setText(code);
                edtPairingCode.setSelection(currentCursor);
                edtPairingCode.addTextChangedListener(this);
            }

            private String keepNumbersOnly(CharSequence s) {
                return s.toString().replaceAll("[^0-9]", "");
            }

            // groups of three digits, separated by a space after the first three groups
            private String formatNumbersAsCode(CharSequence s) {
                // Example: 123456789012 becomes 123 456 789 012. A space follows each of the first
                // three full groups, the fourth group gets none, and the result is 15 characters
                // long. Six digits give 123 456 followed by a trailing space.
                int groupDigits = 0;
                int groupCount = 0;
                String tmp = "";
                for (int i = 0; i < s.length(); ++i) {
                    tmp += s.charAt(i);
                    ++groupDigits;
                    if (groupDigits == 3) {
                        if (groupCount < 3) {
                            tmp += " ";
                        }
                        groupCount++;
                        groupDigits = 0;
                    }
                }
                return tmp;
            }
        });

        // A code from the server is prefilled. setText runs it through the watcher, and the caret
        // is then placed at 15, the length of a fully formatted twelve-digit code. pairingCode
        // takes the server's value, so pressing Connect sends it unchanged.
        if (checkPairingCodeResponse != null && checkPairingCodeResponse.getPairingCode() != null) {
            edtPairingCode.setText(checkPairingCodeResponse.getPairingCode());
            edtPairingCode.setSelection(15);
            pairingCode = checkPairingCodeResponse.getPairingCode();
        }

        Button btnConnect = dialog.findViewById(R.id.btnConnect);
        // The reply goes to getPairingCodeSuccess, which compares this code with the one the
        // server returns.
        btnConnect.setOnClickListener(view -> {
            MainActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.dismiss();
            mainPresenter.getPairingCode(this, pairingCode.replace(" ", ""));
        });

        Button btnHelp = dialog.findViewById(R.id.btnHelp);
        btnHelp.setOnClickListener(view -> {
            edtPairingCode.clearFocus();
            KeyboardUtils.hideKeyboard(MainActivity.this, edtPairingCode);
            try {
                Intent intent = new Intent(MainActivity.this, ZalrirexWebActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("url", "http://www.karaoke-tv.example/tv/help");
                intent.putExtras(mBundle);
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                Utils.handleException(exception);
            }
        });
        dialog.show();

    }

    /**
     * Each call creates a new ProgressDialog; hideDialog dismisses whichever one was created last.
     */
    void showDialogWithMessage(String message) {
        barProgressDialog = new ProgressDialog(this);
        barProgressDialog.setMessage(message);
        barProgressDialog.show();
    }

    void hideDialog() {
        barProgressDialog.dismiss();
    }

    /**
     * The controller page URL is built only while webViewURL is empty. A random UUID gives a
     * unique controller nickname, and the pairing code without spaces names the TV. The cached URL
     * keeps the same nickname on reconnects until releaseWebview or a disconnect empties it.
     */
    void connectJSforWebview() {
        if (webViewURL.compareTo("") == 0) {
            webViewURL = "https://www.karaoke-tv.example/tv/candy2/mobile/controller.jsp?nickname=controller-" + UUID.randomUUID() + "&name=" + pairingCode.replace(" ", "") + "@tv.data3.karaoke-app.example&showInputBox=false";
        }
        // Replies from the loaded page arrive through MyJSInterface.receiveMessage.
        webConnect.loadUrl(webViewURL);
    }

    public void reloadSuggestUser() {
        mainPresenter.getSuggestedUsers(this);
    }

    @Override
    public void getAndroidLatencySuccess(GetAndroidLatencyResponse getAndroidLatencyResponse) {
        try {
            SharedPreferencesUtils.getSharedPreferencesUtils().setAudioRecorderChannelCount(getAndroidLatencyResponse.channelCount.intValue());
            SharedPreferencesUtils.getSharedPreferencesUtils().setAudioStreamType(getAndroidLatencyResponse.streamType.intValue());
            SharedPreferencesUtils.getSharedPreferencesUtils().setIsNeedEarback(getAndroidLatencyResponse.earback == 1 ? true : false);
            SharedPreferencesUtils.getSharedPreferencesUtils().setFeatureEarback(getAndroidLatencyResponse.featureEarback == 1 ? true : false);
            SharedPreferencesUtils.getSharedPreferencesUtils().setSamplerateFromServer(getAndroidLatencyResponse.sampleRate.intValue());
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo() != null) {
                SharedPreferencesUtils.getSharedPreferencesUtils().setLatencyInfo(new LatencyInfo(getAndroidLatencyResponse.latencyPlug.intValue(),
                        getAndroidLatencyResponse.latencyDefault.intValue(), SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency()));
            } else {
                SharedPreferencesUtils.getSharedPreferencesUtils().setLatencyInfo(new LatencyInfo(getAndroidLatencyResponse.latencyPlug.intValue(),
                        getAndroidLatencyResponse.latencyDefault.intValue(), 0));

            }
            if (getAndroidLatencyResponse.earback == 1) {
                SharedPreferencesUtils.getSharedPreferencesUtils().setIsPlaythough(true);
                SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(true);
            } else {
                SharedPreferencesUtils.getSharedPreferencesUtils().setIsPlaythough(false);
                SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(ex.getMessage());
        }

    }

    @Override
    public void getProductFromAcademySuccess(ResponseBody responseBody) {
        try {
            String data = responseBody.string();
            ArrayList<AcademyResponse> listAcademy = GsonUtils.deserialize(data, new TypeToken<ArrayList<AcademyResponse>>() {
            }.getType());

            SharedPreferencesUtils.getSharedPreferencesUtils().setAcademy(GsonUtils.serialize(listAcademy));

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

            if (fragment != null & fragment instanceof NewFeedHeaderFragment) {
                ((NewFeedHeaderFragment) fragment).setAdapterAcademy(listAcademy);
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }


    @Override
    public void getNewFeedSuccess(GetNewFeedResponse getNewFeedNewFeedResponse) {
        try {
            ArrayList<Recording> tempList = new ArrayList<>();
            if (getNewFeedNewFeedResponse != null) {

                for (Recording r : getNewFeedNewFeedResponse.recordings) {
                    if (!(tempList.contains(r))) {
                        tempList.add(r);
                    }
                }

                if (SharedPreferencesUtils.getSharedPreferencesUtils().getDiscover() != null
                        && SharedPreferencesUtils.getSharedPreferencesUtils().getDiscover().size() > 0) {
                    if (tempList.size() > 0 &&
                            ((Recording) SharedPreferencesUtils.getSharedPreferencesUtils().getDiscover().get(0)).recordingTime != null &&
                            tempList.get(0).recordingTime.after(((Recording) SharedPreferencesUtils.getSharedPreferencesUtils().getDiscover().get(0)).recordingTime))
                        imgDotRed.setVisibility(View.VISIBLE);
                    else
                        imgDotRed.setVisibility(View.GONE);
                } else {
                    imgDotRed.setVisibility(View.GONE);
                }

            }
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }


    @Override
    public void getSuggestedUsersSuccess(GetRickestUsersResponse getRickestUsersResponse) {
        try {
            SharedPreferencesUtils.getSharedPreferencesUtils().setSuggestUsers(GsonUtils.serialize(getRickestUsersResponse.users));

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

            if (fragment != null & fragment instanceof TrendHeaderFragment) {
                ((TrendHeaderFragment) fragment).setAdapterSuggest();
            }

            if (fragment != null & fragment instanceof NewFeedHeaderFragment) {
                ((NewFeedHeaderFragment) fragment).setAdapterSuggest();
            }


        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    @Override
    public void updateLocationSuccess(UpdateLocationResponse updateLocationResponse) {
        if (updateLocationResponse != null) {
            if (updateLocationResponse.status.equals("OK")) {
                SharedPreferencesUtils.getSharedPreferencesUtils().setUpdateLocation(true);
            }
        }

    }

    @Override
    public void disconnectFacebookAccountSuccess(DisconnectFacebookAccountResponse disconnectFacebookAccountResponse) {
        if (disconnectFacebookAccountResponse == null || disconnectFacebookAccountResponse.status == null || "OK".compareTo(disconnectFacebookAccountResponse.status) != 0) {
            Utils.displayMessage(this, this.getResources().getString(R.string.msg_error_disconnect_facebook));
        } else {
            removeListener();
            FirebaseAuth.getInstance().signOut();
            if (MainActivity.mainUser != null) {
                MainActivity.mainUser.facebookId = null;
                MainActivity.mainUser.frameUrl = null;
                MainActivity.mainUser.accountType = "NORMAL";
                MainActivity.mainUser.level = 0L;
            }
            updateAccountInfo();
            SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
            Intent intent = new Intent();
            intent.setAction("LOGOUT");
            sendBroadcast(intent);
        }

    }

    @Override
    public void getPairingCodeSuccess(CheckPairingCodeResponse checkPairingCodeResponse) {
        pairingCode = pairingCode.replace(" ", "");
        if (checkPairingCodeResponse != null) {
            if (pairingCode.length() <= 0) { // hiện dialog nhập pairing code
                showDialogPairingCode(checkPairingCodeResponse);
            } else {
                if (checkPairingCodeResponse.getPairingCode() != null) {
                    if (pairingCode.compareTo(checkPairingCodeResponse.getPairingCode()) == 0) { // đúng pairingcode
                        showDialogWithMessage(this.getResources().getString(R.string.msg_info_connect_yokaratv));
                        connectJSforWebview();
                    } else { // sai pairingcode
                        Utils.displayMessage(this, this.getResources().getString(R.string.msg_error_code_yokaratv));
                    }
                } else {
                    Utils.displayMessage(this, this.getResources().getString(R.string.msg_error_wrong_code_yokaratv));
                    showDialogPairingCode(checkPairingCodeResponse);
                }
            }
        }

    }

    @Override
    public void updateRecordingSuccess(UpdateRecordingResponse updateRecordingResponse) {
        if (updateRecordingResponse != null && "OK".equals(updateRecordingResponse.status)) {
            mainPresenter.setProcessRecording(uploadDownloadRecordingItem.getRecording()._id, this.getString(R.string.msg_info_waiting_for_processing), "MIXING");
        }
    }


    @Override
    public void setProcessRecordingSuccess() {

        DatabaseReference processingRef = FirebaseDatabase.getInstance().getReference("zalrirex/recordings").child(String.valueOf(uploadDownloadRecordingItem.getRecording()._id)).child("process");
        ValueEventListener processingListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                StatusUploadRecording statusUploadRecording = snapshot.getValue(StatusUploadRecording.class);
                if (statusUploadRecording != null) {
                    uploadDownloadRecordingItem.setMessage(statusUploadRecording.message);
                    if ("ERROR".equals(statusUploadRecording.status)) {
                        uploadDownloadRecordingItem.setStatus("ERROR");
                        processingRef.removeEventListener(this);
                    }


                    if ("MIXED".equals(statusUploadRecording.status)) {
                        uploadDownloadRecordingItem.setStatus("MIXED");
                        processingRef.removeEventListener(this);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };


        processingRef.addValueEventListener(processingListener);
    }

    // receive account info success
    @Override
    public void getAccountInfoSuccess(GetAccountInfoResponse getAccountInfoResponse) {
        // Copies type, expiry, coins and message into mainUser, stores autoRenew and lastSku
        // statically, shows any server message and saves the user. A null response changes
        // nothing.
        if (getAccountInfoResponse != null) {
            MainActivity.mainUser.accountType = getAccountInfoResponse.accountType;
            FirebaseCrashlytics.getInstance().setCustomKey("Account Type", "Get Account Info Account Type = " + getAccountInfoResponse.accountType);
            MainActivity.mainUser.expiredDate = getAccountInfoResponse.expiredDate;
            MainActivity.mainUser.totalIcoin = getAccountInfoResponse.totalIcoin;
            MainActivity.mainUser.message = getAccountInfoResponse.message;
            autoRenew = getAccountInfoResponse.autoRenew;
            lastSku = getAccountInfoResponse.lastSku;
            if (getAccountInfoResponse.message != null)
                Utils.displayMessage(this, getAccountInfoResponse.message);
            SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
        }
    }

    @Override
    public void relatedToVideoIdSuccess(ResponseBody responseBody) {
        // The related-video reply is forwarded only while a PlaylistFragment exists.
        if (playlistFragment != null) {
            playlistFragment.relatedToVideoIdSuccess(responseBody);
        }
    }

    public boolean getOnPause() {
        return onPause;
    }

    public void getLyric(String lyricKey) {
        mainPresenter.getLyric(this, lyricKey);
    }

    public void getLyricForEditLyric(Context context, Song song) {
        mainPresenter.getLyric(this, song);
    }

    @Override
    public void getLyricSuccess(GetLyricResponse getLyricResponse) {
        zalrirexPlayer.getLyricSuccess(getLyricResponse);
    }

    @Override
    public void getLyricSuccess(GetLyricResponse getLyricResponse, Song song) {
        zalrirexPlayer.getLyricSuccess(getLyricResponse, song);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // YOKARA TV
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    public class MyJSInterface {
        Context context;

        MyJSInterface(Context c) {
            context = c;
        }

        /**
         * Page script calls this by name on a WebView background thread, not the UI thread, so the
         * view work below goes through runOnUiThread. #VIEWERLOAD# marks the TV connected, stops
         * music and animates the web panel to the fab. #VIEWERUNLOAD# reports no device and
         * releases the web view. Any other message is split on # and the part between the first
         * two marks is shown; #hello# shows hello.
         */
        @JavascriptInterface
        public void receiveMessage(final String message) {
            hideDialog();

            if (message.compareTo("#VIEWERLOAD#") == 0) {
                SharedPreferencesUtils.getSharedPreferencesUtils().setIsConnectYokaraTV(true);
                Utils.displayMessage(context, context.getResources().getString(R.string.msg_success_connect_yokaratv));
                MainActivity.this.runOnUiThread(() -> {

                    zalrirexPlayer.stopMusic();
                    rlWeb.animate()
                            .setDuration(1000)
                            .x(fab.getX())
                            .y(fab.getY())
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The panel becomes visible only after the animation ends, and
                                    // then the song tab is told that a TV is attached.
                                    rlWeb.setVisibility(View.VISIBLE);
                                    setOnYokaraTV();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });

                });
            } else if (message.compareTo("#VIEWERUNLOAD#") == 0) {
                Utils.displayMessage(context, context.getResources().getString(R.string.msg_error_no_device_yokaratv));
                releaseWebview();
            } else {
                String[] mes = message.split("#");
                Utils.displayMessage(context, mes[1]);
            }
        }
    }

    /**
     * Posted to the UI thread because MyJSInterface calls it from the script thread. Clearing
     * history and cache, loading about:blank and emptying webViewURL unload the controller page
     * and force a new controller URL on the next connect.
     */
    void releaseWebview() {
        this.runOnUiThread(() -> {
            SharedPreferencesUtils.getSharedPreferencesUtils().setIsConnectYokaraTV(false);
            rlWeb.setVisibility(View.GONE);
            setOffYokaraTV();

            if (webConnect != null) {
                webConnect.clearHistory();
                webConnect.clearCache(true);
                webConnect.loadUrl("about:blank");
                webViewURL = "";
            }

        });
    }

    /**
     * A message to the TV page is the tag #ADDVIDEO# followed by the song's JSON, encoded as UTF-8
     * and then Base64 with NO_WRAP so no line breaks appear. Base64 text contains no quote marks,
     * so it fits unchanged inside the double-quoted argument of the page's sendBase64Message
     * function, called through a javascript: URL.
     */
    public void addSongYokaraTV(int number, Song song) {

        VideoYokara videoYokara = new VideoYokara(song.videoId, song.songName, number, 0);
        String message = "#ADDVIDEO#" + videoYokara.toJSON();
        byte[] messageArray = null;
        try {
            messageArray = message.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String val = Base64.encodeToString(messageArray, android.util.Base64.NO_WRAP);
        String url = "javascript:sendBase64Message(\"" + val + "\")";
        webConnect.loadUrl(url);
    }

    /**
     * Works as a toggle. When a connection is stored, a confirm dialog hides the web panel, clears
     * the flag, tells the song tab and resets the web view as releaseWebview does, but on the
     * calling thread. When no connection is stored, an empty-code pairing request leads
     * getPairingCodeSuccess to open the code dialog.
     */
    public void openYokaraTV() {

        if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsConnectYokaraTV()) {
            new StandardDialog(MainActivity.this, getString(R.string.msg_info_disconnect_yokaratv)).setConfirmClickListener(() -> {
                rlWeb.setVisibility(View.GONE);
                SharedPreferencesUtils.getSharedPreferencesUtils().setIsConnectYokaraTV(false);
                setOffYokaraTV();

                if (webConnect != null) {
                    webConnect.clearHistory();
                    webConnect.clearCache(true);
                    webConnect.loadUrl("about:blank");
                    webViewURL = "";
                }
            }).setCancelClickListener(() -> {
            });
        } else {
            mainPresenter.getPairingCode(this, "");
        }
    }

    /**
     * Only a visible SongFragment is told about the connection; this call does nothing for any
     * other tab.
     */
    void setOnYokaraTV() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof SongFragment)
            ((SongFragment) fragment).setOnYokaraTV();
    }

    void setOffYokaraTV() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof SongFragment)
            ((SongFragment) fragment).setOffYokaraTV();
    }

    void removeChat(User user) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof ChatHeaderFragment)
            ((ChatHeaderFragment) fragment).removeChat(user);
    }

    public void reloadImage() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof MyInfomationFragment) {
            ((MyInfomationFragment) fragment).reloadImage();
        }
    }

    /**
     * Same encoding as addSongYokaraTV, but with the #PLAYVIDEO# tag; number is passed into
     * VideoYokara together with the song's videoId and name.
     */
    public void playSongYokaraTV(int number, Song song) {
        VideoYokara videoYokara = new VideoYokara(song.videoId, song.songName, number, 0);

        String message = "#PLAYVIDEO#" + videoYokara.toJSON();
        byte[] messageArray = null;
        try {
            messageArray = message.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String val = Base64.encodeToString(messageArray, android.util.Base64.NO_WRAP);
        String url = "javascript:sendBase64Message(\"" + val + "\")";

        webConnect.loadUrl(url);
    }

    /**
     * Builds five tabs from one custom layout, in the positions selectItem maps to fragments: 0
     * discover feed, 1 trend, 2 songs, 3 messages, 4 user. Only the first tab's red dot is kept in
     * imgDotRed. The third tab has no title and a 40dp icon box.
     */
    void setupTabLayout() {
        tabLayout.removeAllTabs();
        // one tab

        final RelativeLayout tab1 = (RelativeLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
        TextView tvTitle1 = (TextView) tab1.findViewById(R.id.tvTextTab);
        ImageView imgIcon1 = (ImageView) tab1.findViewById(R.id.imgIconTab);
        imgDotRed = (ImageView) tab1.findViewById(R.id.imgDotRed);
        tvTitle1.setText(getResources().getString(R.string.main_discover));
        imgIcon1.setImageResource(R.drawable.menu_more_tabs);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab1));

        // one tab
        final RelativeLayout tab2 = (RelativeLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
        TextView tvTitle2 = (TextView) tab2.findViewById(R.id.tvTextTab);
        ImageView imgIcon2 = (ImageView) tab2.findViewById(R.id.imgIconTab);
        tvTitle2.setText(getResources().getString(R.string.main_trend));
        imgIcon2.setImageResource(R.drawable.menu_recording_tabs);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab2));

        // one tab

        final RelativeLayout tab3 = (RelativeLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
        TextView tvTitle3 = (TextView) tab3.findViewById(R.id.tvTextTab);
        ImageView imgIcon3 = (ImageView) tab3.findViewById(R.id.imgIconTab);
        RelativeLayout rlIcon3 = (RelativeLayout) tab3.findViewById(R.id.rlIcon);
        rlIcon3.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_40), (int) getResources().getDimension(R.dimen.dp_40)));
        tvTitle3.setVisibility(View.GONE);
        imgIcon3.setImageResource(R.drawable.menu_song_tabs);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab3));

        // one tab
        final RelativeLayout tab4 = (RelativeLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
        TextView tvTitle4 = (TextView) tab4.findViewById(R.id.tvTextTab);
        ImageView imgIcon4 = (ImageView) tab4.findViewById(R.id.imgIconTab);
        tvTitle4.setText(getResources().getString(R.string.main_message));
        imgIcon4.setImageResource(R.drawable.menu_chat_tabs);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab4));

        final RelativeLayout tab5 = (RelativeLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
        TextView tvTitle5 = (TextView) tab5.findViewById(R.id.tvTextTab);
        ImageView imgIcon5 = (ImageView) tab5.findViewById(R.id.imgIconTab);
        tvTitle5.setText(getResources().getString(R.string.main_user));
        imgIcon5.setImageResource(R.drawable.menu_person_tabs);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab5));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection builds a new fragment through selectItem. The web panel is shown
                // only on tab 2 while a TV connection is stored, and hidden on every other tab.
                selectItem(tab.getPosition());

                if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsConnectYokaraTV() && tab.getPosition() == 2) {
                    rlWeb.setVisibility(View.VISIBLE);
                } else
                    rlWeb.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again scrolls its fragment to the top, but only if the
                // fragment in the frame has the type expected for that position.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (tabLayout.getSelectedTabPosition() == 0 && fragment instanceof NewFeedHeaderFragment)
                    ((NewFeedHeaderFragment) fragment).scrollToTop();
                else if (tabLayout.getSelectedTabPosition() == 1 && fragment instanceof TrendHeaderFragment) {
                    ((TrendHeaderFragment) fragment).scrollToTop();
                } else if (tabLayout.getSelectedTabPosition() == 2 && fragment instanceof SongFragment)
                    ((SongFragment) fragment).scrollToTop();
                else if (tabLayout.getSelectedTabPosition() == 3 && fragment instanceof ChatHeaderFragment)
                    ((ChatHeaderFragment) fragment).scrollToTop();
                else if (tabLayout.getSelectedTabPosition() == 4 && fragment instanceof MyInfomationFragment)
                    ((MyInfomationFragment) fragment).scrollToTop();
            }
        });
    }

    /**
     * Creates a new fragment for the position, replaces the content frame with a fade, and adds
     * the step to the back stack. A position outside 0 to 4 does nothing. Tab 0 also hides the red
     * dot. A newly created fragment has no tag yet, so getTag() gives null for both the tag and
     * the back stack name.
     */
    public void selectItem(int positionTab) {

        Fragment fragment = null;

        switch (positionTab) {
            case 0:
                imgDotRed.setVisibility(View.GONE);
                fragment = new NewFeedHeaderFragment();
                break;
            case 1:
                fragment = new TrendHeaderFragment();
                break;
            case 2:
                fragment = new SongFragment();
                break;
            case 3:
                fragment = new ChatHeaderFragment();
                break;
            case 4:
                fragment = new MyInfomationFragment();
                break;

        }

        if (fragment != null) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, fragment, fragment.getTag());
                transaction.addToBackStack(fragment.getTag());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.commit();
                // Keeps the tab strip in step when the selection comes from code, as at start-up
                // or from onResume.
                tabLayout.getTabAt(positionTab).select();

            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlideApp.with(getApplicationContext()).pauseRequests();
        try {
            unregisterReceiver(bState);
            unregisterReceiver(headphoneReceive);
            unregisterDownloadComplete();
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    public void rateLyric(Lyric lyric) {
        mainPresenter.rateLyric(this, lyric);
    }

    /**
     * When Utils.isYokara() is false, a current song with a selected lyric triggers the lyric
     * rating prompt. If an upload is pending and not yet MIXED, the progress spinner is tinted
     * white and status polling starts after 200 ms.
     */
    public void setListenerUploadActivity() {
        if (!Utils.isYokara())
            if (zalrirexPlayer.currentSong != null)
                if (zalrirexPlayer.currentSong.selectedLyric != null)
                    showRateLyric(this, zalrirexPlayer.currentSong.selectedLyric);

        if (uploadDownloadRecordingItem != null && !uploadDownloadRecordingItem.status.equals("MIXED")) {
            progressUpload.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
            synchUploadRecordingHandler.postDelayed(synchUploadRecordingRunnable, 200);
        }
    }

    /**
     * Counterpart of setListenerUploadActivity: it cancels notification 1000003 and stops the
     * upload status polling.
     */
    public void removeListenerUploadActivity() {
        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(1000003);
        synchUploadRecordingHandler.removeCallbacks(synchUploadRecordingRunnable);
    }

    /**
     * Allows one upload at a time; while an item is pending, it only shows a wait message.
     * Otherwise it wraps the player's current recording in a NEW item, detaches the recording from
     * the player and asks the presenter to save it. The reply arrives in updateRecordingSuccess.
     */
    public void updateRecording() {
        if (uploadDownloadRecordingItem != null) {
            Utils.displayMessage(this, this.getString(R.string.msg_info_wait_minute_for_process_recording));
            return;
        }
        uploadDownloadRecordingItem = new UploadDownloadRecordingItem();
        uploadDownloadRecordingItem.setStatus("NEW");
        uploadDownloadRecordingItem.setRecording(zalrirexPlayer.currentRecording);
        uploadDownloadRecordingItem.setDownload(false);
        uploadDownloadRecordingItem.setMessage(this.getString(R.string.msg_info_waiting_for_processing));
        zalrirexPlayer.currentRecording = null;
        mainPresenter.updateRecording(this, uploadDownloadRecordingItem.getRecording());
    }

    /**
     * When getPackageInfo returns true, the three database files are pasted into place and
     * setPackageInfo records the package, so the copy does not repeat while the check stays false.
     */
    private void initDatabase() {
        final String packageName = this.getPackageName();
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getPackageInfo(this, packageName)) {
            Utils.pasteDatabaseFile("lyrics.db");
            Utils.pasteDatabaseFile("songs.db");
            Utils.pasteDatabaseFile("recordings.db");
            SharedPreferencesUtils.getSharedPreferencesUtils().setPackageInfo(this, packageName);
        }
    }

    /**
     * ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current plug state at
     * once and headphoneReceive applies playthrough before any real plug event. The volume keys
     * then control the music stream even when nothing is playing.
     */
    private void registerheadphone() {
        //register headphone receiver
        IntentFilter headphoneFilter = new IntentFilter(
                Intent.ACTION_HEADSET_PLUG);

        registerReceiver(headphoneReceive, headphoneFilter);

        //event volume doi ve headphone khi nghe nhac.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * The start value counts a headset that is still connecting as connected. Afterwards the
     * receiver reacts only to fully connected or disconnected states, so connecting and
     * disconnecting broadcasts leave the flag as it was. The filter's action reports connection
     * changes of any Bluetooth profile. Without an adapter, the flag keeps its previous value.
     */
    private void registerBuletooth() {


        // init bluetooth
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter != null) {
            int profileConnectionState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            if (profileConnectionState == BluetoothProfile.STATE_CONNECTED || profileConnectionState == BluetoothProfile.STATE_CONNECTING) {
                isConnectBluetooth = true;
            } else {
                isConnectBluetooth = false;
            }
        }

        IntentFilter intentFilter = new IntentFilter(
                BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        //register bluetooth receiver
        registerReceiver(bState, intentFilter);
    }

    BroadcastReceiver bState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent.getAction().equals(
                    BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {

                // Integer.MIN_VALUE as the default means an intent without the state extra matches
                // no case and changes nothing.
                switch (intent.getIntExtra(
                        BluetoothAdapter.EXTRA_CONNECTION_STATE, Integer.MIN_VALUE)) {
                    case BluetoothAdapter.STATE_CONNECTED:
                        isConnectBluetooth = true;
                        break;
                    case BluetoothAdapter.STATE_DISCONNECTED:
                        isConnectBluetooth = false;
                        break;
                }
            }
        }
    };


    //////////////////////////////////////////////////////////////////////////////////////
    // DETECT RECEIVE HEADPHONE
    //////////////////////////////////////////////////////////////////////////////////////
    BroadcastReceiver headphoneReceive = new BroadcastReceiver() {
        // state 1 means plugged in and 0 unplugged; a missing extra gives -1 and is handled like
        // unplugging. Unplugging turns off every recorder's playthrough or earback, clears the
        // stored live-stream earback and stops LiveEffectEngine earback. Plugging in turns earback
        // on only if the stored playthrough setting allows it. Exceptions are swallowed.
        @Override
        public void onReceive(Context context, final Intent intent) {
            try {
                if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 0:
                            valuePlaythough = false;
                            if (zalrirexPlayer.zalrirexRecorderOldWithYoutube != null) {
                                zalrirexPlayer.zalrirexRecorderOldWithYoutube.setPlaythrough(false);
                            }

                            if (zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
                                zalrirexPlayer.zalrirexRecorderOldWithBeat.setPlaythrough(false);
                            }

                            if (zalrirexPlayer.zalrirexRecorderNew != null) {
                                zalrirexPlayer.zalrirexRecorderNew.setEarBack(false);
                            }

                            SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);

                            LiveEffectEngine.setEarBack(false);
                            break;
                        case 1:
                            if (SharedPreferencesUtils.getSharedPreferencesUtils().getPlayThough()) {
                                valuePlaythough = true;
                                if (!Utils.isNewRecorder()) {
                                    if (zalrirexPlayer.zalrirexRecorderOldWithYoutube != null) {
                                        zalrirexPlayer.zalrirexRecorderOldWithYoutube.setPlaythrough(true);
                                    }

                                    if (zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
                                        zalrirexPlayer.zalrirexRecorderOldWithBeat.setPlaythrough(true);
                                    }
                                } else {
                                    if (zalrirexPlayer.zalrirexRecorderNew != null) {
                                        zalrirexPlayer.zalrirexRecorderNew.setEarBack(true);
                                    }
                                }

                                // Unlike the other branches, this one writes no live-stream
                                // setting; it only applies the value already stored.
                                LiveEffectEngine.setEarBack(SharedPreferencesUtils.getSharedPreferencesUtils().getEarbackLiveStream());

                            } else {
                                valuePlaythough = false;
                                if (zalrirexPlayer.zalrirexRecorderOldWithYoutube != null) {
                                    zalrirexPlayer.zalrirexRecorderOldWithYoutube.setPlaythrough(false);
                                }

                                if (zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
                                    zalrirexPlayer.zalrirexRecorderOldWithBeat.setPlaythrough(false);
                                }

                                if (zalrirexPlayer.zalrirexRecorderNew != null) {
                                    zalrirexPlayer.zalrirexRecorderNew.setEarBack(false);
                                }

                                SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);
                                LiveEffectEngine.setEarBack(false);
                            }
                            break;
                        default:
                            valuePlaythough = false;
                            if (zalrirexPlayer.zalrirexRecorderOldWithYoutube != null) {
                                zalrirexPlayer.zalrirexRecorderOldWithYoutube.setPlaythrough(false);
                            }

                            if (zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
                                zalrirexPlayer.zalrirexRecorderOldWithBeat.setPlaythrough(false);
                            }

                            if (zalrirexPlayer.zalrirexRecorderNew != null) {
                                zalrirexPlayer.zalrirexRecorderNew.setEarBack(false);
                            }

                            SharedPreferencesUtils.getSharedPreferencesUtils().setEarbackLiveStream(false);

                            LiveEffectEngine.setEarBack(false);

                            break;
                    }
                }
            } catch (Exception ex) {
            }
        }
    };

    /**
     * Attaches all six realtime listeners. Each set method dereferences mainUser, and every one
     * except the connection-state listener does nothing without a facebookId.
     */
    public void setListener() {
        setListenerState();
        setListenerComment();
        setListenerViews();
        setListenerLike();
        setListenerGift();
        setListenerUser();
    }

    /**
     * Detaches each listener from the reference it was last attached to; references never assigned
     * are skipped.
     */
    public void removeListener() {
        removeListenerComment();
        removeListenerState();
        removeListenerView();
        removeListenerLike();
        removeListenerGift();
        removeListenerUser();
    }

    /**
     * A maximized panel shrinks instead of the app leaving: the margin change, with isClickHide
     * set, makes onResize minimize it. In any other state the double-press exit in closeApp runs.
     * super.onBackPressed is never called, so the back key never pops the fragment back stack that
     * selectItem fills.
     */
    @Override
    public void onBackPressed() {
        if (statusDraggable != null && statusDraggable.compareTo("onMaximized") == 0) {
            isClickHide = true;
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 0, lnTabs.getHeight());
            draggablePanel.setLayoutParams(param);
            return;
        } else {
            closeApp();
        }
    }

    /**
     * Two back presses within 3000 ms exit. Presses at 10000 and 12500 ms exit, because 2500 is
     * below 3000; presses at 10000 and 13500 ms only restart the window and show the hint again.
     * On exit, use time is added, a close log is written when logging is on, music stops and
     * finishApp runs.
     */
    void closeApp() {
        try {
            if (new Date().getTime() - lastClickBackButton < 3000) {
                long startTimeUseApp = SharedPreferencesUtils.getSharedPreferencesUtils().getTimeStartUseApp();
                long timeUseApp = SharedPreferencesUtils.getSharedPreferencesUtils().getTimeUseApp();
                SharedPreferencesUtils.getSharedPreferencesUtils().setTimeUseApp(timeUseApp + ((new Date()).getTime() - startTimeUseApp));

                try {
                    LogService logService = new LogService();
                    if (logService.isLogging())
                        logService.logCloseApp(new Throwable("CLOSE APP"));
                    zalrirexPlayer.stopMusic();
                    finishApp();
                } catch (Exception e) {
                    Utils.handleException(e);
                }
            } else {
                lastClickBackButton = new Date().getTime();
                Utils.displayMessage(this, ResUtils.getString(this, R.string.msg_info_back_to_close_app));
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    /**
     * System.exit ends the whole process, so onPause, onStop and onDestroy do not run afterwards.
     */
    public void finishApp() {
        System.exit(0);
    }

    /**
     * Only calls with isFirst true reach insertAndUpdate; later status updates for a song do
     * nothing here.
     */
    public void updateStatus(Song song, boolean isFirst) {
        if (isFirst)
            insertAndUpdate(this, song);
    }

    /**
     * Replaces the panel's playlist with a new PlaylistFragment, which also becomes the target of
     * relatedToVideoIdSuccess.
     */
    public void setBottomFragment() {
        if (draggablePanel != null) {
            playlistFragment = new PlaylistFragment();
            draggablePanel.setBottomFragment(playlistFragment);
        }
    }

    /**
     * When Utils.isYokara() is true, songs match on equal videoIds, and a song without a videoId
     * never matches. Otherwise they match on equal _id values.
     */
    boolean isSongInFavorite(Song song) {
        if (Utils.isYokara()) {
            for (Song fav : FavoriteFragment.favoriteSongs) {
                if (fav.videoId != null && song.videoId != null && song.videoId.compareTo(fav.videoId) == 0)
                    return true;
            }
        } else {
            for (Song fav : FavoriteFragment.favoriteSongs) {
                if (song._id == fav._id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Has two effects. A song whose status is not ADDTOPLAYLIST is added once to the in-memory
     * favourites, together with its simplified name. Every song, whatever its status, is then
     * written through the content provider. _id is included only when non-zero, a missing singer
     * gets the to-be-updated text, a missing owner name becomes an empty string, and videoId is
     * written only when Utils.isYokara() is true.
     */
    public void insertAndUpdate(Context context, Song song) {
        if (song == null)
            return;
        if (song.status != Song.ADDTOPLAYLIST) {
            // An empty list cannot contain the song, so the lookup is skipped.
            if (FavoriteFragment.favoriteSongs.size() == 0) {
                FavoriteFragment.favoriteSongs.add(song);
                FavoriteFragment.simplifiedFavoriteSongsName.add(Utils.lowerCaseAndRemoveAccents(song.songName));
            } else {
                if (!isSongInFavorite(song)) {
                    FavoriteFragment.favoriteSongs.add(song);
                    // add name to simplified favorite list
                    FavoriteFragment.simplifiedFavoriteSongsName.add(Utils.lowerCaseAndRemoveAccents(song.songName));
                }
            }
        }

        ContentValues values = new ContentValues();
        if (song._id != 0) {
            values.put("_id", song._id);
        }
        values.put("songname", song.songName);
        if (song.singerName != null) {
            values.put("singername", song.singerName);
        } else
            values.put("singername", ResUtils.getString(context, R.string.common_tobeupdate));
        values.put("thumbnailUrl", song.thumbnailUrl);
        values.put("key", song.key);
        values.put("bpm", song.bpm);
        values.put("viewCounter", song.viewCounter);

        if (Utils.isYokara())
            values.put("videoId", song.videoId);
        User owner = song.owner;
        if (owner != null && owner.name != null) {
            values.put("ownerName", owner.name);
        } else
            values.put("ownerName", "");
        values.put("songurl", song.songUrl);
        values.put("localSongUrl", song.localSongUrl);
        values.put("approvedlyric", song.approvedLyric);

        // load selected lyric
        values.put("approvedlyric", song.approvedLyric);
        if (song.selectedLyric != null)
            values.put("selectedlyric", song.selectedLyric.key);

        values.put("status", song.status);
        context.getContentResolver().insert(ZalrirexContentProvider.SONGS_CONTENT_URI, values);
    }

    /**
     * Gives the recording to the player, copies songUrl into originalSongUrl when that is unset,
     * stops the current music, and opens EditRecordingActivity when the song has a videoId or
     * EditRecordingActivityOfZalrirex otherwise.
     */
    public void playSongAndVocal(Recording recording) {
        zalrirexPlayer.currentRecording = recording;
        if (recording != null) {
            try {
                if (recording.song.originalSongUrl == null)
                    recording.song.originalSongUrl = recording.song.songUrl;
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        zalrirexPlayer.stopMusic();
        Intent intentAudioVideoPlayer = null;
        if (recording.song.videoId != null)
            intentAudioVideoPlayer = new Intent(this, EditRecordingActivity.class);
        else
            intentAudioVideoPlayer = new Intent(this, EditRecordingActivityOfZalrirex.class);
        startActivity(intentAudioVideoPlayer);
    }

    /**
     * A statusOfProcessing of 5 shows the not-exist message instead of playing. Otherwise the
     * player's replay, surface and progress flags are reset before the recording is set, so
     * PlayerActivity starts with those reset values. A null recording does nothing.
     */
    public void playOnlineRecording(Recording recording) {
        if (recording != null) {
            if (recording.statusOfProcessing != null && recording.statusOfProcessing.longValue() == 5L) {
                Utils.displayMessage(this, R.string.msg_info_recording_is_not_exist);
            } else {
                MainActivity.zalrirexPlayer.audioVideoPlayer.setReplay(false);
                MainActivity.zalrirexPlayer.audioVideoPlayer.isAddSurface = false;
                MainActivity.zalrirexPlayer.audioVideoPlayer.hideProgress = false;
                MainActivity.zalrirexPlayer.currentRecording = recording;
                Intent intent = new Intent(MainActivity.this, PlayerActivity.class);
                startActivity(intent);
            }
        }
    }

    public void updateRecordingFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof MyInfomationFragment)
            ((MyInfomationFragment) fragment).refreshTableView();
    }

    /**
     * Refreshes the list of whichever of the four list fragments is showing; the chat tab has no
     * refresh here.
     */
    public void refreshRecordingTableView() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof MyInfomationFragment)
            ((MyInfomationFragment) fragment).refreshTableView();
        if (fragment != null & fragment instanceof SongFragment)
            ((SongFragment) fragment).refreshTableView();
        if (fragment != null & fragment instanceof NewFeedHeaderFragment)
            ((NewFeedHeaderFragment) fragment).refreshTableView();
        if (fragment != null & fragment instanceof TrendHeaderFragment)
            ((TrendHeaderFragment) fragment).refreshTableView();
    }

    public void refreshFavorite() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof SongFragment)
            ((SongFragment) fragment).refreshTableView();
    }

    public void removeImage(ImageUser imageUser) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof MyInfomationFragment)
            ((MyInfomationFragment) fragment).removeImage(imageUser);
    }

    public void showSuggestUserNewFeed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof NewFeedHeaderFragment)
            ((NewFeedHeaderFragment) fragment).setAdapterSuggest();
    }

    /**
     * setIntent lets onResume's getIntent() see the newest intent, so a deep link delivered to the
     * running activity is also handled.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Stops the foreground music service that onStop may have started, and stores the start of
     * this use period for the time counters in onPause, onStop and closeApp.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utils.startMusicService(this, "vnapp.zalrirex.action.stopforeground");
        SharedPreferencesUtils.getSharedPreferencesUtils().setTimeStartUseApp((new Date()).getTime());

        onPause = false;
        onResume = true;

        // The rating prompt needs more than 300000 ms, five minutes, since the last one, plus a
        // draw of 0 from Utils.getRandomInRange(0, 8).
        if ((new Date()).getTime() - lastShowRateApp > 300000 && Utils.getRandomInRange(0, 8) == 0) {
            RateThisApp.showRateDialogIfNeeded(this, null);
            lastShowRateApp = (new Date()).getTime();
        }

        // Keeps the screen on while this activity is in front.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        updateAccountInfo();

        // A data URI on the intent goes to HandleClickNotificationActivity and is then cleared, so
        // the next resume does not open it again.
        final Uri data = getIntent().getData();
        if (data != null) {
            Intent intent = new Intent(MainActivity.this, HandleClickNotificationActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("url", data.toString());
            intent.putExtras(mBundle);
            startActivity(intent);
            getIntent().setData(null);
        }

        try {
            // Handles requests left by other screens. A language change stops music and recreates
            // the activity, and a sing-contest click switches to tab 2. Exceptions here are
            // swallowed.
            if (isChangeLanguage) {
                isChangeLanguage = false;
                zalrirexPlayer.stopMusic();
                MainActivity.this.recreate();
            }

            if (isClickSingContest) {
                isClickSingContest = false;
                selectItem(2);
            }

        } catch (Exception e) {
        }

    }

    public void updateAccountInfo() {
        mainPresenter.getAccountInfo(MainActivity.this);
    }

    /**
     * Adds this use period to the stored total and shows the tab strip again, so a panel that was
     * maximized does not leave the tabs hidden.
     */
    @Override
    public void onPause() {
        super.onPause();

        long startTimeUseApp = SharedPreferencesUtils.getSharedPreferencesUtils().getTimeStartUseApp();
        long timeUseApp = SharedPreferencesUtils.getSharedPreferencesUtils().getTimeUseApp();
        SharedPreferencesUtils.getSharedPreferencesUtils().setTimeUseApp(timeUseApp + ((new Date()).getTime() - startTimeUseApp));

        Log.e("timeUseApp ", (timeUseApp + ((new Date()).getTime() - startTimeUseApp)) + "");

        onPause = true;
        lnTabs.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        lineTabs.setVisibility(View.VISIBLE);
    }

    public void getInformationAfterLogin() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof MyInfomationFragment) {
            ((MyInfomationFragment) fragment).getInformationAfterLogin();
        }

    }

    public void reloadMyInformation(User user) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof MyInfomationFragment)
            ((MyInfomationFragment) fragment).reloadMyInformation(user);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /// LISTENER
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void removeListenerView() {
        if (queryRefView != null && getOneViewListener != null)
            queryRefView.removeEventListener(getOneViewListener);
    }

    public void removeListenerUser() {
        if (userTotalIcoinRef != null && getTotalIcoinListener != null)
            userTotalIcoinRef.removeEventListener(getTotalIcoinListener);
        if (userExpiredDateRef != null && getExpiredDateListener != null)
            userExpiredDateRef.removeEventListener(getExpiredDateListener);
        if (userAccountTypeRef != null && getAccountTypeListener != null)
            userAccountTypeRef.removeEventListener(getAccountTypeListener);
    }

    public void removeListenerLike() {
        if (queryRefLike != null && getOneLikeListener != null)
            queryRefLike.removeEventListener(getOneLikeListener);
    }

    public void removeListenerGift() {
        if (queryRefGift != null && getOneGiftListener != null)
            queryRefGift.removeEventListener(getOneGiftListener);
    }

    public void removeListenerComment() {
        if (queryRefComment != null && getOneCommentListener != null)
            queryRefComment.removeEventListener(getOneCommentListener);
    }

    public void removeListenerState() {
        if (connectedRef != null && stateListener != null)
            connectedRef.removeEventListener(stateListener);
    }

    /**
     * .info/connected is the realtime database's built-in path for this client's own connection
     * state, and SetStateListener receives true or false from it.
     */
    public void setListenerState() {
        if (stateListener != null) {
            connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
            connectedRef.addValueEventListener(stateListener);
        }
    }

    /**
     * Three value listeners under users/<facebookId> keep coins, expiry and account type in
     * mainUser current. Each one fires with the current value when attached and again on every
     * change.
     */
    public void setListenerUser() {
        if (mainUser.facebookId != null) {
            userTotalIcoinRef = FirebaseDatabase.getInstance().getReference("zalrirex/users").child(mainUser.facebookId).child("totalIcoin");
            userTotalIcoinRef.addValueEventListener(getTotalIcoinListener);

            userExpiredDateRef = FirebaseDatabase.getInstance().getReference("zalrirex/users").child(mainUser.facebookId).child("expiredDate");
            userExpiredDateRef.addValueEventListener(getExpiredDateListener);

            userAccountTypeRef = FirebaseDatabase.getInstance().getReference("zalrirex/users").child(mainUser.facebookId).child("accountType");
            userAccountTypeRef.addValueEventListener(getAccountTypeListener);
        }
    }

    /**
     * Ordering by dateTime with limitToLast(1) keeps only the newest entry at or below the endAt
     * bound. onChildAdded fires once on attach for the current newest entry and again whenever a
     * newer one replaces it. The like, comment and gift methods build the same query on their own
     * paths.
     */
    public void setListenerViews() {
        if (mainUser.facebookId != null) {
            if (getOneViewListener != null) {
                queryRefView = FirebaseDatabase.getInstance().getReference("zalrirex/userViews").child(mainUser.facebookId).orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
                queryRefView.addChildEventListener(getOneViewListener);
            }
        }
    }

    public void setListenerLike() {
        if (mainUser.facebookId != null) {
            if (getOneLikeListener != null) {
                queryRefLike = FirebaseDatabase.getInstance().getReference("zalrirex/userLikes").child(mainUser.facebookId).orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
                queryRefLike.addChildEventListener(getOneLikeListener);
            }
        }
    }

    public void setListenerComment() {
        if (mainUser.facebookId != null)
            if (getOneCommentListener != null) {
                queryRefComment = FirebaseDatabase.getInstance().getReference("zalrirex/userComments").child(mainUser.facebookId).orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
                queryRefComment.addChildEventListener(getOneCommentListener);
            }
    }

    public void setListenerGift() {
        if (mainUser.facebookId != null) {

            if (getOneGiftListener != null) {
                queryRefGift = FirebaseDatabase.getInstance().getReference("zalrirex/userGifts").child(mainUser.facebookId).orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
                queryRefGift.addChildEventListener(getOneGiftListener);
            }
        }
    }

    /**
     * Only an account with a facebookId is disconnected; the result arrives in
     * disconnectFacebookAccountSuccess.
     */
    public void logoutFacebook() {
        if (mainUser != null && mainUser.facebookId != null) {
            mainPresenter.disconnectFacebookAccount(MainActivity.this);
        }
    }

    /**
     * The listener is not kept in a field, so nothing here removes it, and it keeps updating
     * bestServerDomain for as long as it stays attached.
     */
    private void getBestServerDomain() {
        BestServerDomainListener bestServerDomainListener = new BestServerDomainListener();
        FirebaseDatabase.getInstance().getReference("zalrirex/streams").child("bestNettyServerDomain").addValueEventListener(bestServerDomainListener);
    }

    /**
     * A null or unreadable value restores the built-in default. A cancelled listener keeps the
     * last domain read, or the default if none was read.
     */
    class BestServerDomainListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                bestServerDomain = dataSnapshot.getValue(String.class);
                if (bestServerDomain == null)
                    bestServerDomain = "data.karaoke-app.example";
            } catch (Exception ex) {
                if (bestServerDomain == null)
                    bestServerDomain = "data.karaoke-app.example";
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            if (bestServerDomain == null)
                bestServerDomain = "data.karaoke-app.example";
        }
    }

    public boolean isTabPersonal() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null & fragment instanceof MyInfomationFragment)
            return true;
        return false;
    }

    /**
     * Copies the connection flag into firebaseOnline and reports it to the presenter. A null or
     * non-Boolean value throws during the cast and goes to Utils.handleException.
     */
    private class SetStateListener implements ValueEventListener {

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            try {
                boolean connected = (Boolean) snapshot.getValue();
                if (connected) {
                    MainActivity.firebaseOnline = true;
                } else {
                    MainActivity.firebaseOnline = false;
                }
                mainPresenter.setOnlineStatus(connected);
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {

        }
    }

    /**
     * For the newest view, the profile URL is switched from http to https, a visible chat fragment
     * shows it, and it is cached in preferences as the first view whichever tab is open.
     */
    private class GetOneViewListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
            try {
                ViewNotification viewNotification = dataSnapshot.getValue(ViewNotification.class);
                if (viewNotification != null)
                    viewNotification.userProfile = viewNotification.userProfile.replace("http://", "https://");

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (fragment != null & fragment instanceof ChatHeaderFragment)
                    ((ChatHeaderFragment) fragment).setFirstNotiView(viewNotification);
                SharedPreferencesUtils.getSharedPreferencesUtils().setFirstView(GsonUtils.serialize(viewNotification));
            } catch (Exception ex) {
                Utils.handleException(ex);
            }

        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Same steps as GetOneViewListener, applied to the newest comment and parsed as
     * CommentNotification.
     */
    private class GetOneCommentListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
            try {

                CommentNotification commentNotification = dataSnapshot.getValue(CommentNotification.class);
                commentNotification.userProfile = commentNotification.userProfile.replace("http://", "https://");

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (fragment != null & fragment instanceof ChatHeaderFragment)
                    ((ChatHeaderFragment) fragment).setFirstNotiComment(commentNotification);
                SharedPreferencesUtils.getSharedPreferencesUtils().setFirstComment(GsonUtils.serialize(commentNotification));
            } catch (Exception ex) {
                Utils.handleException(ex);

            }

        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Likes are parsed with the ViewNotification shape and cached as the first like.
     */
    private class GetOneLikeListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
            try {
                ViewNotification viewNotification = dataSnapshot.getValue(ViewNotification.class);
                if (viewNotification != null)
                    viewNotification.userProfile = viewNotification.userProfile.replace("http://", "https://");


                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (fragment != null & fragment instanceof ChatHeaderFragment)
                    ((ChatHeaderFragment) fragment).setFirstNotiLike(viewNotification);
                SharedPreferencesUtils.getSharedPreferencesUtils().setFirstLike(GsonUtils.serialize(viewNotification));
            } catch (Exception ex) {
                Utils.handleException(ex);
            }

        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Same steps for the newest gift, parsed as GiftNotification and cached as the first gift.
     */
    private class GetOneGiftListener implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
            try {
                GiftNotification viewNotification = dataSnapshot.getValue(GiftNotification.class);
                if (viewNotification != null)
                    viewNotification.userProfile = viewNotification.userProfile.replace("http://", "https://");


                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (fragment != null & fragment instanceof ChatHeaderFragment)
                    ((ChatHeaderFragment) fragment).setFirstNotiGift(viewNotification);
                SharedPreferencesUtils.getSharedPreferencesUtils().setFirstGift(GsonUtils.serialize(viewNotification));
            } catch (Exception ex) {
                Utils.handleException(ex);
            }

        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * Updates the coin count when a value exists, saves the user either way, and sends a
     * TOTALICOINCHANGE broadcast to any registered receiver.
     */
    private class GetTotalIcoinListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                Long totalIcoin = dataSnapshot.getValue(Long.class);
                if (totalIcoin != null) {
                    MainActivity.mainUser.totalIcoin = totalIcoin;
                }
                SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
                Intent intent = new Intent();
                intent.setAction("TOTALICOINCHANGE");
                sendBroadcast(intent);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();

            }

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * The stored value is treated as milliseconds since the epoch and turned into a Date; a null
     * value leaves the old expiry but still saves the user.
     */
    private class GetExpiredDateListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                Long expiredDate = dataSnapshot.getValue(Long.class);
                if (expiredDate != null) {
                    MainActivity.mainUser.expiredDate = new Date(expiredDate);
                }

                SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

    /**
     * A null accountType keeps the previous type, but the user is still saved.
     */
    private class GetAccountTypeListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                String accountType = dataSnapshot.getValue(String.class);
                if (accountType != null) {
                    MainActivity.mainUser.accountType = accountType;
                }

                SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    }

}
