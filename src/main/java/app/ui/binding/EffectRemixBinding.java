/*
 * Gives typed, non-null access to the 35 named views of the effect remix screen layout, including
 * text labels and counters, radio buttons, a close button, several containers, three discrete seek
 * bars and three tick images. Callers obtain an instance through inflate, which inflates the
 * layout and hands its root to bind, or through bind on a root they inflated themselves. bind
 * looks each view up by id in a fixed order and either passes all of them to the private
 * constructor or throws naming the first id it could not find. Once built, the instance only hands
 * out the stored references and never looks views up again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class EffectRemixBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor, and bind only constructs
   * after every lookup returned non-null, so callers need no null checks on any of them.
   */
  @NonNull
  public final TextView bass;

  @NonNull
  public final TextView bassCounter;

  @NonNull
  public final TextView bassDes;

  @NonNull
  public final RadioButton btnBassRemix;

  @NonNull
  public final Button btnCloseEffect;

  @NonNull
  public final RadioButton btnEchoRemix;

  @NonNull
  public final RadioButton btnFlangerType;

  @NonNull
  public final RadioButton btnTrebleRemix;

  @NonNull
  public final TextView echo;

  @NonNull
  public final TextView echoCounter;

  @NonNull
  public final TextView echoDes;

  @NonNull
  public final RelativeLayout effectRemix;

  @NonNull
  public final RelativeLayout lnCloseEffect;

  @NonNull
  public final LinearLayout lnFlangerType;

  @NonNull
  public final RadioGroup lnTab;

  @NonNull
  public final RelativeLayout rlBassRemix;

  @NonNull
  public final RelativeLayout rlClassic;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlEchoRemix;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSlowbass;

  @NonNull
  public final RelativeLayout rlSoft;

  @NonNull
  public final RelativeLayout rlTrebleRemix;

  /**
   * The three seek bars use the external discrete seek bar widget instead of a platform widget, so
   * the layout must declare that class under these ids, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final DiscreteSeekBar seekBarEcho;

  @NonNull
  public final DiscreteSeekBar seekBarTreble;

  @NonNull
  public final DiscreteSeekBar seekbarBass;

  /**
   * The three tick fields are found under underscore ids such as tick_classic, unlike the other
   * fields, whose names match their ids exactly.
   */
  @NonNull
  public final ImageView tickClassic;

  @NonNull
  public final ImageView tickSlowbass;

  @NonNull
  public final ImageView tickSoft;

  @NonNull
  public final TextView treble;

  @NonNull
  public final TextView trebleCounter;

  @NonNull
  public final TextView trebleDes;

  @NonNull
  public final TextView tvClassic;

  @NonNull
  public final TextView tvSlowbass;

  @NonNull
  public final TextView tvSoft;

  /**
   * Private, so bind is the only way to build an instance; the argument order here must match the
   * order bind passes the values, since many parameters share a type and a swap would still
   * compile.
   */
  private EffectRemixBinding(@NonNull LinearLayout rootView, @NonNull TextView bass,
      @NonNull TextView bassCounter, @NonNull TextView bassDes, @NonNull RadioButton btnBassRemix,
      @NonNull Button btnCloseEffect, @NonNull RadioButton btnEchoRemix,
      @NonNull RadioButton btnFlangerType, @NonNull RadioButton btnTrebleRemix,
      @NonNull TextView echo, @NonNull TextView echoCounter, @NonNull TextView echoDes,
      @NonNull RelativeLayout effectRemix, @NonNull RelativeLayout lnCloseEffect,
      @NonNull LinearLayout lnFlangerType, @NonNull RadioGroup lnTab,
      @NonNull RelativeLayout rlBassRemix, @NonNull RelativeLayout rlClassic,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlEchoRemix,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlSlowbass,
      @NonNull RelativeLayout rlSoft, @NonNull RelativeLayout rlTrebleRemix,
      @NonNull DiscreteSeekBar seekBarEcho, @NonNull DiscreteSeekBar seekBarTreble,
      @NonNull DiscreteSeekBar seekbarBass, @NonNull ImageView tickClassic,
      @NonNull ImageView tickSlowbass, @NonNull ImageView tickSoft, @NonNull TextView treble,
      @NonNull TextView trebleCounter, @NonNull TextView trebleDes, @NonNull TextView tvClassic,
      @NonNull TextView tvSlowbass, @NonNull TextView tvSoft) {
    this.rootView = rootView;
    this.bass = bass;
    this.bassCounter = bassCounter;
    this.bassDes = bassDes;
    this.btnBassRemix = btnBassRemix;
    this.btnCloseEffect = btnCloseEffect;
    this.btnEchoRemix = btnEchoRemix;
    this.btnFlangerType = btnFlangerType;
    this.btnTrebleRemix = btnTrebleRemix;
    this.echo = echo;
    this.echoCounter = echoCounter;
    this.echoDes = echoDes;
    this.effectRemix = effectRemix;
    this.lnCloseEffect = lnCloseEffect;
    this.lnFlangerType = lnFlangerType;
    this.lnTab = lnTab;
    this.rlBassRemix = rlBassRemix;
    this.rlClassic = rlClassic;
    this.rlContent = rlContent;
    this.rlEchoRemix = rlEchoRemix;
    this.rlHeader = rlHeader;
    this.rlSlowbass = rlSlowbass;
    this.rlSoft = rlSoft;
    this.rlTrebleRemix = rlTrebleRemix;
    this.seekBarEcho = seekBarEcho;
    this.seekBarTreble = seekBarTreble;
    this.seekbarBass = seekbarBass;
    this.tickClassic = tickClassic;
    this.tickSlowbass = tickSlowbass;
    this.tickSoft = tickSoft;
    this.treble = treble;
    this.trebleCounter = trebleCounter;
    this.trebleDes = trebleDes;
    this.tvClassic = tvClassic;
    this.tvSlowbass = tvSlowbass;
    this.tvSoft = tvSoft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, cast at construction time.
    return rootView;
  }

  @NonNull
  public static EffectRemixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectRemixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root, which bind
    // needs, while a non-null parent still supplies layout parameters. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.fragment_effect_remix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectRemixBinding bind(@NonNull View rootView) {

    // Holds the id of the most recent lookup, so after a break it identifies the view that was
    // missing.
    int id;
    // Any failed check breaks out of this labeled block to the error code below it; only a run in
    // which all 35 lookups succeed returns from inside the block.
    missingId: {
      // The lookup order decides which id the error reports: if both echo and treble are absent,
      // the check on echo fails first and breaks, so only echo is named and treble is never looked
      // up.
      id = ViewIds.bass;
      TextView bass = rootView.findViewById(id);
      if (bass == null) {
        break missingId;
      }

      id = ViewIds.bassCounter;
      TextView bassCounter = rootView.findViewById(id);
      if (bassCounter == null) {
        break missingId;
      }

      id = ViewIds.bassDes;
      TextView bassDes = rootView.findViewById(id);
      if (bassDes == null) {
        break missingId;
      }

      id = ViewIds.btnBassRemix;
      RadioButton btnBassRemix = rootView.findViewById(id);
      if (btnBassRemix == null) {
        break missingId;
      }

      id = ViewIds.btnCloseEffect;
      Button btnCloseEffect = rootView.findViewById(id);
      if (btnCloseEffect == null) {
        break missingId;
      }

      id = ViewIds.btnEchoRemix;
      RadioButton btnEchoRemix = rootView.findViewById(id);
      if (btnEchoRemix == null) {
        break missingId;
      }

      id = ViewIds.btnFlangerType;
      RadioButton btnFlangerType = rootView.findViewById(id);
      if (btnFlangerType == null) {
        break missingId;
      }

      id = ViewIds.btnTrebleRemix;
      RadioButton btnTrebleRemix = rootView.findViewById(id);
      if (btnTrebleRemix == null) {
        break missingId;
      }

      id = ViewIds.echo;
      TextView echo = rootView.findViewById(id);
      if (echo == null) {
        break missingId;
      }

      id = ViewIds.echoCounter;
      TextView echoCounter = rootView.findViewById(id);
      if (echoCounter == null) {
        break missingId;
      }

      id = ViewIds.echoDes;
      TextView echoDes = rootView.findViewById(id);
      if (echoDes == null) {
        break missingId;
      }

      id = ViewIds.effectRemix;
      RelativeLayout effectRemix = rootView.findViewById(id);
      if (effectRemix == null) {
        break missingId;
      }

      id = ViewIds.lnCloseEffect;
      RelativeLayout lnCloseEffect = rootView.findViewById(id);
      if (lnCloseEffect == null) {
        break missingId;
      }

      id = ViewIds.lnFlangerType;
      LinearLayout lnFlangerType = rootView.findViewById(id);
      if (lnFlangerType == null) {
        break missingId;
      }

      id = ViewIds.lnTab;
      RadioGroup lnTab = rootView.findViewById(id);
      if (lnTab == null) {
        break missingId;
      }

      id = ViewIds.rlBassRemix;
      RelativeLayout rlBassRemix = rootView.findViewById(id);
      if (rlBassRemix == null) {
        break missingId;
      }

      id = ViewIds.rlClassic;
      RelativeLayout rlClassic = rootView.findViewById(id);
      if (rlClassic == null) {
        break missingId;
      }

      id = ViewIds.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = ViewIds.rlEchoRemix;
      RelativeLayout rlEchoRemix = rootView.findViewById(id);
      if (rlEchoRemix == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlSlowbass;
      RelativeLayout rlSlowbass = rootView.findViewById(id);
      if (rlSlowbass == null) {
        break missingId;
      }

      id = ViewIds.rlSoft;
      RelativeLayout rlSoft = rootView.findViewById(id);
      if (rlSoft == null) {
        break missingId;
      }

      id = ViewIds.rlTrebleRemix;
      RelativeLayout rlTrebleRemix = rootView.findViewById(id);
      if (rlTrebleRemix == null) {
        break missingId;
      }

      id = ViewIds.seekBarEcho;
      DiscreteSeekBar seekBarEcho = rootView.findViewById(id);
      if (seekBarEcho == null) {
        break missingId;
      }

      id = ViewIds.seekBarTreble;
      DiscreteSeekBar seekBarTreble = rootView.findViewById(id);
      if (seekBarTreble == null) {
        break missingId;
      }

      id = ViewIds.seekbarBass;
      DiscreteSeekBar seekbarBass = rootView.findViewById(id);
      if (seekbarBass == null) {
        break missingId;
      }

      // Here the id is tick_classic but the local and field are tickClassic; the same holds for
      // the next two tick lookups.
      id = ViewIds.tick_classic;
      ImageView tickClassic = rootView.findViewById(id);
      if (tickClassic == null) {
        break missingId;
      }

      id = ViewIds.tick_slowbass;
      ImageView tickSlowbass = rootView.findViewById(id);
      if (tickSlowbass == null) {
        break missingId;
      }

      id = ViewIds.tick_soft;
      ImageView tickSoft = rootView.findViewById(id);
      if (tickSoft == null) {
        break missingId;
      }

      id = ViewIds.treble;
      TextView treble = rootView.findViewById(id);
      if (treble == null) {
        break missingId;
      }

      id = ViewIds.trebleCounter;
      TextView trebleCounter = rootView.findViewById(id);
      if (trebleCounter == null) {
        break missingId;
      }

      id = ViewIds.trebleDes;
      TextView trebleDes = rootView.findViewById(id);
      if (trebleDes == null) {
        break missingId;
      }

      id = ViewIds.tvClassic;
      TextView tvClassic = rootView.findViewById(id);
      if (tvClassic == null) {
        break missingId;
      }

      id = ViewIds.tvSlowbass;
      TextView tvSlowbass = rootView.findViewById(id);
      if (tvSlowbass == null) {
        break missingId;
      }

      id = ViewIds.tvSoft;
      TextView tvSoft = rootView.findViewById(id);
      if (tvSoft == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a LinearLayout but has all
      // 35 children throws ClassCastException here, while any missing child is reported first as
      // the null error below.
      return new EffectRemixBinding((LinearLayout) rootView, bass, bassCounter, bassDes,
          btnBassRemix, btnCloseEffect, btnEchoRemix, btnFlangerType, btnTrebleRemix, echo,
          echoCounter, echoDes, effectRemix, lnCloseEffect, lnFlangerType, lnTab, rlBassRemix,
          rlClassic, rlContent, rlEchoRemix, rlHeader, rlSlowbass, rlSoft, rlTrebleRemix,
          seekBarEcho, seekBarTreble, seekbarBass, tickClassic, tickSlowbass, tickSoft, treble,
          trebleCounter, trebleDes, tvClassic, tvSlowbass, tvSoft);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a message such
    // as the fixed prefix followed by the name of the first missing id; NullPointerException is
    // the type thrown for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
