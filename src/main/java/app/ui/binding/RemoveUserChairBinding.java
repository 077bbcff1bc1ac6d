/*
 * Wraps the view tree inflated from dialog_remove_user_chair, whose root must be a RelativeLayout,
 * and exposes its four text views. Both inflate overloads build the tree and pass it to bind. bind
 * checks each child by id and casts the root only after all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RemoveUserChairBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentNoti;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView yesButton;

  private RemoveUserChairBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentNoti,
      @NonNull TextView header, @NonNull TextView noButton, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.contentNoti = contentNoti;
    this.header = header;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveUserChairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveUserChairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take parent's layout params without being attached;
    // attachment, if requested, is done separately by addView.
    View root = inflater.inflate(LayoutIds.dialog_remove_user_chair, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveUserChairBinding bind(@NonNull View rootView) {
    // Resolves each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.contentNoti;
      TextView contentNoti = rootView.findViewById(id);
      if (contentNoti == null) {
        break missingId;
      }

      id = ViewIds.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.noButton;
      TextView noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = ViewIds.yesButton;
      TextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast runs only after all four children are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new RemoveUserChairBinding((RelativeLayout) rootView, contentNoti, header, noButton,
          yesButton);
    }
    // id still holds the value from the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
