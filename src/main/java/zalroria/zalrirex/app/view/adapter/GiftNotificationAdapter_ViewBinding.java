/*
 * Looks up the notification adapter's five view fields in a row view and nulls them all in unbind.
 * message takes its id from the other R class; the rest use the app's ids. Any id that is not
 * found, or that has the wrong view type, makes the constructor throw.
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

public class GiftNotificationAdapter_ViewBinding implements Unbinder {
  private GiftNotificationAdapter target;

  @UiThread
  public GiftNotificationAdapter_ViewBinding(GiftNotificationAdapter target, View source) {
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
    GiftNotificationAdapter target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.message = null;
    target.timeAgo = null;
    target.frameAvatar = null;
    target.lnCommentItem = null;
  }
}
