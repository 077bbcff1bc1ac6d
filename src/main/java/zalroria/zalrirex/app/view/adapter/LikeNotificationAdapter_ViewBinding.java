/*
 * Looks up five views by id in a notification row and stores them in LikeNotificationAdapter's
 * fields, throwing if any view is missing or of the wrong type; unbind clears them again and may
 * run only once.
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

public class LikeNotificationAdapter_ViewBinding implements Unbinder {
  private LikeNotificationAdapter target;

  @UiThread
  public LikeNotificationAdapter_ViewBinding(LikeNotificationAdapter target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // The message id comes from the com.mukesh R class, not from the app's own R.
    target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", TextView.class);
    target.timeAgo = Utils.findRequiredViewAsType(source, R.id.timeAgo, "field 'timeAgo'", TextView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.lnCommentItem = Utils.findRequiredViewAsType(source, R.id.lnCommentItem, "field 'lnCommentItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeNotificationAdapter target = this.target;
    // Because target was set to null by the first call, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.message = null;
    target.timeAgo = null;
    target.frameAvatar = null;
    target.lnCommentItem = null;
  }
}
