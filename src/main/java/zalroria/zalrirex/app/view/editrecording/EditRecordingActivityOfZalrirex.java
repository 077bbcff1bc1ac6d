/*
 * Lets the user re-mix a finished karaoke recording and hear the result before saving it.
 * initActivity builds the tabs and effect icons and ticks the vocal filters already stored on the
 * recording; editSong then readies playback, first re-encoding a WAV vocal to M4A in the
 * background and, in stream mode, uploading the vocal so the server can render the mix.
 * updatePlayerView wires the volume and position bars and starts either a server-rendered stream
 * (VIP users only) or local playback through MultiAudioPlayer or the camera player. Every effect
 * or volume change edits the recording's newEffects and, in stream mode, calls updateStream to
 * re-render from the current position, while two Handler loops keep position, lyrics, buffering
 * and the level meter in step. processButton and the back button save the edits and close the
 * screen.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.entermessage.EnterMessageRecordingActivity;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.lyrics.KaraokeDisplay;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.service.MixClientService;
import zalroria.zalrirex.app.view.service.UpdateAudioService;
import zalroria.zalrirex.app.view.service.UpdateVideoService;
import zalroria.zalrirex.common.MultiAudioPlayer;
import zalroria.zalrirex.common.OnlineListener;
import zalroria.zalrirex.common.ProgressRequestBody;
import zalroria.zalrirex.common.RealVolumeView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.common.WavFile;
import zalroria.zalrirex.common.WavFileException;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetBpmAndKeySongResponse;
import zalroria.zalrirex.data.session.response.Line;
import zalroria.zalrirex.data.session.response.NewEffect;
import zalroria.zalrirex.data.session.response.UploadDownloadRecordingItem;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;

/**
 * Editor for a finished recording: beat and vocal volume, base effects, denoise, autotune, voice
 * changer and delay, with a live preview. All state is read from and written to
 * MainActivity.zalrirexPlayer.currentRecording.
 */
public class EditRecordingActivityOfZalrirex extends HasFragmentInjectorActivity implements PlaybackControlView.VisibilityListener, ProgressRequestBody.UploadCallbacks, OnlineListener, EditRecordingView {

    /**
     * True when the preview is rendered by the server stream rather than mixed on the device.
     * streamMode sets it from the VIP check, and fileUploadFailed and failCreatStreamHandle clear
     * it so the same controls fall back to local players. Most handlers branch on it: in stream
     * mode edits go through updateStream, otherwise they act directly on MultiAudioPlayer or the
     * camera player.
     */
    boolean isStreamMode;
    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;

    @BindView(R.id.rlShowDoneVip)
    RelativeLayout rlShowDoneVip;

    @BindView(R.id.rlPlayerDetail)
    RelativeLayout rlPlayerDetail;
    @BindView(R.id.myVideo)
    SimpleExoPlayerView myVideo;
    /**
     * Server address for the stream session, copied from MainActivity.bestServerDomain in
     * modeStream and handed to setStreamListener.
     */
    public String localServerDomain;
    @Inject
    EditRecordingPresenter editRecordingPresenter;
    /**
     * Device-side mixer for audio-only recordings outside stream mode. Built in initActivity;
     * stopMusic stops it and sets it to null.
     */
    public MultiAudioPlayer multiAudioPlayer;
    @BindView(R.id.imgRealVolume)
    ImageView imgRealVolume;
    @BindView(R.id.pbRealVolume)
    RealVolumeView pbRealVolume;
    /**
     * Highest meter reading, in percent, since a volume bar last moved. updateRealVolume colours
     * the meter from this peak, and both volume bar listeners reset it to 0 so the colour reflects
     * the new mix rather than an old clip.
     */
    float maxVolume = 0;
    KaraokeDisplay karaokeDisplay;
    @BindView(R.id.karaokeDisplayElement)
    LinearLayout karaokeDisplayElement;
    @BindView(R.id.scrollLyricPlaintext)
    ScrollView scrollLyricPlaintext;
    @BindView(R.id.tvLyricPlaintext)
    TextView tvLyricPlaintext;

    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    @BindView(R.id.progressBarFirst)
    ProgressBar progressBarFirst;
    @BindView(R.id.durationEdit)
    TextView durationEdit;
    @BindView(R.id.currentPositionEdit)
    TextView currentPositionEdit;
    @BindView(R.id.statusConvert)
    TextView statusConvert;

    @BindView(R.id.rlAddEffect)
    RelativeLayout rlAddEffect;
    @BindView(R.id.rlEffect)
    RelativeLayout rlEffect;
    @BindView(R.id.main_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.seekBarEdit)
    DiscreteSeekBar seekBarEdit;
    @BindView(R.id.btnPlayEdit)
    ImageButton btnPlayEdit;
    @BindView(R.id.lnPlayEdit)
    LinearLayout lnPlayEdit;

    @BindView(R.id.tick_karaokeEffect)
    ImageView tick_karaokeEffect;
    @BindView(R.id.tick_studioEffect)
    ImageView tick_studioEffect;
    @BindView(R.id.tick_liveEffect)
    ImageView tick_liveEffect;
    @BindView(R.id.tick_superbassEffect)
    ImageView tick_superbassEffect;
    @BindView(R.id.tick_remixEffect)
    ImageView tick_remixEffect;
    @BindView(R.id.tick_boleroEffect)
    ImageView tick_boleroEffect;
    @BindView(R.id.karaokeEffect)
    LinearLayout karaokeEffect;
    @BindView(R.id.studioEffect)
    LinearLayout studioEffect;
    @BindView(R.id.liveEffect)
    LinearLayout liveEffect;
    @BindView(R.id.superbassEffect)
    LinearLayout superbassEffect;
    @BindView(R.id.remixEffect)
    LinearLayout remixEffect;
    @BindView(R.id.boleroEffect)
    LinearLayout boleroEffect;

    @BindView(R.id.img_karaokeEffect)
    ImageView img_karaokeEffect;
    @BindView(R.id.img_studioEffect)
    ImageView img_studioEffect;
    @BindView(R.id.img_liveEffect)
    ImageView img_liveEffect;
    @BindView(R.id.img_superbassEffect)
    ImageView img_superbassEffect;
    @BindView(R.id.img_remixEffect)
    ImageView img_remixEffect;
    @BindView(R.id.img_boleroEffect)
    ImageView img_boleroEffect;

    @BindView(R.id.vip_liveEffect)
    ImageView vip_liveEffect;
    @BindView(R.id.vip_remixEffect)
    ImageView vip_remixEffect;
    @BindView(R.id.vip_boleroEffect)
    ImageView vip_boleroEffect;
    @BindView(R.id.vip_superbassEffect)
    ImageView vip_superbassEffect;
    @BindView(R.id.vip_studioEffect)
    ImageView vip_studioEffect;

    @BindView(R.id.seekBarBeatVolume)
    DiscreteSeekBar seekBarBeatVolume;
    @BindView(R.id.seekBarVocalVolume)
    DiscreteSeekBar seekBarVocalVolume;
    @BindView(R.id.txtBeatVolume)
    TextView txtBeatVolume;
    @BindView(R.id.txtVocalVolume)
    TextView txtVocalVolume;
    @BindView(R.id.beatVolume)
    RelativeLayout beatVolume;

    @BindView(R.id.processButton)
    Button processButton;
    /**
     * True while a background task (WAV to M4A conversion or the video merge) is rewriting the
     * recording's files. processButton ignores taps and the back button only shows an info dialog
     * while it is set, so the recording is neither saved nor left half rewritten.
     */
    private boolean isMixFile = false;

    @BindView(R.id.delaydes)
    TextView delaydes;

    @BindView(R.id.svVolume)
    ScrollView svVolume;
    @BindView(R.id.rlLineLiveEffect)
    RelativeLayout rlLineLiveEffect;
    @BindView(R.id.rlLineRemixEffect)
    RelativeLayout rlLineRemixEffect;
    @BindView(R.id.rlLineBoleroEffect)
    RelativeLayout rlLineBoleroEffect;
    @BindView(R.id.rlLineKaraokeEffect)
    RelativeLayout rlLineKaraokeEffect;
    @BindView(R.id.rlLineStudioEffect)
    RelativeLayout rlLineStudioEffect;
    @BindView(R.id.rlLineSuperbassEffect)
    RelativeLayout rlLineSuperbassEffect;

    @BindView(R.id.tabEffect)
    TabLayout tabEffect;

    @BindView(R.id.hsrEffectNormal)
    HorizontalScrollView hsrEffectNormal;
    @BindView(R.id.hsrEffectAutotune)
    HorizontalScrollView hsrEffectAutotune;
    @BindView(R.id.hsrEffectDenoise)
    HorizontalScrollView hsrEffectDenoise;
    @BindView(R.id.hsrVoiceChange)
    HorizontalScrollView hsrVoiceChange;
    @BindView(R.id.tick_autoTuneNone)
    ImageView tick_autoTuneNone;
    @BindView(R.id.tick_autoTuneLow)
    ImageView tick_autoTuneLow;
    @BindView(R.id.tick_autoTuneMid)
    ImageView tick_autoTuneMid;
    @BindView(R.id.tick_autoTuneHigh)
    ImageView tick_autoTuneHigh;
    @BindView(R.id.tick_autoTuneVeryHigh)
    ImageView tick_autoTuneVeryHigh;
    @BindView(R.id.tick_denoiseNone)
    ImageView tick_denoiseNone;
    @BindView(R.id.tick_denoiseLow)
    ImageView tick_denoiseLow;
    @BindView(R.id.tick_denoiseMid)
    ImageView tick_denoiseMid;
    @BindView(R.id.tick_denoiseHigh)
    ImageView tick_denoiseHigh;
    @BindView(R.id.tick_voiceChangeNone)
    ImageView tick_voiceChangeNone;
    @BindView(R.id.tick_baby)
    ImageView tick_baby;
    @BindView(R.id.tick_oldPerson)
    ImageView tick_oldPerson;
    @BindView(R.id.tick_female2Male)
    ImageView tick_female2Male;
    @BindView(R.id.tick_male2Female)
    ImageView tick_male2Female;

    /**
     * Stream write-ahead state. packageBuffer is the latest package index reported by
     * onUpdateBufferSeekbar and miliBuffer the same point in milliseconds; the last* copies hold
     * the point where writing was paused, so sync2PlayerRunnable can tell when playback has caught
     * up far enough to resume it.
     */
    long miliBuffer = 0, packageBuffer = 0, lastPackageBuffer = 0, lastMiliBuffer = 0;

    /**
     * Keys for showEffectDetail, one per detail fragment; only their distinctness matters.
     */
    public final int KARAOKE = 1, STUDIO = 2, LIVE = 3, SUPERBASS = 4, BOLERO = 5, REMIX = 6, AUTOTUNE = 7, DELAY = 8;
    /**
     * Last instance of each base effect removed by the removeEffect methods. When the user
     * switches back to that effect, this instance, with any parameters changed in its detail
     * screen, is put back instead of a fresh default.
     */
    public NewEffect karaokeOld;
    public NewEffect studioOld;
    public NewEffect boleroOld;
    public NewEffect liveOld;
    public NewEffect superbassOld;
    public NewEffect remixOld;

