/*
 * Holds typed references to the views of the layout resource LayoutIds.fragment_effect_autotune,
 * found once so callers can use them without repeated lookups. The two inflate overloads build the
 * view tree and pass it to bind, and bind does every lookup. bind fills all 23 public fields or
 * throws, so a constructed instance never holds a null view. The root is expected to be a
 * LinearLayout; getRoot returns that same object, which callers add to the screen. The fields are
 * final and set once, so the instance is tied to one inflated tree for its whole life.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Implements the ViewBinding contract so code written against that interface can call getRoot
 * without knowing this class. Instances are created only through the static factories, because the
 * constructor is private.
 */
public final class FragmentEffectAutotuneBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnChuamAndAmgiai;

  @NonNull
  public final Button btnCloseEffect;

  @NonNull
  public final RadioButton btnVibrato;

  @NonNull
  public final LinearLayout lnChuamAndAmgiai;

  @NonNull
  public final RelativeLayout lnCloseEffect;

  @NonNull
  public final RadioGroup lnTab;

  @NonNull
  public final LinearLayout lnVibrate;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlVibrateHigh;

  @NonNull
  public final RelativeLayout rlVibrateLow;

  @NonNull
  public final RelativeLayout rlVibrateMid;

  @NonNull
  public final Spinner spinnerAmgiai;

  @NonNull
  public final Spinner spinnerChuam;

  @NonNull
  public final ImageView tickVibrateHigh;

  @NonNull
  public final ImageView tickVibrateLow;

  @NonNull
  public final ImageView tickVibrateMid;

  @NonNull
  public final TextView tvVibrateHigh;

  @NonNull
  public final TextView tvVibrateLow;

  @NonNull
  public final TextView tvVibrateMid;

  @NonNull
  public final ImageView vibrateHigh;

  @NonNull
  public final ImageView vibrateLow;

  @NonNull
  public final ImageView vibrateMid;

  /**
   * Only stores the references it is given and checks nothing. bind already confirmed that each
   * one is non-null, and it is the only caller.
   */
  private FragmentEffectAutotuneBinding(@NonNull LinearLayout rootView,
                                        @NonNull RadioButton btnChuamAndAmgiai,
                                        @NonNull Button btnCloseEffect,
                                        @NonNull RadioButton btnVibrato,
                                        @NonNull LinearLayout lnChuamAndAmgiai,
                                        @NonNull RelativeLayout lnCloseEffect,
                                        @NonNull RadioGroup lnTab, @NonNull LinearLayout lnVibrate,
                                        @NonNull RelativeLayout rlContent,
                                        @NonNull RelativeLayout rlHeader,
                                        @NonNull RelativeLayout rlVibrateHigh,
                                        @NonNull RelativeLayout rlVibrateLow,
                                        @NonNull RelativeLayout rlVibrateMid,
                                        @NonNull Spinner spinnerAmgiai, @NonNull Spinner spinnerChuam,
                                        @NonNull ImageView tickVibrateHigh,
                                        @NonNull ImageView tickVibrateLow,
                                        @NonNull ImageView tickVibrateMid,
                                        @NonNull TextView tvVibrateHigh,
                                        @NonNull TextView tvVibrateLow, @NonNull TextView tvVibrateMid,
                                        @NonNull ImageView vibrateHigh, @NonNull ImageView vibrateLow,
                                        @NonNull ImageView vibrateMid) {
    this.rootView = rootView;
    this.btnChuamAndAmgiai = btnChuamAndAmgiai;
    this.btnCloseEffect = btnCloseEffect;
    this.btnVibrato = btnVibrato;
    this.lnChuamAndAmgiai = lnChuamAndAmgiai;
    this.lnCloseEffect = lnCloseEffect;
    this.lnTab = lnTab;
    this.lnVibrate = lnVibrate;
    this.rlContent = rlContent;
    this.rlHeader = rlHeader;
    this.rlVibrateHigh = rlVibrateHigh;
    this.rlVibrateLow = rlVibrateLow;
    this.rlVibrateMid = rlVibrateMid;
    this.spinnerAmgiai = spinnerAmgiai;
    this.spinnerChuam = spinnerChuam;
    this.tickVibrateHigh = tickVibrateHigh;
    this.tickVibrateLow = tickVibrateLow;
    this.tickVibrateMid = tickVibrateMid;
    this.tvVibrateHigh = tvVibrateHigh;
    this.tvVibrateLow = tvVibrateLow;
    this.tvVibrateMid = tvVibrateMid;
    this.vibrateHigh = vibrateHigh;
    this.vibrateLow = vibrateLow;
    this.vibrateMid = vibrateMid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectAutotuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectAutotuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent is still passed
    // so that LayoutInflater can build layout parameters suited to that container for the new
    // root.
    View root = inflater.inflate(LayoutIds.fragment_effect_autotune, parent, false);
    // A caller may ask to attach with a null parent, since parent is @Nullable. In that case
    // parent.addView throws NullPointerException after inflation, so a parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so a layout without one of the expected IDs fails at inflation time
    // rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentEffectAutotuneBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup. After a break it therefore names the view
    // that was not found, and the error path after the block uses that value.
    int id;
    // When a lookup returns null, the break skips the remaining lookups and the return, and
    // control goes to the throw below the block. Normal exit from the block is only through the
    // return statement.
    missingId: {
      // Lookups run in this fixed order, and the first absent view ends the search. If btnVibrato
      // and spinnerChuam were both absent, the error would name btnVibrato, because it is checked
      // earlier.
      id = ViewIds.btnChuamAndAmgiai;
      // findViewById checks rootView and then its descendants. A view that has the same ID but
      // sits outside this subtree is not found.
      RadioButton btnChuamAndAmgiai = rootView.findViewById(id);
      if (btnChuamAndAmgiai == null) {
        break missingId;
      }

      id = ViewIds.btnCloseEffect;
      Button btnCloseEffect = rootView.findViewById(id);
      if (btnCloseEffect == null) {
        break missingId;
      }

      id = ViewIds.btnVibrato;
      RadioButton btnVibrato = rootView.findViewById(id);
      if (btnVibrato == null) {
        break missingId;
      }

      id = ViewIds.lnChuamAndAmgiai;
      LinearLayout lnChuamAndAmgiai = rootView.findViewById(id);
      if (lnChuamAndAmgiai == null) {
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

      id = ViewIds.lnVibrate;
      LinearLayout lnVibrate = rootView.findViewById(id);
      if (lnVibrate == null) {
        break missingId;
      }

      id = ViewIds.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlVibrateHigh;
      RelativeLayout rlVibrateHigh = rootView.findViewById(id);
      if (rlVibrateHigh == null) {
        break missingId;
      }

      id = ViewIds.rlVibrateLow;
      RelativeLayout rlVibrateLow = rootView.findViewById(id);
      if (rlVibrateLow == null) {
        break missingId;
      }

      id = ViewIds.rlVibrateMid;
      RelativeLayout rlVibrateMid = rootView.findViewById(id);
      if (rlVibrateMid == null) {
        break missingId;
      }

      id = ViewIds.spinnerAmgiai;
      Spinner spinnerAmgiai = rootView.findViewById(id);
      if (spinnerAmgiai == null) {
        break missingId;
      }

      id = ViewIds.spinnerChuam;
      Spinner spinnerChuam = rootView.findViewById(id);
      if (spinnerChuam == null) {
        break missingId;
      }

      id = ViewIds.tick_vibrateHigh;
      ImageView tickVibrateHigh = rootView.findViewById(id);
      if (tickVibrateHigh == null) {
        break missingId;
      }

      id = ViewIds.tick_vibrateLow;
      ImageView tickVibrateLow = rootView.findViewById(id);
      if (tickVibrateLow == null) {
        break missingId;
      }

      id = ViewIds.tick_vibrateMid;
      ImageView tickVibrateMid = rootView.findViewById(id);
      if (tickVibrateMid == null) {
        break missingId;
      }

      id = ViewIds.tvVibrateHigh;
      TextView tvVibrateHigh = rootView.findViewById(id);
      if (tvVibrateHigh == null) {
        break missingId;
      }

      id = ViewIds.tvVibrateLow;
      TextView tvVibrateLow = rootView.findViewById(id);
      if (tvVibrateLow == null) {
        break missingId;
      }

      id = ViewIds.tvVibrateMid;
      TextView tvVibrateMid = rootView.findViewById(id);
      if (tvVibrateMid == null) {
        break missingId;
      }

      id = ViewIds.vibrateHigh;
      ImageView vibrateHigh = rootView.findViewById(id);
      if (vibrateHigh == null) {
        break missingId;
      }

      id = ViewIds.vibrateLow;
      ImageView vibrateLow = rootView.findViewById(id);
      if (vibrateLow == null) {
        break missingId;
      }

      id = ViewIds.vibrateMid;
      ImageView vibrateMid = rootView.findViewById(id);
      if (vibrateMid == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other root type fails
      // here with ClassCastException, even when every child lookup succeeded.
      return new FragmentEffectAutotuneBinding((LinearLayout) rootView, btnChuamAndAmgiai,
          btnCloseEffect, btnVibrato, lnChuamAndAmgiai, lnCloseEffect, lnTab, lnVibrate, rlContent,
          rlHeader, rlVibrateHigh, rlVibrateLow, rlVibrateMid, spinnerAmgiai, spinnerChuam,
          tickVibrateHigh, tickVibrateLow, tickVibrateMid, tvVibrateHigh, tvVibrateLow,
          tvVibrateMid, vibrateHigh, vibrateLow, vibrateMid);
    }
    // Reached only after a break. The numeric ID is turned into its resource name so the message
    // says which view was absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch absent views must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
