/*
 * Binds VietcombankFragment's three text-view fields and six click sources to an inflated layout.
 * tvVCBDes151, tvVCBDes15 and btnCopyContent all call tvVCBDes15(), and tvVCBDes14, tvVCBDes141
 * and btnCopySTK call tvVCBDes14(). Each clickable view gets its own field so unbind can remove
 * its listener. All lookups are required, so a layout missing any of the nine ids makes the
 * constructor throw. unbind clears the fields and the listeners and may run only once.
 */
package zalroria.zalrirex.app.view.wallet.vietcombank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class VietcombankFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private VietcombankFragment target;

  /**
   * One field per clickable view, since three views share each handler and each needs its own
   * listener removed.
   */
  private View clickTvVCBDes151;

  private View clickTvVCBDes15;

  private View clickBtnCopyContent;

  private View clickTvVCBDes14;

  private View clickTvVCBDes141;

  private View clickBtnCopySTK;

  @UiThread
  public VietcombankFragment_ViewBinding(final VietcombankFragment target, View source) {
    this.target = target;

    View view;
    // This single lookup both fills the tvVCBDes151 field and registers its click, so the two
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tvVCBDes151, "field 'tvVCBDes151' and method 'tvVCBDes15'");
    target.tvVCBDes151 = Utils.castView(view, R.id.tvVCBDes151, "field 'tvVCBDes151'", TextView.class);
    clickTvVCBDes151 = view;
    // Debouncing suppresses a tap that arrives right after another, preventing repeated copies and
    // messages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVCBDes15();
      }
    });
    // Plain fields with no click handling; findRequiredViewAsType also checks they are TextViews.
    target.tvVCBDes2 = Utils.findRequiredViewAsType(source, R.id.tvVCBDes2, "field 'tvVCBDes2'", TextView.class);
    target.tvVCBDes3 = Utils.findRequiredViewAsType(source, R.id.tvVCBDes3, "field 'tvVCBDes3'", TextView.class);
    // Looked up only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tvVCBDes15, "method 'tvVCBDes15'");
    clickTvVCBDes15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVCBDes15();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCopyContent, "method 'tvVCBDes15'");
    clickBtnCopyContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVCBDes15();
      }
    });
    // From here the three views route to tvVCBDes14() instead, which copies the fixed literal.
    view = Utils.findRequiredView(source, R.id.tvVCBDes14, "method 'tvVCBDes14'");
    clickTvVCBDes14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVCBDes14();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVCBDes141, "method 'tvVCBDes14'");
    clickTvVCBDes141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVCBDes14();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCopySTK, "method 'tvVCBDes14'");
    clickBtnCopySTK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVCBDes14();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VietcombankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even a partial failure below leaves the binding
    // marked as cleared.
    this.target = null;

    // Only the three views that the fragment holds as fields are nulled; the others exist only in
    // this class.
    target.tvVCBDes151 = null;
    target.tvVCBDes2 = null;
    target.tvVCBDes3 = null;

    // Removing each listener drops the captured target, so the views no longer keep the fragment
    // alive.
    clickTvVCBDes151.setOnClickListener(null);
    clickTvVCBDes151 = null;
    clickTvVCBDes15.setOnClickListener(null);
    clickTvVCBDes15 = null;
    clickBtnCopyContent.setOnClickListener(null);
    clickBtnCopyContent = null;
    clickTvVCBDes14.setOnClickListener(null);
    clickTvVCBDes14 = null;
    clickTvVCBDes141.setOnClickListener(null);
    clickTvVCBDes141 = null;
    clickBtnCopySTK.setOnClickListener(null);
    clickBtnCopySTK = null;
  }
}
