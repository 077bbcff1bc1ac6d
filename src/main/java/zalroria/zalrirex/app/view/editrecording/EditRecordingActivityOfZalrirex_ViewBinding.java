/*
 * Finds the views of the recording-edit screen under one root view and stores them in the
 * activity's fields. It also connects click handlers so that taps on playback, processing, effect
 * presets, auto-tune, denoise, voice-change and back controls call no-argument methods on the
 * activity. All lookups happen in the constructor in a single pass, and it throws as soon as a
 * required id is missing or has the wrong class. unbind() reverses that work, so the two calls
 * must come in order: construct once after the layout exists, then unbind exactly once.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.google.android.exoplayerofikara.ui.SimpleExoPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.yokara.v2.R;

import zalroria.zalrirex.common.RealVolumeView;

/**
 * Binds the views of EditRecordingActivityOfZalrirex into the activity's fields and routes their
 * clicks to its handler methods; unbind() undoes both. Every view that gets a click listener is
 * also kept in a field of its own here, so unbind() can detach that listener later. To add a
 * clickable view, add a field, a block in the constructor and a matching pair of lines in
 * unbind().
 */
public class EditRecordingActivityOfZalrirex_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views and clicks. The constructor sets it and unbind() sets
     * it back to null, and unbind() uses that null to detect a repeated call.
     */
    private EditRecordingActivityOfZalrirex target;

    /**
     * Holds btnPlayEdit. These holder names do not follow the order in which views are bound, so
     * pair each holder with its view by reading the assignment in the constructor, not by its
     * place in this list.
     */
    private View view7f0a00b2;

    /**
     * Holds lnPlayEdit, a second tap target that runs the same play handler as btnPlayEdit.
     */
    private View view7f0a00b1;

    private View view7f0a0169;

    private View view7f0a00ee;

    private View view7f0a017b;

    /**
     * Holds img_karaokeEffect even though it is declared next to the container holders. Another
     * sign that declaration order and binding order differ.
     */
    private View view7f0a01aa;

    private View view7f0a00e0;

    private View view7f0a014b;

    private View view7f0a00ef;

    private View view7f0a017c;

    private View view7f0a01ab;

    private View view7f0a00e1;

    private View view7f0a014c;

    private View view7f0a0506;

    /**
     * Holds delaydes, a TextView that becomes clickable only because a listener is set on it.
     */
    private View view7f0a0166;

    private View view7f0a0167;

    /**
     * Holds lnProcessButton. The activity has no field for that view, so this holder is the only
     * reference the binding keeps to it.
     */
    private View view7f0a0168;

    private View view7f0a00e7;

    private View view7f0a0160;

    private View view7f0a00d4;

    private View view7f0a0156;

    private View view7f0a00d5;

    private View view7f0a0157;

    private View view7f0a00d6;

    private View view7f0a0158;

    private View view7f0a00d7;

    private View view7f0a0159;

    private View view7f0a00d8;

    private View view7f0a015a;

    private View view7f0a00d9;

    private View view7f0a015b;

    private View view7f0a00da;

    private View view7f0a015c;

    private View view7f0a00db;

    private View view7f0a015d;

    private View view7f0a00dd;

    private View view7f0a0151;

    private View view7f0a00de;

    private View view7f0a0152;

    private View view7f0a00df;

    private View view7f0a0153;

    private View view7f0a00ea;

    private View view7f0a00eb;

    private View view7f0a00e8;

    private View view7f0a0161;

    private View view7f0a00e9;

    private View view7f0a0162;

    /**
     * Holds btnBack. Like the rows after lnProcessButton, it is bound to a method with no activity
     * field.
     */
    private View view7f0a0028;

    private View view7f0a0029;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window.
     * Call it only after the content view is set, or the first required lookup throws.
     */
    @UiThread
    public EditRecordingActivityOfZalrirex_ViewBinding(EditRecordingActivityOfZalrirex target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main constructor. Only views under source are searched, so passing a subtree makes any id
     * outside it fail. It touches views and sets listeners, so it must run on the main thread.
     */
    @UiThread
    public EditRecordingActivityOfZalrirex_ViewBinding(final EditRecordingActivityOfZalrirex target, View source) {
        // Stored before any lookup. If a lookup below throws, the constructor never returns, so
        // the caller never gets a half-built binding to unbind.
        this.target = target;

        // One scratch variable is reused for each clickable view. The view is found as a plain
        // View, cast into the activity field when there is one, copied into its holder, and then
        // given a listener.
        View view;
        // findRequiredViewAsType finds the id and checks its class in one call. It throws
        // IllegalStateException when the view is absent or of another type, and the quoted
        // description appears only in that exception's message.
        target.currentPositionEdit = Utils.findRequiredViewAsType(source, R.id.currentPositionEdit, "field 'currentPositionEdit'", TextView.class);
        target.durationEdit = Utils.findRequiredViewAsType(source, R.id.durationEdit, "field 'durationEdit'", TextView.class);
        target.seekBarEdit = Utils.findRequiredViewAsType(source, R.id.seekBarEdit, "field 'seekBarEdit'", DiscreteSeekBar.class);
        // The description names both the field and the handler, so a failed lookup reports which
        // binding broke.
        view = Utils.findRequiredView(source, R.id.btnPlayEdit, "field 'btnPlayEdit' and method 'btnPlayEdit'");
        target.btnPlayEdit = Utils.castView(view, R.id.btnPlayEdit, "field 'btnPlayEdit'", ImageButton.class);
        // Saved because unbind() nulls the activity fields before it detaches listeners. Without
        // this holder, the listener could not be removed later.
        view7f0a00b2 = view;
        // DebouncingOnClickListener ignores a click that arrives before its re-enable post runs on
        // the main thread. That flag is shared by every instance, so two taps in the same frame
        // run at most one handler, even on different views. The anonymous class captures target,
        // so the view keeps the activity reachable until unbind() clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnPlayEdit();
            }
        });
        // The surrounding row calls the same btnPlayEdit(). The handler takes no arguments, so the
        // activity cannot tell which of the two views was tapped.
        view = Utils.findRequiredView(source, R.id.lnPlayEdit, "field 'lnPlayEdit' and method 'btnPlayEdit'");
        target.lnPlayEdit = Utils.castView(view, R.id.lnPlayEdit, "field 'lnPlayEdit'", LinearLayout.class);
        view7f0a00b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnPlayEdit();
            }
        });
        // No listener is set here. Any change handling for this view and the volume controls that
        // follow must be attached by the activity itself.
        target.rlPlayerDetail = Utils.findRequiredViewAsType(source, R.id.rlPlayerDetail, "field 'rlPlayerDetail'", RelativeLayout.class);
        // Both volume bars must be DiscreteSeekBar instances, as must the matching activity
        // fields. A layout that uses the platform SeekBar for these ids fails the type check.
        target.seekBarBeatVolume = Utils.findRequiredViewAsType(source, R.id.seekBarBeatVolume, "field 'seekBarBeatVolume'", DiscreteSeekBar.class);
        target.seekBarVocalVolume = Utils.findRequiredViewAsType(source, R.id.seekBarVocalVolume, "field 'seekBarVocalVolume'", DiscreteSeekBar.class);
        target.txtVocalVolume = Utils.findRequiredViewAsType(source, R.id.txtVocalVolume, "field 'txtVocalVolume'", TextView.class);
        target.txtBeatVolume = Utils.findRequiredViewAsType(source, R.id.txtBeatVolume, "field 'txtBeatVolume'", TextView.class);
        // processButton() can also be reached through lnProcessButton, which is bound later with
        // no activity field.
        view = Utils.findRequiredView(source, R.id.processButton, "field 'processButton' and method 'processButton'");
        target.processButton = Utils.castView(view, R.id.processButton, "field 'processButton'", Button.class);
        view7f0a0169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.processButton();
            }
        });
        target.karaokeDisplayElement = Utils.findRequiredViewAsType(source, R.id.karaokeDisplayElement, "field 'karaokeDisplayElement'", LinearLayout.class);
        target.scrollLyricPlaintext = Utils.findRequiredViewAsType(source, R.id.scrollLyricPlaintext, "field 'scrollLyricPlaintext'", ScrollView.class);
        target.tvLyricPlaintext = Utils.findRequiredViewAsType(source, R.id.tvLyricPlaintext, "field 'tvLyricPlaintext'", TextView.class);
        // The video surface must be this ExoPlayer view class. Declaring another player view under
        // myVideo throws here.
        target.myVideo = Utils.findRequiredViewAsType(source, R.id.myVideo, "field 'myVideo'", SimpleExoPlayerView.class);
        target.statusConvert = Utils.findRequiredViewAsType(source, R.id.statusConvert, "field 'statusConvert'", TextView.class);
        target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
        target.progressBarFirst = Utils.findRequiredViewAsType(source, R.id.progressBarFirst, "field 'progressBarFirst'", ProgressBar.class);
        // The field name and the id differ: toolbar is filled from main_toolbar. Renaming either
        // one means editing this line.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", RelativeLayout.class);
        // Effect presets: six containers, then six images. Each pair calls the same preset
        // handler, which makes twelve listeners for six methods.
        view = Utils.findRequiredView(source, R.id.karaokeEffect, "field 'karaokeEffect' and method 'karaokeEffect'");
        target.karaokeEffect = Utils.castView(view, R.id.karaokeEffect, "field 'karaokeEffect'", LinearLayout.class);
        view7f0a00ee = view;
        // Each container's listener forwards to the handler of its own preset. Changing which
        // method a preset calls means editing both the container block and the matching image
        // block.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.karaokeEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.studioEffect, "field 'studioEffect' and method 'studioEffect'");
        target.studioEffect = Utils.castView(view, R.id.studioEffect, "field 'studioEffect'", LinearLayout.class);
        view7f0a017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.studioEffect();
            }
        });
        // The holders here are again out of step with the preset order. liveEffect goes into
        // view7f0a00e0 while img_studioEffect takes view7f0a00e1.
        view = Utils.findRequiredView(source, R.id.liveEffect, "field 'liveEffect' and method 'liveEffect'");
        target.liveEffect = Utils.castView(view, R.id.liveEffect, "field 'liveEffect'", LinearLayout.class);
        view7f0a00e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.liveEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.superbassEffect, "field 'superbassEffect' and method 'superbassEffect'");
        target.superbassEffect = Utils.castView(view, R.id.superbassEffect, "field 'superbassEffect'", LinearLayout.class);
        view7f0a014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.superbassEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.boleroEffect, "field 'boleroEffect' and method 'boleroEffect'");
        target.boleroEffect = Utils.castView(view, R.id.boleroEffect, "field 'boleroEffect'", LinearLayout.class);
        view7f0a00ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.boleroEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.remixEffect, "field 'remixEffect' and method 'remixEffect'");
        target.remixEffect = Utils.castView(view, R.id.remixEffect, "field 'remixEffect'", LinearLayout.class);
        view7f0a017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.remixEffect();
            }
        });
        // The images duplicate the container handlers: img_karaokeEffect calls karaokeEffect(),
        // just as the karaokeEffect row does.
        view = Utils.findRequiredView(source, R.id.img_karaokeEffect, "field 'img_karaokeEffect' and method 'karaokeEffect'");
        target.img_karaokeEffect = Utils.castView(view, R.id.img_karaokeEffect, "field 'img_karaokeEffect'", ImageView.class);
        // img_karaokeEffect is held in view7f0a01aa, and img_remixEffect sits in view7f0a01ab
        // further down. Keep each assignment next to its pair of lines in unbind() when editing.
        view7f0a01aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.karaokeEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_studioEffect, "field 'img_studioEffect' and method 'studioEffect'");
        target.img_studioEffect = Utils.castView(view, R.id.img_studioEffect, "field 'img_studioEffect'", ImageView.class);
        view7f0a00e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.studioEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_liveEffect, "field 'img_liveEffect' and method 'liveEffect'");
        target.img_liveEffect = Utils.castView(view, R.id.img_liveEffect, "field 'img_liveEffect'", ImageView.class);
        view7f0a014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.liveEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_superbassEffect, "field 'img_superbassEffect' and method 'superbassEffect'");
        target.img_superbassEffect = Utils.castView(view, R.id.img_superbassEffect, "field 'img_superbassEffect'", ImageView.class);
        view7f0a00ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.superbassEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_boleroEffect, "field 'img_boleroEffect' and method 'boleroEffect'");
        target.img_boleroEffect = Utils.castView(view, R.id.img_boleroEffect, "field 'img_boleroEffect'", ImageView.class);
        view7f0a00eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.boleroEffect();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_remixEffect, "field 'img_remixEffect' and method 'remixEffect'");
        target.img_remixEffect = Utils.castView(view, R.id.img_remixEffect, "field 'img_remixEffect'", ImageView.class);
        view7f0a01ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.remixEffect();
            }
        });
        // The tick, vip and line views that follow are only looked up. No listener is attached, so
        // whatever they display is set by the activity.
        target.tick_karaokeEffect = Utils.findRequiredViewAsType(source, R.id.tick_karaokeEffect, "field 'tick_karaokeEffect'", ImageView.class);
        target.tick_studioEffect = Utils.findRequiredViewAsType(source, R.id.tick_studioEffect, "field 'tick_studioEffect'", ImageView.class);
        target.vip_studioEffect = Utils.findRequiredViewAsType(source, R.id.vip_studioEffect, "field 'vip_studioEffect'", ImageView.class);
        target.tick_liveEffect = Utils.findRequiredViewAsType(source, R.id.tick_liveEffect, "field 'tick_liveEffect'", ImageView.class);
        target.vip_liveEffect = Utils.findRequiredViewAsType(source, R.id.vip_liveEffect, "field 'vip_liveEffect'", ImageView.class);
        target.tick_superbassEffect = Utils.findRequiredViewAsType(source, R.id.tick_superbassEffect, "field 'tick_superbassEffect'", ImageView.class);
        target.vip_superbassEffect = Utils.findRequiredViewAsType(source, R.id.vip_superbassEffect, "field 'vip_superbassEffect'", ImageView.class);
        target.tick_boleroEffect = Utils.findRequiredViewAsType(source, R.id.tick_boleroEffect, "field 'tick_boleroEffect'", ImageView.class);
        target.vip_boleroEffect = Utils.findRequiredViewAsType(source, R.id.vip_boleroEffect, "field 'vip_boleroEffect'", ImageView.class);
        // One line view per preset, six in all, including remix. They are looked up only, with the
        // same absent-id failure as every other required view.
        target.rlLineKaraokeEffect = Utils.findRequiredViewAsType(source, R.id.rlLineKaraokeEffect, "field 'rlLineKaraokeEffect'", RelativeLayout.class);
        target.rlLineStudioEffect = Utils.findRequiredViewAsType(source, R.id.rlLineStudioEffect, "field 'rlLineStudioEffect'", RelativeLayout.class);
        target.rlLineLiveEffect = Utils.findRequiredViewAsType(source, R.id.rlLineLiveEffect, "field 'rlLineLiveEffect'", RelativeLayout.class);
        target.rlLineSuperbassEffect = Utils.findRequiredViewAsType(source, R.id.rlLineSuperbassEffect, "field 'rlLineSuperbassEffect'", RelativeLayout.class);
        target.rlLineRemixEffect = Utils.findRequiredViewAsType(source, R.id.rlLineRemixEffect, "field 'rlLineRemixEffect'", RelativeLayout.class);
        target.rlLineBoleroEffect = Utils.findRequiredViewAsType(source, R.id.rlLineBoleroEffect, "field 'rlLineBoleroEffect'", RelativeLayout.class);
        target.tick_remixEffect = Utils.findRequiredViewAsType(source, R.id.tick_remixEffect, "field 'tick_remixEffect'", ImageView.class);
        target.vip_remixEffect = Utils.findRequiredViewAsType(source, R.id.vip_remixEffect, "field 'vip_remixEffect'", ImageView.class);
        // One tick per option in each of three groups: five auto-tune levels, four denoise levels,
        // and five voice-change options. The matching clickable rows are bound near the end of
        // this constructor with no activity fields.
        target.tick_autoTuneNone = Utils.findRequiredViewAsType(source, R.id.tick_autoTuneNone, "field 'tick_autoTuneNone'", ImageView.class);
        target.tick_autoTuneLow = Utils.findRequiredViewAsType(source, R.id.tick_autoTuneLow, "field 'tick_autoTuneLow'", ImageView.class);
        target.tick_autoTuneMid = Utils.findRequiredViewAsType(source, R.id.tick_autoTuneMid, "field 'tick_autoTuneMid'", ImageView.class);
        target.tick_autoTuneHigh = Utils.findRequiredViewAsType(source, R.id.tick_autoTuneHigh, "field 'tick_autoTuneHigh'", ImageView.class);
        target.tick_autoTuneVeryHigh = Utils.findRequiredViewAsType(source, R.id.tick_autoTuneVeryHigh, "field 'tick_autoTuneVeryHigh'", ImageView.class);
        target.tick_denoiseNone = Utils.findRequiredViewAsType(source, R.id.tick_denoiseNone, "field 'tick_denoiseNone'", ImageView.class);
        target.tick_denoiseLow = Utils.findRequiredViewAsType(source, R.id.tick_denoiseLow, "field 'tick_denoiseLow'", ImageView.class);
        target.tick_denoiseMid = Utils.findRequiredViewAsType(source, R.id.tick_denoiseMid, "field 'tick_denoiseMid'", ImageView.class);
        target.tick_denoiseHigh = Utils.findRequiredViewAsType(source, R.id.tick_denoiseHigh, "field 'tick_denoiseHigh'", ImageView.class);
        target.tick_voiceChangeNone = Utils.findRequiredViewAsType(source, R.id.tick_voiceChangeNone, "field 'tick_voiceChangeNone'", ImageView.class);
        target.tick_baby = Utils.findRequiredViewAsType(source, R.id.tick_baby, "field 'tick_baby'", ImageView.class);
        target.tick_oldPerson = Utils.findRequiredViewAsType(source, R.id.tick_oldPerson, "field 'tick_oldPerson'", ImageView.class);
        target.tick_female2Male = Utils.findRequiredViewAsType(source, R.id.tick_female2Male, "field 'tick_female2Male'", ImageView.class);
        target.tick_male2Female = Utils.findRequiredViewAsType(source, R.id.tick_male2Female, "field 'tick_male2Female'", ImageView.class);
        // Tabs and scroll containers are filled into fields only. Tab selection and scrolling are
        // left to the activity.
        target.tabEffect = Utils.findRequiredViewAsType(source, R.id.tabEffect, "field 'tabEffect'", TabLayout.class);
        target.svVolume = Utils.findRequiredViewAsType(source, R.id.svVolume, "field 'svVolume'", ScrollView.class);
        target.hsrVoiceChange = Utils.findRequiredViewAsType(source, R.id.hsrVoiceChange, "field 'hsrVoiceChange'", HorizontalScrollView.class);
        target.hsrEffectDenoise = Utils.findRequiredViewAsType(source, R.id.hsrEffectDenoise, "field 'hsrEffectDenoise'", HorizontalScrollView.class);
        target.hsrEffectAutotune = Utils.findRequiredViewAsType(source, R.id.hsrEffectAutotune, "field 'hsrEffectAutotune'", HorizontalScrollView.class);
        target.hsrEffectNormal = Utils.findRequiredViewAsType(source, R.id.hsrEffectNormal, "field 'hsrEffectNormal'", HorizontalScrollView.class);
        // Clicking rlAddEffect calls rlAddEffect(). The container is also kept in an activity
        // field.
        view = Utils.findRequiredView(source, R.id.rlAddEffect, "field 'rlAddEffect' and method 'rlAddEffect'");
        target.rlAddEffect = Utils.castView(view, R.id.rlAddEffect, "field 'rlAddEffect'", RelativeLayout.class);
        view7f0a0506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlAddEffect();
            }
        });
        // rlEffect receives no listener, unlike rlAddEffect just above.
        target.rlEffect = Utils.findRequiredViewAsType(source, R.id.rlEffect, "field 'rlEffect'", RelativeLayout.class);
        // A TextView becomes clickable once a listener is set, so taps on delaydes reach
        // delaydes() without any layout attribute.
        view = Utils.findRequiredView(source, R.id.delaydes, "field 'delaydes' and method 'delaydes'");
        target.delaydes = Utils.castView(view, R.id.delaydes, "field 'delaydes'", TextView.class);
        view7f0a0166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delaydes();
            }
        });
        // The animation view comes from the Lottie library. Only its field is filled.
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
        // rlShowDoneVip is both a field and a tap target for rlShowDoneVip().
        view = Utils.findRequiredView(source, R.id.rlShowDoneVip, "field 'rlShowDoneVip' and method 'rlShowDoneVip'");
        target.rlShowDoneVip = Utils.castView(view, R.id.rlShowDoneVip, "field 'rlShowDoneVip'", RelativeLayout.class);
        view7f0a0167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlShowDoneVip();
            }
        });
        // Found with findRequiredView and no cast, so any view class passes. Only a missing id
        // throws.
        target.line100Beat = Utils.findRequiredView(source, R.id.line100Beat, "field 'line100Beat'");
        target.line100Vocal = Utils.findRequiredView(source, R.id.line100Vocal, "field 'line100Vocal'");
        target.beatVolume = Utils.findRequiredViewAsType(source, R.id.beatVolume, "field 'beatVolume'", RelativeLayout.class);
        // RealVolumeView is this app's own class from its common package. Using another class for
        // pbRealVolume in the layout fails the type check.
        target.pbRealVolume = Utils.findRequiredViewAsType(source, R.id.pbRealVolume, "field 'pbRealVolume'", RealVolumeView.class);
        target.imgRealVolume = Utils.findRequiredViewAsType(source, R.id.imgRealVolume, "field 'imgRealVolume'", ImageView.class);
        // From here to the end, views are bound only to methods. No activity field is set, so the
        // holder is the only reference this binding keeps, and unbind() needs it to detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.lnProcessButton, "method 'processButton'");
        view7f0a0168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.processButton();
            }
        });
        // Auto-tune: five levels, each with a row and an inner view that call the same handler,
        // ten listeners in all. For example, rlAutoTuneNone and autoTuneNone both run
        // autoTuneNone().
        view = Utils.findRequiredView(source, R.id.rlAutoTuneNone, "method 'autoTuneNone'");
        view7f0a00d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoTuneNone();
            }
        });
        // Setting a listener makes this inner view clickable, so a tap on it is handled here
        // instead of reaching the row's listener. Both call the same method, so the outcome is the
        // same.
        view = Utils.findRequiredView(source, R.id.autoTuneNone, "method 'autoTuneNone'");
        view7f0a0156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoTuneNone();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAutoTuneLow, "method 'autoTuneLow'");
        view7f0a00d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoTuneLow();
            }
        });
        view = Utils.findRequiredView(source, R.id.autoTuneLow, "method 'autoTuneLow'");
        view7f0a0157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoTuneLow();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAutoTuneMid, "method 'autoTuneMid'");
        view7f0a00d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoTuneMid();
            }
        });
        view = Utils.findRequiredView(source, R.id.autoTuneMid, "method 'autoTuneMid'");
        view7f0a0158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoTuneMid();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAutoTuneHigh, "method 'autoTuneHigh'");
        view7f0a00d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoTuneHigh();
            }
        });
        view = Utils.findRequiredView(source, R.id.autoTuneHigh, "method 'autoTuneHigh'");
        view7f0a0159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoTuneHigh();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAutoTuneVeryHigh, "method 'autoTuneVeryHigh'");
        view7f0a00d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoTuneVeryHigh();
            }
        });
        view = Utils.findRequiredView(source, R.id.autoTuneVeryHigh, "method 'autoTuneVeryHigh'");
        view7f0a015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoTuneVeryHigh();
            }
        });
        // Denoise: four levels (none, low, mid, high), each as a row and an inner view, eight
        // listeners in all.
        view = Utils.findRequiredView(source, R.id.rlDenoiseNone, "method 'denoiseNone'");
        view7f0a00d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.denoiseNone();
            }
        });
        view = Utils.findRequiredView(source, R.id.denoiseNone, "method 'denoiseNone'");
        view7f0a015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.denoiseNone();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlDenoiseLow, "method 'denoiseLow'");
        view7f0a00da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.denoiseLow();
            }
        });
        view = Utils.findRequiredView(source, R.id.denoiseLow, "method 'denoiseLow'");
        view7f0a015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.denoiseLow();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlDenoiseMid, "method 'denoiseMid'");
        view7f0a00db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.denoiseMid();
            }
        });
        view = Utils.findRequiredView(source, R.id.denoiseMid, "method 'denoiseMid'");
        view7f0a015d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.denoiseMid();
            }
        });
        // The high-level row's holder is view7f0a00dd, not the next value after 00db. Match
        // holders by their assignment here.
        view = Utils.findRequiredView(source, R.id.rlDenoiseHigh, "method 'denoiseHigh'");
        view7f0a00dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.denoiseHigh();
            }
        });
        view = Utils.findRequiredView(source, R.id.denoiseHigh, "method 'denoiseHigh'");
        view7f0a0151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.denoiseHigh();
            }
        });
        // Voice change: five options (none, male2Female, female2Male, baby, oldPerson), each bound
        // twice, ten listeners in all.
        view = Utils.findRequiredView(source, R.id.rlVoiceChangeNone, "method 'voiceChangeNone'");
        view7f0a00de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voiceChangeNone();
            }
        });
        view = Utils.findRequiredView(source, R.id.voiceChangeNone, "method 'voiceChangeNone'");
        view7f0a0152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voiceChangeNone();
            }
        });
        // Both male2Female views call male2Female(). The tick for this option is tick_male2Female,
        // found earlier.
        view = Utils.findRequiredView(source, R.id.rlMale2Female, "method 'male2Female'");
        view7f0a00df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.male2Female();
            }
        });
        view = Utils.findRequiredView(source, R.id.male2Female, "method 'male2Female'");
        view7f0a0153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.male2Female();
            }
        });
        // female2Male is bound after male2Female, but its holder view7f0a00e7 comes later in the
        // declaration list.
        view = Utils.findRequiredView(source, R.id.rlFemale2Male, "method 'female2Male'");
        view7f0a00e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.female2Male();
            }
        });
        view = Utils.findRequiredView(source, R.id.female2Male, "method 'female2Male'");
        view7f0a0160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.female2Male();
            }
        });
        // The baby row and its inner view both call baby().
        view = Utils.findRequiredView(source, R.id.rlBaby, "method 'baby'");
        view7f0a00e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.baby();
            }
        });
        view = Utils.findRequiredView(source, R.id.baby, "method 'baby'");
        view7f0a0161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.baby();
            }
        });
        // oldPerson is the last voice-change option, with the same row-plus-inner-view pairing as
        // the others.
        view = Utils.findRequiredView(source, R.id.rlOldPerson, "method 'oldPerson'");
        view7f0a00e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.oldPerson();
            }
        });
        view = Utils.findRequiredView(source, R.id.oldPerson, "method 'oldPerson'");
        view7f0a0162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.oldPerson();
            }
        });
        // Back: btnBack and the surrounding lnBack both call btnBack(). Neither has an activity
        // field, so only the two holders refer to them.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
        view7f0a0028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
        // This is the last listener set. Every holder has now been assigned, which is what
        // unbind() relies on when it dereferences them.
        view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
        view7f0a0029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be nulled first. The null field is what makes a
        // second call fail at the check below.
        EditRecordingActivityOfZalrirex target = this.target;
        // A repeated unbind() throws here before touching any view, so callers must track whether
        // they have already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity view field filled by the constructor is nulled. Activity code that runs
        // after unbind() and touches any of them gets a NullPointerException.
        target.currentPositionEdit = null;
        target.durationEdit = null;
        target.seekBarEdit = null;
        target.btnPlayEdit = null;
        target.lnPlayEdit = null;
        target.rlPlayerDetail = null;
        target.seekBarBeatVolume = null;
        target.seekBarVocalVolume = null;
        target.txtVocalVolume = null;
        target.txtBeatVolume = null;
        target.processButton = null;
        target.karaokeDisplayElement = null;
        target.scrollLyricPlaintext = null;
        target.tvLyricPlaintext = null;
        target.myVideo = null;
        target.statusConvert = null;
        target.layoutCover = null;
        target.progressBarFirst = null;
        // toolbar is cleared under its field name, although it was found through main_toolbar.
        target.toolbar = null;
        target.karaokeEffect = null;
        target.studioEffect = null;
        target.liveEffect = null;
        target.superbassEffect = null;
        target.boleroEffect = null;
        target.remixEffect = null;
        target.img_karaokeEffect = null;
        target.img_studioEffect = null;
        target.img_liveEffect = null;
        target.img_superbassEffect = null;
        target.img_boleroEffect = null;
        target.img_remixEffect = null;
        target.tick_karaokeEffect = null;
        target.tick_studioEffect = null;
        target.vip_studioEffect = null;
        target.tick_liveEffect = null;
        target.vip_liveEffect = null;
        target.tick_superbassEffect = null;
        target.vip_superbassEffect = null;
        target.tick_boleroEffect = null;
        target.vip_boleroEffect = null;
        target.rlLineKaraokeEffect = null;
        target.rlLineStudioEffect = null;
        target.rlLineLiveEffect = null;
        target.rlLineSuperbassEffect = null;
        target.rlLineRemixEffect = null;
        target.rlLineBoleroEffect = null;
        target.tick_remixEffect = null;
        target.vip_remixEffect = null;
        target.tick_autoTuneNone = null;
        target.tick_autoTuneLow = null;
        target.tick_autoTuneMid = null;
        target.tick_autoTuneHigh = null;
        target.tick_autoTuneVeryHigh = null;
        target.tick_denoiseNone = null;
        target.tick_denoiseLow = null;
        target.tick_denoiseMid = null;
        target.tick_denoiseHigh = null;
        target.tick_voiceChangeNone = null;
        target.tick_baby = null;
        target.tick_oldPerson = null;
        target.tick_female2Male = null;
        target.tick_male2Female = null;
        target.tabEffect = null;
        target.svVolume = null;
        target.hsrVoiceChange = null;
        target.hsrEffectDenoise = null;
        target.hsrEffectAutotune = null;
        target.hsrEffectNormal = null;
        target.rlAddEffect = null;
        target.rlEffect = null;
        target.delaydes = null;
        target.lottieView = null;
        target.rlShowDoneVip = null;
        // These two were found without a cast, but are cleared like the typed fields.
        target.line100Beat = null;
        target.line100Vocal = null;
        target.beatVolume = null;
        target.pbRealVolume = null;
        target.imgRealVolume = null;

        // Each holder is non-null here: a constructor that returned assigned all 49, and a second
        // call throws before reaching this point. Removing the listener drops the anonymous object
        // that captured target, and nulling the holder lets the view go even while this binding is
        // still referenced.
        view7f0a00b2.setOnClickListener(null);
        view7f0a00b2 = null;
        view7f0a00b1.setOnClickListener(null);
        view7f0a00b1 = null;
        view7f0a0169.setOnClickListener(null);
        view7f0a0169 = null;
        view7f0a00ee.setOnClickListener(null);
        view7f0a00ee = null;
        view7f0a017b.setOnClickListener(null);
        view7f0a017b = null;
        view7f0a00e0.setOnClickListener(null);
        view7f0a00e0 = null;
        view7f0a014b.setOnClickListener(null);
        view7f0a014b = null;
        view7f0a00ef.setOnClickListener(null);
        view7f0a00ef = null;
        view7f0a017c.setOnClickListener(null);
        view7f0a017c = null;
        view7f0a01aa.setOnClickListener(null);
        view7f0a01aa = null;
        view7f0a00e1.setOnClickListener(null);
        view7f0a00e1 = null;
        view7f0a014c.setOnClickListener(null);
        view7f0a014c = null;
        view7f0a00ea.setOnClickListener(null);
        view7f0a00ea = null;
        view7f0a00eb.setOnClickListener(null);
        view7f0a00eb = null;
        view7f0a01ab.setOnClickListener(null);
        view7f0a01ab = null;
        view7f0a0506.setOnClickListener(null);
        view7f0a0506 = null;
        view7f0a0166.setOnClickListener(null);
        view7f0a0166 = null;
        view7f0a0167.setOnClickListener(null);
        view7f0a0167 = null;
        // lnProcessButton is released only here, since it never had an activity field to null
        // above.
        view7f0a0168.setOnClickListener(null);
        view7f0a0168 = null;
        view7f0a00d4.setOnClickListener(null);
        view7f0a00d4 = null;
        view7f0a0156.setOnClickListener(null);
        view7f0a0156 = null;
        view7f0a00d5.setOnClickListener(null);
        view7f0a00d5 = null;
        view7f0a0157.setOnClickListener(null);
        view7f0a0157 = null;
        view7f0a00d6.setOnClickListener(null);
        view7f0a00d6 = null;
        view7f0a0158.setOnClickListener(null);
        view7f0a0158 = null;
        view7f0a00d7.setOnClickListener(null);
        view7f0a00d7 = null;
        view7f0a0159.setOnClickListener(null);
        view7f0a0159 = null;
        view7f0a00d8.setOnClickListener(null);
        view7f0a00d8 = null;
        view7f0a015a.setOnClickListener(null);
        view7f0a015a = null;
        view7f0a00d9.setOnClickListener(null);
        view7f0a00d9 = null;
        view7f0a015b.setOnClickListener(null);
        view7f0a015b = null;
        view7f0a00da.setOnClickListener(null);
        view7f0a00da = null;
        view7f0a015c.setOnClickListener(null);
        view7f0a015c = null;
        view7f0a00db.setOnClickListener(null);
        view7f0a00db = null;
        view7f0a015d.setOnClickListener(null);
        view7f0a015d = null;
        view7f0a00dd.setOnClickListener(null);
        view7f0a00dd = null;
        view7f0a0151.setOnClickListener(null);
        view7f0a0151 = null;
        view7f0a00de.setOnClickListener(null);
        view7f0a00de = null;
        view7f0a0152.setOnClickListener(null);
        view7f0a0152 = null;
        view7f0a00df.setOnClickListener(null);
        view7f0a00df = null;
        view7f0a0153.setOnClickListener(null);
        view7f0a0153 = null;
        view7f0a00e7.setOnClickListener(null);
        view7f0a00e7 = null;
        view7f0a0160.setOnClickListener(null);
        view7f0a0160 = null;
        view7f0a00e8.setOnClickListener(null);
        view7f0a00e8 = null;
        view7f0a0161.setOnClickListener(null);
        view7f0a0161 = null;
        view7f0a00e9.setOnClickListener(null);
        view7f0a00e9 = null;
        view7f0a0162.setOnClickListener(null);
        view7f0a0162 = null;
        // The back controls come last. The order within this block can change freely, because each
        // pair of lines touches only its own view.
        view7f0a0028.setOnClickListener(null);
        view7f0a0028 = null;
        view7f0a0029.setOnClickListener(null);
        view7f0a0029 = null;
    }
}
