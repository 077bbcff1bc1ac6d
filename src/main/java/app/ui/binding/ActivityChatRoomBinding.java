/*
 * View binding for the activity_chat_room layout. Its root is a ConstraintLayout, and it exposes
 * no child views. Both inflate overloads end in bind, which wraps the inflated root. The
 * one-argument form inflates with no parent and does not attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ActivityChatRoomBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityChatRoomBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityChatRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatRoomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the root is added to the parent by hand only when
    // asked. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatRoomBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ConstraintLayout. There are no
    // child lookups, so only a null view is rejected.
    return new ActivityChatRoomBinding((ConstraintLayout) rootView);
  }
}
