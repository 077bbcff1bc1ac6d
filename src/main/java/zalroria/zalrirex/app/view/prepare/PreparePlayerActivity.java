/*
 * Prepares a karaoke session before handing off to RecordActivity. Setup reads a song or a duet
 * recording from the launching intent and asks for storage permission. It then reuses a cached
 * beat file or downloads one, and for duets it also resolves a video link through the presenter
 * callbacks. The start button returns once the needed pieces are ready. The user can switch
 * between an audio view and a camera preview with live GPU filters, and the preview is torn down
 * in onStop and rebuilt in onResume. The chosen filter index and lens facing are kept on the
 * shared MainActivity.zalrirexPlayer, so they carry over between screens.
 */
package zalroria.zalrirex.app.view.prepare;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daasuu.gpuv.FilterType;
import com.daasuu.gpuv.SampleCameraGLView;
import com.daasuu.gpuv.camerarecorder.CameraRecordListener;
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorder;
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorderBuilder;
import com.daasuu.gpuv.camerarecorder.LensFacing;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lannelor.ikarateam.utils.HeadsetUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.polyak.iconswitch.IconSwitch;
import com.yokara.v2.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.activity.SettingActivity;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;
import zalroria.zalrirex.app.view.record.RecordActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.common.WheelView;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetFinalResponse;
import zalroria.zalrirex.data.session.response.GetYoutubeMp3LinkResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Implements PreparePlayerView, so the injected presenter reports link lookups back through the
 * get...Success and get...Failed methods below, which then drive the beat download and the UI
 * state.
 */
public class PreparePlayerActivity extends BaseActivity implements PreparePlayerView {

