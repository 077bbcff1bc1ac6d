/*
 * Looks up the image, title text and clickable row of one academy list item by id under source and
 * stores them on the view holder. unbind() nulls those fields and the stored holder, and throws
 * IllegalStateException if it is called a second time.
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

public class AcademyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AcademyAdapter.MyViewHolder target;

  @UiThread
  public AcademyAdapter$MyViewHolder_ViewBinding(AcademyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the item layout lacks that id
    // or holds a different view type there.
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.imgStore, "field \'imgStore\'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field \'tvStore\'", TextView.class);
    target.productStore = Utils.findRequiredViewAsType(source, R.id.productStore, "field \'productStore\'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcademyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStore = null;
    target.tvStore = null;
    target.productStore = null;
  }
}
