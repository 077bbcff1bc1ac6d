/*
 * Prepares a sung or duet performance before recording. It takes a song, or a serialized
 * recording, from the intent extras and asks for storage permission. It then makes sure the
 * backing track is on local storage, either by reusing a cached file whose size matches the
 * server's Content-Length or by streaming it down with a progress bar. A switch chooses audio or
 * camera mode; camera mode needs the CAMERA permission and builds a square GL preview plus a
 * GPUCameraRecorder, whose filter index lives in MainActivity.zalrirexPlayer.mColorIndex and is
 * shared by the wheel and by swipes. The start button checks for a headset and the RECORD_AUDIO
 * permission, then hands song, performance type, record type and recording to
 * RecordActivityOfZalrirex. While the screen exists, a Firebase listener keeps
 * MainActivity.bestServerDomain current, and the camera is torn down on stop, close, back and
 * launch, then rebuilt on resume once allowed.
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
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirex;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.common.WheelView;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetYoutubeMp3LinkResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Acts as the presenter's PreparePlayerView, but only getSongMp3Success does any work here; the
 * other view callbacks are empty.
 */
public class PreparePlayerActivityOfZalrirex extends BaseActivity implements PreparePlayerView {

    /**
     * Used only to fetch an MP3 link when the song has no songUrl; initActivity sets this activity
     * as its view before any download starts, so the reply can reach getSongMp3Success.
     */
    @Inject
    PreparePlayerPresenter preparePlayerPresenter;
    @BindView(R.id.btnClosePrepare)
    Button btnClosePrepare;
    @BindView(R.id.tvSongName)
    TextView tvSongName;
    @BindView(R.id.rlCenter)
    RelativeLayout rlCenter;
    @BindView(R.id.btnStartPrepare)
    Button btnStartPrepare;
    @BindView(R.id.tvStatusPrepare)
    TextView tvStatusPrepare;
    @BindView(R.id.lnFooter)
    LinearLayout lnFooter;
    @BindView(R.id.lnHeader)
    RelativeLayout lnHeader;
    @BindView(R.id.lnAudioView)
    LinearLayout lnAudioView;
    @BindView(R.id.rlCamera)
    RelativeLayout rlCamera;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.rvEffect)
    RecyclerView rvEffect;
    @BindView(R.id.rvEditFilter)
    RecyclerView rvEditFilter;
    @BindView(R.id.lnSlideChangeFilter)
    LinearLayout lnSlideChangeFilter;
    @BindView(R.id.swTypeRecord)
    IconSwitch swTypeRecord;
    @BindView(R.id.rlEditFilter)
    RelativeLayout rlEditFilter;
    @BindView(R.id.rlEditEffect)
    RelativeLayout rlEditEffect;
    @BindView(R.id.progressBarPrepare)
    ProgressBar progressBarPrepare;
    @BindView(R.id.lnStatusPrepare)
    LinearLayout lnStatusPrepare;

    /**
     * The recorder field shares its class's name, so GPUCameraRecorder.x calls in this file go
     * through this field; it is null in audio mode and after releaseCamera, and every filter
     * change checks for that.
     */
    protected GPUCameraRecorder GPUCameraRecorder;

    /**
     * Recreated by setUpCameraView each time the camera is built, and set to null by releaseCamera
     * after it is detached from the frame.
     */
    private SampleCameraGLView sampleGLView;
    /**
     * Set by the rotate button; onCameraThreadFinish reads it to decide whether to rebuild the
     * camera with the flipped lens, then clears it.
     */
    private boolean toggleClick = false;
    /**
     * Replaced by the "performanceType" extra; while it is "SING" the mode switch listener does
     * nothing, so the screen stays in audio mode.
     */
    private String typePerformance = "SING";
    private int mIdentifyId = -1;
    private int mFilterId = -1;
    /**
     * Set from the extras, or, when absent, copied from the recording's song.
     */
    Song song;
    /**
     * Non-null means the duet path: the beat is the recording's online MP3 and goes to the
     * beatforduet folder instead of tempYoutubeMP3.
     */
    Recording recording;
    @BindView(R.id.mEffectList)
    WheelView mEffectList;
    /**
     * Paired with bounce_down in initActivity; each one starts the other when it ends, so the
     * start button bounces without stopping once started.
     */
    Animation bounce;

    @BindView(R.id.btnRotateCamera)
    Button btnRotateCamera;
    /**
     * Holds only the latest hint timer so tapping the hint can cancel it early.
     */
    Timer myTimer;
    /**
     * Becomes true once the camera permission is granted and is never reset here; onResume
     * rebuilds the camera only when it is set.
     */
    boolean isAllowCamera = false;
    @BindView(R.id.aspectFrameLayout)
    FrameLayout aspectFrameLayout;
    /**
     * Both kept as fields so onDestroy can detach the exact listener that getBestServerDomain
     * attached.
     */
    DatabaseReference bestServerDomainRef;
    BestServerDomainListener bestServerDomainListener;


    @Override
    public int getLayoutId() {
        return R.layout.activity_prepare_player;
    }

    @Override
    public void initActivity() {
        // All setup runs in one try; any exception, for example from an intent with no extras, is
        // passed to Utils.handleException and the steps after it are skipped.
        try {
            preparePlayerPresenter.setView(this);
            // Stops whatever the shared player is playing before this screen prepares a new track.
            MainActivity.zalrirexPlayer.stopMusic();

            Bundle bundle = getIntent().getExtras();
            // The song comes in as a Serializable, while the recording below arrives as a JSON
            // string and is rebuilt with Gson.
            song = (Song) bundle.getSerializable("song");
            typePerformance = bundle.getString("performanceType");

            recording = GsonUtils.deserialize(bundle.getString("recording"), Recording.class);

            // With only a recording (a duet), its song is used for the title and status updates,
            // and videoId is cleared on that song object.
            if (song == null && recording != null) {
                song = recording.song;
                song.videoId = null;
            }

            // Avatar source order: the signed-in user's profile image, then the song thumbnail,
            // then the placeholder drawable.
            if (MainActivity.mainUser != null && MainActivity.mainUser.profileImageLink != null) {
                GlideApp.with(getApplicationContext())
                        .load(MainActivity.mainUser.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(avatar);
            } else if (song.thumbnailUrl != null) {
                GlideApp.with(getApplicationContext())
                        .load(song.thumbnailUrl)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                        .into(avatar);
            } else {
                GlideApp.with(getApplicationContext())
                        .load(R.drawable.placeholder_circle)
                        .into(avatar);
            }


            //color list
            MainActivity.zalrirexPlayer.mColorIndex = 0;
            // The filter index goes back to 0 each time this screen opens; a wheel position is
            // used directly as an index into FilterType.createFilterList().
            mEffectList.setItems(FilterType.createFilterStringList());
            mEffectList.selectIndex(MainActivity.zalrirexPlayer.mColorIndex);
            mEffectList.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onWheelItemSelected(WheelView parent, int position) {
                    // The index is stored on the shared player first, so the wheel and swipe
                    // handlers both step from the same value.
                    MainActivity.zalrirexPlayer.mColorIndex = position;
                    // In audio mode there is no recorder, so only the index changes.
                    if (GPUCameraRecorder != null) {
                        GPUCameraRecorder.setFilter(FilterType.createGlFilter(FilterType.createFilterList().get(MainActivity.zalrirexPlayer.mColorIndex), getApplicationContext()));
                    }
                }

                @Override
                public void onWheelItemChanged(WheelView parent, int position) {
                }
            });

            // bounce_down is a local, but both listeners capture it, so the loop keeps running
            // after initActivity returns.
            bounce = AnimationUtils.loadAnimation(PreparePlayerActivityOfZalrirex.this, R.anim.bounce);
            Animation bounce_down = AnimationUtils.loadAnimation(PreparePlayerActivityOfZalrirex.this, R.anim.bounce_down);


            bounce.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btnStartPrepare.startAnimation(bounce_down);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            bounce_down.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btnStartPrepare.startAnimation(bounce);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Only non-SING performances react: RIGHT switches to the camera layout (and its
            // permission request), LEFT returns to the audio layout.
            swTypeRecord.setCheckedChangeListener(current -> {
                if (!typePerformance.equals("SING")) {
                    if (swTypeRecord.getChecked() == IconSwitch.Checked.RIGHT) {
                        viewCamera();
                    } else {
                        viewAudio();
                    }
                }
            });

            tvSongName.setText(song.songName);
            // Storage permission gates the whole beat download: granted runs downloadBeat; a
            // permanent denial opens the settings prompt; a plain denial leaves the beat
            // undownloaded.
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            downloadBeat();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            if (response.isPermanentlyDenied()) {
                                // navigate user to app settings
                                Utils.showSettingsDialog(PreparePlayerActivityOfZalrirex.this, ResUtils.getString(PreparePlayerActivityOfZalrirex.this, R.string.setting_permission_storage));
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continuing the token lets the system permission dialog appear again
                            // instead of blocking the request.
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(error -> Utils.showSettingsDialog(PreparePlayerActivityOfZalrirex.this, ResUtils.getString(PreparePlayerActivityOfZalrirex.this, R.string.setting_permission_storage)))
                    .onSameThread()
                    .check();

            // genFileBeatM4A runs only when beat.m4a is not yet in MainActivity.ikarafolder.
            if (!new File(MainActivity.ikarafolder + "beat.m4a").exists()) {
                genFileBeatM4A();
            }
            // When Utils.isNewRecorder() is false and the performance is not SING, a dialog is
            // built whose confirm action opens SettingActivity.
            if (!Utils.isNewRecorder()) {
                if (!typePerformance.equals("SING")) {
                    new StandardDialog(this, getString(R.string.msg_info_suggest_new_record_tech)).setConfirmClickListener(() -> {
                        Intent intent = new Intent(this, SettingActivity.class);
                        startActivity(intent);
                    });
                }
            }

            // The screen always opens in the audio layout, whatever the performance type.
            viewAudio();

            // Starts listening for the server domain last, after the UI and download work have
            // been set up.
            getBestServerDomain();

        } catch (Exception e) {
            Utils.handleException(e);
        }

    }

    /**
     * runOnUiThread runs the block at once when already on the UI thread, so setUpCamera, called
     * there, finds the new sampleGLView ready when it creates the builder.
     */
    private void setUpCameraView() {
        runOnUiThread(() -> {


            // The preview frame is square and as wide as the screen; for a screen width of 1080 it
            // becomes 1080 by 1080.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.getSize(this).x, Utils.getSize(this).x);
            aspectFrameLayout.setLayoutParams(layoutParams);

            // Clears any previous preview so only the new GL view sits in the frame.
            aspectFrameLayout.removeAllViews();

            sampleGLView = null;
            sampleGLView = new SampleCameraGLView(getApplicationContext());


            // Only the two horizontal swipes are handled; they step the shared filter index and
            // wrap around at either end.
            sampleGLView.addOnTouchScroller(new SampleCameraGLView.OnTouchScroller() {
                @Override
                public void swipeDown(boolean directionIsDown, float z) {

                }

                @Override
                public void swipeUpper(boolean directionIsUp, float z) {

                }

                @Override
                public void swipeBack() {
                    // Stepping forward wraps to 0 past the end; with 5 filters, index 4 becomes 5
                    // and is reset to 0.
                    MainActivity.zalrirexPlayer.mColorIndex++;
                    if (MainActivity.zalrirexPlayer.mColorIndex >= FilterType.createFilterList().size()) {
                        MainActivity.zalrirexPlayer.mColorIndex = 0;
                    }
                    // Keeps the wheel's selection in step with the swiped filter.
                    mEffectList.selectIndex(MainActivity.zalrirexPlayer.mColorIndex);
                    if (GPUCameraRecorder != null) {
                        GPUCameraRecorder.setFilter(FilterType.createGlFilter(FilterType.createFilterList().get(MainActivity.zalrirexPlayer.mColorIndex), getApplicationContext()));
                    }
                }

                @Override
                public void swipeFrontal() {
                    // Stepping back wraps to the last filter; with 5 filters, index 0 becomes -1
                    // and is set to 4.
                    MainActivity.zalrirexPlayer.mColorIndex--;
                    if (MainActivity.zalrirexPlayer.mColorIndex < 0) {
                        // An empty filter list gives 0 instead of -1.
                        MainActivity.zalrirexPlayer.mColorIndex = FilterType.createFilterList().size() > 0 ? (FilterType.createFilterList().size() - 1) : 0;
                    }
                    mEffectList.selectIndex(MainActivity.zalrirexPlayer.mColorIndex);
                    if (GPUCameraRecorder != null) {
                        GPUCameraRecorder.setFilter(FilterType.createGlFilter(FilterType.createFilterList().get(MainActivity.zalrirexPlayer.mColorIndex), getApplicationContext()));
                    }
                }
            });
            aspectFrameLayout.addView(sampleGLView);
        });
    }

    private void setUpCamera() {

        setUpCameraView();
        // The builder is tied to the GL view just created by setUpCameraView, so that call must
        // come first.
        GPUCameraRecorderBuilder builder = new GPUCameraRecorderBuilder(this, sampleGLView);

        // The camera size is the screen width times 16/9 by the screen width, while the video is
        // square; for a width of 1080 the camera is 1920 by 1080 and the video is 1080 by 1080.
        double ratio = 16.0 / 9.0;
        GPUCameraRecorder = builder
                .cameraRecordListener(new CameraRecordListener() {
                    @Override
                    public void onGetFlashSupport(boolean flashSupport) {
                    }

                    @Override
                    public void onRecordComplete() {

                    }

                    @Override
                    public void onRecordStart(long ms) {

                    }

                    @Override
                    public void onError(Exception exception) {
                        Log.e("GPUCameraRecorder", exception.toString());
                    }

                    // When the rotate button has released the camera, the end of the camera thread
                    // triggers a rebuild on the UI thread with the new lensFacing; the flag is
                    // cleared so that other stops do not rebuild.
                    @Override
                    public void onCameraThreadFinish() {
                        if (toggleClick) {
                            runOnUiThread(PreparePlayerActivityOfZalrirex.this::setUpCamera);
                        }
                        toggleClick = false;
                    }

                    @Override
                    public void onVideoFileReady() {

                    }
                })
                .videoSize(Utils.getSize(this).x, Utils.getSize(this).x)
                .cameraSize((int) (Utils.getSize(this).x * ratio), Utils.getSize(this).x)
                .lensFacing(MainActivity.zalrirexPlayer.lensFacing)
                .build();


    }

    @Override
    public void onStop() {
        super.onStop();
        // The camera is freed whenever the screen is hidden; onResume rebuilds it if the
        // permission was granted.
        releaseCamera();
    }

    /**
     * Order matters: the GL view is paused, then the recorder is stopped and released, then the
     * view is removed from the frame; each step checks for null and clears its field, so a second
     * call does nothing.
     */
    private void releaseCamera() {
        if (sampleGLView != null) {
            sampleGLView.onPause();
        }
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

    private void getBestServerDomain() {
        bestServerDomainListener = new BestServerDomainListener();

        // The listener stays registered until onDestroy and rewrites MainActivity.bestServerDomain
        // on every change of this node.
        bestServerDomainRef = FirebaseDatabase.getInstance().getReference("zalrirex/streams").child("bestNettyServerDomain");
        // Firebase calls the listener with the current value first and then again on every change.
        bestServerDomainRef.addValueEventListener(bestServerDomainListener);
    }

    @Override
    public void onDestroy() {
        // Both fields stay null if initActivity never reached getBestServerDomain, so the check
        // avoids removing a listener that was never added.
        if (bestServerDomainRef != null && bestServerDomainListener != null) {
            bestServerDomainRef.removeEventListener(bestServerDomainListener);
        }
        super.onDestroy();
    }

    @OnClick(R.id.btnFilterCamera)
    void btnFilterCamera() {
        // The filter and effect panels are exclusive: the other one is hidden before the chosen
        // one is shown.
        hideEditTool();
        rlEditFilter.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnEffectCamera)
    void btnEffectCamera() {
        hideEditTool();
        rlEditEffect.setVisibility(View.VISIBLE);
    }

    private void hideEditTool() {
        if (rlEditEffect.getVisibility() == View.VISIBLE) {
            rlEditEffect.setVisibility(View.GONE);
        }
        if (rlEditFilter.getVisibility() == View.VISIBLE) {
            rlEditFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Flips between front and back lenses only in camera mode; the camera is not rebuilt here but
     * in onCameraThreadFinish, once toggleClick is seen.
     */
    @OnClick({R.id.btnRotateCamera, 2131297268})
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

    @OnClick(R.id.btnStartPrepare)
    void btnStartPrepare() {
        // With a headset plugged in, recording starts at once; otherwise a recommendation dialog
        // is built, and both its buttons go on to startRecord.
        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(PreparePlayerActivityOfZalrirex.this)) {
            startRecord();
        } else {
            new StandardDialog(PreparePlayerActivityOfZalrirex.this, getString(R.string.prepare_recommnended_headphone)).setConfirmClickListener(() -> startRecord()).setCancelClickListener(() -> startRecord());
        }
    }

    void startRecord() {
        // Logs the stored record type from SharedPreferencesUtils before asking for the
        // microphone.
        Log.e("yokara", SharedPreferencesUtils.getSharedPreferencesUtils().getTypeRecord());
        Dexter.withActivity(PreparePlayerActivityOfZalrirex.this)
                .withPermission(Manifest.permission.RECORD_AUDIO)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        try {
                            // When the song has an originalSongUrl, it replaces songUrl before the
                            // song is handed to the record screen.
                            if (song != null && song.originalSongUrl != null) {
                                song.songUrl = song.originalSongUrl;
                            }
                        } catch (Exception e) {
                            Utils.handleException(e);
                        }

                        playSong();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial opens the settings prompt; an ordinary denial
                        // just stays on this screen.
                        if (response.isPermanentlyDenied()) {
                            // navigate user to app settings
                            Utils.showSettingsDialog(PreparePlayerActivityOfZalrirex.this, ResUtils.getString(PreparePlayerActivityOfZalrirex.this, R.string.setting_permission_audio));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> Utils.showSettingsDialog(PreparePlayerActivityOfZalrirex.this, ResUtils.getString(PreparePlayerActivityOfZalrirex.this, R.string.setting_permission_audio)))
                .onSameThread()
                .check();
    }

    /**
     * Switches to the light audio layout and hides the camera container; the camera itself is not
     * released here.
     */
    private void viewAudio() {
        swTypeRecord.setChecked(IconSwitch.Checked.LEFT);
        swTypeRecord.setIconLeft();
        rlCenter.setBackgroundColor(ContextCompat.getColor(PreparePlayerActivityOfZalrirex.this, R.color.white));
        tvSongName.setTextColor(ContextCompat.getColor(PreparePlayerActivityOfZalrirex.this, R.color.textcolorheader));
        btnClosePrepare.setBackgroundResource(R.drawable.icn_cancel);
        lnFooter.setBackgroundColor(Color.WHITE);
        lnHeader.setBackgroundColor(Color.TRANSPARENT);
        tvStatusPrepare.setTextColor(Color.GRAY);
        rlCamera.setVisibility(View.GONE);
        lnAudioView.setVisibility(View.VISIBLE);
    }

    private void viewCamera() {
        // The switch is moved to RIGHT before the checks, so the pre-Lollipop branch has to move
        // it back to LEFT.
        swTypeRecord.setChecked(IconSwitch.Checked.RIGHT);
        swTypeRecord.setIconRight();


        // Below Lollipop, camera recording is refused: the audio layout is restored and an error
        // dialog with an OK button is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            viewAudio();
            swTypeRecord.setChecked(IconSwitch.Checked.LEFT);
            StandardDialog myDialog = new StandardDialog(this,
                    getString(R.string.msg_error_record_camera));
            myDialog.setConfirmClickListener(() -> {
            });
            myDialog.setYesButton(R.string.common_ok);
        } else {
            Dexter.withActivity(PreparePlayerActivityOfZalrirex.this)
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // Setting the flag first lets onResume rebuild the camera after the
                            // screen returns to the foreground.
                            isAllowCamera = true;
                            setUpCamera();

                            // Shows the swipe-to-change-filter hint, which hides itself after five
                            // seconds.
                            startTimerHideDes();

                            //set UI
                            rlCenter.setBackgroundColor(ContextCompat.getColor(PreparePlayerActivityOfZalrirex.this, R.color.black));
                            lnFooter.setBackgroundColor(ContextCompat.getColor(PreparePlayerActivityOfZalrirex.this, R.color.black));
                            lnHeader.setBackgroundColor(ContextCompat.getColor(PreparePlayerActivityOfZalrirex.this, R.color.black));
                            btnClosePrepare.setBackgroundResource(R.drawable.icn_cancle_white);
                            tvSongName.setTextColor(Color.WHITE);
                            rlCamera.setVisibility(View.VISIBLE);
                            lnAudioView.setVisibility(View.GONE);
                            tvStatusPrepare.setTextColor(Color.WHITE);

                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // Any denial returns to the audio layout, so the switch and the shown
                            // layout match.
                            viewAudio();

                            if (response.isPermanentlyDenied()) {
                                // navigate user to app settings
                                Utils.showSettingsDialog(PreparePlayerActivityOfZalrirex.this, ResUtils.getString(PreparePlayerActivityOfZalrirex.this, R.string.setting_permission_camera));
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(error -> Utils.showSettingsDialog(PreparePlayerActivityOfZalrirex.this, ResUtils.getString(PreparePlayerActivityOfZalrirex.this, R.string.setting_permission_camera)))
                    .onSameThread()
                    .check();
        }
    }

    @OnClick(R.id.lnSlideChangeFilter)
    void lnSlideChangeFilter() {
        lnSlideChangeFilter.setVisibility(View.GONE);
        // The timer may not exist if the hint was never started by the camera path.
        if (myTimer != null) {
            myTimer.cancel();
        }
    }


    private void startTimerHideDes() {
        // Each call makes a new Timer and replaces myTimer, so only the latest one can be
        // cancelled from the hint tap.
        lnSlideChangeFilter.setVisibility(View.VISIBLE);
        final Timer timer = new Timer();
        myTimer = timer;
        // The run cancels its own timer, so the 5000 ms period never fires a second time; the hint
        // is hidden once, 5 seconds after scheduling.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Tạo runnable post lên mainthread
                runOnUiThread(() -> lnSlideChangeFilter.setVisibility(View.GONE));
                timer.cancel();
            }
        }, 5000, 5000);
    }

    @OnClick({R.id.btnClosePrepare, R.id.imgBack})
    void btnClosePrepare() {
        // The camera is released before finishing, so the recorder is freed even if the activity
        // is not stopped right away.
        releaseCamera();
        finish();
    }

    void downloadSong() {
        String ikarafolder = MainActivity.ikarafolder;
        // A cached file at tempYoutubeMP3/<_id>.mp3 is reused: the song is marked local with
        // status 2, and localSongSuccess then checks its size against the server.
        if (Utils.checkFileExists(ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3")) {
            song.localSongUrl = ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3";
            song.status = 2;
            try {
                for (int i = 0; i < TopSongFragment.songList.size(); i++) {
                    // Every TopSongFragment entry with the same _id gets the same local path and
                    // status, so the list and this song agree.
                    if (TopSongFragment.songList.get(i) != null && TopSongFragment.songList.get(i)._id == song._id) {
                        TopSongFragment.songList.get(i).localSongUrl = MainActivity.ikarafolder + "tempYoutubeMP3/" + song._id + ".mp3";
                        TopSongFragment.songList.get(i).status = 2;
                    }
                }
                MainActivity.zalrirexPlayer.refreshFavorite();
                MainActivity.zalrirexPlayer.updateStatus(song, true);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Passing false means a re-download, if the size check fails, saves under the plain
            // _id file name.
            localSongSuccess(false);

        } else {
            // The start button is hidden while downloading; downloadBeatThread shows it again when
            // the file is written.
            btnStartPrepare.setVisibility(View.GONE);
            lnStatusPrepare.setVisibility(View.VISIBLE);

            // With no URL there is nothing to fetch, so a message is shown and the screen closes.
            if (song.songUrl != null) {
                downloadBeatThread(song.songUrl, song._id + "");
            } else {
                Utils.displayMessage(this, getString(R.string.msg_error_beat_is_not_existed));
                finish();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void localSongSuccess(boolean picthShift) {
        progressBarPrepare.setProgress(100);
        btnStartPrepare.startAnimation(bounce);
        lnStatusPrepare.setVisibility(View.GONE);
        new AsyncTask<Void, Void, Void>() {

            int fileLength;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    URL url = new URL(song.songUrl);
                    URLConnection connection = url.openConnection();
                    // If opening the connection throws, fileLength stays 0, and a non-empty local
                    // file then counts as a mismatch.
                    fileLength = connection.getContentLength();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                File file = new File(song.localSongUrl);

                // A size mismatch means the cached file is treated as incomplete and fetched
                // again; for example, a server length of 4,000,000 against a local 3,500,000 bytes
                // starts a new download.
                if (fileLength != file.length()) {
                    btnStartPrepare.setVisibility(View.GONE);
                    lnStatusPrepare.setVisibility(View.VISIBLE);

                    if (song.songUrl != null) {
                        if (picthShift) {
                            // With pitch shift, the file name is the _id, a "#" and the pitchShift
                            // value, so it does not replace the plain file.
                            downloadBeatThread(song.songUrl, song._id + "#" + song.pitchShift);
                        } else {
                            downloadBeatThread(song.songUrl, song._id + "");
                        }
                    } else {
                        Utils.displayMessage(PreparePlayerActivityOfZalrirex.this, getString(R.string.msg_error_beat_is_not_existed));
                        finish();
                    }
                }

            }
        }.execute();
    }

    void downloadSongofRecording() {
        String ikarafolder = MainActivity.ikarafolder;
        // Duet beats are cached by recordingId in beatforduet/, and a cached one is checked
        // against the server size the same way.
        if (Utils.checkFileExists(ikarafolder + "beatforduet/" + recording.recordingId + ".mp3")) {
            recording.localDuetSongUrl = ikarafolder + "beatforduet/" + recording.recordingId + ".mp3";
            localDuetSuccess(false);
        } else {
            btnStartPrepare.setVisibility(View.GONE);
            lnStatusPrepare.setVisibility(View.VISIBLE);

            if (recording.onlineMp3Recording != null) {
                downloadBeatThread(recording.onlineMp3Recording, recording.recordingId + "");
            } else {
                // With no online MP3 yet, only a message is shown and the screen stays open.
                Utils.displayMessage(this, getString(R.string.msg_info_recording_processing));
            }
        }

        // Runs in both branches, so the recording's song is marked status 2 even while its
        // download is still going.
        recording.song.status = 2;
        MainActivity.zalrirexPlayer.updateStatus(recording.song, true);
    }

    @SuppressLint("StaticFieldLeak")
    private void localDuetSuccess(boolean picthShift) {
        progressBarPrepare.setProgress(100);
        btnStartPrepare.startAnimation(bounce);
        lnStatusPrepare.setVisibility(View.GONE);
        new AsyncTask<Void, Void, Void>() {

            int fileLength;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    URL url = new URL(recording.onlineMp3Recording);
                    URLConnection connection = url.openConnection();
                    fileLength = connection.getContentLength();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                File file = new File(recording.localDuetSongUrl);

                if (fileLength != file.length()) {
                    btnStartPrepare.setVisibility(View.GONE);
                    lnStatusPrepare.setVisibility(View.VISIBLE);

                    if (recording.onlineMp3Recording != null) {
                        if (picthShift) {
                            // With pitch shift, the pitchShift value is appended directly to the
                            // recordingId, with no separator.
                            downloadBeatThread(recording.onlineMp3Recording, recording.recordingId + recording.song.pitchShift);
                        } else {
                            downloadBeatThread(recording.onlineMp3Recording, recording.recordingId + "");
                        }
                    } else {
                        Utils.displayMessage(PreparePlayerActivityOfZalrirex.this, getString(R.string.msg_info_recording_processing));
                    }
                }

            }
        }.execute();
    }

    void downloadBeat() {
        // Routes the beat: a recording goes the duet way; a song with a URL downloads directly;
        // otherwise the presenter looks up the URL and replies through getSongMp3Success.
        if (recording == null) {
            if (song.songUrl != null) {
                downloadSong();
            } else {
                preparePlayerPresenter.getSongMp3Url(this, song, null);
            }
        } else {
            downloadSongofRecording();
        }

    }

    @SuppressLint("StaticFieldLeak")
    void downloadBeatThread(final String url, final String id) {

        new AsyncTask<Long, Long, Long>() {
            private String downloadingFile;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Long doInBackground(Long... leech) {
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url2 = new URL(url);
                    // This connection is used only for the length; the data is read through a
                    // second request from openStream.
                    URLConnection connection = url2.openConnection();
                    connection.connect();
                    // this will be useful so that you can show a typical 0-100%
                    // progress bar
                    int fileLength = connection.getContentLength();

                    // download the file
                    input = new BufferedInputStream(url2.openStream());
                    if (recording == null) {
                        downloadingFile = MainActivity.ikarafolder + "tempYoutubeMP3/" + id + ".mp3";
                    } else {
                        downloadingFile = MainActivity.ikarafolder + "beatforduet/" + id + ".mp3";
                    }
                    output = new FileOutputStream(downloadingFile);
                    byte data[] = new byte[1024];
                    // total is a long, so total * 100 cannot overflow; as an int, that product
                    // would pass the int limit for files above about 21 MB.
                    long total = 0;
                    int count = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) {
                            publishProgress((total * 100) / fileLength);
                        }
                        output.write(data, 0, count);
                    }

                    output.flush();
                    // closing streams
                    output.close();

                    input.close();
                } catch (Exception e) {
                    // A null downloadingFile marks failure for onPostExecute, which then shows an
                    // error and closes the screen.
                    downloadingFile = null;
                    Utils.handleException(e);
                } finally {
                    try {
                        // The finally block closes both streams again on every path, so a failure
                        // mid-read does not leave them open.
                        if (output != null) output.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (input != null) input.close();
                    } catch (IOException ignored) {
                    }
                }
                return null;
            }

            // call on UI method update progress bar

            @Override
            protected void onProgressUpdate(Long... values) {
                super.onProgressUpdate(values);
                // values[0] is the percentage from doInBackground, 0 to 100, shown in the bar and
                // in the status text.
                progressBarPrepare.setProgress(values[0].intValue());
                tvStatusPrepare.setText(String.format(ResUtils.getString(PreparePlayerActivityOfZalrirex.this, R.string.msg_info_prepare_recording), values[0].intValue()));

            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                // A non-null path means the copy loop finished without an exception.
                if (downloadingFile != null) {
                    btnStartPrepare.setVisibility(View.VISIBLE);
                    lnStatusPrepare.setVisibility(View.GONE);
                    progressBarPrepare.setProgress(100);
                    btnStartPrepare.startAnimation(bounce);
                    if (recording == null) {
                        // A freshly downloaded song gets status 0, while a reused cached file was
                        // given status 2 in downloadSong.
                        song.localSongUrl = downloadingFile;
                        song.status = 0;
                    } else {
                        recording.localDuetSongUrl = downloadingFile;
                    }
                    // The player is updated with song in both branches; in the duet case that is
                    // the song taken from the recording.
                    MainActivity.zalrirexPlayer.updateStatus(song, true);
                    MainActivity.zalrirexPlayer.refreshFavorite();


                } else {
                    Utils.displayMessage(PreparePlayerActivityOfZalrirex.this, R.string.msg_error_beat_is_not_existed);
                    finish();
                }
            }

        }.execute();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the display on while preparing, and rebuilds the camera on return only after the
        // permission was granted, releasing any old one first so no second instance is made.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (isAllowCamera) {
            releaseCamera();
            setUpCamera();
        }

    }

    /**
     * The switch position selects the record type passed on. Only SING sets the player's
     * currentSong. The camera and music are stopped before RecordActivityOfZalrirex opens, and this
     * screen finishes so back does not return here.
     */
    void playSong() {
        try {
            // The audio type is the default; only a switch at RIGHT sends the camera type.
            String typeRecord = "AUDIO_RECORDING";
            if (swTypeRecord.getChecked() == IconSwitch.Checked.RIGHT) {
                typeRecord = "CAMERA_RECORDING";
            }
            if (typePerformance.equals("SING")) {
                MainActivity.zalrirexPlayer.currentSong = song;
            }
            releaseCamera();
            MainActivity.zalrirexPlayer.stopMusic();

            Intent intent = new Intent(PreparePlayerActivityOfZalrirex.this, RecordActivityOfZalrirex.class);
            Bundle bundle = new Bundle();
            // The record screen receives the same extra keys this screen reads, plus "recordType",
            // and the recording goes in as a JSON string.
            bundle.putSerializable("song", song);
            bundle.putString("performanceType", typePerformance);
            bundle.putString("recordType", typeRecord);
            bundle.putString("recording", (GsonUtils.serialize(recording)));
            intent.putExtras(bundle);

            startActivity(intent);
            // Finishing after starting the record screen removes this one from the back stack.
            finish();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // The camera is released after the default back handling, as it is when the close button
        // is used.
        super.onBackPressed();
        releaseCamera();
        finish();

    }

    @Override
    public void getYoutubePatternSuccess(ResponseBody body, String result, int adaptiveFmtsIndex) {

    }

    @Override
    public void getFinalUrl(ResponseBody body) {

    }

    @Override
    public void getSongMp3Success(GetYoutubeMp3LinkResponse response) {
        // A null response leaves songUrl unset and starts no download; a good one stores the URL
        // and goes through the same download path as a song that already had one.
        if (response != null) {
            song.songUrl = response.url;
            downloadSong();
        }
    }

    @Override
    public void getSongMp3Failed() {
    }

    @Override
    public void getYoutubeMp4Success(YoutubeMp4Respone data, ArrayList<String> songUrlMap) {

    }

    @Override
    public void getYoutubeMp4Failed() {

    }

    // Falls back to a default domain when the remote value is missing or unreadable
    private class BestServerDomainListener implements ValueEventListener {
        /**
         * getValue(String.class) throws when the node holds something other than a string; the
         * catch then keeps any domain already set and only fills in the default when there is
         * none.
         */
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            try {
                MainActivity.bestServerDomain = dataSnapshot.getValue(String.class);
                // A missing node gives null, and the built-in default replaces it.
                if (MainActivity.bestServerDomain == null) {
                    MainActivity.bestServerDomain = "data.streaming.example";
                }
            } catch (Exception e) {
                if (MainActivity.bestServerDomain == null) {
                    MainActivity.bestServerDomain = "data.streaming.example";
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            // When the read is cancelled, an earlier domain is kept, and the default is used only
            // if none was ever set.
            if (MainActivity.bestServerDomain == null) {
                MainActivity.bestServerDomain = "data.streaming.example";
            }
        }
    }
}
