/*
 * Binds the views of the list's footer row into a TopUsersActivity.FooterView and clears them
 * again on unbind. The footer has no click handlers, so unlike the activity binders this one keeps
 * no view references for detaching listeners.
 */
package zalroria.zalrirex.app.view.topuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class TopUsersActivity$FooterView_ViewBinding implements Unbinder {
  private TopUsersActivity.FooterView target;

  @UiThread
  public TopUsersActivity$FooterView_ViewBinding(TopUsersActivity.FooterView target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    // rlLoadmore is bound without a cast because the holder declares that field as a plain View.
    target.rlLoadmore = Utils.findRequiredView(source, R.id.rlLoadmore, "field 'rlLoadmore'");
    target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUsersActivity.FooterView target = this.target;
    // target is cleared before the fields are, so a repeat unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rlLoadmore = null;
    target.gifLoadmore = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
  }
}
