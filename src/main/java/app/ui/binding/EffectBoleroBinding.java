/*
 * Binds the layout inflated from fragment_effect_bolero, exposing 23 child views as final typed
 * fields plus a LinearLayout root. The views form three parallel sets named bass, echo and treble,
 * each with a label, a counter text, a description text, a radio button, a container layout and a
 * seek bar. Alongside these are a close button, its container, a header, a content area and a
 * radio group. Both inflate overloads end in bind, which resolves every view from the root in a
 * fixed order and either returns a complete binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class EffectBoleroBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bass set: the label, its counter and its description text; the echo and treble fields below
   * follow the same three-field pattern.
   */
  @NonNull
  public final TextView bass;

  @NonNull
  public final TextView bassCounter;

  @NonNull
  public final TextView bassDes;

  /**
   * Radio buttons for bass, echo and treble. lnTab is the RadioGroup declared separately, and
   * which of these buttons sit inside it is fixed by the layout, not by this class.
   */
  @NonNull
  public final RadioButton btnBassBolero;

  @NonNull
  public final Button btnCloseEffect;

  @NonNull
  public final RadioButton btnEchoBolero;

  @NonNull
  public final RadioButton btnTrebleBolero;

  @NonNull
  public final TextView echo;

  @NonNull
  public final TextView echoCounter;

  @NonNull
  public final TextView echoDes;

  @NonNull
  public final RelativeLayout lnCloseEffect;

  @NonNull
  public final RadioGroup lnTab;

  @NonNull
  public final RelativeLayout rlBassBolero;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlEchoBolero;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlTrebleBolero;

  /**
   * These are DiscreteSeekBar views from the imported library, not platform SeekBar views. Their
   * names differ in case (seekBarEcho, seekBarTreble, seekbarBass), and each lookup uses the
   * ViewIds constant spelled exactly like its field.
   */
  @NonNull
  public final DiscreteSeekBar seekBarEcho;

  @NonNull
  public final DiscreteSeekBar seekBarTreble;

  @NonNull
  public final DiscreteSeekBar seekbarBass;

  @NonNull
  public final TextView treble;

  @NonNull
  public final TextView trebleCounter;

  @NonNull
  public final TextView trebleDes;

  /**
   * Private, so instances come only from bind, which passes a view here only after finding it.
   * Arguments follow the alphabetical order used in bind.
   */
  private EffectBoleroBinding(@NonNull LinearLayout rootView, @NonNull TextView bass,
      @NonNull TextView bassCounter, @NonNull TextView bassDes,
      @NonNull RadioButton btnBassBolero, @NonNull Button btnCloseEffect,
      @NonNull RadioButton btnEchoBolero, @NonNull RadioButton btnTrebleBolero,
      @NonNull TextView echo, @NonNull TextView echoCounter, @NonNull TextView echoDes,
      @NonNull RelativeLayout lnCloseEffect, @NonNull RadioGroup lnTab,
      @NonNull RelativeLayout rlBassBolero, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlEchoBolero, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlTrebleBolero, @NonNull DiscreteSeekBar seekBarEcho,
      @NonNull DiscreteSeekBar seekBarTreble, @NonNull DiscreteSeekBar seekbarBass,
      @NonNull TextView treble, @NonNull TextView trebleCounter, @NonNull TextView trebleDes) {
    this.rootView = rootView;
    this.bass = bass;
    this.bassCounter = bassCounter;
    this.bassDes = bassDes;
    this.btnBassBolero = btnBassBolero;
    this.btnCloseEffect = btnCloseEffect;
    this.btnEchoBolero = btnEchoBolero;
    this.btnTrebleBolero = btnTrebleBolero;
    this.echo = echo;
    this.echoCounter = echoCounter;
    this.echoDes = echoDes;
    this.lnCloseEffect = lnCloseEffect;
    this.lnTab = lnTab;
    this.rlBassBolero = rlBassBolero;
    this.rlContent = rlContent;
    this.rlEchoBolero = rlEchoBolero;
    this.rlHeader = rlHeader;
    this.rlTrebleBolero = rlTrebleBolero;
    this.seekBarEcho = seekBarEcho;
    this.seekBarTreble = seekBarTreble;
    this.seekbarBass = seekbarBass;
    this.treble = treble;
    this.trebleCounter = trebleCounter;
    this.trebleDes = trebleDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectBoleroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectBoleroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_effect_bolero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static EffectBoleroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup sets id first and breaks on null, so the exception after the block names the
    // first view missing in this order. Later views are not checked, so a layout missing several
    // views reports only one per run.
    missingId: {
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

      id = ViewIds.btnBassBolero;
      RadioButton btnBassBolero = rootView.findViewById(id);
      if (btnBassBolero == null) {
        break missingId;
      }

      id = ViewIds.btnCloseEffect;
      Button btnCloseEffect = rootView.findViewById(id);
      if (btnCloseEffect == null) {
        break missingId;
      }

      id = ViewIds.btnEchoBolero;
      RadioButton btnEchoBolero = rootView.findViewById(id);
      if (btnEchoBolero == null) {
        break missingId;
      }

      id = ViewIds.btnTrebleBolero;
      RadioButton btnTrebleBolero = rootView.findViewById(id);
      if (btnTrebleBolero == null) {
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

      id = ViewIds.lnCloseEffect;
      RelativeLayout lnCloseEffect = rootView.findViewById(id);
      if (lnCloseEffect == null) {
        break missingId;
      }

      id = ViewIds.lnTab;
      RadioGroup lnTab = rootView.findViewById(id);
      if (lnTab == null) {
        break missingId;
      }

      id = ViewIds.rlBassBolero;
      RelativeLayout rlBassBolero = rootView.findViewById(id);
      if (rlBassBolero == null) {
        break missingId;
      }

      id = ViewIds.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = ViewIds.rlEchoBolero;
      RelativeLayout rlEchoBolero = rootView.findViewById(id);
      if (rlEchoBolero == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlTrebleBolero;
      RelativeLayout rlTrebleBolero = rootView.findViewById(id);
      if (rlTrebleBolero == null) {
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

      // Reached only when all 23 lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if bind was given a root of another type.
      return new EffectBoleroBinding((LinearLayout) rootView, bass, bassCounter, bassDes,
          btnBassBolero, btnCloseEffect, btnEchoBolero, btnTrebleBolero, echo, echoCounter,
          echoDes, lnCloseEffect, lnTab, rlBassBolero, rlContent, rlEchoBolero, rlHeader,
          rlTrebleBolero, seekBarEcho, seekBarTreble, seekbarBass, treble, trebleCounter,
          trebleDes);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    // The NullPointerException then reports the absent required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
