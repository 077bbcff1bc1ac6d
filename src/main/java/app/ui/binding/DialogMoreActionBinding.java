/*
 * Binds the dialog_more_action layout, whose root is a LinearLayout, to four named LinearLayout
 * children. inflate creates the view without attaching it, attaches it by hand when asked, then
 * hands it to bind. bind resolves the children by id in declaration order and throws a
 * NullPointerException naming the first id absent from the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlGiaToc;

  @NonNull
  public final LinearLayout rlInfoRoom2;

  @NonNull
  public final LinearLayout rlShareRoom;

  @NonNull
  public final LinearLayout rlZoOutRoom;

  private DialogMoreActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlGiaToc,
      @NonNull LinearLayout rlInfoRoom2, @NonNull LinearLayout rlShareRoom,
      @NonNull LinearLayout rlZoOutRoom) {
    this.rootView = rootView;
    this.rlGiaToc = rlGiaToc;
    this.rlInfoRoom2 = rlInfoRoom2;
    this.rlShareRoom = rlShareRoom;
    this.rlZoOutRoom = rlZoOutRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(LayoutIds.dialog_more_action, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // The block is left on the first null lookup, and id still holds that lookup's id for the
    // message below. For example, if rlShareRoom is absent, rlGiaToc and rlInfoRoom2 are found
    // first and the error names rlShareRoom, while rlZoOutRoom is never looked up.
    missingId: {
      id = ViewIds.rlGiaToc;
      LinearLayout rlGiaToc = rootView.findViewById(id);
      if (rlGiaToc == null) {
        break missingId;
      }

      id = ViewIds.rlInfoRoom2;
      LinearLayout rlInfoRoom2 = rootView.findViewById(id);
      if (rlInfoRoom2 == null) {
        break missingId;
      }

      id = ViewIds.rlShareRoom;
      LinearLayout rlShareRoom = rootView.findViewById(id);
      if (rlShareRoom == null) {
        break missingId;
      }

      id = ViewIds.rlZoOutRoom;
      LinearLayout rlZoOutRoom = rootView.findViewById(id);
      if (rlZoOutRoom == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast fails with ClassCastException.
      return new DialogMoreActionBinding((LinearLayout) rootView, rlGiaToc, rlInfoRoom2,
          rlShareRoom, rlZoOutRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
