/*
 * Binds the five views of a DiscoverAdapter load-more row to the holder's fields and clears them
 * again on unbind. The constructor looks up each view by its resource id. unbind sets every field
 * back to null and can succeed only once, because it clears its own target reference first.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class DiscoverAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.ProgressViewHolder target;

  @UiThread
  public DiscoverAdapter$ProgressViewHolder_ViewBinding(DiscoverAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // and names the field in the message.
    target.gifLoadmore = Utils.findRequiredViewAsType(source, R.id.gifLoadmore, "field 'gifLoadmore'", ImageView.class);
    target.rlLoadmore = Utils.findRequiredViewAsType(source, R.id.rlLoadmore, "field 'rlLoadmore'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
    target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverAdapter.ProgressViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifLoadmore = null;
    target.rlLoadmore = null;
    target.emptyView = null;
    target.tvErrorText1 = null;
    target.tvErrorText2 = null;
  }
}
