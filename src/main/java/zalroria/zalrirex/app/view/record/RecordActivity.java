/*
 * Runs one karaoke recording session. Intent extras choose a SOLO, ASK4DUET or DUET performance
 * and an audio or camera recording, and the shared player in MainActivity.zalrirexPlayer is
 * started for that mode. After a three-step countdown, the backing video plays either in the
 * native YouTube player or in an MP4 player; the persisted isYoutubeError flag decides which. The
 * vocal recorder then starts, either at once (old recorders) or once playback is seen to advance,
 * so the audio latency can be measured (new recorder). Handler-posted runnables and player
 * callbacks keep the seek bars, time labels and duet avatars in step with the playback position. A
 * slide-up option panel offers continue, restart, save (only past 60 s) and exit; each path stops
 * the recorders and releases the camera before it saves or deletes the take.
 */
package zalroria.zalrirex.app.view.record;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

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
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lannelor.ikarateam.utils.HeadsetUtils;
import com.yokara.v2.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.main.AppConfig;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.CustomSeekBar;
import zalroria.zalrirex.common.OnlineListener;
import zalroria.zalrirex.common.PlayBeatDuetPlayer;
import zalroria.zalrirex.common.PlayYoutubeDuetPlayer;
import zalroria.zalrirex.common.ProgressWheel;
import zalroria.zalrirex.common.UpdateSeekbarListener;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.request.YoutubePatternRequest;
import zalroria.zalrirex.data.session.response.GetBpmAndKeySongResponse;
import zalroria.zalrirex.data.session.response.GetFinalResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.XmlLine;
import zalroria.zalrirex.data.session.response.XmlWord;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * The activity is its own listener for several sources: the duet beat player
 * (playBeatDuetPlayer.setCustomObjectListener(this)), the old recorders' seek bar updates
 * (setUpdateSeekbarListener(this)) and the presenter's result callbacks. Those callbacks are the
 * overrides near the end of the class. Most session state is not held here but in static fields of
 * MainActivity, chiefly MainActivity.zalrirexPlayer, so every method assumes that object exists.
 */
public class RecordActivity extends BaseActivity implements OnlineListener, UpdateSeekbarListener, RecordView {

