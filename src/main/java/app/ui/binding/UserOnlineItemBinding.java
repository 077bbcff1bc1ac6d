/*
 * Binds the online-user item layout: a RelativeLayout root holding one user image. bind requires
 * the image view and reuses the root as rlUserOnline, so a binding exposes the image and exposes
 * the root under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class UserOnlineItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgUser;

  /**
   * Always the same object as the private rootView returned by getRoot.
   */
  public final RelativeLayout rlUserOnline;

  private UserOnlineItemBinding(RelativeLayout rootView, ImageView imgUser,
      RelativeLayout rlUserOnline) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.rlUserOnline = rlUserOnline;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static UserOnlineItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static UserOnlineItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_user_online, parent, false);
    if (attachToParent) {
      // attachToParent being true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserOnlineItemBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        // Sends control to the error path with id still equal to ViewIds.imgUser, the only id this
        // bind checks.
        break missingId;
      }

      // Taken from the root instead of a lookup, so it needs no null check; the cast fails if the
      // root is not a RelativeLayout.
      RelativeLayout rlUserOnline = (RelativeLayout) rootView;

      return new UserOnlineItemBinding((RelativeLayout) rootView, imgUser, rlUserOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
