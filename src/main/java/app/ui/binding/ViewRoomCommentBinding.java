/*
 * Binds the view_room_comment layout, a comment RecyclerView and a new-comment TextView. It
 * inflates the layout into a required parent, then looks both views up under that parent, which
 * becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewRoomCommentBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView lvComment;

  public final TextView tvNewComment;

  private ViewRoomCommentBinding(View rootView, RecyclerView lvComment, TextView tvNewComment) {
    this.rootView = rootView;
    this.lvComment = lvComment;
    this.tvNewComment = tvNewComment;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent cannot be null, because the content is attached to it and the parent, not an
   * inflated view, is what gets bound.
   */
  public static ViewRoomCommentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_room_comment, parent);
    return bind(parent);
  }

  public static ViewRoomCommentBinding bind(View rootView) {
    int id;
    // If lvComment is found but tvNewComment is not, id is left as ViewIds.tvNewComment, and the
    // exception names that view.
    missingId: {
      id = ViewIds.lvComment;
      RecyclerView lvComment = rootView.findViewById(id);
      if (lvComment == null) {
        break missingId;
      }

      id = ViewIds.tvNewComment;
      TextView tvNewComment = rootView.findViewById(id);
      if (tvNewComment == null) {
        break missingId;
      }

      return new ViewRoomCommentBinding(rootView, lvComment, tvNewComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
