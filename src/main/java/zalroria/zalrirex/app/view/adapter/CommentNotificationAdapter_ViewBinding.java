/*
 * Fills the five view fields of a CommentNotificationAdapter from a row's view tree and clears
 * them again. The constructor finds each view by id in source and checks its class. If a view is
 * missing or has the wrong type, findRequiredViewAsType throws an IllegalStateException that names
 * the field. unbind may run only once per binding object.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class CommentNotificationAdapter_ViewBinding implements Unbinder {
  private CommentNotificationAdapter target;

  @UiThread
  public CommentNotificationAdapter_ViewBinding(CommentNotificationAdapter target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", TextView.class);
    target.timeAgo = Utils.findRequiredViewAsType(source, R.id.timeAgo, "field 'timeAgo'", TextView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.lnCommentItem = Utils.findRequiredViewAsType(source, R.id.lnCommentItem, "field 'lnCommentItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentNotificationAdapter target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.message = null;
    target.timeAgo = null;
    target.frameAvatar = null;
    target.lnCommentItem = null;
  }
}
