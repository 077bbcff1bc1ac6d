/*
 * Connects MomoPayIcoinFragment's view fields and click handlers to an inflated layout. The
 * constructor finds each required view by id, assigns it to the fragment field, and attaches
 * debouncing listeners. Both tvMomoDes3 and btnCopySDT route to the fragment's tvMomoDes3(), and
 * tvMomoDes41 routes to tvMomoDes41(). The clickable views are kept here so unbind can detach
 * their listeners. unbind nulls everything and may run only once.
 */
package zalroria.zalrirex.app.view.wallet.momo;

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

public class MomoPayIcoinFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private MomoPayIcoinFragment target;

  private View clickTvMomoDes3;

  private View clickTvMomoDes41;

  /**
   * btnCopySDT has no field on the fragment, so this is the only reference that lets unbind reach
   * it.
   */
  private View clickBtnCopySDT;

  @UiThread
  public MomoPayIcoinFragment_ViewBinding(final MomoPayIcoinFragment target, View source) {
    this.target = target;

    target.tvMomoDes4 = Utils.findRequiredViewAsType(source, R.id.tvMomoDes4, "field 'tvMomoDes4'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so the same view instance gets
    // both.
    view = Utils.findRequiredView(source, R.id.tvMomoDes3, "field 'tvMomoDes3' and method 'tvMomoDes3'");
    target.tvMomoDes3 = Utils.castView(view, R.id.tvMomoDes3, "field 'tvMomoDes3'", TextView.class);
    clickTvMomoDes3 = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap does
    // not copy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMomoDes3();
      }
    });
    target.tvMomoDes6 = Utils.findRequiredViewAsType(source, R.id.tvMomoDes6, "field 'tvMomoDes6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMomoDes41, "field 'tvMomoDes41' and method 'tvMomoDes41'");
    target.tvMomoDes41 = Utils.castView(view, R.id.tvMomoDes41, "field 'tvMomoDes41'", TextView.class);
    clickTvMomoDes41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMomoDes41();
      }
    });
    target.imgMomo04 = Utils.findRequiredViewAsType(source, R.id.imgMomo04, "field 'imgMomo04'", ImageView.class);
    target.rlIdCopy = Utils.findRequiredViewAsType(source, R.id.rlIdCopy, "field 'rlIdCopy'", RelativeLayout.class);
    // Looked up only to attach a listener; its click runs the same handler as tvMomoDes3.
    view = Utils.findRequiredView(source, R.id.btnCopySDT, "method 'tvMomoDes3'");
    clickBtnCopySDT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMomoDes3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MomoPayIcoinFragment target = this.target;
    // A second call fails instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMomoDes4 = null;
    target.tvMomoDes3 = null;
    target.tvMomoDes6 = null;
    target.tvMomoDes41 = null;
    target.imgMomo04 = null;
    target.rlIdCopy = null;

    // Listeners capture target, so detaching them stops the views from keeping the fragment
    // reachable.
    clickTvMomoDes3.setOnClickListener(null);
    clickTvMomoDes3 = null;
    clickTvMomoDes41.setOnClickListener(null);
    clickTvMomoDes41 = null;
    clickBtnCopySDT.setOnClickListener(null);
    clickBtnCopySDT = null;
  }
}