    public static int SONG_MODE = 0;
    public static int SONG_ASKDUET_MODE = 4;
    public static int SONG_DUET_MODE = 5;
    @Inject
    RecordPresenter recordPresenter;
    @BindView(R.id.swEarBack)
    Switch swEarBack;
    @BindView(R.id.tvCurrentPosition)
    TextView currentPosition;
    /**
     * Set true in onResume and false in onStop. The countdown finish, onStartMp4, onPlaying and
     * the duet onStart all check it, so playback-driven start logic that fires while the activity
     * is stopped is skipped rather than run against hidden views.
     */
    boolean isResumed = false;
    /**
     * The number drawn by each countdown tick, decremented after drawing. With
     * CountDownTimer(3100, 1000) the ticks come at about 3100, 2100 and 1100 ms left, drawing 3, 2
     * and 1, so count ends at 0. tvRestartRecord puts it back to 3 before the next countdown.
     */
    public int count = 3;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    /**
     * Both strings are replaced from the intent extras in initActivity. typePerformance is later
     * compared with "SOLO", "ASK4DUET" and "DUET", and typeRecording with "CAMERA_RECORDING". If
     * reading the extras throws, these defaults stay, and none of the mode branches match "SING".
     */
    public String typePerformance = "SING";
    public String typeRecording = "AUDIO_RECORDING";
    @BindView(R.id.main_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.seekbarRelativeLayout)
    RelativeLayout seekbarRelativeLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.imageUserMain)
    ImageView imageUserMain;
    @BindView(R.id.imageUserSub)
    ImageView imageUserSub;
    @BindView(R.id.seekBar0)
    DiscreteSeekBar seekBar0;
    @BindView(R.id.seekBar1)
    CustomSeekBar seekBar1;
    /**
     * Plays the duet beat in new-recorder mode (see the duet onStart in showCounterViewDuet). Its
     * position drives the DUET latency measurement and the 60-second save check. It is created in
     * initActivity, and onDestroy clears its listener.
     */
    public PlayBeatDuetPlayer playBeatDuetPlayer;
    @BindView(R.id.btnEarBack)
    LinearLayout btnEarBack;
    @BindView(R.id.rlEchoAndMic)
    RelativeLayout rlEchoAndMic;

    @BindView(R.id.imgEchoRecord)
    ImageView imgEchoRecord;
    @BindView(R.id.lnEarBack)
    LinearLayout lnEarBack;

    @BindView(R.id.imgEarBack)
    ImageView imgEarBack;
    @BindView(R.id.seekBarEchoRecord)
    DiscreteSeekBar seekBarEchoRecord;
    @BindView(R.id.btnEchoRecord)
    LinearLayout btnEchoRecord;
    @BindView(R.id.seekBarMicRecord)
    DiscreteSeekBar seekBarMicRecord;

    @BindView(R.id.vlEchoRecord)
    TextView vlEchoRecord;
    @BindView(R.id.vlMicRecord)
    TextView vlMicRecord;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.btnPlay)
    RelativeLayout btnPlay;

    /**
     * The field has the same name as its class, so later calls such as
     * GPUCameraRecorder.start(...) refer to this field, not to a static method. setUpCamera builds
     * it and releaseCamera stops it, releases it and sets it back to null.
     */
    protected GPUCameraRecorder GPUCameraRecorder;
    private SampleCameraGLView sampleGLView;
    @BindView(R.id.aspectFrameLayout)
    FrameLayout aspectFrameLayout;
    /**
     * Filled by setUpCamera from the stored video quality before the recorder is built; they stay
     * 0 in audio-only sessions.
     */
    int cameraHeight = 0, cameraWidth = 0;
    /**
     * When true, onCameraThreadFinish rebuilds the camera on the UI thread. The callback clears it
     * to false every time it runs, so each true value triggers at most one rebuild.
     */
    private boolean toggleClick = false;

    @BindView(R.id.counter)
    ProgressWheel counter;
    @BindView(R.id.progressBarFirst)
    ProgressBar progressBarFirst;
    @BindView(R.id.rlCounter)
    RelativeLayout rlCounter;
    //---------------------Youtube API----------------------
    @BindView(R.id.youtubePlayer)
    RelativeLayout youtubePlayer;

    /**
     * Set by the first onPlaying of the native player, so the recorder and sync start only once.
     * onPaused, onStopped and onBuffering clear it. After a buffering event the next onPlaying
     * therefore runs the start block again.
     */
    public boolean isPlayYoutube = false;
    /**
     * Set by tvSaveRecord before saving. The pause that saving causes in the native player then
     * skips the 60-second stop or error-dialog handling in onPaused.
     */
    public boolean isHeaphoneUnplugYoutubeError = false;
    /**
     * Created during field initialisation on the activity's main thread, so both runnables posted
     * to it run on the UI thread and may touch views directly.
     */
    public Handler sync2PlayerHandler = new Handler();

    /**
     * Polls the active backing player about once per second: the MP4 player when the persisted
     * isYoutubeError flag is set, otherwise the native YouTube player. It reposts itself before
     * reading any further. If the player is missing or throws IllegalStateException, polling
     * stops, and this last pass still writes position and duration of 0 to the labels and seek
     * bars.
     */
    public Runnable sync2PlayerRunnable = new Runnable() {
        // These two shadow the activity fields of the same names. This runnable keeps its own
        // lyric-segment cache, and the resets in tvRestartRecord do not touch it.
        float isValueStart = 0;
        int po = 0;

        public void run() {
            int position = 0;
            int duration = 0;
            boolean isFinish = false;
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {
                if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null) {
                    try {
                        position = MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4();
                        duration = MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getDurationMp4();
                        // The repost happens only after both reads succeed. An exception skips it,
                        // and the isFinish branch below then also removes any pending callback.
                        sync2PlayerHandler.postDelayed(this, 1000);
                    } catch (IllegalStateException ex) {
                        isFinish = true;
                    }
                } else {
                    isFinish = true;
                }
            } else {
                if (MainActivity.zalrirexPlayer.youtubePlayer != null) {
                    try {
                        position = MainActivity.zalrirexPlayer.youtubePlayer.getCurrentTimeMillis();
                        duration = MainActivity.zalrirexPlayer.youtubePlayer.getDurationMillis();
                        sync2PlayerHandler.postDelayed(this, 1000);
                    } catch (IllegalStateException ex) {
                        isFinish = true;
                    }
                } else {
                    isFinish = true;
                }
            }
            if (isFinish) {
                sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            }
            // Lyric line starts are compared in whole seconds, so the millisecond position is
            // truncated, for example 12,900 ms gives 12.
            int seconds = position / 1000;

            // Finds the lyric line being sung without rescanning every second. isValueStart holds
            // the start of the next line, and while seconds stay below it the cached index po is
            // reused. For example, with lines starting at 0, 10 and 25 and the cache at 10,
            // reaching 12 s scans: i=0 fails (12 < 10 is false), i=1 matches (12 < 25), so the
            // cache becomes 25 with po=1 until 25 s. The last line has no successor, so the cache
            // is set to duration instead.
            if (typePerformance.equals("ASK4DUET")) {
                if (seconds < isValueStart) { //sung lại bài
                    setAvaUser(po);
                } else {
                    if (MainActivity.zalrirexPlayer.lyric != null) {
                        int i = 0;
                        for (i = 0; i < MainActivity.zalrirexPlayer.lyric.size(); i++) {
                            if (i < MainActivity.zalrirexPlayer.lyric.size() - 1) {
                                if (seconds < MainActivity.zalrirexPlayer.lyric.get(i + 1).start) {
                                    isValueStart = MainActivity.zalrirexPlayer.lyric.get(i + 1).start;
                                    po = i;
                                    setAvaUser(i);
                                    break;
                                }
                            } else {
                                isValueStart = duration;
                                po = i;
                                setAvaUser(i);
                            }
                        }
                    }
                }
            }

            // Both seek bars are updated because only one is visible in a given mode: seekBar0 for
            // SOLO, seekBar1 for the duet modes. Max is set before progress so the new position is
            // not clamped to the old range.
            String timeDurration = Utils.convertMilisecond2String(duration);
            String timeCurrent = Utils.convertMilisecond2String(position);
            currentPosition.setText(timeCurrent);
            tvDuration.setText(timeDurration);
            seekBar1.setMax(duration);
            seekBar1.setProgress(position);
            seekBar0.setMax(duration);
            seekBar0.setProgress(position);
        }
    };

    /**
     * The first nonzero playback position seen by syncStartRecordNewRunnable; 0 means no position
     * has been seen yet. tvRestartRecord resets it, so the next take measures its latency again.
     */
    public long firstCurrentTimeYoutube = 0;
    /**
     * Wall-clock milliseconds at which the new recorder was started; used to measure how far
     * playback has moved since then.
     */
    long timeStartRecord = 0;
    final Handler syncStartRecordNewHandler = new Handler();
    /**
     * Polls every 10 ms in three stages to start the new recorder in step with playback. First it
     * waits for a position above 0. On that first position it either starts camera recording and
     * stops polling (the camera's onRecordStart then computes the delay), or starts the audio
     * recorder and notes the wall clock. Finally it waits until the position changes and computes
     * the vocal delay from that fresh reading.
     */
    Runnable syncStartRecordNewRunnable = new Runnable() {
        public void run() {
            int position = 0;
            // The position source matches the audio being heard: the beat player for DUET,
            // otherwise whichever backing video player the isYoutubeError flag selects. A missing
            // player counts as position 0, so polling simply continues.
            if (typePerformance.equals("DUET")) {
                if (playBeatDuetPlayer == null) {
                    position = 0;
                } else {
                    position = playBeatDuetPlayer.getCurrentPosition();
                }
            } else {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {
                    if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer == null) {
                        position = 0;
                    } else {
                        position = MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4();
                    }
                } else {
                    if (MainActivity.zalrirexPlayer.youtubePlayer == null) {
                        position = 0;
                    } else {
                        position = MainActivity.zalrirexPlayer.youtubePlayer.getCurrentTimeMillis();
                    }
                }
            }
            if (position > 0) {
                if (firstCurrentTimeYoutube == 0) {
                    firstCurrentTimeYoutube = position;
                    if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                        startRecordVideo();
                        syncStartRecordNewHandler.removeCallbacks(this);
                    } else {
                        timeStartRecord = new Date().getTime();
                        MainActivity.zalrirexPlayer.zalrirexRecorderNew.startRecord();
                        syncStartRecordNewHandler.postDelayed(this, 10);
                    }
                } else {
                    // A changed position is taken as a fresh reading, and it is compared with the
                    // wall-clock time elapsed since the recorder started.
                    if (firstCurrentTimeYoutube != position) {
                        // time is how far playback has moved beyond the time elapsed since
                        // recording began. For example, a position of 1200 ms after 1000 ms of
                        // recording gives 200, and with a stored latency of 150 the delay becomes
                        // 150 - 200 = -50 ms.
                        long time = position - (new Date().getTime() - timeStartRecord);
                        Log.e("getLatency", "getLatency" + SharedPreferencesUtils.getSharedPreferencesUtils().getLatency());
                        // The same delay is written to both the recording and its newEffects, so
                        // both hold the measured value.
                        MainActivity.zalrirexPlayer.currentRecording.delay = (int) (SharedPreferencesUtils.getSharedPreferencesUtils().getLatency() - time);
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.delay = (int) (SharedPreferencesUtils.getSharedPreferencesUtils().getLatency() - time);
                        syncStartRecordNewHandler.removeCallbacks(this);
                    } else {
                        syncStartRecordNewHandler.postDelayed(this, 10);
                    }
                }
            } else {
                syncStartRecordNewHandler.postDelayed(this, 10);
            }
        }
    };
    @BindView(R.id.lnOption)
    LinearLayout lnOption;
    /**
     * isShowOptionClickSave makes the next onCompleteRecord clear the flag instead of calling
     * stopMusic. Exit and Restart make the native player's onPaused return before it marks YouTube
     * as failing.
     */
    public boolean isShowOptionClickExit, isShowOptionClickSave, isShowOptionClickRestart;
    /**
     * Whether the option panel is currently slid up; showOption toggles it, and each panel action
     * sets it back to false before hideOption.
     */
    boolean isShowOption;

    @BindView(R.id.imageButton1)
    ImageButton imageButton1;
    @BindView(R.id.imageButton2)
    ImageButton imageButton2;

    @BindView(R.id.rlImageDuet)
    public RelativeLayout rlImageDuet;
    /**
     * One slot per stored pattern request. getYoutubePattern fills each slot with the placeholder
     * "A" + index, and each response overwrites its own slot; a slot still holding its placeholder
     * means that request has not answered yet.
     */
    ArrayList<String> contents = new ArrayList<>();
    /**
     * The resolved MP4 address. Once known, addYoutubeMp4 replays it from 0 instead of resolving
     * it again, and showCounterViewDuet prefers the song's stored mp4link.
     */
    String mp4link = null;
    /**
     * Lyric-segment cache used by videoPositonOnline, as described for the runnable's copy;
     * tvRestartRecord resets these two.
     */
    float isValueStart = 0;
    int po = 0;

    /**
     * Setup order matters: the presenter gets its view and both duet players exist before any
     * playSong* call can produce callbacks. A failure while reading the intent is only logged.
     * song or recording may then stay null, and a null song with no recording song throws inside
     * the try before the title is set.
     */
    @Override
    public void initActivity() {
        recordPresenter.setView(this);
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer = new PlayYoutubeDuetPlayer(this);
        playBeatDuetPlayer = new PlayBeatDuetPlayer(this);
        Song song = null;
        Recording recording = null;
        try {
            Bundle bundle = getIntent().getExtras();
            typePerformance = bundle.getString("performanceType");
            typeRecording = bundle.getString("recordType");
            song = (Song) bundle.getSerializable("song");

            String recordingStr = bundle.getString("recording");
            recording = GsonUtils.deserialize(recordingStr, Recording.class);
            String text = "";
            if (recording != null && recording.song != null) {
                text = recording.song.songName;
            } else {
                text = song.songName;
            }

            name.setText(text);

        } catch (Exception e) {
            Utils.handleException(e);
        }
        // Echo and ear-back controls exist only for the new recorder. The ear-back switch starts
        // on only when the stored playthrough preference is on and a headset is plugged in right
        // now.
        if (Utils.isNewRecorder()) {
            btnEchoRecord.setVisibility(View.VISIBLE);
            btnEarBack.setVisibility(View.VISIBLE);
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getPlayThough()) {
                if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(this)) {
                    swEarBack.setChecked(true);
                } else {
                    swEarBack.setChecked(false);
                }
            } else {
                swEarBack.setChecked(false);
            }
        } else {
            btnEchoRecord.setVisibility(View.GONE);
            btnEarBack.setVisibility(View.GONE);
        }

        // The option panel starts parked just below the screen. It becomes visible only after that
        // move ends, and the listener is then removed so later panel animations do not make it
        // visible again.
        isShowOption = false;
        lnOption.animate()
                .setDuration(500)
                .x(0)
                .y(Utils.getSize(this).y)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        lnOption.setVisibility(View.VISIBLE);
                        lnOption.animate().setListener(null);
                    }
                })
                .start();


        try {
            // The shared player gets this activity as its context before it starts playing. The
            // three mode checks are independent ifs, but typePerformance holds one value, so at
            // most one of them runs.
            MainActivity.zalrirexPlayer.setContext2(this);
            if (typePerformance.equals("SOLO")) {

                seekBar1.setVisibility(View.GONE);
                seekBar0.setVisibility(View.VISIBLE);
                MainActivity.zalrirexPlayer.playSong(song, typeRecording);
            }
            if (typePerformance.equals("ASK4DUET")) {
                // The duet avatar row shows only in portrait; onConfigurationChanged applies the
                // same rule when the device rotates.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait
                    rlImageDuet.setVisibility(View.VISIBLE);
                } else {
                    // In landscape
                    rlImageDuet.setVisibility(View.GONE);
                }
                // In ASK4DUET, seekBar1 is given the lyric lines so it can draw the parts along
                // the bar, and it replaces the plain seekBar0.
                seekBar1.initData(MainActivity.zalrirexPlayer.lyrics.lines);
                seekBar1.setVisibility(View.VISIBLE);
                seekBar0.setVisibility(View.INVISIBLE);

                MainActivity.zalrirexPlayer.playSongAskDuet(song, typeRecording);
            }
            if (typePerformance.equals("DUET")) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait
                    rlImageDuet.setVisibility(View.VISIBLE);
                } else {
                    // In landscape
                    rlImageDuet.setVisibility(View.GONE);
                }
                progressBarFirst.setVisibility(View.GONE);
                seekBar1.setVisibility(View.VISIBLE);
                seekBar0.setVisibility(View.INVISIBLE);
                MainActivity.zalrirexPlayer.playSongDuet(recording, typeRecording);
            }
            // addCamera checks again, through Utils.isRecordCamera on the current recording,
            // whether the camera is really used.
            if ("CAMERA_RECORDING".equals(typeRecording)) {
                addCamera();
            }

        } catch (Exception e) {
            Utils.handleException(e);
        }


    }

    /**
     * Locks portrait and places the camera preview below a 16:9 band at the top, where the video
     * sits. The band height is the screen width × 9 / 16, so 1080 px gives 607 px. The avatar row
     * is shifted into the preview area, and both seek bars are re-anchored under the preview with
     * small negative margins so they overlap its edge.
     */
    public void addCamera() {
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            seekbarRelativeLayout.setBackgroundColor(ContextCompat.getColor(RecordActivity.this, R.color.black));
            int heightScale = Utils.getSize(this).x * 9 / 16;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) aspectFrameLayout.getLayoutParams();
            params.setMargins(0, heightScale, 0, 0);
            aspectFrameLayout.setLayoutParams(params);
            aspectFrameLayout.setVisibility(View.VISIBLE);

            setUpCamera();
            RelativeLayout.LayoutParams paramss = (RelativeLayout.LayoutParams) rlImageDuet.getLayoutParams();
            paramss.setMargins((int) getResources().getDimension(R.dimen.dp_30), heightScale + (int) getResources().getDimension(R.dimen.dp_30), 0, 0);
            rlImageDuet.setLayoutParams(paramss);

            RelativeLayout.LayoutParams paramSeekBarInfo0 = (RelativeLayout.LayoutParams) seekBar0.getLayoutParams();
            // A RelativeLayout child cannot keep ABOVE and BELOW rules at once, so the old ABOVE
            // rule is removed before the bars are anchored below the camera frame.
            paramSeekBarInfo0.removeRule(RelativeLayout.ABOVE);
            paramSeekBarInfo0.addRule(RelativeLayout.BELOW, R.id.aspectFrameLayout);
            paramSeekBarInfo0.setMargins((int) getResources().getDimension(R.dimen.dpminus_17), (int) getResources().getDimension(R.dimen.dpminus_17), (int) getResources().getDimension(R.dimen.dpminus_17), 0);
            seekBar0.setLayoutParams(paramSeekBarInfo0);

            RelativeLayout.LayoutParams paramSeekBarInfo1 = (RelativeLayout.LayoutParams) seekBar1.getLayoutParams();
            paramSeekBarInfo1.removeRule(RelativeLayout.ABOVE);
            paramSeekBarInfo1.addRule(RelativeLayout.BELOW, R.id.aspectFrameLayout);
            paramSeekBarInfo1.setMargins((int) getResources().getDimension(R.dimen.dpminus_17), (int) getResources().getDimension(R.dimen.dpminus_10), (int) getResources().getDimension(R.dimen.dpminus_17), 0);
            seekBar1.setLayoutParams(paramSeekBarInfo1);
        }
    }

    /**
     * Builds the GL preview view first, because the recorder builder needs sampleGLView. It then
     * chooses the capture size and builds the recorder. Lens facing and colour filter are read
     * from the shared player, so a rebuild after restart uses the same values.
     */
    private void setUpCamera() {
        setUpCameraView();
            int qualityType = SharedPreferencesUtils.getSharedPreferencesUtils().getVideoQuality();
            // Quality 0 gives 640 × 360; any other (1, or the 2 that the settings store for high)
            // gives 853 × 480, since 16 / 9 × 480 = 853.3 truncates to 853.
            if (qualityType == 0){
                cameraHeight = 360;
                cameraWidth = 640;
            } else {
                cameraHeight = 480;
                cameraWidth = (int)(16.0f / 9 * 480);
            }
            // The listener's onRecordStart is where a camera take starts the vocal recorder. The
            // other callbacks are empty, apart from onCameraThreadFinish.
            GPUCameraRecorder = new GPUCameraRecorderBuilder(RecordActivity.this, sampleGLView)
                    .cameraRecordListener(new CameraRecordListener() {
                        @Override
                        public void onGetFlashSupport(boolean flashSupport) {
                        }

                        @Override
                        public void onRecordStart(long delay) {
                            // With the new recorder the vocal track starts together with the
                            // camera; otherwise only zalrirexRecorderOldWithBeat is started here.
                            if (Utils.isNewRecorder()) {
                                // Same position source as syncStartRecordNewRunnable: the beat
                                // player for DUET, otherwise the backing video player chosen by
                                // the isYoutubeError flag.
                                int position = 0;
                                if (typePerformance.equals("DUET")) {
                                    if (playBeatDuetPlayer == null) {
                                        position = 0;
                                    } else {
                                        position = playBeatDuetPlayer.getCurrentPosition();
                                    }
                                } else {
                                    if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {
                                        if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer == null) {
                                            position = 0;
                                        } else {
                                            position = MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4();
                                        }
                                    } else {
                                        if (MainActivity.zalrirexPlayer.youtubePlayer == null) {
                                            position = 0;
                                        } else {
                                            position = MainActivity.zalrirexPlayer.youtubePlayer.getCurrentTimeMillis();
                                        }
                                    }
                                }

                                MainActivity.zalrirexPlayer.zalrirexRecorderNew.startRecord();
                                Log.e("getLatency", "getLatency" + SharedPreferencesUtils.getSharedPreferencesUtils().getLatency());
                                // The delay combines the stored latency, the playback position and
                                // the camera's reported start delay. For example, latency 150,
                                // position 800 and delay 40 give 150 - 800 - 40 = -690 ms, written
                                // to both the recording and newEffects.
                                MainActivity.zalrirexPlayer.currentRecording.delay = (int) (SharedPreferencesUtils.getSharedPreferencesUtils().getLatency() - position - delay);
                                MainActivity.zalrirexPlayer.currentRecording.newEffects.delay = (int) (SharedPreferencesUtils.getSharedPreferencesUtils().getLatency() - position - delay);

                            } else {
                                MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.start();
                            }
                        }

                        @Override
                        public void onRecordComplete() {
                        }

                        @Override
                        public void onCameraThreadFinish() {
                            // This callback runs on the camera's thread, so the rebuild is posted
                            // to the UI thread, which owns the views setUpCamera changes.
                            if (toggleClick) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setUpCamera();
                                    }
                                });
                            }
                            toggleClick = false;
                        }

                        @Override
                        public void onVideoFileReady() {
                        }

                        @Override
                        public void onError(Exception exception) {
                        }
                    })
                    .videoSize(cameraHeight, cameraHeight)
                    .cameraSize(cameraWidth, cameraHeight)
                    .lensFacing(MainActivity.zalrirexPlayer.lensFacing)
                    .filter(FilterType.createGlFilter((FilterType) FilterType.createFilterList().get(MainActivity.zalrirexPlayer.mColorIndex), getApplicationContext()))
                    .build();


    }


    /**
     * Order: pause the GL view, stop and release the recorder, then detach the view from its
     * frame. Each step is null-checked and sets its field to null, so a second call does nothing;
     * exit, restart, save and the error dialog all rely on this.
     */
    public void releaseCamera() {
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
     * Runs on the UI thread and gives the frame square params (screen width by screen width) above
     * the seek bar area. It clears any previous preview and adds a fresh SampleCameraGLView, built
     * with the application context.
     */
    private void setUpCameraView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.getSize(RecordActivity.this).x,
                        Utils.getSize(RecordActivity.this).x);
                params.addRule(RelativeLayout.ABOVE, R.id.seekbarRelativeLayout);
                aspectFrameLayout.setLayoutParams(params);
                aspectFrameLayout.removeAllViews();
                sampleGLView = null;
                sampleGLView = new SampleCameraGLView(getApplicationContext());
                aspectFrameLayout.addView(sampleGLView);
            }
        });
    }

    /**
     * If a take with a vocal file is in progress, this goes through onBack, which may open the
     * option panel instead of leaving. Otherwise it stops music and finishes. Any exception is
     * only logged, and the activity then stays open.
     */
    void clickButtonBackToolbar() {
        try {
            if (MainActivity.zalrirexPlayer.recording == true && MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.currentRecording.vocalUrl != null) {
                onBack();
            } else {
                MainActivity.zalrirexPlayer.stopMusic();
                Utils.printStacktrace("finish");
                finish();
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Returns orientation control to the sensor, since camera mode had locked portrait. It then
     * stops every recorder that exists (the new one only in new-recorder mode) and the duet beat
     * player, leaving the files in place for saving.
     */
    public void saveAudio() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube != null) {
            MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.stop();
        }
        if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
            MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.stop();
        }
        if (Utils.isNewRecorder()) {
            if (MainActivity.zalrirexPlayer.zalrirexRecorderNew != null) {
                MainActivity.zalrirexPlayer.zalrirexRecorderNew.stopRecord();
            }
        }
        if (playBeatDuetPlayer != null) {
            playBeatDuetPlayer.stop();
        }
    }

    /**
     * Camera release and hiding the frame touch views, so they are posted to the UI thread;
     * audio-only recordings skip this.
     */
    public void saveVideo() {
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            runOnUiThread(new Runnable() {
                public void run() {
                    releaseCamera();
                    aspectFrameLayout.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * The flag is set first, so the recording-complete callback caused by stopping only clears it
     * instead of calling stopMusic. false discards the take and its files; true releases the
     * camera and hands the recording to stopAndSaveRecording.
     */
    public void doneSong(boolean isOK) {
        isShowOptionClickSave = true;
        if (isOK == false) {
            releaseCamera();
            removeFileWhenRecorder();
        } else {
            saveVideo();
            MainActivity.zalrirexPlayer.stopAndSaveRecording();
        }

    }

    /**
     * Deletes the take's vocal file both with and without the ".wav" suffix, then the local video
     * and the camera output path. currentRecording must be non-null here; callers that set it to
     * null do so after this call.
     */
    private void removeFileWhenRecorder() {
        String path = null;
        path = MainActivity.zalrirexPlayer.currentRecording.vocalUrl + ".wav";
        Utils.removeFileFromSdcard(path);
        path = MainActivity.zalrirexPlayer.currentRecording.vocalUrl;
        Utils.removeFileFromSdcard(path);

        Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.currentRecording.localVideoUrl);
        Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.mRecordingPath);

    }

    /**
     * Shows the cover and spinner and counts down 3, 2, 1. It then makes the video container full
     * width (audio-only) and starts whichever backing player the isYoutubeError flag selects. If
     * the activity was stopped meanwhile, nothing starts, and exceptions in the finish step are
     * ignored.
     */
    public void showCounterView() {
        layoutCover.setVisibility(View.VISIBLE);
        progressBarFirst.setVisibility(View.GONE);
        rlCounter.setVisibility(View.VISIBLE);
        counter.startSpinning();
        CountDownTimer countDownTimer = new CountDownTimer(3100, 1000) {

            public void onTick(long millisUntilFinished) {
                counter.setText("" + count);
                count--;
            }

            public void onFinish() {
                try {
                    if (isResumed) {
                        Log.e("Youtube", "stopSpinning ");
                        counter.stopSpinning();
                        layoutCover.setVisibility(View.GONE);
                        rlCounter.setVisibility(View.GONE);

                        int widthScreen = Utils.getSize(RecordActivity.this).x;
                        // In camera mode the container keeps the 16:9 top band set by addCamera,
                        // so it is re-laid only for audio recordings.
                        if (!Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                            RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(widthScreen, ViewGroup.LayoutParams.WRAP_CONTENT);
                            Params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            youtubePlayer.setLayoutParams(Params);
                        }

                        Log.e("Youtube", "setLayoutParams ");
                        if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {//Nếu youtube error
                            addYoutubeMp4();
                        } else {
                            addYoutubeNative();
                        }
                    }

                } catch (Exception ex) {

                }
            }

        };
        countDownTimer.start();
    }

    /**
     * Wires the MP4 player. A size report moves its surface into the container, start runs
     * onStartMp4, completion stops music, and an error finishes. Without a cached link it plays
     * the song's videoUrl, or asks the presenter to resolve one; that chain ends in getFinalUrl
     * calling playVideoMp4. With a cached link (after a restart) it starts sync first and then
     * plays again from 0.
     */
    private void addYoutubeMp4() {
        progressBarFirst.setVisibility(View.VISIBLE);
        setlayoutVideoBeatForDuet();
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(new PlayYoutubeDuetPlayer.OnlineListener() {
            @Override
            public void updateSizeVideo(int width, int height) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addViewYoutube();
                    }
                });
            }

            @Override
            public void onStart() {
                onStartMp4();
            }

            @Override
            public void videoPositon(int position, int duration) {

            }

            @Override
            public void onComplete() {
                MainActivity.zalrirexPlayer.stopMusic();
            }

            @Override
            public void onError() {
                Utils.displayMessage(RecordActivity.this, getString(R.string.msg_error_not_play_beat));
                Utils.printStacktrace("finish");
                finish();
            }
        });

        if (mp4link == null) {
            if (MainActivity.zalrirexPlayer.currentRecording.song.videoUrl != null) {
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playVideoMp4(MainActivity.zalrirexPlayer.currentRecording.song.videoUrl);
            } else {
                recordPresenter.getYoutubeMp4Url(this, MainActivity.zalrirexPlayer.currentRecording.song.videoId, null);
            }


        } else {
            onStartMp4();
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(0);
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playMp4();
        }
    }


    /**
     * Posted to the UI thread because it changes views. Any failure while starting the recorder or
     * sync shows the loading error and finishes, since a take cannot go on without them.
     */
    private void onStartMp4() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isResumed) {
                    try {
                        progressBarFirst.setVisibility(View.GONE);
                        // Old recorder: one-second seek bar sync and zalrirexRecorderOldWithYoutube
                        // starts now. New recorder: faster sync, and syncStartRecordNewRunnable
                        // starts the recorder once playback advances.
                        if (Utils.isNewRecorder() == false) {
                            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);
                            MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.setUpdateSeekbarListener(RecordActivity.this);
                            MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.start(false);
                        } else {
                            sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 100);
                            syncStartRecordNewHandler.postDelayed(syncStartRecordNewRunnable, 10);
                        }
                        Log.e("Youtube", "updatePlayerView ");
                        updatePlayerView();
                    } catch (Exception e) {
                        Utils.handleException(e);
                        Utils.displayMessage(RecordActivity.this, R.string.msg_error_youtube_loading);
                        finish();
                    }


                }
            }
        });
    }

    /**
     * Starts one presenter request per stored pattern request, passing index i as the type so
     * getYoutubePatternSuccess can store each answer in its own slot. For example, three stored
     * requests give contents [A0, A1, A2], replaced as answers arrive.
     */
    private void getYoutubePattern(String videoId) {
        contents.clear();
        for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size(); i++) {
            contents.add("A" + i);
            recordPresenter.getYoutubePatternUrl(i, videoId, ((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).url,
                    ((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).method,
                    ((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).headers,
                    ((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).params);
        }
    }

    /**
     * Replaces the container's content with a YouTube player fragment. It commits with
     * commitAllowingStateLoss, which does not throw if the activity's state was already saved. On
     * success the player is kept in the shared field, so the sync runnable and save checks can
     * read it, and it loads currentSong.videoId without controls.
     */
    private void addYoutubeNative() {
        YouTubePlayerSupportFragment youTubePlayerSupportFragment = new YouTubePlayerSupportFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.youtubePlayer, youTubePlayerSupportFragment);
        fragmentTransaction.commitAllowingStateLoss();
        Log.e("Youtube", "commitAllowingStateLoss ");
        youTubePlayerSupportFragment.initialize(AppConfig.YOUTUBE_APIKEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                MainActivity.zalrirexPlayer.youtubePlayer = youTubePlayer;
                youTubePlayer.loadVideo(MainActivity.zalrirexPlayer.currentSong.videoId);
                MainActivity.zalrirexPlayer.youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
                Log.e("Youtube", "setPlayerStyle ");
                MainActivity.zalrirexPlayer.youtubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void onPlaying() {
                        Log.e("Youtube", "onPlaying ");
                        if (isResumed) {
                            try {
                                if (isPlayYoutube == false) {
                                    isPlayYoutube = true;
                                    sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 1000);

                                    if (Utils.isNewRecorder() == false) {
                                        MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.setUpdateSeekbarListener(RecordActivity.this);
                                        MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.start(true);
                                    } else {
                                        syncStartRecordNewHandler.postDelayed(syncStartRecordNewRunnable, 10);
                                    }
                                    Log.e("Youtube", "updatePlayerView ");
                                    updatePlayerView();
                                }
                            } catch (Exception e) {
                                Utils.handleException(e);
                            }
                        }
                    }

                    @Override
                    public void onPaused() {
                        Log.e("Youtube", "onPaused ");
                        if (isHeaphoneUnplugYoutubeError == false) {
                            if (isPlayYoutube == true) {

                                if (MainActivity.zalrirexPlayer.youtubePlayer != null) {
                                    isPlayYoutube = false;
                                    if (MainActivity.zalrirexPlayer.youtubePlayer.getCurrentTimeMillis() > 60000) {
                                        MainActivity.zalrirexPlayer.stopMusic();
                                    } else {
                                        showDialogErrorYoutubeWhenRecord(getString(R.string.msg_error_youtube_loading));
                                    }
                                }
                            }
                        }
                        if (isShowOptionClickExit == true) {
                            return;
                        }
                        if (isShowOptionClickRestart == true) {
                            return;
                        }
                        SharedPreferencesUtils.getSharedPreferencesUtils().setIsYoutubeError(true);
                    }

                    @Override
                    public void onStopped() {
                        Log.e("Youtube", "onStopped ");
                        if (isPlayYoutube == true) {
                            isPlayYoutube = false;
                            MainActivity.zalrirexPlayer.stopMusic();
                        }
                    }

                    @Override
                    public void onBuffering(boolean b) {
                        Log.e("Youtube", "onBuffering ");
                        if (isPlayYoutube == true) {

                            if (MainActivity.zalrirexPlayer.youtubePlayer != null) {
                                if (MainActivity.zalrirexPlayer.youtubePlayer.getCurrentTimeMillis() > 60000) {
                                    MainActivity.zalrirexPlayer.stopMusic();
                                } else {
                                    showDialogErrorYoutubeWhenRecord(getString(R.string.msg_error_network_slow));
                                }
                            }
                        }
                        isPlayYoutube = false;

                    }

                    @Override
                    public void onSeekTo(int i) {
                        Log.e("Youtube", "onSeekTo ");
                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                isPlayYoutube = false;
                final String msgError = getString(R.string.msg_error_youtube_loading);
                showDialogErrorYoutubeWhenRecord(msgError);
                SharedPreferencesUtils.getSharedPreferencesUtils().setIsYoutubeError(true);
                // Youtube Fail!
            }
        });
    }

    /**
     * Both buttons discard the take in the same way: mark it saving so onCompleteRecord does not
     * call stopMusic, release the camera, delete the files, clear the shared recording state and
     * finish. The files are removed before currentRecording is set to null, because
     * removeFileWhenRecorder reads it.
     */
    void showDialogErrorYoutubeWhenRecord(String msg) {
        try {
            new StandardDialog(this, msg)
                    .setCancelClickListener(new StandardDialog.OnCancelClickListener() {
                        @Override
                        public void onClick() {
                            isShowOptionClickSave = true;
                            releaseCamera();
                            try {
                                removeFileWhenRecorder();
                                MainActivity.zalrirexPlayer.recording = false;
                                MainActivity.zalrirexPlayer.currentRecording = null;
                            } catch (Exception e) {
                                Utils.handleException(e);
                            }
                            Utils.printStacktrace("finish");
                            finish();
                        }
                    })
                    .setConfirmClickListener(() -> {
                        isShowOptionClickSave = true;
                        releaseCamera();
                        try {
                            removeFileWhenRecorder();
                            MainActivity.zalrirexPlayer.recording = false;
                            MainActivity.zalrirexPlayer.currentRecording = null;
                        } catch (Exception e) {
                            Utils.handleException(e);
                        }
                        Utils.printStacktrace("finish");
                        finish();
                    })
                    .setYesButton(R.string.common_ok);
        } catch (Exception e) {
            Utils.handleException(e);
        }


    }

    /**
     * Duet countdown. It always uses the MP4 player for the video, with the video muted, while the
     * beat audio plays separately, so the native YouTube path is not used here. count is not reset
     * in this method; tvRestartRecord does that.
     */
    public void showCounterViewDuet() {
        layoutCover.setVisibility(View.VISIBLE);
        rlCounter.setVisibility(View.VISIBLE);
        counter.startSpinning();
        CountDownTimer countDownTimer = new CountDownTimer(3100, 1000) {

            public void onTick(long millisUntilFinished) {
                counter.setText("" + count);
                count--;
            }

            public void onFinish() {
                layoutCover.setVisibility(View.GONE);
                counter.stopSpinning();
                try {
                    // When no lyrics are loaded, a placeholder with a single empty word at 0 s is
                    // built, so seekBar1 and the avatar logic have one line to work with. Its sex
                    // is the opposite of the recording's: "f" gives "m", and null or any other
                    // value gives "f".
                    if (MainActivity.zalrirexPlayer.lyrics != null) {
                        seekBar1.initData(MainActivity.zalrirexPlayer.lyrics.lines);
                    } else {
                        MainActivity.zalrirexPlayer.lyrics = new Lyrics();
                        MainActivity.zalrirexPlayer.lyrics.lines = new ArrayList<XmlLine>();
                        if (MainActivity.zalrirexPlayer.lyrics.lines.size() == 0) {
                            XmlLine line = new XmlLine();
                            line.words = new ArrayList<XmlWord>();
                            XmlWord word = new XmlWord();
                            word.setStartTime(0.0f);
                            word.text = "";
                            line.words.add(word);
                            if (MainActivity.zalrirexPlayer.currentRecording.sex != null && MainActivity.zalrirexPlayer.currentRecording.sex.compareTo("f") == 0) {
                                line.sex = "m";
                            } else {
                                line.sex = "f";
                            }
                            MainActivity.zalrirexPlayer.lyrics.lines.add(line);
                        }

                        seekBar1.initData(MainActivity.zalrirexPlayer.lyrics.lines);
                    }
                } catch (Exception e) {
                    Utils.handleException(e);
                }

                rlCounter.setVisibility(View.GONE);
                youtubePlayer.setVisibility(View.VISIBLE);

                progressBarFirst.setVisibility(View.VISIBLE);
                setlayoutVideoBeatForDuet();
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(new PlayYoutubeDuetPlayer.OnlineListener() {
                    @Override
                    public void updateSizeVideo(int width, int height) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addViewYoutube();
                            }
                        });
                    }

                    @Override
                    public void onStart() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isResumed) {
                                    progressBarFirst.setVisibility(View.GONE);
                                    // The video is muted because the beat comes from the old beat
                                    // recorder or from playBeatDuetPlayer playing the local duet
                                    // file. In new-recorder mode the beat player's callbacks
                                    // (onStartOnline, onUpdatePosition) then drive the latency
                                    // measurement and the seek bars.
                                    MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.muteMp4();
                                    if (Utils.isNewRecorder() == false) {
                                        MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.setUpdateSeekbarListener(RecordActivity.this);
                                        MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.start();
                                    } else {
                                        playBeatDuetPlayer.setCustomObjectListener(RecordActivity.this);
                                        playBeatDuetPlayer.play(MainActivity.zalrirexPlayer.currentRecording.localDuetSongUrl);
                                    }
                                    updatePlayerView();
                                }
                            }
                        });
                    }

                    @Override
                    public void videoPositon(int position, int duration) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError() {
                        Utils.displayMessage(RecordActivity.this, getString(R.string.msg_error_not_play_beat));
                        Utils.printStacktrace("finish");
                        finish();
                    }
                });

                // The recording's own song link is preferred over the current song's. If neither
                // has one, the presenter resolves the address and playback starts from
                // getFinalUrl.
                if (MainActivity.zalrirexPlayer.currentRecording.song.mp4link != null) {
                    mp4link = MainActivity.zalrirexPlayer.currentRecording.song.mp4link;
                } else if (MainActivity.zalrirexPlayer.currentSong.mp4link != null) {
                    mp4link = MainActivity.zalrirexPlayer.currentSong.mp4link;
                }

                if (mp4link == null) {
                    recordPresenter.getYoutubeMp4Url(RecordActivity.this, MainActivity.zalrirexPlayer.currentRecording.song.videoId, null);
                } else {
                    MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playVideoMp4(mp4link);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Outside camera mode, centres both the video container and its progress bar in the parent;
     * onConfigurationChanged calls it again for DUET after rotation.
     */
    private void setlayoutVideoBeatForDuet() {
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording) == false) {
            ViewGroup.LayoutParams layoutParams = youtubePlayer.getLayoutParams();
            ViewGroup.LayoutParams layoutParamsProgressBar = progressBarFirst.getLayoutParams();
            RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) layoutParams;
            RelativeLayout.LayoutParams ParamsProgressBar = (RelativeLayout.LayoutParams) layoutParamsProgressBar;
            if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording) == false) {
                Params.addRule(RelativeLayout.CENTER_IN_PARENT);
                ParamsProgressBar.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            youtubePlayer.setLayoutParams(Params);
            progressBarFirst.setLayoutParams(ParamsProgressBar);
        }
    }

    /**
     * The MP4 address could not be resolved, so there is no backing track and the session ends.
     */
    @Override
    public void getYoutubeMp4Failed() {
        Utils.displayMessage(this, getResources().getString(R.string.msg_error_not_play_beat));
        Utils.printStacktrace("finish");
        finish();
    }

    /**
     * Decodes the answer as UTF-8 and stores it at its request's index. Only when no slot still
     * holds its "A" + index placeholder is the full list sent back for resolution. For example,
     * with three requests answering in the order 2, 0, 1, only the third answer triggers the call.
     * If the body cannot be read, resolution is retried without pattern contents.
     */
    @Override
    public void getYoutubePatternSuccess(ResponseBody responseBody, String videoId, int type) {
        try {
            String str = new String(responseBody.bytes(), "UTF-8");
            contents.set(type, str);
            boolean isValid = true;
            if (contents.size() == SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size()) {
                for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size(); i++) {
                    if (contents.get(i).equals("A" + i)) {
                        isValid = false;
                    }
                }
                if (isValid == true) {
                    recordPresenter.getYoutubeMp4Url(RecordActivity.this, videoId, contents);
                }
            }
        } catch (IOException e) {
            recordPresenter.getYoutubeMp4Url(RecordActivity.this, videoId, null);
        }
    }

    /**
     * Two-stage resolution. With content null, the first video is resolved if the response has
     * any; otherwise the pattern requests run, and their result comes back here with content set.
     * With content set, an empty result ends the session, so the pattern route is taken at most
     * once per video.
     */
    @Override
    public void getYoutubeMp4Success(YoutubeMp4Respone youtubeMp4Respone, ArrayList<String> content) {
        try {
            if (content == null) {
                if (youtubeMp4Respone.videos != null && youtubeMp4Respone.videos.size() > 0) {
                    recordPresenter.getFinalUrl(youtubeMp4Respone.videos.get(0).url);
                } else {
                    getYoutubePattern(MainActivity.zalrirexPlayer.currentRecording.song.videoId);
                }
            } else {
                if (youtubeMp4Respone.videos != null && youtubeMp4Respone.videos.size() > 0) {
                    recordPresenter.getFinalUrl(youtubeMp4Respone.videos.get(0).url);
                } else {
                    Utils.displayMessage(this, getString(R.string.msg_error_mp4_is_not_existed_yokara));
                    finish();
                }
            }
        } catch (Exception ex) {
            Utils.displayMessage(this, getString(R.string.msg_error_not_play_beat));
            Utils.handleException(ex);
            Utils.printStacktrace("finish");
            finish();
        }

    }

    /**
     * Status 200 carries the playable address in message, which is cached and played. Statuses 300
     * to 399 carry the next address to resolve, which loops through the presenter. Statuses of 400
     * and above only show a message. Any parse failure finishes the activity.
     */
    @Override
    public void getFinalUrl(ResponseBody responseBody) {
        try {
            GetFinalResponse getFinalResponse = GsonUtils.deserialize(responseBody.string(), GetFinalResponse.class);
            if (getFinalResponse.status == 200) {
                mp4link = getFinalResponse.message;
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.playVideoMp4(getFinalResponse.message);
            }
            if (getFinalResponse.status >= 400) {
                // Lỗi Mp4 Link URl
                Utils.displayMessage(this, "Link video bị lỗi: status 400");
            }
            if (getFinalResponse.status >= 300 && getFinalResponse.status <= 399) {
                recordPresenter.getFinalUrl(getFinalResponse.message);
            }

        } catch (Exception ex) {
            Utils.handleException(ex);
            finish();
        }
    }

    /**
     * Each camera take gets a new output path, stored on the shared player so
     * removeFileWhenRecorder can delete it on discard or restart.
     */
    private void startRecordVideo() {
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            MainActivity.zalrirexPlayer.mRecordingPath = MainActivity.zalrirexPlayer.getOutputMediaFile().getPath();
            GPUCameraRecorder.start(MainActivity.zalrirexPlayer.mRecordingPath, new Date().getTime());
        }
    }

    /**
     * Sizes the MP4 surface to a 16:9 box at screen width, so 1080 px wide gives 607 px high. A
     * view can have only one parent, so the surface is detached from any previous container before
     * it is added here. setFixedSize matches the drawing buffer to that box.
     */
    private void addViewYoutube() {
        int widthScreen = Utils.getSize(RecordActivity.this).x;
        int heightScale = widthScreen * 9 / 16;
        RelativeLayout.LayoutParams parLayout = new RelativeLayout.LayoutParams(widthScreen, heightScale);
        if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView != null && MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getParent() != null) {
            ((ViewGroup) MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getParent()).removeView(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView);
        }
        if (youtubePlayer.getChildCount() > 0) {
            youtubePlayer.removeAllViews();
        }
        youtubePlayer.addView(MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView);
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.setLayoutParams(parLayout);
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.surfaceView.getHolder().setFixedSize(widthScreen, heightScale);
    }

    /**
     * Chooses the seek bar thumb colour and which avatar is large (main) or small (sub) for lyric
     * line i. In ASK4DUET the male and female icons swap. In DUET the current user is main when
     * the line's sex matches currentRecording.sex ("f" with "female", anything else with "male"),
     * otherwise owner2 is main. For example, recording "f" with a "male" line gives owner2 main,
     * the user sub and a white thumb.
     */
    void setAvaUser(int i) {
        try {
            if (typePerformance.equals("ASK4DUET")) {
                if (MainActivity.zalrirexPlayer.lyric.get(i).sex.compareTo("male") == 0) {
                    int color = ContextCompat.getColor(RecordActivity.this, R.color.blue_sky);
                    seekBar1.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    GlideApp.with(this).load(R.drawable.icn_lyric_male).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                    GlideApp.with(this).load(R.drawable.icn_lyric_female).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                }
                if (MainActivity.zalrirexPlayer.lyric.get(i).sex.compareTo("female") == 0) {
                    int color = ContextCompat.getColor(RecordActivity.this, R.color.white);
                    seekBar1.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    GlideApp.with(this).load(R.drawable.icn_lyric_male).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                    GlideApp.with(this).load(R.drawable.icn_lyric_female).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                }
            } else {
                if ("f".equals(MainActivity.zalrirexPlayer.currentRecording.sex)) {
                    if (MainActivity.zalrirexPlayer.lyric.get(i).sex.compareTo("male") == 0) {
                        int color = ContextCompat.getColor(RecordActivity.this, R.color.white);
                        seekBar1.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        GlideApp.with(this).load(MainActivity.zalrirexPlayer.currentRecording.owner2.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                        if (MainActivity.mainUser == null || MainActivity.mainUser.profileImageLink == null) {
                            GlideApp.with(this).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                        } else {
                            GlideApp.with(this).load(MainActivity.mainUser.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                        }

                    }
                    if (MainActivity.zalrirexPlayer.lyric.get(i).sex.compareTo("female") == 0) {
                        int color = ContextCompat.getColor(RecordActivity.this, R.color.pink);
                        seekBar1.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        if (MainActivity.mainUser == null || MainActivity.mainUser.profileImageLink == null) {
                            GlideApp.with(this).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                        } else {
                            GlideApp.with(this).load(MainActivity.mainUser.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                        }

                        GlideApp.with(this).load(MainActivity.zalrirexPlayer.currentRecording.owner2.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                    }
                } else {
                    if (MainActivity.zalrirexPlayer.lyric.get(i).sex.compareTo("male") == 0) {
                        int color = ContextCompat.getColor(RecordActivity.this, R.color.white);
                        seekBar1.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

                        if (MainActivity.mainUser == null || MainActivity.mainUser.profileImageLink == null) {
                            GlideApp.with(this).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                        } else {
                            GlideApp.with(this).load(MainActivity.mainUser.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                        }
                        GlideApp.with(this).load(MainActivity.zalrirexPlayer.currentRecording.owner2.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                    }
                    if (MainActivity.zalrirexPlayer.lyric.get(i).sex.compareTo("female") == 0) {
                        int color = ContextCompat.getColor(RecordActivity.this, R.color.blue_sky);
                        seekBar1.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        GlideApp.with(this).load(MainActivity.zalrirexPlayer.currentRecording.owner2.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                        if (MainActivity.mainUser == null || MainActivity.mainUser.profileImageLink == null) {
                            GlideApp.with(this).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                        } else {
                            GlideApp.with(this).load(MainActivity.mainUser.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                        }

                    }
                }
            }

            // A "both" line shows two equal 60 dp avatars, the main one offset 30 dp. Any other
            // line keeps the 60 dp main avatar with a 30 dp sub avatar beside it, each set with
            // fresh layout params.
            if (MainActivity.zalrirexPlayer.lyric.get(i).sex.compareTo("both") == 0) {
                int color = ContextCompat.getColor(RecordActivity.this, R.color.green);
                seekBar1.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                RelativeLayout.LayoutParams parm = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_60), (int) getResources().getDimension(R.dimen.dp_60));
                imageUserSub.setLayoutParams(parm);
                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_60), (int) getResources().getDimension(R.dimen.dp_60));
                parms.setMargins((int) getResources().getDimension(R.dimen.dp_30), 0, 0, 0);
                imageUserMain.setLayoutParams(parms);
            } else {
                RelativeLayout.LayoutParams parm = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_30), (int) getResources().getDimension(R.dimen.dp_30));
                imageUserSub.setLayoutParams(parm);

                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_60), (int) getResources().getDimension(R.dimen.dp_60));
                parms.setMargins((int) getResources().getDimension(R.dimen.dp_13), (int) getResources().getDimension(R.dimen.dp_13), 0, 0);
                imageUserMain.setLayoutParams(parms);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Called once playback has started. It sets the starting avatars, requests BPM and key when
     * the song has neither, and starts the bouncing record button. It then installs the seek bar
     * listeners and refetches the song when it has fewer than two lyric lines. currentRecording,
     * its song and currentSong must all be non-null here.
     */
    public void updatePlayerView() {
        if (typePerformance.equals("ASK4DUET")) {
            GlideApp.with(this).load(R.drawable.icn_lyric_male).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
            GlideApp.with(this).load(R.drawable.icn_lyric_female).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
        }
        if (typePerformance.equals("DUET")) {
            if (MainActivity.zalrirexPlayer.currentRecording.sex != null) {
                if (MainActivity.zalrirexPlayer.currentRecording.sex.compareTo("f") == 0) {
                    if (MainActivity.mainUser == null || MainActivity.mainUser.profileImageLink == null) {
                        GlideApp.with(this).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                    } else {
                        GlideApp.with(this).load(MainActivity.mainUser.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                    }
                    GlideApp.with(this).load(MainActivity.zalrirexPlayer.currentRecording.owner2.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                } else {
                    GlideApp.with(this).load(MainActivity.zalrirexPlayer.currentRecording.owner2.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserMain);
                    if (MainActivity.mainUser == null || MainActivity.mainUser.profileImageLink == null) {
                        GlideApp.with(this).load(R.drawable.facebook_user).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                    } else {
                        GlideApp.with(this).load(MainActivity.mainUser.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageUserSub);
                    }
                }
            }
        }

        if (MainActivity.zalrirexPlayer.currentRecording.song.bpm == null && MainActivity.zalrirexPlayer.currentRecording.song.key == null) {
            recordPresenter.getBpmAndKeySong(this, MainActivity.zalrirexPlayer.currentRecording.song.videoId, MainActivity.zalrirexPlayer.currentRecording.song._id);
        }

        // Each animation's end starts the other one on imageButton1, so the button keeps bouncing
        // up and down until its animation is replaced or the view goes away.
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.record);
        Animation bounce_down = AnimationUtils.loadAnimation(this, R.anim.record_down);
        bounce.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageButton1.startAnimation(bounce_down);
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
                imageButton1.startAnimation(bounce);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        imageButton1.startAnimation(bounce);

        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeking is refused during a recording. Otherwise only the MP4 player is moved, to
            // the bar's position in milliseconds.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    if (MainActivity.zalrirexPlayer.currentSong == null && MainActivity.zalrirexPlayer.currentRecording == null) {
                        return;
                    }
                    if (MainActivity.zalrirexPlayer.recording == true) {
                        Utils.displayMessage(RecordActivity.this, R.string.msg_error_cannot_using_seekbar);
                    } else {

                        if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null) {
                            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(seekBar.getProgress());
                        }
                    }
                } catch (IllegalStateException ex) {
                    Utils.handleException(ex);
                }
            }
        });

        seekBar0.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            // The SOLO bar never seeks; releasing it during a recording only shows the warning.
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                try {
                    if (MainActivity.zalrirexPlayer.currentSong == null && MainActivity.zalrirexPlayer.currentRecording == null) {
                        return;
                    }
                    if (MainActivity.zalrirexPlayer.recording == true) {
                        Utils.displayMessage(RecordActivity.this, R.string.msg_error_cannot_using_seekbar);
                    }
                } catch (IllegalStateException ex) {
                    Utils.handleException(ex);
                }
            }
        });

        // A null lyrics list is left alone; a list with 0 or 1 entries triggers a fetch of the
        // full song, whose lyrics getSongSuccess then installs.
        if (MainActivity.zalrirexPlayer.currentSong.lyrics != null && MainActivity.zalrirexPlayer.currentSong.lyrics.size()<2){
            recordPresenter.getSong(this, MainActivity.zalrirexPlayer.currentSong._id);
        }

    }

    /**
     * Replaces the current song's lyrics with those from the fetched song; a missing song in the
     * response is only logged.
     */
    @Override
    public void getSongSuccess(GetSongResponse getSongResponse) {
        try {
            MainActivity.zalrirexPlayer.currentSong.lyrics = getSongResponse.song.lyrics;
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void getSongFailed() {

    }

    @Override
    public void getLyricSuccess(GetLyricResponse getLyricResponse, Song song) {

    }

    @Override
    public void getLyricFailed() {

    }

    /**
     * Stores BPM and key on the recording's song and passes the song to updateStatus; any failure,
     * such as a null recording, is ignored.
     */
    @Override
    public void getBpmAndKeySuccess(GetBpmAndKeySongResponse bpmAndKeySongResponse) {
        try {
            MainActivity.zalrirexPlayer.currentRecording.song.bpm = bpmAndKeySongResponse.bpm;
            MainActivity.zalrirexPlayer.currentRecording.song.key = bpmAndKeySongResponse.key;
            MainActivity.zalrirexPlayer.updateStatus(MainActivity.zalrirexPlayer.currentRecording.song, true);
        } catch (Exception ex){

        }
    }

    @Override
    public void getBpmAndKeyFailed() {

    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * Camera sessions are locked to portrait, so only audio sessions react here. DUET re-centres
     * its video, and the avatar row is hidden in landscape and shown in portrait for the two duet
     * modes; SOLO in portrait is left as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        try {
            if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording) == false) {
                if (typePerformance.equals("DUET")) {
                    setlayoutVideoBeatForDuet();
                }
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape
                    rlImageDuet.setVisibility(View.GONE);
                } else if (typePerformance.equals("ASK4DUET") || typePerformance.equals("DUET")) {
                    // In portrait
                    rlImageDuet.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
        }

    }

    /**
     * Both the ear-back row and its icon open or close the ear-back panel.
     */
    @OnClick({R.id.btnEarBack, R.id.imgEarBack})
    void btnEarBack() {
        showEarback();

    }


    @OnClick(R.id.lnEarBack)
    void lnEarBack() {
        lnEarBack.setVisibility(View.GONE);
    }

    /**
     * Only one settings panel is shown at a time, so opening ear-back hides the echo and mic
     * panel. The switch listener is set again on every call, replacing the previous one; it
     * switches monitoring on the new recorder and stores the choice that initActivity reads next
     * time.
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
     * Toggles the echo and mic panel, hiding ear-back when it opens. Each call resets the sliders
     * to echo 60 of 100 and mic 100 of 100 and installs listeners that send every change to the
     * new recorder and echo the value in the labels.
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

    @OnClick(R.id.btnEchoRecord)
    void btnEchoRecord() {
        showEcho();
    }

    @OnClick(R.id.imgEchoRecord)
    void imgEchoRecord() {
        showEcho();
    }

    /**
     * Bound to two view ids given as raw integers; both lead to the same handling as the system
     * back key.
     */
    @OnClick({2131296474, 2131297451})
    void lnBack() {
        clickButtonBackToolbar();
    }

    @OnClick(R.id.btnPlay)
    void btnPlay() {
        clickPlay();
    }

    @OnClick(R.id.imageButton1)
    void imageButton1() {
        clickPlay();
    }

    @OnClick(R.id.imageButton2)
    void imageButton2() {
        clickPlay();
    }

    /**
     * The option panel opens only while a take is really running: recording is set, and the old
     * recorder for the mode is playing or the new recorder reports it has recorded. Otherwise taps
     * on the play controls do nothing.
     */
    void clickPlay() {
        try {
            if (typePerformance.equals("ASK4DUET") || typePerformance.equals("SOLO")) {
                if (Utils.isNewRecorder() == false) {
                    if (MainActivity.zalrirexPlayer.recording == true && MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.isPlaying()) {
                        showOption();
                    }
                } else if (MainActivity.zalrirexPlayer.recording == true && MainActivity.zalrirexPlayer.zalrirexRecorderNew.isRecorded()) {
                    showOption();
                }
            }
            if (typePerformance.equals("DUET")) {
                if (Utils.isNewRecorder() == false) {
                    if (MainActivity.zalrirexPlayer.recording == true && MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.isPlaying()) {
                        showOption();
                    }
                } else if (MainActivity.zalrirexPlayer.recording == true && MainActivity.zalrirexPlayer.zalrirexRecorderNew.isRecorded()) {
                    showOption();
                }
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @OnClick({2131297185, 2131296964})
    void lnExit() {
        isShowOption = false;
        hideOption();
    }

    /**
     * Slides the panel below the visible area. With on-screen navigation keys the system
     * navigation_bar_height dimension is added; it stays 0 when the identifier is not found, so
     * the panel ends fully off-screen.
     */
    private void hideOption() {
        if (Utils.hasSoftKeys(this)) {
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int heightNavigation = 0;
            if (resourceId > 0) {
                heightNavigation = getResources().getDimensionPixelSize(resourceId);
            }
            lnOption.animate()
                    .setDuration(500)
                    .x(0)
                    .y(Utils.getSize(this).y + heightNavigation)
                    .start();
        } else {
            lnOption.animate()
                    .setDuration(500)
                    .x(0)
                    .y(Utils.getSize(this).y)
                    .start();
        }
    }

    @OnClick({2131297162, 2131296947, 2131298180})
    void tvContinueRecord() {
        isShowOption = false;
        hideOption();
    }

    /**
     * Flags are set first, so the pause, stop and completion callbacks caused by stopping are not
     * treated as errors or as the end of a take. Then recorders stop, the camera is released,
     * files are deleted, music stops and the counters reset, the camera is rebuilt, and the mode's
     * playback starts again. In DUET the recording's sex is flipped ("f" becomes "m", anything
     * else "f"), and its id and song are restored before playSongDuet.
     */
    @OnClick({2131297266, 2131297009, 2131298298})
    void tvRestartRecord() {
        try {
            isPlayYoutube = false;
            rlImageDuet.setVisibility(View.GONE);
            isShowOptionClickSave = true;
            isShowOptionClickRestart = true;
            MainActivity.zalrirexPlayer.recording = false;
            if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
                MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.stop();
            }

            if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube != null) {
                MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.stop();
            }
            if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                releaseCamera();
            }
            if (MainActivity.zalrirexPlayer.zalrirexRecorderNew != null) {
                MainActivity.zalrirexPlayer.zalrirexRecorderNew.stopRecord();
            }

            removeFileWhenRecorder();
            MainActivity.zalrirexPlayer.currentRecording.vocalUrl = null;

            MainActivity.zalrirexPlayer.stopMusic();
            count = 3;
            firstCurrentTimeYoutube = 0;
            isValueStart = 0;
            po = 0;
            if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                addCamera();
            }
            if ("DUET".equals(typePerformance)) {
                rlImageDuet.setVisibility(View.VISIBLE);
                if (MainActivity.zalrirexPlayer.currentRecording.sex != null) {
                    if (MainActivity.zalrirexPlayer.currentRecording.sex.compareTo("f") == 0) {
                        MainActivity.zalrirexPlayer.currentRecording.sex = "m";
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.sex = "f";
                    }
                }

                MainActivity.zalrirexPlayer.currentRecording.recordingId = MainActivity.zalrirexPlayer.currentRecording.originalRecording;
                MainActivity.zalrirexPlayer.currentRecording.song = MainActivity.zalrirexPlayer.currentSong;
                MainActivity.zalrirexPlayer.playSongDuet(MainActivity.zalrirexPlayer.currentRecording, MainActivity.zalrirexPlayer.currentRecording.typeRecoring);

            }
            if ("ASK4DUET".compareTo(typePerformance) == 0) {
                rlImageDuet.setVisibility(View.VISIBLE);
                MainActivity.zalrirexPlayer.playSongAskDuet(MainActivity.zalrirexPlayer.currentSong, MainActivity.zalrirexPlayer.currentRecording.typeRecoring);
            }
            if ("SOLO".compareTo(typePerformance) == 0) {
                MainActivity.zalrirexPlayer.playSong(MainActivity.zalrirexPlayer.currentSong, typeRecording);
            }


        } catch (Exception ex) {
            Utils.handleException(ex);
        }

        isShowOption = false;
        hideOption();
    }

    /**
     * A take can be saved only after more than 60,000 ms of playback, so 59,999 ms is refused with
     * a message. The position comes from the beat player or old beat recorder in DUET, and
     * otherwise from whichever video player is active. If the native player was never created, the
     * session exits instead. The ear-back flag stops the save's own pause from being handled as an
     * error.
     */
    @OnClick({2131297279, 2131297012, 2131298316})
    void tvSaveRecord() {
        isHeaphoneUnplugYoutubeError = true;
        if (typePerformance.equals("DUET")) {
            if (Utils.isNewRecorder() == false) {
                if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.getCurrentPosition() > 60000) {
                    save();
                } else {
                    Utils.displayMessage(this, getString(R.string.msg_info_save_recording_60s));
                }
            } else {
                if (playBeatDuetPlayer.getCurrentPosition() > 60000) {
                    save();
                } else {
                    Utils.displayMessage(this, getString(R.string.msg_info_save_recording_60s));
                }
            }

        } else {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError()) {//youtube error
                int currentPositionMp4 = MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4();
                if (currentPositionMp4 > 60000) {//check time > 60s
                    if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null) {
                        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.stopMp4();
                        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(null);
                    }
                    save();
                } else {
                    Utils.displayMessage(this, getString(R.string.msg_info_save_recording_60s));
                }
            } else {
                if (MainActivity.zalrirexPlayer.youtubePlayer == null) {
                    Utils.displayMessage(this, R.string.msg_error_youtube_loading);
                    exitRecord();
                    return;
                }
                if (MainActivity.zalrirexPlayer.youtubePlayer.getCurrentTimeMillis() > 60000) {
                    save();
                } else {
                    Utils.displayMessage(this, getString(R.string.msg_info_save_recording_60s));
                }
            }


        }
        isShowOption = false;
        hideOption();
    }

    @OnClick({2131297152, 2131296942, 2131298168})
    void tvCloseRecord() {
        exitRecord();

    }

    /**
     * Order matters: the flag keeps onCompleteRecord from calling stopMusic, the recorders stop
     * before the camera is released, and only then is the recording handed to
     * stopAndSaveRecording.
     */
    private void save() {
        isShowOptionClickSave = true;
        saveAudio();
        saveVideo();
        MainActivity.zalrirexPlayer.stopAndSaveRecording();
    }

    /**
     * Tears the session down and throws the take away: stop and detach the MP4 player, set the
     * exit flags, stop the recorders, release the camera, delete files, clear the shared recording
     * state and stop the sync runnable. The activity finishes even if any of these steps throws.
     */
    private void exitRecord() {
        try {
            if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null) {
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.stopMp4();
                MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(null);
            }
            isShowOptionClickSave = true;
            isShowOptionClickExit = true;
            saveAudio();
            releaseCamera();
            removeFileWhenRecorder();
            MainActivity.zalrirexPlayer.recording = false;
            MainActivity.zalrirexPlayer.currentRecording = null;
            MainActivity.zalrirexPlayer.youtubePlayer = null;
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            finish();
        } catch (Exception ex) {
            finish();
        }
    }

    /**
     * Opening hides the ear-back and echo panels and slides the option panel up until its bottom
     * meets the screen bottom: a 1920 px screen and a 400 px panel give y = 1520. Calling it while
     * the panel is open closes it instead.
     */
    private void showOption() {
        if (isShowOption == true) {
            isShowOption = false;
            hideOption();
        } else {
            isShowOption = true;
            lnEarBack.setVisibility(View.GONE);
            rlEchoAndMic.setVisibility(View.GONE);
            lnOption.setVisibility(View.VISIBLE);

            lnOption.animate()
                    .setDuration(500)
                    .x(0)
                    .y(Utils.getSize(this).y - lnOption.getHeight())
                    .start();
        }
    }

    /**
     * Detaches this activity from every shared recorder and player first, so their later callbacks
     * do not reach a destroyed activity, and then runs the same back handling as the toolbar.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube != null) {
            MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.setUpdateSeekbarListener(null);
        }
        if (MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat != null) {
            MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.setUpdateSeekbarListener(null);
        }
        if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null) {
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(null);
        }
        if (playBeatDuetPlayer != null) {
            playBeatDuetPlayer.setCustomObjectListener(null);
        }
        onBack();
    }

    @Override
    public void onBackPressed() {
        clickButtonBackToolbar();
    }

    /**
     * The MP4 player is stopped here only while YouTube is not marked failing. While a take is
     * running for the current mode, the option panel opens instead of leaving; in every other
     * case, including unknown modes, removeListener finishes the activity.
     */
    void onBack() {
        if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null && SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError() == false) {
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.stopMp4();
            MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.setCustomObjectListener(null);
        }

        if (typePerformance.equals("ASK4DUET") || typePerformance.equals("SOLO")) {
            if (Utils.isNewRecorder() == false) {
                if (MainActivity.zalrirexPlayer.recording == true && MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube != null && MainActivity.zalrirexPlayer.zalrirexRecorderOldWithYoutube.isPlaying()) {
                    showOption();
                } else {
                    removeListener();
                }
            } else {
                if (MainActivity.zalrirexPlayer.recording == true && MainActivity.zalrirexPlayer.zalrirexRecorderNew != null && MainActivity.zalrirexPlayer.zalrirexRecorderNew.isRecorded()) {
                    showOption();
                } else {
                    removeListener();
                }
            }
        } else if (typePerformance.equals("DUET")) {
            if (Utils.isNewRecorder() == false) {
                if (MainActivity.zalrirexPlayer.recording == true && MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat != null && MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat.isPlaying()) {
                    showOption();
                } else {
                    removeListener();
                }
            } else {
                if (MainActivity.zalrirexPlayer.recording == true && MainActivity.zalrirexPlayer.zalrirexRecorderNew != null && MainActivity.zalrirexPlayer.zalrirexRecorderNew.isRecorded()) {
                    showOption();
                } else {
                    removeListener();
                }
            }
        } else {
            removeListener();
        }

    }

    /**
     * Clears the shared native player reference and cancels both runnables before finishing, so no
     * polling runs against a closing activity.
     */
    private void removeListener() {
        MainActivity.zalrirexPlayer.youtubePlayer = null;
        sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
        syncStartRecordNewHandler.removeCallbacks(syncStartRecordNewRunnable);
        Utils.printStacktrace("finish");
        finish();
    }

    /**
     * Position updates from the beat player or old recorders, with duration first and position
     * second. The duet modes use the same segment lookup as sync2PlayerRunnable, but with the
     * activity's cache. After updating the labels and bars, the muted video is kept near position
     * minus lyricDelay. For example, position 30,000 and lyricDelay 500 give a target of 29,500; a
     * video at 28,000 is 1,500 ms off, more than 1,000, so it seeks to 29,500. The long casts keep
     * the subtraction from overflowing int.
     */
    @Override
    public void videoPositonOnline(int duration, int position) {
        int seconds = position / 1000;
        if (typePerformance.equals("ASK4DUET") || typePerformance.equals("DUET")) {
            if (seconds < isValueStart) { //sung lại bài
                setAvaUser(po);
            } else {

                if (MainActivity.zalrirexPlayer.lyric != null) {
                    int i = 0;
                    for (i = 0; i < MainActivity.zalrirexPlayer.lyric.size(); i++) {
                        if (i < MainActivity.zalrirexPlayer.lyric.size() - 1) {
                            if (seconds < MainActivity.zalrirexPlayer.lyric.get(i + 1).start) {
                                isValueStart = MainActivity.zalrirexPlayer.lyric.get(i + 1).start;
                                po = i;
                                setAvaUser(i);
                                break;
                            }
                        } else {
                            isValueStart = duration;
                            po = i;
                            setAvaUser(i);
                        }
                    }
                }
            }

        }
        String timeDurration = Utils.convertMilisecond2String(duration);
        String timeCurrent = Utils.convertMilisecond2String(position);
        currentPosition.setText(timeCurrent);
        tvDuration.setText(timeDurration);
        seekBar1.setProgress(position);
        seekBar1.setMax(duration);
        seekBar0.setProgress(position);
        seekBar0.setMax(duration);
        try {
            if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null) {
                if (Math.abs((long) position - (long) MainActivity.zalrirexPlayer.currentRecording.lyricDelay - MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.getCurrentPositionMp4()) > 1000) {
                    MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4((int) ((long) position - (long) MainActivity.zalrirexPlayer.currentRecording.lyricDelay));
                }
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
        }


    }

    /**
     * The beat track finished, so the beat player is stopped before the shared player ends the
     * music.
     */
    @Override
    public void onCompleteOnline() {
        if (playBeatDuetPlayer != null) {
            playBeatDuetPlayer.stop();
        }
        MainActivity.zalrirexPlayer.stopMusic();
    }

    @Override
    public void onErrorOnline() {

    }

    /**
     * Forwards updates for DUET, or whenever the MP4 path is active. The two checks are
     * independent, so a DUET session with the flag set runs videoPositonOnline twice per update.
     * Note the swap of argument order on the way.
     */
    @Override
    public void onUpdatePosition(int position, int duration) {
        if (typePerformance.equals("DUET")) {
            videoPositonOnline(duration, position);
        }
        if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsYoutubeError() == true) {//youtube error
            videoPositonOnline(duration, position);
        }
    }

    /**
     * When the beat starts, the muted video is rewound to 0 to line up with it, and the latency
     * measurement starts polling.
     */
    @Override
    public void onStartOnline() {
        MainActivity.zalrirexPlayer.playYoutubeDuetPlayer.seekToMp4(0);
        syncStartRecordNewHandler.postDelayed(syncStartRecordNewRunnable, 10);
    }

    /**
     * Camera recording must start from the UI thread, so the request is posted there.
     */
    @Override
    public void onPlayRecord() {
        runOnUiThread(new Runnable() {
            public void run() {
                startRecordVideo();
            }
        });
    }

    /**
     * A recording that completes on its own ends the music. When save, exit or restart caused the
     * completion, the flag is only consumed, so the next natural completion stops music again.
     */
    @Override
    public void onCompleteRecord() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShowOptionClickSave == false) {
                    MainActivity.zalrirexPlayer.stopMusic();
                } else {
                    isShowOptionClickSave = false;
                }
            }
        });

    }

    /**
     * The message is posted to the UI thread, but finish is called at once on the calling thread
     * without waiting for it.
     */
    @Override
    public void onErrorRecord(String errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.displayMessage(RecordActivity.this, errorCode);
            }
        });
        Utils.printStacktrace("finish");
        finish();
    }

    @Override
    public void updateRealVolume(float value) {

    }

    public void updateLyricUI() {

    }

    @Override
    public void updateSizeVideo(int w, int h) {

    }

    @Override
    public void onStopRecord() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void finishRecord() {

    }
}