    /**
     * Runs once the layout is bound. The presenter and MultiAudioPlayer must exist before
     * editSong, and the effect rows must be bound before initEffect sets their ticks. The screen
     * is kept on for the whole editing session.
     */
    @Override
    public void initActivity() {
        editRecordingPresenter.setView(EditRecordingActivityOfZalrirex.this);
        multiAudioPlayer = new MultiAudioPlayer(EditRecordingActivityOfZalrirex.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadImageEffect();
        setupTabLayout();
        myVideo.setControllerVisibilityListener(this);
        myVideo.requestFocus();
        // Any exception in this block skips the remaining steps, including editSong, so playback
        // never starts; the catch only reports it.
        try {
            karaokeDisplay = new KaraokeDisplay();
            karaokeDisplay.setup(EditRecordingActivityOfZalrirex.this, karaokeDisplayElement, 5, null, null, null, null, true, true, true);
            MainActivity.zalrirexPlayer.setContext2(EditRecordingActivityOfZalrirex.this);
            setLine100ForBeatAndVocal();
            initEffect();
            // Underlines the delay description so it reads as a link; tapping it opens the delay
            // screen through delaydes().
            delaydes.setPaintFlags(delaydes.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            editSong();
            return;
        } catch (Exception ex) {
            Utils.handleException(ex);

        }
    }

    /**
     * Chooses how lyrics are shown. Camera recordings show none. A selected lyric of type 1 with
     * loaded lines uses the timed KaraokeDisplay, which the position callbacks render; any other
     * selected lyric appears as plain scrolling text and the timed display is reset so it stops
     * drawing. With no lyric selected the plain text is hidden and the timed display reset, while
     * its own visibility is left as it was.
     */
    public void updateLyricUI() {
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            karaokeDisplayElement.setVisibility(View.GONE);
            scrollLyricPlaintext.setVisibility(View.GONE);
        } else {
            if (MainActivity.zalrirexPlayer.currentRecording.song.selectedLyric != null && MainActivity.zalrirexPlayer.currentRecording.song.selectedLyric.type == 1 && MainActivity.zalrirexPlayer.lyric != null) {
                karaokeDisplayElement.setVisibility(View.VISIBLE);
                scrollLyricPlaintext.setVisibility(View.GONE);
                karaokeDisplay.setLyric((ArrayList<Line>) MainActivity.zalrirexPlayer.lyric);
            } else if (MainActivity.zalrirexPlayer.currentRecording.song.selectedLyric != null) {
                karaokeDisplayElement.setVisibility(View.GONE);
                scrollLyricPlaintext.setVisibility(View.VISIBLE);
                tvLyricPlaintext.setText(MainActivity.zalrirexPlayer.currentRecording.song.selectedLyric.content);
                karaokeDisplay.reset();
            } else {
                scrollLyricPlaintext.setVisibility(View.GONE);
                karaokeDisplay.reset();
            }
        }
    }

    /**
     * Places the 100 marks on the beat and vocal bars. Both bars run from 0 to 150 (see
     * prepareUISongAndVocal), so 100 sits two thirds along the track, taken as the screen width
     * minus the label and 40dp of padding, starting 20dp after the label. Example at 1080 px wide,
     * a 200 px label, 40dp = 120 px and 20dp = 60 px: spaceAll = 760, a third is 253, two thirds
     * 506, so both marks get a left margin of 200 + 60 + 506 = 766 px.
     */
    private void setLine100ForBeatAndVocal() {
        // Before layout getMeasuredWidth returns 0; measuring with unspecified specs yields the
        // label's natural width, without which the marks would be placed as if the label had no
        // width.
        beatVolume.measure(0, 0);       //must call measure!
        int width = Utils.getSize(EditRecordingActivityOfZalrirex.this).x;
        int widthBeat = beatVolume.getMeasuredWidth();
        int space40dp = (int) getResources().getDimension(R.dimen.dp_40);
        int space20dp = (int) getResources().getDimension(R.dimen.dp_20);
        int spaceAll = width - widthBeat - space40dp;
        int spaceChude = (spaceAll / 3);
        int space2 = spaceChude * 2;
        int position = widthBeat + space20dp + space2;
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) line100Beat.getLayoutParams();
        relativeParams.setMargins(position, 0, 0, 0);
        line100Beat.setLayoutParams(relativeParams);
        RelativeLayout.LayoutParams relativeParams2 = (RelativeLayout.LayoutParams) line100Vocal.getLayoutParams();
        relativeParams2.setMargins(position, 0, 0, 0);
        line100Vocal.setLayoutParams(relativeParams2);
    }

