/*
 * Binds the views of the LayoutIds.dialog_cover layout. inflate builds the view tree and passes
 * its root to bind. bind finds a RelativeLayout, a ProgressBar and a TextView by id and keeps
 * them, with the root, in final fields. A missing view stops binding with a NullPointerException
 * that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class CoverDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout layoutCover;

  public final ProgressBar progressBarFirst;

  public final TextView tvPrepare;

  private CoverDialogBinding(RelativeLayout rootView, RelativeLayout layoutCover,
      ProgressBar progressBarFirst, TextView tvPrepare) {
    this.rootView = rootView;
    this.layoutCover = layoutCover;
    this.progressBarFirst = progressBarFirst;
    this.tvPrepare = tvPrepare;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CoverDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can build layout params for the root. attachToRoot
   * stays false, so the returned view is the inflated root and not the parent. The view is then
   * attached by hand, which means attachToParent true needs a non-null parent.
   */
  public static CoverDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoverDialogBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.layoutCover;
      RelativeLayout layoutCover = rootView.findViewById(id);
      if (layoutCover == null) {
        break missingId;
      }

      id = ViewIds.progressBarFirst;
      ProgressBar progressBarFirst = rootView.findViewById(id);
      if (progressBarFirst == null) {
        break missingId;
      }

      id = ViewIds.tvPrepare;
      TextView tvPrepare = rootView.findViewById(id);
      if (tvPrepare == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new CoverDialogBinding((RelativeLayout) rootView, layoutCover, progressBarFirst,
          tvPrepare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
