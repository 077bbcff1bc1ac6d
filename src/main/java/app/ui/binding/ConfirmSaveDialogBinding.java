/*
 * Holds typed references to the views of the save-confirmation dialog layout, so callers reach its
 * two text buttons, the score text and the score container without repeated lookups. Both inflate
 * methods create the layout and end in bind; a caller with an already inflated root can call bind
 * directly. bind checks each required child in turn and throws with the missing view's resource
 * name if one is absent, so every field of a returned instance is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class ConfirmSaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView score;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final TextView yesButton;

  private ConfirmSaveDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull TextView noButton, @NonNull TextView score, @NonNull RelativeLayout scoreLayout,
      @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.noButton = noButton;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs, while a non-null parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.dialog_confirm_save_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmSaveDialogBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = ViewIds.noButton;
      TextView noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = ViewIds.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = ViewIds.scoreLayout;
      RelativeLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = ViewIds.yesButton;
      TextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      return new ConfirmSaveDialogBinding((LinearLayout) rootView, layoutRoot, noButton, score,
          scoreLayout, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
