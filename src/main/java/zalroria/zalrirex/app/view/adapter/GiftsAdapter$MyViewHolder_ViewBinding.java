/*
 * Looks up the four views of one gift row inside the row's root view and stores them on the given
 * holder; unbind later clears those fields and can succeed only once per binding.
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

public class GiftsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GiftsAdapter.MyViewHolder target;

  @UiThread
  public GiftsAdapter$MyViewHolder_ViewBinding(GiftsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found there has another type;
    // the quoted text names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.textRow = Utils.findRequiredViewAsType(source, R.id.textRow, "field 'textRow'", TextView.class);
    target.noRow = Utils.findRequiredViewAsType(source, R.id.noRow, "field 'noRow'", TextView.class);
    target.avatarItem = Utils.findRequiredViewAsType(source, R.id.avatarItem, "field 'avatarItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.textRow = null;
    target.noRow = null;
    target.avatarItem = null;
  }
}
