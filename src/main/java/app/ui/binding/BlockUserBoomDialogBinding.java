/*
 * Binds the dialog_block_user_boom layout to typed references for its two text views and its
 * LinearLayout root. Both inflate methods build the view tree and pass it to bind. bind looks up
 * each required view by id and builds the binding only when every lookup succeeds; otherwise it
 * throws, naming the first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class BlockUserBoomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChair;

  private BlockUserBoomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvChair) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChair = tvChair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUserBoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUserBoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent's layout params apply to the root;
    // attaching, if requested, happens on the next step, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_block_user_boom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUserBoomDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = ViewIds.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvChair;
      TextView tvChair = rootView.findViewById(id);
      if (tvChair == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new BlockUserBoomDialogBinding((LinearLayout) rootView, tvCancel, tvChair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