    /**
     * Ticks the voice changer, autotune and denoise levels already stored on the recording, so
     * reopening the editor shows the earlier choice. Only tick marks change here; the effect map
     * stays as it is. The base effects (karaoke, studio and the rest) are ticked later in
     * updatePlayerView through onOffEffect. A stored level that matches none of the listed strings
     * leaves the tick marks untouched.
     */
    private void initEffect() {
        Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
        for (String k : keys) {
            NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(k);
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
     * Loads the six base effect icons with Glide, cropped to circles and cached on disk both as
     * source and as transformed image (DiskCacheStrategy.ALL). The meter is zeroed first with the
     * same 150 that updateRealVolume passes. VIP users get the badges hidden on the five paid
     * effects; karaoke has no badge.
     */
    private void loadImageEffect() {
        try {
            pbRealVolume.setProgress(0, 150);
            GlideApp.with(getApplicationContext())
                    .load(R.drawable.karaoke)
                    .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(img_karaokeEffect);
            GlideApp.with(getApplicationContext())
                    .load(R.drawable.edit_effect_studio)
                    .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(img_studioEffect);
            GlideApp.with(getApplicationContext())
                    .load(R.drawable.live)
                    .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(img_liveEffect);
            GlideApp.with(getApplicationContext())
                    .load(R.drawable.edit_effect_superbass)
                    .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(img_superbassEffect);
            GlideApp.with(getApplicationContext())
                    .load(R.drawable.edit_effect_bolero)
                    .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(img_boleroEffect);
            GlideApp.with(getApplicationContext())
                    .load(R.drawable.edit_effect_remix)
                    .apply(RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(img_remixEffect);

            if (Utils.isVipUser()) {
                vip_boleroEffect.setVisibility(View.GONE);
                vip_remixEffect.setVisibility(View.GONE);
                vip_liveEffect.setVisibility(View.GONE);
                vip_studioEffect.setVisibility(View.GONE);
                vip_superbassEffect.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    /**
     * Builds five tabs from one custom layout, in the order volume, effects, denoise, autotune,
     * voice change. The listener below maps positions 0 to 4 onto the panels in that same order,
     * so adding or moving a tab needs a matching case. Non-VIP users see a badge on the denoise,
     * autotune and voice change tabs; the tabs stay selectable and the VIP gate sits in the click
     * handlers.
     */
    private void setupTabLayout() {
        /*----------------------------------------Volume----------------------------------------*/

        View tabVolume = LayoutInflater.from(EditRecordingActivityOfZalrirex.this).inflate(R.layout.custom_tab_edit_recording, null);
        TextView textVolume = tabVolume.findViewById(R.id.tvTextTab);
        ImageView iconVolume = tabVolume.findViewById(R.id.imgIconTab);
        textVolume.setText(getResources().getString(R.string.edit_volume));
        iconVolume.setImageResource(R.drawable.edit_volume_tabs);
        tabEffect.addTab(tabEffect.newTab().setCustomView(tabVolume));

        /*----------------------------------------Effects-----------------------------------------*/

        View tabNormal = LayoutInflater.from(EditRecordingActivityOfZalrirex.this).inflate(R.layout.custom_tab_edit_recording, null);
        TextView textNormal = tabNormal.findViewById(R.id.tvTextTab);
        ImageView iconNormal = tabNormal.findViewById(R.id.imgIconTab);
        textNormal.setText(getResources().getString(R.string.edit_effect_normal_tab));
        iconNormal.setImageResource(R.drawable.edit_effect_tabs);

        tabEffect.addTab(tabEffect.newTab().setCustomView(tabNormal));

        /*-----------------------------------------Denoise-----------------------------------------*/

        View tabDenoise = LayoutInflater.from(EditRecordingActivityOfZalrirex.this).inflate(R.layout.custom_tab_edit_recording, null);
        TextView textDenoise = tabDenoise.findViewById(R.id.tvTextTab);
        ImageView iconDenoise = tabDenoise.findViewById(R.id.imgIconTab);
        ImageView vip_ImageView_Denoise = tabDenoise.findViewById(R.id.imgVipTab);
        if (!Utils.isVipUser()) {
            vip_ImageView_Denoise.setVisibility(View.VISIBLE);
        }

        textDenoise.setText(getResources().getString(R.string.edit_effect_denoise_tab));
        iconDenoise.setImageResource(R.drawable.edit_denoise_tabs);
        tabEffect.addTab(tabEffect.newTab().setCustomView(tabDenoise));

        /*-----------------------------------------Autotune--------------------------------------*/

        View tabAuto = LayoutInflater.from(EditRecordingActivityOfZalrirex.this).inflate(R.layout.custom_tab_edit_recording, null);
        TextView textAuto = tabAuto.findViewById(R.id.tvTextTab);
        ImageView iconAuto = tabAuto.findViewById(R.id.imgIconTab);
        ImageView vip_ImageView_Auto = tabAuto.findViewById(R.id.imgVipTab);
        if (!Utils.isVipUser()) {
            vip_ImageView_Auto.setVisibility(View.VISIBLE);
        }

        textAuto.setText(getResources().getString(R.string.edit_effect_autotune_tab_auto));
        iconAuto.setImageResource(R.drawable.edit_autotune_tabs);
        tabEffect.addTab(tabEffect.newTab().setCustomView(tabAuto));

        /*-----------------------------------------Voice_Change--------------------------------------*/

        View tabVoiceChange = LayoutInflater.from(EditRecordingActivityOfZalrirex.this).inflate(R.layout.custom_tab_edit_recording, null);
        TextView textVoiceChange = tabVoiceChange.findViewById(R.id.tvTextTab);
        ImageView iconVoiceChange = tabVoiceChange.findViewById(R.id.imgIconTab);
        ImageView vip_ImageView_VoiceChange = tabVoiceChange.findViewById(R.id.imgVipTab);
        if (!Utils.isVipUser()) {
            vip_ImageView_VoiceChange.setVisibility(View.VISIBLE);
        }

        textVoiceChange.setText(getResources().getString(R.string.edit_effect_voicechange));
        iconVoiceChange.setImageResource(R.drawable.edit_voicechange_tabs);
        tabEffect.addTab(tabEffect.newTab().setCustomView(tabVoiceChange));

        // Each selection sets all five panels, leaving exactly one visible, so unselect and
        // reselect need no work.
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
                        break;
                    case 1:
                        svVolume.setVisibility(View.GONE);
                        hsrEffectNormal.setVisibility(View.VISIBLE);
                        hsrEffectDenoise.setVisibility(View.GONE);
                        hsrEffectAutotune.setVisibility(View.GONE);
                        hsrVoiceChange.setVisibility(View.GONE);
                        break;
                    case 2:
                        svVolume.setVisibility(View.GONE);
                        hsrEffectNormal.setVisibility(View.GONE);
                        hsrEffectDenoise.setVisibility(View.VISIBLE);
                        hsrEffectAutotune.setVisibility(View.GONE);
                        hsrVoiceChange.setVisibility(View.GONE);
                        break;
                    case 3:
                        svVolume.setVisibility(View.GONE);
                        hsrEffectNormal.setVisibility(View.GONE);
                        hsrEffectDenoise.setVisibility(View.GONE);
                        hsrEffectAutotune.setVisibility(View.VISIBLE);
                        hsrVoiceChange.setVisibility(View.GONE);
                        break;
                    case 4:
                        svVolume.setVisibility(View.GONE);
                        hsrEffectNormal.setVisibility(View.GONE);
                        hsrEffectDenoise.setVisibility(View.GONE);
                        hsrEffectAutotune.setVisibility(View.GONE);
                        hsrVoiceChange.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void getYoutubePatternSuccess(ResponseBody responseBody, String videoId, int time) {

    }

    @Override
    public void getFinalUrl(ResponseBody responseBody) {

    }

    @Override
    public void getYoutubeMp4Success(YoutubeMp4Respone numpyMp3Respone, ArrayList<String> listYoutubeId) {

    }

    /**
     * When the lookup fails, playback is handed straight to the shared player, with the loading
     * spinner hidden first.
     */
    @Override
    public void getYoutubeMp4Failed() {
        progressBarFirst.setVisibility(View.GONE);
        MainActivity.zalrirexPlayer.playSongAndVocal(MainActivity.zalrirexPlayer.currentRecording);
    }

    /**
     * Answer to the request made in modeStream when the song had neither bpm nor key. Both values
     * are stored on the song and passed to the shared player through updateStatus, and if the
     * autotune detail screen is the fragment in rlAddEffect it receives the key. Any exception is
     * swallowed.
     */
    @Override
    public void getBpmAndKeySuccess(GetBpmAndKeySongResponse getBpmAndKeySongResponse) {
        try {
            MainActivity.zalrirexPlayer.currentRecording.song.bpm = getBpmAndKeySongResponse.bpm;
            MainActivity.zalrirexPlayer.currentRecording.song.key = getBpmAndKeySongResponse.key;
            MainActivity.zalrirexPlayer.updateStatus(MainActivity.zalrirexPlayer.currentRecording.song, true);
            Fragment fragmentDetail = getSupportFragmentManager().findFragmentById(R.id.rlAddEffect);
            // instanceof is false for null, so the cast only runs when the fragment really is an
            // EffectAutotuneFragment.
            if (fragmentDetail != null & fragmentDetail instanceof EffectAutotuneFragment) {
                ((EffectAutotuneFragment) fragmentDetail).setValue(MainActivity.zalrirexPlayer.currentRecording.song.key);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void getBpmAndKeyFailed() {

    }

    /**
     * Refreshes the delay screen when it is the fragment currently in rlAddEffect; otherwise does
     * nothing.
     */
    public void setDelayVip() {
        Fragment fragmentDetail = getSupportFragmentManager().findFragmentById(R.id.rlAddEffect);
        if (fragmentDetail != null & fragmentDetail instanceof EditDelayFragment) {
            ((EditDelayFragment) fragmentDetail).setDelay();
        }
    }

    /**
     * Runs when the stream connection fails. After hiding the status text and showing an error, it
     * clears isStreamMode so the bars and the play button act on local players from now on, then
     * starts local playback.
     */
    private void failCreatStreamHandle() {
        statusConvert.setVisibility(View.GONE);
        Utils.displayMessage(this, getString(R.string.msg_error_creat_stream));
        isStreamMode = false;
        playSongAndVocal();
    }

    /**
     * Position callback from the local players, which playSongAndVocal registers through
     * setUpdateSeekbarListener(this). The first call hides the loading cover. Positions are
     * milliseconds: lyrics render in seconds, so 83500 ms renders at 83.5, and the position bar
     * gets milliseconds for both progress and max, which the seek handler relies on outside stream
     * mode.
     */
    @Override
    public void videoPositonOnline(int duration, int currentPosition) {
        if(layoutCover.getVisibility() == View.VISIBLE) {
            layoutCover.setVisibility(View.GONE);
            progressBarFirst.setVisibility(View.GONE);
        }

        if (MainActivity.zalrirexPlayer.lyric != null && MainActivity.zalrirexPlayer.lyric.size() > 0) {
            karaokeDisplay.render((float) currentPosition / 1000);
        }

        String durationString = Utils.convertMilisecond2String(duration);
        String currentPositionString = Utils.convertMilisecond2String(currentPosition);
        currentPositionEdit.setText(currentPositionString);
        durationEdit.setText(durationString);
        seekBarEdit.setProgress(currentPosition);
        seekBarEdit.setMax(duration);
    }

    @Override
    public void onErrorOnline() {
    }

    @Override
    public void onCompleteOnline() {
        // Posted to the UI thread so a player can report completion from its own thread; the
        // button returns to the play icon.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
            }
        });
    }

    /**
     * Updates the level meter: the level is multiplied by 100 and truncated, so 0.85 becomes 85.
     * The colour follows the peak since the last volume change, not the current value: green below
     * 70, red from 100 up, yellow between, so one clip keeps it red until a volume bar moves. The
     * body runs on the UI thread because stream callbacks also call it.
     */
    @Override
    public void updateRealVolume(float realVolume) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int currentRealVolume = (int) (realVolume * 100);
                pbRealVolume.setProgress(currentRealVolume, 150);

                maxVolume = Math.max(maxVolume, currentRealVolume);

                if (maxVolume < 70) {
                    imgRealVolume.setBackgroundColor(ContextCompat.getColor(EditRecordingActivityOfZalrirex.this, R.color.real_volume_green));
                } else if (maxVolume >= 100) {
                    imgRealVolume.setBackgroundColor(ContextCompat.getColor(EditRecordingActivityOfZalrirex.this, R.color.real_volume_red));
                } else {
                    imgRealVolume.setBackgroundColor(ContextCompat.getColor(EditRecordingActivityOfZalrirex.this, R.color.real_volume_yellow));
                }
            }
        });
    }

    @Override
    public void onStartOnline() {
        // Local playback has started: the loading cover goes and the button shows the pause icon.
        layoutCover.setVisibility(View.GONE);
        progressBarFirst.setVisibility(View.GONE);
        btnPlayEdit.setBackgroundResource(R.drawable.localplayer_pause);
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }


    /**
     * Starts playback without the server. Camera recordings play through the shared camera player
     * into myVideo, using playDuet for duets. Audio recordings are mixed on the device by
     * MultiAudioPlayer from the backing track (the duet track for duets) and the vocal, applying
     * the recording's delay and the song's pitch shift. In both cases this activity receives the
     * position and completion callbacks.
     */
    private void playSongAndVocal() {
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            if (MainActivity.zalrirexPlayer.currentRecording.performanceType != null && MainActivity.zalrirexPlayer.currentRecording.performanceType.compareTo("DUET") == 0) {
                MainActivity.zalrirexPlayer.cameraPlayer.playDuet(MainActivity.zalrirexPlayer.currentRecording, myVideo);
            } else {
                MainActivity.zalrirexPlayer.cameraPlayer.play(MainActivity.zalrirexPlayer.currentRecording, myVideo);
            }
            MainActivity.zalrirexPlayer.cameraPlayer.setUpdateSeekbarListener(this);
        } else {
            try {
                multiAudioPlayer.setUpdateSeekbarListener(this);
                if (MainActivity.zalrirexPlayer.currentRecording.performanceType != null && "DUET".compareTo(MainActivity.zalrirexPlayer.currentRecording.performanceType) == 0) {
                    multiAudioPlayer.initSongWithoutCamera(MainActivity.zalrirexPlayer.currentRecording.localDuetSongUrl, MainActivity.zalrirexPlayer.currentRecording.vocalUrl, MainActivity.zalrirexPlayer.currentRecording.delay, MainActivity.zalrirexPlayer.currentRecording.song.pitchShift);

                } else {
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
     * Entry point for playback. prepareUISongAndVocal must run first because it decides
     * isStreamMode. A WAV vocal is converted to M4A before anything plays, and convertWAVtoM4A
     * continues into songAndVocalStream itself; any other format goes on at once.
     */
    public void editSong() {
        prepareUISongAndVocal();
        if (Utils.getMimeType(MainActivity.zalrirexPlayer.currentRecording.vocalUrl, "wav")) {
            convertWAVtoM4A();
        } else {
            songAndVocalStream();
        }
    }

    @SuppressLint("StaticFieldLeak")
    void convertWAVtoM4A() {
        // Runs the conversion off the UI thread. isFail is written in doInBackground and read in
        // onPostExecute, which AsyncTask runs on the UI thread after the background work has
        // finished.
        new AsyncTask<Long, Long, Long>() {

            boolean isFail = false;

            @Override
            protected void onPreExecute() {
                // Set before the work starts so the process and back buttons stay blocked for the
                // whole conversion.
                isMixFile = true;
                super.onPreExecute();
                statusConvert.setText(getString(R.string.msg_info_convert_format));
            }

            @Override
            protected Long doInBackground(Long... params) {
                try {
                    WavFile wavFileRead = WavFile.openWavFile(new File(MainActivity.zalrirexPlayer.currentRecording.vocalUrl));
                    AacEncoder aacEncoder = new AacEncoder();
                    boolean isVip = Utils.isVipUser();
                    // VIP users get the larger first encoder argument (256000 against 128000); the
                    // other two stay 44100 and 2, matching the 44.1 kHz stereo interleaving below.
                    if (isVip) {
                        aacEncoder.init(256000, 44100, 2);
                    } else {
                        aacEncoder.init(128000, 44100, 2);
                    }
                    // Written under a random name in ikarafolder; it replaces the WAV only after
                    // the whole file has been encoded.
                    String outPutUrl = MainActivity.ikarafolder + UUID.randomUUID() + ".m4a";

                    int bufferSize = aacEncoder.getBufferSize();
                    // Each stereo frame takes 4 bytes (two 16-bit channels), so a buffer of, say,
                    // 4096 bytes holds 1024 frames, and that many samples are read from the WAV
                    // per pass.
                    int numSample = bufferSize / 4;

                    byte[] buffer = new byte[bufferSize];
                    int[] eightBitBuffer = new int[numSample];
                    byte[] tempBuffer = new byte[bufferSize];

                    int framesRead = 0;
                    long csamplesRead = 0;
                    FileOutputStream fileOutputStream = null;
                    // If the output cannot be opened the stream stays null, and the first pass
                    // then marks the conversion failed.
                    try {
                        fileOutputStream = new FileOutputStream(outPutUrl);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    do {
                        framesRead = wavFileRead.readFrames(eightBitBuffer, numSample);

                        // write each 16-bit sample to both stereo channels
                        for (int s = 0; s < numSample; s++) {
                            // Samples beyond framesRead are zeroed, so the last short read is
                            // padded with silence to a full encoder buffer. Each sample is stored
                            // low byte first: -2 (0xFFFE) becomes 0xFE then 0xFF, once for each
                            // channel.
                            short c = (short) (s < framesRead ? eightBitBuffer[s] : 0);
                            buffer[s * 4] = (byte) c;
                            buffer[s * 4 + 1] = (byte) (c >> 8);
                            buffer[s * 4 + 2] = (byte) c;
                            buffer[s * 4 + 3] = (byte) (c >> 8);
                        }
                        // A negative frame count, or an M4A that could not be created, marks the
                        // conversion as failed and stops it. onPostExecute then shows the error
                        // instead of starting playback.
                        if (framesRead >= 0 && fileOutputStream != null) {
                            csamplesRead += framesRead;
                            // A header with zero frames would divide by zero, so the raw count
                            // times 100 is published instead. Otherwise the value is frames done
                            // over total in percent: 220500 of 441000 frames gives 50, and integer
                            // division rounds down.
                            if (wavFileRead.getNumFrames() == 0) {
                                publishProgress(100 * csamplesRead);
                            } else {
                                publishProgress(100 * csamplesRead / wavFileRead.getNumFrames());
                            }
                            // Every pass encodes exactly one full buffer into tempBuffer and
                            // appends the number of bytes the encoder reports.
                            int size = aacEncoder.encodeFrame(buffer, tempBuffer);
                            try {
                                fileOutputStream.write(tempBuffer, 0, size);
                            } catch (IOException e) {
                                isFail = true;
                                break;
                            }
                        } else {
                            isFail = true;
                            break;
                        }
                    }
                    while (framesRead == numSample);

                    // The encoder and both files are closed whether or not the loop failed.
                    aacEncoder.close();
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    wavFileRead.close();
                    // Only a complete conversion deletes the WAV, points vocalUrl at the new M4A
                    // and saves the recording; after a failure vocalUrl still names the WAV.
                    if (!isFail) {
                        Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.currentRecording.vocalUrl);
                        MainActivity.zalrirexPlayer.currentRecording.vocalUrl = outPutUrl;
                        Utils.insertOrUpdateRecording(EditRecordingActivityOfZalrirex.this, MainActivity.zalrirexPlayer.currentRecording);
                    }
                } catch (IOException e) {
                    isFail = true;
                    e.printStackTrace();
                } catch (WavFileException e) {
                    isFail = true;
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onProgressUpdate(Long... values) {
                super.onProgressUpdate(values);
                // Appends the percent published during encoding to the conversion message.
                statusConvert.setText(getString(R.string.msg_info_convert_format) + values[0].intValue() + "%");
            }

            @Override
            protected void onPostExecute(Long aLong) {
                super.onPostExecute(aLong);
                // Cleared before branching so the buttons unlock even after a failed conversion.
                isMixFile = false;
                if (isFail) {
                    statusConvert.setText(getString(R.string.msg_error_convert_format));
                } else {
                    songAndVocalStream();
                }
            }
        }.execute();
    }


    /**
     * Hands the prepared recording to the shared player. In stream mode the server needs the
     * vocal: when onlineVocalUrl is not yet known, the local vocal is uploaded as the multipart
     * field "uploadedfile", with progress sent to onProgressUpdate, and fileUploaAudiodSuccess or
     * fileUploadFailed continues from there. When it is known, or outside stream mode, playback is
     * handed over at once; outside stream mode the status text is hidden first.
     */
    private void songAndVocalStream() {
        if (isStreamMode) {
            if (MainActivity.zalrirexPlayer.currentRecording.onlineVocalUrl == null) {
                File file = new File(MainActivity.zalrirexPlayer.currentRecording.vocalUrl);
                ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
                MultipartBody.Part data = MultipartBody.Part.createFormData("uploadedfile", file.getName(), fileBody);
                editRecordingPresenter.fileUploadForVip(data);
            } else {
                MainActivity.zalrirexPlayer.playSongAndVocal(MainActivity.zalrirexPlayer.currentRecording);
            }
        } else {
            statusConvert.setVisibility(View.GONE);
            MainActivity.zalrirexPlayer.playSongAndVocal(MainActivity.zalrirexPlayer.currentRecording);
        }
    }

    /**
     * The whole response body is taken as the vocal's online URL and saved with the recording, so
     * later sessions skip the upload, before playback is handed to the shared player. If reading
     * the body fails the user sees an error and local playback starts instead. A null body does
     * nothing.
     */
    @Override
    public void fileUploaAudiodSuccess(ResponseBody responseBody) {
        if (responseBody != null) {
            try {
                MainActivity.zalrirexPlayer.currentRecording.onlineVocalUrl = new String(responseBody.bytes());
                Utils.insertOrUpdateRecording(this, MainActivity.zalrirexPlayer.currentRecording);
                MainActivity.zalrirexPlayer.playSongAndVocal(MainActivity.zalrirexPlayer.currentRecording);
            } catch (IOException e) {
                Utils.displayMessage(this, getString(R.string.msg_error_creat_stream));
                playSongAndVocal();
                Utils.handleException(e);
            }
        }

    }

    /**
     * Without an uploaded vocal the server cannot render the mix, so stream mode is dropped and
     * the recording plays locally.
     */
    @Override
    public void fileUploadFailed() {
        isStreamMode = false;
        playSongAndVocal();
    }

    /**
     * Lays out the screen before playback: a square player area as wide as the screen, portrait
     * only, and the effect detail panel moved below the bottom edge in 100 ms so showEffectDetail
     * can slide it up. It also decides stream mode and gives both volume bars a 0 to 150 range
     * filled from the stored values; with no stored effects only the labels read 100.
     */
    private void prepareUISongAndVocal() {
        int screenWidth = Utils.getSize(EditRecordingActivityOfZalrirex.this).x;
        LinearLayout.LayoutParams lnParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        rlPlayerDetail.setLayoutParams(lnParams);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rlAddEffect.animate().setDuration(100).x(0).y(Utils.getSize(EditRecordingActivityOfZalrirex.this).y).start();
        // Has to come before editSong branches, because songAndVocalStream reads isStreamMode.
        streamMode();
        seekBarBeatVolume.setMax(150);
        seekBarVocalVolume.setMax(150);

        if (MainActivity.zalrirexPlayer.currentRecording.newEffects != null) {
            seekBarBeatVolume.setProgress(MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume);
            seekBarVocalVolume.setProgress(MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume);
            txtBeatVolume.setText(MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume + "");
            txtVocalVolume.setText(MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume + "");
        } else {
            txtBeatVolume.setText("100");
            txtVocalVolume.setText("100");
        }
    }

    /**
     * The server-rendered preview is reserved for VIP users; everyone else mixes on the device.
     */
    private void streamMode() {
        if (Utils.isVipUser()) {
            isStreamMode = true;
        } else {
            isStreamMode = false;
        }
    }

    /**
     * Wires the volume and position bars, starts the preview and ticks the active base effect. For
     * a camera recording the first call builds an MP4 whose added audio track is silent AAC
     * covering the video's length, saves it as the recording's video and only then starts
     * playback; once isConvertToMp4 is set, later calls go straight to modeStream, which picks
     * stream or local playback.
     */
    @SuppressLint("StaticFieldLeak")
    public void updatePlayerView() {
        updateLyricUI();
        // Outside stream mode each step goes straight to the player and is stored on newEffects.
        // In stream mode dragging only updates the label, and the value is stored and applied once
        // on release in onStopTrackingTouch, so the server re-renders once per drag instead of
        // once per step.
        seekBarBeatVolume.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                maxVolume = 0;
                try {
                    if (isStreamMode == false) {
                        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                            MainActivity.zalrirexPlayer.cameraPlayer.setBeatVolume(value);
                        } else {
                            multiAudioPlayer.setVolume1(value);
                        }
                        if (MainActivity.zalrirexPlayer.currentRecording != null) {
                            if (MainActivity.zalrirexPlayer.currentRecording.newEffects != null) {
                                MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume = value;
                            }
                        }
                    }

                    txtBeatVolume.setText(seekBar.getProgress() + "");

                } catch (Exception ex) {
                    Utils.handleException(ex);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                if (isStreamMode) {
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.beatVolume = seekBar.getProgress();
                    updateStream();
                }
            }
        });
        // Same scheme as the beat bar, for the vocal level (setVolume2 locally, setVocalVolume for
        // video).
        seekBarVocalVolume.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                maxVolume = 0;
                try {
                    if (isStreamMode == false) {
                        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                            MainActivity.zalrirexPlayer.cameraPlayer.setVocalVolume(value);
                        } else {
                            multiAudioPlayer.setVolume2(value);
                        }
                        if (MainActivity.zalrirexPlayer.currentRecording != null) {
                            if (MainActivity.zalrirexPlayer.currentRecording.newEffects != null) {
                                MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume = value;
                            }
                        }
                    }

                    txtVocalVolume.setText(seekBar.getProgress() + "");

                } catch (Exception ex) {
                    Utils.handleException(ex);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                if (isStreamMode) {
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.vocalVolume = seekBar.getProgress();
                    updateStream();
                }
            }
        });
        // Seeks only on release. Units depend on the mode: local players and the camera player use
        // milliseconds, while in audio stream mode the bar is driven by getPositionFrame, so its
        // value is already a package index.
        seekBarEdit.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {


            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                try {
                    if (isStreamMode == false) {
                        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                            MainActivity.zalrirexPlayer.cameraPlayer.seekTo(Integer.parseInt(seekBar.getProgress() + ""));
                        } else {
                            multiAudioPlayer.seekTo(Integer.parseInt(seekBar.getProgress() + ""));
                        }
                    } else {
                        // A seek invalidates the write-ahead check in sync2PlayerRunnable, so it
                        // is re-armed from the new position.
                        isWrite10s = false;
                        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                            // The camera player seeks in milliseconds, the stream in packages.
                            // Example: 10000 ms is 441000 frames and 1764000 bytes, package 430
                            // after integer division, sent as 460 with the lead of 30.
                            int progress = seekBar.getProgress();
                            MainActivity.zalrirexPlayer.cameraPlayer.seekTo(progress);
                            // milliseconds to 4096-byte PCM packages (44.1 kHz, 4 bytes per frame), plus a lead of 30
                            MainActivity.zalrirexPlayer.streamPlayer.seekTo((int) (Math.round(progress * 44.1) * 4 / 4096 + 30));
                        } else {
                            MainActivity.zalrirexPlayer.streamPlayer.seekTo(seekBar.getProgress());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Utils.handleException(ex);
                }
            }
        });
        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
            myVideo.setVisibility(View.VISIBLE);
            //create a silent m4a audio track and merge it with the video into mp4
            if (MainActivity.zalrirexPlayer.currentRecording.isConvertToMp4 == false) {
                // The silent track and the merge run off the UI thread; isMixFile blocks saving
                // and leaving meanwhile, and onPostExecute starts playback whatever the outcome.
                new AsyncTask<Void, Integer, Void>() {
                    // Total size of the container being written, taken as 100 % by the progress
                    // thread. isWriteDone is volatile because the merge thread sets it while the
                    // progress thread polls it.
                    int finalVideoFileSize;
                    volatile boolean isWriteDone;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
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
                                AacEncoder aacEncoder = new AacEncoder();
                                // Encodes only silence, with the same 44100 and 2 as the vocal
                                // conversion and a first argument of 8000.
                                aacEncoder.init(8000, 44100, 2);
                                int bufferSize = aacEncoder.getBufferSize();
                                byte[] buffer = new byte[bufferSize];
                                byte[] tempBuffer = new byte[bufferSize];
                                // Temporary track file, deleted after a successful merge.
                                FileOutputStream fileOutputStream = new FileOutputStream(MainActivity.ikarafolder + "beatforvideo.m4a");
                                try {
                                    Uri uri = Uri.parse(MainActivity.zalrirexPlayer.currentRecording.localVideoUrl);
                                    // The duration comes from the video's metadata; the retriever
                                    // is released even when reading fails.
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    String time;
                                    try {
                                        retriever.setDataSource(EditRecordingActivityOfZalrirex.this, uri);
                                        time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    } finally {
                                        retriever.release();
                                    }
                                    int timeInmillisec = Integer.parseInt(time);
                                    // tempBuffer is freshly allocated and so all zeros, which
                                    // makes this one encode a frame of silence that is reused for
                                    // every write.
                                    int size = aacEncoder.encodeFrame(tempBuffer, buffer);
                                    // One silent frame is written per 4096 bytes of 16-bit stereo
                                    // PCM the video lasts. Example: a 60000 ms video needs 60000 ×
                                    // 44100 × 4 / 1000 = 10584000 bytes, so the loop writes 2584
                                    // frames. The bound is computed in long, so long videos do not
                                    // overflow int.
                                    for (int i = 0; i < ((timeInmillisec * 44100L * 4L) / 1000L); i += 4096) {
                                        byte[] array = buffer;
                                        //tạo sound rỗng
                                        fileOutputStream.write(array, 0, size);
                                    }
                                } finally {
                                    try {
                                        fileOutputStream.flush();
                                        fileOutputStream.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                aacEncoder.close();
                            } catch (IOException e) {

                            }
                            // mp4parser reads the original video, the silent AAC file is added as
                            // an extra track, and DefaultMp4Builder lays out the combined
                            // container, written to a new file from getOutputMediaFile.
                            String outputVideo = MainActivity.zalrirexPlayer.getOutputMediaFile().getPath();
                            Movie video = MovieCreator.build(MainActivity.zalrirexPlayer.currentRecording.localVideoUrl);
                            video.addTrack(new AACTrackImpl(new FileDataSourceImpl(MainActivity.ikarafolder + "beatforvideo.m4a")));


                            Container out = new DefaultMp4Builder().build(video);
                            FileChannel fc = new FileOutputStream(new File(outputVideo)).getChannel();
                            final String finalOutputVideo = outputVideo;
                            // report merge progress from the growing output file size
                            new Thread(() -> {
                                // The target size is the sum of the top-level box sizes. If it is
                                // zero the while loop never runs, so there is no division by zero;
                                // otherwise the file length is sampled every 100 ms and published
                                // as a percent, 5 MB of a 20 MB container giving 25, until it
                                // reaches the target or the writer reports done.
                                for (int i = 0; i < out.getBoxes().size(); i++) {
                                    finalVideoFileSize += out.getBoxes().get(i).getSize();
                                }

                                File mFile = new File(finalOutputVideo);
                                long currentByte = 0;
                                if (mFile.exists())
                                    currentByte = mFile.length();
                                while (currentByte < finalVideoFileSize && !isWriteDone) {
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    if (mFile.exists()) {
                                        currentByte = mFile.length();

                                        publishProgress((int) (100 * currentByte / finalVideoFileSize));
                                    }
                                    if (currentByte >= finalVideoFileSize)
                                        break;
                                }
                            }).start();
                            try {
                                out.writeContainer(fc);
                            } finally {
                                // Set in finally so the progress thread also stops when writing
                                // throws.
                                isWriteDone = true;
                                fc.close();
                            }
                            publishProgress(100);
                            // Reached only after a successful write: the flag prevents a second
                            // merge, the original video and the temporary track are deleted, and
                            // the recording now points at the merged file and is saved.
                            MainActivity.zalrirexPlayer.currentRecording.isConvertToMp4 = true;
                            Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.currentRecording.localVideoUrl);
                            Utils.removeFileFromSdcard(MainActivity.ikarafolder + "beatforvideo.m4a");
                            MainActivity.zalrirexPlayer.currentRecording.localVideoUrl = outputVideo;
                            Utils.insertOrUpdateRecording(EditRecordingActivityOfZalrirex.this, MainActivity.zalrirexPlayer.currentRecording);
                        } catch (Exception ex) {
                            // A failure is reported to Crashlytics but not shown; the recording
                            // keeps its original video and isConvertToMp4 stays false, so a later
                            // call of updatePlayerView tries again.
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            ex.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        isMixFile = false;
                        statusConvert.setVisibility(View.GONE);
                        // Playback starts after the merge task whether or not the merge succeeded.
                        modeStream();
                    }
                }.execute();
            } else {
                modeStream();
            }
        } else {
            modeStream();
        }
        // Shows the tick of each base effect that has an entry in the effect map; the selectors
        // keep at most one of these in the map, since each removes the other five.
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
     * Starts the preview. Outside stream mode this is plain local playback. In stream mode a
     * StreamPlayer is created that receives PCM from the server into a fresh .raw file; once
     * onConnectSuccess fires the stream is requested with the recording's sources, and on READY
     * playback starts and both sync loops are scheduled. Every listener callback that touches
     * views posts to the UI thread.
     */
    private void modeStream() {
        if (isStreamMode) {
            statusConvert.setVisibility(View.VISIBLE);
            String random = UUID.randomUUID().toString();
            localServerDomain = MainActivity.bestServerDomain;
            Log.e("yokara", localServerDomain);
            String pcmPath = MainActivity.ikarafolder + "streams/" + new Date().getTime() + ".raw";
            // The streams folder is emptied first so PCM files from earlier sessions do not pile
            // up; the new file is named after the current time in milliseconds.
            Utils.removeAllFileInForder(MainActivity.ikarafolder + "streams/");

            String songUrl = "";
            String vocalUrl = "";
            int delay = 0;
            MainActivity.zalrirexPlayer.currentRecording.newEffects.hashCode = 0;
            // Duets take the duet backing track; both branches use the same vocal and delay.
            if (MainActivity.zalrirexPlayer.currentRecording.performanceType != null && MainActivity.zalrirexPlayer.currentRecording.performanceType.compareTo("DUET") == 0) {
                songUrl = MainActivity.zalrirexPlayer.currentRecording.localDuetSongUrl;
                vocalUrl = MainActivity.zalrirexPlayer.currentRecording.vocalUrl;
                delay = MainActivity.zalrirexPlayer.currentRecording.delay;
            } else {
                songUrl = MainActivity.zalrirexPlayer.currentRecording.song.localSongUrl;
                vocalUrl = MainActivity.zalrirexPlayer.currentRecording.vocalUrl;
                delay = MainActivity.zalrirexPlayer.currentRecording.delay;
            }
            // The mode string tells the StreamPlayer whether a camera video goes with the audio;
            // for "VIDEO" playback on READY goes through cameraPlayer.playStream instead of
            // streamPlayer.playPlayer.
            if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                MainActivity.zalrirexPlayer.streamPlayer = new StreamPlayer(EditRecordingActivityOfZalrirex.this, pcmPath, "VIDEO", MainActivity.zalrirexPlayer.currentRecording.newEffects, songUrl, vocalUrl, delay);
            } else {
                MainActivity.zalrirexPlayer.streamPlayer = new StreamPlayer(EditRecordingActivityOfZalrirex.this, pcmPath, "AUDIO", MainActivity.zalrirexPlayer.currentRecording.newEffects, songUrl, vocalUrl, delay);
            }

            try {
                MainActivity.zalrirexPlayer.streamPlayer.setStreamListener(new StreamPlayer.StreamListener() {
                    @Override
                    public void onStatus(StreamResponse streamResponse) {
                        runOnUiThread(() -> {
                            try {
                                // A status that arrives after the activity began finishing leaves
                                // the views alone.
                                if (!isFinishing()) {
                                    statusConvert.setText(streamResponse.message);
                                    // READY means enough audio has arrived: the loading views go,
                                    // playback starts, the keep-alive clock is reset and the sync
                                    // loops begin, position every 500 ms and meter every 100 ms.
                                    if (streamResponse.status.compareTo("READY") == 0) {
                                        statusConvert.setVisibility(View.GONE);
                                        layoutCover.setVisibility(View.GONE);
                                        progressBarFirst.setVisibility(View.GONE);
                                        if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                                            MainActivity.zalrirexPlayer.cameraPlayer.playStream(MainActivity.zalrirexPlayer.currentRecording, pcmPath, myVideo);
                                        } else {
                                            MainActivity.zalrirexPlayer.streamPlayer.playPlayer();
                                        }
                                        lastDoNothing = new Date().getTime();
                                        sync2PlayerHandler.postDelayed(sync2PlayerRunnable, 500);
                                        syncRealVolumeHandler.postDelayed(syncRealVolumeRunnable, 100);
                                    }
                                }
                            } catch (Exception ex) {
                                FirebaseCrashlytics.getInstance().recordException(ex);
                                ex.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onRealVolume(float realVolume) {
                        updateRealVolume(realVolume);
                    }

                    @Override
                    public void onConnectFail() {
                        failCreatStreamHandle();
                    }

                    @Override
                    public void onConnectSuccess() {
                        // Identifies the stream to the server: a duet sends originalRecording,
                        // otherwise the song's videoId or its numeric _id, chosen by
                        // Utils.isYokara(). The uploaded vocal URL from songAndVocalStream, the
                        // recording's key and bpm and the current effects go with it.
                        String stream = "";
                        String song_source_url = "";
                        if (MainActivity.zalrirexPlayer.currentRecording.performanceType != null && MainActivity.zalrirexPlayer.currentRecording.performanceType.compareTo("DUET") == 0) {
                            stream = MainActivity.zalrirexPlayer.currentRecording.originalRecording;
                            song_source_url = MainActivity.zalrirexPlayer.currentRecording.song.songUrl;
                        } else {
                            stream = Utils.isYokara() ? MainActivity.zalrirexPlayer.currentRecording.song.videoId : String.valueOf(MainActivity.zalrirexPlayer.currentRecording.song._id);
                            song_source_url = MainActivity.zalrirexPlayer.currentRecording.song.songUrl;
                        }
                        MainActivity.zalrirexPlayer.streamPlayer.creatStream(stream, MainActivity.zalrirexPlayer.currentRecording.performanceType, song_source_url, MainActivity.zalrirexPlayer.currentRecording.onlineVocalUrl, MainActivity.zalrirexPlayer.currentRecording.key, MainActivity.zalrirexPlayer.currentRecording.bpm, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                    }

                    @Override
                    public void onUpdateEffectWhenLoadSlow() {
                        // Asks the server to render again from the current package with the
                        // current effects.
                        if (MainActivity.zalrirexPlayer.streamPlayer != null) {
                            MainActivity.zalrirexPlayer.streamPlayer.changeStream(MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame(), false, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                        }
                    }

                    @Override
                    public void onStopPlayer() {
                        runOnUiThread(() -> {
                            btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
                        });
                    }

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
                    public void onUpdateBufferSeekbar(long positionPackage) {
                        // A package is 1024 stereo frames (4096 bytes), so package 430 is 430 ×
                        // 1024 × 1000 / 44100 = 9984 ms; the product stays in long.
                        packageBuffer = positionPackage;
                        miliBuffer = packageBuffer * 1024 * 1000 / 44100;
                    }

                    @Override
                    public void onError() {
                        // A stream error ends the editor: all players stop and the activity
                        // finishes.
                        runOnUiThread(() -> {
                            stopMusic();
                            finish();
                        });
                    }
                }, localServerDomain);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Key and bpm are fetched only when both are missing; the answer arrives in
            // getBpmAndKeySuccess.
            if (MainActivity.zalrirexPlayer.currentRecording.song.bpm == null && MainActivity.zalrirexPlayer.currentRecording.song.key == null) {
                editRecordingPresenter.getBpmAndKeySong(EditRecordingActivityOfZalrirex.this, MainActivity.zalrirexPlayer.currentRecording.song.videoId, MainActivity.zalrirexPlayer.currentRecording.song._id);
            }
        } else {
            playSongAndVocal();
        }
    }

    /**
     * Returns 1 when the effect map has an entry under this key and -1 otherwise. A null
     * recording, effect set or map lands in the catch and also yields -1, with the message logged
     * to Crashlytics.
     */
    public int onOffEffect(String key) {
        try {
            if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.containsKey(key)) {
                return 1;
            } else {
                return -1;
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(ex.getMessage());
            return -1;
        }
    }

    /**
     * Re-renders the stream from the current play position with the current newEffects; does
     * nothing outside stream mode or before a StreamPlayer exists. The camera player reports a PCM
     * byte offset, divided by 4096 to get the package index, so byte 1764000 is package 430.
     * Errors are logged, not thrown, so effect handlers keep working when the stream misbehaves.
     */
    public void updateStream() {
        try {
            if (isStreamMode) {
                if (MainActivity.zalrirexPlayer.streamPlayer != null) {
                    if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                        MainActivity.zalrirexPlayer.streamPlayer.changeStream(MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096, true, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                    } else {
                        MainActivity.zalrirexPlayer.streamPlayer.changeStream(MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame(), true, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                    }
                }
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(ex.getMessage());
        }
    }

    /**
     * Tears down the stream session: deletes its PCM file, then destroys the server stream and
     * stops playback and reception. The StreamPlayer stays assigned on the shared player.
     */
    public void destroyStream() {
        if (isStreamMode) {
            if (MainActivity.zalrirexPlayer.streamPlayer != null) {
                Utils.removeFileFromSdcard(MainActivity.zalrirexPlayer.streamPlayer.getPcmPath());
                MainActivity.zalrirexPlayer.streamPlayer.destroyStream();
                MainActivity.zalrirexPlayer.streamPlayer.stopAll();
                MainActivity.zalrirexPlayer.streamPlayer.stopReceivePcm();
            }
        }
    }

    /**
     * Opens the detail screen for one effect in the rlAddEffect panel. If that screen is already
     * the fragment there, initData refreshes it from the current values instead of replacing it;
     * the delay screen is only ever created, never refreshed. commitAllowingStateLoss avoids the
     * exception a plain commit throws after the state was saved, at the cost of the change
     * possibly being lost on restore. The panel then slides up over 300 ms.
     */
    public void showEffectDetail(int key) {
        rlEffect.setVisibility(View.INVISIBLE);
        rlAddEffect.setVisibility(View.VISIBLE);
        Fragment fragmentDetail = getSupportFragmentManager().findFragmentById(R.id.rlAddEffect);
        switch (key) {
            case KARAOKE:
                if ((fragmentDetail != null & fragmentDetail instanceof EffectKaraokeFragment)) {
                    ((EffectKaraokeFragment) fragmentDetail).initData();
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    EffectKaraokeFragment effectKaraokeFragment = new EffectKaraokeFragment();
                    ft.replace(R.id.rlAddEffect, effectKaraokeFragment);
                    ft.commitAllowingStateLoss();
                }
                break;
            case STUDIO:
                if ((fragmentDetail != null & fragmentDetail instanceof EffectStudioFragment)) {
                    ((EffectStudioFragment) fragmentDetail).initData();
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    EffectStudioFragment effectStudioFragment = new EffectStudioFragment();
                    ft.replace(R.id.rlAddEffect, effectStudioFragment);
                    ft.commitAllowingStateLoss();
                }
                break;
            case LIVE:
                if ((fragmentDetail != null & fragmentDetail instanceof EffectLiveFragment)) {
                    ((EffectLiveFragment) fragmentDetail).initData();
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    EffectLiveFragment effectLiveFragment = new EffectLiveFragment();
                    ft.replace(R.id.rlAddEffect, effectLiveFragment);
                    ft.commitAllowingStateLoss();
                }
                break;
            case SUPERBASS:
                if ((fragmentDetail != null & fragmentDetail instanceof EffectSuperbassFragment)) {
                    ((EffectSuperbassFragment) fragmentDetail).initData();
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    EffectSuperbassFragment effectSuperbassFragment = new EffectSuperbassFragment();
                    ft.replace(R.id.rlAddEffect, effectSuperbassFragment);
                    ft.commitAllowingStateLoss();
                }
                break;
            case BOLERO:
                if ((fragmentDetail != null & fragmentDetail instanceof EffectBoleroFragment)) {
                    ((EffectBoleroFragment) fragmentDetail).initData();
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    EffectBoleroFragment effectBoleroFragment = new EffectBoleroFragment();
                    ft.replace(R.id.rlAddEffect, effectBoleroFragment);
                    ft.commitAllowingStateLoss();
                }
                break;
            case REMIX:
                if ((fragmentDetail != null & fragmentDetail instanceof EffectRemixFragment)) {
                    ((EffectRemixFragment) fragmentDetail).initData();
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    EffectRemixFragment effectRemixFragment = new EffectRemixFragment();
                    ft.replace(R.id.rlAddEffect, effectRemixFragment);
                    ft.commitAllowingStateLoss();
                }
                break;
            case AUTOTUNE:
                if ((fragmentDetail != null & fragmentDetail instanceof EffectAutotuneFragment)) {
                    ((EffectAutotuneFragment) fragmentDetail).initData();
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    EffectAutotuneFragment effectAutotuneFragment = new EffectAutotuneFragment();
                    ft.replace(R.id.rlAddEffect, effectAutotuneFragment);
                    ft.commitAllowingStateLoss();
                }
                break;
            case DELAY:
                if (!(fragmentDetail != null & fragmentDetail instanceof EditDelayFragment)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    EditDelayFragment editDelayFragment = new EditDelayFragment();
                    ft.replace(R.id.rlAddEffect, editDelayFragment);
                    ft.commitAllowingStateLoss();
                }
                break;
        }
        // setListener(null) clears the listener that hideEffectDetail leaves on this view's shared
        // animator; kept, it would hide the panel when this show animation ends.
        rlAddEffect.animate().setDuration(300).x(0).y(0).setListener(null).start();
    }

    /**
     * Slides the panel below the screen and only makes it GONE when the slide ends, so the motion
     * stays visible.
     */
    public void hideEffectDetail() {
        rlEffect.setVisibility(View.VISIBLE);
        rlAddEffect.animate().setDuration(300).x(0).y(Utils.getSize(EditRecordingActivityOfZalrirex.this).y).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlAddEffect.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    @OnClick(R.id.rlAddEffect)
    void rlAddEffect() {

    }

    @OnClick(R.id.rlShowDoneVip)
    void rlShowDoneVip() {

    }

    /**
     * Saves the edits. Taps are ignored while a conversion or merge runs. song.videoId is cleared
     * before saving. A recording with status 2 goes on to the message screen; any other is saved
     * and queued through updateRecordingInfo.
     */
    @OnClick({2131297568, 2131297255})
    void processButton() {
        if (isMixFile) {
            return;
        } else {
            MainActivity.zalrirexPlayer.currentRecording.song.videoId = null;
            if (MainActivity.zalrirexPlayer.currentRecording.status == 2) {
                enterMessageForRecording();
            } else {
                updateRecordingInfo();
            }
        }
    }

    /**
     * Playback stops before the message screen opens with type 1; the stream is then torn down and
     * this editor closes.
     */
    private void enterMessageForRecording() {
        stopMusic();
        Intent intent = new Intent(EditRecordingActivityOfZalrirex.this, EnterMessageRecordingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivity(intent);
        destroyStream();
        finish();
    }

    @OnClick(R.id.delaydes)
    void delaydes() {
        showEffectDetail(DELAY);
    }

    @BindView(R.id.line100Beat)
    View line100Beat;
    @BindView(R.id.line100Vocal)
    View line100Vocal;
    /**
     * True while stream writing is paused because the buffer ran more than about 10 s ahead of
     * playback. sync2PlayerRunnable resumes writing and clears it once playback is within about 5
     * s of the pause point, and a seek clears it too.
     */
    boolean isWrite10s = false;

    /**
     * Each autotune Select method shows exactly one of the five ticks and hides the rest; the
     * effect map is not touched.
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
     * Ticks "none" and removes any AUTOTUNE entry (stream mode only).
     */
    @OnClick({2131297647, 2131296389})
    void autoTuneNone() {
        autotuneNoneSelect();
        removeEffectAutotune();
    }

    /**
     * A tap on the level already ticked opens the autotune detail screen; a tap on another level
     * switches to it. Both need VIP, otherwise the purchase prompt opens. The Mid, High and Very
     * High handlers follow the same pattern, Very High being stored as SUPERHIGH.
     */
    @OnClick({2131297645, 2131296387})
    void autoTuneLow() {

        if (tick_autoTuneLow.getVisibility() == View.VISIBLE) {
            showEffectAutotuneWhenClick();
        } else {
            if (Utils.isVipUser()) {
                autotuneLowSelect();
                autotuneEffect("LOW");
            } else {
                showBuyVipDialog();
            }
        }
    }

    @OnClick({2131297646, 2131296388})
    void autoTuneMid() {
        if (tick_autoTuneMid.getVisibility() == View.VISIBLE) {
            showEffectAutotuneWhenClick();
        } else {
            if (Utils.isVipUser()) {
                autotuneMidSelect();
                autotuneEffect("MID");
            } else {
                showBuyVipDialog();
            }
        }
    }

    @OnClick({2131297644, 2131296386})
    void autoTuneHigh() {
        if (tick_autoTuneHigh.getVisibility() == View.VISIBLE) {
            showEffectAutotuneWhenClick();
        } else {
            if (Utils.isVipUser()) {
                autotuneHighSelect();
                autotuneEffect("HIGH");
            } else {
                showBuyVipDialog();
            }
        }
    }

    @OnClick({2131297648, 2131296390})
    void autoTuneVeryHigh() {
        if (tick_autoTuneVeryHigh.getVisibility() == View.VISIBLE) {
            showEffectAutotuneWhenClick();
        } else {
            if (Utils.isVipUser()) {
                autotuneVeryHighSelect();
                autotuneEffect("SUPERHIGH");
            } else {
                showBuyVipDialog();
            }
        }
    }

    /**
     * The autotune detail screen is VIP only.
     */
    private void showEffectAutotuneWhenClick() {
        if (Utils.isVipUser()) {
            showEffectDetail(AUTOTUNE);
        } else {
            showBuyVipDialog();
        }
    }

    /**
     * Sets the autotune level and re-renders. Unlike the base effects, the map only changes in
     * stream mode; outside it only the tick moves. A new entry starts with KEY Auto and
     * VIBRATOLEVEL LOW; an existing one keeps those and only its AUTOTUNELEVEL changes. Map keys
     * equal effect names, which the get("AUTOTUNE") below relies on.
     */
    void autotuneEffect(String autotunelevel) {
        if (isStreamMode) {
            boolean isHadEffect = false;
            Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
            for (String k : keys) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(k).name.compareTo("AUTOTUNE") == 0) {
                    isHadEffect = true;
                }
            }
            if (!isHadEffect) {
                NewEffect newEffect = new NewEffect();
                newEffect.name = "AUTOTUNE";
                newEffect.type = "VOCAL";
                newEffect.preset = "DEFAULT";
                newEffect.parameters.put("KEY", "Auto");
                newEffect.parameters.put("AUTOTUNELEVEL", autotunelevel);
                newEffect.parameters.put("VIBRATOLEVEL", "LOW");
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
            } else {
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("AUTOTUNE").parameters.put("AUTOTUNELEVEL", autotunelevel);
            }
            updateStream();
        }
    }

    /**
     * Removes every entry named AUTOTUNE through the iterator, which avoids a
     * ConcurrentModificationException, then re-renders. Stream mode only, like autotuneEffect.
     */
    private void removeEffectAutotune() {
        if (isStreamMode) {
            if (onOffEffect("AUTOTUNE") > 0) {
                Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                    if (newEffect.name.compareTo("AUTOTUNE") == 0) {
                        it.remove();
                    }
                }
            }
            updateStream();
        }
    }

    /**
     * Each denoise Select method shows exactly one of the four ticks; the effect map is not
     * touched.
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
     * Every denoise choice, including none, needs VIP; without it the purchase prompt opens and
     * the ticks stay as they were.
     */
    @OnClick({2131297691, 2131296702})
    void denoiseNone() {
        if (Utils.isVipUser()) {
            denoiseNoneSelect();
            removeEffectDenoise();
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({2131297689, 2131296700})
    void denoiseLow() {
        if (Utils.isVipUser()) {
            denoiseLowSelect();
            denoiseEffect("LOW");
        } else {
            showBuyVipDialog();
        }

    }

    @OnClick({2131297690, 2131296701})
    void denoiseMid() {
        if (Utils.isVipUser()) {
            denoiseMidSelect();
            denoiseEffect("MID");
        } else {
            showBuyVipDialog();
        }

    }

    @OnClick({2131297688, 2131296699})
    void denoiseHigh() {
        if (Utils.isVipUser()) {
            denoiseHighSelect();
            denoiseEffect("HIGH");
        } else {
            showBuyVipDialog();
        }

    }

    /**
     * Offers the VIP upgrade. On confirm, a user with MainActivity.mainUser.facebookId set goes to
     * GooglePayVIPAcitivty; anyone else gets FacebookConnectDialog first.
     */
    private void showBuyVipDialog() {
        StandardDialog mCustomDialog = new StandardDialog(EditRecordingActivityOfZalrirex.this, getString(R.string.msg_info_upgrade_to_vip));
        mCustomDialog.setConfirmClickListener(() -> {
            if (MainActivity.mainUser.facebookId != null) {
                startActivity(new Intent(EditRecordingActivityOfZalrirex.this, GooglePayVIPAcitivty.class));
            } else {
                FacebookConnectDialog facebookDialog = new FacebookConnectDialog(EditRecordingActivityOfZalrirex.this);
                facebookDialog.show();
            }
        });
    }

    /**
     * Same scheme as autotuneEffect for the single DENOISE entry; a new entry starts with START 0
     * and the chosen level. Stream mode only.
     */
    void denoiseEffect(String denoiseLevelValue) {
        if (isStreamMode) {
            boolean isHadEffect = false;
            Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
            for (String k : keys) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(k).name.compareTo("DENOISE") == 0) {
                    isHadEffect = true;
                }
            }
            if (!isHadEffect) {
                NewEffect newEffect = new NewEffect();
                newEffect.name = "DENOISE";
                newEffect.type = "VOCAL";
                newEffect.preset = "DEFAULT";
                newEffect.parameters.put("START", "0");
                newEffect.parameters.put("DENOISELEVEL", denoiseLevelValue);
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
            } else {
                MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get("DENOISE").parameters.put("DENOISELEVEL", denoiseLevelValue);
            }
            updateStream();
        }
    }

    /**
     * Removes every DENOISE entry through the iterator and re-renders; stream mode only.
     */
    private void removeEffectDenoise() {
        if (isStreamMode) {
            if (onOffEffect("DENOISE") > 0) {
                Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                    if (newEffect.name.compareTo("DENOISE") == 0) {
                        it.remove();
                    }
                }
            }
            updateStream();
        }
    }

    /**
     * Each voice changer Select method shows exactly one of the five ticks; the effect map is not
     * touched.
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

    @OnClick({2131297815, 2131298453})
    void voiceChangeNone() {
        if (Utils.isVipUser()) {
            voiceChangeNoneSelect();
            removeEffectVoiceChange();
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({2131297739, 2131297368})
    void male2Female() {
        if (Utils.isVipUser()) {
            male2FemaleSelect();
            voiceChangeEffect("MALE2FEMALE");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({2131297708, 2131296826})
    void female2Male() {
        if (Utils.isVipUser()) {
            female2MaleSelect();
            voiceChangeEffect("FEMALE2MALE");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({2131297653, 2131296422})
    void baby() {
        if (Utils.isVipUser()) {
            babySelect();
            voiceChangeEffect("BABY");
        } else {
            showBuyVipDialog();
        }
    }

    @OnClick({2131297749, 2131297510})
    void oldPerson() {
        oldPersonSelect();
        voiceChangeEffect("OLDPERSON");
    }

    /**
     * Stores the chosen voice type under the single VOICECHANGER entry, creating it when absent,
     * and re-renders; stream mode only.
     */
    void voiceChangeEffect(String type) {
        if (isStreamMode) {
            boolean isHadEffect = false;
            Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
            for (String k : keys) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(k).name.compareTo("VOICECHANGER") == 0) {
                    isHadEffect = true;
                }
            }
            if (!isHadEffect) {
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

    /**
     * Removes every VOICECHANGER entry through the iterator and re-renders; stream mode only.
     */
    private void removeEffectVoiceChange() {
        if (isStreamMode) {
            if (onOffEffect("VOICECHANGER") > 0) {
                Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                    if (newEffect.name.compareTo("VOICECHANGER") == 0) {
                        it.remove();
                    }
                }
            }
            updateStream();
        }
    }

    /**
     * Karaoke is the one base effect open to all users. A second tap on the ticked effect opens
     * its detail screen. Otherwise the karaoke tick replaces the others and KARAOKE enters the
     * map: the last removed instance if there is one, else defaults, with WARM and THICK added for
     * VIP users. The other five base effects are then removed and kept for later restore, and the
     * stream re-rendered. Unlike the vocal filters, the map changes outside stream mode too.
     */
    @OnClick({2131297078, 2131297053})
    void karaokeEffect() {
        if (tick_karaokeEffect.getVisibility() == View.VISIBLE) {
            showEffectDetail(KARAOKE);
        } else {
            tick_karaokeEffect.setVisibility(View.VISIBLE);
            tick_studioEffect.setVisibility(View.GONE);
            tick_liveEffect.setVisibility(View.GONE);
            tick_remixEffect.setVisibility(View.GONE);
            tick_superbassEffect.setVisibility(View.GONE);
            tick_boleroEffect.setVisibility(View.GONE);
            boolean isHadEffect = false;
            Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
            for (String k : keys) {
                if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(k).name.compareTo("KARAOKE") == 0) {
                    isHadEffect = true;
                }
            }
            // An existing KARAOKE entry is kept untouched, so reselecting never resets the user's
            // parameters.
            if (!isHadEffect) {
                if (karaokeOld == null) {
                    NewEffect newEffect = new NewEffect();
                    newEffect.name = "KARAOKE";
                    newEffect.type = "VOCAL";
                    newEffect.preset = "DEFAULT";
                    newEffect.parameters.put("BASS", "50");
                    newEffect.parameters.put("TREBLE", "50");
                    newEffect.parameters.put("ECHO", "50");
                    if (Utils.isVipUser()) {
                        newEffect.parameters.put("WARM", "50");
                        newEffect.parameters.put("THICK", "20");
                    }
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                } else {
                    MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(karaokeOld.name, karaokeOld);
                }
            }
            removeEffectStudio();
            removeEffectLive();
            removeEffectRemix();
            removeEffectSuperBass();
            removeEffectBolero();
            updateStream();
        }
    }

    /**
     * Same flow as karaokeEffect but VIP only, for the detail screen and for switching alike. The
     * default SEX follows the user's gender: null or MALE gives MALE, any other value FEMALE;
     * VOICETYPE starts at MID.
     */
    @OnClick({2131297960, 2131297056})
    void studioEffect() {
        if (tick_studioEffect.getVisibility() == View.VISIBLE) {
            if (Utils.isVipUser()) {
                showEffectDetail(STUDIO);
            } else {
                showBuyVipDialog();
            }

        } else {
            if (Utils.isVipUser()) {
                tick_karaokeEffect.setVisibility(View.GONE);
                tick_studioEffect.setVisibility(View.VISIBLE);
                tick_liveEffect.setVisibility(View.GONE);
                tick_remixEffect.setVisibility(View.GONE);
                tick_superbassEffect.setVisibility(View.GONE);
                tick_boleroEffect.setVisibility(View.GONE);
                boolean isHadEffect = false;
                Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
                for (String k : keys) {
                    if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(k).name.compareTo("STUDIO") == 0) {
                        isHadEffect = true;
                    }
                }
                if (!isHadEffect) {
                    if (studioOld == null) {
                        NewEffect newEffect = new NewEffect();
                        newEffect.name = "STUDIO";
                        newEffect.type = "VOCAL";
                        newEffect.preset = "DEFAULT";
                        if (MainActivity.mainUser.gender == null) {
                            newEffect.parameters.put("SEX", "MALE");
                        } else {
                            if (MainActivity.mainUser.gender.compareTo("MALE") == 0) {
                                newEffect.parameters.put("SEX", "MALE");
                            } else {
                                newEffect.parameters.put("SEX", "FEMALE");
                            }
                        }
                        newEffect.parameters.put("VOICETYPE", "MID");
                        newEffect.parameters.put("ECHO", "50");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(studioOld.name, studioOld);
                    }
                }
                removeEffectKaraoke();
                removeEffectLive();
                removeEffectRemix();
                removeEffectSuperBass();
                removeEffectBolero();
                updateStream();
            } else {
                showBuyVipDialog();
            }
        }
    }

    /**
     * VIP-only base effect with the same flow as studioEffect; a fresh entry is strong on
     * thickness and echo with bass and treble at 0.
     */
    @OnClick({2131297121, 2131297054})
    void liveEffect() {
        if (tick_liveEffect.getVisibility() == View.VISIBLE) {
            if (Utils.isVipUser()) {
                showEffectDetail(LIVE);
            } else {
                showBuyVipDialog();
            }
            return;
        } else {
            if (Utils.isVipUser()) {
                tick_karaokeEffect.setVisibility(View.GONE);
                tick_studioEffect.setVisibility(View.GONE);
                tick_liveEffect.setVisibility(View.VISIBLE);
                tick_remixEffect.setVisibility(View.GONE);
                tick_superbassEffect.setVisibility(View.GONE);
                tick_boleroEffect.setVisibility(View.GONE);
                boolean isHadEffect = false;
                Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
                for (String k : keys) {
                    if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(k).name.compareTo("LIVE") == 0) {
                        isHadEffect = true;
                    }
                }
                if (!isHadEffect) {
                    if (liveOld == null) {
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
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(liveOld.name, liveOld);
                    }
                }
                removeEffectKaraoke();
                removeEffectStudio();
                removeEffectRemix();
                removeEffectSuperBass();
                removeEffectBolero();
                updateStream();
            } else {
                showBuyVipDialog();
            }

        }
    }

    /**
     * VIP-only base effect with the same flow as studioEffect; a fresh entry raises bass to 40
     * with treble at 0.
     */
    @OnClick({2131297972, 2131297057})
    void superbassEffect() {
        if (tick_superbassEffect.getVisibility() == View.VISIBLE) {
            if (Utils.isVipUser()) {
                showEffectDetail(SUPERBASS);
            } else {
                showBuyVipDialog();
            }
        } else {
            if (Utils.isVipUser()) {
                tick_karaokeEffect.setVisibility(View.GONE);
                tick_studioEffect.setVisibility(View.GONE);
                tick_liveEffect.setVisibility(View.GONE);
                tick_remixEffect.setVisibility(View.GONE);
                tick_superbassEffect.setVisibility(View.VISIBLE);
                tick_boleroEffect.setVisibility(View.GONE);
                boolean isHadEffect = false;
                Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
                for (String k : keys) {
                    if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(k).name.compareTo("SUPERBASS") == 0) {
                        isHadEffect = true;
                    }
                }
                if (!isHadEffect) {
                    if (superbassOld == null) {
                        NewEffect newEffect = new NewEffect();
                        newEffect.name = "SUPERBASS";
                        newEffect.type = "VOCAL";
                        newEffect.preset = "DEFAULT";
                        newEffect.parameters.put("BASS", "40");
                        newEffect.parameters.put("TREBLE", "0");
                        newEffect.parameters.put("ECHO", "50");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(superbassOld.name, superbassOld);
                    }
                }
                removeEffectKaraoke();
                removeEffectStudio();
                removeEffectRemix();
                removeEffectLive();
                removeEffectBolero();
                updateStream();
            } else {
                showBuyVipDialog();
            }

        }
    }

    /**
     * VIP-only base effect with the same flow as studioEffect; a fresh entry uses echo 60 with
     * bass and treble at 0.
     */
    @OnClick({2131296454, 2131297052})
    void boleroEffect() {
        if (tick_boleroEffect.getVisibility() == View.VISIBLE) {
            if (Utils.isVipUser()) {
                showEffectDetail(BOLERO);
            } else {
                showBuyVipDialog();
            }

        } else {
            if (Utils.isVipUser()) {
                tick_karaokeEffect.setVisibility(View.GONE);
                tick_studioEffect.setVisibility(View.GONE);
                tick_liveEffect.setVisibility(View.GONE);
                tick_remixEffect.setVisibility(View.GONE);
                tick_superbassEffect.setVisibility(View.GONE);
                tick_boleroEffect.setVisibility(View.VISIBLE);
                boolean isHadEffect = false;
                Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
                for (String k : keys) {
                    if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(k).name.compareTo("BOLERO") == 0) {
                        isHadEffect = true;
                    }
                }
                if (!isHadEffect) {
                    if (boleroOld == null) {
                        NewEffect newEffect = new NewEffect();
                        newEffect.name = "BOLERO";
                        newEffect.type = "VOCAL";
                        newEffect.preset = "DEFAULT";
                        newEffect.parameters.put("BASS", "0");
                        newEffect.parameters.put("TREBLE", "0");
                        newEffect.parameters.put("ECHO", "60");
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(newEffect.name, newEffect);
                    } else {
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(boleroOld.name, boleroOld);
                    }
                }
                removeEffectKaraoke();
                removeEffectStudio();
                removeEffectRemix();
                removeEffectLive();
                removeEffectSuperBass();
                updateStream();
            } else {
                showBuyVipDialog();
            }

        }
    }

    /**
     * VIP-only base effect with the same flow as studioEffect; a fresh entry adds the
     * CLASSICFLANGER type with echo 40.
     */
    @OnClick({2131297620, 2131297055})
    void remixEffect() {
        if (tick_remixEffect.getVisibility() == View.VISIBLE) {
            if (Utils.isVipUser()) {
                showEffectDetail(REMIX);
            } else {
                showBuyVipDialog();
            }

        } else {
            if (Utils.isVipUser()) {
                tick_karaokeEffect.setVisibility(View.GONE);
                tick_studioEffect.setVisibility(View.GONE);
                tick_liveEffect.setVisibility(View.GONE);
                tick_remixEffect.setVisibility(View.VISIBLE);
                tick_superbassEffect.setVisibility(View.GONE);
                tick_boleroEffect.setVisibility(View.GONE);
                boolean isHadEffect = false;
                Set<String> keys = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet();
                for (String k : keys) {
                    if (MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(k).name.compareTo("REMIX") == 0) {
                        isHadEffect = true;
                    }
                }
                if (!isHadEffect) {
                    if (remixOld == null) {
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
                        MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.put(remixOld.name, remixOld);
                    }
                }
                removeEffectKaraoke();
                removeEffectStudio();
                removeEffectBolero();
                removeEffectLive();
                removeEffectSuperBass();
                updateStream();
            } else {
                showBuyVipDialog();
            }

        }
    }

    @OnClick({2131296474, 2131297131})
    void btnBack() {
        clickButtonBackToolbar();
    }

    @OnClick({2131296554, 2131297247})
    void btnPlayEdit() {
        clickPlay();
    }

    /**
     * Removes KARAOKE from the map and keeps it in karaokeOld, so karaokeEffect can put the same
     * instance back with its parameters. Runs in every mode and does not re-render; the selectors
     * call updateStream afterwards.
     */
    private void removeEffectKaraoke() {
        if (onOffEffect("KARAOKE") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect.name.compareTo("KARAOKE") == 0) {
                    karaokeOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Removes LIVE and keeps it in liveOld; null map values are skipped. No re-render here.
     */
    private void removeEffectLive() {
        if (onOffEffect("LIVE") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect != null && newEffect.name.compareTo("LIVE") == 0) {
                    liveOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Removes STUDIO and keeps it in studioOld; null map values are skipped. No re-render here.
     */
    private void removeEffectStudio() {
        if (onOffEffect("STUDIO") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect != null && newEffect.name.compareTo("STUDIO") == 0) {
                    studioOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Removes BOLERO and keeps it in boleroOld; null map values are skipped. No re-render here.
     */
    private void removeEffectBolero() {
        if (onOffEffect("BOLERO") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect != null && newEffect.name.compareTo("BOLERO") == 0) {
                    boleroOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Removes REMIX and keeps it in remixOld; null map values are skipped. No re-render here.
     */
    private void removeEffectRemix() {
        if (onOffEffect("REMIX") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect != null && newEffect.name.compareTo("REMIX") == 0) {
                    remixOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Removes SUPERBASS and keeps it in superbassOld; null map values are skipped. No re-render
     * here.
     */
    private void removeEffectSuperBass() {
        if (onOffEffect("SUPERBASS") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect != null && newEffect.name.compareTo("SUPERBASS") == 0) {
                    superbassOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Toggles play and pause on whichever player is active and keeps the button icon in step. In
     * stream mode audio-only recordings pause and resume the StreamPlayer while video recordings
     * drive the camera player. Locally, a MultiAudioPlayer whose status is ONSTOP is first
     * initialised again with the same sources as playSongAndVocal and then played; otherwise it
     * simply toggles.
     */
    void clickPlay() {
        try {
            if (isStreamMode) {
                if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                    if (MainActivity.zalrirexPlayer.cameraPlayer.isPlaying()) {
                        MainActivity.zalrirexPlayer.cameraPlayer.pause();
                        btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
                    } else {
                        MainActivity.zalrirexPlayer.cameraPlayer.play();
                        btnPlayEdit.setBackgroundResource(R.drawable.localplayer_pause);
                    }
                } else {
                    if (MainActivity.zalrirexPlayer.streamPlayer.isPlaying()) {
                        MainActivity.zalrirexPlayer.streamPlayer.pausePlayer();
                        btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
                    } else {
                        MainActivity.zalrirexPlayer.streamPlayer.resumePlayer();
                        btnPlayEdit.setBackgroundResource(R.drawable.localplayer_pause);
                    }
                }
            } else {
                if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                    if (MainActivity.zalrirexPlayer.cameraPlayer.isPlaying()) {
                        MainActivity.zalrirexPlayer.cameraPlayer.pause();
                        btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
                    } else {
                        MainActivity.zalrirexPlayer.cameraPlayer.play();
                        btnPlayEdit.setBackgroundResource(R.drawable.localplayer_pause);
                    }
                } else {
                    if (multiAudioPlayer.getStatusDo().compareTo("ONSTOP") == 0) {
                        if (MainActivity.zalrirexPlayer.currentRecording.performanceType != null && "DUET".compareTo(MainActivity.zalrirexPlayer.currentRecording.performanceType) == 0) {
                            multiAudioPlayer.initSongWithoutCamera(MainActivity.zalrirexPlayer.currentRecording.localDuetSongUrl, MainActivity.zalrirexPlayer.currentRecording.vocalUrl, MainActivity.zalrirexPlayer.currentRecording.delay, MainActivity.zalrirexPlayer.currentRecording.song.pitchShift);
                        } else {
                            multiAudioPlayer.initSongWithoutCamera(MainActivity.zalrirexPlayer.currentRecording.song.localSongUrl, MainActivity.zalrirexPlayer.currentRecording.vocalUrl, MainActivity.zalrirexPlayer.currentRecording.delay, MainActivity.zalrirexPlayer.currentRecording.song.pitchShift);
                        }
                        multiAudioPlayer.play();
                    } else {
                        if (multiAudioPlayer.isPlaying()) {
                            btnPlayEdit.setBackgroundResource(R.drawable.localplayer_play);
                            multiAudioPlayer.pause();
                        } else {
                            multiAudioPlayer.play();
                            btnPlayEdit.setBackgroundResource(R.drawable.localplayer_pause);
                        }
                    }
                }
            }

        } catch (FileNotFoundException e) {
            Utils.handleException(e);
            return;
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_recording_ofikara;
    }

    /**
     * Drops the shared player's youtubePlayer reference when the editor is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainActivity.zalrirexPlayer.youtubePlayer = null;
    }

    /**
     * While a conversion or merge runs, leaving is refused with an info dialog. Otherwise a
     * confirm dialog asks first; on confirm playback stops, the edited effects are copied onto the
     * matching entry of MyRecordingFragment.myRecordings (found by indexOf, so equals decides the
     * match), the recording is saved, currentRecording is cleared and the editor closes.
     */
    void clickButtonBackToolbar() {
        if (isMixFile) {
            new StandardDialog(EditRecordingActivityOfZalrirex.this, getString(R.string.msg_info_mixfile_recording)).setConfirmClickListener(() -> {
            }).setYesButton(R.string.common_ok);
            return;
        }
        if (!isMixFile) {
            new StandardDialog(EditRecordingActivityOfZalrirex.this, getString(R.string.msg_info_edit_recording)).setConfirmClickListener(() -> {
                stopMusic();
                try {
                    int indexOf = MyRecordingFragment.myRecordings.indexOf(MainActivity.zalrirexPlayer.currentRecording);
                    if (indexOf >= 0) {
                        MyRecordingFragment.myRecordings.get(indexOf).newEffects = MainActivity.zalrirexPlayer.currentRecording.newEffects;
                    }
                    Utils.insertOrUpdateRecording(EditRecordingActivityOfZalrirex.this, MainActivity.zalrirexPlayer.currentRecording);
                } catch (Exception e) {
                    Utils.handleException(e);
                }
                MainActivity.zalrirexPlayer.currentRecording = null;
                finish();
            }).setYesButton(R.string.common_ok);
            return;
        }
        stopMusic();
        finish();
    }

    @Override
    public void onBackPressed() {
        clickButtonBackToolbar();
    }

    /**
     * Time of the last keep-alive sent to the stream server; reset when the stream becomes READY.
     */
    long lastDoNothing = 0;

    /**
     * Stops every preview player. The sync loops are removed first so they no longer poll players
     * being torn down. MultiAudioPlayer is stopped and nulled, the camera player only stopped.
     * Errors are reported, not thrown, so leaving the screen still proceeds.
     */
    private void stopMusic() {
        try {
            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            syncRealVolumeHandler.removeCallbacks(syncRealVolumeRunnable);
            destroyStream();
            if (multiAudioPlayer != null) {
                multiAudioPlayer.stop();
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
     * Saves the recording and queues its processing. A recording without recordingId is only
     * saved. Only one upload item may exist at a time: while
     * MainActivity.uploadDownloadRecordingItem is set the user is asked to wait and stays here.
     * Otherwise a NEW item is created, playback stops and a service starts: non-VIP users get
     * MixClientService, or the shared player's updateRecording when a camera recording already has
     * a mixed video, and the editor closes at once.
     */
    public void updateRecordingInfo() {
        try {
            Utils.insertOrUpdateRecording(this, MainActivity.zalrirexPlayer.currentRecording);
        } catch (Exception e) {
            Utils.handleException(e);
        }
        if (MainActivity.zalrirexPlayer.currentRecording.recordingId != null) {
            if (MainActivity.uploadDownloadRecordingItem == null) {
                stopMusic();
                MainActivity.uploadDownloadRecordingItem = new UploadDownloadRecordingItem();
                MainActivity.uploadDownloadRecordingItem.setStatus("NEW");
                MainActivity.uploadDownloadRecordingItem.setRecording(MainActivity.zalrirexPlayer.currentRecording);
                MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
                MainActivity.uploadDownloadRecordingItem.setDownload(false);
                if (!Utils.isVipUser()) {
                    if (MainActivity.zalrirexPlayer.currentRecording.mixedRecordingVideoUrl != null && Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                        MainActivity.zalrirexPlayer.updateRecording();
                    } else {
                        startService(new Intent(EditRecordingActivityOfZalrirex.this, MixClientService.class));
                    }
                    MainActivity.zalrirexPlayer.currentRecording = null;
                    MainActivity.zalrirexPlayer.setListenerUploadActivity();

                    finish();
                } else {
                    // VIP path: the previous mixed results are cleared before the matching update
                    // service starts, and the editor closes only when the done animation ends.
                    MainActivity.zalrirexPlayer.currentRecording.onlineMp3Recording = null;
                    MainActivity.zalrirexPlayer.currentRecording.mixedRecordingVideoUrl = null;
                    if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                        startService(new Intent(EditRecordingActivityOfZalrirex.this, UpdateVideoService.class));
                    } else {
                        startService(new Intent(EditRecordingActivityOfZalrirex.this, UpdateAudioService.class));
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
            } else {
                Utils.displayMessage(EditRecordingActivityOfZalrirex.this, getString(R.string.msg_info_wait_minute_for_process_recording));
            }
        }
    }


    @Override
    public void onProgressUpdate(int percentage) {
        statusConvert.setText(getString(R.string.msg_info_mixfile_audio) + " " + percentage + "%");
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Public form of removeEffectStudio: removes STUDIO and keeps it in studioOld without
     * re-rendering, so the caller has to call updateStream to hear the change.
     */
    public void removeStudioEffect() {
        if (onOffEffect("STUDIO") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect.name.compareTo("STUDIO") == 0) {
                    studioOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Public form of removeEffectLive: removes LIVE into liveOld without re-rendering.
     */
    public void removeLiveEffect() {
        if (onOffEffect("LIVE") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect.name.compareTo("LIVE") == 0) {
                    liveOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Public form of removeEffectSuperBass: removes SUPERBASS into superbassOld without
     * re-rendering.
     */
    public void removeSuperbassEffect() {
        if (onOffEffect("SUPERBASS") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect != null && newEffect.name.compareTo("SUPERBASS") == 0) {
                    superbassOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Public form of removeEffectBolero: removes BOLERO into boleroOld without re-rendering.
     */
    public void removeBoleroEffect() {
        if (onOffEffect("BOLERO") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect != null && newEffect.name.compareTo("BOLERO") == 0) {
                    boleroOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Public form of removeEffectRemix: removes REMIX into remixOld without re-rendering.
     */
    public void removeRemixEffect() {
        if (onOffEffect("REMIX") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect != null && newEffect.name.compareTo("REMIX") == 0) {
                    remixOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    /**
     * Public form of removeEffectKaraoke: removes KARAOKE into karaokeOld without re-rendering.
     */
    public void removeKaraokeEffect() {
        if (onOffEffect("KARAOKE") > 0) {
            Iterator<String> it = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                NewEffect newEffect = MainActivity.zalrirexPlayer.currentRecording.newEffects.effects.get(key);
                if (newEffect.name.compareTo("KARAOKE") == 0) {
                    karaokeOld = newEffect;
                    it.remove();
                }
            }
        }
    }

    Handler sync2PlayerHandler = new Handler();
    /**
     * Stream sync loop on the main thread, started every 500 ms from READY until stopMusic removes
     * it or a missing player ends it. Each run sends a keep-alive at most once a minute, updates
     * the time labels, position bar and lyrics, and throttles how far the stream writes ahead of
     * playback.
     */
    Runnable sync2PlayerRunnable = new Runnable() {
        @Override
        public void run() {
            // Keep-alive: sent when more than 60000 ms have passed since the last one.
            if (new Date().getTime() - lastDoNothing > 60000) {
                System.out.println("Response onDoNothing = ");
                lastDoNothing = new Date().getTime();
                MainActivity.zalrirexPlayer.streamPlayer.doNothing();
            }
            if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                if (MainActivity.zalrirexPlayer.cameraPlayer == null) {
                    System.out.println("Response removeCallbacks = ");
                    sync2PlayerHandler.removeCallbacks(this);
                    return;
                }
                // BUFFERING: waits until the package 215 ahead (215 × 1024 frames, about 4.99 s)
                // holds the current hash, showing the spinner and retrying every 500 ms. Example:
                // PCM byte 8192000 is package 2000, so entry 2215 is checked. A look-ahead past
                // the end of the array counts as ready.
                if (statusPlayer.compareTo("BUFFERING") == 0) {
                    if ((MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM()) / 4096 + 215 < MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList().length) {
                        if (MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList()[MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096 + 215] != MainActivity.zalrirexPlayer.streamPlayer.getHashCode()) {
                            progressBarFirst.setVisibility(View.VISIBLE);
                            sync2PlayerHandler.postDelayed(this, 500);
                            return;
                        } else {
                            statusPlayer = "PLAYING";
                        }
                    } else {
                        statusPlayer = "PLAYING";
                    }
                }
                // PLAYING: when the current package's entry differs from the hash for more than
                // 3000 ms in a row, the loop goes back to BUFFERING and asks the server to render
                // again from this package. A matching entry, or a position past the array, resets
                // the timer.
                if (statusPlayer.compareTo("PLAYING") == 0) {
                    progressBarFirst.setVisibility(View.GONE);
                    updateRealVolume(MainActivity.zalrirexPlayer.cameraPlayer.getRealVolume());
                    if ((MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM()) / 4096 < MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList().length) {
                        if (MainActivity.zalrirexPlayer.streamPlayer.getStatusFileArrayList()[MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096] != MainActivity.zalrirexPlayer.streamPlayer.getHashCode()) {
                            if (isFirstTimeLoadSlow == false) {
                                isFirstTimeLoadSlow = true;
                                timeFirstLoadSlow = new Date().getTime();
                            }
                            if (new Date().getTime() - timeFirstLoadSlow > 3000) {
                                statusPlayer = "BUFFERING";
                                if (MainActivity.zalrirexPlayer.streamPlayer != null) {
                                    MainActivity.zalrirexPlayer.streamPlayer.changeStream(MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPositionPCM() / 4096, true, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                                }
                            }
                        } else {
                            isFirstTimeLoadSlow = false;
                        }
                    } else {
                        isFirstTimeLoadSlow = false;
                    }
                }
                String timeDuration = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.cameraPlayer.getDuration());
                String currentPosition = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition());
                durationEdit.setText(timeDuration);
                currentPositionEdit.setText(currentPosition);
                seekBarEdit.setProgress(MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition());
                seekBarEdit.setMax(MainActivity.zalrirexPlayer.cameraPlayer.getDuration());
                List<Line> lines = MainActivity.zalrirexPlayer.lyric;
                if (lines != null && lines.size() > 0) {
                    karaokeDisplay.render((float) MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition() / 1000);
                }
                // Write throttle in milliseconds: once the buffer is over 10000 ms away from
                // playback, writing is paused and that point remembered; when playback comes
                // within 5000 ms of it, changeStream(-1, ...) resumes writing and lastMiliBuffer
                // is reset so the pause can trigger again.
                if (miliBuffer != 0 && (Math.abs(miliBuffer - MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition()) > 10000) && !isWrite10s) {
                    MainActivity.zalrirexPlayer.streamPlayer.pauseStream();
                    lastMiliBuffer = miliBuffer;
                    isWrite10s = true;
                } else if (lastMiliBuffer != 0 && (Math.abs(lastMiliBuffer - MainActivity.zalrirexPlayer.cameraPlayer.getCurrentPosition()) < 5000) && isWrite10s) {
                    MainActivity.zalrirexPlayer.streamPlayer.changeStream(-1, false, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                    isWrite10s = false;
                    lastMiliBuffer = 0;
                }
            } else {
                // Audio-only stream: positions come from the StreamPlayer in packages, so the
                // bar's progress and max are package counts while the labels and lyrics use
                // milliseconds.
                if (MainActivity.zalrirexPlayer.streamPlayer == null) {
                    System.out.println("Response removeCallbacks = ");
                    sync2PlayerHandler.removeCallbacks(this);
                    return;
                }
                String timeDuration = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.streamPlayer.getDuration());
                String currentPosition = Utils.convertMilisecond2String(MainActivity.zalrirexPlayer.streamPlayer.getPosition());
                durationEdit.setText(timeDuration);
                currentPositionEdit.setText(currentPosition);
                seekBarEdit.setProgress(MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame());
                seekBarEdit.setMax(MainActivity.zalrirexPlayer.streamPlayer.getDurationFrame());
                List<Line> lines = MainActivity.zalrirexPlayer.lyric;
                if (lines != null && lines.size() > 0) {
                    karaokeDisplay.render((float) MainActivity.zalrirexPlayer.streamPlayer.getPosition() / 1000);
                }
                // Same throttle in packages: 430 packages ≈ 9984 ms and 215 ≈ 4992 ms at 1024
                // frames per package.
                if (packageBuffer != 0 && (Math.abs(packageBuffer - MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame()) > 430) && !isWrite10s) {
                    MainActivity.zalrirexPlayer.streamPlayer.pauseStream();
                    lastPackageBuffer = packageBuffer;
                    isWrite10s = true;
                } else if (lastPackageBuffer != 0 && (Math.abs(lastPackageBuffer - MainActivity.zalrirexPlayer.streamPlayer.getPositionFrame()) < 215) && isWrite10s) {
                    MainActivity.zalrirexPlayer.streamPlayer.changeStream(-1, false, MainActivity.zalrirexPlayer.currentRecording.newEffects);
                    isWrite10s = false;
                    lastPackageBuffer = 0;
                }
            }
            // Reposts itself; the early returns above and removeCallbacks in stopMusic are what
            // end the loop.
            sync2PlayerHandler.postDelayed(this, 500);
        }
    };
    /**
     * Time the current package was first seen not ready; the camera branch waits 3000 ms from here
     * before re-buffering.
     */
    long timeFirstLoadSlow = 0;
    boolean isFirstTimeLoadSlow;
    /**
     * Camera stream state for sync2PlayerRunnable: starts as BUFFERING so playback first waits for
     * look-ahead data, then stays PLAYING until data falls behind.
     */
    String statusPlayer = "BUFFERING";
    private Handler syncRealVolumeHandler = new Handler();
    private Runnable syncRealVolumeRunnable = new Runnable() {
        @Override
        public void run() {
            // Camera recordings poll the camera player's level every 100 ms; audio-only streams
            // receive it through onRealVolume instead.
            if (Utils.isRecordCamera(MainActivity.zalrirexPlayer.currentRecording)) {
                updateRealVolume(MainActivity.zalrirexPlayer.cameraPlayer.getRealVolume());
                syncRealVolumeHandler.postDelayed(this, 100);
            } else {
                sync2PlayerHandler.removeCallbacks(this);
            }
        }
    };
}
