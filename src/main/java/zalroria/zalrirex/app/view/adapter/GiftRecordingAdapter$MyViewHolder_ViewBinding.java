/*
 * Wires a gift row's holder. Three view fields are looked up in the row, and the itemGift view
 * gets a click listener that calls the holder's itemGift method. unbind reverses both: it clears
 * the fields and removes the listener.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class GiftRecordingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GiftRecordingAdapter.MyViewHolder target;

  /**
   * Kept only so that unbind can detach the listener installed on this view.
   */
  private View itemGiftView;

  @UiThread
  public GiftRecordingAdapter$MyViewHolder_ViewBinding(final GiftRecordingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.imgFirst = Utils.findRequiredViewAsType(source, R.id.imgFirst, "field 'imgFirst'", ImageView.class);
    target.tvTotalGift = Utils.findRequiredViewAsType(source, R.id.tvTotalGift, "field 'tvTotalGift'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemGift, "method 'itemGift'");
    itemGiftView = view;
    // The debouncing listener ignores further taps until the main thread has run once after the
    // first tap, so a quick double tap calls itemGift once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemGift();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftRecordingAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.imgFirst = null;
    target.tvTotalGift = null;

    // Removing the listener stops a retained row view from calling into a holder whose fields are
    // now null.
    itemGiftView.setOnClickListener(null);
    itemGiftView = null;
  }
}
