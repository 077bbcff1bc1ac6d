/*
 * Binds the three views of a UserOnlineAdapter row holder by id and clears them again on unbind,
 * following ButterKnife's Unbinder contract. Each lookup is required, so a layout missing one of
 * these ids makes construction throw.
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

public class UserOnlineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UserOnlineAdapter.MyViewHolder target;

  @UiThread
  public UserOnlineAdapter$MyViewHolder_ViewBinding(UserOnlineAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.tvMinutesOnline = Utils.findRequiredViewAsType(source, R.id.tvMinutesOnline, "field 'tvMinutesOnline'", TextView.class);
    target.rlUserOnline = Utils.findRequiredViewAsType(source, R.id.rlUserOnline, "field 'rlUserOnline'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOnlineAdapter.MyViewHolder target = this.target;
    // unbind may run only once: the target reference is dropped below, so a second call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.imgUser = null;
    target.tvMinutesOnline = null;
    target.rlUserOnline = null;
  }
}
