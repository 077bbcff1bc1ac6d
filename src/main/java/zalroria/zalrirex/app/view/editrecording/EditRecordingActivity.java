package zalroria.zalrirex.app.view.editrecording;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.codec.AacEncoder;
import co.zalrirex.stream.GsonUtils;
import co.zalrirex.stream.StreamPlayer;
import co.zalrirex.stream.StreamResponse;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.coremedia.iso.boxes.Container;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.google.android.exoplayerofikara.ui.PlaybackControlView;
import com.google.android.exoplayerofikara.ui.SimpleExoPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.yokara.v2.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.service.MixClientService;
import zalroria.zalrirex.app.view.service.UpdateAudioService;
import zalroria.zalrirex.app.view.service.UpdateVideoService;
import zalroria.zalrirex.common.EditAudioVideoPlayer;
import zalroria.zalrirex.common.MultiAudioPlayer;
import zalroria.zalrirex.common.OnlineListener;
import zalroria.zalrirex.common.ProgressRequestBody;
import zalroria.zalrirex.common.RealVolumeView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.common.WavFile;
import zalroria.zalrirex.common.WavFileException;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.request.YoutubePatternRequest;
import zalroria.zalrirex.data.session.response.GetBpmAndKeySongResponse;
import zalroria.zalrirex.data.session.response.GetFinalResponse;
import zalroria.zalrirex.data.session.response.NewEffect;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.UploadDownloadRecordingItem;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * Acts as the presenter's view (EditRecordingView), as the upload progress callback for the vocal
 * upload, and as the OnlineListener through which the players report position, start and
 * completion.
 */
public class EditRecordingActivity extends HasFragmentInjectorActivity implements PlaybackControlView.VisibilityListener, ProgressRequestBody.UploadCallbacks, OnlineListener,EditRecordingView {

