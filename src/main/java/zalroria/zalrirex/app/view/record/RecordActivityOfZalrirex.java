/*
 * Runs the screen where the user sings along to one song, with or without recording. It reads the
 * performance type, the recording type, the song and a JSON recording from the intent extras. It
 * then sets up the lyrics, the background image and, for camera recordings, a square camera
 * preview, and starts playback either on a local beat player (SING) or through the shared
 * MainActivity.zalrirexPlayer. That player reports back through the RecordView and
 * UpdateSeekbarListener callbacks: onPlayRecord starts the timing loop or video capture,
 * onUpdatePosition drives the lyrics and seek bar, and onCompleteRecord and onErrorRecord end the
 * session. A three-second countdown starts the beat, and it does so only if the activity is still
 * resumed. Leaving a recording goes through the option dialog in onBack (continue, restart, save,
 * exit), and each of those paths tears down the recorder, camera and files in its own order.
 */
package zalroria.zalrirex.app.view.record;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.ChooseLyricDialogViewRowAdapter;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.lyriceditor.LyricsEditorActivity;
import zalroria.zalrirex.app.view.lyrics.KaraokeDisplay;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.ZalrirexRecorderOldWithBeat;
import zalroria.zalrirex.common.PlayBeatWithAudioTrack;
import zalroria.zalrirex.common.ProgressWheel;
import zalroria.zalrirex.common.UpdateSeekbarListener;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetBpmAndKeySongResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.Line;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Recording screen for one song. typePerformance picks the flow: SING plays the beat only, with no
 * recording. SOLO, ASK4DUET and DUET record through the shared MainActivity.zalrirexPlayer. Most
 * state here is read from or written to that shared player.
 */
