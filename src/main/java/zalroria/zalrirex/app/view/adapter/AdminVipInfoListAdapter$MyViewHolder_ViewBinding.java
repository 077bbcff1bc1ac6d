/*
 * Wires the avatar image, frame image and container layout of an AdminVipInfoListAdapter holder to
 * the views with matching ids, and clears them on unbind.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class AdminVipInfoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AdminVipInfoListAdapter.MyViewHolder target;

  @UiThread
  public AdminVipInfoListAdapter$MyViewHolder_ViewBinding(AdminVipInfoListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // All three views are required: a missing id, or a view of another class, makes the lookup
    // throw IllegalStateException.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.rlUserOnline = Utils.findRequiredViewAsType(source, R.id.rlUserOnline, "field 'rlUserOnline'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminVipInfoListAdapter.MyViewHolder target = this.target;
    // Only one unbind is allowed; the target is nulled, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.frameAvatar = null;
    target.rlUserOnline = null;
  }
}
