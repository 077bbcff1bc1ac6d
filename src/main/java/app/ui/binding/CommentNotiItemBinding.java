/*
 * View binding for the item_comment_noti layout: a RelativeLayout root holding a LinearLayout, a
 * TextView and an ImageView, each looked up by id. Inflate builds the view tree and hands it to
 * bind. Bind looks up the three children in turn and stops with an exception at the first one that
 * is absent. The one-argument inflate uses no parent and does not attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CommentNotiItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout lnNoti;

  public final TextView noti;

  public final ImageView notiAvatar;

  private CommentNotiItemBinding(RelativeLayout rootView, LinearLayout lnNoti,
      TextView noti, ImageView notiAvatar) {
    this.rootView = rootView;
    this.lnNoti = lnNoti;
    this.noti = noti;
    this.notiAvatar = notiAvatar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CommentNotiItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommentNotiItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching happens by hand only when attachToParent is true;
    // that case needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_comment_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommentNotiItemBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the missing view's id, so
    // the error below can name it. Success returns from inside the block, and the code after the
    // block runs only on failure.
    missingId: {
      id = ViewIds.lnNoti;
      LinearLayout lnNoti = rootView.findViewById(id);
      if (lnNoti == null) {
        break missingId;
      }

      id = ViewIds.noti;
      TextView noti = rootView.findViewById(id);
      if (noti == null) {
        break missingId;
      }

      id = ViewIds.notiAvatar;
      ImageView notiAvatar = rootView.findViewById(id);
      if (notiAvatar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new CommentNotiItemBinding((RelativeLayout) rootView, lnNoti, noti, notiAvatar);
    }
    // Turns the numeric id into its resource name for the message. This line is reached only when
    // a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
