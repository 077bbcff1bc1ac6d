/*
 * View binding for the view_room_comment_box layout, whose content is inflated straight into a
 * required parent. The binding's root is that parent, typed as a plain View. Bind searches the
 * parent for six children in a fixed order and throws at the first id it cannot find. Unlike a
 * self-contained item binding, there is no attachToParent choice: inflate always attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RoomCommentBoxBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type: it is the parent that the content was inflated into.
   */
  private final View rootView;

  public final RelativeLayout contentView;

  public final EditText edtComment;

  public final RelativeLayout rlInputBox;

  public final RelativeLayout rlSubmitButton;

  public final RecyclerView rvTag;

  public final ImageView submitButton;

  private RoomCommentBoxBinding(View rootView, RelativeLayout contentView,
      EditText edtComment, RelativeLayout rlInputBox,
      RelativeLayout rlSubmitButton, RecyclerView rvTag,
      ImageView submitButton) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.edtComment = edtComment;
    this.rlInputBox = rlInputBox;
    this.rlSubmitButton = rlSubmitButton;
    this.rvTag = rvTag;
    this.submitButton = submitButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RoomCommentBoxBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the content is attached directly to it, so null is rejected
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the parent already holds the
    // inflated children when bind searches it.
    inflater.inflate(LayoutIds.view_room_comment_box, parent);
    // Binds the parent rather than the inflated result, so contentView and the other views are
    // found as descendants of the parent.
    return bind(parent);
  }

  public static RoomCommentBoxBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so a failure leaves id naming the missing view.
      id = ViewIds.contentView;
      RelativeLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.edtComment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = ViewIds.rlInputBox;
      RelativeLayout rlInputBox = rootView.findViewById(id);
      if (rlInputBox == null) {
        break missingId;
      }

      id = ViewIds.rlSubmitButton;
      RelativeLayout rlSubmitButton = rootView.findViewById(id);
      if (rlSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.rvTag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      ImageView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is stored as given, with no cast.
      return new RoomCommentBoxBinding(rootView, contentView, edtComment, rlInputBox,
          rlSubmitButton, rvTag, submitButton);
    }
    // Lookup failures land here, and the id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
