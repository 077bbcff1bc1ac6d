/*
 * Connects the layout of the recording-edit screen to an EditRecordingActivity. The constructor
 * looks up each view by resource id, stores most of them in the activity's fields, and attaches
 * debounced click listeners that forward taps to the activity's handler methods. Views that only
 * need a click handler are kept in private fields of this binder rather than on the activity, so
 * that unbind() can later detach their listeners. Several handlers are reachable from two views,
 * usually a container and the control inside it, so both must be bound and both must be cleared.
 * Construct the binder after the activity's content view exists, and call unbind() only once;
 * afterwards the activity's view fields are null.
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
 * Implements Butterknife's Unbinder, so the activity can hold this one object and release all of
 * these view references and listeners through a single unbind() call.
 */
public class EditRecordingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind(), which clears it first and
   * then uses that null to reject any later call.
   */
  private EditRecordingActivity target;

  /**
   * Each ...ClickTarget field keeps the exact view a listener was set on, because unbind() must
   * call setOnClickListener(null) on that same view. For views also stored on the activity, the
   * activity field is nulled first, so this copy is the only remaining way back to the view.
   */
  private View btnPlayEditClickTarget;

  /**
   * Holds lnPlayEdit, a second click area whose listener also calls btnPlayEdit(), so the play
   * action answers taps on either view.
   */
  private View lnPlayEditClickTarget;

  private View processButtonClickTarget;

  private View karaokeEffectClickTarget;

  private View studioEffectClickTarget;

  private View liveEffectClickTarget;

  private View superbassEffectClickTarget;

  private View boleroEffectClickTarget;

  private View remixEffectClickTarget;

  /**
   * The img_ click targets mirror the six effect containers: each image forwards to the same
   * handler as its container, e.g. img_karaokeEffect and karaokeEffect both call karaokeEffect().
   */
  private View img_karaokeEffectClickTarget;

  private View img_studioEffectClickTarget;

  private View img_liveEffectClickTarget;

  private View img_superbassEffectClickTarget;

  private View img_boleroEffectClickTarget;

  private View img_remixEffectClickTarget;

  private View rlAddEffectClickTarget;

  private View delaydesClickTarget;

  private View rlShowDoneVipClickTarget;

  /**
   * lnProcessButton has no field on the activity, so this reference is its only holder; its
   * listener calls processButton(), the same handler as the processButton view.
   */
  private View lnProcessButtonClickTarget;

  /**
   * From here on the rl and non-rl fields come in pairs: two ids that call one handler, such as
   * rlAutoTuneNone and autoTuneNone both calling autoTuneNone(). Neither view of a pair is stored
   * on the activity.
   */
  private View rlAutoTuneNoneClickTarget;

  private View autoTuneNoneClickTarget;

  private View rlAutoTuneLowClickTarget;

  private View autoTuneLowClickTarget;

  private View rlAutoTuneMidClickTarget;

  private View autoTuneMidClickTarget;

  private View rlAutoTuneHighClickTarget;

  private View autoTuneHighClickTarget;

  private View rlAutoTuneVeryHighClickTarget;

  private View autoTuneVeryHighClickTarget;

  private View rlDenoiseNoneClickTarget;

  private View denoiseNoneClickTarget;

  private View rlDenoiseLowClickTarget;

  private View denoiseLowClickTarget;

  private View rlDenoiseMidClickTarget;

  private View denoiseMidClickTarget;

  private View rlDenoiseHighClickTarget;

  private View denoiseHighClickTarget;

  private View rlVoiceChangeNoneClickTarget;

  private View voiceChangeNoneClickTarget;

  private View rlMale2FemaleClickTarget;

  private View male2FemaleClickTarget;

  private View rlFemale2MaleClickTarget;

  private View female2MaleClickTarget;

  private View rlBabyClickTarget;

  private View babyClickTarget;

  private View rlOldPersonClickTarget;

  private View oldPersonClickTarget;

  /**
   * The back action has two click areas, btnBack and lnBack, both calling btnBack(); neither is
   * stored on the activity.
   */
  private View btnBackClickTarget;

  private View lnBackClickTarget;

  /**
   * Binds against the activity's window decor view, so lookups reach every view in the activity's
   * hierarchy. The content view must already be set, or the required lookups below find nothing
   * and throw.
   */
  @UiThread
  public EditRecordingActivity_ViewBinding(EditRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs top to bottom on the UI thread, resolving each id within source and then assigning the
   * view to a target field, attaching a listener, or both. The first id that is missing or of the
   * wrong class aborts the constructor with an exception. The activity fields assigned up to that
   * point stay set, and no binder is returned to call unbind() on.
   */
  @UiThread
  public EditRecordingActivity_ViewBinding(final EditRecordingActivity target, View source) {
    // Stored before any lookup so unbind() has its target. The listeners below capture the final
    // parameter target, not this field, so clearing this field alone would not stop them; unbind()
    // must also remove each listener.
    this.target = target;

    // Scratch variable reused for each view that gets a click listener, so one lookup can fill the
    // activity field, the click-target copy and the listener registration.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it to the given class. The
    // quoted description appears only in the exception message, when the view is absent or of
    // another class.
    target.currentPositionEdit = Utils.findRequiredViewAsType(source, R.id.currentPositionEdit, "field 'currentPositionEdit'", TextView.class);
    target.durationEdit = Utils.findRequiredViewAsType(source, R.id.durationEdit, "field 'durationEdit'", TextView.class);
    target.seekBarEdit = Utils.findRequiredViewAsType(source, R.id.seekBarEdit, "field 'seekBarEdit'", DiscreteSeekBar.class);
    // A view that carries both a field and a handler is looked up once as a plain View and then
    // cast with castView, so a single instance serves all three uses.
    view = Utils.findRequiredView(source, R.id.btnPlayEdit, "field 'btnPlayEdit' and method 'btnPlayEdit'");
    // castView throws, naming the field description, if the id resolves to a view that is not an
    // ImageButton.
    target.btnPlayEdit = Utils.castView(view, R.id.btnPlayEdit, "field 'btnPlayEdit'", ImageButton.class);
    // Kept so unbind() can detach this listener after it has already nulled the activity's
    // btnPlayEdit field.
    btnPlayEditClickTarget = view;
    // DebouncingOnClickListener forwards to doClick but drops a click that arrives while a
    // previous debounced click is still pending on the main thread. That flag is shared by all
    // such listeners, so two quick taps on different views here run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler with no arguments. The clicked view p0 is not passed on, so the
        // handler cannot tell which of its two views was tapped.
        target.btnPlayEdit();
      }
    });
    // Same handler as btnPlayEdit; the container is bound too so it also triggers play, and its id
    // must exist in the layout as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lnPlayEdit, "field 'lnPlayEdit' and method 'btnPlayEdit'");
    target.lnPlayEdit = Utils.castView(view, R.id.lnPlayEdit, "field 'lnPlayEdit'", LinearLayout.class);
    lnPlayEditClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlayEdit();
      }
    });
    // Plain field bindings with no listener. Their references are released only by the matching
    // null assignments in unbind().
    target.rlPlayerDetail = Utils.findRequiredViewAsType(source, R.id.rlPlayerDetail, "field 'rlPlayerDetail'", RelativeLayout.class);
    // Beat and vocal volume seekbars and their labels; this binder only sets the references and
    // attaches no seek listeners to them.
    target.seekBarBeatVolume = Utils.findRequiredViewAsType(source, R.id.seekBarBeatVolume, "field 'seekBarBeatVolume'", DiscreteSeekBar.class);
    target.seekBarVocalVolume = Utils.findRequiredViewAsType(source, R.id.seekBarVocalVolume, "field 'seekBarVocalVolume'", DiscreteSeekBar.class);
    target.txtVocalVolume = Utils.findRequiredViewAsType(source, R.id.txtVocalVolume, "field 'txtVocalVolume'", TextView.class);
    target.txtBeatVolume = Utils.findRequiredViewAsType(source, R.id.txtBeatVolume, "field 'txtBeatVolume'", TextView.class);
    // processButton() is also reachable from lnProcessButton further down, so any change to that
    // handler affects both views.
    view = Utils.findRequiredView(source, R.id.processButton, "field 'processButton' and method 'processButton'");
    target.processButton = Utils.castView(view, R.id.processButton, "field 'processButton'", Button.class);
    processButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processButton();
      }
    });
    // The cast is to SimpleExoPlayerView from the com.google.android.exoplayerofikara package
    // imported above, so the layout must declare that exact class.
    target.myVideo = Utils.findRequiredViewAsType(source, R.id.myVideo, "field 'myVideo'", SimpleExoPlayerView.class);
    target.statusConvert = Utils.findRequiredViewAsType(source, R.id.statusConvert, "field 'statusConvert'", TextView.class);
    target.frameYoutube = Utils.findRequiredViewAsType(source, R.id.frameYoutube, "field 'frameYoutube'", RelativeLayout.class);
    target.layoutCover = Utils.findRequiredViewAsType(source, R.id.layoutCover, "field 'layoutCover'", RelativeLayout.class);
    target.progressBarFirst = Utils.findRequiredViewAsType(source, R.id.progressBarFirst, "field 'progressBarFirst'", ProgressBar.class);
    // The toolbar field is bound to R.id.main_toolbar, not to an id named toolbar; renaming either
    // side requires this line to change too.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", RelativeLayout.class);
    // Six effect containers follow, each with its own handler. Each handler is bound again below
    // on the matching img_ view.
    view = Utils.findRequiredView(source, R.id.karaokeEffect, "field 'karaokeEffect' and method 'karaokeEffect'");
    target.karaokeEffect = Utils.castView(view, R.id.karaokeEffect, "field 'karaokeEffect'", LinearLayout.class);
    karaokeEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.karaokeEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.studioEffect, "field 'studioEffect' and method 'studioEffect'");
    target.studioEffect = Utils.castView(view, R.id.studioEffect, "field 'studioEffect'", LinearLayout.class);
    studioEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studioEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.liveEffect, "field 'liveEffect' and method 'liveEffect'");
    target.liveEffect = Utils.castView(view, R.id.liveEffect, "field 'liveEffect'", LinearLayout.class);
    liveEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.superbassEffect, "field 'superbassEffect' and method 'superbassEffect'");
    target.superbassEffect = Utils.castView(view, R.id.superbassEffect, "field 'superbassEffect'", LinearLayout.class);
    superbassEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.superbassEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.boleroEffect, "field 'boleroEffect' and method 'boleroEffect'");
    target.boleroEffect = Utils.castView(view, R.id.boleroEffect, "field 'boleroEffect'", LinearLayout.class);
    boleroEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boleroEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.remixEffect, "field 'remixEffect' and method 'remixEffect'");
    target.remixEffect = Utils.castView(view, R.id.remixEffect, "field 'remixEffect'", LinearLayout.class);
    remixEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remixEffect();
      }
    });
    // The image inside each effect is a second click area with its container's handler. The
    // description therefore names the shared method 'karaokeEffect' rather than a method of its
    // own.
    view = Utils.findRequiredView(source, R.id.img_karaokeEffect, "field 'img_karaokeEffect' and method 'karaokeEffect'");
    target.img_karaokeEffect = Utils.castView(view, R.id.img_karaokeEffect, "field 'img_karaokeEffect'", ImageView.class);
    img_karaokeEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.karaokeEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_studioEffect, "field 'img_studioEffect' and method 'studioEffect'");
    target.img_studioEffect = Utils.castView(view, R.id.img_studioEffect, "field 'img_studioEffect'", ImageView.class);
    img_studioEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studioEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_liveEffect, "field 'img_liveEffect' and method 'liveEffect'");
    target.img_liveEffect = Utils.castView(view, R.id.img_liveEffect, "field 'img_liveEffect'", ImageView.class);
    img_liveEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_superbassEffect, "field 'img_superbassEffect' and method 'superbassEffect'");
    target.img_superbassEffect = Utils.castView(view, R.id.img_superbassEffect, "field 'img_superbassEffect'", ImageView.class);
    img_superbassEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.superbassEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_boleroEffect, "field 'img_boleroEffect' and method 'boleroEffect'");
    target.img_boleroEffect = Utils.castView(view, R.id.img_boleroEffect, "field 'img_boleroEffect'", ImageView.class);
    img_boleroEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boleroEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_remixEffect, "field 'img_remixEffect' and method 'remixEffect'");
    target.img_remixEffect = Utils.castView(view, R.id.img_remixEffect, "field 'img_remixEffect'", ImageView.class);
    img_remixEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remixEffect();
      }
    });
    // Tick and vip images are display-only: they get fields but no listener. Karaoke has a tick
    // but no vip image, while the other five effects have both.
    target.tick_karaokeEffect = Utils.findRequiredViewAsType(source, R.id.tick_karaokeEffect, "field 'tick_karaokeEffect'", ImageView.class);
    target.tick_studioEffect = Utils.findRequiredViewAsType(source, R.id.tick_studioEffect, "field 'tick_studioEffect'", ImageView.class);
    target.vip_studioEffect = Utils.findRequiredViewAsType(source, R.id.vip_studioEffect, "field 'vip_studioEffect'", ImageView.class);
    target.tick_liveEffect = Utils.findRequiredViewAsType(source, R.id.tick_liveEffect, "field 'tick_liveEffect'", ImageView.class);
    target.vip_liveEffect = Utils.findRequiredViewAsType(source, R.id.vip_liveEffect, "field 'vip_liveEffect'", ImageView.class);
    target.tick_superbassEffect = Utils.findRequiredViewAsType(source, R.id.tick_superbassEffect, "field 'tick_superbassEffect'", ImageView.class);
    target.vip_superbassEffect = Utils.findRequiredViewAsType(source, R.id.vip_superbassEffect, "field 'vip_superbassEffect'", ImageView.class);
    target.tick_boleroEffect = Utils.findRequiredViewAsType(source, R.id.tick_boleroEffect, "field 'tick_boleroEffect'", ImageView.class);
    target.vip_boleroEffect = Utils.findRequiredViewAsType(source, R.id.vip_boleroEffect, "field 'vip_boleroEffect'", ImageView.class);
    // One rlLine container per effect, six in all, bound as RelativeLayout with no listener.
    target.rlLineKaraokeEffect = Utils.findRequiredViewAsType(source, R.id.rlLineKaraokeEffect, "field 'rlLineKaraokeEffect'", RelativeLayout.class);
    target.rlLineStudioEffect = Utils.findRequiredViewAsType(source, R.id.rlLineStudioEffect, "field 'rlLineStudioEffect'", RelativeLayout.class);
    target.rlLineLiveEffect = Utils.findRequiredViewAsType(source, R.id.rlLineLiveEffect, "field 'rlLineLiveEffect'", RelativeLayout.class);
    target.rlLineSuperbassEffect = Utils.findRequiredViewAsType(source, R.id.rlLineSuperbassEffect, "field 'rlLineSuperbassEffect'", RelativeLayout.class);
    target.rlLineRemixEffect = Utils.findRequiredViewAsType(source, R.id.rlLineRemixEffect, "field 'rlLineRemixEffect'", RelativeLayout.class);
    target.rlLineBoleroEffect = Utils.findRequiredViewAsType(source, R.id.rlLineBoleroEffect, "field 'rlLineBoleroEffect'", RelativeLayout.class);
    target.tick_remixEffect = Utils.findRequiredViewAsType(source, R.id.tick_remixEffect, "field 'tick_remixEffect'", ImageView.class);
    target.vip_remixEffect = Utils.findRequiredViewAsType(source, R.id.vip_remixEffect, "field 'vip_remixEffect'", ImageView.class);
    // Tick images for the five auto-tune levels, None through VeryHigh. The clickable views for
    // these levels are bound later and are not stored on the activity.
    target.tick_autoTuneNone = Utils.findRequiredViewAsType(source, R.id.tick_autoTuneNone, "field 'tick_autoTuneNone'", ImageView.class);
    target.tick_autoTuneLow = Utils.findRequiredViewAsType(source, R.id.tick_autoTuneLow, "field 'tick_autoTuneLow'", ImageView.class);
    target.tick_autoTuneMid = Utils.findRequiredViewAsType(source, R.id.tick_autoTuneMid, "field 'tick_autoTuneMid'", ImageView.class);
    target.tick_autoTuneHigh = Utils.findRequiredViewAsType(source, R.id.tick_autoTuneHigh, "field 'tick_autoTuneHigh'", ImageView.class);
    target.tick_autoTuneVeryHigh = Utils.findRequiredViewAsType(source, R.id.tick_autoTuneVeryHigh, "field 'tick_autoTuneVeryHigh'", ImageView.class);
    // Four denoise ticks, then five voice-change ticks. As with auto-tune, the ticks go on the
    // activity and the clickable views stay in this binder.
    target.tick_denoiseNone = Utils.findRequiredViewAsType(source, R.id.tick_denoiseNone, "field 'tick_denoiseNone'", ImageView.class);
    target.tick_denoiseLow = Utils.findRequiredViewAsType(source, R.id.tick_denoiseLow, "field 'tick_denoiseLow'", ImageView.class);
    target.tick_denoiseMid = Utils.findRequiredViewAsType(source, R.id.tick_denoiseMid, "field 'tick_denoiseMid'", ImageView.class);
    target.tick_denoiseHigh = Utils.findRequiredViewAsType(source, R.id.tick_denoiseHigh, "field 'tick_denoiseHigh'", ImageView.class);
    target.tick_voiceChangeNone = Utils.findRequiredViewAsType(source, R.id.tick_voiceChangeNone, "field 'tick_voiceChangeNone'", ImageView.class);
    target.tick_baby = Utils.findRequiredViewAsType(source, R.id.tick_baby, "field 'tick_baby'", ImageView.class);
    target.tick_oldPerson = Utils.findRequiredViewAsType(source, R.id.tick_oldPerson, "field 'tick_oldPerson'", ImageView.class);
    target.tick_female2Male = Utils.findRequiredViewAsType(source, R.id.tick_female2Male, "field 'tick_female2Male'", ImageView.class);
    target.tick_male2Female = Utils.findRequiredViewAsType(source, R.id.tick_male2Female, "field 'tick_male2Female'", ImageView.class);
    target.tabEffect = Utils.findRequiredViewAsType(source, R.id.tabEffect, "field 'tabEffect'", TabLayout.class);
    target.svVolume = Utils.findRequiredViewAsType(source, R.id.svVolume, "field 'svVolume'", ScrollView.class);
    target.hsrVoiceChange = Utils.findRequiredViewAsType(source, R.id.hsrVoiceChange, "field 'hsrVoiceChange'", HorizontalScrollView.class);
    target.hsrEffectDenoise = Utils.findRequiredViewAsType(source, R.id.hsrEffectDenoise, "field 'hsrEffectDenoise'", HorizontalScrollView.class);
    target.hsrEffectAutotune = Utils.findRequiredViewAsType(source, R.id.hsrEffectAutotune, "field 'hsrEffectAutotune'", HorizontalScrollView.class);
    target.hsrEffectNormal = Utils.findRequiredViewAsType(source, R.id.hsrEffectNormal, "field 'hsrEffectNormal'", HorizontalScrollView.class);
    // rlAddEffect is both a field and a click target; its handler rlAddEffect() shares the field's
    // name.
    view = Utils.findRequiredView(source, R.id.rlAddEffect, "field 'rlAddEffect' and method 'rlAddEffect'");
    target.rlAddEffect = Utils.castView(view, R.id.rlAddEffect, "field 'rlAddEffect'", RelativeLayout.class);
    rlAddEffectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAddEffect();
      }
    });
    target.rlEffect = Utils.findRequiredViewAsType(source, R.id.rlEffect, "field 'rlEffect'", RelativeLayout.class);
    // delaydes is bound as a TextView that also takes clicks, calling delaydes().
    view = Utils.findRequiredView(source, R.id.delaydes, "field 'delaydes' and method 'delaydes'");
    target.delaydes = Utils.castView(view, R.id.delaydes, "field 'delaydes'", TextView.class);
    delaydesClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delaydes();
      }
    });
    // The layout id lottieView must be a LottieAnimationView, or the cast check here throws.
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    // rlShowDoneVip is bound as a RelativeLayout and also as a click target calling
    // rlShowDoneVip().
    view = Utils.findRequiredView(source, R.id.rlShowDoneVip, "field 'rlShowDoneVip' and method 'rlShowDoneVip'");
    target.rlShowDoneVip = Utils.castView(view, R.id.rlShowDoneVip, "field 'rlShowDoneVip'", RelativeLayout.class);
    rlShowDoneVipClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlShowDoneVip();
      }
    });
    // findRequiredView with no type returns a plain View, so line100Beat and line100Vocal need no
    // cast and accept any view class.
    target.line100Beat = Utils.findRequiredView(source, R.id.line100Beat, "field 'line100Beat'");
    target.line100Vocal = Utils.findRequiredView(source, R.id.line100Vocal, "field 'line100Vocal'");
    target.beatVolume = Utils.findRequiredViewAsType(source, R.id.beatVolume, "field 'beatVolume'", RelativeLayout.class);
    // RealVolumeView comes from this program's common package; the cast fails unless the layout
    // declares that class.
    target.pbRealVolume = Utils.findRequiredViewAsType(source, R.id.pbRealVolume, "field 'pbRealVolume'", RealVolumeView.class);
    target.imgRealVolume = Utils.findRequiredViewAsType(source, R.id.imgRealVolume, "field 'imgRealVolume'", ImageView.class);
    // Only method bindings remain from here on: views looked up solely to receive a listener, with
    // no activity field. This binder keeps them in its own fields so unbind() can detach them.
    view = Utils.findRequiredView(source, R.id.lnProcessButton, "method 'processButton'");
    lnProcessButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processButton();
      }
    });
    // Each auto-tune level binds its rl container and its inner view to the same handler. A level
    // therefore carries two listeners, and a tap that lands on either area calls the handler.
    view = Utils.findRequiredView(source, R.id.rlAutoTuneNone, "method 'autoTuneNone'");
    rlAutoTuneNoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoTuneNone();
      }
    });
    // The inner autoTuneNone view gets its own listener, separate from rlAutoTuneNone's, so both
    // references are needed to detach them.
    view = Utils.findRequiredView(source, R.id.autoTuneNone, "method 'autoTuneNone'");
    autoTuneNoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoTuneNone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAutoTuneLow, "method 'autoTuneLow'");
    rlAutoTuneLowClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoTuneLow();
      }
    });
    view = Utils.findRequiredView(source, R.id.autoTuneLow, "method 'autoTuneLow'");
    autoTuneLowClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoTuneLow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAutoTuneMid, "method 'autoTuneMid'");
    rlAutoTuneMidClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoTuneMid();
      }
    });
    view = Utils.findRequiredView(source, R.id.autoTuneMid, "method 'autoTuneMid'");
    autoTuneMidClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoTuneMid();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAutoTuneHigh, "method 'autoTuneHigh'");
    rlAutoTuneHighClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoTuneHigh();
      }
    });
    view = Utils.findRequiredView(source, R.id.autoTuneHigh, "method 'autoTuneHigh'");
    autoTuneHighClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoTuneHigh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAutoTuneVeryHigh, "method 'autoTuneVeryHigh'");
    rlAutoTuneVeryHighClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoTuneVeryHigh();
      }
    });
    view = Utils.findRequiredView(source, R.id.autoTuneVeryHigh, "method 'autoTuneVeryHigh'");
    autoTuneVeryHighClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoTuneVeryHigh();
      }
    });
    // Denoise has four levels, None, Low, Mid and High, each bound on an rl container and on an
    // inner view.
    view = Utils.findRequiredView(source, R.id.rlDenoiseNone, "method 'denoiseNone'");
    rlDenoiseNoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denoiseNone();
      }
    });
    view = Utils.findRequiredView(source, R.id.denoiseNone, "method 'denoiseNone'");
    denoiseNoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denoiseNone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDenoiseLow, "method 'denoiseLow'");
    rlDenoiseLowClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denoiseLow();
      }
    });
    view = Utils.findRequiredView(source, R.id.denoiseLow, "method 'denoiseLow'");
    denoiseLowClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denoiseLow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDenoiseMid, "method 'denoiseMid'");
    rlDenoiseMidClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denoiseMid();
      }
    });
    view = Utils.findRequiredView(source, R.id.denoiseMid, "method 'denoiseMid'");
    denoiseMidClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denoiseMid();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDenoiseHigh, "method 'denoiseHigh'");
    rlDenoiseHighClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denoiseHigh();
      }
    });
    view = Utils.findRequiredView(source, R.id.denoiseHigh, "method 'denoiseHigh'");
    denoiseHighClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denoiseHigh();
      }
    });
    // Voice change has five options bound the same way: None, Male2Female, Female2Male, Baby and
    // OldPerson.
    view = Utils.findRequiredView(source, R.id.rlVoiceChangeNone, "method 'voiceChangeNone'");
    rlVoiceChangeNoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voiceChangeNone();
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceChangeNone, "method 'voiceChangeNone'");
    voiceChangeNoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voiceChangeNone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMale2Female, "method 'male2Female'");
    rlMale2FemaleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.male2Female();
      }
    });
    view = Utils.findRequiredView(source, R.id.male2Female, "method 'male2Female'");
    male2FemaleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.male2Female();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFemale2Male, "method 'female2Male'");
    rlFemale2MaleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.female2Male();
      }
    });
    view = Utils.findRequiredView(source, R.id.female2Male, "method 'female2Male'");
    female2MaleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.female2Male();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBaby, "method 'baby'");
    rlBabyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baby();
      }
    });
    view = Utils.findRequiredView(source, R.id.baby, "method 'baby'");
    babyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baby();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOldPerson, "method 'oldPerson'");
    rlOldPersonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oldPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.oldPerson, "method 'oldPerson'");
    oldPersonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oldPerson();
      }
    });
    // Back is bound last. If any earlier id is missing, the constructor throws before this point
    // and no back listener is attached.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    // lnBack is a second back area; like btnBack it has no activity field.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    lnBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the work, so a second unbind() sees null
    // even if this one stops partway.
    EditRecordingActivity target = this.target;
    // A second or later call throws IllegalStateException, so callers must track whether they have
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, 76 lines in all. A field added to the constructor needs a
    // matching line here, or the activity keeps that view after unbinding.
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
    target.myVideo = null;
    target.statusConvert = null;
    target.frameYoutube = null;
    target.layoutCover = null;
    target.progressBarFirst = null;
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
    target.line100Beat = null;
    target.line100Vocal = null;
    target.beatVolume = null;
    target.pbRealVolume = null;
    target.imgRealVolume = null;

    // Listeners are removed after the fields are nulled, each one through its click-target copy.
    // Each listener holds the target captured in the constructor, so removing it is what stops a
    // later click from calling into the activity after unbind().
    btnPlayEditClickTarget.setOnClickListener(null);
    btnPlayEditClickTarget = null;
    lnPlayEditClickTarget.setOnClickListener(null);
    lnPlayEditClickTarget = null;
    processButtonClickTarget.setOnClickListener(null);
    processButtonClickTarget = null;
    karaokeEffectClickTarget.setOnClickListener(null);
    karaokeEffectClickTarget = null;
    studioEffectClickTarget.setOnClickListener(null);
    studioEffectClickTarget = null;
    liveEffectClickTarget.setOnClickListener(null);
    liveEffectClickTarget = null;
    superbassEffectClickTarget.setOnClickListener(null);
    superbassEffectClickTarget = null;
    boleroEffectClickTarget.setOnClickListener(null);
    boleroEffectClickTarget = null;
    remixEffectClickTarget.setOnClickListener(null);
    remixEffectClickTarget = null;
    img_karaokeEffectClickTarget.setOnClickListener(null);
    img_karaokeEffectClickTarget = null;
    img_studioEffectClickTarget.setOnClickListener(null);
    img_studioEffectClickTarget = null;
    img_liveEffectClickTarget.setOnClickListener(null);
    img_liveEffectClickTarget = null;
    img_superbassEffectClickTarget.setOnClickListener(null);
    img_superbassEffectClickTarget = null;
    img_boleroEffectClickTarget.setOnClickListener(null);
    img_boleroEffectClickTarget = null;
    img_remixEffectClickTarget.setOnClickListener(null);
    img_remixEffectClickTarget = null;
    rlAddEffectClickTarget.setOnClickListener(null);
    rlAddEffectClickTarget = null;
    delaydesClickTarget.setOnClickListener(null);
    delaydesClickTarget = null;
    rlShowDoneVipClickTarget.setOnClickListener(null);
    rlShowDoneVipClickTarget = null;
    // lnProcessButton and the click targets after it exist only in this binder, so these lines are
    // the only place their listeners are removed.
    lnProcessButtonClickTarget.setOnClickListener(null);
    lnProcessButtonClickTarget = null;
    rlAutoTuneNoneClickTarget.setOnClickListener(null);
    rlAutoTuneNoneClickTarget = null;
    autoTuneNoneClickTarget.setOnClickListener(null);
    autoTuneNoneClickTarget = null;
    rlAutoTuneLowClickTarget.setOnClickListener(null);
    rlAutoTuneLowClickTarget = null;
    autoTuneLowClickTarget.setOnClickListener(null);
    autoTuneLowClickTarget = null;
    rlAutoTuneMidClickTarget.setOnClickListener(null);
    rlAutoTuneMidClickTarget = null;
    autoTuneMidClickTarget.setOnClickListener(null);
    autoTuneMidClickTarget = null;
    rlAutoTuneHighClickTarget.setOnClickListener(null);
    rlAutoTuneHighClickTarget = null;
    autoTuneHighClickTarget.setOnClickListener(null);
    autoTuneHighClickTarget = null;
    rlAutoTuneVeryHighClickTarget.setOnClickListener(null);
    rlAutoTuneVeryHighClickTarget = null;
    autoTuneVeryHighClickTarget.setOnClickListener(null);
    autoTuneVeryHighClickTarget = null;
    rlDenoiseNoneClickTarget.setOnClickListener(null);
    rlDenoiseNoneClickTarget = null;
    denoiseNoneClickTarget.setOnClickListener(null);
    denoiseNoneClickTarget = null;
    rlDenoiseLowClickTarget.setOnClickListener(null);
    rlDenoiseLowClickTarget = null;
    denoiseLowClickTarget.setOnClickListener(null);
    denoiseLowClickTarget = null;
    rlDenoiseMidClickTarget.setOnClickListener(null);
    rlDenoiseMidClickTarget = null;
    denoiseMidClickTarget.setOnClickListener(null);
    denoiseMidClickTarget = null;
    rlDenoiseHighClickTarget.setOnClickListener(null);
    rlDenoiseHighClickTarget = null;
    denoiseHighClickTarget.setOnClickListener(null);
    denoiseHighClickTarget = null;
    rlVoiceChangeNoneClickTarget.setOnClickListener(null);
    rlVoiceChangeNoneClickTarget = null;
    voiceChangeNoneClickTarget.setOnClickListener(null);
    voiceChangeNoneClickTarget = null;
    rlMale2FemaleClickTarget.setOnClickListener(null);
    rlMale2FemaleClickTarget = null;
    male2FemaleClickTarget.setOnClickListener(null);
    male2FemaleClickTarget = null;
    rlFemale2MaleClickTarget.setOnClickListener(null);
    rlFemale2MaleClickTarget = null;
    female2MaleClickTarget.setOnClickListener(null);
    female2MaleClickTarget = null;
    rlBabyClickTarget.setOnClickListener(null);
    rlBabyClickTarget = null;
    babyClickTarget.setOnClickListener(null);
    babyClickTarget = null;
    rlOldPersonClickTarget.setOnClickListener(null);
    rlOldPersonClickTarget = null;
    oldPersonClickTarget.setOnClickListener(null);
    oldPersonClickTarget = null;
    btnBackClickTarget.setOnClickListener(null);
    btnBackClickTarget = null;
    // Last pair. Afterwards the binder holds no view, and because target stays null it cannot be
    // unbound again.
    lnBackClickTarget.setOnClickListener(null);
    lnBackClickTarget = null;
  }
}
