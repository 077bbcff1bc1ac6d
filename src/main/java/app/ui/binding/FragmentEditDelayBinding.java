/*
 * Holds typed references to the eleven views of the fragment_edit_delay layout plus its
 * RelativeLayout root, so callers read fields instead of calling findViewById. Both inflate
 * overloads funnel into bind. bind looks each view up once, in a fixed order, and builds the
 * immutable holder; any missing view aborts binding with a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentEditDelayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseDelay;

  @NonNull
  public final TextView delay;

  @NonNull
  public final RelativeLayout lnCloseDelay;

  @NonNull
  public final LinearLayout lnDelayView;

  @NonNull
  public final LinearLayout lnMinusDelay;

  @NonNull
  public final LinearLayout lnPlusDelay;

  @NonNull
  public final RelativeLayout mainToolbar;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final TextView minusDelay;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final TextView plusDelay;

  private FragmentEditDelayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseDelay, @NonNull TextView delay,
      @NonNull RelativeLayout lnCloseDelay, @NonNull LinearLayout lnDelayView,
      @NonNull LinearLayout lnMinusDelay, @NonNull LinearLayout lnPlusDelay,
      @NonNull RelativeLayout mainToolbar, @NonNull ImageView minus,
      @NonNull TextView minusDelay, @NonNull ImageView plus, @NonNull TextView plusDelay) {
    this.rootView = rootView;
    this.btnCloseDelay = btnCloseDelay;
    this.delay = delay;
    this.lnCloseDelay = lnCloseDelay;
    this.lnDelayView = lnDelayView;
    this.lnMinusDelay = lnMinusDelay;
    this.lnPlusDelay = lnPlusDelay;
    this.mainToolbar = mainToolbar;
    this.minus = minus;
    this.minusDelay = minusDelay;
    this.plus = plus;
    this.plusDelay = plusDelay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so the inflater can derive layout params for the root.
    // Attaching is fixed to false here and done by addView instead, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_edit_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDelayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order inside the labeled block. The first null breaks out with id still
    // holding that view's id, which skips the remaining lookups and the constructor. For example,
    // if minus is absent, id equals ViewIds.minus and the message names that entry.
    missingId: {
      id = ViewIds.btnCloseDelay;
      // findViewById searches rootView and all its descendants. A view with this id but a type
      // other than Button raises ClassCastException on assignment rather than the missing-view
      // error.
      Button btnCloseDelay = rootView.findViewById(id);
      if (btnCloseDelay == null) {
        break missingId;
      }

      id = ViewIds.delay;
      TextView delay = rootView.findViewById(id);
      if (delay == null) {
        break missingId;
      }

      id = ViewIds.lnCloseDelay;
      RelativeLayout lnCloseDelay = rootView.findViewById(id);
      if (lnCloseDelay == null) {
        break missingId;
      }

      id = ViewIds.lnDelayView;
      LinearLayout lnDelayView = rootView.findViewById(id);
      if (lnDelayView == null) {
        break missingId;
      }

      id = ViewIds.lnMinusDelay;
      LinearLayout lnMinusDelay = rootView.findViewById(id);
      if (lnMinusDelay == null) {
        break missingId;
      }

      id = ViewIds.lnPlusDelay;
      LinearLayout lnPlusDelay = rootView.findViewById(id);
      if (lnPlusDelay == null) {
        break missingId;
      }

      id = ViewIds.main_toolbar;
      RelativeLayout mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = ViewIds.minus;
      ImageView minus = rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = ViewIds.minusDelay;
      TextView minusDelay = rootView.findViewById(id);
      if (minusDelay == null) {
        break missingId;
      }

      id = ViewIds.plus;
      ImageView plus = rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      id = ViewIds.plusDelay;
      TextView plusDelay = rootView.findViewById(id);
      if (plusDelay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every child lookup passed.
      return new FragmentEditDelayBinding((RelativeLayout) rootView, btnCloseDelay, delay,
          lnCloseDelay, lnDelayView, lnMinusDelay, lnPlusDelay, mainToolbar, minus, minusDelay,
          plus, plusDelay);
    }
    // getResourceName yields the full package:type/entry name, and throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
