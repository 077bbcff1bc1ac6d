/*
 * Binds item_performance_type, a LinearLayout root holding one ImageView and one ProgressBar.
 * inflate builds the tree and forwards it to bind. bind looks up both ids and wraps all three
 * views in a new binding, or throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class PerformanceTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChooseTypeRecord;

  @NonNull
  public final ProgressBar progressBarPrepareRecord;

  private PerformanceTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChooseTypeRecord, @NonNull ProgressBar progressBarPrepareRecord) {
    this.rootView = rootView;
    this.imgChooseTypeRecord = imgChooseTypeRecord;
    this.progressBarPrepareRecord = progressBarPrepareRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.item_performance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceTypeItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = ViewIds.imgChooseTypeRecord;
      ImageView imgChooseTypeRecord = rootView.findViewById(id);
      if (imgChooseTypeRecord == null) {
        break missingId;
      }

      // This lookup is reached only after imgChooseTypeRecord was found, so if both views are
      // missing, the error names imgChooseTypeRecord.
      id = ViewIds.progressBarPrepareRecord;
      ProgressBar progressBarPrepareRecord = rootView.findViewById(id);
      if (progressBarPrepareRecord == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PerformanceTypeItemBinding((LinearLayout) rootView, imgChooseTypeRecord,
          progressBarPrepareRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