    /**
     * Plays with a bounce_down animation loaded in initActivity; each one's end listener starts
     * the other, so the start button keeps bouncing once localSongSuccess or localDuetSuccess
     * starts the first.
     */
    Animation bounce;
    @BindView(R.id.btnStartPrepare)
    Button btnStartPrepare;
    @BindView(R.id.tvSongName)
    TextView tvSongName;
    @BindView(R.id.tvStatusPrepare)
    TextView tvStatusPrepare;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.aspectFrameLayout)
    FrameLayout aspectFrameLayout;
    @BindView(R.id.mEffectList)
    WheelView mEffectList;
    @BindView(R.id.rlEditFilter)
    RelativeLayout rlEditFilter;
    @BindView(R.id.progressBarPrepare)
    ProgressBar progressBarPrepare;
    @BindView(R.id.lnFooter)
    LinearLayout lnFooter;
    @BindView(R.id.lnHeader)
    RelativeLayout lnHeader;
    @BindView(R.id.rlCenter)
    RelativeLayout rlCenter;
    @BindView(R.id.btnClosePrepare)
    Button btnClosePrepare;
    @BindView(R.id.swTypeRecord)
    IconSwitch swTypeRecord;
    @BindView(R.id.rlCamera)
    RelativeLayout rlCamera;
    @BindView(R.id.lnAudioView)
    LinearLayout lnAudioView;
    @BindView(R.id.rvEditFilter)
    RecyclerView rvEditFilter;
    @BindView(R.id.rvEffect)
    RecyclerView rvEffect;
    @BindView(R.id.rlEditEffect)
    RelativeLayout rlEditEffect;
    @BindView(R.id.lnSlideChangeFilter)
    LinearLayout lnSlideChangeFilter;
    @BindView(R.id.rlBeauty)
    RelativeLayout rlBeauty;
    @BindView(R.id.seekBarBeauty)
    DiscreteSeekBar seekBarBeauty;
    @BindView(R.id.beautyCounter)
    TextView beautyCounter;
    @Inject
    PreparePlayerPresenter preparePlayerPresenter;
    @BindView(R.id.lnStatusPrepare)
    LinearLayout lnStatusPrepare;
    @BindView(R.id.btnRotateCamera)
    Button btnRotateCamera;
    /**
     * Comes from the "song" extra, or from recording.song when only a duet recording was passed.
     */
    Song song;
    /**
     * Set once a beat file is on disk, or when downloadBeat starts a link lookup; the pattern and
     * mp4 callbacks only move the progress bar while it is true.
     */
    boolean isDownloadBeat;
    /**
     * Built by setUpCamera and set back to null by releaseCamera, so every use checks it for null
     * first.
     */
    protected GPUCameraRecorder GPUCameraRecorder;
    private SampleCameraGLView sampleGLView;
    /**
     * Set by btnRotateCamera so that onCameraThreadFinish rebuilds the camera after the old one
     * stops; it is cleared after each finish so ordinary releases do not rebuild.
     */
    private boolean toggleClick = false;
    /**
     * Defaults to "SING" but is replaced by the "performanceType" extra; playSong only sets the
     * player's current song for "SING".
     */
    private String typePerformance = "SING";
    private int mIdentifyId = -1, mFilterId = -1, mBeautyId = -1;

    /**
     * Non-null only for duets; many branches below pick file folders, download sources and
     * presenter calls depending on whether it is null.
     */
    Recording recording;
    DatabaseReference bestServerDomainRef;
    BestServerDomainListener bestServerDomainListener;
    /**
     * Becomes true once camera permission is granted, after which onResume rebuilds the preview
     * each time the activity returns.
     */
    boolean isAllowCamera = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prepare_player;
    }

    /**
     * Reads the intent, fills the avatar, filter wheel and animations, requests storage permission
     * to begin the beat download, and registers the server-domain listener; any exception on the
     * way, such as missing extras, skips the remaining setup and goes to Utils.handleException.
     */
    @Override
    public void initActivity() {
        try {
            preparePlayerPresenter.setView(this);
            // Stops whatever the shared player is playing so it does not play over the preparation
            // screen.
            MainActivity.zalrirexPlayer.stopMusic();
            Bundle bundle = getIntent().getExtras();
            song = (Song) bundle.getSerializable("song");
            typePerformance = bundle.getString("performanceType");
            // The recording travels as a JSON string and is turned back into a Recording here; for
            // a plain song it is expected to come back null.
            recording = GsonUtils.deserialize(bundle.getString("recording"), Recording.class);
            // For a duet started without its own song, the song is taken from the recording and
            // the video link lookup starts at once; the result arrives in getYoutubeMp4Success.
            if (song == null && recording != null) {
                song = recording.song;
                preparePlayerPresenter.getYoutubeMp4Url(this, song.videoId, null);
            }
            // Picks the avatar image in order: the signed-in user's profile image, then the song
            // thumbnail, then the round placeholder.
            if (MainActivity.mainUser != null && MainActivity.mainUser.profileImageLink != null) {
                GlideApp.with(getApplicationContext()).load(MainActivity.mainUser.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
            } else if (song.thumbnailUrl != null) {
                GlideApp.with(getApplicationContext()).load(song.thumbnailUrl).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
            } else {
                GlideApp.with(getApplicationContext()).load(R.drawable.placeholder_circle).into(avatar);
            }
            // The filter index is reset to the first entry each time this screen opens, and the
            // wheel is selected to match before its listener is attached.
            MainActivity.zalrirexPlayer.mColorIndex = 0;
            mEffectList.setItems(FilterType.createFilterStringList());
            mEffectList.selectIndex(MainActivity.zalrirexPlayer.mColorIndex);
            // Picking a wheel item stores the index on the shared player and, when a recorder
            // exists, applies the matching GPU filter at once.
            mEffectList.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onWheelItemSelected(WheelView parent, int position) {
                    MainActivity.zalrirexPlayer.mColorIndex = position;
                    if (GPUCameraRecorder != null)
                        GPUCameraRecorder.setFilter(FilterType.createGlFilter(FilterType.createFilterList().get(position), getApplicationContext()));
                }

                @Override
                public void onWheelItemChanged(WheelView parent, int position) {
                }
            });
            bounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
            final Animation bounceDown = AnimationUtils.loadAnimation(this, R.anim.bounce_down);
            // Each animation starts the other when it ends, which forms an endless up-and-down
            // loop on the start button.
            bounce.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    btnStartPrepare.startAnimation(bounceDown);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });
            bounceDown.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    btnStartPrepare.startAnimation(bounce);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });
            // The switch's right side means camera mode and the left side means audio-only mode.
            swTypeRecord.setCheckedChangeListener(current -> {
                if (swTypeRecord.getChecked() == IconSwitch.Checked.RIGHT) {
                    viewCamera();
                } else {
                    viewAudio();
                }
            });
            tvSongName.setText(song.songName);

            // The beat download starts only after storage permission is granted; on a permanent
            // denial or a Dexter error a settings dialog is shown instead, and the download is not
            // started.
            Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    downloadBeat();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    if (response.isPermanentlyDenied()) {
                        Utils.showSettingsDialog(PreparePlayerActivity.this, ResUtils.getString(PreparePlayerActivity.this, R.string.setting_permission_storage));
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }).withErrorListener(error -> Utils.showSettingsDialog(PreparePlayerActivity.this, ResUtils.getString(PreparePlayerActivity.this, R.string.setting_permission_storage))).onSameThread().check();
            // Generates beat.m4a in the app folder only when that file does not exist yet.
            String fileM4aName = MainActivity.ikarafolder + "beat.m4a";
            if (!new File(fileM4aName).exists()) {
                genFileBeatM4A();
            }
            // When the new recorder is not in use and the old technique is not forced, builds a
            // dialog whose confirm button opens SettingActivity.
            if (!Utils.isNewRecorder() && !SharedPreferencesUtils.getSharedPreferencesUtils().getForceOldTech()) {
                StandardDialog dialogLimitStorage = new StandardDialog(this, getString(R.string.msg_info_suggest_new_record_tech));
                dialogLimitStorage.setConfirmClickListener(() -> {
                    Intent intent = new Intent(this, SettingActivity.class);
                    startActivity(intent);
                });
            }
            // Starts in audio mode; the camera is set up only after the user switches and grants
            // camera permission.
            viewAudio();
            // Called last so the listener is registered only when the earlier setup steps did not
            // throw.
            getBestServerDomain();
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    /**
     * Holds one slot per stored pattern request; getYoutubePattern fills each slot with a
     * placeholder "A" plus its index, and getYoutubePatternSuccess overwrites slots with response
     * bodies.
     */
    ArrayList<String> contents = new ArrayList<>();


    /**
     * Clears the slots, then for each stored pattern request adds the placeholder and fires the
     * request, passing k so the response lands in slot k.
     */
    private void getYoutubePattern(String videoId) {

        contents.clear();
        for (int k = 0; k < SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size(); k++) {

            contents.add("A" + k);
            preparePlayerPresenter.getYoutubePatternUrl(videoId, SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(k).url,
                    SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(k).method,
                    SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(k).headers,
                    SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(k).params,
                    k);

        }

    }

    /**
     * The listener stays attached until onDestroy, so MainActivity.bestServerDomain follows every
     * later change of the stored value.
     */
    private void getBestServerDomain() {

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mainRef = firebaseDatabase.getReference("zalrirex/streams");
        bestServerDomainListener = new BestServerDomainListener();
        bestServerDomainRef = mainRef.child("bestNettyServerDomain");
        bestServerDomainRef.addValueEventListener(bestServerDomainListener);
    }

    /**
     * Removes the Firebase listener before the activity goes away; without this the listener would
     * keep writing MainActivity.bestServerDomain after the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (bestServerDomainRef != null && bestServerDomainListener != null) {
            bestServerDomainRef.removeEventListener(bestServerDomainListener);
        }
        super.onDestroy();
    }

    /**
     * Keeps MainActivity.bestServerDomain filled: a stored string replaces it, while a missing
     * value, a read error or a cancelled listen falls back to the fixed default domain.
     */
    private class BestServerDomainListener implements ValueEventListener {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                MainActivity.bestServerDomain = dataSnapshot.getValue(String.class);
                // A snapshot with no value returns null, so the default is written even if an
                // earlier domain was stored.
                if (MainActivity.bestServerDomain == null)
                    MainActivity.bestServerDomain = "data.stream-server.example";
            } catch (Exception ex) {
                // After an exception or cancellation, an existing domain is kept and the default
                // is used only when none was set.
                if (MainActivity.bestServerDomain == null)
                    MainActivity.bestServerDomain = "data.stream-server.example";
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            if (MainActivity.bestServerDomain == null)
                MainActivity.bestServerDomain = "data.stream-server.example";
        }
    }

    /**
     * Replaces the preview view with a new GL view inside a square frame whose side equals the
     * screen width.
     */
    private void setUpCameraView() {
        // setUpCamera reads sampleGLView right after this call; runOnUiThread runs the block at
        // once when it is already on the UI thread, which is how setUpCamera is called here, so
        // the view exists before the builder uses it.
        runOnUiThread(() -> {
            aspectFrameLayout.setLayoutParams(new RelativeLayout.LayoutParams(Utils.getSize(this).x, Utils.getSize(this).x));
            aspectFrameLayout.removeAllViews();
            sampleGLView = null;
            sampleGLView = new SampleCameraGLView(getApplicationContext());
            // Horizontal swipes step through the filter list with wrap-around, keep the wheel in
            // step, and update the live filter.
            sampleGLView.addOnTouchScroller(new SampleCameraGLView.OnTouchScroller() {
                @Override
                public void swipeBack() {
                    // Moving past the last filter goes back to the first; with 10 filters, index 9
                    // plus one gives 10, which is reset to 0.
                    MainActivity.zalrirexPlayer.mColorIndex++;
                    if (MainActivity.zalrirexPlayer.mColorIndex >= FilterType.createFilterList().size()) {
                        MainActivity.zalrirexPlayer.mColorIndex = 0;
                    }
                    mEffectList.selectIndex(MainActivity.zalrirexPlayer.mColorIndex);
                    if (GPUCameraRecorder != null)
                        GPUCameraRecorder.setFilter(FilterType.createGlFilter(FilterType.createFilterList().get(MainActivity.zalrirexPlayer.mColorIndex), getApplicationContext()));
                }

                @Override
                public void swipeFrontal() {
                    // Moving below 0 jumps to the last filter, for example to 9 with 10 filters,
                    // or stays at 0 if the list is empty.
                    MainActivity.zalrirexPlayer.mColorIndex--;
                    if (MainActivity.zalrirexPlayer.mColorIndex < 0) {
                        MainActivity.zalrirexPlayer.mColorIndex = FilterType.createFilterList().size() > 0 ? FilterType.createFilterList().size() - 1 : 0;
                    }
                    mEffectList.selectIndex(MainActivity.zalrirexPlayer.mColorIndex);
                    if (GPUCameraRecorder != null)
                        GPUCameraRecorder.setFilter(FilterType.createGlFilter(FilterType.createFilterList().get(MainActivity.zalrirexPlayer.mColorIndex), getApplicationContext()));
                }

                @Override
                public void swipeDown(boolean status, float distance) {

                }

                @Override
                public void swipeUpper(boolean status, float distance) {

                }
            });

            aspectFrameLayout.addView(sampleGLView);
        });
    }

    /**
     * Creates the GL view, then builds a recorder with a square video of screen width and a wider
     * camera frame of fixed ratio, facing the lens stored on the shared player.
     */
    private void setUpCamera() {

        setUpCameraView();
        GPUCameraRecorder = new GPUCameraRecorderBuilder(this, sampleGLView)
                .cameraRecordListener(new CameraRecordListener() {
                    @Override
                    public void onGetFlashSupport(boolean flashSupport) {
                    }

                    @Override
                    public void onRecordComplete() {
                    }

                    @Override
                    public void onRecordStart(long timeMillis) {
                    }

                    @Override
                    public void onError(Exception exception) {
                        Log.e("GPUCameraRecorder", exception.toString());
                    }

                    @Override
                    public void onCameraThreadFinish() {
                        // A camera thread that finishes after a rotate request triggers a rebuild
                        // on the UI thread, so the new lens facing set in btnRotateCamera takes
                        // effect.
                        if (toggleClick) {
                            runOnUiThread(() -> {
                                setUpCamera();
                            });
                        }
                        toggleClick = false;
                    }

                    @Override
                    public void onVideoFileReady() {
                    }
                })
                .videoSize(Utils.getSize(this).x, Utils.getSize(this).x)
                .cameraSize((int) (1.7777777777777777 * Utils.getSize(this).x), Utils.getSize(this).x)
                .lensFacing(MainActivity.zalrirexPlayer.lensFacing)
                .build();
    }

    /**
     * The camera is released whenever the screen stops; onResume builds it again if permission was
     * already granted.
     */
    @Override
    public void onStop() {
        super.onStop();
        releaseCamera();
    }

    /**
     * Pauses the GL view before stopping and releasing the recorder, then detaches the view, and
     * leaves both fields null so later null checks skip them.
     */
    private void releaseCamera() {
        if (sampleGLView != null)
            sampleGLView.onPause();
        if (GPUCameraRecorder != null) {
            GPUCameraRecorder.stop();
            GPUCameraRecorder.release();
            GPUCameraRecorder = null;
        }

        if (sampleGLView != null) {
            ((FrameLayout) findViewById(R.id.aspectFrameLayout)).removeView(sampleGLView);
            sampleGLView = null;
        }
    }

    /**
     * Closes any open editing panel first, so only one of the filter, effect and beauty panels is
     * visible at a time.
     */
    @OnClick({R.id.btnFilterCamera, 2131297187})
    void btnFilterCamera() {
        hideEditTool();
        rlEditFilter.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btnEffectCamera, 2131297180})
    void btnEffectCamera() {
        hideEditTool();
        rlEditEffect.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the effect, filter and beauty panels if they are visible, leaving the caller to show
     * the one it wants.
     */
    private void hideEditTool() {
        if (rlEditEffect.getVisibility() == View.VISIBLE)
            rlEditEffect.setVisibility(View.GONE);
        if (rlEditFilter.getVisibility() == View.VISIBLE) {
            rlEditFilter.setVisibility(View.GONE);
        }
        if (rlBeauty.getVisibility() == View.VISIBLE) {
            rlBeauty.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnBeauTyCamera)
    void btnBeauTyCamera() {
        hideEditTool();
        rlBeauty.setVisibility(View.VISIBLE);
    }

    /**
     * Works only in camera mode: it releases the current camera, flips between front and back
     * lens, and marks the request so onCameraThreadFinish rebuilds the camera.
     */
    @OnClick({R.id.kuButton, R.id.btnRotateCamera})
    void btnRotateCamera() {
        if (swTypeRecord.getChecked() == IconSwitch.Checked.RIGHT) {
            releaseCamera();
            if (MainActivity.zalrirexPlayer.lensFacing == LensFacing.BACK) {
                MainActivity.zalrirexPlayer.lensFacing = LensFacing.FRONT;
            } else {
                MainActivity.zalrirexPlayer.lensFacing = LensFacing.BACK;
            }
            toggleClick = true;
        }
    }

    /**
     * Without a plugged headset, shows a dialog recommending one; both its confirm and cancel
     * buttons still go on to startRecord, so the headset is only advised.
     */
    @OnClick(R.id.btnStartPrepare)
    void btnStartPrepare() {
        if (!HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
            StandardDialog dialogErrorList = new StandardDialog(this, getString(R.string.prepare_recommnended_headphone));
            dialogErrorList.setConfirmClickListener(() -> {
                startRecord();
            }).setCancelClickListener(() -> {
                startRecord();
            });
        } else {
            startRecord();
        }
    }

    /**
     * Recording needs microphone permission; only a grant moves on to playSong, and a permanent
     * denial or a Dexter error opens the settings dialog instead.
     */
    void startRecord() {
        Log.e("yokara", SharedPreferencesUtils.getSharedPreferencesUtils().getTypeRecord());
        Dexter.withActivity(this).withPermission(Manifest.permission.RECORD_AUDIO).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                playSong();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (response.isPermanentlyDenied()) {
                    Utils.showSettingsDialog(PreparePlayerActivity.this, ResUtils.getString(PreparePlayerActivity.this, R.string.setting_permission_audio));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).withErrorListener(error -> Utils.showSettingsDialog(PreparePlayerActivity.this, ResUtils.getString(PreparePlayerActivity.this, R.string.setting_permission_audio))).onSameThread().check();
    }

    /**
     * Sets the switch to the left and applies the light layout: white backgrounds, dark song name,
     * grey status text, camera area hidden and audio view shown.
     */
    private void viewAudio() {
        swTypeRecord.setChecked(IconSwitch.Checked.LEFT);
        swTypeRecord.setIconLeft();
        rlCenter.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvSongName.setTextColor(ContextCompat.getColor(this, R.color.textcolorheader));
        btnClosePrepare.setBackgroundResource(R.drawable.icn_cancel);
        lnFooter.setBackgroundColor(Color.WHITE);
        lnHeader.setBackgroundColor(Color.TRANSPARENT);
        tvStatusPrepare.setTextColor(Color.GRAY);
        rlCamera.setVisibility(View.GONE);
        lnAudioView.setVisibility(View.VISIBLE);
    }

    /**
     * The switch is moved right before the checks, so every failure path must move it back through
     * viewAudio.
     */
    private void viewCamera() {
        swTypeRecord.setChecked(IconSwitch.Checked.RIGHT);
        swTypeRecord.setIconRight();
        // Below Lollipop camera recording is refused: the screen goes back to audio mode and an
        // error dialog with an OK button is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            viewAudio();
            swTypeRecord.setChecked(IconSwitch.Checked.LEFT);
            StandardDialog standardDialog = new StandardDialog(this, getString(R.string.msg_error_record_camera));
            standardDialog.setConfirmClickListener(() -> {
            }).setYesButton(R.string.common_ok);
            return;
        }
        // The camera preview and dark layout are applied only after camera permission is granted;
        // a denial returns to audio mode.
        Dexter.withActivity(this).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {

                // Recorded so onResume knows to rebuild the camera after the app comes back.
                isAllowCamera = true;
                setUpCamera();
                // Shows the swipe-to-change-filter hint, which hides itself after five seconds.
                startTimerHideDes();
                rlCenter.setBackgroundColor(ContextCompat.getColor(PreparePlayerActivity.this, R.color.black));
                lnFooter.setBackgroundColor(ContextCompat.getColor(PreparePlayerActivity.this, R.color.black));
                lnHeader.setBackgroundColor(ContextCompat.getColor(PreparePlayerActivity.this, R.color.black));
                btnClosePrepare.setBackgroundResource(R.drawable.icn_cancle_white);
                tvSongName.setTextColor(Color.WHITE);
                rlCamera.setVisibility(View.VISIBLE);
                lnAudioView.setVisibility(View.GONE);
                tvStatusPrepare.setTextColor(Color.WHITE);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                viewAudio();
                if (response.isPermanentlyDenied()) {

                    Utils.showSettingsDialog(PreparePlayerActivity.this, ResUtils.getString(PreparePlayerActivity.this, R.string.setting_permission_camera));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).withErrorListener(error -> Utils.showSettingsDialog(PreparePlayerActivity.this, ResUtils.getString(PreparePlayerActivity.this, R.string.setting_permission_camera))).onSameThread().check();
    }

    /**
     * Tapping the hint hides it at once and cancels the pending timer.
     */
    @OnClick(R.id.lnSlideChangeFilter)
    void lnSlideChangeFilter() {
        lnSlideChangeFilter.setVisibility(View.GONE);
        if (myTimer != null)
            myTimer.cancel();
    }

    /**
     * Holds the hint timer so the tap handler can cancel it.
     */
    Timer myTimer;

    /**
     * Schedules the hide with a five second delay and period, but the task cancels its own timer
     * after the first run, so the hint is hidden once.
     */
    private void startTimerHideDes() {
        lnSlideChangeFilter.setVisibility(View.VISIBLE);
        final Timer timer = new Timer();
        myTimer = timer;
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    lnSlideChangeFilter.setVisibility(View.GONE);
                });
                timer.cancel();
            }
        }, 5000, 5000);
    }

    /**
     * Releases the camera before finishing so the recorder and GL view are not left running.
     */
    @OnClick({R.id.btnBackPreparePlayer, R.id.btnClosePrepare})
    void btnClosePrepare() {
        releaseCamera();
        finish();
    }

    /**
     * use the cached beat file of the song or download it
     */
    void downloadSong() {
        // Cached song beats live at tempYoutubeMP3/<videoId>.mp3 under the app folder.
        String filePath = MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".mp3";

        // For a cached file, marks the song as local with status 2 and copies the same path and
        // status to every top-song entry with the same videoId, so that list shows the song as
        // downloaded.
        if (Utils.checkFileExists(filePath)) {
            song.localSongUrl = filePath;
            song.status = 2;

            try {

                // Entries with a null value or null videoId are skipped; a match uses compareTo
                // equal to zero, meaning the ids are the same string.
                for (int i = 0; i < TopSongFragment.songList.size(); i++) {
                    if (TopSongFragment.songList.get(i) != null && TopSongFragment.songList.get(i).videoId != null && TopSongFragment.songList.get(i).videoId.compareTo(song.videoId) == 0) {
                        TopSongFragment.songList.get(i).localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + song.videoId + ".mp3";
                        TopSongFragment.songList.get(i).status = 2;
                    }
                }

                MainActivity.zalrirexPlayer.refreshFavorite();
                MainActivity.zalrirexPlayer.updateStatus(song, true);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The cached file still goes through localSongSuccess, which checks its size against
            // the remote file.
            localSongSuccess(false);
        } else {
            // Without a cached file the progress area replaces the start button until the download
            // in downloadBeatThread finishes; with no songUrl the screen shows an error and
            // closes.
            btnStartPrepare.setVisibility(View.GONE);
            lnStatusPrepare.setVisibility(View.VISIBLE);
            if (song.songUrl != null) {
                downloadBeatThread(song.songUrl, song.videoId + "");
            } else {
                Utils.displayMessage(this, getString(R.string.msg_error_beat_is_not_existed));
                finish();
            }
        }
        MainActivity.zalrirexPlayer.updateStatus(song, true);
    }

    /**
     * Shows the start button at full progress, then checks in the background whether the local
     * file's length equals the remote content length.
     */
    @SuppressLint("StaticFieldLeak")
    private void localSongSuccess(boolean checkPitch) {
        progressBarPrepare.setProgress(100);
        btnStartPrepare.setVisibility(View.VISIBLE);
        btnStartPrepare.startAnimation(bounce);
        lnStatusPrepare.setVisibility(View.GONE);

        // The content length is read on a worker thread because opening a URL connection is
        // network work; the comparison runs back on the UI thread in onPostExecute.
        new AsyncTask<Void, Void, Void>() {

            int file_size;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    URL url = new URL(song.songUrl);
                    URLConnection connection = url.openConnection();
                    // file_size stays 0 if opening the connection throws, and getContentLength
                    // gives -1 when the server sends no length.
                    file_size = connection.getContentLength();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                File file = new File(song.localSongUrl);
                // On a length mismatch the start button is hidden again and the beat is downloaded
                // again; with checkPitch true the file name gets "#" and the pitch shift appended,
                // for example "abc#0" for videoId abc and pitch 0.
                if (!(file_size == file.length())) {
                    btnStartPrepare.setVisibility(View.GONE);
                    lnStatusPrepare.setVisibility(View.VISIBLE);
                    if (song.songUrl != null) {
                        if (checkPitch)
                            downloadBeatThread(song.songUrl, song.videoId + "#" + song.pitchShift);
                        else
                            downloadBeatThread(song.songUrl, song.videoId + "");
                    } else {
                        Utils.displayMessage(PreparePlayerActivity.this, getString(R.string.msg_error_beat_is_not_existed));
                        finish();
                    }
                }
            }

        }.execute();
    }

    /**
     * duet song from recording
     */
    void downloadSongofRecording() {
        // Duet beats are cached at beatforduet/<recordingId>.mp3 under the app folder.
        String filePath = MainActivity.ikarafolder + "beatforduet/" + recording.recordingId + ".mp3";
        if (Utils.checkFileExists(filePath)) {
            recording.localDuetSongUrl = filePath;
            // Marks the beat as ready but keeps the start button hidden; localDuetSuccess shows it
            // only when the video link has also been resolved.
            isDownloadBeat = true;
            progressBarPrepare.setProgress(100);
            btnStartPrepare.setVisibility(View.GONE);
            lnStatusPrepare.setVisibility(View.VISIBLE);
            localDuetSuccess(false);
        } else {
            btnStartPrepare.setVisibility(View.GONE);
            lnStatusPrepare.setVisibility(View.VISIBLE);
            if (recording.onlineMp3Recording != null) {
                downloadBeatThread(recording.onlineMp3Recording, recording.recordingId + "");
            } else {
                Utils.displayMessage(this, getString(R.string.msg_info_recording_processing));
            }
        }
        // The recording's song is marked with status 2 on both paths, even when no file exists
        // yet.
        recording.song.status = 2;
        MainActivity.zalrirexPlayer.updateStatus(recording.song, true);
    }

    /**
     * Shows the start button only when both the beat file (isDownloadBeat) and the final video
     * link (isGetLink) are ready, then runs the same remote-length check as localSongSuccess on
     * the duet file.
     */
    @SuppressLint("StaticFieldLeak")
    private void localDuetSuccess(boolean checkPitch) {
        if (isDownloadBeat && isGetLink) {
            progressBarPrepare.setProgress(100);
            btnStartPrepare.setVisibility(View.VISIBLE);
            btnStartPrepare.startAnimation(bounce);
            lnStatusPrepare.setVisibility(View.GONE);
        }
        new AsyncTask<Void, Void, Void>() {
            int file_size;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    URL url = new URL(recording.onlineMp3Recording);
                    URLConnection connection = url.openConnection();
                    file_size = connection.getContentLength();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The check is skipped while the duet file path is still unset, for example when
                // getFinalUrl succeeds before the beat download finishes.
                if (recording.localDuetSongUrl != null) {
                    File file = new File(recording.localDuetSongUrl);
                    if (!(file_size == file.length())) {
                        btnStartPrepare.setVisibility(View.GONE);
                        lnStatusPrepare.setVisibility(View.VISIBLE);
                        if (recording.onlineMp3Recording != null) {
                            // With checkPitch the new name is the recording id with the pitch
                            // shift appended directly, with no separator.
                            if (checkPitch)
                                downloadBeatThread(recording.onlineMp3Recording, recording.recordingId + recording.song.pitchShift + "");
                            else
                                downloadBeatThread(recording.onlineMp3Recording, recording.recordingId + "");
                        } else {
                            Utils.displayMessage(PreparePlayerActivity.this, getString(R.string.msg_info_recording_processing));
                        }
                    }
                }

            }
        }.execute();
    }


    /**
     * A response with a link stores it as the song URL and goes on to downloadSong; a missing
     * response or URL shows an error and closes the screen.
     */
    @Override
    public void getSongMp3Success(GetYoutubeMp3LinkResponse getYoutubeMp3LinkResponseRespone) {
        if (getYoutubeMp3LinkResponseRespone != null && getYoutubeMp3LinkResponseRespone.url != null) {
            song.songUrl = getYoutubeMp3LinkResponseRespone.url;
            downloadSong();
        } else {
            Utils.displayMessage(this, getString(R.string.msg_error_beat_is_not_existed_yokara));
            finish();
        }
    }

    @Override
    public void getSongMp3Failed() {

    }

    /**
     * download beat
     */
    void downloadBeat() {

        // Chooses the beat source: a duet recording uses downloadSongofRecording, a song with a
        // known URL uses downloadSong, and otherwise the mp3 link is fetched first.
        if (recording == null) {
            if (song.songUrl != null) {
                downloadSong();
            } else {
                // isDownloadBeat is set before the lookup so the pattern and mp4 callbacks update
                // the progress bar and status text while the link is being fetched.
                isDownloadBeat = true;
                btnStartPrepare.setVisibility(View.GONE);
                lnStatusPrepare.setVisibility(View.VISIBLE);
                progressBarPrepare.setProgress(0);
                tvStatusPrepare.setText(String.format(ResUtils.getString(this, R.string.msg_info_prepare_recording), 0));

                // The null argument means no pattern responses yet; the result comes back in
                // getSongMp3Success.
                preparePlayerPresenter.getSongMp3Url(this, song, null);
            }
        } else {
            downloadSongofRecording();
        }
    }

    /**
     * Set once getFinalUrl gets a 200 status; localDuetSuccess needs it before showing the start
     * button.
     */
    boolean isGetLink;

    /**
     * Downloads url into the song or duet cache folder under the name given, reporting percent
     * progress, then hands the file to the matching success method or closes the screen on
     * failure.
     */
    @SuppressLint("StaticFieldLeak")
    void downloadBeatThread(String url, String videoId) {
        new AsyncTask<Long, Long, Long>() {

            // Holds the destination path; it is set back to null on any exception so onPostExecute
            // can tell failure from success.
            private String downloadingFile;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Long doInBackground(Long... params) {
                try {
                    // The parameter is copied to sdCardRoot before the local URL variable named
                    // url hides it.
                    String sdCardRoot = url;
                    URL url = new URL(sdCardRoot);
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // this will be useful so that you can show a tipical 0-100% progress bar
                    int lenghtOfFile = conection.getContentLength();

                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream());
                    try {
                        // The target folder depends on the recording field at run time:
                        // tempYoutubeMP3 for songs, beatforduet for duets.
                        if (recording == null) {
                            downloadingFile = MainActivity.ikarafolder + "tempYoutubeMP3/" + videoId + ".mp3";
                        } else {
                            downloadingFile = MainActivity.ikarafolder + "beatforduet/" + videoId + ".mp3";
                        }

                        OutputStream output = new FileOutputStream(downloadingFile);
                        try {


                            byte data[] = new byte[1024];


                            long total = 0;
                            int count;
                            while ((count = input.read(data)) != -1) {
                                // Percent is computed in long arithmetic; for example 512000 bytes
                                // of a 1024000-byte file gives 100 * 512000 / 1024000 = 50. No
                                // progress is sent when the length is unknown (zero or less).
                                total += count;
                                // publishing the progress....
                                if (lenghtOfFile > 0)
                                    publishProgress((100 * total / lenghtOfFile));
                                output.write(data, 0, count);
                            }

                            output.flush();
                        } finally {
                            output.close();
                        }
                    } finally {
                        input.close();
                    }
                } catch (Exception e) {
                    // Nulling the path here makes onPostExecute show the missing-beat message and
                    // finish.
                    downloadingFile = null;
                    Utils.handleException(e);
                }
                return null;
            }

            // Runs on the UI thread; it moves the bar and writes the same percent into the
            // formatted status text.
            protected void onProgressUpdate(Long... progress) {
                super.onProgressUpdate(progress);
                progressBarPrepare.setProgress(progress[0].intValue());
                tvStatusPrepare.setText(String.format(ResUtils.getString(PreparePlayerActivity.this, R.string.msg_info_prepare_recording), progress[0].intValue()));
            }

            @Override
            protected void onPostExecute(Long aLong) {
                super.onPostExecute(aLong);
                // A finished download marks the beat ready and records the file path on the song
                // or on the recording before running the size check.
                if (downloadingFile != null) {
                    isDownloadBeat = true;
                    if (recording == null) {
                        song.localSongUrl = downloadingFile;
                        // A freshly downloaded song gets status 0, unlike the cached path in
                        // downloadSong, which sets 2.
                        song.status = 0;
                        // checkPitch is true exactly when the pitch shift is zero.
                        localSongSuccess(song.pitchShift == 0 ? true : false);
                    } else {
                        recording.localDuetSongUrl = downloadingFile;
                        localDuetSuccess(recording.song.pitchShift == 0 ? true : false);
                    }
                    // Passes song, which for duets was set from recording.song in initActivity
                    // when no song extra was given.
                    MainActivity.zalrirexPlayer.updateStatus(song, true);
                    MainActivity.zalrirexPlayer.refreshFavorite();
                } else {
                    Utils.displayMessage(PreparePlayerActivity.this, R.string.msg_error_beat_is_not_existed);
                    finish();
                }

            }
        }.execute();
    }

    /**
     * Keeps the screen on while preparing, and rebuilds the camera from scratch when permission
     * was granted earlier, since onStop released it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (isAllowCamera) {
            releaseCamera();
            setUpCamera();
        }

    }

    /**
     * Hands everything to RecordActivity and closes this screen; the record type follows the
     * switch position.
     */
    void playSong() {

        String recordType = "AUDIO_RECORDING";
        if (swTypeRecord.getChecked() == IconSwitch.Checked.RIGHT) {
            recordType = "CAMERA_RECORDING";
        }
        if (typePerformance.equals("SING")) {
            MainActivity.zalrirexPlayer.currentSong = song;
        }

        // Camera and music are stopped before starting RecordActivity, so the next screen does not
        // have to compete for the camera or audio output.
        releaseCamera();
        MainActivity.zalrirexPlayer.stopMusic();
        Intent intent = new Intent(this, RecordActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("song", song);
        b.putString("performanceType", typePerformance);
        b.putString("recordType", recordType);
        // The recording goes back to JSON in the same form initActivity reads.
        b.putString("recording", GsonUtils.serialize(recording));
        intent.putExtras(b);
        startActivity(intent);
        finish();

    }

    /**
     * Releases the camera and finishes after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseCamera();
        finish();
    }


    /**
     * Stores one pattern response in its slot; when every slot has been answered, the collected
     * bodies go to the mp4 lookup for duets or the mp3 lookup for songs.
     */
    @Override
    public void getYoutubePatternSuccess(ResponseBody response, String youtubeId, int index) {
        try {

            // Reading the body throws IOException, which falls back to a plain mp4 lookup with no
            // pattern data.
            contents.set(index, new String(response.bytes(), "UTF-8"));
            // getYoutubePattern adds all placeholders before any response can be stored, so in
            // that flow this count matches the number of requests.
            if (contents.size() == SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size()) {
                // The flag stays true only when no slot still holds its own placeholder, meaning
                // every request has answered; any remaining placeholder clears it and the lookup
                // waits.
                boolean isError = true;
                for (int k = 0; k < SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size(); k++) {
                    if (contents.get(k).equals("A" + k)) {
                        isError = false;
                    }
                }
                // Once all slots are filled, the progress shows 95 percent while the final lookup
                // runs.
                if (isError) {
                    if (isDownloadBeat) {
                        progressBarPrepare.setProgress(95);
                        tvStatusPrepare.setText(String.format(ResUtils.getString(this, R.string.msg_info_prepare_recording), 95));
                    }
                    // The choice of lookup follows the duet-or-song split, and the collected
                    // bodies are passed along in place of null.
                    if (recording != null)
                        preparePlayerPresenter.getYoutubeMp4Url(this, youtubeId, contents);
                    else
                        preparePlayerPresenter.getSongMp3Url(this, song, contents);
                }
            } else {
                if (isDownloadBeat) {
                    // Shows half of the share of answered requests, using integer division: with 4
                    // requests and 1 filled slot, 100 * 2 / 4 = 50, then halved to 25.
                    progressBarPrepare.setProgress((int) (100L * (contents.size() + 1) / SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size()) / 2);
                    tvStatusPrepare.setText(String.format(ResUtils.getString(PreparePlayerActivity.this, R.string.msg_info_prepare_recording), (int) (100L * (contents.size() + 1) / SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size()) / 2));
                }
            }
        } catch (IOException ex) {
            preparePlayerPresenter.getYoutubeMp4Url(this, youtubeId, null);
        }
    }

    /**
     * A null urls argument marks the first attempt; an empty video list then falls back to the
     * pattern requests, while an empty list on the attempt with pattern data shows an error and
     * closes the screen.
     */
    @Override
    public void getYoutubeMp4Success(YoutubeMp4Respone youtubeMp4ResponeRespone, ArrayList<String> urls) {
        try {
            if (urls == null) {
                if (youtubeMp4ResponeRespone.videos != null && youtubeMp4ResponeRespone.videos.size() > 0) {
                    if (isDownloadBeat) {
                        progressBarPrepare.setProgress(100);
                        tvStatusPrepare.setText(String.format(ResUtils.getString(PreparePlayerActivity.this, R.string.msg_info_prepare_recording), 100));
                    }
                    // The first video entry's URL is used and resolved through getFinalUrl.
                    preparePlayerPresenter.getFinalUrl(youtubeMp4ResponeRespone.videos.get(0).url);
                } else {
                    // Resets progress to 0 before the pattern requests start; their progress then
                    // climbs through the halved share computed in getYoutubePatternSuccess.
                    progressBarPrepare.setProgress(0);
                    tvStatusPrepare.setText(String.format(ResUtils.getString(PreparePlayerActivity.this, R.string.msg_info_prepare_recording), 0));
                    getYoutubePattern(song.videoId);
                }
            } else {
                if (youtubeMp4ResponeRespone.videos != null && youtubeMp4ResponeRespone.videos.size() > 0) {
                    if (isDownloadBeat) {
                        progressBarPrepare.setProgress(100);
                        tvStatusPrepare.setText(String.format(ResUtils.getString(PreparePlayerActivity.this, R.string.msg_info_prepare_recording), 100));
                    }
                    preparePlayerPresenter.getFinalUrl(youtubeMp4ResponeRespone.videos.get(0).url);
                } else {
                    Utils.displayMessage(PreparePlayerActivity.this, getString(R.string.msg_error_mp4_is_not_existed_yokara));
                    finish();
                }
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
        }

    }

    @Override
    public void getYoutubeMp4Failed() {

    }

    /**
     * Parses the presenter's JSON reply and acts on its status: 200 stores the link and re-runs
     * the success check, 400 and above shows an error, and 300 to 399 resolves the returned
     * message again as a new URL.
     */
    @Override
    public void getFinalUrl(ResponseBody responseBody) {
        try {
            GetFinalResponse finalResponseBody = GsonUtils.deserialize(responseBody.string(), GetFinalResponse.class);
            // Setting isGetLink before the success call lets localDuetSuccess show the start
            // button when the beat is already on disk.
            if (finalResponseBody.status == 200) {
                isGetLink = true;
                if (recording != null)
                    recording.song.mp4link = finalResponseBody.message;
                else
                    song.mp4link = finalResponseBody.message;
                // The same pitch rule as the download path applies: checkPitch is true when the
                // pitch shift is zero.
                if (recording == null)
                    localSongSuccess((song.pitchShift == 0) ? true : false);
                else localDuetSuccess((recording.song.pitchShift == 0) ? true : false);
            }
            if (finalResponseBody.status >= 400) {
                Utils.displayMessage(this, "Link video bị lỗi: status 400");
            }
            // For this range the message field is treated as the next URL to resolve, so each such
            // reply leads to another presenter request.
            if (finalResponseBody.status >= 300 && finalResponseBody.status <= 399) {
                preparePlayerPresenter.getFinalUrl(finalResponseBody.message);
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
        }

    }


}
