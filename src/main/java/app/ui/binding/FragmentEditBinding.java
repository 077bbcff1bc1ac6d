/*
 * Gives typed, non-null references to the root and 126 child views of the layout
 * LayoutIds.fragment_edit, so callers reach each widget through a field instead of searching the
 * tree themselves. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up every child by its ViewIds constant in one fixed order, and only after all of them succeed
 * does it call the private constructor. The first lookup that returns null ends the search with a
 * NullPointerException naming that id's resource, so no instance ever holds a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import zalroria.zalrirex.common.RealVolumeView;

/**
 * Instances come only from bind, because the constructor is private. ViewBinding itself asks only
 * for getRoot. Every other view is reached through the public final fields, which callers may use
 * and mutate but cannot reassign.
 */
public final class FragmentEditBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it receives
   * to RelativeLayout, so a layout whose top view is another class fails there with a
   * ClassCastException, and only after every child lookup has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of five images whose ids share the autoTune prefix. bind looks them up in the order
   * High, Low, Mid, None, VeryHigh, which follows these declarations rather than their positions
   * in the layout.
   */
  @NonNull
  public final ImageView autoTuneHigh;

  @NonNull
  public final ImageView autoTuneLow;

  @NonNull
  public final ImageView autoTuneMid;

  @NonNull
  public final ImageView autoTuneNone;

  @NonNull
  public final ImageView autoTuneVeryHigh;

  /**
   * A RelativeLayout, while the similarly named vocalVolume further down is an ImageView. bind's
   * lookup casts to the exact declared type, so changing this view's class in the layout means
   * changing the field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final RelativeLayout beatVolume;

  /**
   * Five fields carry the boleroEffect name: this container, imgBoleroEffect, rlLineBoleroEffect,
   * tickBoleroEffect and vipBoleroEffect. bind treats each as required, so removing any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout boleroEffect;

  /**
   * Typed only as ImageView, so any ImageView subclass under ViewIds.btnBack passes, an
   * ImageButton included. The btnPlayEdit lookup below is stricter.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * ImageButton is a subclass of ImageView. A plain ImageView under the btnPlayEdit id is
   * therefore found by findViewById but fails the cast in bind with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final ImageButton btnPlayEdit;

  /**
   * The position and duration text views are only located here. Nothing in this class writes text
   * to them, so their content comes from whatever code holds the binding.
   */
  @NonNull
  public final TextView currentPositionEdit;

  /**
   * The name is kept exactly as spelled in ViewIds.delaydes. Like every field, it must exist in
   * the layout or bind throws before any field is set.
   */
  @NonNull
  public final TextView delaydes;

  /**
   * The four denoise images share suffixes with the rlDenoise containers, the tickDenoise images
   * and the tvDenoise labels. The High level is the exception: its label is tvDenoiseLarge, so
   * suffixes are not uniform across these sets.
   */
  @NonNull
  public final ImageView denoiseHigh;

  @NonNull
  public final ImageView denoiseLow;

  @NonNull
  public final ImageView denoiseMid;

  @NonNull
  public final ImageView denoiseNone;

  @NonNull
  public final TextView durationEdit;

  /**
   * Looked up in the order Autotune, Denoise, Normal, VoiceChange. A layout missing both
   * hsrEffectDenoise and hsrVoiceChange reports only hsrEffectDenoise, because the first null ends
   * the search.
   */
  @NonNull
  public final HorizontalScrollView hsrEffectAutotune;

  @NonNull
  public final HorizontalScrollView hsrEffectDenoise;

  @NonNull
  public final HorizontalScrollView hsrEffectNormal;

  @NonNull
  public final HorizontalScrollView hsrVoiceChange;

  /**
   * These images are found through ids with an underscore, such as ViewIds.img_boleroEffect, while
   * the field names drop it. Renaming an id in the layout changes the constant used in bind, not
   * these field names.
   */
  @NonNull
  public final ImageView imgBoleroEffect;

  @NonNull
  public final ImageView imgKaraokeEffect;

  @NonNull
  public final ImageView imgLiveEffect;

  /**
   * imgRealVolume is the one img field whose id has no underscore. bind still looks it up between
   * img_liveEffect and img_remixEffect, because lookups follow field order.
   */
  @NonNull
  public final ImageView imgRealVolume;

  @NonNull
  public final ImageView imgRemixEffect;

  @NonNull
  public final ImageView imgStudioEffect;

  @NonNull
  public final ImageView imgSuperbassEffect;

  /**
   * karaokeEffect and karaokeEffectTimor are separate LinearLayouts with separate ids. Both must
   * be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout karaokeEffect;

  @NonNull
  public final LinearLayout karaokeEffectTimor;

  @NonNull
  public final RelativeLayout layoutCover;

  /**
   * Declared as plain View, so bind accepts any view class under ViewIds.line100Beat and
   * ViewIds.line100Vocal. These two lookups can fail only because the view is absent, never
   * because of a cast.
   */
  @NonNull
  public final View line100Beat;

  @NonNull
  public final View line100Vocal;

  @NonNull
  public final LinearLayout liveEffect;

  /**
   * lnBack and lnProcessButton are RelativeLayouts, while lnEffectNormal and lnPlayEdit are
   * LinearLayouts. The shared prefix does not fix the class; the declared type does, and bind
   * enforces it.
   */
  @NonNull
  public final RelativeLayout lnBack;

  @NonNull
  public final LinearLayout lnEffectNormal;

  @NonNull
  public final LinearLayout lnPlayEdit;

  @NonNull
  public final RelativeLayout lnProcessButton;

  /**
   * A Lottie animation view. The cast in bind accepts only LottieAnimationView or a subclass, and
   * the binding neither starts nor stops any animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Its id constant is ViewIds.main_toolbar; only the constant carries the underscore.
   */
  @NonNull
  public final RelativeLayout mainToolbar;

  /**
   * An ExoPlayer StyledPlayerView. The binding stores only the reference, so creating, attaching
   * and releasing a player stay with the caller.
   */
  @NonNull
  public final StyledPlayerView myVideo;

  /**
   * Its class comes from the app's common package. bind checks only that a view of this class, or
   * a subclass, exists under ViewIds.pbRealVolume, and inspects nothing about its state.
   */
  @NonNull
  public final RealVolumeView pbRealVolume;

  /**
   * A platform ProgressBar. As with every field here, the binding never changes its visibility or
   * progress.
   */
  @NonNull
  public final ProgressBar progressBarFirst;

  @NonNull
  public final LinearLayout remixEffect;

  /**
   * rlAddEffect, rlEffect, rlPlayerDetail, rlProgressStatus and rlShowDoneVip are standalone
   * RelativeLayouts spread through the declaration order. Unlike the autoTune and denoise ones,
   * they do not form a set.
   */
  @NonNull
  public final RelativeLayout rlAddEffect;

  /**
   * Five containers that use the same suffixes as the autoTune images, the tick_autoTune images
   * and the tvAutoTune labels. A new level therefore needs a field, constructor parameter,
   * assignment and lookup in each of those sets.
   */
  @NonNull
  public final RelativeLayout rlAutoTuneHigh;

  @NonNull
  public final RelativeLayout rlAutoTuneLow;

  @NonNull
  public final RelativeLayout rlAutoTuneMid;

  @NonNull
  public final RelativeLayout rlAutoTuneNone;

  @NonNull
  public final RelativeLayout rlAutoTuneVeryHigh;

  /**
   * Four containers, one per denoise suffix. They are looked up in the order High, Low, Mid, None,
   * which matches the denoise images above.
   */
  @NonNull
  public final RelativeLayout rlDenoiseHigh;

  @NonNull
  public final RelativeLayout rlDenoiseLow;

  @NonNull
  public final RelativeLayout rlDenoiseMid;

  @NonNull
  public final RelativeLayout rlDenoiseNone;

  @NonNull
  public final RelativeLayout rlEffect;

  @NonNull
  public final RelativeLayout rlImgRealVolume;

  /**
   * Six rlLine containers, for Bolero, Karaoke, Live, Remix, Studio and Superbass. Karaoke also
   * has an img and a tick view but no vip view, so the five vip fields below cover only the other
   * five names.
   */
  @NonNull
  public final RelativeLayout rlLineBoleroEffect;

  @NonNull
  public final RelativeLayout rlLineKaraokeEffect;

  @NonNull
  public final RelativeLayout rlLineLiveEffect;

  @NonNull
  public final RelativeLayout rlLineRemixEffect;

  @NonNull
  public final RelativeLayout rlLineStudioEffect;

  @NonNull
  public final RelativeLayout rlLineSuperbassEffect;

  @NonNull
  public final RelativeLayout rlPlayerDetail;

  @NonNull
  public final RelativeLayout rlProgressStatus;

  @NonNull
  public final RelativeLayout rlShowDoneVip;

  /**
   * Five voice-change containers. Their tick images use the ids tick_baby, tick_female2Male,
   * tick_male2Female, tick_oldPerson and tick_voiceChangeNone, and their labels drop the
   * voiceChange part except for None, so spellings differ between the sets.
   */
  @NonNull
  public final RelativeLayout rlVoiceChangeBaby;

  @NonNull
  public final RelativeLayout rlVoiceChangeFemale2Male;

  @NonNull
  public final RelativeLayout rlVoiceChangeMale2Female;

  @NonNull
  public final RelativeLayout rlVoiceChangeNone;

  @NonNull
  public final RelativeLayout rlVoiceChangeOldPerson;

  /**
   * Three DiscreteSeekBar views from the imported seek bar library. The binding sets no range,
   * value or listener, so those come from the layout or from the caller.
   */
  @NonNull
  public final DiscreteSeekBar seekBarBeatVolume;

  @NonNull
  public final DiscreteSeekBar seekBarEdit;

  @NonNull
  public final DiscreteSeekBar seekBarVocalVolume;

  @NonNull
  public final TextView statusConvert;

  @NonNull
  public final LinearLayout studioEffect;

  @NonNull
  public final LinearLayout subVideo;

  @NonNull
  public final LinearLayout superBassEffect;

  /**
   * A vertical ScrollView, required by bind like any other view even though nothing here reads its
   * scroll position.
   */
  @NonNull
  public final ScrollView svVolume;

  /**
   * A Material TabLayout. No tabs or selection listeners are configured in this class.
   */
  @NonNull
  public final TabLayout tabEffect;

  /**
   * Twenty tick images, all found through ids with a tick_ prefix that the field names drop. They
   * run back to back in bind from tick_autoTuneHigh to tick_voiceChangeNone.
   */
  @NonNull
  public final ImageView tickAutoTuneHigh;

  @NonNull
  public final ImageView tickAutoTuneLow;

  @NonNull
  public final ImageView tickAutoTuneMid;

  @NonNull
  public final ImageView tickAutoTuneNone;

  @NonNull
  public final ImageView tickAutoTuneVeryHigh;

  @NonNull
  public final ImageView tickBaby;

  @NonNull
  public final ImageView tickBoleroEffect;

  @NonNull
  public final ImageView tickDenoiseHigh;

  @NonNull
  public final ImageView tickDenoiseLow;

  @NonNull
  public final ImageView tickDenoiseMid;

  @NonNull
  public final ImageView tickDenoiseNone;

  @NonNull
  public final ImageView tickFemale2Male;

  @NonNull
  public final ImageView tickKaraokeEffect;

  @NonNull
  public final ImageView tickLiveEffect;

  @NonNull
  public final ImageView tickMale2Female;

  @NonNull
  public final ImageView tickOldPerson;

  @NonNull
  public final ImageView tickRemixEffect;

  @NonNull
  public final ImageView tickStudioEffect;

  @NonNull
  public final ImageView tickSuperbassEffect;

  @NonNull
  public final ImageView tickVoiceChangeNone;

  /**
   * Fifteen tv labels. Unlike the tick_ and vip_ sets, their ids match the field names exactly.
   */
  @NonNull
  public final TextView tvAutoTuneHigh;

  @NonNull
  public final TextView tvAutoTuneLow;

  @NonNull
  public final TextView tvAutoTuneMid;

  @NonNull
  public final TextView tvAutoTuneNone;

  @NonNull
  public final TextView tvAutoTuneVeryHigh;

  @NonNull
  public final TextView tvBaby;

  /**
   * tvDenoiseLarge is looked up before tvDenoiseLow, tvDenoiseMid and tvDenoiseNone, because
   * lookups follow field-name order and not level order.
   */
  @NonNull
  public final TextView tvDenoiseLarge;

  @NonNull
  public final TextView tvDenoiseLow;

  @NonNull
  public final TextView tvDenoiseMid;

  @NonNull
  public final TextView tvDenoiseNone;

  @NonNull
  public final TextView tvFemale2Male;

  @NonNull
  public final TextView tvKaraoke;

  @NonNull
  public final TextView tvMale2Female;

  @NonNull
  public final TextView tvOldPerson;

  @NonNull
  public final TextView tvVoiceChangeNone;

  /**
   * These two labels use a txt prefix instead of tv. Their neighbours differ in class: beatVolume
   * is a RelativeLayout, vocalVolume an ImageView.
   */
  @NonNull
  public final TextView txtBeatVolume;

  @NonNull
  public final TextView txtVocalVolume;

  /**
   * Five images found through vip_ ids, one per effect name except karaoke.
   */
  @NonNull
  public final ImageView vipBoleroEffect;

  @NonNull
  public final ImageView vipLiveEffect;

  @NonNull
  public final ImageView vipRemixEffect;

  @NonNull
  public final ImageView vipStudioEffect;

  @NonNull
  public final ImageView vipSuperbassEffect;

  /**
   * Typed as ImageView, so bind's cast rejects any layout view under ViewIds.vocalVolume that is
   * not an image view.
   */
  @NonNull
  public final ImageView vocalVolume;

  /**
   * Five voice-change images. voiceChangeOldPerson is the last lookup in bind, so a layout missing
   * only that view runs all 125 earlier lookups before throwing.
   */
  @NonNull
  public final ImageView voiceChangeBaby;

  @NonNull
  public final ImageView voiceChangeFemale2Male;

  @NonNull
  public final ImageView voiceChangeMale2Female;

  @NonNull
  public final ImageView voiceChangeNone;

  @NonNull
  public final ImageView voiceChangeOldPerson;

  /**
   * Called only from bind after every lookup has succeeded. Parameters follow field order, so
   * adding a view means inserting a parameter at the same position here and in the call at the end
   * of bind. There, a misplaced argument of the same type would still compile and silently swap
   * two fields.
   */
  private FragmentEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView autoTuneHigh, @NonNull ImageView autoTuneLow,
      @NonNull ImageView autoTuneMid, @NonNull ImageView autoTuneNone,
      @NonNull ImageView autoTuneVeryHigh, @NonNull RelativeLayout beatVolume,
      @NonNull LinearLayout boleroEffect, @NonNull ImageView btnBack,
      @NonNull ImageButton btnPlayEdit, @NonNull TextView currentPositionEdit,
      @NonNull TextView delaydes, @NonNull ImageView denoiseHigh,
      @NonNull ImageView denoiseLow, @NonNull ImageView denoiseMid,
      @NonNull ImageView denoiseNone, @NonNull TextView durationEdit,
      @NonNull HorizontalScrollView hsrEffectAutotune,
      @NonNull HorizontalScrollView hsrEffectDenoise,
      @NonNull HorizontalScrollView hsrEffectNormal,
      @NonNull HorizontalScrollView hsrVoiceChange, @NonNull ImageView imgBoleroEffect,
      @NonNull ImageView imgKaraokeEffect, @NonNull ImageView imgLiveEffect,
      @NonNull ImageView imgRealVolume, @NonNull ImageView imgRemixEffect,
      @NonNull ImageView imgStudioEffect, @NonNull ImageView imgSuperbassEffect,
      @NonNull LinearLayout karaokeEffect, @NonNull LinearLayout karaokeEffectTimor,
      @NonNull RelativeLayout layoutCover, @NonNull View line100Beat, @NonNull View line100Vocal,
      @NonNull LinearLayout liveEffect, @NonNull RelativeLayout lnBack,
      @NonNull LinearLayout lnEffectNormal, @NonNull LinearLayout lnPlayEdit,
      @NonNull RelativeLayout lnProcessButton, @NonNull LottieAnimationView lottieView,
      @NonNull RelativeLayout mainToolbar, @NonNull StyledPlayerView myVideo,
      @NonNull RealVolumeView pbRealVolume, @NonNull ProgressBar progressBarFirst,
      @NonNull LinearLayout remixEffect, @NonNull RelativeLayout rlAddEffect,
      @NonNull RelativeLayout rlAutoTuneHigh, @NonNull RelativeLayout rlAutoTuneLow,
      @NonNull RelativeLayout rlAutoTuneMid, @NonNull RelativeLayout rlAutoTuneNone,
      @NonNull RelativeLayout rlAutoTuneVeryHigh, @NonNull RelativeLayout rlDenoiseHigh,
      @NonNull RelativeLayout rlDenoiseLow, @NonNull RelativeLayout rlDenoiseMid,
      @NonNull RelativeLayout rlDenoiseNone, @NonNull RelativeLayout rlEffect,
      @NonNull RelativeLayout rlImgRealVolume, @NonNull RelativeLayout rlLineBoleroEffect,
      @NonNull RelativeLayout rlLineKaraokeEffect, @NonNull RelativeLayout rlLineLiveEffect,
      @NonNull RelativeLayout rlLineRemixEffect, @NonNull RelativeLayout rlLineStudioEffect,
      @NonNull RelativeLayout rlLineSuperbassEffect, @NonNull RelativeLayout rlPlayerDetail,
      @NonNull RelativeLayout rlProgressStatus, @NonNull RelativeLayout rlShowDoneVip,
      @NonNull RelativeLayout rlVoiceChangeBaby, @NonNull RelativeLayout rlVoiceChangeFemale2Male,
      @NonNull RelativeLayout rlVoiceChangeMale2Female, @NonNull RelativeLayout rlVoiceChangeNone,
      @NonNull RelativeLayout rlVoiceChangeOldPerson, @NonNull DiscreteSeekBar seekBarBeatVolume,
      @NonNull DiscreteSeekBar seekBarEdit, @NonNull DiscreteSeekBar seekBarVocalVolume,
      @NonNull TextView statusConvert, @NonNull LinearLayout studioEffect,
      @NonNull LinearLayout subVideo, @NonNull LinearLayout superBassEffect,
      @NonNull ScrollView svVolume, @NonNull TabLayout tabEffect,
      @NonNull ImageView tickAutoTuneHigh, @NonNull ImageView tickAutoTuneLow,
      @NonNull ImageView tickAutoTuneMid, @NonNull ImageView tickAutoTuneNone,
      @NonNull ImageView tickAutoTuneVeryHigh, @NonNull ImageView tickBaby,
      @NonNull ImageView tickBoleroEffect, @NonNull ImageView tickDenoiseHigh,
      @NonNull ImageView tickDenoiseLow, @NonNull ImageView tickDenoiseMid,
      @NonNull ImageView tickDenoiseNone, @NonNull ImageView tickFemale2Male,
      @NonNull ImageView tickKaraokeEffect, @NonNull ImageView tickLiveEffect,
      @NonNull ImageView tickMale2Female, @NonNull ImageView tickOldPerson,
      @NonNull ImageView tickRemixEffect, @NonNull ImageView tickStudioEffect,
      @NonNull ImageView tickSuperbassEffect, @NonNull ImageView tickVoiceChangeNone,
      @NonNull TextView tvAutoTuneHigh, @NonNull TextView tvAutoTuneLow,
      @NonNull TextView tvAutoTuneMid, @NonNull TextView tvAutoTuneNone,
      @NonNull TextView tvAutoTuneVeryHigh, @NonNull TextView tvBaby,
      @NonNull TextView tvDenoiseLarge, @NonNull TextView tvDenoiseLow,
      @NonNull TextView tvDenoiseMid, @NonNull TextView tvDenoiseNone,
      @NonNull TextView tvFemale2Male, @NonNull TextView tvKaraoke,
      @NonNull TextView tvMale2Female, @NonNull TextView tvOldPerson,
      @NonNull TextView tvVoiceChangeNone, @NonNull TextView txtBeatVolume,
      @NonNull TextView txtVocalVolume, @NonNull ImageView vipBoleroEffect,
      @NonNull ImageView vipLiveEffect, @NonNull ImageView vipRemixEffect,
      @NonNull ImageView vipStudioEffect, @NonNull ImageView vipSuperbassEffect,
      @NonNull ImageView vocalVolume, @NonNull ImageView voiceChangeBaby,
      @NonNull ImageView voiceChangeFemale2Male, @NonNull ImageView voiceChangeMale2Female,
      @NonNull ImageView voiceChangeNone, @NonNull ImageView voiceChangeOldPerson) {
    // Plain reference copies; no view is modified, detached or checked again here.
    this.rootView = rootView;
    this.autoTuneHigh = autoTuneHigh;
    this.autoTuneLow = autoTuneLow;
    this.autoTuneMid = autoTuneMid;
    this.autoTuneNone = autoTuneNone;
    this.autoTuneVeryHigh = autoTuneVeryHigh;
    this.beatVolume = beatVolume;
    this.boleroEffect = boleroEffect;
    this.btnBack = btnBack;
    this.btnPlayEdit = btnPlayEdit;
    this.currentPositionEdit = currentPositionEdit;
    this.delaydes = delaydes;
    this.denoiseHigh = denoiseHigh;
    this.denoiseLow = denoiseLow;
    this.denoiseMid = denoiseMid;
    this.denoiseNone = denoiseNone;
    this.durationEdit = durationEdit;
    this.hsrEffectAutotune = hsrEffectAutotune;
    this.hsrEffectDenoise = hsrEffectDenoise;
    this.hsrEffectNormal = hsrEffectNormal;
    this.hsrVoiceChange = hsrVoiceChange;
    this.imgBoleroEffect = imgBoleroEffect;
    this.imgKaraokeEffect = imgKaraokeEffect;
    this.imgLiveEffect = imgLiveEffect;
    this.imgRealVolume = imgRealVolume;
    this.imgRemixEffect = imgRemixEffect;
    this.imgStudioEffect = imgStudioEffect;
    this.imgSuperbassEffect = imgSuperbassEffect;
    this.karaokeEffect = karaokeEffect;
    this.karaokeEffectTimor = karaokeEffectTimor;
    this.layoutCover = layoutCover;
    this.line100Beat = line100Beat;
    this.line100Vocal = line100Vocal;
    this.liveEffect = liveEffect;
    this.lnBack = lnBack;
    this.lnEffectNormal = lnEffectNormal;
    this.lnPlayEdit = lnPlayEdit;
    this.lnProcessButton = lnProcessButton;
    this.lottieView = lottieView;
    this.mainToolbar = mainToolbar;
    this.myVideo = myVideo;
    this.pbRealVolume = pbRealVolume;
    this.progressBarFirst = progressBarFirst;
    this.remixEffect = remixEffect;
    this.rlAddEffect = rlAddEffect;
    this.rlAutoTuneHigh = rlAutoTuneHigh;
    this.rlAutoTuneLow = rlAutoTuneLow;
    this.rlAutoTuneMid = rlAutoTuneMid;
    this.rlAutoTuneNone = rlAutoTuneNone;
    this.rlAutoTuneVeryHigh = rlAutoTuneVeryHigh;
    this.rlDenoiseHigh = rlDenoiseHigh;
    this.rlDenoiseLow = rlDenoiseLow;
    this.rlDenoiseMid = rlDenoiseMid;
    this.rlDenoiseNone = rlDenoiseNone;
    this.rlEffect = rlEffect;
    this.rlImgRealVolume = rlImgRealVolume;
    this.rlLineBoleroEffect = rlLineBoleroEffect;
    this.rlLineKaraokeEffect = rlLineKaraokeEffect;
    this.rlLineLiveEffect = rlLineLiveEffect;
    this.rlLineRemixEffect = rlLineRemixEffect;
    this.rlLineStudioEffect = rlLineStudioEffect;
    this.rlLineSuperbassEffect = rlLineSuperbassEffect;
    this.rlPlayerDetail = rlPlayerDetail;
    this.rlProgressStatus = rlProgressStatus;
    this.rlShowDoneVip = rlShowDoneVip;
    this.rlVoiceChangeBaby = rlVoiceChangeBaby;
    this.rlVoiceChangeFemale2Male = rlVoiceChangeFemale2Male;
    this.rlVoiceChangeMale2Female = rlVoiceChangeMale2Female;
    this.rlVoiceChangeNone = rlVoiceChangeNone;
    this.rlVoiceChangeOldPerson = rlVoiceChangeOldPerson;
    this.seekBarBeatVolume = seekBarBeatVolume;
    this.seekBarEdit = seekBarEdit;
    this.seekBarVocalVolume = seekBarVocalVolume;
    this.statusConvert = statusConvert;
    this.studioEffect = studioEffect;
    this.subVideo = subVideo;
    this.superBassEffect = superBassEffect;
    this.svVolume = svVolume;
    this.tabEffect = tabEffect;
    this.tickAutoTuneHigh = tickAutoTuneHigh;
    this.tickAutoTuneLow = tickAutoTuneLow;
    this.tickAutoTuneMid = tickAutoTuneMid;
    this.tickAutoTuneNone = tickAutoTuneNone;
    this.tickAutoTuneVeryHigh = tickAutoTuneVeryHigh;
    this.tickBaby = tickBaby;
    this.tickBoleroEffect = tickBoleroEffect;
    this.tickDenoiseHigh = tickDenoiseHigh;
    this.tickDenoiseLow = tickDenoiseLow;
    this.tickDenoiseMid = tickDenoiseMid;
    this.tickDenoiseNone = tickDenoiseNone;
    this.tickFemale2Male = tickFemale2Male;
    this.tickKaraokeEffect = tickKaraokeEffect;
    this.tickLiveEffect = tickLiveEffect;
    this.tickMale2Female = tickMale2Female;
    this.tickOldPerson = tickOldPerson;
    this.tickRemixEffect = tickRemixEffect;
    this.tickStudioEffect = tickStudioEffect;
    this.tickSuperbassEffect = tickSuperbassEffect;
    this.tickVoiceChangeNone = tickVoiceChangeNone;
    this.tvAutoTuneHigh = tvAutoTuneHigh;
    this.tvAutoTuneLow = tvAutoTuneLow;
    this.tvAutoTuneMid = tvAutoTuneMid;
    this.tvAutoTuneNone = tvAutoTuneNone;
    this.tvAutoTuneVeryHigh = tvAutoTuneVeryHigh;
    this.tvBaby = tvBaby;
    this.tvDenoiseLarge = tvDenoiseLarge;
    this.tvDenoiseLow = tvDenoiseLow;
    this.tvDenoiseMid = tvDenoiseMid;
    this.tvDenoiseNone = tvDenoiseNone;
    this.tvFemale2Male = tvFemale2Male;
    this.tvKaraoke = tvKaraoke;
    this.tvMale2Female = tvMale2Female;
    this.tvOldPerson = tvOldPerson;
    this.tvVoiceChangeNone = tvVoiceChangeNone;
    this.txtBeatVolume = txtBeatVolume;
    this.txtVocalVolume = txtVocalVolume;
    this.vipBoleroEffect = vipBoleroEffect;
    this.vipLiveEffect = vipLiveEffect;
    this.vipRemixEffect = vipRemixEffect;
    this.vipStudioEffect = vipStudioEffect;
    this.vipSuperbassEffect = vipSuperbassEffect;
    this.vocalVolume = vocalVolume;
    this.voiceChangeBaby = voiceChangeBaby;
    this.voiceChangeFemale2Male = voiceChangeFemale2Male;
    this.voiceChangeMale2Female = voiceChangeMale2Female;
    this.voiceChangeNone = voiceChangeNone;
    this.voiceChangeOldPerson = voiceChangeOldPerson;
  }

  /**
   * Returns the same view that bind received, which is the one inflate adds to the parent when
   * asked.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to build
   * LayoutParams from. A caller that attaches the view later must supply suitable params.
   */
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build LayoutParams for the root from it, even when
   * attachToParent is false. If attachToParent is true, the parent must be non-null, because
   * parent.addView runs without a null check.
   */
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated view, and bind needs the fragment_edit root itself.
    View root = inflater.inflate(LayoutIds.fragment_edit, parent, false);
    // Attaching by hand after inflation keeps the inflated root in hand. For example, with a
    // FrameLayout parent and true, the root gets params built from that FrameLayout and is added
    // as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing view therefore throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, such as a root inflated elsewhere. It searches
   * that view's subtree and inflates nothing itself.
   */
  @NonNull
  public static FragmentEditBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets every failed lookup jump past the return to the error code with a
    // single break. The variable id carries the last constant tried out of the block.
    missingId: {
      // Set before each lookup, so after a break it names the view that returned null rather than
      // the last one that succeeded.
      id = ViewIds.autoTuneHigh;
      // findViewById checks the root itself and then its descendants, returning the first match.
      // Its generic result is cast to ImageView at this assignment, so a view of the wrong class
      // raises ClassCastException here instead of the missing-view error.
      ImageView autoTuneHigh = rootView.findViewById(id);
      // Null means no view in the subtree has this id. Every later lookup is skipped.
      if (autoTuneHigh == null) {
        break missingId;
      }

      id = ViewIds.autoTuneLow;
      ImageView autoTuneLow = rootView.findViewById(id);
      if (autoTuneLow == null) {
        break missingId;
      }

      id = ViewIds.autoTuneMid;
      ImageView autoTuneMid = rootView.findViewById(id);
      if (autoTuneMid == null) {
        break missingId;
      }

      id = ViewIds.autoTuneNone;
      ImageView autoTuneNone = rootView.findViewById(id);
      if (autoTuneNone == null) {
        break missingId;
      }

      id = ViewIds.autoTuneVeryHigh;
      ImageView autoTuneVeryHigh = rootView.findViewById(id);
      if (autoTuneVeryHigh == null) {
        break missingId;
      }

      id = ViewIds.beatVolume;
      RelativeLayout beatVolume = rootView.findViewById(id);
      if (beatVolume == null) {
        break missingId;
      }

      id = ViewIds.boleroEffect;
      LinearLayout boleroEffect = rootView.findViewById(id);
      if (boleroEffect == null) {
        break missingId;
      }

      id = ViewIds.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnPlayEdit;
      ImageButton btnPlayEdit = rootView.findViewById(id);
      if (btnPlayEdit == null) {
        break missingId;
      }

      id = ViewIds.currentPositionEdit;
      TextView currentPositionEdit = rootView.findViewById(id);
      if (currentPositionEdit == null) {
        break missingId;
      }

      id = ViewIds.delaydes;
      TextView delaydes = rootView.findViewById(id);
      if (delaydes == null) {
        break missingId;
      }

      id = ViewIds.denoiseHigh;
      ImageView denoiseHigh = rootView.findViewById(id);
      if (denoiseHigh == null) {
        break missingId;
      }

      id = ViewIds.denoiseLow;
      ImageView denoiseLow = rootView.findViewById(id);
      if (denoiseLow == null) {
        break missingId;
      }

      id = ViewIds.denoiseMid;
      ImageView denoiseMid = rootView.findViewById(id);
      if (denoiseMid == null) {
        break missingId;
      }

      id = ViewIds.denoiseNone;
      ImageView denoiseNone = rootView.findViewById(id);
      if (denoiseNone == null) {
        break missingId;
      }

      id = ViewIds.durationEdit;
      TextView durationEdit = rootView.findViewById(id);
      if (durationEdit == null) {
        break missingId;
      }

      id = ViewIds.hsrEffectAutotune;
      HorizontalScrollView hsrEffectAutotune = rootView.findViewById(id);
      if (hsrEffectAutotune == null) {
        break missingId;
      }

      id = ViewIds.hsrEffectDenoise;
      HorizontalScrollView hsrEffectDenoise = rootView.findViewById(id);
      if (hsrEffectDenoise == null) {
        break missingId;
      }

      id = ViewIds.hsrEffectNormal;
      HorizontalScrollView hsrEffectNormal = rootView.findViewById(id);
      if (hsrEffectNormal == null) {
        break missingId;
      }

      id = ViewIds.hsrVoiceChange;
      HorizontalScrollView hsrVoiceChange = rootView.findViewById(id);
      if (hsrVoiceChange == null) {
        break missingId;
      }

      // The constant carries an underscore that the local name lacks; only the constant has to
      // match an id in the layout.
      id = ViewIds.img_boleroEffect;
      ImageView imgBoleroEffect = rootView.findViewById(id);
      if (imgBoleroEffect == null) {
        break missingId;
      }

      id = ViewIds.img_karaokeEffect;
      ImageView imgKaraokeEffect = rootView.findViewById(id);
      if (imgKaraokeEffect == null) {
        break missingId;
      }

      id = ViewIds.img_liveEffect;
      ImageView imgLiveEffect = rootView.findViewById(id);
      if (imgLiveEffect == null) {
        break missingId;
      }

      id = ViewIds.imgRealVolume;
      ImageView imgRealVolume = rootView.findViewById(id);
      if (imgRealVolume == null) {
        break missingId;
      }

      id = ViewIds.img_remixEffect;
      ImageView imgRemixEffect = rootView.findViewById(id);
      if (imgRemixEffect == null) {
        break missingId;
      }

      id = ViewIds.img_studioEffect;
      ImageView imgStudioEffect = rootView.findViewById(id);
      if (imgStudioEffect == null) {
        break missingId;
      }

      id = ViewIds.img_superbassEffect;
      ImageView imgSuperbassEffect = rootView.findViewById(id);
      if (imgSuperbassEffect == null) {
        break missingId;
      }

      id = ViewIds.karaokeEffect;
      LinearLayout karaokeEffect = rootView.findViewById(id);
      if (karaokeEffect == null) {
        break missingId;
      }

      id = ViewIds.karaokeEffectTimor;
      LinearLayout karaokeEffectTimor = rootView.findViewById(id);
      if (karaokeEffectTimor == null) {
        break missingId;
      }

      id = ViewIds.layoutCover;
      RelativeLayout layoutCover = rootView.findViewById(id);
      if (layoutCover == null) {
        break missingId;
      }

      id = ViewIds.line100Beat;
      // Typed as View, so any class under this id is accepted and this assignment cannot fail its
      // cast.
      View line100Beat = rootView.findViewById(id);
      if (line100Beat == null) {
        break missingId;
      }

      id = ViewIds.line100Vocal;
      View line100Vocal = rootView.findViewById(id);
      if (line100Vocal == null) {
        break missingId;
      }

      id = ViewIds.liveEffect;
      LinearLayout liveEffect = rootView.findViewById(id);
      if (liveEffect == null) {
        break missingId;
      }

      id = ViewIds.lnBack;
      RelativeLayout lnBack = rootView.findViewById(id);
      if (lnBack == null) {
        break missingId;
      }

      id = ViewIds.lnEffectNormal;
      LinearLayout lnEffectNormal = rootView.findViewById(id);
      if (lnEffectNormal == null) {
        break missingId;
      }

      id = ViewIds.lnPlayEdit;
      LinearLayout lnPlayEdit = rootView.findViewById(id);
      if (lnPlayEdit == null) {
        break missingId;
      }

      id = ViewIds.lnProcessButton;
      RelativeLayout lnProcessButton = rootView.findViewById(id);
      if (lnProcessButton == null) {
        break missingId;
      }

      id = ViewIds.lottieView;
      // A view under this id that is not a LottieAnimationView fails the cast at this assignment.
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = ViewIds.main_toolbar;
      RelativeLayout mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = ViewIds.myVideo;
      StyledPlayerView myVideo = rootView.findViewById(id);
      if (myVideo == null) {
        break missingId;
      }

      id = ViewIds.pbRealVolume;
      // Resolved the same way as the platform views. A subclass of RealVolumeView also passes the
      // cast.
      RealVolumeView pbRealVolume = rootView.findViewById(id);
      if (pbRealVolume == null) {
        break missingId;
      }

      id = ViewIds.progressBarFirst;
      ProgressBar progressBarFirst = rootView.findViewById(id);
      if (progressBarFirst == null) {
        break missingId;
      }

      id = ViewIds.remixEffect;
      LinearLayout remixEffect = rootView.findViewById(id);
      if (remixEffect == null) {
        break missingId;
      }

      id = ViewIds.rlAddEffect;
      RelativeLayout rlAddEffect = rootView.findViewById(id);
      if (rlAddEffect == null) {
        break missingId;
      }

      id = ViewIds.rlAutoTuneHigh;
      RelativeLayout rlAutoTuneHigh = rootView.findViewById(id);
      if (rlAutoTuneHigh == null) {
        break missingId;
      }

      id = ViewIds.rlAutoTuneLow;
      RelativeLayout rlAutoTuneLow = rootView.findViewById(id);
      if (rlAutoTuneLow == null) {
        break missingId;
      }

      id = ViewIds.rlAutoTuneMid;
      RelativeLayout rlAutoTuneMid = rootView.findViewById(id);
      if (rlAutoTuneMid == null) {
        break missingId;
      }

      id = ViewIds.rlAutoTuneNone;
      RelativeLayout rlAutoTuneNone = rootView.findViewById(id);
      if (rlAutoTuneNone == null) {
        break missingId;
      }

      id = ViewIds.rlAutoTuneVeryHigh;
      RelativeLayout rlAutoTuneVeryHigh = rootView.findViewById(id);
      if (rlAutoTuneVeryHigh == null) {
        break missingId;
      }

      id = ViewIds.rlDenoiseHigh;
      RelativeLayout rlDenoiseHigh = rootView.findViewById(id);
      if (rlDenoiseHigh == null) {
        break missingId;
      }

      id = ViewIds.rlDenoiseLow;
      RelativeLayout rlDenoiseLow = rootView.findViewById(id);
      if (rlDenoiseLow == null) {
        break missingId;
      }

      id = ViewIds.rlDenoiseMid;
      RelativeLayout rlDenoiseMid = rootView.findViewById(id);
      if (rlDenoiseMid == null) {
        break missingId;
      }

      id = ViewIds.rlDenoiseNone;
      RelativeLayout rlDenoiseNone = rootView.findViewById(id);
      if (rlDenoiseNone == null) {
        break missingId;
      }

      id = ViewIds.rlEffect;
      RelativeLayout rlEffect = rootView.findViewById(id);
      if (rlEffect == null) {
        break missingId;
      }

      id = ViewIds.rlImgRealVolume;
      RelativeLayout rlImgRealVolume = rootView.findViewById(id);
      if (rlImgRealVolume == null) {
        break missingId;
      }

      id = ViewIds.rlLineBoleroEffect;
      RelativeLayout rlLineBoleroEffect = rootView.findViewById(id);
      if (rlLineBoleroEffect == null) {
        break missingId;
      }

      id = ViewIds.rlLineKaraokeEffect;
      RelativeLayout rlLineKaraokeEffect = rootView.findViewById(id);
      if (rlLineKaraokeEffect == null) {
        break missingId;
      }

      id = ViewIds.rlLineLiveEffect;
      RelativeLayout rlLineLiveEffect = rootView.findViewById(id);
      if (rlLineLiveEffect == null) {
        break missingId;
      }

      id = ViewIds.rlLineRemixEffect;
      RelativeLayout rlLineRemixEffect = rootView.findViewById(id);
      if (rlLineRemixEffect == null) {
        break missingId;
      }

      id = ViewIds.rlLineStudioEffect;
      RelativeLayout rlLineStudioEffect = rootView.findViewById(id);
      if (rlLineStudioEffect == null) {
        break missingId;
      }

      id = ViewIds.rlLineSuperbassEffect;
      RelativeLayout rlLineSuperbassEffect = rootView.findViewById(id);
      if (rlLineSuperbassEffect == null) {
        break missingId;
      }

      id = ViewIds.rlPlayerDetail;
      RelativeLayout rlPlayerDetail = rootView.findViewById(id);
      if (rlPlayerDetail == null) {
        break missingId;
      }

      id = ViewIds.rlProgressStatus;
      RelativeLayout rlProgressStatus = rootView.findViewById(id);
      if (rlProgressStatus == null) {
        break missingId;
      }

      id = ViewIds.rlShowDoneVip;
      RelativeLayout rlShowDoneVip = rootView.findViewById(id);
      if (rlShowDoneVip == null) {
        break missingId;
      }

      id = ViewIds.rlVoiceChangeBaby;
      RelativeLayout rlVoiceChangeBaby = rootView.findViewById(id);
      if (rlVoiceChangeBaby == null) {
        break missingId;
      }

      id = ViewIds.rlVoiceChangeFemale2Male;
      RelativeLayout rlVoiceChangeFemale2Male = rootView.findViewById(id);
      if (rlVoiceChangeFemale2Male == null) {
        break missingId;
      }

      id = ViewIds.rlVoiceChangeMale2Female;
      RelativeLayout rlVoiceChangeMale2Female = rootView.findViewById(id);
      if (rlVoiceChangeMale2Female == null) {
        break missingId;
      }

      id = ViewIds.rlVoiceChangeNone;
      RelativeLayout rlVoiceChangeNone = rootView.findViewById(id);
      if (rlVoiceChangeNone == null) {
        break missingId;
      }

      id = ViewIds.rlVoiceChangeOldPerson;
      RelativeLayout rlVoiceChangeOldPerson = rootView.findViewById(id);
      if (rlVoiceChangeOldPerson == null) {
        break missingId;
      }

      id = ViewIds.seekBarBeatVolume;
      // First of the three DiscreteSeekBar lookups. Beat precedes edit and vocal, following field
      // order.
      DiscreteSeekBar seekBarBeatVolume = rootView.findViewById(id);
      if (seekBarBeatVolume == null) {
        break missingId;
      }

      id = ViewIds.seekBarEdit;
      DiscreteSeekBar seekBarEdit = rootView.findViewById(id);
      if (seekBarEdit == null) {
        break missingId;
      }

      id = ViewIds.seekBarVocalVolume;
      DiscreteSeekBar seekBarVocalVolume = rootView.findViewById(id);
      if (seekBarVocalVolume == null) {
        break missingId;
      }

      id = ViewIds.statusConvert;
      TextView statusConvert = rootView.findViewById(id);
      if (statusConvert == null) {
        break missingId;
      }

      id = ViewIds.studioEffect;
      LinearLayout studioEffect = rootView.findViewById(id);
      if (studioEffect == null) {
        break missingId;
      }

      id = ViewIds.subVideo;
      LinearLayout subVideo = rootView.findViewById(id);
      if (subVideo == null) {
        break missingId;
      }

      id = ViewIds.superBassEffect;
      LinearLayout superBassEffect = rootView.findViewById(id);
      if (superBassEffect == null) {
        break missingId;
      }

      id = ViewIds.svVolume;
      ScrollView svVolume = rootView.findViewById(id);
      if (svVolume == null) {
        break missingId;
      }

      id = ViewIds.tabEffect;
      TabLayout tabEffect = rootView.findViewById(id);
      if (tabEffect == null) {
        break missingId;
      }

      // The tick_ constants start here. Twenty lookups in a row use them, ending with
      // tick_voiceChangeNone.
      id = ViewIds.tick_autoTuneHigh;
      ImageView tickAutoTuneHigh = rootView.findViewById(id);
      if (tickAutoTuneHigh == null) {
        break missingId;
      }

      id = ViewIds.tick_autoTuneLow;
      ImageView tickAutoTuneLow = rootView.findViewById(id);
      if (tickAutoTuneLow == null) {
        break missingId;
      }

      id = ViewIds.tick_autoTuneMid;
      ImageView tickAutoTuneMid = rootView.findViewById(id);
      if (tickAutoTuneMid == null) {
        break missingId;
      }

      id = ViewIds.tick_autoTuneNone;
      ImageView tickAutoTuneNone = rootView.findViewById(id);
      if (tickAutoTuneNone == null) {
        break missingId;
      }

      id = ViewIds.tick_autoTuneVeryHigh;
      ImageView tickAutoTuneVeryHigh = rootView.findViewById(id);
      if (tickAutoTuneVeryHigh == null) {
        break missingId;
      }

      id = ViewIds.tick_baby;
      ImageView tickBaby = rootView.findViewById(id);
      if (tickBaby == null) {
        break missingId;
      }

      id = ViewIds.tick_boleroEffect;
      ImageView tickBoleroEffect = rootView.findViewById(id);
      if (tickBoleroEffect == null) {
        break missingId;
      }

      id = ViewIds.tick_denoiseHigh;
      ImageView tickDenoiseHigh = rootView.findViewById(id);
      if (tickDenoiseHigh == null) {
        break missingId;
      }

      id = ViewIds.tick_denoiseLow;
      ImageView tickDenoiseLow = rootView.findViewById(id);
      if (tickDenoiseLow == null) {
        break missingId;
      }

      id = ViewIds.tick_denoiseMid;
      ImageView tickDenoiseMid = rootView.findViewById(id);
      if (tickDenoiseMid == null) {
        break missingId;
      }

      id = ViewIds.tick_denoiseNone;
      ImageView tickDenoiseNone = rootView.findViewById(id);
      if (tickDenoiseNone == null) {
        break missingId;
      }

      id = ViewIds.tick_female2Male;
      ImageView tickFemale2Male = rootView.findViewById(id);
      if (tickFemale2Male == null) {
        break missingId;
      }

      id = ViewIds.tick_karaokeEffect;
      ImageView tickKaraokeEffect = rootView.findViewById(id);
      if (tickKaraokeEffect == null) {
        break missingId;
      }

      id = ViewIds.tick_liveEffect;
      ImageView tickLiveEffect = rootView.findViewById(id);
      if (tickLiveEffect == null) {
        break missingId;
      }

      id = ViewIds.tick_male2Female;
      ImageView tickMale2Female = rootView.findViewById(id);
      if (tickMale2Female == null) {
        break missingId;
      }

      id = ViewIds.tick_oldPerson;
      ImageView tickOldPerson = rootView.findViewById(id);
      if (tickOldPerson == null) {
        break missingId;
      }

      id = ViewIds.tick_remixEffect;
      ImageView tickRemixEffect = rootView.findViewById(id);
      if (tickRemixEffect == null) {
        break missingId;
      }

      id = ViewIds.tick_studioEffect;
      ImageView tickStudioEffect = rootView.findViewById(id);
      if (tickStudioEffect == null) {
        break missingId;
      }

      id = ViewIds.tick_superbassEffect;
      ImageView tickSuperbassEffect = rootView.findViewById(id);
      if (tickSuperbassEffect == null) {
        break missingId;
      }

      id = ViewIds.tick_voiceChangeNone;
      ImageView tickVoiceChangeNone = rootView.findViewById(id);
      if (tickVoiceChangeNone == null) {
        break missingId;
      }

      id = ViewIds.tvAutoTuneHigh;
      TextView tvAutoTuneHigh = rootView.findViewById(id);
      if (tvAutoTuneHigh == null) {
        break missingId;
      }

      id = ViewIds.tvAutoTuneLow;
      TextView tvAutoTuneLow = rootView.findViewById(id);
      if (tvAutoTuneLow == null) {
        break missingId;
      }

      id = ViewIds.tvAutoTuneMid;
      TextView tvAutoTuneMid = rootView.findViewById(id);
      if (tvAutoTuneMid == null) {
        break missingId;
      }

      id = ViewIds.tvAutoTuneNone;
      TextView tvAutoTuneNone = rootView.findViewById(id);
      if (tvAutoTuneNone == null) {
        break missingId;
      }

      id = ViewIds.tvAutoTuneVeryHigh;
      TextView tvAutoTuneVeryHigh = rootView.findViewById(id);
      if (tvAutoTuneVeryHigh == null) {
        break missingId;
      }

      id = ViewIds.tvBaby;
      TextView tvBaby = rootView.findViewById(id);
      if (tvBaby == null) {
        break missingId;
      }

      // Comes before tvDenoiseLow because lookups follow field-name order, not the order of
      // denoise levels.
      id = ViewIds.tvDenoiseLarge;
      TextView tvDenoiseLarge = rootView.findViewById(id);
      if (tvDenoiseLarge == null) {
        break missingId;
      }

      id = ViewIds.tvDenoiseLow;
      TextView tvDenoiseLow = rootView.findViewById(id);
      if (tvDenoiseLow == null) {
        break missingId;
      }

      id = ViewIds.tvDenoiseMid;
      TextView tvDenoiseMid = rootView.findViewById(id);
      if (tvDenoiseMid == null) {
        break missingId;
      }

      id = ViewIds.tvDenoiseNone;
      TextView tvDenoiseNone = rootView.findViewById(id);
      if (tvDenoiseNone == null) {
        break missingId;
      }

      id = ViewIds.tvFemale2Male;
      TextView tvFemale2Male = rootView.findViewById(id);
      if (tvFemale2Male == null) {
        break missingId;
      }

      id = ViewIds.tvKaraoke;
      TextView tvKaraoke = rootView.findViewById(id);
      if (tvKaraoke == null) {
        break missingId;
      }

      id = ViewIds.tvMale2Female;
      TextView tvMale2Female = rootView.findViewById(id);
      if (tvMale2Female == null) {
        break missingId;
      }

      id = ViewIds.tvOldPerson;
      TextView tvOldPerson = rootView.findViewById(id);
      if (tvOldPerson == null) {
        break missingId;
      }

      id = ViewIds.tvVoiceChangeNone;
      TextView tvVoiceChangeNone = rootView.findViewById(id);
      if (tvVoiceChangeNone == null) {
        break missingId;
      }

      id = ViewIds.txtBeatVolume;
      TextView txtBeatVolume = rootView.findViewById(id);
      if (txtBeatVolume == null) {
        break missingId;
      }

      id = ViewIds.txtVocalVolume;
      TextView txtVocalVolume = rootView.findViewById(id);
      if (txtVocalVolume == null) {
        break missingId;
      }

      // Five vip_ lookups follow; none exists for karaoke.
      id = ViewIds.vip_boleroEffect;
      ImageView vipBoleroEffect = rootView.findViewById(id);
      if (vipBoleroEffect == null) {
        break missingId;
      }

      id = ViewIds.vip_liveEffect;
      ImageView vipLiveEffect = rootView.findViewById(id);
      if (vipLiveEffect == null) {
        break missingId;
      }

      id = ViewIds.vip_remixEffect;
      ImageView vipRemixEffect = rootView.findViewById(id);
      if (vipRemixEffect == null) {
        break missingId;
      }

      id = ViewIds.vip_studioEffect;
      ImageView vipStudioEffect = rootView.findViewById(id);
      if (vipStudioEffect == null) {
        break missingId;
      }

      id = ViewIds.vip_superbassEffect;
      ImageView vipSuperbassEffect = rootView.findViewById(id);
      if (vipSuperbassEffect == null) {
        break missingId;
      }

      id = ViewIds.vocalVolume;
      ImageView vocalVolume = rootView.findViewById(id);
      if (vocalVolume == null) {
        break missingId;
      }

      id = ViewIds.voiceChangeBaby;
      ImageView voiceChangeBaby = rootView.findViewById(id);
      if (voiceChangeBaby == null) {
        break missingId;
      }

      id = ViewIds.voiceChangeFemale2Male;
      ImageView voiceChangeFemale2Male = rootView.findViewById(id);
      if (voiceChangeFemale2Male == null) {
        break missingId;
      }

      id = ViewIds.voiceChangeMale2Female;
      ImageView voiceChangeMale2Female = rootView.findViewById(id);
      if (voiceChangeMale2Female == null) {
        break missingId;
      }

      id = ViewIds.voiceChangeNone;
      ImageView voiceChangeNone = rootView.findViewById(id);
      if (voiceChangeNone == null) {
        break missingId;
      }

      // Last of the 126 child lookups. Passing this check means every required view was found.
      id = ViewIds.voiceChangeOldPerson;
      ImageView voiceChangeOldPerson = rootView.findViewById(id);
      if (voiceChangeOldPerson == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView runs here, after the
      // searches, so a root that is not a RelativeLayout passes every lookup and then fails with
      // ClassCastException.
      return new FragmentEditBinding((RelativeLayout) rootView, autoTuneHigh, autoTuneLow,
          autoTuneMid, autoTuneNone, autoTuneVeryHigh, beatVolume, boleroEffect, btnBack,
          btnPlayEdit, currentPositionEdit, delaydes, denoiseHigh, denoiseLow, denoiseMid,
          denoiseNone, durationEdit, hsrEffectAutotune, hsrEffectDenoise, hsrEffectNormal,
          hsrVoiceChange, imgBoleroEffect, imgKaraokeEffect, imgLiveEffect, imgRealVolume,
          imgRemixEffect, imgStudioEffect, imgSuperbassEffect, karaokeEffect, karaokeEffectTimor,
          layoutCover, line100Beat, line100Vocal, liveEffect, lnBack, lnEffectNormal, lnPlayEdit,
          lnProcessButton, lottieView, mainToolbar, myVideo, pbRealVolume, progressBarFirst,
          remixEffect, rlAddEffect, rlAutoTuneHigh, rlAutoTuneLow, rlAutoTuneMid, rlAutoTuneNone,
          rlAutoTuneVeryHigh, rlDenoiseHigh, rlDenoiseLow, rlDenoiseMid, rlDenoiseNone, rlEffect,
          rlImgRealVolume, rlLineBoleroEffect, rlLineKaraokeEffect, rlLineLiveEffect,
          rlLineRemixEffect, rlLineStudioEffect, rlLineSuperbassEffect, rlPlayerDetail,
          rlProgressStatus, rlShowDoneVip, rlVoiceChangeBaby, rlVoiceChangeFemale2Male,
          rlVoiceChangeMale2Female, rlVoiceChangeNone, rlVoiceChangeOldPerson, seekBarBeatVolume,
          seekBarEdit, seekBarVocalVolume, statusConvert, studioEffect, subVideo, superBassEffect,
          svVolume, tabEffect, tickAutoTuneHigh, tickAutoTuneLow, tickAutoTuneMid, tickAutoTuneNone,
          tickAutoTuneVeryHigh, tickBaby, tickBoleroEffect, tickDenoiseHigh, tickDenoiseLow,
          tickDenoiseMid, tickDenoiseNone, tickFemale2Male, tickKaraokeEffect, tickLiveEffect,
          tickMale2Female, tickOldPerson, tickRemixEffect, tickStudioEffect, tickSuperbassEffect,
          tickVoiceChangeNone, tvAutoTuneHigh, tvAutoTuneLow, tvAutoTuneMid, tvAutoTuneNone,
          tvAutoTuneVeryHigh, tvBaby, tvDenoiseLarge, tvDenoiseLow, tvDenoiseMid, tvDenoiseNone,
          tvFemale2Male, tvKaraoke, tvMale2Female, tvOldPerson, tvVoiceChangeNone, txtBeatVolume,
          txtVocalVolume, vipBoleroEffect, vipLiveEffect, vipRemixEffect, vipStudioEffect,
          vipSuperbassEffect, vocalVolume, voiceChangeBaby, voiceChangeFemale2Male,
          voiceChangeMale2Female, voiceChangeNone, voiceChangeOldPerson);
    }
    // Reached only through a break, with id holding the failing constant. For example, if the view
    // for ViewIds.autoTuneMid is absent, the first two lookups succeed, the third breaks, and the
    // other 123 never run. getResourceName then gives that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view. Callers that want to survive an
    // incomplete layout must catch that exception, not a resource-related one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
