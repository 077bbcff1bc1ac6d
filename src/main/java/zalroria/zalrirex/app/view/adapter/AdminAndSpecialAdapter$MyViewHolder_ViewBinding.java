/*
 * Wires the four views of an admin/special row holder to the views with matching ids in a row
 * layout, and clears those references again when unbind is called.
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

public class AdminAndSpecialAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AdminAndSpecialAdapter.MyViewHolder target;

  @UiThread
  public AdminAndSpecialAdapter$MyViewHolder_ViewBinding(AdminAndSpecialAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or its view is not
    // of the given class, so the row layout must contain all four views.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btnCancle, "field 'btnCancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminAndSpecialAdapter.MyViewHolder target = this.target;
    // Unbind works once; the target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.avatar = null;
    target.frameAvatar = null;
    target.btnCancle = null;
  }
}
