/*
 * Base for the app's screens: it injects a presenter, binds the layout and routes presenter
 * results through baseView, which handles Facebook, Google and Zalo sign-in, Firebase custom-token
 * login, recording deletion, video creation and recording playback. It builds option dialogs for
 * recordings and songs, starts DownloadManager downloads after a storage permission check, and
 * runs Handler loops for view counting, upload-status polling and stream buffering. Most state it
 * touches lives in static fields of MainActivity and of several fragments, shared with other
 * screens. onCreate runs initActivity then initBase, which must precede onStart and onDestroy
 * since only initBase creates mAuth, mAuthListener and accessTokenTracker.
 */
package zalroria.zalrirex.app.view.base;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import co.zalrirex.codec.AacEncoder;
import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.here.oksse.OkSse;
import com.here.oksse.ServerSentEvent;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.smartlook.sdk.smartlook.Smartlook;
import com.yokara.v2.R;
import com.zing.zalo.zalosdk.oauth.ZaloSDK;

import dagger.android.AndroidInjection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.app.view.accountkit.InformationAccounkitActivity;
import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.app.view.activity.OptionOfVIPAcitivty;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;
import zalroria.zalrirex.app.view.dialog.RateLyricDialog;
import zalroria.zalrirex.app.view.dialog.RelateUserDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.editrecording.EditRecordingActivity;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;
import zalroria.zalrirex.app.view.main.user.MyInfomationFragment;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.record.RecordActivity;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingAudioActivity;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingVideoActivity;
import zalroria.zalrirex.common.LogService;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.AppComponent;
import zalroria.zalrirex.dagger.DaggerAppComponent;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.dagger.module.NetworkModule;
import zalroria.zalrirex.data.auth.error.ApiErrorException;
import zalroria.zalrirex.data.session.response.ConfirmConnectUsingFacebookResponse;
import zalroria.zalrirex.data.session.response.ConnectUsingFacebookResponse;
import zalroria.zalrirex.data.session.response.ConnectUsingZaloResponse;
import zalroria.zalrirex.data.session.response.Contact;
import zalroria.zalrirex.data.session.response.CreateVideoResponse;
import zalroria.zalrirex.data.session.response.DeleteRecordingResponse;
import zalroria.zalrirex.data.session.response.GetFirebaseTokenResponse;
import zalroria.zalrirex.data.session.response.GetRecordingResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.ReportIssueResponse;
import zalroria.zalrirex.data.session.response.ResourceId;
import zalroria.zalrirex.data.session.response.SearchResult;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.StatusUploadRecording;
import zalroria.zalrirex.data.session.response.UploadDownloadRecordingItem;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.db.ZalrirexContentProvider;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Subclasses supply their setup through initActivity and may override getLayoutId. As an IBaseView
 * the activity itself also receives error reports in showMessage(Throwable), which is separate
 * from the baseView object handed to the presenter.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    /**
     * Filled by AndroidInjection.inject at the top of onCreate, and every presenter call below
     * relies on that. Results reach this screen only after initBase gives the presenter baseView.
     */
    @Inject
    public BasePresenter basePresenter;
    /**
     * typeRecoring, status, vocal, isLiked, onlineVocalUrl, localVideoUrl and idLocal hold
     * local-only values copied from a recording in getRecordingForOnline. getRecordingSuccess
     * writes them back onto the server's copy, which replaces currentRecording and would otherwise
     * lack the local vocal path, database id, like flag and status.
     */
    String typeRecoring;
    int status;
    String vocal;
    /**
     * title and description carry the reason chosen in the report form. title starts as the first
     * option's text, and description stays null unless the free-text option is checked at send
     * time.
     */
    String title;
    String description;
    boolean isLiked;
    String onlineVocalUrl;
    String localVideoUrl;
    /**
     * Set by a report item just before the options sheet is dismissed. The dismiss listener sees
     * it, clears it and opens the report form, so the form appears only after the first sheet has
     * closed.
     */
    boolean isReport;
    Long idLocal;
    /**
     * Created in initBase and stopped in onDestroy. It copies each new Facebook token into
     * MainActivity.currentAccessToken, which afterLogin later sends with the friend-relationship
     * update.
     */
    public AccessTokenTracker accessTokenTracker;
    /**
     * Recreated on every onStart. onActivityResult hands each result to it, so it must exist
     * before any result arrives.
     */
    public CallbackManager callbackManager;
    /**
     * Listens for DownloadManager completion after registerDownloadComplete. Several screens may
     * be registered at once, so only the receiver whose context is the activity the application
     * currently tracks as foreground shows the downloads prompt, and it shows it on that activity.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(context.equals(((MyApplication)getApplication()).activityLifeCycleCallback.getCurrentActivity())) {
                openDownloads(((MyApplication) getApplication()).activityLifeCycleCallback.getCurrentActivity());
            }
        }
    };
    /**
     * Created on first use in the background thread of initSendLogcat and reused afterwards;
     * stopLogReader does nothing while it is still null.
     */
    LogService logService;
    /**
     * Created by the first showProgress call and kept, so later calls only show or dismiss the
     * same HUD.
     */
    KProgressHUD hud;
    /**
     * Callback object given to basePresenter in initBase. Each presenter result for this screen
     * lands in one of its methods, which mostly update shared state in MainActivity and show
     * messages.
     */
    public BaseView baseView = new BaseView() {
        @Override
        public void reportIssueSuccess(ReportIssueResponse response) {
            Utils.displayMessage(BaseActivity.this, response.message);
        }

        // A null token ends the chain without a message; otherwise the token is used for the
        // Firebase custom-token sign-in in handleFacebookAccessToken.
        @Override
        public void getFirebaseTokenSuccess(GetFirebaseTokenResponse response) {
            try {
                String firebaseToken = response.firebaseToken;
                if (firebaseToken == null) return;
                handleFacebookAccessToken(firebaseToken);
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        // Reached from downloadSongToSdcard when a song has neither songUrl nor videoId. A missing
        // singer name gets the placeholder text, then the fetched songUrl is downloaded as an mp3
        // into public Downloads; exceptions here are dropped without logging.
        @Override
        public void getSongSuccess(GetSongResponse response) {
            try {
                if (response.song.singerName == null) {
                    response.song.singerName = getResources().getString(R.string.common_tobeupdate);
                }
                downloadMp3(BaseActivity.this, response.song, response.song.songUrl);
            } catch (Exception e) {

            }
        }

        @Override
        public void getSongFailed() {

        }

        // A response with status OK shows the success text and then either asks which account to
        // use or logs in directly. The user's own account is put at index 0 before sorting by
        // level, highest first; Collections.sort is stable, so on equal levels it stays ahead of
        // related accounts. Example: own level 5 and related levels 7 and 5 sort as 7, own 5,
        // related 5. A null status makes compareTo throw, and the empty catch drops it, so no
        // message appears.
        @Override
        public void connectUsingZaloSuccess(ConnectUsingZaloResponse response) {
            try {
                if (response != null) {
                    if ("OK".compareTo(response.status) == 0) {
                        Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_success_connect_facebook));
                        if (response.relatedUsers != null && response.relatedUsers.size() > 0) {
                            ArrayList<User> relatedUsers = new ArrayList<>(response.relatedUsers);
                            relatedUsers.add(0, response.user);
                            Collections.sort(relatedUsers, (o1, o2) -> o2.level.compareTo(o1.level));
                            new RelateUserDialog(BaseActivity.this, response.user, relatedUsers).show();
                        } else {
                            // With no related accounts the returned user is adopted at once
                            // through confirmFacebookLogin.
                            confirmFacebookLogin(response.user);
                        }
                    } else {
                        Utils.displayMessage(BaseActivity.this, response.message);
                    }
                } else {
                    Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_error_connect_facebook));
                }
            } catch (Exception e) {
            }
        }

        // The Zalo, Facebook and Google connect failures all show the same connect-error text.
        @Override
        public void connectUsingZaloFailed() {
            Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_error_connect_facebook));
        }

        @Override
        public void connectUsingFacebookFailed() {
            Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_error_connect_facebook));
        }

        // Same handling as the Zalo result: status OK leads to the related-account dialog or to
        // confirmFacebookLogin, any other status shows the server's message, and a null response
        // shows the generic connect error.
        @Override
        public void connectUsingFacebookSuccess(ConnectUsingFacebookResponse response) {
            try {
                if (response != null) {
                    if ("OK".compareTo(response.status) == 0) {
                        Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_success_connect_facebook));
                        if (response.relatedUsers != null && response.relatedUsers.size() > 0) {
                            ArrayList<User> relatedUsers = new ArrayList<>(response.relatedUsers);
                            relatedUsers.add(0, response.user);
                            Collections.sort(relatedUsers, (o1, o2) -> o2.level.compareTo(o1.level));
                            new RelateUserDialog(BaseActivity.this, response.user, relatedUsers).show();
                        } else {
                            confirmFacebookLogin(response.user);
                        }
                    } else {
                        Utils.displayMessage(BaseActivity.this, response.message);
                    }
                } else {
                    Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_error_connect_facebook));
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void connectUsingGoogleFailed() {
            Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_error_connect_facebook));
        }

        // Google sign-in reuses the Zalo response type and the same flow: related accounts sorted
        // by level with the user's own account included, or a direct confirmFacebookLogin.
        @Override
        public void connectUsingGoogleSuccess(ConnectUsingZaloResponse response) {
            try {
                if (response != null) {
                    if ("OK".compareTo(response.status) == 0) {
                        Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_success_connect_facebook));
                        if (response.relatedUsers != null && response.relatedUsers.size() > 0) {
                            ArrayList<User> relatedUsers = new ArrayList<>(response.relatedUsers);
                            relatedUsers.add(0, response.user);
                            Collections.sort(relatedUsers, (o1, o2) -> o2.level.compareTo(o1.level));
                            new RelateUserDialog(BaseActivity.this, response.user, relatedUsers).show();
                        } else {
                            confirmFacebookLogin(response.user);
                        }
                    } else {
                        Utils.displayMessage(BaseActivity.this, response.message);
                    }
                } else {
                    Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_error_connect_facebook));
                }
            } catch (Exception e) {
            }
        }

        // On OK, playback stops and the drag panel closes, since the deleted recording may be the
        // one playing; the recording list is refreshed in both outcomes. A null status throws
        // inside equals, and the catch then skips the refresh as well.
        @Override
        public void deleteRecordingSuccess(DeleteRecordingResponse response) {
            try {
                if (response != null && response.status.equals("OK")) {
                    Utils.displayMessage(BaseActivity.this, getString(R.string.msg_success_delete_recording));
                    MainActivity.zalrirexPlayer.stopMusic();
                    MainActivity.zalrirexPlayer.closeDragpanel();
                } else {
                    Utils.displayMessage(BaseActivity.this, getString(R.string.msg_error_delete_recording));
                }
                MainActivity.zalrirexPlayer.updateRecordingFragment();
            } catch (Exception e) {
            }

        }

        @Override
        public void deleteRecordingFailed() {

        }

        @Override
        public void showMessage(Throwable e) {

        }

        // Clearing the shared item lets the mp4 download button start a new request, because that
        // button refuses while an item exists.
        @Override
        public void createVideoFailed() {
            MainActivity.zalrirexPlayer.hideUploadStatusView();
            MainActivity.uploadDownloadRecordingItem = null;

        }

        // Tracks server-side video creation for one recording at
        // zalrirex/recordings/<id>/createVideo. When MainActivity.firebaseOnline is set it uses a
        // Firebase listener, otherwise a server-sent-event stream on the REST form of the same
        // path. Both paths copy message and status into MainActivity.uploadDownloadRecordingItem,
        // which synchUploadRecordingRunnable polls, and stop listening on ERROR or CREATED;
        // CREATED also stores the mp4 URL and starts its download.
        @Override
        public void createVideoSuccess(CreateVideoResponse response, Recording recording) {
            try {
                MainActivity.uploadDownloadRecordingItem.setMessage(response.message);
                // The numeric _id becomes a string key by concatenation with an empty string.
                DatabaseReference createVideo = FirebaseDatabase.getInstance().getReference("zalrirex/recordings").child(recording._id + "").child("createVideo");
                if (MainActivity.firebaseOnline) {
                    createVideo.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            StatusUploadRecording statusUploadRecording = dataSnapshot.getValue(StatusUploadRecording.class);
                            if (statusUploadRecording != null) {
                                MainActivity.uploadDownloadRecordingItem.setMessage(statusUploadRecording.message);
                                MainActivity.uploadDownloadRecordingItem.setStatus(statusUploadRecording.status);
                                // ERROR hides the status view, shows the server message and
                                // detaches this listener, so later changes at the node are
                                // ignored.
                                if ("ERROR".equals(statusUploadRecording.status)) {
                                    MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
                                    MainActivity.zalrirexPlayer.hideUploadStatusView();
                                    Utils.displayMessage(BaseActivity.this, statusUploadRecording.message);
                                    createVideo.removeEventListener(this);
                                }
                                // CREATED is stored as MIXED, the finished state the polling
                                // runnable looks for; for a download item that runnable then
                                // clears the item and stops.
                                if ("CREATED".equals(statusUploadRecording.status)) {
                                    MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_song_file_exist));
                                    MainActivity.uploadDownloadRecordingItem.setStatus("MIXED");
                                    String mixedRecordingVideoUrl = statusUploadRecording.mp4;
                                    MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl = statusUploadRecording.mp4;
                                    downloadVideo(BaseActivity.this, recording, mixedRecordingVideoUrl);
                                    createVideo.removeEventListener(this);
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                } else {
                    // The reference's string form is its full database URL, and adding .json gives
                    // the REST endpoint that OkSse reads as a server-sent-event stream.
                    String url = createVideo.toString();
                    Request request = new Request.Builder().url(url + ".json").build();
                    OkSse oksse = new OkSse();
                    oksse.newServerSentEvent(request, new ServerSentEvent.Listener() {
                        // Kept across messages so each event only overwrites the keys it carries;
                        // onOpen creates it before any message arrives.
                        StatusUploadRecording statusUploadRecording = null;
                        @Override
                        public void onOpen(ServerSentEvent sse, Response response) {
                            statusUploadRecording = new StatusUploadRecording();
                        }

                        @Override
                        public void onMessage(ServerSentEvent sse, String id, String event, String message) {
                            // A payload that is exactly the text null has nothing to apply and is
                            // skipped.
                            if (message.compareTo("null") == 0)
                                return;
                            try {
                                JSONObject reader = new JSONObject(message);
                                // Only keys present under data are copied. Example: a first event
                                // carrying message and status and a later one carrying only mp4
                                // keep the earlier message and status while setting mp4.
                                if (reader.has("data")) {
                                    JSONObject data = reader.getJSONObject("data");
                                    if (data.has("mp4")) {
                                        statusUploadRecording.mp4 = data.getString("mp4");
                                    }
                                    if (data.has("message")) {
                                        statusUploadRecording.message = data.getString("message");
                                    }
                                    if (data.has("status")) {
                                        statusUploadRecording.status = data.getString("status");
                                    }
                                }
                                if (statusUploadRecording != null) {
                                    MainActivity.uploadDownloadRecordingItem.setMessage(statusUploadRecording.message);
                                    MainActivity.uploadDownloadRecordingItem.setStatus(statusUploadRecording.status);
                                    if ("ERROR".equals(statusUploadRecording.status)) {
                                        MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
                                        MainActivity.zalrirexPlayer.hideUploadStatusView();
                                        // The toast goes through runOnUiThread because OkSse
                                        // delivers these callbacks on its network thread, not the
                                        // main thread.
                                        runOnUiThread(() -> Utils.displayMessage(BaseActivity.this, statusUploadRecording.message));
                                        sse.close();
                                    }
                                    if ("CREATED".equals(statusUploadRecording.status)) {
                                        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_song_file_exist));
                                        MainActivity.uploadDownloadRecordingItem.setStatus("MIXED");
                                        String mixedRecordingVideoUrl = statusUploadRecording.mp4;
                                        MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl = statusUploadRecording.mp4;
                                        downloadVideo(BaseActivity.this, recording, mixedRecordingVideoUrl);
                                        sse.close();
                                    }
                                }

                            } catch (JSONException e) {
                                Utils.handleException(e);
                            }
                        }

                        @Override
                        public void onComment(ServerSentEvent sse, String comment) {

                        }

                        @Override
                        public boolean onRetryTime(ServerSentEvent sse, long milliseconds) {
                            return false;
                        }

                        // On a connection error the stream is closed and false declines a retry,
                        // so the shared item keeps whatever status it last received.
                        @Override
                        public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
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
            }


        }

        // Merges the server's recording with the local values saved by getRecordingForOnline, then
        // picks one of three paths by statusOfProcessing: VIP users with status 0, 1 or 4 get the
        // streaming player, other users with status 1 get a still-processing message, and
        // everything else plays the mixed mp4 or the online mp3 directly. context must be a
        // PlayerActivity; otherwise the cast throws and the catch only logs it.
        @Override
        public void getRecordingSuccess(Context context, GetRecordingResponse response) {
            try {
                Log.e("RecordingId", response.recording._id + "");
                MainActivity.zalrirexPlayer.currentRecording = response.recording;
                MainActivity.zalrirexPlayer.currentRecording._idLocal = idLocal;
                MainActivity.zalrirexPlayer.currentRecording.vocalUrl = vocal;
                MainActivity.zalrirexPlayer.currentRecording.localVideoUrl = localVideoUrl;
                MainActivity.zalrirexPlayer.currentRecording.typeRecoring = typeRecoring;
                MainActivity.zalrirexPlayer.currentRecording.status = status;
                MainActivity.zalrirexPlayer.currentRecording.isLiked = isLiked;
                MainActivity.zalrirexPlayer.currentRecording.onlineVocalUrl = onlineVocalUrl;
                MainActivity.zalrirexPlayer.currentRecording.song.songUrl = songUrl;
                MainActivity.zalrirexPlayer.currentRecording.statusOfProcessing = response.recording.statusOfProcessing;
                MainActivity.zalrirexPlayer.currentRecording.newEffects = response.recording.newEffects;

                // Starts the view-count loop 100 ms from now; it keeps reposting itself until it
                // throws or removeRunableOnlineRecording removes it.
                syncCounterOnlineRecordingHandler.postDelayed(syncCounterOnlineRecordingRunnable, 100);
                MainActivity.zalrirexPlayer.stopMusic();
                // Example: a VIP user with status 4 takes the streaming path; a non-VIP user with
                // status 1 is told the recording is still processing and currentRecording is
                // cleared; status 2 for anyone falls through to normal playback.
                if (Utils.isVipUser() && (response.recording.statusOfProcessing == 1 || response.recording.statusOfProcessing == 0 || response.recording.statusOfProcessing == 4)) {
                    String performanceType = MainActivity.zalrirexPlayer.currentRecording.performanceType;
                    if (performanceType != null && "DUET".compareTo(performanceType) == 0) {
                        // For the streaming path a local beat file is attached when present: duets
                        // look under beatforduet by originalRecording, other recordings under
                        // tempYoutubeMP3 by videoId when Utils.isYokara() is true and by song _id
                        // otherwise.
                        if (Utils.checkFileExists(MainActivity.ikarafolder + "beatforduet/" + MainActivity.zalrirexPlayer.currentRecording.originalRecording + ".mp3")) {
                            MainActivity.zalrirexPlayer.currentRecording.localDuetSongUrl = MainActivity.ikarafolder + "beatforduet/" + MainActivity.zalrirexPlayer.currentRecording.originalRecording + ".mp3";
                        }
                    } else {
                        if (Utils.isYokara()) {
                            if (Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + MainActivity.zalrirexPlayer.currentRecording.song.videoId + ".mp3")) {
                                MainActivity.zalrirexPlayer.currentRecording.song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + MainActivity.zalrirexPlayer.currentRecording.song.videoId + ".mp3";
                            }
                        } else {
                            if (Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + MainActivity.zalrirexPlayer.currentRecording.song._id + ".mp3")) {
                                MainActivity.zalrirexPlayer.currentRecording.song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + MainActivity.zalrirexPlayer.currentRecording.song._id + ".mp3";
                            }
                        }

                    }
                    ((PlayerActivity) context).updatePlayerStream();
                    return;
                } else if (response.recording.statusOfProcessing == 1) {
                    // Processing recordings are not played; the list is refreshed and
                    // currentRecording cleared so the player does not hold on to it.
                    Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_info_recording_processing));
                    MainActivity.zalrirexPlayer.refreshRecordingTableView();
                    MainActivity.zalrirexPlayer.currentRecording = null;
                    return;
                }
                // The view-count state is reset so the loop recomputes its ten-second slices from
                // the new recording's duration.
                parts.clear();
                numberOfParts = null;
                counter = 0;
                increaseSampleViewCounter(MainActivity.zalrirexPlayer.currentRecording.recordingId);
                // The same test on mixedRecordingVideoUrl chooses the mp4 player here and, in the
                // counter loop, the player whose position is read.
                if (MainActivity.zalrirexPlayer.currentRecording.mixedRecordingVideoUrl != null) {
                    MainActivity.zalrirexPlayer.audioVideoPlayer.playVideoMp4(MainActivity.zalrirexPlayer.currentRecording.mixedRecordingVideoUrl);
                    syncCounterOnlineRecordingHandler.postDelayed(syncCounterOnlineRecordingRunnable, 100);
                } else {
                    MainActivity.zalrirexPlayer.audioVideoPlayer.play(MainActivity.zalrirexPlayer.currentRecording.onlineMp3Recording);
                    syncCounterOnlineRecordingHandler.postDelayed(syncCounterOnlineRecordingRunnable, 100);
                }
                ((PlayerActivity) context).updatePlayerView();
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        // When the foreground screen is InformationAccounkitActivity it first receives the
        // confirmed user; the login then completes as for a direct connect.
        @Override
        public void confirmConnectUsingFacebookSuccess(ConfirmConnectUsingFacebookResponse response) {
            if (response != null) {
                if ("OK".compareTo(response.status) == 0) {
                    if (((MyApplication) getApplication()).activityLifeCycleCallback.getCurrentActivity() instanceof InformationAccounkitActivity) {
                        ((InformationAccounkitActivity) ((MyApplication) getApplication()).activityLifeCycleCallback.getCurrentActivity()).initValueRelateUser(response.user);
                    }
                    confirmFacebookLogin(response.user);
                } else {
                    Utils.displayMessage(BaseActivity.this, response.message);
                }
            } else {
                Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_error_connect_facebook));
            }
        }
    };
    /**
     * Error dialog reused by showErrorMessage while it is still showing.
     */
    StandardDialog dialog = null;
    /**
     * Counts image URLs gathered for video creation across both owners of a duet: up to 5 from the
     * first owner and up to 10 in total. createVideo resets it to zero.
     */
    int countImage = 0;
    /**
     * One flag per ten-second slice of the playing recording, set once playback has been seen in
     * that slice; filled lazily by syncCounterOnlineRecordingRunnable.
     */
    public ArrayList<Boolean> parts = new ArrayList<>();
    /**
     * Number of distinct slices seen so far; -1 marks that the full view was already sent for this
     * playback.
     */
    public Integer counter = 0;
    /**
     * Built while the activity is constructed on the main thread, so runnables posted to it run on
     * the main looper.
     */
    public Handler syncCounterOnlineRecordingHandler = new Handler();
    /**
     * Stays null until the player reports it is playing, since the duration is needed to size
     * parts.
     */
    public Integer numberOfParts = null;
    /**
     * Song URL saved in getRecordingForOnline and restored onto the server's song object in
     * getRecordingSuccess.
     */
    String songUrl = null;

    /**
     * Runs every 100 ms while a recording plays online and sends one NORMAL view once enough of it
     * has been heard. Example: a 60,000 ms recording gives floor(6.0) + 1 = 7 slices; slices 1 to
     * 6 can be marked, and the view is sent when counter / 7 exceeds 0.7, that is at the fifth new
     * slice (5 / 7 ≈ 0.714). A 50,000 ms recording gives 6 slices and is never counted, because
     * numberOfParts must exceed 6.
     */
    public Runnable syncCounterOnlineRecordingRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The position comes from the mp4 player when the current recording has a mixed
                // video URL and from the audio player otherwise, matching how getRecordingSuccess
                // started playback.
                int currentMiliseconds = MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.currentRecording.mixedRecordingVideoUrl != null ? MainActivity.zalrirexPlayer.audioVideoPlayer.getCurrentPositionMp4() : MainActivity.zalrirexPlayer.audioVideoPlayer.getCurrentPosition();
                if (numberOfParts == null) {
                    if (MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.currentRecording.mixedRecordingVideoUrl != null) {
                        if (MainActivity.zalrirexPlayer.audioVideoPlayer.isPlayingMp4()) {
                            numberOfParts = (int) (Math.floor(MainActivity.zalrirexPlayer.audioVideoPlayer.getDurationMp4() / 10000.0f) + 1);
                        }
                    } else if (MainActivity.zalrirexPlayer.audioVideoPlayer.isPlaying()) {
                        numberOfParts = (int) (Math.floor(MainActivity.zalrirexPlayer.audioVideoPlayer.getDuration() / 10000.0f) + 1);
                    }
                }

                if (numberOfParts != null) {
                    if (parts.size() == 0) {
                        for (int i = 0; i < numberOfParts; i++) {
                            parts.add(false);
                        }
                    }

                    // counter at -1 means the view was already sent, so slices stop being counted
                    // for this playback.
                    if (counter != null && counter != -1) {
                        int mod = (int) Math.floor(currentMiliseconds / 10000.0f);

                        // Slice 0 is never counted, and each slice counts at most once because its
                        // flag is set here; the bounds checks keep mod inside both numberOfParts
                        // and parts.
                        if (mod > 0 && mod < numberOfParts && mod < parts.size() && !parts.get(mod)) {
                            counter = counter + 1;
                            parts.set(mod, true);
                            if (numberOfParts > 6 && (counter / (double) numberOfParts) > 0.7) {
                                increaseViewCounter(BaseActivity.this, MainActivity.zalrirexPlayer.currentRecording.recordingId, "NORMAL");
                                counter = -1;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the loop, because the return skips the repost below.
                Utils.handleException(e);
                return;
            }
            try {
                syncCounterOnlineRecordingHandler.postDelayed(this, 100);
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }
    };


    /**
     * Handler for the upload and video status poll below, created on the main thread with the
     * activity.
     */
    public Handler synchUploadRecordingHandler = new Handler();

    /**
     * Polls MainActivity.uploadDownloadRecordingItem every 200 ms. ERROR shows the message, clears
     * the item and stops. MIXED ends the poll, either just clearing the item for a download or,
     * for an upload, saving the recording, updating its entry in MyRecordingFragment.myRecordings
     * and offering to play it. Any other status is shown in the player and may open the upload
     * status screen. A null item makes getStatus throw; the catch logs it without reposting, which
     * also ends the loop.
     */
    public Runnable synchUploadRecordingRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (MainActivity.uploadDownloadRecordingItem.getStatus().equals("ERROR")) {
                    new StandardDialog(BaseActivity.this,
                            MainActivity.uploadDownloadRecordingItem.getMessage())
                            .setConfirmClickListener(() -> {

                            });
                    MainActivity.uploadDownloadRecordingItem = null;
                    MainActivity.zalrirexPlayer.hideUploadStatusView();
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                    boolean isVisible = fragment != null;
                    // instanceof is already false for a null fragment, so the test passes only
                    // when a MyInfomationFragment fills content_frame, which is then refreshed.
                    if (fragment instanceof MyInfomationFragment & isVisible) {
                        ((MyInfomationFragment) fragment).refreshTableView();
                    }
                    synchUploadRecordingHandler.removeCallbacks(this);
                    return;
                } else if (MainActivity.uploadDownloadRecordingItem.getStatus().equals("MIXED")) {
                    MainActivity.zalrirexPlayer.hideUploadStatusView();
                    // A download-only item needs no local bookkeeping, so it is cleared and the
                    // loop stops here.
                    if (MainActivity.uploadDownloadRecordingItem.isDownload()) {
                        MainActivity.uploadDownloadRecordingItem = null;
                        synchUploadRecordingHandler.removeCallbacks(this);
                        return;
                    }

                    // Only a recording with a local vocal path is written to the local database
                    // and matched in the in-memory list.
                    if (MainActivity.uploadDownloadRecordingItem.getRecording() != null && MainActivity.uploadDownloadRecordingItem.getRecording().vocalUrl != null) {
                        Utils.insertOrUpdateRecording(BaseActivity.this, MainActivity.uploadDownloadRecordingItem.getRecording());

                        for (int i = 0; i < MyRecordingFragment.myRecordings.size(); i++) {
                            Recording recording = MyRecordingFragment.myRecordings.get(i);
                            // The local entry is found by _id and receives the server's id, URLs
                            // and owners, so the list shows it as uploaded without a reload.
                            if (MainActivity.uploadDownloadRecordingItem.getRecording() != null && MainActivity.uploadDownloadRecordingItem.getRecording()._id.compareTo(recording._id) == 0) {
                                recording.status = RecordingsDatabaseHelper.UPLOADED;
                                recording.recordingId = MainActivity.uploadDownloadRecordingItem.getRecording().recordingId;
                                recording.onlineRecordingUrl = MainActivity.uploadDownloadRecordingItem.getRecording().onlineRecordingUrl;
                                recording.mixedRecordingVideoUrl = MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl;
                                recording.owner = MainActivity.uploadDownloadRecordingItem.getRecording().owner;
                                recording.owner2 = MainActivity.uploadDownloadRecordingItem.getRecording().owner2;
                                if (MainActivity.mainUser != null)
                                    recording.owner.name = MainActivity.mainUser.name;
                                MainActivity.zalrirexPlayer.refreshRecordingTableView();
                                // An ASK4DUET recording is removed from the personal list and gets
                                // its own prompt; the break leaves the loop right after, so the
                                // removal does not disturb iteration.
                                if (MainActivity.uploadDownloadRecordingItem.getRecording().performanceType != null && "ASK4DUET".compareTo(MainActivity.uploadDownloadRecordingItem.getRecording().performanceType) == 0) {
                                    MyRecordingFragment.myRecordings.remove(i);
                                    new StandardDialog(((MyApplication) getApplication()).activityLifeCycleCallback.getCurrentActivity(), getString(R.string.msg_success_play_recording_after_upload_askduet))
                                            .setConfirmClickListener(() -> {
                                                MainActivity.zalrirexPlayer.currentRecording = MainActivity.uploadDownloadRecordingItem.getRecording();
                                                MainActivity.zalrirexPlayer.playOnlineRecordingRef(MainActivity.zalrirexPlayer.currentRecording);
                                                MainActivity.uploadDownloadRecordingItem = null;
                                            }).setCancelClickListener(() -> {
                                        MainActivity.zalrirexPlayer.currentRecording = null;
                                        MainActivity.uploadDownloadRecordingItem = null;
                                    });
                                    break;
                                }
                                // Both prompt outcomes clear the shared item; confirming first
                                // plays the uploaded recording online through
                                // playOnlineRecordingRef.
                                new StandardDialog(((MyApplication) getApplication()).activityLifeCycleCallback.getCurrentActivity(), getString(R.string.msg_success_play_recording_after_upload))
                                        .setConfirmClickListener(() -> {
                                            MainActivity.zalrirexPlayer.currentRecording = MainActivity.uploadDownloadRecordingItem.getRecording();
                                            MainActivity.zalrirexPlayer.playOnlineRecordingRef(MainActivity.zalrirexPlayer.currentRecording);
                                            MainActivity.uploadDownloadRecordingItem = null;
                                        }).setCancelClickListener(() -> {
                                    MainActivity.zalrirexPlayer.currentRecording = null;
                                    MainActivity.uploadDownloadRecordingItem = null;
                                });
                                break;
                            }
                        }
                    }
                } else {

                    MainActivity.zalrirexPlayer.showStatusMessage(MainActivity.uploadDownloadRecordingItem.getMessage());
                    Intent intent;
                    // The status screen opens only when the player reports it is paused and
                    // isShowStatusActivity is set; Utils.isRecordCamera picks the video or audio
                    // variant.
                    if (MainActivity.zalrirexPlayer.getOnPause() && MainActivity.isShowStatusActivity) {
                        if (Utils.isRecordCamera(MainActivity.uploadDownloadRecordingItem.getRecording()) == true) {
                            intent = new Intent(BaseActivity.this, UploadRecordingVideoActivity.class);
                        } else {
                            intent = new Intent(BaseActivity.this, UploadRecordingAudioActivity.class);
                        }
                        startActivity(intent);
                    }
                }
                Fragment fragment = getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame);
                boolean isVisibility = fragment != null;
                if (fragment instanceof MyInfomationFragment & isVisibility) {
                    ((MyInfomationFragment) fragment).refreshTableView();
                }
                // MIXED stops the loop here, and every other status reposts it 200 ms later; ERROR
                // and download items already returned above.
                if (MainActivity.uploadDownloadRecordingItem.getStatus().equals("MIXED")) {
                    synchUploadRecordingHandler.removeCallbacks(this);
                } else {
                    synchUploadRecordingHandler.postDelayed(this, 200);
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }
    };

    /**
     * Layout inflated in onCreate before ButterKnife binds views; subclasses override it to use
     * their own.
     */
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    /**
     * Called from onCreate after views are bound and before initBase, so during this call
     * basePresenter has no view yet and mAuth and mAuthListener are still null.
     */
    public abstract void initActivity();

    /**
     * Injection comes before super.onCreate so the presenter exists before anything else runs; the
     * record and edit screens call Utils.fullScreenCall before super.onCreate, and every screen
     * keeps the display on.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        if (this instanceof RecordActivity || this instanceof EditRecordingActivity) {
            Utils.fullScreenCall(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initActivity();
        initBase();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Wires authentication. The auth listener either pushes the user's name and photo and attaches
     * the player's listener when Firebase already has a user, or, when the app has a stored user
     * with a password, requests a Firebase token. That token leads through getFirebaseTokenSuccess
     * and handleFacebookAccessToken to a sign-in that fires this listener again, this time in the
     * first branch.
     */
    public void initBase() {
        basePresenter.setView(baseView);
        // The Facebook SDK's AccessTokenTracker starts tracking when it is constructed, so no
        // start call is needed; onDestroy stops it.
        accessTokenTracker = new AccessTokenTracker() {
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                MainActivity.currentAccessToken = currentAccessToken;
            }
        };
        mAuth = FirebaseAuth.getInstance();
        mAuthListener = firebaseAuth -> {
            if (firebaseAuth.getCurrentUser() != null && MainActivity.mainUser != null) {
                User user = MainActivity.mainUser;
                basePresenter.setNameAndProfileImageUser(user.name, user.profileImageLink);
                MainActivity.zalrirexPlayer.setListener();
            } else if (MainActivity.mainUser != null && MainActivity.mainUser.password != null) {
                getFirebaseToken();
            }
        };
    }

    public void getFirebaseToken() {
        basePresenter.getFirebaseToken();
    }

    /**
     * Runs on a new thread and subscribes to the remote sendLogcat flag for the last stored user
     * id. Each change applies at once: true starts session recording, wraps the crash handler and
     * starts the log reader with the remote filter; false stops recording and the log reader. A
     * missing flag arrives as null, is stored, then fails the unboxing in the if, so the catch
     * logs it and nothing is started or stopped.
     */
    public void initSendLogcat() {

        new Thread(() -> {
            if (logService == null) {
                logService = new LogService();
            }
            basePresenter.setLastRunLogcat(SharedPreferencesUtils.getSharedPreferencesUtils().getLastUID() + "");
            FirebaseDatabase.getInstance().getReference("zalrirex/logcat").child(SharedPreferencesUtils.getSharedPreferencesUtils().getLastUID() + "").child("properties").child("sendLogcat").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    try {
                        Boolean sendLogcat = (Boolean) dataSnapshot.getValue();
                        SharedPreferencesUtils.getSharedPreferencesUtils().setSendLogcat(sendLogcat);
                        DaggerAppComponent.builder();
                        NetworkModule networkModule = AppComponent.Builder.networkModule;
                        networkModule.repositoryHolder();
                        networkModule.uploadFileHolder();
                        if (sendLogcat) {
                            Smartlook.setupAndStartRecording(new Smartlook.SetupOptionsBuilder("YOUR_SMARTLOOK_API_KEY")
                                    .setActivity(BaseActivity.this)
                                    .startNewSessionAndUser()
                                    .build());
                            // The new crash handler logs the throwable through logService and then
                            // passes it on to the handler installed before, so the platform's
                            // normal crash handling still follows.
                            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler((t, f) -> {
                                try {
                                    Log.e("CRASH", "NGƯỜI DÙNG BỊ CRASH" + f.getMessage());
                                    logService.logCrash(f);
                                } catch (Exception e) {
                                    Utils.handleException(e);
                                }
                                if (previousHandler != null) {
                                    previousHandler.uncaughtException(t, f);
                                }
                            });
                            FirebaseDatabase.getInstance().getReference("zalrirex/logcat").child(SharedPreferencesUtils.getSharedPreferencesUtils().getLastUID() + "").child("properties").child("filter").addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    try {
                                        String filter = (String) dataSnapshot.getValue();
                                        // A missing filter becomes an empty string before it
                                        // reaches the log reader.
                                        if (filter == null) {
                                            filter = "";
                                        }
                                        logService.setFilter(filter);
                                        logService.startLogReader();
                                    } catch (Exception e) {
                                        Utils.handleException(e);
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {

                                }
                            });
                        } else {
                            if (Smartlook.isRecording()) {
                                Smartlook.stopRecording();
                            }
                            stopLogReader();
                        }
                    } catch (Exception e) {
                        Utils.handleException(e);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }).start();
    }

    /**
     * Cancellable spinner with half dimming, created on the first call and reused later; any
     * exception while showing is dropped.
     */
    public void showProgress() {
        try {
            if (hud == null) {
                hud = KProgressHUD.create(this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setCancellable(true)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show();
            } else if (!hud.isShowing()) {
                hud.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Dismisses only a HUD that exists and is showing, so repeated calls do nothing further.
     */
    public void hideProgress() {
        try {
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing until initSendLogcat has created logService.
     */
    public void stopLogReader() {
        if (logService != null) {
            logService.stopLogReader();
        }
    }

    /**
     * Writes ikarafolder + beat.m4a from a single frame encoded from a zero-filled PCM buffer,
     * since Java zeroes new byte arrays. The loop steps i by 4096 up to 211353600, that is
     * 211353600 / 4096 = 51,600 iterations, each writing the same encoded bytes with the length
     * encodeFrame returned. The stream is closed in finally even if a write throws.
     */
    public void genFileBeatM4A() {
        try {
            AacEncoder aacEncoder = new AacEncoder();
            int beforeEnc = 0;
            int bufferLen = 0;
            byte[] pcmBuff;
            byte[] aacBuff = null;
            aacEncoder.init(8000, 44100, 2);

            bufferLen = aacEncoder.getBufferSize();
            pcmBuff = new byte[bufferLen];
            aacBuff = new byte[bufferLen];
            String host = MainActivity.ikarafolder + "beat" + ".m4a";
            FileOutputStream aacStream = new FileOutputStream(host);
            try {
                beforeEnc += aacEncoder.encodeFrame(pcmBuff, aacBuff);
                for (int i = 0; i < 211353600; i += 4096) {
                    aacStream.write(aacBuff, 0, beforeEnc);
                }
                aacStream.flush();
            } finally {
                try {
                    aacStream.close();
                } catch (IOException e) {
                }
            }
            aacEncoder.close();
        } catch (Exception e) {
            Utils.handleException(e);
        }


    }

    /**
     * Applies the stored language to the given context's resources by setting the configuration
     * locale and pushing it back with updateConfiguration.
     */
    public void setLanguage(Context context) {
        Locale locale = new Locale(SharedPreferencesUtils.getSharedPreferencesUtils().getLanguage());
        Resources resources = context.getResources();

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Runs before onCreate; the locale is set on the incoming base context before it is attached,
     * so resources loaded by this activity use the stored language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        setLanguage(newBase);
        super.attachBaseContext(newBase);
    }

    /**
     * Pairs with unregisterDownloadComplete; the registered receiver is the onComplete field.
     */
    public void registerDownloadComplete() {
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * the call is wrapped and the failure only logged.
     */
    public void unregisterDownloadComplete() {
        try {
            unregisterReceiver(onComplete);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Hides the upload status view and asks the user to open their downloads. Where isSamsung is
     * true, the maker's file app is launched by package name with its own action;
     * getLaunchIntentForPackage returns null when that app is absent, the resulting exception is
     * caught and the system downloads screen opens instead.
     */
    public void openDownloads(Context context) {
        MainActivity.zalrirexPlayer.hideUploadStatusView();
        new StandardDialog(context, context.getString(R.string.msg_success_download_recording))
                .setConfirmClickListener(() -> {
                    MainActivity.isShowStatusActivity = false;
                    if (isSamsung()) {
                        try {
                            Intent intent = context.getPackageManager().getLaunchIntentForPackage(
                                    "com.sec.android.app.myfiles");
                            intent.setAction("samsung.myfiles.intent.action.LAUNCH_MY_FILES");
                            context.startActivity(intent);
                        } catch (Exception e) {
                            context.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
                        }
                    } else {
                        context.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
                    }
                });
    }

    /**
     * Lower-cases Build.MANUFACTURER before comparing; a null manufacturer counts as no match.
     */
    public boolean isSamsung() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            return manufacturer.toLowerCase().equals("samsung");
        }
        return false;
    }

    /**
     * Passes this activity to the presenter, which does the update work.
     */
    public void updateRecordingConfigure() {
        basePresenter.updateRecordingConfigure(this);
    }

    /**
     * Signs into Firebase with the server-issued custom token. The completion listener is scoped
     * to this activity, so Firebase removes it if the activity stops first. On success, screens
     * with login-dependent data refresh through instanceof checks, this device's id is written to
     * zalrirex/users/<facebookId>/linkedDevice, and registerListener attaches the player listener;
     * a failure only logs.
     */
    public void handleFacebookAccessToken(String token) {
        if (token != null) {
            mAuth.signInWithCustomToken(token).addOnCompleteListener(BaseActivity.this, task -> {
                try {
                    if (task.isSuccessful()) {
                        if (BaseActivity.this instanceof ContestDetailsActivity) {
                            ((ContestDetailsActivity) BaseActivity.this).refreshDataAfterLogin();
                        }
                        if (BaseActivity.this instanceof MainActivity) {
                            ((MainActivity) BaseActivity.this).reloadImage();
                        }
                        if (BaseActivity.this instanceof OptionOfVIPAcitivty) {
                            ((OptionOfVIPAcitivty) BaseActivity.this).setValueOptionOfVip();
                        }
                        FirebaseDatabase.getInstance().getReference("zalrirex/users").child(MainActivity.mainUser.facebookId).child("linkedDevice").setValue(Utils.getUserId(BaseActivity.this));
                        registerListener();
                    } else {
                        Utils.log("mAuth fail");
                    }
                } catch (Exception e) {
                    Utils.handleException(e);
                }
            });
        }
    }

    /**
     * Sends the chosen user to the server for confirmation; the reply arrives in
     * baseView.confirmConnectUsingFacebookSuccess.
     */
    public void getInforUserConfirm(User user) {
        basePresenter.confirmConnectUsingFacebook(BaseActivity.this, user);
    }

    /**
     * Overwrites identity fields of the existing MainActivity.mainUser, which must not be null,
     * stores the new uid, broadcasts an Intent with action LOGOUT, and then finishes through
     * afterLogin with the user's Firebase token.
     */
    public void confirmFacebookLogin(User user) {
        MainActivity.mainUser.facebookId = user.facebookId;
        MainActivity.mainUser.name = user.name;
        MainActivity.mainUser.profileImageLink = user.profileImageLink;
        MainActivity.mainUser.jid = user.jid;
        MainActivity.mainUser.password = user.password;
        SharedPreferencesUtils.getSharedPreferencesUtils().setLastUID(user.uid + "");
        Intent intent = new Intent();
        intent.setAction("LOGOUT");
        sendBroadcast(intent);
        afterLogin(user.firebaseToken);

    }

    /**
     * Clears per-account caches, saves mainUser as JSON, and resets the discover cache to an empty
     * JSON list only when the Facebook id changed. That comparison must run before
     * setLastFacebookId stores the new id, or it would always match. The last step signs into
     * Firebase with the token.
     */
    private void afterLogin(String token) {
        SharedPreferencesUtils.getSharedPreferencesUtils().setFirstComment("");
        SharedPreferencesUtils.getSharedPreferencesUtils().setFirstLike("");
        SharedPreferencesUtils.getSharedPreferencesUtils().setFirstView("");
        SharedPreferencesUtils.getSharedPreferencesUtils().setFirstGift("");
        SharedPreferencesUtils.getSharedPreferencesUtils().setChatList("");
        SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getLastFacebookId().compareTo(MainActivity.mainUser.facebookId) != 0) {
            SharedPreferencesUtils.getSharedPreferencesUtils().setDiscover(GsonUtils.serialize(new ArrayList<>()));
        }
        basePresenter.updateFacebookFriendRelationships(BaseActivity.this, MainActivity.mainUser.facebookId, MainActivity.currentAccessToken);
        SharedPreferencesUtils.getSharedPreferencesUtils().setLastFacebookId(MainActivity.mainUser.facebookId);
        MainActivity.zalrirexPlayer.getInformationAfterLogin();
        MainActivity.zalrirexPlayer.updateAccountInfo();
        handleFacebookAccessToken(token);
    }


    /**
     * Set in initBase; onStart and onStop add and remove mAuthListener on it.
     */
    public FirebaseAuth mAuth;
    public FirebaseAuth.AuthStateListener mAuthListener;

    /**
     * Firebase calls an auth-state listener once right after it is added, so each start re-runs
     * the mAuthListener check with the current sign-in state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mAuth.addAuthStateListener(mAuthListener);
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Removes the listener added in onStart, so a stopped screen does not react to sign-in
     * changes.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mAuthListener != null) {
            mAuth.removeAuthStateListener(mAuthListener);
        }
    }

    /**
     * Stops the tracker created in initBase before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        accessTokenTracker.stopTracking();
        super.onDestroy();
    }

    /**
     * Maps errors to one dialog text: a ConnectException and any other unknown error show the
     * network-error text, while an ApiErrorException shows its own message.
     */
    @Override
    public void showMessage(Throwable t) {
        try {
            if (t instanceof ConnectException) {
                showErrorMessage(ResUtils.getString(this, R.string.msg_error_network));
            } else if (t instanceof ApiErrorException) {
                showErrorMessage(t.getMessage());
            } else {
                showErrorMessage(ResUtils.getString(this, R.string.msg_error_network));
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * While a dialog from an earlier error is still showing, it is kept with its old text and the
     * new message is not displayed; otherwise a new dialog is built for this message. The confirm
     * listener is set only on a dialog that is not yet showing.
     */
    protected void showErrorMessage(String message) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new StandardDialog(this, message);
        }
        dialog.setYesButton(R.string.common_ok);
        if (!dialog.isShowing()) {
            dialog.setConfirmClickListener(() -> {
            });
        }
    }

    /**
     * Every result goes first to the Facebook callback manager and the Zalo SDK, which each pick
     * out their own requests. Request code 11 is read as a Google sign-in result whose id token is
     * sent to the server, code 10 is ignored, and any other code the Facebook SDK reports as its
     * login code sends the current Facebook token to the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        ZaloSDK.Instance.onActivityResult(this, requestCode, resultCode, data);
        switch (requestCode) {

            case 10:
                break;
            case 11:
                GoogleSignInAccount account = null;
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // getResult throws ApiException when the sign-in did not succeed, which leads
                    // to the connect-error text.
                    account = task.getResult(ApiException.class);
                    basePresenter.connectUsingGoogle(BaseActivity.this, account.getIdToken());
                } catch (ApiException e) {
                    Utils.displayMessage(BaseActivity.this, getString(R.string.msg_error_connect_facebook));
                }
                break;
            default:
                if (FacebookSdk.isFacebookRequestCode(requestCode)) {
                    if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
                        try {
                            // A null current token makes getToken throw; the catch logs it and no
                            // request is sent.
                            loginFacebook(AccessToken.getCurrentAccessToken().getToken());
                        } catch (Exception e) {
                            Utils.handleException(e);
                        }
                    }

                }
                break;
        }
    }

    /**
     * The server's answer arrives in baseView.connectUsingFacebookSuccess or
     * connectUsingFacebookFailed.
     */
    public void loginFacebook(String accessToken) {
        try {
            basePresenter.connectUsingFacebook(BaseActivity.this, accessToken);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.displayMessage(BaseActivity.this, getResources().getString(R.string.msg_error_connect_facebook));
        }
    }

    /**
     * Same work as the first branch of mAuthListener, run after a custom-token sign-in; without
     * both a Firebase user and a stored app user it only logs.
     */
    public void registerListener() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null && MainActivity.mainUser != null) {
            User mainUser = MainActivity.mainUser;
            basePresenter.setNameAndProfileImageUser(mainUser.name, mainUser.profileImageLink);
            MainActivity.zalrirexPlayer.setListener();
        } else {
            Utils.log("User is signed out");
        }
    }

    /**
     * Builds the option sheet for one recording: the header shows a thumbnail, song name and owner
     * name, and each item runs its own action. Edit appears only when the recording has a local
     * vocal path; privacy and removal appear only on the personal tab or when the viewer owns the
     * recording. A null recording returns before anything is built.
     */
    public void showDialogRecording(Context context, Recording recording) {
        if (recording == null) return;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewHeader = layoutInflater.inflate(R.layout.header_recording_dialog, null);
        ImageView back = viewHeader.findViewById(R.id.avatarRecording);
        TextView name = viewHeader.findViewById(R.id.nameRecording);
        TextView tvSingerName = viewHeader.findViewById(R.id.singerRecordingName);
        // Image choice: the recording thumbnail, else the song thumbnail, else the default cover.
        if (recording.thumbnailImageUrl != null) {
            GlideApp.with(context).load(recording.thumbnailImageUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.feed_default_cover)).into(back);
        } else {
            if (recording.song != null && recording.song.thumbnailUrl != null) {
                GlideApp.with(context).load(recording.song.thumbnailUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.feed_default_cover)).into(back);
            } else {
                GlideApp.with(context).load(R.drawable.feed_default_cover).apply(new RequestOptions().centerCrop()).into(back);
            }
        }
        // A recording without song or owner throws here; the catch logs it and the sheet still
        // opens with the text left unset.
        try {
            name.setText(recording.song.songName);
            tvSingerName.setText(recording.owner.name);
        } catch (Exception e) {
            Utils.handleException(e);
        }

        View viewItem = layoutInflater.inflate(R.layout.item_recording_dialog, null);
        DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setHeader(viewHeader)
                .setOnDismissListener(dialog -> {
                    // Runs on every dismissal but opens the report form only when the report item
                    // set isReport. The first option's text is the default title, each radio
                    // button updates title when checked, and the free-text field is visible only
                    // while the last option is checked.
                    if (isReport) {
                        isReport = false;
                        View view1 = layoutInflater.inflate(R.layout.item_report_recording_dialog, null);
                        DialogPlus dialog2 = DialogPlus.newDialog(BaseActivity.this).setContentHolder(new ViewHolder(view1)).create();
                        EditText edtOther = view1.findViewById(R.id.edtOther);
                        RadioButton rdtOne = view1.findViewById(R.id.rdtOne);
                        rdtOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                title = rdtOne.getText().toString();
                            }
                        });
                        title = rdtOne.getText().toString();
                        RadioButton rdtTwo = view1.findViewById(R.id.rdtTwo);
                        rdtTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                title = rdtTwo.getText().toString();
                            }
                        });
                        RadioButton rdtThird = view1.findViewById(R.id.rdtThird);
                        rdtThird.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                title = rdtThird.getText().toString();
                            }
                        });
                        RadioButton rdtOther = view1.findViewById(R.id.rdtOther);
                        rdtOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                title = rdtOther.getText().toString();
                                edtOther.setVisibility(View.VISIBLE);
                                description = edtOther.getText().toString();
                            } else {
                                edtOther.setVisibility(View.GONE);
                            }
                        });
                        Button yes = view1.findViewById(R.id.yesButton);
                        yes.setOnClickListener(v -> {
                            // description is read at send time and kept only for the free-text
                            // option. The id sent is that of
                            // MainActivity.zalrirexPlayer.currentRecording.
                            description = rdtOther.isChecked() ? edtOther.getText().toString() : null;
                            basePresenter.reportIssue(BaseActivity.this, "RECORDING", title, description, MainActivity.zalrirexPlayer.currentRecording.recordingId);
                            dialog2.dismiss();
                        });
                        Button no = view1.findViewById(R.id.noButton);
                        no.setOnClickListener(v -> {
                            dialog2.dismiss();
                        });
                        dialog2.show();
                    }
                }).setContentHolder(new ViewHolder(viewItem)).create();
        dialogPlus.show();
        LinearLayout btnTakeCover = viewHeader.findViewById(R.id.lnButton);
        btnTakeCover.setOnClickListener(v -> {
            dialogPlus.dismiss();
        });
        Button no = viewHeader.findViewById(R.id.noButton);
        no.setOnClickListener(v -> {
            dialogPlus.dismiss();
        });
        LinearLayout lnEditRecording = viewItem.findViewById(R.id.lnEditRecording);
        // Opens the recording in the editor after finishing PlayerActivity and closing the drag
        // panel. Recordings with a videoId fetch lyrics and need the beat at
        // beatforduet/<originalRecording>.mp3 for duets or tempYoutubeMP3/<videoId>.mp3 otherwise;
        // a missing file shows the beat-missing message instead of opening the editor.
        lnEditRecording.setOnClickListener(v -> {
            dialogPlus.dismiss();
            MainActivity.isShowStatusActivity = false;
            if (context instanceof PlayerActivity) {
                ((PlayerActivity) context).finish();
            }

            MainActivity.zalrirexPlayer.closeDragpanel();
            if (recording.song.videoId != null) {
                if (recording.performanceType != null && "DUET".compareTo(recording.performanceType) == 0) {
                    MainActivity.zalrirexPlayer.getLyricforSongAndVocal(recording);
                    if (Utils.checkFileExists(MainActivity.ikarafolder + "beatforduet/" + recording.originalRecording + ".mp3")) {
                        recording.localDuetSongUrl = MainActivity.ikarafolder + "beatforduet/" + recording.originalRecording + ".mp3";
                        showPlayerEdit(context, recording);
                    } else {
                        Utils.displayMessage(context, R.string.msg_error_beat_is_not_existed);
                    }
                } else {
                    MainActivity.zalrirexPlayer.getLyricforSongAndVocal(recording);
                    if (Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.song.videoId + ".mp3")) {
                        recording.song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.song.videoId + ".mp3";
                        showPlayerEdit(context, recording);
                    } else {
                        Utils.displayMessage(context, R.string.msg_error_beat_is_not_existed);
                    }
                }
            } else {
                // Without a videoId, lyrics come from Utils.getLyricOfSongZalrirex, keyed by
                // originalRecording for duets and by song _id otherwise, and the beat must exist
                // under the same key.
                if ("DUET".equals(recording.performanceType)) {
                    try {
                        Lyric lyric = Utils.getLyricOfSongZalrirex(context, recording.originalRecording, recording.performanceType);
                        if (lyric != null) {
                            recording.song.selectedLyric = lyric;
                        }

                    } catch (Exception e) {
                        Utils.handleException(e);
                    }
                    if (Utils.checkFileExists(MainActivity.ikarafolder + "beatforduet/" + recording.originalRecording + ".mp3")) {
                        recording.localDuetSongUrl = MainActivity.ikarafolder + "beatforduet/" + recording.originalRecording + ".mp3";
                        if (recording.song.selectedLyric != null) {
                            // Type 1 lyric content that lacks the word lines is wrapped as an
                            // object. Example: content [{...}] becomes {"lines":[{...}]}, which
                            // then deserializes into Lyrics; long lines are split with a limit of
                            // 20 and the result converted for the player.
                            if (recording.song.selectedLyric.type == 1) {
                                if (recording.song.selectedLyric.content != null && !recording.song.selectedLyric.content.contains("lines")) {
                                    recording.song.selectedLyric.content = "{\"lines\":" + recording.song.selectedLyric.content + "}";
                                }
                                MainActivity.zalrirexPlayer.lyrics = GsonUtils.deserialize(recording.song.selectedLyric.content, Lyrics.class);
                                MainActivity.zalrirexPlayer.lyrics = Utils.splitTooLongLine(MainActivity.zalrirexPlayer.lyrics, 20);
                                MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(MainActivity.zalrirexPlayer.lyrics);
                            }
                        }
                        showPlayerEdit(context, recording);
                    } else {
                        Utils.displayMessage(context, R.string.msg_error_beat_is_not_existed);
                    }
                } else {
                    try {
                        Lyric lyric = Utils.getLyricOfSongZalrirex(context, recording.song._id + "", recording.performanceType);
                        if (lyric != null) {
                            // A song that already has a selected lyric keeps that object and only
                            // takes the new content.
                            if (recording.song.selectedLyric == null) {
                                recording.song.selectedLyric = lyric;
                            } else {
                                recording.song.selectedLyric.content = lyric.content;
                            }
                        }

                    } catch (Exception e) {
                        Utils.handleException(e);
                    }
                    if (Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.song._id + ".mp3")) {
                        recording.song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + recording.song._id + ".mp3";
                        showPlayerEdit(context, recording);
                        if (recording.song.selectedLyric != null) {
                            if (recording.song.selectedLyric.type == 1) {
                                if (recording.song.selectedLyric.content != null && !recording.song.selectedLyric.content.contains("lines")) {
                                    recording.song.selectedLyric.content = "{\"lines\":" + recording.song.selectedLyric.content + "}";
                                }
                                MainActivity.zalrirexPlayer.lyrics = GsonUtils.deserialize(recording.song.selectedLyric.content, Lyrics.class);
                                MainActivity.zalrirexPlayer.lyrics = Utils.splitTooLongLine(MainActivity.zalrirexPlayer.lyrics, 20);
                                MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(MainActivity.zalrirexPlayer.lyrics);
                            }
                        }
                    } else {
                        Utils.displayMessage(context, R.string.msg_error_beat_is_not_existed);
                    }
                }
            }
        });
        LinearLayout lnWebBrowser = viewItem.findViewById(R.id.lnWebBrowser);
        // Opens the recording page in the in-app browser. The facebookId and password parameters
        // are appended only when the user has a facebookId; mainUser must not be null here.
        lnWebBrowser.setOnClickListener(v -> {
            dialogPlus.dismiss();
            try {
                MainActivity.isShowStatusActivity = false;
                Intent intent = new Intent(context, ZalrirexWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", recording.onlineRecordingUrl + "?onlycomment=false&noavatar=false" + (MainActivity.mainUser.facebookId != null ? "&facebookId=" + MainActivity.mainUser.facebookId + "&password=" + MainActivity.mainUser.password : ""));
                intent.putExtras(bundle);
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Utils.handleException(anfe);
                Utils.displayMessage(context, R.string.msg_info_unavailable_song_link);
            }
        });
        LinearLayout lnDownloadRecording = viewItem.findViewById(R.id.lnDownloadRecording);
        LinearLayout lnDownloadType = viewItem.findViewById(R.id.lnDownloadType);
        TextView btnDownloadMp3 = viewItem.findViewById(R.id.downloadMp3);
        // For duets a separate Song is built whose name already carries the second singer and an
        // ampersand, and downloadMp3 then appends the song owner's name and removes spaces.
        // Example: song Song, second singer X and song owner Y give the file name SongX&Y.
        btnDownloadMp3.setOnClickListener(v -> {
            Utils.displayMessage(BaseActivity.this, R.string.msg_info_download_song);
            dialogPlus.dismiss();
            Song songToDownload = recording.song;
            if ("DUET".equals(recording.performanceType)) {
                songToDownload = new Song();
                songToDownload.songName = recording.song.songName + " " + recording.owner2.name + " & ";
                songToDownload.owner = recording.song.owner;
            }
            downloadMp3(context, songToDownload, recording.onlineMp3Recording);
        });
        TextView btnDownloadMp4 = viewItem.findViewById(R.id.downloadMp4);
        // Downloads the mixed video, creating it first when none exists. Only one creation runs at
        // a time through MainActivity.uploadDownloadRecordingItem; a new item is marked NEW and as
        // a download, so the polling runnable just clears it at MIXED. Without images, up to 5
        // image URLs of the owner, and for duets more from the second owner up to 10 in total, are
        // gathered before createVideo, which also runs when a read is cancelled.
        btnDownloadMp4.setOnClickListener(v -> {
            dialogPlus.dismiss();
            MainActivity.isShowStatusActivity = true;
            if (recording.mixedRecordingVideoUrl != null) {
                downloadVideo(context, recording, recording.mixedRecordingVideoUrl);
            } else {
                if (MainActivity.uploadDownloadRecordingItem != null) {
                    Utils.displayMessage(context, context.getString(R.string.msg_info_wait_minute_for_process_recording));
                } else {
                    MainActivity.uploadDownloadRecordingItem = new UploadDownloadRecordingItem();
                    MainActivity.uploadDownloadRecordingItem.status = "NEW";
                    MainActivity.uploadDownloadRecordingItem.setRecording(recording);
                    MainActivity.uploadDownloadRecordingItem.setDownload(true);
                    MainActivity.zalrirexPlayer.setListenerUploadActivity();
                    if (recording.images == null || recording.images.size() == 0) {
                        MainActivity.uploadDownloadRecordingItem.setMessage(context.getString(R.string.msg_info_choose_image));
                        DatabaseReference images = FirebaseDatabase.getInstance().getReference("zalrirex/users").child(recording.owner.facebookId + "").child("images");
                        if (MainActivity.firebaseOnline) {
                            images.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    // The list is replaced, not extended, so images are read
                                    // fresh; the item's recording receives the same URLs when it
                                    // is a different object.
                                    recording.images = new ArrayList<>();
                                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                        ImageUser user = snapshot.getValue(ImageUser.class);
                                        if (user == null) return;
                                        if (countImage < 5) {
                                            recording.images.add(user.imageUrl);
                                            if (MainActivity.uploadDownloadRecordingItem.getRecording() != recording) {
                                                MainActivity.uploadDownloadRecordingItem.getRecording().images.add(user.imageUrl);
                                            }
                                            countImage++;
                                        } else {
                                            break;
                                        }

                                    }
                                    // Duets continue with the second owner's images before
                                    // creating the video; a cancelled read still creates the video
                                    // with what was gathered.
                                    if ("DUET".compareTo(recording.performanceType) == 0) {
                                        FirebaseDatabase.getInstance().getReference("zalrirex/users").child(recording.owner2.facebookId + "").child("images").addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                                    ImageUser user = snapshot.getValue(ImageUser.class);
                                                    if (user == null) return;
                                                    if (countImage < 10) {
                                                        recording.images.add(user.imageUrl);
                                                        if (MainActivity.uploadDownloadRecordingItem.getRecording() != recording) {
                                                            MainActivity.uploadDownloadRecordingItem.getRecording().images.add(user.imageUrl);
                                                        }
                                                        countImage++;
                                                    } else {
                                                        break;
                                                    }

                                                }
                                                createVideo(recording);
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                                createVideo(recording);
                                            }
                                        });
                                    } else {
                                        createVideo(recording);
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                    recording.images = new ArrayList<>();
                                    createVideo(recording);
                                }
                            });
                        } else {
                            // REST form of the same reads: images must arrive as a JSON array
                            // under data, and entries without imageUrl are skipped. After a
                            // message is handled, duets open a second stream for the other owner;
                            // other recordings, and any parse failure, close the stream and call
                            // createVideo.
                            recording.images = new ArrayList<>();
                            String url = images.toString();
                            Request request = new Request.Builder().url(url + ".json").build();
                            OkSse oksse = new OkSse();
                            oksse.newServerSentEvent(request, new ServerSentEvent.Listener() {
                                ImageUser imageUser = null;

                                @Override
                                public void onOpen(ServerSentEvent sse, Response response) {
                                    imageUser = new ImageUser();
                                }

                                @Override
                                public void onMessage(ServerSentEvent sse, String id, String event, String message) {
                                    if (message.compareTo("null") == 0)
                                        return;
                                    try {
                                        JSONObject reader = new JSONObject(message);
                                        if (reader.has("data")) {
                                            JSONArray data = reader.getJSONArray("data");
                                            for (int i = 0; i < data.length(); i++) {
                                                JSONObject item = data.getJSONObject(i);
                                                if (item.has("imageUrl")) {
                                                    imageUser.imageUrl = item.getString("imageUrl");
                                                    if (countImage < 5) {
                                                        recording.images.add(imageUser.imageUrl);
                                                        if (MainActivity.uploadDownloadRecordingItem.getRecording() != recording) {
                                                            MainActivity.uploadDownloadRecordingItem.getRecording().images.add(imageUser.imageUrl);
                                                        }
                                                        countImage++;
                                                    } else {
                                                        break;
                                                    }

                                                }
                                            }
                                        }
                                        if ("DUET".compareTo(recording.performanceType) == 0) {
                                            DatabaseReference images2 = FirebaseDatabase.getInstance().getReference("zalrirex/users").child(recording.owner2.facebookId + "").child("images");
                                            String url2 = images2.toString();
                                            Request request2 = new Request.Builder().url(url2 + ".json").build();
                                            OkSse oksse2 = new OkSse();
                                            oksse2.newServerSentEvent(request2, new ServerSentEvent.Listener() {
                                                @Override
                                                public void onOpen(ServerSentEvent sse, Response response) {
                                                    imageUser = new ImageUser();
                                                }

                                                @Override
                                                public void onMessage(ServerSentEvent sse, String id, String event, String message) {
                                                    if (message.compareTo("null") == 0)
                                                        return;
                                                    try {
                                                        JSONObject reader = new JSONObject(message);
                                                        if (reader.has("data")) {
                                                            JSONArray data = reader.getJSONArray("data");
                                                            for (int i = 0; i < data.length(); i++) {
                                                                JSONObject item = data.getJSONObject(i);
                                                                if (item.has("imageUrl")) {
                                                                    imageUser.imageUrl = item.getString("imageUrl");
                                                                    if (countImage < 10) {
                                                                        recording.images.add(imageUser.imageUrl);
                                                                        if (MainActivity.uploadDownloadRecordingItem.getRecording() != recording) {
                                                                            MainActivity.uploadDownloadRecordingItem.getRecording().images.add(imageUser.imageUrl);
                                                                        }
                                                                        countImage++;
                                                                    } else {
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // The second stream is closed after its first
                                                        // handled message, parsed or not, and the video is
                                                        // requested with the images gathered so far.
                                                        sse.close();
                                                        createVideo(recording);
                                                    } catch (JSONException e) {
                                                        sse.close();
                                                        createVideo(recording);
                                                        Utils.handleException(e);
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
                                                public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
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
                                        } else {
                                            sse.close();
                                            createVideo(recording);
                                        }
                                    } catch (JSONException e) {
                                        sse.close();
                                        createVideo(recording);
                                        Utils.handleException(e);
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
                                public boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response) {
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
                    } else {
                        createVideo(recording);
                    }
                }
            }
        });
        // The first tap only reveals the mp3/mp4 choice row in place of this item.
        lnDownloadRecording.setOnClickListener(v -> {
            lnDownloadType.setVisibility(View.VISIBLE);
            lnDownloadRecording.setVisibility(View.GONE);
        });
        LinearLayout lnPrivacy = viewItem.findViewById(R.id.lnPrivacy);
        // currentRecording is set to this recording before the message screen opens with
        // TYPE_ONLINERECORDING.
        lnPrivacy.setOnClickListener(v -> {
            dialogPlus.dismiss();
            MainActivity.isShowStatusActivity = false;
            MainActivity.zalrirexPlayer.currentRecording = recording;
            Intent intent = new Intent(context, EnterMessageRecordingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", EnterMessageRecordingActivity.TYPE_ONLINERECORDING);
            intent.putExtras(bundle);
            context.startActivity(intent);

        });
        LinearLayout lnReportRecording = viewItem.findViewById(R.id.lnReportRecording);
        lnReportRecording.setOnClickListener(v -> {
            isReport = true;
            dialogPlus.dismiss();
        });
        LinearLayout lnRemoveFromSdcard = viewItem.findViewById(R.id.lnRemoveFromSdcard);
        // After confirmation, removes the local database row when a local id exists, deletes the
        // vocal .wav, local video and vocal files, drops the entry from the personal list, and
        // asks the server to delete it. Local failures are only logged and do not stop the server
        // request, whose answer lands in deleteRecordingSuccess.
        lnRemoveFromSdcard.setOnClickListener(v -> {
            dialogPlus.dismiss();
            new StandardDialog(context, context.getString(R.string.msg_info_confirm_deleting))
                    .setConfirmClickListener(() -> {
                        try {
                            if (recording._idLocal != null) {
                                Uri uri = Uri.parse(ZalrirexContentProvider.RECORDINGS_CONTENT_URI + "/" + recording._idLocal);
                                context.getContentResolver().delete(uri, null, null);
                            }
                            Utils.removeFileFromSdcard(recording.vocalUrl + ".wav");
                            Utils.removeFileFromSdcard(recording.localVideoUrl);
                            Utils.removeFileFromSdcard(recording.vocalUrl);
                        } catch (Exception e) {
                            Utils.handleException(e);
                        }
                        MyRecordingFragment.myRecordings.remove(recording);
                        basePresenter.deleteRecording(context, recording.recordingId, MainActivity.mainUser.facebookId, MainActivity.mainUser.password);
                    });
        });
        if (recording.vocalUrl != null) {
            lnEditRecording.setVisibility(View.VISIBLE);
        } else {
            lnEditRecording.setVisibility(View.GONE);
        }
        // Outside the personal tab, a missing id on either side counts as not the owner, and the
        // early return leaves privacy and removal hidden.
        if (!MainActivity.zalrirexPlayer.isTabPersonal()) {
            if (recording.owner.facebookId == null || MainActivity.mainUser.facebookId == null || !recording.owner.facebookId.equals(MainActivity.mainUser.facebookId)) {
                lnPrivacy.setVisibility(View.GONE);
                lnRemoveFromSdcard.setVisibility(View.GONE);
                return;
            }
        }
        // Reached on the personal tab or for the owner, where both owner-only items show.
        lnPrivacy.setVisibility(View.VISIBLE);
        lnRemoveFromSdcard.setVisibility(View.VISIBLE);

    }

    /**
     * Prepares and plays a local recording for editing. The mixed video URL is replaced by
     * subVideoUrl, camera recordings whose local video Utils.getMimeTypeEdit reports as mp4 are
     * flagged isConvertToMp4, and a missing performanceType becomes SOLO. If the vocal file is
     * gone the user is told, the content-provider row addressed by _id is deleted and the path
     * removed. vocalUrl must not be null, since new File(null) throws; the edit item appears only
     * for recordings with a vocalUrl.
     */
    void showPlayerEdit(Context context, Recording recording) {
        recording.mixedRecordingVideoUrl = recording.subVideoUrl;
        if (Utils.isRecordCamera(recording)) {
            if (Utils.getMimeTypeEdit(recording.localVideoUrl).compareTo("mp4") == 0) {
                recording.isConvertToMp4 = true;
            }
            if (recording.performanceType == null) {
                recording.performanceType = "SOLO";
            }
            if ((new File(recording.vocalUrl)).exists()) {
                MainActivity.zalrirexPlayer.playSongAndVocalRef(recording);
            } else {
                Utils.displayMessage(context, R.string.msg_error_recording_is_not_existed);
                Uri uri = Uri.parse(ZalrirexContentProvider.RECORDINGS_CONTENT_URI + "/" + recording._id);
                context.getContentResolver().delete(uri, null, null);
                Utils.removeFileFromSdcard(recording.vocalUrl);
            }
        } else {

            if (recording.performanceType == null) {
                recording.performanceType = "SOLO";
            }
            String vocalUrl = recording.vocalUrl;
            if ((new File(vocalUrl)).exists()) {
                MainActivity.zalrirexPlayer.playSongAndVocalRef(recording);
            } else {
                Utils.displayMessage(context, R.string.msg_error_recording_is_not_existed);
                Uri uri = Uri.parse(ZalrirexContentProvider.RECORDINGS_CONTENT_URI + "/" + recording._id);
                context.getContentResolver().delete(uri, null, null);
                Utils.removeFileFromSdcard(recording.vocalUrl);
            }
        }
    }

    /**
     * Resets the image counter so the next gathering starts at zero, updates the shared item's
     * message and asks the server to build the video; the reply lands in
     * baseView.createVideoSuccess or createVideoFailed. MainActivity.uploadDownloadRecordingItem
     * must be set before this call.
     */
    public void createVideo(Recording recording) {
        countImage = 0;

        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_creat_video));
        basePresenter.createVideo(BaseActivity.this, recording, recording.images);
    }

    /**
     * Checks storage permission on the calling thread, then queues a DownloadManager request into
     * public Downloads as <name>.mp3 with a notification on completion. The name is song name plus
     * owner name, or just the song name when the owner is missing, with quotes and spaces removed;
     * for example My Song and The Band give MySongTheBand.mp3. A permanent denial or a permission
     * error opens the settings dialog, and a rationale request simply continues.
     */
    public void downloadMp3(Context mContext, Song song, String url) {
        Dexter.withActivity(this).withPermission(WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // A null URL shows the download error instead of building a request.
                        if (url == null) {
                            Utils.displayMessage(mContext, R.string.msg_error_download_recording);
                            return;
                        }
                        //Get download service
                        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri uri = Uri.parse(url);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setDescription(ResUtils.getString(BaseActivity.this, R.string.common_downloading));
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        String fileName = "";
                        try {
                            fileName = song.songName + " " + song.owner.name;
                        } catch (Exception e) {
                            fileName = song.songName;
                        }

                        // The last path segment of the URL is used only when the chosen name is
                        // empty.
                        if (fileName.compareTo("") == 0)
                            fileName = url.substring(url.lastIndexOf('/') + 1);
                        fileName = fileName.replace("\"", "")
                                .replace(" ", "");
                        // The full path under the public Downloads directory is handed to
                        // DownloadManager as a file URI.
                        String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName + ".mp3";
                        request.setTitle(fileName);
                        request.setDestinationUri(Uri.parse("file://" + destinationPath));
                        downloadManager.enqueue(request);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            // permission is denied permenantly, navigate user to app settings
                            Utils.showSettingsDialog(BaseActivity.this, ResUtils.getString(BaseActivity.this, R.string.setting_permission_storage));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(error -> Utils.showSettingsDialog(BaseActivity.this, ResUtils.getString(BaseActivity.this, R.string.setting_permission_storage)))
                .onSameThread()
                .check();
    }

    /**
     * Same permission and DownloadManager flow as downloadMp3, but saving <name>.mp4. Duets name
     * both owners, so song Song with owners A and B becomes SongA&B; a null performanceType or
     * owner throws, and the catch falls back to the song name alone. The toast uses runOnUiThread
     * because callers include server-sent-event callbacks off the main thread.
     */
    public void downloadVideo(Context mContext, Recording recording, String url) {
        Dexter.withActivity(this).withPermission(WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        runOnUiThread(() -> Utils.displayMessage(BaseActivity.this, R.string.msg_info_download_song));
                        //Get download service
                        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri uri = Uri.parse(url);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setDescription(ResUtils.getString(BaseActivity.this, R.string.common_downloading));
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        String fileName = "";
                        try {
                            if (recording.performanceType.equals("DUET")) {
                                fileName = recording.song.songName + " " + recording.owner.name + " & " + recording.owner2.name;
                            } else {
                                fileName = recording.song.songName + " " + recording.owner.name;
                            }
                        } catch (Exception e) {
                            fileName = recording.song.songName;
                        }

                        if (fileName.compareTo("") == 0)
                            fileName = url.substring(url.lastIndexOf('/') + 1);
                        fileName = fileName.replace("\"", "")
                                .replace(" ", "");
                        String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName + ".mp4";
                        request.setTitle(fileName);
                        request.setDestinationUri(Uri.parse("file://" + destinationPath));
                        downloadManager.enqueue(request);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            // permission is denied permenantly, navigate user to app settings
                            Utils.showSettingsDialog(BaseActivity.this, ResUtils.getString(BaseActivity.this, R.string.setting_permission_storage));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(error -> Utils.showSettingsDialog(BaseActivity.this, ResUtils.getString(BaseActivity.this, R.string.setting_permission_storage)))
                .onSameThread()
                .check();
    }

    public void showRateLyric(Context context, Lyric lyric) {
        if(!Utils.isYokara()){
            RateLyricDialog dialog = new RateLyricDialog(context, lyric);
            dialog.show();
        }

    }
    /**
     * Builds the option sheet for one song. Lyrics are reordered by average rating, item actions
     * update the song and the shared favorite and top-song lists, and which items show depends on
     * song.status. Reports use the same deferred form as showDialogRecording, sent with type SONG
     * and the song's videoId.
     */
    public void showDialogSong(Context context, Song song) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewHeader = layoutInflater.inflate(R.layout.header_recording_dialog, null);
        ImageView back = viewHeader.findViewById(R.id.avatarRecording);
        TextView name = viewHeader.findViewById(R.id.nameRecording);
        if (song.thumbnailUrl != null) {
            GlideApp.with(context).load(song.thumbnailUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.feed_default_cover)).into(back);
        } else {
            GlideApp.with(context).load(R.drawable.feed_default_cover).apply(new RequestOptions().centerCrop()).into(back);
        }
        name.setText(song.songName);
        View viewItem = layoutInflater.inflate(R.layout.item_song_dialog, null);
        DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setHeader(viewHeader)
                .setOnDismissListener(dialog -> {
                    if (isReport) {
                        isReport = false;
                        View view1 = layoutInflater.inflate(R.layout.item_report_recording_dialog, null);
                        DialogPlus dialog2 = DialogPlus.newDialog(BaseActivity.this).setContentHolder(new ViewHolder(view1)).create();
                        EditText edtOther = view1.findViewById(R.id.edtOther);
                        RadioButton rdtOne = view1.findViewById(R.id.rdtOne);
                        rdtOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                title = rdtOne.getText().toString();
                            }
                        });
                        title = rdtOne.getText().toString();
                        RadioButton rdtTwo = view1.findViewById(R.id.rdtTwo);
                        rdtTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                title = rdtTwo.getText().toString();
                            }
                        });
                        RadioButton rdtThird = view1.findViewById(R.id.rdtThird);
                        rdtThird.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                title = rdtThird.getText().toString();
                            }
                        });
                        RadioButton rdtOther = view1.findViewById(R.id.rdtOther);
                        rdtOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            if (isChecked) {
                                title = rdtOther.getText().toString();
                                edtOther.setVisibility(View.VISIBLE);
                                description = edtOther.getText().toString();
                            } else {
                                edtOther.setVisibility(View.GONE);
                            }
                        });
                        Button yes = view1.findViewById(R.id.yesButton);
                        yes.setOnClickListener(v -> {
                            description = rdtOther.isChecked() ? edtOther.getText().toString() : null;
                            basePresenter.reportIssue(BaseActivity.this, "SONG", title, description, song.videoId);
                            dialog2.dismiss();
                        });
                        Button no = view1.findViewById(R.id.noButton);
                        no.setOnClickListener(v -> {
                            dialog2.dismiss();
                        });
                        dialog2.show();
                    }
                }).setContentHolder(new ViewHolder(viewItem)).create();
        dialogPlus.show();

        //Sắp xếp lại theo thứ tự đúng
        if (song.lyrics != null) {
            // Sorts by average rating, highest first, counting unrated lyrics as 3.0. Example: 9
            // over 2 ratings (4.5), no ratings (3.0) and 4 over 2 (2.0) end up in that order. Any
            // exception, such as a null count, makes the comparator return 0 for that pair.
            Collections.sort(song.lyrics, (rk1, rk2) -> {
                try {
                    float ratingCount1 = rk1.ratingCount == 0 ? 3.0f : (float) rk1.totalRating.longValue() / rk1.ratingCount.longValue();
                    float ratingCount2 = rk2.ratingCount == 0 ? 3.0f : (float) rk2.totalRating.longValue() / rk2.ratingCount.longValue();
                    return Float.valueOf(ratingCount2).compareTo(ratingCount1);
                } catch (Exception e) {
                    return 0;
                }
            });
        }

        LinearLayout btnTakeCover = viewHeader.findViewById(R.id.lnButton);
        btnTakeCover.setOnClickListener(v -> {
            dialogPlus.dismiss();
        });
        Button no = viewHeader.findViewById(R.id.noButton);
        no.setOnClickListener(v -> {
            dialogPlus.dismiss();
        });
        LinearLayout lnAddToFavorites = viewItem.findViewById(R.id.lnAddToFavorites);
        // favoriteSongs and simplifiedFavoriteSongsName are index-aligned: each add goes to both,
        // and the removal below uses one index for both. Exceptions are dropped.
        lnAddToFavorites.setOnClickListener(v -> {
            dialogPlus.dismiss();
            try {
                song.status = Song.ADDTOPLAYLIST;
                MainActivity.zalrirexPlayer.updateStatus(song, true);
                FavoriteFragment.favoriteSongs.add(song);
                FavoriteFragment.simplifiedFavoriteSongsName.add(Utils.lowerCaseAndRemoveAccents(song.songName));
                MainActivity.zalrirexPlayer.refreshFavorite();
            } catch (Exception e) {
            }
        });
        LinearLayout lnRemoveFromFavorites = viewItem.findViewById(R.id.lnRemoveFromFavorites);
        // Clears the local path and status, removes the song from both favorite lists at the same
        // index, and resets matching entries in TopSongFragment.songList by videoId, or by _id
        // when the song has no videoId.
        lnRemoveFromFavorites.setOnClickListener(v -> {
            dialogPlus.dismiss();
            try {
                song.localSongUrl = null;
                song.status = Song.NORMAL;
                MainActivity.zalrirexPlayer.updateStatus(song, false);
                int position = FavoriteFragment.favoriteSongs.indexOf(song);
                if (position >= 0) {
                    FavoriteFragment.favoriteSongs.remove(position);
                    FavoriteFragment.simplifiedFavoriteSongsName.remove(position);
                }
                if (song.videoId != null) {
                    for (int j = 0; j < TopSongFragment.songList.size(); j++) {
                        Song mainSong = TopSongFragment.songList.get(j);
                        if (mainSong != null && mainSong.videoId != null && mainSong.videoId.compareTo(song.videoId) == 0) {
                            mainSong.status = Song.NORMAL;
                        }
                    }
                } else {
                    for (int j = 0; j < TopSongFragment.songList.size(); j++) {
                        Song mainSong = TopSongFragment.songList.get(j);
                        if (mainSong != null && mainSong._id == song._id) {
                            mainSong.status = Song.NORMAL;
                        }
                    }
                }
                MainActivity.zalrirexPlayer.refreshFavorite();
            } catch (Exception e) {
            }
        });
        LinearLayout lnDownloadSong = viewItem.findViewById(R.id.lnDownloadSong);
        // When the beat already sits in tempYoutubeMP3, named by _id for songs without a videoId
        // and by videoId otherwise, the song and matching top-list entries take the local path and
        // ADDTOPLAYLIST status; otherwise the download starts through the context, which must be a
        // BaseActivity.
        lnDownloadSong.setOnClickListener(v -> {
            dialogPlus.dismiss();
            if (song.videoId == null) {
                if (Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3")) {
                    song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3";
                    song.status = Song.ADDTOPLAYLIST;
                    for (int j = 0; j < TopSongFragment.songList.size(); j++) {
                        Song mainSong = TopSongFragment.songList.get(j);
                        if (mainSong != null && mainSong._id == song._id) {
                            mainSong.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3";
                            mainSong.status = Song.ADDTOPLAYLIST;
                        }
                    }
                    MainActivity.zalrirexPlayer.updateStatus(song, true);
                    MainActivity.zalrirexPlayer.refreshFavorite();
                    Utils.displayMessage(context, R.string.msg_info_song_file_exist);
                } else {
                    ((BaseActivity) context).downloadSongToSdcard(song);
                }
            } else {
                if (Utils.checkFileExists(MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".mp3")) {
                    song.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".mp3";
                    song.status = Song.ADDTOPLAYLIST;
                    for (int j = 0; j < TopSongFragment.songList.size(); j++) {
                        Song mainSong = TopSongFragment.songList.get(j);
                        if (mainSong != null && song.videoId.equals(mainSong.videoId)) {
                            mainSong.localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".mp3";
                            mainSong.status = Song.ADDTOPLAYLIST;
                        }
                    }
                    MainActivity.zalrirexPlayer.updateStatus(song, true);
                    MainActivity.zalrirexPlayer.refreshFavorite();
                    Utils.displayMessage(context, R.string.msg_info_song_file_exist);

                } else {
                    ((BaseActivity) context).downloadSongToSdcard(song);
                }
            }

        });
        LinearLayout lnReportRecording = viewItem.findViewById(R.id.lnReportSong);
        lnReportRecording.setOnClickListener(v -> {
            isReport = true;
            dialogPlus.dismiss();
        });
        LinearLayout lnRemoveFromSdcard = viewItem.findViewById(R.id.lnRemoveFromSdcard);
        // Deletes the local beat through Utils.removeSongFromSdcard; the song returns to NORMAL
        // with no local path.
        lnRemoveFromSdcard.setOnClickListener(v -> {
            dialogPlus.dismiss();
            Utils.removeSongFromSdcard(context, song);
            song.status = Song.NORMAL;
            song.localSongUrl = null;
            MainActivity.zalrirexPlayer.updateStatus(song, true);
            MainActivity.zalrirexPlayer.refreshFavorite();
        });
        // NORMAL shows add, download and report; ADDTOPLAYLIST shows remove-from-favorites,
        // report, and either remove-from-sdcard when a local path is set or download when not. Any
        // other status leaves the items as the layout defines them.
        switch (song.status) {
            case Song.NORMAL:
                lnAddToFavorites.setVisibility(View.VISIBLE);
                lnDownloadSong.setVisibility(View.VISIBLE);
                lnReportRecording.setVisibility(View.VISIBLE);
                break;
            case Song.ADDTOPLAYLIST:
                lnRemoveFromFavorites.setVisibility(View.VISIBLE);
                if (song.localSongUrl != null) {
                    lnRemoveFromSdcard.setVisibility(View.VISIBLE);
                } else {
                    lnDownloadSong.setVisibility(View.VISIBLE);
                }
                lnReportRecording.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Songs with a songUrl download straight into tempYoutubeMP3; songs with neither songUrl nor
     * videoId fetch the song first, and getSongSuccess then downloads it through downloadMp3; a
     * videoId without songUrl cannot be downloaded.
     */
    public void downloadSongToSdcard(Song song) {
        Utils.displayMessage(BaseActivity.this, R.string.msg_info_download_song);
        try {
            if (song.songUrl == null) {
                if (song.videoId == null) {
                    basePresenter.getSong(BaseActivity.this, song._id);
                } else {
                    Utils.displayMessage(BaseActivity.this, ResUtils.getString(BaseActivity.this, R.string.msg_error_cannot_download));
                }
            } else {
                downloadBeatZalrirex(BaseActivity.this, song, song.songUrl);
            }
        } catch (Exception e) {
            Utils.displayMessage(BaseActivity.this, ResUtils.getString(BaseActivity.this, R.string.msg_error_cannot_download));
        }
    }

    /**
     * Same permission and request flow as downloadMp3, but the file goes to ikarafolder +
     * tempYoutubeMP3/<_id>.mp3, the path showDialogSong and getRecordingSuccess check for a local
     * beat; the cleaned name serves only as the notification title.
     */
    public void downloadBeatZalrirex(Context mContext, Song song, String url) {
        Dexter.withActivity(this).withPermission(WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (url == null) {
                            Utils.displayMessage(mContext, R.string.msg_error_download_recording);
                            return;
                        }
                        //Get download service
                        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri uri = Uri.parse(url);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setDescription(ResUtils.getString(BaseActivity.this, R.string.common_downloading));
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        String fileName = "";
                        try {
                            fileName = song.songName + " " + song.owner.name;
                        } catch (Exception e) {
                            fileName = song.songName;
                        }
                        if (fileName.compareTo("") == 0)
                            fileName = url.substring(url.lastIndexOf('/') + 1);
                        fileName = fileName.replace("\"", "")
                                .replace(" ", "");
                        String destinationPath = MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3";
                        request.setTitle(fileName);
                        request.setDestinationUri(Uri.parse("file://" + destinationPath));
                        downloadManager.enqueue(request);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            // permission is denied permenantly, navigate user to app settings
                            Utils.showSettingsDialog(BaseActivity.this, ResUtils.getString(BaseActivity.this, R.string.setting_permission_storage));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(error -> Utils.showSettingsDialog(BaseActivity.this, ResUtils.getString(BaseActivity.this, R.string.setting_permission_storage)))
                .onSameThread()
                .check();
    }

    /**
     * Sent when normal online playback starts in getRecordingSuccess, separate from the full view
     * sent later by the counter loop.
     */
    public void increaseSampleViewCounter(String recordingId) {
        try {
            basePresenter.increaseSampleViewCounter(this, recordingId);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Sent by syncCounterOnlineRecordingRunnable once more than 70% of the slices were heard, with
     * the stored user's facebookId and password; failures, including a null mainUser, are only
     * logged.
     */
    public void increaseViewCounter(Context context, String recordingId, String viewType) {
        try {
            basePresenter.increaseViewCounter(BaseActivity.this, recordingId, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, viewType);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Uploads contacts at most once per stored flag, and only for a user with a facebookId; the
     * flag is stored before the request is sent.
     */
    public void updateContacts(ArrayList<Contact> contacts) {
        if (!SharedPreferencesUtils.getSharedPreferencesUtils().getIsUpdateContacts() && MainActivity.mainUser.facebookId != null) {
            SharedPreferencesUtils.getSharedPreferencesUtils().setIsUpdateContacts(true);
            basePresenter.updateContacts(BaseActivity.this, contacts);
        }
    }

    /**
     * Fills a placeholder singer name and copies the local path and songUrl from the favorite with
     * the same videoId, clearing a local path whose file no longer exists. A null entry ends the
     * whole pass at that point, and an exception such as a null videoId is dropped and also ends
     * it.
     */
    public void checkSongStatus(Context context, List<Song> songs) {
        try {
            for (Song song : songs) {
                if (song == null) return;
                if (song.singerName == null) {
                    song.singerName = context.getResources().getString(R.string.common_tobeupdate);
                }
                for (Song musicSong : FavoriteFragment.favoriteSongs) {
                    if (song.videoId.compareTo(musicSong.videoId) == 0) {
                        song.localSongUrl = musicSong.localSongUrl;
                        if (song.localSongUrl != null) {
                            File file = new File(song.localSongUrl);
                            if (!file.exists()) {
                                song.localSongUrl = null;
                            }
                        }
                        song.songUrl = musicSong.songUrl;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Turns search results into Song objects, one per result in order: _id 0, the result's videoId
     * and title, a fixed placeholder owner name, an empty singer name and the default thumbnail
     * when present.
     */
    public ArrayList<Song> prettyPrint(List<SearchResult> searchResults) {
        ArrayList<Song> songList = new ArrayList<>();

        for (SearchResult searchResult : searchResults) {
            ResourceId rId = searchResult.id;

            Song song = new Song();

            song._id = 0L;
            song.videoId = rId.videoId;
            song.songName = searchResult.snippet.title;
            song.owner = new User();
            song.owner.name = "Đang cập nhật";
            song.singerName = "";
            try {
                song.thumbnailUrl = searchResult.snippet.thumbnails.defaults.url;
            } catch (Exception e) {
            }
            songList.add(song);
        }
        return songList;
    }

    /**
     * Removes any pending tick of the view-count loop, which ends it until something posts it
     * again.
     */
    public void removeRunableOnlineRecording() {
        if (syncCounterOnlineRecordingHandler != null && syncCounterOnlineRecordingRunnable != null) {
            syncCounterOnlineRecordingHandler.removeCallbacks(syncCounterOnlineRecordingRunnable);
        }
    }

    /**
     * Saves the recording's local-only fields for getRecordingSuccess and requests the server
     * copy. The request uses the recordingId of MainActivity.zalrirexPlayer.currentRecording, so
     * callers set currentRecording before calling.
     */
    public void getRecordingForOnline(Context context, Recording recording) {
        MainActivity.zalrirexPlayer.recording = false;
        MainActivity.zalrirexPlayer.stopMusic();
        idLocal = recording._idLocal;
        localVideoUrl = recording.localVideoUrl;
        vocal = recording.vocalUrl;
        typeRecoring = recording.typeRecoring;
        status = recording.status;
        onlineVocalUrl = recording.onlineVocalUrl;
        isLiked = recording.isLiked;
        if (recording.song != null) {
            songUrl = recording.song.songUrl;
        }
        basePresenter.getRecording(context, MainActivity.zalrirexPlayer.currentRecording.recordingId);
    }

    /**
     * Time of the last keep-alive sent to the stream player; starting at 0 makes the first tick
     * send one.
     */
    public long lastDoNothing = 0;
    /**
     * A recording counts as video when recordingType is set and differs from AUDIO; with no
     * current recording or no type it counts as audio.
     */
    public boolean isVideoRecording() {
        if (MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.currentRecording.recordingType != null && MainActivity.zalrirexPlayer.currentRecording.recordingType.compareTo("AUDIO") != 0) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Set while the stream is paused because the buffer got too far from playback. miliBuffer and
     * packageBuffer are compared with the playback position in milliseconds and in frames; this
     * class reads them but never assigns them.
     */
    public boolean isWrite10s = false;
    public long miliBuffer = 0;
    public long packageBuffer = 0;
    long lastPackageBuffer = 0;
    long lastMiliBuffer = 0;
    public int lastPositionPlayer = 0;
    /**
     * Video stream state: BUFFERING until enough data lies ahead, PLAYING after that.
     */
    String statusPlayer = "BUFFERING";
    /**
     * Start time of the current stretch in which the playing chunk is not loaded;
     * isFirstTimeLoadSlow marks that such a stretch has started.
     */
    long timeFirstLoadSlow = 0;
    boolean isFirstTimeLoadSlow;
    public Handler syncStreamPlayerHandler = new Handler();
    /**
     * Every 100 ms keeps the stream player in step with playback, and once a minute sends
     * doNothing to a playing player. Video uses chunk index = PCM position / 4096 and a status
     * array whose entries equal getHashCode once loaded; audio uses frame positions. The loop
     * stops when a player is null or any exception occurs.
     */
    public Runnable syncStreamPlayerRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if ((new Date().getTime() - lastDoNothing) > 60000) {
                    lastDoNothing = new Date().getTime();
                    if(isVideoRecording()) {
                        if(MainActivity.zalrirexPlayer.cameraPlayer.isPlaying()) {
                            MainActivity.zalrirexPlayer.streamPlayer.doNothing();
                        }
                    } else {
                        if (MainActivity.zalrirexPlayer.streamPlayer.isPlaying()) {
                            MainActivity.zalrirexPlayer.streamPlayer.doNothing();
                        }
                    }

                }
                if (isVideoRecording()) {
                    if (MainActivity.zalrirexPlayer.cameraPlayer == null) {
                        syncStreamPlayerHandler.removeCallbacks(syncStreamPlayerRunnable);
                        return;
                    }
                    if (MainActivity.zalrirexPlayer.streamPlayer == null) {
                        syncStreamPlayerHandler.removeCallbacks(this);
                        return;
                    }
                    if (statusPlayer.compareTo("BUFFERING") == 0) {
                        // While buffering, playback is treated as ready once the chunk 215 entries
                        // ahead is loaded, or that index passes the end of the array. Example: PCM
                        // position 409,600 is chunk 100, so entry 315 is checked; until it
                        // matches, the progress bar stays up and the check repeats in 100 ms.
                        if ((MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096 + 215) < MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList().length) {
                            if (MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList()[MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096 + 215] == MainActivity.zalrirexPlayer.streamPlayer.getHashCode()) {
                                statusPlayer = "PLAYING";
                            } else {
                                if (((MyApplication) getApplication()).activityLifeCycleCallback.getCurrentActivity() instanceof PlayerActivity) {
                                    ((PlayerActivity) BaseActivity.this).mHeaderViews.progressBar.setVisibility(View.VISIBLE);
                                }
                                syncStreamPlayerHandler.postDelayed(this, 100);
                                return;
                            }
                        } else {
                            statusPlayer = "PLAYING";
                        }
                    }
                    if (statusPlayer.compareTo("PLAYING") == 0) {
                        if (((MyApplication) getApplication()).activityLifeCycleCallback.getCurrentActivity() instanceof PlayerActivity) {
                            ((PlayerActivity) BaseActivity.this).mHeaderViews.progressBar.setVisibility(View.GONE);
                        }
                        // While playing, a current chunk that stays unloaded for more than 3000 ms
                        // switches back to buffering and restarts the stream at that chunk; a
                        // loaded chunk resets the timer.
                        if (MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096 < MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList().length
                                && MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList()[MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096] != MainActivity.zalrirexPlayer.streamPlayer.getHashCode()) {
                            if (!isFirstTimeLoadSlow) {
                                isFirstTimeLoadSlow = true;
                                timeFirstLoadSlow = new Date().getTime();
                            }
                            if (new Date().getTime() - timeFirstLoadSlow > 3000) {
                                statusPlayer = "BUFFERING";
                                if (MainActivity.zalrirexPlayer.streamPlayer != null)
                                    MainActivity.zalrirexPlayer.streamPlayer.changeStream((MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096), true, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                            }

                        } else {
                            isFirstTimeLoadSlow = false;
                        }
                    }

                    // startStr holds the formatted duration and endStr the current position, shown
                    // in the duration and position labels respectively.
                    String startStr = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.cameraPlayer.getDuration());
                    String endStr = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition());
                    lastPositionPlayer = MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition();
                    if (((MyApplication) getApplication()).activityLifeCycleCallback.getCurrentActivity() instanceof PlayerActivity) {
                        ((PlayerActivity) BaseActivity.this).mHeaderViews.tvCurrentPosition.setText(endStr);
                        ((PlayerActivity) BaseActivity.this).mHeaderViews.tvDuration.setText(startStr);
                        ((PlayerActivity) BaseActivity.this).mHeaderViews.seekBar.setProgress(MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition());
                        ((PlayerActivity) BaseActivity.this).mHeaderViews.seekBar.setMax(MainActivity.zalrirexPlayer.cameraPlayer.getDuration());
                    }

                    // When the buffered position runs more than 10,000 ms from playback the stream
                    // pauses, and once playback comes within 5,000 ms of where it paused,
                    // changeStream with -1 resumes it. The gap between the two limits keeps it
                    // from switching back and forth on every tick.
                    if (miliBuffer != 0 && Math.abs(miliBuffer - MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition()) > 10000 && !isWrite10s) {
                        MainActivity.zalrirexPlayer.streamPlayer.pauseStream();
                        lastMiliBuffer = miliBuffer;
                        isWrite10s = true;
                    } else if (lastMiliBuffer != 0 && Math.abs(lastMiliBuffer - MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition()) < 5000 && isWrite10s) {
                        MainActivity.zalrirexPlayer.streamPlayer.changeStream(-1, false, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                        isWrite10s = false;
                        lastMiliBuffer = 0;
                    }
                } else {

                    if (MainActivity.zalrirexPlayer.streamPlayer == null) {
                        syncStreamPlayerHandler.removeCallbacks(this);
                        return;
                    }
                    String startStr = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.streamPlayer.getDuration());
                    String endStr = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.streamPlayer.getPosition());
                    lastPositionPlayer = MainActivity.zalrirexPlayer.streamPlayer.getPosition();
                    if (((MyApplication) getApplication()).activityLifeCycleCallback.getCurrentActivity() instanceof PlayerActivity) {
                        ((PlayerActivity) BaseActivity.this).mHeaderViews.tvCurrentPosition.setText(endStr);
                        ((PlayerActivity) BaseActivity.this).mHeaderViews.tvDuration.setText(startStr);
                        ((PlayerActivity) BaseActivity.this).mHeaderViews.seekBar.setProgress(MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame());
                        ((PlayerActivity) BaseActivity.this).mHeaderViews.seekBar.setMax(MainActivity.zalrirexPlayer.streamPlayer.getDurationFrame());
                    }
                    // Audio version of the same pause and resume, in frames: pause above a
                    // 430-frame gap and resume below 215.
                    if (packageBuffer != 0 && Math.abs(packageBuffer - MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame()) > 430 && !isWrite10s) {
                        MainActivity.zalrirexPlayer.streamPlayer.pauseStream();
                        lastPackageBuffer = packageBuffer;
                        isWrite10s = true;
                    } else if (lastPackageBuffer != 0 && Math.abs(lastPackageBuffer - MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame()) < 215 && isWrite10s) {
                        MainActivity.zalrirexPlayer.streamPlayer.changeStream(-1, false, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                        isWrite10s = false;
                        lastPackageBuffer = 0;
                    }
                }

                syncStreamPlayerHandler.postDelayed(this, 100);

            } catch (Exception ex) {
                // Any exception is logged and pending ticks are removed, so the loop ends until
                // something posts it again.
                Utils.handleException(ex);
                syncStreamPlayerHandler.removeCallbacks(this);
            }
        }
    };
    /**
     * removeCallbacks does nothing when no tick is pending, so this can be called whether or not
     * the loop is running.
     */
    public void removeRunableStream(){
        if (syncStreamPlayerHandler != null && syncStreamPlayerRunnable != null)
            syncStreamPlayerHandler.removeCallbacks(syncStreamPlayerRunnable);
    }
}