    @BindView(R.id.beatVolume)
    RelativeLayout beatVolume;
    @BindView(R.id.boleroEffect)
    LinearLayout boleroEffect;
    @BindView(R.id.btnPlayEdit)
    ImageButton btnPlayEdit;
    @BindView(R.id.currentPositionEdit)
    TextView currentPositionEdit;
    @BindView(R.id.delaydes)
    TextView delaydes;
    @BindView(R.id.durationEdit)
    TextView durationEdit;
    /**
     * Plays the background mp4 next to the edited audio. It is muted when it starts and is
     * re-sought whenever it drifts too far from the audio position.
     */
    public EditAudioVideoPlayer editAudioVideoPlayer;
    @Inject
    EditRecordingPresenter editRecordingPresenter;
    @BindView(R.id.frameYoutube)
    RelativeLayout frameYoutube;
    @BindView(R.id.hsrEffectAutotune)
    HorizontalScrollView hsrEffectAutotune;
    @BindView(R.id.hsrEffectDenoise)
    HorizontalScrollView hsrEffectDenoise;
    @BindView(R.id.hsrEffectNormal)
    HorizontalScrollView hsrEffectNormal;
    @BindView(R.id.hsrVoiceChange)
    HorizontalScrollView hsrVoiceChange;
    @BindView(R.id.imgRealVolume)
    ImageView imgRealVolume;
    @BindView(R.id.img_boleroEffect)
    ImageView img_boleroEffect;
    @BindView(R.id.img_karaokeEffect)
    ImageView img_karaokeEffect;
    @BindView(R.id.img_liveEffect)
    ImageView img_liveEffect;
    @BindView(R.id.img_remixEffect)
    ImageView img_remixEffect;
    @BindView(R.id.img_studioEffect)
    ImageView img_studioEffect;
    @BindView(R.id.img_superbassEffect)
    ImageView img_superbassEffect;
    /**
     * Together with timeFirstLoadSlow, times how long the package being played has been not ready;
     * the camera branch of the sync loop restarts the stream after 3000 ms of such a stall.
     */
    boolean isFirstTimeLoadSlow;
    /**
     * Set from VIP status by streamMode() and cleared when stream creation or the vocal upload
     * fails, which falls back to local playback. Autotune, denoise and voice-changer edits only
     * change newEffects while it is true, and updateStream does nothing while it is false.
     */
    boolean isStreamMode;
    @BindView(R.id.karaokeEffect)
    LinearLayout karaokeEffect;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    @BindView(R.id.line100Beat)
    View line100Beat;
    @BindView(R.id.line100Vocal)
    View line100Vocal;
    @BindView(R.id.liveEffect)
    LinearLayout liveEffect;
    @BindView(R.id.lnPlayEdit)
    LinearLayout lnPlayEdit;
    /**
     * Copied from MainActivity.bestServerDomain each time modeStream starts a stream, then passed
     * to setStreamListener.
     */
    public String localServerDomain;
    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;
    /**
     * True while a background conversion (the video mux or the WAV to m4a encode) runs. While
     * true, back shows an information dialog instead of leaving and processButton returns at once.
     */
    private boolean isMixFile = false;
    public float intensity = 0.0f;
    /**
     * Local beat and vocal player for audio recordings outside stream mode; stopMusic stops it and
     * sets it to null.
     */
    public MultiAudioPlayer multiAudioPlayer;
    @BindView(R.id.myVideo)
    SimpleExoPlayerView myVideo;
    @BindView(R.id.pbRealVolume)
    RealVolumeView pbRealVolume;
    @BindView(R.id.processButton)
    Button processButton;
    @BindView(R.id.progressBarFirst)
    ProgressBar progressBarFirst;
    @BindView(R.id.remixEffect)
    LinearLayout remixEffect;
    @BindView(R.id.rlAddEffect)
    RelativeLayout rlAddEffect;
    @BindView(R.id.rlEffect)
    RelativeLayout rlEffect;
    @BindView(R.id.rlLineBoleroEffect)
    RelativeLayout rlLineBoleroEffect;
    @BindView(R.id.rlLineKaraokeEffect)
    RelativeLayout rlLineKaraokeEffect;
    @BindView(R.id.rlLineLiveEffect)
    RelativeLayout rlLineLiveEffect;
    @BindView(R.id.rlLineRemixEffect)
    RelativeLayout rlLineRemixEffect;
    @BindView(R.id.rlLineStudioEffect)
    RelativeLayout rlLineStudioEffect;
    @BindView(R.id.rlLineSuperbassEffect)
    RelativeLayout rlLineSuperbassEffect;
    @BindView(R.id.rlPlayerDetail)
    RelativeLayout rlPlayerDetail;
    @BindView(R.id.rlShowDoneVip)
    RelativeLayout rlShowDoneVip;
    @BindView(R.id.seekBarBeatVolume)
    DiscreteSeekBar seekBarBeatVolume;
    @BindView(R.id.seekBarEdit)
    DiscreteSeekBar seekBarEdit;
    @BindView(R.id.seekBarVocalVolume)
    DiscreteSeekBar seekBarVocalVolume;
    @BindView(R.id.statusConvert)
    TextView statusConvert;
    @BindView(R.id.studioEffect)
    LinearLayout studioEffect;
    @BindView(R.id.superbassEffect)
    LinearLayout superbassEffect;
    @BindView(R.id.svVolume)
    ScrollView svVolume;
    @BindView(R.id.tabEffect)
    TabLayout tabEffect;
    @BindView(R.id.tick_autoTuneHigh)
    ImageView tick_autoTuneHigh;
    @BindView(R.id.tick_autoTuneLow)
    ImageView tick_autoTuneLow;
    @BindView(R.id.tick_autoTuneMid)
    ImageView tick_autoTuneMid;
    @BindView(R.id.tick_autoTuneNone)
    ImageView tick_autoTuneNone;
    @BindView(R.id.tick_autoTuneVeryHigh)
    ImageView tick_autoTuneVeryHigh;
    @BindView(R.id.tick_baby)
    ImageView tick_baby;
    @BindView(R.id.tick_boleroEffect)
    ImageView tick_boleroEffect;
    @BindView(R.id.tick_denoiseHigh)
    ImageView tick_denoiseHigh;
    @BindView(R.id.tick_denoiseLow)
    ImageView tick_denoiseLow;
    @BindView(R.id.tick_denoiseMid)
    ImageView tick_denoiseMid;
    @BindView(R.id.tick_denoiseNone)
    ImageView tick_denoiseNone;
    @BindView(R.id.tick_female2Male)
    ImageView tick_female2Male;
    @BindView(R.id.tick_karaokeEffect)
    ImageView tick_karaokeEffect;
    @BindView(R.id.tick_liveEffect)
    ImageView tick_liveEffect;
    @BindView(R.id.tick_male2Female)
    ImageView tick_male2Female;
    @BindView(R.id.tick_oldPerson)
    ImageView tick_oldPerson;
    @BindView(R.id.tick_remixEffect)
    ImageView tick_remixEffect;
    @BindView(R.id.tick_studioEffect)
    ImageView tick_studioEffect;
    @BindView(R.id.tick_superbassEffect)
    ImageView tick_superbassEffect;
    @BindView(R.id.tick_voiceChangeNone)
    ImageView tick_voiceChangeNone;
    @BindView(R.id.main_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.txtBeatVolume)
    TextView txtBeatVolume;
    @BindView(R.id.txtVocalVolume)
    TextView txtVocalVolume;
    @BindView(R.id.vip_boleroEffect)
    ImageView vip_boleroEffect;
    @BindView(R.id.vip_liveEffect)
    ImageView vip_liveEffect;
    @BindView(R.id.vip_remixEffect)
    ImageView vip_remixEffect;
    @BindView(R.id.vip_studioEffect)
    ImageView vip_studioEffect;
    @BindView(R.id.vip_superbassEffect)
    ImageView vip_superbassEffect;
    /**
     * One slot per configured YouTube pattern request, filled with the placeholder "A" + i and
     * then overwritten by index as each response arrives.
     */
    ArrayList<String> contents = new ArrayList<>();
    /**
     * Peak meter percentage since either volume slider last moved; both sliders reset it to 0, so
     * the meter colour reflects levels after the latest change.
     */
    float maxVolume = 0.0f;
    /**
     * miliBuffer and packageBuffer hold the buffered position last reported by
     * onUpdateBufferSeekbar, in milliseconds and in stream frames; they stay 0 until the first
     * report, which keeps the pause checks inactive.
     */
    long miliBuffer = 0;
    long packageBuffer = 0;
    /**
     * The buffered position at which the stream was paused; the sync loop resumes once playback
     * comes close to it, then resets it to 0.
     */
    long lastPackageBuffer = 0;
    long lastMiliBuffer = 0;
    /**
     * Each *Old field keeps the last preset of that style removed from newEffects. Choosing the
     * style again puts that object back instead of defaults, so detail settings survive switching
     * between presets.
     */
    public NewEffect karaokeOld;
    /**
     * KARAOKE to DELAY are the codes passed to showEffectDetail, whose switch uses them to pick
     * the detail fragment placed into rlAddEffect.
     */
    public final int KARAOKE = 1;
    public NewEffect studioOld;
    public final int STUDIO = 2;
    public NewEffect liveOld;
    public final int LIVE = 3;
    public NewEffect superbassOld;
    public final int SUPERBASS = 4;
    public NewEffect boleroOld;
    public final int BOLERO = 5;
    public NewEffect remixOld;
    public final int REMIX = 6;
    public final int AUTOTUNE = 7;
    public final int DELAY = 8;
    /**
     * Time of the last streamPlayer.doNothing call; the sync loop issues another when more than
     * 60000 ms have passed.
     */
    long lastDoNothing = 0;
    /**
     * True while the stream is paused because its buffer ran too far ahead of playback; cleared
     * when the loop resumes it or when the user seeks in stream mode.
     */
    boolean isWrite10s = false;
    /**
     * Either "BUFFERING" or "PLAYING"; only the camera branch of the sync loop reads and changes
     * it.
     */
    String statusPlayer = "BUFFERING";
    /**
     * Start of the current stall, set on the first tick that finds the playing package not ready.
     */
    long timeFirstLoadSlow = 0;
    private Handler syncRealVolumeHandler = new Handler();
    /**
     * Polls the camera player's level every 100 ms for camera recordings; for other recordings it
     * does not repost, so after modeStream posts it, it runs once and stops.
     */
    private Runnable syncRealVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            if(Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                updateRealVolume(MainActivity.zalrirexPlayer.cameraPlayer.getRealVolume());
                syncRealVolumeHandler.postDelayed(this, 100);
            }else{
                sync2PlayerHandler.removeCallbacks(this);
            }
        }
    };
    /**
     * Drives sync2PlayerRunnable, which onStatus first posts 500 ms after READY and which then
     * reposts itself every 500 ms.
     */
    final Handler sync2PlayerHandler = new Handler();
    Runnable sync2PlayerRunnable = new Runnable() {
        public void run() {
            // lastDoNothing is set when READY arrives, so the first doNothing call comes about 60
            // s into playback and then roughly once a minute.
            if (new Date().getTime() - lastDoNothing > 60000) {
                System.out.println("Response onDoNothing = ");
                lastDoNothing = new Date().getTime();
                MainActivity.zalrirexPlayer.streamPlayer.doNothing();
            }
            // Camera recordings play the rendered PCM through cameraPlayer, whose PCM byte
            // position divided by 4096 gives the package index; audio recordings use the stream
            // player's own frame position instead.
            if(Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                // A missing camera player ends the loop here without reposting.
                if (MainActivity.zalrirexPlayer.cameraPlayer == null) {
                    System.out.println("Response removeCallbacks = ");
                    sync2PlayerHandler.removeCallbacks(this);
                    return;
                }
                // Keep buffering until the package 215 ahead of the playback position is ready
                if (statusPlayer.compareTo("BUFFERING") == 0) {
                    // A package counts as ready when its status entry equals the stream's current
                    // hash code. With a PCM position of 409600 bytes the playing package is 100,
                    // so playback waits for entry 315; when package + 215 lies past the end of the
                    // table the wait is skipped. Each wait shows the spinner and checks again 500
                    // ms later.
                    if (MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096 + 215 < MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList().length
                            && MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList()[MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096 + 215] != MainActivity.zalrirexPlayer.streamPlayer.getHashCode()) {
                        progressBarFirst.setVisibility(View.VISIBLE);
                        sync2PlayerHandler.postDelayed(this, 500);
                        return;
                    }
                    // Reached only when the look-ahead package is ready or beyond the table.
                    statusPlayer = "PLAYING";
                }
                // In PLAYING state each tick hides the spinner and refreshes the level meter
                // before checking the package being played.
                if (statusPlayer.compareTo("PLAYING") == 0) {
                    progressBarFirst.setVisibility(View.GONE);
                    updateRealVolume(MainActivity.zalrirexPlayer.cameraPlayer.getRealVolume());
                    // This check concerns the package being played right now rather than the
                    // look-ahead one; a status entry different from the hash code means the audio
                    // at the playback position has not arrived.
                    if (MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096 < MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList().length
                            && MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList()[MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096] != MainActivity.zalrirexPlayer.streamPlayer.getHashCode()) {
                        // Only the first tick of a stall records its start, so the 3000 ms below
                        // are measured from when the stall began.
                        if (!isFirstTimeLoadSlow) {
                            isFirstTimeLoadSlow = true;
                            timeFirstLoadSlow = new Date().getTime();
                        }
                        // A stall lasting more than 3000 ms returns to BUFFERING and asks the
                        // stream to restart at the playing package with the current effects, after
                        // which the look-ahead wait above applies again.
                        if (new Date().getTime() - timeFirstLoadSlow > 3000) {
                            statusPlayer = "BUFFERING";
                            if (MainActivity.zalrirexPlayer.streamPlayer != null) {
                                MainActivity.zalrirexPlayer.streamPlayer.changeStream(MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096, true, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                            }
                        }
                    } else {
                        // Any tick that finds the current package ready ends the stall, so only an
                        // unbroken stall of more than 3000 ms triggers a restart.
                        isFirstTimeLoadSlow = false;
                    }
                }
                // In the camera branch the seek bar and labels work in milliseconds, which matches
                // the millisecond handling in the seek listener's camera path.
                String durationString = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.cameraPlayer.getDuration());
                String currentPositionString = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition());
                durationEdit.setText(durationString);
                currentPositionEdit.setText(currentPositionString);
                seekBarEdit.setProgress(MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition());
                seekBarEdit.setMax(MainActivity.zalrirexPlayer.cameraPlayer.getDuration());

                // When the buffered point is more than 10000 ms from playback the stream is paused
                // and that point remembered. Example: buffered to 40000 ms while playing at 29000
                // ms gives 11000, so it pauses with lastMiliBuffer = 40000.
                if (miliBuffer != 0 && Math.abs(miliBuffer - MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition()) > 10000 && !isWrite10s) {
                    MainActivity.zalrirexPlayer.streamPlayer.pauseStream();
                    lastMiliBuffer = miliBuffer;
                    isWrite10s = true;
                } else if (lastMiliBuffer != 0 && Math.abs(lastMiliBuffer - MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition()) < 5000 && isWrite10s) {
                    MainActivity.zalrirexPlayer.streamPlayer.changeStream(-1, false, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                    isWrite10s = false;
                    lastMiliBuffer = 0;
                }
            }else{
                // A missing stream player ends the loop here without reposting.
                if(MainActivity.zalrirexPlayer.streamPlayer == null){
                    System.out.println("Response removeCallbacks = ");
                    sync2PlayerHandler.removeCallbacks(this);
                    return;
                }
                // In the audio branch the seek bar works in stream frames while the labels show
                // milliseconds; the seek listener passes the frame value straight to
                // streamPlayer.seekTo.
                String durationString = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.streamPlayer.getDuration());
                String currentPositionString = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.streamPlayer.getPosition());
                durationEdit.setText(durationString);
                currentPositionEdit.setText(currentPositionString);
                seekBarEdit.setProgress(MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame());
                seekBarEdit.setMax(MainActivity.zalrirexPlayer.streamPlayer.getDurationFrame());
                // Frames convert to milliseconds at 1024 samples per frame and 44100 samples per
                // second, so frame 431 is about 10000 ms; the background mp4 is re-sought only
                // when it drifts more than 2000 ms from the audio.
                if(editAudioVideoPlayer != null && Math.abs(MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame() * 1024 / 44100 * 1000 - editAudioVideoPlayer.getCurrentPositionMp4()) > 2000){
                    editAudioVideoPlayer.seekToMp4(MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame() * 1024 / 44100 * 1000);
                }
                // The frame version of the camera branch's check: by the formula used for
                // miliBuffer, 430 frames is 430 * 1024 * 1000 / 44100 = 9984 ms, matching the
                // 10000 ms threshold.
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
            // The loop keeps running until a player reference is null, which returns before this
            // line, or until stopMusic removes the callback.
            sync2PlayerHandler.postDelayed(this, 500);
        }
    };

    public EditRecordingActivity() {
    }

    /**
     * Runs the setup in order: presenter view, players, images, tabs, video controller, then
     * main-player context, marker lines, effect ticks and finally editSong.
     */
    @Override
    public void initActivity() {
        // editSong can call the presenter at once (an mp4 lookup for audio recordings), so the
        // view must be set first.
        editRecordingPresenter.setView(this);
        multiAudioPlayer = new MultiAudioPlayer(this);
        // Keeps the screen on while editing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must exist before editSong, which pauses it and may start mp4 playback on it.
        editAudioVideoPlayer = new EditAudioVideoPlayer(this);
        loadImageEffect();
        setupTabLayout();
        myVideo.setControllerVisibilityListener(this);
        myVideo.requestFocus();
        try {
            // Any exception from here through editSong is reported by Utils.handleException and
            // leaves the screen open in whatever state it reached.
            MainActivity.zalrirexPlayer.setContext2(this);
            setLine100ForBeatAndVocal();
            initEffect();
            // ORing 8 adds Paint.UNDERLINE_TEXT_FLAG, underlining the delay text that opens the
            // delay panel when tapped.
            delaydes.setPaintFlags(delaydes.getPaintFlags() | 8);
            editSong(MainActivity.zalrirexPlayer.currentRecording);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Places the two marker lines over the beat and vocal sliders at two thirds of sumGap, offset
     * by the label width plus dp_20; on the 0 to 150 sliders set up in prepareUISongAndVocal, two
     * thirds corresponds to the value 100.
     */
    private void setLine100ForBeatAndVocal() {
        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth gives the label's natural
        // width before layout has run.
        beatVolume.measure(0, 0);
        int conventDp = (int) getResources().getDimension(R.dimen.dp_40);
        int conventDp2 = (int) getResources().getDimension(R.dimen.dp_20);
        // Example: a 1080-pixel screen, a 200-pixel label, dp_40 = 120 and dp_20 = 60 give sumGap
        // 760, distance 253, ml 506 and a left margin of 260 + 506 = 766.
        int sumGap = Utils.getSize(this).x - beatVolume.getMeasuredWidth() - conventDp;
        int distance = sumGap / 3;
        int ml = distance * 2;
        int screenSize = beatVolume.getMeasuredWidth() + conventDp2;
        RelativeLayout.LayoutParams margin1 = (RelativeLayout.LayoutParams) line100Beat.getLayoutParams();
        margin1.setMargins(screenSize + ml, 0, 0, 0);
        line100Beat.setLayoutParams(margin1);
        margin1 = (RelativeLayout.LayoutParams) line100Vocal.getLayoutParams();
        margin1.setMargins(screenSize + ml, 0, 0, 0);
        line100Vocal.setLayoutParams(margin1);
    }

    /**
     * Restores only the tick marks of the voice-changer, autotune and denoise panels from the
     * saved effects; values other than the listed ones leave that panel's default tick. The preset
     * ticks are set later in updatePlayerView.
     */
    private void initEffect() {
        // Iterates the keys but matches on each effect's name field.
        for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
            NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
            if (newEffect != null && newEffect.name.compareTo("VOICECHANGER") == 0) {
                if (newEffect.parameters.get("TYPE").compareTo("BABY") == 0) {
                    babySelect();
                }
                if (newEffect.parameters.get("TYPE").compareTo("OLDPERSON") == 0) {
                    oldPersonSelect();
                }
                if (newEffect.parameters.get("TYPE").compareTo("MALE2FEMALE") == 0) {
                    male2FemaleSelect();
                }
                if (newEffect.parameters.get("TYPE").compareTo("FEMALE2MALE") == 0) {
                    female2MaleSelect();
                }
            }
            if (newEffect != null && newEffect.name.compareTo("AUTOTUNE") == 0) {
                if (newEffect.parameters.get("AUTOTUNELEVEL").compareTo("LOW") == 0) {
                    autotuneLowSelect();
                }
                if (newEffect.parameters.get("AUTOTUNELEVEL").compareTo("MID") == 0) {
                    autotuneMidSelect();
                }
                if (newEffect.parameters.get("AUTOTUNELEVEL").compareTo("HIGH") == 0) {
                    autotuneHighSelect();
                }
                if (newEffect.parameters.get("AUTOTUNELEVEL").compareTo("SUPERHIGH") == 0) {
                    autotuneVeryHighSelect();
                }
            }
            if (newEffect != null && newEffect.name.compareTo("DENOISE") == 0) {
                if (newEffect.parameters.get("DENOISELEVEL").compareTo("LOW") == 0) {
                    denoiseLowSelect();
                }
                if (newEffect.parameters.get("DENOISELEVEL").compareTo("MID") == 0) {
                    denoiseMidSelect();
                }
                if (newEffect.parameters.get("DENOISELEVEL").compareTo("HIGH") == 0) {
                    denoiseHighSelect();
                }
            }
        }
    }

    /**
     * Loads the six preset icons cropped to circles, with Glide's disk cache holding both source
     * and result, and hides the VIP badges for VIP users.
     */
    private void loadImageEffect() {
        try {
            // Starts the level meter empty, using the same second argument that updateRealVolume
            // passes.
            pbRealVolume.setProgress(0, 150);
            GlideApp.with(getApplicationContext()).load(R.drawable.karaoke).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_karaokeEffect);
            GlideApp.with(getApplicationContext()).load(R.drawable.edit_effect_studio).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_studioEffect);
            GlideApp.with(getApplicationContext()).load(R.drawable.live).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_liveEffect);
            GlideApp.with(getApplicationContext()).load(R.drawable.edit_effect_superbass).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_superbassEffect);
            GlideApp.with(getApplicationContext()).load(R.drawable.edit_effect_bolero).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_boleroEffect);
            GlideApp.with(getApplicationContext()).load(R.drawable.edit_effect_remix).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(img_remixEffect);
            // Badges stay visible for other users; the click handlers separately send non-VIP
            // users to the upgrade dialog.
            if (Utils.isVipUser()) {
                vip_boleroEffect.setVisibility(View.GONE);
                vip_remixEffect.setVisibility(View.GONE);
                vip_liveEffect.setVisibility(View.GONE);
                vip_studioEffect.setVisibility(View.GONE);
                vip_superbassEffect.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Adds five tabs in a fixed order: volume, presets, denoise, autotune, voice changer. The
     * switch in the listener below maps tab positions 0 to 4 to panels in that same order, so a
     * new tab must keep both in step.
     */
    private void setupTabLayout() {
        View customView = LayoutInflater.from(this).inflate(R.layout.custom_tab_edit_recording, null);
        ((TextView) customView.findViewById(R.id.tvTextTab)).setText(getResources().getString(R.string.edit_volume));
        ((ImageView) customView.findViewById(R.id.imgIconTab)).setImageResource(R.drawable.edit_volume_tabs);
        this.tabEffect.addTab(this.tabEffect.newTab().setCustomView(customView));
        customView = LayoutInflater.from(this).inflate(R.layout.custom_tab_edit_recording, null);
        ((TextView) customView.findViewById(R.id.tvTextTab)).setText(getResources().getString(R.string.edit_effect_normal_tab));
        ((ImageView) customView.findViewById(R.id.imgIconTab)).setImageResource(R.drawable.edit_effect_tabs);
        this.tabEffect.addTab(this.tabEffect.newTab().setCustomView(customView));
        customView = LayoutInflater.from(this).inflate(R.layout.custom_tab_edit_recording, null);
        TextView textDenoise = customView.findViewById(R.id.tvTextTab);
        ImageView iconDenoise = customView.findViewById(R.id.imgIconTab);
        ImageView vipDenoise = customView.findViewById(R.id.imgVipTab);
        // Denoise, autotune and voice changer show a VIP badge on their tabs for non-VIP users.
        if (!Utils.isVipUser()) {
            vipDenoise.setVisibility(View.VISIBLE);
        }
        textDenoise.setText(getResources().getString(R.string.edit_effect_denoise_tab));
        iconDenoise.setImageResource(R.drawable.edit_denoise_tabs);
        this.tabEffect.addTab(this.tabEffect.newTab().setCustomView(customView));
        customView = LayoutInflater.from(this).inflate(R.layout.custom_tab_edit_recording, null);
        TextView textAutotune = customView.findViewById(R.id.tvTextTab);
        ImageView iconAutotune = customView.findViewById(R.id.imgIconTab);
        ImageView vipAutotune = customView.findViewById(R.id.imgVipTab);
        if (!Utils.isVipUser()) {
            vipAutotune.setVisibility(View.VISIBLE);
        }
        textAutotune.setText(getResources().getString(R.string.edit_effect_autotune_tab_auto));
        iconAutotune.setImageResource(R.drawable.edit_autotune_tabs);
        this.tabEffect.addTab(this.tabEffect.newTab().setCustomView(customView));
        customView = LayoutInflater.from(this).inflate(R.layout.custom_tab_edit_recording, null);
        TextView textVoiceChange = customView.findViewById(R.id.tvTextTab);
        ImageView iconVoiceChange = customView.findViewById(R.id.imgIconTab);
        ImageView vipVoiceChange = customView.findViewById(R.id.imgVipTab);
        if (!Utils.isVipUser()) {
            vipVoiceChange.setVisibility(View.VISIBLE);
        }
        textVoiceChange.setText(getResources().getString(R.string.edit_effect_voicechange));
        iconVoiceChange.setImageResource(R.drawable.edit_voicechange_tabs);
        this.tabEffect.addTab(this.tabEffect.newTab().setCustomView(customView));
        // Each selection shows one panel and hides the other four; reselecting or leaving a tab
        // does nothing.
        tabEffect.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        svVolume.setVisibility(View.VISIBLE);
                        hsrEffectNormal.setVisibility(View.GONE);
                        hsrEffectDenoise.setVisibility(View.GONE);
                        hsrEffectAutotune.setVisibility(View.GONE);
                        hsrVoiceChange.setVisibility(View.GONE);
                        return;
                    case 1:
                        svVolume.setVisibility(View.GONE);
                        hsrEffectNormal.setVisibility(View.VISIBLE);
                        hsrEffectDenoise.setVisibility(View.GONE);
                        hsrEffectAutotune.setVisibility(View.GONE);
                        hsrVoiceChange.setVisibility(View.GONE);
                        return;
                    case 2:
                        svVolume.setVisibility(View.GONE);
                        hsrEffectNormal.setVisibility(View.GONE);
                        hsrEffectDenoise.setVisibility(View.VISIBLE);
                        hsrEffectAutotune.setVisibility(View.GONE);
                        hsrVoiceChange.setVisibility(View.GONE);
                        return;
                    case 3:
                        svVolume.setVisibility(View.GONE);
                        hsrEffectNormal.setVisibility(View.GONE);
                        hsrEffectDenoise.setVisibility(View.GONE);
                        hsrEffectAutotune.setVisibility(View.VISIBLE);
                        hsrVoiceChange.setVisibility(View.GONE);
                        return;
                    case 4:
                        svVolume.setVisibility(View.GONE);
                        hsrEffectNormal.setVisibility(View.GONE);
                        hsrEffectDenoise.setVisibility(View.GONE);
                        hsrEffectAutotune.setVisibility(View.GONE);
                        hsrVoiceChange.setVisibility(View.VISIBLE);
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * Collects pattern responses until every request has answered, then repeats the mp4 lookup
     * with all of them. A failure to read a body restarts the lookup without patterns.
     */
    @Override
    public void getYoutubePatternSuccess(ResponseBody responseBody, String videoId,int position) {
        try {
            // position is the index given to getYoutubePatternUrl, so responses may arrive in any
            // order and still land in their own slot.
            contents.set(position, new String(responseBody.bytes(), "UTF-8"));
            if(contents.size() == SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size()){
                // The flag stays true only when no slot still holds its "A" + i placeholder, that
                // is when all requests have answered. With three requests, after two responses
                // slot 2 still reads "A2" and nothing is sent.
                boolean isNullPattern = true;
                for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size(); i++)
                if (contents.get(i).equals("A" + i)) {
                    isNullPattern = false;
                }
                if(isNullPattern){
                    editRecordingPresenter.getYoutubeMp4Url(this,videoId,contents);
                }
            }
        } catch (IOException e) {
            // A body that cannot be read falls back to a lookup with null patterns.
            editRecordingPresenter.getYoutubeMp4Url(this,videoId,null);
        }
    }

    /**
     * Two stages of the mp4 lookup. Without patterns, a found video is resolved and an empty
     * result starts the pattern requests; with patterns, an empty result shows an error and closes
     * the screen. Any exception also shows a message and closes it.
     */
    @Override
    public void getYoutubeMp4Success(YoutubeMp4Respone youtubeMp4Respone, ArrayList<String> utubePatternResponse) {
        try {
            // Null patterns mean this was the first lookup, so an empty result still leaves the
            // pattern route to try.
            if(utubePatternResponse == null) {
                if(youtubeMp4Respone.videos != null && youtubeMp4Respone.videos.size() > 0){
                    editRecordingPresenter.getFinalUrl(youtubeMp4Respone.videos.get(0).url);
                }else if (youtubeMp4Respone.videos == null || youtubeMp4Respone.videos.size() == 0) {
                    getYoutubePattern(MainActivity.zalrirexPlayer.currentRecording.song.videoId);
                }
            }else {
                // With patterns already used there is no further route, so an empty result ends
                // the screen.
                if(youtubeMp4Respone.videos != null && youtubeMp4Respone.videos.size() > 0) {
                    editRecordingPresenter.getFinalUrl(youtubeMp4Respone.videos.get(0).url);
                }else{
                    Utils.displayMessage(this,getString(R.string.msg_error_mp4_is_not_existed_yokara));
                    finish();
                }
            }
        } catch (Exception e) {
            Utils.displayMessage(this,getString(R.string.msg_error_not_play_beat));
            Utils.handleException(e);
            Utils.printStacktrace("finish");
            finish();
        }
    }

    /**
     * Resolves the video link by status: 200 stores message as the song's mp4link, saves the
     * recording and plays it; 300 to 399 treats message as the next URL and resolves again; 400
     * and above shows an error. Other statuses do nothing, and exceptions are only recorded.
     */
    @Override
    public void getFinalUrl(ResponseBody responseBody) {
        try {
            GetFinalResponse response = GsonUtils.deserialize(responseBody.string(), GetFinalResponse.class);
            // Storing the link means songAndVocalAudioWhenEdit plays it directly next time instead
            // of repeating the lookup.
            if (response.status == 200) {
                String url = response.message;
                MainActivity.zalrirexPlayer.currentRecording.song.mp4link = url;
                Utils.insertOrUpdateRecording(this, MainActivity.zalrirexPlayer.currentRecording);

                playLinkMp4();
            }
            if (response.status >= 400) {
                Utils.displayMessage(this, "Link video bị lỗi: status 400");
            }
            // Example: a 302 response whose message holds a new address leads to another
            // getFinalUrl call, and so on until a 200 or an error.
            if (response.status >= 300 && response.status <= 399) {
                editRecordingPresenter.getFinalUrl(response.message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * With no video link the spinner is hidden and the recording goes straight to the main player.
     */
    @Override
    public void getYoutubeMp4Failed() {
        progressBarFirst.setVisibility(View.GONE);
        MainActivity.zalrirexPlayer.playSongAndVocal(MainActivity.zalrirexPlayer.currentRecording);
    }


    /**
     * Leaving while a conversion runs only shows an information dialog. Otherwise a confirm dialog
     * stops playback, copies the edited effects into the matching entry of
     * MyRecordingFragment.myRecordings, saves, clears currentRecording and closes the screen.
     */
    void clickButtonBackToolbar() {
        if (this.isMixFile) {
            new StandardDialog(this, getString(R.string.msg_info_mixfile_recording)).setConfirmClickListener(() -> {
            }).setYesButton(R.string.common_ok);
        } else if (!this.isMixFile) {
            new StandardDialog(this, getString(R.string.msg_info_edit_recording)).setConfirmClickListener(() -> {
                stopMusic();
                try {
                    // Updating the list entry lets the recordings list show the new effects
                    // without reloading; when the recording is not in the list, only the saved
                    // copy changes.
                    int rIndex = MyRecordingFragment.myRecordings.indexOf(MainActivity.zalrirexPlayer.currentRecording);
                    if (rIndex >= 0) {
                        MyRecordingFragment.myRecordings.get(rIndex).newEffects = MainActivity.zalrirexPlayer.currentRecording.newEffects;
                    }
                    Utils.insertOrUpdateRecording(this, MainActivity.zalrirexPlayer.currentRecording);
                    // Cleared only after saving, since insertOrUpdateRecording reads it.
                    MainActivity.zalrirexPlayer.currentRecording = null;
                    finish();
                } catch (Exception e) {
                    Utils.handleException(e);
                }
            }).setYesButton(R.string.common_ok);
        } else {
            stopMusic();
            finish();
        }
    }

    /**
     * Removes both sync callbacks first so no loop tick touches players while they are torn down,
     * then pauses the mp4, ends the stream, and stops the local and camera players. Exceptions are
     * reported and the remaining steps after the failing one are skipped.
     */
    private void stopMusic() {
        try {
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
            if (editAudioVideoPlayer != null) {
                editAudioVideoPlayer.pauseMp4();
            }
            // destroyStream acts only in stream mode and deletes the PCM file before stopping the
            // stream.
            destroyStream();
            if (multiAudioPlayer != null) {
                multiAudioPlayer.stop();
                // After this, local playback needs a new MultiAudioPlayer.
                multiAudioPlayer = null;
            }
            if (MainActivity.zalrirexPlayer.cameraPlayer != null) {
                MainActivity.zalrirexPlayer.cameraPlayer.stop();
            }
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Wires the three seek bars, then starts playback: camera recordings not yet converted are
     * first muxed with a silent AAC track in the background, and every path ends in modeStream.
     * Finally the preset tick marks are set from the saved effects.
     */
    @SuppressLint("StaticFieldLeak")
    public void updatePlayerView() {
        seekBarBeatVolume.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar progress) {
                // In stream mode the beat volume is stored and sent only when the finger lifts, so
                // one drag causes a single stream change; locally it is applied on every step in
                // onProgressChanged.
                if (isStreamMode) {
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume = progress.getProgress();
                    updateStream();
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar procgress) {
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar progress, int value, boolean fromUser) {
                // Any volume change resets the peak, so the meter colour starts again from the new
                // mix.
                EditRecordingActivity.this.maxVolume = 0.0f;
                try {
                    if (!EditRecordingActivity.this.isStreamMode) {
                        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                            MainActivity.zalrirexPlayer.cameraPlayer.setBeatVolume(value);
                        } else {
                            EditRecordingActivity.this.multiAudioPlayer.setVolume1(value);
                        }
                        if (MainActivity.zalrirexPlayer.currentRecording != null
                        && MainActivity.zalrirexPlayer.currentRecording.newEffects != null) {
                            MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume = value;
                        }
                    }
                    // The label tracks the slider in both modes.
                    EditRecordingActivity.this.txtBeatVolume.setText("" + progress.getProgress());
                } catch (Exception e) {
                    Utils.handleException(e);
                }
            }
        });
        seekBarVocalVolume.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar procgress) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar progress) {
                // Same split as the beat slider: stored and sent on release in stream mode,
                // applied live otherwise.
                if (isStreamMode) {
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume = progress.getProgress();
                    updateStream();
                }
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar progress, int value, boolean fromUser) {
                EditRecordingActivity.this.maxVolume = 0.0f;
                try {
                    if (!EditRecordingActivity.this.isStreamMode) {
                        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                            MainActivity.zalrirexPlayer.cameraPlayer.setVocalVolume(value);
                        } else {
                            EditRecordingActivity.this.multiAudioPlayer.setVolume2(value);
                        }
                        if (MainActivity.zalrirexPlayer.currentRecording != null && MainActivity.zalrirexPlayer.currentRecording.newEffects != null) {
                            MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume = value;
                        }
                    }
                    EditRecordingActivity.this.txtVocalVolume.setText(String.valueOf(progress.getProgress()));
                } catch (Exception e) {
                    Utils.handleException(e);
                }
            }
        });
        // Only the release of the position slider acts; dragging does not seek.
        seekBarEdit.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar progress, int value, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar procgress) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar progress) {
                try {
                    if(editAudioVideoPlayer != null) {
                        editAudioVideoPlayer.seekToMp4(Integer.parseInt("" + progress.getProgress()));
                    }
                    // Locally the progress is in milliseconds and goes straight to the active
                    // player.
                    if(!isStreamMode) {
                        if(Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                            MainActivity.zalrirexPlayer.cameraPlayer.seekTo(Integer.parseInt("" + progress.getProgress()));
                        }else {
                            multiAudioPlayer.seekTo(Integer.parseInt("" + progress.getProgress()));
                        }
                    }else {
                        // A user seek ends any buffer pause, so the sync loop re-evaluates the
                        // buffered range from the new position.
                        isWrite10s = false;
                        if(!Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                            MainActivity.zalrirexPlayer.streamPlayer.seekTo(progress.getProgress());
                        }else {
                            int position = progress.getProgress();
                            // The camera player seeks in milliseconds while the stream is asked
                            // for the matching package.
                            MainActivity.zalrirexPlayer.cameraPlayer.seekTo(position);
                            try {
                                // Milliseconds to stream package number (44.1 samples/ms, 4 bytes/sample, 4096 bytes/package)
                                int packageNumber = (int) (Math.round((position * 44.1d)) * 4 / 4096 + 30);
                                // Example: 10000 ms gives round(441000) * 4 / 4096 = 430, plus 30,
                                // so the stream is asked for package 460.
                                MainActivity.zalrirexPlayer.streamPlayer.seekTo(packageNumber);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.handleException(e);
                            }
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Utils.handleException(e2);
                }
            }
        });
        // Only camera recordings show the player view; audio recordings use the mp4 frame set up
        // in editSong.
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            myVideo.setVisibility(View.VISIBLE);
            // isConvertToMp4 is saved with the recording, so the mux runs once per recording.
            if (!MainActivity.zalrirexPlayer.currentRecording.isConvertToMp4) {
                // Builds a silent AAC track as long as the video, muxes it into a new mp4 and
                // swaps the recording over to that file, reporting progress in statusConvert.
                // onPostExecute starts modeStream whether the conversion succeeded or not.
                new AsyncTask<Void, Integer, Void>() {
                    int finalVideoFileSize;
                    // Written by the background task when the container write ends and read by the
                    // progress thread, hence volatile.
                    volatile boolean isWriteDone;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // Set on the UI thread before the task starts, so back and processButton
                        // are blocked for the whole conversion.
                        isMixFile = true;
                        statusConvert.setVisibility(View.VISIBLE);
                        statusConvert.setText(getString(R.string.msg_info_mixfile_video) + " 0%");
                    }

                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        super.onProgressUpdate(values);
                        statusConvert.setText(getString(R.string.msg_info_mixfile_video) + values[0] + "%");
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        try {
                            try {
                                AacEncoder encoder = new AacEncoder();
                                encoder.init(8000, 44100, 2);

                                int bufferSize = encoder.getBufferSize();

                                // Java zero-fills new arrays, so this input is silence.
                                byte[] buffer = new byte[bufferSize];

                                byte[] outBuffer = new byte[bufferSize];
                                Uri uri = Uri.parse(MainActivity.zalrirexPlayer.currentRecording.localVideoUrl);
                                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                int durationStr;
                                try {
                                    mmr.setDataSource(EditRecordingActivity.this, uri);
                                    // Duration in milliseconds from the video's metadata; a
                                    // missing value makes parseInt throw, which skips to the outer
                                    // catch and leaves the video unconverted.
                                    durationStr = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                } finally {
                                    mmr.release();
                                }
                                // The temporary silent track always goes to the same file name in
                                // the app folder and is deleted after a successful mux.
                                FileOutputStream os = new FileOutputStream(MainActivity.ikarafolder + "beatforvideo.m4a");

                                // Encode one silent frame and repeat it for the whole video duration
                                int outBufferLength = encoder.encodeFrame(buffer, outBuffer);
                                int totalRead = 0;

                                // PCM bytes for the duration at 44100 samples per second and 4
                                // bytes per sample; the cast to long matters because 60000 * 44100
                                // already exceeds the int range. Example: 60000 ms gives 10584000
                                // bytes.
                                long totalPlaneSize = (long) durationStr * 44100 * 4 / 1000;
                                try {
                                    while (totalRead < totalPlaneSize) {
                                        // Counts 4096 PCM bytes per written frame, so the 60000 ms
                                        // example writes 2584 copies of the silent frame.
                                        totalRead += 4096;
                                        os.write(outBuffer, 0, outBufferLength);
                                    }
                                } finally {
                                    try {
                                        os.flush();
                                        os.close();
                                    } catch (IOException e) {
                                    }
                                }
                                encoder.close();
                            } catch (IOException e) {
                            }
                            // An IOException while building the silent track is swallowed above
                            // and the mux below still runs with whatever file exists.
                            String videoUrl = MainActivity.zalrirexPlayer.currentRecording.localVideoUrl;
                            String mp4Path = MainActivity.zalrirexPlayer.getOutputMediaFile().getPath();
                            String acc = MainActivity.ikarafolder + "beatforvideo.m4a";

                            // The output holds the video's own tracks plus the AAC track from the
                            // silent file and is written to a new file from getOutputMediaFile.
                            Movie video = MovieCreator.build(videoUrl);
                            video.addTrack(new AACTrackImpl(new FileDataSourceImpl(acc)));
                            Container outputContainer = new DefaultMp4Builder().build(video);
                            // The container is built in memory first; the channel is opened only
                            // for writing.
                            FileChannel fc = new FileOutputStream(new File(mp4Path)).getChannel();
                            // A monitor thread sums the container's box sizes as the expected file
                            // size, then polls the file length every 100 ms and publishes the
                            // percentage. Example: 12500000 of 50000000 bytes shows 25%.
                            new Thread(() -> {
                                for (int i = 0; i < outputContainer.getBoxes().size(); i++) {
                                    finalVideoFileSize += outputContainer.getBoxes().get(i).getSize();
                                }
                                File videoFile = new File(mp4Path);
                                long currentSize = 0;
                                if (videoFile.exists()) {
                                    currentSize = videoFile.length();
                                }
                                // Stops when the file reaches the expected size or when
                                // isWriteDone is set.
                                while (currentSize < finalVideoFileSize && !isWriteDone) {
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    if (videoFile.exists()) {
                                        currentSize = videoFile.length();
                                        publishProgress((int) (currentSize * 100 / finalVideoFileSize));
                                    }
                                    if (currentSize >= finalVideoFileSize) {
                                        break;
                                    }
                                }
                            }).start();
                            try {
                                outputContainer.writeContainer(fc);
                            } finally {
                                // Set in finally so the monitor stops even when writeContainer
                                // throws.
                                isWriteDone = true;
                                fc.close();
                            }
                            // These steps run only after a successful write, since any exception
                            // jumps to the catch below; the original video is deleted only after
                            // the new file exists.
                            publishProgress(100);
                            MainActivity.zalrirexPlayer.currentRecording.isConvertToMp4 = true;
                            Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.currentRecording.localVideoUrl);
                            Utils.removeFileFromSdcard(acc);
                            // Later playback and upload use the muxed file.
                            MainActivity.zalrirexPlayer.currentRecording.localVideoUrl = mp4Path;
                            Utils.insertOrUpdateRecording(EditRecordingActivity.this, MainActivity.zalrirexPlayer.currentRecording);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        isMixFile = false;
                        statusConvert.setVisibility(View.GONE);
                        // Playback starts even if the conversion failed; the failure is only
                        // recorded.
                        modeStream();
                    }
                }.execute();
            } else {
                modeStream();
            }
        } else {
            modeStream();
        }
        // A preset's tick shows when its name is a key in newEffects.
        if (onOffEffect("LIVE") > 0) {
            tick_liveEffect.setVisibility(View.VISIBLE);
        } else {
            tick_liveEffect.setVisibility(View.GONE);
        }
        if (onOffEffect("KARAOKE") > 0) {
            tick_karaokeEffect.setVisibility(View.VISIBLE);
        } else {
            tick_karaokeEffect.setVisibility(View.GONE);
        }
        if (onOffEffect("STUDIO") > 0) {
            tick_studioEffect.setVisibility(View.VISIBLE);
        } else {
            tick_studioEffect.setVisibility(View.GONE);
        }
        if (onOffEffect("BOLERO") > 0) {
            tick_boleroEffect.setVisibility(View.VISIBLE);
        } else {
            tick_boleroEffect.setVisibility(View.GONE);
        }
        if (onOffEffect("SUPERBASS") > 0) {
            tick_superbassEffect.setVisibility(View.VISIBLE);
        } else {
            tick_superbassEffect.setVisibility(View.GONE);
        }
        if (onOffEffect("REMIX") > 0) {
            tick_remixEffect.setVisibility(View.VISIBLE);
        } else {
            tick_remixEffect.setVisibility(View.GONE);
        }
    }

    /**
     * In stream mode, prepares a fresh PCM file, creates the StreamPlayer for video or audio,
     * registers the listener that drives the preview, and fetches bpm and key when the song lacks
     * both. Outside stream mode it starts local playback.
     */
    private void modeStream() {
        if(isStreamMode){
            statusConvert.setVisibility(View.VISIBLE);
            UUID.randomUUID().toString();
            localServerDomain = MainActivity.bestServerDomain;
            // The file name comes from the current time, and the folder is emptied just before so
            // files from earlier sessions do not accumulate.
            String pcmPath = MainActivity.ikarafolder + "streams/" + new Date().getTime() + ".raw";
            Utils.removeAllFileInForder(MainActivity.ikarafolder + "streams/");
            // Reset before the stream is created; the sync loop compares package status entries
            // against the stream's hash code.
            MainActivity.zalrirexPlayer.currentRecording.newEffects.hashCode = 0;
            String localDuetSongUrl;
            String localVocalUrl;
            int delay;
            // Duets use the saved duet backing track, solo recordings the song's local track;
            // vocal and delay come from the recording either way.
            if(MainActivity.zalrirexPlayer.currentRecording.performanceType != null && MainActivity.zalrirexPlayer.currentRecording.performanceType.compareTo("DUET") == 0) {
                localDuetSongUrl = MainActivity.zalrirexPlayer.currentRecording.localDuetSongUrl;
                localVocalUrl = MainActivity.zalrirexPlayer.currentRecording.vocalUrl;
                delay = MainActivity.zalrirexPlayer.currentRecording.delay;
            }else{
                localDuetSongUrl = MainActivity.zalrirexPlayer.currentRecording.song.localSongUrl;
                localVocalUrl = MainActivity.zalrirexPlayer.currentRecording.vocalUrl;
                delay = MainActivity.zalrirexPlayer.currentRecording.delay;
            }
            // The mode string selects video or audio handling in the StreamPlayer; a camera
            // recording's PCM is later played by cameraPlayer.playStream.
            if(Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                MainActivity.zalrirexPlayer.streamPlayer = new StreamPlayer(EditRecordingActivity.this, pcmPath, "VIDEO", MainActivity.zalrirexPlayer.currentRecording.newEffects, localDuetSongUrl, localVocalUrl, delay);
            }else{
                MainActivity.zalrirexPlayer.streamPlayer = new StreamPlayer(EditRecordingActivity.this, pcmPath, "AUDIO", MainActivity.zalrirexPlayer.currentRecording.newEffects, localDuetSongUrl, localVocalUrl, delay);
            }
            try {
                // All callbacks below use the StreamPlayer stored in MainActivity.zalrirexPlayer,
                // so replacing that field redirects them.
                MainActivity.zalrirexPlayer.streamPlayer.setStreamListener(new StreamPlayer.StreamListener() {
                    @Override
                    public void onConnectSuccess() {
                        // Duets identify the stream by originalRecording, solo recordings by the
                        // song's videoId; both use the song's songUrl.
                        String idVideo;
                        String songUrl;
                        if(MainActivity.zalrirexPlayer.currentRecording.performanceType != null && MainActivity.zalrirexPlayer.currentRecording.performanceType.compareTo("DUET") == 0) {
                            idVideo = MainActivity.zalrirexPlayer.currentRecording.originalRecording;
                            songUrl = MainActivity.zalrirexPlayer.currentRecording.song.songUrl;
                        }else{
                            idVideo = MainActivity.zalrirexPlayer.currentRecording.song.videoId;
                            songUrl = MainActivity.zalrirexPlayer.currentRecording.song.songUrl;
                        }
                        //create stream
                        MainActivity.zalrirexPlayer.streamPlayer.creatStream(idVideo, MainActivity.zalrirexPlayer.currentRecording.performanceType, songUrl, MainActivity.zalrirexPlayer.currentRecording.onlineVocalUrl, MainActivity.zalrirexPlayer.currentRecording.key, MainActivity.zalrirexPlayer.currentRecording.bpm, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                    }

                    @Override
                    public void onConnectFail() {
                        failCreatStreamHandle();
                    }

                    // Status messages arrive off the UI thread and are shown in statusConvert
                    // until READY.
                    @Override
                    public void onStatus(StreamResponse response) {
                        runOnUiThread(() -> {
                            try {
                                // Messages that arrive after finish() are dropped, so views of a
                                // closing activity are not touched.
                                if(!isFinishing()) {
                                    statusConvert.setText(response.message);
                                    // READY hides the overlays and starts playback: camera
                                    // recordings play the PCM file with the video view, audio
                                    // recordings start the stream player and restart the mp4 from
                                    // 0.
                                    if (response.status.compareTo("READY") == 0) {
                                        statusConvert.setVisibility(View.GONE);
                                        layoutCover.setVisibility(View.GONE);
                                        progressBarFirst.setVisibility(View.GONE);
                                        if(Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                                            MainActivity.zalrirexPlayer.cameraPlayer.playStream(MainActivity.zalrirexPlayer.currentRecording, pcmPath, myVideo);
                                        }else {
                                            MainActivity.zalrirexPlayer.streamPlayer.playPlayer();
                                            editAudioVideoPlayer.seekToMp4(0);
                                        }
                                        // Resetting lastDoNothing here delays the first doNothing
                                        // call by a minute; the sync loop starts 500 ms later and
                                        // the level poll 100 ms later.
                                        lastDoNothing = new Date().getTime();
                                        sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 500);
                                        syncRealVolumeHandler.postDelayed(syncRealVolumeRunnable, 100);
                                    }
                                }
                            } catch(Exception e){
                                Utils.handleException(e);
                            }
                        });
                    }

                    // Re-sends the current effects from the stream player's frame position, with
                    // false as the second argument, unlike updateStream.
                    @Override
                    public void onUpdateEffectWhenLoadSlow() {
                        if(MainActivity.zalrirexPlayer.streamPlayer != null) {
                            MainActivity.zalrirexPlayer.streamPlayer.changeStream(MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame(), false, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                        }
                    }

                    // Keeps both units of the buffered position for the sync loop's pause and
                    // resume checks.
                    @Override
                    public void onUpdateBufferSeekbar(long buffer) {
                        packageBuffer = buffer;
                        // Derived from the same package count, 1024 frames each at 44.1 kHz.
                        // The camera branch of the sync loop compares it against the player's
                        // millisecond position.
                        miliBuffer = buffer * 1024 * 1000 / 44100;
                    }

                    // Load-slow show and hide toggle the spinner and cover on the UI thread.
                    @Override
                    public void onShowUIWhenLoadSlow() {
                        runOnUiThread(() -> {
                            progressBarFirst.setVisibility(View.VISIBLE);
                            layoutCover.setVisibility(View.VISIBLE);
                        });
                    }

                    @Override
                    public void onHideUIWhenLoadSlow() {
                        runOnUiThread(() -> {
                            progressBarFirst.setVisibility(View.GONE);
                            layoutCover.setVisibility(View.GONE);
                        });
                    }

                    @Override
                    public void onRealVolume(float percent) {
                        updateRealVolume(percent);
                    }

                    // A stream error stops all playback and closes the screen.
                    @Override
                    public void onError() {
                        runOnUiThread(() -> {
                            stopMusic();
                            EditRecordingActivity.this.finish();
                        });
                    }

                    // When the stream player stops, the button shows play again and the mp4
                    // pauses.
                    @Override
                    public void onStopPlayer() {
                        runOnUiThread(() -> {
                            btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
                            if(editAudioVideoPlayer != null) {
                                editAudioVideoPlayer.pauseMp4();
                            }
                        });
                    }
                }, localServerDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fetched only when both bpm and key are missing; getBpmAndKeySuccess stores them.
            if(MainActivity.zalrirexPlayer.currentRecording.song.bpm == null && MainActivity.zalrirexPlayer.currentRecording.song.key == null) {
                editRecordingPresenter.getBpmAndKeySong(this, MainActivity.zalrirexPlayer.currentRecording.song.videoId, MainActivity.zalrirexPlayer.currentRecording.song._id);
            }
        }else{
            playSongAndVocal();
        }
    }

    /**
     * Stores bpm and key on the song, passes the song with true to updateStatus, and forwards the
     * key to the autotune panel when it is open. Exceptions are ignored.
     */
    @Override
    public void getBpmAndKeySuccess(GetBpmAndKeySongResponse response) {
        try {
            MainActivity.zalrirexPlayer.currentRecording.song.bpm = response.bpm;
            MainActivity.zalrirexPlayer.currentRecording.song.key = response.key;
            MainActivity.zalrirexPlayer.updateStatus(MainActivity.zalrirexPlayer.currentRecording.song, true);
            // The detail container holds at most one fragment; only an autotune fragment receives
            // the key.
            Fragment fragmentView = getSupportFragmentManager().findFragmentById(R.id.rlAddEffect);
            if (fragmentView != null & (fragmentView instanceof EffectAutotuneFragment)) {
                ((EffectAutotuneFragment) fragmentView).setValue(MainActivity.zalrirexPlayer.currentRecording.song.key);
            }
        }catch (Exception e){}
    }

    @Override
    public void getBpmAndKeyFailed() {
    }

    /**
     * When the stream cannot connect, the user sees an error and the recording plays locally, with
     * stream mode off for the rest of the session.
     */
    private void failCreatStreamHandle() {
        statusConvert.setVisibility(View.GONE);
        Utils.displayMessage(this,getString(R.string.msg_error_creat_stream));
        isStreamMode = false;
        playSongAndVocal();
    }

    /**
     * Position updates from the local players, in milliseconds. The first one hides the cover, and
     * the mp4 is re-sought when it drifts more than 3000 ms.
     */
    @Override
    public void videoPositonOnline(int duration, int currentPosition) {
        if(layoutCover.getVisibility() == View.VISIBLE){
            layoutCover.setVisibility(View.GONE);
            progressBarFirst.setVisibility(View.GONE);
        }
        String totalDuration = Utils.convertMilisecond2String(duration);
        String currentDuration = Utils.convertMilisecond2String(currentPosition);
        currentPositionEdit.setText(currentDuration);
        durationEdit.setText(totalDuration);
        seekBarEdit.setProgress(currentPosition);
        seekBarEdit.setMax(duration);
        // The threshold is looser than the 2000 ms used by the sync loop for streamed audio.
        if(editAudioVideoPlayer != null && Math.abs(editAudioVideoPlayer.getCurrentPositionMp4() - currentPosition) > 3000){
            editAudioVideoPlayer.seekToMp4(currentPosition);
        }
    }

    /**
     * Completion may arrive off the UI thread, hence runOnUiThread.
     */
    @Override
    public void onCompleteOnline() {
        runOnUiThread(() -> {
            btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
            if(editAudioVideoPlayer != null) {
                editAudioVideoPlayer.pauseMp4();
            }
        });
    }

    @Override
    public void onErrorOnline() {
    }

    /**
     * Can be called from the stream listener and the handlers, so the view changes run on the UI
     * thread.
     */
    @Override
    public void updateRealVolume(float percent) {
        runOnUiThread(() -> {
            // Scales the fraction by 100: 0.85 becomes 85.
            int x = (int) (percent * 100);
            pbRealVolume.setProgress(x, 150);
            // The colour follows the peak since the last slider move: below 70 green, 100 or more
            // red, otherwise yellow. One peak of 100 keeps it red until the next slider change.
            maxVolume = Math.max(maxVolume, x);
            if (maxVolume < 70) {
                imgRealVolume.setBackgroundColor(ContextCompat.getColor(EditRecordingActivity.this, R.color.real_volume_green));
            } else if (maxVolume >= 100) {
                imgRealVolume.setBackgroundColor(ContextCompat.getColor(EditRecordingActivity.this, R.color.real_volume_red));
            } else {
                imgRealVolume.setBackgroundColor(ContextCompat.getColor(EditRecordingActivity.this, R.color.real_volume_yellow));
            }
        });
    }

    /**
     * Local playback has started, so the cover goes, the button shows pause and the mp4 restarts
     * from 0.
     */
    @Override
    public void onStartOnline() {
        layoutCover.setVisibility(View.GONE);
        progressBarFirst.setVisibility(View.GONE);
        btnPlayEdit.setBackgroundResource(R.drawable.localplayer_pause);
        if(editAudioVideoPlayer != null) {
            editAudioVideoPlayer.seekToMp4(0);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError() {
    }

    /**
     * Local playback: camera recordings use the camera player (duet or solo), others load the
     * backing track and vocal with delay and pitch shift into MultiAudioPlayer and play.
     */
    private void playSongAndVocal() {
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            frameYoutube.removeAllViews();
            frameYoutube.setVisibility(View.GONE);
            if(MainActivity.zalrirexPlayer.currentRecording.performanceType != null && MainActivity.zalrirexPlayer.currentRecording.performanceType.compareTo("DUET") == 0) {
                MainActivity.zalrirexPlayer.cameraPlayer.playDuet(MainActivity.zalrirexPlayer.currentRecording, myVideo);
            } else{
                MainActivity.zalrirexPlayer.cameraPlayer.play(MainActivity.zalrirexPlayer.currentRecording, myVideo);
            }
            MainActivity.zalrirexPlayer.cameraPlayer.setUpdateSeekbarListener(this);
        }else {
            try {
                multiAudioPlayer.setUpdateSeekbarListener(this);
                if(MainActivity.zalrirexPlayer.currentRecording.performanceType != null && "DUET".compareTo(MainActivity.zalrirexPlayer.currentRecording.performanceType) == 0){
                    multiAudioPlayer.initSongWithoutCamera(MainActivity.zalrirexPlayer.currentRecording.localDuetSongUrl, MainActivity.zalrirexPlayer.currentRecording.vocalUrl, MainActivity.zalrirexPlayer.currentRecording.delay, MainActivity.zalrirexPlayer.currentRecording.song.pitchShift);
                }else {
                    multiAudioPlayer.initSongWithoutCamera(MainActivity.zalrirexPlayer.currentRecording.song.localSongUrl, MainActivity.zalrirexPlayer.currentRecording.vocalUrl, MainActivity.zalrirexPlayer.currentRecording.delay, MainActivity.zalrirexPlayer.currentRecording.song.pitchShift);
                }
                multiAudioPlayer.play();
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Order matters: the old mp4 is paused and detached, prepareUISongAndVocal sets isStreamMode
     * before anything reads it, the background video is set up by recording type, and the vocal is
     * converted or sent to playback last.
     */
    public void editSong(Recording recording) {
        if (editAudioVideoPlayer != null) {
            editAudioVideoPlayer.pauseMp4();
            editAudioVideoPlayer.setCustomObjectListener(null);
        }
        prepareUISongAndVocal();
        // Any type other than "AUDIO_RECORDING" is handled as a video recording.
        if ("AUDIO_RECORDING".compareTo(recording.typeRecoring) == 0) {
            songAndVocalAudioWhenEdit();
        } else {
            songAndVocalVideoWhenEdit();
        }
        // A WAV vocal is first encoded to m4a; songAndVocalStream then runs from the conversion's
        // onPostExecute instead of here.
        if(Utils.getMimeType(MainActivity.zalrirexPlayer.currentRecording.vocalUrl,"wav")){
            convertWAVtoM4A();
        }else{
            songAndVocalStream();
        }
    }

    /**
     * Encodes the WAV vocal to a new m4a in the background, showing percent progress. On success
     * the WAV is deleted and the recording points to the m4a; on failure an error stays on screen
     * and playback does not start.
     */
    @SuppressLint("StaticFieldLeak")
    void convertWAVtoM4A(){
        new AsyncTask<Long, Long, Long>() {
            boolean isFail;

            @Override
            protected void onPreExecute() {
                isMixFile = true;
                super.onPreExecute();
                statusConvert.setText(getString(R.string.msg_info_convert_format));
            }

            @Override
            protected Long doInBackground(Long... longs) {
                try {
                    WavFile wavFile = WavFile.openWavFile(new File(MainActivity.zalrirexPlayer.currentRecording.vocalUrl));
                    AacEncoder encoder = new AacEncoder();
                    // VIP users get the larger first encoder argument; the sample rate and channel
                    // count are the same.
                    if (Utils.isVipUser()) {
                        encoder.init(256000, 44100, 2);
                    } else {
                        encoder.init(128000, 44100, 2);
                    }

                    // A random name keeps each conversion from overwriting another.
                    String outFileName = MainActivity.ikarafolder + UUID.randomUUID() + ".m4a";
                    int bufferSize = encoder.getBufferSize();

                    byte[] buffer = new byte[bufferSize];
                    // Each stereo 16-bit frame takes 4 bytes, so a 4096-byte encoder buffer holds
                    // 1024 frames.
                    int numFrames = bufferSize / 4;
                    int[] wavByteBuffer = new int[numFrames];

                    byte[] outBuffer = new byte[bufferSize];
                    // If the file cannot be created, os stays null and the first pass through the
                    // loop sets isFail.
                    FileOutputStream os = null;
                    try {
                        os = new FileOutputStream(outFileName);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Starting at numFrames lets the loop run at least once.
                    int bufferRead = numFrames;
                    long total_frames_read = 0;
                    // The loop runs while the WAV reader returns a full buffer. The first short
                    // read is still encoded and then ends the loop. A negative count, or an m4a
                    // that could not be created, sets isFail and stops, and onPostExecute then
                    // shows the error instead of streaming.
                    while (bufferRead == numFrames) {
                        bufferRead = wavFile.readFrames(wavByteBuffer, numFrames);
                        // Mono 16-bit samples duplicated into both stereo channels
                        for (int i = 0; i < numFrames; i++) {
                            // Entries past bufferRead are zero, so a short last read is padded
                            // with silence.
                            short value = (short) (i < bufferRead ? wavByteBuffer[i] : 0);
                            // Little-endian: low byte first, then high byte, written identically
                            // to left and right.
                            buffer[i * 4] = (byte) (value);
                            buffer[i * 4 + 1] = (byte) (value >> 8);
                            buffer[i * 4 + 2] = (byte) (value);
                            buffer[i * 4 + 3] = (byte) (value >> 8);
                        }
                        if(bufferRead >= 0 && os != null) {
                            total_frames_read += bufferRead;
                            // Guards the division when the header reports zero frames. Example:
                            // 125000 of 500000 frames read publishes 25.
                            if(wavFile.getNumFrames() == 0) {
                                publishProgress(100 * total_frames_read);
                            }else {
                                publishProgress(100 * total_frames_read / wavFile.getNumFrames());
                            }
                            int outBufferLength = encoder.encodeFrame(buffer, outBuffer);
                            // A write error marks the conversion failed and leaves the loop.
                            try {
                                os.write(outBuffer, 0, outBufferLength);
                            } catch (IOException e) {
                                isFail = true;
                                break;
                            }
                        }else{
                            isFail = true;
                            break;
                        }
                    }
                    encoder.close();
                    try {
                        if (os != null) {
                            os.flush();
                            os.close();
                        }
                    } catch (IOException e) {
                    }
                    wavFile.close();

                    // Only a complete conversion replaces the vocal; after a failure the WAV
                    // remains the recording's vocal.
                    if (!isFail) {
                        Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.currentRecording.vocalUrl);
                        MainActivity.zalrirexPlayer.currentRecording.vocalUrl = outFileName;
                        Utils.insertOrUpdateRecording(EditRecordingActivity.this, MainActivity.zalrirexPlayer.currentRecording);
                    }
                } catch (IOException ex) {
                    // Failures opening or reading the WAV, or from the encoder, end the same way
                    // as a write failure.
                    isFail = true;
                    ex.printStackTrace();

                } catch (WavFileException ex) {
                    isFail = true;
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Long... values) {
                super.onProgressUpdate(values);
                statusConvert.setText(getString(R.string.msg_info_convert_format) + values[0].intValue() + "%");
            }

            // The conversion flag clears whatever the outcome, so the back button and process
            // button work again.
            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                isMixFile = false;
                if(isFail){
                    statusConvert.setText(getString(R.string.msg_error_convert_format));
                }else{
                    songAndVocalStream();
                }
            }
        }.execute();
    }

    /**
     * In stream mode the vocal must be online first: an existing onlineVocalUrl goes straight to
     * the main player, otherwise the local vocal is uploaded. Outside stream mode the status line
     * is hidden and playback starts at once.
     */
    private void songAndVocalStream(){
        if(isStreamMode){
            if(MainActivity.zalrirexPlayer.currentRecording.onlineVocalUrl != null) {
                MainActivity.zalrirexPlayer.playSongAndVocal(MainActivity.zalrirexPlayer.currentRecording);
            }else{
                File file = new File(MainActivity.zalrirexPlayer.currentRecording.vocalUrl);
                ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
                // The multipart field is "uploadedfile"; progress comes back through
                // onProgressUpdate at the bottom of this class.
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("uploadedfile", file.getName(), fileBody);
                editRecordingPresenter.fileUploadForVip(filePart);
            }
        }else {
            statusConvert.setVisibility(View.GONE);
            MainActivity.zalrirexPlayer.playSongAndVocal(MainActivity.zalrirexPlayer.currentRecording);
        }
    }

    /**
     * The response body text is the vocal's online URL; it is saved with the recording, so later
     * edits skip the upload. A null body does nothing.
     */
    @Override
    public void fileUploaAudiodSuccess(ResponseBody responseBody) {
        if(responseBody != null) {
            try {
                // Decoded with the platform's default charset.
                MainActivity.zalrirexPlayer.currentRecording.onlineVocalUrl = new String(responseBody.bytes());
                Utils.insertOrUpdateRecording(this,MainActivity.zalrirexPlayer.currentRecording);
                MainActivity.zalrirexPlayer.playSongAndVocal(MainActivity.zalrirexPlayer.currentRecording);
            } catch (IOException e) {
                Utils.displayMessage(this,getString(R.string.msg_error_creat_stream));
                playSongAndVocal();
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed upload turns stream mode off and plays locally.
     */
    @Override
    public void fileUploadFailed() {
        isStreamMode = false;
        playSongAndVocal();
    }

    /**
     * Prepares the screen for a recording: a square player area, portrait lock, the effect
     * container parked off screen, the stream mode, and the volume sliders.
     */
    private void prepareUISongAndVocal() {
        int screenSize = Utils.getSize(this).x;
        // Width and height both equal the screen width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenSize, screenSize);
        rlPlayerDetail.setLayoutParams(params);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Parks the detail container below the screen, where showEffectDetail slides it up to y =
        // 0.
        rlAddEffect.animate().setDuration(100).x(0.0f).y((float) Utils.getSize(this).y).start();
        // Must run before editSong's later steps, which branch on isStreamMode.
        streamMode();
        // Stops whatever the main player was playing before the edit preview begins.
        MainActivity.zalrirexPlayer.stopMusic();
        // Both volume sliders run 0 to 150; labels show the saved values, or 100 when there are no
        // saved effects.
        seekBarBeatVolume.setMax(150);
        seekBarVocalVolume.setMax(150);
        if (MainActivity.zalrirexPlayer.currentRecording.newEffects != null) {
            seekBarBeatVolume.setProgress(MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume);
            seekBarVocalVolume.setProgress(MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume);
            txtBeatVolume.setText("" + MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume);
            txtVocalVolume.setText("" + MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume);
        } else {
            txtBeatVolume.setText("100");
            txtVocalVolume.setText("100");
        }
    }

    /**
     * Forwards to the delay panel only when it is the fragment currently shown.
     */
    public void setDelayVip() {
        Fragment fragmentView = getSupportFragmentManager().findFragmentById(R.id.rlAddEffect);
        if (fragmentView != null & (fragmentView instanceof EditDelayFragment)) {
            ((EditDelayFragment) fragmentView).setDelay();
        }
    }

    /**
     * Video recordings show their own video, so the mp4 frame is cleared and hidden.
     */
    private void songAndVocalVideoWhenEdit() {
        frameYoutube.removeAllViews();
        frameYoutube.setVisibility(View.GONE);
    }

    /**
     * Audio recordings show the song's video in frameYoutube, using the cached link or starting
     * the lookup.
     */
    private void songAndVocalAudioWhenEdit() {
        frameYoutube.setVisibility(View.VISIBLE);
        // A cached mp4link skips the lookup chain through getYoutubeMp4Url, getYoutubeMp4Success
        // and getFinalUrl.
        if(MainActivity.zalrirexPlayer.currentRecording.song.mp4link == null){
            Song song = MainActivity.zalrirexPlayer.currentRecording.song;
            editRecordingPresenter.getYoutubeMp4Url(this,song.videoId,null);
        }else{
            playLinkMp4();
        }
    }

    /**
     * Resets the slots and sends one request per configured pattern, tagged with its index;
     * getYoutubePatternSuccess fills the slots.
     */
    private void getYoutubePattern(String videoId) {
        contents.clear();
        for (int i = 0; i < SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size(); i++) {
            // The placeholder must be added before the request is sent, since a response's
            // contents.set needs the slot to exist.
            contents.add("A" + i);
            editRecordingPresenter.getYoutubePatternUrl(i,videoId,((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).url,((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).method,((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).headers,((YoutubePatternRequest) SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(i)).params);
        }
    }

    /**
     * Stream mode is tied to VIP status alone.
     */
    private void streamMode() {
        if (Utils.isVipUser()) {
            isStreamMode = true;
        } else {
            isStreamMode = false;
        }
    }

    /**
     * Attaches the player's surface to frameYoutube at full width and 16:9.
     */
    private void addViewYoutube() {
        int width = Utils.getSize(EditRecordingActivity.this).x;
        // Example: a 1080-pixel screen gives 1080 * 9 / 16 = 607 pixels high.
        int height = width * 9 / 16;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        // An Android view can have only one parent, so the surface is detached from any earlier
        // container before being added here.
        if (editAudioVideoPlayer.surfaceView != null) {
            ViewGroup parent = (ViewGroup) editAudioVideoPlayer.surfaceView.getParent();
            if (parent != null) {
                parent.removeView(editAudioVideoPlayer.surfaceView);
            }
        }
        if (frameYoutube.getChildCount() > 0) {
            frameYoutube.removeAllViews();
        }
        frameYoutube.addView(editAudioVideoPlayer.surfaceView);
        editAudioVideoPlayer.surfaceView.setLayoutParams(lp);
        // Fixing the buffer size matches the surface to the 16:9 frame.
        editAudioVideoPlayer.surfaceView.getHolder().setFixedSize(width, height);
    }

    /**
     * Starts the background mp4 with a listener that attaches the surface when the size is known,
     * mutes on start and retries the link lookup on the first error.
     */
    private void playLinkMp4() {
        if(isStreamMode) {
            // Only in stream mode is the mp4 set to replay.
            editAudioVideoPlayer.setReplay(true);
        }
        editAudioVideoPlayer.setCustomObjectListener(new EditAudioVideoPlayer.OnlineListener() {
            // Only the first error (count becomes 1) asks for a fresh link; later errors are
            // ignored.
            int count = 0;
            @Override
            public void updateSizeVideo(int w, int h) {
                // Size callbacks may come off the UI thread, so attaching the surface is posted to
                // it.
                runOnUiThread(() -> addViewYoutube());
            }

            @Override
            public void videoPositon(int duration, int position) {

            }

            @Override
            public void onComplete() {
            }

            // Muting on start leaves only the edited audio audible.
            @Override
            public void onStart() {
                editAudioVideoPlayer.muteMp4();
            }

            @Override
            public void onError() {
                count++;
                if(count < 2){
                    editRecordingPresenter.getYoutubeMp4Url(EditRecordingActivity.this,MainActivity.zalrirexPlayer.currentRecording.song.videoId,null);
                }
            }
        });
        // playVideoMp4 runs on a new thread, away from the UI thread.
        new Thread(() -> editAudioVideoPlayer.playVideoMp4(MainActivity.zalrirexPlayer.currentRecording.song.mp4link)).start();
    }

    /**
     * Looks up by map key, which the add paths set to the effect name. Returns 1 when present and
     * -1 when absent or when the lookup throws, for example when newEffects is null; callers test
     * > 0.
     */
    public int onOffEffect(String nameEffect) {
        boolean isExist = false;
        try {
            isExist = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.containsKey(nameEffect);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            return -1;
        }
        if (isExist) {
            return 1;
        }
        return -1;
    }

    /**
     * Sends the whole newEffects with the current position and true: camera recordings give the
     * package index, e.g. PCM position 819200 gives 819200 / 4096 = 200, audio recordings give the
     * stream frame. Does nothing outside stream mode or without a stream player.
     */
    public void updateStream() {
        try {
            if (isStreamMode && MainActivity.zalrirexPlayer.streamPlayer != null) {
                if(Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                    MainActivity.zalrirexPlayer.streamPlayer.changeStream(MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096, true, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                }else{
                    MainActivity.zalrirexPlayer.streamPlayer.changeStream(MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame(), true, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
    }

    /**
     * Deletes the PCM file, then tells the stream to end, stop and stop receiving PCM; only in
     * stream mode with a player present.
     */
    public void destroyStream() {
        if (isStreamMode && MainActivity.zalrirexPlayer.streamPlayer != null) {
            Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.streamPlayer.getPcmPath());
            MainActivity.zalrirexPlayer.streamPlayer.destroyStream();
            MainActivity.zalrirexPlayer.streamPlayer.stopAll();
            MainActivity.zalrirexPlayer.streamPlayer.stopReceivePcm();
        }
    }

    /**
     * Hides the effect list, fills the detail container for the chosen effect and slides it up
     * over 300 ms.
     */
    public void showEffectDetail(int typeEffect) {
        rlEffect.setVisibility(View.INVISIBLE);
        rlAddEffect.setVisibility(View.VISIBLE);
        // The container holds at most one fragment, and its type decides between reuse and
        // replacement.
        Fragment fragmentView = getSupportFragmentManager().findFragmentById(R.id.rlAddEffect);
        boolean flag;
        FragmentTransaction transaction;
        switch (typeEffect) {
            case KARAOKE:
                flag = false;
                if (fragmentView != null) {
                    flag = true;
                }
                // flag is simply fragmentView != null; an existing fragment of the requested type
                // is refreshed with initData instead of being recreated.
                if (flag && (fragmentView instanceof EffectKaraokeFragment)) {
                    ((EffectKaraokeFragment) fragmentView).initData();
                } else {
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rlAddEffect, new EffectKaraokeFragment());
                    // commitAllowingStateLoss commits even after the activity has saved its state,
                    // where commit() would throw IllegalStateException.
                    transaction.commitAllowingStateLoss();
                }
                break;
            case STUDIO:
                flag = false;
                if (fragmentView != null) {
                    flag = true;
                }
                if (flag && (fragmentView instanceof EffectStudioFragment)) {
                    ((EffectStudioFragment) fragmentView).initData();
                } else {
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rlAddEffect, new EffectStudioFragment());
                    transaction.commitAllowingStateLoss();
                }
                break;
            case LIVE:
                flag = false;
                if (fragmentView != null) {
                    flag = true;
                }
                if (flag && (fragmentView instanceof EffectLiveFragment)) {
                    ((EffectLiveFragment) fragmentView).initData();
                } else {
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rlAddEffect, new EffectLiveFragment());
                    transaction.commitAllowingStateLoss();
                }
                break;
            case SUPERBASS:
                flag = false;
                if (fragmentView != null) {
                    flag = true;
                }
                if (flag && (fragmentView instanceof EffectSuperbassFragment)) {
                    ((EffectSuperbassFragment) fragmentView).initData();
                } else {
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rlAddEffect, new EffectSuperbassFragment());
                    transaction.commitAllowingStateLoss();
                }
                break;
            case BOLERO:
                flag = false;
                if (fragmentView != null) {
                    flag = true;
                }
                if (flag && (fragmentView instanceof EffectBoleroFragment)) {
                    ((EffectBoleroFragment) fragmentView).initData();
                } else {
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rlAddEffect, new EffectBoleroFragment());
                    transaction.commitAllowingStateLoss();
                }
                break;
            case REMIX:
                flag = false;
                if (fragmentView != null) {
                    flag = true;
                }
                if (flag && (fragmentView instanceof EffectRemixFragment)) {
                    ((EffectRemixFragment) fragmentView).initData();
                } else {
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rlAddEffect, new EffectRemixFragment());
                    transaction.commitAllowingStateLoss();
                }
                break;
            case AUTOTUNE:
                flag = false;
                if (fragmentView != null) {
                    flag = true;
                }
                if (flag && (fragmentView instanceof EffectAutotuneFragment)) {
                    ((EffectAutotuneFragment) fragmentView).initData();
                } else {
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rlAddEffect, new EffectAutotuneFragment());
                    transaction.commitAllowingStateLoss();
                }
                break;
            case DELAY:
                flag = false;
                if (fragmentView != null) {
                    flag = true;
                }
                // An open delay panel is kept as it is; other panels are replaced by a new one.
                if (flag && (fragmentView instanceof EditDelayFragment)) {
                } else {
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.rlAddEffect, new EditDelayFragment());
                    transaction.commitAllowingStateLoss();
                }
                break;
        }
        // Clearing the listener matters: hideEffectDetail's listener sets the container GONE at
        // animation end, and a view's property animator keeps its listener across animations.
        rlAddEffect.animate().setDuration(300).x(0.0f).y(0.0f).setListener(null).start();
    }

    /**
     * Shows the effect list and slides the container below the screen over 300 ms, setting it GONE
     * when the animation ends.
     */
    public void hideEffectDetail() {
        rlEffect.setVisibility(View.VISIBLE);
        rlAddEffect.animate().setDuration(300).x(0.0f).y((float) Utils.getSize(this).y).setListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                rlAddEffect.setVisibility(View.GONE);
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    /**
     * An empty handler still makes the view clickable, so taps on it are consumed and do not reach
     * the views underneath.
     */
    @OnClick(R.id.rlAddEffect)
    void rlAddEffect() {
    }

    @OnClick(R.id.rlShowDoneVip)
    void rlShowDoneVip() {
    }

    /**
     * Both the done button and the process button land here. While a conversion runs, nothing
     * happens; otherwise the mp4 is stopped, then status 2 opens the message screen and any other
     * status goes to updateRecordingInfo. An exception shows an error and closes the screen.
     */
    @OnClick({R.id.btnDoneVip, R.id.processButton})
    void processButton() {
        try {
            if (isMixFile) {
                return;
            }
            if (editAudioVideoPlayer != null) {
                editAudioVideoPlayer.pauseMp4();
                editAudioVideoPlayer.setCustomObjectListener(null);
            }

            if(MainActivity.zalrirexPlayer.currentRecording.status == 2){
                enterMessageForRecording();
            }else {
                updateRecordingInfo();
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.displayMessage(this,R.string.msg_error_invalid);
            finish();
        }
    }

    /**
     * Stops playback, opens EnterMessageRecordingActivity with type 1 in its extras and closes
     * this screen; unlike updateRecordingInfo, currentRecording is left set.
     */
    private void enterMessageForRecording() {
        stopMusic();
        Intent intent = new Intent(EditRecordingActivity.this, EnterMessageRecordingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type",1);
        intent.putExtras(bundle);
        startActivity(intent);
        destroyStream();
        finish();
    }

    @OnClick({R.id.delaydes})
    void delaydes() {
        showEffectDetail(DELAY);
    }

    /**
     * These helpers only move the autotune tick; changing the effect itself is done separately by
     * autotuneEffect or removeEffectAutotune.
     */
    private void autotuneNoneSelect() {
        tick_autoTuneNone.setVisibility(View.VISIBLE);
        tick_autoTuneLow.setVisibility(View.GONE);
        tick_autoTuneMid.setVisibility(View.GONE);
        tick_autoTuneHigh.setVisibility(View.GONE);
        tick_autoTuneVeryHigh.setVisibility(View.GONE);
    }

    private void autotuneLowSelect() {
        tick_autoTuneNone.setVisibility(View.GONE);
        tick_autoTuneLow.setVisibility(View.VISIBLE);
        tick_autoTuneMid.setVisibility(View.GONE);
        tick_autoTuneHigh.setVisibility(View.GONE);
        tick_autoTuneVeryHigh.setVisibility(View.GONE);
    }

    private void autotuneMidSelect() {
        tick_autoTuneNone.setVisibility(View.GONE);
        tick_autoTuneLow.setVisibility(View.GONE);
        tick_autoTuneMid.setVisibility(View.VISIBLE);
        tick_autoTuneHigh.setVisibility(View.GONE);
        tick_autoTuneVeryHigh.setVisibility(View.GONE);
    }

    private void autotuneHighSelect() {
        tick_autoTuneNone.setVisibility(View.GONE);
        tick_autoTuneLow.setVisibility(View.GONE);
        tick_autoTuneMid.setVisibility(View.GONE);
        tick_autoTuneHigh.setVisibility(View.VISIBLE);
        tick_autoTuneVeryHigh.setVisibility(View.GONE);
    }

    private void autotuneVeryHighSelect() {
        tick_autoTuneNone.setVisibility(View.GONE);
        tick_autoTuneLow.setVisibility(View.GONE);
        tick_autoTuneMid.setVisibility(View.GONE);
        tick_autoTuneHigh.setVisibility(View.GONE);
        tick_autoTuneVeryHigh.setVisibility(View.VISIBLE);
    }

    /**
     * Choosing none moves the tick and, in stream mode, removes the effect.
     */
    @OnClick({R.id.autoTuneNone, R.id.autoTuneNoneMask})
    void autoTuneNone() {
        autotuneNoneSelect();
        removeEffectAutotune();
    }

    /**
     * A tap on the level already ticked opens the autotune panel (or the VIP offer); a new level
     * is applied for VIP users; otherwise the VIP offer appears and the tick stays where it was.
     */
    @OnClick({R.id.autoTuneLow, R.id.autoTuneLowMask})
    void autoTuneLow() {
        if (tick_autoTuneLow.getVisibility() == View.VISIBLE) {
            showEffectAutotuneWhenClick();
        } else if (Utils.isVipUser()) {
            autotuneLowSelect();
            autotuneEffect("LOW");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({R.id.autoTuneMid, R.id.autoTuneMidMask})
    void autoTuneMid() {
        if (tick_autoTuneMid.getVisibility() == View.VISIBLE) {
            showEffectAutotuneWhenClick();
        } else if (Utils.isVipUser()) {
            autotuneMidSelect();
            autotuneEffect("MID");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({R.id.autoTuneHigh, R.id.autoTuneHighMask})
    void autoTuneHigh() {
        if (tick_autoTuneHigh.getVisibility() == View.VISIBLE) {
            showEffectAutotuneWhenClick();
        } else if (Utils.isVipUser()) {
            autotuneHighSelect();
            autotuneEffect("HIGH");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({R.id.autoTuneVeryHigh, R.id.autoTuneVeryHighMask})
    void autoTuneVeryHigh() {
        if (tick_autoTuneVeryHigh.getVisibility() == View.VISIBLE) {
            showEffectAutotuneWhenClick();
        } else if (Utils.isVipUser()) {
            autotuneVeryHighSelect();
            autotuneEffect("SUPERHIGH");
        } else {
            showBuyVipDialog();
        }
    }

    /**
     * Opens the autotune panel for VIP users only.
     */
    private void showEffectAutotuneWhenClick() {
        if (Utils.isVipUser()) {
            showEffectDetail(AUTOTUNE);
        } else {
            showBuyVipDialog();
        }
    }

    /**
     * Acts only in stream mode; outside it just the tick moves and newEffects is unchanged.
     */
    void autotuneEffect(String autotuneLevel) {
        if (isStreamMode) {
            boolean haveAutotuneEffect = false;
            // Scans by name; the add path stores each effect under its name, so the key "AUTOTUNE"
            // used for updates reaches the same entry.
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key).name.compareTo("AUTOTUNE") == 0) {
                    haveAutotuneEffect = true;
                }
            }
            // A new autotune starts with KEY "Auto" and VIBRATOLEVEL "LOW"; only the level comes
            // from the choice.
            if (!haveAutotuneEffect) {
                NewEffect newEffect = new NewEffect();
                newEffect.name = "AUTOTUNE";
                newEffect.type = "VOCAL";
                newEffect.preset = "DEFAULT";
                newEffect.parameters.put("KEY", "Auto");
                newEffect.parameters.put("AUTOTUNELEVEL", autotuneLevel);
                newEffect.parameters.put("VIBRATOLEVEL", "LOW");
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
            } else {
                // An existing autotune keeps its other parameters and changes only the level.
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("AUTOTUNE").parameters.put("AUTOTUNELEVEL", autotuneLevel);
            }
            updateStream();
        }
    }

    /**
     * Removes through the key-set iterator, which deletes from the map itself without
     * ConcurrentModificationException; nothing is remembered, so a later autotune starts from
     * defaults.
     */
    private void removeEffectAutotune() {
        if (isStreamMode) {
            if (onOffEffect("AUTOTUNE") > 0) {
                Iterator iterator = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
                while (iterator.hasNext()) {
                    if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get((String) iterator.next()).name.compareTo("AUTOTUNE") == 0) {
                        iterator.remove();
                    }
                }
            }
            updateStream();
        }
    }

    /**
     * These helpers only move the denoise tick; the effect changes in denoiseEffect and
     * removeEffectDenoise.
     */
    private void denoiseNoneSelect() {
        tick_denoiseNone.setVisibility(View.VISIBLE);
        tick_denoiseLow.setVisibility(View.GONE);
        tick_denoiseMid.setVisibility(View.GONE);
        tick_denoiseHigh.setVisibility(View.GONE);
    }

    private void denoiseLowSelect() {
        tick_denoiseNone.setVisibility(View.GONE);
        tick_denoiseLow.setVisibility(View.VISIBLE);
        tick_denoiseMid.setVisibility(View.GONE);
        tick_denoiseHigh.setVisibility(View.GONE);
    }

    private void denoiseMidSelect() {
        tick_denoiseNone.setVisibility(View.GONE);
        tick_denoiseLow.setVisibility(View.GONE);
        tick_denoiseMid.setVisibility(View.VISIBLE);
        tick_denoiseHigh.setVisibility(View.GONE);
    }

    private void denoiseHighSelect() {
        tick_denoiseNone.setVisibility(View.GONE);
        tick_denoiseLow.setVisibility(View.GONE);
        tick_denoiseMid.setVisibility(View.GONE);
        tick_denoiseHigh.setVisibility(View.VISIBLE);
    }

    /**
     * All four denoise handlers, including none, require VIP.
     */
    @OnClick({R.id.denoiseNone, R.id.denoiseNoneMask})
    void denoiseNone() {
        if (Utils.isVipUser()) {
            denoiseNoneSelect();
            removeEffectDenoise();
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({R.id.denoiseLow, R.id.denoiseLowMask})
    void denoiseLow() {
        if (Utils.isVipUser()) {
            denoiseLowSelect();
            denoiseEffect("LOW");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({R.id.denoiseMid, R.id.denoiseMidMask})
    void denoiseMid() {
        if (Utils.isVipUser()) {
            denoiseMidSelect();
            denoiseEffect("MID");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({R.id.denoiseHigh, R.id.denoiseHighMask})
    void denoiseHigh() {
        if (Utils.isVipUser()) {
            denoiseHighSelect();
            denoiseEffect("HIGH");
        } else {
            showBuyVipDialog();
        }
    }

    /**
     * Offers the VIP upgrade; confirming opens the purchase screen when the user has a Facebook
     * id, otherwise the Facebook connect dialog.
     */
    private void showBuyVipDialog() {
        new StandardDialog(this, getString(R.string.msg_info_upgrade_to_vip)).setConfirmClickListener(() -> {
            if (MainActivity.mainUser.facebookId != null) {
                startActivity(new Intent(EditRecordingActivity.this, GooglePayVIPAcitivty.class));
            } else {
                new FacebookConnectDialog(EditRecordingActivity.this).show();
            }
        });
    }

    /**
     * Stream mode only, like autotuneEffect: adds DENOISE with START "0" and the chosen level, or
     * changes the level of the existing one, then sends the update.
     */
    void denoiseEffect(String denoiseLevel) {
        if (isStreamMode) {
            boolean haveDenoiseEffect = false;
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key).name.compareTo("DENOISE") == 0) {
                    haveDenoiseEffect = true;
                }
            }
            if (!haveDenoiseEffect) {
                NewEffect newEffect = new NewEffect();
                newEffect.name = "DENOISE";
                newEffect.type = "VOCAL";
                newEffect.preset = "DEFAULT";
                newEffect.parameters.put("START", "0");
                newEffect.parameters.put("DENOISELEVEL", denoiseLevel);
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
            } else {
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("DENOISE").parameters.put("DENOISELEVEL", denoiseLevel);
            }
            updateStream();
        }
    }

    private void removeEffectDenoise() {
        if (isStreamMode) {
            if (onOffEffect("DENOISE") > 0) {
                Iterator iterator = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
                while (iterator.hasNext()) {
                    if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get((String) iterator.next()).name.compareTo("DENOISE") == 0) {
                        iterator.remove();
                    }
                }
            }
            updateStream();
        }
    }

    /**
     * These helpers only move the voice-changer tick; the effect changes in voiceChangeEffect and
     * removeEffectVoiceChange.
     */
    private void voiceChangeNoneSelect() {
        tick_voiceChangeNone.setVisibility(View.VISIBLE);
        tick_baby.setVisibility(View.GONE);
        tick_oldPerson.setVisibility(View.GONE);
        tick_female2Male.setVisibility(View.GONE);
        tick_male2Female.setVisibility(View.GONE);
    }

    private void babySelect() {
        tick_voiceChangeNone.setVisibility(View.GONE);
        tick_baby.setVisibility(View.VISIBLE);
        tick_oldPerson.setVisibility(View.GONE);
        tick_female2Male.setVisibility(View.GONE);
        tick_male2Female.setVisibility(View.GONE);
    }

    private void oldPersonSelect() {
        tick_voiceChangeNone.setVisibility(View.GONE);
        tick_baby.setVisibility(View.GONE);
        tick_oldPerson.setVisibility(View.VISIBLE);
        tick_female2Male.setVisibility(View.GONE);
        tick_male2Female.setVisibility(View.GONE);
    }

    private void female2MaleSelect() {
        tick_voiceChangeNone.setVisibility(View.GONE);
        tick_baby.setVisibility(View.GONE);
        tick_oldPerson.setVisibility(View.GONE);
        tick_female2Male.setVisibility(View.VISIBLE);
        tick_male2Female.setVisibility(View.GONE);
    }

    private void male2FemaleSelect() {
        tick_voiceChangeNone.setVisibility(View.GONE);
        tick_baby.setVisibility(View.GONE);
        tick_oldPerson.setVisibility(View.GONE);
        tick_female2Male.setVisibility(View.GONE);
        tick_male2Female.setVisibility(View.VISIBLE);
    }

    /**
     * Removing the voice changer needs VIP, like choosing one.
     */
    @OnClick({R.id.voiceChangeNone, R.id.voiceChangeNoneMask})
    void voiceChangeNone() {
        if (Utils.isVipUser()) {
            voiceChangeNoneSelect();
            removeEffectVoiceChange();
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({R.id.male2Female, R.id.male2FemaleMask})
    void male2Female() {
        if (Utils.isVipUser()) {
            male2FemaleSelect();
            voiceChangeEffect("MALE2FEMALE");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({R.id.female2Male, R.id.female2MaleMask})
    void female2Male() {
        if (Utils.isVipUser()) {
            female2MaleSelect();
            voiceChangeEffect("FEMALE2MALE");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({R.id.baby, R.id.babyMask})
    void baby() {
        if (Utils.isVipUser()) {
            babySelect();
            voiceChangeEffect("BABY");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({R.id.oldPerson, R.id.oldPersonMask})
    void oldPerson() {
        oldPersonSelect();
        voiceChangeEffect("OLDPERSON");
    }

    /**
     * Stream mode only: adds VOICECHANGER with the chosen TYPE or changes TYPE on the existing
     * one, then sends the update.
     */
    void voiceChangeEffect(String type) {
        if (isStreamMode) {
            boolean haveVoicechangeEffect = false;
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key).name.compareTo("VOICECHANGER") == 0) {
                    haveVoicechangeEffect = true;
                }
            }
            if (!haveVoicechangeEffect) {
                NewEffect newEffect = new NewEffect();
                newEffect.name = "VOICECHANGER";
                newEffect.type = "VOCAL";
                newEffect.preset = "DEFAULT";
                newEffect.parameters.put("TYPE", type);
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
            } else {
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("VOICECHANGER").parameters.put("TYPE", type);
            }
            updateStream();
        }
    }

    private void removeEffectVoiceChange() {
        if (isStreamMode) {
            if (onOffEffect("VOICECHANGER") > 0) {
                Iterator iterator = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
                while (iterator.hasNext()) {
                    if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get((String) iterator.next()).name.compareTo("VOICECHANGER") == 0) {
                        iterator.remove();
                    }
                }
            }
            updateStream();
        }
    }


    /**
     * Selects the karaoke preset, the one preset available without VIP. A tap when it is already
     * ticked opens its panel instead.
     */
    @OnClick({R.id.karaokeEffectMask, R.id.karaokeEffect})
    void karaokeEffect() {
        // The tick marks the active preset, so it doubles as the test for a second tap.
        if (this.tick_karaokeEffect.getVisibility() == View.VISIBLE) {
            showEffectDetail(KARAOKE);
            return;
        }
        this.tick_karaokeEffect.setVisibility(View.VISIBLE);
        this.tick_studioEffect.setVisibility(View.GONE);
        this.tick_liveEffect.setVisibility(View.GONE);
        this.tick_remixEffect.setVisibility(View.GONE);
        this.tick_superbassEffect.setVisibility(View.GONE);
        this.tick_boleroEffect.setVisibility(View.GONE);
        // Scans by name for an existing karaoke entry, which is then kept unchanged.
        boolean haveKaraokeEffect = false;
        for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
            if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key).name.compareTo("KARAOKE") == 0)
                haveKaraokeEffect = true;
        }
        if (!haveKaraokeEffect) {
            // A preset removed earlier in this session comes back with its settings; otherwise
            // defaults are built.
            if (this.karaokeOld == null) {
                NewEffect newEffect = new NewEffect();
                newEffect.name = "KARAOKE";
                newEffect.type = "VOCAL";
                newEffect.preset = "DEFAULT";
                newEffect.parameters.put("BASS", "50");
                newEffect.parameters.put("TREBLE", "50");
                newEffect.parameters.put("ECHO", "50");
                // WARM and THICK are added only for VIP users.
                if (Utils.isVipUser()) {
                    newEffect.parameters.put("WARM", "50");
                    newEffect.parameters.put("THICK", "20");
                }
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
            } else {
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(this.karaokeOld.name, this.karaokeOld);
            }
        }
        // Only one preset stays in newEffects: each removal stores the removed preset in its *Old
        // field for later reuse.
        removeEffectStudio();
        removeEffectLive();
        removeEffectRemix();
        removeEffectSuperBass();
        removeEffectBolero();
        // Preset changes edit newEffects in both modes; updateStream sends them only in stream
        // mode, and locally they are saved on leaving.
        updateStream();
    }

    /**
     * Studio needs VIP both to open its panel and to be selected.
     */
    @OnClick({R.id.studioEffectMask, R.id.studioEffect})
    void studioEffect() {
        if (this.tick_studioEffect.getVisibility() == View.VISIBLE) {
            if (Utils.isVipUser()) {
                showEffectDetail(STUDIO);
                return;
            } else {
                showBuyVipDialog();
                return;
            }
        }
        if (Utils.isVipUser()) {
            this.tick_karaokeEffect.setVisibility(View.GONE);
            this.tick_studioEffect.setVisibility(View.VISIBLE);
            this.tick_liveEffect.setVisibility(View.GONE);
            this.tick_remixEffect.setVisibility(View.GONE);
            this.tick_superbassEffect.setVisibility(View.GONE);
            this.tick_boleroEffect.setVisibility(View.GONE);
            boolean haveStudioEffect = false;
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key).name.compareTo("STUDIO") == 0) {
                    haveStudioEffect = true;
                }
            }
            if (!haveStudioEffect) {
                if (this.studioOld == null) {
                    NewEffect newEffect = new NewEffect();
                    newEffect.name = "STUDIO";
                    newEffect.type = "VOCAL";
                    newEffect.preset = "DEFAULT";
                    // SEX follows the user's gender, with no gender treated as MALE and any value
                    // other than "MALE" as FEMALE.
                    if (MainActivity.mainUser.gender == null) {
                        newEffect.parameters.put("SEX", "MALE");
                    } else if (MainActivity.mainUser.gender.compareTo("MALE") == 0) {
                        newEffect.parameters.put("SEX", "MALE");
                    } else {
                        newEffect.parameters.put("SEX", "FEMALE");
                    }
                    newEffect.parameters.put("VOICETYPE", "MID");
                    newEffect.parameters.put("ECHO", "50");
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                } else {
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(this.studioOld.name, this.studioOld);
                }
            }
            removeEffectKaraoke();
            removeEffectLive();
            removeEffectRemix();
            removeEffectSuperBass();
            removeEffectBolero();
            updateStream();
            return;
        }
        showBuyVipDialog();
    }

    /**
     * Same flow as studio, with live defaults when no earlier live preset is stored.
     */
    @OnClick({R.id.liveEffectMask, R.id.liveEffect})
    void liveEffect() {
        if (this.tick_liveEffect.getVisibility() == View.VISIBLE) {
            if (Utils.isVipUser()) {
                showEffectDetail(LIVE);
                return;
            } else {
                showBuyVipDialog();
                return;
            }
        }
        if (Utils.isVipUser()) {
            this.tick_karaokeEffect.setVisibility(View.GONE);
            this.tick_studioEffect.setVisibility(View.GONE);
            this.tick_liveEffect.setVisibility(View.VISIBLE);
            this.tick_remixEffect.setVisibility(View.GONE);
            this.tick_superbassEffect.setVisibility(View.GONE);
            this.tick_boleroEffect.setVisibility(View.GONE);
            boolean haveLiveEffect = false;
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key).name.compareTo("LIVE") == 0) {
                    haveLiveEffect = true;
                }
            }
            if (!haveLiveEffect) {
                if (this.liveOld == null) {
                    NewEffect newEffect = new NewEffect();
                    newEffect.name = "LIVE";
                    newEffect.type = "VOCAL";
                    newEffect.preset = "DEFAULT";
                    newEffect.parameters.put("THICK", "100");
                    newEffect.parameters.put("ECHO", "70");
                    newEffect.parameters.put("WARM", "50");
                    newEffect.parameters.put("BASS", "0");
                    newEffect.parameters.put("TREBLE", "0");
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                } else {
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(this.liveOld.name, this.liveOld);
                }
            }
            removeEffectKaraoke();
            removeEffectStudio();
            removeEffectRemix();
            removeEffectSuperBass();
            removeEffectBolero();
            updateStream();
            return;
        }
        showBuyVipDialog();
    }

    /**
     * Same flow as studio, with superbass defaults when no earlier one is stored.
     */
    @OnClick({R.id.superbassEffectMask, R.id.superbassEffect})
    void superbassEffect() {
        if (this.tick_superbassEffect.getVisibility() == View.VISIBLE) {
            if (Utils.isVipUser()) {
                showEffectDetail(SUPERBASS);
                return;
            } else {
                showBuyVipDialog();
                return;
            }
        }
        if (Utils.isVipUser()) {
            this.tick_karaokeEffect.setVisibility(View.GONE);
            this.tick_studioEffect.setVisibility(View.GONE);
            this.tick_liveEffect.setVisibility(View.GONE);
            this.tick_remixEffect.setVisibility(View.GONE);
            this.tick_superbassEffect.setVisibility(View.VISIBLE);
            this.tick_boleroEffect.setVisibility(View.GONE);
            boolean haveSuperbassEffect = false;
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key).name.compareTo("SUPERBASS") == 0) {
                    haveSuperbassEffect = true;
                }
            }
            if (!haveSuperbassEffect) {
                if (this.superbassOld == null) {
                    NewEffect newEffect = new NewEffect();
                    newEffect.name = "SUPERBASS";
                    newEffect.type = "VOCAL";
                    newEffect.preset = "DEFAULT";
                    newEffect.parameters.put("BASS", "40");
                    newEffect.parameters.put("TREBLE", "0");
                    newEffect.parameters.put("ECHO", "50");
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                } else {
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(this.superbassOld.name, this.superbassOld);
                }
            }
            removeEffectKaraoke();
            removeEffectStudio();
            removeEffectRemix();
            removeEffectLive();
            removeEffectBolero();
            updateStream();
            return;
        }
        showBuyVipDialog();
    }

    /**
     * Same flow as studio, with bolero defaults when no earlier one is stored.
     */
    @OnClick({R.id.boleroEffect, R.id.boleroEffectMask})
    void boleroEffect() {
        if (this.tick_boleroEffect.getVisibility() == View.VISIBLE) {
            if (Utils.isVipUser()) {
                showEffectDetail(BOLERO);
                return;
            } else {
                showBuyVipDialog();
                return;
            }
        }
        if (Utils.isVipUser()) {
            this.tick_karaokeEffect.setVisibility(View.GONE);
            this.tick_studioEffect.setVisibility(View.GONE);
            this.tick_liveEffect.setVisibility(View.GONE);
            this.tick_remixEffect.setVisibility(View.GONE);
            this.tick_superbassEffect.setVisibility(View.GONE);
            this.tick_boleroEffect.setVisibility(View.VISIBLE);
            boolean haveBoleroEffect = false;
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key).name.compareTo("BOLERO") == 0) {
                    haveBoleroEffect = true;
                }
            }
            if (!haveBoleroEffect) {
                if (this.boleroOld == null) {
                    NewEffect newEffect = new NewEffect();
                    newEffect.name = "BOLERO";
                    newEffect.type = "VOCAL";
                    newEffect.preset = "DEFAULT";
                    newEffect.parameters.put("BASS", "0");
                    newEffect.parameters.put("TREBLE", "0");
                    newEffect.parameters.put("ECHO", "60");
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                } else {
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(this.boleroOld.name, this.boleroOld);
                }
            }
            removeEffectKaraoke();
            removeEffectStudio();
            removeEffectRemix();
            removeEffectLive();
            removeEffectSuperBass();
            updateStream();
            return;
        }
        showBuyVipDialog();
    }

    /**
     * Same flow as studio, with remix defaults when no earlier one is stored.
     */
    @OnClick({R.id.remixEffectMask, R.id.remixEffect})
    void remixEffect() {
        if (this.tick_remixEffect.getVisibility() == View.VISIBLE) {
            if (Utils.isVipUser()) {
                showEffectDetail(REMIX);
                return;
            } else {
                showBuyVipDialog();
                return;
            }
        }
        if (Utils.isVipUser()) {
            this.tick_karaokeEffect.setVisibility(View.GONE);
            this.tick_studioEffect.setVisibility(View.GONE);
            this.tick_liveEffect.setVisibility(View.GONE);
            this.tick_remixEffect.setVisibility(View.VISIBLE);
            this.tick_superbassEffect.setVisibility(View.GONE);
            this.tick_boleroEffect.setVisibility(View.GONE);
            boolean haveRemixEffect = false;
            for (String key : MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet()) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key).name.compareTo("REMIX") == 0) {
                    haveRemixEffect = true;
                }
            }
            if (!haveRemixEffect) {
                if (this.remixOld == null) {
                    NewEffect newEffect = new NewEffect();
                    newEffect.name = "REMIX";
                    newEffect.type = "VOCAL";
                    newEffect.preset = "DEFAULT";
                    newEffect.parameters.put("FLANGERTYPE", "CLASSICFLANGER");
                    newEffect.parameters.put("BASS", "0");
                    newEffect.parameters.put("TREBLE", "0");
                    newEffect.parameters.put("ECHO", "40");
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                } else {
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(this.remixOld.name, this.remixOld);
                }
            }
            removeEffectKaraoke();
            removeEffectStudio();
            removeEffectBolero();
            removeEffectLive();
            removeEffectSuperBass();
            updateStream();
            return;
        }
        showBuyVipDialog();
    }

    /**
     * Both back buttons share the confirm flow of clickButtonBackToolbar.
     */
    @OnClick({R.id.btnBack, R.id.btnBackEdit})
    void btnBack() {
        clickButtonBackToolbar();
    }

    @OnClick({R.id.btnPlayEdit, R.id.lnPlayEdit})
    void btnPlayEdit() {
        clickPlay();
    }

    /**
     * Remembers the removed karaoke preset in karaokeOld before deleting it, so choosing karaoke
     * again restores its detail settings.
     */
    private void removeEffectKaraoke() {
        if (onOffEffect("KARAOKE") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect karaoke = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (karaoke.name.compareTo("KARAOKE") == 0) {
                    this.karaokeOld = karaoke;
                    it.remove();
                }
            }
        }
    }

    private void removeEffectLive() {
        if (onOffEffect("LIVE") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect live = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (live != null && live.name.compareTo("LIVE") == 0) {
                    this.liveOld = live;
                    it.remove();
                }
            }
        }
    }

    private void removeEffectStudio() {
        if (onOffEffect("STUDIO") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect studio = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (studio != null && studio.name.compareTo("STUDIO") == 0) {
                    this.studioOld = studio;
                    it.remove();
                }
            }
        }
    }

    private void removeEffectBolero() {
        if (onOffEffect("BOLERO") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect bolero = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (bolero != null && bolero.name.compareTo("BOLERO") == 0) {
                    this.boleroOld = bolero;
                    it.remove();
                }
            }
        }
    }

    private void removeEffectRemix() {
        if (onOffEffect("REMIX") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect remix = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (remix != null && remix.name.compareTo("REMIX") == 0) {
                    this.remixOld = remix;
                    it.remove();
                }
            }
        }
    }

    private void removeEffectSuperBass() {
        if (onOffEffect("SUPERBASS") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect superbass = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (superbass != null && superbass.name.compareTo("SUPERBASS") == 0) {
                    this.superbassOld = superbass;
                    it.remove();
                }
            }
        }
    }

    /**
     * Toggles play and pause for the active player and keeps the button image and mp4 in step.
     * Exceptions are reported and leave the state as it was.
     */
    void clickPlay() {
        if (isStreamMode) {
            try {
                // Camera recordings in stream mode toggle only the camera player, which plays the
                // rendered PCM.
                if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                    if (MainActivity.zalrirexPlayer.cameraPlayer.isPlaying()) {
                        MainActivity.zalrirexPlayer.cameraPlayer.pause();
                        this.btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
                        return;
                    }
                    MainActivity.zalrirexPlayer.cameraPlayer.play();
                    this.btnPlayEdit.setBackgroundResource(R.drawable.localplayer_pause);
                    return;
                } else if (MainActivity.zalrirexPlayer.streamPlayer.isPlaying()) {
                    // Streamed audio pauses the stream player and the mp4 together, and resumes
                    // both together.
                    MainActivity.zalrirexPlayer.streamPlayer.pausePlayer();
                    this.btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
                    if (editAudioVideoPlayer != null) {
                        editAudioVideoPlayer.pauseMp4();
                    }
                } else {
                    MainActivity.zalrirexPlayer.streamPlayer.resumePlayer();
                    this.btnPlayEdit.setBackgroundResource(R.drawable.localplayer_pause);
                    if (editAudioVideoPlayer != null) {
                        editAudioVideoPlayer.playMp4();
                    }
                }
            } catch (Exception e) {
                Utils.handleException(e);
            }
        } else {
            try {
                if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                    if (MainActivity.zalrirexPlayer.cameraPlayer.isPlaying()) {
                        MainActivity.zalrirexPlayer.cameraPlayer.pause();
                        this.btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
                        if (editAudioVideoPlayer != null) {
                            editAudioVideoPlayer.playMp4();
                        }
                    } else {
                        MainActivity.zalrirexPlayer.cameraPlayer.play();
                        this.btnPlayEdit.setBackgroundResource(R.drawable.localplayer_pause);
                        if (editAudioVideoPlayer != null) {
                            editAudioVideoPlayer.pauseMp4();
                        }
                    }
                } else if (this.multiAudioPlayer.getStatusDo().compareTo("ONSTOP") == 0) {
                    // A player in state "ONSTOP" has finished, so the tracks are loaded again
                    // before playing from the start.
                    if (MainActivity.zalrirexPlayer.currentRecording.performanceType != null && "DUET".compareTo(MainActivity.zalrirexPlayer.currentRecording.performanceType) == 0) {
                        multiAudioPlayer.initSongWithoutCamera(MainActivity.zalrirexPlayer.currentRecording.localDuetSongUrl, MainActivity.zalrirexPlayer.currentRecording.vocalUrl, MainActivity.zalrirexPlayer.currentRecording.delay,MainActivity.zalrirexPlayer.currentRecording.song.pitchShift);
                    } else {
                        multiAudioPlayer.initSongWithoutCamera(MainActivity.zalrirexPlayer.currentRecording.song.localSongUrl, MainActivity.zalrirexPlayer.currentRecording.vocalUrl, MainActivity.zalrirexPlayer.currentRecording.delay, MainActivity.zalrirexPlayer.currentRecording.song.pitchShift);
                    }
                    multiAudioPlayer.play();
                } else if (this.multiAudioPlayer.isPlaying()) {
                    // Otherwise the local player and mp4 are paused or resumed together.
                    this.btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
                    this.multiAudioPlayer.pause();
                    if (editAudioVideoPlayer != null) {
                        editAudioVideoPlayer.pauseMp4();
                    }
                } else {
                    this.multiAudioPlayer.play();
                    this.btnPlayEdit.setBackgroundResource(R.drawable.localplayer_pause);
                    if (editAudioVideoPlayer != null) {
                        editAudioVideoPlayer.playMp4();
                    }
                }
            } catch (FileNotFoundException e2) {
                Utils.handleException(e2);
            } catch (Exception e3) {
                Utils.handleException(e3);
            }
        }
    }

    /**
     * Drops the mp4 listener so late callbacks cannot reach the destroyed activity, and clears the
     * main player's youtubePlayer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        editAudioVideoPlayer.setCustomObjectListener(null);
        MainActivity.zalrirexPlayer.youtubePlayer = null;
    }


    /**
     * The system back key uses the same confirm flow as the toolbar buttons.
     */
    @Override
    public void onBackPressed() {
        clickButtonBackToolbar();
    }

    /**
     * Saves the edits and, for a recording with a recordingId, starts processing. Recordings
     * without one are only saved.
     */
    public void updateRecordingInfo() {
        try {
            Utils.insertOrUpdateRecording(EditRecordingActivity.this,MainActivity.zalrirexPlayer.currentRecording);
        } catch (Exception e) {
            Utils.handleException(e);
        }
        if (MainActivity.zalrirexPlayer.currentRecording.recordingId != null) {
            // Only one processing item runs at a time; while one exists the user is asked to wait
            // and stays on this screen.
            if (MainActivity.uploadDownloadRecordingItem != null) {
                Utils.displayMessage(EditRecordingActivity.this,getString(R.string.msg_info_wait_minute_for_process_recording));
                return;
            }
            stopMusic();
            MainActivity.uploadDownloadRecordingItem = new UploadDownloadRecordingItem();
            MainActivity.uploadDownloadRecordingItem.setStatus("NEW");
            MainActivity.uploadDownloadRecordingItem.setRecording(MainActivity.zalrirexPlayer.currentRecording);
            MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
            // Non-VIP: a camera recording already mixed is handed to updateRecording, anything
            // else to MixClientService, and the screen closes at once.
            if (!Utils.isVipUser()) {
                if (MainActivity.zalrirexPlayer.currentRecording.mixedRecordingVideoUrl != null && Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                    MainActivity.zalrirexPlayer.updateRecording();
                } else {
                    Intent clientIntent = new Intent(EditRecordingActivity.this, MixClientService.class);
                    startService(clientIntent);
                }
                MainActivity.zalrirexPlayer.currentRecording = null;
                MainActivity.zalrirexPlayer.setListenerUploadActivity();
                finish();
            } else {
                // VIP: earlier mix results are cleared before the update service starts, and the
                // screen closes when the done animation ends.
                MainActivity.zalrirexPlayer.currentRecording.onlineMp3Recording = null;
                MainActivity.zalrirexPlayer.currentRecording.mixedRecordingVideoUrl = null;
                if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                    Intent clientIntent = new Intent(EditRecordingActivity.this, UpdateVideoService.class);
                    startService(clientIntent);
                } else {
                    Intent clientIntent = new Intent(EditRecordingActivity.this, UpdateAudioService.class);
                    startService(clientIntent);
                }
                MainActivity.zalrirexPlayer.currentRecording = null;
                rlShowDoneVip.setVisibility(View.VISIBLE);
                lottieView.setAnimation("upload_done.json");
                lottieView.playAnimation();
                lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        finish();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        }
    }

    /**
     * Upload progress of the vocal from the ProgressRequestBody built in songAndVocalStream.
     */
    @Override
    public void onProgressUpdate(int percent) {
        statusConvert.setText(getString(R.string.msg_info_mixfile_audio) + " " + percent + "%");
    }

    /**
     * Public counterparts of the private preset removers, with the same remember-then-remove
     * behaviour for studio, live, superbass, bolero, remix and karaoke.
     */
    public void removeStudioEffect() {
        if (onOffEffect("STUDIO") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect studio = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (studio.name.compareTo("STUDIO") == 0) {
                    this.studioOld = studio;
                    it.remove();
                }
            }
        }
    }

    public void removeLiveEffect() {
        if (onOffEffect("LIVE") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect live = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (live.name.compareTo("LIVE") == 0) {
                    this.liveOld = live;
                    it.remove();
                }
            }
        }
    }

    public void removeSuperbassEffect() {
        if (onOffEffect("SUPERBASS") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect superbass = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (superbass != null && superbass.name.compareTo("SUPERBASS") == 0) {
                    this.superbassOld = superbass;
                    it.remove();
                }
            }
        }
    }

    public void removeBoleroEffect() {
        if (onOffEffect("BOLERO") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect bolero = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (bolero != null && bolero.name.compareTo("BOLERO") == 0) {
                    this.boleroOld = bolero;
                    it.remove();
                }
            }
        }
    }

    public void removeRemixEffect() {
        if (onOffEffect("REMIX") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect remix = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (remix != null && remix.name.compareTo("REMIX") == 0) {
                    this.remixOld = remix;
                    it.remove();
                }
            }
        }
    }

    public void removeKaraokeEffect() {
        if (onOffEffect("KARAOKE") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect karaoke = (NewEffect) MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (karaoke.name.compareTo("KARAOKE") == 0) {
                    this.karaokeOld = karaoke;
                    it.remove();
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_recording;
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

}
