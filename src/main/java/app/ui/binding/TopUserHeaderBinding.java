/*
 * Holds typed references to the top-user header layout: three RadioButton views and a
 * RelativeLayout. Callers either inflate it, which hands the new root to bind, or call bind on an
 * existing view, as LiveRoomTopUserDialogBinding does for its header. bind resolves the ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class TopUserHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnDay;

  @NonNull
  public final RadioButton btnMonth;

  @NonNull
  public final RadioButton btnWeek;

  @NonNull
  public final RelativeLayout tvTopUser;

  private TopUserHeaderBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnDay,
      @NonNull RadioButton btnMonth, @NonNull RadioButton btnWeek,
      @NonNull RelativeLayout tvTopUser) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.btnMonth = btnMonth;
    this.btnWeek = btnWeek;
    this.tvTopUser = tvTopUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand only when attachToParent is true, so bind gets the
   * layout root rather than parent.
   */
  @NonNull
  public static TopUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.header_top_user_in_liveroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called directly by LiveRoomTopUserDialogBinding.bind with its header view; an exception here
   * propagates through that call with a header id in the message.
   */
  @NonNull
  public static TopUserHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById's generic result is cast to the variable type on assignment, so a view of
      // another type under this id throws ClassCastException rather than a missing-view error.
      id = ViewIds.btnDay;
      RadioButton btnDay = rootView.findViewById(id);
      if (btnDay == null) {
        break missingId;
      }

      id = ViewIds.btnMonth;
      RadioButton btnMonth = rootView.findViewById(id);
      if (btnMonth == null) {
        break missingId;
      }

      id = ViewIds.btnWeek;
      RadioButton btnWeek = rootView.findViewById(id);
      if (btnWeek == null) {
        break missingId;
      }

      id = ViewIds.tvTopUser;
      RelativeLayout tvTopUser = rootView.findViewById(id);
      if (tvTopUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new TopUserHeaderBinding((LinearLayout) rootView, btnDay, btnMonth, btnWeek,
          tvTopUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
