/*
 * Binds the five views of the nearby-users list footer onto a NearByUserActivity.FooterView and
 * clears them again. Each instance serves one bind and one unbind; a second unbind throws because
 * target is already null.
 */
package zalroria.zalrirex.app.view.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class NearByUserActivity$FooterView_ViewBinding implements Unbinder {
  private NearByUserActivity.FooterView target;

  @UiThread
  public NearByUserActivity$FooterView_ViewBinding(NearByUserActivity.FooterView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the footer layout lacks the id or the view has a different
    // type, so a layout change fails here rather than later.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    // Kept as a plain View, so no cast is checked; callers only toggle its visibility.
    target.rlLoadmore = Utils.findRequiredView(source, R.id.rlLoadmore, "field 'rlLoadmore'");
    target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByUserActivity.FooterView target = this.target;
    // This null check is what makes a repeated unbind an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rlLoadmore = null;
    target.gifLoadmore = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
  }
}