public class RecordActivityOfZalrirex extends BaseActivity implements UpdateSeekbarListener, RecordView {
    @BindView(R.id.main_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.imageButton1)
    ImageButton imageButton1;
    @BindView(R.id.imageButton2)
    ImageButton imageButton2;
    @BindView(R.id.seekBar0)
    DiscreteSeekBar seekBar0;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.tvCurrentPosition)
    TextView currentPosition;
    @BindView(R.id.imageSlideShow)
    ImageView imageSlideShow;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    @BindView(R.id.btnEchoRecord)
    LinearLayout btnEchoRecord;
    @BindView(R.id.btnEarBack)
    LinearLayout btnEarBack;
    @BindView(R.id.rlEchoAndMic)
    RelativeLayout rlEchoAndMic;
    @BindView(R.id.seekBarEchoRecord)
    DiscreteSeekBar seekBarEchoRecord;
    @BindView(R.id.seekBarMicRecord)
    DiscreteSeekBar seekBarMicRecord;
    @BindView(R.id.progressBarFirst)
    ProgressBar progressBarFirst;
    @BindView(R.id.lnLyric)
    LinearLayout lnLyric;
    @BindView(R.id.btnPlay)
    RelativeLayout btnPlay;
    @BindView(R.id.aspectFrameLayout)
    FrameLayout aspectFrameLayout;
    @BindView(R.id.rlCounter)
    RelativeLayout rlCounter;
    @BindView(R.id.lnEarBack)
    LinearLayout lnEarBack;
    @BindView(R.id.swEarBack)
    Switch swEarBack;
    @BindView(R.id.imgEchoRecord)
    ImageView imgEchoRecord;
    @BindView(R.id.imgEarBack)
    ImageView imgEarBack;
    @BindView(R.id.tvLyricPlaintext)
    TextView tvLyricPlaintext;
    @BindView(R.id.scrollLyricPlaintext)
    ScrollView scrollLyricPlaintext;
    @BindView(R.id.seekbarRelativeLayout)
    RelativeLayout seekbarRelativeLayout;
    @BindView(R.id.vlEchoRecord)
    TextView vlEchoRecord;
    @BindView(R.id.vlMicRecord)
    TextView vlMicRecord;
    @BindView(R.id.karaokeDisplayElement)
    LinearLayout karaokeDisplayElement;
    @BindView(R.id.counter)
    ProgressWheel counter;

    /**
     * Set by doneSong, save, onRestartRecord and exitRecord before they stop anything.
     * onCompleteRecord reads it and skips stopMusic when it is set, so a finishing recorder does
     * not cut off the save or restart that is already under way.
     */
    public boolean isShowOptionClickSave;
    @Inject
    RecordPresenter recordPresenter;
    /**
     * Built in setUpCamera, started with an output path in startRecordVideo, and stopped, released
     * and nulled in releaseCamera. The null check there lets several teardown paths call
     * releaseCamera in turn.
     */
    protected GPUCameraRecorder GPUCameraRecorder;
    /**
     * Replaced on each setUpCameraView call and handed to the camera builder in setUpCamera, so
     * setUpCameraView has to have run before the builder reads it.
     */
    private SampleCameraGLView sampleGLView;
    /**
     * Beat player owned by this activity. In SING it plays right away in initActivity. In the
     * other modes it is created in initActivity and is started by the countdown only when
     * Utils.isNewRecorder() holds.
     */
    public PlayBeatWithAudioTrack playBeatWithAudioTrack;
    /**
     * Flipped in onResume and onStop. The countdown's onFinish checks it so that the beat and
     * recorder do not start if the screen was left during the three seconds.
     */
    boolean isResumed = false;
    KaraokeDisplay karaokeDisplay;
    /**
     * Countdown label value. Each tick shows it and then decrements it, so it has to be set back
     * to 3 (as onRestartRecord does) before another countdown is shown.
     */
    public int count = 3;
    /**
     * Read and cleared only in onCameraThreadFinish, where true causes the camera to be rebuilt
     * once the camera thread ends.
     */
    private boolean toggleClick = false;
    /**
     * Default values that stay in place only when reading the extras throws before these fields
     * are assigned.
     */
    private String typePerformance = "SING";
    private String typeRecording = "AUDIO_RECORDING";

    int cameraHeight = 0;
    /**
     * First nonzero beat position the sync runnable has seen. 0 means the recorder has not been
     * started yet, and onRestartRecord resets it to 0 for the next take.
     */
    public long firstCurrentTimeYoutube = 0;
    /**
     * Wall-clock milliseconds at which zalrirexRecorderNew was started, either by the sync
     * runnable or by the camera's onRecordStart callback. 0 means it has not started, and the
     * runnable keeps polling until it is set.
     */
    long timeStartRecord = 0;

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper. Every
     * teardown path removes the sync runnable from it.
     */
    final Handler syncStartRecordNewHandler = new Handler();
    /**
     * Polls the beat position every 10 ms in two phases. Phase one: on the first nonzero position
     * it starts the audio recorder (or video capture for camera recordings) and reschedules
     * itself. Phase two: once the position has moved past that first value and the start time is
     * known, it computes the recording delay and stops polling.
     */
    Runnable syncStartRecordNewRunnable = new Runnable() {
        @Override
        public void run() {
            long time = 0;
            if (playBeatWithAudioTrack != null) {
                time = playBeatWithAudioTrack.getCurrentPosition();
            }
            // Phase one runs only once per take, because firstCurrentTimeYoutube becomes nonzero
            // here.
            if (time > 0 && firstCurrentTimeYoutube == 0) {
                {
                    firstCurrentTimeYoutube = time;
                    // For a camera recording the audio recorder is not started here.
                    // startRecordVideo starts the camera, and its onRecordStart callback starts
                    // the audio and sets timeStartRecord.
                    if (!Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                        MainActivity.zalrirexPlayer.zalrirexRecorderNew.startRecord();
                        timeStartRecord = new Date().getTime();
                        Log.e("getLatency", "getLatency" + timeStartRecord);
                    } else {
                        startRecordVideo();
                    }
                    // The return below ends this tick, so the delay is never computed on the same
                    // tick that started the recorder.
                    syncStartRecordNewHandler.postDelayed(this, 10);
                }
                return;
            }
            // Requires the beat to have advanced since phase one and a start time to exist.
            // Otherwise the else branch keeps polling, which covers the wait for the camera's
            // onRecordStart.
            if (time > 0 && time != firstCurrentTimeYoutube && timeStartRecord != 0) {
                {
                    long current = new Date().getTime();
                    // Subtracts the time elapsed since the recorder started, which estimates the
                    // beat position at the moment recording began. Example: beat at 1500 ms and
                    // 1200 ms since the start gives 300.
                    time = time - (current - timeStartRecord);

                    Log.e("getLatency", "getLatency" + time);
                    Log.e("getLatency", "getLatency" + SharedPreferencesUtils.getSharedPreferencesUtils().getLatency());

                    // The delay is the stored latency preference minus that estimate. With latency
                    // 200 and the 300 above, delay = 200 - 300 = -100. The same value goes into
                    // both delay fields.
                    MainActivity.zalrirexPlayer.currentRecording.delay = (int) (SharedPreferencesUtils.getSharedPreferencesUtils().getLatency() - time);
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.delay = (int) (SharedPreferencesUtils.getSharedPreferencesUtils().getLatency() - time);
                    // This run is not rescheduled, so polling ends here. The call also drops any
                    // pending post of this runnable.
                    syncStartRecordNewHandler.removeCallbacks(this);
                }

            } else {
                // Reached while the position is still 0, is unchanged from the first value, or has
                // no start time yet.
                syncStartRecordNewHandler.postDelayed(this, 10);
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_record_ofikara;
    }

    @Override
    public void initActivity() {
        // Registered before any presenter request below, so that getLyric results come back to
        // this view.
        recordPresenter.setView(this);
        Recording recording = null;
        Song song = null;
        // Any failure while reading the extras (missing bundle, null song without a recording) is
        // handled and leaves the defaults for whatever was not yet assigned.
        try {
            Bundle bundle = getIntent().getExtras();
            typePerformance = bundle.getString("performanceType");
            typeRecording = bundle.getString("recordType");
            song = (Song) bundle.getSerializable("song");
            // The recording arrives as a JSON string and is deserialized here. In DUET it is the
            // object passed to playSongDuet.
            recording = GsonUtils.deserialize(bundle.getString("recording"), Recording.class);
            String songName;
            // A recording's song name takes precedence over the plain song for the title.
            if (recording != null) {
                songName = recording.song.songName;
            } else {
                songName = song.songName;
            }
            name.setText(songName);
        } catch (Exception ex) {
            Utils.handleException(ex);
        }

        karaokeDisplay = new KaraokeDisplay();
        karaokeDisplay.setup(this, karaokeDisplayElement, SharedPreferencesUtils.getSharedPreferencesUtils().getNumberOfLine(), null, null, null, null, true, true, true);
        setBackgroundforRecord();
        seekBar0.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            // In SING, releasing the seek bar seeks the local beat to the progress, which is in
            // milliseconds because onUpdatePosition sets the max to the duration. In the recording
            // modes it never seeks and only warns while a recording is in progress.
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                if (!typePerformance.equals("SING")) {
                    try {
                        if (MainActivity.zalrirexPlayer.currentSong == null && MainActivity.zalrirexPlayer.currentRecording == null)
                            return;
                        if (MainActivity.zalrirexPlayer.recording) {
                            Utils.displayMessage(RecordActivityOfZalrirex.this, R.string.msg_error_cannot_using_seekbar);

                        }
                    } catch (IllegalStateException e) {
                        Utils.handleException(e);
                    }
                } else {
                    playBeatWithAudioTrack.seekTo(seekBar.getProgress());
                }
            }
        });
        try {
            // The shared player gets this activity before any of the play calls below run.
            MainActivity.zalrirexPlayer.setContext2(this);
            // SING starts the beat at once, which is why the pause icon is shown and the cover and
            // imageButton1 are hidden. The beat is pitch-shifted by song.pitchShift truncated to
            // int.
            if (typePerformance.equals("SING")) {
                resetLyric(song);

                name.setText(song.songName);
                imageButton1.setVisibility(View.GONE);
                imageButton2.setBackgroundResource(R.drawable.localplayer_pause);
                layoutCover.setVisibility(View.GONE);
                playBeatWithAudioTrack = new PlayBeatWithAudioTrack((int) song.pitchShift);
                playBeatWithAudioTrack.setUpdateSeekbarListener(this);
                playBeatWithAudioTrack.play(song.localSongUrl);
            } else {
                // The echo and ear-back controls act on zalrirexRecorderNew, so they are shown
                // only in new-recorder mode.
                if (Utils.isNewRecorder()) {
                    btnEchoRecord.setVisibility(View.VISIBLE);
                    btnEarBack.setVisibility(View.VISIBLE);
                } else {
                    btnEchoRecord.setVisibility(View.GONE);
                    btnEarBack.setVisibility(View.GONE);
                }
            }

            //solo
            if (typePerformance.equals("SOLO")) {
                resetLyric(song);
                MainActivity.zalrirexPlayer.playSong(song, typeRecording);
            }

            //ask4duet
            if (typePerformance.equals("ASK4DUET")) {
                resetLyric(song);
                MainActivity.zalrirexPlayer.playSongAskDuet(song, typeRecording);
            }

            //duet
            if (typePerformance.equals("DUET")) {
                // DUET uses an unshifted beat player, and showCounterViewDuet later plays
                // currentRecording.localDuetSongUrl on it.
                playBeatWithAudioTrack = new PlayBeatWithAudioTrack(0);
                progressBarFirst.setVisibility(View.GONE);
                MainActivity.zalrirexPlayer.playSongDuet(recording, typeRecording);
            } else if (!typePerformance.equals("SING")) {
                playBeatWithAudioTrack = new PlayBeatWithAudioTrack((int) song.pitchShift);
            }
            // The camera is set up only after the play call for the chosen mode has been made.
            if ("CAMERA_RECORDING".equals(typeRecording)) {
                addCamera();
            }


        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    private void setBackgroundforRecord() {
        // Background images come from the "background/" folder under MainActivity.ikarafolder.
        String patch = MainActivity.ikarafolder + "background/";
        File dir = new File(patch);
        // listFiles returns null when the folder is missing or unreadable, and the check below
        // then leaves the path list empty.
        File[] files = dir.listFiles();
        ArrayList<String> backgroundPaths = new ArrayList<>();

        if (files != null && files.length > 0) {
            for (File file : files) {
                backgroundPaths.add(file.getPath());
            }
        }

        // Mode 1 picks any file in the folder at random, whatever its extension. Glide is told not
        // to cache it on disk.
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getBackgroundMode() == 1) {
            if (backgroundPaths.size() > 0) {
                Random random = new Random();
                int index = random.nextInt(backgroundPaths.size());
                String url = backgroundPaths.get(index);
                GlideApp.with(getApplicationContext()).load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageSlideShow);
            }
        } else {
            // Other modes try three fixed file names in order and use the first that exists,
            // falling back to black. When the folder is empty the image view is left untouched in
            // both modes.
            if (backgroundPaths.size() > 0) {
                String imageName = null;
                if (Utils.checkFileExists(patch + "zalrirex-background-18.jpg")) {
                    imageName = patch + "zalrirex-background-18.jpg";
                }
                if ((imageName == null) && Utils.checkFileExists(patch + "zalrirex-background-22.jpg")) {
                    imageName = patch + "zalrirex-background-22.jpg";
                }
                if ((imageName == null) && Utils.checkFileExists(patch + "zalrirex-background-29.jpg")) {
                    imageName = patch + "zalrirex-background-29.jpg";
                }

                if (imageName != null) {
                    GlideApp.with(getApplicationContext()).load(imageName).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageSlideShow);
                } else {
                    imageSlideShow.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                }
            }

        }
    }


    /**
     * Locks the screen to portrait, then shows the camera frame and builds the camera. It moves
     * the lyrics above the bottom half of the screen because the preview occupies that area.
     */
    public void addCamera() {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        aspectFrameLayout.setVisibility(View.VISIBLE);
        setUpCamera();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) karaokeDisplayElement.getLayoutParams();
        // Bottom margin is dp_20 plus half the screen height. Example: on a 1920-pixel-tall screen
        // that is dp_20 + 960.
        params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_20) + Utils.getSize(RecordActivityOfZalrirex.this).y / 2);
        karaokeDisplayElement.setLayoutParams(params);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollLyricPlaintext.getLayoutParams();
        layoutParams.setMargins((int) getResources().getDimension(R.dimen.dp_20), (int) getResources().getDimension(R.dimen.dp_60), (int) getResources().getDimension(R.dimen.dp_20), (int) getResources().getDimension(R.dimen.dp_80) + Utils.getSize(RecordActivityOfZalrirex.this).y / 2);
        scrollLyricPlaintext.setLayoutParams(layoutParams);
    }

    /**
     * Chooses the lyric view from the selected lyric's type. Type 1 with a parsed line list shows
     * timed karaoke lines. Type 0 shows the plain text in the scroll view. Anything else hides the
     * plain text and leaves the karaoke view's visibility as it was. Nothing happens when there is
     * no current song.
     */
    public void updateLyricUI() {
        if (MainActivity.zalrirexPlayer.currentSong == null)
            return;
        if (MainActivity.zalrirexPlayer.currentSong.selectedLyric != null && MainActivity.zalrirexPlayer.currentSong.selectedLyric.type == 1
                && MainActivity.zalrirexPlayer.lyric != null) {
            karaokeDisplayElement.setVisibility(View.VISIBLE);
            scrollLyricPlaintext.setVisibility(View.GONE);
            // This cast requires the shared lyric list to be an ArrayList instance.
            karaokeDisplay.setLyric((ArrayList<Line>) MainActivity.zalrirexPlayer.lyric);
            karaokeDisplay.setFontSize(SharedPreferencesUtils.getSharedPreferencesUtils().getSizeLyric(this));
            karaokeDisplay.setTextColor("#49B20D");
            karaokeDisplay.reset();

        } else if (MainActivity.zalrirexPlayer.currentSong.selectedLyric != null && MainActivity.zalrirexPlayer.currentSong.selectedLyric.type == 0) {
            karaokeDisplayElement.setVisibility(View.GONE);
            scrollLyricPlaintext.setVisibility(View.VISIBLE);
            tvLyricPlaintext.setText(MainActivity.zalrirexPlayer.currentSong.selectedLyric.content);
            karaokeDisplay.reset();
        } else {
            scrollLyricPlaintext.setVisibility(View.GONE);
            karaokeDisplay.reset();
        }
        // For camera recordings a fixed size of 40 replaces the preference size set above.
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            karaokeDisplay.setFontSize(40);
        }
    }

    /**
     * Builds a square frame as wide as the screen, placed above the seek bar row, and puts a new
     * GL preview in it. setUpCamera reads sampleGLView right after calling this, which works when
     * the call is made on the UI thread, since runOnUiThread then runs the block immediately.
     */
    private void setUpCameraView() {
        runOnUiThread(() -> {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.getSize(RecordActivityOfZalrirex.this).x, Utils.getSize(RecordActivityOfZalrirex.this).x);
            params.addRule(RelativeLayout.ABOVE, R.id.seekbarRelativeLayout);
            aspectFrameLayout.setLayoutParams(params);
            aspectFrameLayout.removeAllViews();
            sampleGLView = null;
            sampleGLView = new SampleCameraGLView(getApplicationContext());
            aspectFrameLayout.addView(sampleGLView);
        });
    }

    /**
     * Quality 0 gives a 640 * 1.33333333 = 853 by 480 camera. Any other value gives 1280 by 720.
     * The output video is square at cameraHeight on each side, so 480x480 or 720x720.
     */
    private void setUpCamera() {


        setUpCameraView();


        int cameraWidth;
        // This initial value is overwritten in both branches below.
        cameraHeight = 720;
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getVideoQuality() != 0) {
            cameraWidth = 1280;
            cameraHeight = 720;
        } else {
            cameraWidth = (int) (640 * 1.33333333);
            cameraHeight = 480;
        }
        GPUCameraRecorder = new GPUCameraRecorderBuilder(this, sampleGLView)
                .cameraRecordListener(new CameraRecordListener() {
                    @Override
                    public void onGetFlashSupport(boolean flashSupport) {

                    }

                    @Override
                    public void onRecordStart(long time) {
                        // Starts the audio recorder at the moment video capture begins. In
                        // new-recorder mode it also stamps timeStartRecord, which lets the sync
                        // runnable's delay phase proceed.
                        if (Utils.isNewRecorder()) {
                            MainActivity.zalrirexPlayer.zalrirexRecorderNew.startRecord();
                            timeStartRecord = new Date().getTime();
                        } else {
                            MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.start();
                        }
                    }

                    @Override
                    public void onRecordComplete() {

                    }

                    @Override
                    public void onError(Exception exception) {

                    }

                    @Override
                    public void onCameraThreadFinish() {
                        // Rebuilds the camera on the UI thread only when a toggle was requested,
                        // then clears the request.
                        if (toggleClick) {
                            runOnUiThread(() -> setUpCamera());
                        }
                        toggleClick = false;
                    }


                    @Override
                    public void onVideoFileReady() {

                    }
                })
                .videoSize(cameraHeight, cameraHeight)
                .cameraSize(cameraWidth, cameraHeight)
                .lensFacing(MainActivity.zalrirexPlayer.lensFacing)
                .filter(FilterType.createGlFilter(FilterType.createFilterList().get(MainActivity.zalrirexPlayer.mColorIndex), getApplicationContext()))

                .build();
    }

    /**
     * Pauses the preview before stopping and releasing the recorder, then detaches the view. Each
     * step is null-guarded, so saveVideo, exitRecord and doneSong can each call this in turn.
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

    /**
     * Renders at once when the selected lyric already has content. When only a key is known it
     * fetches through the presenter, which ends in getLyricSuccess. With no selected lyric, or
     * neither content nor key, nothing changes.
     */
    public void resetLyric(Song song) {

        if (song.selectedLyric != null) {
            if (song.selectedLyric.content != null) {
                updateLyricUI();
            } else {
                if (song.selectedLyric.key != null) {
                    recordPresenter.getLyric(this, song);
                }
            }
        }
    }

    @Override
    public void getLyricSuccess(GetLyricResponse response, Song song) {
        // When the response has no content, the lyric text already stored on the player is reused
        // below.
        if (response != null && response.content != null) {
            MainActivity.zalrirexPlayer.lyricInXml = response.content;
        }
        song.selectedLyric.content = MainActivity.zalrirexPlayer.lyricInXml;
        Lyric lyric = song.selectedLyric;
        // The lyric is stored locally under the song id with the "SOLO" label, whatever the
        // performance type.
        Utils.insertAndUpdateLyricZalrirex(this, lyric, song._id + "", "SOLO");
        // Type 1 text is deserialized into Lyrics, split with a limit of 20, and converted to the
        // Line list that updateLyricUI and onUpdatePosition read. Both branches then refresh the
        // view.
        if (song.selectedLyric.type == 1) {
            MainActivity.zalrirexPlayer.lyrics = GsonUtils.deserialize(MainActivity.zalrirexPlayer.lyricInXml, Lyrics.class);
            MainActivity.zalrirexPlayer.lyrics = Utils.splitTooLongLine(MainActivity.zalrirexPlayer.lyrics, 20);
            MainActivity.zalrirexPlayer.lyric = Utils.convertLyricsInObjectToRKL(MainActivity.zalrirexPlayer.lyrics);
            updateLyricUI();
        } else {
            updateLyricUI();
        }
    }

    @Override
    public void getSongSuccess(GetSongResponse response) {

    }

    @Override
    public void getSongFailed() {

    }

    @Override
    public void getYoutubeMp4Success(YoutubeMp4Respone youtubeMp4Respone, ArrayList<String> listUrlVideoYoutube) {

    }

    @Override
    public void getYoutubeMp4Failed() {

    }

    @Override
    public void getLyricFailed() {

    }

    @Override
    public void getYoutubePatternSuccess(ResponseBody response, String patternName, int videoExpress) {

    }

    @Override
    public void getFinalUrl(ResponseBody response) {

    }


    /**
     * SING stops the beat and closes. A recording that already has a vocalUrl opens the option
     * dialog instead of closing. Otherwise it stops polling and playback and closes. Any
     * exception, such as a null currentRecording, is handled and leaves the screen open.
     */
    void clickButtonBackToolbar() {
        try {
            if (typePerformance.equals("SING")) {
                playBeatWithAudioTrack.stop();
                finish();
            } else if (MainActivity.zalrirexPlayer.currentRecording.vocalUrl != null) {
                onBack();
            } else {
                syncStartRecordNewHandler.removeCallbacks(syncStartRecordNewRunnable);
                MainActivity.zalrirexPlayer.stopMusic();
                finish();
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    /**
     * Returns orientation to sensor control, undoing addCamera's portrait lock. It then stops
     * whichever recorder exists and pauses the beat. The new recorder is stopped only in
     * new-recorder mode.
     */
    public void saveAudio() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
            MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.stop();
        }
        if (Utils.isNewRecorder() && MainActivity.zalrirexPlayer.zalrirexRecorderNew != null) {
            MainActivity.zalrirexPlayer.zalrirexRecorderNew.stopRecord();
        }
        if (playBeatWithAudioTrack != null) {
            playBeatWithAudioTrack.pause();
        }
    }

    /**
     * Sets the option flag first. A discard releases the camera and deletes the take's files. A
     * save releases the camera for video takes and then asks the player to stop and save.
     */
    public void doneSong(boolean isSave) {
        isShowOptionClickSave = true;
        if (!isSave) {
            releaseCamera();
            removeFileWhenRecorder();

        } else {
            saveVideo();
            MainActivity.zalrirexPlayer.stopAndSaveRecording();
        }
    }

    /**
     * Only camera recordings hold a camera to release here, and the preview frame is hidden
     * afterwards.
     */
    public void saveVideo() {
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            releaseCamera();
            aspectFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes the vocal file, its ".wav" variant, the local video and the camera output path. It
     * reads currentRecording, so it must run before that is cleared, as in exitRecord.
     */
    private void removeFileWhenRecorder() {
        Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.currentRecording.vocalUrl + ".wav");
        Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.currentRecording.vocalUrl);
        Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.currentRecording.localVideoUrl);
        Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.mRecordingPath);
    }

    /**
     * Shows the cover and a spinning counter. With a 3100 ms span and 1000 ms interval the timer
     * typically shows 3, 2, 1 before onFinish.
     */
    public void showCounterView() {

        updateLyricUI();
        layoutCover.setVisibility(View.VISIBLE);
        progressBarFirst.setVisibility(View.GONE);
        rlCounter.setVisibility(View.VISIBLE);

        counter.startSpinning();
        new CountDownTimer(3100, 1000) {
            public void onTick(long millisUntilFinished) {
                counter.setText(count + "");
                count--;
            }

            public void onFinish() {
                // Skipped when the activity stopped during the countdown, so nothing starts in the
                // background.
                if (isResumed) {
                    counter.stopSpinning();
                    layoutCover.setVisibility(View.GONE);
                    rlCounter.setVisibility(View.GONE);
                    int size = Utils.getSize(RecordActivityOfZalrirex.this).x;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    if (!Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    }

                    // The old recorder is started directly. In new-recorder mode the beat starts
                    // from the song's local file, and the sync runnable later starts the recorder
                    // once the beat position moves.
                    if (!Utils.isNewRecorder()) {
                        MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.setUpdateSeekbarListener(RecordActivityOfZalrirex.this);
                        MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.start();
                    } else {

                        playBeatWithAudioTrack.setUpdateSeekbarListener(RecordActivityOfZalrirex.this);
                        playBeatWithAudioTrack.play(MainActivity.zalrirexPlayer.currentRecording.song.localSongUrl);
                    }
                    // Runs after playback has been started, which triggers the bpm/key lookup and
                    // the button animation.
                    updatePlayerView();
                }
            }
        }.start();
    }

    /**
     * Same countdown as showCounterView, but the new-recorder path plays the duet's local song
     * file, and updatePlayerView is not called.
     */
    public void showCounterViewDuet() {
        updateLyricUI();
        layoutCover.setVisibility(View.VISIBLE);
        rlCounter.setVisibility(View.VISIBLE);
        counter.startSpinning();
        new CountDownTimer(3100, 1000) {
            public void onTick(long millisUntilFinished) {
                counter.setText(count + "");
                count--;
            }

            public void onFinish() {
                if (isResumed) {
                    layoutCover.setVisibility(View.GONE);
                    counter.stopSpinning();
                    rlCounter.setVisibility(View.GONE);
                    if (!Utils.isNewRecorder()) {
                        MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.setUpdateSeekbarListener(RecordActivityOfZalrirex.this);
                        MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.start();
                    } else {
                        playBeatWithAudioTrack.setUpdateSeekbarListener(RecordActivityOfZalrirex.this);
                        playBeatWithAudioTrack.play(MainActivity.zalrirexPlayer.currentRecording.localDuetSongUrl);
                    }
                }
                // This extra decrement runs whether or not the activity is resumed.
                // onRestartRecord sets count back to 3 before the next countdown.
                count--;
            }
        }.start();
    }

    /**
     * Does nothing unless the current recording is a camera recording. It stores a fresh output
     * path on the player, which removeFileWhenRecorder later deletes, and starts capture. The
     * camera's onRecordStart then starts the audio.
     */
    private void startRecordVideo() {
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            MainActivity.zalrirexPlayer.mRecordingPath = MainActivity.zalrirexPlayer.getOutputMediaFile().getPath();
            GPUCameraRecorder.start(MainActivity.zalrirexPlayer.mRecordingPath, new Date().getTime());
        }
    }

    public void updatePlayerView() {
        Song song = MainActivity.zalrirexPlayer.currentRecording.song;
        // Bpm and key are requested only when both are missing. The answer is handled in
        // getBpmAndKeySuccess.
        if (song.bpm == null && song.key == null) {
            recordPresenter.getBpmAndKeySong(this,song.videoId,song._id);
        }
        final Animation bounce = AnimationUtils.loadAnimation(this, R.anim.record);
        Animation bounceDown = AnimationUtils.loadAnimation(this, R.anim.record_down);
        // The two animations start each other on end, so imageButton1 keeps bouncing up and down
        // with no stop shown here.
        bounce.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                imageButton1.startAnimation(bounceDown);
            }
        });
        bounceDown.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                imageButton1.startAnimation(bounce);
            }
        });
        imageButton1.startAnimation(bounce);


    }

    @Override
    public void getBpmAndKeySuccess(GetBpmAndKeySongResponse response) {

        // Copies the response into the current recording's song and reports it to the player. Any
        // exception, for example a null response or recording, is ignored.
        try {
            Song song = MainActivity.zalrirexPlayer.currentRecording.song;

            song.bpm = response.bpm;
            song.key = response.key;
            MainActivity.zalrirexPlayer.updateStatus(song, true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void getBpmAndKeyFailed() {

    }

    @Override
    public void onStopRecord() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared in onStop rather than onPause, so a paused but still visible screen still counts
        // as resumed for the countdown.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

    }

    @OnClick({R.id.btnEarBack, R.id.imgEarBack})
    void btnEarBack() {
        showEarback();
    }

    @OnClick({R.id.lnEarBack})
    void lnEarBack() {
        lnEarBack.setVisibility(View.GONE);
    }

    /**
     * Toggles the ear-back panel and hides the echo panel when showing it. The switch listener is
     * set again on each call. Each change is applied to the new recorder and saved as a
     * preference.
     */
    void showEarback() {
        if (lnEarBack.getVisibility() == View.VISIBLE) {
            lnEarBack.setVisibility(View.GONE);
        } else {
            rlEchoAndMic.setVisibility(View.GONE);
            lnEarBack.setVisibility(View.VISIBLE);
        }
        swEarBack.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MainActivity.zalrirexPlayer.zalrirexRecorderNew.setEarBack(isChecked);
            SharedPreferencesUtils.getSharedPreferencesUtils().setIsPlaythough(isChecked);
        });

    }

    /**
     * Toggles the echo/mic panel and hides the ear-back panel when showing it. Each call resets
     * the bars to echo 60 and mic 100 out of 100, and the listeners push every change straight to
     * the new recorder.
     */
    void showEcho() {
        if (rlEchoAndMic.getVisibility() == View.VISIBLE) {
            rlEchoAndMic.setVisibility(View.GONE);
        } else {
            lnEarBack.setVisibility(View.GONE);
            rlEchoAndMic.setVisibility(View.VISIBLE);
        }
        seekBarEchoRecord.setMax(100);
        seekBarEchoRecord.setProgress(60);
        seekBarEchoRecord.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                MainActivity.zalrirexPlayer.zalrirexRecorderNew.setEchoVolume(value);
                vlEchoRecord.setText(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
        seekBarMicRecord.setMax(100);
        seekBarMicRecord.setProgress(100);
        seekBarMicRecord.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                MainActivity.zalrirexPlayer.zalrirexRecorderNew.setMicVolume(value);
                vlMicRecord.setText(value + "");
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
    }

    @OnClick({R.id.btnLyric, R.id.lnLyric})
    void btnLyric() {
        showLyricOption();
    }

    boolean isSelect = false;
    boolean isFontsize = false;

    /**
     * Options are acted on in the dismiss listener, so the follow-up dialog opens only after this
     * one has closed. Both flags are cleared afterwards so that the next dismissal starts clean.
     */
    public void showLyricOption() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_lyric_option, null);

        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(itemView))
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
        LinearLayout lnSize = itemView.findViewById(R.id.lnFontSize);
        lnSize.setOnClickListener(view -> {
            isFontsize = true;
            dialog.dismiss();
        });
        LinearLayout lnSelect = itemView.findViewById(R.id.lnSelect);
        lnSelect.setOnClickListener(view -> {
            isSelect = true;
            dialog.dismiss();
        });

        LinearLayout lnEdit = itemView.findViewById(R.id.lnEdit);
        // Editing clears the shared recording state and launches the editor from the shared
        // player. It then stops audio and polling and closes this screen.
        lnEdit.setOnClickListener(view -> {
            MainActivity.zalrirexPlayer.recording = false;
            MainActivity.zalrirexPlayer.currentRecording = null;
            Intent i = new Intent(RecordActivityOfZalrirex.this, LyricsEditorActivity.class);
            i.putExtra("song", MainActivity.zalrirexPlayer.currentSong);
            MainActivity.zalrirexPlayer.startActivityForResult(i, 12);
            if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
                MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.stop();
            }
            if (playBeatWithAudioTrack != null) {
                playBeatWithAudioTrack.pause();
            }
            dialog.dismiss();
            syncStartRecordNewHandler.removeCallbacks(syncStartRecordNewRunnable);
            finish();
        });
        // Duets offer only the font size option.
        if (typePerformance.equals("DUET")) {
            lnSelect.setVisibility(View.GONE);
            lnEdit.setVisibility(View.GONE);
        }

    }


    /**
     * Each minus or plus tap (on either the row or its text) moves the size by 5 from the
     * display's current size and saves it as a preference. Example: 30 becomes 25 or 35.
     */
    public void showFontSizeDialog() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_font_size, null);

        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();

        dialog.show();

        TextView tvFontSize = view.findViewById(R.id.tvFontSize);
        tvFontSize.setText(karaokeDisplay.getFontSize() + "");

        LinearLayout lnButton = view.findViewById(R.id.lnButton);
        lnButton.setOnClickListener(v -> dialog.dismiss());

        Button noButton = view.findViewById(R.id.noButton);
        noButton.setOnClickListener(view1 -> dialog.dismiss());

        LinearLayout viewGroupFirstMinus = view.findViewById(R.id.lnMinusFontsize);
        viewGroupFirstMinus.setOnClickListener(v -> {
            int size = karaokeDisplay.getFontSize() - 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyric(size);
            tvFontSize.setText(size + "");
            karaokeDisplay.setFontSize(size);
            karaokeDisplay.reset();
        });
        TextView textViewFirstMinus = view.findViewById(R.id.minusFontsize);
        textViewFirstMinus.setOnClickListener(v -> {
            int size = karaokeDisplay.getFontSize() - 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyric(size);
            tvFontSize.setText(size + "");
            karaokeDisplay.setFontSize(size);
            karaokeDisplay.reset();
        });

        LinearLayout viewGroupFirstPlus = view.findViewById(R.id.lnPlusFontsize);
        viewGroupFirstPlus.setOnClickListener(v -> {
            int size = karaokeDisplay.getFontSize() + 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyric(size);
            tvFontSize.setText(size + "");
            karaokeDisplay.setFontSize(size);
            karaokeDisplay.reset();
        });

        TextView textViewSecondPlus = view.findViewById(R.id.plusFontsize);
        textViewSecondPlus.setOnClickListener(view12 -> {
            int size = karaokeDisplay.getFontSize() + 5;
            SharedPreferencesUtils.getSharedPreferencesUtils().setSizeLyric(size);
            tvFontSize.setText(size + "");
            karaokeDisplay.setFontSize(size);
            karaokeDisplay.reset();
        });
    }


    /**
     * Lists the current song's lyrics. Picking one makes it the selected lyric, and resetLyric
     * then shows it or fetches it.
     */
    public void showChooseLyricDialog() {


        ChooseLyricDialogViewRowAdapter listAdapter = new ChooseLyricDialogViewRowAdapter(this, MainActivity.zalrirexPlayer.currentSong.lyrics);

        DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setAdapter(listAdapter)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    MainActivity.zalrirexPlayer.currentSong.selectedLyric = MainActivity.zalrirexPlayer.currentSong.lyrics.get(position);
                    resetLyric(MainActivity.zalrirexPlayer.currentSong);
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    @OnClick({R.id.btnEchoRecord, R.id.imgEchoRecord})
    void btnEchoRecord() {
        showEcho();
    }

    @OnClick({R.id.btnBack, R.id.imgBackToolbar})
    void btnBack() {
        clickButtonBackToolbar();
    }

    /**
     * In SING this toggles pause and resume and swaps the icon. In recording modes it opens the
     * option dialog.
     */
    @OnClick({R.id.btnPlay, R.id.imageButton1, R.id.imageButton2})
    void btnPlay() {
        if (typePerformance.equals("SING")) {
            if (playBeatWithAudioTrack.isPlaying()) {
                imageButton2.setBackgroundResource(R.drawable.localplayer_play);
                playBeatWithAudioTrack.pause();
            } else {
                imageButton2.setBackgroundResource(R.drawable.localplayer_pause);
                playBeatWithAudioTrack.resume();
            }
        } else {
            onBack();
        }
    }

    /**
     * Detaches this activity from both players so that no position updates arrive after
     * destruction, and then runs onBack.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
            MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.setUpdateSeekbarListener(null);
        }
        if (playBeatWithAudioTrack != null) {
            playBeatWithAudioTrack.setUpdateSeekbarListener(null);
        }
        onBack();
    }

    @Override
    public void onBackPressed() {
        clickButtonBackToolbar();
    }


    /**
     * SING stops the beat and polling and closes. Recording modes show the
     * continue/restart/save/exit dialog, where exit and restart each ask for confirmation first.
     */
    void onBack() {
        if (typePerformance.equals("SING")) {
            if (playBeatWithAudioTrack != null) {
                playBeatWithAudioTrack.stop();
            }
            syncStartRecordNewHandler.removeCallbacks(syncStartRecordNewRunnable);
            finish();
        } else {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_recording_option, null);
            final DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(view))
                    .create();

            dialog.show();

            LinearLayout viewGroupContinue = view.findViewById(R.id.lnContinue);
            viewGroupContinue.setOnClickListener(v -> dialog.dismiss());


            LinearLayout viewGroupRestart = view.findViewById(R.id.lnRestart);
            viewGroupRestart.setOnClickListener(view1 -> {
                onRestartRecord();
                dialog.dismiss();
            });

            LinearLayout viewGroupSave = view.findViewById(R.id.lnSave);
            viewGroupSave.setOnClickListener(v -> {
                onSaveRecord();
                dialog.dismiss();
            });

            LinearLayout viewGroupExit = view.findViewById(R.id.lnExit);
            viewGroupExit.setOnClickListener(v -> {
                new StandardDialog(RecordActivityOfZalrirex.this, getString(R.string.msg_info_out_recording)).setConfirmClickListener(this::exitRecord);
                dialog.dismiss();
            });
        }
    }

    /**
     * Saving needs more than 60000 ms of playback on the active player: the old recorder's
     * position, or the beat's position in new-recorder mode. Example: at 45000 ms only the
     * 60-second message is shown.
     */
    private void onSaveRecord() {

        if (!Utils.isNewRecorder()) {
            if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.getCurrentPosition() > 60000) {
                save();
            } else {
                Utils.displayMessage(RecordActivityOfZalrirex.this, getString(R.string.msg_info_save_recording_60s));
            }
        } else {
            if (playBeatWithAudioTrack.getCurrentPosition() > 60000) {
                save();
            } else {
                Utils.displayMessage(RecordActivityOfZalrirex.this, getString(R.string.msg_info_save_recording_60s));
            }
        }

    }

    /**
     * The flag is set first, so the onCompleteRecord that stopping triggers does not call
     * stopMusic. Audio and camera are stopped before the player saves.
     */
    private void save() {
        isShowOptionClickSave = true;
        saveAudio();
        saveVideo();
        MainActivity.zalrirexPlayer.stopAndSaveRecording();
    }

    /**
     * After confirmation this stops every recorder and the beat and resets the sync fields for a
     * fresh take. It deletes the take's files, clears vocalUrl so that back closes directly,
     * resets the countdown, rebuilds the camera, and replays in the same mode.
     */
    private void onRestartRecord() {
        new StandardDialog(RecordActivityOfZalrirex.this, getString(R.string.msg_info_re_record)).setConfirmClickListener(() -> {
            try {
                isShowOptionClickSave = true;
                MainActivity.zalrirexPlayer.recording = false;

                if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
                    MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.stop();
                }
                if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube != null) {
                    MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.stop();
                }
                if (Utils.isNewRecorder() && MainActivity.zalrirexPlayer.zalrirexRecorderNew != null) {
                    firstCurrentTimeYoutube = 0;
                    timeStartRecord = 0;
                    playBeatWithAudioTrack.stop();
                    MainActivity.zalrirexPlayer.zalrirexRecorderNew.stopRecord();
                }
                if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                    releaseCamera();
                }

                removeFileWhenRecorder();

                // Recording type is reread from the current recording before replay, and SOLO uses
                // it below.
                typeRecording = MainActivity.zalrirexPlayer.currentRecording.typeRecoring;
                MainActivity.zalrirexPlayer.currentRecording.vocalUrl = null;
                MainActivity.zalrirexPlayer.stopMusic();
                count = 3;
                if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                    addCamera();
                }
                // A duet restart swaps the part: "f" becomes "m", and any other value becomes "f".
                // It also points recordingId back at the recording being joined and resets the
                // song.
                if ("DUET".equals(typePerformance)) {
                    if ("f".equals(MainActivity.zalrirexPlayer.currentRecording.sex))
                        MainActivity.zalrirexPlayer.currentRecording.sex = "m";
                    else
                        MainActivity.zalrirexPlayer.currentRecording.sex = "f";
                    MainActivity.zalrirexPlayer.currentRecording.recordingId = MainActivity.zalrirexPlayer.currentRecording.originalRecording;
                    MainActivity.zalrirexPlayer.currentRecording.song = MainActivity.zalrirexPlayer.currentSong;
                    MainActivity.zalrirexPlayer.playSongDuet(MainActivity.zalrirexPlayer.currentRecording, MainActivity.zalrirexPlayer.currentRecording.typeRecoring);
                }
                if ("ASK4DUET".equals(typePerformance)) {
                    MainActivity.zalrirexPlayer.playSongAskDuet(MainActivity.zalrirexPlayer.currentSong, MainActivity.zalrirexPlayer.currentRecording.typeRecoring);
                }
                if ("SOLO".equals(typePerformance)) {
                    MainActivity.zalrirexPlayer.playSong(MainActivity.zalrirexPlayer.currentSong, typeRecording);
                }
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        });

    }

    /**
     * Same teardown as discarding a take, plus clearing the player's recording and YouTube player.
     * Any exception still stops polling and closes the screen.
     */
    private void exitRecord() {
        try {
            isShowOptionClickSave = true;
            saveAudio();
            releaseCamera();
            removeFileWhenRecorder();
            MainActivity.zalrirexPlayer.recording = false;
            MainActivity.zalrirexPlayer.currentRecording = null;
            MainActivity.zalrirexPlayer.youtubePlayer = null;
            syncStartRecordNewHandler.removeCallbacks(syncStartRecordNewRunnable);
            finish();
        } catch (Exception ex) {
            syncStartRecordNewHandler.removeCallbacks(syncStartRecordNewRunnable);
            finish();
        }
    }

    @Override
    public void updateSizeVideo(int wight, int height) {

    }

    @Override
    public void onUpdatePosition(int position, int duration) {

        // Lyrics are rendered only once a line list exists, with position converted to seconds.
        // Example: 12500 ms renders at 12.5.
        List<Line> lyrics = MainActivity.zalrirexPlayer.lyric;
        if (lyrics != null && lyrics.size() > 0) {
            karaokeDisplay.render((position / 1000.0f));
        }

        String durationString = Utils.convertMilisecond2String(duration);
        String currentPositionString = Utils.convertMilisecond2String(position);
        currentPosition.setText(currentPositionString);
        tvDuration.setText(durationString);
        // The seek bar works in milliseconds, which is what onStopTrackingTouch relies on when
        // seeking in SING.
        seekBar0.setProgress(position);
        seekBar0.setMax(duration);

    }

    @Override
    public void onPlayRecord() {
        // In recording modes with the new recorder, the start is left to the sync runnable.
        // Otherwise video capture starts directly, which does nothing for audio-only takes.
        if (!typePerformance.equals("SING") && Utils.isNewRecorder()) {
            syncStartRecordNewHandler.postDelayed(syncStartRecordNewRunnable, 10);
        } else {
            startRecordVideo();
        }
    }

    @Override
    public void onCompleteRecord() {
        // In new-recorder mode the beat is paused, and playback is stopped unless a save, restart
        // or exit option already took over.
        if (!typePerformance.equals("SING") && Utils.isNewRecorder()) {
            if (playBeatWithAudioTrack != null)
                playBeatWithAudioTrack.pause();
        }

        if (!isShowOptionClickSave) {
            MainActivity.zalrirexPlayer.stopMusic();
        }
    }

    @Override
    public void onErrorRecord(String msg) {
        // The message is shown on the UI thread, which allows this callback to arrive from another
        // thread. Polling stops before the screen closes.
        runOnUiThread(() -> Utils.displayMessage(RecordActivityOfZalrirex.this, msg));
        syncStartRecordNewHandler.removeCallbacks(syncStartRecordNewRunnable);
        finish();
    }

    @Override
    public void finishRecord() {

    }
}
