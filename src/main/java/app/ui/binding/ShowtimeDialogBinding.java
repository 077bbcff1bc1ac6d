/*
 * Wraps the view tree of the dialog_showtime layout: a RelativeLayout root and six required
 * children, which are one RelativeLayout, one ImageView and four TextViews. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up each child by id and throws
 * NullPointerException naming the first absent one. Otherwise it returns an instance with all
 * fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ShowtimeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same RelativeLayout that bind cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageHeader;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvRecommendHeadphone;

  @NonNull
  public final TextView yesButton;

  private ShowtimeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageHeader, @NonNull ImageView imageView1,
      @NonNull TextView noButton, @NonNull TextView tvCountDown,
      @NonNull TextView tvRecommendHeadphone, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.imageView1 = imageView1;
    this.noButton = noButton;
    this.tvCountDown = tvCountDown;
    this.tvRecommendHeadphone = tvRecommendHeadphone;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowtimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: no parent layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowtimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_showtime, parent, false);
    // With true, parent must not be null; the root is added after inflation, so bind still sees
    // only the inflated tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowtimeDialogBinding bind(@NonNull View rootView) {
    // Resolves each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order imageHeader, imageView1, noButton, tvCountDown,
      // tvRecommendHeadphone, yesButton; when several are absent, only the first in this order is
      // reported.
      id = ViewIds.imageHeader;
      RelativeLayout imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = ViewIds.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.noButton;
      TextView noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = ViewIds.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = ViewIds.tvRecommendHeadphone;
      TextView tvRecommendHeadphone = rootView.findViewById(id);
      if (tvRecommendHeadphone == null) {
        break missingId;
      }

      id = ViewIds.yesButton;
      TextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast waits until every child is found, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ShowtimeDialogBinding((RelativeLayout) rootView, imageHeader, imageView1, noButton,
          tvCountDown, tvRecommendHeadphone, yesButton);
    }
    // id keeps the value of the lookup that failed, because each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
