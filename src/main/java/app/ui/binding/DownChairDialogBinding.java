/*
 * Inflates the down-chair dialog layout and holds typed references to its root LinearLayout and
 * its two text views. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated view straight to bind. bind checks that each required view exists before it builds the
 * object, so every public field is non-null once a binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class DownChairDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvChair;

  private DownChairDialogBinding(LinearLayout rootView, TextView tvCancel,
      TextView tvChair) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChair = tvChair;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DownChairDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DownChairDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it; adding is a separate step below.
    View root = inflater.inflate(LayoutIds.dialog_down_chair, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownChairDialogBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        // Leaves the labeled block with id still set to ViewIds.tvCancel, so the exception below
        // names that view.
        break missingId;
      }

      id = ViewIds.tvChair;
      TextView tvChair = rootView.findViewById(id);
      if (tvChair == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DownChairDialogBinding((LinearLayout) rootView, tvCancel, tvChair);
    }
    // Reached only through a break. For example, if tvCancel is found but tvChair is not, id holds
    // ViewIds.tvChair and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
