/*
 * Binds the load-more footer's views into a FooterView. The constructor looks up five required
 * views in the footer layout and stores them in its fields, and unbind clears those fields once.
 * No click listeners are set, so unbind has no views of its own to release.
 */
package zalroria.zalrirex.app.view.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class ViewNotificationActivity$FooterView_ViewBinding implements Unbinder {
  private ViewNotificationActivity.FooterView target;

  @UiThread
  public ViewNotificationActivity$FooterView_ViewBinding(ViewNotificationActivity.FooterView target,
      View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    // rlLoadmore is bound as a plain View, so no cast is made and a view of any type with that id
    // is accepted.
    target.rlLoadmore = Utils.findRequiredView(source, R.id.rlLoadmore, "field 'rlLoadmore'");
    target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewNotificationActivity.FooterView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rlLoadmore = null;
    target.gifLoadmore = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
  }
}
