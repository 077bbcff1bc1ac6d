/*
 * Binds the six views of a UserOnlineDialogAdapter row holder and nulls them on unbind, following
 * ButterKnife's Unbinder contract. The views are the name, score text, avatar, frame, role badge
 * and clickable container. Each lookup is required, so a layout lacking any of these ids fails as
 * soon as the binding is built.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class UserOnlineDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UserOnlineDialogAdapter.MyViewHolder target;

  @UiThread
  public UserOnlineDialogAdapter$MyViewHolder_ViewBinding(UserOnlineDialogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvMinutesOnline = Utils.findRequiredViewAsType(source, R.id.tvMinutesOnline, "field 'tvMinutesOnline'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.typeUser = Utils.findRequiredViewAsType(source, R.id.typeUser, "field 'typeUser'", TextView.class);
    target.rlUserOnline = Utils.findRequiredViewAsType(source, R.id.rlUserOnline, "field 'rlUserOnline'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOnlineDialogAdapter.MyViewHolder target = this.target;
    // A second unbind fails here because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is cleared, so the holder stops referencing the row's
    // views.
    target.name = null;
    target.tvMinutesOnline = null;
    target.avatar = null;
    target.frameAvatar = null;
    target.typeUser = null;
    target.rlUserOnline = null;
  }
}
