/*
 * Holds typed references to every view of the super-bass effect layout: a root LinearLayout, three
 * seek bars, a RadioGroup with three radio buttons, a close button, and the text labels and
 * counters around them. The inflate overloads create the view tree and hand it to bind. bind looks
 * up all twenty-three child views in a fixed order and constructs the binding only when each one
 * is found. Once bind returns, every public field is non-null and points into the same tree that
 * getRoot returns.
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

import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class EffectSuperBassBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed through getRoot with its
   * LinearLayout type.
   */
  private final LinearLayout rootView;

  public final TextView bass;

  public final TextView bassCounter;

  public final TextView bassDes;

  /**
   * btnBassSuperbass, btnEchoSuperbass and btnTrebleSuperbass are typed as RadioButton, and lnTab
   * as RadioGroup. bind fails with ClassCastException if the views carrying those ids are of other
   * classes.
   */
  public final RadioButton btnBassSuperbass;

  public final Button btnCloseEffect;

  public final RadioButton btnEchoSuperbass;

  public final RadioButton btnTrebleSuperbass;

  public final TextView echo;

  public final TextView echoCounter;

  public final TextView echoDes;

  public final RelativeLayout lnCloseEffect;

  public final RadioGroup lnTab;

  public final RelativeLayout rlBassSuperbass;

  public final RelativeLayout rlContent;

  public final RelativeLayout rlEchoSuperbass;

  public final RelativeLayout rlHeader;

  public final RelativeLayout rlTrebleSuperbass;

  /**
   * The three DiscreteSeekBar fields come from the discreteseekbar widget library, so the layout
   * must declare that class for these ids.
   */
  public final DiscreteSeekBar seekBarEcho;

  public final DiscreteSeekBar seekBarTreble;

  public final DiscreteSeekBar seekbarBass;

  public final TextView treble;

  public final TextView trebleCounter;

  public final TextView trebleDes;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private EffectSuperBassBinding(LinearLayout rootView, TextView bass,
      TextView bassCounter, TextView bassDes,
      RadioButton btnBassSuperbass, Button btnCloseEffect,
      RadioButton btnEchoSuperbass, RadioButton btnTrebleSuperbass,
      TextView echo, TextView echoCounter, TextView echoDes,
      RelativeLayout lnCloseEffect, RadioGroup lnTab,
      RelativeLayout rlBassSuperbass, RelativeLayout rlContent,
      RelativeLayout rlEchoSuperbass, RelativeLayout rlHeader,
      RelativeLayout rlTrebleSuperbass, DiscreteSeekBar seekBarEcho,
      DiscreteSeekBar seekBarTreble, DiscreteSeekBar seekbarBass,
      TextView treble, TextView trebleCounter, TextView trebleDes) {
    this.rootView = rootView;
    this.bass = bass;
    this.bassCounter = bassCounter;
    this.bassDes = bassDes;
    this.btnBassSuperbass = btnBassSuperbass;
    this.btnCloseEffect = btnCloseEffect;
    this.btnEchoSuperbass = btnEchoSuperbass;
    this.btnTrebleSuperbass = btnTrebleSuperbass;
    this.echo = echo;
    this.echoCounter = echoCounter;
    this.echoDes = echoDes;
    this.lnCloseEffect = lnCloseEffect;
    this.lnTab = lnTab;
    this.rlBassSuperbass = rlBassSuperbass;
    this.rlContent = rlContent;
    this.rlEchoSuperbass = rlEchoSuperbass;
    this.rlHeader = rlHeader;
    this.rlTrebleSuperbass = rlTrebleSuperbass;
    this.seekBarEcho = seekBarEcho;
    this.seekBarTreble = seekBarTreble;
    this.seekbarBass = seekbarBass;
    this.treble = treble;
    this.trebleCounter = trebleCounter;
    this.trebleDes = trebleDes;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EffectSuperBassBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  public static EffectSuperBassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the inflated root, and bind must receive the root itself; attaching is done separately
    // below.
    View root = inflater.inflate(LayoutIds.fragment_effect_super_bass, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static EffectSuperBassBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order written and stop at the first view not found. If several views are
    // missing, only the earliest in this order is reported.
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

      id = ViewIds.btnBassSuperbass;
      // findViewById is generic, so this assignment casts. A view with this id that is not a
      // RadioButton throws ClassCastException here instead of reaching the error path.
      RadioButton btnBassSuperbass = rootView.findViewById(id);
      if (btnBassSuperbass == null) {
        break missingId;
      }

      id = ViewIds.btnCloseEffect;
      Button btnCloseEffect = rootView.findViewById(id);
      if (btnCloseEffect == null) {
        break missingId;
      }

      id = ViewIds.btnEchoSuperbass;
      RadioButton btnEchoSuperbass = rootView.findViewById(id);
      if (btnEchoSuperbass == null) {
        break missingId;
      }

      id = ViewIds.btnTrebleSuperbass;
      RadioButton btnTrebleSuperbass = rootView.findViewById(id);
      if (btnTrebleSuperbass == null) {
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
      // Looked up as a RelativeLayout, so the layout must declare that class for this id.
      RelativeLayout lnCloseEffect = rootView.findViewById(id);
      if (lnCloseEffect == null) {
        break missingId;
      }

      id = ViewIds.lnTab;
      RadioGroup lnTab = rootView.findViewById(id);
      if (lnTab == null) {
        break missingId;
      }

      id = ViewIds.rlBassSuperbass;
      RelativeLayout rlBassSuperbass = rootView.findViewById(id);
      if (rlBassSuperbass == null) {
        break missingId;
      }

      id = ViewIds.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = ViewIds.rlEchoSuperbass;
      RelativeLayout rlEchoSuperbass = rootView.findViewById(id);
      if (rlEchoSuperbass == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlTrebleSuperbass;
      RelativeLayout rlTrebleSuperbass = rootView.findViewById(id);
      if (rlTrebleSuperbass == null) {
        break missingId;
      }

      id = ViewIds.seekBarEcho;
      // The three seek bars are checked in the order seekBarEcho, seekBarTreble, seekbarBass. The
      // lowercase b in seekbarBass matches how its id constant is spelled.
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
        // Last check; reaching the constructor below means all twenty-three lookups succeeded.
        break missingId;
      }

      // Arguments must stay in step with the constructor's parameter order. Many parameters share
      // a type, so swapping two TextViews would still compile but bind the wrong views.
      return new EffectSuperBassBinding((LinearLayout) rootView, bass, bassCounter, bassDes,
          btnBassSuperbass, btnCloseEffect, btnEchoSuperbass, btnTrebleSuperbass, echo, echoCounter,
          echoDes, lnCloseEffect, lnTab, rlBassSuperbass, rlContent, rlEchoSuperbass, rlHeader,
          rlTrebleSuperbass, seekBarEcho, seekBarTreble, seekbarBass, treble, trebleCounter,
          trebleDes);
    }
    // Reached only by a break. For example, if bass through echoDes are all found but
    // lnCloseEffect is absent, id still holds ViewIds.lnCloseEffect and its resource name ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
