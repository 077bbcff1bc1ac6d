/*
 * Connects ViewNotificationAdapter's five view fields to the views found by id in a row, and
 * releases them again. Each lookup is required and typed, so a row layout missing one of these
 * ids, or holding a different view type, fails at binding time.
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

public class ViewNotificationAdapter_ViewBinding implements Unbinder {
  private ViewNotificationAdapter target;

  @UiThread
  public ViewNotificationAdapter_ViewBinding(ViewNotificationAdapter target, View source) {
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
    ViewNotificationAdapter target = this.target;
    // A second unbind is rejected rather than ignored; the target reference is dropped before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.message = null;
    target.timeAgo = null;
    target.frameAvatar = null;
    target.lnCommentItem = null;
  }
}
