/*
 * Binds a BlueTeamAdapter holder's two image fields to required views in its row, failing in the
 * constructor if either view is missing. unbind clears both fields and throws
 * IllegalStateException if it is called again.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class BlueTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BlueTeamAdapter.MyViewHolder target;

  @UiThread
  public BlueTeamAdapter$MyViewHolder_ViewBinding(BlueTeamAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.rankUser = Utils.findRequiredViewAsType(source, R.id.rankUser, "field 'rankUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueTeamAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call is caught by the check above.
    this.target = null;

    target.imgUser = null;
    target.rankUser = null;
  }
}
