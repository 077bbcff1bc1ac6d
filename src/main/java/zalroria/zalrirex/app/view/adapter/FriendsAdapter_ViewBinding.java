/*
 * Wires a FriendsAdapter's four view fields to the matching views inside one row. The constructor
 * looks each id up in source and casts it, failing when a view is missing or has another type, and
 * unbind sets the fields back to null. The message id comes from the com.mukesh R class, while the
 * other three come from the app's own R.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class FriendsAdapter_ViewBinding implements Unbinder {
  private FriendsAdapter target;

  @UiThread
  public FriendsAdapter_ViewBinding(FriendsAdapter target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsAdapter target = this.target;
    // Target is cleared on the first call, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.message = null;
    target.distance = null;
    target.frameAvatar = null;
  }
}
