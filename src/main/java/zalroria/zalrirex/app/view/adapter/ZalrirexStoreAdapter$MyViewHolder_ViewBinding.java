/*
 * Fills the view fields of ZalrirexStoreAdapter.MyViewHolder from one store row, and sends taps on
 * the productStore view to target.productStore(). unbind clears the fields and that listener, and
 * only the first call succeeds, because later calls find the target cleared and throw.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class ZalrirexStoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ZalrirexStoreAdapter.MyViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View productStoreView;

  @UiThread
  public ZalrirexStoreAdapter$MyViewHolder_ViewBinding(final ZalrirexStoreAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.imgStore, "field 'imgStore'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.priceStore = Utils.findRequiredViewAsType(source, R.id.priceStore, "field 'priceStore'", TextView.class);
    target.rlSale = Utils.findRequiredViewAsType(source, R.id.rlSale, "field 'rlSale'", RelativeLayout.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.sale, "field 'sale'", TextView.class);
    // This view is not stored on the holder. It is looked up only to receive the click handler.
    view = Utils.findRequiredView(source, R.id.productStore, "method 'productStore'");
    productStoreView = view;
    // The debouncing listener filters rapid repeated taps before calling target.productStore().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.productStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalrirexStoreAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStore = null;
    target.tvStore = null;
    target.priceStore = null;
    target.rlSale = null;
    target.sale = null;

    // Removing the listener drops the captured holder, so a tap after unbind cannot reach it.
    productStoreView.setOnClickListener(null);
    productStoreView = null;
  }
}
